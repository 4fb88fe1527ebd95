/*
 * Shows and hides the soft keyboard through InputMethodManager. Each Activity overload picks a
 * view and passes it to the Context-and-View overload. Showing uses the focused view when there is
 * one. Hiding uses the focused view or else the decor view, since hideSoftInputFromWindow needs a
 * window token. Null arguments make every method return without doing anything.
 */
package com.evbedor.baby.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏
 */
public class SystemUtils {

    /**
     * 弹出软键盘（输入焦点所在的输入框）
     */
    public static void showSoftKeyBoard(Activity activity) {
        if (activity == null) return;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            showSoftKeyBoard(activity, focus);
        } else {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Without a focused view there is no view to show input for, so the keyboard is
            // toggled with SHOW_FORCED instead.
            if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * 让 view 取得焦点并弹出软键盘
     */
    public static void showSoftKeyBoard(Context context, View view) {
        if (context == null || view == null) return;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // The view is made focusable and takes focus first, since showSoftInput acts on the view
        // that has input focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏软键盘（当前焦点所在窗口）
     */
    public static void hideSoftKeyBoard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        // The decor view stands in when nothing has focus; it belongs to the same window, so it
        // gives the same window token.
        if (focus == null) focus = activity.getWindow().getDecorView();
        hideSoftKeyBoard(activity, focus);
    }

    public static void hideSoftKeyBoard(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
