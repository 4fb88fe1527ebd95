/*
 * Gives typed access to the eight required views of the activity_math_calc_rank layout, under a
 * LinearLayout root. inflate creates the tree from the layout resource, and bind resolves each
 * view by id in declaration order. bind stops at the first view that is absent and reports it by
 * resource name, so a binding object always holds a non-null reference for every field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityMathCalcRankBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView rankPic;

  @NonNull
  public final AppCompatTextView startBtn;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after all eight lookups have returned non-null views.
   */
  private ActivityMathCalcRankBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip indicator, @NonNull TextView position,
      @NonNull ImageView rankPic, @NonNull AppCompatTextView startBtn, @NonNull TextView time,
      @NonNull TextView userName, @NonNull RoundedImageView userPic,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.position = position;
    this.rankPic = rankPic;
    this.startBtn = startBtn;
    this.time = time;
    this.userName = userName;
    this.userPic = userPic;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMathCalcRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree; the caller must add getRoot() to a container or set it as
    // content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMathCalcRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root even when a parent is given;
    // the parent serves only to size layout parameters.
    View root = inflater.inflate(R.layout.activity_math_calc_rank, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMathCalcRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path with id set to the failed lookup.
    missingId: {
      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.rank_pic;
      ImageView rankPic = ViewBindings.findChildViewById(rootView, id);
      if (rankPic == null) {
        break missingId;
      }

      id = R.id.start_btn;
      AppCompatTextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind only accepts a root of that type; any other root throws
      // ClassCastException here.
      return new ActivityMathCalcRankBinding((LinearLayout) rootView, indicator, position, rankPic,
          startBtn, time, userName, userPic, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for a missing time
    // view, for example, the message ends with the name for R.id.time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
