/*
 * Shows a cancelable warning that the VIP membership expires in the given number of days. The
 * dialog offers a cancel button that closes it and a renew button that opens the VIP home screen.
 */
package com.evbedor.baby.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.vip.VipHomeActivity;

public class VipExpireDialog implements View.OnClickListener {

    private Dialog dialog;
    private Context context;

    public VipExpireDialog(Context context, int remainDays) {
        this.context = context;

        this.dialog = new Dialog(context);
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_expire, null);
        TextView showTxt = view.findViewById(R.id.tv_expire_txt);
        View cancel = view.findViewById(R.id.tv_cancel);
        View renew = view.findViewById(R.id.tv_renew);
        cancel.setOnClickListener(this);
        renew.setOnClickListener(this);
        // With remainDays 5, the message reads "您的会员还有 5 天到期…".
        showTxt.setText(String.format("您的会员还有 %d 天到期，到期后将无法享受VIP服务，赶快去续费吧!", remainDays));

        dialog.setContentView(view);

        Window window = dialog.getWindow();
        if (window != null) {
            // Replaces the window's default background with an empty drawable, so only the
            // layout's own background is drawn.
            window.setBackgroundDrawable(new BitmapDrawable());
        }

    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener and are told apart by view id. Renew starts the
        // activity before dismissing.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dialog.dismiss();
        }
        else if (id == R.id.tv_renew) {
            VipHomeActivity.launch(context);
            dialog.dismiss();
        }
    }

    public void showDialog() {
        // Skips show() when the dialog is already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
