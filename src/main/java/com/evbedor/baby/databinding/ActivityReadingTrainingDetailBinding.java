/*
 * Binds the views of the activity_reading_training_detail layout to typed public fields. The
 * layout's root must be a LinearLayout. Both inflate overloads inflate the layout and pass its
 * root to bind, and callers may also call bind directly on a root inflated elsewhere. bind looks
 * up fifteen descendant ids in a fixed order and either builds the binding or throws for the first
 * id it cannot find. The object holds nothing but these references, all final and set once, and
 * getRoot returns the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.baby.widget.slidinguppanel.ReadingSlidingUpPanelLayout;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityReadingTrainingDetailBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot, which returns it typed as LinearLayout
   * instead of View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animRightBackground;

  @NonNull
  public final ImageView animRightIcon;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final ImageView clearEdit;

  @NonNull
  public final CheckedTextView ctvSwitch;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final BookViewPager innerViewpager;

  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final LinearLayout llDrawHead;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RelativeLayout rlDragContent;

  @NonNull
  public final ReadingSlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final BookViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when the fields are assigned.
   */
  private ActivityReadingTrainingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animRightBackground, @NonNull ImageView animRightIcon,
      @NonNull AppCompatImageView btnClose, @NonNull RelativeLayout btnNext,
      @NonNull ImageView clearEdit, @NonNull CheckedTextView ctvSwitch,
      @NonNull LinearLayout dragView, @NonNull PagerSlidingTabStrip indicator,
      @NonNull BookViewPager innerViewpager, @NonNull AudioStateImageView ivPlay,
      @NonNull LinearLayout llDrawHead, @NonNull LinearLayout llRootView,
      @NonNull RelativeLayout rlDragContent, @NonNull ReadingSlidingUpPanelLayout slidingLayout,
      @NonNull TextView tvBaseTitle, @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.clearEdit = clearEdit;
    this.ctvSwitch = ctvSwitch;
    this.dragView = dragView;
    this.indicator = indicator;
    this.innerViewpager = innerViewpager;
    this.ivPlay = ivPlay;
    this.llDrawHead = llDrawHead;
    this.llRootView = llRootView;
    this.rlDragContent = rlDragContent;
    this.slidingLayout = slidingLayout;
    this.tvBaseTitle = tvBaseTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingTrainingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not resolved against any container
    // and the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingTrainingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params. The
    // root is then added by hand when asked, and bind runs in both cases. A true attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_reading_training_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingTrainingDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each step stores its id before searching. On a break, id therefore still names the view that
    // failed, and control jumps past the return to the exception code after the block.
    missingId: {
      id = R.id.anim_right_background;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // The declared type drives a generic cast, so a view with this id but a different class
      // fails with ClassCastException.
      ImageView animRightBackground = ViewBindings.findChildViewById(rootView, id);
      if (animRightBackground == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If btn_close and viewPager were both absent, only
      // btn_close, the third check, would appear in the message.
      id = R.id.anim_right_icon;
      ImageView animRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (animRightIcon == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_next;
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clear_edit;
      ImageView clearEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearEdit == null) {
        break missingId;
      }

      id = R.id.ctv_switch;
      CheckedTextView ctvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ctvSwitch == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.inner_viewpager;
      BookViewPager innerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (innerViewpager == null) {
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

      // The root needs no lookup. It is cast only after the first eleven views were found, so a
      // root that is not a LinearLayout fails here with ClassCastException rather than a
      // missing-view error.
      LinearLayout llRootView = (LinearLayout) rootView;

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

      id = R.id.tv_base_title;
      TextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and llRootView end up
      // as the same object.
      return new ActivityReadingTrainingDetailBinding((LinearLayout) rootView,
          animRightBackground, animRightIcon, btnClose, btnNext, clearEdit, ctvSwitch, dragView,
          indicator, innerViewpager, ivPlay, llDrawHead, llRootView, rlDragContent, slidingLayout,
          tvBaseTitle, viewPager);
    }
    // Turns the numeric id into a readable "package:type/entry" name, for example
    // "com.evbedor.baby:id/btn_next".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of the ids above can never produce a binding; each call on it ends
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
