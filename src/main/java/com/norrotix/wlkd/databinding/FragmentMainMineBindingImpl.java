/*
 * Connects the mine tab layout to its twenty view fields. The static table maps each view id to a
 * slot, mapBindings walks the inflated root into a 21-slot array, and the second constructor casts
 * slots 1 to 20 to their field types in that order. The root in slot 0 is a ScrollView, unlike the
 * FrameLayout and LinearLayout roots of the other tabs. No variables are bound, so only the dirty
 * flag changes: invalidateAll sets it and executeBindings clears it.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrotix.wlkd.R;

public class FragmentMainMineBindingImpl extends FragmentMainMineBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot here is the bindings[] index cast for that view below. For example,
        // main_mine_center_banner is slot 15 and is read as bindings[15] into a BGABanner.
        sViewsWithIds.put(R.id.action_layout, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.main_mine_user_nick_text_view, 3);
        sViewsWithIds.put(R.id.main_mine_user_code_text_view, 4);
        sViewsWithIds.put(R.id.first_card, 5);
        sViewsWithIds.put(R.id.main_mine_user_balance_text_view, 6);
        sViewsWithIds.put(R.id.main_mine_user_balance_money_text_view, 7);
        sViewsWithIds.put(R.id.second_card, 8);
        sViewsWithIds.put(R.id.main_mine_user_today_reward_text_view, 9);
        sViewsWithIds.put(R.id.third_card, 10);
        sViewsWithIds.put(R.id.fourth_card, 11);
        sViewsWithIds.put(R.id.sixth_card, 12);
        sViewsWithIds.put(R.id.ninth_card, 13);
        sViewsWithIds.put(R.id.tenth_card, 14);
        sViewsWithIds.put(R.id.main_mine_center_banner, 15);
        sViewsWithIds.put(R.id.seventh_layout, 16);
        sViewsWithIds.put(R.id.eighth_layout, 17);
        sViewsWithIds.put(R.id.banner_layout, 18);
        sViewsWithIds.put(R.id.top_layout, 19);
        sViewsWithIds.put(R.id.fifth_layout, 20);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public FragmentMainMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 slots are the root in slot 0 plus twenty id views. Adding a view means a new
        // table entry, a larger size and a new argument, all together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public FragmentMainMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            );
        // The layout's root must be a ScrollView for this cast to succeed.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag once mapping has used it; setRootTag then records this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use. The field
     * starts with all bits set, so it is nonzero from construction.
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
     * Accepts any variable id and stores nothing, as the binding declares no variables.
     */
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
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flags: 0x1 = invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
