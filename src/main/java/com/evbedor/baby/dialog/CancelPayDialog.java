/*
 * Builds the prompt shown when a payment is cancelled; the constructor prepares it without showing
 * it. All three views route to onClick, which always closes the dialog first and then acts. The
 * pay button calls the caller's listener, the share button sends the order to WeChat through
 * ShareManager, and the cancel button does nothing more. orderId is kept only to build the share
 * content.
 */
package com.evbedor.baby.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.AppShareEntity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 取消支付时的挽留弹窗："继续支付"交给调用方的监听；showShare时可以把订单分享到微信请家人代付(pay_share页面)。
 */
public class CancelPayDialog implements View.OnClickListener {
    private final Activity activity;
    private final String orderId;
    private final Dialog dialog;
    private View.OnClickListener listener;

    public CancelPayDialog(Activity activity, String orderId, boolean showShare) {
        this.activity = activity;
        this.orderId = orderId;
        View view = LayoutInflater.from(activity).inflate(R.layout.view_cancel_pay_dialog, null, false);
        view.findViewById(R.id.btn_pay).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        View share = view.findViewById(R.id.share);
        // When hidden, the share view still has its listener, but a GONE view receives no taps.
        share.setVisibility(showShare ? View.VISIBLE : View.GONE);
        share.setOnClickListener(this);
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setContentView(view);
    }

    public CancelPayDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Read at click time, so it may be set after show. With null, the pay button only closes the
     * dialog.
     */
    public CancelPayDialog setOnclickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        int id = v.getId();
        if (id == R.id.btn_pay) {
            if (listener != null) {
                listener.onClick(v);
            }
        } else if (id == R.id.share) {
            // Shares to a WeChat chat as an order-type share, with content built from orderId.
            ShareManager.shareSingle(activity, SHARE_MEDIA.WEIXIN, AppShareEntity.getPayShare(orderId),
                    ShareManager.SHARE_TYPE_ORDER);
        }
    }
}
