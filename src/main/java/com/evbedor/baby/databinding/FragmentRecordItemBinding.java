/*
 * Wraps the fragment_record_item layout, a LinearLayout root holding 22 required children. These
 * include text views, image views, frame and linear layouts, two RoundProgressBar views, a
 * SineWave, an ExtractWordEditText, a NumberBubbleTextView and a RoundedImageView. inflate creates
 * the view tree and always ends in bind. bind resolves every child by id in a fixed order, throws
 * on the first one absent, and otherwise passes all of them to the private constructor. Fields are
 * therefore final and non-null for the life of the holder.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.photo.diandu.widget.NumberBubbleTextView;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared class must match the class the layout creates for that id. bind enforces
   * this through the assignment of each lookup result.
   */
  @NonNull
  public final AppCompatTextView errorDetail;

  @NonNull
  public final TextView fluency;

  @NonNull
  public final AppCompatImageView followBtn;

  @NonNull
  public final TextView integrity;

  @NonNull
  public final ImageView pic;

  /**
   * playRecord and playRecord2 are two distinct FrameLayouts, looked up separately by play_record
   * and play_record2.
   */
  @NonNull
  public final FrameLayout playRecord;

  @NonNull
  public final FrameLayout playRecord2;

  @NonNull
  public final AppCompatImageView playRecordImage;

  @NonNull
  public final ImageView playWord;

  /**
   * playWordProgress and volumeProgress share the RoundProgressBar type but are bound to different
   * ids, play_word_progress and volume_progress.
   */
  @NonNull
  public final RoundProgressBar playWordProgress;

  @NonNull
  public final TextView pronunciation;

  @NonNull
  public final LinearLayout rlCtrl1;

  @NonNull
  public final LinearLayout rlCtrl2;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreDescLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tbStop;

  @NonNull
  public final ExtractWordEditText textCn;

  @NonNull
  public final NumberBubbleTextView textEn;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final RoundProgressBar volumeProgress;

  private FragmentRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView errorDetail, @NonNull TextView fluency,
      @NonNull AppCompatImageView followBtn, @NonNull TextView integrity, @NonNull ImageView pic,
      @NonNull FrameLayout playRecord, @NonNull FrameLayout playRecord2,
      @NonNull AppCompatImageView playRecordImage, @NonNull ImageView playWord,
      @NonNull RoundProgressBar playWordProgress, @NonNull TextView pronunciation,
      @NonNull LinearLayout rlCtrl1, @NonNull LinearLayout rlCtrl2, @NonNull TextView score,
      @NonNull LinearLayout scoreDescLayout, @NonNull LinearLayout scoreLayout,
      @NonNull SineWave sineWave, @NonNull TextView tbStop, @NonNull ExtractWordEditText textCn,
      @NonNull NumberBubbleTextView textEn, @NonNull RoundedImageView userIcon,
      @NonNull RoundProgressBar volumeProgress) {
    this.rootView = rootView;
    this.errorDetail = errorDetail;
    this.fluency = fluency;
    this.followBtn = followBtn;
    this.integrity = integrity;
    this.pic = pic;
    this.playRecord = playRecord;
    this.playRecord2 = playRecord2;
    this.playRecordImage = playRecordImage;
    this.playWord = playWord;
    this.playWordProgress = playWordProgress;
    this.pronunciation = pronunciation;
    this.rlCtrl1 = rlCtrl1;
    this.rlCtrl2 = rlCtrl2;
    this.score = score;
    this.scoreDescLayout = scoreDescLayout;
    this.scoreLayout = scoreLayout;
    this.sineWave = sineWave;
    this.tbStop = tbStop;
    this.textCn = textCn;
    this.textEn = textEn;
    this.userIcon = userIcon;
    this.volumeProgress = volumeProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes have no container to resolve against. The
    // returned view is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result equal to the layout root, even with a parent. This
    // matters because bind casts that result to LinearLayout. The manual addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordItemBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that the value set just before a failed lookup is
    // still available for the message.
    int id;
    // A break from any check jumps past the constructor call to the throw at the end, so a partly
    // bound holder is never created.
    missingId: {
      // The lookups follow a fixed order, and only the first missing id is reported. With both
      // error_detail and score absent, the message names error_detail.
      id = R.id.error_detail;
      AppCompatTextView errorDetail = ViewBindings.findChildViewById(rootView, id);
      if (errorDetail == null) {
        break missingId;
      }

      id = R.id.fluency;
      TextView fluency = ViewBindings.findChildViewById(rootView, id);
      if (fluency == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      AppCompatImageView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.integrity;
      TextView integrity = ViewBindings.findChildViewById(rootView, id);
      if (integrity == null) {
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

      id = R.id.play_record2;
      FrameLayout playRecord2 = ViewBindings.findChildViewById(rootView, id);
      if (playRecord2 == null) {
        break missingId;
      }

      id = R.id.play_record_image;
      AppCompatImageView playRecordImage = ViewBindings.findChildViewById(rootView, id);
      if (playRecordImage == null) {
        break missingId;
      }

      id = R.id.play_word;
      ImageView playWord = ViewBindings.findChildViewById(rootView, id);
      if (playWord == null) {
        break missingId;
      }

      id = R.id.play_word_progress;
      RoundProgressBar playWordProgress = ViewBindings.findChildViewById(rootView, id);
      if (playWordProgress == null) {
        break missingId;
      }

      id = R.id.pronunciation;
      TextView pronunciation = ViewBindings.findChildViewById(rootView, id);
      if (pronunciation == null) {
        break missingId;
      }

      id = R.id.rl_ctrl_1;
      LinearLayout rlCtrl1 = ViewBindings.findChildViewById(rootView, id);
      if (rlCtrl1 == null) {
        break missingId;
      }

      id = R.id.rl_ctrl_2;
      LinearLayout rlCtrl2 = ViewBindings.findChildViewById(rootView, id);
      if (rlCtrl2 == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_desc_layout;
      LinearLayout scoreDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreDescLayout == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to SineWave happens on this assignment. A view
      // under sine_wave of another class raises ClassCastException here, not the missing-id
      // exception.
      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.tb_stop;
      TextView tbStop = ViewBindings.findChildViewById(rootView, id);
      if (tbStop == null) {
        break missingId;
      }

      id = R.id.text_cn;
      // The same assignment check applies to ExtractWordEditText, and likewise below to
      // NumberBubbleTextView and RoundedImageView.
      ExtractWordEditText textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      NumberBubbleTextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.volume_progress;
      // This is the last lookup. When volume_progress alone is absent, id is R.id.volume_progress
      // at the break.
      RoundProgressBar volumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      // This is reached only after all 22 lookups succeed. The argument order must follow the
      // constructor's parameter list, because several neighbouring parameters share a type and
      // would compile if swapped.
      return new FragmentRecordItemBinding((LinearLayout) rootView, errorDetail, fluency,
          followBtn, integrity, pic, playRecord, playRecord2, playRecordImage, playWord,
          playWordProgress, pronunciation, rlCtrl1, rlCtrl2, score, scoreDescLayout, scoreLayout,
          sineWave, tbStop, textCn, textEn, userIcon, volumeProgress);
    }
    // getResourceName turns the numeric id into "package:type/entry", for example
    // "<package>:id/score". That text is then appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
