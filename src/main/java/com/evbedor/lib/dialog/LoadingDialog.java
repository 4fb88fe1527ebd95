/*
 * A dialog with the loading_dialog style whose content is the inflated loading layout; touching
 * outside it does not dismiss it.
 */
package com.evbedor.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.evbedor.lib.widget.R;
import com.evbedor.lib.widget.databinding.LoadingDialogBinding;

/**
 * 加载中的浮框：转圈和一行说明（loading_dialog）
 */
public class LoadingDialog extends Dialog {

    private final LoadingDialogBinding binding;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        // Inflated without a parent because setContentView attaches the root itself.
        binding = LoadingDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Only outside touches are blocked; the back key can still cancel it, because
        // setCancelable keeps its default.
        setCanceledOnTouchOutside(false);
    }
}
