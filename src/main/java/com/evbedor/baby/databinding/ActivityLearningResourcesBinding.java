/*
 * Wraps the inflated activity_learning_resources layout and exposes typed references to its views,
 * one of which is itself a nested binding. Callers either use an inflate overload, which builds
 * the view tree from that layout and passes it to bind, or call bind directly on a tree inflated
 * elsewhere. bind resolves each id in a fixed order and either returns a binding holding every
 * reference or throws, naming the first id it could not find. The root view has to be a
 * LinearLayout.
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

public final class ActivityLearningResourcesBinding implements ViewBinding {
  /**
   * Same LinearLayout object as the public rootView field, since bind passes the root for both;
   * this copy is the one getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Not a plain view: the view with id top is wrapped in its own HeadLearningResourcesBinding, so
   * its children are reached through this field.
   */
  @NonNull
  public final HeadLearningResourcesBinding top;

  @NonNull
  public final ViewPager viewPager;

  private ActivityLearningResourcesBinding(@NonNull LinearLayout rootView_,
      @NonNull AudioStateImageView ivPlay, @NonNull AppBarLayout layoutAppbar,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull LinearLayout rootView,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull HeadLearningResourcesBinding top, @NonNull ViewPager viewPager) {
    this.rootView_ = rootView_;
    this.ivPlay = ivPlay;
    this.layoutAppbar = layoutAppbar;
    this.layoutCoordinator = layoutCoordinator;
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.top = top;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLearningResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_learning_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningResourcesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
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

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // the first three lookups succeed, so a missing iv_play, layout_appbar or layout_coordinator
      // is reported first.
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

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The header's bind runs before viewPager is looked up, so if it throws, that error surfaces
      // ahead of a missing viewPager.
      HeadLearningResourcesBinding binding_top = HeadLearningResourcesBinding.bind(top);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The first and fifth arguments are the same root object, once for getRoot and once for the
      // public rootView field.
      return new ActivityLearningResourcesBinding((LinearLayout) rootView, ivPlay, layoutAppbar,
          layoutCoordinator, rootView_, titleContent, titleGoback, binding_top, viewPager);
    }
    // Names the first missing view in lookup order, such as "com.evbedor.baby:id/iv_play" when
    // iv_play is absent, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
