/*
 * Connects the movie home screen's title text, list and refresh layout to the activity's fields
 * and wires taps on title_left to a no-argument onViewClicked. unbind undoes both and can run only
 * once per binding.
 */
package com.evbedor.baby.ui.dubbing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class MovieHomeActivity_ViewBinding implements Unbinder {
  private MovieHomeActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View titleLeftView;

  public MovieHomeActivity_ViewBinding(MovieHomeActivity target) {
    // Searches from the decor view, so setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Touches views and sets a listener, so it belongs on the main thread.
   */
  public MovieHomeActivity_ViewBinding(final MovieHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view has
    // another class.
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MovieHomeActivity target = this.target;
    // target doubles as the bound flag, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mRecyclerView = null;
    target.mSrLayout = null;

    // Removing the listener drops its captured reference to the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
