/*
 * Binds a phone number to the current account: the user requests an SMS code, which may be
 * auto-filled from incoming SMS, then the phone, code and, when the account has no password yet, a
 * new password are validated and sent to the server. A static CallBack stored by launch(Context,
 * CallBack) is fired once, through call() on a successful bind or "next", or through cancel() on
 * back. It is then cleared. TimeCount runs a 60-second countdown on the send button after each
 * sent code. onCreate must bind views before initData and the visibility checks, since both read
 * the bound fields.
 */
package com.evbedor.baby.ui.login.bind;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.exception.RetrofitServerException;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.login.LoginActivity;
import com.evbedor.baby.ui.login.SMSContentObserver;
import com.evbedor.baby.utils.SPUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.MessageFormat;
import java.util.regex.Pattern;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.user_new_num)
    EditText mEditPhone;
    @BindView(R.id.check_num)
    EditText mCheckNum;
    @BindView(R.id.send_num)
    TextView mSendNum;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.password_title)
    TextView mPasswordTitle;
    @BindView(R.id.user_password)
    EditText mUserPassword;
    @BindView(R.id.hide_password)
    CheckBox mHidePassword;
    @BindView(R.id.password_layout)
    LinearLayout mPasswordLayout;
    private SMSContentObserver smsContentObserver;
    @BindView(R.id.ll_bottom)  LinearLayout llBottom;
    @BindView(R.id.tv_des)   TextView tvDes;
    /**
     * sendMsg replaces this instance with a new 60 s / 1 s timer before each start, so every
     * countdown begins from 60.
     */
    private TimeCount timeCount = new TimeCount(60000, 1000);
    /**
     * 绑定完成或取消时的回调
     */
    public interface CallBack{
        void call();
        void cancel();
    }
    /**
     * Static so the callback survives the Intent hop into the new activity. It is shared by all
     * instances, so only the most recently passed callback is fired, and call() or cancel() clears
     * it.
     */
    static CallBack mCallBack;
    /**
     * Launching without a callback leaves mCallBack as it is. When it is null, onCreate hides the
     * bottom bar.
     */
    public static void launch(Context context){
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }
    public static void launch(final Context context, CallBack callBack){
        Intent intent = new Intent(context, BindPhoneActivity.class);
        mCallBack = callBack;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        // The bottom bar and the description text depend on whether a caller is waiting for a
        // result.
        if(mCallBack == null){
            llBottom.setVisibility(View.GONE);
        }else {
            tvDes.setText(R.string.comment_bind_phone_des);
        }
        initData();
        // An isPassword() value of 0 shows the password fields. checkBindInfo only requires a
        // password while this layout is visible.
        if (UserConfig.getInstance().isPassword() == 0) {
            mPasswordTitle.setVisibility(View.VISIBLE);
            mPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            mPasswordTitle.setVisibility(View.GONE);
            mPasswordLayout.setVisibility(View.GONE);
        }
        // When the isXuesi flag is false and READ_SMS is granted, an observer is registered whose
        // Handler writes msg.obj into the code field. The observer is kept so onDestroy can
        // unregister it.
        if(!BaseApplication.isXuesi){
            new RxPermissions(this)
                    .request(Manifest.permission.READ_SMS)
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                // 通过 ContentObserver 获取短信验证码
                                smsContentObserver = SMSContentObserver.registerSms(getThis(), new Handler(new Handler.Callback() {

                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        try {
                                            // The cast sits inside try, so a payload that is not a
                                            // CharSequence is printed and ignored instead of
                                            // crashing the handler.
                                            mCheckNum.setText((CharSequence) msg.obj);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                }));
                            }
                        }});
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smsContentObserver != null) {
            getContentResolver().unregisterContentObserver(smsContentObserver);
        }
    }

    private void initData() {

        // Submit starts disabled and is enabled only while the phone field holds exactly 11
        // characters. For example, 10 characters leave it disabled, 11 enable it, and 12 disable
        // it again.
        mSubmit.setEnabled(false);
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 11) {
                    mSubmit.setEnabled(true);
                } else {
                    mSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Checked shows the password as plain text, unchecked masks it. The selection is then put
        // back at the end of the text.
        mHidePassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            } else {
                mUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            mUserPassword.setSelection(mUserPassword.length());
        });
    }


    @OnClick({R.id.title_goback, R.id.send_num, R.id.submit, R.id.next, R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                // cancel() runs before finish() so the caller learns the bind was abandoned.
                cancel();
                finish();
                break;
            case R.id.send_num:
                sendMsg();
                break;
            case R.id.next:
                // "next" ends the screen the same way as a successful bind, firing call() rather
                // than cancel().
                finish();
                call();
                break;
            case R.id.logout:
                // Logs out on the server and locally, then opens login prefilled with the mobile
                // saved under "last_login_mobile", defaulting to "".
                RetrofitMethods.getInstance().logout();
                UserConfig.getInstance().clearUser();
                LoginActivity.launch(this, SPUtil.get("last_login_mobile", ""));
                break;
            case R.id.submit:
                sendBindPhone();
                break;
        }
    }
    /**
     * The null check plus clearing makes call() fire at most once per stored callback. Any later
     * call() or cancel() does nothing.
     */
    private void call(){
        if(mCallBack != null){
            mCallBack.call();
            mCallBack = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key comes here, while the title back button goes through onViewClicked.
        // Both paths report cancel().
        super.onBackPressed();
        cancel();
    }

    private void cancel(){
        if(mCallBack != null){
            mCallBack.cancel();
            mCallBack = null;
        }
    }


    private void sendBindPhone() {

        // All three inputs are trimmed, and the trimmed values are both validated and sent.
        String phoneNum = mEditPhone.getText().toString().trim();
        String password = mUserPassword.getText().toString().trim();
        String checkNum = mCheckNum.getText().toString().trim();
        String msg = checkBindInfo(phoneNum, password, checkNum);
        // An empty result from checkBindInfo means every check passed. Any other result is shown
        // as a toast and nothing is sent.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
            return;
        }
        RetrofitMethods.getInstance().bindPhone(
                new ProgressSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        BindPhoneActivity.this.showToast("绑定成功");
                        
                        // Stores a masked number made of the first three digits, "****", then the
                        // digits from index 7 on. For example, 13812345678 becomes 138****5678.
                        // This relies on checkBindInfo having required exactly 11 digits.
                        UserConfig.getInstance().setUserPhone(phoneNum.substring(0, 3) + "****" + phoneNum.substring(7));
                        // Marks the account as having a password, so the password fields are
                        // hidden on the next visit (see onCreate).
                        UserConfig.getInstance().setIsPassword(1);
                        
                        finish();
                        call();
                    }

                }, phoneNum, password, checkNum
        );
    }

    /**
     * 验证绑定信息，通过时返回空串，否则返回提示文字
     */
    public String checkBindInfo(String phone, String password, String checkNum) {

        // Checks run in a fixed order and the first failure's message is returned. The code must
        // consist wholly of 4 to 6 digits, since matches() needs a full match: "12345" passes,
        // while "123" or "12a45" fail. Next the password must be non-empty while visible, and the
        // phone non-empty. The password must then have at least 6 characters while visible, so
        // exactly 6 passes. Finally the phone must be exactly 11 digits.
        Pattern compile = Pattern.compile("(\\d{4,6})");
        if (!compile.matcher(checkNum).matches()) {
            return "请输入正确的验证码";
        } else if (mPasswordLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(password)) {
            return "请输入密码";
        } else if (TextUtils.isEmpty(phone)) {
            return "请输入手机号";
        } else {
            if (mPasswordLayout.getVisibility() == View.VISIBLE && password.length() < 6) {
                return "密码必须大于6位";
            } else {
                try {
                    Pattern pattern = Pattern.compile("^[\\d]{11}$");
                    if (!pattern.matcher(phone).matches()) {
                        return "请输入正确手机号码";
                    }
                } catch (Exception e) {
                    return "请输入正确手机号码";
                }
                return "";
            }
        }
    }


    private void sendMsg() {
        String phoneNum = mEditPhone.getText().toString().trim();
        // Only the length is checked here; the digits-only check happens in checkBindInfo on
        // submit.
        if (phoneNum.length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        RetrofitMethods.getInstance().sendMessage(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                // On success the button is disabled and a new countdown starts. TimeCount.onFinish
                // re-enables the button.
                mSendNum.setEnabled(false);
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                BindPhoneActivity.this.showToast("已发送验证码到您的手机");
            }

            @Override
            public void onError(Throwable e) {
                // The button is re-enabled on any failure, so the user can retry at once.
                mSendNum.setEnabled(true);
                if(e instanceof RetrofitServerException){
                    RetrofitServerException serverException = (RetrofitServerException) e;
                    // For these two server codes the progress dialog is dismissed here and a
                    // choice dialog is shown. The method returns before super.onError, so the
                    // default error handling is skipped.
                    if(serverException.code == 50014 || serverException.code == 50013){
                        dismissProgressDialog();
                        new AlertDialog(BindPhoneActivity.this.getThis()).builder()
                                .setTitle("该手机号已注册")
                                .setMsg("请使用手机号码登录或重新填写手机号")
                                .setPositiveButton("手机号登录", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Logs out and opens login prefilled with the number the
                                        // user typed, not the last saved one.
                                        RetrofitMethods.getInstance().logout();
                                        UserConfig.getInstance().clearUser();
                                        LoginActivity.launch(BindPhoneActivity.this.getThis(), mEditPhone.getText().toString());
                                    }
                                }).setNegativeButton("重新填写", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clearing the field also disables submit through the text
                                // watcher, because the length becomes 0.
                                mEditPhone.setText("");
                            }
                        })
                                .show();
                        return;
                    }
                }
                super.onError(e);
            }
        }, phoneNum, "bind");

    }

    /**
     * Inner class so it can update mSendNum directly. Each tick shows the whole seconds left, and
     * onFinish restores the label and re-enables the button.
     */
    private class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mSendNum.setText("获取验证码");
            mSendNum.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 59500 ms remaining shows as 59.
            mSendNum.setText(MessageFormat.format("重新获取({0})", millisUntilFinished / 1000));
        }
    }


}
