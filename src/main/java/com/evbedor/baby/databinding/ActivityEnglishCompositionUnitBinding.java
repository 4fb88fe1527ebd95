/*
 * Maps the activity_english_composition_unit layout to typed view fields. The inflate overloads
 * inflate that layout and call bind with its root. bind checks eight children in a fixed order,
 * and the first absent one aborts with an exception carrying its resource name. Only after all are
 * found does it build the binding around the LinearLayout root.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityEnglishCompositionUnitBinding implements ViewBinding {
  /**
   * The layout's root, cast in bind and handed back by getRoot. It is not looked up by id like the
   * child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final TextView studyCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityEnglishCompositionUnitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RelativeLayout bottomLayout,
      @NonNull AppCompatTextView comment, @NonNull PagerSlidingTabStrip indicator,
      @NonNull AppCompatImageView ivDown, @NonNull TextView studyCount, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    // Assignments only. bind is the only caller here and passes no nulls, so these @NonNull fields
    // always hold views.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.comment = comment;
    this.indicator = indicator;
    this.ivDown = ivDown;
    this.studyCount = studyCount;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnglishCompositionUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached and without a parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnglishCompositionUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the addView below attaches only on request. Passing
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_english_composition_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnglishCompositionUnitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.comment;
      // The assignment casts to AppCompatTextView. A comment id on a plain TextView would throw
      // ClassCastException here, before the null check.
      AppCompatTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.study_count;
      TextView studyCount = ViewBindings.findChildViewById(rootView, id);
      if (studyCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups succeed. A root of any other class
      // throws ClassCastException here rather than the missing-view exception.
      return new ActivityEnglishCompositionUnitBinding((LinearLayout) rootView, backBtn,
          bottomLayout, comment, indicator, ivDown, studyCount, tvTitle, viewPager);
    }
    // id is the one whose lookup failed. For example, a missing iv_down after four successful
    // lookups gives a message ending in id/iv_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
