/*
 * Shows a shareable card with the user's avatar, name, a line carrying the count of correct
 * answers and a stored photo, then renders that card to a bitmap and hands it to a share call for
 * the chosen platform. onCreate builds the card and decodes and sizes the photo off the main
 * thread. A click on a platform button sets current and calls sharePic, which draws the card
 * through createBitmap and passes it with current to ShareManager. The progress dialog opened when
 * sharing starts is closed by the share callbacks and again whenever the activity resumes.
 */
package com.evbedor.baby.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.databinding.ActivityPhotoShareBinding;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.DrawableHelper;
import com.evbedor.baby.utils.QRCodeUtils;
import com.evbedor.lib.utils.Images;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.MessageFormat;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoShareActivity extends BaseActivity {

    /**
     * The count travels as an int extra and is read back in onCreate.
     */
    public static void launch(Context context, int rightCount) {
        Intent intent = new Intent(context, PhotoShareActivity.class);
        intent.putExtra("rightCount", rightCount);
        context.startActivity(intent);
    }

    /**
     * Share target from the last platform click; sharePic reads it after the bitmap is drawn.
     */
    SHARE_MEDIA current;
    private ActivityPhotoShareBinding binding;
    /**
     * Written on the io thread by the decode step and read on the main thread in onNext, after the
     * observeOn hand-off.
     */
    private int imageHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the activity is started without the extra.
        int rightCount = getIntent().getIntExtra("rightCount", 0);
        binding = ActivityPhotoShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.shareWeixinCircle.setOnClickListener(this::onViewClicked);
        binding.shareWeixin.setOnClickListener(this::onViewClicked);
        binding.shareSina.setOnClickListener(this::onViewClicked);
        binding.shareQq.setOnClickListener(this::onViewClicked);
        binding.shareDingding.setOnClickListener(this::onViewClicked);
        binding.backBtn.setOnClickListener(this::onViewClicked);
        // The QR code for the app download address goes into the embedded layout that createBitmap
        // later stamps onto the shared image.
        binding.qrCodeLayout.ivQrCode.setImageBitmap(QRCodeUtils.createQRCodeBitmap(AppShareEntity.getAppDownloadUrl()));

        String picUserPic = UserConfig.getInstance().getUserPic();
        String userName = UserConfig.getInstance().getUserName();
        Images.getInstance().displayHeader(picUserPic, binding.userPic);
        binding.userName.setText(userName);
        // MessageFormat puts rightCount in place of {0}.
        binding.userDesc.setText(MessageFormat.format("我又做对{0}道题，你能做对多少？", rightCount));
        rx.Observable
                .<Bitmap>unsafeCreate(subscriber -> {
                    Bitmap bitmap = BitmapFactory.decodeFile(FilePathManager.getInstance().getPhotoMathSharePic());
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    // Scale the picture to the screen width minus side margins, keeping its aspect ratio
                    int fullWidth = (int) ((float) (metrics.widthPixels - DensityUtil.dip2px(getThis(), 64.0F)) * height / width);
                    // Example: on a 1080 px wide screen where 64 dp converts to 192 px, 888 px
                    // remain; a 1000x1500 photo then gets 888*1500/1000 = 1332 px height.
                    this.imageHeight = fullWidth;
                    subscriber.onNext(bitmap);
                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Changing height on the existing layout params and then calling
                        // requestLayout makes the view take the computed height; width still comes
                        // from the layout.
                        binding.sharePic.getLayoutParams().height = imageHeight;
                        binding.sharePic.requestLayout();
                        binding.sharePic.setImageBitmap(bitmap);
                    }
                });
    }

    public void onViewClicked(View view) {
        // Platform buttons only set current and then fall through to sharePic; the back button
        // finishes and returns before any share.
        int id = view.getId();
        if (id == R.id.share_weixin_circle) {
            current = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (id == R.id.share_weixin) {
            current = SHARE_MEDIA.WEIXIN;
        } else if (id == R.id.share_sina) {
            current = SHARE_MEDIA.SINA;
        } else if (id == R.id.share_qq) {
            current = SHARE_MEDIA.QQ;
        } else if (id == R.id.share_dingding) {
            current = SHARE_MEDIA.DINGTALK;
        } else if (id == R.id.back_btn) {
            finish();
            return;
        }
        sharePic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also closes the progress dialog whenever the user returns to this screen, besides the
        // share callbacks doing so.
        closeProgressDialog();
    }

    public void sharePic() {
        rx.Observable
                .<Bitmap>unsafeCreate(subscriber -> {
                    subscriber.onNext(createBitmap());
                    subscriber.onCompleted();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        ShareManager.shareImage(getThis(), current, bitmap, new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                // The dialog opens at share start; each outcome callback (result,
                                // error, cancel) closes it.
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
                    }
                });
    }


    public Bitmap createBitmap() {
        // Sized to the content view's current width and height, so this needs a completed layout;
        // drawing the scroll view into it captures the card.
        Bitmap bitmap = Bitmap.createBitmap(binding.contentView.getWidth(), binding.contentView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        binding.scrollView.draw(canvas);
        // The QR layout is rendered separately and drawn over the bottom of the captured card.
        Bitmap bitmap1 = DrawableHelper.createBitmapFromView(binding.qrCodeLayout.getRoot());
        Rect bitmapSrcRect = new Rect(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
        // Spans the full width at the bottom edge with the QR bitmap's height; e.g. a 900x1600
        // card and a 300x200 QR give (0,1400,900,1600), stretching the QR to 900 px wide.
        Rect bitmapDescRect = new Rect(0, bitmap.getHeight() - bitmap1.getHeight(), bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(bitmap1, bitmapSrcRect, bitmapDescRect, null);
        int dip2px = DensityUtil.dip2px(this, 50.0F);
        // Crops 50 dp off the top: if that is 150 px, a 1600 px tall bitmap keeps rows 150 to
        // 1599, 1450 tall; the bitmap must be taller than the offset or createBitmap throws.
        return Bitmap.createBitmap(bitmap, 0, dip2px, bitmap.getWidth(), bitmap.getHeight() - dip2px, null, false);
    }

}
