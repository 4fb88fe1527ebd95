/*
 * Gives typed access to the fifteen required children of the fragment_word_oral layout, whose root
 * is a ConstraintLayout. The children include widgets such as AnimationImageView, SineWave and
 * RoundedImageView alongside plain TextViews and layouts. inflate builds the tree and optionally
 * attaches it to a parent. Both inflate paths, and any caller with an existing tree, go through
 * bind. bind resolves each child by id in declaration order and throws on the first one missing,
 * so a returned binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentWordOralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * cardBackground is typed as plain View, so callers can use only what View offers unless they
   * cast it.
   */
  @NonNull
  public final View cardBackground;

  @NonNull
  public final TextView content;

  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final AnimationImageView playSelf;

  @NonNull
  public final TextView questionDesc;

  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final TextView recordDesc;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final RelativeLayout recordRoot;

  @NonNull
  public final TextView score;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RoundedImageView topImage;

  @NonNull
  public final RoundedImageView userPic;

  /**
   * Private; bind is the only caller, and it passes each view exactly as found.
   */
  private FragmentWordOralBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull View cardBackground, @NonNull TextView content,
      @NonNull AnimationImageView ivPlay, @NonNull AnimationImageView playSelf,
      @NonNull TextView questionDesc, @NonNull AppCompatImageView record,
      @NonNull TextView recordDesc, @NonNull RelativeLayout recordLayout,
      @NonNull RelativeLayout recordRoot, @NonNull TextView score, @NonNull SineWave sineWave,
      @NonNull LinearLayout titleLayout, @NonNull RoundedImageView topImage,
      @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardBackground = cardBackground;
    this.content = content;
    this.ivPlay = ivPlay;
    this.playSelf = playSelf;
    this.questionDesc = questionDesc;
    this.record = record;
    this.recordDesc = recordDesc;
    this.recordLayout = recordLayout;
    this.recordRoot = recordRoot;
    this.score = score;
    this.sineWave = sineWave;
    this.titleLayout = titleLayout;
    this.topImage = topImage;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root keeps no layout parameters from one until it is added somewhere.
   */
  @NonNull
  public static FragmentWordOralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordOralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested; the addView call below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_word_oral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordOralBinding bind(@NonNull View rootView) {
    // id carries the resource id of the current lookup out of the labeled block. With fifteen
    // lookups in a row, a layout missing both record and score reports only record, because record
    // comes first and the break skips the rest.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardBackground;
      View cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      // The content id is read as a TextView; a view of another class under this id passes the
      // null check and then fails the implicit cast with ClassCastException.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.play_self;
      AnimationImageView playSelf = ViewBindings.findChildViewById(rootView, id);
      if (playSelf == null) {
        break missingId;
      }

      id = R.id.question_desc;
      TextView questionDesc = ViewBindings.findChildViewById(rootView, id);
      if (questionDesc == null) {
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

      id = R.id.record_root;
      RelativeLayout recordRoot = ViewBindings.findChildViewById(rootView, id);
      if (recordRoot == null) {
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

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_image;
      RoundedImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast to ConstraintLayout is the last check
      // and throws ClassCastException for any other root type.
      return new FragmentWordOralBinding((ConstraintLayout) rootView, btnNext, cardBackground,
          content, ivPlay, playSelf, questionDesc, record, recordDesc, recordLayout, recordRoot,
          score, sineWave, titleLayout, topImage, userPic);
    }
    // getResourceName turns the id left by the break into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
