/*
 * Shows a prompt to join a class in one of two looks chosen by style: a cancelable bottom-width
 * dialog or a non-cancelable full-screen page. onCreate inflates one layout containing both
 * variants, shows only the matching one and sizes the window to suit. Either join button dismisses
 * the dialog and opens the school search screen, while the close icon only dismisses it.
 */
package com.evbedor.baby.ui.class_;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evbedor.baby.R;

public class InviteVip2ClassDialog extends Dialog implements View.OnClickListener{

    private Activity activity;
    /**
     * Any value other than STYLE_DIALOG is laid out as the full-screen page.
     */
    private int style; //dialog 类型 0 1
    public static final int STYLE_DIALOG = 0; //dialog 类型
    public static final int STYLE_PAGE = 1; //全屏 类型

    public InviteVip2ClassDialog(Activity activity, int style) {
        super(activity);
        // Kept so the join action can start the search screen from the owning activity.
        this.activity = activity;
        this.style = style;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_vip_to_class);
        View layoutDialog = findViewById(R.id.layout_dialog);
        View layoutPage = findViewById(R.id.layout_page);
        View ivClose = findViewById(R.id.iv_close);
        TextView tvJoinClz = findViewById(R.id.tv_join_clz);
        TextView tvJoinClz2 = findViewById(R.id.tv_join_clz2);
        tvJoinClz.setOnClickListener(this);
        tvJoinClz2.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        //初始化布局
        Window window = getWindow();
        if(window != null){
            //设置背景
            window.setBackgroundDrawable(new BitmapDrawable());
            WindowManager.LayoutParams params = window.getAttributes();
            // Dialog mode can be dismissed by back or an outside tap and wraps its height.
            if(style == STYLE_DIALOG){
                layoutDialog.setVisibility(View.VISIBLE);
                layoutPage.setVisibility(View.GONE);
                this.setCancelable(true);
                this.setCanceledOnTouchOutside(true);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }else{
                layoutDialog.setVisibility(View.GONE);
                layoutPage.setVisibility(View.VISIBLE);
                this.setCancelable(false);
                this.setCanceledOnTouchOutside(false);
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            // Changed attributes take effect only once they are set back on the window.
            window.setAttributes(params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_join_clz:
            // Both join buttons share this branch: dismiss first, then open school search with
            // argument 0.
            case R.id.tv_join_clz2:
                dismiss();
                SearchSchoolActivity.launch(activity,0);
                break;
        }
    }
}
