/*
 * Binds the activity_keshi_rank layout, whose root is a RelativeLayout, to four typed child views.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks up back_btn,
 * indicator, title_content and view_pager in that order and builds the binding only if all four
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityKeshiRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind after all four lookups succeed, so every field is non-null and set once.
   */
  private ActivityKeshiRankBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeshiRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise the parent only supplies
   * layout params during inflation.
   */
  @NonNull
  public static ActivityKeshiRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_keshi_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if back_btn and indicator are found but title_content is not, id holds
   * R.id.title_content when the block is left, and view_pager is never looked up.
   */
  @NonNull
  public static ActivityKeshiRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // This layout uses the underscore id view_pager, while the mall and kouyu layouts use the
      // camelCase id viewPager for their pagers.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ActivityKeshiRankBinding((RelativeLayout) rootView, backBtn, indicator,
          titleContent, viewPager);
    }
    // Converts the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
