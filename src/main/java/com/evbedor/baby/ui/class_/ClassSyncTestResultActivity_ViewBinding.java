/*
 * Binds the result screen's layout views to fields on ClassSyncTestResultActivity and routes taps
 * on five views to its single onViewClicked handler, then reads one dimension resource. The
 * constructor does all the lookups under one root view, and unbind later clears the fields and
 * detaches the listeners. The binding therefore owns the target reference only between
 * construction and the first unbind call.
 */
package com.evbedor.baby.ui.class_;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

import org.apmem.tools.layouts.FlowLayout;

public class ClassSyncTestResultActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null so that a second unbind fails
   * instead of running twice.
   */
  private ClassSyncTestResultActivity target;

  /**
   * These view fields are kept only so that unbind can remove the click listeners it attached.
   */
  private View view7f090389;

  private View view7f0902e0;

  private View view7f09027f;

  private View view7f0902a5;

  private View view7f090267;

  public ClassSyncTestResultActivity_ViewBinding(ClassSyncTestResultActivity target) {
    // Uses the window's decor view as the root, so the activity must already have called
    // setContentView or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ClassSyncTestResultActivity_ViewBinding(final ClassSyncTestResultActivity target,
      View source) {
    this.target = target;

    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mResultTag = Utils.findRequiredViewAsType(source, R.id.result_tag, "field 'mResultTag'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", RoundProgressBar.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    // A single lookup serves both the mLeftBtn field and its click listener, and the description
    // string names both for the error raised if the view is missing.
    View view = Utils.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn' and method 'onViewClicked'");
    target.mLeftBtn = Utils.castView(view, R.id.left_btn, "field 'mLeftBtn'", TextView.class);
    view7f0902e0 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_parse, "field 'mShowParse' and method 'onViewClicked'");
    target.mShowParse = Utils.castView(view, R.id.show_parse, "field 'mShowParse'", TextView.class);
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAnswerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'mAnswerLayout'", FlowLayout.class);
    target.mCntentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mCntentLayout'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    // The back, right and menu views are bound only for clicks and get no field on the target, so
    // the handler must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onViewClicked'");
    view7f0902a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_more, "method 'onViewClicked'");
    view7f090267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    Context context = source.getContext();
    // Pixel size is resolved from the source view's context, so it reflects that view's resources
    // and density.
    target.scoreSize = context.getResources().getDimensionPixelSize(R.dimen.scoreSize);
  }

  @Override
  public void unbind() {
    ClassSyncTestResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mResultTag = null;
    target.mProgress = null;
    target.mScore = null;
    target.mTime = null;
    target.mRatingBar = null;
    target.mLeftBtn = null;
    target.mLlBottom = null;
    target.mShowParse = null;
    target.mAnswerLayout = null;
    target.mCntentLayout = null;
    target.mRootView = null;

    // Removing the listeners stops these views from keeping the activity alive through the
    // anonymous classes that capture target.
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
    view7f090267.setOnClickListener(null);
    view7f090267 = null;
  }
}
