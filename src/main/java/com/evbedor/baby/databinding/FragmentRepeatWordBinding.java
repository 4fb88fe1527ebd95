/*
 * Binds the fragment_repeat_word layout, a LinearLayout root, to thirteen typed child views so
 * callers avoid repeated lookups and casts. inflate creates the tree from the layout resource and
 * passes it to bind; bind can also be called on a tree inflated elsewhere. bind requires every
 * child and throws a NullPointerException naming the first missing id. Only after all lookups pass
 * does it call the private constructor, so every field is non-null. Its fields match the
 * repeat-sentence binding, except that itemLayout, phonetic, wordDesc and wordEn take the place of
 * sentenceCn, sentenceEn and textContent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentRepeatWordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout distinct from rootView; findChildViewById searches the root's children, not the
   * root itself, so item_layout must be on a view below the root.
   */
  @NonNull
  public final LinearLayout itemLayout;

  /**
   * ivPlay and playSelf share the AnimationImageView type and differ only by the ids iv_play and
   * play_self.
   */
  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView phonetic;

  @NonNull
  public final AnimationImageView playSelf;

  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final TextView recordDesc;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final TextView score;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final TextView wordDesc;

  @NonNull
  public final TextView wordEn;

  /**
   * Private so that only bind creates instances; with six TextView parameters and two
   * AnimationImageView parameters in the list, the argument order in bind must match this
   * signature exactly, since a swap still compiles.
   */
  private FragmentRepeatWordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull AnimationImageView ivPlay,
      @NonNull TextView nextBtn, @NonNull TextView phonetic, @NonNull AnimationImageView playSelf,
      @NonNull AppCompatImageView record, @NonNull TextView recordDesc,
      @NonNull RelativeLayout recordLayout, @NonNull TextView score, @NonNull SineWave sineWave,
      @NonNull RoundedImageView userPic, @NonNull TextView wordDesc, @NonNull TextView wordEn) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivPlay = ivPlay;
    this.nextBtn = nextBtn;
    this.phonetic = phonetic;
    this.playSelf = playSelf;
    this.record = record;
    this.recordDesc = recordDesc;
    this.recordLayout = recordLayout;
    this.score = score;
    this.sineWave = sineWave;
    this.userPic = userPic;
    this.wordDesc = wordDesc;
    this.wordEn = wordEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepeatWordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams; the caller
    // attaches the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepeatWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent, which bind
    // needs; when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_repeat_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and stop at the first failure; e.g. if phonetic and word_en are both
   * missing, item_layout, iv_play and next_btn are found, phonetic fails, word_en is never
   * checked, and only phonetic is reported.
   */
  @NonNull
  public static FragmentRepeatWordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its resource id left in 'id'.
    int id;
    missingId: {
      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phonetic;
      TextView phonetic = ViewBindings.findChildViewById(rootView, id);
      if (phonetic == null) {
        break missingId;
      }

      id = R.id.play_self;
      AnimationImageView playSelf = ViewBindings.findChildViewById(rootView, id);
      if (playSelf == null) {
        break missingId;
      }

      id = R.id.record;
      AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.record_desc;
      TextView recordDesc = ViewBindings.findChildViewById(rootView, id);
      if (recordDesc == null) {
        break missingId;
      }

      id = R.id.record_layout;
      RelativeLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.word_desc;
      TextView wordDesc = ViewBindings.findChildViewById(rootView, id);
      if (wordDesc == null) {
        break missingId;
      }

      id = R.id.word_en;
      TextView wordEn = ViewBindings.findChildViewById(rootView, id);
      if (wordEn == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the cast fails with a
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentRepeatWordBinding((LinearLayout) rootView, itemLayout, ivPlay, nextBtn,
          phonetic, playSelf, record, recordDesc, recordLayout, score, sineWave, userPic, wordDesc,
          wordEn);
    }
    // Maps the failing int id back to its package:id/name resource name so the message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
