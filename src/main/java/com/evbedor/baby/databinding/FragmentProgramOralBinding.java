/*
 * Wraps the inflated fragment_program_oral layout in an object that holds typed references to its
 * root LinearLayout and fifteen descendant views, so callers reach each view through a field
 * rather than a lookup. Either inflate overload builds the view tree from the layout resource and
 * passes it to bind, or a caller can hand an existing tree straight to bind. bind resolves every
 * id in a fixed order and calls the private constructor only after all of them are found; if any
 * is absent it throws instead, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

public final class FragmentProgramOralBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final AnimationImageView ivPlay1;

  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final TextView recordDesc;

  @NonNull
  public final AnimationImageView replayIcon;

  @NonNull
  public final LinearLayout resultLayoutDesc;

  @NonNull
  public final TextView score;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tvFluency;

  @NonNull
  public final TextView tvIntegrity;

  @NonNull
  public final TextView tvPronunciation;

  @NonNull
  public final RoundProgressBar volumeProgress;

  @NonNull
  public final TextView wordsChinese;

  @NonNull
  public final TextView wordsEn;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * parameter order must match the call in bind.
   */
  private FragmentProgramOralBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull AnimationImageView ivPlay, @NonNull AnimationImageView ivPlay1,
      @NonNull AppCompatImageView record, @NonNull TextView recordDesc,
      @NonNull AnimationImageView replayIcon, @NonNull LinearLayout resultLayoutDesc,
      @NonNull TextView score, @NonNull SineWave sineWave, @NonNull TextView tvFluency,
      @NonNull TextView tvIntegrity, @NonNull TextView tvPronunciation,
      @NonNull RoundProgressBar volumeProgress, @NonNull TextView wordsChinese,
      @NonNull TextView wordsEn) {
    this.rootView = rootView;
    this.content = content;
    this.ivPlay = ivPlay;
    this.ivPlay1 = ivPlay1;
    this.record = record;
    this.recordDesc = recordDesc;
    this.replayIcon = replayIcon;
    this.resultLayoutDesc = resultLayoutDesc;
    this.score = score;
    this.sineWave = sineWave;
    this.tvFluency = tvFluency;
    this.tvIntegrity = tvIntegrity;
    this.tvPronunciation = tvPronunciation;
    this.volumeProgress = volumeProgress;
    this.wordsChinese = wordsChinese;
    this.wordsEn = wordsEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent, so the root gets no layout params
   * from a parent and stays detached.
   */
  @NonNull
  public static FragmentProgramOralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramOralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent, which is what bind casts. A given parent still supplies layout
    // params for that root.
    View root = inflater.inflate(R.layout.fragment_program_oral, parent, false);
    // A true flag needs a non-null parent, because the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramOralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id it is about to look up into id before searching, so a break leaves
    // id naming the first view not found; with several missing, only the earliest in this order is
    // reported. For example, if content is found but iv_play is not, the break leaves id equal to
    // R.id.iv_play and the message names that resource.
    missingId: {
      id = R.id.content;
      // findChildViewById searches beneath the root and returns an unchecked generic, so a view of
      // another class under this id fails with ClassCastException at this assignment.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play1;
      AnimationImageView ivPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay1 == null) {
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

      id = R.id.replay_icon;
      AnimationImageView replayIcon = ViewBindings.findChildViewById(rootView, id);
      if (replayIcon == null) {
        break missingId;
      }

      id = R.id.result_layout_desc;
      LinearLayout resultLayoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (resultLayoutDesc == null) {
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

      id = R.id.tv_fluency;
      TextView tvFluency = ViewBindings.findChildViewById(rootView, id);
      if (tvFluency == null) {
        break missingId;
      }

      id = R.id.tv_integrity;
      TextView tvIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrity == null) {
        break missingId;
      }

      id = R.id.tv_pronunciation;
      TextView tvPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (tvPronunciation == null) {
        break missingId;
      }

      id = R.id.volume_progress;
      RoundProgressBar volumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      id = R.id.words_chinese;
      TextView wordsChinese = ViewBindings.findChildViewById(rootView, id);
      if (wordsChinese == null) {
        break missingId;
      }

      id = R.id.words_en;
      TextView wordsEn = ViewBindings.findChildViewById(rootView, id);
      if (wordsEn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentProgramOralBinding((LinearLayout) rootView, content, ivPlay, ivPlay1,
          record, recordDesc, replayIcon, resultLayoutDesc, score, sineWave, tvFluency, tvIntegrity,
          tvPronunciation, volumeProgress, wordsChinese, wordsEn);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that handles a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
