/*
 * Binds the item_book_sentence row layout: inflate builds the view tree, and bind looks up nine
 * required children by ID and returns a binding that holds them as typed fields. The root
 * RelativeLayout is held twice, once privately for getRoot and once as the public rootView field,
 * and both refer to the same object. Lookups run in a fixed order, and the first absent ID stops
 * the scan and is named in the exception message.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemBookSentenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatImageView playRecord;

  @NonNull
  public final ImageView playWord;

  @NonNull
  public final RelativeLayout rlPlay;

  /**
   * Not a child lookup: bind fills it with the layout root cast to RelativeLayout, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final TextView textEn;

  @NonNull
  public final TextView tvNoScore;

  @NonNull
  public final TextView tvScore;

  private ItemBookSentenceBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView playRecord, @NonNull ImageView playWord,
      @NonNull RelativeLayout rlPlay, @NonNull RelativeLayout rootView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView textCn, @NonNull TextView textEn,
      @NonNull TextView tvNoScore, @NonNull TextView tvScore) {
    this.root = root;
    this.playRecord = playRecord;
    this.playWord = playWord;
    this.rlPlay = rlPlay;
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.textCn = textCn;
    this.textEn = textEn;
    this.tvNoScore = tvNoScore;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBookSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, the root is added to
    // parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_book_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookSentenceBinding bind(@NonNull View rootView) {
    // On a missing child view, the ID is recorded and reported after the block.
    int id;
    missingId: {
      // findChildViewById returns null when no view under rootView carries the ID. The typed
      // result is cast at this assignment, so a view of another type with this ID throws
      // ClassCastException instead.
      AppCompatImageView playRecord = ViewBindings.findChildViewById(rootView, R.id.play_record);
      if (playRecord == null) {
        id = R.id.play_record;
        break missingId;
      }

      ImageView playWord = ViewBindings.findChildViewById(rootView, R.id.play_word);
      // Example: if play_record is found but play_word is not, id becomes R.id.play_word, the
      // remaining lookups are skipped, and the message gives play_word's full resource name.
      if (playWord == null) {
        id = R.id.play_word;
        break missingId;
      }

      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, R.id.rl_play);
      if (rlPlay == null) {
        id = R.id.rl_play;
        break missingId;
      }

      // The root itself fills the rootView field, so this cast needs no lookup and cannot be null.
      // It throws ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      TextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
      if (text1 == null) {
        id = R.id.text1;
        break missingId;
      }

      TextView text2 = ViewBindings.findChildViewById(rootView, R.id.text2);
      if (text2 == null) {
        id = R.id.text2;
        break missingId;
      }

      TextView textCn = ViewBindings.findChildViewById(rootView, R.id.text_cn);
      if (textCn == null) {
        id = R.id.text_cn;
        break missingId;
      }

      TextView textEn = ViewBindings.findChildViewById(rootView, R.id.text_en);
      if (textEn == null) {
        id = R.id.text_en;
        break missingId;
      }

      TextView tvNoScore = ViewBindings.findChildViewById(rootView, R.id.tv_no_score);
      if (tvNoScore == null) {
        id = R.id.tv_no_score;
        break missingId;
      }

      TextView tvScore = ViewBindings.findChildViewById(rootView, R.id.tv_score);
      if (tvScore == null) {
        id = R.id.tv_score;
        break missingId;
      }

      return new ItemBookSentenceBinding((RelativeLayout) rootView, playRecord, playWord, rlPlay,
          rootView_, text1, text2, textCn, textEn, tvNoScore, tvScore);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable. It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
