/*
 * Wraps the math training layout: ten required child views under a LinearLayout root, typed for
 * direct use. inflate builds R.layout.activity_math_training, attaches it by hand if asked, and
 * passes the root to bind. bind checks each ID in a fixed order and throws for the first one
 * missing, so a returned binding has every field set. The private constructor stores the
 * references once. They remain the same views for the binding's lifetime.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.lib.widget.KekeProgressBar;

public final class ActivityMathTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animRightBackground;

  @NonNull
  public final ImageView animRightIcon;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final KekeProgressBar blockProgressBar;

  @NonNull
  public final TextView examPosition;

  @NonNull
  public final AppCompatImageView menuMore;

  @NonNull
  public final AppCompatTextView nextBtn;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final BookViewPager viewPager;

  /**
   * Reachable only through bind, which passes nothing until all ten lookups have returned non-null
   * views.
   */
  private ActivityMathTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animRightBackground, @NonNull ImageView animRightIcon,
      @NonNull AppCompatImageView backBtn, @NonNull KekeProgressBar blockProgressBar,
      @NonNull TextView examPosition, @NonNull AppCompatImageView menuMore,
      @NonNull AppCompatTextView nextBtn, @NonNull TextView titleContent,
      @NonNull LinearLayout topLayout, @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.backBtn = backBtn;
    this.blockProgressBar = blockProgressBar;
    this.examPosition = examPosition;
    this.menuMore = menuMore;
    this.nextBtn = nextBtn;
    this.titleContent = titleContent;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMathTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params from the XML are not resolved until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMathTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root for bind. It
    // still lets a non-null parent supply layout params. addView is then called only when
    // requested, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_math_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMathTrainingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.anim_right_background;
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
      // KekeProgressBar is a library widget. The generic lookup is cast at this assignment, so a
      // view with this ID but another class throws ClassCastException instead of breaking out.
      KekeProgressBar blockProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (blockProgressBar == null) {
        break missingId;
      }

      id = R.id.exam_position;
      TextView examPosition = ViewBindings.findChildViewById(rootView, id);
      if (examPosition == null) {
        break missingId;
      }

      id = R.id.menu_more;
      // Expected here as an AppCompatImageView. A menu_more view of another class in this layout
      // would fail at this cast.
      AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.next_btn;
      AppCompatTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup succeeds. Any other root type throws
      // ClassCastException here.
      return new ActivityMathTrainingBinding((LinearLayout) rootView, animRightBackground,
          animRightIcon, backBtn, blockProgressBar, examPosition, menuMore, nextBtn, titleContent,
          topLayout, viewPager);
    }
    // id still holds the first ID whose lookup returned null. If back_btn and view_pager are both
    // missing, back_btn is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
