/*
 * Concrete data binding for dialog_join_wx_class, a layout with no variables. Construction has
 * mapBindings collect the root and ten id-bearing views into an eleven-slot array, then passes
 * slots 1 to 10 to the base class with the casts the layout needs. It then records the binding on
 * the root and requests the first binding pass. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's monitor: the first sets it, the second
 * reads it, the third clears it.
 */
package com.evbedor.baby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbedor.baby.R;

/**
 * Concrete binding for dialog_join_wx_class. The layout declares no variables, so a binding pass only clears
 * the dirty flags.
 */
public class DialogJoinWxClassBindingImpl extends DialogJoinWxClassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id below names its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.close_home, 2);
        sViewsWithIds.put(R.id.close_home_span, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.frame, 5);
        sViewsWithIds.put(R.id.home_container, 6);
        sViewsWithIds.put(R.id.join_btn, 7);
        sViewsWithIds.put(R.id.right_btn, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.title_content, 10);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public DialogJoinWxClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slot 0 for the root plus indices 1 to 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogJoinWxClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction fails here with a
        // ClassCastException. Slots 4 and 6 are both ConstraintLayouts and are told apart only by
        // position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the plain tag on the root view; the binding itself is stored by setRootTag on the
        // next line.
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports true for any id although nothing is stored, since the layout defines no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has nothing to apply. Clearing the flags under the lock is all it does, and
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
