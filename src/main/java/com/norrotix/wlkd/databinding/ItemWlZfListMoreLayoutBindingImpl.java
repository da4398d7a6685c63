/*
 * Binds an ArticleVideoModel to a forward list row with a cover. It writes the title, the screen
 * name, and two counters built from the same read count, one ending in 热度 and one in 人转发.
 * setArticle sets dirty bit 0x1 and invalidateAll sets 0x2, and each requests a rebind.
 * executeBindings copies and clears the mask under the instance lock, derives all four strings,
 * then writes them. The cover image, rank number and top layout are not written here.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * 转发列表项，带封面图
 */
public class ItemWlZfListMoreLayoutBindingImpl extends ItemWlZfListMoreLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four views found by id fill slots 5 to 8; slots 0 to 4 are the tagged root and four
        // tagged text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231110, 5);
        sViewsWithIds.put(2131231109, 6);
        sViewsWithIds.put(2131231107, 7);
        sViewsWithIds.put(2131231104, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView screenNameText;

    // dirty flag
    public  long mDirtyFlags = -1L;

    public ItemWlZfListMoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, matching the highest index, 8, that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemWlZfListMoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order differs from the slot order; for example, hotText is slot 1
        // and titleText slot 2. Any edit must keep each cast paired with its parameter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.titleText.setTag(null);
        this.hotText.setTag(null);
        this.rootLayout.setTag(null);
        this.itemWlZfListMoreZfCountView.setTag(null);
        // screenNameText is declared only in this subclass, so it is cast and its tag cleared
        // here, after the base constructor has run.
        this.screenNameText = (android.widget.TextView) bindings[3];
        this.screenNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2; a pending 0x1 is dropped, which changes nothing
                // because executeBindings checks both bits together.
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
        // Only the itemData id is accepted; other ids return false, and a value of another type
        // fails the cast.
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
        // Taking and zeroing the mask under one lock means a setArticle during the pass sets a
        // fresh bit and triggers a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrotix.wlkd.data.model.ArticleVideoModel article = mArticle;
        java.lang.String articleScreenName = null;

        java.lang.String articleArtTitle = null;

        java.lang.String articleReadCount = null;

        java.lang.String hotCountStr = null;

        java.lang.String forwardCountStr = null;

        // Both counters come from the read count; for example, "88" gives "88人转发" and "88热度".
        if ((dirtyFlags & 0x3L) != 0) {



                // A null article leaves the title and screen name null, and they reach setText as
                // null.
                if (article != null) {
                    // read article.screenName
                    articleScreenName = article.getScreenName();
                    // read article.artTitle
                    articleArtTitle = article.getArtTitle();
                    // read article.readCount
                    articleReadCount = article.getReadCount();
                }


                // read (article.readCount) + ("人转发")
                forwardCountStr = (articleReadCount) + ("人转发");


                // read (article.readCount) + ("热度")
                hotCountStr = (articleReadCount) + ("热度");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, articleArtTitle);
            // hotText and itemWlZfListMoreZfCountView show the same number with different suffixes.
            TextViewBindingAdapter.setText(this.hotText, hotCountStr);
            TextViewBindingAdapter.setText(this.itemWlZfListMoreZfCountView, forwardCountStr);
            TextViewBindingAdapter.setText(this.screenNameText, articleScreenName);
        }
    }
}
