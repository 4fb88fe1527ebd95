/*
 * Binds the dialog_extract_word_voice_info layout, a LinearLayout root with thirteen required
 * children. These include a RelativeLayout with id rlRecord, AnimationImageView and SineWave
 * widgets, and AppCompat image and text views. inflate creates the layout and delegates to bind,
 * and bind is the sole path to the private constructor. bind resolves the ids one after another
 * and builds the binding only when all thirteen are present; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class DialogExtractWordVoiceInfoBinding implements ViewBinding {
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
  public final RelativeLayout rlRecord;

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
   * Thirteen view arguments follow the root, several of the same type. Their order has to track
   * the constructor call in bind exactly, or views end up in the wrong fields without any compile
   * error.
   */
  private DialogExtractWordVoiceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addWord, @NonNull LinearLayout itemLayout,
      @NonNull AppCompatImageView playWord, @NonNull AppCompatImageView recordBtn,
      @NonNull AnimationImageView recordPlay, @NonNull AppCompatTextView recordScore,
      @NonNull RelativeLayout rlRecord, @NonNull SineWave sineWave, @NonNull TextView tvMeaning,
      @NonNull TextView tvSpell, @NonNull TextView tvWord, @NonNull TextView wordDetail,
      @NonNull AnimationImageView wordPlay) {
    this.rootView = rootView;
    this.addWord = addWord;
    this.itemLayout = itemLayout;
    this.playWord = playWord;
    this.recordBtn = recordBtn;
    this.recordPlay = recordPlay;
    this.recordScore = recordScore;
    this.rlRecord = rlRecord;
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
  public static DialogExtractWordVoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching. The inflater then has no
    // parent from which to create layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtractWordVoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that it returns the inflated root rather than
    // parent. Attaching, when asked for, is done by the next step and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_extract_word_voice_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtractWordVoiceInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is updated before every search. On any break it carries the id that failed,
    // which the code after this block turns into the message.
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
      AnimationImageView recordPlay = ViewBindings.findChildViewById(rootView, id);
      if (recordPlay == null) {
        break missingId;
      }

      id = R.id.record_score;
      AppCompatTextView recordScore = ViewBindings.findChildViewById(rootView, id);
      if (recordScore == null) {
        break missingId;
      }

      // rlRecord is looked up between record_score and sine_wave. When it is absent, the message
      // reports rlRecord even if later views such as tv_word are missing too.
      id = R.id.rlRecord;
      RelativeLayout rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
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

      // Every local here is non-null, matching the @NonNull fields. The root is cast to
      // LinearLayout, so binding a root of another type throws ClassCastException.
      return new DialogExtractWordVoiceInfoBinding((LinearLayout) rootView, addWord, itemLayout,
          playWord, recordBtn, recordPlay, recordScore, rlRecord, sineWave, tvMeaning, tvSpell,
          tvWord, wordDetail, wordPlay);
    }
    // Resolving the name through rootView's Resources gives a string such as package:id/tv_meaning
    // for a missing tv_meaning, which is concatenated after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
