/*
 * Binds an inflated dialog layout to ten typed child views, seven TextViews and three ImageViews.
 * inflate creates the view tree from the layout resource and passes its root to bind. bind finds
 * each child by ID in a fixed order and stops at the first one absent. A binding is returned only
 * when every child was found, so callers may use any field without a null check.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class LayoutParseWordDialogBinding implements ViewBinding {
  /**
   * Returned from getRoot; its LinearLayout type is enforced by a cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addWord;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView sentenceCn;

  @NonNull
  public final TextView sentenceEn;

  @NonNull
  public final ImageView sentencePlay;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvSpell;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final ImageView wordPic;

  @NonNull
  public final ImageView wordPlay;

  /**
   * Private, so every instance comes from bind with all ten views already verified.
   */
  private LayoutParseWordDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView addWord,
      @NonNull TextView close, @NonNull TextView sentenceCn, @NonNull TextView sentenceEn,
      @NonNull ImageView sentencePlay, @NonNull TextView tvMeaning, @NonNull TextView tvSpell,
      @NonNull TextView tvWord, @NonNull ImageView wordPic, @NonNull ImageView wordPlay) {
    this.rootView = rootView;
    this.addWord = addWord;
    this.close = close;
    this.sentenceCn = sentenceCn;
    this.sentenceEn = sentenceEn;
    this.sentencePlay = sentencePlay;
    this.tvMeaning = tvMeaning;
    this.tvSpell = tvSpell;
    this.tvWord = tvWord;
    this.wordPic = wordPic;
    this.wordPlay = wordPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root has no parent.
   */
  @NonNull
  public static LayoutParseWordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParseWordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching, when requested, is done by the addView call
    // that follows.
    View root = inflater.inflate(R.layout.layout_parse_word_dialog, parent, false);
    // parent is @Nullable in general, but must be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParseWordDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the block, id names
    // exactly the view that was missing. The lookups run in the order listed. If both word_pic and
    // word_play were absent, only word_pic would be reported, because the break happens there
    // first.
    missingId: {
      id = R.id.add_word;
      TextView addWord = ViewBindings.findChildViewById(rootView, id);
      if (addWord == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.sentence_cn;
      TextView sentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceCn == null) {
        break missingId;
      }

      id = R.id.sentence_en;
      TextView sentenceEn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceEn == null) {
        break missingId;
      }

      id = R.id.sentence_play;
      // The result is assigned as an ImageView; a view of another type under this ID raises
      // ClassCastException here rather than the missing-view error.
      ImageView sentencePlay = ViewBindings.findChildViewById(rootView, id);
      if (sentencePlay == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_spell;
      TextView tvSpell = ViewBindings.findChildViewById(rootView, id);
      if (tvSpell == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.word_pic;
      ImageView wordPic = ViewBindings.findChildViewById(rootView, id);
      if (wordPic == null) {
        break missingId;
      }

      id = R.id.word_play;
      ImageView wordPlay = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned non-null; the root cast is the last check made.
      return new LayoutParseWordDialogBinding((LinearLayout) rootView, addWord, close, sentenceCn,
          sentenceEn, sentencePlay, tvMeaning, tvSpell, tvWord, wordPic, wordPlay);
    }
    // Converts the failed integer ID to a name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
