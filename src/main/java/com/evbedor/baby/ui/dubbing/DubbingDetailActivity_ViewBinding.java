/*
 * Binds the views of DubbingDetailActivity's layout to its fields and routes clicks on nine views
 * to one handler, onViewClicked(View); unbind undoes both. The constructor looks up each id under
 * a root view, casts it to the field's type and assigns it. Views with a click handler are also
 * kept in this object's own fields so unbind can later remove their listeners. Binding needs the
 * layout to be set already, and unbind may be called only once per instance.
 */
package com.evbedor.baby.ui.dubbing;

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

public class DubbingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private DubbingDetailActivity target;

  /**
   * Clicked views are kept here only so unbind can detach their listeners; the last three have no
   * matching field on the activity.
   */
  private View recordBtnView;
  private View finishProgressView;
  private View previewView;
  private View recordPlayView;
  private View errorDetailView;
  private View recordPlayAnimationView;
  private View kPlayView;
  private View iLayerPortT7BackView;
  private View kRestartView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public DubbingDetailActivity_ViewBinding(DubbingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DubbingDetailActivity_ViewBinding(final DubbingDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted description if the id is missing or the view has
    // another type. A layout change therefore fails at bind time rather than leaving a null field
    // to fail later.
    target.mKCtrlLayerPort = Utils.findRequiredViewAsType(source, R.id.k_ctrl_layer_port, "field 'mKCtrlLayerPort'", PortDubbingExamCtrlLayer.class);
    target.mKCtrlGroup = Utils.findRequiredViewAsType(source, R.id.k_ctrl_group, "field 'mKCtrlGroup'", ControlGroupView.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", BookViewPager.class);
    // Reused for each clickable view: the view is found once, cast into the activity field, stored
    // here for unbinding, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.record_btn, "field 'mRecordBtn' and method 'onViewClicked'");
    target.mRecordBtn = Utils.castView(view, R.id.record_btn, "field 'mRecordBtn'", AppCompatImageView.class);
    recordBtnView = view;
    // Every listener passes the clicked view to the same handler, which has to tell the sources
    // apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecordProgress = Utils.findRequiredViewAsType(source, R.id.record_progress, "field 'mRecordProgress'", RoundProgressBar.class);
    view = Utils.findRequiredView(source, R.id.finish_progress, "field 'mFinishProgress' and method 'onViewClicked'");
    target.mFinishProgress = Utils.castView(view, R.id.finish_progress, "field 'mFinishProgress'", AppCompatTextView.class);
    finishProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview, "field 'mPreview' and method 'onViewClicked'");
    // Assigned as a plain View, so no cast is made.
    target.mPreview = view;
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_play, "field 'mRecordPlay' and method 'onViewClicked'");
    target.mRecordPlay = Utils.castView(view, R.id.record_play, "field 'mRecordPlay'", ImageView.class);
    recordPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_detail, "field 'mErrorDetail' and method 'onViewClicked'");
    target.mErrorDetail = Utils.castView(view, R.id.error_detail, "field 'mErrorDetail'", TextView.class);
    errorDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_play_animation, "field 'mRecordPlayAnimation' and method 'onViewClicked'");
    target.mRecordPlayAnimation = Utils.castView(view, R.id.record_play_animation, "field 'mRecordPlayAnimation'", AnimationImageView.class);
    recordPlayAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCtrlLayout = Utils.findRequiredViewAsType(source, R.id.ctrl_layout, "field 'mCtrlLayout'", RelativeLayout.class);
    target.mRecordDesc = Utils.findRequiredViewAsType(source, R.id.record_desc, "field 'mRecordDesc'", TextView.class);
    // Click-only binding: the view gets a listener but is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.k_play, "method 'onViewClicked'");
    kPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_layer_port_t7_back, "method 'onViewClicked'");
    iLayerPortT7BackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.k_restart, "method 'onViewClicked'");
    kRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DubbingDetailActivity target = this.target;
    // Clearing target first makes any later call fail here instead of running the clearing steps
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to every bound view.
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

    // Detaches each listener so the views no longer hold the anonymous listeners, which reference
    // the activity.
    recordBtnView.setOnClickListener(null);
    recordBtnView = null;
    finishProgressView.setOnClickListener(null);
    finishProgressView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    recordPlayView.setOnClickListener(null);
    recordPlayView = null;
    errorDetailView.setOnClickListener(null);
    errorDetailView = null;
    recordPlayAnimationView.setOnClickListener(null);
    recordPlayAnimationView = null;
    kPlayView.setOnClickListener(null);
    kPlayView = null;
    iLayerPortT7BackView.setOnClickListener(null);
    iLayerPortT7BackView = null;
    kRestartView.setOnClickListener(null);
    kRestartView = null;
  }
}
