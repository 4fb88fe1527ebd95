/*
 * Connects RankActivity's annotated fields and click handler to its layout. The constructor looks
 * up each view by id, casts it to the field's type and stores it on the activity, then gives the
 * back button and the user picture listeners that call onViewClicked. unbind reverses this by
 * clearing the fields and listeners so the views no longer reach the activity, and it may run only
 * once.
 */
package com.evbedor.baby.ui.readaloud;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131361954;

  private View view2131365919;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    // Each description string names the field or method that needs the view, for the error raised
    // when the id is missing from the layout.
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mArticleName = Utils.findRequiredViewAsType(source, R.id.article_name, "field 'mArticleName'", TextView.class);
    target.mAllPersonCount = Utils.findRequiredViewAsType(source, R.id.all_people_count, "field 'mAllPersonCount'", TextView.class);
    target.mAvgTime = Utils.findRequiredViewAsType(source, R.id.avg_time, "field 'mAvgTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mMyRank = Utils.findRequiredViewAsType(source, R.id.my_rank, "field 'mMyRank'", TextView.class);
    target.mRankPic = Utils.findRequiredViewAsType(source, R.id.rank_pic, "field 'mRankPic'", ImageView.class);
    target.mMyName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'mMyName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mMyScore = Utils.findRequiredViewAsType(source, R.id.my_score, "field 'mMyScore'", TextView.class);
    view2131361954 = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    // A debouncing listener ignores a click that follows another in quick succession, so a double
    // tap does not run onViewClicked twice.
    view2131361954.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131365919 = Utils.findRequiredView(source, R.id.user_pic, "method 'onViewClicked'");
    view2131365919.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    // target is nulled first to mark the bindings as cleared, so a second call fails here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mArticleName = null;
    target.mAllPersonCount = null;
    target.mAvgTime = null;
    target.mRecyclerView = null;
    target.mMyRank = null;
    target.mRankPic = null;
    target.mMyName = null;
    target.mTime = null;
    target.mMyScore = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity as target.
    view2131361954.setOnClickListener(null);
    view2131361954 = null;
    view2131365919.setOnClickListener(null);
    view2131365919 = null;
  }
}
