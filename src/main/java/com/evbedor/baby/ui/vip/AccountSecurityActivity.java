/*
 * Runs a phone-binding step that sits between a payment request and its payment callback. One of
 * the two launch overloads stores a pending callback and its request in static fields and clears
 * the other pair, so at most one pair is set. The user requests a verification code, which
 * disables the send button for a 60-second countdown, and then submits phone, code and password. A
 * successful bind or the skip button calls call(), which hands the stored request to its callback.
 * The title back button and the system back call cancel(), which tells the callback to cancel.
 * Both methods clear the pair they use, so each pending payment resolves at most once. The fields
 * are static, so they outlive the activity instance that reads them.
 */
package com.evbedor.baby.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.databinding.ActivityAccountSecurityBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.exception.RetrofitServerException;
import com.evbedor.baby.ui.login.LoginActivity;
import com.evbedor.baby.ui.vip.entity.WeChatPayReq;
import com.evbedor.baby.utils.SPUtil;

import java.util.Locale;

public class AccountSecurityActivity extends BaseActivity {
    /**
     * Static so the values set in launch() before startActivity are still readable from the new
     * instance; each overload nulls the other callback/request pair.
     */
    private static VipPayActivity.AliPayCallBack aliPayCallBack;
    private static String requestStr;

    private static VipPayActivity.WePayCallBack wePayCallBack;
    private static WeChatPayReq weChatPayReq;

