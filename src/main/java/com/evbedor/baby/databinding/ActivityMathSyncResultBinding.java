/*
 * Gives typed access to the fifteen required child views of the math sync result layout and to its
 * LinearLayout root. Callers go through inflate or bind. inflate builds
 * R.layout.activity_math_sync_result, optionally adds it to a parent, then delegates to bind. bind
 * resolves each child in a fixed order and either builds the binding or throws for the first ID it
 * cannot find. The fields are final and set once by the private constructor. A binding therefore
 * always points at the same views for its whole life.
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

import org.apmem.tools.layouts.FlowLayout;

public final class ActivityMathSyncResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ImageView ivConfirmStateEnd;

  @NonNull
  public final ImageView ivConfirmStateTop;

  @NonNull
  public final AppCompatImageView ivRightHead;

  @NonNull
  public final AppCompatTextView next;

  @NonNull
  public final TextView rankDesc;

  @NonNull
  public final AppCompatTextView replay;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlTopPart;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final View topStatus;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvUsedTime;

  private ActivityMathSyncResultBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout answerLayout, @NonNull AppCompatImageView backBtn,
      @NonNull ImageView ivConfirmStateEnd, @NonNull ImageView ivConfirmStateTop,
      @NonNull AppCompatImageView ivRightHead, @NonNull AppCompatTextView next,
      @NonNull TextView rankDesc, @NonNull AppCompatTextView replay, @NonNull TextView rightBtn,
      @NonNull RelativeLayout rlRight, @NonNull RelativeLayout rlTopPart,
      @NonNull TextView titleContent, @NonNull View topStatus, @NonNull TextView tvScore,
      @NonNull TextView tvUsedTime) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.backBtn = backBtn;
    this.ivConfirmStateEnd = ivConfirmStateEnd;
    this.ivConfirmStateTop = ivConfirmStateTop;
    this.ivRightHead = ivRightHead;
    this.next = next;
    this.rankDesc = rankDesc;
    this.replay = replay;
    this.rightBtn = rightBtn;
    this.rlRight = rlRight;
    this.rlTopPart = rlTopPart;
    this.titleContent = titleContent;
    this.topStatus = topStatus;
    this.tvScore = tvScore;
    this.tvUsedTime = tvUsedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMathSyncResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller then owns the returned
    // root and decides where to put it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMathSyncResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root rather than the parent, while
    // a non-null parent still supplies matching layout params. The view is added only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_math_sync_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMathSyncResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.answerLayout;
      // FlowLayout comes from the org.apmem library. If a view with this ID has a different class,
      // the generic return is cast at this assignment and throws ClassCastException.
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
      ImageView ivConfirmStateEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmStateEnd == null) {
        break missingId;
      }

      id = R.id.iv_confirm_state_top;
      ImageView ivConfirmStateTop = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rank_desc;
      TextView rankDesc = ViewBindings.findChildViewById(rootView, id);
      if (rankDesc == null) {
        break missingId;
      }

      id = R.id.replay;
      AppCompatTextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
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
      // Declared as plain View, so any view class under this ID passes; only its absence stops the
      // bind.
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

      // The root is cast only after all fifteen lookups succeed. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than with the missing-view error.
      return new ActivityMathSyncResultBinding((LinearLayout) rootView, answerLayout, backBtn,
          ivConfirmStateEnd, ivConfirmStateTop, ivRightHead, next, rankDesc, replay, rightBtn,
          rlRight, rlTopPart, titleContent, topStatus, tvScore, tvUsedTime);
    }
    // id holds the ID of the first lookup that returned null. If both next and replay are missing,
    // next is reported, because its check comes earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
