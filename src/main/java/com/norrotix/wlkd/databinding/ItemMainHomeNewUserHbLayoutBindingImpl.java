/*
 * Concrete binding for the new-user red-packet day row. mapBindings walks the inflated layout and
 * fills a thirteen-slot array, with the root at slot 0 and twelve views found by id at slots 1 to
 * 12, and the constructor casts these into the base fields. With no variables or watched fields, a
 * rebind writes nothing and only clears mDirtyFlags.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrotix.wlkd.R;

public class ItemMainHomeNewUserHbLayoutBindingImpl extends ItemMainHomeNewUserHbLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots in block order, three per block: Ing 1 to 3, UnLock 4 to 6, Finished 7
        // to 9, Pass 10 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_main_home_top_new_user_hb_ing_layout, 1);
        sViewsWithIds.put(R.id.item_main_home_top_new_user_hb_ing_money_text_view, 2);
        sViewsWithIds.put(R.id.item_main_home_top_new_user_hb_ing_day_index_text_view, 3);
        sViewsWithIds.put(R.id.item_main_home_top_new_user_hb_un_lock_layout, 4);
        sViewsWithIds.put(R.id.item_main_home_top_new_user_hb_un_lock_money_text_view, 5);
        sViewsWithIds.put(R.id.item_main_home_top_new_user_hb_un_lock_day_index_text_view, 6);
        sViewsWithIds.put(R.id.item_main_home_top_new_user_hb_finished_layout, 7);
        sViewsWithIds.put(R.id.item_main_home_top_new_user_hb_finished_money_text_view, 8);
        sViewsWithIds.put(R.id.item_main_home_top_new_user_hb_finished_day_index_text_view, 9);
        sViewsWithIds.put(R.id.item_main_home_top_new_user_hb_pass_layout, 10);
        sViewsWithIds.put(R.id.item_main_home_top_new_user_hb_pass_money_text_view, 11);
        sViewsWithIds.put(R.id.item_main_home_top_new_user_hb_pass_day_index_text_view, 12);
    }
    // views

    public ItemMainHomeNewUserHbLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 13 is the root plus the twelve ids above; it must stay one more than
        // the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemMainHomeNewUserHbLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot; for example, bindings[4] is the UnLock
        // LinearLayout and bindings[5] is its money TextView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The root's plain tag is cleared after mapping, and setRootTag then attaches this binding
        // to the root view.
        this.itemMainHomeTopNewUserHbLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings, because invalidateAll in the
            // constructor leaves 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is all a rebind does; the twelve views keep
            // whatever the caller last set.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flags: 0x1 = invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
