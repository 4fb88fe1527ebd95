/*
 * Shows a course test report and lets the user share it and check in for a reward. On create it
 * fires two independent requests. The report fills the scores, stars and section visibility. The
 * share info fills the share card and starts a Glide load of the share image, whose outcome is
 * kept in loadStatus. The sign button either shares a snapshot of the screen layout at once
 * (examType 1) or, once the report is unsigned and the image has loaded, shares it and on success
 * calls sendSign, which marks the report signed, plays the gold animation and posts a sync event.
 */
package com.evbedor.baby.exam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.boutique.entity.ExamProgress;
import com.evbedor.baby.ui.boutique.entity.SyncSignCallback;
import com.evbedor.baby.ui.boutique.entity.TestReportShareInfo;
import com.evbedor.baby.ui.reward.entity.AwardResultEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.QRCodeUtils;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.Images;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.MessageFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AllTestReportActivity extends BaseActivity {

    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.use_time)
    TextView mUseTime;
    @BindView(R.id.point)
    TextView mPoint;
    @BindView(R.id.rank)
    TextView mRank;
    @BindView(R.id.ic_text)
    ImageView mIcText;
    @BindView(R.id.oral_title)
    TextView mOralTitle;
    @BindView(R.id.oral_desc)
    TextView mOralDesc;
    @BindView(R.id.oral_score)
    TextView mOralScore;
    @BindView(R.id.ic_spoken)
    ImageView mIcSpoken;
    @BindView(R.id.exam_title)
    TextView mExamTitle;
    @BindView(R.id.exam_desc)
    TextView mExamDesc;
    @BindView(R.id.exam_score)
    TextView mExamScore;
    @BindView(R.id.oral_layout)
    View mOralLayout;
    @BindView(R.id.exam_layout)
    View mExamLayout;
    @BindView(R.id.btn_sign)
    TextView mBtnSign;

    @BindView(R.id.share_image)
    ImageView mShareImage;
    @BindView(R.id.user_pic)
    ImageView mUserPic;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.share_info_news_sign_num)
    TextView mShareInfoNewsSignNum;
    @BindView(R.id.share_info_avg_point)
    TextView mShareInfoAvgPoint;

    /**
     * Pixel size passed with each stat text, 22dp converted in onCreate before either request is
     * started.
     */
    int numberSize;
    private String categoryId;
    private String newsId;
    private String title;
    private String share_image;
    /**
     * Last non-null report; null until getData replies, which the sign click checks before reading
     * news_sign.
     */
    private ExamProgress examProgress;
    /**
     * 1 turns the sign button into a plain share with no check-in; any other value, 0 by default,
     * keeps the check-in flow.
     */
    private int examType;

    /**
     * Opens the report with the bottom button shown and examType 0.
     */
    public static void launch(Context context, String categoryId, String newsId, String title) {
        launch(context, categoryId, newsId, title, true, 0);
    }

    /**
     * @param isShowBottom 是否显示底部
     */
    public static void launch(Context context, String categoryId, String newsId, String title, boolean isShowBottom) {
        launch(context, categoryId, newsId, title, isShowBottom, 0);
    }


    /**
     * All overloads end here; the extra keys must match the ones onCreate reads.
     */
    public static void launch(Context context, String categoryId, String newsId, String title, boolean isShowBottom, int examType) {
        Intent intent = new Intent(context, AllTestReportActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("newsId", newsId);
        intent.putExtra("title", title);
        intent.putExtra("isShowBottom", isShowBottom);
        intent.putExtra("examType", examType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getIntent().getStringExtra("categoryId");
        newsId = getIntent().getStringExtra("newsId");
        title = getIntent().getStringExtra("title");
        examType = getIntent().getIntExtra("examType", 0);
        // Defaults to true when the extra is absent, the same as the short launch overload.
        boolean isShowBtn = getIntent().getBooleanExtra("isShowBottom", true);
        numberSize = DensityUtil.dip2px(this, 22);
        setContentView(R.layout.activity_all_test_report);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // The QR code is built on the main thread from the app download URL.
        ivQrCode.setImageBitmap(QRCodeUtils.createQRCodeBitmap(AppShareEntity.getAppDownloadUrl()));
        if (isShowBtn) {
            mBtnSign.setVisibility(View.VISIBLE);
        } else {
            mBtnSign.setVisibility(View.GONE);
        }
        mTitle.setText(title);

        // Report and share info are requested independently; either may reply first, and they
        // write different views and fields.
        getData();
        getProgramExamReportShareInfo();

        //针对全面屏手机适配。
        mShareImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the margin is computed once, after the first layout has given
                // real sizes.
                mShareImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int w = mShareImage.getWidth();
                int h = mShareImage.getHeight();

                // Height the image would need to keep the 375x812 aspect at its current width.
                // Example: w 1080, h 2000 gives mh 2338.56, margin_bottom 338.56 and a bottom
                // margin of -338, as the cast drops the fraction. If h exceeds mh the margin comes
                // out positive.
                float mh = w / 375f * 812f;
                // Exact float comparison; only an exact ratio match skips the adjustment.
                if (w / 375f == h / 812f) {
                    // 宽高比例与 375x812 一致，无需调整
                    return;
                }

                float margin_bottom = mh - h;
                LogUtil.e("margin b ==" + margin_bottom);
                // The image must sit in a RelativeLayout, or this cast throws.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShareImage.getLayoutParams();
                layoutParams.bottomMargin = (int) -margin_bottom;
                mShareImage.requestLayout();
            }
        });

        // Released again in onDestroy.
        goldAnimationManager = new GoldAnimationManager(this);
    }

    private GoldAnimationManager goldAnimationManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        goldAnimationManager.release();
    }

    /**
     * On a null reply only a toast shows and examProgress stays null, so the sign button keeps
     * reporting the failure.
     */
    private void getData() {
        RetrofitMethods.getInstance().getProgramExamReport(new ProgressSubscriber<ExamProgress>() {
            @Override
            public void onNext(ExamProgress examProgressResult) {
                if (examProgressResult == null) {
                    showToast("获取数据失败");
                    return;
                }
                examProgress = examProgressResult;
                initData(examProgress);
            }
        }, categoryId, newsId);
    }

    private void initData(ExamProgress examProgress) {
        Images.getInstance().displayHeader(UserConfig.getInstance().getUserPic(), mUserPic);
        mDesc.setText(MessageFormat.format("我已完成《{0}》课程学习，趣味动画+智能训练，一起来学吧！", title));

        // Stars from avg_point: at least 90 gives 3, at least 80 gives 2, at least 70 gives 1,
        // anything lower 0; for example 85 gives 2.
        float rating = 0f;
        if (examProgress.avg_point >= 90) {
            rating = 3f;
        } else if (examProgress.avg_point >= 80) {
            rating = 2f;
        } else if (examProgress.avg_point >= 70) {
            rating = 1f;
        }
        mRatingBar.setRating(rating);

        // Each stat is a number and a caption on a second line, with numberSize passed for the
        // spannable.
        mUseTime.setText(SpannableUtils.setNumberSize(numberSize, TimeUtils.getFormatMS(examProgress.used_time_all) + "\n测试用时"));
        mPoint.setText(SpannableUtils.setNumberSize(numberSize, examProgress.avg_point + "%\n正确率"));
        mRank.setText(SpannableUtils.setNumberSize(numberSize, examProgress.rank + "名\n当前排名"));
        mOralDesc.setText(String.format(Locale.CHINA, "共%d题", examProgress.kouyu_exam_num));
        mExamDesc.setText(String.format(Locale.CHINA, "共%d题", examProgress.syn_exam_num));
        mOralScore.setText(String.format(Locale.CHINA, "%d分", examProgress.kouyu_point));
        mExamScore.setText(String.format(Locale.CHINA, "%d分", examProgress.syn_point));

        // A section with zero or negative question count is hidden.
        if (examProgress.syn_exam_num <= 0) {
            mExamLayout.setVisibility(View.GONE);
        } else {
            mExamLayout.setVisibility(View.VISIBLE);
        }
        if (examProgress.kouyu_exam_num <= 0) {
            mOralLayout.setVisibility(View.GONE);
        } else {
            mOralLayout.setVisibility(View.VISIBLE);
        }
        updateSignBtn(examProgress.news_sign);
    }

    /**
     * examType 1 wins over newSign, so a share-only report never shows the signed state; otherwise
     * newSign 1 dims the button to half alpha.
     */
    private void updateSignBtn(int newSign) {
        if (examType == 1) {
            mBtnSign.setText("分享");
            mBtnSign.setAlpha(1.0f);
        } else if (newSign == 1) {
            mBtnSign.setAlpha(0.5f);
            mBtnSign.setText("已打卡");
        } else {
            mBtnSign.setAlpha(1.0f);
            mBtnSign.setText("打卡领取奖学金");
        }
    }

    @OnClick({R.id.back_btn, R.id.btn_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_sign:
                // Share-only mode shares the screen snapshot with no listener, skipping the data
                // check, the image check and the check-in.
                if (examType == 1) {
                    Bitmap viewBitmap = getViewBitmap(mScreenLayout);
                    ShareManager.shareImage(this, SHARE_MEDIA.WEIXIN_CIRCLE, viewBitmap, null);
                    return;
                }
                if (examProgress == null) {
                    showToast("获取数据失败");
                    return;
                }
                // Already signed: no second share or reward request.
                if (examProgress.news_sign == 1) {
                    showToast("已打卡");
                    return;
                }
                // Sharing with check-in waits until the Glide listener has reported the share
                // image as loaded (1).
                if (loadStatus == 1) {
                    Bitmap viewBitmap = getViewBitmap(mScreenLayout);
                    ShareManager.shareImage(this, SHARE_MEDIA.WEIXIN_CIRCLE, viewBitmap, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            showProgressDialog();
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            closeProgressDialog();
                            LogUtil.e("onResult === onResult");
                            // Only a successful share result requests the reward; error and cancel
                            // just close the dialog.
                            sendSign();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            closeProgressDialog();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            closeProgressDialog();
                            showToast("分享取消");
                        }
                    });
                } else if (loadStatus == 0) {
                    // Still loading: request the share info again only if no image URL has
                    // arrived, then ask the user to wait.
                    if (TextUtils.isEmpty(share_image)) {
                        getProgramExamReportShareInfo();
                    }
                    showToast("分享图片加载中...");
                } else if (loadStatus == 2) {
                    // Retries re-run the request builder that getImage created for the current
                    // share image; a missing image URL requests the share info again instead.
                    if (TextUtils.isEmpty(share_image)) {
                        getProgramExamReportShareInfo();
                    } else {
                        getImage();
                    }
                    showToast("分享图片加载失败，正在重试");
                }
                break;
        }
    }

    /**
     * Requests the reward with 5 plus the course ids and title. A null reply changes nothing, so
     * the button stays active for another try.
     */
    private void sendSign() {
        RetrofitMethods.getInstance().getAwardsResult(new ProgressSubscriber<AwardResultEntity>() {
            @Override
            public void onNext(AwardResultEntity awardResultEntity) {
                if (awardResultEntity == null) {
                    return;
                }
                // Local state is marked signed before updateSignBtn runs, so the label and any
                // later click see it.
                examProgress.news_sign = 1;
                mBtnSign.setAlpha(0.5f);
                goldAnimationManager.showAnimation("+ " + awardResultEntity.get_num);
                updateSignBtn(examProgress.news_sign);
                EventBus.getDefault().post(new SyncSignCallback());
            }
        }, 5, categoryId, newsId, title);
    }

    /**
     * Snapshots a view at its current size and position, or returns null for a null view. The
     * cache is built, and the view is re-measured exactly at its width and height and laid out in
     * place. A bitmap of the measured area is then taken from the cache before the cache is turned
     * off and destroyed.
     */
    public static Bitmap getViewBitmap(View v) {
        if (null == v) {
            return null;
        }

        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout((int) v.getX(), (int) v.getY(), (int) v.getX() + v.getMeasuredWidth(),
                (int) v.getY() + v.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Fills the share card from the share info and restarts the image load with the new URL.
     */
    private void getProgramExamReportShareInfo() {
        RetrofitMethods.getInstance().getProgramExamReportShareInfo(new ProgressSubscriber<TestReportShareInfo>() {
            @Override
            public void onNext(TestReportShareInfo info) {
                if (info == null) {
                    showToast("打卡数据获取失败,请重新尝试");
                    return;
                }
                // Status -1 or 0 only warns; the card and image are still filled.
                if (info.status == -1 || info.status == 0) {
                    showToast("当前不满足打卡条件哦!");
                }
                mShareInfoNewsSignNum.setText(SpannableUtils.setNumberSize(numberSize, info.news_sign_num + "课"));
                mShareInfoAvgPoint.setText(SpannableUtils.setNumberSize(numberSize, info.avg_point + "分"));
                share_image = info.share_image;
                // Cleared so getImage builds a new request for the new share_image instead of
                // reusing one built for an older URL.
                load = null;
                getImage();
            }
        }, categoryId, newsId);
    }

    /**
     * Set only by the Glide listener in getImage; it keeps the last outcome until a later load
     * reports.
     */
    int loadStatus = 0; // 0 加载中，1 加载成功，2 加载失败
    @BindView(R.id.screen_layout)
    View mScreenLayout;

    /**
     * Cached Glide request for the current share_image; null until getImage first runs and again
     * after each share info reply.
     */
    RequestBuilder<Drawable> load;

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    private void getImage() {
        // RESOURCE keeps the decoded image in the disk cache rather than the downloaded data.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The builder and listener are created once per share info reply, using share_image as it
        // was then. Later calls reload that same URL into mShareImage.
        if (null == load) {
            load = Glide.with(getThis()).load(share_image)
                    .apply(options).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            loadStatus = 2;
                            // Returning false lets Glide go on with its default handling, so the
                            // image is still set on success and the error path still runs on
                            // failure.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            loadStatus = 1;
                            return false;
                        }
                    });
        }
        // Each call starts a load into mShareImage, and Glide clears any earlier request on that
        // view.
        load.into(mShareImage);
    }

}
