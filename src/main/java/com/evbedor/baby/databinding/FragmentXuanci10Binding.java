/*
 * Binds the fragment_xuanci_10 layout, rooted at a ScrollView, to five typed child views, one of
 * them a FlowLayout from the org.apmem library. bind checks the ids in order and throws a
 * NullPointerException naming the first one not found; otherwise it builds the binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentXuanci10Binding implements ViewBinding {
  /**
   * Typed ScrollView because bind casts the root to that class; a different root element fails
   * with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView textContent;

  private FragmentXuanci10Binding(@NonNull ScrollView rootView, @NonNull FlowLayout answerLayout,
      @NonNull FrameLayout contentView, @NonNull LinearLayout optionLayout,
      @NonNull LinearLayout resultLayout, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.contentView = contentView;
    this.optionLayout = optionLayout;
    this.resultLayout = resultLayout;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXuanci10Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root sits in no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXuanci10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root comes back, then adds it to parent only when
    // asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_xuanci_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXuanci10Binding bind(@NonNull View rootView) {
    // Assigned before each lookup so the failing id survives the break.
    int id;
    missingId: {
      id = R.id.answerLayout;
      // Searches below rootView; the view with this id must be a FlowLayout, or the assignment
      // throws a ClassCastException.
      FlowLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new FragmentXuanci10Binding((ScrollView) rootView, answerLayout, contentView,
          optionLayout, resultLayout, textContent);
    }
    // The id becomes its full resource name, for example "com.evbedor.baby:id/option_layout" when
    // option_layout is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