    /**
     * Chooses the AliPayCallBack path: call() will later pass requestStr to callStart, and
     * cancel() will call its cancel().
     */
    public static void launch(Context context, VipPayActivity.AliPayCallBack callStart, String requestStr) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        aliPayCallBack = callStart;
        AccountSecurityActivity.requestStr = requestStr;
        wePayCallBack = null;
        weChatPayReq = null;
        context.startActivity(intent);
    }

    /**
     * Chooses the WePayCallBack path: call() will later pass result to callStart; WePayCallBack is
     * also checked first in both call() and cancel().
     */
    public static void launch(Context context, VipPayActivity.WePayCallBack callStart, WeChatPayReq result) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        wePayCallBack = callStart;
        weChatPayReq = result;
        aliPayCallBack = null;
        requestStr = null;
        context.startActivity(intent);
    }

    private ActivityAccountSecurityBinding binding;

    /**
     * Stays null until the first code request succeeds; each success replaces it with a new
     * 60-second timer.
     */
    private TimeCount timeCount = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountSecurityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleContent.setText("绑定手机");
        initView();
    }

    private void initView() {
        binding.hidePassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //可见
                binding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //隐藏
                binding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the cursor back to the end of the text after the transformation method
            // changes.
            binding.password.setSelection(binding.password.length());
        });

        // isPassword() == 1 hides the password row (INVISIBLE keeps its space) and makes the bind
        // handler skip the password check; a successful bind sets it to 1.
        if (UserConfig.getInstance().isPassword() == 1) {
            binding.llPassword.setVisibility(View.INVISIBLE);
        } else {
            binding.llPassword.setVisibility(View.VISIBLE);
        }
        onClick();
    }

    public void onClick() {
        // Finishes first, then cancels the pending payment callback, if one is set.
        binding.titleGoback.setOnClickListener(view -> {
            finish();
            cancel();
        });
        //发送手机验证码
        binding.sendNum.setOnClickListener(view -> {
            String phone = binding.phoneNum.getText().toString().trim();
            // Only a trimmed value of exactly 11 characters is sent; the characters themselves are
            // not checked.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                sendMessage(phone);
            } else {
                showToast("请输入正确的手机号");
            }
        });
        //绑定手机
        binding.bind.setOnClickListener(view -> {
            String phone = binding.phoneNum.getText().toString().trim();
            String password = binding.password.getText().toString().trim();
            String checkCode = binding.checkNum.getText().toString().trim();
            // The 6-character minimum applies only while isPassword() is 0, so "abc" is accepted
            // once a password exists.
            if (password.length() < 6 && UserConfig.getInstance().isPassword() == 0) {
                showToast("请输入密码");
                return;
            }
            // Codes shorter than 4 characters are rejected before any request is made.
            if (checkCode.length() < 4) {
                showToast("请输入正确的验证码");
                return;
            }
            sendBindPhone(checkCode, phone, password);
        });
        // Logs out, clears the stored user and opens login with the last used mobile prefilled;
        // the pending callback is neither called nor cancelled here.
        binding.logout.setOnClickListener(view -> {
            RetrofitMethods.getInstance().logout();
            UserConfig.getInstance().clearUser();
            LoginActivity.launch(this, SPUtil.get("last_login_mobile", ""));
        });
        // Skipping still completes the payment flow: call() passes the stored request to its
        // callback without binding a phone.
        binding.next.setOnClickListener(view -> {
            // 直接跳过,不绑定手机号
            finish();
            call();
        });
    }

    /**
     * Requests a code for the "bind" purpose; success starts the resend countdown and error code
     * 50014 opens the already-registered dialog.
     */
    private void sendMessage(String phone) {
        RetrofitMethods.getInstance().sendMessage(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                // Disabled until TimeCount.onFinish re-enables it, so another code cannot be
                // requested for 60 seconds.
                binding.sendNum.setEnabled(false);
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                AccountSecurityActivity.this.showToast("已发送验证码到您的手机");
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof RetrofitServerException) {
                    RetrofitServerException serverException = (RetrofitServerException) e;
                    // For 50014 the default error handling is skipped, so the progress dialog is
                    // dismissed here before the tip dialog is shown.
                    if (serverException.code == 50014) {
                        dismissProgressDialog();
                        showTipDialog();
                        return;
                    }
                }
                super.onError(e);
            }
        }, phone, "bind");
    }

    /**
     * Offers two choices: clear and refocus the phone field, or reset the login info, clear the
     * user and go to login with the last mobile prefilled.
     */
    private void showTipDialog() {
        new AlertDialog(this).builder().setTitle("手机号已注册").setMsg("请使用手机号码重新登录或重新填写手机号")
                .setMsgSize(13)
                .setNegativeButton("重新填写", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.phoneNum.setText("");
                        binding.phoneNum.requestFocus();
                    }
                })
                .setPositiveButton("手机号登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RetrofitMethods.getInstance().restLoginInfo("", "");
                        UserConfig.getInstance().clearUser();
                        LoginActivity.launch(getThis(), SPUtil.get("last_login_mobile", ""));
                    }
                }).show();
    }

    /**
     * Sends code, phone and password; only the success path is handled here, and errors fall to
     * ProgressSubscriber's default handling.
     */
    private void sendBindPhone(String mobileCode, final String mobile, String password) {
        RetrofitMethods.getInstance().bindPhone(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                AccountSecurityActivity.this.showToast("绑定成功");
                // 隐藏手机号第4到7位
                UserConfig.getInstance().setUserPhone(mobile.substring(0, 3) + "****" + mobile.substring(7));
                // Marks a password as set, so later visits hide the password row.
                UserConfig.getInstance().setIsPassword(1);
                finish();
                call();
            }
        }, mobile, password, mobileCode);
    }

    @Override
    public void onBackPressed() {
        // The system back also cancels the pending payment callback, just as the title back button
        // does.
        super.onBackPressed();
        cancel();
    }

    /**
     * 定义一个倒计时的内部类
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the original label and re-enables the button once the 60 seconds have run
            // out.
            binding.sendNum.setText("获取验证码");
            binding.sendNum.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division floors the value, for example 59400 ms left shows "重新获取(59)".
            binding.sendNum.setText(String.format(Locale.getDefault(), "重新获取(%d)", millisUntilFinished / 1000));
        }
    }

    /**
     * WePayCallBack wins if both are set; clearing the pair afterwards makes any later cancel() or
     * call() do nothing.
     */
    private void cancel() {
        if (wePayCallBack != null) {
            wePayCallBack.cancel();
            wePayCallBack = null;
            weChatPayReq = null;
        } else if (aliPayCallBack != null) {
            aliPayCallBack.cancel();
            aliPayCallBack = null;
            requestStr = null;
        }
    }

    private void call() {
        // Needs both the callback and its request to be non-null; clearing them afterwards makes
        // the callback fire only once.
        if (wePayCallBack != null && weChatPayReq != null) {
            wePayCallBack.call(weChatPayReq);
            wePayCallBack = null;
            weChatPayReq = null;
        } else if (aliPayCallBack != null && requestStr != null) {
            aliPayCallBack.call(requestStr);
            aliPayCallBack = null;
            requestStr = null;
        }
    }
}
