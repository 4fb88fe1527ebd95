/*
 * Concrete binding for dialog_book_select that finds the layout's views and hands them to
 * DialogBookSelectBinding. sViewsWithIds gives each view id a slot from 1 to 12 in the array that
 * mapBindings fills, and slot 0 holds the root CardView. The private constructor casts each slot
 * to the type its superclass parameter expects. The layout binds no variables or observables, so a
 * rebind only clears the dirty flags.
 */
package com.evbedor.baby.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DialogBookSelectBindingImpl extends DialogBookSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices read in the private constructor. The 12 views with
        // ids plus the root give the array size of 13 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.frame_book_img, 2);
        sViewsWithIds.put(R.id.book_img, 3);
        sViewsWithIds.put(R.id.group_img_container, 4);
        sViewsWithIds.put(R.id.group_img_bottom, 5);
        sViewsWithIds.put(R.id.group_img_top, 6);
        sViewsWithIds.put(R.id.book_title, 7);
        sViewsWithIds.put(R.id.book_des, 8);
        sViewsWithIds.put(R.id.price, 9);
        sViewsWithIds.put(R.id.list_title, 10);
        sViewsWithIds.put(R.id.rv_booklist, 11);
        sViewsWithIds.put(R.id.buy, 12);
    }
    @NonNull
    private final CardView mboundView0;

    public DialogBookSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogBookSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (RoundedImageView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[2]
            , (RoundedImageView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (RoundedImageView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[11]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the root's view tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so it replaces the all-ones starting value of
        // mDirtyFlags with 1 and schedules the first rebind through requestRebind.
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
        // The layout declares no variables, so any id is reported as set and the value is not
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a rebind only marks the binding as
            // current. After this, hasPendingBindings returns false until invalidateAll sets a
            // flag again.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
