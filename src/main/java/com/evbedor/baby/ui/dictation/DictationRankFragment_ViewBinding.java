// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.dictation;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the ranking fragment's list, refresh layout and no-class panel, and routes taps on the
 * add-class view to onViewClicked. unbind undoes both and throws when called twice.
 */
public class DictationRankFragment_ViewBinding implements Unbinder {
  private DictationRankFragment target;

  /**
   * The add-class view, kept only so unbind can remove its listener; the fragment has no field for
   * it.
   */
  private View view7f0a005a;

  @UiThread
  public DictationRankFragment_ViewBinding(final DictationRankFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    target.layoutNoClass = Utils.findRequiredView(source, R.id.layout_no_class, "field 'layoutNoClass'");
    // The lookup throws when the id is absent. The debouncing listener then ignores repeat taps
    // until the main thread re-enables clicks.
    view = Utils.findRequiredView(source, R.id.add_class2, "method 'onViewClicked'");
    view7f0a005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DictationRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.layoutNoClass = null;

    // Removing the listener drops the fragment the listener captured from this view.
    view7f0a005a.setOnClickListener(null);
    view7f0a005a = null;
  }
}
