/*
 * Binds fragment_math_rank, exposing a LinearLayout noData and a nested SwipeRefreshLayoutBinding
 * under a RelativeLayout root. inflate creates the tree and passes it to bind. bind finds no_data,
 * then wraps the view at swipe_layout in its own binding. It throws a NullPointerException naming
 * the first ID not found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentMathRankBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout noData;

    /**
     * Holds the nested binding built from the swipe_layout view, so its inner views are reached
     * through this object.
     */
    @NonNull
    public final SwipeRefreshLayoutBinding swipeLayout;

    private FragmentMathRankBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout noData, @NonNull SwipeRefreshLayoutBinding swipeLayout) {
        this.rootView = rootView;
        this.noData = noData;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMathRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMathRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView below attaches the root and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_math_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMathRankBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its ID, which is reported below.
        int id;
        missingId: {
            // no_data is checked first, so it is the ID reported when both views are absent.
            id = R.id.no_data;
            LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.swipe_layout;
            View swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }
            // The nested bind runs only after swipe_layout is found, so any checks it makes happen
            // last.
            SwipeRefreshLayoutBinding binding_swipeLayout = SwipeRefreshLayoutBinding.bind(swipeLayout);

            // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
            return new FragmentMathRankBinding((RelativeLayout) rootView, noData,
                    binding_swipeLayout);
        }
        // Converts the failed ID to package:type/entry form, for example
        // "com.evbedor.baby:id/swipe_layout", for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
