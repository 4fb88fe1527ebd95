// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.user.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up DubbingWorksFragment's RecyclerView and RecyclerRefreshLayout under the fragment's root
 * and stores them in recyclerView and srLayout; unbind sets both back to null and forbids a second
 * call.
 */
public class DubbingWorksFragment_ViewBinding implements Unbinder {
  private DubbingWorksFragment target;

  @UiThread
  public DubbingWorksFragment_ViewBinding(DubbingWorksFragment target, View source) {
    this.target = target;

    // Both ids are required: a missing or wrongly typed view stops binding with an
    // IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", RecyclerRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DubbingWorksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields are null, so code running after unbind must not touch them.
    target.recyclerView = null;
    target.srLayout = null;
  }
}
