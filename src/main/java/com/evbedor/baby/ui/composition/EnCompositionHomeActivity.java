/*
 * Shows the graded result of an English composition handed in through launch: overall score and
 * comment, four sub-score bars, and a two-tab pager of per-text and per-sentence feedback. A
 * collapsing app bar cross-fades between two title bars and switches the status-bar style as it
 * collapses. Sharing runs in two phases: onCreate asks the server for a share image URL, Glide
 * loads it into mShareImage, and loadStatus records progress so onShareClicked can retry an
 * unfinished step instead of sharing. Once the image is ready, a bitmap of mScreenLayout is sent
 * to the chosen target and the share overlay is hidden.
 */
package com.evbedor.baby.ui.composition;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.composition.entity.EnCommitResult;
import com.evbedor.baby.ui.composition.fragment.EnContentFragment;
import com.evbedor.baby.ui.composition.fragment.EnExampleFragment;
import com.evbedor.baby.ui.composition.fragment.EnSentenceFragment;
import com.evbedor.baby.utils.QRCodeUtils;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.widget.AppBarStateChangeListener;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class EnCompositionHomeActivity extends BaseActivity {

    /**
     * Tab titles for the pager; ContentPagerAdapter takes its page count and page titles from this
     * array, so its length decides how many pages exist.
     */
    public static String[] titles = {"原文批改", "单句点评"};

    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.title_content2)
    TextView mTitleContent2;
    @BindView(R.id.title_layout2)
    LinearLayout mTitleLayout2;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    /**
     * Read from the launch intent in onCreate; initView and ContentPagerAdapter dereference it and
     * its result field, so the activity expects to be started through launch.
     */
    private EnCommitResult enCommitResult;
    private ContentPagerAdapter contentPagerAdapter;
    @BindView(R.id.user_pic)
    RoundedImageView mUserPic;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.word_point)
    ProgressBar mWordPoint;
    @BindView(R.id.sentence_point)
    ProgressBar mSentencePoint;
    @BindView(R.id.structure_point)
    ProgressBar mStructurePoint;
    @BindView(R.id.content_point)
    ProgressBar mContentPoint;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.comment)
    TextView mComment;
    @BindView(R.id.desc)
    TextView tvDesc;
    @BindView(R.id.screen_layout)
    RelativeLayout mScreenLayout;
    @BindView(R.id.share_image)
    ImageView mShareImage;
    @BindView(R.id.translucent_layout)
    RelativeLayout mTranslucentLayout;

    /**
     * Gives the second status-bar spacer the status bar's height, so the collapsed title bar sits
     * below the system bar. Nothing happens if the layout has no such view, and any exception is
     * only printed.
     */
    @Override
    protected void updateTopStatusHeight() {
        super.updateTopStatusHeight();
        try {
            View view = findViewById(R.id.top_status_bar2);
            if (view != null) {
                view.getLayoutParams().height = getStatusBarHeight();
                view.requestLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The extra key must match the one read in onCreate; the result object travels as a
     * Parcelable.
     */
    public static void launch(Context context, EnCommitResult enCommitResult) {
        Intent intent = new Intent(context, EnCompositionHomeActivity.class);
        intent.putExtra("enCommitResult", enCommitResult);
        context.startActivity(intent);
    }

    /**
     * Shows a QR code built from the app download URL, set once in onCreate.
     */
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_en_composition_home);
        ButterKnife.bind(this);
        // Must run before initView, which reads the score, comment and sub-scores from this
        // object.
        enCommitResult = getIntent().getParcelableExtra("enCommitResult");
        ivQrCode.setImageBitmap(QRCodeUtils.createQRCodeBitmap(AppShareEntity.getAppDownloadUrl()));
        initView();
        Images.getInstance().displayHeader(UserConfig.getInstance().getUserPic(), mUserPic);
        initTopLayout();
        // Starts fetching the share image now, so it is usually loaded by the time the user taps a
        // share button.
        getShareImageUrl();
    }

    private void initView() {
        mTitleContent.setText("作文批改结果");
        mTitleContent2.setText("作文批改结果");

        tvDesc.setText(String.format("英语手写作文 拍照智能批改\n%s帮您快速提高写作水平", getString(R.string.app_name)));

        mComment.setText(enCommitResult.result.Comment);
        // Score is cast to int, which drops any fraction (87.9 becomes 87) before the unit suffix
        // is appended; the number is then drawn at 50dp converted to pixels.
        mScore.setText(SpannableUtils.setNumberSize(DensityUtil.dip2px(this, 50.0F), (int) enCommitResult.result.Score + "分"));
        // The four bars take the sub-scores as raw progress values against each bar's own maximum.
        mWordPoint.setProgress(enCommitResult.vocabulary);
        mSentencePoint.setProgress(enCommitResult.language);
        mStructurePoint.setProgress(enCommitResult.article);
        mContentPoint.setProgress(enCommitResult.correlation);

        contentPagerAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(contentPagerAdapter);
        mIndicator.setViewPager(mViewPager);

    }

    /**
     * Value returned when the status bar is switched to light mode, kept so the later switch back
     * to dark mode can be passed it; it stays 0 if the bar has not yet collapsed.
     */
    private int result;

    /**
     * 控制标题展示
     */
    private void initTopLayout() {
        // The collapsed toolbar must stay at least one action bar plus the status bar tall, so the
        // second title bar is not hidden under the system bar.
        int y = getResources().getDimensionPixelSize(R.dimen.actionBarSize) + getStatusBarHeight();
        mCollapsingToolbar.setMinimumHeight(y);
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                // 0 when fully expanded, 1 when fully collapsed. With a scroll range of 300 and an
                // offset of -240, percentage is 0.8, so the else branch gives the second title bar
                // alpha (0.8 - 0.5) * 2 = 0.6.
                float percentage = (float) (0 - verticalOffset) / appBarLayout.getTotalScrollRange();
                if (percentage < 0.5f) {
                    mTitleLayout.setAlpha((1 - percentage) * 2);
                    // Each branch fades one title bar and zeroes the other only if it is not
                    // already zero, so at no point are both visible.
                    if (mTitleLayout2.getAlpha() != 0) {
                        mTitleLayout2.setAlpha(0);
                    }
                } else {
                    mTitleLayout2.setAlpha((percentage - 0.5f) * 2);
                    if (mTitleLayout.getAlpha() != 0) {
                        mTitleLayout.setAlpha(0);
                    }
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    // Expanded needs no change; the intermediate state below already set the
                    // transparent dark status bar and blue background.
                    case EXPANDED:
                        break;
                    case COLLAPSED:
                        result = StatusBarUtil.StatusBarLightMode(EnCompositionHomeActivity.this);
                        mAppbar.setBackgroundColor(getColor(R.color.skin_background_outer));
                        break;
                    // Covers any state other than the two above: restores dark status-bar mode
                    // with the saved result, makes the bar transparent and paints the app bar
                    // blue.
                    default:
                        StatusBarUtil.StatusBarDarkMode(EnCompositionHomeActivity.this, result);
                        StatusBarUtil.transparencyBar(EnCompositionHomeActivity.this);
                        mAppbar.setBackgroundColor(getColor(R.color.blue_neutral));

                }
            }
        });
    }

    /**
     * Both back buttons close the screen; the two share menu buttons (one per title bar) open the
     * share overlay, and tapping the overlay or cancel closes it.
     */
    @OnClick({R.id.back_btn, R.id.back_btn2, R.id.menu_share, R.id.menu_share2, R.id.translucent_layout, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
            case R.id.back_btn2:
                finish();
                break;
            case R.id.menu_share:
            case R.id.menu_share2:
                mTranslucentLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.translucent_layout:
            case R.id.tv_cancel:
                mTranslucentLayout.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.share_weixin_circle, R.id.share_weixin, R.id.share_dingding,
            R.id.share_sina, R.id.share_qq})
    public void onShareClicked(View view) {
        // 0 means no URL has arrived yet, so the URL request is repeated; 1 or 2 means the image
        // is still loading or failed, so only the Glide load is rerun. Only state 3 reaches the
        // share below.
        if (loadStatus == 0) {
            getShareImageUrl();
            showToast("分享图片加载失败，正在重试");
            return;
        } else if (loadStatus != 3) {
            getImage();
            showToast("分享图片加载失败，正在重试");
            return;
        }
        // Default target in case the clicked id matches no case.
        SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
        switch (view.getId()) {
            case R.id.share_weixin_circle:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.share_weixin:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_dingding:
                share_media = SHARE_MEDIA.DINGTALK;
                break;
            case R.id.share_sina:
                share_media = SHARE_MEDIA.SINA;
                break;
            case R.id.share_qq:
                share_media = SHARE_MEDIA.QQ;
                break;
        }
        // This one target first shows a tip dialog and asks for external-storage write permission;
        // the tip is dismissed once the user answers, and sharing proceeds only if it was granted.
        if (share_media == SHARE_MEDIA.QQ) {
            final PermissionRequestTipDialog permissionRequestTipDialog =
                    new PermissionRequestTipDialog(this, "存储权限使用说明", "可可英语将申请获取您的存储权限，以服务文件下载、管理、清理等相关功能。");
            permissionRequestTipDialog.show();
            new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean granted) {
                            permissionRequestTipDialog.dismiss();
                            if (granted) {
                                goShare(SHARE_MEDIA.QQ);
                            } else {
                                ToastUtils.showLongToast("分享到QQ需要开启存储权限");
                            }
                        }
                    });
        } else {
            goShare(share_media);
        }
    }

    /**
     * Captures mScreenLayout at the moment of sharing. The progress dialog opens when sharing
     * starts and closes on result, error or cancel; the overlay is hidden right after the share
     * call returns.
     */
    private void goShare(SHARE_MEDIA share_media) {
        ShareManager.shareImage(this, share_media, getViewBitmap(mScreenLayout), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                showProgressDialog();
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                closeProgressDialog();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                closeProgressDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                closeProgressDialog();
            }
        });
        mTranslucentLayout.setVisibility(View.GONE);
    }

    /**
     * 获取屏幕控件的图片
     */
    public static Bitmap getViewBitmap(View view) {
        // Returns null for a null view. Otherwise the view is re-measured and laid out at its
        // current size and position, then its drawing cache is copied into a bitmap of the
        // measured size.
        if (view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(), (int) view.getY() + view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Turns the cache off again once the bitmap has been created.
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Remote image URL taken from the server reply; empty until the request succeeds.
     */
    String shareImage = "";

    private void getShareImageUrl() {
        RetrofitMethods.getInstance().getWriteShareInfo(new ProgressSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                // A null reply, or a reply without a string share_image field, leaves loadStatus
                // at 0, so the next share tap asks again.
                if (jsonObject == null) {
                    return;
                }
                try {
                    shareImage = jsonObject.get("share_image").getAsString();
                    loadStatus = 1;
                    getImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Share image progress: 0 no URL yet, 1 URL received and loading, 2 load failed, 3 image shown
     * in mShareImage.
     */
    int loadStatus = 0;
    /**
     * Glide request built on the first getImage call and reused on each retry, so the listener is
     * attached once.
     */
    RequestBuilder<Drawable> load;

    private void getImage() {
        // Caches the decoded resource on disk, so a retry after success can reuse it.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        if (load == null) {
            load = Glide.with(getThis()).load(shareImage).apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    loadStatus = 2;
                    // Returning false lets Glide carry on with its usual failure and success
                    // handling on the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    loadStatus = 3;
                    return false;
                }
            });
        }
        load.into(mShareImage);
    }

    /**
     * Page 0 shows the full text with its picture and result, page 1 the per-sentence comments;
     * the default case builds an example page for any other position.
     */
    public class ContentPagerAdapter extends FragmentPagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return EnContentFragment.getInstance(enCommitResult.res_pic, enCommitResult.result);
                case 1:
                    return EnSentenceFragment.getInstance(enCommitResult.result.SentenceComments);
                default:
                    return EnExampleFragment.getInstance();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

}
