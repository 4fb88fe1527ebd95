/*
 * Wraps the inflated dictation-result layout, whose root is a LinearLayout, and holds direct
 * references to eighteen of its child views so callers avoid repeated lookups. Either inflate
 * overload builds the view tree from R.layout.activity_yunwen_word_dictation_result and hands it
 * to bind. bind resolves every required child by id and only then calls the private constructor.
 * bind can also be used on its own with a view tree that was inflated elsewhere. Each reference is
 * final and assigned once, so a binding never changes after it is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from the static factories because the constructor is private.
 */
public final class ActivityYunwenWordDictationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ImageView ivConfirmStateEnd;

  @NonNull
  public final ImageView ivConfirmStateTop;

  @NonNull
  public final ImageView ivErrorHead;

  @NonNull
  public final ImageView ivRightHead;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlTopPart;

  @NonNull
  public final RecyclerView rvError;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView titleContent;

  /**
   * topStatus is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topStatus;

  @NonNull
  public final AppCompatTextView tvAgainConfirm;

  @NonNull
  public final AppCompatTextView tvConfirmNext;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvUsedTime;

  private ActivityYunwenWordDictationResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull ImageView ivConfirmStateEnd,
      @NonNull ImageView ivConfirmStateTop, @NonNull ImageView ivErrorHead,
      @NonNull ImageView ivRightHead, @NonNull RelativeLayout rlError,
      @NonNull RelativeLayout rlRight, @NonNull RelativeLayout rlTopPart,
      @NonNull RecyclerView rvError, @NonNull RecyclerView rvRight,
      @NonNull TextView titleContent, @NonNull View topStatus,
      @NonNull AppCompatTextView tvAgainConfirm, @NonNull AppCompatTextView tvConfirmNext,
      @NonNull TextView tvErrorText, @NonNull TextView tvScore, @NonNull TextView tvText,
      @NonNull TextView tvUsedTime) {
    // The constructor only stores views that bind has already found non-null; it does no lookups
    // of its own.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivConfirmStateEnd = ivConfirmStateEnd;
    this.ivConfirmStateTop = ivConfirmStateTop;
    this.ivErrorHead = ivErrorHead;
    this.ivRightHead = ivRightHead;
    this.rlError = rlError;
    this.rlRight = rlRight;
    this.rlTopPart = rlTopPart;
    this.rvError = rvError;
    this.rvRight = rvRight;
    this.titleContent = titleContent;
    this.topStatus = topStatus;
    this.tvAgainConfirm = tvAgainConfirm;
    this.tvConfirmNext = tvConfirmNext;
    this.tvErrorText = tvErrorText;
    this.tvScore = tvScore;
    this.tvText = tvText;
    this.tvUsedTime = tvUsedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYunwenWordDictationResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent and the
    // caller must place it, for example via setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYunwenWordDictationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachToRoot is always false here. Attaching is done by hand below so that bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_yunwen_word_dictation_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind throws if any required child is absent. A layout edited to drop one of these ids
    // therefore fails at inflate time rather than later, when the field is first used.
    return bind(root);
  }

  @NonNull
  public static ActivityYunwenWordDictationResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one id is ever reported.
      // For example, if both rv_error and tv_score were missing, the message would name rv_error.
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_confirm_state_end;
      ImageView ivConfirmStateEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmStateEnd == null) {
        break missingId;
      }

      id = R.id.iv_confirm_state_top;
      ImageView ivConfirmStateTop = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmStateTop == null) {
        break missingId;
      }

      id = R.id.iv_error_head;
      ImageView ivErrorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorHead == null) {
        break missingId;
      }

      id = R.id.iv_right_head;
      ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.rl_error;
      RelativeLayout rlError = ViewBindings.findChildViewById(rootView, id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rl_top_part;
      RelativeLayout rlTopPart = ViewBindings.findChildViewById(rootView, id);
      if (rlTopPart == null) {
        break missingId;
      }

      id = R.id.rv_error;
      RecyclerView rvError = ViewBindings.findChildViewById(rootView, id);
      if (rvError == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_status;
      // The lookup is typed only as View, so any view class carrying the top_status id is accepted
      // here.
      View topStatus = ViewBindings.findChildViewById(rootView, id);
      if (topStatus == null) {
        break missingId;
      }

      id = R.id.tv_again_confirm;
      AppCompatTextView tvAgainConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_next;
      AppCompatTextView tvConfirmNext = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmNext == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_used_time;
      TextView tvUsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new ActivityYunwenWordDictationResultBinding((LinearLayout) rootView, backBtn,
          ivConfirmStateEnd, ivConfirmStateTop, ivErrorHead, ivRightHead, rlError, rlRight,
          rlTopPart, rvError, rvRight, titleContent, topStatus, tvAgainConfirm, tvConfirmNext,
          tvErrorText, tvScore, tvText, tvUsedTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
