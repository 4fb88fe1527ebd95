/*
 * Runs the daily sign-in screen. It loads the user's sign-in info, shows a week of sign-in days
 * through SignInAdapter, lets the user sign in once enough study time is recorded today, and
 * builds a share picture from a layout. getData fills signInfo, refreshes the texts through
 * updateSignView and starts createSharePic, while sign changes that same signInfo locally instead
 * of reloading it. A share tap made before the picture is ready sets autoOpenShareDialog, and the
 * picture task opens the share UI when it finishes.
 */
package com.evbedor.baby.ui.signin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.databinding.ActivitySignInBinding;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.dialog.SharePicManager;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.entity.UpdateLevel;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.keshi.UseTimeUtils;
import com.evbedor.baby.ui.reward.entity.AwardResultEntity;
import com.evbedor.baby.utils.BitmapUtils;
import com.evbedor.baby.utils.DrawableHelper;
import com.evbedor.baby.utils.QRCodeUtils;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang.time.FastDateFormat;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 打卡页面
 */
public class SignInActivity extends BaseActivity {


    private SignInAdapter signInAdapter;
    /**
     * Required study amount for signing in, compared with UseTimeUtils.currentTodayTime divided by
     * 60 in both updateSignView and onViewClicked; it is 30 when the intent carries no value.
     */
    private int plan_time;
    /**
     * Null until the first getData response; the click handlers and sign check it before use.
     */
    private SignInfo signInfo;

    public static void launch(Context content, int plan_time) {
        Intent intent = new Intent(content, SignInActivity.class);
        intent.putExtra("plan_time", plan_time);
        content.startActivity(intent);
    }


