/*
 * Binds the views of the activity_read_aloud_user_home layout to thirty typed fields around a
 * RelativeLayout root. The inflate overloads build the view tree and pass its root to bind. bind
 * finds each required view by id, in a fixed order, and constructs the binding only when all of
 * them are present. The first absent view ends the lookups and is reported by name in a
 * NullPointerException. Field types mix framework widgets, AppCompat widgets, a CoordinatorLayout,
 * the Material AppBarLayout and a RoundedImageView. The instance keeps no state beyond these final
 * references.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityReadAloudUserHomeBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot as a RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The declared type is what bind asks findChildViewById for. That call is generic, so a view of
   * an unrelated class fails with ClassCastException at the assignment in bind, not inside the
   * lookup.
   */
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView btPublish;

  @NonNull
  public final FrameLayout container;

  /**
   * Field names are the layout ids in camel case, so i_layer_port_t7_bottom becomes
   * iLayerPortT7Bottom.
   */
  @NonNull
  public final LinearLayout iLayerPortT7Bottom;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final TextView kPositionTv;

  @NonNull
  public final SeekBar kProgressBar;

  /**
   * AppBarLayout is from the Material Components library, and layoutCoordinator is from AndroidX.
   */
  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final AppCompatImageView playBtn;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final LinearLayout praiseLayout;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView score;

  /**
   * The layout id is already camel case, R.id.sendComments, so the field name matches it
   * unchanged.
   */
  @NonNull
  public final RelativeLayout sendComments;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View sentenceClick;

  @NonNull
  public final RelativeLayout sentenceLayout;

  @NonNull
  public final RecyclerView sentenceRecycler;

  @NonNull
  public final AppCompatTextView startRecord;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout1;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private; bind is the only caller and passes the root plus thirty views, each already checked
   * for null.
   */
  private ActivityReadAloudUserHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull ImageView backgroundImage,
      @NonNull TextView btPublish, @NonNull FrameLayout container,
      @NonNull LinearLayout iLayerPortT7Bottom, @NonNull AppCompatImageView ivPraise,
      @NonNull TextView kDurationTv, @NonNull TextView kPositionTv, @NonNull SeekBar kProgressBar,
      @NonNull AppBarLayout layoutAppbar, @NonNull CoordinatorLayout layoutCoordinator,
      @NonNull RelativeLayout noData, @NonNull TextView noDataText,
      @NonNull AppCompatImageView playBtn, @NonNull TextView playCount,
      @NonNull LinearLayout praiseLayout, @NonNull TextView rank, @NonNull TextView score,
      @NonNull RelativeLayout sendComments, @NonNull View sentenceClick,
      @NonNull RelativeLayout sentenceLayout, @NonNull RecyclerView sentenceRecycler,
      @NonNull AppCompatTextView startRecord, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout1, @NonNull LinearLayout topLayout,
      @NonNull AppCompatTextView topTitle, @NonNull TextView tvPraise,
      @NonNull RoundedImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backgroundImage = backgroundImage;
    this.btPublish = btPublish;
    this.container = container;
    this.iLayerPortT7Bottom = iLayerPortT7Bottom;
    this.ivPraise = ivPraise;
    this.kDurationTv = kDurationTv;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.layoutAppbar = layoutAppbar;
    this.layoutCoordinator = layoutCoordinator;
    this.noData = noData;
    this.noDataText = noDataText;
    this.playBtn = playBtn;
    this.playCount = playCount;
    this.praiseLayout = praiseLayout;
    this.rank = rank;
    this.score = score;
    this.sendComments = sendComments;
    this.sentenceClick = sentenceClick;
    this.sentenceLayout = sentenceLayout;
    this.sentenceRecycler = sentenceRecycler;
    this.startRecord = startRecord;
    this.title = title;
    this.titleLayout1 = titleLayout1;
    this.topLayout = topLayout;
    this.topTitle = topTitle;
    this.tvPraise = tvPraise;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached.
   */
  @NonNull
  public static ActivityReadAloudUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadAloudUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it, while attaching stays with the step below.
    View root = inflater.inflate(R.layout.activity_read_aloud_user_home, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root's children must carry all thirty ids, and the root itself must be a RelativeLayout
   * for the cast when constructing.
   */
  @NonNull
  public static ActivityReadAloudUserHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Java labels live in their own namespace, so this label does not clash with the String local
    // of the same name declared after the block. The block ends normally only by returning; every
    // other way out is a break, which falls through to the throw.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bt_publish;
      TextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      // R.id.container is one app-wide constant, also used by activity_read_train_comment. The
      // lookup searches only under this root, so the two layouts do not interfere.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_bottom;
      LinearLayout iLayerPortT7Bottom = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Bottom == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      AppCompatImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      // Lookup order decides what gets reported. If both k_duration_tv and k_progress_bar are
      // absent, the break at k_duration_tv comes first, so only that id appears in the message.
      id = R.id.k_duration_tv;
      TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = R.id.k_position_tv;
      TextView kPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (kPositionTv == null) {
        break missingId;
      }

      id = R.id.k_progress_bar;
      SeekBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.layout_coordinator;
      CoordinatorLayout layoutCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.no_data;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.play_btn;
      AppCompatImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.praise_layout;
      LinearLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sendComments;
      RelativeLayout sendComments = ViewBindings.findChildViewById(rootView, id);
      if (sendComments == null) {
        break missingId;
      }

      id = R.id.sentence_click;
      View sentenceClick = ViewBindings.findChildViewById(rootView, id);
      if (sentenceClick == null) {
        break missingId;
      }

      id = R.id.sentence_layout;
      RelativeLayout sentenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentenceLayout == null) {
        break missingId;
      }

      id = R.id.sentence_recycler;
      RecyclerView sentenceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sentenceRecycler == null) {
        break missingId;
      }

      id = R.id.start_record;
      AppCompatTextView startRecord = ViewBindings.findChildViewById(rootView, id);
      if (startRecord == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout1;
      RelativeLayout titleLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout1 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityReadAloudUserHomeBinding((RelativeLayout) rootView, backBtn,
          backgroundImage, btPublish, container, iLayerPortT7Bottom, ivPraise, kDurationTv,
          kPositionTv, kProgressBar, layoutAppbar, layoutCoordinator, noData, noDataText, playBtn,
          playCount, praiseLayout, rank, score, sendComments, sentenceClick, sentenceLayout,
          sentenceRecycler, startRecord, title, titleLayout1, topLayout, topTitle, tvPraise,
          userIcon, userName);
    }
    // The name comes back in package:type/entry form, for example com.evbedor.baby:id/back_btn
    // when the back button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several views are absent, because the
    // lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
