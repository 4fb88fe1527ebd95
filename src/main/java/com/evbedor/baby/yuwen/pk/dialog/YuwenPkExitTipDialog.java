/*
 * Builds a confirm-exit dialog, sized to 80% of the screen width, with a cancel button and an exit
 * button. Both buttons close the dialog. Only the exit button then calls the optional listener set
 * through setOnClickListener, which returns this so the setter can be chained before show().
 */
package com.evbedor.baby.yuwen.pk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.DialogYuwenPkExitTipBinding;

public class YuwenPkExitTipDialog {
    private Dialog dialog;//自定义主题的Dialog
    private final DisplayMetrics displayMetrics;
    private final Context context;
    private DialogYuwenPkExitTipBinding binding;
    /**
     * Optional callback for the exit button only. It may be null, and it may be set after
     * construction because the click lambda reads this field at click time.
     */
    private View.OnClickListener onClickListener;

    public YuwenPkExitTipDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
    }

    private void builder() {
        binding = DialogYuwenPkExitTipBinding.inflate(LayoutInflater.from(context));
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        binding.lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        initView();
    }


    public YuwenPkExitTipDialog setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    private void initView() {

        //取消按钮
        binding.bottomButton.setOnClickListener(v -> dismiss());
        //确定按钮
        binding.btnExit.setOnClickListener(v -> {
            // The dialog is closed before the caller's callback runs, so the callback acts with
            // the dialog already gone. The view passed to the callback is the exit button.
            dismiss();
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });

    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

}
