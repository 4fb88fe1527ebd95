/*
 * Shows a one-key login screen for a phone number handed in by launch, acting for a LoginActivity
 * that must already be running. The number is masked for display. The screen offers one-key login,
 * two third-party logins and switches to LoginActivity's code or password forms. The agreement
 * checkbox reads and writes LoginActivity's stored state, and a login tap without agreement goes
 * through a consent dialog that ticks the box and repeats the click. Results go to LoginManager
 * with the loginType recorded here; failure, back or an outside tap also finishes LoginActivity.
 */
package com.evbedor.baby.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.ShareBaseActivity;
import com.evbedor.baby.databinding.ActivityOneKeyLoginBinding;
import com.evbedor.baby.entity.UserInfo;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.httpmodel.ResEntity;
import com.evbedor.baby.main.CreditActivity;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.utils.DevicesId;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class OneKeyLoginActivity extends ShareBaseActivity {
    /**
     * Local type codes passed to LoginManager with each result; loginType starts at -1 and
     * initData sets it to the account type during onCreate.
     */
    private static final int LOGIN_TYPE_ACCOUNT = 1;
    private static final int LOGIN_TYPE_QQ = 2;
    private static final int LOGIN_TYPE_WEXIN = 3;

    private ActivityOneKeyLoginBinding binding;
    private String phone;
    private LoginActivity loginActivity;
    private int loginType = -1;

    /**
     * Does nothing for a null phone; NEW_TASK lets callers start it from a non-activity context.
     */
    public static void launch(Context context, String phone) {
        if (phone == null) return;
        Intent intent = new Intent(context, OneKeyLoginActivity.class);
        intent.putExtra("phone", phone);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityOneKeyLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        phone = getIntent().getStringExtra("phone");
        loginActivity = AppManager.getActivity(LoginActivity.class);
        // Without a live LoginActivity there is no shared state, so the screen closes before any
        // listener is wired.
        if (loginActivity == null) {
            finish();
            return;
        }

        // Tapping outside the card ends the whole flow, closing LoginActivity too.
        binding.container.setOnClickListener(view -> {
            AppManager.getAppManager().finishActivity(LoginActivity.class);
            finish();
        });
        // consume clicks so they don't reach the outer container
        binding.loginContainer.setOnClickListener(view -> {
        });

        // Set before the listener below is attached, so restoring the stored state does not write
        // it back.
        binding.checkAgreement.setChecked(loginActivity.getCheckAgreementStatus());

        binding.checkAgreement.setOnCheckedChangeListener((compoundButton, b) -> {
            loginActivity.setCheckAgreementStatus(b);
        });

        binding.loginHelp.setOnClickListener(view -> new LoginHelpDialog().showDialog(this, "1.如果收不到验证码，建议您等2分钟后再试下，如果还是无法收到，请拨打客服电话。\n" +
                "2.如果验证码获取达到上限，建议您换个手机号重新获取或明天再进行操作。\n" +
                "3.客服电话：400-000-0000（日9点-晚9点）。"));

        // Both switches set LoginActivity's type and policy text and show its login layout, then
        // close this screen.
        binding.changePhone.setOnClickListener(view -> {
            loginActivity.loginType = LoginActivity.LOGIN_TYPE_CODE;
            loginActivity.refreshPolicyDes(LoginActivity.LOGIN_TYPE_CODE);
            loginActivity.showLoginLayout();
            finish();
        });
        binding.passwordLogin.setOnClickListener(view -> {
            loginActivity.loginType = LoginActivity.LOGIN_TYPE_ACCOUNT;
            loginActivity.refreshPolicyDes(LoginActivity.LOGIN_TYPE_ACCOUNT);
            loginActivity.showLoginLayout();
            finish();
        });

        binding.login.setOnClickListener(view -> {
            if (binding.checkAgreement.isChecked()) {
                // One-key login is recorded as the account type.
                loginType = LOGIN_TYPE_ACCOUNT;
                oneKeyLogin();
            } else {
                showUserPrivacyDialog(binding.login);
            }
        });
        // The third-party buttons stay hidden until this entry is tapped, and the entry hides
        // itself.
        binding.otherLogin.setOnClickListener(view -> {
            binding.otherLogin.setVisibility(View.GONE);
            binding.loginsContainer.setVisibility(View.VISIBLE);
        });
        binding.qqLogin.setOnClickListener(view -> {
                    if (binding.checkAgreement.isChecked()) {
                        loginType = LOGIN_TYPE_QQ;
                        externalLogin(SHARE_MEDIA.QQ);
                    } else {
                        showUserPrivacyDialog(binding.qqLogin);
                    }
                }
        );
        binding.wxLogin.setOnClickListener(view -> {
            if (binding.checkAgreement.isChecked()) {
                loginType = LOGIN_TYPE_WEXIN;
                externalLogin(SHARE_MEDIA.WEIXIN);
            } else {
                showUserPrivacyDialog(binding.wxLogin);
            }
        });
        initData();
    }

    @Override
    protected void onOauthSuccess(ExternalInfo externalInfo) {
        // Handles a completed third-party authorization. A null result is ignored; otherwise it is
        // tagged with type 1 and this device's id, turned into a JSON tree and sent with the
        // loginType set by the button that started it (2 or 3).
        if (externalInfo == null) return;
        externalInfo.type = 1;
        externalInfo.device_id = DevicesId.getDevicesId();
        LoginManager.getInstance(OneKeyLoginActivity.this).sendLoginRequest(JsonFactory.toJsonTree(externalInfo), loginType);
    }

    private void initData( ) {
        // Masks the number for display. For example, 86-12345678901 splits into 86 and
        // 12345678901, the second part replaces the whole, and the view shows 123****8901. Values
        // shorter than 11 characters leave the view's layout text. The masking takes characters
        // 0–2 and from 7 on, so it needs at least 7 characters.
        if (phone != null && phone.length() >= 11) {
            String[] split = phone.split("-");
            if (split.length > 1 && phone.startsWith("86")) {
                phone = split[1];
            }
            binding.phone.setText(String.format("%s****%s", phone.substring(0, 3), phone.substring(7)));
        }
        loginType = LOGIN_TYPE_ACCOUNT;
        binding.textPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textPolicy.setText(buildAgreementsString());
    }

    @Override
    public void onBackPressed() {
        // Leaving by back also closes LoginActivity, like a tap outside the card.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(LoginActivity.class);
    }

    /**
     * Offsets are fixed for this exact text: 6 prefix characters, the user agreement at 6–12, a
     * space, the privacy policy at 13–19, a joining character, then the children's policy at
     * 20–28. Any edit to the text means recounting them.
     */
    private SpannableString buildAgreementsString() {
        int blue = ContextCompat.getColor(this, R.color.blue_neutral);
        SpannableString spannableString = new SpannableString("登录表示同意《用户协议》 《隐私政策》及《儿童隐私政策》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                CreditActivity.launch(OneKeyLoginActivity.this, "https://m.app.example/about/agreement.html", -1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(blue);
                ds.setUnderlineText(false);
            }
        }, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                CreditActivity.launch(OneKeyLoginActivity.this, "https://m.app.example/about/secret_k12.html", -1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(blue);
                ds.setUnderlineText(false);
            }
        }, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                CreditActivity.launch(OneKeyLoginActivity.this, "https://m.app.example/about/secret_k12_child.html", -1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(blue);
                ds.setUnderlineText(false);
            }
        }, 20, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * The dialog callback ticks the checkbox, which also stores the state through its listener,
     * then clicks the original button again; that second click passes the agreement check and
     * proceeds.
     */
    private void showUserPrivacyDialog(View btnClicked) {
        LoginAgreementSimpleDialog dialog = new LoginAgreementSimpleDialog(this, o -> {
            binding.checkAgreement.setChecked(true);
            btnClicked.performClick();
        });
        dialog.show();
    }


    private void oneKeyLogin() {
        // Sends the device id and the possibly stripped phone to the one-key login call.
        RetrofitMethods.getInstance().oneKeyLogin(new ProgressSubscriber<ResEntity<UserInfo>>() {
            @Override
            public void onNext(ResEntity<UserInfo> userInfo) {
                // Results that arrive while the screen is finishing or destroyed are dropped.
                if (userInfo != null && !OneKeyLoginActivity.this.isFinishing() && !OneKeyLoginActivity.this.isDestroyed()) {
                    LoginManager.getInstance(OneKeyLoginActivity.this).loginSuccess(userInfo, OneKeyLoginActivity.this.loginType);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure this screen and LoginActivity are closed, and the saved last-login
                // number is removed.
                OneKeyLoginActivity.this.finish();
                SPUtil.remove("last_login_mobile");
                AppManager.getAppManager().finishActivity(LoginActivity.class);
            }
        }, DevicesId.getDevicesId(), phone, "0");
    }
}
