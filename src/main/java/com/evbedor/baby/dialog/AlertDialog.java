/*
 * Wraps an Android Dialog around the view_alertdialog layout: a title, a message, up to two
 * buttons and a divider. builder() must be called first, because it inflates the layout, hides
 * every part and sizes the panel, and every setter uses the views it creates. Setters only record
 * what was set. show() then makes those parts visible through setLayout, so visibility is decided
 * at show time, not when a setter runs.
 */
package com.evbedor.baby.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.baby.R;

/**
 * 提示对话框：标题、内容和一到两个按钮。用法 new AlertDialog(context).builder().setTitle(..).setMsg(..)
 * .setNegativeButton(..).setPositiveButton(..).show()；按钮文字为空时用"取消"/"确定"，点按钮后对话框关闭。
 */
public class AlertDialog {
    private final Context context;
    private final DisplayMetrics displayMetrics;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private TextView btn_neg;
    private TextView btn_pos;
    private View img_line;
    /**
     * These flags are set by the matching setters and read only in setLayout; builder does not
     * reset them.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public AlertDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Uses 80% of the screen width.
     */
    public AlertDialog builder() {
        return builder(0.8f);
    }

    /**
     * @param widthRatio 对话框宽度占屏幕宽度的比例
     */
    public AlertDialog builder(float widthRatio) {
        // Each call inflates a fresh layout and creates a new dialog, with every part hidden until
        // show.
        View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null, false);

        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        txt_title.setVisibility(View.GONE);
        txt_msg = view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);

        // The width below is widthRatio times the current screen width: 1080 px × 0.8 gives 864
        // px, and the height wraps the content.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // widthRatio of the screen width (80% by default)
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * widthRatio),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * 横屏页面用：宽度按屏幕短边的80%算
     */
    public AlertDialog setHorizontalWidth() {
        // Replaces the width set by builder with one based on the shorter screen side, so it fits
        // in either orientation: a 1920×1080 display gives 1080 × 0.8 = 864 px.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) * 0.8f),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        showTitle = true;
        txt_title.setText(title);
        return this;
    }

    /**
     * Takes a CharSequence so styled text can be shown.
     */
    public AlertDialog setMsg(CharSequence msg) {
        showMsg = true;
        txt_msg.setText(msg);
        return this;
    }

    public AlertDialog setMsggravity(int gravity) {
        txt_msg.setGravity(gravity);
        return this;
    }

    public AlertDialog setMsgSize(int sp) {
        // The size is in scale-independent pixels, so it follows the user's font scale.
        txt_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        btn_pos.setText(TextUtils.isEmpty(text) ? "确定" : text);
        // The caller's listener runs before the dismiss. A null listener just closes the dialog.
        btn_pos.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        // Null or empty text falls back to the default label, and the click is wrapped the same
        // way as for the positive button.
        btn_neg.setText(TextUtils.isEmpty(text) ? "取消" : text);
        btn_neg.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    /**
     * Returns the window of the dialog made by builder, for example to change its attributes
     * before show.
     */
    public Window getWindow() {
        return dialog.getWindow();
    }

    public boolean isShowing() {
        // Returns false before builder, when no dialog exists yet.
        return dialog != null && dialog.isShowing();
    }

    /**
     * Shows the parts that were set; with no button at all, a single "确定" button closes the
     * dialog.
     */
    private void setLayout() {
        // setLayout only makes parts visible and never hides them, so a part shown once stays
        // shown on later show calls.
        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }
        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }
        // This fallback applies only when no button was set. It attaches no caller listener and
        // just dismisses.
        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText("确定");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setOnClickListener(v -> dialog.dismiss());
        }
        if (showPosBtn) {
            btn_pos.setVisibility(View.VISIBLE);
        }
        if (showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
        }
        // The divider appears only when there are two buttons to separate.
        if (showPosBtn && showNegBtn) {
            img_line.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        // The layout is applied on each show, so setters called between shows take effect on the
        // next one.
        setLayout();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Does nothing before builder, or when the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
