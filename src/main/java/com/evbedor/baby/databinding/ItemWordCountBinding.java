/*
 * Binds R.layout.item_word_count, whose root is itself the only view bound. As a result, rootView
 * and tvCount refer to the same TextView. inflate creates that view and hands it to bind, which
 * checks for null and casts.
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

public final class ItemWordCountBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvCount;

    private ItemWordCountBinding(@NonNull TextView rootView, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the TextView itself. A true attachToParent needs a
        // non-null parent for the addView call.
        View root = inflater.inflate(R.layout.item_word_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordCountBinding bind(@NonNull View rootView) {
        // There are no children to look up here; the only case checked is a null root, which is
        // reported by name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root view is not a TextView.
        TextView tvCount = (TextView) rootView;

        return new ItemWordCountBinding((TextView) rootView, tvCount);
    }
}
