/*
 * ButterKnife binding for PhoneticResultActivity. The constructor looks up each annotated view in
 * the source hierarchy, assigns it to the activity's fields, and attaches debounced click
 * listeners that forward to onViewClicked or onShareClicked. Each clickable view is also kept in a
 * field of its own so that unbind can detach its listener. unbind clears the activity's fields and
 * the listeners and may run only once.
 */
package com.evbedor.baby.ui.phonetic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class PhoneticResultActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private PhoneticResultActivity target;

  private View replay2View;

  private View nextBtnView;

  private View shareWeixinCircleView;

  private View shareWeixinView;

  private View shareQqView;

  private View shareSinaView;

  private View backBtnView;

  private View replayView;

  /**
   * Uses the window's decor view as the root, so the content view must be set before binding.
   */
  public PhoneticResultActivity_ViewBinding(PhoneticResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneticResultActivity_ViewBinding(final PhoneticResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, using the quoted description, if the id is missing or the
    // view has a different type.
    target.mResultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'mResultIcon'", AppCompatImageView.class);
    target.mResultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'mResultText'", TextView.class);
    target.mPhoneticTip = Utils.findRequiredViewAsType(source, R.id.phonetic_tip, "field 'mPhoneticTip'", TextView.class);
    target.mTipLayout = Utils.findRequiredView(source, R.id.tip_layout, "field 'mTipLayout'");
    target.mTopBackground = Utils.findRequiredViewAsType(source, R.id.top_background, "field 'mTopBackground'", RelativeLayout.class);
    target.mSuccessLayout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'mSuccessLayout'", LinearLayout.class);
    // replay2 is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.replay2, "field 'mReplay2' and method 'onViewClicked'");
    target.mReplay2 = Utils.castView(view, R.id.replay2, "field 'mReplay2'", AppCompatTextView.class);
    replay2View = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClicked'");
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share buttons are click targets only, not activity fields, so this binding keeps the
    // only references used to unbind them.
    view = Utils.findRequiredView(source, R.id.share_weixin_circle, "method 'onShareClicked'");
    shareWeixinCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weixin, "method 'onShareClicked'");
    shareWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onShareClicked'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina, "method 'onShareClicked'");
    shareSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    // back_btn and replay both route to onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replay, "method 'onViewClicked'");
    replayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneticResultActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer references the old hierarchy.
    target.mResultIcon = null;
    target.mResultText = null;
    target.mPhoneticTip = null;
    target.mTipLayout = null;
    target.mTopBackground = null;
    target.mSuccessLayout = null;
    target.mReplay2 = null;
    target.mNextBtn = null;

    // Each listener is detached before its view reference is dropped; the anonymous listeners hold
    // the target, so this breaks the link from the views back to the activity.
    replay2View.setOnClickListener(null);
    replay2View = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    shareWeixinCircleView.setOnClickListener(null);
    shareWeixinCircleView = null;
    shareWeixinView.setOnClickListener(null);
    shareWeixinView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareSinaView.setOnClickListener(null);
    shareSinaView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    replayView.setOnClickListener(null);
    replayView = null;
  }
}
