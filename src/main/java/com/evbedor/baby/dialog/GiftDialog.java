/*
 * Shows a cancelable Dialog announcing an amount, with a title, a number text and a description.
 * Clicking either the root view or the get button dismisses it. Only the get button also forwards
 * the click to the caller's listener.
 */
package com.evbedor.baby.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;

public class GiftDialog implements View.OnClickListener {
    private Dialog dialog;
    private Context context;
    private View.OnClickListener listener;

    private TextView mTitle;
    private TextView mNumberText;
    private TextView mDesc;

    public GiftDialog(Context context) {
        this.context = context;

        builder();
        setCancelable(true);
    }

    public GiftDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_gift_dialog, null,false);

        View btnGet = view.findViewById(R.id.btn_get);
        View rootItem = view.findViewById(R.id.root_view);
        mTitle = view.findViewById(R.id.title);
        mNumberText = view.findViewById(R.id.number_text);
        mDesc = view.findViewById(R.id.desc);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Presets the amount to 20 with its unit suffix, passing 52 dp converted to pixels to
        // SpannableUtils.setNumberSize.
        mNumberText.setText(SpannableUtils.setNumberSize(DensityUtil.dip2px(context, 52),"20 元"));
        rootItem.setOnClickListener(this);
        btnGet.setOnClickListener(this);
        return this;
    }

    public GiftDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public GiftDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public void show() {
        // Repeated show() calls while the Dialog is visible do nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    /**
     * Returns false when no Dialog exists.
     */
    public boolean isShowing(){
        if (dialog != null){
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * The number is passed without a unit; the same suffix as the preset is appended here before
     * formatting.
     */
    public GiftDialog setContext(String title,String number,String desc) {
        mTitle.setText(title);
        mNumberText.setText(SpannableUtils.setNumberSize(DensityUtil.dip2px(context, 52),number + " 元"));
        mDesc.setText(desc);
        return this;
    }

    public GiftDialog setOnclickListener(View.OnClickListener listener) {
        this.listener = listener;

        return this;
    }

    @Override
    public void onClick(View v) {
        // Any click dismisses first. The optional listener is called only for the get button, not
        // for root-view clicks.
        dialog.dismiss();
        if (v.getId() == R.id.btn_get){
            if (listener != null){
                listener.onClick(v);
            }
        }
    }
}
