/*
 * Inflates or binds a layout whose root must be a LinearLayout and which holds a tab strip, a
 * ViewPager and several text and layout views. The two-argument and three-argument inflate methods
 * both finish in bind. bind looks up nine required views in a fixed order and either builds the
 * binding or throws for the first view it cannot find. Fields are final and set once, so a binding
 * always refers to the views of one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityHomeReadingTraining2Binding implements ViewBinding {
  /**
   * Private, unlike the child fields; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCommend;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private ActivityHomeReadingTraining2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull PagerSlidingTabStrip indicator,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTitle, @NonNull TextView tvCommend,
      @NonNull TextView tvPersonCount, @NonNull TextView tvSwitch, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.indicator = indicator;
    this.rlBottom = rlBottom;
    this.rlTitle = rlTitle;
    this.tvCommend = tvCommend;
    this.tvPersonCount = tvPersonCount;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeReadingTraining2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeReadingTraining2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can derive layout params; attach is always
    // false here, and the real attach happens in the next step.
    View root = inflater.inflate(R.layout.activity_home_reading_training2, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a lookup failure still leaves the root added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeReadingTraining2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order below, and the first null ends the block; if several views are
    // missing, only the first in this order is named.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout; this
      // is checked only after all nine lookups have passed.
      return new ActivityHomeReadingTraining2Binding((LinearLayout) rootView, back, indicator,
          rlBottom, rlTitle, tvCommend, tvPersonCount, tvSwitch, tvTitle, viewPager);
    }
    // id still holds the failed lookup's id, for example R.id.tv_switch when back through
    // tv_person_count were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
