/*
 * Hosts the password-recovery steps in one container. onCreate inflates the view binding and makes
 * the title back button finish the activity. On a fresh start it shows FindPasswordFirstFragment.
 * Any later step can call replaceFragment on this activity to swap what the container shows.
 */
package com.evbedor.baby.ui.login.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityFindPasswordBinding;

/**
 * 找回密码：先输入手机号或邮箱(FindPasswordFirstFragment)，收到验证码后换成重设密码(FindPasswordPhoneFragment)。
 */
public class FindPasswordActivity extends BaseActivity {
    private ActivityFindPasswordBinding binding;

    /**
     * Adds no intent flags, so the screen opens in the caller's task.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, FindPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFindPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleGoback.setOnClickListener(v -> finish());
        // After a recreation the fragment manager restores the current step itself, so adding the
        // first step again would put a second fragment in the container.
        if (savedInstanceState == null) {
            replaceFragment(new FindPasswordFirstFragment(), false);
        }
    }

    /**
     * 在container里换上下一步
     *
     * @param addToBackStack 返回键是否回到上一步
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment);
        // Without a back-stack entry, the back key leaves the activity instead of returning to the
        // step that was replaced.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit runs the replacement later on the main thread, and it throws
        // IllegalStateException if called after the activity has saved its state.
        transaction.commit();
    }
}