    private ActivitySignInBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        plan_time = getIntent().getIntExtra("plan_time", 30);
        binding = ActivitySignInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this::onViewClicked);
        binding.menuShare.setOnClickListener(this::onViewClicked);
        binding.btnSign.setOnClickListener(this::onViewClicked);
        binding.rewardTip.setOnClickListener(this::onViewClicked);

        // Screen width minus 32 dp, which the adapter splits into seven equal columns.
        int viewWidth = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(this, 32);
        signInAdapter = new SignInAdapter(this, viewWidth);
        binding.recyclerView.setAdapter(signInAdapter);
        getData();
    }

    public void getData() {
        RetrofitMethods.getInstance().getGuideSignInfo(new ProgressSubscriber<SignInfo>() {
            @Override
            public void onNext(SignInfo info) {
                signInfo = info;
                signInAdapter.bindData(true, info.sign_list);
                updateSignView();
                createSharePic();
            }


        });

    }

    /**
     * Share picture state: 0 while it is being made, 1 once it is saved, 2 when making or saving
     * it failed.
     */
    int sharePicStatus = 0;
    /**
     * Set to 1 when the user taps share before the picture is ready; the picture task reads it and
     * clears it after opening a share UI.
     */
    int autoOpenShareDialog = 0;

    //生成分享图片
    private void createSharePic() {
        // Reset first, so a share tap during a rebuild waits for the new file instead of opening
        // at once.
        sharePicStatus = 0;
        Images.getInstance().displayHeader(UserConfig.getInstance().getUserPic(), binding.userPic);
        binding.shareBottom.qrCode.setImageBitmap(QRCodeUtils.createQRCodeBitmap(AppShareEntity.getAppDownloadUrl()));
        // Renders and saves the layout off the main thread; the result comes back on the main
        // thread. A null item only signals that the file is written.
        Observable.unsafeCreate((Observable.OnSubscribe<Object>) subscriber -> {
            Bitmap screenBitmap = DrawableHelper.createBitmapFromView(binding.screenLayout, 0.7f);
            BitmapUtils.saveBitmapPath(FilePathManager.getInstance().getTempBitmapPath(), screenBitmap);
            subscriber.onNext(null);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        sharePicStatus = 1;
                        if (autoOpenShareDialog == 1) {
                            SharePicManager.launch(getThis(), getShareListener());
                            autoOpenShareDialog = 0;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the plain ShareDialog opens instead of the picture share, so
                        // a waiting tap still gets a share option.
                        sharePicStatus = 2;
                        if (autoOpenShareDialog == 1) {
                            new ShareDialog(getThis()).show();
                            autoOpenShareDialog = 0;
                        }
                    }
                });
    }

    private void updateSignView() {


        int big = DensityUtil.dip2px(this, 40);

        binding.totalSignDay.setText(SpannableUtils.setNumberSize(big, signInfo.total_day + "天"));
        binding.shareTotalSignDay.setText(SpannableUtils.setNumberSize(big, signInfo.total_day + "天"));

        binding.continueSign.setText(String.valueOf(signInfo.continue_day));
        // Integer division by 60, so for example a max_time of 150 shows 2.
        binding.totalStudyTimes.setText(String.valueOf(signInfo.max_time / 60));
        binding.todayStudyTimes.setText(String.valueOf(signInfo.day_time / 60));


        binding.shareContinueSign.setText(String.valueOf(signInfo.continue_day));
        binding.shareTotalStudyTimes.setText(String.valueOf(signInfo.max_time / 60));
        binding.shareTodayStudyTimes.setText(String.valueOf(signInfo.day_time / 60));

        binding.date.setText(FastDateFormat.getInstance("yyyy-MM-dd").format(RetrofitMethods.currentTimeMillis()));
        binding.shareDesc.setText(String.format(Locale.CHINA, "知识进度超越了 %d%% 的学习者！", signInfo.percent));

        binding.cn.setText(signInfo.cn);
        binding.shareEn.setText(signInfo.en);
        binding.userName.setText(UserConfig.getInstance().getUserName());
        // Once signed, the button shows done at half opacity. Otherwise it is fully opaque only
        // when today's time divided by 60 has reached plan_time, the same rule onViewClicked
        // applies.
        if (signInfo.day_sign == 1) {
            binding.btnSign.setText("今日已打卡");
            binding.btnSign.setAlpha(0.5f);
        } else {
            binding.btnSign.setText("打卡");
            if (plan_time <= UseTimeUtils.getInstance().currentTodayTime / 60) {
                binding.btnSign.setAlpha(1f);
            } else {
                binding.btnSign.setAlpha(0.5f);
            }
        }
    }

    /**
     * Sends the sign-in request. On success it updates signInfo and the week row locally rather
     * than reloading, and it falls back to getData when no info was loaded yet.
     */
    private void sign() {
        RetrofitMethods.getInstance().setGuideSign(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {

                if (signInfo != null) {

                    // Mirrors the server change locally: both counts go up by one and today is
                    // marked signed, so a second tap shows the already-signed toast.
                    signInfo.day_sign = 1;
                    signInfo.continue_day += 1;
                    signInfo.total_day += 1;

                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(RetrofitMethods.currentTimeMillis());
                    // Setting the zone keeps the instant and makes the weekday below be computed
                    // in GMT+8.
                    instance.setTimeZone(TimeZone.getTimeZone("GMT+8"));

                    // 周一为 0，周日为 6
                    int currentDay = instance.get(Calendar.DAY_OF_WEEK);
                    // Maps DAY_OF_WEEK (Sunday 1 to Saturday 7) to adapter positions: Monday 2
                    // becomes (2+5)%7 = 0 and Sunday 1 becomes 6.
                    currentDay = (currentDay + 5) % 7;
                    SignInfo.SignEntity signEntity = signInAdapter.getItem(currentDay);
                    if (signEntity != null) {
                        signEntity.day_sign = 1;
                        signInAdapter.notifyItemChanged(currentDay);
                    }

                    // Posts UpdateLevel on the EventBus so subscribers elsewhere can refresh after
                    // the sign-in.
                    EventBus.getDefault().post(new UpdateLevel());
                    updateSignView();
                } else {
                    getData();
                }
            }
        });
    }


    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.back_btn) {
            finish();
            return;
        }
        // With the picture ready the share panel opens now. After a failure the picture is rebuilt
        // and the panel opens when it completes. While the picture is still being made, the tap is
        // only remembered.
        if (i == R.id.menu_share) {
            if (sharePicStatus == 1) {
                SharePicManager.launch(this, getShareListener());
            } else if (sharePicStatus == 2) {
                createSharePic();
                autoOpenShareDialog = 1;
            } else {
                autoOpenShareDialog = 1;
            }
            return;
        }
        if (i == R.id.btn_sign) {
            if (signInfo != null && signInfo.day_sign == 1) {
                showToast("今日已打卡");
            } else {
                // The request is sent only under the same rule that updateSignView uses for the
                // button opacity; the server response is what marks the day signed.
                if (plan_time <= UseTimeUtils.getInstance().currentTodayTime / 60) {
                    sign();
                } else {
                    showToast("今日学习时长不够");
                }
            }

            return;
        }
        if (i == R.id.reward_tip) {
            if (signInfo != null) {
                new SignTipDialog(this).setText(signInfo.award_rule).show();
            }
        }
    }

    /**
     * Each callback except onStart closes the progress dialog that onStart opened. After a
     * successful share the award result is requested with the argument 11, and its response is
     * ignored here.
     */
    private UMShareListener getShareListener() {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                showProgressDialog();
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                closeProgressDialog();
                RetrofitMethods.getInstance().getAwardsResult(new RetrofitSubscriber<AwardResultEntity>() {
                    @Override
                    public void onNext(AwardResultEntity responseEntity) {

                    }
                }, 11);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                closeProgressDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                closeProgressDialog();
            }
        };
    }


}
