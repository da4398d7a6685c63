/*
 * Connects the home tab layout to its sixteen view fields. The static table assigns each view id
 * an array slot, mapBindings walks the inflated root into a 17-slot array, and the second
 * constructor casts each slot to its field type before handing it to the base class. The layout
 * binds no variables, so after construction the only state is the dirty flag, which invalidateAll
 * sets and executeBindings clears.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrotix.wlkd.R;

public class FragmentMainHomeBindingImpl extends FragmentMainHomeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 16 here must match the bindings[] index cast for the same view below; slot 0
        // is the root and has no entry.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.view_flipper, 2);
        sViewsWithIds.put(R.id.magic_indicator, 3);
        sViewsWithIds.put(R.id.header_image, 4);
        sViewsWithIds.put(R.id.main_home_guide_layout, 5);
        sViewsWithIds.put(R.id.main_home_top_new_user_recycler_view, 6);
        sViewsWithIds.put(R.id.fourth_icon, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.main_home_right_bottom_layout, 9);
        sViewsWithIds.put(R.id.first_icon, 10);
        sViewsWithIds.put(R.id.second_icon, 11);
        sViewsWithIds.put(R.id.main_home_share_guide_layout, 12);
        sViewsWithIds.put(R.id.third_icon, 13);
        sViewsWithIds.put(R.id.main_home_new_user_share_guide_layout, 14);
        sViewsWithIds.put(R.id.icon_image, 15);
        sViewsWithIds.put(R.id.main_home_new_user_share_guide_tip_text_view, 16);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentMainHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots are the root plus sixteen id views. Adding a view needs a new table entry,
        // a larger size and a new constructor argument, all together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentMainHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.norrotix.wlkd.widget.view.WlViewFlipper) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // The root must be a FrameLayout for this cast. Its tag is cleared once mapping has used
        // it, and setRootTag then records this binding on the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind request, so hasPendingBindings is true until the first
        // executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and keeps nothing, since this binding declares no variables.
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

    /**
     * Only resets the flag, under the same lock as invalidateAll; there are no expressions, so no
     * view is touched.
     */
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
