/*
 * Binds the item_book_sentence_list layout, holding its RelativeLayout root and two TextViews
 * found by ID. inflate builds the tree and hands it to bind, which throws on the first missing
 * child.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemBookSentenceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private root: bind fills it by casting rootView, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView sentenceCn;

  @NonNull
  public final TextView sentenceEn;

  private ItemBookSentenceListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull TextView sentenceCn,
      @NonNull TextView sentenceEn) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.sentenceCn = sentenceCn;
    this.sentenceEn = sentenceEn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookSentenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookSentenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching happens below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_book_sentence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookSentenceListBinding bind(@NonNull View rootView) {
    // On a missing child view, the ID is recorded and reported after the block.
    int id;
    missingId: {
      // Taken from the root before any lookup, so it can never be the reason bind reports a
      // missing view. A root that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout contentView = (RelativeLayout) rootView;

      TextView sentenceCn = ViewBindings.findChildViewById(rootView, R.id.sentence_cn);
      if (sentenceCn == null) {
        id = R.id.sentence_cn;
        break missingId;
      }

      // Reached only when sentence_cn was found. If sentence_cn is missing, the message names
      // sentence_cn even when sentence_en is also absent.
      TextView sentenceEn = ViewBindings.findChildViewById(rootView, R.id.sentence_en);
      if (sentenceEn == null) {
        id = R.id.sentence_en;
        break missingId;
      }

      return new ItemBookSentenceListBinding((RelativeLayout) rootView, contentView, sentenceCn,
          sentenceEn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
