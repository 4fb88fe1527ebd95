/*
 * Prompts a VIP purchase in a dialog that is 77% of the screen width, with a close view and a
 * positive button. builder() wires both clicks during construction. The close view only dismisses.
 * The positive button runs the caller's listener if one was set through setPositiveButton,
 * otherwise it opens VipHomeActivity, and it dismisses either way. The listener is read at click
 * time, so it can be set after construction.
 */
package com.evbedor.baby.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.vip.VipHomeActivity;

public class PayVipDialog {

    private Context context;
    private Dialog dialog;
    private ViewGroup lLayout_bg;
    private View mBtnPos;
    private View.OnClickListener onPostiveClickListener;

    private static final int FREE_COUNT = 1;

    private final DisplayMetrics displayMetrics;

    public PayVipDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
    }

    private PayVipDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_pay_vip_dialog, null, false);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (ViewGroup) view.findViewById(R.id.lLayout_bg);

        mBtnPos = view.findViewById(R.id.btn_pos);
        // Closing through this view skips the positive action but still triggers any dismiss
        // listener.
        view.findViewById(R.id.closeView).setOnClickListener(v -> {
            dialog.dismiss();
        });

        // A caller's listener replaces the default launch rather than adding to it.
        mBtnPos.setOnClickListener(v -> {
            if (onPostiveClickListener != null) {
                onPostiveClickListener.onClick(v);
            } else {
                VipHomeActivity.launch(context);
            }
            dialog.dismiss();
        });
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.77), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public PayVipDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public PayVipDialog setPositiveButton(final View.OnClickListener listener) {
        this.onPostiveClickListener = listener;
        return this;
    }

    public PayVipDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public void show() {
        // Calling show() again while the dialog is visible does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public PayVipDialog setContent(String title) {
        return this;
    }

    public PayVipDialog setNegativeButton(String text, final View.OnClickListener listener, boolean isLineChecker) {
        return this;
    }

    public PayVipDialog setTitle(String title) {
        return this;
    }
}
