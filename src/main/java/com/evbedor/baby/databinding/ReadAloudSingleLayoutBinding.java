/*
 * Wraps the inflated read_aloud_single_layout with a RelativeLayout root. It exposes a content
 * RelativeLayout, a RecyclerView, a RecyclerRefreshLayout and, as singleLayout, the root itself a
 * second time. inflate hands the root to bind, which looks up the three children and reuses the
 * root for singleLayout. It builds the binding only if all three are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ReadAloudSingleLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout singleLayout;

    /**
     * bind only requires that the view under swipe_layout is a RecyclerRefreshLayout; nothing
     * about that widget is set up here.
     */
    @NonNull
    public final RecyclerRefreshLayout swipeLayout;

    private ReadAloudSingleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout singleLayout,
            @NonNull RecyclerRefreshLayout swipeLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.singleLayout = singleLayout;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadAloudSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadAloudSingleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params, and the returned view is the layout root.
        // attachToParent true requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.read_aloud_single_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadAloudSingleLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // R.id.content_layout is expected to be a RelativeLayout here, while
            // ReciteWordDialogBinding reads the same id as a LinearLayout. Each binding's type
            // must match its own layout.
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
            if (contentLayout == null) {
                id = R.id.content_layout;
                break missingId;
            }

            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }

            // Taken straight from rootView with no lookup or null check, so singleLayout and
            // rootView are the same object. ViewBindings.findChildViewById skips the view it
            // starts from, so a lookup would not find the root.
            RelativeLayout singleLayout = (RelativeLayout) rootView;

            RecyclerRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_layout);
            if (swipeLayout == null) {
                id = R.id.swipe_layout;
                break missingId;
            }

            // The first and fourth arguments are the same root. Both casts run only after the
            // three lookups pass, so a non-RelativeLayout root throws ClassCastException here.
            return new ReadAloudSingleLayoutBinding((RelativeLayout) rootView, contentLayout, recyclerView,
                    singleLayout, swipeLayout);
        }
        // For example, a missing swipe_layout produces "Missing required view with ID:
        // com.evbedor.baby:id/swipe_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
