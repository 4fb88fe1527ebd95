/*
 * Shows a math test report for one category and lesson, and lets the user check in by sharing a
 * screenshot of it. onCreate starts two requests. getData stores the exam reply in examProgress,
 * and initData fills the score views from it. getProgramExamReportShareInfo stores share_image and
 * calls getImage, whose Glide listener records the image load result in loadStatus. A tap on the
 * sign button goes ahead only once examProgress is set, not yet signed, and loadStatus is 1. It
 * then shares a bitmap of mScreenLayout to SHARE_MEDIA.WEIXIN_CIRCLE, and a reported success calls
 * sendSign, which claims the award and marks the lesson signed.
 */
package com.evbedor.baby.ui.math;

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
import com.evbedor.baby.exam.GoldAnimationManager;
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

public class MathTestReportActivity extends BaseActivity {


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
    @BindView(R.id.screen_layout)
    View mScreenLayout;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    /**
     * Stays null until getData gets a non-null reply; the sign click checks it before reading
     * news_sign, and sendSign sets its news_sign to 1.
     */
    private ExamProgress examProgress;

    private GoldAnimationManager goldAnimationManager;
    /**
     * These three are read from the intent extras in onCreate and sent with the report, share info
     * and award requests.
     */
    private String categoryId;
    private String newsId;
    private String title;
    /**
     * Pixel size from DensityUtil.dip2px(this, 22), passed to SpannableUtils.setNumberSize for
     * every stat label.
     */
    int sp22;

