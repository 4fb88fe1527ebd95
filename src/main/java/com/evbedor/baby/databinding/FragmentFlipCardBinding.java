/*
 * Binds the fragment_flip_card layout, rooted in a RelativeLayout, to twenty-one typed fields
 * covering text views, image views, nested RelativeLayouts, a ConstraintLayout, AnimationImageView
 * and SineWave widgets, and RoundedImageView instances. The inflate overloads inflate the layout
 * and then call bind. bind resolves each field's id among the root's descendants in declaration
 * order and constructs the binding only when all of them exist. A missing view stops the lookups
 * at that point and raises a NullPointerException that carries the resource name of that id. The
 * binding keeps references only and performs no view logic of its own.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentFlipCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from recordRoot below, which is a child RelativeLayout
   * found by id rather than the layout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView content;

  /**
   * Typed as ConstraintLayout; the generic lookup in bind infers this type from the assignment, so
   * if the XML declares a different class, the failure is a ClassCastException at that assignment,
   * not a null.
   */
  @NonNull
  public final ConstraintLayout imageBackground;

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

  /**
   * A nested RelativeLayout found by the record_root id; it is not the same object as rootView.
   */
  @NonNull
  public final RelativeLayout recordRoot;

  /**
   * The first of four numbered RoundedImageView fields bound from the ids roundedImageView to
   * roundedImageView4. The translucent to translucent4 fields below use the same numbering, and
   * each is looked up by its own id.
   */
  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final RoundedImageView roundedImageView2;

  @NonNull
  public final RoundedImageView roundedImageView3;

  @NonNull
  public final RoundedImageView roundedImageView4;

  @NonNull
  public final TextView score;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final RoundedImageView translucent;

  @NonNull
  public final RoundedImageView translucent2;

  @NonNull
  public final RoundedImageView translucent3;

  @NonNull
  public final RoundedImageView translucent4;

  @NonNull
  public final RoundedImageView userPic;

  /**
   * Private so the only way to get an instance is through bind, after every view has been checked
   * for null. The parameter order must match the argument order in bind, since many parameters
   * share a type and a swap would still compile.
   */
  private FragmentFlipCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView content, @NonNull ConstraintLayout imageBackground,
      @NonNull AnimationImageView ivPlay, @NonNull AnimationImageView playSelf,
      @NonNull TextView questionDesc, @NonNull AppCompatImageView record,
      @NonNull TextView recordDesc, @NonNull RelativeLayout recordLayout,
      @NonNull RelativeLayout recordRoot, @NonNull RoundedImageView roundedImageView,
      @NonNull RoundedImageView roundedImageView2, @NonNull RoundedImageView roundedImageView3,
      @NonNull RoundedImageView roundedImageView4, @NonNull TextView score,
      @NonNull SineWave sineWave, @NonNull RoundedImageView translucent,
      @NonNull RoundedImageView translucent2, @NonNull RoundedImageView translucent3,
      @NonNull RoundedImageView translucent4, @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.content = content;
    this.imageBackground = imageBackground;
    this.ivPlay = ivPlay;
    this.playSelf = playSelf;
    this.questionDesc = questionDesc;
    this.record = record;
    this.recordDesc = recordDesc;
    this.recordLayout = recordLayout;
    this.recordRoot = recordRoot;
    this.roundedImageView = roundedImageView;
    this.roundedImageView2 = roundedImageView2;
    this.roundedImageView3 = roundedImageView3;
    this.roundedImageView4 = roundedImageView4;
    this.score = score;
    this.sineWave = sineWave;
    this.translucent = translucent;
    this.translucent2 = translucent2;
    this.translucent3 = translucent3;
    this.translucent4 = translucent4;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root therefore receives no layout params from a container
    // until it is added somewhere with params supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root; attaching is
    // then done by hand. That keeps bind working on the RelativeLayout rather than on the parent,
    // which would fail the cast. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_flip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlipCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The twenty-one lookups run in the same order as the fields. For example, if btn_next through
    // record_desc (eight views) resolve but record_layout is absent, the block exits with id equal
    // to R.id.record_layout. The error then reports that id, even if later views such as user_pic
    // are also missing.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ConstraintLayout imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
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

      id = R.id.questionDesc;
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

      id = R.id.roundedImageView;
      RoundedImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = R.id.roundedImageView2;
      RoundedImageView roundedImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView2 == null) {
        break missingId;
      }

      id = R.id.roundedImageView3;
      RoundedImageView roundedImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView3 == null) {
        break missingId;
      }

      id = R.id.roundedImageView4;
      RoundedImageView roundedImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView4 == null) {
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

      id = R.id.translucent;
      RoundedImageView translucent = ViewBindings.findChildViewById(rootView, id);
      if (translucent == null) {
        break missingId;
      }

      id = R.id.translucent2;
      RoundedImageView translucent2 = ViewBindings.findChildViewById(rootView, id);
      if (translucent2 == null) {
        break missingId;
      }

      id = R.id.translucent3;
      RoundedImageView translucent3 = ViewBindings.findChildViewById(rootView, id);
      if (translucent3 == null) {
        break missingId;
      }

      id = R.id.translucent4;
      RoundedImageView translucent4 = ViewBindings.findChildViewById(rootView, id);
      if (translucent4 == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the inflated root to
      // be a RelativeLayout, matching the rootView field type.
      return new FragmentFlipCardBinding((RelativeLayout) rootView, btnNext, content,
          imageBackground, ivPlay, playSelf, questionDesc, record, recordDesc, recordLayout,
          recordRoot, roundedImageView, roundedImageView2, roundedImageView3, roundedImageView4,
          score, sineWave, translucent, translucent2, translucent3, translucent4, userPic);
    }
    // The numeric id is converted back to its resource name so the exception message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
