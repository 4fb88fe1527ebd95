/*
 * Binds the dialog_privacy2 layout. inflate creates the view tree and passes its root to bind,
 * which fetches btn1, btn2, tv1 and tv2 in that order and wraps them with the ConstraintLayout
 * root. A missing id stops the search and is named in a NullPointerException, so every public
 * field of a built binding is non-null.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundText;

public final class DialogPrivacy2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's DrawableBackgroundText, so the view inflated under btn1 must be that
     * class or a subclass.
     */
    @NonNull
    public final DrawableBackgroundText btn1;

    @NonNull
    public final DrawableBackgroundText btn2;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    private DialogPrivacy2Binding(@NonNull ConstraintLayout rootView,
            @NonNull DrawableBackgroundText btn1, @NonNull DrawableBackgroundText btn2,
            @NonNull TextView tv1, @NonNull TextView tv2) {
        this.rootView = rootView;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacy2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacy2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the return value is the layout root; attaching, if
        // asked for, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_privacy2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacy2Binding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.btn1;
            DrawableBackgroundText btn1 = ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn2;
            DrawableBackgroundText btn2 = ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root class
            // throws ClassCastException, even after all four lookups pass.
            return new DialogPrivacy2Binding((ConstraintLayout) rootView, btn1, btn2, tv1, tv2);
        }
        // If both tv1 and tv2 are absent, only tv1 is named, because the block is left at the
        // first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
