/*
 * Connects the activity_my_read_aloud layout to typed fields for a back image, a
 * PagerSlidingTabStrip indicator, a title TextView and a ViewPager. inflate creates the tree from
 * the layout and passes its root to bind. bind resolves the four views by id in that order and
 * throws a NullPointerException naming the first id it cannot find. Only a fully resolved set of
 * views reaches the private constructor.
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

public final class ActivityMyReadAloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, so every argument has already been checked to be non-null.
   */
  private ActivityMyReadAloudBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull PagerSlidingTabStrip indicator,
      @NonNull TextView titleContent, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.indicator = indicator;
    this.titleContent = titleContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyReadAloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyReadAloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater while attaching stays with the addView
    // below; with attachToParent true, a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_my_read_aloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyReadAloudBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that on break it still holds the id that failed; for
      // example, a layout lacking both indicator and viewPager reports indicator.
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches below the
      // view passed in; a root that is not a LinearLayout throws ClassCastException here.
      return new ActivityMyReadAloudBinding((LinearLayout) rootView, backBtn, indicator,
          titleContent, viewPager);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
