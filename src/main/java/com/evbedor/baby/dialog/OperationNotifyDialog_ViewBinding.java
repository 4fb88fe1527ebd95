/*
 * Generated ButterKnife binder for OperationNotifyDialog. The constructor looks up seven views in
 * the inflated layout and writes them into the dialog's package-private fields. unbind() sets
 * those fields back to null and drops the binder's reference to the dialog.
 */
package com.evbedor.baby.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class OperationNotifyDialog_ViewBinding implements Unbinder {
  private OperationNotifyDialog target;

  public OperationNotifyDialog_ViewBinding(OperationNotifyDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, so a
    // layout mismatch shows up when the dialog is constructed rather than on first use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", TextView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mDialogIcon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'mDialogIcon'", AppCompatImageView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null, while
    // a second call throws instead.
    OperationNotifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDesc = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mContentLayout = null;
    target.mDialogIcon = null;
    target.mRootLayout = null;
  }
}
