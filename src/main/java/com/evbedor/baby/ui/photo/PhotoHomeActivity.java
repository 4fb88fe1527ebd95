/*
 * Entry screen of the math photo feature. It plays a looping pulse animation on one image and
 * sends its buttons to the camera screen, the history list or a comment list. The camera button
 * checks the CAMERA permission with RxPermissions first. When the permission is missing, an
 * explanation dialog stays up while the system request runs and is dismissed when the result
 * arrives.
 */
package com.evbedor.baby.ui.photo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.comment.CommentListActivity;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

public class PhotoHomeActivity extends BaseActivity {


    @BindView(R.id.btn_anim)
    AppCompatImageView mBtnAnim;
    /**
     * Kept in a field so the permission callback can dismiss it.
     */
    private PermissionRequestTipDialog permissionRequestTipDialog;
    private AnimationSet animationSet;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PhotoHomeActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_photo_home);
        ButterKnife.bind(this);
        // With false, each child animation keeps its own interpolator; both get the same
        // decelerate instance.
        animationSet = new AnimationSet(false);
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

        // Grows from 1x to 1.4x around the view's centre (pivot 0.5 of its own width and height).
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.4f, 1f, 1.4f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(decelerateInterpolator);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setFillAfter(true);
        // Both animations wait 500 ms, run for 1000 ms and repeat forever, so growing and fading
        // stay in step.
        scaleAnimation.setStartOffset(500);
        animationSet.addAnimation(scaleAnimation);

        // Fades from fully opaque to invisible while the image grows.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setInterpolator(decelerateInterpolator);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setStartOffset(500);
        animationSet.addAnimation(alphaAnimation);

        mBtnAnim.startAnimation(animationSet);

    }

    @OnClick({R.id.back_btn, R.id.history, R.id.photo_btn, R.id.comments})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.photo_btn:
                // A new RxPermissions is created on each tap.
                RxPermissions rxPermissions = new RxPermissions(PhotoHomeActivity.this);
                if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                    permissionRequestTipDialog = new PermissionRequestTipDialog(this, "权限使用说明", "可可学堂将申请获取您的相机权限，以使用口算拍照批改功能。");
                    permissionRequestTipDialog.show();

                    // The request emits true when the user grants the permission.
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(new SimpleSubscriber<Boolean>() {
                                @Override
                                public void onNext(Boolean aBoolean) {
                                    // Dismissed before branching, so the dialog closes whether or
                                    // not the permission was granted.
                                    permissionRequestTipDialog.dismiss();
                                    if (aBoolean)
                                        MathPhotoActivity.launch(PhotoHomeActivity.this);
                                    else
                                        ToastUtils.showLongToast("没有拍照权限！");
                                }
                            });
                } else {
                    // Permission already granted: opens the camera screen with no dialog.
                    MathPhotoActivity.launch(this);
                }
                break;
            case R.id.history:
                MathPhotoHistoryActivity.launch(this);
                break;
            case R.id.comments:
                // Opens the comment list with fixed arguments and a title.
                CommentListActivity.launch(this, 1, 22, "口算拍照评论");
                break;
        }
    }
}
