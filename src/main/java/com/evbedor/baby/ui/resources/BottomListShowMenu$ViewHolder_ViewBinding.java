/*
 * Looks up the four views of a BottomListShowMenu.ViewHolder inside the inflated source view by
 * id, casting the list and the text view to their types, and stores them in the holder's public
 * fields. unbind clears those fields and drops the target reference.
 */
package com.evbedor.baby.ui.resources;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class BottomListShowMenu$ViewHolder_ViewBinding implements Unbinder {
  private BottomListShowMenu.ViewHolder target;

  public BottomListShowMenu$ViewHolder_ViewBinding(BottomListShowMenu.ViewHolder target,
      View source) {
    this.target = target;

    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tvDis'", TextView.class);
    target.vDis = Utils.findRequiredView(source, R.id.v_dis, "field 'vDis'");
    target.vVideo = Utils.findRequiredView(source, R.id.v_video, "field 'vVideo'");
  }

  @Override
  public void unbind() {
    BottomListShowMenu.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
    target.tvDis = null;
    target.vDis = null;
    target.vVideo = null;
  }
}
