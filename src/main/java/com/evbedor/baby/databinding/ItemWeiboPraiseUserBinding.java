/*
 * Binds the item_weibo_praise_user layout, a FrameLayout root holding a count TextView and a
 * RoundedImageView. Construction goes through inflate, which inflates detached, attaches when
 * asked, and calls bind. bind looks up num_praise_count and then user_icon and builds the binding
 * only when both are present.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWeiboPraiseUserBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView numPraiseCount;

    @NonNull
    public final RoundedImageView userIcon;

    private ItemWeiboPraiseUserBinding(@NonNull FrameLayout rootView,
                                       @NonNull TextView numPraiseCount, @NonNull RoundedImageView userIcon) {
        this.rootView = rootView;
        this.numPraiseCount = numPraiseCount;
        this.userIcon = userIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeiboPraiseUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeiboPraiseUserBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the returned view as the FrameLayout root; parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_weibo_praise_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeiboPraiseUserBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.num_praise_count;
            TextView numPraiseCount = ViewBindings.findChildViewById(rootView, id);
            if (numPraiseCount == null) {
                break missingId;
            }

            id = R.id.user_icon;
            // The lookup's generic result is cast to RoundedImageView, so a view of another type
            // under user_icon throws ClassCastException.
            RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, which the layout's root must be.
            return new ItemWeiboPraiseUserBinding((FrameLayout) rootView, numPraiseCount, userIcon);
        }
        // If num_praise_count is missing, user_icon is never looked up and the message names
        // num_praise_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
