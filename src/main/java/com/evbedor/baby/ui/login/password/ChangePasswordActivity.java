/*
 * Lets a user change their password. The screen validates the old, new and repeated password
 * fields locally. Only then does it ask RetrofitMethods to change the password, and it closes
 * itself when the server answers with a message.
 */
package com.evbedor.baby.ui.login.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.databinding.ActivityChangePasswordBinding;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;

public class ChangePasswordActivity extends BaseActivity {
    private ActivityChangePasswordBinding binding;
    /**
     * Static entry point, so callers need no Intent setup of their own.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleContent.setText("修改密码");
        binding.titleGoback.setOnClickListener((v)->{
            ChangePasswordActivity.this.finish();
        });
    }

    /**
     * Has the (View) signature Android uses for layout click handlers. Only onNext is overridden:
     * on success the server's string is shown and the screen closes, and any other outcome is left
     * to ProgressSubscriber.
     */
    public void commit(View view) {
        String oldPwd = binding.oldPassword.getText().toString();
        String newPwd = binding.newPassword.getText().toString();
        boolean canCommit = checkInputParams(oldPwd, newPwd);
        if (!canCommit) return;
        RetrofitMethods.getInstance().changePassword(new ProgressSubscriber<String>() {
            @Override
            public void onNext(String s) {
                showToast(s);
                ChangePasswordActivity.this.finish();
            }
        }, oldPwd, newPwd);
    }

    /**
     * Checks run in order and stop at the first failure, so at most one toast appears. Example:
     * old "abc" (3 chars) fails the first check even if the new passwords differ, and old "abcd"
     * with new "12345" fails the second.
     */
    private boolean checkInputParams(String oldPwd, String newPwd) {
        if (oldPwd.length() < 4) {
            showToast("请输入正确的旧密码");
            return false;
        }
        if (newPwd.length() < 6) {
            showToast("请输入正确的新密码");
            return false;
        }
        if (!newPwd.equals(binding.rePassword.getText().toString())) {
            showToast("两次密码输入不一致");
            return false;
        }
        return true;
    }
}
