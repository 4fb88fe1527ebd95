/*
 * Binds the activity_listening_training_detail layout to seventeen typed child views, among them a
 * BookViewPager, a ReadingSlidingUpPanelLayout, a BlockProgressBar, an AudioStateImageView, a
 * CheckedTextView and several image views, text views and layouts. Either inflate overload builds
 * the tree from that layout and passes it to bind, or bind is called on a tree inflated elsewhere.
 * bind checks each id in a fixed order and throws on the first one not found, so a returned
 * binding has all seventeen references set. getRoot gives back the LinearLayout root.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.widget.BlockProgressBar;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.baby.widget.slidinguppanel.ReadingSlidingUpPanelLayout;

public final class ActivityListeningTrainingDetailBinding implements ViewBinding {
  /**
   * The root handed to bind and returned by getRoot; unlike the learning-resources binding, it is
   * not also exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animRightBackground;

  @NonNull
  public final ImageView animRightIcon;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final BlockProgressBar blockProgressBar;

  @NonNull
  public final CheckedTextView ctvSwitch;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final TextView examPosition;

  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final LinearLayout llDrawHead;

  @NonNull
  public final AppCompatImageView menuMore;

  @NonNull
  public final AppCompatTextView nextBtn;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final RelativeLayout rlDragContent;

  @NonNull
  public final ReadingSlidingUpPanelLayout slidingLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView typeDesc;

  /**
   * Typed as BookViewPager, so the view under view_pager must be that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final BookViewPager viewPager;

  /**
   * Arguments follow the same order as the lookups in bind; because many share a type, swapping
   * two of the same type would still compile but assign views to the wrong fields.
   */
  private ActivityListeningTrainingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animRightBackground, @NonNull ImageView animRightIcon,
      @NonNull AppCompatImageView backBtn, @NonNull BlockProgressBar blockProgressBar,
      @NonNull CheckedTextView ctvSwitch, @NonNull LinearLayout dragView,
      @NonNull TextView examPosition, @NonNull AudioStateImageView ivPlay,
      @NonNull LinearLayout llDrawHead, @NonNull AppCompatImageView menuMore,
      @NonNull AppCompatTextView nextBtn, @NonNull LinearLayout nextLayout,
      @NonNull RelativeLayout rlDragContent, @NonNull ReadingSlidingUpPanelLayout slidingLayout,
      @NonNull LinearLayout topLayout, @NonNull TextView typeDesc,
      @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.backBtn = backBtn;
    this.blockProgressBar = blockProgressBar;
    this.ctvSwitch = ctvSwitch;
    this.dragView = dragView;
    this.examPosition = examPosition;
    this.ivPlay = ivPlay;
    this.llDrawHead = llDrawHead;
    this.menuMore = menuMore;
    this.nextBtn = nextBtn;
    this.nextLayout = nextLayout;
    this.rlDragContent = rlDragContent;
    this.slidingLayout = slidingLayout;
    this.topLayout = topLayout;
    this.typeDesc = typeDesc;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListeningTrainingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListeningTrainingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root, which bind needs as rootView; with
    // true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_listening_training_detail, parent, false);
    // parent must be non-null here; a null parent with attachToParent true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListeningTrainingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // A break from any null check skips the return and leaves id set to the failing lookup, for
    // use by the error path after the block.
    missingId: {
      id = R.id.anim_right_background;
      // The result is cast to the declared type, so a view found under this id but of a different
      // class throws ClassCastException, not the missing-view error.
      ImageView animRightBackground = ViewBindings.findChildViewById(rootView, id);
      if (animRightBackground == null) {
        break missingId;
      }

      id = R.id.anim_right_icon;
      ImageView animRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (animRightIcon == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.block_progress_bar;
      BlockProgressBar blockProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (blockProgressBar == null) {
        break missingId;
      }

      id = R.id.ctv_switch;
      CheckedTextView ctvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ctvSwitch == null) {
        break missingId;
      }

      // This id is written dragView, unlike the snake_case ids around it, and must match the
      // layout's id exactly.
      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.exam_position;
      TextView examPosition = ViewBindings.findChildViewById(rootView, id);
      if (examPosition == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_draw_head;
      LinearLayout llDrawHead = ViewBindings.findChildViewById(rootView, id);
      if (llDrawHead == null) {
        break missingId;
      }

      id = R.id.menu_more;
      AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.next_btn;
      AppCompatTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.next_layout;
      LinearLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.rl_drag_content;
      RelativeLayout rlDragContent = ViewBindings.findChildViewById(rootView, id);
      if (rlDragContent == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      ReadingSlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      // This looks up view_pager, a different id from the viewPager id used by the
      // learning-resources layout, so the two cannot be swapped.
      id = R.id.view_pager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order, so a layout missing both ctv_switch and type_desc
      // reports ctv_switch; the LinearLayout cast runs only here, after every lookup has
      // succeeded.
      return new ActivityListeningTrainingDetailBinding((LinearLayout) rootView,
          animRightBackground, animRightIcon, backBtn, blockProgressBar, ctvSwitch, dragView,
          examPosition, ivPlay, llDrawHead, menuMore, nextBtn, nextLayout, rlDragContent,
          slidingLayout, topLayout, typeDesc, viewPager);
    }
    // Resource names come back as package:type/entry, such as "com.evbedor.baby:id/back_btn" when
    // back_btn is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
