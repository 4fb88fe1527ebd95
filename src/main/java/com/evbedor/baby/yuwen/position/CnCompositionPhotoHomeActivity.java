/*
 * Drives a screen titled for Chinese composition correction: a pulsing animation on mBtnAnim,
 * entries for photo capture, history and comments, and a share overlay that carries a poster image
 * fetched from the server. onCreate starts the animation and calls getShareImageUrl. That method
 * stores the returned URL in shareImage and calls getImage, which loads it into mShareImage
 * through a Glide request built once and kept in load. loadStatus is shared by these callbacks and
 * onShareClicked: 0 before a URL arrives, 1 once it is stored, 2 if the image load failed, 3 when
 * it is ready. Sharing goes ahead only at 3, and sends a bitmap of mScreenLayout captured by
 * getViewBitmap.
 */
package com.evbedor.baby.yuwen.position;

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
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.comment.CommentListActivity;
import com.evbedor.baby.ui.composition.dialog.PhotoTipDialog;
import com.evbedor.baby.utils.QRCodeUtils;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CnCompositionPhotoHomeActivity extends BaseActivity {

    @BindView(R.id.btn_anim)
    AppCompatImageView mBtnAnim;
    @BindView(R.id.share_image)
    ImageView mShareImage;

    @BindView(R.id.title_content)
    TextView tvTitle;
    @BindView(R.id.user_pic)
    RoundedImageView mUserPic;
    @BindView(R.id.screen_layout)
    RelativeLayout mScreenLayout;
    @BindView(R.id.translucent_layout)
    RelativeLayout mTranslucentLayout;
    @BindView(R.id.desc)
    TextView tvShareDesc;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    /**
     * Holds the scale and fade that run together on mBtnAnim; the false argument lets each child
     * keep its own interpolator instead of taking one shared from the set.
     */
    private AnimationSet animationSet;

    // 拍照分享图片
    String shareImage = "";
    // 加载状态
    int loadStatus = 0;

    public static void launch(Context context) {
        Intent intent = new Intent(context, CnCompositionPhotoHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_en_photo_home);
        ButterKnife.bind(this);

        tvTitle.setText("语文作文批改");

        animationSet = new AnimationSet(false);

        Interpolator interpolator = new DecelerateInterpolator();
        // Grows from 1.0x to 1.4x around the view's centre (pivot 0.5, 0.5 relative to itself).
        // The alpha below fades from 1 to 0 over the same 1000 ms after the same 500 ms offset, so
        // each cycle is a widening image that vanishes. INFINITE repeats it until the view's
        // animation is cleared.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, 1.4F, 1.0F, 1.4F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setInterpolator(interpolator);
        scaleAnimation.setDuration(1000L);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setStartOffset(500L);
        animationSet.addAnimation(scaleAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(1000L);
        alphaAnimation.setInterpolator(interpolator);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setStartOffset(500L);
        animationSet.addAnimation(alphaAnimation);

        mBtnAnim.startAnimation(animationSet);

        tvShareDesc.setText(String.format("语文手写作文 拍照智能批改\n%s帮您快速提高写作水平",
                getString(R.string.app_name)));
        // The QR bitmap for the app download URL is built once here and is not refreshed later.
        ivQrCode.setImageBitmap(QRCodeUtils.createQRCodeBitmap(AppShareEntity.getAppDownloadUrl()));

        // Starting the fetch at creation gives the image time to load before the share buttons are
        // used; onShareClicked retries if it has not.
        getShareImageUrl();
    }

    @OnClick({R.id.back_btn, R.id.comments, R.id.photo_btn, R.id.share, R.id.history, R.id.tv_cancel, R.id.translucent_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.photo_btn:
                // When isMembership(2) is false, PhotoTipDialog gets the free count read from
                // SPUtil. The key ends with the current userId, so each user has a separate count,
                // and it defaults to 0.
                if (!MembershipManager.getInstance().isMembership(2)) {
                    int freeCount = SPUtil.get("cn_composition_free_count" + RetrofitMethods.getInstance().userId, 0);
                    // 非会员先弹出提示，确认后再去拍照
                    PhotoTipDialog dialog = new PhotoTipDialog(this, freeCount);
                    dialog.setOnClickListener(v -> {
                        // Only left_btn leads on to the camera-permission flow; any other button
                        // does nothing here.
                        if (v.getId() == R.id.left_btn) {
                            goTakePhoto();
                        }
                    }).show();
                } else {
                    // Members open the capture screen directly, without the camera-permission
                    // dialog shown to others.
                    CnCompositionPhotoActivity.launch(this);
                }

                break;

            case R.id.history:
                CnCompositionHistoryActivity.launch(this);
                break;
            case R.id.comments:
                CommentListActivity.launch(this, 1, 31, "语文作文批改评论");
                break;
            // The cancel text and a tap on the overlay itself both hide the share overlay.
            case R.id.tv_cancel:
            case R.id.translucent_layout:
                mTranslucentLayout.setVisibility(View.GONE);
                break;
            case R.id.share:
                mTranslucentLayout.setVisibility(View.VISIBLE);
                // The avatar is reloaded each time the overlay opens, so it shows the current user
                // picture.
                Images.getInstance().displayHeader(UserConfig.getInstance().getUserPic(), mUserPic);
                break;
        }
    }

    private void goTakePhoto() {
        // The explanation dialog is shown before the system prompt and dismissed in onNext
        // whatever the answer, so it stays up only while the request is pending.
        PermissionRequestTipDialog dialog = new PermissionRequestTipDialog(this, "相机权限使用说明",
                "示例应用正在向您获取\u201c相机\u201d权限，同意后用于为您提供拍照作文批改服务。");
        dialog.show();
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new SimpleSubscriber<Boolean>() {

                    @Override
                    public void onNext(Boolean aBoolean) {
                        dialog.dismiss();
                        // If permission is denied, the capture screen is not opened; a
                        // non-cancellable alert names the settings path, using the app name.
                        if (aBoolean) {
                            CnCompositionPhotoActivity.launch(getThis());
                        } else {
                            String appName = getString(R.string.app_name);
                            new AlertDialog(getThis()).builder().setMsg("由于权限限制，" +
                                    "作文批改不能正常使用，请在设置-应用-" + appName + "中开启相机权限")
                                    .setPositiveButton("", null)
                                    .setCancelable(false)
                                    .show();
                        }
                    }
                });
    }

    @OnClick({R.id.share_weixin_circle, R.id.share_weixin, R.id.share_qq, R.id.share_dingding, R.id.share_sina})
    public void onShareClicked(View view) {
        // Gate on loadStatus. If the URL never arrived (0), it is requested again. If the URL is
        // stored but the image failed or is still loading (1 or 2), getImage retries. Only 3 falls
        // through. Each retry shows the same toast and drops the click, so the user must tap
        // again.
        if (loadStatus == 0) {
            getShareImageUrl();
            showToast("分享图片加载失败，正在重试");
            return;
        }
        if (loadStatus != 3) {
            getImage();
            showToast("分享图片加载失败，正在重试");
            return;
        }
        // The initial value is only a default; the switch sets it for each of the five share
        // buttons bound to this method.
        SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
        switch (view.getId()) {
            case R.id.share_weixin_circle:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.share_weixin:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_qq:
                share_media = SHARE_MEDIA.QQ;
                break;
            case R.id.share_dingding:
                share_media = SHARE_MEDIA.DINGTALK;
                break;
            case R.id.share_sina:
                share_media = SHARE_MEDIA.SINA;
                break;
        }
        // SHARE_MEDIA.QQ alone first asks for WRITE_EXTERNAL_STORAGE, behind its own explanation
        // dialog. Refusal shows a long toast and nothing is shared.
        if (share_media == SHARE_MEDIA.QQ) {
            PermissionRequestTipDialog dialog = new PermissionRequestTipDialog(this, "存储权限使用说明",
                    "演示应用将申请获取您的存储权限，以服务文件下载、管理、清理等相关功能。");
            dialog.show();
            // 请求存储权限
            RxPermissions permissions = new RxPermissions(this);
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            dialog.dismiss();
                            if (aBoolean) {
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

    private void goShare(SHARE_MEDIA share_media) {
        // The bitmap is taken at tap time from the current contents of mScreenLayout. The progress
        // dialog opens on start and is closed on result, error or cancel alike.
        ShareManager.shareImage(this, share_media, getViewBitmap(mScreenLayout), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
                showProgressDialog();
            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia) {
                closeProgressDialog();
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                closeProgressDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {
                closeProgressDialog();
            }
        });
        // The overlay is hidden right after handing off to ShareManager, without waiting for the
        // share callbacks.
        mTranslucentLayout.setVisibility(View.GONE);
    }

    /**
     * 截图
     *
     * @param view 首先需要获取需要截图的View
     */
    public static Bitmap getViewBitmap(View view) {
        // Returns null for a null view. Otherwise it forces a measure and layout at the view's
        // current width, height and position, so the drawing cache is drawn at that size.
        if (view == null) return null;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(),
                (int) view.getY() + view.getMeasuredHeight());
        // This must run before the cache is disabled and destroyed below, while getDrawingCache
        // still returns the rendered content.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }

    private void getShareImageUrl() {
        RetrofitMethods.getInstance().getWriteShareInfo(new ProgressSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                // A null body leaves loadStatus at 0, so the next share tap requests the URL
                // again.
                if (jsonObject == null) {
                    return;
                }
                // A missing share_image makes Gson's get return null and getAsString throw; the
                // catch only logs it, and loadStatus stays 0 with the same retry effect.
                try {
                    shareImage = jsonObject.get("share_image").getAsString();
                    // Set before getImage, so a share tap while the image is still loading retries
                    // the image rather than the URL.
                    loadStatus = 1;
                    getImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Built on the first getImage call and then reused, so its URL is the shareImage value at that
     * moment.
     */
    RequestBuilder<Drawable> load;

    private void getImage() {
        // RESOURCE keeps the decoded image in the disk cache, so a later load of the same image
        // can be served from disk.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        if (load == null) {
            load = Glide.with(getThis())
                    .load(shareImage)
                    .apply(requestOptions)
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks only record the outcome in loadStatus. Returning false
                        // lets Glide carry on with its normal handling, which sets the image on
                        // success.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            loadStatus = 2;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            loadStatus = 3;
                            return false;
                        }
                    });
        }
        // Each call issues the request into mShareImage again; this is how onShareClicked retries
        // a failed or pending load.
        load.into(mShareImage);
    }
}
