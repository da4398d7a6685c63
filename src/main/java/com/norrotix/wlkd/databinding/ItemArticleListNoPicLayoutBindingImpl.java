/*
 * Binds one ArticleVideoModel to a list item that has a title, two coloured tag labels and a badge
 * image, but no cover picture. setArticle or setVariable stores the model, raises dirty bit 0x1
 * and asks for a rebind. The data-binding runtime later calls executeBindings, which takes and
 * clears the flags under the object lock, reads the model once and pushes the title, tag texts,
 * tag colours and badge visibility to the views. mDirtyFlags is the only state shared between the
 * setters and executeBindings, and every read or write of it here is synchronized on this.
 */
package com.norrotix.wlkd.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrotix.wlkd.R;

public class ItemArticleListNoPicLayoutBindingImpl extends ItemArticleListNoPicLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The imageView id is looked up into slot 5 of the bindings array; slots 0 to 4 hold the
        // views the layout tags for binding, so the array needs 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 5);
    }

    public ItemArticleListNoPicLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, match the highest index that the three-argument constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemArticleListNoPicLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the order the base constructor expects, so moving a view to
        // another slot in the layout would break these casts with a ClassCastException. Passing 0
        // local fields means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings read to find these views.
        this.badgeImage.setTag(null);
        this.container.setTag(null);
        this.rightTagView.setTag(null);
        this.leftTagView.setTag(null);
        this.titleView.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then replaces the
        // all-ones initial flags with 0x2 and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 rather than ORing, which is enough because executeBindings
     * treats 0x1 and 0x2 alike under the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from any set or invalidate until executeBindings resets the flags to 0.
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
     * Only BR.itemData is handled, and it is routed to setArticle. Any other id returns false and
     * changes nothing. A value of another type for that id throws ClassCastException at the cast.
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
     * The bit is raised before requestRebind so that the scheduled pass sees it. A null article is
     * allowed and binds as empty texts, grey tags and a hidden badge.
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

    /**
     * Nothing is observed, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags in one locked step means a setArticle arriving mid-pass raises
     * a fresh bit and gets its own pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleArtRightTag = null;
        java.lang.String articleArtLeftTagColo = null;
        java.lang.String articleArtLeftTag = null;
        int articleIsTopJavaLangIntegerOneViewVISIBLEViewGONE = 0;
        java.lang.Integer articleIsTopJavaLangIntegerOne = null;
        boolean trArticleArtRightTagColourEmpty = false;
        java.lang.String articleArtTitle = null;
        boolean trArticleArtLeftTagColourEmpty = false;
        java.lang.String articleArtRightTagColo = null;
        int articleArtLeftTagColourJavaLangStringIn = 0;
        int articleArtRightTagColourJavaLangStringI = 0;
        // mArticle is read once, so every view in this pass is fed from the same model even if
        // setArticle runs concurrently.
        com.norrotix.wlkd.data.model.ArticleVideoModel article = mArticle;

        // Both 0x1 and 0x2 cause a full recompute; there is no per-property bit. With a null
        // article every string and isTop stay null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (article != null) {
                    // read article.artRightTag
                    articleArtRightTag = article.getArtRightTag();
                    // read article.artLeftTagColour
                    articleArtLeftTagColo = article.getArtLeftTagColour();
                    // read article.isTop
                    articleIsTopJavaLangIntegerOne = article.getIsTop();
                    // read article.artTitle
                    articleArtTitle = article.getArtTitle();
                    // read article.artLeftTag
                    articleArtLeftTag = article.getArtLeftTag();
                    // read article.artRightTagColour
                    articleArtRightTagColo = article.getArtRightTagColour();
                }


                // read safeUnbox(article.isTop)
                articleIsTopJavaLangIntegerOneViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(articleIsTopJavaLangIntegerOne);
                // read isEmpty(article.artRightTagColour)
                trArticleArtRightTagColourEmpty = TextUtils.isEmpty(articleArtRightTagColo);
                // read isEmpty(article.artLeftTagColour)
                trArticleArtLeftTagColourEmpty = TextUtils.isEmpty(articleArtLeftTagColo);
            // 0x10/0x20 and 0x40/0x80 mark which colour branch is taken for the right and left tag
            if((dirtyFlags & 0x3L) != 0) {
                if(trArticleArtRightTagColourEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(trArticleArtLeftTagColourEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Bits 0x8 and 0x4 record the isTop branch. The same test then maps isTop 1 to VISIBLE
            // and anything else to GONE, for example 2, or null, which safeUnbox turns into 0.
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
        // only non-empty tag colours are parsed
        if ((dirtyFlags & 0x40L) != 0) {
            // Example: a left colour "#3366FF" is non-empty, so bit 0x40 was set above and
            // parseColor yields 0xFF3366FF.
            articleArtLeftTagColourJavaLangStringIn = android.graphics.Color.parseColor(articleArtLeftTagColo);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            articleArtRightTagColourJavaLangStringI = android.graphics.Color.parseColor(articleArtRightTagColo);
        }
        // TextUtils.isEmpty is true for null as well as "", so a null article also gets grey tags.
        // This step runs after the parse blocks and replaces the 0 left by a skipped parse.
        if ((dirtyFlags & 0x3L) != 0) {
            // empty tag colours fall back to #666666
            articleArtRightTagColourJavaLangStringI = trArticleArtRightTagColourEmpty ? android.graphics.Color.parseColor("#666666") : articleArtRightTagColourJavaLangStringI;
            articleArtLeftTagColourJavaLangStringIn = trArticleArtLeftTagColourEmpty ? android.graphics.Color.parseColor("#666666") : articleArtLeftTagColourJavaLangStringIn;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Written only after every value is computed, so all views show the same model state.
            this.badgeImage.setVisibility(articleIsTopJavaLangIntegerOneViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleArtTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftTagView, articleArtLeftTag);
            this.leftTagView.setTextColor(articleArtLeftTagColourJavaLangStringIn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightTagView, articleArtRightTag);
            this.rightTagView.setTextColor(articleArtRightTagColourJavaLangStringI);
        }
    }
    // dirty flags: 0x1 = article changed, 0x2 = invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
