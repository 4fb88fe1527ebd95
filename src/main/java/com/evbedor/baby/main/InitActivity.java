/*
 * Runs the launch screen, from privacy consent through an optional splash ad to the main screen.
 * On a first run, onCreate shows only a consent dialog, and goOn runs once the user accepts. goOn
 * sets up the layout and starts InitManager.init, then hands push intents to MobPushParser. It
 * then either skips the ad, when one was shown within the last ten minutes, or tries to load one.
 * The two-second fallback, the skip button, the countdown, the return from a tapped ad and the
 * direct path all end in jump(), which starts the next screen at most once through isJump.
 */
package com.evbedor.baby.main;

import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityInitBinding;
import com.evbedor.baby.dialog.PrivacyDialog;
import com.evbedor.baby.dialog.PrivacyDialog2;
import com.evbedor.baby.entity.AdShowEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.entity.HomeBannerEntity;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.AdRandomUtils;
import com.evbedor.baby.utils.MobPushParser;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.lib.utils.Images;
import com.mob.pushsdk.MobPushUtils;

import java.util.ArrayList;
import java.util.Locale;

import rx.Subscription;

public class InitActivity extends BaseActivity {

    private ActivityInitBinding binding;
    private TimeCount timeCount;
    /**
     * Set when the ad is tapped; onResume then continues to the main screen, and the countdown's
     * onFinish no longer jumps on its own.
     */
    boolean isClick = false;
    /**
     * Once true, jump() does nothing; both jump() and a back press set it.
     */
    boolean isJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenUtils.setFullScreen(this);
        super.onCreate(savedInstanceState);
        // While the dialog is up, no layout is inflated yet; the positive button calls goOn later.
        if (showPrivacyInfoDialog()) {
            return;
        }
        goOn();
    }

    private PrivacyDialog privacyDialog;

    private boolean showPrivacyInfoDialog() {
        // Defaults to true, so a fresh install sees the dialog; only accepting stores false.
        boolean isShow = (boolean) SPUtil.get("isShowPrivacyInfo", true);
        if (isShow) {
            // Dismisses any earlier instance so only one consent dialog stays attached.
            if (privacyDialog != null) {
                privacyDialog.dismiss();
                privacyDialog = null;
            }
            (privacyDialog = new PrivacyDialog(this).builder().setNegativeButton(v -> {
                // Declining opens a second dialog and leaves the flag true, so consent is asked
                // again on the next launch.
                PrivacyDialog2 privacyDialog2 = new PrivacyDialog2(InitActivity.this);
                privacyDialog2.show();
            }).setPositiveButton(v -> {
                SPUtil.put("isShowPrivacyInfo", false);
                // Runs before goOn, so it happens before the layout and InitManager.init.
                BaseApplication.getInstance().delayInit();
                goOn();
            })).show();
            return true;
        }
        return false;
    }

    private void goOn() {
        binding = ActivityInitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //XueSi
        if (BaseApplication.isXuesi) {
            Images.isXuesi = true;
        }

        // Returns at once; the work runs on a background thread.
        InitManager.init();

        //push
        if (MobPushParser.parseData(this, MobPushUtils.parseMainPluginPushIntent(getIntent()))) {
            finish();
            return;
        }

        long last_splash_show_time = (long) SPUtil.get("last_splash_show_time", 0L);
        // 10 * 60 * 1000 = 600,000 ms. If the last ad was shown 5 minutes ago, 300,000 < 600,000,
        // so the ad views are hidden and the main screen opens directly. The timestamp is written
        // only when a server ad is displayed.
        if (System.currentTimeMillis() - last_splash_show_time < 10 * 60 * 1000L) {
            binding.nextBt.setVisibility(View.GONE);
            binding.ivSplash.setVisibility(View.GONE);
            binding.ivSplash.setOnClickListener(null);
            jump();
        } else {
            initADNew();
        }
        // Runs on both branches, after the jump or ad decision.
        popChangeWifiStateDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the page the ad opened continues to the main screen.
        if (isClick) {
            jump();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish callbacks after the activity is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    /***
     * 跳转
     * 1.广告点击
     * 2.用户点击返回键
     * 3.广告启动后，广告显示结束
     * 三步判断跳转逻辑（防止三者之间出现相互牵绊不能正确跳过去的问题）
     */
    private void jump() {
        if (!isJump) {
            startNextActivity();
            isJump = true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super handles the back press, so a pending timer or handler can no longer
        // start the main screen.
        isJump = true;
    }

    private Subscription subscription;

    private void initADNew() {
        // Fallback: if no ad is displaying after 2 s, it jumps and drops the pending request, so a
        // slow or failed request delays launch by about 2 s at most.
        new Handler().postDelayed(() -> {
            if (isShowIng) {
                return;
            }
            jump();
            dismissSubscription();
        }, 2000);
        // The stored type alternates sources: 0 requests server ads, showKekeAd then stores 1, and
        // initYouDaoAd stores 0 again when it does not show an ad.
        int type = (int) SPUtil.get("last_splash_show_ad_type", 0);
        if (type == 0) {
            subscription = RetrofitMethods.getInstance().getAdInfo(new RetrofitSubscriber<ArrayList<HomeBannerEntity>>() {
                @Override
                public void onNext(ArrayList<HomeBannerEntity> homeBannerEntities) {
                    dismissSubscription();
                    showKekeAd(homeBannerEntities);
                }

                @Override
                public void onError(Throwable e) {
                    // Nothing else happens on error; the 2 s fallback performs the jump.
                    dismissSubscription();
                }
            });
        } else {
            initYouDaoAd();
        }
    }

    /**
     * Unsubscribes if still active, then clears the field, so a second call does nothing.
     */
    private void dismissSubscription(){
        if (subscription!=null){
            if (!subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
            subscription = null;
        }
    }

    private boolean isShowIng = false;

    private void showKekeAd(ArrayList<HomeBannerEntity> homeBannerEntities) {
        try {
            // Picks an entry of type 13; if none is found, the main screen opens at once.
            HomeBannerEntity bannerEntity = AdRandomUtils.getAdByType(homeBannerEntities, 13);
            if (bannerEntity != null) {
                // Set before the image loads, so the 2 s fallback stands down and the countdown or
                // buttons decide when to leave.
                isShowIng = true;
                binding.ivSplash.setVisibility(View.VISIBLE);
                Images.getInstance().display(bannerEntity.getBanner(), binding.ivSplash, 0, new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The tap target appears only once the image is ready; returning false
                        // lets Glide continue its default handling.
                        binding.adClick.setVisibility(View.VISIBLE);
                        return false;
                    }
                });
                binding.adClick.setOnClickListener(v -> {
                    isClick = true;
                    addBannerClickRate(bannerEntity.getBannerId());
                    // fromType 2 opens the web page, 3 opens the VIP screen, and other values only
                    // record the click.
                    switch (bannerEntity.getFromType()) {
                        case 2:
                            BaseWebActivity.launch(InitActivity.this, bannerEntity.getUrl());
                            break;
                        case 3:
                            VipHomeActivity.launch(InitActivity.this);
                            break;
                    }
                });
                binding.nextBt.setVisibility(View.VISIBLE);
                binding.nextBt.setOnClickListener(v -> {
                    // Acts only once the countdown exists; it cancels it and jumps.
                    if (timeCount != null) {
                        timeCount.cancel();
                        jump();
                    }
                });
                // The first tick reports about 3100 / 1000 = 3, and later ticks roughly every
                // second show 2 and 1 before onFinish.
                timeCount = new TimeCount(3100, 999);// 构造CountDownTimer对象
                timeCount.start();
                SPUtil.put("last_splash_show_time", System.currentTimeMillis());
            } else {
                jump();
            }
            // Stored whether or not an ad was found, so the next launch uses the other source.
            SPUtil.put("last_splash_show_ad_type", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initYouDaoAd() {
        AdShowEntity adEntity = AdShowEntity.getAdByAId(0);
        if (adEntity != null && adEntity.mAdIsShow) {

        } else {
            // Also resets the type to 0, so the next launch requests server ads again.
            jump();
            SPUtil.put("last_splash_show_ad_type", 0);
        }
    }

    private void addBannerClickRate(String id) {
        // Records the click; the response is ignored.
        RetrofitMethods.getInstance().setBannerClickNum(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {

            }
        }, id);
    }

    class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (!isClick) {
                jump();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Integer division drops the remainder: 2,050 ms left shows 2.
                binding.nextBt.setText(String.format(Locale.CHINA, "跳过广告 %d", millisUntilFinished / 1000));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startNextActivity() {
        MainActivity.launch(InitActivity.this);
        finish();
        // The custom transition follows finish so the splash animates out.
        overridePendingTransition(R.anim.init_anim_in, R.anim.init_anim_out);
    }

    /**
     * 弹窗改变WiFi状态的权限
     */
    private void popChangeWifiStateDialog() {
        // Runs only while the stored flag is true; the delayed task stores false, so it happens
        // once per install on that brand.
        if (Build.BRAND.equalsIgnoreCase("OPPO") && (boolean) SPUtil.get("oppo_no_change_wifi_state_permission", true)) {
            //OPPO
            Handler handler = new Handler(getMainLooper());
            handler.postDelayed(() -> {
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                // Drops and then restores the current Wi-Fi connection through the system
                // WifiManager.
                wifiManager.disconnect();
                wifiManager.reconnect();
                SPUtil.put("oppo_no_change_wifi_state_permission", false);
            }, 500);
        }
    }
}
