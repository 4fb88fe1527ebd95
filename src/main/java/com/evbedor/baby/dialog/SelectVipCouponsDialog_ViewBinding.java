// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.dialog;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the recycler_view and finish views from source into the target dialog's fields, and clears
 * them again on unbind.
 */
public class SelectVipCouponsDialog_ViewBinding implements Unbinder {
  private SelectVipCouponsDialog target;

  /**
   * findRequiredViewAsType throws IllegalStateException, naming the field, when a view is missing
   * or has another type.
   */
  @UiThread
  public SelectVipCouponsDialog_ViewBinding(SelectVipCouponsDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFinish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'mFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVipCouponsDialog target = this.target;
    // A second unbind throws, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the dialog no longer holds the views.
    target.mRecyclerView = null;
    target.mFinish = null;
  }
}
