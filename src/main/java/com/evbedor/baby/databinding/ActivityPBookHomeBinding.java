/*
 * Gives typed access to the views of the activity_p_book_home layout. Both inflate overloads build
 * the layout and pass its root to bind, which looks up six required children by id in a fixed
 * order and stops at the first one that is absent. The resulting object keeps direct references,
 * so callers avoid repeated lookups. The root must be a LinearLayout, and it is stored twice:
 * privately for getRoot and publicly as rootView.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.evbedor.baby.R;

public final class ActivityPBookHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView detailMenu;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  /**
   * Same object as root, because bind passes the one cast root view for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPBookHomeBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView backBtn,
      @NonNull TextView detailMenu, @NonNull AppBarLayout layoutAppbar,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView title, @NonNull ViewPager viewPager) {
    this.root = root;
    this.backBtn = backBtn;
    this.detailMenu = detailMenu;
    this.layoutAppbar = layoutAppbar;
    this.layoutCoordinator = layoutCoordinator;
    this.rootView = rootView;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPBookHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent only supplies layout parameters, then attaches by
   * hand. When attachToParent is true the parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityPBookHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_p_book_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPBookHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the first
    // missing view. A found view whose class differs from the declared type fails with
    // ClassCastException at the assignment instead.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.detail_menu;
      TextView detailMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailMenu == null) {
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

      // The cast sits in the middle of the sequence, so a root that is not a LinearLayout throws
      // ClassCastException only after the four lookups above have succeeded.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPBookHomeBinding((LinearLayout) rootView, backBtn, detailMenu, layoutAppbar,
          layoutCoordinator, rootView_, title, viewPager);
    }
    // Example: if detail_menu is absent, id still holds R.id.detail_menu here, and the message
    // ends with its full resource name in package:id/detail_menu form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
