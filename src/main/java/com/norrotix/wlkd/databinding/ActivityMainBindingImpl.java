/*
 * Concrete main-screen binding. A static table maps layout ids to array slots, and the constructor
 * casts the 16 mapped slots into the parent's fields. The layout binds no variables or
 * expressions, so the dirty flag only records that a rebind is due, and executeBindings just
 * clears it.
 */
package com.norrotix.wlkd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrotix.wlkd.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is the root LinearLayout, so the
        // 15 ids take slots 1 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_tab01_layout, 1);
        sViewsWithIds.put(R.id.main_tab01_image_view, 2);
        sViewsWithIds.put(R.id.main_tab01_text_view, 3);
        sViewsWithIds.put(R.id.main_tab02_layout, 4);
        sViewsWithIds.put(R.id.main_tab02_image_view, 5);
        sViewsWithIds.put(R.id.main_tab02_text_view, 6);
        sViewsWithIds.put(R.id.main_tab03_layout, 7);
        sViewsWithIds.put(R.id.main_tab03_image_view, 8);
        sViewsWithIds.put(R.id.main_tab03_text_view, 9);
        sViewsWithIds.put(R.id.main_tab03_sign_flag_image_view, 10);
        sViewsWithIds.put(R.id.main_tab04_layout, 11);
        sViewsWithIds.put(R.id.main_tab04_image_view, 12);
        sViewsWithIds.put(R.id.main_tab04_text_view, 13);
        sViewsWithIds.put(R.id.main_tab_center_layout, 14);
        sViewsWithIds.put(R.id.main_tab_center_image_view, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root plus the 15 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which is why onFieldChange
        // returns false for every call.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            );
        // Slot 0 always holds the layout root, here cast to LinearLayout. The parent class has no
        // field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // Called last, after every field is set. It also replaces the all-ones initial value of
        // mDirtyFlags, applied right after super() returns, with 0x1.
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
            // Non-zero from construction until executeBindings clears it.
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
            // There are no expressions to evaluate, so a rebind only clears the flag, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flags: 0x1 = invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
