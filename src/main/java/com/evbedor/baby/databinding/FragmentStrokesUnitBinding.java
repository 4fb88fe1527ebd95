/*
 * Keeps typed, final references to the views of layout fragment_strokes_unit, whose root is a
 * NestedScrollView. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up 14 ids in a fixed order, then either builds the object through the private constructor
 * or throws an error naming the first missing id. The nsv field is not looked up: bind casts the
 * root itself, so nsv and getRoot() return the same object.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.stroke.ChineseCharacterView;
import com.evbedor.lib.widget.AnimationImageView;

public final class FragmentStrokesUnitBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same reference as nsv.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ChineseCharacterView cnStrokeView;

  @NonNull
  public final AnimationImageView ivPlay1;

  /**
   * Same object as rootView, set from the cast root rather than a child lookup, so it can never be
   * the missing view.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rcvStrokesOrder;

  @NonNull
  public final RecyclerView rcvStrokesWords;

  @NonNull
  public final ImageView reStrokePlay;

  @NonNull
  public final RelativeLayout rlCharacterView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlUnity;

  @NonNull
  public final TextView tvDivide;

  @NonNull
  public final TextView tvPinyin;

  @NonNull
  public final TextView tvStrokeName;

  @NonNull
  public final TextView tvTextStrokeNum;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final TextView tvVoicePause;

  /**
   * bind passes the root twice, once as rootView and once as nsv; only bind calls this, after
   * every lookup succeeded.
   */
  private FragmentStrokesUnitBinding(@NonNull NestedScrollView rootView,
      @NonNull ChineseCharacterView cnStrokeView, @NonNull AnimationImageView ivPlay1,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rcvStrokesOrder,
      @NonNull RecyclerView rcvStrokesWords, @NonNull ImageView reStrokePlay,
      @NonNull RelativeLayout rlCharacterView, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlUnity, @NonNull TextView tvDivide, @NonNull TextView tvPinyin,
      @NonNull TextView tvStrokeName, @NonNull TextView tvTextStrokeNum,
      @NonNull TextView tvUnitName, @NonNull TextView tvVoicePause) {
    this.rootView = rootView;
    this.cnStrokeView = cnStrokeView;
    this.ivPlay1 = ivPlay1;
    this.nsv = nsv;
    this.rcvStrokesOrder = rcvStrokesOrder;
    this.rcvStrokesWords = rcvStrokesWords;
    this.reStrokePlay = reStrokePlay;
    this.rlCharacterView = rlCharacterView;
    this.rlTop = rlTop;
    this.rlUnity = rlUnity;
    this.tvDivide = tvDivide;
    this.tvPinyin = tvPinyin;
    this.tvStrokeName = tvStrokeName;
    this.tvTextStrokeNum = tvTextStrokeNum;
    this.tvUnitName = tvUnitName;
    this.tvVoicePause = tvVoicePause;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrokesUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrokesUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done below so that bind
    // receives the NestedScrollView root rather than parent.
    View root = inflater.inflate(R.layout.fragment_strokes_unit, parent, false);
    // True with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView with all 14 ids among its descendants; which error is
   * raised depends on where the first problem lies, as traced at the nsv cast.
   */
  @NonNull
  public static FragmentStrokesUnitBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block with its id.
    int id;
    // id is reassigned before each lookup, so the break leaves it naming the view just found
    // missing.
    missingId: {
      id = R.id.cn_stroke_view;
      ChineseCharacterView cnStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (cnStrokeView == null) {
        break missingId;
      }

      id = R.id.iv_play1;
      AnimationImageView ivPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay1 == null) {
        break missingId;
      }

      // Cast between the second and third lookups. A root of another type that still has
      // cn_stroke_view and iv_play1 throws ClassCastException here, before rcv_strokes_order is
      // checked. A root lacking cn_stroke_view throws the missing-id NullPointerException first.
      NestedScrollView nsv = (NestedScrollView) rootView;

      id = R.id.rcv_strokes_order;
      RecyclerView rcvStrokesOrder = ViewBindings.findChildViewById(rootView, id);
      if (rcvStrokesOrder == null) {
        break missingId;
      }

      id = R.id.rcv_strokes_words;
      RecyclerView rcvStrokesWords = ViewBindings.findChildViewById(rootView, id);
      if (rcvStrokesWords == null) {
        break missingId;
      }

      id = R.id.re_stroke_play;
      ImageView reStrokePlay = ViewBindings.findChildViewById(rootView, id);
      if (reStrokePlay == null) {
        break missingId;
      }

      id = R.id.rl_character_view;
      RelativeLayout rlCharacterView = ViewBindings.findChildViewById(rootView, id);
      if (rlCharacterView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_unity;
      RelativeLayout rlUnity = ViewBindings.findChildViewById(rootView, id);
      if (rlUnity == null) {
        break missingId;
      }

      id = R.id.tv_divide;
      TextView tvDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvDivide == null) {
        break missingId;
      }

      id = R.id.tv_pinyin;
      TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
        break missingId;
      }

      id = R.id.tv_stroke_name;
      TextView tvStrokeName = ViewBindings.findChildViewById(rootView, id);
      if (tvStrokeName == null) {
        break missingId;
      }

      id = R.id.tv_text_stroke_num;
      TextView tvTextStrokeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStrokeNum == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tv_voice_pause;
      TextView tvVoicePause = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePause == null) {
        break missingId;
      }

      // The root is cast again here; it already passed the cast for nsv, so this one cannot fail.
      return new FragmentStrokesUnitBinding((NestedScrollView) rootView, cnStrokeView, ivPlay1, nsv,
          rcvStrokesOrder, rcvStrokesWords, reStrokePlay, rlCharacterView, rlTop, rlUnity,
          tvDivide, tvPinyin, tvStrokeName, tvTextStrokeNum, tvUnitName, tvVoicePause);
    }
    // Turns the id of the failed lookup into its package:id/name form for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
