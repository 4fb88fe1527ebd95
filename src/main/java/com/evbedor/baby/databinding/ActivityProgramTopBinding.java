/*
 * Binds the views of the layout activity_program_top to typed fields so callers can reach them
 * without calling findViewById themselves. A caller calls one of the inflate methods, or calls
 * bind on a view it has already inflated. Both inflate methods end in bind, which looks up nine
 * child views by id in a fixed order. bind returns the binding only when every view is found;
 * otherwise it throws, naming the first id that is missing. getRoot then returns the LinearLayout
 * at the top of the layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityProgramTopBinding implements ViewBinding {
  /**
   * Holds the layout's top view and is exposed only through getRoot. bind casts it to
   * LinearLayout, so the layout's root element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView chooseText;

  @NonNull
  public final AppCompatImageView ivChooseGradle;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LinearLayout llChooseGradle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final View topStatusBar;

  /**
   * Only bind calls this, and only after all nine lookups have returned non-null views, so every
   * public field is non-null for the life of the binding.
   */
  private ActivityProgramTopBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView chooseText,
      @NonNull AppCompatImageView ivChooseGradle, @NonNull LinearLayout layoutNoData,
      @NonNull LinearLayout llChooseGradle, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView titleContent,
      @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.chooseText = chooseText;
    this.ivChooseGradle = ivChooseGradle;
    this.layoutNoData = layoutNoData;
    this.llChooseGradle = llChooseGradle;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's LayoutParams from, so the
    // root's layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still supplies the root's
    // LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_program_top, parent, false);
    if (attachToParent) {
      // A caller that passes attachToParent as true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of the
    // block, id still holds the view that was not found. With both back_btn and title_content
    // missing, only back_btn is reported, because it is checked first.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.choose_text;
      TextView chooseText = ViewBindings.findChildViewById(rootView, id);
      if (chooseText == null) {
        break missingId;
      }

      id = R.id.iv_choose_gradle;
      AppCompatImageView ivChooseGradle = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseGradle == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.ll_choose_gradle;
      LinearLayout llChooseGradle = ViewBindings.findChildViewById(rootView, id);
      if (llChooseGradle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // The code reaches this line only when all nine views were found. A root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new ActivityProgramTopBinding((LinearLayout) rootView, backBtn, chooseText,
          ivChooseGradle, layoutNoData, llChooseGradle, recyclerView, srLayout, titleContent,
          topStatusBar);
    }
    // getResourceName turns the numeric id into its full name, so a missing back button is
    // reported as com.evbedor.baby:id/back_btn instead of as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the method never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
