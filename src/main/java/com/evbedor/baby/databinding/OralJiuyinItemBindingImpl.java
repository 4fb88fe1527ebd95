/*
 * Concrete binding for oral_jiuyin_item. The constructor calls mapBindings with 20 slots and the
 * sViewsWithIds table, which gives each view id a slot. Slot 0 holds the root ConstraintLayout and
 * slots 1 to 19 hold the views with ids, which are cast and passed to the superclass constructor.
 * The binding has no variables or observed fields: setVariable stores nothing, onFieldChange
 * reports no change, and executeBindings only clears mDirtyFlags. Every read and write of
 * mDirtyFlags happens under synchronized(this).
 */
package com.evbedor.baby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbedor.baby.R;

public class OralJiuyinItemBindingImpl extends OralJiuyinItemBinding {

    /**
     * No included layouts exist, so this stays null and mapBindings has no include slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.value goes to slot 1, so bindings[1] is the TextView passed as the
        // last superclass argument, value.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.value, 1);
        sViewsWithIds.put(R.id.spell_container, 2);
        sViewsWithIds.put(R.id.listen_en_icon, 3);
        sViewsWithIds.put(R.id.spell, 4);
        sViewsWithIds.put(R.id.meaning, 5);
        sViewsWithIds.put(R.id.showContainer, 6);
        sViewsWithIds.put(R.id.item_layout, 7);
        sViewsWithIds.put(R.id.record_container, 8);
        sViewsWithIds.put(R.id.start_record_container, 9);
        sViewsWithIds.put(R.id.listen_en_icon2, 10);
        sViewsWithIds.put(R.id.start_record, 11);
        sViewsWithIds.put(R.id.user_record_container, 12);
        sViewsWithIds.put(R.id.user_record_head, 13);
        sViewsWithIds.put(R.id.mask, 14);
        sViewsWithIds.put(R.id.repeat_center_icon, 15);
        sViewsWithIds.put(R.id.score, 16);
        sViewsWithIds.put(R.id.user_record, 17);
        sViewsWithIds.put(R.id.stop_record_container, 18);
        sViewsWithIds.put(R.id.sine_wave, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OralJiuyinItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 20: slot 0 for the root plus the 19 ids in sViewsWithIds. A smaller
        // count would leave no slot for the higher indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private OralJiuyinItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. Each index must
        // match the table: itemLayout is bindings[7] because item_layout was put at slot 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.evbedor.lib.widget.AnimationImageView) bindings[3]
            , (com.evbedor.lib.widget.AnimationImageView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evbedor.lib.widget.SineWave) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (com.evbedor.lib.widget.AnimationImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, which the base class uses to recognise the view while
        // mapping it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and requests a rebind, so executeBindings runs once and clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x1 bit is used because nothing else is tracked. Any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it, so it never observes a half-finished update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
