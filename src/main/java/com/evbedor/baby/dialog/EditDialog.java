/*
 * Wraps a styled Dialog that holds one text field, an optional title and up to two buttons, all
 * configured through chained setters. The constructor inflates the layout and hides the title,
 * divider, buttons and separator. The setters record which parts the caller asked for in the show
 * flags, and show() turns those flags into visibility and backgrounds just before display. Button
 * clicks run the caller's listener and then dismiss the dialog, so getEditText() still works
 * inside that listener.
 */
package com.evbedor.baby.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;

public class EditDialog {

    /**
     * Holds the views of the current layout and is replaced whenever builder() runs.
     */
    private ViewHolder createHolder;

    private Context context;
    private final DisplayMetrics displayMetrics;
    private Dialog dialog;
    /**
     * The show flags are set by the setters and read by setLayout() on every show(). Nothing
     * resets them, so later shows keep earlier choices.
     */
    private boolean showTitle = false;

    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public EditDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
    }

    /**
     * Calling builder() again inflates a fresh layout and a new Dialog, discarding any title,
     * text, buttons or cancelable state set before.
     */
    public EditDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_edit_word_category, null,false);
        // 定义Dialog布局和参数
        createHolder = new ViewHolder(view);
        // Every optional part starts hidden, and setLayout() decides what becomes visible.
        createHolder.mTxtTitle.setVisibility(View.GONE);
        createHolder.mDivider.setVisibility(View.GONE);
        createHolder.mBtnNeg.setVisibility(View.GONE);
        createHolder.mBtnPos.setVisibility(View.GONE);
        createHolder.mImgLine.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // The view is attached before the background is resized. The background gets 85% of the
        // screen width, truncated to int (1080 px gives 918 px), and a height that wraps its
        // content.
        dialog.setContentView(view);
        // 调整dialog背景大小
        createHolder.mLLayoutBg
                .setLayoutParams(new FrameLayout.LayoutParams(
                        (int) (displayMetrics.widthPixels * 0.85),
                        FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public EditDialog setTitle(String title) {
        showTitle = true;
        // An empty string falls back to a default title text. Any other value, including null,
        // goes straight to the TextView.
        if ("".equals(title)) {
            createHolder.mTxtTitle.setText("标题");
        } else {
            createHolder.mTxtTitle.setText(title);
        }
        return this;
    }

    public EditDialog setEditInputType(int inputType) {
        createHolder.mEditName.setInputType(inputType);
        return this;
    }

    public EditDialog setEditText(CharSequence msg) {
        createHolder.mEditName.setText(msg);
        return this;
    }
    public EditDialog setEditHint(CharSequence msg) {
        createHolder.mEditName.setHint(msg);
        return this;
    }

    public EditDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public EditDialog setPositiveButton(String text,
                                          final View.OnClickListener listener) {
        // Setting the flag here is what makes setLayout() show this button. With a null listener,
        // a click only dismisses.
        showPosBtn = true;
        if ("".equals(text)) {
            createHolder.mBtnPos.setText("确定");
        } else {
            createHolder.mBtnPos.setText(text);
        }
        createHolder.mBtnPos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismiss runs after the caller's listener, so the listener still sees the field's
                // content.
                dialog.dismiss();
            }
        });
        return this;
    }

    public EditText getEdit() {
        return createHolder.mEditName;
    }

    public String getEditText() {
        return createHolder.mEditName.getText().toString();
    }

    public EditDialog setNegativeButton(String text,
                                          final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            createHolder.mBtnNeg.setText("取消");
        } else {
            createHolder.mBtnNeg.setText(text);
        }
        createHolder.mBtnNeg.setOnClickListener(new View.OnClickListener() {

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
        // The title and divider become visible in both branches. Without a setTitle() call, a
        // default title text is filled in first.
        if (!showTitle) {
            createHolder.mTxtTitle.setText("提示");
            createHolder.mTxtTitle.setVisibility(View.VISIBLE);
            createHolder.mDivider.setVisibility(View.VISIBLE);
        } else {
            createHolder.mTxtTitle.setVisibility(View.VISIBLE);
            createHolder.mDivider.setVisibility(View.VISIBLE);
        }

        // When no button was requested, the positive button appears with a default label and a
        // dismiss-only listener, which replaces any earlier listener.
        if (!showPosBtn && !showNegBtn) {
            createHolder.mBtnPos.setText("确定");
            createHolder.mBtnPos.setVisibility(View.VISIBLE);
            createHolder.mBtnPos
                    .setBackgroundResource(R.drawable.alertdialog_single_selector);
            createHolder.mBtnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        // With both buttons, each gets a side-specific background and the separator image between
        // them is shown.
        if (showPosBtn && showNegBtn) {
            createHolder.mBtnPos.setVisibility(View.VISIBLE);
            createHolder.mBtnPos
                    .setBackgroundResource(R.drawable.alertdialog_right_selector);
            createHolder.mBtnNeg.setVisibility(View.VISIBLE);
            createHolder.mBtnNeg
                    .setBackgroundResource(R.drawable.alertdialog_left_selector);
            createHolder.mImgLine.setVisibility(View.VISIBLE);
        }

        if (showPosBtn && !showNegBtn) {
            createHolder.mBtnPos.setVisibility(View.VISIBLE);
            createHolder.mBtnPos
                    .setBackgroundResource(R.drawable.alertdialog_single_selector);
        }

        if (!showPosBtn && showNegBtn) {
            createHolder.mBtnNeg.setVisibility(View.VISIBLE);
            createHolder.mBtnNeg
                    .setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    public void show() {
        // Layout is applied before the Dialog appears, and is applied again on each call.
        setLayout();
        dialog.show();
    }

    /**
     * Fields are filled by ButterKnife through the generated binding class, whose constructor
     * throws if any id is missing from the view.
     */
    static class ViewHolder {
        @BindView(R.id.txt_title)
        TextView mTxtTitle;
        @BindView(R.id.divider)
        View mDivider;
        @BindView(R.id.edit_name)
        EditText mEditName;
        @BindView(R.id.btn_neg)
        TextView mBtnNeg;
        @BindView(R.id.img_line)
        ImageView mImgLine;
        @BindView(R.id.btn_pos)
        TextView mBtnPos;
        @BindView(R.id.lLayout_bg)
        LinearLayout mLLayoutBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
