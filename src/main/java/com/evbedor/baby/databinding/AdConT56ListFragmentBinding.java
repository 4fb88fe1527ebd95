/*
 * Wraps the inflated ad_con_t5_6_list_fragment layout, whose root must be a FrameLayout, and
 * exposes its ListView, ScrollView and TextView as final fields. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up each required child by id and throws if one
 * is absent, so a returned instance holds only non-null views.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class AdConT56ListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final ScrollView summaryArea;

  @NonNull
  public final TextView textSummary;

  private AdConT56ListFragmentBinding(@NonNull FrameLayout rootView, @NonNull ListView list,
      @NonNull ScrollView summaryArea, @NonNull TextView textSummary) {
    this.rootView = rootView;
    this.list = list;
    this.summaryArea = summaryArea;
    this.textSummary = textSummary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdConT56ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdConT56ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_con_t5_6_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdConT56ListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was not
    // found.
    missingId: {
      // The list uses the platform id android.R.id.list rather than an id from the app's own R
      // class.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.summary_area;
      ScrollView summaryArea = ViewBindings.findChildViewById(rootView, id);
      if (summaryArea == null) {
        break missingId;
      }

      id = R.id.text_summary;
      TextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      return new AdConT56ListFragmentBinding((FrameLayout) rootView, list, summaryArea,
          textSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
