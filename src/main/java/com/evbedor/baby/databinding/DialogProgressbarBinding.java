/*
 * Binds the dialog_progressbar layout, a LinearLayout root holding a ProgressBar and a detail
 * TextView. inflate creates the tree and bind fetches pb_loading, then tv_detail, throwing a
 * NullPointerException that names the first one absent.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogProgressbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvDetail;

    /**
     * Private, so instances come only from bind, after both views have been found.
     */
    private DialogProgressbarBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoading,
            @NonNull TextView tvDetail) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.tvDetail = tvDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the root itself is returned; when attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.dialog_progressbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProgressbarBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new DialogProgressbarBinding((LinearLayout) rootView, pbLoading, tvDetail);
        }
        // If pb_loading is missing, tv_detail is never looked up and only pb_loading is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
