/*
 * Connects a ClassDubbingVideoResultActivity's fields to the views in its layout, and sends clicks
 * from four views to the activity's single onViewClicked handler. The constructor looks up each
 * required view by id and casts it to the field's type. It keeps references to the clickable views
 * so that unbind can later detach their listeners. Call unbind only once: after the first call,
 * target is null, and a second call throws.
 */
package com.evbedor.baby.ui.class_.dubbing;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.R;
import com.evbedor.media.video.PortDubbingExamCtrlLayer;

public class ClassDubbingVideoResultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and the null check at the start of unbind relies on that.
     */
    private ClassDubbingVideoResultActivity target;

    /**
     * One field for each view that gets a click listener, kept only so unbind can remove that
     * listener.
     */
    private View view7f0a0a76;
    private View view7f0a0a63;
    private View view7f0a0c0d;
    private View view7f0a043e;

    public ClassDubbingVideoResultActivity_ViewBinding(ClassDubbingVideoResultActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or the required lookups will fail.
        this(target, target.getWindow().getDecorView());
    }

    public ClassDubbingVideoResultActivity_ViewBinding(final ClassDubbingVideoResultActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type. The quoted text
        // names the field in that error message.
        target.mKCtrlLayerPort = Utils.findRequiredViewAsType(source, R.id.k_ctrl_layer_port, "field 'mKCtrlLayerPort'", PortDubbingExamCtrlLayer.class);
        target.mKCtrlGroup = Utils.findRequiredViewAsType(source, R.id.k_ctrl_group, "field 'mKCtrlGroup'", ControlGroupView.class);
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
        target.mProgressIntegrity = Utils.findRequiredViewAsType(source, R.id.progress_integrity, "field 'mProgressIntegrity'", ProgressBar.class);
        target.mPointIntegrity = Utils.findRequiredViewAsType(source, R.id.point_integrity, "field 'mPointIntegrity'", TextView.class);
        target.mProgressFluency = Utils.findRequiredViewAsType(source, R.id.progress_fluency, "field 'mProgressFluency'", ProgressBar.class);
        target.mPointFluency = Utils.findRequiredViewAsType(source, R.id.point_fluency, "field 'mPointFluency'", TextView.class);
        target.mProgressAccuracy = Utils.findRequiredViewAsType(source, R.id.progress_accuracy, "field 'mProgressAccuracy'", ProgressBar.class);
        target.mPointAccuracy = Utils.findRequiredViewAsType(source, R.id.point_accuracy, "field 'mPointAccuracy'", TextView.class);
        target.mPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'mPoint'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mShareGroup = Utils.findRequiredViewAsType(source, R.id.share_group, "field 'mShareGroup'", RadioGroup.class);
        View view;
        // This view is both a field and a click target, so it is found once, then cast for the
        // field, stored for unbind, and given a listener.
        view = Utils.findRequiredView(source, R.id.replay_record, "field 'replayRecord' and method 'onViewClicked'");
        target.replayRecord = Utils.castView(view, R.id.replay_record, "field 'replayRecord'", TextView.class);
        view7f0a0a76 = view;
        // Butterknife's debouncing listener drops clicks that arrive in quick succession, so one
        // tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method, and the activity tells them apart by
                // the id of p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_record, "field 'releaseRecord' and method 'onViewClicked'");
        target.releaseRecord = Utils.castView(view, R.id.release_record, "field 'releaseRecord'", TextView.class);
        view7f0a0a63 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_btn, "field 'startBtn' and method 'onViewClicked'");
        target.startBtn = Utils.castView(view, R.id.start_btn, "field 'startBtn'", TextView.class);
        view7f0a0c0d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view is only a click target, so no activity field is assigned for it.
        view = Utils.findRequiredView(source, R.id.i_layer_port_t7_back, "method 'onViewClicked'");
        view7f0a043e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClassDubbingVideoResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so any later call fails the guard above instead of
        // running twice.
        this.target = null;

        // Drops the activity's view references so it does not keep the layout alive after unbind.
        target.mKCtrlLayerPort = null;
        target.mKCtrlGroup = null;
        target.mPlayerView = null;
        target.mProgressIntegrity = null;
        target.mPointIntegrity = null;
        target.mProgressFluency = null;
        target.mPointFluency = null;
        target.mProgressAccuracy = null;
        target.mPointAccuracy = null;
        target.mPoint = null;
        target.mTitle = null;
        target.mShareGroup = null;
        target.replayRecord = null;
        target.releaseRecord = null;
        target.startBtn = null;

        // Each anonymous listener holds the activity as target, so removing it breaks the link
        // from the view back to the activity.
        view7f0a0a76.setOnClickListener(null);
        view7f0a0a76 = null;
        view7f0a0a63.setOnClickListener(null);
        view7f0a0a63 = null;
        view7f0a0c0d.setOnClickListener(null);
        view7f0a0c0d = null;
        view7f0a043e.setOnClickListener(null);
        view7f0a043e = null;
    }
}
