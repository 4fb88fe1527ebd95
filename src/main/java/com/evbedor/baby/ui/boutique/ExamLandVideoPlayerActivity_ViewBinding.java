/*
 * Connects the views of ExamLandVideoPlayerActivity's landscape player layout to the activity's
 * fields and routes taps to its onViewClick. The constructor looks up each view id in the source
 * view and assigns it to the matching field on target. Six views get a debounced click listener
 * that calls target.onViewClick. The constructor keeps a reference to each of those views so that
 * unbind can later remove their listeners. unbind must run only once; it clears every bound field
 * and listener so that the views no longer point back to the activity.
 */
package com.evbedor.baby.ui.boutique;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.R;
import com.evbedor.baby.media.video.LandT5MapControlLayer;
import com.evbedor.baby.widget.IndicatorSeekBar;

public class ExamLandVideoPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and is set to null there to mark the bindings as cleared.
   */
  private ExamLandVideoPlayerActivity target;

  /**
   * These fields exist only so that unbind can reach the clickable views and detach their
   * listeners. Of the six, back, share, fast forward and rewind have no matching activity field.
   */
  private View speedClickView;
  private View notesClickView;
  private View backClickView;
  private View shareClickView;
  private View fastForwardClickView;
  private View rewindClickView;

  public ExamLandVideoPlayerActivity_ViewBinding(ExamLandVideoPlayerActivity target) {
    // Without an explicit root, lookups search the whole window starting from its decor view, so
    // the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExamLandVideoPlayerActivity_ViewBinding(final ExamLandVideoPlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing or the view has a different type, so a layout change shows up at bind time instead
    // of as a later null.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.landControlLayer = Utils.findRequiredViewAsType(source, R.id.k_ctrl_layer_land, "field 'landControlLayer'", LandT5MapControlLayer.class);
    target.landTitle = Utils.findRequiredViewAsType(source, R.id.i_layer_land_t5_title, "field 'landTitle'", TextView.class);
    // For fields that also take a click, the view is found once as a plain View, then cast for the
    // field, and that same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.i_layer_land_t5_speed, "field 'landSpeed' and method 'onViewClick'");
    target.landSpeed = Utils.castView(view, R.id.i_layer_land_t5_speed, "field 'landSpeed'", TextView.class);
    speedClickView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled, so a double tap does not call onViewClick twice. Every button shares onViewClick,
    // so that method must tell the buttons apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.shutter = Utils.findRequiredView(source, R.id.k_shutter_t5, "field 'shutter'");
    view = Utils.findRequiredView(source, R.id.i_layer_land_t5_map_notes, "field 'mIvNote' and method 'onViewClick'");
    target.mIvNote = Utils.castView(view, R.id.i_layer_land_t5_map_notes, "field 'mIvNote'", ImageView.class);
    notesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivSplsh = Utils.findRequiredViewAsType(source, R.id.splash_iv, "field 'ivSplsh'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.k_progress_bar, "field 'seekBar'", IndicatorSeekBar.class);
    view = Utils.findRequiredView(source, R.id.i_layer_land_t5_map_back, "method 'onViewClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_layer_land_t5_map_share, "method 'onViewClick'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_layer_land_t5_map_fast_forward, "method 'onViewClick'");
    fastForwardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_layer_land_t5_map_rewind, "method 'onViewClick'");
    rewindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamLandVideoPlayerActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.landControlLayer = null;
    target.landTitle = null;
    target.landSpeed = null;
    target.shutter = null;
    target.mIvNote = null;
    target.ivSplsh = null;
    target.seekBar = null;

    // Removing the listeners breaks the reference from each view back to the activity through its
    // anonymous listener.
    speedClickView.setOnClickListener(null);
    speedClickView = null;
    notesClickView.setOnClickListener(null);
    notesClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    fastForwardClickView.setOnClickListener(null);
    fastForwardClickView = null;
    rewindClickView.setOnClickListener(null);
    rewindClickView = null;
  }
}
