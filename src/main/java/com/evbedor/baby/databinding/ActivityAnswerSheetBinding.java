/*
 * Binds the answer-sheet layout to typed fields. inflate builds R.layout.activity_answer_sheet and
 * passes its root to bind, which looks up five child views by id. Only when all five are found
 * does bind call the private constructor, casting the root to LinearLayout. The first missing view
 * stops the search and is reported by resource name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityAnswerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RecyclerView rcvAnswerSheet;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private ActivityAnswerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView ivShare,
      @NonNull RecyclerView rcvAnswerSheet, @NonNull TextView titleContent,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivShare = ivShare;
    this.rcvAnswerSheet = rcvAnswerSheet;
    this.titleContent = titleContent;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent; parent only
    // supplies layout params, and attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.activity_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // If backBtn is present but ivShare is missing, id is R.id.iv_share when the block is left,
    // and that name goes into the error.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rcv_answer_sheet;
      RecyclerView rcvAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (rcvAnswerSheet == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityAnswerSheetBinding((LinearLayout) rootView, backBtn, ivShare,
          rcvAnswerSheet, titleContent, tvSubmit);
    }
    // id always names the failed lookup here, since each break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
