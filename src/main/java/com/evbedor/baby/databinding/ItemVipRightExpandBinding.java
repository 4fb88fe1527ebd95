/*
 * Binds the item_vip_right_expand layout, a LinearLayout root holding an image and a text view, to
 * typed fields. Both inflate overloads inflate without attaching, optionally add the view to the
 * parent, and then delegate to bind. bind resolves image_view before tvExpand and throws on the
 * first one it cannot find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemVipRightExpandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvExpand;

    private ItemVipRightExpandBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
                                      @NonNull TextView tvExpand) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tvExpand = tvExpand;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipRightExpandBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipRightExpandBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root, which bind needs; attachment is
        // done separately below and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_vip_right_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipRightExpandBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tvExpand;
            TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvExpand == null) {
                break missingId;
            }

            // Reached only if both children exist; the root must be a LinearLayout for the cast to
            // succeed.
            return new ItemVipRightExpandBinding((LinearLayout) rootView, imageView, tvExpand);
        }
        // If image_view is missing, tvExpand is never looked up and the message names image_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
