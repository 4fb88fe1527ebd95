/*
 * Connects the view fields and the single onViewClicked handler of ClassDubbingDetailActivity to
 * the views of a layout, and later detaches them. The constructor finds each view by id under the
 * source view and casts it to the field's type. For each clickable view it also keeps the view in
 * a private field and attaches a debouncing listener that forwards the click to
 * target.onViewClicked. unbind may run only once after binding: it nulls the activity's fields,
 * removes the listener from every stored view and drops those views, so neither side keeps holding
 * the other.
 */
package com.evbedor.baby.ui.class_.dubbing;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.media.video.PortDubbingExamCtrlLayer;

public class ClassDubbingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null and uses that null to detect bindings that were
     * already cleared.
     */
    private ClassDubbingDetailActivity target;

    /**
     * Each of the nine private view fields keeps one clicked view so unbind can remove its
     * listener; they match the nine setOnClickListener calls in the constructor one to one.
     */
    private View view7f0a0a40;

    private View view7f0a036b;

    private View view7f0a0952;

    private View view7f0a0a44;

    private View view7f0a02df;

    private View view7f0a0a45;

    private View view7f0a062c;

    private View view7f0a043e;

    private View view7f0a0632;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set, or the required lookups below fail.
     */
    public ClassDubbingDetailActivity_ViewBinding(ClassDubbingDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if the id is missing under source or the view has another
     * type; the quoted text names the field or method for that error message.
     */
    public ClassDubbingDetailActivity_ViewBinding(final ClassDubbingDetailActivity target, View source) {
        this.target = target;

        target.mKCtrlLayerPort = Utils.findRequiredViewAsType(source, R.id.k_ctrl_layer_port, "field 'mKCtrlLayerPort'", PortDubbingExamCtrlLayer.class);
        target.mKCtrlGroup = Utils.findRequiredViewAsType(source, R.id.k_ctrl_group, "field 'mKCtrlGroup'", ControlGroupView.class);
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", BookViewPager.class);
        // view is reused for each clickable id: it is found once, cast into the activity field
        // where there is one, kept in its private field, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.record_btn, "field 'mRecordBtn' and method 'onViewClicked'");
        target.mRecordBtn = Utils.castView(view, R.id.record_btn, "field 'mRecordBtn'", AppCompatImageView.class);
        view7f0a0a40 = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap calls onViewClicked once. Every listener passes the view so the activity can
        // branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecordProgress = Utils.findRequiredViewAsType(source, R.id.record_progress, "field 'mRecordProgress'", RoundProgressBar.class);
        view = Utils.findRequiredView(source, R.id.finish_progress, "field 'mFinishProgress' and method 'onViewClicked'");
        target.mFinishProgress = Utils.castView(view, R.id.finish_progress, "field 'mFinishProgress'", AppCompatTextView.class);
        view7f0a036b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.preview, "field 'mPreview' and method 'onViewClicked'");
        // mPreview is declared as a plain View, so it is assigned without a cast.
        target.mPreview = view;
        view7f0a0952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_play, "field 'mRecordPlay' and method 'onViewClicked'");
        target.mRecordPlay = Utils.castView(view, R.id.record_play, "field 'mRecordPlay'", ImageView.class);
        view7f0a0a44 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.error_detail, "field 'mErrorDetail' and method 'onViewClicked'");
        target.mErrorDetail = Utils.castView(view, R.id.error_detail, "field 'mErrorDetail'", TextView.class);
        view7f0a02df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_play_animation, "field 'mRecordPlayAnimation' and method 'onViewClicked'");
        target.mRecordPlayAnimation = Utils.castView(view, R.id.record_play_animation, "field 'mRecordPlayAnimation'", AnimationImageView.class);
        view7f0a0a45 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCtrlLayout = Utils.findRequiredViewAsType(source, R.id.ctrl_layout, "field 'mCtrlLayout'", RelativeLayout.class);
        target.mRecordDesc = Utils.findRequiredViewAsType(source, R.id.record_desc, "field 'mRecordDesc'", TextView.class);
        // k_play, i_layer_port_t7_back and k_restart have no activity field; they are bound only
        // for clicks, so unbind clears just their private view fields.
        view = Utils.findRequiredView(source, R.id.k_play, "method 'onViewClicked'");
        view7f0a062c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.i_layer_port_t7_back, "method 'onViewClicked'");
        view7f0a043e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.k_restart, "method 'onViewClicked'");
        view7f0a0632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClassDubbingDetailActivity target = this.target;
        // A second unbind fails here instead of dereferencing views that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be collected even if the activity object
        // lives on after this binding.
        target.mKCtrlLayerPort = null;
        target.mKCtrlGroup = null;
        target.mPlayerView = null;
        target.mViewPager = null;
        target.mRecordBtn = null;
        target.mRecordProgress = null;
        target.mFinishProgress = null;
        target.mPreview = null;
        target.mRecordPlay = null;
        target.mErrorDetail = null;
        target.mRecordPlayAnimation = null;
        target.mCtrlLayout = null;
        target.mRecordDesc = null;

        // Removing each listener breaks the path from the view back to the activity, which every
        // anonymous listener holds through the final target parameter.
        view7f0a0a40.setOnClickListener(null);
        view7f0a0a40 = null;
        view7f0a036b.setOnClickListener(null);
        view7f0a036b = null;
        view7f0a0952.setOnClickListener(null);
        view7f0a0952 = null;
        view7f0a0a44.setOnClickListener(null);
        view7f0a0a44 = null;
        view7f0a02df.setOnClickListener(null);
        view7f0a02df = null;
        view7f0a0a45.setOnClickListener(null);
        view7f0a0a45 = null;
        view7f0a062c.setOnClickListener(null);
        view7f0a062c = null;
        view7f0a043e.setOnClickListener(null);
        view7f0a043e = null;
        view7f0a0632.setOnClickListener(null);
        view7f0a0632 = null;
    }
}
