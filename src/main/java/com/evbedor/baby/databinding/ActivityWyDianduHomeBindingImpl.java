/*
 * Maps the root and twenty-six id-bearing views of activity_wy_diandu_home into a bindings array
 * and hands them to the superclass constructor as typed references. The views are TextViews,
 * ImageViews, an AppCompatImageView and RelativeLayouts. State is one dirty-flag long under the
 * instance lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.evbedor.baby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbedor.baby.R;

/**
 * Concrete binding for activity_wy_diandu_home. The layout declares no variables, so a binding pass only clears
 * the dirty flags.
 */
public class ActivityWyDianduHomeBindingImpl extends ActivityWyDianduHomeBinding {

    /**
     * Null: this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keyed by view id, valued by slot in the bindings array. The slot numbers, not the order of
     * the put calls, decide which constructor argument each view becomes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id below names its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 26 run in the order of these calls; ids are used exactly as they appear in
        // the layout, mixing forms such as ivBack and iv_diandu_btn.
        sViewsWithIds.put(R.id.ani, 1);
        sViewsWithIds.put(R.id.fm, 2);
        sViewsWithIds.put(R.id.footer_bg, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.ivBg, 5);
        sViewsWithIds.put(R.id.iv_diandu_btn, 6);
        sViewsWithIds.put(R.id.ivIcon, 7);
        sViewsWithIds.put(R.id.iv_project, 8);
        sViewsWithIds.put(R.id.iv_sync, 9);
        sViewsWithIds.put(R.id.oral, 10);
        sViewsWithIds.put(R.id.rl_project, 11);
        sViewsWithIds.put(R.id.rl_sync, 12);
        sViewsWithIds.put(R.id.rl_title_bar, 13);
        sViewsWithIds.put(R.id.rl_vip, 14);
        sViewsWithIds.put(R.id.scene, 15);
        sViewsWithIds.put(R.id.tv_diandu_unitname, 16);
        // Example: tvGoVip sits in slot 17, so its TextView is the seventeenth view argument
        // passed after the 0 in the super call.
        sViewsWithIds.put(R.id.tvGoVip, 17);
        sViewsWithIds.put(R.id.tv_main_title, 18);
        sViewsWithIds.put(R.id.tv_project_des, 19);
        sViewsWithIds.put(R.id.tv_project_title, 20);
        sViewsWithIds.put(R.id.tv_sync_des, 21);
        sViewsWithIds.put(R.id.tv_sync_title, 22);
        sViewsWithIds.put(R.id.vip_des, 23);
        sViewsWithIds.put(R.id.vip_title, 24);
        sViewsWithIds.put(R.id.voice_test, 25);
        sViewsWithIds.put(R.id.word, 26);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityWyDianduHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is slot 0 for the root plus the twenty-six mapped ids, so the highest slot, 26, fits
        // in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityWyDianduHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; the casts must follow the superclass parameter order exactly. Slot 4
        // is the one AppCompatImageView and slots 11 to 14 are the RelativeLayouts; a view of
        // another type in any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's tag once mapping has used it.
        this.mboundView0.setTag(null);
        // Lets the binding be found from its root view later.
        setRootTag(root);
        // Starts the first binding pass; this happens after the field initializer, so the flag
        // becomes 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; the lock orders this write against the reset in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag holds all ones before the constructor's invalidateAll and 0 after a pass,
            // so this is true exactly while a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and keeps nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass here only zeroes the flags, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
