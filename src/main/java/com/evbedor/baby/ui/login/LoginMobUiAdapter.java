/*
 * Replaces the one-key authorization page's stock views with a custom inflated layout and forwards
 * its controls to that page and to the running LoginActivity. On creation, init hides the
 * adapter's body and title views, inflates the layout into the container and wires each button.
 * setImmTheme then makes the window draw under a transparent status bar. The visible agreement
 * checkbox and the page's own checkbox are kept in step and stored through LoginActivity. onResume
 * copies the shown number from the page, and onDestroy returns LoginActivity to its login layout.
 */
package com.evbedor.baby.ui.login;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.fly.verify.FlyVerify;
import cn.fly.verify.ui.component.LoginAdapter;

import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.LayouOtherLoginNewBinding;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.utils.NetworkUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginMobUiAdapter extends LoginAdapter {
    /**
     * activity, vgBody and vgContainer are set before the LoginActivity check in init; binding and
     * the fields from rlTitle on stay null if that check fails.
     */
    private Activity activity;
    private LayouOtherLoginNewBinding binding;
    private Button btnLogin;
    private TextView tvSecurityPhone;
    private CheckBox cbAgreement;
    private RelativeLayout rlTitle;
    private ViewGroup vgBody;
    private LinearLayout vgContainer;
    /**
     * Looked up through AppManager rather than passed in; the stored agreement state, the
     * loginType field and the login layout all live there.
     */
    private LoginActivity loginActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // init must run before setImmTheme, which reads activity and vgContainer that init
        // assigns.
        init();
        setImmTheme();
    }

    private void init() {
        vgBody = getBodyView();
        vgContainer = (LinearLayout) getContainerView();
        activity = getActivity();
        vgContainer.setBackgroundColor(activity.getResources().getColor(R.color.transparent));

        loginActivity = AppManager.getActivity(LoginActivity.class);
        // With no live LoginActivity there is nothing to hand results to, so the page is closed at
        // once; activity and vgContainer are already set, so setImmTheme still has the values it
        // reads.
        if (loginActivity == null) {
            FlyVerify.finishOAuthPage();
            return;
        }
        // A failure while closing the progress dialog is reported to crash reporting and does not
        // stop the page from being built.
        try {
            loginActivity.closeProgressDialog();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }

        rlTitle = getTitlelayout();
        btnLogin = getLoginBtn();
        tvSecurityPhone = getSecurityPhoneText();
        cbAgreement = getAgreementCheckbox();

        // The adapter's stock body and title are hidden; the layout added at the end of init is
        // what the user sees, and its buttons drive the stock controls by code.
        vgBody.setVisibility(View.GONE);
        rlTitle.setVisibility(View.GONE);


        binding = LayouOtherLoginNewBinding.inflate(LayoutInflater.from(activity));

        // The stored agreement state is applied before the change listener is attached below, so
        // the listener does not fire here; the next line copies the state to the page's own
        // checkbox by hand instead.
        binding.checkAgreement.setChecked(loginActivity.getCheckAgreementStatus());
        cbAgreement.setChecked(binding.checkAgreement.isChecked());

        // A tap on the outer area closes both the authorization page and LoginActivity, ending the
        // login flow.
        binding.container.setOnClickListener(view -> {
            FlyVerify.finishOAuthPage();
            loginActivity.finish();
        });
        // consume clicks so they don't reach the outer container
        binding.loginContainer.setOnClickListener(view -> {
        });
        binding.login.setText("本机号码一键登录");
        binding.loginHelp.setOnClickListener(view -> new LoginHelpDialog().showDialog(activity, "1.如果收不到验证码，建议您等2分钟后再试下，如果还是无法收到，请拨打客服电话。\n" +
                "2.如果验证码获取达到上限，建议您换个手机号重新获取或明天再进行操作。\n" +
                "3.客服电话：400-000-0000（日9点-晚9点）。"));

        String agreementName;
        String operatorName;
        String operatorUrl;
        // Picks the operator agreement title, link and caption from the SIM operator; any operator
        // other than the two named cases falls to the default branch.
        switch (NetworkUtils.getSimOperator(activity)) {
            case Unicom:
                agreementName = "《中国联通认证服务协议》";
                operatorUrl = "https://ms.zzx9.cn/html/oauth/protocol2.html";
                operatorName = "中国联通提供认证服务";
                break;
            case Telecom:
                agreementName = "《中国电信认证服务协议》";
                operatorName = "中国电信提供认证服务";
                operatorUrl = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
                break;
            default:
                operatorUrl = "https://wap.cmpassport.com/resources/html/contract.html";
                agreementName = "《中国移动认证服务协议》";
                operatorName = "中国移动提供认证服务";
                break;
        }
        // From here on, each toggle of the visible box updates the page's checkbox and the stored
        // state together.
        binding.checkAgreement.setOnCheckedChangeListener((compoundButton, b) -> {
            cbAgreement.setChecked(b);
            loginActivity.setCheckAgreementStatus(b);
        });

        binding.operatorText.setText(operatorName);

        // When agreed, the tap is forwarded to the page's own login button via performClick;
        // otherwise LoginActivity shows its privacy prompt, given this button and the visible
        // checkbox.
        binding.login.setOnClickListener(view -> {
            if (cbAgreement.isChecked()) {
                btnLogin.performClick();
            } else {
                loginActivity.showUserPrivacyDialogForAdaper(activity, binding.login, binding.checkAgreement);
            }
        });

        // Switches LoginActivity to type 1 and shows its login layout before closing the page;
        // changePhone below does the same with type 4.
        binding.passwordLogin.setOnClickListener(view -> {
            loginActivity.loginType = 1;
            loginActivity.refreshPolicyDes(1);
            loginActivity.showLoginLayout();
            FlyVerify.finishOAuthPage();
        });
        binding.changePhone.setOnClickListener(view -> {
            loginActivity.loginType = 4;
            loginActivity.refreshPolicyDes(4);
            loginActivity.showLoginLayout();
            FlyVerify.finishOAuthPage();
        });
        // Third-party logins set type 2 or 3 and close the page only from the callback handed to
        // externalLogin, so the page stays open until LoginActivity runs it.
        binding.qqLogin.setOnClickListener(view -> {
                    if (cbAgreement.isChecked()) {
                        loginActivity.loginType = 2;
                        loginActivity.externalLogin(SHARE_MEDIA.QQ, () -> {
                            FlyVerify.finishOAuthPage();
                        });
                    } else {
                        loginActivity.showUserPrivacyDialogForAdaper(activity, binding.qqLogin, binding.checkAgreement);
                    }
                }
        );
        binding.wxLogin.setOnClickListener(view -> {
            if (cbAgreement.isChecked()) {
                loginActivity.loginType = 3;
                loginActivity.externalLogin(SHARE_MEDIA.WEIXIN, () -> {
                    FlyVerify.finishOAuthPage();
                });
            } else {
                loginActivity.showUserPrivacyDialogForAdaper(activity, binding.wxLogin, binding.checkAgreement);
            }
        });
        // The operator agreement title chosen above becomes one of the clickable spans; the layout
        // then fills the container in both directions.
        binding.textPolicy.setText(buildAgreementsString(agreementName, operatorUrl));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        vgContainer.addView(binding.getRoot(), layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // binding is null when init returned early because no LoginActivity was found.
        if (binding == null) return;
        // Copies the number the page shows into the custom layout each time the page resumes.
        binding.phone.setText(tvSecurityPhone.getText());
    }

    /**
     * Builds the consent line and makes four spans clickable, each opening its page in
     * BaseWebActivity. Offsets come from indexOf, so they follow the operator title. With the
     * default branch's 12-character title, the user agreement spans 6–12, the privacy policy
     * 13–19, the operator title 20–32 and the children's policy 33–41. The shorter privacy title
     * does not occur inside the children's one, so its indexOf resolves to 13. LinkMovementMethod
     * is needed for the spans to receive taps.
     */
    private SpannableString buildAgreementsString(String operatorString,String operatorUrl) {
        binding.textPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        String string = "登录表示同意《用户协议》、《隐私政策》、" + operatorString + "及《儿童隐私政策》";
        int indexUserAgreement = string.indexOf("《用户协议》");
        int indexPrivacy = string.indexOf("《隐私政策》");

        int indexOpStart = string.indexOf(operatorString);
        int indexOpEnd = indexOpStart + operatorString.length();

        int indexLastPrivacy = string.indexOf("《儿童隐私政策》");

        int blue = ContextCompat.getColor(activity, R.color.blue_neutral);

        SpannableString spannableString = new SpannableString(string);

        // Each span colours its text with the neutral blue and turns off the underline that
        // ClickableSpan draws by default.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                BaseWebActivity.launch(activity, "https://m.app.example/about/agreement.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(blue);
                ds.setUnderlineText(false);
            }
        }, indexUserAgreement, indexUserAgreement + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                BaseWebActivity.launch(activity, "https://m.app.example/about/secret_k12.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(blue);
                ds.setUnderlineText(false);
            }
        }, indexPrivacy, indexPrivacy + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Opens the operator link chosen by the switch in init.
                BaseWebActivity.launch(activity, operatorUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(blue);
                ds.setUnderlineText(false);
            }
        }, indexOpStart, indexOpEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                BaseWebActivity.launch(activity, "https://m.app.example/about/secret_k12_child.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(blue);
                ds.setUnderlineText(false);
            }
        }, indexLastPrivacy, indexLastPrivacy + "《儿童隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Lays the window out under a transparent status bar, with the container not fitting system
     * windows.
     */
    private void setImmTheme() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // setSystemUiVisibility replaces the flags instead of adding to them, so after this call
        // the active set is light status bar plus layout fullscreen, without the stable flag from
        // the first call.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        vgContainer.setFitsSystemWindows(false);
        // Display cutout mode exists only from API 28; short-edges mode lets the window extend
        // into a cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Returns LoginActivity to its login layout whichever way the page was closed; the field
        // is null when init found no LoginActivity.
        if (loginActivity != null) loginActivity.showLoginLayout();
    }
}
