/*
 * Binds the views of the layout_listening_analysis layout to typed final fields: a LinearLayout
 * root, six TextViews and one ExtractWordTextView from the shared widget library. Each inflate
 * overload inflates the layout and ends in bind, which looks up each child by id in a fixed order
 * and aborts on the first one missing. Only when all are present does it call the private
 * constructor. Callers then read the views straight from the public fields, and getRoot() gives
 * the tree to insert into a screen.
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
import com.evbedor.lib.widget.ExtractWordTextView;

public final class LayoutListeningAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView analysisContent;

  /**
   * bind fills this with the cast root, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final TextView analysisTitle;

  @NonNull
  public final TextView correctRate;

  /**
   * Must be an ExtractWordTextView in the layout, because the generic lookup returns that type and
   * a view of another class would fail the implicit cast.
   */
  @NonNull
  public final ExtractWordTextView sourceContent;

  @NonNull
  public final TextView translateContent;

  @NonNull
  public final TextView translateTitle;

  @NonNull
  public final TextView tvSourceContentTitle;

  /**
   * Reachable only through bind, which guarantees that each argument is non-null.
   */
  private LayoutListeningAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull TextView analysisContent, @NonNull LinearLayout analysisLayout,
      @NonNull TextView analysisTitle, @NonNull TextView correctRate,
      @NonNull ExtractWordTextView sourceContent, @NonNull TextView translateContent,
      @NonNull TextView translateTitle, @NonNull TextView tvSourceContentTitle) {
    this.rootView = rootView;
    this.analysisContent = analysisContent;
    this.analysisLayout = analysisLayout;
    this.analysisTitle = analysisTitle;
    this.correctRate = correctRate;
    this.sourceContent = sourceContent;
    this.translateContent = translateContent;
    this.translateTitle = translateTitle;
    this.tvSourceContentTitle = tvSourceContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListeningAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListeningAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and attaching
    // is done conditionally below. attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_listening_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListeningAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means the break leaves the id of the first missing view. For
    // instance, if every lookup succeeds up to translate_title but that one fails,
    // tv_source_content_title is never searched and the exception names translate_title.
    missingId: {
      id = R.id.analysis_content;
      TextView analysisContent = ViewBindings.findChildViewById(rootView, id);
      if (analysisContent == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, after analysis_content was already found.
      LinearLayout analysisLayout = (LinearLayout) rootView;

      id = R.id.analysis_title;
      TextView analysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (analysisTitle == null) {
        break missingId;
      }

      id = R.id.correct_rate;
      TextView correctRate = ViewBindings.findChildViewById(rootView, id);
      if (correctRate == null) {
        break missingId;
      }

      id = R.id.source_content;
      ExtractWordTextView sourceContent = ViewBindings.findChildViewById(rootView, id);
      if (sourceContent == null) {
        break missingId;
      }

      id = R.id.translate_content;
      TextView translateContent = ViewBindings.findChildViewById(rootView, id);
      if (translateContent == null) {
        break missingId;
      }

      id = R.id.translate_title;
      TextView translateTitle = ViewBindings.findChildViewById(rootView, id);
      if (translateTitle == null) {
        break missingId;
      }

      id = R.id.tv_source_content_title;
      TextView tvSourceContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceContentTitle == null) {
        break missingId;
      }

      return new LayoutListeningAnalysisBinding((LinearLayout) rootView, analysisContent,
          analysisLayout, analysisTitle, correctRate, sourceContent, translateContent,
          translateTitle, tvSourceContentTitle);
    }
    // Reached only through a break. The numeric id becomes its readable resource name, so the
    // exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
