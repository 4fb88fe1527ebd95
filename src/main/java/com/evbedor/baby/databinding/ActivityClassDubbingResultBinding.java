/*
 * Binds a LinearLayout tree to eighteen typed views: a PlayerView, a ControlGroupView and a
 * PortDubbingExamCtrlLayer; seven TextViews and one AppCompatTextView; three ProgressBars; and a
 * RadioGroup with three AppCompatRadioButtons. Either inflate method creates the tree and hands it
 * to bind. bind resolves all eighteen ids one after another, in the order the fields are declared.
 * The first absent id stops the lookup and is named in the NullPointerException, so callers never
 * get a binding with a null field.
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

/**
 * Every public field is final and is set once in the constructor; no method replaces a view, so a
 * binding stays tied to the tree it was built from.
 */
public final class ActivityClassDubbingResultBinding implements ViewBinding {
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

  /**
   * The three ProgressBars are looked up separately from the point_ TextViews; the binding keeps
   * no link between each bar and its text.
   */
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
   * The RadioGroup and its three buttons are each found by id from the root, not from the group,
   * so each one is resolved on its own wherever it sits in the tree.
   */
  @NonNull
  public final RadioGroup shareGroup;

  @NonNull
  public final AppCompatRadioButton shareQq;

  @NonNull
  public final AppCompatRadioButton shareWechat;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final TextView title;

  /**
   * Private, with bind as the only caller; bind passes nineteen arguments, the root first and then
   * the views in field order. Adding a view means extending this list, the field set and bind
   * together.
   */
  private ActivityClassDubbingResultBinding(@NonNull LinearLayout rootView,
      @NonNull ControlGroupView kCtrlGroup, @NonNull PortDubbingExamCtrlLayer kCtrlLayerPort,
      @NonNull PlayerView playerView, @NonNull TextView point, @NonNull TextView pointAccuracy,
      @NonNull TextView pointFluency, @NonNull TextView pointIntegrity,
      @NonNull ProgressBar progressAccuracy, @NonNull ProgressBar progressFluency,
      @NonNull ProgressBar progressIntegrity, @NonNull TextView releaseRecord,
      @NonNull AppCompatTextView replayRecord, @NonNull AppCompatRadioButton shareCircle,
      @NonNull RadioGroup shareGroup, @NonNull AppCompatRadioButton shareQq,
      @NonNull AppCompatRadioButton shareWechat, @NonNull TextView startBtn,
      @NonNull TextView title) {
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
    this.shareQq = shareQq;
    this.shareWechat = shareWechat;
    this.startBtn = startBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassDubbingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes produce no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassDubbingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when it is true, the view is added by
    // hand and parent must not be null.
    View root = inflater.inflate(R.layout.activity_class_dubbing_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassDubbingResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups below follow the field declaration order, so the first id missing in that
      // order decides the error. For example, if both point_fluency and title are absent, only
      // point_fluency is reported.
      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      // The generic lookup casts to the declared type at this assignment, so a view with this id
      // but of another class throws ClassCastException instead of reaching the null check.
      PortDubbingExamCtrlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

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
      // The three buttons are typed AppCompatRadioButton, so for each of these ids the layout must
      // hold that class or a subclass.
      AppCompatRadioButton shareCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareCircle == null) {
        break missingId;
      }

      id = R.id.share_group;
      RadioGroup shareGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareGroup == null) {
        break missingId;
      }

      id = R.id.share_qq;
      AppCompatRadioButton shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      AppCompatRadioButton shareWechat = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.start_btn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException only once all eighteen ids have resolved.
      return new ActivityClassDubbingResultBinding((LinearLayout) rootView, kCtrlGroup,
          kCtrlLayerPort, playerView, point, pointAccuracy, pointFluency, pointIntegrity,
          progressAccuracy, progressFluency, progressIntegrity, releaseRecord, replayRecord,
          shareCircle, shareGroup, shareQq, shareWechat, startBtn, title);
    }
    // For example, a missing share_qq produces "Missing required view with ID:
    // com.evbedor.baby:id/share_qq".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
