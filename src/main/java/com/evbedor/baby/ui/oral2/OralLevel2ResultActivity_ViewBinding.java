/*
 * Connects the result screen's layout to its activity by finding each required view by id, casting
 * it and storing it in a field of the activity. Six clickable views get debouncing click listeners
 * that all forward to the activity's single onViewClicked handler with the clicked view. A pixel
 * size for the score is also resolved from resources at bind time. unbind reverses this once: it
 * nulls the activity's view fields and detaches every listener, and a second call throws.
 */
package com.evbedor.baby.ui.oral2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

public class OralLevel2ResultActivity_ViewBinding implements Unbinder {
  private OralLevel2ResultActivity target;

  /**
   * These six view references exist only so unbind can detach their listeners; title_goback and
   * menu_more have no field on the activity, so this is the only place they are held.
   */
  private View listBtnView;

  private View replayView;

  private View nextLevelView;

  private View replay2View;

  private View titleGobackView;

  private View menuMoreView;

  public OralLevel2ResultActivity_ViewBinding(OralLevel2ResultActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set on the
    // window, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public OralLevel2ResultActivity_ViewBinding(final OralLevel2ResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent from the layout, so a missing view fails binding at once rather than leaving a null
    // field.
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mResultTag = Utils.findRequiredViewAsType(source, R.id.result_tag, "field 'mResultTag'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", RoundProgressBar.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mRankDesc = Utils.findRequiredViewAsType(source, R.id.rank_desc, "field 'mRankDesc'", TextView.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRank'", TextView.class);
    target.mListTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'mListTitle'", TextView.class);
    // Finding the view and casting it are separate steps because the same untyped view is also
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.list_btn, "field 'mListBtn' and method 'onViewClicked'");
    target.mListBtn = Utils.castView(view, R.id.list_btn, "field 'mListBtn'", TextView.class);
    listBtnView = view;
    // The debouncing listener ignores rapid repeated clicks. Every clickable view forwards to the
    // same onViewClicked, passing itself, so the activity must tell the buttons apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.replay, "field 'mReplay' and method 'onViewClicked'");
    target.mReplay = Utils.castView(view, R.id.replay, "field 'mReplay'", TextView.class);
    replayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_level, "field 'mNextLevel' and method 'onViewClicked'");
    target.mNextLevel = Utils.castView(view, R.id.next_level, "field 'mNextLevel'", TextView.class);
    nextLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.replay2, "field 'mReplay2' and method 'onViewClicked'");
    target.mReplay2 = Utils.castView(view, R.id.replay2, "field 'mReplay2'", AppCompatTextView.class);
    replay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound here, with no activity field, so unbind detaches the listener
    // but has no field to clear.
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

    // getDimensionPixelSize converts the dimension to whole pixels for the current density, for
    // example 20dp at density 2.0 gives 40 pixels.
    target.scoreSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.scoreSize);
  }

  @Override
  public void unbind() {
    // The target is copied and cleared before any other cleanup, so a repeated unbind hits the
    // null check and throws instead of calling methods on views already set to null.
    OralLevel2ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mResultTag = null;
    target.mProgress = null;
    target.mScore = null;
    target.mTime = null;
    target.mRankDesc = null;
    target.mRank = null;
    target.mListTitle = null;
    target.mListBtn = null;
    target.mRatingBar = null;
    target.mRecyclerView = null;
    target.mContentLayout = null;
    target.mRootView = null;
    target.mReplay = null;
    target.mNextLevel = null;
    target.mBottomLayout = null;
    target.mReplay2 = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity, from views that may outlive it.
    listBtnView.setOnClickListener(null);
    listBtnView = null;
    replayView.setOnClickListener(null);
    replayView = null;
    nextLevelView.setOnClickListener(null);
    nextLevelView = null;
    replay2View.setOnClickListener(null);
    replay2View = null;
    titleGobackView.setOnClickListener(null);
    titleGobackView = null;
    menuMoreView.setOnClickListener(null);
    menuMoreView = null;
  }
}
