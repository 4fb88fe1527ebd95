/*
 * Connects a PlayCompleteDialog.ViewHolder to its layout. The constructor looks up the two
 * RelativeLayouts by id and stores them, failing if either is missing or of another type, and
 * unbind sets both fields to null. Calling unbind twice throws IllegalStateException.
 */
package com.evbedor.baby.ui.boutique.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class PlayCompleteDialog$ViewHolder_ViewBinding implements Unbinder {
  private PlayCompleteDialog.ViewHolder target;

  public PlayCompleteDialog$ViewHolder_ViewBinding(PlayCompleteDialog.ViewHolder target, View source) {
    this.target = target;

    target.rlOneMoreTime = Utils.findRequiredViewAsType(source, R.id.rl_one_more_time, "field 'rlOneMoreTime'", RelativeLayout.class);
    target.rlGoToTest = Utils.findRequiredViewAsType(source, R.id.rl_go_to_test, "field 'rlGoToTest'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlayCompleteDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOneMoreTime = null;
    target.rlGoToTest = null;
  }
}
