/*
 * Binds the jv_plugin_port_bottom_view layout: a SeekBar, a time TextView, three image views, and
 * the LinearLayout root. inflate produces the tree and attaches it to a parent only when asked.
 * bind then resolves each child in turn and either returns the filled binding or throws, naming
 * the first absent id. The fields are public and final, so callers read them directly after
 * binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * 竖屏控制栏
 *
 */
public final class JvPluginPortBottomViewBinding implements ViewBinding {
    /**
     * The same LinearLayout instance is also stored in jvPluginPortBottomView.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Whatever view carries jv_controller_progress is assigned to this SeekBar type. A view of
     * another class there fails with ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final SeekBar jvControllerProgress;

    @NonNull
    public final TextView jvControllerTimeTv;

    @NonNull
    public final ImageView jvExpand;

    @NonNull
    public final ImageView jvNextIv;

    @NonNull
    public final ImageView jvPauseIv;

    @NonNull
    public final LinearLayout jvPluginPortBottomView;

    private JvPluginPortBottomViewBinding(@NonNull LinearLayout rootView,
            @NonNull SeekBar jvControllerProgress, @NonNull TextView jvControllerTimeTv,
            @NonNull ImageView jvExpand, @NonNull ImageView jvNextIv, @NonNull ImageView jvPauseIv,
            @NonNull LinearLayout jvPluginPortBottomView) {
        this.rootView = rootView;
        this.jvControllerProgress = jvControllerProgress;
        this.jvControllerTimeTv = jvControllerTimeTv;
        this.jvExpand = jvExpand;
        this.jvNextIv = jvNextIv;
        this.jvPauseIv = jvPauseIv;
        this.jvPluginPortBottomView = jvPluginPortBottomView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JvPluginPortBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JvPluginPortBottomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root pick up layout params from that
        // parent. The explicit addView then attaches it when attachToParent is true.
        View root = inflater.inflate(R.layout.jv_plugin_port_bottom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JvPluginPortBottomViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Checks run progress bar, time text, expand, next, pause. For example, with jv_next_iv
        // missing, the first three succeed and the thrown message names jv_next_iv.
        missingId: {
            id = R.id.jv_controller_progress;
            SeekBar jvControllerProgress = ViewBindings.findChildViewById(rootView, id);
            if (jvControllerProgress == null) {
                break missingId;
            }

            id = R.id.jv_controller_time_tv;
            TextView jvControllerTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (jvControllerTimeTv == null) {
                break missingId;
            }

            id = R.id.jv_expand;
            ImageView jvExpand = ViewBindings.findChildViewById(rootView, id);
            if (jvExpand == null) {
                break missingId;
            }

            id = R.id.jv_next_iv;
            ImageView jvNextIv = ViewBindings.findChildViewById(rootView, id);
            if (jvNextIv == null) {
                break missingId;
            }

            id = R.id.jv_pause_iv;
            ImageView jvPauseIv = ViewBindings.findChildViewById(rootView, id);
            if (jvPauseIv == null) {
                break missingId;
            }

            // This field is taken from the root by a cast instead of a lookup, after all child
            // checks. A root that is not a LinearLayout therefore still reports a missing child
            // first, if one is absent.
            LinearLayout jvPluginPortBottomView = (LinearLayout) rootView;

            return new JvPluginPortBottomViewBinding((LinearLayout) rootView, jvControllerProgress,
                    jvControllerTimeTv, jvExpand, jvNextIv, jvPauseIv, jvPluginPortBottomView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
