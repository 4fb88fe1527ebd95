/*
 * A full-width dialog, shown after joining a class, reports how many students have joined or urges
 * the user to invite the first ones. It has two buttons. Close dismisses it. Invite dismisses it
 * and then calls OnInviteClickListener, which MyClassActivity uses to open its share dialog.
 */
package com.evbedor.baby.ui.class_;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evbedor.baby.R;

public class JoinClassSuccessDialog extends Dialog implements View.OnClickListener {
    private int studentNum;
    private String latestName;


    private OnInviteClickListener onInviteClickListener;

    public JoinClassSuccessDialog setOnInviteClickListener(OnInviteClickListener onInviteClickListener){
        this.onInviteClickListener = onInviteClickListener;
        return  this;
    }



    public JoinClassSuccessDialog(Context context,String latestName,int studentNum) {
        super(context);
        this.latestName=latestName;
        this.studentNum  = studentNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.dialog_join_class_success);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new BitmapDrawable());
            // The width is changed in place during onCreate, which runs inside show() before the
            // window is added. That is why it takes effect without setAttributes.
            window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        }

       View ivClose =  findViewById(R.id.iv_close);
        TextView tvContent =  findViewById(R.id.tv_content);
        TextView tvInvite =  findViewById(R.id.tv_invite);

        ivClose.setOnClickListener(this);
        tvInvite.setOnClickListener(this);

        // An empty or null name selects the "no one yet" text whatever studentNum is. With "Li"
        // and 5, the text starts "Li等5人".
        if (!TextUtils.isEmpty(latestName)) {
            tvContent.setText(latestName +"等"+studentNum+"人已经加入！\n快邀请更多同学吧！");
        }else{
            tvContent.setText("还没有同学加入此班级，\n快去邀请同学吧！");
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.tv_invite:
               // The dialog closes before the callback runs, so a dialog the callback opens is not
               // left underneath this one.
               dismiss();
                if (onInviteClickListener!=null){
                    onInviteClickListener.onInvite();
                }
                break;

        }
    }





    public interface  OnInviteClickListener{
        void onInvite();
    }

}
