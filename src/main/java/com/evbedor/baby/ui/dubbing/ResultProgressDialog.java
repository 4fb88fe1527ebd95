/*
 * Shows a modal progress popup while a result is being synthesised. The constructor inflates the
 * layout, binds its views and wraps them in a Dialog that the back key cannot cancel. Callers then
 * push progress values, which animate the wave bar and mirror the animated fraction as a
 * percentage label. Callers also show or dismiss the dialog, and tapping the close icon dismisses
 * it too.
 */
package com.evbedor.baby.ui.dubbing;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.WaveProgressBar;

/**
 * 合成等待的浮框
 */
public class ResultProgressDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private WaveProgressBar progressBar;
    private ImageView ivClose;
    private final DisplayMetrics displayMetrics;
    private TextView progressText;
    private TextView tvDetail;

    public ResultProgressDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        // Runs builder here, so every instance already holds a dialog. Calling builder again
        // inflates fresh views and replaces the dialog, so a dismiss listener set on the old
        // dialog no longer applies.
        builder();
    }

    public ResultProgressDialog builder() {
        return builder(0.75f);
    }

    /**
     * widthSpace is the fraction of the screen width given to the background panel. For example,
     * 1080 px × 0.75 gives an 810 px wide panel, and its height wraps the content.
     */
    public ResultProgressDialog builder(float widthSpace) {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_create_result_progress, null, false);
        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        ivClose = view.findViewById(R.id.close);
        progressBar = view.findViewById(R.id.progress);
        progressText = view.findViewById(R.id.progress_text);
        tvDetail = view.findViewById(R.id.detail);
        ivClose.setOnClickListener(this);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Without cancel, the dialog ends only through dismiss() or the close icon.
        dialog.setCancelable(false);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * widthSpace), LinearLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (dialog != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
    }

    public void setDetail(String detail) {
        if (tvDetail != null) {
            tvDetail.setText(detail);
        }
    }

    public void setProgress(int progress) {
        if (progressBar == null) {
            return;
        }
        // The bar animates to the target over 2000 ms. Each animation frame's value is read as a
        // Float fraction and truncated to a percent, so 0.375 shows as "37%".
        progressBar.setProgress(progress, 2000, animation -> {
            int progress1 = (int) ((float) animation.getAnimatedValue() * 100);
            progressText.setText(progress1 + "%");
        });

    }

    /**
     * Same as setProgress, but the animation runs for 4000 ms.
     */
    public void setProgress4(int progress) {
        if (progressBar == null) {
            return;
        }
        progressBar.setProgress(progress, 4000, animation -> {
            int progress1 = (int) ((float) animation.getAnimatedValue() * 100);
            progressText.setText(progress1 + "%");
        });

    }


    public void show() {
        // The isShowing check keeps repeated calls from showing the dialog again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The close icon is the only view wired to this listener.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }
}
