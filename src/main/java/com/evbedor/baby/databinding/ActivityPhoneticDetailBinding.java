/*
 * Binds the activity_phonetic_detail layout to a plain holder whose fields are its nine required
 * child views plus the LinearLayout root. The inflate overloads inflate the layout, optionally
 * attach it, and pass the root to bind. bind looks up each child by ID in a fixed order and builds
 * the holder only when every lookup succeeds. If any view is absent, bind leaves the labeled block
 * and throws a NullPointerException naming the first missing ID in that order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.widget.BlockProgressBar;

/**
 * Holds no state besides the view references, all fixed at construction, so one instance stays
 * tied to one inflated tree.
 */
public final class ActivityPhoneticDetailBinding implements ViewBinding {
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
  public final TextView examPosition;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titlePhonetic;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final BookViewPager viewPager;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind calls it
   * only after every argument was found non-null.
   */
  private ActivityPhoneticDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animRightBackground, @NonNull ImageView animRightIcon,
      @NonNull AppCompatImageView backBtn, @NonNull BlockProgressBar blockProgressBar,
      @NonNull TextView examPosition, @NonNull TextView titleContent,
      @NonNull TextView titlePhonetic, @NonNull LinearLayout topLayout,
      @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.backBtn = backBtn;
    this.blockProgressBar = blockProgressBar;
    this.examPosition = examPosition;
    this.titleContent = titleContent;
    this.titlePhonetic = titlePhonetic;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, which callers use as the content view
    // or as the attached child.
    return rootView;
  }

  @NonNull
  public static ActivityPhoneticDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the tree without a parent's layout parameters and leaves
    // it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneticDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets the parent supply layout parameters while
    // attachment is decided here. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_phonetic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneticDetailBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the ID whose view was
    // missing, and the code after the block turns it into the message.
    int id;
    missingId: {
      id = R.id.anim_right_background;
      // findChildViewById searches the root's descendants. A view with the right ID but a
      // different class fails with a ClassCastException at the assignment.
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

      id = R.id.exam_position;
      TextView examPosition = ViewBindings.findChildViewById(rootView, id);
      if (examPosition == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_phonetic;
      TextView titlePhonetic = ViewBindings.findChildViewById(rootView, id);
      if (titlePhonetic == null) {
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

      // The cast requires rootView to be a LinearLayout. A root of another type throws
      // ClassCastException here even though every child was found.
      return new ActivityPhoneticDetailBinding((LinearLayout) rootView, animRightBackground,
          animRightIcon, backBtn, blockProgressBar, examPosition, titleContent, titlePhonetic,
          topLayout, viewPager);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // com.evbedor.baby:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
