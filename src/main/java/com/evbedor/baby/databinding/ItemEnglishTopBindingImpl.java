/*
 * Concrete binding for item_english_top. A static table gives each view with an id a slot,
 * mapBindings walks the root and fills a twenty-slot array, and the private constructor casts
 * those slots into the parent's view fields. The layout has no variables or observed fields, so
 * the rebind cycle is only bookkeeping: invalidateAll marks the binding dirty and requests a
 * rebind, executeBindings clears the flag, and hasPendingBindings reports whether the flag is set.
 * mDirtyFlags is the only mutable state, and it is read and written under the instance lock.
 */
package com.evbedor.baby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbedor.baby.R;

public class ItemEnglishTopBindingImpl extends ItemEnglishTopBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are array slots. Slot 0 is kept for the root, which is why the
     * numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.guideline1, 2);
        sViewsWithIds.put(R.id.guideline2, 3);
        sViewsWithIds.put(R.id.tv_left_top, 4);
        sViewsWithIds.put(R.id.tv_left_bottom, 5);
        sViewsWithIds.put(R.id.tv_right_top, 6);
        sViewsWithIds.put(R.id.tv_right_bottom, 7);
        sViewsWithIds.put(R.id.tvPindu, 8);
        sViewsWithIds.put(R.id.tvYinbiao, 9);
        sViewsWithIds.put(R.id.jiangjie_tv, 10);
        sViewsWithIds.put(R.id.tvResources, 11);
        sViewsWithIds.put(R.id.tvDubbing, 12);
        sViewsWithIds.put(R.id.rlMingzhu, 13);
        sViewsWithIds.put(R.id.new_icon, 14);
        sViewsWithIds.put(R.id.tvPK, 15);
        sViewsWithIds.put(R.id.tvMorningReading, 16);
        sViewsWithIds.put(R.id.banner, 17);
        sViewsWithIds.put(R.id.top_title, 18);
        sViewsWithIds.put(R.id.resource, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemEnglishTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root at 0 plus the nineteen ids at 1 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemEnglishTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. Slots are passed in the parent's
        // parameter order, not in slot order; for example, banner comes from slot 17 and rlTop
        // from slot 1.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (com.evbedor.baby.main.HomeFunctionView) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the view under its
        // own key, so a later bind of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the single bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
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
        // Accepts any id and value, stores nothing, and always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flags, and
        // hasPendingBindings stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
