/*
 * Shows a tip popup before a PK starts, with a close button and a bottom action button. The
 * constructor builds the dialog at 80% of the screen width and wires both buttons. Close only
 * dismisses the dialog. The bottom button dismisses it and then calls the listener passed to
 * setOnClickListener, if one was set.
 */
package com.evbedor.baby.ui.mathpk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ViewStartPkTipBinding;

public class StartPkTipDialog {
    private ViewStartPkTipBinding binding;
    private Dialog dialog;
    private final Context context;
    private final DisplayMetrics displayMetrics;
    /**
     * Looked up when the bottom button is clicked, so it can be set before or after show.
     */
    private View.OnClickListener onClickListener;

    public StartPkTipDialog(Context context) {
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
        builder();
    }

    private void builder() {
        binding = ViewStartPkTipBinding.inflate(LayoutInflater.from(context));
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        // 控制dialog大小的
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * .8), FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.lLayoutBg.setLayoutParams(params);
        initView();
    }

    public StartPkTipDialog setOnClickListener(View.OnClickListener listener){
        this.onClickListener = listener;
        return this;
    }

    private void initView() {
        binding.close.setOnClickListener(view -> {
            dismiss();
        });
        binding.bottomButton.setOnClickListener(view -> {
            // The dialog is dismissed before the listener runs, so anything the listener opens is
            // not covered by this tip.
            dismiss();
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        });
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        // Showing again while the dialog is already visible has no effect.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
