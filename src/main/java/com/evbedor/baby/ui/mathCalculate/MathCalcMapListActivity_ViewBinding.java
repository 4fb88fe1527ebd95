/*
 * Connects MathCalcMapListActivity to its layout. The constructor looks up four views by id,
 * stores them in the activity's fields, and attaches debounced click listeners to the back and
 * comment buttons, both of which call onViewClick. unbind clears those fields and listeners, and a
 * second unbind throws IllegalStateException.
 */
package com.evbedor.baby.ui.mathCalculate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class MathCalcMapListActivity_ViewBinding implements Unbinder {
  private MathCalcMapListActivity target;

  private View view7f0a053d;

  private View view7f0a055f;

  public MathCalcMapListActivity_ViewBinding(MathCalcMapListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MathCalcMapListActivity_ViewBinding(final MathCalcMapListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rcvBackground = Utils.findRequiredViewAsType(source, R.id.rcv_background, "field 'rcvBackground'", RecyclerView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", RecyclerRefreshLayout.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    // The view is kept so unbind can later remove its click listener.
    view7f0a053d = view;
    // DebouncingOnClickListener ignores further clicks that come right after one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onViewClick'");
    view7f0a055f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MathCalcMapListActivity target = this.target;
    // target is cleared before anything else, so any later call fails at this check instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBackground = null;
    target.rcvList = null;
    target.srLayout = null;
    target.tvMainTitle = null;

    view7f0a053d.setOnClickListener(null);
    view7f0a053d = null;
    view7f0a055f.setOnClickListener(null);
    view7f0a055f = null;
  }
}
