/*
 * Shows a dialog with the membership end days for the three subjects, read from MembershipManager
 * once when the dialog is built. The dialog is 90% of the screen width, cancelable by default, and
 * has two buttons: one only closes it, the other opens the order screen and then closes it.
 */
package com.evbedor.baby.ui.vip;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.order.OrderBuyActivity;

public class VipInfoDialog implements View.OnClickListener {

    private Dialog dialog;
    private Context context;
    /**
     * Read in the constructor before builder(), which uses it for the dialog width.
     */
    private final DisplayMetrics displayMetrics;

    public VipInfoDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        // Must run before setCancelable, because it is what creates the dialog that setCancelable
        // uses.
        builder();
        setCancelable(true);
    }

    private void builder() {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_vip_info, null, false);
        TextView enEndTime = layout.findViewById(R.id.en_end_time);
        TextView cnEndTime = layout.findViewById(R.id.cn_end_time);
        TextView mathEndTime = layout.findViewById(R.id.math_end_time);
        View enterOrder = layout.findViewById(R.id.enter_order);
        View enterOk = layout.findViewById(R.id.enter_ok);

        String enEndDay = MembershipManager.getInstance().getEnEndDay();
        String cnEndDay = MembershipManager.getInstance().getCnEndDay();
        String mathEndDay = MembershipManager.getInstance().getMathEndDay();
        // The end days are fixed at build time; later changes in MembershipManager do not update
        // an open dialog.
        enEndTime.setText(enEndDay);
        cnEndTime.setText(cnEndDay);
        mathEndTime.setText(mathEndDay);

        // Truncated to int, for example 1080 px wide gives 972.
        int dialogWidth = (int) (displayMetrics.widthPixels * 0.9);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(layout);
        // Applied after setContentView, so the layout takes the computed width and wraps its
        // content height.
        layout.setLayoutParams(new FrameLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        enterOrder.setOnClickListener(this);
        enterOk.setOnClickListener(this);
    }

    public VipInfoDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public VipInfoDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    public void show() {
        // The isShowing check makes repeated show() calls harmless.
        if (!dialog.isShowing()) dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enter_ok:
                dialog.dismiss();
                break;
            case R.id.enter_order:
                // Launches the order screen first, then dismisses the dialog.
                OrderBuyActivity.launch(context);
                dialog.dismiss();
                break;
        }
    }
}
