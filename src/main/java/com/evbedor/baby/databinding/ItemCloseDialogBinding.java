/*
 * Binds the item_close_dialog layout, whose root is itself a TextView, so getRoot and textDesc
 * return the same object. Both inflate overloads end in bind, which checks the root for null and
 * casts it; there are no child lookups.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class ItemCloseDialogBinding implements ViewBinding {
    private final TextView rootView;

    @NonNull
    public final TextView textDesc;

    private ItemCloseDialogBinding(@NonNull TextView rootView, @NonNull TextView textDesc) {
        this.rootView = rootView;
        this.textDesc = textDesc;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCloseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCloseDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the TextView root rather than parent; when attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_close_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCloseDialogBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" rather than later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails this cast with ClassCastException.
        TextView textDesc = (TextView) rootView;

        return new ItemCloseDialogBinding((TextView) rootView, textDesc);
    }
}
