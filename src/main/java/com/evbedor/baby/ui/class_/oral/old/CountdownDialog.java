/*
 * Shows a non-cancelable dialog holding a single number that pulses each time it changes, for a
 * countdown driven by the caller. The constructor builds the dialog once through builder. The
 * caller then calls show, passes each tick to setCountdown, and must call dismiss itself, because
 * back presses do not close the dialog.
 */
package com.evbedor.baby.ui.class_.oral.old;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evbedor.baby.R;

/**
 * 口语倒计时
 *
 */
public class CountdownDialog {
    private Dialog dialog;
    private Context context;
    private ObjectAnimator animatorX,animatorY;
    public TextView countDown;
    private final DisplayMetrics displayMetrics;


    public CountdownDialog(@NonNull Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
    }

    @SuppressLint("InflateParams")
    public CountdownDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_countdown_dialog, null,false);
        //获取自定义Dialog页面的组件
        countDown = view.findViewById(R.id.count_down);
        // The text reads "3" until the first setCountdown call.
        countDown.setText("3");
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        // Both animators scale the text from 1 to 2 and back to 1 over 400 ms, so each tick gives
        // one pulse.
        animatorX = ObjectAnimator.ofFloat(countDown,"scaleX",1.0F,2.0F,1.0F);
        animatorY = ObjectAnimator.ofFloat(countDown,"scaleY",1.0F,2.0F,1.0F);
        animatorX.setDuration(400);
        animatorY.setDuration(400);
        return this;
    }

    /**
     * 设置倒计时文字
     * @param text: 倒计时文字
     */
    public void setCountdown(String text) {
        countDown.setText(text);
        animatorX.start();
        animatorY.start();
    }

    /**
     * 显示Dialog
     */
    public void show() {
        // The isShowing check keeps repeated show calls from reopening a dialog that is already
        // visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭Dialog
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }

    }


}
