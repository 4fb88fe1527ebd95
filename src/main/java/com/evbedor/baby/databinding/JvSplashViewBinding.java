/*
 * Wraps the jv_splash_view layout, a FrameLayout holding three image views. inflate always routes
 * through bind, which finds curtain_iv, icon_iv and splash_iv in that order. It either returns a
 * binding with all three or throws.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Splash页面
 *
 */
public final class JvSplashViewBinding implements ViewBinding {
    /**
     * Typed FrameLayout because bind casts the root to that class when it builds the binding.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView curtainIv;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final ImageView splashIv;

    private JvSplashViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView curtainIv,
            @NonNull ImageView iconIv, @NonNull ImageView splashIv) {
        this.rootView = rootView;
        this.curtainIv = curtainIv;
        this.iconIv = iconIv;
        this.splashIv = splashIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JvSplashViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JvSplashViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params. The root is attached by the addView below
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.jv_splash_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JvSplashViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before each lookup so that, on a break, the code after the block knows
        // which view was missing. With curtain_iv present and icon_iv absent, the message names
        // icon_iv and splash_iv is never checked.
        missingId: {
            id = R.id.curtain_iv;
            ImageView curtainIv = ViewBindings.findChildViewById(rootView, id);
            if (curtainIv == null) {
                break missingId;
            }

            id = R.id.icon_iv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.splash_iv;
            ImageView splashIv = ViewBindings.findChildViewById(rootView, id);
            if (splashIv == null) {
                break missingId;
            }

            // The cast comes after all three lookups, so a root of the wrong class only shows up
            // as a ClassCastException when every child exists.
            return new JvSplashViewBinding((FrameLayout) rootView, curtainIv, iconIv, splashIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
