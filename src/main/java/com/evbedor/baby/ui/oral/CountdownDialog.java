/*
 * Shows a full-screen countdown in a dialog that cannot be cancelled. The constructor builds the
 * view, dialog and animators once, starting at "3". Each setCountdown call replaces the number and
 * plays a 400 ms pulse that scales the text to double size and back. show and dismiss each act
 * only when the dialog's visible state calls for it.
 */
package com.evbedor.baby.ui.oral;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evbedor.baby.R;

public class CountdownDialog {
    private Context context;
    private Dialog dialog;
    private final DisplayMetrics displayMetrics;
    public TextView countDown;
    private ObjectAnimator animatorX;
    private ObjectAnimator animatorY;

    public CountdownDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        // Building in the constructor means countDown, dialog and the animators are never null
        // when the public methods run.
        builder();
    }

    public CountdownDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_countdown_dialog, null, false);
        countDown = view.findViewById(R.id.count_down);
        countDown.setText("3");
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // With cancel disabled, the back key and outside taps cannot close the dialog; only
        // dismiss() does.
        dialog.setCancelable(false);
        // Values 1 → 2 → 1 over 400 ms make the digit grow to twice its size and return within one
        // pulse.
        animatorX = ObjectAnimator.ofFloat(countDown, "scaleX", 1f, 2.0f, 1f);
        animatorY = ObjectAnimator.ofFloat(countDown, "scaleY", 1f, 2.0f, 1f);
        animatorX.setDuration(400);
        animatorY.setDuration(400);
        return this;
    }

    public void setCountdown(String countdown) {
        countDown.setText(countdown);
        animatorX.start();
        animatorY.start();
    }

    public void show() {
        // The check keeps show() from calling Dialog.show() while the dialog is already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss(){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

}
