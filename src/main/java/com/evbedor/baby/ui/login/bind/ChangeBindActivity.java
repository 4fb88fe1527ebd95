/*
 * Lets a signed-in user replace the bound phone number or email. launch picks the mode. onCreate
 * inflates the matching layout and masks the old value. onClick checks input, then sends either a
 * code request or the rebind request, and the Retrofit callbacks update the send button, the
 * countdown and the stored user profile. bindType is read once in onCreate and steers the branches
 * in onClick, checkBindInfo and sendReBind (2 phone, 1 email). The send button is guarded by
 * removing its click listener while a request or countdown runs; a request failure or the end of
 * TimeCount puts it back.
 */
package com.evbedor.baby.ui.login.bind;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.Constant;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.exception.RetrofitServerException;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.login.LoginActivity;
import com.evbedor.baby.ui.login.SMSContentObserver;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangeBindActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.before_bind_info)
    TextView mBeforeBindInfo;
    @BindView(R.id.user_password)
    EditText mUserPassword;
    @BindView(R.id.hide_password)
    CheckBox mHidePassword;
    @BindView(R.id.user_new_num)
    EditText mUserNewNum;
    @BindView(R.id.check_num)
    EditText mCheckNum;
    @BindView(R.id.send_num)
    TextView mSendNum;
    /**
     * Replaced by a fresh 60-second timer each time a code is sent successfully; null until the
     * first success.
     */
    private TimeCount timeCount = null;
    // 2 手机号，1 邮箱
    private int bindType;
    /**
     * Stays null unless READ_SMS was requested and granted, which is what onDestroy checks before
     * unregistering.
     */
    private SMSContentObserver smsContentObserver;

    /**
     * Only bindType 2 (phone) or 1 (email) opens the screen; any other value returns without
     * starting anything. beforeInfo is the currently bound value shown at the top.
     */
    public static void launch(Context context, int bindType, String beforeInfo) {
        if (bindType != 2 && bindType != 1) {
            return;
        }
        Intent intent = new Intent(context, ChangeBindActivity.class);
        intent.putExtra("bindType", bindType);
        intent.putExtra("beforeInfo", beforeInfo);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to phone mode when the extra is absent.
        bindType = getIntent().getIntExtra("bindType", 2);
        String beforeInfo = getIntent().getStringExtra("beforeInfo");
        if (bindType == 2) {
            setContentView(R.layout.activity_change_bind_phone);
        } else {
            setContentView(R.layout.activity_change_bind_email);
        }
        // Runs after setContentView because the binding looks views up in the inflated layout.
        // Both layouts must hold every bound view, since each lookup is required.
        ButterKnife.bind(this);
        // Masks an 11-digit run, keeping the first 3 and last 2 digits, e.g. 13812345678 becomes
        // 138******78; text without 11 consecutive digits, such as most emails, passes through
        // unchanged.
        mBeforeBindInfo.setText(beforeInfo.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1******$2"));
        mHidePassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text, unchecked hides it again.
                if (isChecked) {
                    mUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                mUserPassword.setSelection(mUserPassword.length());
            }
        });
        mSendNum.setOnClickListener(this);

        // SMS code auto-fill is set up only when BaseApplication.isXuesi is false.
        if (!BaseApplication.isXuesi) {
            new RxPermissions(this)
                    .request(Manifest.permission.READ_SMS)
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            // The observer is registered only when permission is granted;
                            // otherwise smsContentObserver stays null.
                            if (aBoolean) {
                                smsContentObserver = SMSContentObserver.registerSms(getThis(), new Handler(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message message) {
                                        // message.obj is cast to CharSequence; any failure in the
                                        // cast or setText is printed and swallowed, and the
                                        // message still counts as handled.
                                        try {
                                            mCheckNum.setText((CharSequence) message.obj);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                }));
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smsContentObserver != null) {
            ChangeBindActivity.this.getContentResolver()
                    .unregisterContentObserver(smsContentObserver);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_num:
                String user = mUserNewNum.getText().toString().trim();
                if (bindType == 2) {
                    // The phone check here is length only; checkBindInfo later also requires all
                    // 11 characters to be digits.
                    if (TextUtils.isEmpty(user) || user.length() != 11) {
                        showToast("请输入正确的手机号");
                        return;
                    }
                    sendMessage(user);
                    // Dropping the listener right after the request is fired blocks repeat taps
                    // until an error callback or TimeCount.onFinish puts it back.
                    mSendNum.setOnClickListener(null);

                } else {
                    // Email mode validates against Constant.EMAIL_REGEX before asking for a code.
                    Pattern pattern = Pattern.compile(Constant.EMAIL_REGEX);
                    Matcher matcher = pattern.matcher(user);
                    if (!matcher.matches()) {
                        showToast("请输入正确的邮箱");
                        return;
                    }
                    sendEmail(user);
                    mSendNum.setOnClickListener(null);
                }
                break;
            case R.id.submit:
                String password = mUserPassword.getText().toString().trim();
                String num = mUserNewNum.getText().toString().trim();
                String code = mCheckNum.getText().toString().trim();
                // Any non-empty result is the message to show and stops the submit.
                String errorMsg = checkBindInfo(num, password, code);
                if (!TextUtils.isEmpty(errorMsg)) {
                    showToast(errorMsg);
                    return;
                }
                sendReBind(password, num, code);
                break;
            case R.id.title_goback:
                finish();
                break;
        }
    }

    private void sendEmail(String email) {
        // Passes "bind" with the address. On success the button stays disabled while the countdown
        // runs.
        RetrofitMethods.getInstance().sendEmailMessage(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                mSendNum.setOnClickListener(null);
                mSendNum.setEnabled(false);
                // 60000 ms total with a tick every 1000 ms, so the label counts down about once a
                // second.
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                showToast("已发送验证码到您的邮箱");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed send reattaches the listener and enables the button so the user can try
                // again.
                mSendNum.setOnClickListener(ChangeBindActivity.this);
                mSendNum.setEnabled(true);
            }
        }, email, "bind");

    }

    /**
     * Drives the send button label during the wait and restores the button's listener and enabled
     * state when the time is up.
     */
    class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mSendNum.setText("获取验证码");
            mSendNum.setEnabled(true);
            mSendNum.setOnClickListener(ChangeBindActivity.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds, e.g. 59400 ms left shows 重新获取(59).
            mSendNum.setText(String.format(Locale.getDefault(), "重新获取(%d)", millisUntilFinished / 1000));
        }
    }

    //发送验证码
    private void sendMessage(String num) {
        RetrofitMethods.getInstance().sendMessage(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                mSendNum.setEnabled(false);
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                showToast("已发送验证码到您的手机");
            }

            @Override
            public void onError(Throwable e) {
                // Restores the button before choosing how to report the error, so every failure
                // path leaves it usable.
                mSendNum.setOnClickListener(ChangeBindActivity.this);
                mSendNum.setEnabled(true);
                if (e instanceof RetrofitServerException) {
                    RetrofitServerException serverException = (RetrofitServerException) e;
                    // For these two server codes a dialog replaces the default error handling. The
                    // return skips super.onError, so the progress dialog is dismissed here
                    // instead.
                    if (serverException.code == 50014 || serverException.code == 50013) {
                        dismissProgressDialog();
                        new AlertDialog(getThis()).builder()
                                .setTitle("该手机号已注册")
                                .setMsg("请使用手机号码登录或重新填写手机号")
                                .setPositiveButton("手机号登录", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Logs out and clears the stored user before opening the
                                        // login screen with the number just entered filled in.
                                        RetrofitMethods.getInstance().logout();
                                        UserConfig.getInstance().clearUser();
                                        LoginActivity.launch(getThis(), mUserNewNum.getText().toString());
                                    }
                                })
                                .setNegativeButton("重新填写", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Clears the number field so a different one can be
                                        // entered.
                                        mUserNewNum.setText("");
                                    }
                                })
                                .show();
                        return;
                    }
                }
                super.onError(e);
            }
        }, num, "bind");
    }

    /**
     * Checks run in a fixed order and the first failure wins: code, password, number presence,
     * password length, then number format. Returns "" when all pass. Example: code and number
     * filled with password "abc12" gives the length message.
     */
    public String checkBindInfo(String num, String password, String code) {
        if (TextUtils.isEmpty(code)) {
            return "请输入验证码";
        }
        if (TextUtils.isEmpty(password)) {
            return "请输入密码";
        }
        if (TextUtils.isEmpty(num)) {
            if (bindType == 2) {
                return "请输入手机号";
            } else {
                return "请输入邮箱";
            }
        }

        if (password.length() < 6) {
            return "密码必须大于6位";
        }
        if (bindType == 2) {
            try {
                // Requires exactly 11 digits, so "1381234567a" or a 12-digit number is rejected.
                Pattern pattern = Pattern.compile("^[\\d]{11}$");
                Matcher matcher = pattern.matcher(num);
                if (matcher.matches()) {
                    return "";
                }
            } catch (Exception ignored) {
            }
            return "请输入正确手机号码";
        }
        try {
            // Email mode: a mismatch or an exception while matching both give the same message.
            Pattern pattern = Pattern.compile(Constant.EMAIL_REGEX);
            Matcher matcher = pattern.matcher(num);
            if (!matcher.matches()) {
                return "请输入正确邮箱";
            }
        } catch (Exception e) {
            return "请输入正确邮箱";
        }

        return "";
    }

    /**
     * 用密码、新手机号或邮箱和验证码重新绑定
     */
    private void sendReBind(String password, final String num, String code) {
        // On success the new value is saved locally as phone or email according to bindType, and
        // the screen closes; num is final so the callback can read it.
        RetrofitMethods.getInstance().reBind(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                showToast("重新绑定成功");
                if (bindType == 2) {
                    UserConfig.getInstance().setUserPhone(num);
                } else {
                    UserConfig.getInstance().setUserEmail(num);
                }
                finish();
            }
        }, num, password, code, bindType);
    }
}
