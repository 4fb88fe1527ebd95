/*
 * Binds an analysis panel whose LinearLayout root holds the analysis text and a correct-rate text.
 * The inflate overloads and direct callers all go through bind, which looks up the two texts,
 * aliases the root as analysisLayout, and throws a NullPointerException naming the first missing
 * text. The resulting fields are final, and getRoot returns the same view as analysisLayout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class LayoutCnSyncAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView analysisContent;

  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final TextView correctRate;

  private LayoutCnSyncAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull TextView analysisContent, @NonNull LinearLayout analysisLayout,
      @NonNull TextView correctRate) {
    this.rootView = rootView;
    this.analysisContent = analysisContent;
    this.analysisLayout = analysisLayout;
    this.correctRate = correctRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCnSyncAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCnSyncAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cn_sync_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCnSyncAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      // This is checked first, so if both texts are absent the exception names analysis_content.
      id = R.id.analysis_content;
      TextView analysisContent = ViewBindings.findChildViewById(rootView, id);
      if (analysisContent == null) {
        break missingId;
      }

      // analysisLayout is the root cast to LinearLayout, with no lookup and no change to id; a
      // root of another type throws ClassCastException here.
      LinearLayout analysisLayout = (LinearLayout) rootView;

      id = R.id.correct_rate;
      TextView correctRate = ViewBindings.findChildViewById(rootView, id);
      if (correctRate == null) {
        break missingId;
      }

      // Both rootView and analysisLayout receive the same root object, so the binding's two
      // LinearLayout references can never differ.
      return new LayoutCnSyncAnalysisBinding((LinearLayout) rootView, analysisContent,
          analysisLayout, correctRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
