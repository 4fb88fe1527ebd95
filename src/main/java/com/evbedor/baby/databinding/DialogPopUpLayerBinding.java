/*
 * Binds the dialog_pop_up_layer layout to typed view references. Either inflate builds the view
 * tree and hands its root to bind, or a caller passes bind a tree it inflated itself. bind looks
 * up eight required children by id in a fixed order and passes them, with the LinearLayout root,
 * to the private constructor. The search stops at the first absent id, and that id is reported by
 * name in a NullPointerException, so a constructed binding never holds a null field.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class DialogPopUpLayerBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed from View to
     * LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancelDownload;

    @NonNull
    public final TextView btnDownload;

    @NonNull
    public final CheckBox checkSelectAll;

    @NonNull
    public final RelativeLayout downloadLayout;

    @NonNull
    public final AppCompatImageView ivPopClose;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Refresh container from the shared widget library; the view under sr_layout must be this
     * class or a subclass, or bind fails with ClassCastException at its lookup.
     */
    @NonNull
    public final RecyclerRefreshLayout srLayout;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private DialogPopUpLayerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancelDownload,
            @NonNull TextView btnDownload, @NonNull CheckBox checkSelectAll,
            @NonNull RelativeLayout downloadLayout, @NonNull AppCompatImageView ivPopClose,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerRefreshLayout srLayout,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancelDownload = btnCancelDownload;
        this.btnDownload = btnDownload;
        this.checkSelectAll = checkSelectAll;
        this.downloadLayout = downloadLayout;
        this.ivPopClose = ivPopClose;
        this.recyclerView = recyclerView;
        this.srLayout = srLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPopUpLayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPopUpLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root rather than the
        // parent; the parent, when given, still supplies layout params, and attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.dialog_pop_up_layer, parent, false);
        if (attachToParent) {
            // parent is @Nullable, but it must be non-null when attachToParent is true, or this
            // line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPopUpLayerBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.btn_cancel_download;
            // findChildViewById is generic and takes TextView from the assignment, so a view of an
            // unrelated class under this id throws ClassCastException here rather than being
            // treated as missing.
            TextView btnCancelDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelDownload == null) {
                break missingId;
            }

            id = R.id.btn_download;
            TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.check_select_all;
            CheckBox checkSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (checkSelectAll == null) {
                break missingId;
            }

            id = R.id.download_layout;
            RelativeLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadLayout == null) {
                break missingId;
            }

            id = R.id.iv_pop_close;
            AppCompatImageView ivPopClose = ViewBindings.findChildViewById(rootView, id);
            if (ivPopClose == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sr_layout;
            RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view; the cast requires the layout root
            // to be a LinearLayout.
            return new DialogPopUpLayerBinding((LinearLayout) rootView, btnCancelDownload,
                    btnDownload, checkSelectAll, downloadLayout, ivPopClose, recyclerView, srLayout,
                    tvTitle);
        }
        // Example: if btn_download is absent, id still holds R.id.btn_download, none of the six
        // later ids is checked, and the message ends with that id's full resource name, in
        // package:id/btn_download form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
