/*
 * Wraps a Dialog that shows one monthly sign-in reward box: how many coins it gives, the user's
 * sign-in progress toward it and a claim button. The constructor builds the view and the Dialog at
 * once, so setBoxInfo can fill the views right away. Clicks on the claim button go to the listener
 * set with setOnclickListener, and the class never dismisses itself on a click.
 */
package com.evbedor.baby.ui.signin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.entity.GuideIndexEntity;

import java.util.Locale;

public class SignAwardDialog implements View.OnClickListener {

    private Dialog dialog;


    public int position;
    public int totalSignCount;

    public GuideIndexEntity.BoxInfo boxInfo;

    private Context context;

    /**
     * Read before builder runs, because builder sizes the content view from its width.
     */
    private final DisplayMetrics displayMetrics;


    public SignAwardDialog(Context context) {
        this.context = context;

        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
        setCancelable(true);

    }

    /**
     * Stores the values so the caller can read them back, and refreshes the texts. The claim
     * button gets its enabled image only when the box is unclaimed (res not 1) and totalSignCount
     * has reached boxInfo.day; for example 5 days signed against a 7-day box gives the disabled
     * image. boxInfo must not be null.
     */
    public SignAwardDialog setBoxInfo(int position, int totalSignCount, GuideIndexEntity.BoxInfo boxInfo) {
        this.position = position;
        this.totalSignCount = totalSignCount;
        this.boxInfo = boxInfo;

        mVipCount1.setText(String.valueOf(boxInfo.get_num));
        mVipCount.setText(String.format(Locale.CHINA, "领取金币-%d个", boxInfo.get_num));

        mTextContent.setText(String.format(Locale.CHINA, "恭喜你，本月已累计打卡 %d/%d天", totalSignCount, boxInfo.day));


        if (boxInfo.res == 1) {
            //领取过了
            mBtnGetAward.setImageResource(R.drawable.btn_get_award_disable);
        } else {

            if (totalSignCount >= boxInfo.day) {
                //可以领取
                mBtnGetAward.setImageResource(R.drawable.btn_get_award);
            } else {
                //不可领取
                mBtnGetAward.setImageResource(R.drawable.btn_get_award_disable);
            }
        }

        return this;
    }

    private View.OnClickListener listener;
    private TextView mVipCount1;
    private ImageView mBtnGetAward;
    private TextView mVipCount;
    private TextView mTextContent;


    /**
     * Inflates the layout, keeps the views that setBoxInfo updates and makes the content 80% of
     * the screen width, for example 864 px on a 1080 px wide screen. Calling it again replaces the
     * Dialog and the views.
     */
    public SignAwardDialog builder() {

        View view = LayoutInflater.from(context).inflate(R.layout.view_sign_award_dialog, null, false);

        mVipCount1 = view.findViewById(R.id.vip_count1);
        mVipCount = view.findViewById(R.id.vip_count);
        mTextContent = view.findViewById(R.id.text_content);

        mBtnGetAward = view.findViewById(R.id.btn_get_award);
        mBtnGetAward.setOnClickListener(this);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        view.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (displayMetrics.widthPixels * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }


    public SignAwardDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SignAwardDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }


    /**
     * Checking isShowing first stops a second call from showing the dialog again.
     */
    public void show() {
        if (!dialog.isShowing())
            dialog.show();
    }


    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        if (dialog != null) {

            return dialog.isShowing();
        }
        return false;
    }


    public SignAwardDialog setOnclickListener(View.OnClickListener onclickListener) {
        this.listener = onclickListener;
        return this;
    }

    /**
     * Only the claim button is registered here, so v is that button; with no listener set the tap
     * does nothing.
     */
    @Override
    public void onClick(View v) {

        if (listener != null) {

            listener.onClick(v);
        }
    }
}
