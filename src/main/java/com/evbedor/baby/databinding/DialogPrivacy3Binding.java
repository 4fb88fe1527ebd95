/*
 * Binds the dialog_privacy3 layout. inflate builds the tree and passes its root to bind, which
 * fetches btn1, btn2 and tv2 in that order and hands them with the ConstraintLayout root to the
 * private constructor. This layout has no tv1 field, and tv2 is typed as AppCompatTextView rather
 * than TextView. The first absent id ends the search and is named in a NullPointerException.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundText;

public final class DialogPrivacy3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableBackgroundText btn1;

    @NonNull
    public final DrawableBackgroundText btn2;

    /**
     * A view under tv2 that is not an AppCompatTextView or a subclass makes bind throw
     * ClassCastException at its lookup.
     */
    @NonNull
    public final AppCompatTextView tv2;

    private DialogPrivacy3Binding(@NonNull ConstraintLayout rootView,
            @NonNull DrawableBackgroundText btn1, @NonNull DrawableBackgroundText btn2,
            @NonNull AppCompatTextView tv2) {
        this.rootView = rootView;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacy3Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a parent and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacy3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflated root, not the parent, is what bind
        // receives.
        View root = inflater.inflate(R.layout.dialog_privacy3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacy3Binding bind(@NonNull View rootView) {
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

            id = R.id.tv2;
            AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root must be a ConstraintLayout
            // for the cast to hold.
            return new DialogPrivacy3Binding((ConstraintLayout) rootView, btn1, btn2, tv2);
        }
        // id holds whichever of the three lookups returned null first, and getResourceName turns
        // it into the readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
