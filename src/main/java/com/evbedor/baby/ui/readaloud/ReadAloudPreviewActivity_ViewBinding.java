/*
 * Wires a ReadAloudPreviewActivity to its title, its list and a clickable text view, and reads one
 * pixel size from resources. Clicks from that text view and from the back view both go to the same
 * onViewClicked(View). Because the two clicks share one handler, the activity must tell them apart
 * by the view it receives. unbind nulls the three fields and removes both listeners. The pixel
 * value is set only in the constructor and is left alone by unbind.
 */
package com.evbedor.baby.ui.readaloud;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ReadAloudPreviewActivity_ViewBinding implements Unbinder {
  private ReadAloudPreviewActivity target;

  /**
   * Kept only so unbind can remove the back view's listener.
   */
  private View backBtnView;

  /**
   * Holds the same view as mSomeId, so its listener can still be removed after the field is
   * cleared.
   */
  private View someIdView;

  public ReadAloudPreviewActivity_ViewBinding(ReadAloudPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order; if one throws, fields set before it remain assigned.
   */
  public ReadAloudPreviewActivity_ViewBinding(final ReadAloudPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // This view is both stored and clickable, so it is found once as a plain View and then cast.
    // The cast throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.some_id, "field 'mSomeId' and method 'onViewClicked'");
    target.mSomeId = Utils.castView(view, R.id.some_id, "field 'mSomeId'", TextView.class);
    someIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets only a listener and no field on the target.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The size is resolved through the root's context. getDimensionPixelSize rounds to whole
    // pixels and turns a small nonzero size into at least 1; for example, 1.5 px becomes 2 and 0.3
    // px becomes 1.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.dp4 = res.getDimensionPixelSize(R.dimen.dp4);
  }

  @Override
  public void unbind() {
    ReadAloudPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here, because the first one set target to null.
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mSomeId = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    someIdView.setOnClickListener(null);
    someIdView = null;
  }
}
