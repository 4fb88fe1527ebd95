/*
 * Binds each view field of EditDialog.ViewHolder to its view in an inflated layout by resource id,
 * and clears those fields again on unbind. The constructor does every lookup at once. unbind may
 * run only once, and afterwards all the holder's view fields are null.
 */
package com.evbedor.baby.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class EditDialog$ViewHolder_ViewBinding implements Unbinder {
  private EditDialog.ViewHolder target;

  /**
   * Each lookup throws, naming the field, when the id is missing from source or the view has
   * another type, so the layout must contain all seven ids.
   */
  public EditDialog$ViewHolder_ViewBinding(EditDialog.ViewHolder target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mBtnNeg = Utils.findRequiredViewAsType(source, R.id.btn_neg, "field 'mBtnNeg'", TextView.class);
    target.mImgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'mImgLine'", ImageView.class);
    target.mBtnPos = Utils.findRequiredViewAsType(source, R.id.btn_pos, "field 'mBtnPos'", TextView.class);
    target.mLLayoutBg = Utils.findRequiredViewAsType(source, R.id.lLayout_bg, "field 'mLLayoutBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditDialog.ViewHolder target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind call throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mDivider = null;
    target.mEditName = null;
    target.mBtnNeg = null;
    target.mImgLine = null;
    target.mBtnPos = null;
    target.mLLayoutBg = null;
  }
}
