/*
 * Builds a fixed-text tip on the shared view_alertdialog layout, with a cancel button that closes
 * it and a centre button whose action the page supplies through getCenterView. build() must run
 * before show(), because it creates the dialog.
 */
package com.evbedor.baby.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.baby.R;

/**
 * 客服电话不在工作时间时的提示：可以关掉，或点中间的按钮去在线客服(点击由页面设置)。
 */
public class CallPhoneTipDialog {
    private final Activity activity;
    private Dialog dialog;
    private TextView centerView;

    public CallPhoneTipDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Fills the title, the message and both button labels. Only the divider's visibility is set
     * here; the other parts keep the layout's own visibility.
     */
    public CallPhoneTipDialog build() {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_alertdialog, null, false);
        TextView title = view.findViewById(R.id.txt_title);
        title.setText("温馨提示");
        TextView msg = view.findViewById(R.id.txt_msg);
        msg.setText("现在不是客服电话的工作时间，请联系在线客服");
        TextView cancel = view.findViewById(R.id.btn_neg);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dis());
        // No listener is attached here. A listener the page sets does not close the dialog unless
        // it calls dis().
        centerView = view.findViewById(R.id.btn_pos);
        centerView.setText("在线客服");
        view.findViewById(R.id.img_line).setVisibility(View.VISIBLE);
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The width is 80% of the screen width, for example 864 px on a 1080 px screen.
        view.findViewById(R.id.lLayout_bg).setLayoutParams(new FrameLayout.LayoutParams(
                (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f), LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public View getCenterView() {
        return centerView;
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Does nothing before build, or when the dialog is already closed.
     */
    public void dis() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
