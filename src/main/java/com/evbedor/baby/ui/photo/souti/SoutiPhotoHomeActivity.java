/*
 * Shows the photo-search landing screen: a pulsing camera button, a QR code for the app download
 * link, and entry points to history, comments and the camera, with a free-use tip dialog in front
 * of the camera for non-members. A share overlay turns mScreenLayout into a bitmap and passes it
 * to ShareManager for the platform the user picks. Sharing depends on a remote share image.
 * onCreate calls getShareImageUrl, which stores the URL and calls getImage, and Glide's listener
 * then moves loadStatus forward. onShareClicked checks loadStatus and, while the image is not
 * ready, restarts the missing step instead of sharing.
 */
package com.evbedor.baby.ui.photo.souti;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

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
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.comment.CommentListActivity;
import com.evbedor.baby.utils.QRCodeUtils;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SoutiPhotoHomeActivity extends BaseActivity {
    @BindView(R.id.btn_anim)
    AppCompatImageView mBtnAnim;
    @BindView(R.id.share_image)
    ImageView mShareImage;
    @BindView(R.id.user_pic)
    RoundedImageView mUserPic;
    @BindView(R.id.screen_layout)
    RelativeLayout mScreenLayout;
    @BindView(R.id.translucent_layout)
    RelativeLayout mTranslucentLayout;
    @BindView(R.id.desc)
    TextView tvDesc;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    /**
     * Glide request built by the first getImage call and reused on every retry, so its URL and
     * listener stay tied to the shareImage value at that first call.
     */
    RequestBuilder<Drawable> load;
    /**
     * Share image URL from the server; it stays empty until getShareImageUrl reads it.
     */
    String shareImage = "";
    /**
     * Share image progress: 0 means no URL yet, 1 means the URL arrived and loading started, 2
     * means the Glide load failed, 3 means the image is displayed; only 3 lets onShareClicked
     * share.
     */
    int loadStatus = 0;

    private AnimationSet animationSet;

    /**
     * Starts this screen with no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, SoutiPhotoHomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_en_photo_home);
        // Binding must run before any @BindView field is used below, or tvDesc and mBtnAnim are
        // still null.
        ButterKnife.bind(this);
        tvDesc.setText(String.format("难题轻松一拍，秒出详细解析，%s帮你理清思路，轻松学会！", getString(R.string.app_name)));

        //设置动画
        animationSet = new AnimationSet(false);
        // The AnimationSet was built with shareInterpolator false, so each child uses its own
        // interpolator; both are given this same decelerate curve.
        DecelerateInterpolator interpolator = new DecelerateInterpolator();

        // Grows the button from 1x to 1.4x about its own centre (pivot 0.5, 0.5 relative to
        // itself) while the alpha animation below fades it from 1 to 0, so each 1000 ms cycle
        // reads as an expanding ripple.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.4f, 1f, 1.4f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(interpolator);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setFillAfter(true);
        // Both children use the same 500 ms offset, duration and infinite repeat, so the scale and
        // the fade stay in step.
        scaleAnimation.setStartOffset(500);
        animationSet.addAnimation(scaleAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setInterpolator(interpolator);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setStartOffset(500);
        animationSet.addAnimation(alphaAnimation);

        mBtnAnim.startAnimation(animationSet);
        // The QR bitmap encodes the app download URL.
        ivQrCode.setImageBitmap(QRCodeUtils.createQRCodeBitmap(AppShareEntity.getAppDownloadUrl()));

        // Starts the share image chain at creation so loadStatus can reach 3 before any share tap.
        getShareImageUrl();
    }

    @OnClick({R.id.back_btn, R.id.history, R.id.photo_btn, R.id.comments, R.id.translucent_layout, R.id.share, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.comments:
                CommentListActivity.launch(this, 1, 29, "拍照搜题评论");
                break;
            case R.id.history:
                SoutiHistoryListActivity.launch(this);
                break;
            case R.id.photo_btn:
                // Non-members go through SoutiPhotoTipDialog; members open the camera directly.
                if (!MembershipManager.getInstance().isMembership(4)) {
                    // The used count is stored per user, with userId appended to the key, and
                    // defaults to 0; remaining is FREE_COUNT minus used, e.g. 10 - 3 = 7 shown in
                    // the dialog.
                    int count = SPUtil.get(SoutiPhotoTipDialog.SOUTI_PHOTO_COUNT + RetrofitMethods.getInstance().userId, 0);
                    new SoutiPhotoTipDialog(this).setCount(SoutiPhotoTipDialog.FREE_COUNT - count)
                            .setOnClickListener(v -> {
                                // The dialog forwards left_btn only when remaining is above 0. It
                                // also forwards right_btn, which this lambda ignores, so the
                                // camera opens only from a usable free try.
                                if (v.getId() == R.id.left_btn) {
                                    SoutiPhotoActivity.launch(this);
                                }
                            }).show();
                } else {
                    SoutiPhotoActivity.launch(this);
                }
                break;
            case R.id.share:
                // Shows the share overlay and loads the current user's avatar into it.
                mTranslucentLayout.setVisibility(View.VISIBLE);
                Images.getInstance().displayHeader(UserConfig.getInstance().getUserPic(), mUserPic);
                break;
            case R.id.translucent_layout:
            // A tap on the dim background or on cancel closes the overlay.
            case R.id.tv_cancel:
                mTranslucentLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.share_weixin_circle, R.id.share_weixin, R.id.share_qq, R.id.share_dingding, R.id.share_sina})
    public void onShareClicked(View view) {
        // With no URL yet, the URL is fetched again, and a successful fetch also reloads the
        // image.
        if (loadStatus == 0) {
            getShareImageUrl();
            showToast("分享图片加载失败，正在重试");
            return;
        } else if (loadStatus != 3) {
            getImage();
            showToast("分享图片加载失败，正在重试");
            return;
        }
        // WeChat Moments is the value if the id matches none of the cases.
        SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
        switch (view.getId()) {
            case R.id.share_weixin_circle:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.share_weixin:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_qq:
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case R.id.share_dingding:
                shareMedia = SHARE_MEDIA.DINGTALK;
                break;
            case R.id.share_sina:
                shareMedia = SHARE_MEDIA.SINA;
                break;
            default:
                break;
        }
        // Only QQ requests storage permission here. An explanation dialog stays up while the
        // system request runs and is dismissed when the result arrives.
        if (shareMedia == SHARE_MEDIA.QQ) {
            final PermissionRequestTipDialog permissionRequestTipDialog = new PermissionRequestTipDialog(this
                    , "存储权限使用说明", "可可英语将申请获取您的存储权限，以服务文件下载、管理、清理等相关功能。");
            permissionRequestTipDialog.show();
            new RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            permissionRequestTipDialog.dismiss();
                            // Shares only when permission is granted; a denial leaves the overlay
                            // open and shows a long toast.
                            if (aBoolean) {
                                goShare(SHARE_MEDIA.QQ);
                            } else {
                                ToastUtils.showLongToast("分享到QQ需要开启存储权限");
                            }
                        }
                    });
        } else {
            goShare(shareMedia);
        }

    }

    private void goShare(SHARE_MEDIA share_medie) {
        // Renders mScreenLayout to a bitmap at the moment of sharing.
        ShareManager.shareImage(this, share_medie, getViewBitmap(mScreenLayout), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // A progress dialog covers the share, and each of the result, error and cancel
                // callbacks closes it.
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
        // The overlay is hidden as soon as the share starts, not when it finishes.
        mTranslucentLayout.setVisibility(View.GONE);
    }

    /**
     * Snapshots any view through its drawing cache; returns null for a null view.
     */
    public static Bitmap getViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // Measures the view again at its current width and height with EXACTLY specs and lays it
        // out at its current position. The measured size then equals the on-screen size, and the
        // crop below covers the whole view.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout((int) view.getX(), (int) view.getY(),
                (int) view.getX() + view.getMeasuredWidth(),
                (int) view.getY() + view.getMeasuredHeight());

        // Crops from (0,0) to the measured size; e.g. a 1080x1600 view gives a 1080x1600 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0,
                view.getMeasuredWidth(), view.getMeasuredHeight());
        // The cache is switched off and freed once the bitmap has been taken, so the view does not
        // keep a cached bitmap.
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }

    private void getShareImageUrl() {
        // Asks the server for share info; the result arrives in onNext.
        RetrofitMethods.getInstance().getWriteShareInfo(new ProgressSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                // A null body leaves loadStatus at 0, so the next share tap retries this call.
                if (jsonObject == null) {
                    return;
                }
                try {
                    // A missing or non-string share_image throws here and is caught, leaving
                    // loadStatus at 0 and shareImage unchanged.
                    shareImage = jsonObject.get("share_image").getAsString();
                    // Status moves to 1 before the load starts, so a share tap during loading
                    // takes the image-retry path.
                    loadStatus = 1;
                    getImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getImage() {
        // RESOURCE keeps only the decoded, transformed result in Glide's disk cache.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        if (load == null) {
            load = Glide.with(getThis()).load(shareImage).apply(requestOptions).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Failure sets 2; returning false lets Glide carry on with its normal failure
                    // handling for the target.
                    loadStatus = 2;
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Ready sets 3, the only value that allows sharing; returning false lets Glide
                    // put the drawable into mShareImage itself.
                    loadStatus = 3;
                    return false;
                }
            });
        }
        // Each call starts the same request into mShareImage again.
        load.into(mShareImage);
    }
}
