/*
 * Binds the fourteen child views of the fragment_kouyu layout, under a LinearLayout root, to final
 * public fields. The inflate overloads create the view tree from that layout and pass it to bind;
 * bind can also be called on a tree built another way. bind checks the ids one after another in
 * the listed order. The first absent id ends the search with a NullPointerException that names it,
 * so a partly filled binding is never returned. Two fields use RoundProgressBar and one uses
 * SineWave from com.evbedor.lib.widget, so those ids must sit on views of those classes for the
 * typed lookups to succeed.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentKouyuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView followBtn;

  @NonNull
  public final TextView isRight;

  @NonNull
  public final FrameLayout playRecord;

  @NonNull
  public final AppCompatImageView playRecordImage;

  @NonNull
  public final RoundProgressBar playWordProgress;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView rightAnswer;

  @NonNull
  public final LinearLayout rlCtrl1;

  @NonNull
  public final LinearLayout rlCtrl2;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tbStop;

  @NonNull
  public final TextView titleCn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundProgressBar volumeProgress;

  /**
   * Private, so a binding can only be built by bind once all fourteen lookups have returned views.
   */
  private FragmentKouyuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView followBtn, @NonNull TextView isRight,
      @NonNull FrameLayout playRecord, @NonNull AppCompatImageView playRecordImage,
      @NonNull RoundProgressBar playWordProgress, @NonNull LinearLayout resultLayout,
      @NonNull TextView rightAnswer, @NonNull LinearLayout rlCtrl1, @NonNull LinearLayout rlCtrl2,
      @NonNull SineWave sineWave, @NonNull TextView tbStop, @NonNull TextView titleCn,
      @NonNull TextView tvTitle, @NonNull RoundProgressBar volumeProgress) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.isRight = isRight;
    this.playRecord = playRecord;
    this.playRecordImage = playRecordImage;
    this.playWordProgress = playWordProgress;
    this.resultLayout = resultLayout;
    this.rightAnswer = rightAnswer;
    this.rlCtrl1 = rlCtrl1;
    this.rlCtrl2 = rlCtrl2;
    this.sineWave = sineWave;
    this.tbStop = tbStop;
    this.titleCn = titleCn;
    this.tvTitle = tvTitle;
    this.volumeProgress = volumeProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKouyuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKouyuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters. Attaching is
    // left to the addView below, so the tree is complete before bind runs either way.
    View root = inflater.inflate(R.layout.fragment_kouyu, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps a single code path into bind for both the attached
      // and the detached cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKouyuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.follow_btn;
      // The lookup's generic return type takes the type of this assignment. A view of an unrelated
      // class at this id therefore fails with ClassCastException, not with the null check below.
      AppCompatImageView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.isRight;
      TextView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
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

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.right_answer;
      TextView rightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswer == null) {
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

      id = R.id.title_cn;
      TextView titleCn = ViewBindings.findChildViewById(rootView, id);
      if (titleCn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.volume_progress;
      RoundProgressBar volumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new FragmentKouyuBinding((LinearLayout) rootView, followBtn, isRight, playRecord,
          playRecordImage, playWordProgress, resultLayout, rightAnswer, rlCtrl1, rlCtrl2, sineWave,
          tbStop, titleCn, tvTitle, volumeProgress);
    }
    // Runs only after a break. For example, if follow_btn through title_cn all resolve but tvTitle
    // does not, id is R.id.tvTitle. getResourceName then turns it into the full resource name used
    // in the message, and volume_progress is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
