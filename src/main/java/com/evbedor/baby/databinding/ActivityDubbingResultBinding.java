/*
 * Binds the activity_dubbing_result layout, holding each of its nineteen required child views as a
 * typed, non-null field: player controls, text views, progress bars, a radio group and radio
 * buttons. inflate builds the tree and passes its root to bind. bind looks up all nineteen IDs in
 * a fixed order and hands them to the private constructor only if every lookup succeeds; otherwise
 * it throws and names the first absent ID. The resulting object keeps only final references, and
 * getRoot returns the root LinearLayout under which the other views were found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.R;
import com.evbedor.media.video.PortDubbingExamCtrlLayer;

public final class ActivityDubbingResultBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; the cast in bind guarantees it is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final PortDubbingExamCtrlLayer kCtrlLayerPort;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView pointAccuracy;

  @NonNull
  public final TextView pointFluency;

  @NonNull
  public final TextView pointIntegrity;

  @NonNull
  public final ProgressBar progressAccuracy;

  @NonNull
  public final ProgressBar progressFluency;

  @NonNull
  public final ProgressBar progressIntegrity;

  @NonNull
  public final TextView releaseRecord;

  @NonNull
  public final AppCompatTextView replayRecord;

  @NonNull
  public final AppCompatRadioButton shareCircle;

  /**
   * shareGroup and the three AppCompatRadioButton fields are bound independently. bind does not
   * check that the buttons sit inside the group, only that each ID exists under the root.
   */
  @NonNull
  public final RadioGroup shareGroup;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final AppCompatRadioButton shareQq;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final AppCompatRadioButton shareWechat;

  @NonNull
  public final TextView title;

  /**
   * The constructor stores its arguments as given. They are non-null only because bind, the sole
   * caller in this class, checks each one first.
   */
  private ActivityDubbingResultBinding(@NonNull LinearLayout rootView,
      @NonNull ControlGroupView kCtrlGroup, @NonNull PortDubbingExamCtrlLayer kCtrlLayerPort,
      @NonNull PlayerView playerView, @NonNull TextView point, @NonNull TextView pointAccuracy,
      @NonNull TextView pointFluency, @NonNull TextView pointIntegrity,
      @NonNull ProgressBar progressAccuracy, @NonNull ProgressBar progressFluency,
      @NonNull ProgressBar progressIntegrity, @NonNull TextView releaseRecord,
      @NonNull AppCompatTextView replayRecord, @NonNull AppCompatRadioButton shareCircle,
      @NonNull RadioGroup shareGroup, @NonNull LinearLayout shareLayout,
      @NonNull AppCompatRadioButton shareQq, @NonNull TextView shareTitle,
      @NonNull AppCompatRadioButton shareWechat, @NonNull TextView title) {
    this.rootView = rootView;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.playerView = playerView;
    this.point = point;
    this.pointAccuracy = pointAccuracy;
    this.pointFluency = pointFluency;
    this.pointIntegrity = pointIntegrity;
    this.progressAccuracy = progressAccuracy;
    this.progressFluency = progressFluency;
    this.progressIntegrity = progressIntegrity;
    this.releaseRecord = releaseRecord;
    this.replayRecord = replayRecord;
    this.shareCircle = shareCircle;
    this.shareGroup = shareGroup;
    this.shareLayout = shareLayout;
    this.shareQq = shareQq;
    this.shareTitle = shareTitle;
    this.shareWechat = shareWechat;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the root is created detached and without parent
   * layout params.
   */
  @NonNull
  public static ActivityDubbingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, parent.addView fails before bind ever runs.
   */
  @NonNull
  public static ActivityDubbingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout root, which is what bind
    // must receive; inflating attached would return parent instead.
    View root = inflater.inflate(R.layout.activity_dubbing_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before bind validates it, so a missing ID throws with the root
    // already attached.
    return bind(root);
  }

  /**
   * Needs a LinearLayout root holding all nineteen IDs. A root of another type can pass every
   * lookup and then fail the cast in the return with ClassCastException.
   */
  @NonNull
  public static ActivityDubbingResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any break skips the return and lands on the throw, with id left at the ID just searched.
    missingId: {
      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      PortDubbingExamCtrlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Example: if the three player views resolve but point is absent, id equals R.id.point at
      // the break and the fifteen lookups after it are skipped.
      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_accuracy;
      TextView pointAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (pointAccuracy == null) {
        break missingId;
      }

      id = R.id.point_fluency;
      TextView pointFluency = ViewBindings.findChildViewById(rootView, id);
      if (pointFluency == null) {
        break missingId;
      }

      id = R.id.point_integrity;
      TextView pointIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (pointIntegrity == null) {
        break missingId;
      }

      id = R.id.progress_accuracy;
      ProgressBar progressAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (progressAccuracy == null) {
        break missingId;
      }

      id = R.id.progress_fluency;
      ProgressBar progressFluency = ViewBindings.findChildViewById(rootView, id);
      if (progressFluency == null) {
        break missingId;
      }

      id = R.id.progress_integrity;
      ProgressBar progressIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (progressIntegrity == null) {
        break missingId;
      }

      id = R.id.release_record;
      TextView releaseRecord = ViewBindings.findChildViewById(rootView, id);
      if (releaseRecord == null) {
        break missingId;
      }

      id = R.id.replay_record;
      AppCompatTextView replayRecord = ViewBindings.findChildViewById(rootView, id);
      if (replayRecord == null) {
        break missingId;
      }

      id = R.id.share_circle;
      AppCompatRadioButton shareCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareCircle == null) {
        break missingId;
      }

      id = R.id.share_group;
      RadioGroup shareGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareGroup == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_qq;
      AppCompatRadioButton shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      AppCompatRadioButton shareWechat = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat == null) {
        break missingId;
      }

      // title is the last lookup. Passing it means all nineteen views are present, and the
      // constructor receives them in field order.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityDubbingResultBinding((LinearLayout) rootView, kCtrlGroup,
          kCtrlLayerPort, playerView, point, pointAccuracy, pointFluency, pointIntegrity,
          progressAccuracy, progressFluency, progressIntegrity, releaseRecord, replayRecord,
          shareCircle, shareGroup, shareLayout, shareQq, shareTitle, shareWechat, title);
    }
    // getResourceName yields the package:id/name form, so the case traced above reports
    // ...:id/point rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with a NullPointerException means bind never returns a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
