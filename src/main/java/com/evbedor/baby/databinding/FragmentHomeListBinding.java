/*
 * Binds the fragment_home_list layout, a RelativeLayout root with an image, a RecyclerView and a
 * second RelativeLayout. inflate creates the view tree and delegates to bind. bind resolves the
 * three children by id and either builds the binding from all of them or throws a
 * NullPointerException naming the first one it did not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentHomeListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivNothing;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlNothing;

    private FragmentHomeListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNothing,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlNothing) {
        this.rootView = rootView;
        this.ivNothing = ivNothing;
        this.recyclerView = recyclerView;
        this.rlNothing = rlNothing;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to derive layout params here. The root is added to it below when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_home_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeListBinding bind(@NonNull View rootView) {
        int id;
        // The lookups stop at the first null. For example, if recycler_view is missing, rl_nothing
        // is never looked up and the error names recycler_view.
        missingId: {
            id = R.id.iv_nothing;
            ImageView ivNothing = ViewBindings.findChildViewById(rootView, id);
            if (ivNothing == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_nothing;
            RelativeLayout rlNothing = ViewBindings.findChildViewById(rootView, id);
            if (rlNothing == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed; any other type throws
            // ClassCastException.
            return new FragmentHomeListBinding((RelativeLayout) rootView, ivNothing, recyclerView, rlNothing);
        }
        // After a break, id still holds the failing id, and its resource name is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
