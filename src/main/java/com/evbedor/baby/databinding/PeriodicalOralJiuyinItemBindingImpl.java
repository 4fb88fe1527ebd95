/*
 * Builds the binding for periodical_oral_jiuyin_item: the static block maps each of nineteen view
 * ids to a slot, and mapBindings fills a twenty-slot array from the inflated tree in one pass. The
 * private constructor then casts slots 1 to 19 into the superclass fields in that order. Since the
 * layout declares no variables and observes no fields, the only state is mDirtyFlags:
 * invalidateAll sets it to 0x1 and schedules a pass, and executeBindings sets it back to 0.
 */
package com.evbedor.baby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbedor.baby.R;

/**
 * Concrete binding for periodical_oral_jiuyin_item. The layout declares no variables, so a binding pass only clears
 * the dirty flags.
 */
public class PeriodicalOralJiuyinItemBindingImpl extends PeriodicalOralJiuyinItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id below names its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 1);
        sViewsWithIds.put(R.id.listen_en_icon, 2);
        sViewsWithIds.put(R.id.listen_en_icon2, 3);
        sViewsWithIds.put(R.id.mask, 4);
        sViewsWithIds.put(R.id.meaning, 5);
        sViewsWithIds.put(R.id.record_container, 6);
        sViewsWithIds.put(R.id.repeat_center_icon, 7);
        sViewsWithIds.put(R.id.score, 8);
        sViewsWithIds.put(R.id.showContainer, 9);
        sViewsWithIds.put(R.id.sine_wave, 10);
        sViewsWithIds.put(R.id.spell, 11);
        sViewsWithIds.put(R.id.spell_container, 12);
        sViewsWithIds.put(R.id.start_record, 13);
        sViewsWithIds.put(R.id.start_record_container, 14);
        sViewsWithIds.put(R.id.stop_record_container, 15);
        sViewsWithIds.put(R.id.user_record, 16);
        sViewsWithIds.put(R.id.user_record_container, 17);
        sViewsWithIds.put(R.id.user_record_head, 18);
        sViewsWithIds.put(R.id.value, 19);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public PeriodicalOralJiuyinItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root at slot 0 plus ids in slots 1 to 19. Adding a view id to the static block
        // without raising this leaves the array too short for its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PeriodicalOralJiuyinItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class the layout declares for that id, or construction
        // fails with a ClassCastException. For example, slot 10, sine_wave, must be a SineWave.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.evbedor.lib.widget.AnimationImageView) bindings[2]
            , (com.evbedor.lib.widget.AnimationImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.evbedor.lib.widget.SineWave) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (com.evbedor.lib.widget.AnimationImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // The root's tag is cleared, and setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass instead of running it now.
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
            // Returns true for any id without storing the value, since the layout declares no
            // variables to receive it.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into the views, and clearing the flags alone makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
