/*
 * Loading dialog with its own style and layout. The detail line stays hidden until non-empty text
 * is set, and setTitle writes into the same line.
 */
package com.evbedor.baby.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evbedor.baby.R;

/**
 * 加载中对话框：转圈和一行说明文字(没有说明时隐藏)
 */
public class MyProgressDialog extends Dialog {
    private final TextView tvDetail;

    public MyProgressDialog(Context context) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.loading_dialog);
        tvDetail = findViewById(R.id.tv_detail);
        // Starts with the detail line hidden.
        setDetail(null);
    }

    public void setDetail(String detail) {
        tvDetail.setText(detail);
        // Null or empty text hides the line; any other text shows it.
        tvDetail.setVisibility(TextUtils.isEmpty(detail) ? View.GONE : View.VISIBLE);
    }

    /**
     * The dialog has no title bar, so the title is shown as the detail line.
     */
    @Override
    public void setTitle(CharSequence title) {
        // A null title hides the line.
        setDetail(title == null ? null : title.toString());
    }
}
