/*
 * Second step of account cancellation: the user enters a phone number, a password and an SMS code,
 * then submits. Typing in the phone field enables the send-code button only at exactly 11
 * characters. A successful send disables the button and starts a 60-second TimeCount that
 * re-enables it when done; a failed send re-enables it at once. Each field edit recomputes the
 * submit button's alpha. Submit always runs checkInfo, and only a passing check calls
 * customerCancel. Success marks the open UserCenterActivity, launches the waiting screen and
 * finishes this one.
 */
package com.evbedor.baby.ui.cancellation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.login.UserCenterActivity;
import com.evbedor.baby.utils.StatusBarUtil;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeleteAccount2Activity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.user_password)
    EditText mUserPassword;
    @BindView(R.id.user_new_num)
    EditText mUserNewNum;
    @BindView(R.id.check_num)
    EditText mCheckNum;
    @BindView(R.id.tv_send_code)
    TextView mSendNum;
    @BindView(R.id.submit)
    TextView mSubmit;
    /**
     * Holds the running resend countdown; a new one is created on each successful send.
     */
    private TimeCount timeCount=null;
    public static void launch(Context context){
        context.startActivity(new Intent(context, DeleteAccount2Activity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_delete_account2);
        ButterKnife.bind(this);
        mTitleContent.setText("注销账号");
    }

    @OnTextChanged(value = R.id.user_new_num, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChangedUserPhone(CharSequence s) {
        checkSubmitBtn();
        // Only the phone field also toggles the send-code button: 10 characters disable it and 11
        // enable it.
        setSendNumStatus(s.length()==11);
    }

    /**
     * Enabling also attaches this activity as the click listener, so onClick fires only while the
     * button is enabled. Disabling detaches the listener and greys the text.
     */
    public void setSendNumStatus(boolean enable){
        if(enable){
            mSendNum.setEnabled(true);
            mSendNum.setOnClickListener(this);
            mSendNum.setTextColor(getResources().getColor(R.color.blue_dark));
        }else {
            mSendNum.setEnabled(false);
            mSendNum.setOnClickListener(null);
            mSendNum.setTextColor(getResources().getColor(R.color.skin_text_color_2));
        }
    }

    @OnTextChanged(value =R.id.user_password , callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChangedPassword() {
        checkSubmitBtn();
    }
    @OnTextChanged(value =R.id.check_num , callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChangedMessageCode() {
        checkSubmitBtn();
    }
    private void checkSubmitBtn(){
        // The watchers can fire before all three fields are bound, so any null field skips the
        // update.
        if (mUserPassword ==null||mUserNewNum==null||mCheckNum==null){
            return;
        }
        boolean flag1 = mUserNewNum.getText().toString().trim().length() != 11;
        boolean flag2 = mUserPassword.getText().toString().trim().length() < 6;
        boolean flag3 = mCheckNum.getEditableText().toString().trim().length() <4;
        // Full opacity needs an 11-character phone, a password of at least 6 characters and a code
        // of at least 4, all after trimming. With 11, 6 and 3 characters the button stays at 0.5.
        // Alpha is only visual, and submit stays clickable.
        if (!flag1&&!flag2&&!flag3){
            mSubmit.setAlpha(1f);
        }else {
            mSubmit.setAlpha(0.5f);
        }
    }
    private void sendMessage(String phone) {
        JsonObject object=new JsonObject();
        object.addProperty("mobile",phone);
        object.addProperty("flag","cancel");
        RetrofitMethods.getInstance().sendMessage(new ProgressSubscriber<JsonElement>(){

            @Override
            public void onNext(JsonElement jsonElement) {
                setSendNumStatus(false);
                // 60000 ms with 1000 ms ticks gives a countdown of about sixty one-second steps.
                timeCount=new TimeCount( 60000,1000);
                timeCount.start();
                showToast("已发送验证码到您的手机");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setSendNumStatus(true);
            }
        },phone,"cancel");
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_send_code:
                String mobile = mUserNewNum.getText().toString().trim();
                if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
                    sendMessage(mobile);
                    // The button is disabled right away so a second tap cannot send again before
                    // the response arrives; onError turns it back on.
                    setSendNumStatus(false);
                }else {
                    showToast("请输入正确的手机号");
                }
                break;
        }
    }
    public void sendDeleteMsg(){

    }
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mSendNum.setText("获取验证码");
            setSendNumStatus(true);
        }

        @Override
        public void onTick(long millisUntilFinished) { //计时过程显示
            // Seconds left are truncated by integer division, so 42500 ms shows 42.
            mSendNum.setText(String.format(Locale.CHINA,"重新获取(%d)",millisUntilFinished / 1000));
        }
    }
    /**
     * Returns the first failing message, or an empty string when every check passes. Checks run in
     * this order: code, password, phone, password length, then the 11-digit pattern. An empty code
     * is reported even when the phone is also wrong.
     */
    public String checkInfo(String phoneNum,String password,String checkCode) {
        if(TextUtils.isEmpty(checkCode)){
            return "请输入验证码";
        }
        if(TextUtils.isEmpty(password)){
            return "请输入密码";
        }
        if(TextUtils.isEmpty(phoneNum)){
            return "请输入手机号";
        }
        if(password.length()<6){
            return "密码必须大于6位";
        }
        //手机号验证
        boolean matches;
        try{
            // Accepts exactly eleven digits and nothing else: "12345678901" passes, while
            // "1234567890a" fails.
            Pattern p=Pattern.compile("^[\\d]{11}$");
            Matcher m=p.matcher(phoneNum);
            matches=m.matches();//是否是手机号码
        }catch (Exception e){
            return "请输入正确手机号码";
        }
        if(!matches){
            return "请输入正确手机号码";
        }
        return "";
    }
    @OnClick({R.id.title_goback, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.submit:
                String mUserPasswordStr = mUserPassword.getText().toString().trim();
                String mUserNumStr = mUserNewNum.getText().toString().trim();
                String mCheckNumStr = mCheckNum.getText().toString().trim();
                String pwdCheck=checkInfo(mUserNumStr,mUserPasswordStr,mCheckNumStr);
                if(!TextUtils.isEmpty(pwdCheck)){
                    showToast(pwdCheck);
                }else {
                    JsonObject params = new JsonObject();
                    params.addProperty("password",mUserPasswordStr);
                    params.addProperty("mobile",mUserNumStr);
                    params.addProperty("mobilecode",mCheckNumStr);
                    RetrofitMethods.getInstance().customerCancel(new ProgressSubscriber<JsonElement>(){

                        @Override
                        public void onNext(JsonElement jsonElement) {
                            // userStatus is set only when AppManager returns a live
                            // UserCenterActivity.
                            UserCenterActivity userCenterActivity = AppManager.getActivity(UserCenterActivity.class);
                            if (userCenterActivity != null)
                                userCenterActivity.userStatus = 1;
                            // The waiting screen is started before finish(), so the user lands
                            // there rather than back on the previous screen.
                            DeleteAccountWaitingActivity.launch(getThis());
                            finish();
                        }
                    },mUserPasswordStr,mUserNumStr,mCheckNumStr);
                }
                break;
        }
    }
}
