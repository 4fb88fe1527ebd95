/*
 * Shows a coupon-received notice built from a voucher's title and description. The constructor
 * prepares it and show() displays it. Both buttons go through onClick, which closes the dialog
 * first and opens the coupons page only for the detail button.
 */
package com.evbedor.baby.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.reward.AwardsAndCouponsActivity;
import com.evbedor.baby.ui.reward.entity.DianduCouponsEntity;

/**
 * 领到优惠券的提示：券名和说明，"去看看"打开我的优惠券页，按钮关闭。
 */
public class CouponsDialog implements View.OnClickListener {
    private final Context context;
    private final Dialog dialog;

    public CouponsDialog(Context context, DianduCouponsEntity.VouchersBean voucher) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_coupons_dialog, null, false);
        TextView title = view.findViewById(R.id.title);
        TextView desc = view.findViewById(R.id.desc);
        title.setText(voucher.title);
        desc.setText(voucher.des);
        view.findViewById(R.id.go_detail).setOnClickListener(this);
        view.findViewById(R.id.button).setOnClickListener(this);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The back key closes it, the same as the plain button.
        dialog.setCancelable(true);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (v.getId() == R.id.go_detail) {
            // Opens AwardsAndCouponsActivity with argument 1. The plain button falls through and
            // only closes the dialog.
            AwardsAndCouponsActivity.launch(context, 1);
        }
    }
}
