/*
 * Binds the pdp_layout_book_empty_page layout: a FrameLayout root with one required TextView.
 * Inflating passes the root to bind, which throws with the resource name if that text view is
 * missing.
 */
package com.renvatec.sdk.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvatec.sdk.sdk_rj.R;

/**
 * View binding of {@code pdp_layout_book_empty_page.xml}.
 */
public final class PdpLayoutBookEmptyPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvEmptyHint;

    private PdpLayoutBookEmptyPageBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEmptyHint) {
        this.rootView = rootView;
        this.tvEmptyHint = tvEmptyHint;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdpLayoutBookEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdpLayoutBookEmptyPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the root itself; it is added below only when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.pdp_layout_book_empty_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdpLayoutBookEmptyPageBinding bind(@NonNull View rootView) {
        int id;
        // The break skips the constructor, so a binding never exists with a null tvEmptyHint.
        missingId: {
            id = R.id.tvEmptyHint;
            TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyHint == null) {
                break missingId;
            }

            // The bound view must be a FrameLayout, or this cast throws ClassCastException.
            return new PdpLayoutBookEmptyPageBinding((FrameLayout) rootView, tvEmptyHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
