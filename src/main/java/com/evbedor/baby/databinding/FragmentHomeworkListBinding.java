/*
 * Binds the fragment_homework_list layout, a RelativeLayout root containing an ImageView, a
 * LinearLayout and a TextView. inflate inflates the layout and passes its root to bind. bind looks
 * up the three children by id in order. It either returns a binding whose fields are all set or
 * throws naming the first id that is absent.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentHomeworkListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final LinearLayout layoutNoData;

    @NonNull
    public final TextView tvNoData;

    private FragmentHomeworkListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData,
            @NonNull LinearLayout layoutNoData, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.ivNoData = ivNoData;
        this.layoutNoData = layoutNoData;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params during inflation. Attaching is done by the
        // addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_homework_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeworkListBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block, skipping the remaining lookups and the
        // constructor call.
        missingId: {
            id = R.id.iv_no_data;
            ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.layout_no_data;
            LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Reaching this line means all three views were found. The root must also be a
            // RelativeLayout, or the cast throws ClassCastException.
            return new FragmentHomeworkListBinding((RelativeLayout) rootView, ivNoData, layoutNoData, tvNoData);
        }
        // For example, if tv_no_data is absent but the other two views exist, id holds
        // R.id.tv_no_data when the block exits, and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
