/*
 * Binds one ArticleVideoModel to a small list item: the title, the badge visibility, and two tag
 * labels whose text and colour come from the model. The setters record dirty bit 0x1 and request a
 * rebind. executeBindings later takes and clears the flags under the lock, reads the model once
 * and writes the views. The two tag labels live in mboundView3 and mboundView4 because the base
 * class declares no fields for them.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrotix.wlkd.R;

public class ItemArticleListSmallLayoutBindingImpl extends ItemArticleListSmallLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // box_picture and cover_image are located by id into slots 5 and 6; slots 0 to 4 hold the
        // tagged bound views, so mapBindings is given 7 slots.
        sViewsWithIds.put(R.id.box_picture, 5);
        sViewsWithIds.put(R.id.cover_image, 6);
    }
    /**
     * The left tag label, taken from slot 3. Its text is artLeftTag and its colour
     * artLeftTagColour.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * The right tag label, taken from slot 4, fed from artRightTag and artRightTagColour.
     */
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemArticleListSmallLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemArticleListSmallLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order: box from slot 5, cover from 6,
        // badge from 2, container from 0 and title from 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.badgeImage.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Setting 0x2 alone suffices, because executeBindings acts on 0x1 and 0x2 alike.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any set or invalidate until the next executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.itemData is accepted; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.norrotix.wlkd.BR.itemData == variableId) {
            setArticle((com.norrotix.wlkd.data.model.ArticleVideoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit is raised under the lock before requestRebind, so the scheduled pass sees it. A null
     * article is accepted.
     */
    @Override
    public void setArticle(@Nullable com.norrotix.wlkd.data.model.ArticleVideoModel Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.norrotix.wlkd.BR.itemData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and zeroed atomically, so a change made during the pass schedules another
     * pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleArtRightTag = null;
        int articleIsTopJavaLangIntegerOneViewVISIBLEViewGONE = 0;
        java.lang.Integer articleIsTopJavaLangIntegerOne = null;
        java.lang.String articleArtTitle = null;
        com.norrotix.wlkd.data.model.ArticleVideoModel article = mArticle;
        java.lang.String articleArtLeftTag = null;
        int articleArtRightTagColourJavaLangStringI = 0;
        int articleArtLeftTagColourJavaLangStringIn = 0;
        java.lang.String articleArtRightTagColo = null;
        java.lang.String articleArtLeftTagColo = null;

        // Flag 0x1 or 0x2 rebinds all views. If the article is null, all strings stay null,
        // isTop stays null and both tag colours stay 0.
        if ((dirtyFlags & 0x3L) != 0) {


                // There is no grey fallback here. A null colour string leaves text colour 0, which
                // is fully transparent, and a non-null one goes straight to Color.parseColor; for
                // example "#FF9900" gives 0xFFFF9900.
                if (article != null) {
                    // read article.artRightTag
                    articleArtRightTag = article.getArtRightTag();
                    // read article.artLeftTagColour
                    articleArtLeftTagColo = article.getArtLeftTagColour();
                    // read article.artTitle
                    articleArtTitle = article.getArtTitle();
                    // read article.artLeftTag
                    articleArtLeftTag = article.getArtLeftTag();
                    // read article.artRightTagColour
                    articleArtRightTagColo = article.getArtRightTagColour();
                    // read article.isTop
                    articleIsTopJavaLangIntegerOne = article.getIsTop();
                }


                // read Color.parseColor(article.artLeftTagColour)
                articleArtLeftTagColourJavaLangStringIn = articleArtLeftTagColo == null ? 0 : android.graphics.Color.parseColor(articleArtLeftTagColo);
                // read safeUnbox(article.isTop)
                articleIsTopJavaLangIntegerOneViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(articleIsTopJavaLangIntegerOne);
                // read Color.parseColor(article.artRightTagColour)
                articleArtRightTagColourJavaLangStringI = articleArtRightTagColo == null ? 0 : android.graphics.Color.parseColor(articleArtRightTagColo);
            // Bits 0x8 and 0x4 record the isTop branch. Afterwards isTop 1 becomes VISIBLE, and
            // any other value becomes GONE, including null via safeUnbox's 0.
            if((dirtyFlags & 0x3L) != 0) {
                if(articleIsTopJavaLangIntegerOneViewVISIBLEViewGONE == 1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read safeUnbox(article.isTop) == 1 ? View.VISIBLE : View.GONE
                articleIsTopJavaLangIntegerOneViewVISIBLEViewGONE = articleIsTopJavaLangIntegerOneViewVISIBLEViewGONE == 1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // All six view writes run on either bit. With a null article they clear the three texts
        // and set both tag colours to 0.
        if ((dirtyFlags & 0x3L) != 0) {

            this.badgeImage.setVisibility(articleIsTopJavaLangIntegerOneViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleArtTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, articleArtLeftTag);
            this.mboundView3.setTextColor(articleArtLeftTagColourJavaLangStringIn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, articleArtRightTag);
            this.mboundView4.setTextColor(articleArtRightTagColourJavaLangStringI);
        }
    }
    // dirty flags: 0x1 = article changed, 0x2 = invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
