/*
 * Binds the awards screen's views to its activity. The constructor looks up the list and two
 * clickable views in the source hierarchy, stores the list in the activity, and routes both clicks
 * to the activity's single click handler. unbind reverses this and may be called only once.
 */
package com.evbedor.baby.ui.reward;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class AwardsShowActivity_ViewBinding implements Unbinder {
  private AwardsShowActivity target;

  private View ivBackView;

  private View tvShowDetailView;

  @UiThread
  public AwardsShowActivity_ViewBinding(AwardsShowActivity target) {
    // With no explicit source, every lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardsShowActivity_ViewBinding(final AwardsShowActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is absent from the layout, so the layout must contain all
    // three ids.
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClickView'");
    ivBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the first has been
    // handled. Both views share one handler, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_detail, "method 'OnClickView'");
    tvShowDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AwardsShowActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;

    // Removing the listeners drops the anonymous classes' hidden reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShowDetailView.setOnClickListener(null);
    tvShowDetailView = null;
  }
}
