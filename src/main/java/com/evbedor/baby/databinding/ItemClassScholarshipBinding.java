/*
 * Binds the item_class_scholarship layout: a RelativeLayout root with a RoundedImageView and the
 * TextViews tv_index, tv_name and tv_scholarship. bind looks the four children up in that order
 * and returns a binding only if each is present, otherwise it throws a NullPointerException naming
 * the first missing id.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemClassScholarshipBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Typed as RoundedImageView here, whereas ItemClassDynamicBinding reads the same id iv_avatar
     * as a plain ImageView; each layout's view must match its own binding's type.
     */
    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvScholarship;

    private ItemClassScholarshipBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView ivAvatar, @NonNull TextView tvIndex, @NonNull TextView tvName,
            @NonNull TextView tvScholarship) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvIndex = tvIndex;
        this.tvName = tvName;
        this.tvScholarship = tvScholarship;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassScholarshipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClassScholarshipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root for bind; attaching happens separately and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_class_scholarship, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClassScholarshipBinding bind(@NonNull View rootView) {
        int id;
        // The avatar is checked first. Example: a layout that lacks tv_name but has the other
        // three children breaks at the third lookup, leaving id as R.id.tv_name for the message.
        missingId: {
            id = R.id.iv_avatar;
            // A view with id iv_avatar that is not a RoundedImageView throws ClassCastException at
            // this assignment instead of yielding null.
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_scholarship;
            TextView tvScholarship = ViewBindings.findChildViewById(rootView, id);
            if (tvScholarship == null) {
                break missingId;
            }

            // Reached only when all four children exist; the root must be a RelativeLayout.
            return new ItemClassScholarshipBinding((RelativeLayout) rootView, ivAvatar, tvIndex,
                    tvName, tvScholarship);
        }
        // The numeric id that stopped the lookups becomes a resource name in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
