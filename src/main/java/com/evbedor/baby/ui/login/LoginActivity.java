/*
 * Runs the login screen and its fallbacks: on creation it shows a privacy consent dialog if
 * needed, then tries one-tap login by phone number before falling back to SMS code, password or
 * social login. Input typed into the account and password fields drives refreshEditStatus, which
 * enables or tints the login and code buttons, while loginType records which login path is active
 * and is passed on to LoginManager. Phone-number login goes through a chain of asynchronous steps:
 * a saved number, then a server lookup by device id, then the FlyVerify SDK, then a server
 * exchange of SDK tokens and finally the login request. Each failure along that chain switches the
 * screen to SMS code login.
 */
package com.evbedor.baby.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import cn.fly.verify.FlyVerify;
import cn.fly.verify.VerifyCallback;
import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.VerifyResult;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.ShareBaseActivity;
import com.evbedor.baby.databinding.ActivityLoginBinding;
import com.evbedor.baby.dialog.PrivacyDialog;
import com.evbedor.baby.dialog.PrivacyDialog2;
import com.evbedor.baby.dialog.SkinDialogManager;
import com.evbedor.baby.entity.UserInfo;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.decoder.Aes;
import com.evbedor.baby.http.httpmodel.ResEntity;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.login.password.FindPasswordActivity;
import com.evbedor.baby.utils.DevicesId;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.utils.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Also acts as the TextWatcher for the password field, so each edit there re-runs
 * refreshEditStatus through afterTextChanged.
 */
public class LoginActivity extends ShareBaseActivity implements TextWatcher {

    /**
     * SharedPreferences key under which accountLogin stores the account that was last submitted.
     */
    private static final String LAST_USER_NAME = "LAST_USER_NAME";

    /**
     * Holds one of the LOGIN_TYPE_ constants. It starts at 0 but initLastLoginInfo sets it to
     * LOGIN_TYPE_CODE during onCreate, and it is forwarded with every login request.
     */
    public int loginType = 0;

    boolean isRegister;

