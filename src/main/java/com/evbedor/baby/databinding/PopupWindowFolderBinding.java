/*
 * Wraps an inflated popup_window_folder layout, whose root is a RelativeLayout, and exposes its
 * one required RecyclerView as a final field. Both inflate overloads end in bind, which looks the
 * RecyclerView up under the root. The constructor is private and only bind calls it, so a returned
 * binding never holds a null view. A layout without rv_popup_folder fails in bind with a
 * NullPointerException naming that id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class PopupWindowFolderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvPopupFolder;

    private PopupWindowFolderBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvPopupFolder) {
        this.rootView = rootView;
        this.rvPopupFolder = rvPopupFolder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root gets no parent layout params and the
        // caller must add it to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, while
        // parent still supplies layout params. Attaching is done by hand below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_window_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowFolderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            RecyclerView rvPopupFolder = ViewBindings.findChildViewById(rootView, R.id.rv_popup_folder);
            if (rvPopupFolder == null) {
                id = R.id.rv_popup_folder;
                break missingId;
            }

            // The cast runs only after the lookup succeeds, so a root that is not a RelativeLayout
            // throws ClassCastException, not the missing-id exception.
            return new PopupWindowFolderBinding((RelativeLayout) rootView, rvPopupFolder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
