/*
 * Wraps an Android Dialog built from ReciteWordDialogBinding, with chainable setters for icon,
 * title, message, button text, cancelable flag and close-icon visibility. The constructor builds
 * the view at once, so the setters work right after construction and before show. Clicks on the
 * top view, bottom view and button first go to the optional external listener, then dismiss the
 * dialog.
 */
package com.evbedor.baby.ui.book.recite.news;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ReciteWordDialogBinding;
import com.evbedor.lib.utils.DensityUtil;

public class ReciteDialog implements View.OnClickListener {
    private final Context context;
    private Dialog dialog;
    /**
     * Optional; when it is null, clicks only dismiss the dialog.
     */
    View.OnClickListener listener;
    private ReciteWordDialogBinding binding;
    private final DisplayMetrics displayMetrics;

    public ReciteDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
    }

    /**
     * Calling this again replaces both the binding and the dialog, which discards values set
     * earlier through the setters.
     */
    public ReciteDialog builder() {
        binding = ReciteWordDialogBinding.inflate(LayoutInflater.from(context));
        binding.topView.setOnClickListener(this);
        binding.bottomView.setOnClickListener(this);
        binding.dialogBtn.setOnClickListener(this);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        // The width is 67% of the screen width; for example, 1080 px × 0.67 = 723.6, which the int
        // cast truncates to 723. The height is 400 dp converted to pixels.
        binding.rootLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.67f),
                DensityUtil.dip2px(context, 400)));
        return this;
    }

    public ReciteDialog setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ReciteDialog setIcon(int resId) {
        binding.dialogIcon.setImageResource(resId);
        return this;
    }

    public ReciteDialog setMsg(CharSequence msg) {
        binding.desc.setText(msg);
        return this;
    }

    public ReciteDialog setTitle(CharSequence title) {
        binding.title.setText(title);
        return this;
    }

    public ReciteDialog setBtnText(CharSequence btn) {
        binding.dialogBtn.setText(btn);
        return this;
    }

    public ReciteDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * 设置是否显示关闭按钮
     */
    public ReciteDialog setShowCloseIcon(boolean isShow) {
        if (isShow) {
            binding.close.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            binding.close.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }
        return this;
    }

    public void show() {
        if (dialog == null) {
            builder();
        }
        // Avoids showing the dialog a second time if it is already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The external listener runs before the dismiss, so it sees the click while the dialog is
        // still showing.
        if (listener != null) {
            listener.onClick(v);
        }
        int resId = v.getId();
        if (resId == R.id.top_view || resId == R.id.bottom_view) {
            dialog.dismiss();
        } else if (resId == R.id.dialog_btn) {
            dialog.dismiss();
        }
    }
}
