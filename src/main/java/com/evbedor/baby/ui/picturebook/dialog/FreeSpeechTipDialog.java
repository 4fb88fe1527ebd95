/*
 * Builds the dialog from its layout once in the constructor, sized to 85% of the screen width,
 * with a positive button that closes it. setSpeechFreeCount turns on a second, trial button whose
 * label shows the free uses left. show makes that button and its divider visible only if
 * setSpeechFreeCount was called, and picks paired or single button backgrounds to match. Each
 * setter returns this so calls can be chained before show.
 */
package com.evbedor.baby.ui.picturebook.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.baby.R;

import java.util.Locale;

/**
 * 绘本跟读的会员提示：非会员可试用一本绘本，试用按钮在用完后不再响应
 */
public class FreeSpeechTipDialog {

    /**
     * Number of books a non-member may try.
     */
    private static final int FREE_COUNT = 1;
    private final Dialog dialog;
    private final TextView btn_neg;
    private final TextView btn_pos;
    private final ImageView img_line;
    private final LinearLayout lLayout_bg;
    private final Context context;
    private final DisplayMetrics displayMetrics;
    /**
     * Set by setSpeechFreeCount and read only in show, so that call has to come before show for
     * the trial button to appear.
     */
    private boolean showNegBtn;
    /**
     * Free uses left, clamped at 0; while it is 0 the trial button ignores taps.
     */
    private int overFreeCount;

    public FreeSpeechTipDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        View view = LayoutInflater.from(context).inflate(R.layout.view_free_speech_tip_dialog, null, false);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = view.findViewById(R.id.btn_pos);
        img_line = view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (displayMetrics.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Sets a default positive button with no listener; a later setPositiveButton call replaces
        // both its text and its listener.
        setPositiveButton("继续学习", null);
    }

    /**
     * Sets the dialog width to 80% of the screen height instead of a share of the width.
     */
    public FreeSpeechTipDialog setHorizontalWidth() {
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (displayMetrics.heightPixels * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public FreeSpeechTipDialog setPositiveButton(String text, final View.OnClickListener listener) {
        // An empty string falls back to 确定, while null is passed to setText unchanged.
        btn_pos.setText("".equals(text) ? "确定" : text);
        // The caller's listener runs first and the dialog closes afterwards.
        btn_pos.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    /**
     * usedCount books already tried; the trial button acts only while some are left.
     */
    public FreeSpeechTipDialog setSpeechFreeCount(int usedCount, View.OnClickListener onClickListener) {
        showNegBtn = true;
        // Example: usedCount 0 gives 1 and the label 试用(1/1); a usedCount of 1 or more gives 0 and
        // the label 试用(0/1) in the muted colour.
        overFreeCount = Math.max(FREE_COUNT - usedCount, 0);
        btn_neg.setText(String.format(Locale.getDefault(), "试用(%d/%d)", overFreeCount, FREE_COUNT));
        btn_neg.setTextColor(context.getColor(overFreeCount == 0 ? R.color.skin_text_color_2 : R.color.skin_text_blue));
        btn_neg.setOnClickListener(v -> {
            if (onClickListener == null || overFreeCount <= 0) {
                return;
            }
            // Unlike the positive button, the dialog is closed here before the callback runs.
            dialog.dismiss();
            onClickListener.onClick(v);
        });
        return this;
    }

    public void show() {
        // While the dialog is already showing, show does nothing; visibility and backgrounds are
        // applied only when it is opened.
        if (!dialog.isShowing()) {
            dialog.show();
            btn_pos.setVisibility(View.VISIBLE);
            if (showNegBtn) {
                btn_neg.setVisibility(View.VISIBLE);
                img_line.setVisibility(View.VISIBLE);
                btn_pos.setBackgroundResource(R.drawable.alertdialog_right_selector);
                btn_neg.setBackgroundResource(R.drawable.alertdialog_left_selector);
            } else {
                btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
            }
        }
    }
}
