/*
 * Binds the item_select_grade_title layout, whose root is itself a TextView and the only view
 * exposed, as tvTitle. inflate builds the view and passes it to bind. bind does no id lookup: it
 * checks for null and casts, so rootView and tvTitle end up as the same object.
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

public final class ItemSelectGradeTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, where both arguments are the same TextView.
     */
    private ItemSelectGradeTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectGradeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectGradeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; the view is added to it afterwards when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_select_grade_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectGradeTitleBinding bind(@NonNull View rootView) {
        // Checked by hand despite the annotation, so a null argument fails here with the message
        // rootView instead of at a later use.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the title view.
        TextView tvTitle = (TextView) rootView;

        // Any root that is not a TextView throws ClassCastException at this cast; there is no
        // missing-id path in this binding.
        return new ItemSelectGradeTitleBinding((TextView) rootView, tvTitle);
    }
}
