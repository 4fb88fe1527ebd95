/*
 * Binds the fragment_xuanci_12 layout to a ScrollView root and six typed child views, two of them
 * FlowLayouts from the org.apmem library. Callers inflate it or pass an existing root to bind,
 * which looks the ids up in order and returns a binding only when every view exists; the first
 * missing id is reported in a thrown NullPointerException.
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

public final class FragmentXuanci12Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts its argument to ScrollView, so another root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final FrameLayout contentView;

  /**
   * A FlowLayout here, so the layout's option_layout view must be that class or a subclass.
   */
  @NonNull
  public final FlowLayout optionLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView textContent;

  private FragmentXuanci12Binding(@NonNull ScrollView rootView, @NonNull FlowLayout answerLayout,
      @NonNull TextView answerText, @NonNull FrameLayout contentView,
      @NonNull FlowLayout optionLayout, @NonNull LinearLayout resultLayout,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.answerText = answerText;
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
  public static FragmentXuanci12Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXuanci12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's root; the root is added
    // by hand when attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_xuanci_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXuanci12Binding bind(@NonNull View rootView) {
    // Refreshed before every lookup, so it holds the failing id when the block is left.
    int id;
    // Each null lookup breaks out here and skips the return, so lookups after the first failure
    // never run.
    missingId: {
      id = R.id.answerLayout;
      FlowLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.answerText;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // All six views were found, so every field of the result is non-null.
      return new FragmentXuanci12Binding((ScrollView) rootView, answerLayout, answerText,
          contentView, optionLayout, resultLayout, textContent);
    }
    // For example, a missing answer_text view gives "Missing required view with ID:
    // com.evbedor.baby:id/answerText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
