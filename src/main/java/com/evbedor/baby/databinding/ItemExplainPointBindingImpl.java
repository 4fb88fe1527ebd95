/*
 * Concrete data binding for item_explain_point. The public constructor has mapBindings walk the
 * view tree into a ten-slot array, and the private constructor casts slots 1 to 9 into the
 * superclass's typed fields. It then marks the binding dirty and requests a rebind. The layout has
 * no variables, so setVariable returns true for any id and field changes are ignored.
 * executeBindings only resets the dirty flags, so hasPendingBindings is true from construction
 * until the first binding pass.
 */
package com.evbedor.baby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbedor.baby.R;

/**
 * Concrete binding for item_explain_point. The layout declares no variables, so a binding pass only clears
 * the dirty flags.
 */
public class ItemExplainPointBindingImpl extends ItemExplainPointBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id below names its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.analyse, 1);
        sViewsWithIds.put(R.id.analyse_container, 2);
        sViewsWithIds.put(R.id.analyse_title, 3);
        sViewsWithIds.put(R.id.analyse_translate_container, 4);
        sViewsWithIds.put(R.id.info, 5);
        sViewsWithIds.put(R.id.info_container, 6);
        sViewsWithIds.put(R.id.sentence_rv, 7);
        sViewsWithIds.put(R.id.translate, 8);
        sViewsWithIds.put(R.id.translate_container, 9);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemExplainPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: slot 0 for the root plus the nine ids mapped above. An id added to
        // sViewsWithIds needs this size raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemExplainPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false. Each cast follows slot order, so a view of another class in the layout
        // fails with ClassCastException here.
        super(bindingComponent, root, 0
            , (com.evbedor.lib.widget.ExtractWordTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.evbedor.lib.widget.ExtractWordTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.evbedor.lib.widget.ExtractWordTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Slot 0 is the root view itself; its tag is cleared before setRootTag attaches this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because invalidateAll is the only change this binding tracks.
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
            // Nothing is stored, yet true is returned for every variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
