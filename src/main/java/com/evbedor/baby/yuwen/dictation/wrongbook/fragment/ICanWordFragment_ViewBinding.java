/*
 * Binds four views of an ICanWordFragment layout to the fragment's fields in the constructor and
 * sets them back to null in unbind. Each lookup throws if the id is missing or the view has
 * another type.
 */
package com.evbedor.baby.yuwen.dictation.wrongbook.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class ICanWordFragment_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, so a second unbind throws.
   */
  private ICanWordFragment target;

  public ICanWordFragment_ViewBinding(ICanWordFragment target, View source) {
    this.target = target;

    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", RecyclerRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fields reachable after this.target is cleared.
    ICanWordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srLayout = null;
    target.rvContent = null;
    target.tvSelectAll = null;
    target.rlBottom = null;
  }
}
