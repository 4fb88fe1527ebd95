/*
 * Shows a pay tip dialog with up to two buttons, whose visibility and backgrounds are decided only
 * at show time. builder() inflates the layout and hides both buttons and the divider.
 * setPositiveButton and setNegativeButton set a label and a click handler and record that the
 * button was requested. show() then calls setLayout, which turns those flags into a button
 * arrangement. The constructor already installs a positive button with a default label and no
 * listener, and a later setPositiveButton call overrides it.
 */
package com.evbedor.baby.dialog;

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

public class PaySdkTipDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView btn_neg;
    private TextView btn_pos;
    private ImageView img_line;
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    private static final int FREE_COUNT = 1;

    private final DisplayMetrics displayMetrics;

    public PaySdkTipDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
        setPositiveButton("继续学习",null);
    }

    private PaySdkTipDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_pay_vip_tip_dialog, null, false);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        
        btn_neg = (TextView) view.findViewById(R.id.btn_neg);
        // The buttons and the divider start hidden, and setLayout reveals the ones that were
        // requested.
        btn_neg.setVisibility(View.GONE);
        btn_pos = (TextView) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = (ImageView) view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Resizes the panel to 80% of the screen height instead, e.g. 1920 px gives 1536 px,
     * overriding the width set in builder().
     */
    public PaySdkTipDialog setHorizontalWidth(){
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.heightPixels * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public PaySdkTipDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public PaySdkTipDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        // An empty string falls back to a default label, and any other text is used as given.
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        // Each call replaces the previous handler. The wrapper runs the caller's listener if there
        // is one and then always dismisses.
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public PaySdkTipDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }


    public PaySdkTipDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Picks the button arrangement from the two flags. With both set, each button gets a
     * side-specific background and the divider shows. With one set, that button gets the
     * single-button background. With neither set, a default positive button that only dismisses is
     * shown.
     */
    private void setLayout() {
        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText("确定");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_right_selector);
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alertdialog_left_selector);
            img_line.setVisibility(View.VISIBLE);
        }

        if (showPosBtn && !showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }

        if (!showPosBtn && showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    public void show() {
        // setLayout runs right after show, and only when the dialog was not already visible, so
        // flags changed while it is showing take effect on the next show.
        if (!dialog.isShowing()) {
            dialog.show();
            setLayout();
        }
    }
}
