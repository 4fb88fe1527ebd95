/*
 * Starts password recovery from a phone number or an email address. The button handler classifies
 * the trimmed input and sends an SMS code for an 11-digit number. For an email it first looks up
 * the user names registered to that address and sends an email code for the chosen one. After a
 * code is sent, it asks the host FindPasswordActivity to show FindPasswordPhoneFragment with the
 * address, the type and the user name. emailString, items and index carry the email request's
 * state from the network callback into the selection dialog.
 */
package com.evbedor.baby.ui.login.password;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.constant.Constant;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindPasswordFirstFragment extends BaseFragment {
    @BindView(R.id.phone_num)
    EditText mPhoneNum;
    @BindView(R.id.register_next)
    TextView mRegisterNext;

    /**
     * Input types returned by checkInputType and passed on to FindPasswordPhoneFragment, which
     * compares against TYPE_EMAIL.
     */
    public static final int TYPE_EMAIL = 1;
    public static final int TYPE_PHONE = 2;
    /**
     * User names for the selection dialog, filled in by the email lookup before the dialog is
     * shown.
     */
    private String[] items;
    /**
     * Position chosen in the dialog; it starts at 0 to match the pre-checked first item.
     */
    private int index = 0;
    private String emailString;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_password_first, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRegisterNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so stray spaces around a number or address do not break the regex
                // matches.
                String str = mPhoneNum.getText().toString().trim();
                int type = checkInputType(str);
                switch (type) {
                    case TYPE_EMAIL:
                        getUserNameByEmail(str);
                        break;
                    case TYPE_PHONE:
                        sendMessage(str);
                        break;
                    default:
                        showToast("请输入正确的手机号或邮箱！");
                        break;
                }
            }
        });
    }

    /**
     * 通过邮箱获取用户列表,如果有多个用户,需要用户选择
     */
    private void getUserNameByEmail(final String email) {
        this.emailString = email;
        RetrofitMethods.getInstance().getUsernameEmail(new ProgressSubscriber<JsonArray>() {
            @Override
            public void onNext(JsonArray jsonElements) {
                // A null or empty result means no account uses this email, so nothing is sent.
                if (jsonElements == null || jsonElements.size() == 0) {
                    showToast("该邮箱没有注册");
                    return;
                }
                // A single match needs no choice, so the code is sent straight away.
                if (jsonElements.size() == 1) {
                    JsonObject jsonObject = jsonElements.get(0).getAsJsonObject();
                    String userName = jsonObject.get("username").getAsString();
                    sendEmail(emailString, userName);
                } else {
                    items = new String[jsonElements.size()];
                    for (int i = 0; i < items.length; i++) {
                        // A malformed entry gets a placeholder name instead of aborting the whole
                        // list.
                        try {
                            items[i] = jsonElements.get(i).getAsJsonObject().get("username").getAsString();
                        } catch (Exception exception) {
                            items[i] = "服务器异常";
                        }
                    }
                    showSelectUserDialog();
                }
            }
        }, email);
    }

    /**
     * 当多个用户使用同一个邮箱注册时，需要用户选择
     */
    private void showSelectUserDialog() {
        // Reset so that confirming without tapping any item sends to the first name, the one
        // pre-checked by setSingleChoiceItems(items, 0, ...).
        index = 0;
        new AlertDialog.Builder(getActivity())
                .setTitle("请选择您的用户名")
                .setSingleChoiceItems(items, 0, dialogClick)
                .setPositiveButton("确定", dialogClick)
                .show();
    }

    public DialogInterface.OnClickListener dialogClick = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            // One listener serves both item taps and the button. Item taps pass the position (0 or
            // more), while the positive button passes the negative BUTTON_POSITIVE constant, which
            // then sends the code for the name at the last tapped position.
            if (which >= 0) {
                index = which;
            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                String userName = items[index];
                sendEmail(emailString, userName);
            }
        }
    };

    /**
     * 检测后缀类型，如果是手机验证码就返回2,邮箱验证码返回1,其他的返回3
     */
    private int checkInputType(String inputStr) {
        try {
            // Exactly eleven digits. This is checked before the email pattern, so such input is
            // always treated as a phone number. Example: "13800000000" returns TYPE_PHONE, while
            // "1380000000" (ten digits) falls through to the email check.
            String phoneRegex = "^[\\d]{11}$";
            Pattern phonePattern = Pattern.compile(phoneRegex);
            Matcher phoneMatcher = phonePattern.matcher(inputStr);
            if (phoneMatcher.matches()) return TYPE_PHONE;

            String emailRegex = Constant.EMAIL_REGEX;
            Pattern emailPattern = Pattern.compile(emailRegex);
            Matcher emailMatcher = emailPattern.matcher(inputStr);
            if (emailMatcher.matches()) return TYPE_EMAIL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any input that matches neither pattern, or a pattern that fails to compile, ends here
        // and makes the click handler show its error toast.
        return 3;
    }

    /**
     * 发送邮箱验证码
     *
     * @param email 邮箱
     */
    private void sendEmail(final String email, final String userName) {
        RetrofitMethods.getInstance().sendEmailMessage(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                // The reply may arrive after the fragment has left its host; then no toast is
                // shown and no navigation happens.
                FragmentActivity activity = getActivity();
                if (activity == null || !(activity instanceof FindPasswordActivity))
                    return;
                showToast("已发送验证码到您的邮箱");
                // The email and the chosen user name are passed along, since the next screen's
                // email reset request sends the user name.
                Fragment fragment = FindPasswordPhoneFragment.newInstance(email, TYPE_EMAIL, userName);
                ((FindPasswordActivity) activity).replaceFragment(fragment, false);
            }
        }, email, "forget");
    }

    /**
     * 发送手机验证码到服务器
     *
     * @param phoneNum 　手机号码
     */
    private void sendMessage(final String phoneNum) {
        RetrofitMethods.getInstance().sendMessage(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                FragmentActivity activity = getActivity();
                if (activity == null || !(activity instanceof FindPasswordActivity)) return;
                showToast("已发送验证码到您的手机");
                // The two-argument factory leaves the user name empty, as the phone path does not
                // send it.
                Fragment fragment = FindPasswordPhoneFragment.newInstance(phoneNum, TYPE_PHONE);
                ((FindPasswordActivity) activity).replaceFragment(fragment, false);
            }
        }, phoneNum, "forget");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
