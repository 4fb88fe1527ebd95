/*
 * Turns the activity_en_test_result layout, whose root is a RelativeLayout, into typed view
 * references. The inflate overloads create the tree and forward its root to bind. bind resolves
 * sixteen required children one by one and passes them, with the root, to the private constructor.
 * The first child id that cannot be found ends bind with an exception naming that id, so callers
 * never see a binding with null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.exam.widget.BubbleTextView;
import com.evbedor.lib.widget.WaveProgressBar;

import org.apmem.tools.layouts.FlowLayout;

public final class ActivityEnTestResultBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same RelativeLayout object as the public rootView field, because
   * bind passes the root in twice.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final BubbleTextView btDesc;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout failureLayout;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final WaveProgressBar progress;

  @NonNull
  public final TextView rightBtn;

  /**
   * Public reference to the layout root rather than to a child. It is the same object as the
   * private root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView syncDesc;

  @NonNull
  public final ImageView teacherPic;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvRank;

  private ActivityEnTestResultBinding(@NonNull RelativeLayout root,
      @NonNull FlowLayout answerLayout, @NonNull AppCompatImageView backBtn,
      @NonNull BubbleTextView btDesc, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout failureLayout, @NonNull TextView leftBtn,
      @NonNull LinearLayout llBottom, @NonNull TextView programTitle,
      @NonNull WaveProgressBar progress, @NonNull TextView rightBtn,
      @NonNull RelativeLayout rootView, @NonNull TextView score, @NonNull TextView syncDesc,
      @NonNull ImageView teacherPic, @NonNull TextView titleContent,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvRank) {
    // Plain field stores. The @NonNull guarantee rests on bind, which returns early with an
    // exception before this constructor can see a null.
    this.root = root;
    this.answerLayout = answerLayout;
    this.backBtn = backBtn;
    this.btDesc = btDesc;
    this.contentLayout = contentLayout;
    this.failureLayout = failureLayout;
    this.leftBtn = leftBtn;
    this.llBottom = llBottom;
    this.programTitle = programTitle;
    this.progress = progress;
    this.rightBtn = rightBtn;
    this.rootView = rootView;
    this.score = score;
    this.syncDesc = syncDesc;
    this.teacherPic = teacherPic;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEnTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers that set the result as the whole content: no parent, so no
    // parent-derived layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself, even when attachToParent is true. It only uses parent
    // for layout params, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_en_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after attaching, so a layout with a missing child still throws after parent
    // has gained the root view.
    return bind(root);
  }

  @NonNull
  public static ActivityEnTestResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.answerLayout;
      // The lookup result is cast to FlowLayout when it is assigned. A view that carries this id
      // but is of another class throws ClassCastException rather than reaching the null check.
      FlowLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bt_desc;
      BubbleTextView btDesc = ViewBindings.findChildViewById(rootView, id);
      if (btDesc == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.failure_layout;
      RelativeLayout failureLayout = ViewBindings.findChildViewById(rootView, id);
      if (failureLayout == null) {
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

      // Cast taken only after ten children were found. A non-RelativeLayout root with all ten
      // present throws ClassCastException here; if one of them was missing, the missing-view
      // message is thrown first.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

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

      id = R.id.teacher_pic;
      ImageView teacherPic = ViewBindings.findChildViewById(rootView, id);
      if (teacherPic == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same view, filling both root and rootView.
      // Argument order must match the constructor's parameter list exactly, since several
      // parameters share the TextView and LinearLayout types and a swap would still compile.
      return new ActivityEnTestResultBinding((RelativeLayout) rootView, answerLayout, backBtn,
          btDesc, contentLayout, failureLayout, leftBtn, llBottom, programTitle, progress,
          rightBtn, rootView_, score, syncDesc, teacherPic, titleContent, titleLayout, tvRank);
    }
    // id still holds the lookup that failed. For instance, if answerLayout resolves but back_btn
    // does not, the exception text ends in id/back_btn. getResourceName turns the numeric id into
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
