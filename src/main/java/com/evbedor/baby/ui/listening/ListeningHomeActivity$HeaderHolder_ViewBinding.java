/*
 * Copies the two header views found under the given root view into a HeaderHolder's fields, and on
 * unbind clears them again.
 */
package com.evbedor.baby.ui.listening;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ListeningHomeActivity$HeaderHolder_ViewBinding implements Unbinder {
  private ListeningHomeActivity.HeaderHolder target;

  public ListeningHomeActivity$HeaderHolder_ViewBinding(ListeningHomeActivity.HeaderHolder target,
      View source) {
    this.target = target;

    target.mTopBackground = Utils.findRequiredView(source, R.id.top_background, "field 'mTopBackground'");
    target.mTopBackground2 = Utils.findRequiredView(source, R.id.top_background2, "field 'mTopBackground2'");
  }

  @Override
  public void unbind() {
    ListeningHomeActivity.HeaderHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackground = null;
    target.mTopBackground2 = null;
  }
}
