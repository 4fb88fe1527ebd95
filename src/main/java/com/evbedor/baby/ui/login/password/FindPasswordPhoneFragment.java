/*
 * Second step of password recovery: shows where the code went, runs a 60-second countdown before a
 * new code may be requested, and submits the code with a new password. The arguments from
 * newInstance set findType, which decides whether the SMS or the email endpoints are used for
 * resending and submitting. The email path also carries the user name. TimeCount, the resend
 * callbacks and onDestroyView share timeCount and the mResend listener. The button is clickable
 * only after a countdown ends, and callbacks that arrive after unbind find mResend null and stop.
 */
package com.evbedor.baby.ui.login.password;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.Locale;

public class FindPasswordPhoneFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.phone_desc)
    TextView mPhoneDesc;
    @BindView(R.id.email_desc)
    TextView mEmailDesc;
    @BindView(R.id.security_code)
    EditText mSecurityCode;
    @BindView(R.id.resend)
    TextView mResend;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.hide_password)
    CheckBox mHidePassword;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.submit)
    TextView mSubmit;

    public static final String PHONE_NUM = "phone_num";
    public static final String FIND_TYPE = "find_type";
    public static final String USER_NAME = "user_name";
    private String phoneNum;
    private int findType;
    /**
     * Template with two %s slots, the channel word and the address. onViewCreated replaces it with
     * the formatted text, which Html.fromHtml renders with the address in red.
     */
    private String phone_desc = "已发送%s验证码到<font color='#FF0000'>%s</font>";
    /**
     * 60000 ms in 1000 ms steps gives about sixty ticks before onFinish re-enables resending.
     */
    private TimeCount timeCount = new TimeCount(60000, 1000);
    private String userName;
    private Unbinder mUnbinder;

    public static Fragment newInstance(String str, int findType, String userName) {
        FindPasswordPhoneFragment fragment = new FindPasswordPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PHONE_NUM, str);
        bundle.putString(USER_NAME, userName);
        bundle.putInt(FIND_TYPE, findType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Phone path: the user name is stored as an empty string.
     */
    public static Fragment newInstance(String str, int findType) {
        return newInstance(str, findType, "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneNum = bundle.getString(PHONE_NUM);
            // getInt yields 0 when the key is missing. That matches neither type constant, so the
            // SMS branch is taken everywhere.
            findType = bundle.getInt(FIND_TYPE);
            userName = bundle.getString(USER_NAME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_password_phone, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (findType == FindPasswordFirstFragment.TYPE_EMAIL) {
            phone_desc = String.format(Locale.CHINA, phone_desc, "邮件", phoneNum);
            mEmailDesc.setVisibility(View.VISIBLE);
            mUserName.setVisibility(View.VISIBLE);
            mUserName.setText("用户名：" + userName);
        } else {
            phone_desc = String.format(Locale.CHINA, phone_desc, "短信", phoneNum);
            mEmailDesc.setVisibility(View.GONE);
            mUserName.setVisibility(View.GONE);
        }
        mPhoneDesc.setText(Html.fromHtml(phone_desc));
        mSubmit.setOnClickListener(this);
        // The resend control starts inert and disabled; only TimeCount.onFinish attaches this
        // fragment as its listener.
        mResend.setOnClickListener(null);
        mResend.setEnabled(false);
        timeCount.start();
        mHidePassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Checked shows the password as plain text; unchecked masks it.
                mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the text after the transformation changes.
            mPassword.setSelection(mPassword.length());
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops onTick and onFinish from touching views that unbind is about to null.
        if (timeCount != null) timeCount.cancel();
        mUnbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        if (v == mHidePassword) return;
        // The listener is dropped right away, so repeated taps send no extra requests. The send
        // callbacks restore it on error, or start a new countdown on success.
        if (v == mResend) {
            if (findType == FindPasswordFirstFragment.TYPE_EMAIL)
                sendEmail(phoneNum);
            else
                sendMessage(phoneNum);
            mResend.setOnClickListener(null);
            return;
        }
        if (v == mSubmit) {
            String mobilecode = mSecurityCode.getText().toString().trim();
            String password = mPassword.getText().toString().trim();
            // Example: code "1234" with password " abc12 " trims to "abc12", five characters,
            // which the length check rejects.
            if (TextUtils.isEmpty(mobilecode)) {
                showToast("验证码不能为空");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                showToast("密码不能为空");
                return;
            }
            if (password.length() < 6) {
                showToast("密码不能小于六位");
                return;
            }
            // The same findType test as in onViewCreated picks the endpoint.
            if (findType == FindPasswordFirstFragment.TYPE_EMAIL)
                submitEmail(phoneNum, mobilecode, password);
            else
                submitPhone(phoneNum, mobilecode, password);
        }
    }

    /**
     * Sends the user name taken from the arguments along with the email, the code and the new
     * password.
     */
    private void submitEmail(String email, String emailCode, String password) {
        RetrofitMethods.getInstance().forgetPasswordByEmail(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                showToast("设置密码成功");
                // Success closes the whole host activity, ending the recovery flow.
                activity.finish();
            }
        }, email, emailCode, password, userName);
    }

    private void submitPhone(String mobile, String mobilecode, String password) {
        RetrofitMethods.getInstance().forgetPasswordByPhone(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                showToast("设置密码成功");
                activity.finish();
            }
        }, mobile, mobilecode, password);
    }

    /**
     * Inner class so its callbacks can reach the fragment's resend view. onTick shows whole
     * seconds left; for example, 42500 ms shows 42.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mResend.setText("获取验证码");
            mResend.setEnabled(true);
            mResend.setOnClickListener(FindPasswordPhoneFragment.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mResend.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }
    }

    /**
     * 发送邮箱验证码
     *
     * @param email 邮箱
     */
    private void sendEmail(String email) {
        RetrofitMethods.getInstance().sendEmailMessage(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                // The view may already be destroyed and unbound when the reply arrives.
                if (mResend == null) return;
                mResend.setOnClickListener(null);
                mResend.setEnabled(false);
                // A fresh timer per send, since the earlier one has already finished by the time
                // resend could be clicked.
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                showToast("已发送验证码到您的邮箱");
            }

            @Override
            public void onError(Throwable e) {
                // On failure, resending is allowed again at once without waiting for a countdown.
                super.onError(e);
                if (mResend == null) return;
                mResend.setOnClickListener(FindPasswordPhoneFragment.this);
                mResend.setEnabled(true);
            }
        }, email, "forget");
    }

    /**
     * 发送手机验证码到服务器
     *
     * @param phone 　手机号码
     */
    private void sendMessage(String phone) {
        RetrofitMethods.getInstance().sendMessage(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                // Same guard as in sendEmail: the bound fields are null once unbind has run.
                if (mResend == null) return;
                mResend.setOnClickListener(null);
                mResend.setEnabled(false);
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                showToast("已发送验证码到您的手机");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mResend == null) return;
                mResend.setOnClickListener(FindPasswordPhoneFragment.this);
                mResend.setEnabled(true);
            }
        }, phone, "forget");
    }
}
