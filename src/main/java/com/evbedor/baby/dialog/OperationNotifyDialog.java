/*
 * Shows a fixed-size notification dialog with an icon, a title, a description and two buttons. The
 * constructor inflates the layout and ButterKnife fills the @BindView fields, after which the
 * fluent setters change the text and the icon. Both buttons go through onClick, which first calls
 * the optional external listener and then dismisses the dialog.
 */
package com.evbedor.baby.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.lib.utils.DensityUtil;

public class OperationNotifyDialog implements View.OnClickListener
{
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.btn_left)
    TextView mBtnLeft;
    @BindView(R.id.btn_right)
    TextView mBtnRight;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.dialog_icon)
    AppCompatImageView mDialogIcon;
    @BindView(R.id.root_layout)
    RelativeLayout mRootLayout;

    private Context context;
    private final DisplayMetrics displayMetrics;
    private Dialog dialog;

    /**
     * Optional, and it receives clicks from both buttons, which it can tell apart by the view id.
     */
    View.OnClickListener listener;
    public OperationNotifyDialog(Context context)
    {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
    }

    public OperationNotifyDialog builder()
    {
        View view = LayoutInflater.from(context).inflate(R.layout.operation_notify_dialog, null, false);
        // Must run before the next lines, because mBtnLeft, mBtnRight and mRootLayout stay null
        // until the binder assigns them.
        ButterKnife.bind(this, view);
        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The root is fixed at 270 by 361 dp, converted to pixels for the current density, so it
        // does not scale with the screen width.
        mRootLayout.setLayoutParams(new FrameLayout.LayoutParams(DensityUtil.dip2px(context, 270), DensityUtil.dip2px(context, 361)));
        return this;
    }

    public OperationNotifyDialog setOnClickListener(View.OnClickListener listener)
    {
        this.listener = listener;
        return this;
    }

    public OperationNotifyDialog setIcon(int img)
    {
        mDialogIcon.setImageResource(img);
        return this;
    }

    public OperationNotifyDialog setMsg(CharSequence msg)
    {
        mDesc.setText(msg);
        return this;
    }

    public OperationNotifyDialog setTitle(CharSequence title)
    {
        mTitle.setText(title);
        return this;
    }

    public OperationNotifyDialog setLeftButtonText(CharSequence text)
    {
        mBtnLeft.setText(text);
        return this;
    }

    public OperationNotifyDialog setCancelable(boolean cancel)
    {
        dialog.setCancelable(cancel);
        return this;
    }

    public void show()
    {
        if (dialog == null)
        {
            builder();
        }
        // Showing only when the dialog is not already visible makes a repeated show() call
        // harmless.
        if (!dialog.isShowing())
        {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v)
    {
        // The listener runs before the dismiss, so the dialog is still open when it reads
        // v.getId().
        if (listener != null)
        {
            listener.onClick(v);
        }

        // Both button ids lead to the same dismiss, and a click from any other view passed here
        // would only reach the listener.
        switch (v.getId())
        {
            case R.id.btn_left:
                dialog.dismiss();
                break;
            case R.id.btn_right:
                dialog.dismiss();
                break;
        }
    }
}