    /**
     * Starts the login screen from whatever activity AppManager reports as current, and returns
     * silently if there is none. FLAG_ACTIVITY_NEW_TASK is added because the caller is not a
     * specific activity passed in by the user of this method.
     */
    public static void launchLogin() {
        Activity currentActivity = AppManager.getAppManager().currentActivity();
        if (currentActivity == null) {
            return;
        }
        Intent intent = new Intent(currentActivity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        currentActivity.startActivity(intent);
    }


    /**
     * Starts the login screen from a given activity and passes a phone string as the "userPhone"
     * extra; a null activity is ignored.
     */
    public static void launch(Activity activity, String arg) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("userPhone", arg);
        activity.startActivity(intent);
    }

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String arg = getIntent().getStringExtra("userPhone");
        // Tapping the outer container closes the screen.
        binding.container.setOnClickListener(v->{finish();});
        initLastLoginInfo(arg);
        initView();
        // When the consent dialog is shown, login setup is deferred to its positive button, which
        // calls initLoginInfo itself. Running it here as well would start the one-tap flow before
        // consent.
        boolean info = showPrivacyInfoDialog();
        if (info) {
            return;
        }
        initLoginInfo();
    }

    private void initView() {
        // The first if/else only chooses which toast to show, and the later combined check is what
        // stops the click. In code mode a number counts as valid only with 11 digits once spaces
        // are removed, so "138 0013 8000" passes.
        binding.login.setOnClickListener(v -> {
            if (loginType == LOGIN_TYPE_ACCOUNT) {
                if (TextUtils.isEmpty(binding.userAccount.getText())) {
                    showToast("请输入手机号、用户名或邮箱");
                } else if (TextUtils.isEmpty(binding.userPassword.getText())) {
                    showToast("请输入密码");
                }
            } else {
                if (TextUtils.isEmpty(binding.userAccount.getText()) || binding.userAccount.getText().toString().replace(" ", "").length() != 11) {
                    showToast("请输入正确手机号");
                } else if (TextUtils.isEmpty(binding.userPassword.getText())) {
                    showToast("请输入验证码");
                }
            }
            // 输入不全直接不走后面的逻辑
            if (TextUtils.isEmpty(binding.userAccount.getText()) || TextUtils.isEmpty(binding.userPassword.getText()) ||
                    (loginType == LOGIN_TYPE_CODE && binding.userAccount.getText().toString().replace(" ", "").length() != 11)) {
                return;
            }

            // Without agreement the dialog is shown instead; confirming it checks the box and
            // replays this click.
            if (!binding.checkAgreement.isChecked()) {
                showUserPrivacyDialog(binding.login);
            } else {
                if (loginType == LOGIN_TYPE_ACCOUNT) {
                    accountLogin();
                } else {
                    verificationCodeLogin();
                }
            }
        });
        binding.qqLogin.setOnClickListener(v -> {
            if (binding.checkAgreement.isChecked()) {
                // The type is set before external login starts because onOauthSuccess forwards
                // loginType with the request.
                loginType = LOGIN_TYPE_QQ;
                externalLogin(SHARE_MEDIA.QQ);
            } else {
                showUserPrivacyDialog(binding.qqLogin);
            }
        });
        binding.wxLogin.setOnClickListener(v -> {
            if (binding.checkAgreement.isChecked()) {
                loginType = LOGIN_TYPE_WECHAT;
                externalLogin(SHARE_MEDIA.WEIXIN);
            } else {
                showUserPrivacyDialog(binding.wxLogin);
            }
        });
        // Switches to password mode and rebuilds hints, input types and the policy text for it.
        binding.passwordLogin.setOnClickListener(v -> {
            loginType = LOGIN_TYPE_ACCOUNT;
            showLoginLayout();
            refreshPolicyDes(loginType);
        });
        binding.moreBack.setOnClickListener(v -> {
            // Leaving the "more" panel after picking a social login restores the previous text
            // mode, inferred from the password visibility toggle, which is shown only in password
            // mode.
            if (loginType == LOGIN_TYPE_QQ || loginType == LOGIN_TYPE_WECHAT) {
                loginType = binding.hidePassword.getVisibility() == View.VISIBLE ? LOGIN_TYPE_ACCOUNT : LOGIN_TYPE_CODE;
                refreshEditStatus(binding.userAccount.getText());
            }
            showLoginLayout();
        });
        binding.moreLogin.setOnClickListener(v -> {
            showMoreLayout();
        });
    }

    /**
     * Shows the alternative-login panel and hides the main form group; the agreement box is reset
     * from getCheckAgreementStatus, which returns false.
     */
    private void showMoreLayout() {
        binding.checkAgreement.setChecked(getCheckAgreementStatus());
        binding.moreLoginContainer.setVisibility(View.VISIBLE);
        binding.group1.setVisibility(View.GONE);
    }


    /**
     * Reverses showMoreLayout. INVISIBLE keeps the panel's layout space while it is hidden.
     */
    public void showLoginLayout() {
        binding.checkAgreement.setChecked(getCheckAgreementStatus());
        binding.moreLoginContainer.setVisibility(View.INVISIBLE);
        binding.group1.setVisibility(View.VISIBLE);
    }

    /**
     * Reconfigures both fields, the helper button and the clickable policy text for the given
     * login type. Each call also adds another formatting watcher to the account field.
     */
    public void refreshPolicyDes(int type) {
        binding.checkAgreement.setChecked(getCheckAgreementStatus());
        final int blue = ContextCompat.getColor(this, R.color.blue_neutral);
        binding.userAccount.addTextChangedListener(new TextWatcher() {
            // Length before the edit, used to tell whether the edit added or removed characters.
            int preTextLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (loginType == LOGIN_TYPE_CODE) {
                    preTextLength = binding.userAccount.length();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Formats a phone number as 3-4-4 digits while typing in code mode. Typing a third
                // digit appends a space ("138" becomes "138 "). If four characters end in a
                // non-space, for example after deleting the space and typing "0" to get "1380", a
                // space is inserted before the last character, giving "138 0". When text shrinks,
                // a trailing space is removed so backspacing over "138 0" leaves "138".
                if (loginType == LOGIN_TYPE_CODE) {
                    int length = binding.userAccount.length();
                    if (preTextLength < length) {
                        if (length == 3 || length == 8) {
                            binding.userAccount.getText().append(" ");
                        }
                        if (length == 4 && binding.userAccount.getText().charAt(length - 1) != ' '
                                ||
                                length == 9 && binding.userAccount.getText().charAt(length - 1) != ' ') {
                            binding.userAccount.getText().insert(length - 1, " ");
                        }
                    } else {
                        if (length > 3 && binding.userAccount.getText().charAt(length - 1) == ' ') {
                            binding.userAccount.getText().delete(length - 1, length);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshEditStatus(s);
            }
        });
        // The activity itself watches the password field; clearing it right after fires
        // afterTextChanged and so refreshes the button state.
        binding.userPassword.addTextChangedListener(this);
        binding.userPassword.setText("");

        if (type != LoginActivity.LOGIN_TYPE_ACCOUNT) {
            binding.hidePassword.setVisibility(View.GONE);
            binding.des.setText("验证码登录");
            TypefaceSpan span = new TypefaceSpan("");
            binding.userAccount.setHint(SpannableUtils.setTexNormal("请输入手机号"));
            binding.userPassword.setHint("请输入验证码");
            // 13 characters fit 11 digits plus the two separator spaces.
            binding.userAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            binding.userAccount.setInputType(InputType.TYPE_CLASS_PHONE);
            binding.userPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.passwordDes.setText("获取验证码");
            // In code mode the helper button requests an SMS code, but only for an 11-digit
            // number, and only after CheckLoginHelper.check runs the callback.
            binding.passwordDes.setOnClickListener(v -> {
                String phoneNum = binding.userAccount.getEditableText().toString().replaceAll(" ", "");
                if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
                    ToastUtils.showShortToast("手机格式不正确");
                } else {
                    CheckLoginHelper.check(binding.userAccount.getText().toString().replace(" ", ""), () -> sendMessage(phoneNum));

                }
            });
            // The offsets below mark the three bracketed titles (user agreement, privacy policy,
            // children's privacy policy). For example, 18 to 24 spans the six characters of the
            // first title including its brackets. Changing the sentence text requires recounting
            // every offset.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                    "首次登录会自动创建新账号，且代表同意《用户协议》 《隐私政策》及《儿童隐私政策》");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(blue), 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(blue), 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(blue), 32, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Each ClickableSpan opens the matching policy page in BaseWebActivity and redraws
            // itself in the same colour with no underline.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    BaseWebActivity.launch(LoginActivity.this, "https://m.learning.example/about/agreement.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(blue);
                    ds.setUnderlineText(false);
                }
            }, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    BaseWebActivity.launch(LoginActivity.this, "https://m.learning.example/about/secret_k12.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(blue);
                    ds.setUnderlineText(false);
                }
            }, 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    BaseWebActivity.launch(LoginActivity.this, "https://m.learning.example/about/secret_k12_child.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(blue);
                    ds.setUnderlineText(false);
                }
            }, 32, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.textPolicy.setText(spannableStringBuilder);
            // A transparent highlight stops the link from flashing a background colour when
            // tapped.
            binding.textPolicy.setHighlightColor(Color.TRANSPARENT);
        } else {
            binding.des.setText("密码登录");
            binding.userAccount.setHint(SpannableUtils.setTexNormal("请输入手机号/邮箱/用户名"));
            binding.userPassword.setHint("请输入密码");
            binding.passwordDes.setText("忘记密码");
            // An empty filter array removes the 13-character limit set in code mode.
            binding.userAccount.setFilters(new InputFilter[]{});
            binding.userAccount.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.userPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            // Prefills the last typed account, and saves it again whenever the field loses focus.
            binding.userAccount.setText(SPUtil.get("LoginPreUserName", ""));
            binding.userAccount.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    SPUtil.put("LoginPreUserName", binding.userAccount.getText().toString());
                }
            });
            binding.passwordDes.setOnClickListener(v -> {
                FindPasswordActivity.launch(this);
            });
            binding.hidePassword.setVisibility(View.VISIBLE);
            // The toggle switches between visible and masked password text. The cursor is moved
            // back to the end because changing the transformation method resets the selection.
            binding.hidePassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    binding.userPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.userPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                binding.userPassword.setSelection(binding.userPassword.length());
            });
            binding.userPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.userPassword.setSelection(binding.userPassword.length());

            // Same layout as in code mode but a shorter lead-in, so the title offsets are 7-13,
            // 14-20 and 21-29.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("登录即表示同意《用户协议》 《隐私政策》及《儿童隐私政策》");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(blue), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(blue), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(blue), 21, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    BaseWebActivity.launch(LoginActivity.this, "https://m.learning.example/about/agreement.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(blue);
                    ds.setUnderlineText(false);
                }
            }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    BaseWebActivity.launch(LoginActivity.this, "https://m.learning.example/about/secret_k12.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(blue);
                    ds.setUnderlineText(false);
                }
            }, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    BaseWebActivity.launch(LoginActivity.this, "https://m.learning.example/about/secret_k12_child.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(blue);
                    ds.setUnderlineText(false);
                }
            }, 21, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.textPolicy.setHighlightColor(Color.TRANSPARENT);
            binding.textPolicy.setText(spannableStringBuilder);
        }
        // LinkMovementMethod is required for the ClickableSpans to receive taps.
        binding.textPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Starts one-tap login: a saved mobile goes straight to OneKeyLoginActivity, otherwise
     * getMobile asks the server. The SMS event handler is registered here, so it exists only after
     * consent.
     */
    private void initLoginInfo() {
        String mobile = SPUtil.get("last_login_mobile", "");
        if (TextUtils.isEmpty(mobile)) {
            getMobile();
        } else {
            // The consent dialog is dismissed before leaving so it is not left open on this
            // activity.
            if (privacyDialog != null) {
                privacyDialog.dismiss();
                privacyDialog = null;
            }
            OneKeyLoginActivity.launch(this, mobile);
        }
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // In password mode the typed account is saved so the next password screen can prefill it.
        if (loginType == LOGIN_TYPE_ACCOUNT) {
            SPUtil.put("LoginPreUserName", binding.userAccount.getText().toString());
        }
        // The handler is registered only by initLoginInfo, which runs after consent clears this
        // flag, so unregistering is limited to that case.
        boolean isShowPrivacyInfo = SPUtil.get("isShowPrivacyInfo", true);
        if (!isShowPrivacyInfo) {
            SMSSDK.unregisterEventHandler(eh);
        }

    }

    //处理返回
    EventHandler eh = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            runOnUiThread(() -> {
                closeProgressDialog();
                // A successful code request disables the helper button and starts a 60-second
                // countdown that re-enables it. Any non-complete result is treated as an error,
                // with data cast to a Throwable.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        Log.e("smssdk", "获取验证码成功");
                        binding.passwordDes.setEnabled(false);
                        binding.passwordDes.setTextColor(getResources().getColor(R.color.skin_text_color_hint));
                        timeCount = new TimeCount(60000, 1000);
                        timeCount.start();
                        showToast("已发送验证码到您的手机");
                    }
                } else {
                    Throwable throwable = (Throwable) data;
                    throwable.printStackTrace();
                    Utils.processSMSError(data);
                }
            });
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Drives the resend countdown: each one-second tick shows the seconds left (59500 ms shows 59)
     * and keeps both buttons disabled, and onFinish restores them.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            binding.moreLogin.setEnabled(true);
            binding.passwordDes.setText("获取验证码");
            binding.passwordDes.setEnabled(true);
            binding.passwordDes.setTextColor(getResources().getColor(R.color.blue_dark));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.moreLogin.setEnabled(false);
            binding.passwordDes.setEnabled(false);
            binding.passwordDes.setTextColor(getResources().getColor(R.color.skin_text_color_hint));
            binding.passwordDes.setText(String.format(Locale.getDefault(),
                    "剩余%d秒", millisUntilFinished / 1000));
        }
    }

    TimeCount timeCount;

    /**
     * Consent dialog kept so it can be dismissed before being replaced or when leaving for one-tap
     * login.
     */
    private PrivacyDialog privacyDialog;

    /**
     * Returns true when the consent dialog was shown, which tells onCreate to skip login setup.
     * Accepting stores the flag, runs the application's delayed initialisation and then
     * initLoginInfo. Declining opens a second dialog.
     */
    private boolean showPrivacyInfoDialog() {
        boolean isShowPrivacyInfo = SPUtil.get("isShowPrivacyInfo", true);
        if (isShowPrivacyInfo) {
            if (privacyDialog != null) {
                privacyDialog.dismiss();
                privacyDialog = null;
            }
            privacyDialog = new PrivacyDialog(LoginActivity.this).builder()
                    .setNegativeButton(v -> {
                        closeProgressDialog();
                        new PrivacyDialog2(LoginActivity.this).show();
                    })
                    .setPositiveButton(v -> {
                        SPUtil.put("isShowPrivacyInfo", false);
                        BaseApplication.getInstance().delayInit();
                        initLoginInfo();
                    });
            privacyDialog.show();
            return true;
        }
        return false;
    }


    /**
     * The loading indicator is shown only while the main form group is visible, so it never
     * appears over the "more" panel.
     */
    @Override
    public void showProgressDialog() {
        binding.loginLoading.setVisibility(View.GONE);
        if (binding.group1.getVisibility() == View.VISIBLE) {
            binding.loginLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void closeProgressDialog() {
        binding.loginLoading.setVisibility(View.GONE);
    }

    /**
     * Asks the server for a number tied to this device id. A number opens one-tap login directly,
     * an empty one falls through to SDK verification, and an error switches to SMS code login.
     */
    private void getMobile() {
        String device_id = DevicesId.getDevicesId();
        RetrofitMethods.getInstance().getPhoneNumberByDeviceId(new ProgressSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                if (!TextUtils.isEmpty(userInfo.mobile)) {
                    closeProgressDialog();
                    OneKeyLoginActivity.launch(LoginActivity.this, userInfo.mobile);
                } else {
                    oneStepLogin();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showLoginLayout();
                loginType = LOGIN_TYPE_CODE;
                refreshPolicyDes(loginType);
                closeProgressDialog();
            }
        }, device_id);
    }

    /**
     * Handles one-tap failures only on the device brand matched here and only when a cause message
     * exists. If the message contains one of three known network-error fragments, the first time
     * it toggles Wi-Fi through popChangeWifiStateDialog; after that it shows a dialog that opens
     * mobile data settings.
     */
    private void dealWithOppo(String msg) {
        if (!Build.BRAND.equalsIgnoreCase("OPPO")) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // OPPO系统
        Log.e("errDetail", msg);
        if (msg.contains("\"result\":80007,\"msg\":\"IO异常-presdk-Failed to connect to ")
                || msg.contains("\"resultCode\":\"200023\",\"resultString\":\"登录超时\"")
                || msg.contains("\"msg\":\"网络访问异常\",\"code\":1,\"response\":null,\"seq\":null,\"status\":302002")
        ) {
            Boolean permission = SPUtil.get("oppo_no_change_wifi_state_permission", true);
            if (permission) {
                popChangeWifiStateDialog();
            } else {
                new AlertDialog.Builder(this)
                        .setMessage("OPPO系统首次使用一键登录需手动关闭WIFI并允许使用移动网络或者前往双卡与移动网络设置中的 使用WLAN与移动网络的应用 设置当前APP可使用移动数据")
                        .setNegativeButton("取消", (di, i) -> {

                        })
                        .setPositiveButton("确定", (di, i) -> {
                            startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                        })
                        .show();
            }
        }
    }

    /**
     * Runs the FlyVerify one-tap flow with LoginMobUiAdapter as its UI. Cancelling closes the
     * screen, completion hands the tokens to getMobileBySdk, and failure falls back to SMS code
     * login after passing the cause message to dealWithOppo.
     */
    private void oneStepLogin() {
        showProgressDialog();
        FlyVerify.setAdapterClass(LoginMobUiAdapter.class);
        FlyVerify.verify(new VerifyCallback() {
            @Override
            public void onOtherLogin() {
                closeProgressDialog();
            }

            @Override
            public void onUserCanceled() {
                closeProgressDialog();
                finish();
            }

            @Override
            public void onComplete(VerifyResult data) {
                closeProgressDialog();
                getMobileBySdk(data.getToken(), data.getOpToken(), data.getOperator());
            }

            @Override
            public void onFailure(VerifyException e) {
                showLoginLayout();
                loginType = LOGIN_TYPE_CODE;
                refreshPolicyDes(loginType);
                closeProgressDialog();
                Throwable cause = e.getCause();
                String msg = null;
                if (cause != null) {
                    msg = cause.getMessage();
                }
                dealWithOppo(msg);
            }
        });
    }

    /**
     * Exchanges the SDK token, operator token and operator for a phone number; only a non-empty
     * number continues to oneKeyLogin.
     */
    private void getMobileBySdk(String token, String opToken, String operator) {
        String device_id = DevicesId.getDevicesId();
        RetrofitMethods.getInstance().getPhoneNumberBySdk(new ProgressSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                if (userInfo != null && !TextUtils.isEmpty(userInfo.mobile)) {
                    oneKeyLogin(userInfo.mobile);
                }
            }
        }, device_id, token, opToken, operator);
    }

    /**
     * Logs in with the resolved number and hands the result to LoginManager only while this
     * activity is still alive, since the response can arrive after it closes.
     */
    private void oneKeyLogin(String phone) {
        String device_id = DevicesId.getDevicesId();
        RetrofitMethods.getInstance().oneKeyLogin(new ProgressSubscriber<ResEntity<UserInfo>>() {
            @Override
            public void onNext(ResEntity<UserInfo> userInfo) {
                if (userInfo != null && !isFinishing() && !isDestroyed()) {
                    LoginManager.getInstance(LoginActivity.this).loginSuccess(userInfo, loginType);
                }
            }
        }, device_id, phone, "0");
    }

    /**
     * Checked again here so the Wi-Fi reset happens at most once per install. After 500 ms on the
     * main thread it disconnects and reconnects Wi-Fi, then clears the preference flag so later
     * failures show the settings dialog instead.
     */
    private void popChangeWifiStateDialog(){
        if (!Build.BRAND.equalsIgnoreCase("OPPO") || !SPUtil.get("oppo_no_change_wifi_state_permission", true)) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            // 断开wifi
            WifiManager mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            mWifiManager.disconnect();
            // 重新连接wifi
            mWifiManager.reconnect();
            SPUtil.put("oppo_no_change_wifi_state_permission", false);
        }, 500);
    }

    /**
     * Always starts in SMS code mode; the passed value is not used.
     */
    private void initLastLoginInfo(String arg) {
        loginType = LOGIN_TYPE_CODE;
        refreshPolicyDes(loginType);
    }


    /**
     * Completes QQ or WeChat login: fills in type 1 and the device id, then sends the serialised
     * info with the current loginType.
     */
    @Override
    protected void onOauthSuccess(ExternalInfo info) {
        if (info == null) {
            return;
        }
        info.type = 1;
        info.device_id = DevicesId.getDevicesId();
        JsonElement jsonElement = JsonFactory.toJsonTree(info);
        LoginManager.getInstance(this).sendLoginRequest(jsonElement, loginType);
    }

    /**
     * Password kept from accountLogin so the asynchronous email lookup and the username chooser
     * can still send it.
     */
    private String password;
    private String[] items;

    /**
     * Resolves an email to usernames. None shows a "not registered" toast, exactly one logs in
     * directly, and several fill items, with a placeholder for any malformed entry, and open a
     * chooser.
     */
    private void getUserNameByEmail(String email) {
        RetrofitMethods.getInstance().getUsernameEmail(new ProgressSubscriber<JsonArray>() {
            @Override
            public void onNext(JsonArray jsonElements) {
                if (jsonElements == null || jsonElements.size() == 0) {
                    showToast("该邮箱没有注册");
                } else if (jsonElements.size() == 1) {
                    String userName = jsonElements.get(0).getAsJsonObject().get("username").getAsString();
                    sendLoginRequest(userName, password);
                } else {
                    items = new String[jsonElements.size()];
                    for (int i = 0, len = items.length; i < len; i++) {
                        try {
                            items[i] = jsonElements.get(i).getAsJsonObject().get("username").getAsString();
                        } catch (Exception e) {
                            items[i] = "服务器异常";
                        }
                    }
                    showSelectUserDialog();
                }
            }
        }, email);

    }

    /**
     * Resets the selection to the first item, which is also pre-checked, so confirming without a
     * tap logs in as items[0].
     */
    private void showSelectUserDialog() {
        index = 0;
        SkinDialogManager.getAlertDialog(this)
                .setTitle("请选择您的用户名")
                .setSingleChoiceItems(items, 0, dialogClick)
                .setPositiveButton("确定", dialogClick).show();
    }

    private int index = 0;
    /**
     * Serves both the list and the button: a non-negative which is a tapped row index, while
     * BUTTON_POSITIVE, a negative constant, sends the login for the remembered index.
     */
    private final DialogInterface.OnClickListener dialogClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which >= 0) {
                index = which;
            } else if (which == Dialog.BUTTON_POSITIVE) {
                String item = items[index];
                sendLoginRequest(item, password);
            }
        }
    };

    private boolean isEmail(String email) {
        try {
            Pattern p = Pattern.compile("^[a-z0-9A-Z]([-|.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
            Matcher m = p.matcher(email);
            return m.matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Any exception while encrypting or sending becomes a generic "login failed, try again later"
     * toast.
     */
    private void sendLoginRequest(String username, String password) {
        try {
            JsonObject jsonElement = encodeLoginInfo(username, password);
            LoginManager.getInstance(this).sendLoginRequest(jsonElement, loginType);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("登录失败，请稍后重试");
        }
    }

    /**
     * Values stored in loginType and forwarded to LoginManager.
     */
    public static final int LOGIN_TYPE_ACCOUNT = 1;
    public static final int LOGIN_TYPE_QQ = 2;
    public static final int LOGIN_TYPE_WECHAT = 3;
    public static final int LOGIN_TYPE_CODE = 4;

    /**
     * Builds the SMS code login body with type 3: phone and code pass through Aes.encrypt, plus
     * is_teacher 0 and the device id.
     */
    private void phoneLoginRequest(String phone, String verifyCode) {
        try {
            JsonObject jsonElement = new JsonObject();
            jsonElement.addProperty("mobile", Aes.encrypt(phone, "1", ""));
            jsonElement.addProperty("code", Aes.encrypt(verifyCode, "1", ""));
            jsonElement.addProperty("type", 3);
            jsonElement.addProperty("is_teacher", 0);
            jsonElement.addProperty("device_id", DevicesId.getDevicesId());
            LoginManager.getInstance(this).sendLoginRequest(jsonElement, loginType);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("登录失败，请稍后重试");
        }
    }

    /**
     * Builds the password login body with type 0, with username and password each passed through
     * Aes.encrypt.
     */
    private JsonObject encodeLoginInfo(String username, String password) {
        JsonObject jsonElement = new JsonObject();
        jsonElement.addProperty("username", Aes.encrypt(username, "1", ""));
        jsonElement.addProperty("password", Aes.encrypt(password, "1", ""));
        jsonElement.addProperty("type", 0);
        jsonElement.addProperty("device_id", DevicesId.getDevicesId());
        return jsonElement;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        refreshEditStatus(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * First resets to the default state: login button tinted blue and helper button greyed and
     * disabled. The login button then gets a different tint while either field is empty or a
     * code-mode number lacks 11 digits. The helper button is enabled for code mode only with a
     * complete number, and is always enabled in password mode, where it opens password recovery.
     */
    private void refreshEditStatus(Editable text) {
        Drawable wrap = binding.login.getBackground();
        DrawableCompat.setTint(wrap, getResources().getColor(R.color.blue_neutral));
        binding.passwordDes.setTextColor(getResources().getColor(R.color.skin_text_color_hint));
        binding.passwordDes.setEnabled(false);
        if (TextUtils.isEmpty(binding.userAccount.getText()) || TextUtils.isEmpty(binding.userPassword.getText())
                || (loginType == LOGIN_TYPE_CODE && binding.userAccount.getText().toString().replace(" ", "").length() != 11)) {
            DrawableCompat.setTint(wrap, Color.parseColor("#980080ff"));
        }
        if (loginType == LOGIN_TYPE_CODE && !TextUtils.isEmpty(binding.userAccount.getText()) && binding.userAccount.getText().toString().replace(" ", "").length() == 11) {
            binding.passwordDes.setTextColor(getResources().getColor(R.color.blue_neutral));
            binding.passwordDes.setEnabled(true);
        }
        if (loginType == LOGIN_TYPE_ACCOUNT) {
            binding.passwordDes.setEnabled(true);
            binding.passwordDes.setTextColor(getResources().getColor(R.color.blue_neutral));
        }
    }

    /**
     * Shows the loading indicator, which the SMS event handler closes, and requests a code for the
     * number with the fixed arguments given here.
     */
    private void sendMessage(String account) {
        showProgressDialog();
        SMSSDK.getVerificationCode("5070484", "86", account);
    }

    /**
     * The confirm action checks the agreement box and replays the original click, so the user's
     * chosen login continues without another tap.
     */
    public void showUserPrivacyDialog(View view) {
        new LoginAgreementSimpleDialog(this, v -> {
                    binding.checkAgreement.setChecked(true);
                    view.performClick();
                }
        ).show();
    }

    /**
     * Always returns false, so every layout switch leaves the agreement box unchecked.
     */
    public boolean getCheckAgreementStatus() {
        return false;
    }

    public void setCheckAgreementStatus(boolean status) {

    }

    /**
     * Same as showUserPrivacyDialog but also checks a second checkbox belonging to the caller
     * before replaying that caller's button.
     */
    public void showUserPrivacyDialogForAdaper(Context context, View btnClicked, CheckBox checkAgreement) {
        new LoginAgreementSimpleDialog(context,
                v -> {
                    binding.checkAgreement.setChecked(true);
                    checkAgreement.setChecked(true);
                    btnClicked.performClick();
                }
        ).show();
    }

    /**
     * Strips the formatting spaces from the number and trims the code, then checks both again
     * before sending.
     */
    private void verificationCodeLogin() {
        String account = binding.userAccount.getEditableText().toString().replaceAll(" ", "");
        String captcha = binding.userPassword.getEditableText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(captcha)) {
            ToastUtils.showShortToast("手机号或者验证码不能为空");
        } else if (account.length() != 11) {
            ToastUtils.showShortToast("手机格式不正确");
        } else {
            phoneLoginRequest(account, captcha);
        }
    }

    /**
     * Stores the account under LAST_USER_NAME, then either resolves an email to usernames or logs
     * in directly. The password is kept in the field for the asynchronous email path.
     */
    private void accountLogin() {
        String account = binding.userAccount.getText().toString();
        password = binding.userPassword.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            showToast("请输入用户名或密码");
        } else {
            SPUtil.put(LAST_USER_NAME, account);
            if (isEmail(account)) {
                getUserNameByEmail(account);
            } else {
                sendLoginRequest(account, password);
            }
        }
    }
}
