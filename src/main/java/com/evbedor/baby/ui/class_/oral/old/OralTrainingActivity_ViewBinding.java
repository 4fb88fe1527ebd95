/*
 * Binds the views of the oral training screen to fields of OralTrainingActivity and sends clicks
 * on seven views to its single onViewClicked handler, using ButterKnife's Utils lookups. The
 * constructor finds each required view under the given root and casts it where the activity has a
 * field for it. It keeps every clickable view in a private field of its own. unbind later clears
 * the activity's fields and detaches those listeners, so it depends on the constructor having
 * finished, and it can run only once per instance.
 */
package com.evbedor.baby.ui.class_.oral.old;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

public class OralTrainingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected and rejected.
     */
    private OralTrainingActivity target;
    /**
     * Clickable views are held here so unbind can detach their listeners after the activity's
     * fields are cleared; for tb_stop, replay, exit and oral_continue these are the only
     * references, because the activity has no field for them.
     */
    private View controllerView;
    private View showTranslateView;
    private View translucentLayoutView;
    private View tbStopView;
    private View replayView;
    private View exitView;
    private View oralContinueView;

    /**
     * Looks views up under the window's decor view, so the activity's layout must already be set,
     * or every required lookup fails.
     */
    public OralTrainingActivity_ViewBinding(OralTrainingActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    public OralTrainingActivity_ViewBinding(final OralTrainingActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is missing or
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.controller, "field 'mController' and method 'onViewClicked'");
        target.mController = Utils.castView(view, R.id.controller, "field 'mController'", AppCompatImageView.class);
        controllerView = view;
        // The debouncing listener ignores a click that arrives before the previous debounced click
        // has been released, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven clickable views share this handler, so the activity must tell them
                // apart by the id of the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.mProgressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'mProgressBar2'", ProgressBar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.show_translate, "field 'mShowTranslate' and method 'onViewClicked'");
        target.mShowTranslate = Utils.castView(view, R.id.show_translate, "field 'mShowTranslate'", TextView.class);
        showTranslateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
        target.mSineWave = Utils.findRequiredViewAsType(source, R.id.sine_wave, "field 'mSineWave'", SineWave.class);
        target.mVolumeProgress = Utils.findRequiredViewAsType(source, R.id.volume_progress, "field 'mVolumeProgress'", RoundProgressBar.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.translucent_layout, "field 'mTranslucentLayout' and method 'onViewClicked'");
        target.mTranslucentLayout = Utils.castView(view, R.id.translucent_layout, "field 'mTranslucentLayout'", RelativeLayout.class);
        translucentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvModeSwitch = Utils.findRequiredViewAsType(source, R.id.iv_mode_switch, "field 'mIvModeSwitch'", ImageView.class);
        target.mTvModeSwitch = Utils.findRequiredViewAsType(source, R.id.tv_mode_switch, "field 'mTvModeSwitch'", TextView.class);
        target.mModeSwitch = Utils.findRequiredViewAsType(source, R.id.mode_switch, "field 'mModeSwitch'", RelativeLayout.class);
        // zhezhao is bound as a plain View, so no cast or type check is made for it.
        target.zhezhao = Utils.findRequiredView(source, R.id.zhezhao, "field 'zhezhao'");
        // This view and the next three are bound only for their click listener and are not
        // assigned to any activity field.
        view = Utils.findRequiredView(source, R.id.tb_stop, "method 'onViewClicked'");
        tbStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.replay, "method 'onViewClicked'");
        replayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.oral_continue, "method 'onViewClicked'");
        oralContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears the field first, so any later call hits the null
        // check and throws.
        OralTrainingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mController = null;
        target.mProgressBar2 = null;
        target.mTitle = null;
        target.mShowTranslate = null;
        target.listView = null;
        target.mDesc = null;
        target.mSineWave = null;
        target.mVolumeProgress = null;
        target.mBottomLayout = null;
        target.mTranslucentLayout = null;
        target.mIvModeSwitch = null;
        target.mTvModeSwitch = null;
        target.mModeSwitch = null;
        target.zhezhao = null;

        // These view fields are assigned unconditionally in the constructor, so none is null here
        // on the first unbind.
        controllerView.setOnClickListener(null);
        controllerView = null;
        showTranslateView.setOnClickListener(null);
        showTranslateView = null;
        translucentLayoutView.setOnClickListener(null);
        translucentLayoutView = null;
        tbStopView.setOnClickListener(null);
        tbStopView = null;
        replayView.setOnClickListener(null);
        replayView = null;
        exitView.setOnClickListener(null);
        exitView = null;
        oralContinueView.setOnClickListener(null);
        oralContinueView = null;
    }
}
