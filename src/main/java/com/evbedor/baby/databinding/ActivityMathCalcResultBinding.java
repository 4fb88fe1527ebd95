/*
 * Gives typed access to the views of the activity_math_calc_result layout, under a RelativeLayout
 * root. inflate creates the tree, and bind checks sixteen child ids one by one, stopping at the
 * first that is absent. If all are found, bind builds a binding with eighteen fields. Two of those
 * fields, root and rootView, hold the same root view: one is private and returned by getRoot, the
 * other is public.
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

public final class ActivityMathCalcResultBinding implements ViewBinding {
  /**
   * Private copy of the root that getRoot returns; bind fills it with the same object as the
   * public rootView field.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView bonusNum;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout goldLayout;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView menuMore;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final WaveProgressBar progress;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView rightCount;

  /**
   * Not looked up by id: bind sets it to the root passed in, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView syncDesc;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView useTime;

  /**
   * Takes the root twice, first as root and again as rootView; bind passes the same RelativeLayout
   * for both.
   */
  private ActivityMathCalcResultBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView backBtn, @NonNull TextView bonusNum,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout goldLayout,
      @NonNull TextView leftBtn, @NonNull LinearLayout llBottom, @NonNull TextView menuMore,
      @NonNull TextView programTitle, @NonNull WaveProgressBar progress, @NonNull TextView rightBtn,
      @NonNull TextView rightCount, @NonNull RelativeLayout rootView, @NonNull TextView score,
      @NonNull TextView syncDesc, @NonNull TextView titleContent,
      @NonNull RelativeLayout titleLayout, @NonNull TextView useTime) {
    this.root = root;
    this.backBtn = backBtn;
    this.bonusNum = bonusNum;
    this.contentLayout = contentLayout;
    this.goldLayout = goldLayout;
    this.leftBtn = leftBtn;
    this.llBottom = llBottom;
    this.menuMore = menuMore;
    this.programTitle = programTitle;
    this.progress = progress;
    this.rightBtn = rightBtn;
    this.rightCount = rightCount;
    this.rootView = rootView;
    this.score = score;
    this.syncDesc = syncDesc;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
    this.useTime = useTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMathCalcResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the tree is created detached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMathCalcResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the view handed to bind is always the layout root, never
    // the parent.
    View root = inflater.inflate(R.layout.activity_math_calc_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMathCalcResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The sixteen lookups run in this order. The first one that returns null leaves the block, and
    // id then names that view for the error message.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bonus_num;
      TextView bonusNum = ViewBindings.findChildViewById(rootView, id);
      if (bonusNum == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gold_layout;
      RelativeLayout goldLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldLayout == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.menu_more;
      TextView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      WaveProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_count;
      TextView rightCount = ViewBindings.findChildViewById(rootView, id);
      if (rightCount == null) {
        break missingId;
      }

      // The root is cast here, between the right_count and score lookups. A root that is not a
      // RelativeLayout therefore throws ClassCastException at this point, even if a later view
      // such as score is also missing.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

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

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      // Both the fresh cast and rootView1 refer to the same root, so the root and rootView fields
      // end up equal.
      return new ActivityMathCalcResultBinding((RelativeLayout) rootView, backBtn, bonusNum,
          contentLayout, goldLayout, leftBtn, llBottom, menuMore, programTitle, progress, rightBtn,
          rightCount, rootView1, score, syncDesc, titleContent, titleLayout, useTime);
    }
    // Reached only through a break. For example, if the first ten views are found but right_count
    // is absent, id holds R.id.right_count, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
