/*
 * Binds the math test result layout. It exposes eighteen required child views, plus the root
 * itself as a public field. The inflate methods build R.layout.activity_math_test_result and pass
 * the root to bind, which checks each ID in order and stops at the first missing one. On success,
 * the cast root is passed to the constructor twice: once as the private value returned by getRoot,
 * and once as the public rootView field. Both therefore refer to the same object. A binding exists
 * only when every view was found, and its fields never change afterwards.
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

public final class ActivityMathTestResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RelativeLayout bonusLayout;

  @NonNull
  public final TextView bonusTitle1;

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
  public final TextView menuMore;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final WaveProgressBar progress;

  @NonNull
  public final TextView rightBtn;

  /**
   * Not a child lookup: bind fills this with the root view itself. Reading it gives the same
   * RelativeLayout as getRoot().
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
  public final RelativeLayout titleLayout;

  /**
   * Private; bind is the sole caller. The first and fifteenth parameters both receive the root, so
   * rootLayout and rootView start and stay identical.
   */
  private ActivityMathTestResultBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FlowLayout answerLayout, @NonNull AppCompatImageView backBtn,
      @NonNull RelativeLayout bonusLayout, @NonNull TextView bonusTitle1,
      @NonNull BubbleTextView btDesc, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout failureLayout, @NonNull TextView leftBtn,
      @NonNull LinearLayout llBottom, @NonNull TextView menuMore, @NonNull TextView programTitle,
      @NonNull WaveProgressBar progress, @NonNull TextView rightBtn, @NonNull RelativeLayout rootView,
      @NonNull TextView score, @NonNull TextView syncDesc, @NonNull ImageView teacherPic,
      @NonNull TextView titleContent, @NonNull RelativeLayout titleLayout) {
    this.rootLayout = rootLayout;
    this.answerLayout = answerLayout;
    this.backBtn = backBtn;
    this.bonusLayout = bonusLayout;
    this.bonusTitle1 = bonusTitle1;
    this.btDesc = btDesc;
    this.contentLayout = contentLayout;
    this.failureLayout = failureLayout;
    this.leftBtn = leftBtn;
    this.llBottom = llBottom;
    this.menuMore = menuMore;
    this.programTitle = programTitle;
    this.progress = progress;
    this.rightBtn = rightBtn;
    this.rootView = rootView;
    this.score = score;
    this.syncDesc = syncDesc;
    this.teacherPic = teacherPic;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMathTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMathTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root, which bind needs.
    // Attachment happens by hand, so a true flag requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_math_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMathTestResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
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

      id = R.id.bonus_layout;
      RelativeLayout bonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }

      id = R.id.bonus_title_1;
      TextView bonusTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle1 == null) {
        break missingId;
      }

      id = R.id.bt_desc;
      // BubbleTextView is a project widget. As with every lookup here, a view with this ID but a
      // different class throws ClassCastException at the assignment instead of taking the
      // missing-view path.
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
      // WaveProgressBar is a library widget resolved like the others. A null here breaks out with
      // id set to R.id.progress.
      WaveProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups. If it is not a RelativeLayout,
      // ClassCastException is thrown after the first thirteen views are found and before score,
      // sync_desc, teacher_pic, title_content and title_layout are checked.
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
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast again for rootLayout; rootView1 is that same root, already cast, so both
      // constructor slots get one object.
      return new ActivityMathTestResultBinding((RelativeLayout) rootView, answerLayout, backBtn,
          bonusLayout, bonusTitle1, btDesc, contentLayout, failureLayout, leftBtn, llBottom,
          menuMore, programTitle, progress, rightBtn, rootView1, score, syncDesc, teacherPic,
          titleContent, titleLayout);
    }
    // Only a break reaches this point. If the failing lookup was title_layout, the message ends
    // with that ID's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
