/*
 * Holds the RelativeLayout root of R.layout.item_word_collins, two ExtractWordEditText children
 * (example and title) and the TextView index. inflate turns the layout into views and passes the
 * root to bind. bind resolves example, then index, then title, and calls the private constructor
 * only after all three are found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ExtractWordEditText;

public final class ItemWordCollinsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ExtractWordEditText example;

    @NonNull
    public final TextView index;

    @NonNull
    public final ExtractWordEditText title;

    /**
     * Private, so bind is the only way an instance is made and every argument has passed a null
     * check.
     */
    private ItemWordCollinsBinding(@NonNull RelativeLayout rootView,
            @NonNull ExtractWordEditText example, @NonNull TextView index,
            @NonNull ExtractWordEditText title) {
        this.rootView = rootView;
        this.example = example;
        this.index = index;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordCollinsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout's root-level layout_* attributes are not applied and
        // the result is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordCollinsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root itself, which is what bind expects.
        // Attaching is done separately by addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_word_collins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordCollinsBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is named in the exception.
        int id;
        missingId: {
            id = R.id.example;
            // Assigning the result to ExtractWordEditText casts it. A view of another class under
            // this id throws ClassCastException here, not the missing-view error.
            ExtractWordEditText example = ViewBindings.findChildViewById(rootView, id);
            if (example == null) {
                break missingId;
            }

            id = R.id.index;
            TextView index = ViewBindings.findChildViewById(rootView, id);
            if (index == null) {
                break missingId;
            }

            id = R.id.title;
            ExtractWordEditText title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after example, index and title were all found. The cast requires a
            // RelativeLayout root.
            return new ItemWordCollinsBinding((RelativeLayout) rootView, example, index, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
