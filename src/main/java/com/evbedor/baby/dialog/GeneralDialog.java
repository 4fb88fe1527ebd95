/*
 * Shows a styled Dialog with a title, message text, icon and up to two buttons, configured by
 * chained setters on views found in the inflated layout. The constructor builds the Dialog and
 * already registers a positive button with a preset label and no listener, so showPosBtn starts
 * true. show() displays the Dialog once and then applies the button layout from the flags. While
 * the Dialog is showing, further show() calls do nothing.
 */
package com.evbedor.baby.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.baby.R;

public class GeneralDialog {
    private Context context;
    private final DisplayMetrics displayMetrics;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView btn_pos;
    private TextView btn_neg;
    private ImageView img_line;
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    /**
     * Title, content and icon keep whatever the layout defines until a setter replaces them.
     */
    TextView tvTitle;
    TextView tvContent;
    ImageView ivIcon;
    private static final int FREE_COUNT = 1;


    public GeneralDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
        setPositiveButton("继续学习", null);
    }

    /**
     * Buttons and the separator start hidden until setLayout() reveals them. The background is
     * then sized to 80% of screen width (1080 px gives 864 px), with wrapped height.
     */
    private GeneralDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_dialog_bind_phone, null,false);

        lLayout_bg = view.findViewById(R.id.lLayout_bg);

        // 获取自定义Dialog布局中的控件
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);

        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        ivIcon = view.findViewById(R.id.iv_icon);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (displayMetrics.widthPixels * 0.8),
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public GeneralDialog setTitle(String title) {

        // A null or empty title is ignored, leaving the current text.
        if (!TextUtils.isEmpty(title) && !"".equals(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    public GeneralDialog setContent(String content) {
        // The same rule as setTitle applies: null or empty content is skipped.
        if (!TextUtils.isEmpty(content) && !"".equals(content)) {
            tvContent.setText(content);
        }
        return this;
    }

    public GeneralDialog setIconRes(int iconRes) {
        // A resource id of 0 leaves the current icon in place.
        if (iconRes != 0) {
            ivIcon.setImageResource(iconRes);
        }
        return this;
    }

    /**
     * Sizes the width from 80% of the screen height instead, replacing the width set in builder().
     * For example, a screen 1920 px high gives 1536 px.
     */
    public GeneralDialog setHorizontalWidth() {
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (displayMetrics.heightPixels * 0.8),
                FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public GeneralDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public GeneralDialog setPositiveButton(String text,
                                          final View.OnClickListener listener) {
        // Calling this replaces the constructor's default button. An empty text gives a default
        // label, and the listener runs before the dialog is dismissed.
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
                dialog.dismiss();
            }
        });
        return this;
    }
      public GeneralDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // The listener fires on every dismissal, including the ones done by the button handlers.
        dialog.setOnDismissListener(listener);
        return this;
    }
    public GeneralDialog setNegativeButton(String text,
                                          final View.OnClickListener listener) {
        // Enabling the negative button switches setLayout() to the two-button arrangement, since
        // the positive flag is already on.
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
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    private void setLayout() {
        // Each branch handles one combination of the two flags, so exactly one of the four runs.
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

        // When both buttons are used, they get side-specific backgrounds and the separator line is
        // shown.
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
        // The guard keeps layout from being reapplied while the Dialog is visible. Layout runs
        // after show(), so its visibility changes apply to the view already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
            setLayout();
        }
    }

}
