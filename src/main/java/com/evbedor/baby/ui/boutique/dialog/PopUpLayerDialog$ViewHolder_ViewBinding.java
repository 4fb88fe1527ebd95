// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.boutique.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up seven views of PopUpLayerDialog.ViewHolder by id in a source view and stores each one
 * in a field of the holder. No click listeners are set here, so unbind only has to clear the
 * fields.
 */
public class PopUpLayerDialog$ViewHolder_ViewBinding implements Unbinder {
  private PopUpLayerDialog.ViewHolder target;

  @UiThread
  public PopUpLayerDialog$ViewHolder_ViewBinding(PopUpLayerDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing from the
    // source view or the view has another type. The layout must therefore contain all seven ids
    // with matching types.
    target.checkSelectAll = Utils.findRequiredViewAsType(source, R.id.check_select_all, "field 'checkSelectAll'", CheckBox.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    target.btnCancelDownload = Utils.findRequiredViewAsType(source, R.id.btn_cancel_download, "field 'btnCancelDownload'", TextView.class);
    target.ivPopClose = Utils.findRequiredViewAsType(source, R.id.iv_pop_close, "field 'ivPopClose'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopUpLayerDialog.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the views so they are not held after unbinding.
    target.checkSelectAll = null;
    target.btnDownload = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.btnCancelDownload = null;
    target.ivPopClose = null;
  }
}
