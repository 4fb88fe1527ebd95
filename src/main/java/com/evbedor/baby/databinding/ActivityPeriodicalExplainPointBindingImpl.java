/*
 * Concrete binding for activity_periodical_explain_point that carries no variables. A static table
 * maps ten view IDs to slots 2 through 11 of a twelve-slot array that mapBindings fills. The
 * private constructor casts each slot to its view type and hands the views to the abstract parent.
 * It then binds an optional status bar from slot 1, tags the root and schedules a first rebind.
 * The dirty-flag field is guarded by this object's monitor: invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings clears it without writing to any view.
 */
package com.evbedor.baby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbedor.baby.R;

public class ActivityPeriodicalExplainPointBindingImpl extends ActivityPeriodicalExplainPointBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the bindings array. For example, R.id.tvVip maps to 11, and
        // the private constructor casts that slot and passes it as the tvVip argument. Slots 0 and
        // 1 are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.toolbartitle, 3);
        sViewsWithIds.put(R.id.showCn, 4);
        sViewsWithIds.put(R.id.jiucuo, 5);
        sViewsWithIds.put(R.id.sr_layout, 6);
        sViewsWithIds.put(R.id.rv_content, 7);
        sViewsWithIds.put(R.id.layoutMask, 8);
        sViewsWithIds.put(R.id.ivRoll, 9);
        sViewsWithIds.put(R.id.tv1, 10);
        sViewsWithIds.put(R.id.tvVip, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // included status bar layout, absent when the layout has no such view
    @Nullable
    private final TopStatusBarBinding mboundView01;

    public ActivityPeriodicalExplainPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 covers slot 0 for the root LinearLayout, slot 1 for the status bar view,
        // and slots 2 to 11 for the IDs in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPeriodicalExplainPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.evbedor.lib.widget.RecyclerRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 1 may be empty, so the included status bar binding is created only when a view was
        // mapped there; otherwise the field stays null.
        Object statusBar = bindings[1];
        this.mboundView01 = statusBar != null ? TopStatusBarBinding.bind((View) statusBar) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag read during mapping before setRootTag records this binding on root, so a
        // later lookup on the root view finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. Setting 1 replaces the initial
                // all-ones value.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the parent receives a count of 0, so no field
        // change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
