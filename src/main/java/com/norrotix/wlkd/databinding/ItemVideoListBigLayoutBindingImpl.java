/*
 * Binds one ArticleVideoModel to a big-cover video row: titleText gets the model's title, and
 * readCountText gets its read count followed by 次播放. setArticleVideoModel sets dirty bit 0x1 and
 * invalidateAll sets 0x2, and each schedules a rebind. executeBindings then takes and clears the
 * mask under the instance lock and rewrites both texts when either bit is set. The root and image
 * views go to the base constructor and are not written here.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * 视频列表大封面
 */
public class ItemVideoListBigLayoutBindingImpl extends ItemVideoListBigLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Pairs view ids with slots 3 to 5 of the bindings array; the tagged root and the two text
        // views fill slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231092, 3);
        sViewsWithIds.put(2131231091, 4);
        sViewsWithIds.put(2131231090, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView readCountText;

    // dirty flag
    public  long mDirtyFlags = -1L;

    public ItemVideoListBigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemVideoListBigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            );
        // Clears the binding tag that mapBindings read to place each tagged view in its slot.
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.readCountText = (android.widget.TextView) bindings[2];
        this.readCountText.setTag(null);
        setRootTag(root);
        // Must stay last, because the first pass it schedules reads the view fields assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it; a pending 0x1 is dropped, which
                // changes nothing because executeBindings tests both bits together.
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
        // Only the itemData id is handled; other ids return false, and a value of another type
        // fails the cast with ClassCastException.
        if (com.norrotix.wlkd.BR.itemData == variableId) {
            setArticleVideoModel((com.norrotix.wlkd.data.model.ArticleVideoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticleVideoModel(@Nullable com.norrotix.wlkd.data.model.ArticleVideoModel ArticleVideoModel) {
        this.mArticleVideoModel = ArticleVideoModel;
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
        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a setter that runs during the
            // pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleVideoModelArtTitle = null;
        com.norrotix.wlkd.data.model.ArticleVideoModel articleVideoModel = mArticleVideoModel;
        java.lang.String readCountStr = null;
        java.lang.String articleVideoModelReadCount = null;

        // Example: a model whose read count is "15" yields "15次播放"; with a null model, the title
        // passed to setText stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (articleVideoModel != null) {
                    // read articleVideoModel.artTitle
                    articleVideoModelArtTitle = articleVideoModel.getArtTitle();
                    // read articleVideoModel.readCount
                    articleVideoModelReadCount = articleVideoModel.getReadCount();
                }


                // read (articleVideoModel.readCount) + ("次播放")
                readCountStr = (articleVideoModelReadCount) + ("次播放");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, articleVideoModelArtTitle);
            TextViewBindingAdapter.setText(this.readCountText, readCountStr);
        }
    }
}
