/*
 * Binds one ArticleVideoModel to a list item that has three cover images: the title, the badge
 * visibility, and two tag labels with model-supplied text and colour. The setters raise dirty bit
 * 0x1 and request a rebind. executeBindings then takes and clears the flags under the lock, reads
 * the model once and writes the views. The covers are located but never written here, and the tag
 * labels are kept in mboundView3 and mboundView4 since the base class has no fields for them.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrotix.wlkd.R;

public class ItemArticleListThreeLayoutBindingImpl extends ItemArticleListThreeLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five views found by id fill slots 5 to 9. With the bound views in slots 0 to 4,
        // mapBindings allocates 10 slots.
        sViewsWithIds.put(R.id.box_image, 5);
        sViewsWithIds.put(R.id.cover_one, 6);
        sViewsWithIds.put(R.id.cover_two, 7);
        sViewsWithIds.put(R.id.cover_three, 8);
        sViewsWithIds.put(R.id.box_picture, 9);
    }
    /**
     * The left tag label from slot 3, showing artLeftTag in artLeftTagColour.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * The right tag label from slot 4, showing artRightTag in artRightTagColour.
     */
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemArticleListThreeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemArticleListThreeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order: covers from slots 6, 7 and
        // 8, the badge from 2, the container from 0 and the title from 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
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
        // Swaps the all-ones initial flags for 0x2, which makes the first pass bind everything.
        invalidateAll();
    }

    /**
     * The flags are overwritten with 0x2; any pending 0x1 is covered because both bits take the
     * same path.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports work until executeBindings resets the flags to 0.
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
     * BR.itemData goes to setArticle; other ids return false. A wrongly typed value for itemData
     * throws ClassCastException.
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
     * Raising 0x1 before requestRebind ensures the scheduled pass picks up the new model. Null is
     * permitted and clears the texts.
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
     * Taking and zeroing the flags in one synchronized step keeps a concurrent setArticle from
     * being lost; it raises a new bit and triggers another pass.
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
        int articleArtLeftTagColourJavaLangStringIn = 0;
        java.lang.String articleArtTitle = null;
        int articleArtRightTagColourJavaLangStringI = 0;
        java.lang.String articleArtLeftTag = null;
        com.norrotix.wlkd.data.model.ArticleVideoModel article = mArticle;
        java.lang.String articleArtRightTagColo = null;
        java.lang.String articleArtLeftTagColo = null;

        // Either flag in 0x3 triggers a full rebind. A null article leaves every read value null
        // and both tag colours 0.
        if ((dirtyFlags & 0x3L) != 0) {


                // A non-null colour is parsed with Color.parseColor, for example "#22AA44" gives
                // 0xFF22AA44, while a null one leaves 0, a fully transparent text colour.
                if (article != null) {
                    // read article.artRightTag
                    articleArtRightTag = article.getArtRightTag();
                    // read article.artTitle
                    articleArtTitle = article.getArtTitle();
                    // read article.artLeftTag
                    articleArtLeftTag = article.getArtLeftTag();
                    // read article.artRightTagColour
                    articleArtRightTagColo = article.getArtRightTagColour();
                    // read article.isTop
                    articleIsTopJavaLangIntegerOne = article.getIsTop();
                    // read article.artLeftTagColour
                    articleArtLeftTagColo = article.getArtLeftTagColour();
                }


                // read Color.parseColor(article.artRightTagColour)
                articleArtRightTagColourJavaLangStringI = articleArtRightTagColo == null ? 0 : android.graphics.Color.parseColor(articleArtRightTagColo);
                // read safeUnbox(article.isTop)
                articleIsTopJavaLangIntegerOneViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(articleIsTopJavaLangIntegerOne);
                // read Color.parseColor(article.artLeftTagColour)
                articleArtLeftTagColourJavaLangStringIn = articleArtLeftTagColo == null ? 0 : android.graphics.Color.parseColor(articleArtLeftTagColo);
            // 0x8 or 0x4 records the isTop branch. Then isTop equal to 1 gives VISIBLE and every
            // other value, null included through safeUnbox's 0, gives GONE.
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
        // The title, both tag texts and colours, and the badge are all rewritten on either bit,
        // with no per-field check.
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
