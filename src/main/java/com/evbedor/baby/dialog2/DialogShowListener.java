package com.evbedor.baby.dialog2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Once the style dialog shows, its window background is cleared so the rounded gradient layout is
 * what the user sees.
 */
class DialogShowListener implements DialogInterface.OnShowListener {
    private final style styleRef;
    private final AlertDialog dialog;

    DialogShowListener(style style, AlertDialog dialog) {
        this.styleRef = style;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
