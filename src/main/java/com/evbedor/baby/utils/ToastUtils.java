/*
 * Shows toasts from any thread using the application context from BaseApplication. Plain text
 * toasts and the centered icon tip built from the view_tips binding both go through runOnMain.
 * Each cancels the previous toast before creating the next one. As a result the static toast field
 * is only touched on the main thread, and the toasts shown here replace each other.
 */
package com.evbedor.baby.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ViewTipsBinding;

/**
 * Toast 提示：普通文字提示，和带图标的居中提示（view_tips）
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posted
     * them.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The last toast; a new one cancels it, so quick repeats do not queue up.
     */
    private static Toast toast;

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    /**
     * Empty messages are not shown. Calls from other threads are posted to the main thread.
     */
    public static void show(String msg, int duration) {
        if (TextUtils.isEmpty(msg)) return;
        runOnMain(() -> {
            Context context = BaseApplication.getInstance();
            // Without an application instance the toast is dropped silently.
            if (context == null) return;
            cancel();
            toast = Toast.makeText(context, msg, duration);
            toast.show();
        });
    }

    /**
     * 带图标的居中提示
     */
    public static void showTips(int iconRes, String msg) {
        // Unlike show, this does not filter out empty or null messages; the tip is still shown
        // with its icon.
        runOnMain(() -> {
            Context context = BaseApplication.getInstance();
            if (context == null) return;
            ViewTipsBinding binding = ViewTipsBinding.inflate(LayoutInflater.from(context));
            binding.tipsIcon.setImageResource(iconRes);
            binding.tipsMsg.setText(msg);
            cancel();
            toast = new Toast(context);
            toast.setView(binding.getRoot());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    /**
     * 默认图标（笑脸）的居中提示
     */
    public static void showTipsDefault(String msg) {
        showTips(R.drawable.tips_smile, msg);
    }

    private static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the work runs at once, so toasts appear in call order; from any
            // other thread it is posted to the main queue.
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
