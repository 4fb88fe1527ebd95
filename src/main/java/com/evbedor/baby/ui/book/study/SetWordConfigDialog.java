/*
 * Wraps an Android Dialog around the DialogSetWordConfigBinding layout in builder style. The
 * constructor inflates the layout, hides the title, divider, buttons and separator, and sets the
 * panel to 85% of the screen width. setTitle and the button setters fill in text and record what
 * was asked for. show() then calls setLayout, which reveals the title and picks button visibility
 * and backgrounds from those flags. Callers reach the body through getViewHolder, and every setter
 * has to run before show.
 */
package com.evbedor.baby.ui.book.study;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.DialogSetWordConfigBinding;

public class SetWordConfigDialog {

    private final Context context;
    private final DisplayMetrics displayMetrics;
    private Dialog dialog;
    private boolean showTitle = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    private ViewHolder createHolder;


    public SetWordConfigDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        // Called from the constructor, so dialog and createHolder exist before any setter runs.
        // Calling builder again replaces both, and the flags are not reset.
        builder();
    }

    public SetWordConfigDialog builder() {
        // 获取Dialog布局
        DialogSetWordConfigBinding binding = DialogSetWordConfigBinding.inflate(LayoutInflater.from(context));
        createHolder = new ViewHolder(binding);

        // 隐藏多余控件
        createHolder.binding.txtTitle.setVisibility(View.GONE);
        createHolder.binding.divider.setVisibility(View.GONE);
        createHolder.binding.btnNeg.setVisibility(View.GONE);
        createHolder.binding.btnPos.setVisibility(View.GONE);
        createHolder.binding.imgLine.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());

        // 调整Dialog大小
        createHolder.binding.lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        // 返回Dialog以便后续操作
        return this;
    }

    /**
     * 获取设置完毕的ViewHolder
     * @return
     */
    public ViewHolder getViewHolder() {
        return createHolder;
    }

    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    public SetWordConfigDialog setTitle(String title) {
        showTitle = true;
        // An empty string is replaced by a default label; any other text, including null, is
        // passed straight to setText.
        if ("".equals(title)) {
            createHolder.binding.txtTitle.setText("标题");
        } else {
            createHolder.binding.txtTitle.setText(title);
        }
        return this;
    }

    public SetWordConfigDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SetWordConfigDialog setPositiveButton(String text,
                                              final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            createHolder.binding.btnPos.setText("确定");
        } else {
            createHolder.binding.btnPos.setText(text);
        }
        // The caller's listener runs first and the dialog is dismissed afterwards. A null listener
        // just dismisses.
        createHolder.binding.btnPos.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    public SetWordConfigDialog setNegativeButton(String text,
            final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            createHolder.binding.btnNeg.setText("取消");
        } else {
            createHolder.binding.btnNeg.setText(text);
        }

        createHolder.binding.btnNeg.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });


        return this;
    }

    private void setLayout() {
        // The title is always shown; a default text is used when setTitle was never called.
        if (!showTitle) createHolder.binding.txtTitle.setText("提示");
        createHolder.binding.txtTitle.setVisibility(View.VISIBLE);
        createHolder.binding.divider.setVisibility(View.VISIBLE);

        // With no button requested, a default positive button appears that only dismisses.
        if (!showPosBtn && !showNegBtn) {
            createHolder.binding.btnPos.setText("确定");
            createHolder.binding.btnPos.setVisibility(View.VISIBLE);
            createHolder.binding.btnPos.setBackgroundResource(R.drawable.alertdialog_single_selector);
            createHolder.binding.btnPos.setOnClickListener((v) -> dialog.dismiss());
        }

        // With both buttons requested, they get left and right backgrounds and imgLine shows
        // between them.
        if (showPosBtn && showNegBtn) {
            createHolder.binding.btnPos.setVisibility(View.VISIBLE);
            createHolder.binding.btnPos
                    .setBackgroundResource(R.drawable.alertdialog_right_selector);
            createHolder.binding.btnNeg.setVisibility(View.VISIBLE);
            createHolder.binding.btnNeg
                    .setBackgroundResource(R.drawable.alertdialog_left_selector);
            createHolder.binding.imgLine.setVisibility(View.VISIBLE);
        }

        // A single requested button gets the single-button background, whichever side it is.
        if (showPosBtn && !showNegBtn) {
            createHolder.binding.btnPos.setVisibility(View.VISIBLE);
            createHolder.binding.btnPos
                    .setBackgroundResource(R.drawable.alertdialog_single_selector);
        }

        if (!showPosBtn && showNegBtn) {
            createHolder.binding.btnNeg.setVisibility(View.VISIBLE);
            createHolder.binding.btnNeg
                    .setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    /**
     * The layout is applied at show time, so changes made after show take effect only on the next
     * show.
     */
    public void show() {
        setLayout();
        dialog.show();
    }

    /**
     * Exposes the inflated binding publicly so callers can fill the dialog body.
     */
    public static class ViewHolder {
        public DialogSetWordConfigBinding binding;

        ViewHolder(DialogSetWordConfigBinding binding) {
            this.binding = binding;
        }
    }

}
