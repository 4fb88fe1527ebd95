/*
 * Keeps the LinearLayout root of its layout together with three children: progress and the
 * TextViews text and tvPoint. Callers get an instance from inflate, which inflates the layout
 * unattached and forwards the root to bind, or by calling bind directly on an existing view. bind
 * finds every child before creating the binding and otherwise throws, naming the first absent id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.VerticalProgressBar;

/**
 * Binds R.layout.item_word_follow_reading_phonics. progress is a VerticalProgressBar from
 * com.evbedor.baby.widget.
 */
public final class ItemWordFollowReadingPhonicsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final VerticalProgressBar progress;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView tvPoint;

    /**
     * Private; only bind constructs instances, and only with views it has found.
     */
    private ItemWordFollowReadingPhonicsBinding(@NonNull LinearLayout rootView,
            @NonNull VerticalProgressBar progress, @NonNull TextView text,
            @NonNull TextView tvPoint) {
        this.rootView = rootView;
        this.progress = progress;
        this.text = text;
        this.tvPoint = tvPoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordFollowReadingPhonicsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout_* attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordFollowReadingPhonicsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the inflated root that bind expects. The addView call
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_word_follow_reading_phonics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordFollowReadingPhonicsBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is named in the exception.
        int id;
        // Order is progress, text, tvPoint. With both text and tvPoint missing, the message names
        // text.
        missingId: {
            id = R.id.progress;
            // Assigning to VerticalProgressBar casts the result, so a view of another class under
            // id progress throws ClassCastException.
            VerticalProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.tvPoint;
            TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null. The root must be a
            // LinearLayout.
            return new ItemWordFollowReadingPhonicsBinding((LinearLayout) rootView, progress, text,
                    tvPoint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
