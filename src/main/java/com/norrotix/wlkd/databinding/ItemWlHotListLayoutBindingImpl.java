/*
 * Binds an ArticleVideoModel to a hot list row by writing only its title into titleText; the rank
 * number text and the image are not written here. setArticle sets dirty bit 0x1 and invalidateAll
 * sets 0x2, and each requests a rebind. executeBindings takes and clears the mask under the
 * instance lock before it sets the title.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * 热点列表项
 */
public class ItemWlHotListLayoutBindingImpl extends ItemWlHotListLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two views found by id take slots 2 and 3; slot 0 is the tagged root and slot 1 the
        // tagged title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231101, 2);
        sViewsWithIds.put(2131231102, 3);
    }

    // dirty flag
    public  long mDirtyFlags = -1L;

    public ItemWlHotListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the title, and the two id-mapped views passed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemWlHotListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Only the tagged views get their binding tag cleared; the views found by id are not
        // touched here.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR; executeBindings treats bits 0x1 and 0x2 alike, so dropping a
                // pending 0x1 has no effect.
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
        // Reading and zeroing the mask in one locked step means a setArticle during the pass sets
        // a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrotix.wlkd.data.model.ArticleVideoModel article = mArticle;
        java.lang.String articleArtTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null article leaves articleArtTitle null, and that null is what reaches
                // setText.
                if (article != null) {
                    // read article.artTitle
                    articleArtTitle = article.getArtTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, articleArtTitle);
        }
    }
}
