/*
 * Binds the activity_oral_report layout, holding twenty-five required descendants plus the root.
 * Callers either go through inflate, which creates the tree and passes it on, or call bind with an
 * existing tree. bind finds each id in a fixed order, and the private constructor stores the
 * results in public final fields. Any absent id stops the sequence and raises an exception naming
 * that id, so no field of a built instance is null. The root LinearLayout is reachable through
 * both getRoot and the rootView field.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

public final class ActivityOralReportBinding implements ViewBinding {
  /**
   * Private handle for getRoot; the same object is published as rootView.
   */
  private final LinearLayout rootLayout;

  public final LinearLayout bottomLayout;

  public final AppCompatImageView goback;

  public final LinearLayout layout1;

  public final AppCompatImageView menuMore;

  public final TextView nextLevel;

  public final TextView oralDesc;

  public final RatingBar ratingBar;

  public final TextView replay;

  /**
   * Declared as AppCompatTextView while replay is a plain TextView, so each of the two views must
   * have its own class in the layout or bind throws ClassCastException.
   */
  public final AppCompatTextView replay2;

  public final TextView resultTag;

  public final LinearLayout reviewLayout;

  public final RelativeLayout reviewLayout2;

  public final RelativeLayout rlProgress;

  /**
   * Filled from the root in bind, not by an id lookup.
   */
  public final LinearLayout rootView;

  public final RoundProgressBar roundProgress;

  public final TextView score1;

  /**
   * Typed as a plain View, so a view of any class under score1_divider binds.
   */
  public final View score1Divider;

  public final LinearLayout score1Layout;

  public final TextView score2;

  public final View score2Divider;

  public final LinearLayout score2Layout;

  public final TextView score3;

  /**
   * A TextView here, whereas the page binding types its own share id as an AppCompatImageView;
   * each binding checks the class only against its own layout.
   */
  public final TextView share;

  public final TextView textProgress;

  public final TextView title;

  public final TextView useTime;

  /**
   * Argument order must match the call in bind exactly. Many neighbouring parameters share a type,
   * such as the TextViews, so a swap would still compile but wire views to the wrong fields.
   */
  private ActivityOralReportBinding(LinearLayout rootLayout, LinearLayout bottomLayout,
      AppCompatImageView goback, LinearLayout layout1, AppCompatImageView menuMore,
      TextView nextLevel, TextView oralDesc, RatingBar ratingBar, TextView replay,
      AppCompatTextView replay2, TextView resultTag, LinearLayout reviewLayout,
      RelativeLayout reviewLayout2, RelativeLayout rlProgress, LinearLayout rootView,
      RoundProgressBar roundProgress, TextView score1, View score1Divider,
      LinearLayout score1Layout, TextView score2, View score2Divider, LinearLayout score2Layout,
      TextView score3, TextView share, TextView textProgress, TextView title, TextView useTime) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.goback = goback;
    this.layout1 = layout1;
    this.menuMore = menuMore;
    this.nextLevel = nextLevel;
    this.oralDesc = oralDesc;
    this.ratingBar = ratingBar;
    this.replay = replay;
    this.replay2 = replay2;
    this.resultTag = resultTag;
    this.reviewLayout = reviewLayout;
    this.reviewLayout2 = reviewLayout2;
    this.rlProgress = rlProgress;
    this.rootView = rootView;
    this.roundProgress = roundProgress;
    this.score1 = score1;
    this.score1Divider = score1Divider;
    this.score1Layout = score1Layout;
    this.score2 = score2;
    this.score2Divider = score2Divider;
    this.score2Layout = score2Layout;
    this.score3 = score3;
    this.share = share;
    this.textProgress = textProgress;
    this.title = title;
    this.useTime = useTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut for inflating without a parent, so no container layout params apply.
   */
  public static ActivityOralReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOralReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is kept false here and applied by addView below; passing true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.activity_oral_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The twenty-five checks stop at the first null and skip the rest. For example, if bottom_layout
   * and goback exist but layout1 is missing, menu_more and later ids are never searched, and id
   * stays R.id.layout1.
   */
  public static ActivityOralReportBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.goback;
      AppCompatImageView goback = ViewBindings.findChildViewById(rootView, id);
      if (goback == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.menu_more;
      AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.next_level;
      TextView nextLevel = ViewBindings.findChildViewById(rootView, id);
      if (nextLevel == null) {
        break missingId;
      }

      id = R.id.oral_desc;
      TextView oralDesc = ViewBindings.findChildViewById(rootView, id);
      if (oralDesc == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.replay2;
      AppCompatTextView replay2 = ViewBindings.findChildViewById(rootView, id);
      if (replay2 == null) {
        break missingId;
      }

      id = R.id.result_tag;
      TextView resultTag = ViewBindings.findChildViewById(rootView, id);
      if (resultTag == null) {
        break missingId;
      }

      id = R.id.review_layout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.review_layout2;
      RelativeLayout reviewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout2 == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      // The root cast comes after rl_progress and before roundProgress, so a root that is not a
      // LinearLayout throws ClassCastException here regardless of later ids.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.roundProgress;
      // RoundProgressBar comes from com.evbedor.lib.widget; a view of any other class under
      // roundProgress fails the assignment.
      RoundProgressBar roundProgress = ViewBindings.findChildViewById(rootView, id);
      if (roundProgress == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score1_divider;
      View score1Divider = ViewBindings.findChildViewById(rootView, id);
      if (score1Divider == null) {
        break missingId;
      }

      id = R.id.score1_layout;
      LinearLayout score1Layout = ViewBindings.findChildViewById(rootView, id);
      if (score1Layout == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.score2_divider;
      View score2Divider = ViewBindings.findChildViewById(rootView, id);
      if (score2Divider == null) {
        break missingId;
      }

      id = R.id.score2_layout;
      LinearLayout score2Layout = ViewBindings.findChildViewById(rootView, id);
      if (score2Layout == null) {
        break missingId;
      }

      id = R.id.score3;
      TextView score3 = ViewBindings.findChildViewById(rootView, id);
      if (score3 == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.textProgress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      // Receives the root twice: cast again for rootLayout, and as rootView2 for the public field.
      return new ActivityOralReportBinding((LinearLayout) rootView, bottomLayout, goback, layout1,
          menuMore, nextLevel, oralDesc, ratingBar, replay, replay2, resultTag, reviewLayout,
          reviewLayout2, rlProgress, rootView2, roundProgress, score1, score1Divider, score1Layout,
          score2, score2Divider, score2Layout, score3, share, textProgress, title, useTime);
    }
    // The message is built only after a break; a successful bind returns above and never reaches
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
