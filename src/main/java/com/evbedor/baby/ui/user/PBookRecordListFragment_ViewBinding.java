// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.user;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PBookRecordListFragment's refresh layout and its swipe-enabled list from the root view,
 * and nulls them in unbind. The list must be a SwipeRecyclerView, not a plain RecyclerView, or the
 * typed lookup throws IllegalStateException.
 */
public class PBookRecordListFragment_ViewBinding implements Unbinder {
  private PBookRecordListFragment target;

  @UiThread
  public PBookRecordListFragment_ViewBinding(PBookRecordListFragment target, View source) {
    this.target = target;

    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PBookRecordListFragment target = this.target;
    // Fails on a second unbind because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrLayout = null;
    target.mRecyclerView = null;
  }
}
