/*
 * Provides the concrete binding for activity_error_word_correction, built from an already inflated
 * root. mapBindings walks the view tree once and fills an 18-slot array, using sViewsWithIds to
 * put views with ids at fixed indexes. The private constructor then hands those slots to the
 * abstract parent in its parameter order. No variables or observable fields are declared, so the
 * dirty flag only records whether a rebind is pending, and executeBindings just clears it.
 */
package com.evbedor.baby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbedor.baby.R;

public class ActivityErrorWordCorrectionBindingImpl extends ActivityErrorWordCorrectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout and slot 1 the view bound as TopStatusBarBinding, so the ids
        // in this table start at index 2.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.radio_group, 4);
        sViewsWithIds.put(R.id.radio_1, 5);
        sViewsWithIds.put(R.id.radio_2, 6);
        sViewsWithIds.put(R.id.radio_3, 7);
        sViewsWithIds.put(R.id.radio_4, 8);
        // Indexes do not follow radio numbers: radio_6 to radio_11 take 9 to 14, and radio_5 comes
        // after them at 15.
        sViewsWithIds.put(R.id.radio_6, 9);
        sViewsWithIds.put(R.id.radio_7, 10);
        sViewsWithIds.put(R.id.radio_8, 11);
        sViewsWithIds.put(R.id.radio_9, 12);
        sViewsWithIds.put(R.id.radio_10, 13);
        sViewsWithIds.put(R.id.radio_11, 14);
        sViewsWithIds.put(R.id.radio_5, 15);
        sViewsWithIds.put(R.id.edit_text, 16);
        sViewsWithIds.put(R.id.commit, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.evbedor.baby.databinding.TopStatusBarBinding mboundView01;

    public ActivityErrorWordCorrectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest index in use, 17, plus one; adding a view at a new index means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityErrorWordCorrectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields. Each cast reads the slot recorded in the table; for example,
        // radio10 reads slot 13, the index stored for R.id.radio_10.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root layout; setRootTag below then links this binding to
        // root.
        this.mboundView0.setTag(null);
        // Slot 1 may be empty, and then mboundView01 stays null instead of holding a status bar
        // binding.
        this.mboundView01 = bindings[1] != null ? com.evbedor.baby.databinding.TopStatusBarBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this binding sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use when writing
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, because no variable is declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; zeroing the flags makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
