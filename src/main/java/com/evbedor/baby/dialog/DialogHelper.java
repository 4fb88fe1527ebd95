/*
 * Builds a platform-style confirm dialog with androidx AlertDialog.Builder and returns the builder
 * without showing it, so callers can adjust it and must call show() themselves.
 */
package com.evbedor.baby.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * 系统样式的确认对话框
 */
public class DialogHelper {

    /**
     * An empty title leaves the dialog without a title.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message,
                                                       String positiveText, String negativeText, boolean cancelable,
                                                       DialogInterface.OnClickListener positiveListener,
                                                       DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // Both buttons are always added with the given text and listener. A null listener still
        // lets the button close the dialog, which is AlertDialog's default behavior.
        return builder.setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener);
    }
}
