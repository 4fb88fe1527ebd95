/*
 * Binds the activity_download layout, rooted in a FrameLayout, to typed fields for an inner frame,
 * a radio group, two radio buttons, a back icon and a plain View. inflate creates the tree and
 * delegates to bind. bind checks six ids in order and builds the object only when all of them
 * resolve. Otherwise it throws with the name of the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityDownloadBinding implements ViewBinding {
  /**
   * Typed FrameLayout to match the cast in bind, which is why getRoot here returns FrameLayout
   * rather than LinearLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found beneath the root by id. It is distinct from the root frame itself, which
   * findChildViewById does not match.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RadioGroup segmentedTab;

  @NonNull
  public final RadioButton tabLeft;

  @NonNull
  public final RadioButton tabRight;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  private ActivityDownloadBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RadioGroup segmentedTab, @NonNull RadioButton tabLeft, @NonNull RadioButton tabRight,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.container = container;
    this.segmentedTab = segmentedTab;
    this.tabLeft = tabLeft;
    this.tabRight = tabRight;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the result is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      // If container is missing, id still holds R.id.container at the break, and the five later
      // ids are never checked.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.segmented_tab;
      RadioGroup segmentedTab = ViewBindings.findChildViewById(rootView, id);
      if (segmentedTab == null) {
        break missingId;
      }

      id = R.id.tab_left;
      RadioButton tabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabLeft == null) {
        break missingId;
      }

      id = R.id.tab_right;
      RadioButton tabRight = ViewBindings.findChildViewById(rootView, id);
      if (tabRight == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type fails this cast after all six lookups
      // pass.
      return new ActivityDownloadBinding((FrameLayout) rootView, container, segmentedTab, tabLeft,
          tabRight, titleGoback, topStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
