/*
 * Maps the jv_plugin_land_top_view layout to one field per control: five image views, a
 * JVPSwitcher, a JFocusedTextView, and the LinearLayout root itself. inflate builds the tree,
 * attaches it to a parent only on request, and calls bind. bind finds the seven children in
 * alphabetical field order and throws on the first one missing. The root is exposed twice, through
 * getRoot and as jvPluginLandTopView.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.media.video.jplayer.widget.JFocusedTextView;
import com.media.video.jplayer.widget.JVPSwitcher;

/**
 * 横屏顶部图标
 *
 */
public final class JvPluginLandTopViewBinding implements ViewBinding {
    /**
     * Same object as jvPluginLandTopView; both are set from the one view passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView jvAspectRatioIv;

    @NonNull
    public final ImageView jvBackIv;

    @NonNull
    public final ImageView jvCollectIv;

    @NonNull
    public final JVPSwitcher jvLandTopSwitcher;

    /**
     * Holds the root rather than a child, so it never comes from a lookup and can never be the
     * view named in a missing-view exception.
     */
    @NonNull
    public final LinearLayout jvPluginLandTopView;

    @NonNull
    public final ImageView jvSeriesIv;

    @NonNull
    public final ImageView jvShareIv;

    @NonNull
    public final JFocusedTextView jvTitleTv;

    private JvPluginLandTopViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView jvAspectRatioIv, @NonNull ImageView jvBackIv,
            @NonNull ImageView jvCollectIv, @NonNull JVPSwitcher jvLandTopSwitcher,
            @NonNull LinearLayout jvPluginLandTopView, @NonNull ImageView jvSeriesIv,
            @NonNull ImageView jvShareIv, @NonNull JFocusedTextView jvTitleTv) {
        this.rootView = rootView;
        this.jvAspectRatioIv = jvAspectRatioIv;
        this.jvBackIv = jvBackIv;
        this.jvCollectIv = jvCollectIv;
        this.jvLandTopSwitcher = jvLandTopSwitcher;
        this.jvPluginLandTopView = jvPluginLandTopView;
        this.jvSeriesIv = jvSeriesIv;
        this.jvShareIv = jvShareIv;
        this.jvTitleTv = jvTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JvPluginLandTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JvPluginLandTopViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent is allowed only with attachToParent false, as the one-argument inflate
        // passes. Otherwise addView below throws.
        View root = inflater.inflate(R.layout.jv_plugin_land_top_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JvPluginLandTopViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup writes id first, so breaking out leaves id on the view that failed. For
        // example, if jv_collect_iv is absent, aspect ratio and back are found, the break fires,
        // and the message names jv_collect_iv with its package and type prefix.
        missingId: {
            id = R.id.jv_aspect_ratio_iv;
            ImageView jvAspectRatioIv = ViewBindings.findChildViewById(rootView, id);
            if (jvAspectRatioIv == null) {
                break missingId;
            }

            id = R.id.jv_back_iv;
            ImageView jvBackIv = ViewBindings.findChildViewById(rootView, id);
            if (jvBackIv == null) {
                break missingId;
            }

            id = R.id.jv_collect_iv;
            ImageView jvCollectIv = ViewBindings.findChildViewById(rootView, id);
            if (jvCollectIv == null) {
                break missingId;
            }

            id = R.id.jv_land_top_switcher;
            JVPSwitcher jvLandTopSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (jvLandTopSwitcher == null) {
                break missingId;
            }

            // The root itself fills this field, so it is cast rather than searched for. A root
            // that is not a LinearLayout throws ClassCastException here, before jv_series_iv and
            // the later views are checked.
            LinearLayout jvPluginLandTopView = (LinearLayout) rootView;

            id = R.id.jv_series_iv;
            ImageView jvSeriesIv = ViewBindings.findChildViewById(rootView, id);
            if (jvSeriesIv == null) {
                break missingId;
            }

            id = R.id.jv_share_iv;
            ImageView jvShareIv = ViewBindings.findChildViewById(rootView, id);
            if (jvShareIv == null) {
                break missingId;
            }

            id = R.id.jv_title_tv;
            JFocusedTextView jvTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (jvTitleTv == null) {
                break missingId;
            }

            return new JvPluginLandTopViewBinding((LinearLayout) rootView, jvAspectRatioIv,
                    jvBackIv, jvCollectIv, jvLandTopSwitcher, jvPluginLandTopView, jvSeriesIv,
                    jvShareIv, jvTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
