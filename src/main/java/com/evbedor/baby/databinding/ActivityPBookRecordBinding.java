/*
 * Wraps the activity_p_book_record layout, whose root must be a LinearLayout, and exposes seven of
 * its descendants as final fields. Callers get an instance from either inflate overload, or from
 * bind on an existing root; all three paths end in bind. bind looks up each child in a fixed order
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * absent id. The root is held privately and is reachable only through getRoot.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityPBookRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView menu;

  @NonNull
  public final RadioGroup segmentedTab;

  @NonNull
  public final RadioButton tabLeft;

  @NonNull
  public final RadioButton tabRight;

  /**
   * Typed as a plain View, so any widget carrying the id top_status_bar satisfies the lookup.
   */
  @NonNull
  public final View topStatusBar;

  private ActivityPBookRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull FrameLayout container,
      @NonNull AppCompatTextView menu, @NonNull RadioGroup segmentedTab,
      @NonNull RadioButton tabLeft, @NonNull RadioButton tabRight, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.container = container;
    this.menu = menu;
    this.segmentedTab = segmentedTab;
    this.tabLeft = tabLeft;
    this.tabRight = tabRight;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPBookRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false so the inflater returns the layout root itself rather than the
   * parent. Attaching, when requested, happens afterwards through addView.
   */
  @NonNull
  public static ActivityPBookRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_p_book_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPBookRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: every null lookup breaks to the throw
    // below, with id still set to that lookup's resource.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatTextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.segmented_tab;
      RadioGroup segmentedTab = ViewBindings.findChildViewById(rootView, id);
      if (segmentedTab == null) {
        break missingId;
      }

      // tab_left and tab_right are searched from the root, not from segmentedTab, so they only
      // need to be somewhere beneath the root.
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

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed; a root of another type throws
      // ClassCastException at this point.
      return new ActivityPBookRecordBinding((LinearLayout) rootView, backBtn, container, menu,
          segmentedTab, tabLeft, tabRight, topStatusBar);
    }
    // Example: with tab_right absent, the first five lookups pass, id becomes R.id.tab_right, and
    // the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
