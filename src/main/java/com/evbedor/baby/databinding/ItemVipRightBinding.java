/*
 * Binds the item_vip_right layout, whose root is a LinearLayout, to typed references for an image,
 * a RecyclerView and three text views. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated view to bind directly.
 * bind looks up each child by id in a fixed order. It builds the binding only when all five are
 * present, and otherwise throws naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemVipRightBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView rcvBook;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    private ItemVipRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
                                @NonNull RecyclerView rcvBook, @NonNull TextView tvDesc, @NonNull TextView tvSubtitle,
                                @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.rcvBook = rcvBook;
        this.tvDesc = tvDesc;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipRightBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipRightBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the call returns the layout root itself rather than
        // the parent; the parent, when given, still supplies layout params for the root.
        View root = inflater.inflate(R.layout.item_vip_right, parent, false);
        // When attachToParent is true the parent must be non-null, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipRightBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.rcv_book;
            RecyclerView rcvBook = ViewBindings.findChildViewById(rootView, id);
            if (rcvBook == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All five lookups succeeded; the cast requires the layout root to be a LinearLayout,
            // otherwise a ClassCastException is thrown.
            return new ItemVipRightBinding((LinearLayout) rootView, imageView, rcvBook, tvDesc,
                    tvSubtitle, tvTitle);
        }
        // Reached only through a break, so id holds the first lookup that failed: if rcv_book is
        // absent, image_view was found, id equals R.id.rcv_book and that resource name goes in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
