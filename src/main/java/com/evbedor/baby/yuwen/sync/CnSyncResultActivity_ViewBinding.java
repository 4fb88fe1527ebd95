/*
 * Connects CnSyncResultActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each required view, casts it to the field's type, and routes clicks on replay,
 * next, back and right through a debouncing listener to onViewClicked. unbind undoes this by
 * nulling the fields and removing the listeners. It can run once; a second call throws.
 */
package com.evbedor.baby.yuwen.sync;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public class CnSyncResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private CnSyncResultActivity target;

  /**
   * Kept only so that unbind can remove the click listeners installed on these views.
   */
  private View replayView;
  private View nextView;
  private View backBtnView;
  private View rightBtnView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before ButterKnife.bind.
   */
  public CnSyncResultActivity_ViewBinding(CnSyncResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CnSyncResultActivity_ViewBinding(final CnSyncResultActivity target, View source) {
    this.target = target;

    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mIvConfirmStateTop = Utils.findRequiredViewAsType(source, R.id.iv_confirm_state_top, "field 'mIvConfirmStateTop'", ImageView.class);
    target.mIvConfirmStateEnd = Utils.findRequiredViewAsType(source, R.id.iv_confirm_state_end, "field 'mIvConfirmStateEnd'", ImageView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'mTvUsedTime'", TextView.class);
    target.mAnswerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'mAnswerLayout'", FlowLayout.class);
    View view;
    // replay and next feed both a field and the click method, so the lookup message names both in
    // case the view is missing.
    view = Utils.findRequiredView(source, R.id.replay, "field 'mReplay' and method 'onViewClicked'");
    target.mReplay = Utils.castView(view, R.id.replay, "field 'mReplay'", AppCompatTextView.class);
    replayView = view;
    // The debouncing listener drops a tap that follows another too closely, so the dialogs and
    // launches in onViewClicked do not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", AppCompatTextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRankDesc = Utils.findRequiredViewAsType(source, R.id.rank_desc, "field 'mRankDesc'", TextView.class);
    // back_btn and right_btn have no field; only their view is kept, for removing the listener
    // later.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onViewClicked'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CnSyncResultActivity target = this.target;
    // The target is nulled before the fields are cleared, so any later unbind call hits this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mIvConfirmStateTop = null;
    target.mIvConfirmStateEnd = null;
    target.mTvScore = null;
    target.mTvUsedTime = null;
    target.mAnswerLayout = null;
    target.mReplay = null;
    target.mNext = null;
    target.mRankDesc = null;

    replayView.setOnClickListener(null);
    replayView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
