/*
 * Binds the RecyclerView with id rcv into an AllClassListDialog.ViewHolder and releases it again
 * on unbind.
 */
package com.evbedor.baby.main.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class AllClassListDialog$ViewHolder_ViewBinding implements Unbinder {
  private AllClassListDialog.ViewHolder target;

  public AllClassListDialog$ViewHolder_ViewBinding(AllClassListDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, naming the field in the message.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllClassListDialog.ViewHolder target = this.target;
    // A second unbind() throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
  }
}
