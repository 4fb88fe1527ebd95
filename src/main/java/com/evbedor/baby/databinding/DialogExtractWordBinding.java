/*
 * Gives typed access to the twelve required child views of the dialog_extract_word layout,
 * including library AnimationImageView and SineWave widgets alongside AppCompat image and text
 * views. Instances come only from bind, reached directly or through either inflate overload. bind
 * walks the ids in a fixed order and either constructs the binding with all twelve views or throws
 * naming the first missing id. The fields are final and assigned once in the constructor, so a
 * binding always refers to the views of the one root it was made from.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;

public final class DialogExtractWordBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addWord;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatImageView playWord;

  @NonNull
  public final AppCompatImageView recordBtn;

  @NonNull
  public final AnimationImageView recordPlay;

  @NonNull
  public final AppCompatTextView recordScore;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvSpell;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView wordDetail;

  @NonNull
  public final AnimationImageView wordPlay;

  /**
   * The parameter order must match the argument order in bind's return statement. Several
   * neighbouring parameters share a type, so a swap would compile but wire the wrong views to the
   * fields.
   */
  private DialogExtractWordBinding(@NonNull LinearLayout rootView, @NonNull TextView addWord,
      @NonNull LinearLayout itemLayout, @NonNull AppCompatImageView playWord,
      @NonNull AppCompatImageView recordBtn, @NonNull AnimationImageView recordPlay,
      @NonNull AppCompatTextView recordScore, @NonNull SineWave sineWave,
      @NonNull TextView tvMeaning, @NonNull TextView tvSpell, @NonNull TextView tvWord,
      @NonNull TextView wordDetail, @NonNull AnimationImageView wordPlay) {
    this.rootView = rootView;
    this.addWord = addWord;
    this.itemLayout = itemLayout;
    this.playWord = playWord;
    this.recordBtn = recordBtn;
    this.recordPlay = recordPlay;
    this.recordScore = recordScore;
    this.sineWave = sineWave;
    this.tvMeaning = tvMeaning;
    this.tvSpell = tvSpell;
    this.tvWord = tvWord;
    this.wordDetail = wordDetail;
    this.wordPlay = wordPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtractWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtractWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because, with attach set to true, LayoutInflater returns
    // the parent instead of the inflated root. Adding the root afterwards keeps the root itself as
    // the view handed to bind.
    View root = inflater.inflate(R.layout.dialog_extract_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtractWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById searches the views under rootView for each id. The first null result jumps
    // past the return to the exception below.
    missingId: {
      id = R.id.add_word;
      TextView addWord = ViewBindings.findChildViewById(rootView, id);
      if (addWord == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.play_word;
      AppCompatImageView playWord = ViewBindings.findChildViewById(rootView, id);
      if (playWord == null) {
        break missingId;
      }

      id = R.id.record_btn;
      AppCompatImageView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.record_play;
      // record_play and word_play are both AnimationImageView and are told apart only by their
      // ids.
      AnimationImageView recordPlay = ViewBindings.findChildViewById(rootView, id);
      if (recordPlay == null) {
        break missingId;
      }

      id = R.id.record_score;
      AppCompatTextView recordScore = ViewBindings.findChildViewById(rootView, id);
      if (recordScore == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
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

      id = R.id.word_detail;
      TextView wordDetail = ViewBindings.findChildViewById(rootView, id);
      if (wordDetail == null) {
        break missingId;
      }

      id = R.id.word_play;
      AnimationImageView wordPlay = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views. The cast to LinearLayout
      // throws a ClassCastException if the bound root is another kind of view.
      return new DialogExtractWordBinding((LinearLayout) rootView, addWord, itemLayout, playWord,
          recordBtn, recordPlay, recordScore, sineWave, tvMeaning, tvSpell, tvWord, wordDetail,
          wordPlay);
    }
    // getResourceName turns the numeric id into a readable name, for example one ending in
    // id/sine_wave when that view is the first missing. The failure then points at the layout
    // entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
