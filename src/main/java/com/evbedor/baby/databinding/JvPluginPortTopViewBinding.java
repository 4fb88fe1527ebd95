/*
 * Binds the jv_plugin_port_top_view layout's aspect ratio, back and right image views, its
 * JFocusedTextView, and its LinearLayout root. inflate creates the tree, optionally adds it to a
 * parent, and always goes through bind. bind returns a binding only when all four children exist.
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

/**
 * 竖屏顶部图标
 *
 */
public final class JvPluginPortTopViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView jvAspectRatioIv;

    @NonNull
    public final ImageView jvBackIv;

    /**
     * Refers to the root, the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout jvPluginPortTopView;

    @NonNull
    public final ImageView jvPortTopRightIv;

    @NonNull
    public final JFocusedTextView jvTitleTv;

    private JvPluginPortTopViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView jvAspectRatioIv, @NonNull ImageView jvBackIv,
            @NonNull LinearLayout jvPluginPortTopView, @NonNull ImageView jvPortTopRightIv,
            @NonNull JFocusedTextView jvTitleTv) {
        this.rootView = rootView;
        this.jvAspectRatioIv = jvAspectRatioIv;
        this.jvBackIv = jvBackIv;
        this.jvPluginPortTopView = jvPluginPortTopView;
        this.jvPortTopRightIv = jvPortTopRightIv;
        this.jvTitleTv = jvTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JvPluginPortTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JvPluginPortTopViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot and then calling addView keeps the layout params from
        // parent while the attach decision is made here. A null parent with attachToParent true
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.jv_plugin_port_top_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JvPluginPortTopViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups go aspect ratio, back, right icon, title, with the root cast between the second
        // and third. Whichever child is first found absent is the one named in the exception.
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

            // A root that is not a LinearLayout throws ClassCastException here, but only when
            // jv_aspect_ratio_iv and jv_back_iv were both found. If either is missing, the
            // missing-view exception comes first.
            LinearLayout jvPluginPortTopView = (LinearLayout) rootView;

            id = R.id.jv_port_top_right_iv;
            ImageView jvPortTopRightIv = ViewBindings.findChildViewById(rootView, id);
            if (jvPortTopRightIv == null) {
                break missingId;
            }

            id = R.id.jv_title_tv;
            JFocusedTextView jvTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (jvTitleTv == null) {
                break missingId;
            }

            return new JvPluginPortTopViewBinding((LinearLayout) rootView, jvAspectRatioIv,
                    jvBackIv, jvPluginPortTopView, jvPortTopRightIv, jvTitleTv);
        }
        // getResourceName gives a name of the form package:type/entry, so a missing title is
        // reported with id/jv_title_tv at the end of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
