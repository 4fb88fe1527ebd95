/*
 * Inflates or binds the hearing-report layout, whose root must be a LinearLayout. It finds
 * fourteen required views by id and keeps them in final fields, so callers do not need to look
 * them up again. Both inflate overloads end in bind, so every instance comes from bind and holds
 * only non-null references. A missing view stops construction with an exception that names its id.
 * The root is exposed in two ways: through getRoot and through the public rootView field.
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

public final class ActivityHearingReportBinding implements ViewBinding {
  /**
   * Value returned by getRoot; the trailing underscore keeps it apart from the public rootView
   * field, which bind fills with the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View divider;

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
   * Not looked up by id: bind fills it with the root itself, so it is the same reference that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreSort;

  @NonNull
  public final TextView scoreTag;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Private, so bind is the only way to build an instance; it stores the references without
   * checking them and relies on bind having already rejected nulls.
   */
  private ActivityHearingReportBinding(@NonNull LinearLayout rootView_, @NonNull TextView desc,
      @NonNull View divider, @NonNull AppCompatImageView menuMore, @NonNull TextView nextUnit,
      @NonNull RoundProgressBar progress, @NonNull RatingBar ratingBar, @NonNull TextView reUnit,
      @NonNull LinearLayout rootView, @NonNull TextView score, @NonNull TextView scoreSort,
      @NonNull TextView scoreTag, @NonNull TextView share, @NonNull TextView time,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback) {
    this.rootView_ = rootView_;
    this.desc = desc;
    this.divider = divider;
    this.menuMore = menuMore;
    this.nextUnit = nextUnit;
    this.progress = progress;
    this.ratingBar = ratingBar;
    this.reUnit = reUnit;
    this.rootView = rootView;
    this.score = score;
    this.scoreSort = scoreSort;
    this.scoreTag = scoreTag;
    this.share = share;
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
  public static ActivityHearingReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHearingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params suited to
    // that parent without adding the view; the view is attached separately below.
    View root = inflater.inflate(R.layout.activity_hearing_report, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a view is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHearingReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so the code after
    // the block runs only on failure, with id set to the view that was missing.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      // The root itself fills the rootView field; if the inflated root is not a LinearLayout, this
      // cast throws ClassCastException rather than the missing-view exception.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_sort;
      TextView scoreSort = ViewBindings.findChildViewById(rootView, id);
      if (scoreSort == null) {
        break missingId;
      }

      id = R.id.score_tag;
      TextView scoreTag = ViewBindings.findChildViewById(rootView, id);
      if (scoreTag == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      // Reached only when all fourteen lookups succeed; the root is passed twice, once as the
      // getRoot value and once as rootView1.
      return new ActivityHearingReportBinding((LinearLayout) rootView, desc, divider, menuMore,
          nextUnit, progress, ratingBar, reUnit, rootView1, score, scoreSort, scoreTag, share, time,
          titleContent, titleGoback);
    }
    // Example: if desc and divider are found but menu_more is absent, id still holds
    // R.id.menu_more, and getResourceName turns it into the qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
