/*
 * Inflates or binds a layout with a LinearLayout root that holds a title bar, a RecyclerView
 * inside a refresh layout, an empty-state area, a second bar and a content frame. Both inflate
 * paths finish in bind, which requires thirteen views. bind checks them one at a time in a fixed
 * order and builds the binding only if all are present. Otherwise it throws with the resource name
 * of the first missing id. The resulting fields are final and non-null, so code using them can
 * skip null checks.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityHomeReadingTrainingBinding implements ViewBinding {
  /**
   * Returned by getRoot; private so the root is reached only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FrameLayout flTestContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final LinearLayout suspensionBar;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvCommend;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has produced a view, so the
   * stored references are never null.
   */
  private ActivityHomeReadingTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull FrameLayout flTestContent,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlEmpty, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull LinearLayout suspensionBar,
      @NonNull TextView tvBarTitle, @NonNull TextView tvCommend, @NonNull TextView tvPersonCount,
      @NonNull TextView tvSwitch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.flTestContent = flTestContent;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.rlEmpty = rlEmpty;
    this.rlTitle = rlTitle;
    this.srLayout = srLayout;
    this.suspensionBar = suspensionBar;
    this.tvBarTitle = tvBarTitle;
    this.tvCommend = tvCommend;
    this.tvPersonCount = tvPersonCount;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeReadingTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is built detached and without
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeReadingTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is fixed to false, the inflater uses parent only to build layout params;
    // adding the view to parent is left to the next step.
    View root = inflater.inflate(R.layout.activity_home_reading_training, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so a missing view throws while the root already sits inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeReadingTrainingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labeled block lets each failed lookup jump past the return straight to the exception, with
    // id recording which lookup failed.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no view under rootView has this id, and that null
      // triggers the break.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl_test_content;
      FrameLayout flTestContent = ViewBindings.findChildViewById(rootView, id);
      if (flTestContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // Example: if both rl_empty and tv_title were absent, the block stops here, so the message
      // names rl_empty and never reaches tv_title.
      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      // The result is assigned to the library type RecyclerRefreshLayout, so the view with this id
      // must be of that type for the assignment to succeed.
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.suspension_bar;
      LinearLayout suspensionBar = ViewBindings.findChildViewById(rootView, id);
      if (suspensionBar == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_commend;
      TextView tvCommend = ViewBindings.findChildViewById(rootView, id);
      if (tvCommend == null) {
        break missingId;
      }

      id = R.id.tv_person_count;
      TextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast then requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityHomeReadingTrainingBinding((LinearLayout) rootView, back, flTestContent,
          recyclerView, rlBottom, rlEmpty, rlTitle, srLayout, suspensionBar, tvBarTitle, tvCommend,
          tvPersonCount, tvSwitch, tvTitle);
    }
    // id names the last lookup attempted, which is the one that failed; getResourceName turns it
    // into a readable qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no partly bound object ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
