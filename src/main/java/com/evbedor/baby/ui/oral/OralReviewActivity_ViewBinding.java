/*
 * Connects OralReviewActivity to its layout. The constructor looks up the list and play_all views,
 * stores them in the activity's fields, and sends clicks on four views to onViewClicked. unbind
 * reverses all of this.
 */
package com.evbedor.baby.ui.oral;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class OralReviewActivity_ViewBinding implements Unbinder {
  private OralReviewActivity target;

  private View viewPlayAll;

  private View viewTitleGoback;

  private View viewReTraining;

  private View viewReAll;

  public OralReviewActivity_ViewBinding(OralReviewActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OralReviewActivity_ViewBinding(final OralReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the layout lacks the id, so the
    // layout and these ids must stay in step.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.play_all, "field 'mAllPlay' and method 'onViewClicked'");
    target.mAllPlay = Utils.castView(view, R.id.play_all, "field 'mAllPlay'", TextView.class);
    viewPlayAll = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onViewClicked'");
    viewTitleGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_training, "method 'onViewClicked'");
    viewReTraining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_all, "method 'onViewClicked'");
    viewReAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OralReviewActivity target = this.target;
    // A second unbind call throws; setting target to null marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mAllPlay = null;

    // Listeners are removed so the views no longer point back to the activity.
    viewPlayAll.setOnClickListener(null);
    viewPlayAll = null;
    viewTitleGoback.setOnClickListener(null);
    viewTitleGoback = null;
    viewReTraining.setOnClickListener(null);
    viewReTraining = null;
    viewReAll.setOnClickListener(null);
    viewReAll = null;
  }
}
