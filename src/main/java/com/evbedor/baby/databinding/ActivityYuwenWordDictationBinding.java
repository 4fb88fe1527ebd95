/*
 * Binds the views of the activity_yuwen_word_dictation layout, a RelativeLayout root holding
 * nineteen required children, to public final fields. inflate inflates the layout and hands its
 * root to bind. bind searches for each child by ID in a fixed order and calls the private
 * constructor only when all of them are found. The first missing child stops bind with a
 * NullPointerException carrying that child's resource name, so no partly filled instance is ever
 * returned.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.stroke.TouchView;

public final class ActivityYuwenWordDictationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivResultState;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final RelativeLayout rlDisplayContent;

  @NonNull
  public final RelativeLayout rlDraw;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final RelativeLayout rlTextShow;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * showView and touchView share the TouchView type but come from distinct IDs, show_view and
   * touch_view, so each field refers to its own view.
   */
  @NonNull
  public final TouchView showView;

  @NonNull
  public final TouchView touchView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContentText;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final TextView tvPinyin;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the lookup for v_bg accepts a view of any class.
   */
  @NonNull
  public final View vBg;

  /**
   * Takes the root followed by the children in the same order bind looks them up; it only stores
   * references and checks nothing.
   */
  private ActivityYuwenWordDictationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivClear, @NonNull ImageView ivPlay,
      @NonNull ImageView ivResultState, @NonNull LinearLayout llButton,
      @NonNull RelativeLayout rlDisplayContent, @NonNull RelativeLayout rlDraw,
      @NonNull RelativeLayout rlNext, @NonNull RelativeLayout rlTextShow,
      @NonNull RelativeLayout rlTop, @NonNull TouchView showView, @NonNull TouchView touchView,
      @NonNull TextView tvCommit, @NonNull TextView tvContentText,
      @NonNull AppCompatTextView tvNext, @NonNull TextView tvPinyin, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivPlay = ivPlay;
    this.ivResultState = ivResultState;
    this.llButton = llButton;
    this.rlDisplayContent = rlDisplayContent;
    this.rlDraw = rlDraw;
    this.rlNext = rlNext;
    this.rlTextShow = rlTextShow;
    this.rlTop = rlTop;
    this.showView = showView;
    this.touchView = touchView;
    this.tvCommit = tvCommit;
    this.tvContentText = tvContentText;
    this.tvNext = tvNext;
    this.tvPinyin = tvPinyin;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityYuwenWordDictationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent, so the root is neither attached
    // nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuwenWordDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater.inflate returns the parent
    // instead of the inflated root when it attaches. Adding the root by hand keeps root pointing
    // at the layout's own top view, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_yuwen_word_dictation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuwenWordDictationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Every break from this block skips the constructor call and continues at the resource-name
    // lookup below.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches below rootView and never matches rootView itself. Its result is
      // cast to the declared type, so a child of the wrong class throws ClassCastException instead
      // of taking the missing-ID path.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_result_state;
      ImageView ivResultState = ViewBindings.findChildViewById(rootView, id);
      if (ivResultState == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.rl_display_content;
      RelativeLayout rlDisplayContent = ViewBindings.findChildViewById(rootView, id);
      if (rlDisplayContent == null) {
        break missingId;
      }

      id = R.id.rl_draw;
      RelativeLayout rlDraw = ViewBindings.findChildViewById(rootView, id);
      if (rlDraw == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.rl_text_show;
      RelativeLayout rlTextShow = ViewBindings.findChildViewById(rootView, id);
      if (rlTextShow == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.show_view;
      // Lookups stop at the first gap: with show_view present and touch_view absent, id is
      // R.id.touch_view at the break and the message ends in id/touch_view.
      TouchView showView = ViewBindings.findChildViewById(rootView, id);
      if (showView == null) {
        break missingId;
      }

      id = R.id.touch_view;
      TouchView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_content_text;
      TextView tvContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentText == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pinyin;
      TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // This is the last lookup; reaching the return below means all nineteen children were found.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the root passed to bind to be that class; otherwise
      // ClassCastException is thrown.
      return new ActivityYuwenWordDictationBinding((RelativeLayout) rootView, ivBack, ivClear,
          ivPlay, ivResultState, llButton, rlDisplayContent, rlDraw, rlNext, rlTextShow, rlTop,
          showView, touchView, tvCommit, tvContentText, tvNext, tvPinyin, tvProgress, tvTitle, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example one ending in
    // id/v_bg when only v_bg is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
