/*
 * Connects MathSyncResultActivity to its layout for ButterKnife. The constructor finds each view
 * by id, stores it in the activity's fields, and wires the replay, next, back and rank buttons to
 * onViewClicked; unbind undoes all of this. The clicked views are kept in fields so that unbind
 * can remove their listeners, and unbind may be called only once.
 */
package com.evbedor.baby.ui.mathsync;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public class MathSyncResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private MathSyncResultActivity target;

  private View replayClickView;
  private View nextClickView;
  private View backBtnClickView;
  private View rightBtnClickView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's window.
   */
  public MathSyncResultActivity_ViewBinding(MathSyncResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MathSyncResultActivity_ViewBinding(final MathSyncResultActivity target, View source) {
    this.target = target;

    // Each quoted label names the field in the error raised when a required view is missing or has
    // the wrong type.
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mIvConfirmStateTop = Utils.findRequiredViewAsType(source, R.id.iv_confirm_state_top, "field 'mIvConfirmStateTop'", ImageView.class);
    target.mIvConfirmStateEnd = Utils.findRequiredViewAsType(source, R.id.iv_confirm_state_end, "field 'mIvConfirmStateEnd'", ImageView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'mTvUsedTime'", TextView.class);
    target.mAnswerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'mAnswerLayout'", FlowLayout.class);
    View view;
    // replay and next are both stored and clickable, so a single lookup serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.replay, "field 'mReplay' and method 'onViewClicked'");
    target.mReplay = Utils.castView(view, R.id.replay, "field 'mReplay'", TextView.class);
    replayClickView = view;
    // ButterKnife's debouncing listener drops taps that arrive before the main thread has finished
    // handling the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", AppCompatTextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRankDesc = Utils.findRequiredViewAsType(source, R.id.rank_desc, "field 'mRankDesc'", TextView.class);
    // back and rank have no field; only their listener is bound.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onViewClicked'");
    rightBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MathSyncResultActivity target = this.target;
    // A second unbind throws, because the target reference is already gone.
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

    // Removing the listeners stops the views from holding the activity, which each anonymous
    // listener captures as target.
    replayClickView.setOnClickListener(null);
    replayClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    rightBtnClickView.setOnClickListener(null);
    rightBtnClickView = null;
  }
}
