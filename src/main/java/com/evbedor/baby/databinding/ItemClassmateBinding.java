/*
 * Binds the item_classmate layout, a RelativeLayout root with the TextViews user_name and user_num
 * and the RoundedImageView user_pic. inflate hands the root to bind, which looks up the three
 * children in that order and builds the binding or throws a NullPointerException naming the first
 * absent id.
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

public final class ItemClassmateBinding implements ViewBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userNum;

    /**
     * Must be a RoundedImageView in the layout, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final RoundedImageView userPic;

    private ItemClassmateBinding(@NonNull RelativeLayout rootView, @NonNull TextView userName,
            @NonNull TextView userNum, @NonNull RoundedImageView userPic) {
        this.rootView = rootView;
        this.userName = userName;
        this.userNum = userNum;
        this.userPic = userPic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassmateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClassmateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached so bind gets the layout root rather than parent; a
        // non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.item_classmate, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClassmateBinding bind(@NonNull View rootView) {
        int id;
        // Example: if user_name is present but user_num is missing, the second break fires with id
        // equal to R.id.user_num, and user_pic is never looked up.
        missingId: {
            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_num;
            TextView userNum = ViewBindings.findChildViewById(rootView, id);
            if (userNum == null) {
                break missingId;
            }

            id = R.id.user_pic;
            RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
            if (userPic == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemClassmateBinding((RelativeLayout) rootView, userName, userNum, userPic);
        }
        // getResourceName makes the failing id readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
