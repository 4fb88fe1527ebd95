/*
 * Wraps the activity_phonics_result layout and exposes its 13 required children, including a
 * FlowLayout from the org.apmem layouts library, as typed final fields. The inflate overloads
 * build the tree from that layout and call bind. bind resolves each ID in sequence, stops at the
 * first missing one, and reports it by resource name in a NullPointerException. When every view is
 * found, bind passes the ConstraintLayout root and the children to the private constructor, and
 * getRoot returns that root afterwards.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public final class ActivityPhonicsResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView ivConfirmStateEnd;

  @NonNull
  public final AppCompatImageView ivConfirmStateTop;

  @NonNull
  public final AppCompatImageView ivRightHead;

  @NonNull
  public final AppCompatTextView next;

  @NonNull
  public final AppCompatTextView replay;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlTopPart;

  @NonNull
  public final TextView titleContent;

  /**
   * Typed as plain View, so the layout may use any view class for top_status without breaking
   * bind.
   */
  @NonNull
  public final View topStatus;

  @NonNull
  public final TextView tvScore;

  /**
   * tvScore and tvUsedTime are required TextViews; bind fails if the layout drops either one.
   */
  @NonNull
  public final TextView tvUsedTime;

  /**
   * Only bind calls this. Four AppCompatImageView and several TextView parameters sit next to each
   * other, so their order must stay aligned with the argument list in bind.
   */
  private ActivityPhonicsResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout answerLayout, @NonNull AppCompatImageView backBtn,
      @NonNull AppCompatImageView ivConfirmStateEnd, @NonNull AppCompatImageView ivConfirmStateTop,
      @NonNull AppCompatImageView ivRightHead, @NonNull AppCompatTextView next,
      @NonNull AppCompatTextView replay, @NonNull RelativeLayout rlRight,
      @NonNull RelativeLayout rlTopPart, @NonNull TextView titleContent, @NonNull View topStatus,
      @NonNull TextView tvScore, @NonNull TextView tvUsedTime) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.backBtn = backBtn;
    this.ivConfirmStateEnd = ivConfirmStateEnd;
    this.ivConfirmStateTop = ivConfirmStateTop;
    this.ivRightHead = ivRightHead;
    this.next = next;
    this.replay = replay;
    this.rlRight = rlRight;
    this.rlTopPart = rlTopPart;
    this.titleContent = titleContent;
    this.topStatus = topStatus;
    this.tvScore = tvScore;
    this.tvUsedTime = tvUsedTime;
  }

  /**
   * Returns the ConstraintLayout root that bind received, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonicsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container LayoutParams until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonicsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind. The parent,
    // if given, is used only to build LayoutParams, and the optional addView below needs it
    // non-null.
    View root = inflater.inflate(R.layout.activity_phonics_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonicsResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing; id then names the missing view.
    int id;
    missingId: {
      // This ID is camelCase (answerLayout) while the rest are snake_case. The Java constant must
      // match the XML ID exactly, so renaming either side breaks this lookup.
      id = R.id.answerLayout;
      FlowLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_confirm_state_end;
      AppCompatImageView ivConfirmStateEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmStateEnd == null) {
        break missingId;
      }

      // ivConfirmStateEnd is resolved before ivConfirmStateTop, which decides which ID the
      // exception names when both are missing.
      id = R.id.iv_confirm_state_top;
      AppCompatImageView ivConfirmStateTop = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmStateTop == null) {
        break missingId;
      }

      id = R.id.iv_right_head;
      AppCompatImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.replay;
      AppCompatTextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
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

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_status;
      // No class check is made here beyond View, so only absence makes this lookup fail.
      View topStatus = ViewBindings.findChildViewById(rootView, id);
      if (topStatus == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_used_time;
      TextView tvUsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException at this point.
      return new ActivityPhonicsResultBinding((ConstraintLayout) rootView, answerLayout, backBtn,
          ivConfirmStateEnd, ivConfirmStateTop, ivRightHead, next, replay, rlRight, rlTopPart,
          titleContent, topStatus, tvScore, tvUsedTime);
    }
    // Example: if rl_right is absent, the first seven lookups succeed, and the break leaves id set
    // to R.id.rl_right. getResourceName then yields a name of the form package:id/rl_right, and
    // the message is "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
