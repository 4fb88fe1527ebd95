/*
 * Holds typed references to the views of the activity_sync_test_pager layout: a LinearLayout root
 * with eight required descendants. Both inflate overloads end in bind, which looks up each
 * descendant by id and only then builds the instance. Callers with an already inflated root can
 * call bind directly. If a descendant is absent, binding stops with a NullPointerException naming
 * the first absent id, so an instance exists only when all eight views were found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivitySyncTestPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView gradeName;

  @NonNull
  public final AppCompatTextView peopleCount;

  @NonNull
  public final AppCompatImageView pkLaunch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only place instances are made, and it passes each view only after its
   * null check; every public field is therefore non-null.
   */
  private ActivitySyncTestPagerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView desc, @NonNull TextView gradeName,
      @NonNull AppCompatTextView peopleCount, @NonNull AppCompatImageView pkLaunch,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView share,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.desc = desc;
    this.gradeName = gradeName;
    this.peopleCount = peopleCount;
    this.pkLaunch = pkLaunch;
    this.recyclerView = recyclerView;
    this.share = share;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncTestPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncTestPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params and
    // bind receives the layout's own root rather than the parent. parent must be non-null whenever
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_sync_test_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncTestPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id first, so on any break id names the view that was not found. Views
    // are checked in this fixed order: if both desc and title are missing, the error names desc.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.grade_name;
      TextView gradeName = ViewBindings.findChildViewById(rootView, id);
      if (gradeName == null) {
        break missingId;
      }

      id = R.id.people_count;
      AppCompatTextView peopleCount = ViewBindings.findChildViewById(rootView, id);
      if (peopleCount == null) {
        break missingId;
      }

      id = R.id.pk_launch;
      AppCompatImageView pkLaunch = ViewBindings.findChildViewById(rootView, id);
      if (pkLaunch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even when all
      // eight lookups succeeded.
      return new ActivitySyncTestPagerBinding((LinearLayout) rootView, backBtn, desc, gradeName,
          peopleCount, pkLaunch, recyclerView, share, title);
    }
    // getResourceName returns the full package:type/entry name, so an absent back_btn yields a
    // message ending in id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
