/*
 * Binds the activity_word_category layout: a back button, a container, a radio group with left and
 * right tabs, a sync image and a status bar spacer view. inflate feeds its freshly inflated root
 * into bind. bind refuses to build the object unless all seven children are found under that root.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Instances exist only through bind, so the seven public view fields are never null.
 */
public final class ActivityWordCategoryBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, so a layout whose root is another type fails there
   * rather than here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RadioGroup segmentedTab;

  @NonNull
  public final ImageView syncData;

  @NonNull
  public final RadioButton tabLeft;

  @NonNull
  public final RadioButton tabRight;

  @NonNull
  public final View topStatusBar;

  private ActivityWordCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull FrameLayout container,
      @NonNull RadioGroup segmentedTab, @NonNull ImageView syncData, @NonNull RadioButton tabLeft,
      @NonNull RadioButton tabRight, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.container = container;
    this.segmentedTab = segmentedTab;
    this.syncData = syncData;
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
  public static ActivityWordCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and returns the layout root itself; the
    // root is attached by hand below when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_word_category, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // The first absent view ends the checks, so only that one id is reported even if several views
    // are missing; the order runs from back_btn to top_status_bar.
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

      id = R.id.segmented_tab;
      RadioGroup segmentedTab = ViewBindings.findChildViewById(rootView, id);
      if (segmentedTab == null) {
        break missingId;
      }

      id = R.id.sync_data;
      ImageView syncData = ViewBindings.findChildViewById(rootView, id);
      if (syncData == null) {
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

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // All seven lookups passed; the unchecked cast throws ClassCastException if rootView is not
      // a LinearLayout.
      return new ActivityWordCategoryBinding((LinearLayout) rootView, backBtn, container,
          segmentedTab, syncData, tabLeft, tabRight, topStatusBar);
    }
    // Resolves the last id tried into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
