/*
 * Shows the about screen: a fixed version label, policy pages and the website opened through
 * BaseWebActivity, and a support phone number that opens the dialer. onCreate points every
 * clickable view at this activity, so onClick picks the action by view id, while two long-press
 * handlers give hidden actions. Which parts appear depends on DifferencesManager, the install
 * channel and BaseApplication.isXuesi.
 */
package com.evbedor.baby.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.DifferencesManager;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityAboutBinding;
import com.evbedor.baby.utils.AppMarket;
import com.evbedor.baby.utils.ToastUtils;

import java.text.MessageFormat;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    public static void launch(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutBinding binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvVersion.setText(String.format("%s版", "2.7.2"));
        // Long-pressing the version label shows the install channel from AppMarket as a toast;
        // returning true consumes the press so no click follows.
        binding.tvVersion.setOnLongClickListener(view -> {
            ToastUtils.showLongToast(AppMarket.getChannel(this));
            return true;
        });
        binding.backBtn.setOnClickListener(this);
        binding.itemPolicy.setOnClickListener(this);
        binding.itemAgreement.setOnClickListener(this);
        binding.webHome.setOnClickListener(this);
        binding.telephone.setOnClickListener(this);

        // The website row starts from the DifferencesManager switch; the channel check below runs
        // after it, so it can only hide the row, never show it.
        binding.webHome.setVisibility(DifferencesManager.isShowWebsite() ? View.VISIBLE : View.GONE);
        //华为不显示官网
        if ("HuaWei".equals(AppMarket.getMetaValue(getThis(), "UMENG_CHANNEL"))) {
            binding.webHome.setVisibility(View.GONE);
        }

        binding.telephone.setText(MessageFormat.format("Tel: {0}", getString(R.string.kefu_phone)));
        // Long-pressing the logo opens SettingActivity, an entry with no visible control.
        binding.logo.setOnLongClickListener(view -> {
            SettingActivity.launch(getThis());
            return true;
        });

        // With isXuesi set, the logo, filing line and company name replace the layout defaults.
        if (BaseApplication.isXuesi) {
            binding.logo.setImageResource(R.drawable.xuesi_ic_launcher);
            binding.beian.setVisibility(View.GONE);
            binding.company.setText("Example Co., Ltd.");
        }

    }


    @Override
    public void onClick(View v) {
        // Each branch returns once it has handled its view, so only one action runs per click; any
        // other id does nothing.
        int i = v.getId();
        if (i == R.id.back_btn) {
            finish();
            return;
        }
        if (i == R.id.item_policy) {
            BaseWebActivity.launch(AboutActivity.this, "https://m.baby-app.example/about/agreement.html");
            return;
        }
        if (i == R.id.item_agreement) {
            BaseWebActivity.launch(AboutActivity.this, "https://m.baby-app.example/about/secret_k12.html");
            return;
        }
        if (i == R.id.web_home) {
            BaseWebActivity.launch(AboutActivity.this, "http://baby-app.example");
            return;
        }
        if (i == R.id.telephone) {
            callPhone(getString(R.string.kefu_phone));
        }
    }

    /**
     * 传入电话号码打开拨号界面
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);  // 用intent打开拨号界面
        // ACTION_DIAL only fills the number into the dialer and the user still has to press call,
        // so no call permission is involved.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
