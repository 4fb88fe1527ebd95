/*
 * Gives typed access to the eleven child views of the header_word_layout layout under a
 * LinearLayout root. Among them are a second LinearLayout, a RelativeLayout, an AppCompatImageView
 * and two pairs of ImageViews and TextViews whose ids end in _2. inflate builds the layout and
 * passes it to bind, which looks up each id in turn and fails on the first one it cannot find. No
 * state changes after construction.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class HeaderWordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expandIcon;

  /**
   * A second LinearLayout inside the hierarchy. It is distinct from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout expandMenu;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final RelativeLayout llWord;

  /**
   * Declared as AppCompatImageView, so the view with id word_add must be at least that class or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView wordAdd;

  @NonNull
  public final TextView wordMean;

  @NonNull
  public final ImageView wordPlayEn;

  /**
   * Bound from R.id.word_play_en_2. The underscore before the digit is dropped in the field name,
   * and likewise for wordPron2.
   */
  @NonNull
  public final ImageView wordPlayEn2;

  @NonNull
  public final TextView wordPron;

  @NonNull
  public final TextView wordPron2;

  @NonNull
  public final TextView wordWord;

  /**
   * Reachable only through bind, which guarantees all eleven views were found.
   */
  private HeaderWordLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView expandIcon,
      @NonNull LinearLayout expandMenu, @NonNull TextView expandText,
      @NonNull RelativeLayout llWord, @NonNull AppCompatImageView wordAdd,
      @NonNull TextView wordMean, @NonNull ImageView wordPlayEn, @NonNull ImageView wordPlayEn2,
      @NonNull TextView wordPron, @NonNull TextView wordPron2, @NonNull TextView wordWord) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.expandMenu = expandMenu;
    this.expandText = expandText;
    this.llWord = llWord;
    this.wordAdd = wordAdd;
    this.wordMean = wordMean;
    this.wordPlayEn = wordPlayEn;
    this.wordPlayEn2 = wordPlayEn2;
    this.wordPron = wordPron;
    this.wordPron2 = wordPron2;
    this.wordWord = wordWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result stays the layout root; addView below attaches it on
    // request. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.header_word_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWordLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its lookup, so when a break happens, id identifies exactly the
    // missing view. For example, a missing word_mean after five successful lookups reports
    // word_mean.
    missingId: {
      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.expand_menu;
      LinearLayout expandMenu = ViewBindings.findChildViewById(rootView, id);
      if (expandMenu == null) {
        break missingId;
      }

      id = R.id.expand_text;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.ll_word;
      RelativeLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.word_add;
      AppCompatImageView wordAdd = ViewBindings.findChildViewById(rootView, id);
      if (wordAdd == null) {
        break missingId;
      }

      id = R.id.word_mean;
      TextView wordMean = ViewBindings.findChildViewById(rootView, id);
      if (wordMean == null) {
        break missingId;
      }

      id = R.id.word_play_en;
      ImageView wordPlayEn = ViewBindings.findChildViewById(rootView, id);
      if (wordPlayEn == null) {
        break missingId;
      }

      id = R.id.word_play_en_2;
      ImageView wordPlayEn2 = ViewBindings.findChildViewById(rootView, id);
      if (wordPlayEn2 == null) {
        break missingId;
      }

      id = R.id.word_pron;
      TextView wordPron = ViewBindings.findChildViewById(rootView, id);
      if (wordPron == null) {
        break missingId;
      }

      id = R.id.word_pron_2;
      TextView wordPron2 = ViewBindings.findChildViewById(rootView, id);
      if (wordPron2 == null) {
        break missingId;
      }

      id = R.id.word_word;
      TextView wordWord = ViewBindings.findChildViewById(rootView, id);
      if (wordWord == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. Casting rootView requires the layout root to be a
      // LinearLayout.
      return new HeaderWordLayoutBinding((LinearLayout) rootView, expandIcon, expandMenu,
          expandText, llWord, wordAdd, wordMean, wordPlayEn, wordPlayEn2, wordPron, wordPron2,
          wordWord);
    }
    // Resolves the id to its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
