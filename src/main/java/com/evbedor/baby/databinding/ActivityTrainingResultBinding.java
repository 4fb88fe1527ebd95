/*
 * Binds the activity_training_result layout: a LinearLayout root plus fourteen required
 * descendants, among them a FlowLayout, a WaveProgressBar and a RelativeLayout. Both inflate
 * overloads end in bind. bind finds each descendant by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root is kept both in the private
 * root field returned by getRoot and in the public rootView field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.WaveProgressBar;

import org.apmem.tools.layouts.FlowLayout;

public final class ActivityTrainingResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView bottomBtn;

  /**
   * Unlike bottomBtn, which is a TextView, this view is a LinearLayout. The lookup's cast enforces
   * that, so a layout giving bottom_btn2 another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout bottomBtn2;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final WaveProgressBar progress;

  @NonNull
  public final RelativeLayout realInputLayout;

  @NonNull
  public final TextView rightBtn;

  /**
   * Filled by bind with the root cast to LinearLayout, not found by id, so it always matches
   * getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView syncDesc;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView tvRight;

  /**
   * bind passes the same view as rootView and rootView2, so root and the public rootView field end
   * up identical.
   */
  private ActivityTrainingResultBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout answerLayout, @NonNull AppCompatImageView backBtn,
      @NonNull TextView bottomBtn, @NonNull LinearLayout bottomBtn2,
      @NonNull LinearLayout contentLayout, @NonNull TextView leftBtn,
      @NonNull TextView programTitle, @NonNull WaveProgressBar progress,
      @NonNull RelativeLayout realInputLayout, @NonNull TextView rightBtn,
      @NonNull LinearLayout rootView2, @NonNull TextView score, @NonNull TextView syncDesc,
      @NonNull TextView titleContent, @NonNull TextView tvRight) {
    this.root = rootView;
    this.answerLayout = answerLayout;
    this.backBtn = backBtn;
    this.bottomBtn = bottomBtn;
    this.bottomBtn2 = bottomBtn2;
    this.contentLayout = contentLayout;
    this.leftBtn = leftBtn;
    this.programTitle = programTitle;
    this.progress = progress;
    this.realInputLayout = realInputLayout;
    this.rightBtn = rightBtn;
    this.rootView = rootView2;
    this.score = score;
    this.syncDesc = syncDesc;
    this.titleContent = titleContent;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTrainingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's own root; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_training_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break reports the first absent view in this order. If
    // bottom_btn and bottom_btn2 are both absent, the error names bottom_btn.
    missingId: {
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

      id = R.id.bottom_btn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottom_btn2;
      LinearLayout bottomBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn2 == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      // The lookup casts to WaveProgressBar, so a differently typed view with this id throws
      // ClassCastException rather than the missing-view error.
      WaveProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.real_input_layout;
      RelativeLayout realInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (realInputLayout == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // Cast between the right_btn and score lookups with no null check. A root that is not a
      // LinearLayout throws ClassCastException here, before score is searched.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sync_desc;
      TextView syncDesc = ViewBindings.findChildViewById(rootView, id);
      if (syncDesc == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root goes in twice: cast directly for root, and as rootView2 for the public rootView
      // field.
      return new ActivityTrainingResultBinding((LinearLayout) rootView, answerLayout, backBtn,
          bottomBtn, bottomBtn2, contentLayout, leftBtn, programTitle, progress, realInputLayout,
          rightBtn, rootView2, score, syncDesc, titleContent, tvRight);
    }
    // The full name from getResourceName, such as one ending in id/sync_desc, tells which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