    /**
     * Puts the three extras under the same keys that onCreate reads back, so the key strings must
     * match on both sides.
     */
    public static void launch(Context context, String cateId, String newId, String title) {
        Intent intent = new Intent(context, MathTestReportActivity.class);
        intent.putExtra("categoryId", cateId);
        intent.putExtra("newsId", newId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringExtra returns null for a missing key, so starting this screen without launch
        // leaves these fields null.
        categoryId = getIntent().getStringExtra("categoryId");
        newsId = getIntent().getStringExtra("newsId");
        title = getIntent().getStringExtra("title");
        sp22 = DensityUtil.dip2px(this, 22);

        setContentView(R.layout.activity_all_test_report);
        // Every view field use below must come after this call.
        ButterKnife.bind(this);

        mTitle.setText(title);
        ivQrCode.setImageBitmap(QRCodeUtils.createQRCodeBitmap(AppShareEntity.getAppDownloadUrl()));
        // The two requests finish in any order. initData and the share info handler write to
        // different views, so neither waits for the other.
        getData();
        getProgramExamReportShareInfo();

        // Keep the share image at a 375:812 ratio by adjusting its bottom margin
        mShareImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first because the margin change below causes another layout pass, which
                // would otherwise run this listener again.
                mShareImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = mShareImage.getWidth();
                int height = mShareImage.getHeight();
                if ((width / 375.0f) == (height / 812.0f)) {

                } else {
                    // Example: width 750 and height 1500 give currentHeight 750 / 375 * 812 =
                    // 1624, margin 124 and bottomMargin -124; a height of 1700 gives margin -76
                    // and bottomMargin 76.
                    float currentHeight = (width / 375.0f) * 812.0f;
                    float margin = currentHeight - height;
                    LogUtil.e("margin b ==" + margin);
                    // The cast needs the parent of mShareImage to be a RelativeLayout; any other
                    // parent type throws ClassCastException here.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShareImage.getLayoutParams();
                    layoutParams.bottomMargin = (int) -margin;
                    mShareImage.requestLayout();
                }
            }
        });
        goldAnimationManager = new GoldAnimationManager(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // goldAnimationManager is set at the end of onCreate, so it is non-null here whenever
        // onCreate completed.
        goldAnimationManager.release();
    }

    private void getData() {
        // Only onNext is overridden. A null reply shows a toast and leaves examProgress null,
        // which keeps the sign branch at its first check.
        RetrofitMethods.getInstance().getProgramExamReport(new ProgressSubscriber<ExamProgress>() {
            @Override
            public void onNext(ExamProgress examProgress) {
                if (examProgress == null) {
                    showToast("获取数据失败");
                    return;
                }
                // Qualified because the parameter hides the field of the same name.
                MathTestReportActivity.this.examProgress = examProgress;
                initData(examProgress);
            }
        }, categoryId, newsId);
    }

    private void initData(ExamProgress examProgress) {
        Images.getInstance().displayHeader(UserConfig.getInstance().getUserPic(), mUserPic);
        mDesc.setText(MessageFormat.format("我已完成《{0}》课程学习，趣味动画+智能训练，一起来学吧！", title));
        // Thresholds run from the top. For example, avg_point 85 fails >= 90 and passes >= 80,
        // giving 2 stars; 70 to 79 gives 1 and anything below 70 gives 0.
        mRatingBar.setRating(examProgress.avg_point >= 90 ? 3 :
                (examProgress.avg_point >= 80 ?
                        2 : (examProgress.avg_point >= 70 ? 1 : 0)));
        // The newline puts the number and its label on separate lines; setNumberSize applies sp22
        // to the number part.
        mUseTime.setText(SpannableUtils.setNumberSize(sp22, TimeUtils.getFormatMS(examProgress.used_time_all) + "\n测试用时"));
        mPoint.setText(SpannableUtils.setNumberSize(sp22, examProgress.avg_point + "%\n正确率"));
        mRank.setText(SpannableUtils.setNumberSize(sp22, examProgress.rank + "名\n当前排名"));
        // Locale.CHINA fixes how %d prints the counts and scores, whatever the device locale is.
        mOralDesc.setText(String.format(Locale.CHINA, "共%d题", examProgress.kouyu_exam_num));
        mExamDesc.setText(String.format(Locale.CHINA, "共%d题", examProgress.syn_exam_num));
        mOralScore.setText(String.format(Locale.CHINA, "%d分", examProgress.kouyu_point));
        mExamScore.setText(String.format(Locale.CHINA, "%d分", examProgress.syn_point));
        // A count of zero or less hides the whole section; showing it again on a later reply needs
        // the else branch.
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

    private void updateSignBtn(int news_sign) {
        // Visibility is set to VISIBLE on every call. Alpha and text only mark the signed or unsigned
        // state.
        mBtnSign.setVisibility(View.VISIBLE);

        // Only 1 counts as signed; any other value shows the claim text at full alpha.
        if (news_sign == 1) {
            mBtnSign.setAlpha(0.5f);
            mBtnSign.setText("已打卡");
        } else {
            mBtnSign.setAlpha(1f);
            mBtnSign.setText("打卡领取奖学金");
        }
    }

    /**
     * Both ids are wired to this method by the ViewBinding class. The sign branch stops at the
     * first failing check, in this order: data loaded, not yet signed, share image state.
     */
    @OnClick({R.id.back_btn, R.id.btn_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_sign:
                if (examProgress == null) {
                    showToast("获取数据失败");
                    break;
                }
                if (examProgress.news_sign == 1) {
                    showToast("已打卡");
                    break;
                }
                // loadStatus becomes 1 only in Glide's onResourceReady, so the capture below
                // includes the loaded share image.
                if (loadStatus == 1) {
                    Bitmap bitmap = getViewBitmap(mScreenLayout);

                    // The listener's onStart and its end callbacks pair the progress dialog show
                    // and close.
                    ShareManager.shareImage(this, SHARE_MEDIA.WEIXIN_CIRCLE, bitmap, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            showProgressDialog();
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            closeProgressDialog();
                            LogUtil.e("onResult === onResult");
                            // Only a reported success claims the award; onError and onCancel just
                            // close the dialog.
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
                    //正在加载图片

                    if (TextUtils.isEmpty(share_image)) {
                        // An empty share_image means the share info reply has not arrived or had
                        // no image, so it is requested again; otherwise the pending Glide load is
                        // left to finish.
                        getProgramExamReportShareInfo();
                    }
                    showToast("分享图片加载中...");
                } else if (loadStatus == 2) {
                    // Retries the request builder made for the current share image; a missing image
                    // URL requests the share info again instead.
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
     * Sends the constant 5 with the category, lesson and title. A non-null reply marks
     * examProgress signed, shows the gold animation with the text "+ " followed by result.get_num,
     * updates the button and posts SyncSignCallback on the default EventBus.
     */
    private void sendSign() {
        RetrofitMethods.getInstance().getAwardsResult(new ProgressSubscriber<AwardResultEntity>() {
            @Override
            public void onNext(AwardResultEntity result) {
                if (null == result) {
                    return;
                }
                // examProgress is non-null here because sendSign is reached only after the null
                // check in onViewClicked.
                examProgress.news_sign = 1;
                mBtnSign.setAlpha(0.5f);

                goldAnimationManager.showAnimation("+ " + result.get_num);
                updateSignBtn(1);
                EventBus.getDefault().post(new SyncSignCallback());
            }
        }, 5, categoryId, newsId, title);
    }

    /**
     * Returns null for a null view. Otherwise it measures and lays out v at its current size and
     * position, copies the drawing cache into a new bitmap of the measured size, and then turns
     * the cache off and destroys it.
     */
    public static Bitmap getViewBitmap(View v) {
        if (v == null) {
            return null;
        }

        v.setDrawingCacheEnabled(true);

        v.buildDrawingCache();

        // EXACTLY specs at the current width and height keep the measured size equal to the
        // on-screen size, so the cache and the crop below cover the whole view.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(),
                View.MeasureSpec.EXACTLY), View.MeasureSpec
                .makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));

        v.layout((int) v.getX(), (int) v.getY(),
                (int) v.getX() + v.getMeasuredWidth(),
                (int) v.getY() + v.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache();
        return bitmap;

    }

    private void getProgramExamReportShareInfo() {
        RetrofitMethods.getInstance().getProgramExamReportShareInfo(new ProgressSubscriber<TestReportShareInfo>() {
            @Override
            public void onNext(TestReportShareInfo testReportShareInfo) {
                if (testReportShareInfo == null) {
                    showToast("打卡数据获取失败,请重新尝试");
                    return;
                }
                // A status of -1 or 0 only shows a toast; the views are still filled and the image
                // is still loaded.
                if (testReportShareInfo.status == -1 || testReportShareInfo.status == 0) {
                    showToast("当前不满足打卡条件哦!");
                }
                mShareInfoNewsSignNum.setText(SpannableUtils.setNumberSize(sp22, testReportShareInfo.news_sign_num + "课"));
                mShareInfoAvgPoint.setText(SpannableUtils.setNumberSize(sp22, testReportShareInfo.avg_point + "分"));
                share_image = testReportShareInfo.share_image;
                // Clearing the cached builder makes getImage build a new request for the
                // share_image just stored.
                load = null;
                getImage();
            }
        }, categoryId, newsId);

    }

    private String share_image;
    /**
     * Glide load state: 0 until a result arrives (the start value), 1 after onResourceReady, 2
     * after onLoadFailed. Only the listener in getImage changes it.
     */
    int loadStatus = 0;
    /**
     * Request reused by getImage until a new share info reply resets it to null.
     */
    RequestBuilder<Drawable> load;

    private void getImage() {
        // RESOURCE stores the decoded resource on disk, so later into calls for the same address
        // can read it from the disk cache.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The builder is built once per share info reply, so it keeps the share_image value of
        // that reply. Later calls reload that same address.
        if (load == null) {
            load = Glide.with(getThis()).load(share_image).apply(requestOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // Returning false lets Glide go on with its usual handling of the
                            // target.
                            loadStatus = 2;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            loadStatus = 1;
                            return false;
                        }
                    });
        }
        // Each call starts the request into mShareImage again, which is how the retry in
        // onViewClicked reloads it.
        load.into(mShareImage);

    }

}
