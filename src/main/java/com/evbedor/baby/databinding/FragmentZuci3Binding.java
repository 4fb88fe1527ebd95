/*
 * Binds fragment_zuci_3, a ScrollView root with three FlowLayout containers (answerLayout,
 * flowLayout, option_layout) and a LinearLayout result_layout. bind checks all four in that order
 * and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first absent id. The inflate overloads create the tree and
 * delegate to bind, so either path runs the same checks.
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

public final class FragmentZuci3Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final FlowLayout optionLayout;

  @NonNull
  public final LinearLayout resultLayout;

  private FragmentZuci3Binding(@NonNull ScrollView rootView, @NonNull FlowLayout answerLayout,
      @NonNull FlowLayout flowLayout, @NonNull FlowLayout optionLayout,
      @NonNull LinearLayout resultLayout) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.flowLayout = flowLayout;
    this.optionLayout = optionLayout;
    this.resultLayout = resultLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZuci3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent layout params and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZuci3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView below rather than by the inflater, so the value
    // passed to bind is the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_zuci_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZuci3Binding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message. If both answerLayout and result_layout are absent, id stays
    // at R.id.answerLayout, and that is the one reported.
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

      id = R.id.option_layout;
      FlowLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      // The layout root must be a ScrollView for this cast to succeed.
      return new FragmentZuci3Binding((ScrollView) rootView, answerLayout, flowLayout, optionLayout,
          resultLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
