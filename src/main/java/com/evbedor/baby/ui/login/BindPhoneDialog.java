/*
 * Shows a dialog that offers to bind a masked phone number and links to the carrier's
 * authentication agreement. The constructor reads the SIM operator once and picks the agreement
 * title and URL from it. showDialog inflates the layout and builds the AlertDialog only on its
 * first call. The two bind buttons go to a caller-supplied listener, which must be set before
 * showDialog to take effect; the close icon and the agreement link are handled by this class's own
 * onClick.
 */
package com.evbedor.baby.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.utils.NetworkUtils;

public class BindPhoneDialog implements View.OnClickListener {
    private Context context;
    private AlertDialog alertDialog;
    private String phone;
    private String opName;
    private String url;
    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public BindPhoneDialog(Context context, String phone) {
        this.context = context;
        this.phone = phone;
        setAgreement();
    }

    public void showDialog() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_bind_phone, null);
        TextView tvPhone = contentView.findViewById(R.id.tv_phone);
        TextView tvBind = contentView.findViewById(R.id.tv_bind);
        TextView tvBindOther = contentView.findViewById(R.id.tv_bind_other);
        TextView tvBindAgreement = contentView.findViewById(R.id.tv_bind_agreement);
        // Mask the middle four digits by position
        String replace = phone.substring(0, 3) + "****" + phone.substring(7);
        // For example, 13800001234 is shown as 138****1234. A phone shorter than seven characters
        // makes substring throw.
        tvPhone.setText(replace);
        tvBindAgreement.setText(opName);

        // Both bind buttons share one external listener, which must tell them apart by view id.
        // Without it, those buttons get no listener here.
        if (onClickListener != null) {
            tvBind.setOnClickListener(onClickListener);
            tvBindOther.setOnClickListener(onClickListener);
        }
        tvBindAgreement.setOnClickListener(this);

        View imageClose = contentView.findViewById(R.id.iv_close);
        imageClose.setOnClickListener(this);

        // The dialog is built once and reused on later calls. The empty BitmapDrawable replaces
        // the window's default background, so only the layout's own background shows.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert)
                    .setView(contentView).setCancelable(true).create();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new BitmapDrawable());
            }
        }
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public void dismissDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_close) {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        } else if (i == R.id.tv_bind_agreement) {
            BaseWebActivity.launch(context, url);
        }
    }

    /**
     * Starts from the China Mobile title and URL. Only the Unicom and Telecom cases overwrite
     * them, so any other operator value keeps the China Mobile agreement.
     */
    private void setAgreement() {
        NetworkUtils.NetworkOperator simOperator = NetworkUtils.getSimOperator(context);
        url = "https://wap.cmpassport.com/resources/html/contract.html";
        opName = "《中国移动认证服务协议》";
        switch (simOperator) {
            case Unicom:
                opName = "《中国联通认证服务协议》";
                url = "https://ms.zzx9.cn/html/oauth/protocol2.html";
                break;
            case Telecom:
                opName = "《中国电信认证服务协议》";
                url = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
                break;
        }
    }
}
