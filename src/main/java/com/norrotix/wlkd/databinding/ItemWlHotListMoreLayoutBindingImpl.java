/*
 * Binds an ArticleVideoModel to a hot list row with a cover. The title goes to two text views, the
 * screen name to a third, and the read count plus 人阅读 to a fourth. setArticle sets dirty bit 0x1
 * and invalidateAll sets 0x2, and each requests a rebind. executeBindings takes and clears the
 * mask under the instance lock, builds the strings, then writes them. The cover image and rank
 * number views are not written here.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * 热点列表项，带封面图
 */
public class ItemWlHotListMoreLayoutBindingImpl extends ItemWlHotListMoreLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five views found by id fill slots 5 to 9; slots 0 to 4 hold the tagged root and four
        // tagged text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231099, 5);
        sViewsWithIds.put(2131231100, 6);
        sViewsWithIds.put(2131231098, 7);
        sViewsWithIds.put(2131231096, 8);
        sViewsWithIds.put(2131231094, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView overlayTitleText;
    @NonNull
    public final android.widget.TextView screenNameText;
    @NonNull
    public final android.widget.TextView readCountText;

    // dirty flag
    public  long mDirtyFlags = -1L;

    public ItemWlHotListMoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, one for each index from 0 to 9 that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemWlHotListMoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the slots are not sequential:
        // coverLayout is slot 9, the title slot 2, the cover image slot 8 and the root slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        // The overlay title, screen name and read count views are declared only in this subclass,
        // so they are cast here after the base constructor has run.
        this.overlayTitleText = (android.widget.TextView) bindings[1];
        this.overlayTitleText.setTag(null);
        this.screenNameText = (android.widget.TextView) bindings[3];
        this.screenNameText.setTag(null);
        this.readCountText = (android.widget.TextView) bindings[4];
        this.readCountText.setTag(null);
        setRootTag(root);
        // Must stay last, because the first pass it schedules reads the view fields assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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

    @Override
    public void setArticle(@Nullable com.norrotix.wlkd.data.model.ArticleVideoModel Article) {
        this.mArticle = Article;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to take and clear the mask, so a
            // change made during a pass is seen by the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.norrotix.wlkd.BR.itemData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrotix.wlkd.data.model.ArticleVideoModel article = mArticle;
        java.lang.String articleScreenName = null;

        java.lang.String articleArtTitle = null;

        java.lang.String articleReadCount = null;

        java.lang.String readCountStr = null;

        // Example: an article with read count "230" gives "230人阅读" for readCountText and its title
        // for both title views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null article the screen name and title stay null and are passed to
                // setText as null.
                if (article != null) {
                    // read article.screenName
                    articleScreenName = article.getScreenName();
                    // read article.artTitle
                    articleArtTitle = article.getArtTitle();
                    // read article.readCount
                    articleReadCount = article.getReadCount();
                }


                // read (article.readCount) + ("人阅读")
                readCountStr = (articleReadCount) + ("人阅读");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, articleArtTitle);
            TextViewBindingAdapter.setText(this.overlayTitleText, articleArtTitle);
            TextViewBindingAdapter.setText(this.screenNameText, articleScreenName);
            TextViewBindingAdapter.setText(this.readCountText, readCountStr);
        }
    }
}
