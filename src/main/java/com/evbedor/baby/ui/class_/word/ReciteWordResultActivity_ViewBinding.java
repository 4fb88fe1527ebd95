/*
 * Connects ReciteWordResultActivity's view fields, the six click handlers and the scoreSize
 * dimension to the inflated layout, and undoes this in unbind. Each click handler forwards to the
 * activity's onViewClicked, which switches on the view id, so one method serves every button.
 */
package com.evbedor.baby.ui.class_.word;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

public class ReciteWordResultActivity_ViewBinding implements Unbinder {
  private ReciteWordResultActivity target;

  /**
   * The six clickable views are kept only so unbind can detach each of their listeners.
   */
  private View startBtnView;

  private View btShareView;

  private View titleGobackView;

  private View menuMoreView;

  private View wordReviewView;

  private View wordNextView;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set, as
   * it is in onCreate.
   */
  public ReciteWordResultActivity_ViewBinding(ReciteWordResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required one, so a layout missing any of these ids fails here, with the
   * field or method named in the message.
   */
  public ReciteWordResultActivity_ViewBinding(final ReciteWordResultActivity target, View source) {
    this.target = target;

    target.mResultTag = Utils.findRequiredViewAsType(source, R.id.result_tag, "field 'mResultTag'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", RoundProgressBar.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTvErrorTitle = Utils.findRequiredViewAsType(source, R.id.tv_error_title, "field 'mTvErrorTitle'", TextView.class);
    target.mReCount = Utils.findRequiredViewAsType(source, R.id.re_count, "field 'mReCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // One view serves both the mStartBtn field and the onViewClicked handler, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.start_btn, "field 'mStartBtn' and method 'onViewClicked'");
    target.mStartBtn = Utils.castView(view, R.id.start_btn, "field 'mStartBtn'", TextView.class);
    startBtnView = view;
    // This debounce works on top of the activity's own RU.allowClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFinishLayout = Utils.findRequiredViewAsType(source, R.id.finishLayout, "field 'mFinishLayout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'mBtShare' and method 'onViewClicked'");
    target.mBtShare = Utils.castView(view, R.id.bt_share, "field 'mBtShare'", TextView.class);
    btShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCommonLayout = Utils.findRequiredView(source, R.id.common_layout, "field 'mCommonLayout'");
    // title_goback has no field; it is bound only to route its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onViewClicked'");
    titleGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_more, "method 'onViewClicked'");
    menuMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_review, "method 'onViewClicked'");
    wordReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_next, "method 'onViewClicked'");
    wordNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Read as a pixel size from the source view's resources, matching the @BindDimen field in the
    // activity.
    target.scoreSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.scoreSize);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call throw instead of running twice.
    ReciteWordResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultTag = null;
    target.mProgress = null;
    target.mScore = null;
    target.mTime = null;
    target.mTvErrorTitle = null;
    target.mReCount = null;
    target.mRecyclerView = null;
    target.mStartBtn = null;
    target.mFinishLayout = null;
    target.mBtShare = null;
    target.mCommonLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    startBtnView.setOnClickListener(null);
    startBtnView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
    titleGobackView.setOnClickListener(null);
    titleGobackView = null;
    menuMoreView.setOnClickListener(null);
    menuMoreView = null;
    wordReviewView.setOnClickListener(null);
    wordReviewView = null;
    wordNextView.setOnClickListener(null);
    wordNextView = null;
  }
}
