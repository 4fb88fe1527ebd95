/*
 * Keeps typed, final references to the views of layout fragment_speak_word, so callers reach them
 * without repeated id lookups. Both inflate overloads inflate that layout and hand the root to
 * bind. bind is the one place that resolves every view, and it can also be called on a tree
 * inflated elsewhere. It checks 22 ids in a fixed order, then either builds the object through the
 * private constructor or throws an error naming the first missing id. The views with ids
 * error_layout and right_layout are exposed as their own binding objects, so their children are
 * reached through those.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

public final class FragmentSpeakWordBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; it is the same object bind received,
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  /**
   * Not the included view itself but a binding built from the view with id error_layout, so code
   * reaches that view's children through this object.
   */
  @NonNull
  public final LayoutExamErrorDividerBinding errorLayout;

  @NonNull
  public final AppCompatImageView followBtn;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView next;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final FrameLayout playRecord;

  @NonNull
  public final AppCompatImageView playRecordImage;

  @NonNull
  public final RoundProgressBar playWordProgress;

  @NonNull
  public final LinearLayout recordingLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final LinearLayout rightAnswerLayout;

  /**
   * Built the same way as errorLayout, from the view with id right_layout.
   */
  @NonNull
  public final LayoutExamRightDividerBinding rightLayout;

  @NonNull
  public final TextView showParse;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView spell;

  @NonNull
  public final LinearLayout startingLayout;

  @NonNull
  public final TextView tbStop;

  @NonNull
  public final TextView titleCn;

  @NonNull
  public final TextView titleEn;

  @NonNull
  public final RoundProgressBar volumeProgress;

  @NonNull
  public final ImageView wordPlay;

  private FragmentSpeakWordBinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
      @NonNull LayoutExamErrorDividerBinding errorLayout, @NonNull AppCompatImageView followBtn,
      @NonNull LinearLayout llError, @NonNull TextView next, @NonNull ImageView pic,
      @NonNull FrameLayout playRecord, @NonNull AppCompatImageView playRecordImage,
      @NonNull RoundProgressBar playWordProgress, @NonNull LinearLayout recordingLayout,
      @NonNull LinearLayout resultLayout, @NonNull LinearLayout rightAnswerLayout,
      @NonNull LayoutExamRightDividerBinding rightLayout, @NonNull TextView showParse,
      @NonNull SineWave sineWave, @NonNull TextView spell, @NonNull LinearLayout startingLayout,
      @NonNull TextView tbStop, @NonNull TextView titleCn, @NonNull TextView titleEn,
      @NonNull RoundProgressBar volumeProgress, @NonNull ImageView wordPlay) {
    this.rootView = rootView;
    this.answer = answer;
    this.errorLayout = errorLayout;
    this.followBtn = followBtn;
    this.llError = llError;
    this.next = next;
    this.pic = pic;
    this.playRecord = playRecord;
    this.playRecordImage = playRecordImage;
    this.playWordProgress = playWordProgress;
    this.recordingLayout = recordingLayout;
    this.resultLayout = resultLayout;
    this.rightAnswerLayout = rightAnswerLayout;
    this.rightLayout = rightLayout;
    this.showParse = showParse;
    this.sineWave = sineWave;
    this.spell = spell;
    this.startingLayout = startingLayout;
    this.tbStop = tbStop;
    this.titleCn = titleCn;
    this.titleEn = titleEn;
    this.volumeProgress = volumeProgress;
    this.wordPlay = wordPlay;
  }

  /**
   * Satisfies ViewBinding with the return type narrowed to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no layout params until some
   * container adds it; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentSpeakWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // done by hand below, because inflating with attach set to true would return the parent
    // instead of this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_speak_word, parent, false);
    // attachToParent true needs a non-null parent; with null, addView here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all 22 ids below among its descendants; a missing id
   * ends in NullPointerException and a wrong root type in ClassCastException.
   */
  @NonNull
  public static FragmentSpeakWordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block with its id.
    int id;
    // id always holds the id being looked up, so whichever check breaks out leaves it naming the
    // missing view. Lookups run in the order written, so if both pic and spell are absent, the
    // error names pic.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The included view is wrapped right after its null check, before follow_btn is looked up.
      LayoutExamErrorDividerBinding binding_errorLayout = LayoutExamErrorDividerBinding.bind(errorLayout);

      id = R.id.follow_btn;
      AppCompatImageView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.play_record;
      FrameLayout playRecord = ViewBindings.findChildViewById(rootView, id);
      if (playRecord == null) {
        break missingId;
      }

      id = R.id.play_record_image;
      AppCompatImageView playRecordImage = ViewBindings.findChildViewById(rootView, id);
      if (playRecordImage == null) {
        break missingId;
      }

      id = R.id.play_word_progress;
      RoundProgressBar playWordProgress = ViewBindings.findChildViewById(rootView, id);
      if (playWordProgress == null) {
        break missingId;
      }

      id = R.id.recording_layout;
      LinearLayout recordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingLayout == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.right_answer_layout;
      LinearLayout rightAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswerLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      LayoutExamRightDividerBinding binding_rightLayout = LayoutExamRightDividerBinding.bind(rightLayout);

      id = R.id.show_parse;
      TextView showParse = ViewBindings.findChildViewById(rootView, id);
      if (showParse == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.spell;
      TextView spell = ViewBindings.findChildViewById(rootView, id);
      if (spell == null) {
        break missingId;
      }

      id = R.id.starting_layout;
      LinearLayout startingLayout = ViewBindings.findChildViewById(rootView, id);
      if (startingLayout == null) {
        break missingId;
      }

      id = R.id.tb_stop;
      TextView tbStop = ViewBindings.findChildViewById(rootView, id);
      if (tbStop == null) {
        break missingId;
      }

      id = R.id.title_cn;
      TextView titleCn = ViewBindings.findChildViewById(rootView, id);
      if (titleCn == null) {
        break missingId;
      }

      id = R.id.title_en;
      TextView titleEn = ViewBindings.findChildViewById(rootView, id);
      if (titleEn == null) {
        break missingId;
      }

      id = R.id.volume_progress;
      RoundProgressBar volumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      id = R.id.word_play;
      ImageView wordPlay = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the LinearLayout cast comes last, so a missing
      // id is reported before a wrong root type would be.
      return new FragmentSpeakWordBinding((LinearLayout) rootView, answer, binding_errorLayout,
          followBtn, llError, next, pic, playRecord, playRecordImage, playWordProgress,
          recordingLayout, resultLayout, rightAnswerLayout, binding_rightLayout, showParse,
          sineWave, spell, startingLayout, tbStop, titleCn, titleEn, volumeProgress, wordPlay);
    }
    // getResourceName turns the int id into its package:type/name form, such as a name ending in
    // id/answer, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
