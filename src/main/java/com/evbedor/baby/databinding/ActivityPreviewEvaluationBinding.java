/*
 * Inflates or wraps the activity_preview_evaluation layout and exposes its LinearLayout root and
 * eighteen required child views as final fields. The inflate overloads lead to bind, which looks
 * the views up by id in a fixed sequence and either constructs the binding or throws, naming the
 * first id not found. The root is stored twice: as the private root returned by getRoot and as the
 * public rootView field. Both fields are filled from the same object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

public final class ActivityPreviewEvaluationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and to rootView, so the two fields are
   * always identical.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Declared as plain View, so callers need a cast to use any widget-specific API on it.
   */
  @NonNull
  public final View center;

  @NonNull
  public final AppCompatImageView followBtn;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView nextSentence;

  @NonNull
  public final AppCompatImageView playRecord;

  @NonNull
  public final AppCompatImageView playRecord2;

  @NonNull
  public final ImageView playWord;

  @NonNull
  public final ImageView playWord2;

  @NonNull
  public final TextView replaySentence;

  @NonNull
  public final LinearLayout rlCtrl1;

  @NonNull
  public final LinearLayout rlCtrl2;

  /**
   * Not found by id: bind fills it by casting the root view itself, which lets callers reach the
   * root through a public field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tbStop;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RoundProgressBar volumeProgress;

  /**
   * Private, so bind is the only way to obtain an instance and every field is non-null once
   * constructed.
   */
  private ActivityPreviewEvaluationBinding(@NonNull LinearLayout root, @NonNull View center,
      @NonNull AppCompatImageView followBtn, @NonNull LinearLayout llResult,
      @NonNull TextView nextSentence, @NonNull AppCompatImageView playRecord,
      @NonNull AppCompatImageView playRecord2, @NonNull ImageView playWord,
      @NonNull ImageView playWord2, @NonNull TextView replaySentence,
      @NonNull LinearLayout rlCtrl1, @NonNull LinearLayout rlCtrl2, @NonNull LinearLayout rootView,
      @NonNull SineWave sineWave, @NonNull TextView tbStop, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull TextView tvScore,
      @NonNull ViewPager viewPager, @NonNull RoundProgressBar volumeProgress) {
    this.root = root;
    this.center = center;
    this.followBtn = followBtn;
    this.llResult = llResult;
    this.nextSentence = nextSentence;
    this.playRecord = playRecord;
    this.playRecord2 = playRecord2;
    this.playWord = playWord;
    this.playWord2 = playWord2;
    this.replaySentence = replaySentence;
    this.rlCtrl1 = rlCtrl1;
    this.rlCtrl2 = rlCtrl2;
    this.rootView = rootView;
    this.sineWave = sineWave;
    this.tbStop = tbStop;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvScore = tvScore;
    this.viewPager = viewPager;
    this.volumeProgress = volumeProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPreviewEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater derive layout params from parent
    // while leaving the view unattached. The explicit addView below then attaches it only on
    // request. When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_preview_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewEvaluationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block, skipping the constructor, so control reaches the
    // throw with id set to the failing resource. For example, if sine_wave and tv_score were both
    // absent, only sine_wave would be reported, because it is checked first.
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      AppCompatImageView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.next_sentence;
      TextView nextSentence = ViewBindings.findChildViewById(rootView, id);
      if (nextSentence == null) {
        break missingId;
      }

      id = R.id.play_record;
      AppCompatImageView playRecord = ViewBindings.findChildViewById(rootView, id);
      if (playRecord == null) {
        break missingId;
      }

      id = R.id.play_record2;
      AppCompatImageView playRecord2 = ViewBindings.findChildViewById(rootView, id);
      if (playRecord2 == null) {
        break missingId;
      }

      id = R.id.play_word;
      ImageView playWord = ViewBindings.findChildViewById(rootView, id);
      if (playWord == null) {
        break missingId;
      }

      id = R.id.play_word2;
      ImageView playWord2 = ViewBindings.findChildViewById(rootView, id);
      if (playWord2 == null) {
        break missingId;
      }

      id = R.id.replay_sentence;
      TextView replaySentence = ViewBindings.findChildViewById(rootView, id);
      if (replaySentence == null) {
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

      // The root is cast in the middle of the lookups, after rl_ctrl_2 and before sine_wave. A
      // root of another type therefore throws ClassCastException here, before sine_wave and the
      // ids after it are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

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

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.volume_progress;
      RoundProgressBar volumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      // The root is cast again for the first argument, and rootView_ is the same object, so root
      // and rootView end up referencing one view.
      return new ActivityPreviewEvaluationBinding((LinearLayout) rootView, center, followBtn,
          llResult, nextSentence, playRecord, playRecord2, playWord, playWord2, replaySentence,
          rlCtrl1, rlCtrl2, rootView_, sineWave, tbStop, titleContent, titleGoback, tvScore,
          viewPager, volumeProgress);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
