/*
 * Connects a LandNoteDialog.ViewHolder to its layout. The constructor looks up rcv_notes in source
 * and stores it as mRcvNotes, failing if the view is absent or is not a RecyclerView, and unbind
 * clears it. A second unbind throws IllegalStateException because the target is already null.
 */
package com.evbedor.baby.ui.boutique.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class LandNoteDialog$ViewHolder_ViewBinding implements Unbinder {
  private LandNoteDialog.ViewHolder target;

  public LandNoteDialog$ViewHolder_ViewBinding(LandNoteDialog.ViewHolder target, View source) {
    this.target = target;

    target.mRcvNotes = Utils.findRequiredViewAsType(source, R.id.rcv_notes, "field 'mRcvNotes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LandNoteDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvNotes = null;
  }
}
