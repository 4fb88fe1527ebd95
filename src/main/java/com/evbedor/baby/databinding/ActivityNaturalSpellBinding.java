/*
 * Connects the activity_natural_spell layout to typed fields for an AudioStateImageView play
 * control, an AppBarLayout, a CoordinatorLayout, a title, a back image and a ViewPager. inflate
 * builds the tree from the layout, and bind resolves each child by id. bind throws a
 * NullPointerException that names the first id it cannot find. The root LinearLayout is held
 * twice: privately as rootLayout, which getRoot returns, and publicly as rootView, with both
 * pointing to the same object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.AudioStateImageView;

public final class ActivityNaturalSpellBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout as the public rootView, since bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  /**
   * This is the layout root itself, not a child found by id, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final ViewPager viewPager;

  private ActivityNaturalSpellBinding(@NonNull LinearLayout rootLayout,
      @NonNull AudioStateImageView ivPlay, @NonNull AppBarLayout layoutAppbar,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull LinearLayout rootView,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.ivPlay = ivPlay;
    this.layoutAppbar = layoutAppbar;
    this.layoutCoordinator = layoutCoordinator;
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNaturalSpellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNaturalSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which throws
    // a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_natural_spell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNaturalSpellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is recorded before its search, so a break leaves the failing one in id; with
      // iv_play present but layout_appbar missing, the message names layout_appbar.
      id = R.id.iv_play;
      AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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

      // The root is cast here, between the coordinator and title lookups, because
      // findChildViewById only searches below the given view and could not return the root; a
      // non-LinearLayout root throws ClassCastException at this point, even if later ids such as
      // title_content are also missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The first and fifth arguments are the same root object, which is why rootLayout and
      // rootView end up identical.
      return new ActivityNaturalSpellBinding((LinearLayout) rootView, ivPlay, layoutAppbar,
          layoutCoordinator, rootView_, titleContent, titleGoback, viewPager);
    }
    // Resolves the numeric id left by the failed lookup to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
