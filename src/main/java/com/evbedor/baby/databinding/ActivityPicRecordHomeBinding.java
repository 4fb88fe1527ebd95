/*
 * Binds the seventeen child views of the activity_pic_record_home layout, under a RelativeLayout
 * root, to typed final fields. inflate turns the layout into a view tree, adds it to a parent only
 * when asked, and passes it to bind. bind looks up the seventeen IDs in a fixed order and returns
 * a binding only if all of them are present; otherwise it throws naming the first absent ID. The
 * fields point at the views in the tree itself, so any change made through a field applies to that
 * live view.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPicRecordHomeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; getRoot hands back this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RoundedImageView contentIv;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final LinearLayout listener;

  @NonNull
  public final AppCompatTextView peopleCount;

  @NonNull
  public final LinearLayout record;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCn;

  @NonNull
  public final TextView titleEn;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * bind only finds the indicator strip and this ViewPager and does not link them to each other.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind with all seventeen views already checked; the
   * parameter order matches the lookup order.
   */
  private ActivityPicRecordHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView categoryName,
      @NonNull RoundedImageView contentIv, @NonNull ImageView imageBackground,
      @NonNull PagerSlidingTabStrip indicator, @NonNull ImageView ivStatus,
      @NonNull AppBarLayout layoutAppbar, @NonNull CoordinatorLayout layoutCoordinator,
      @NonNull LinearLayout listener, @NonNull AppCompatTextView peopleCount,
      @NonNull LinearLayout record, @NonNull AppCompatImageView share, @NonNull TextView title,
      @NonNull TextView titleCn, @NonNull TextView titleEn, @NonNull LinearLayout topLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.categoryName = categoryName;
    this.contentIv = contentIv;
    this.imageBackground = imageBackground;
    this.indicator = indicator;
    this.ivStatus = ivStatus;
    this.layoutAppbar = layoutAppbar;
    this.layoutCoordinator = layoutCoordinator;
    this.listener = listener;
    this.peopleCount = peopleCount;
    this.record = record;
    this.share = share;
    this.title = title;
    this.titleCn = titleCn;
    this.titleEn = titleEn;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicRecordHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicRecordHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout root, not the parent,
    // which keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.activity_pic_record_home, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null; attaching
      // happens before bind, so a later throw leaves the view added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicRecordHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // The first failed check ends the search; if category_name is missing, for example, the
    // lookups from content_iv onward never run, and only category_name is named in the exception.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.content_iv;
      RoundedImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The lookup casts to PagerSlidingTabStrip through the variable's type, so a view of another
      // class under indicator throws ClassCastException here.
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.layout_coordinator;
      CoordinatorLayout layoutCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.listener;
      LinearLayout listener = ViewBindings.findChildViewById(rootView, id);
      if (listener == null) {
        break missingId;
      }

      id = R.id.people_count;
      AppCompatTextView peopleCount = ViewBindings.findChildViewById(rootView, id);
      if (peopleCount == null) {
        break missingId;
      }

      id = R.id.record;
      LinearLayout record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_cn;
      TextView titleCn = ViewBindings.findChildViewById(rootView, id);
      if (titleCn == null) {
        break missingId;
      }

      id = R.id.title_en;
      TextView titleEn = ViewBindings.findChildViewById(rootView, id);
      if (titleEn == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException for a root of any other type, even
      // after all seventeen lookups have succeeded.
      return new ActivityPicRecordHomeBinding((RelativeLayout) rootView, backBtn, categoryName,
          contentIv, imageBackground, indicator, ivStatus, layoutAppbar, layoutCoordinator,
          listener, peopleCount, record, share, title, titleCn, titleEn, topLayout, viewPager);
    }
    // Resolves the last ID assigned before the break into its resource name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
