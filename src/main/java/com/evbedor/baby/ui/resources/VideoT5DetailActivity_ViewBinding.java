/*
 * Looks up the views of a VideoT5DetailActivity layout by resource id, stores them into the
 * activity's fields, and sends clicks on twelve of those views to the activity's single
 * OnClickView handler. The constructor does all the binding at once, and it fails fast if any
 * required view is missing from the layout. The class keeps its own references to the clickable
 * views so that unbind can detach their listeners later. unbind then clears every field it set on
 * the activity and every listener it installed, and it may run only once per instance.
 */
package com.evbedor.baby.ui.resources;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.R;
import com.evbedor.baby.media.video.LandT5ControlLayer;
import com.evbedor.baby.media.video.PortT5ControlLayer;
import com.evbedor.baby.widget.IndicatorSeekBar;

/**
 * Holds the activity until unbind. Its fields are what the constructor fills, and unbind clears
 * the same set.
 */
public class VideoT5DetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private VideoT5DetailActivity target;

  /**
   * The twelve View fields below keep the views that received a click listener, so unbind can
   * remove each listener even for views the activity never stores in a field of its own.
   */
  private View periodsNumView;

  private View portBackView;

  private View portDownloadView;

  private View landBackView;

  private View shutterView;

  private View portShareView;

  private View landSpeedView;

  private View landShareView;

  private View landFastForwardView;

  private View landRewindView;

  private View commentsView;

  private View landDownloadView;

  /**
   * Binds against the window's decor view, so every id below is searched in the whole activity
   * window rather than in a single subtree.
   */
  public VideoT5DetailActivity_ViewBinding(VideoT5DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root for each lookup. The target is final because the anonymous click
   * listeners capture it and call back into it.
   */
  public VideoT5DetailActivity_ViewBinding(final VideoT5DetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent or the view has the wrong type, so a layout change that drops or retypes a view fails
    // here at bind time rather than later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Views that are both stored and clickable are found untyped first. That way the same
    // reference can be cast into the activity field and also kept locally for the listener.
    view = Utils.findRequiredView(source, R.id.tv_periods_num, "field 'mTvPeriodsNum' and method 'OnClickView'");
    // castView checks the type separately, so an id that exists but points at a different widget
    // class still fails with the field named in the message.
    target.mTvPeriodsNum = Utils.castView(view, R.id.tv_periods_num, "field 'mTvPeriodsNum'", TextView.class);
    periodsNumView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one is
    // released, so a quick double tap calls OnClickView only once. Every clickable view here
    // shares the same handler, so OnClickView has to tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.mIvTongbuCeshi = Utils.findRequiredViewAsType(source, R.id.iv_tongbu_ceshi, "field 'mIvTongbuCeshi'", AppCompatImageView.class);
    target.mTvTongbuTitle = Utils.findRequiredViewAsType(source, R.id.tv_tongbu_title, "field 'mTvTongbuTitle'", TextView.class);
    target.mTvTongbuScore = Utils.findRequiredViewAsType(source, R.id.tv_tongbu_score, "field 'mTvTongbuScore'", TextView.class);
    target.mTvTongbuGoStudy = Utils.findRequiredViewAsType(source, R.id.tv_tongbu_go_study, "field 'mTvTongbuGoStudy'", TextView.class);
    target.mCvTongbuCeshi = Utils.findRequiredViewAsType(source, R.id.cv_tongbu_ceshi, "field 'mCvTongbuCeshi'", CardView.class);
    target.mIvBeijuzi = Utils.findRequiredViewAsType(source, R.id.iv_beijuzi, "field 'mIvBeijuzi'", AppCompatImageView.class);
    target.mTvBeijuziTitle = Utils.findRequiredViewAsType(source, R.id.tv_beijuzi_title, "field 'mTvBeijuziTitle'", TextView.class);
    target.mTvBeijuziScore = Utils.findRequiredViewAsType(source, R.id.tv_beijuzi_score, "field 'mTvBeijuziScore'", TextView.class);
    target.mTvBeijuziGoStudy = Utils.findRequiredViewAsType(source, R.id.tv_beijuzi_go_study, "field 'mTvBeijuziGoStudy'", TextView.class);
    target.mCvBeijuzi = Utils.findRequiredViewAsType(source, R.id.cv_beijuzi, "field 'mCvBeijuzi'", CardView.class);
    target.mIvBeidanci = Utils.findRequiredViewAsType(source, R.id.iv_beidanci, "field 'mIvBeidanci'", AppCompatImageView.class);
    target.mTvBeidanciTitle = Utils.findRequiredViewAsType(source, R.id.tv_beidanci_title, "field 'mTvBeidanciTitle'", TextView.class);
    target.mTvBeidanciScore = Utils.findRequiredViewAsType(source, R.id.tv_beidanci_score, "field 'mTvBeidanciScore'", TextView.class);
    target.mTvBeidanciGoStudy = Utils.findRequiredViewAsType(source, R.id.tv_beidanci_go_study, "field 'mTvBeidanciGoStudy'", TextView.class);
    target.mCvBeidanci = Utils.findRequiredViewAsType(source, R.id.cv_beidanci, "field 'mCvBeidanci'", CardView.class);
    target.mLlTraining = Utils.findRequiredViewAsType(source, R.id.ll_training, "field 'mLlTraining'", LinearLayout.class);
    target.mRcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'mRcvRecommend'", RecyclerView.class);
    target.mRlRecommended = Utils.findRequiredViewAsType(source, R.id.rl_recommended, "field 'mRlRecommended'", RelativeLayout.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    // Two separate seek bars are bound. localPlaySeekBar is a plain SeekBar found under
    // local_progress_bar, while seekBar further down is an IndicatorSeekBar found under
    // k_progress_bar. Swapping their ids would fail the type check for seekBar.
    target.localPlaySeekBar = Utils.findRequiredViewAsType(source, R.id.local_progress_bar, "field 'localPlaySeekBar'", SeekBar.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.portControlLayer = Utils.findRequiredViewAsType(source, R.id.k_ctrl_layer_port, "field 'portControlLayer'", PortT5ControlLayer.class);
    // portDownload and landDownload are separate views in the portrait and landscape control
    // layers. Each gets its own listener, and both lead to the same OnClickView.
    view = Utils.findRequiredView(source, R.id.i_layer_port_t5_download, "field 'portDownload' and method 'OnClickView'");
    target.portDownload = Utils.castView(view, R.id.i_layer_port_t5_download, "field 'portDownload'", ImageView.class);
    portDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.landControlLayer = Utils.findRequiredViewAsType(source, R.id.k_ctrl_layer_land, "field 'landControlLayer'", LandT5ControlLayer.class);
    target.landTitle = Utils.findRequiredViewAsType(source, R.id.i_layer_land_t5_title, "field 'landTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.i_layer_land_t5_download, "field 'landDownload' and method 'OnClickView'");
    target.landDownload = Utils.castView(view, R.id.i_layer_land_t5_download, "field 'landDownload'", ImageView.class);
    landDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_layer_land_t5_speed, "field 'landSpeed' and method 'OnClickView'");
    target.landSpeed = Utils.castView(view, R.id.i_layer_land_t5_speed, "field 'landSpeed'", TextView.class);
    landSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // The shutter is stored as a plain View with no cast, so any widget type with this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.k_shutter_t5, "field 'shutter' and method 'OnClickView'");
    target.shutter = view;
    shutterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Besides the fields bound above, this batch stores a splash image, the indicator seek bar, a
    // description text and a notes list. None of them gets a click listener.
    target.ivSplsh = Utils.findRequiredViewAsType(source, R.id.splash_iv, "field 'ivSplsh'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.k_progress_bar, "field 'seekBar'", IndicatorSeekBar.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mRcvNotes = Utils.findRequiredViewAsType(source, R.id.rcv_notes, "field 'mRcvNotes'", RecyclerView.class);
    // From here on, the views are bound only to get a click listener. The activity has no field
    // for them, so the local fields are the only references that let unbind detach them.
    view = Utils.findRequiredView(source, R.id.i_layer_port_t5_back, "method 'OnClickView'");
    portBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_layer_port_t5_share, "method 'OnClickView'");
    portShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_layer_land_t5_back, "method 'OnClickView'");
    landBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_layer_land_t5_share, "method 'OnClickView'");
    landShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_layer_land_t5_fast_forward, "method 'OnClickView'");
    landFastForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_layer_land_t5_rewind, "method 'OnClickView'");
    landRewindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // comments is the last view wired to OnClickView. With it, twelve listeners have been
    // installed, matching the twelve View fields released in unbind.
    view = Utils.findRequiredView(source, R.id.comments, "method 'OnClickView'");
    commentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  /**
   * Call this once, when the views are torn down. Afterwards the activity's view fields are null,
   * and any code that still reads them will throw a NullPointerException.
   */
  @Override
  public void unbind() {
    VideoT5DetailActivity target = this.target;
    // A second call finds target already null and throws here, before it tries to clear the click
    // views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used, so the guard above rejects any later call.
    this.target = null;

    // Every field the constructor assigned on the activity is nulled, so the activity no longer
    // holds references into the old view tree.
    target.mTvTitle = null;
    target.mTvPeriodsNum = null;
    target.mIvTongbuCeshi = null;
    target.mTvTongbuTitle = null;
    target.mTvTongbuScore = null;
    target.mTvTongbuGoStudy = null;
    target.mCvTongbuCeshi = null;
    target.mIvBeijuzi = null;
    target.mTvBeijuziTitle = null;
    target.mTvBeijuziScore = null;
    target.mTvBeijuziGoStudy = null;
    target.mCvBeijuzi = null;
    target.mIvBeidanci = null;
    target.mTvBeidanciTitle = null;
    target.mTvBeidanciScore = null;
    target.mTvBeidanciGoStudy = null;
    target.mCvBeidanci = null;
    target.mLlTraining = null;
    target.mRcvRecommend = null;
    target.mRlRecommended = null;
    target.rlTopTitle = null;
    target.localPlaySeekBar = null;
    target.playerView = null;
    target.portControlLayer = null;
    target.portDownload = null;
    target.landControlLayer = null;
    target.landTitle = null;
    target.landDownload = null;
    target.landSpeed = null;
    target.shutter = null;
    target.ivSplsh = null;
    target.seekBar = null;
    target.mTvDes = null;
    target.mRcvNotes = null;

    // Each listener is removed before its reference is dropped. If the order were reversed, the
    // View would be gone and its listener, which captures the activity, could no longer be
    // detached.
    periodsNumView.setOnClickListener(null);
    periodsNumView = null;
    portDownloadView.setOnClickListener(null);
    portDownloadView = null;
    landDownloadView.setOnClickListener(null);
    landDownloadView = null;
    landSpeedView.setOnClickListener(null);
    landSpeedView = null;
    shutterView.setOnClickListener(null);
    shutterView = null;
    portBackView.setOnClickListener(null);
    portBackView = null;
    portShareView.setOnClickListener(null);
    portShareView = null;
    landBackView.setOnClickListener(null);
    landBackView = null;
    landShareView.setOnClickListener(null);
    landShareView = null;
    landFastForwardView.setOnClickListener(null);
    landFastForwardView = null;
    landRewindView.setOnClickListener(null);
    landRewindView = null;
    commentsView.setOnClickListener(null);
    commentsView = null;
  }
}
