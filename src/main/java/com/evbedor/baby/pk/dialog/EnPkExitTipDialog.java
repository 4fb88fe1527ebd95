/*
 * Confirmation dialog for leaving a PK: the bottom button only closes it, and the exit button
 * closes it and then runs the caller's listener. Construction inflates and wires everything, and
 * the listener field is read only at click time. setOnClickListener therefore works whenever it is
 * called before the exit button is pressed.
 */
package com.evbedor.baby.pk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.DialogYuwenPkExitTipBinding;

/**
 * 退出PK的时候的弹窗
 */
public class EnPkExitTipDialog {

    private DialogYuwenPkExitTipBinding binding;
    private final Context context;
    private Dialog dialog;
    /**
     * Optional; while it is null the exit button only dismisses.
     */
    private View.OnClickListener onClickListener;
    private final DisplayMetrics displayMetrics;

    public EnPkExitTipDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
    }

    private void builder() {
        binding = DialogYuwenPkExitTipBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        // The card is 80% of the screen width, and its height wraps its content.
        binding.lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.8),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        initView();
    }

    public EnPkExitTipDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    private void initView() {
        binding.bottomButton.setOnClickListener(view -> dismiss());
        binding.btnExit.setOnClickListener(view -> {
            // Dismisses first, so the dialog is already closed when the caller's listener runs.
            dismiss();
            if (onClickListener != null)
                onClickListener.onClick(view);
        });
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

}
