/*
 * Wires the views of the oral training screen into fields of an OralTrainingActivity and sends
 * clicks on seven of those views to its single onViewClicked handler. The constructor finds each
 * view by id, casts it where a field needs a specific type, and attaches a debouncing click
 * listener where a handler is bound. It keeps its own reference to each clickable view so that
 * unbind can later detach the listeners. unbind clears every field, detaches every listener and
 * may be called only once per binding.
 */
package com.evbedor.baby.ui.oral;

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
   * The bound activity; it is set to null by unbind, and that null is what makes a second unbind
   * fail.
   */
  private OralTrainingActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; views bound purely
   * as fields are not retained here.
   */
  private View controllerView;
  private View showTranslateView;
  private View translucentLayoutView;
  private View tbStopView;
  private View replayView;
  private View exitView;
  private View oralContinueView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups below fail.
   */
  public OralTrainingActivity_ViewBinding(OralTrainingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is absent from source. The description string only
   * names the field or method for that error message.
   */
  public OralTrainingActivity_ViewBinding(final OralTrainingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.controller, "field 'mController' and method 'onViewClicked'");
    target.mController = Utils.castView(view, R.id.controller, "field 'mController'", AppCompatImageView.class);
    controllerView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so onViewClicked must
        // tell the buttons apart by view id.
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
    // Bound as a plain View with no cast, so any view type in the layout is accepted.
    target.zhezhao = Utils.findRequiredView(source, R.id.zhezhao, "field 'zhezhao'");
    // tb_stop, replay, exit and oral_continue have no field on the activity; they are looked up
    // only to attach the click handler.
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
    OralTrainingActivity target = this.target;
    // Clearing target before the rest makes any second call fail here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen view fields are nulled so the activity holds no views from this layout after
    // unbinding.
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

    // Detaching the listeners drops the anonymous listeners, which each capture the activity.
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
