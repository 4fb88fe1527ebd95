/*
 * Binds the fragment_gouxuan_2 layout, rooted in a ScrollView, to two FlowLayout fields and one
 * LinearLayout field. inflate builds the hierarchy and calls bind. bind resolves answerLayout,
 * flowLayout and result_layout in that order, returning a binding only if all three exist. The
 * first missing id ends the search and is reported by resource name in a NullPointerException.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentGouxuan2Binding implements ViewBinding {
  /**
   * The ScrollView root returned by getRoot; bind's cast fixes this type, so the layout must keep
   * a ScrollView at its root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout resultLayout;

  private FragmentGouxuan2Binding(@NonNull ScrollView rootView, @NonNull FlowLayout answerLayout,
      @NonNull FlowLayout flowLayout, @NonNull LinearLayout resultLayout) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.flowLayout = flowLayout;
    this.resultLayout = resultLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGouxuan2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGouxuan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ScrollView itself rather than the parent,
    // which bind needs for its cast. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gouxuan_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGouxuan2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if answerLayout is found but flowLayout is not, id is left at R.id.flowLayout
    // and result_layout is never searched.
    missingId: {
      id = R.id.answerLayout;
      FlowLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      // The two FlowLayout arguments share a type, so their order here must match the
      // constructor's parameter order; a swap would compile silently.
      return new FragmentGouxuan2Binding((ScrollView) rootView, answerLayout, flowLayout,
          resultLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
