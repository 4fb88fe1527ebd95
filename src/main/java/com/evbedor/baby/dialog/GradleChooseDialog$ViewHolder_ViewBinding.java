/*
 * Binds the grid list and container fields of GradleChooseDialog.ViewHolder to views of an
 * inflated layout by id, and nulls them on unbind.
 */
package com.evbedor.baby.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class GradleChooseDialog$ViewHolder_ViewBinding implements Unbinder {
  private GradleChooseDialog.ViewHolder target;

  /**
   * Both lookups throw if the id is missing or the view has another type.
   */
  public GradleChooseDialog$ViewHolder_ViewBinding(GradleChooseDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.mRcvGradle = Utils.findRequiredViewAsType(source, R.id.rcv_gradle, "field 'mRcvGradle'", RecyclerView.class);
    target.mLlGradle = Utils.findRequiredViewAsType(source, R.id.ll_gradle, "field 'mLlGradle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GradleChooseDialog.ViewHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvGradle = null;
    target.mLlGradle = null;
  }
}
