/*
 * Shows a dialog, 80% of the screen wide, about the free corrections, with two buttons: the left
 * one proceeds only while free uses remain, and the right one opens VipHomeActivity. The view is
 * built once in the constructor, while show() turns the used count given there into a remaining
 * count and dims the left button when none remain. After the dialog's own handling, clicks are
 * forwarded to the optional listener, except a left click with nothing remaining, which is
 * ignored. The setters return this for chaining.
 */
package com.evbedor.baby.ui.composition.dialog;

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
import com.evbedor.baby.ui.vip.VipHomeActivity;

import java.text.MessageFormat;

/**
 * 照片拍摄提示弹窗
 */

public class PhotoTipDialog implements View.OnClickListener {
    public static final int FREE_COUNT = 10;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 弹窗
     */
    private Dialog dialog;
    /**
     * 已使用次数，显示后为剩余次数
     */
    private int count;
    private final DisplayMetrics displayMetrics;
    private TextView mTextCount;
    private View mLeftBtn;
    View.OnClickListener onClickListener;

    public PhotoTipDialog(Context context, int count) {
        this.context = context;
        this.count = count;
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
    }

    private void builder() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_photo_tip_dialog, null, false);
        View rootLayout = contentView.findViewById(R.id.root_layout);
        mLeftBtn = contentView.findViewById(R.id.left_btn);
        View rightBtn = contentView.findViewById(R.id.right_btn);
        mLeftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        mTextCount = contentView.findViewById(R.id.count);
        TextView textDesc = contentView.findViewById(R.id.desc);
        textDesc.setText(MessageFormat.format("可免费批改{0}篇，加入会员不限次数！更多会员权益等你来！", PhotoTipDialog.FREE_COUNT));
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(contentView);
        // For example, a screen 1080 px wide gives a dialog 864 px wide, set as FrameLayout params
        // on rootLayout.
        int dialogWidth = (int) (0.8 * displayMetrics.widthPixels);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(layoutParams);
    }

    public PhotoTipDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public PhotoTipDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    /**
     * Turns the used count into the remaining count: 3 used makes count 7 and leaves the button
     * opaque, while 10 or more makes it zero or negative and draws the left button at half alpha.
     * mTextCount shows the argument as passed, which is the used count.
     */
    private void setCount(int count) {
        this.count = FREE_COUNT - count;
        mTextCount.setText(String.valueOf(count));
        if (this.count <= 0) {
            mLeftBtn.setAlpha(0.5f);
        } else {
            mLeftBtn.setAlpha(1f);
        }
    }

    /**
     * setCount runs only after the dialog has actually been shown, and not again while it is
     * showing.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
            setCount(count);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public PhotoTipDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                //拍照
                if (count <= 0) {
                    return;
                }
                dismiss();
                break;
            case R.id.right_btn:
                // The right button dismisses and opens VipHomeActivity whatever the count, then
                // falls through to forward the click.
                dismiss();
                VipHomeActivity.launch(context);
                break;
        }
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }
}
