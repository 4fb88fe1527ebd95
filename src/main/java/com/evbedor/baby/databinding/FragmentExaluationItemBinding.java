/*
 * Binds the views of the fragment_exaluation_item layout, whose root is a ScrollView, to typed
 * final fields so callers reach its eleven child views without repeated lookups. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up each required child by id
 * in a fixed order and calls the private constructor only when all of them are found. A missing
 * child aborts binding with a NullPointerException naming that id, so every binding that is
 * created has all of its fields set.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.photo.diandu.widget.NumberBubbleTextView;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

public final class FragmentExaluationItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with its concrete
   * ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView followBtn;

  @NonNull
  public final AppCompatImageView playRecord;

  @NonNull
  public final ImageView playWord;

  @NonNull
  public final LinearLayout rlCtrl1;

  @NonNull
  public final LinearLayout rlCtrl2;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tbStop;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final NumberBubbleTextView textEn;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final RoundProgressBar volumeProgress;

  /**
   * Private, so instances come only from bind after every view has been checked for null; the
   * constructor stores the references without checking them again.
   */
  private FragmentExaluationItemBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView followBtn, @NonNull AppCompatImageView playRecord,
      @NonNull ImageView playWord, @NonNull LinearLayout rlCtrl1, @NonNull LinearLayout rlCtrl2,
      @NonNull SineWave sineWave, @NonNull TextView tbStop, @NonNull TextView textCn,
      @NonNull NumberBubbleTextView textEn, @NonNull TextView tvScore,
      @NonNull RoundProgressBar volumeProgress) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.playRecord = playRecord;
    this.playWord = playWord;
    this.rlCtrl1 = rlCtrl1;
    this.rlCtrl2 = rlCtrl2;
    this.sineWave = sineWave;
    this.tbStop = tbStop;
    this.textCn = textCn;
    this.textEn = textEn;
    this.tvScore = tvScore;
    this.volumeProgress = volumeProgress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExaluationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExaluationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself, so the returned root is
    // the layout's own root rather than the parent; passing the parent still lets the inflater
    // build layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_exaluation_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExaluationItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported by name.
    int id;
    // A null result breaks out of this labeled block and skips the constructor, so the code after
    // the block runs only on failure. For example, if follow_btn is found but play_record is not,
    // id still holds R.id.play_record at the break, and that name goes into the message.
    missingId: {
      id = R.id.follow_btn;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException here rather than being reported as missing.
      AppCompatImageView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.play_record;
      AppCompatImageView playRecord = ViewBindings.findChildViewById(rootView, id);
      if (playRecord == null) {
        break missingId;
      }

      id = R.id.play_word;
      ImageView playWord = ViewBindings.findChildViewById(rootView, id);
      if (playWord == null) {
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

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      NumberBubbleTextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.volume_progress;
      RoundProgressBar volumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      // The cast assumes the given root is a ScrollView, as the inflated layout's root is; binding
      // a view of any other type throws ClassCastException.
      return new FragmentExaluationItemBinding((ScrollView) rootView, followBtn, playRecord,
          playWord, rlCtrl1, rlCtrl2, sineWave, tbStop, textCn, textEn, tvScore, volumeProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // line is reached only through a break, so id is always assigned by then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
