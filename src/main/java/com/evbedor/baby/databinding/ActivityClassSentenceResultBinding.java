/*
 * Binds the sentence-practice result layout to typed view references. inflate builds the tree from
 * R.layout.activity_class_sentence_result and passes its root to bind. bind finds fourteen
 * required children by id and passes them, with the root, to the private constructor. Because bind
 * throws on the first missing view, a binding exists only with every field non-null. getRoot
 * returns the root LinearLayout.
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

public final class ActivityClassSentenceResultBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * An AppCompatImageView here, so the layout's menu_more view must be that class or bind's cast
   * fails.
   */
  @NonNull
  public final AppCompatImageView menuMore;

  @NonNull
  public final TextView nextUnit;

  @NonNull
  public final RoundProgressBar progress;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView reUnit;

  /**
   * Holds the same LinearLayout as rootView_; bind casts one root and passes it for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final TextView scoreSort;

  @NonNull
  public final TextView shear;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Private so that instances come only from bind, which supplies only views it has found.
   */
  private ActivityClassSentenceResultBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatImageView menuMore, @NonNull TextView nextUnit,
      @NonNull RoundProgressBar progress, @NonNull RatingBar ratingBar, @NonNull TextView reUnit,
      @NonNull LinearLayout rootView, @NonNull TextView score, @NonNull TextView score1,
      @NonNull TextView score2, @NonNull TextView scoreSort, @NonNull TextView shear,
      @NonNull TextView startBtn, @NonNull TextView time, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback) {
    this.rootView_ = rootView_;
    this.menuMore = menuMore;
    this.nextUnit = nextUnit;
    this.progress = progress;
    this.ratingBar = ratingBar;
    this.reUnit = reUnit;
    this.rootView = rootView;
    this.score = score;
    this.score1 = score1;
    this.score2 = score2;
    this.scoreSort = scoreSort;
    this.shear = shear;
    this.startBtn = startBtn;
    this.time = time;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityClassSentenceResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassSentenceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root, which bind
    // requires. When attachToParent is true, the root is attached afterwards with addView, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_class_sentence_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and only among rootView's descendants. Each found view is cast to
   * its declared local type, so a type mismatch in the layout surfaces as ClassCastException.
   */
  @NonNull
  public static ActivityClassSentenceResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.menu_more;
      AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.next_unit;
      TextView nextUnit = ViewBindings.findChildViewById(rootView, id);
      if (nextUnit == null) {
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

      id = R.id.re_unit;
      TextView reUnit = ViewBindings.findChildViewById(rootView, id);
      if (reUnit == null) {
        break missingId;
      }

      // This cast runs only after the five lookups above succeed. A root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.score_sort;
      TextView scoreSort = ViewBindings.findChildViewById(rootView, id);
      if (scoreSort == null) {
        break missingId;
      }

      id = R.id.shear;
      TextView shear = ViewBindings.findChildViewById(rootView, id);
      if (shear == null) {
        break missingId;
      }

      id = R.id.start_btn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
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

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      // rootView is cast again for rootView_, and rootView1 fills rootView, giving two references
      // to one object.
      return new ActivityClassSentenceResultBinding((LinearLayout) rootView, menuMore, nextUnit,
          progress, ratingBar, reUnit, rootView1, score, score1, score2, scoreSort, shear,
          startBtn, time, titleContent, titleGoback);
    }
    // Example: if next_unit is absent, the loop breaks with id equal to R.id.next_unit. The
    // message then ends with the full resource name ending in id/next_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
