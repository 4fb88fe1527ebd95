/*
 * Binds the item_en_sentence layout: a LinearLayout root containing another LinearLayout with id
 * content_view and a sentence_en TextView. inflate creates the tree, and bind resolves both
 * children, constructing the holder only when both exist.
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

public final class ItemEnSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * contentView is a second LinearLayout below the root, distinct from rootView although both
   * share the type.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView sentenceEn;

  private ItemEnSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView sentenceEn) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.sentenceEn = sentenceEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, not parent, so bind sees the
    // expected LinearLayout.
    View root = inflater.inflate(R.layout.item_en_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnSentenceBinding bind(@NonNull View rootView) {
    int id;
    // content_view is checked first; if it is missing, sentence_en is not queried and the message
    // names content_view.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.sentence_en;
      TextView sentenceEn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceEn == null) {
        break missingId;
      }

      return new ItemEnSentenceBinding((LinearLayout) rootView, contentView, sentenceEn);
    }
    // getResourceName gives a package:id/entry string for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
