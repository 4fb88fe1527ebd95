/*
 * Wraps the jv_plugin_land_locker_view layout. inflate builds the view tree and always hands it to
 * bind, which looks up the two image views and returns a binding that holds them along with the
 * RelativeLayout root. bind can also be given a root that is already inflated.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * 横屏锁屏图标
 *
 */
public final class JvPluginLandLockerViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView unlockLeft;

    @NonNull
    public final ImageView unlockRight;

    private JvPluginLandLockerViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView unlockLeft, @NonNull ImageView unlockRight) {
        this.rootView = rootView;
        this.unlockLeft = unlockLeft;
        this.unlockRight = unlockRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JvPluginLandLockerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JvPluginLandLockerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root the parent's layout params without
        // adding it. A true attachToParent with a null parent fails at addView below.
        View root = inflater.inflate(R.layout.jv_plugin_land_locker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JvPluginLandLockerViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so a break leaves it on the missing view, and the code
        // after the block names that view in the exception. unlock_left is checked first, so if
        // both views are missing only it is named.
        missingId: {
            id = R.id.unlock_left;
            ImageView unlockLeft = ViewBindings.findChildViewById(rootView, id);
            if (unlockLeft == null) {
                break missingId;
            }

            id = R.id.unlock_right;
            ImageView unlockRight = ViewBindings.findChildViewById(rootView, id);
            if (unlockRight == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with a ClassCastException instead of
            // the missing-view exception.
            return new JvPluginLandLockerViewBinding((RelativeLayout) rootView, unlockLeft,
                    unlockRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
