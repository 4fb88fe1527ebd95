/*
 * Binds the item_en_sentence_sort layout: a LinearLayout root with answer and tv_option TextViews,
 * exposed as final fields. Instances come only from bind, reached directly or through inflate, and
 * only after both children were found under the root.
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

public final class ItemEnSentenceSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView tvOption;

  /**
   * Stores the already resolved views; no lookups or checks happen here.
   */
  private ItemEnSentenceSortBinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.answer = answer;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnSentenceSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnSentenceSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached layout root lets bind cast it; attaching, when asked, is done by
    // addView below.
    View root = inflater.inflate(R.layout.item_en_sentence_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnSentenceSortBinding bind(@NonNull View rootView) {
    int id;
    // answer is resolved before tv_option; with both absent the message names answer.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new ItemEnSentenceSortBinding((LinearLayout) rootView, answer, tvOption);
    }
    // Converts the failing id to its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
