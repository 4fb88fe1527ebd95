// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.keshi;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds SelectUnitDialog's list in the given view and stores it in the dialog's field; unbind
 * clears it.
 */
public class SelectUnitDialog_ViewBinding implements Unbinder {
  private SelectUnitDialog target;

  /**
   * The recycler_view id is required; ButterKnife throws if it is absent or is not a RecyclerView.
   */
  @UiThread
  public SelectUnitDialog_ViewBinding(SelectUnitDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectUnitDialog target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
