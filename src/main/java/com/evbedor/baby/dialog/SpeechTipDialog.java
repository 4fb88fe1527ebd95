/*
 * Shows a speech-test prompt whose buttons are configured by chained setters before show. The
 * constructor inflates the layout with every button hidden and installs a default positive button,
 * so after show the dialog has either that button alone or both buttons. setSpeechFreeCount turns
 * the negative button into a trial button labelled with the remaining uses, and clicks on it do
 * nothing once none are left. setLayout runs from show, after display, and makes the configured
 * buttons visible with matching backgrounds.
 */
package com.evbedor.baby.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
 * 评测提示对话框
 */

public class SpeechTipDialog {

    /**
     * Total number of free trial uses shown in the negative button label.
     */
    private static final int FREE_COUNT = 5;
    private Dialog dialog;
    private TextView btn_neg;
    private TextView btn_pos;
    private ImageView img_line;
    private Context context;
    private final DisplayMetrics displayMetrics;
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    /**
     * Remaining trial uses; it stays 0 until setSpeechFreeCount runs, so a negative button set
     * only through setNegativeButton never calls its listener.
     */
    private int overFreeCount;


    public SpeechTipDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
        // Because of this default, showPosBtn is always true by the time setLayout runs.
        this.setPositiveButton("继续学习", null);
    }

    /**
     * Buttons start hidden and appear only through setLayout; the card width is 85% of the screen,
     * so a 1080-pixel-wide screen gives 918 pixels.
     */
    private SpeechTipDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_speech_tip_dialog, null, false);

        LinearLayout lLayout_bg = view
                .findViewById(R.id.lLayout_bg);


        btn_neg = view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);


        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (displayMetrics.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SpeechTipDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public SpeechTipDialog setPositiveButton(String text,
                                             final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // The dialog closes after every positive click, even when no listener is given.
                dialog.dismiss();
            }
        });
        return this;
    }

    public SpeechTipDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    public SpeechTipDialog setNegativeButton(String text,
                                             final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // With no trials left, a click neither calls the listener nor closes the
                    // dialog; with a null listener, clicks do nothing at all.
                    if (overFreeCount <= 0) {
                        return;
                    }
                    listener.onClick(v);
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * Chooses visibility and backgrounds from the flags set by the button setters: a lone button
     * gets the single background, a pair gets left and right backgrounds plus the divider line.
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

    public SpeechTipDialog setSpeechFreeCount(int speechFreeIdCount, View.OnClickListener onClickListener) {
        // For example, 2 uses give 5 − 2 = 3 and the label "试用(3/5)" in blue; 7 uses give −2,
        // clamped to 0, and a grey label with clicks ignored.
        overFreeCount = FREE_COUNT - speechFreeIdCount;
        overFreeCount = Math.max(overFreeCount, 0);
        this.setNegativeButton(String.format(Locale.getDefault(), "试用(%d/%d)",
                overFreeCount, FREE_COUNT),
                onClickListener);
        if (overFreeCount == 0) {
            btn_neg.setTextColor(context.getColor(R.color.skin_text_color_2));
        } else {
            btn_neg.setTextColor(context.getColor(R.color.skin_text_blue));
        }
        return this;
    }

    public void show() {
        // setLayout runs only when the dialog is not already showing, so buttons changed while it
        // is visible are laid out only on the next show.
        if (!dialog.isShowing()) {
            dialog.show();
            setLayout();
        }
    }

}
