/*
 * Home screen for photo correction of English compositions, opened with a term number through
 * launch. onCreate starts a repeating pulse on a button, draws a QR code for the app download URL,
 * and fires two requests in parallel. One request fetches the unit list that feeds the title's
 * drop-down picker. The other fetches a share image URL, which Glide then loads into the share
 * card. The share buttons read loadStatus, written by those callbacks, to decide whether to retry
 * the load or capture the card as a bitmap and hand it to ShareManager. The camera button first
 * asks for camera permission, then checks membership before opening the capture screen.
 */
package com.evbedor.baby.ui.composition;

import android.Manifest;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.db.GradleConfigManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.comment.CommentListActivity;
import com.evbedor.baby.ui.composition.adapter.SelectEnGradeAdapter;
import com.evbedor.baby.ui.composition.adapter.TopSelectUnitAdapter;
import com.evbedor.baby.ui.composition.dialog.PhotoTipDialog;
import com.evbedor.baby.ui.composition.entity.CompositionUnitTop;
import com.evbedor.baby.ui.composition.junior.EnglishCompositionUnitActivity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.QRCodeUtils;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class EnPhotoHomeActivity extends BaseActivity {
    /**
     * Preferences key whose stored count, default 0, is passed to PhotoTipDialog for non-members.
     */
    public static final String EN_PHOTO_COUNT = "en_photo_count";
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    private PermissionRequestTipDialog permissionRequestTipDialog;
    @BindView(R.id.btn_anim)
    AppCompatImageView mBtnAnim;

    @BindView(R.id.desc)
    TextView tvShareDesc;
    @BindView(R.id.user_pic)
    RoundedImageView mUserPic;
    @BindView(R.id.share_image)
    ImageView mShareImage;
    @BindView(R.id.screen_layout)
    RelativeLayout mScreenLayout;
    @BindView(R.id.translucent_layout)
    RelativeLayout mTranslucentLayout;
    @BindView(R.id.title_content)
    TextView tvTitle;

    private PopupWindow pop;
    private TopSelectUnitAdapter selectGradeAdapter;
    private ArrayList<CompositionUnitTop> compositionUnitTops;
    /**
     * Unit currently marked with select = 1 in the picker, so the next pick can clear its flag;
     * null until the first pick.
     */
    private CompositionUnitTop.PhaseKindListBean currentSelectList;
    private AnimationSet animationSet;
    /**
     * Term passed by launch; 0 when the extra is absent. It is sent with the unit list request.
     */
    private int term;

    public static void launch(Context context, int term) {
        context.startActivity(new Intent(context, EnPhotoHomeActivity.class).putExtra("term", term));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_en_photo_home);
        ButterKnife.bind(this);
        // Read before getData at the end of onCreate, because that request sends this value.
        term = getIntent().getIntExtra("term", 0);
        // Passing false keeps each child's own interpolator instead of one shared by the set.
        animationSet = new AnimationSet(false);
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        // Grows the button from 1.0 to 1.4 times its size about its centre while the alpha
        // animation below fades it from opaque to clear. Both last 1000 ms, start after 500 ms and
        // repeat forever, so the two stay in step as one pulse.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.4f, 1.0f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(decelerateInterpolator);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setStartOffset(500);
        animationSet.addAnimation(scaleAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setInterpolator(decelerateInterpolator);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setStartOffset(500);
        animationSet.addAnimation(alphaAnimation);

        mBtnAnim.startAnimation(animationSet);
        tvShareDesc.setText(String.format("英语手写作文 拍照智能批改\n%s帮您快速提高写作水平", getString(R.string.app_name)));
        ivQrCode.setImageBitmap(QRCodeUtils.createQRCodeBitmap(AppShareEntity.getAppDownloadUrl()));
        // The two requests run independently; sharing waits on the first through loadStatus, the
        // title picker on the second through compositionUnitTops.
        getShareImageUrl();
        getData();
    }


    @OnClick({R.id.back_btn, R.id.history, R.id.comments, R.id.photo_btn, R.id.share, R.id.translucent_layout, R.id.tv_cancel, R.id.title_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.history:
                EnLogHistoryListActivity.launch(this);
                break;
            case R.id.comments:
                CommentListActivity.launch(this, 1, 27, "作文批改评论");
                break;
            case R.id.photo_btn:
                // The explanation dialog stays up while the system permission prompt shows, and is
                // dismissed as soon as a result arrives.
                permissionRequestTipDialog = new PermissionRequestTipDialog(this, "相机权限使用说明", "可可学堂正在向您获取“相机”权限，同意后用于为您提供拍照作文批改服务。");
                permissionRequestTipDialog.show();
                new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (permissionRequestTipDialog != null) permissionRequestTipDialog.dismiss();
                        if (granted) {//打开相机
                            // Non-members see PhotoTipDialog first and reach the camera screen
                            // only through its left button; any other button just leaves the
                            // dialog. Members go straight to the camera screen.
                            if (!MembershipManager.getInstance().isMembership(1)) {
                                int photoCount = SPUtil.get(EN_PHOTO_COUNT, 0);
                                PhotoTipDialog photoTipDialog = new PhotoTipDialog(EnPhotoHomeActivity.this, photoCount);
                                photoTipDialog.setOnClickListener(view1 -> {
                                    if (view1.getId() == R.id.left_btn) {
                                        EnPhotoActivity.launch(getThis());
                                    }
                                });
                                photoTipDialog.show();
                            } else {
                                EnPhotoActivity.launch(getThis());
                            }

                        } else {
                            String string = getString(R.string.app_name);
                            // Denial shows a dialog that cannot be cancelled; the camera screen is
                            // not opened.
                            new AlertDialog(EnPhotoHomeActivity.this).builder().setMsg("由于权限限制，作文批改不能正常使用，请在设置-应用-"
                                    + string + "中开启相机权限").setPositiveButton("", null).setCancelable(false).show();
                        }
                    }
                });
                break;
            case R.id.share:
                // Shows the share overlay and loads the user's avatar into it. Tapping the overlay
                // itself or the cancel button hides it again.
                mTranslucentLayout.setVisibility(View.VISIBLE);
                Images.getInstance().displayHeader(UserConfig.getInstance().getUserPic(), mUserPic);
                break;
            case R.id.translucent_layout:
            case R.id.tv_cancel:
                mTranslucentLayout.setVisibility(View.GONE);
                break;
            case R.id.title_content:
                showCourseMenu(tvTitle);
                break;
        }
    }

    @OnClick({R.id.share_weixin, R.id.share_weixin_circle, R.id.share_sina, R.id.share_qq, R.id.share_dingding})
    public void onShareClicked(View view) {
        // loadStatus 0 means no URL has arrived yet, so the URL request is repeated. Statuses 1
        // and 2 have a URL but no loaded image, so only the Glide load is retried. Only status 3
        // reaches the sharing code, and each retry shows the same toast.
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

        // Falls back to WEIXIN_CIRCLE if the view id matches none of the cases, although every id
        // bound above has its own case.
        SHARE_MEDIA type = SHARE_MEDIA.WEIXIN_CIRCLE;
        switch (view.getId()) {
            case R.id.share_dingding:
                type = SHARE_MEDIA.DINGTALK;
                break;
            case R.id.share_qq:
                type = SHARE_MEDIA.QQ;
                break;
            case R.id.share_sina:
                type = SHARE_MEDIA.SINA;
                break;
            case R.id.share_weixin:
                type = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_weixin_circle:
                type = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
        }
        // QQ is the only target that first needs storage permission; if it is refused, a toast
        // explains and nothing is shared.
        if (type == SHARE_MEDIA.QQ) {
            PermissionRequestTipDialog requestTipDialog = new PermissionRequestTipDialog(this,
                    "存储权限使用说明", "可可英语将申请获取您的存储权限，以服务文件下载、管理、清理等相关功能。");
            requestTipDialog.show();
            new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    requestTipDialog.dismiss();
                    if (aBoolean) {
                        goShare(SHARE_MEDIA.QQ);
                    } else ToastUtils.showLongToast("分享到QQ需要开启存储权限");
                }
            });
        } else {
            goShare(type);
        }
    }


    private void getData() {
        // Only stores the list. showCourseMenu reads it later, so tapping the title before this
        // arrives, or when the list comes back empty, does nothing.
        RetrofitMethods.getInstance().getEnCompositionUnitTop(new RetrofitSubscriber<ArrayList<CompositionUnitTop>>() {
            @Override
            public void onNext(ArrayList<CompositionUnitTop> compositionUnitTops) {
                EnPhotoHomeActivity.this.compositionUnitTops = compositionUnitTops;
            }
        }, GradleConfigManager.getInstance().getUserLevel(), term);
    }


    private void showCourseMenu(View view) {
        // A null or empty list returns before any popup is built or the window is dimmed.
        if (compositionUnitTops == null || compositionUnitTops.size() == 0) return;
        // The popup and adapter are built on the first tap only and reused afterwards. Later calls
        // only rebind the current list.
        if (pop == null) {
            View menu = LayoutInflater.from(this).inflate(R.layout.menu_select_grade, null, false);
            RecyclerView recyclerView = menu.findViewById(R.id.recycler_view);
            menu.findViewById(R.id.tv_title).setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            if (selectGradeAdapter == null) {
                selectGradeAdapter = new TopSelectUnitAdapter();
                // The adapter argument is the inner list that was clicked, hence the cast to
                // SelectEnGradeAdapter. The old choice's flag is cleared before the new one is
                // set, so at most one unit carries select = 1.
                selectGradeAdapter.setOnChildRecyclerItemClickListener((adapter, vh, itemView, position) -> {
                    if (currentSelectList != null)
                        currentSelectList.select = 0;
                    currentSelectList = ((SelectEnGradeAdapter) adapter).getData(position);
                    currentSelectList.select = 1;
                    selectGradeAdapter.notifyDataSetChanged();


                    tvTitle.setText(currentSelectList.termName);
                    // The popup is dismissed before any screen switch, so its dismiss listener
                    // restores the window alpha first.
                    pop.dismiss();
                    // Higher levels are handled by the junior composition screen
                    if (currentSelectList.level > 6) {
                        finish();
                        EnglishCompositionUnitActivity.launch(this, currentSelectList.level, currentSelectList.term);
                    }

                });
            }
            recyclerView.setAdapter(selectGradeAdapter);
            pop = new PopupWindow(menu, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            // Focusable plus outside-touchable lets a tap outside or the back key close the popup,
            // which also triggers the alpha reset below.
            pop.setOutsideTouchable(true);
            pop.setOnDismissListener(() -> {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            });
        }

        selectGradeAdapter.bindData(true, compositionUnitTops);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 0.8 while the popup is open; the dismiss listener sets
        // it back to 1.0.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);

        // The popup is shifted 53 dp, converted to pixels for this screen's density, to the left
        // of the title's left edge.
        int offsetX = DensityUtil.dip2px(this, 53);
        pop.showAsDropDown(view, -offsetX, 0);
    }


    private void goShare(SHARE_MEDIA type) {
        // getViewBitmap runs as an argument before shareImage, so the overlay is captured while
        // still visible. It is hidden right after the share is started.
        ShareManager.shareImage(this, type, getViewBitmap(mScreenLayout), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // The progress dialog opened here is closed by whichever of result, error or
                // cancel arrives.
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
     * Copies what a view draws into a new bitmap, or returns null for a null view. Measuring with
     * EXACTLY specs at the current width and height, then laying the view out at its current x and
     * y, keeps its size and place unchanged. The copy is taken at that measured size, and the
     * drawing cache is switched off and freed before returning.
     */
    public static Bitmap getViewBitmap(View v) {
        if (null == v) {
            return null;
        }
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();

        // Lay the view out at its current size before copying the drawing cache
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));

        v.layout((int) v.getX(), (int) v.getY(), (int) v.getX() + v.getMeasuredWidth(),
                (int) v.getY() + v.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache();
        return bitmap;
    }


    private void getShareImageUrl() {

        RetrofitMethods.getInstance().getWriteShareInfo(new ProgressSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                // A null body is ignored and loadStatus stays 0. If "share_image" is absent or not
                // a string, the exception is caught, the status also stays 0, and the next share
                // tap requests the URL again.
                if (jsonObject == null) return;
                try {
                    shareImage = jsonObject.get("share_image").getAsString();
                    // Set before getImage so that a share tap during the load is treated as an
                    // image retry, not a new URL request.
                    loadStatus = 1;
                    getImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    String shareImage = "";
    // 0: no url yet, 1: url loaded, 2: image load failed, 3: image ready
    int loadStatus = 0;
    /**
     * Built once with the first shareImage URL and its listener, then reused by every later call.
     */
    RequestBuilder<Drawable> load;

    private void getImage() {
        // RESOURCE caches the decoded, transformed image on disk, so a retry after a successful
        // load can be served from disk.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        if (load == null)
            load = Glide.with(getThis()).load(shareImage).apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false in both callbacks lets Glide go on to update the target as
                    // usual; the listener only records the status.
                    loadStatus = 2;
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    loadStatus = 3;
                    return false;
                }
            });
        // Each call starts the request again into mShareImage, so repeated share taps retry the
        // load.
        load.into(mShareImage);
    }

}
