// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.resources.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the sort label, the pull-to-refresh list and the course-total text of
 * SeriesPortT1VideoFrag from its root view; no listeners are attached.
 */
public class SeriesPortT1VideoFrag_ViewBinding implements Unbinder {
  private SeriesPortT1VideoFrag target;

  @UiThread
  public SeriesPortT1VideoFrag_ViewBinding(SeriesPortT1VideoFrag target, View source) {
    this.target = target;

    target.mSort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'mSort'", TextView.class);
    // The cast demands a PullToRefreshListView, so a plain ListView under listView makes this
    // throw IllegalStateException.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", PullToRefreshListView.class);
    target.totalCourseTv = Utils.findRequiredViewAsType(source, R.id.tv_total_course, "field 'totalCourseTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesPortT1VideoFrag target = this.target;
    // Throws if unbind already ran, because target was nulled then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSort = null;
    target.mListView = null;
    target.totalCourseTv = null;
  }
}
