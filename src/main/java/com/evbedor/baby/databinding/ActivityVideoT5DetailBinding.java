/*
 * Holds typed references to the views of the activity_video_t5_detail layout, so callers can reach
 * them without their own id lookups. A caller gets an instance from either inflate overload, which
 * builds the view tree and hands its root to bind, or by calling bind on a tree that already
 * exists. bind looks up each required id in a fixed order. If all are found, it passes them to the
 * private constructor; at the first absent one it throws instead. The instance only keeps the
 * references and changes no view state.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.R;
import com.evbedor.baby.media.video.LandT5ControlLayer;
import com.evbedor.baby.media.video.PortT5ControlLayer;

/**
 * Immutable once built: every field is final and set exactly once in the constructor, and only
 * bind calls the constructor.
 */
public final class ActivityVideoT5DetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object that was passed to bind, cast to
   * LinearLayout, so it is the top of the tree that all the other fields sit under.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is never null after construction, because bind throws
   * before calling the constructor if any lookup returned null.
   */
  @NonNull
  public final LinearLayout comments;

  @NonNull
  public final ImageView curtainIv;

  @NonNull
  public final CardView cvBeidanci;

  @NonNull
  public final CardView cvBeijuzi;

  @NonNull
  public final CardView cvTongbuCeshi;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final AppCompatImageView ivBeidanci;

  @NonNull
  public final AppCompatImageView ivBeijuzi;

  @NonNull
  public final AppCompatImageView ivTongbuCeshi;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  /**
   * Both control layers must be in the layout at the same time; bind checks kCtrlLayerLand first,
   * then kCtrlLayerPort, and fails if either is absent.
   */
  @NonNull
  public final LandT5ControlLayer kCtrlLayerLand;

  @NonNull
  public final PortT5ControlLayer kCtrlLayerPort;

  @NonNull
  public final FrameLayout kShutterT5;

  @NonNull
  public final LinearLayout llTraining;

  @NonNull
  public final AppCompatSeekBar localProgressBar;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rcvNotes;

  @NonNull
  public final RecyclerView rcvRecommend;

  @NonNull
  public final RelativeLayout rlRecommended;

  @NonNull
  public final RelativeLayout rlTopTitle;

  @NonNull
  public final ImageView splashIv;

  @NonNull
  public final TextView tvBeidanciGoStudy;

  @NonNull
  public final TextView tvBeidanciScore;

  @NonNull
  public final TextView tvBeidanciTitle;

  @NonNull
  public final TextView tvBeijuziGoStudy;

  @NonNull
  public final TextView tvBeijuziScore;

  @NonNull
  public final TextView tvBeijuziTitle;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPeriodsNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTongbuGoStudy;

  @NonNull
  public final TextView tvTongbuScore;

  @NonNull
  public final TextView tvTongbuTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final FrameLayout webLayout;

  /**
   * Private, so an instance can only come from bind, which has found every argument. The parameter
   * order must match the argument order in bind's return statement exactly. Several neighbouring
   * parameters share a type, such as the long run of TextViews, so swapping two of them would
   * still compile but would wire the fields to the wrong views.
   */
  private ActivityVideoT5DetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout comments, @NonNull ImageView curtainIv, @NonNull CardView cvBeidanci,
      @NonNull CardView cvBeijuzi, @NonNull CardView cvTongbuCeshi, @NonNull ImageView iconIv,
      @NonNull AppCompatImageView ivBeidanci, @NonNull AppCompatImageView ivBeijuzi,
      @NonNull AppCompatImageView ivTongbuCeshi, @NonNull ControlGroupView kCtrlGroup,
      @NonNull LandT5ControlLayer kCtrlLayerLand, @NonNull PortT5ControlLayer kCtrlLayerPort,
      @NonNull FrameLayout kShutterT5, @NonNull LinearLayout llTraining,
      @NonNull AppCompatSeekBar localProgressBar, @NonNull PlayerView playerView,
      @NonNull RecyclerView rcvNotes, @NonNull RecyclerView rcvRecommend,
      @NonNull RelativeLayout rlRecommended, @NonNull RelativeLayout rlTopTitle,
      @NonNull ImageView splashIv, @NonNull TextView tvBeidanciGoStudy,
      @NonNull TextView tvBeidanciScore, @NonNull TextView tvBeidanciTitle,
      @NonNull TextView tvBeijuziGoStudy, @NonNull TextView tvBeijuziScore,
      @NonNull TextView tvBeijuziTitle, @NonNull TextView tvDes, @NonNull TextView tvPeriodsNum,
      @NonNull TextView tvTitle, @NonNull TextView tvTongbuGoStudy, @NonNull TextView tvTongbuScore,
      @NonNull TextView tvTongbuTitle, @NonNull View vLine, @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.comments = comments;
    this.curtainIv = curtainIv;
    this.cvBeidanci = cvBeidanci;
    this.cvBeijuzi = cvBeijuzi;
    this.cvTongbuCeshi = cvTongbuCeshi;
    this.iconIv = iconIv;
    this.ivBeidanci = ivBeidanci;
    this.ivBeijuzi = ivBeijuzi;
    this.ivTongbuCeshi = ivTongbuCeshi;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerLand = kCtrlLayerLand;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kShutterT5 = kShutterT5;
    this.llTraining = llTraining;
    this.localProgressBar = localProgressBar;
    this.playerView = playerView;
    this.rcvNotes = rcvNotes;
    this.rcvRecommend = rcvRecommend;
    this.rlRecommended = rlRecommended;
    this.rlTopTitle = rlTopTitle;
    this.splashIv = splashIv;
    this.tvBeidanciGoStudy = tvBeidanciGoStudy;
    this.tvBeidanciScore = tvBeidanciScore;
    this.tvBeidanciTitle = tvBeidanciTitle;
    this.tvBeijuziGoStudy = tvBeijuziGoStudy;
    this.tvBeijuziScore = tvBeijuziScore;
    this.tvBeijuziTitle = tvBeijuziTitle;
    this.tvDes = tvDes;
    this.tvPeriodsNum = tvPeriodsNum;
    this.tvTitle = tvTitle;
    this.tvTongbuGoStudy = tvTongbuGoStudy;
    this.tvTongbuScore = tvTongbuScore;
    this.tvTongbuTitle = tvTongbuTitle;
    this.vLine = vLine;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoT5DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoT5DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // for the root and returns the layout root itself, not parent. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_video_t5_detail, parent, false);
    // attachToParent true requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is absent, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoT5DetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labelled block to the throw below, so the code after the
    // block runs only on failure. Checks run in listing order and stop at the first miss. For
    // example, if tv_des and web_layout were both absent, the message would name tv_des and
    // web_layout would never be looked up.
    missingId: {
      id = R.id.comments;
      // findChildViewById searches the views under rootView, and its result is assigned to the
      // declared type. A view that has this id but belongs to another class throws
      // ClassCastException at this point instead of reaching the missing-view message.
      LinearLayout comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.curtain_iv;
      ImageView curtainIv = ViewBindings.findChildViewById(rootView, id);
      if (curtainIv == null) {
        break missingId;
      }

      id = R.id.cv_beidanci;
      CardView cvBeidanci = ViewBindings.findChildViewById(rootView, id);
      if (cvBeidanci == null) {
        break missingId;
      }

      id = R.id.cv_beijuzi;
      CardView cvBeijuzi = ViewBindings.findChildViewById(rootView, id);
      if (cvBeijuzi == null) {
        break missingId;
      }

      id = R.id.cv_tongbu_ceshi;
      CardView cvTongbuCeshi = ViewBindings.findChildViewById(rootView, id);
      if (cvTongbuCeshi == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.iv_beidanci;
      AppCompatImageView ivBeidanci = ViewBindings.findChildViewById(rootView, id);
      if (ivBeidanci == null) {
        break missingId;
      }

      id = R.id.iv_beijuzi;
      AppCompatImageView ivBeijuzi = ViewBindings.findChildViewById(rootView, id);
      if (ivBeijuzi == null) {
        break missingId;
      }

      id = R.id.iv_tongbu_ceshi;
      AppCompatImageView ivTongbuCeshi = ViewBindings.findChildViewById(rootView, id);
      if (ivTongbuCeshi == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_land;
      LandT5ControlLayer kCtrlLayerLand = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerLand == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      PortT5ControlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.k_shutter_t5;
      FrameLayout kShutterT5 = ViewBindings.findChildViewById(rootView, id);
      if (kShutterT5 == null) {
        break missingId;
      }

      id = R.id.ll_training;
      LinearLayout llTraining = ViewBindings.findChildViewById(rootView, id);
      if (llTraining == null) {
        break missingId;
      }

      id = R.id.local_progress_bar;
      AppCompatSeekBar localProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (localProgressBar == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rcv_notes;
      RecyclerView rcvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rcvNotes == null) {
        break missingId;
      }

      id = R.id.rcv_recommend;
      RecyclerView rcvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecommend == null) {
        break missingId;
      }

      id = R.id.rl_recommended;
      RelativeLayout rlRecommended = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommended == null) {
        break missingId;
      }

      id = R.id.rl_top_title;
      RelativeLayout rlTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTitle == null) {
        break missingId;
      }

      id = R.id.splash_iv;
      ImageView splashIv = ViewBindings.findChildViewById(rootView, id);
      if (splashIv == null) {
        break missingId;
      }

      id = R.id.tv_beidanci_go_study;
      TextView tvBeidanciGoStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvBeidanciGoStudy == null) {
        break missingId;
      }

      id = R.id.tv_beidanci_score;
      TextView tvBeidanciScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBeidanciScore == null) {
        break missingId;
      }

      id = R.id.tv_beidanci_title;
      TextView tvBeidanciTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBeidanciTitle == null) {
        break missingId;
      }

      id = R.id.tv_beijuzi_go_study;
      TextView tvBeijuziGoStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvBeijuziGoStudy == null) {
        break missingId;
      }

      id = R.id.tv_beijuzi_score;
      TextView tvBeijuziScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBeijuziScore == null) {
        break missingId;
      }

      id = R.id.tv_beijuzi_title;
      TextView tvBeijuziTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBeijuziTitle == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_periods_num;
      TextView tvPeriodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodsNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tongbu_go_study;
      TextView tvTongbuGoStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvTongbuGoStudy == null) {
        break missingId;
      }

      id = R.id.tv_tongbu_score;
      TextView tvTongbuScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTongbuScore == null) {
        break missingId;
      }

      id = R.id.tv_tongbu_title;
      TextView tvTongbuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTongbuTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as plain View, so a view of any class that carries v_line is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirty-five child views were
      // found.
      id = R.id.web_layout;
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // rootView itself is not looked up by id; it is cast here, after all of its children are
      // found.
      return new ActivityVideoT5DetailBinding((LinearLayout) rootView, comments, curtainIv,
          cvBeidanci, cvBeijuzi, cvTongbuCeshi, iconIv, ivBeidanci, ivBeijuzi, ivTongbuCeshi,
          kCtrlGroup, kCtrlLayerLand, kCtrlLayerPort, kShutterT5, llTraining, localProgressBar,
          playerView, rcvNotes, rcvRecommend, rlRecommended, rlTopTitle, splashIv, tvBeidanciGoStudy,
          tvBeidanciScore, tvBeidanciTitle, tvBeijuziGoStudy, tvBeijuziScore, tvBeijuziTitle, tvDes,
          tvPeriodsNum, tvTitle, tvTongbuGoStudy, tvTongbuScore, tvTongbuTitle, vLine, webLayout);
    }
    // Reached only through a break. id still holds the value assigned just before the failed
    // lookup, and getResourceName turns it into a package:type/entry name; an absent web_layout,
    // for example, gives a name ending in id/web_layout. This local missingId does not clash with
    // the block label of the same name, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here signals a layout that lacks a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
