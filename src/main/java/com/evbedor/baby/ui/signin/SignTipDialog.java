/*
 * Shows a closable tip dialog whose text view displays the given string, laid out at 80% of the
 * screen width. The constructor builds the dialog right away, so the chained setters can be called
 * on a new instance. Clicking the close view dismisses it.
 */
package com.evbedor.baby.ui.signin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evbedor.baby.R;

public class SignTipDialog implements View.OnClickListener {

    private final DisplayMetrics displayMetrics;
    private View.OnClickListener listener;
    private Dialog dialog;
    private Context context;
    private TextView mTextContent;

    /**
     * Works only after builder() has assigned mTextContent, which the constructor guarantees.
     */
    public SignTipDialog setText(String text) {
        mTextContent.setText(text);
        return this;
    }

    public SignTipDialog(Context context) {
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
        builder();
        setCancelable(true);
    }

    /**
     * Each call inflates a new view and creates a new Dialog, replacing the ones held in the
     * fields.
     */
    public SignTipDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_sign_tip_dialog, null, false);
        view.findViewById(R.id.close).setOnClickListener(this);
        mTextContent = view.findViewById(R.id.text_content);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Width example: on a 1080-pixel-wide screen this is (int) (1080 * 0.8) = 864 pixels, and
        // the height wraps the content.
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SignTipDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SignTipDialog setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        dialog.setOnDismissListener(dismissListener);
        return this;
    }

    public void show() {
        // The guard stops a second show() call on an open dialog from showing it again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        if (dialog != null)
            return dialog.isShowing();
        else
            return false;
    }

    public SignTipDialog setOnclickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
