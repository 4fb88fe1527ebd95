/*
 * Shows a class-type upgrade explanation screen with three actions: close, open the online service
 * center, or call support. The call button dials the support number directly when
 * TimeUtils.getIsWorkWeek returns true. Otherwise it shows a tip dialog whose center view opens
 * the service center instead.
 */
package com.evbedor.baby.ui.class_;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.CallPhoneTipDialog;
import com.evbedor.baby.qiyu.activity.CustomServiceCenterActivity2;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.TimeUtils;

/**
 * 课型升级说明
 *
 */
public class ClassUpdateIntroActivity extends BaseActivity {

    @BindView(R.id.tv_introduce)
    TextView tvIntro;
    /**
     * Created on the first tap outside working time and reused for every later tap.
     */
    private CallPhoneTipDialog mCallPhoneDialog;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ClassUpdateIntroActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_class_update_intro);
        // Must follow setContentView, because the binding looks up views in the inflated content.
        ButterKnife.bind(this);
    }
    private boolean callJudge(){
        return TimeUtils.getIsWorkWeek();
    }
    public void callPhone(String  phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in but places no call, so it needs
        // no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick({R.id.title_back, R.id.tv_service_ol,R.id.tv_call_phone})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
                case R.id.tv_call_phone:{
                    if(callJudge()){
                        callPhone(getString(R.string.kefu_phone));
                    }else{
                        if (mCallPhoneDialog == null) {
                            mCallPhoneDialog = new CallPhoneTipDialog(this).build();
                        }
                        mCallPhoneDialog.show();
                        // The listener is set again on every show and replaces the previous one.
                        // Tapping it closes the dialog and opens the same center as the online
                        // button.
                        mCallPhoneDialog.getCenterView().setOnClickListener(v1 -> {
                            mCallPhoneDialog.dis();
                            CustomServiceCenterActivity2.launch(this, "客服中心");
                        });
                    }
                }
                    break;
            case R.id.tv_service_ol:
                CustomServiceCenterActivity2.launch(this, "客服中心");
                break;
            default:
                break;
        }
    }
}
