/*
 * Gives typed access to the six required views of the activity_test_error_types layout, among them
 * a PagerSlidingTabStrip and a ViewPager under a LinearLayout root. Inflating through either
 * overload ends in bind, which finds each descendant by id in a fixed order and only then builds
 * the instance. The first descendant it cannot find ends binding with a NullPointerException that
 * names that id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityTestErrorTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final LinearLayout layoutSwitch;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView tvKnowledge;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, once every view was found, so no public field is ever null.
   */
  private ActivityTestErrorTypesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull PagerSlidingTabStrip indicator,
      @NonNull LinearLayout layoutSwitch, @NonNull TextView titleContent,
      @NonNull TextView tvKnowledge, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.indicator = indicator;
    this.layoutSwitch = layoutSwitch;
    this.titleContent = titleContent;
    this.tvKnowledge = tvKnowledge;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestErrorTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestErrorTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives this layout's root; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_test_error_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestErrorTypesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and a break leaves id set to the view that failed. For example,
    // if indicator is present but layout_switch is absent, id is R.id.layout_switch and the last
    // three views are never searched.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // PagerSlidingTabStrip throws ClassCastException here rather than the missing-view error.
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      LinearLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_knowledge;
      TextView tvKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledge == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException.
      return new ActivityTestErrorTypesBinding((LinearLayout) rootView, backBtn, indicator,
          layoutSwitch, titleContent, tvKnowledge, viewPager);
    }
    // The message carries the full resource name from getResourceName, such as one ending in
    // id/tv_knowledge when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
