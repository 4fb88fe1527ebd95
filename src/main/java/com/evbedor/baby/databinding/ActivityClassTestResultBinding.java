/*
 * Binds the test result layout to typed view references. inflate builds the tree from
 * R.layout.activity_class_test_result and passes its root to bind. bind finds fourteen required
 * children, including a FlowLayout and a RoundProgressBar, and passes them with the root to the
 * private constructor. A missing child makes bind throw, so any instance has every field non-null.
 * getRoot returns the root LinearLayout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

import org.apmem.tools.layouts.FlowLayout;

public final class ActivityClassTestResultBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * A FlowLayout from the org.apmem.tools.layouts library. The layout must declare this exact
   * class under answerLayout, or bind's cast fails.
   */
  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatImageView menuMore;

  @NonNull
  public final RoundProgressBar progress;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView resultTag;

  @NonNull
  public final TextView rightBtn;

  /**
   * The same object as rootView_, since bind passes one cast root for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView showParse;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleContent;

  /**
   * Private so that every instance comes from bind, which passes only found views.
   */
  private ActivityClassTestResultBinding(@NonNull LinearLayout rootView_,
      @NonNull FlowLayout answerLayout, @NonNull AppCompatImageView backBtn,
      @NonNull LinearLayout contentLayout, @NonNull TextView leftBtn,
      @NonNull LinearLayout llBottom, @NonNull AppCompatImageView menuMore,
      @NonNull RoundProgressBar progress, @NonNull RatingBar ratingBar, @NonNull TextView resultTag,
      @NonNull TextView rightBtn, @NonNull LinearLayout rootView, @NonNull TextView score,
      @NonNull TextView showParse, @NonNull TextView time, @NonNull TextView titleContent) {
    this.rootView_ = rootView_;
    this.answerLayout = answerLayout;
    this.backBtn = backBtn;
    this.contentLayout = contentLayout;
    this.leftBtn = leftBtn;
    this.llBottom = llBottom;
    this.menuMore = menuMore;
    this.progress = progress;
    this.ratingBar = ratingBar;
    this.resultTag = resultTag;
    this.rightBtn = rightBtn;
    this.rootView = rootView;
    this.score = score;
    this.showParse = showParse;
    this.time = time;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityClassTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the layout's own root. Attaching,
    // if requested, happens next through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_class_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each id in a fixed order among rootView's descendants only. The first null result exits
   * the labelled block, and each found view is cast to its declared type on assignment.
   */
  @NonNull
  public static ActivityClassTestResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.answerLayout;
      FlowLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.menu_more;
      AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.result_tag;
      TextView resultTag = ViewBindings.findChildViewById(rootView, id);
      if (resultTag == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // Reached only after ten lookups succeed. A root that is not a LinearLayout fails here with
      // ClassCastException, before any later id is checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.show_parse;
      TextView showParse = ViewBindings.findChildViewById(rootView, id);
      if (showParse == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Casts rootView once more for rootView_ and passes rootView1 for rootView, so both fields
      // share one object.
      return new ActivityClassTestResultBinding((LinearLayout) rootView, answerLayout, backBtn,
          contentLayout, leftBtn, llBottom, menuMore, progress, ratingBar, resultTag, rightBtn,
          rootView1, score, showParse, time, titleContent);
    }
    // Example: with answerLayout and back_btn present but content_layout absent, id is
    // R.id.content_layout. The message ends with the full resource name ending in
    // id/content_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
