/*
 * Binds the fragment_repeat_sentence layout, whose root is a LinearLayout, to twelve typed fields.
 * These are text views, two AnimationImageView instances, an AppCompatImageView, a SineWave, two
 * layout containers and a RoundedImageView. Callers use inflate, which inflates and then calls
 * bind, or call bind on an already inflated tree. bind looks up every child in a fixed order and
 * throws a NullPointerException naming the first missing id, so an instance exists only when all
 * twelve views are present. The fields are public and final and are read directly; getRoot returns
 * the LinearLayout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentRepeatSentenceBinding implements ViewBinding {
  /**
   * A LinearLayout here, unlike the RelativeLayout roots of the record-result and refresh-list
   * bindings; changing the layout's root class means changing this field, the constructor
   * parameter, getRoot and the cast in bind together.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivPlay and playSelf share the AnimationImageView type, so only their ids (iv_play and
   * play_self) tell them apart.
   */
  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final TextView nextBtn;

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
  public final TextView sentenceCn;

  @NonNull
  public final TextView sentenceEn;

  /**
   * The SineWave class must match the view declared under sine_wave, or bind fails with a
   * ClassCastException at its assignment.
   */
  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final FrameLayout textContent;

  @NonNull
  public final RoundedImageView userPic;

  /**
   * Five TextView parameters and two AnimationImageView parameters sit side by side, so a swapped
   * argument in bind would compile and bind the wrong view to a field.
   */
  private FragmentRepeatSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull AnimationImageView ivPlay, @NonNull TextView nextBtn,
      @NonNull AnimationImageView playSelf, @NonNull AppCompatImageView record,
      @NonNull TextView recordDesc, @NonNull RelativeLayout recordLayout, @NonNull TextView score,
      @NonNull TextView sentenceCn, @NonNull TextView sentenceEn, @NonNull SineWave sineWave,
      @NonNull FrameLayout textContent, @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.nextBtn = nextBtn;
    this.playSelf = playSelf;
    this.record = record;
    this.recordDesc = recordDesc;
    this.recordLayout = recordLayout;
    this.score = score;
    this.sentenceCn = sentenceCn;
    this.sentenceEn = sentenceEn;
    this.sineWave = sineWave;
    this.textContent = textContent;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepeatSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller adds the returned root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepeatSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new LinearLayout root that bind expects, not the parent; the
    // manual addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_repeat_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so an early exit leaves id holding exactly the id that
   * failed; e.g. if only sine_wave is absent, the nine lookups before it succeed and id is
   * R.id.sine_wave when the break runs.
   */
  @NonNull
  public static FragmentRepeatSentenceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its resource id left in 'id'.
    int id;
    missingId: {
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

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.text_content;
      FrameLayout textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // The root's class is checked only by this cast, so a root that is not a LinearLayout fails
      // here, after all lookups have passed.
      return new FragmentRepeatSentenceBinding((LinearLayout) rootView, ivPlay, nextBtn, playSelf,
          record, recordDesc, recordLayout, score, sentenceCn, sentenceEn, sineWave, textContent,
          userPic);
    }
    // Converts the failing int id into its package:id/name form so the message identifies the view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
