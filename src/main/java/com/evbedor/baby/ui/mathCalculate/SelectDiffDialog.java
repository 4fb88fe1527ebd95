/*
 * Builds a full-width dialog anchored to the bottom of the screen, with two difficulty choices and
 * a cancel button, and reports whichever is tapped to a listener the caller supplies. builder must
 * run before show, because show does nothing until the dialog exists. The listener can be set
 * before or after builder because it is read only at click time.
 */
package com.evbedor.baby.ui.mathCalculate;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.R;

public class SelectDiffDialog {

    private final Context context;
    private Dialog dialog;
    private View.OnClickListener onClickListener;

    public SelectDiffDialog(Context context) {
        this.context = context;
    }

    public SelectDiffDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_math_select_diff, null);
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Without a window the dialog keeps its default placement instead of sitting at the
        // bottom.
        if (dialogWindow == null)
            return this;
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        return this;
    }

    @OnClick({R.id.exam_base, R.id.exam_expand, R.id.cancel})
    public void onViewClicked(View view) {
        // Each of the three buttons, cancel included, is forwarded and then dismisses the dialog;
        // the listener tells them apart by the clicked view's id.
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public SelectDiffDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
