/*
 * Wraps the jv_plugin_land_right_view layout, whose FrameLayout root holds a LinearLayout
 * container and a JDropletLoadView. inflate creates the tree, attaches it only on request, and
 * always passes it to bind, which resolves both children or throws. The binding only keeps
 * references and does no work on the views itself.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.media.video.jplayer.widget.JDropletLoadView;

/**
 * 横屏右侧layout
 *
 */
public final class JvPluginLandRightViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as LinearLayout, so the view with id fragment_container must be one. A view of a
     * different class fails with ClassCastException when the generic lookup's result is assigned.
     */
    @NonNull
    public final LinearLayout fragmentContainer;

    @NonNull
    public final JDropletLoadView loadingView;

    private JvPluginLandRightViewBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout fragmentContainer, @NonNull JDropletLoadView loadingView) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JvPluginLandRightViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JvPluginLandRightViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true. The view takes its layout
        // params from parent and is then added by the explicit addView below.
        View root = inflater.inflate(R.layout.jv_plugin_land_right_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JvPluginLandRightViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The container is looked up before the loading view, so when both are missing the
            // exception names only fragment_container.
            id = R.id.fragment_container;
            LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.loading_view;
            JDropletLoadView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            return new JvPluginLandRightViewBinding((FrameLayout) rootView, fragmentContainer,
                    loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
