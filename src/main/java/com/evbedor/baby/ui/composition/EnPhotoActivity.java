/*
 * Runs a camera screen that photographs or picks an image of English text, lets the user crop it,
 * and sends the crop to a handwriting-recognition call. Preview frames are sampled to detect dim
 * light and swap a hint text, and device rotation turns that hint about a computed pivot. A
 * snapshot (via Listener) or a gallery pick (via onActivityResult) flows into setImage, which
 * shows the bitmap and sizes the crop frame. The confirm click cuts the bitmap with the crop
 * view's last reported rectangle and passes it to sendApi. sendApi saves it, base64-encodes it and
 * uploads it; handleResult turns the recognized words into text for the edit screen. The flow
 * shares resource, cropRect, the crop offsets and currentFileCode, so setImage's Glide callback
 * must finish before a crop can happen.
 */
package com.evbedor.baby.ui.composition;

import Decoder.BASE64Encoder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.dictation.entity.XFHandWriteResult;
import com.evbedor.baby.ui.dictation.weidget.PhotoCropView;
import com.evbedor.baby.utils.BitmapUtils;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.widget.ScanView;
import com.evbedor.lib.utils.DensityUtil;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Flash;
import com.otaliastudios.cameraview.Size;

import java.io.File;
import java.io.InputStream;

import org.apache.commons.lang.RandomStringUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

public class EnPhotoActivity extends BaseActivity {

    /**
     * Fields marked BindView stay null until ButterKnife.bind runs in onCreate, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.camera)
    CameraView mCamera;
    @BindView(R.id.ic_toast)
    View mIcToast;

    @BindView(R.id.scan_view)
    ScanView mScanView;
    @BindView(R.id.picture_view)
    ImageView mPictureView;
    @BindView(R.id.crop_view)
    PhotoCropView mCropView;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.check_layout)
    RelativeLayout mCheckLayout;
    @BindView(R.id.tv_light)
    TextView mTvLight;
    @BindView(R.id.iv_lamp)
    AppCompatImageView mIvLamp;    //闪光灯开关按钮
    @BindView(R.id.simple_layout)
    View mSimpleLayout;
    @BindView(R.id.simple_picture_view)
    ImageView mSimplePictureView;
    @BindView(R.id.iv_user_photo)
    AppCompatImageView mIvUserPhoto;
    @BindView(R.id.loading_layout)
    View mLoadingLayout;    //加载View


    /**
     * Set by capturePhoto and cleared in onPicture, so extra taps on a capture button are ignored
     * while a snapshot is pending.
     */
    private boolean mCapturingPicture;
    private long mCaptureTime;//拍照时间
    private Size mCaptureNativeSize; //拍照尺寸

    /**
     * Last bounds reported by the crop view's location listener, used directly as pixel bounds
     * into resource when the user confirms.
     */
    private Rect cropRect;
    /**
     * Random file name chosen in sendApi's map step and later handed to the edit screen with the
     * recognized text.
     */
    private String currentFileCode;
    /**
     * Horizontal pivot shift from onOrientationChanged, applied again by onGlobalLayoutListener
     * after the hint text is relaid out.
     */
    private double xOffset;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, EnPhotoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_en_photo);
        ButterKnife.bind(this);
        // Ties camera open and close to this activity's lifecycle; onResume, onPause and onDestroy
        // also call start, stop and destroy.
        mCamera.setLifecycleOwner(this);
        mCamera.addCameraListener(new Listener());
        // Every preview frame goes to onCameraData, which throttles itself and posts view changes
        // through runOnUiThread.
        mCamera.addFrameProcessor(frame -> onCameraData(frame.getData()));
        // The rectangle is created once and then updated in place, so later moves keep the same
        // object.
        mCropView.setLocationListener((left, top, right, bottom) -> {
            if (cropRect == null) {
                cropRect = new Rect(left, top, right, bottom);
            } else {
                cropRect.set(left, top, right, bottom);
            }
            LogUtil.e("crop == " + cropRect.toString());
        });
    }

    /**
     * Starts at construction time, so frames arriving within waitScanTime of creation are skipped.
     */
    long lastRecordTime = System.currentTimeMillis();
    int darkIndex = 0;
    /**
     * Ring buffer of the last four brightness samples, seeded with 0xFF (255), which is above
     * darkValue. Dark is therefore reported only after four sampled frames in a row average 60 or
     * less.
     */
    long[] darkList = new long[]{0xFF, 0xFF, 0xFF, 0xFF};
    int waitScanTime = 300;
    int darkValue = 60;
    private boolean isDarkEnv;

    //根据预览帧亮度判断光线是否过暗
    private void onCameraData(byte[] data) {
        // Takes one sample at most every waitScanTime (300 ms), averages the luma of that frame,
        // and reports dark only when the whole ring buffer is at or below darkValue.
        if (data == null)
            return;
        long curTime = System.currentTimeMillis();
        if (curTime - lastRecordTime < waitScanTime)
            return;
        lastRecordTime = curTime;

        // The preview size can still be null before the preview starts, and the frame cannot be
        // measured without it.
        Size mCameraFrameSize = mCamera.getPreviewSize();
        if (mCameraFrameSize == null)
            return;
        long length = (long) mCameraFrameSize.getWidth() * mCameraFrameSize.getHeight();
        // Only frames whose byte count is width*height*1.5 are handled. In that YUV 4:2:0 layout
        // the first width*height bytes are luma. For example, 640x480 gives length 307200 and a
        // frame of 460800 bytes.
        if (Math.abs(data.length - length * 1.5f) < 0.00001f) {
            long sum = 0;
            // Every tenth luma byte is read as an unsigned value. For 640x480 that is 30720
            // samples, and the sum is divided by length/10 = 30720.
            for (int i = 0; i < length; i += 10) {
                sum += (int) data[i] & 0xFF;
            }
            long yuvAvg = sum / (length / 10);
            // The index is wrapped before the write and incremented after it, so it cycles 0 to 3
            // and always overwrites the oldest sample.
            darkIndex = darkIndex % darkList.length;
            // add to dark list
            darkList[darkIndex] = yuvAvg;
            darkIndex++;
            boolean isDark = true;
            // dark only when every recent value is at or below the threshold
            for (long temp : darkList) {
                if (temp > darkValue) {
                    isDark = false;
                    break;
                }
            }
            // No UI work is posted once the activity is finishing.
            if (isFinishing()) return;
            // The hint changes only when the dark state flips, not on every sample.
            if (isDarkEnv != isDark) {
                isDarkEnv = isDark;

                if (isDark) {
                    runOnUiThread(() -> {
                        // The one-shot layout listener is registered before the text changes, so
                        // the pivot is recomputed with xOffset once the new text has its width.
                        ViewTreeObserver vto = mTvLight.getViewTreeObserver();
                        vto.addOnGlobalLayoutListener(onGlobalLayoutListener);
                        mTvLight.setText("\u5149\u7ebf\u8f83\u6697\uff0c\u8bf7\u5f00\u542f\u624b\u7535\u7b52\u6216\u5230\u706f\u5149\u4e0b\u8bd5\u8bd5");
                    });

                } else {
                    runOnUiThread(() -> {
                        ViewTreeObserver vto = mTvLight.getViewTreeObserver();
                        vto.addOnGlobalLayoutListener(onGlobalLayoutListener);
                        runOnUiThread(() -> mTvLight.setText("\u6574\u9875\u62cd\u6444\uff0c\u9898\u76ee\u4e0e\u53c2\u8003\u7ebf\u5e73\u884c"));
                    });
                }
            }
        }
    }


    /**
     * Removes itself on first call, so each registration repositions the pivot once. It uses the
     * same half-width plus xOffset formula as onOrientationChanged.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            mTvLight.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            mTvLight.setPivotX((float) (mTvLight.getWidth() / 2 + xOffset));
        }
    };


    /**
     * Directory where sendApi stores each cropped image, obtained from the FilePathManager
     * singleton.
     */
    public String getDirPath() {
        return FilePathManager.getInstance().getPhotoEnPath();
    }


    @Override
    protected void onResume() {
        super.onResume();
        mCamera.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCamera.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCamera.destroy();
    }

    @OnClick({R.id.back_btn, R.id.iv_lamp, R.id.iv_capture, 2131363632, R.id.iv_capture2, R.id.tv_check, R.id.btn_sample, R.id.back_btn2, R.id.iv_capture_simple, R.id.iv_user_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.back_btn2: {
                mSimpleLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.btn_sample: {
                PhotoTipActivity.launch(this);
                break;
            }

            // Both capture buttons take a snapshot; the image arrives later through
            // Listener.onPictureTaken.
            case R.id.iv_capture_simple:
            case R.id.iv_capture:

                capturePhoto();
                break;


            case R.id.iv_capture2:
                // Retake: undoes the review layout that setImage set up and restarts the live
                // preview.
                mCropView.setVisibility(View.GONE);
                mPictureView.setVisibility(View.GONE);
                mLoadingLayout.setVisibility(View.GONE);
                mScanView.stopAnimal();
                mBottomLayout.setVisibility(View.VISIBLE);
                mCheckLayout.setVisibility(View.GONE);

                mCamera.start();

                break;
            case R.id.iv_lamp: {
                // Any flash mode other than TORCH counts as off, so a press from any such mode
                // turns the torch on.
                if (mCamera.getFlash() != Flash.TORCH) {
                    mCamera.setFlash(Flash.TORCH);
                } else {
                    mCamera.setFlash(Flash.OFF);
                }
                break;
            }
            case R.id.iv_user_photo: {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 1 is the only code onActivityResult handles.
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.tv_check:
                // Cropping needs setImage's Glide callback to have stored resource and the crop
                // view to have reported a rectangle. cropRect must fit inside the bitmap's pixel
                // bounds, because Bitmap.createBitmap rejects regions outside the source.
                if (mCropView.getVisibility() == View.VISIBLE && cropRect != null && resource != null) {
                    Bitmap crop = Bitmap.createBitmap(resource, cropRect.left, cropRect.top,
                            cropRect.right - cropRect.left, (cropRect.bottom - cropRect.top));
                    mPictureView.setImageBitmap(crop);
                    // The crop is encoded at quality 100 and uploaded, while the scan animation
                    // and loading view show until the reply or error arrives.
                    sendApi(BitmapUtils.bitmap2Bytes(crop, 100));
                    mCropView.setVisibility(View.GONE);
                    mScanView.startAnimal();
                    mLoadingLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Hands snapshot bytes to onPicture, logs exposure changes, and rotates the hint text when the
     * device turns. The focus overrides only call the superclass.
     */
    private class Listener extends CameraListener {

        @Override
        public void onPictureTaken(final byte[] jpeg) {
            EnPhotoActivity.this.onPicture(jpeg);
        }

        @Override
        public void onFocusStart(PointF point) {
            super.onFocusStart(point);
        }

        @Override
        public void onFocusEnd(boolean successful, PointF point) {
            super.onFocusEnd(successful, point);
        }

        @Override
        public void onExposureCorrectionChanged(float newValue, float[] bounds, PointF[] fingers) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers);
            LogUtil.e("newValue == " + newValue);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            super.onOrientationChanged(orientation);
            int width = mCamera.getWidth();
            int height = mCamera.getHeight();
            int layoutWidth = mTvLight.getWidth();
            int layoutHeight = mTvLight.getHeight();
            float H = mTvLight.getY() - (height >> 1) + layoutHeight;
            float W = H / height * width;
            int L = (int) Math.sqrt(W * W + H * H);

            double alpha = Math.tanh((double) W / H);
            double X = L * Math.sin(Math.toRadians(45));
            double x_X = X * Math.cos(Math.toRadians(45) - alpha);
            double x_Y = X * Math.sin(Math.toRadians(45) - alpha);
            if (orientation == 90) {
                // Rotation is reset to 0 before the pivot moves, so the animation on this branch
                // always starts from 0.
                if (mTvLight.getRotation() != 0) {
                    mTvLight.setRotation(0);
                }
                xOffset = W - x_X;
                mTvLight.setPivotX((float) (layoutWidth / 2 + xOffset));
                mTvLight.setPivotY((float) (layoutHeight - H + x_Y));
                startRotationAnim(mTvLight, mTvLight.getRotation(), -90);
            } else if (orientation == 270) {
                if (mTvLight.getRotation() != 0) {
                    mTvLight.setRotation(0);
                }
                // Mirrors the 90-degree branch with the horizontal offset negated.
                xOffset = -W + x_X;
                mTvLight.setPivotX((float) (layoutWidth / 2 + xOffset));
                mTvLight.setPivotY((float) (layoutHeight - H + x_Y));
                startRotationAnim(mTvLight, mTvLight.getRotation(), 90);
            } else {
                startRotationAnim(mTvLight, mTvLight.getRotation(), 0);
            }
        }
    }

    public void startRotationAnim(View targetView, float startAngle, float targetAngle) {
        // Animates the view's rotation property from startAngle to targetAngle over 300 ms.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(targetView, "rotation", startAngle, targetAngle);
        rotation.setDuration(300);
        rotation.start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // Returns when no intent data comes back.
            if (data == null)
                return;
            Uri uri = data.getData();
            if (uri == null) {
                showToast("\u6ca1\u6709\u6570\u636e,\u8bf7\u9009\u62e9\u7cfb\u7edf\u62cd\u7167\u8f6f\u4ef6,\u6216\u4ece\u76f8\u518c\u9009\u53d6\u56fe\u7247");
                return;
            }
            // Starts empty, so a failed read still reaches setImage with zero bytes.
            byte[] bytes = new byte[0];
            InputStream inputStream = null;
            try {
                inputStream = getContentResolver().openInputStream(uri);
                if (inputStream != null) {
                    bytes = FileUtils.inputStream2ByteArray(inputStream);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The preview is stopped so the picked image replaces it, as onPicture does for a
            // snapshot.
            mCamera.stop();
            setImage(bytes);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decoded bitmap of the image under review. It is set in setImage's Glide callback, read by
     * the confirm crop, and null until the first image loads.
     */
    Bitmap resource;

    private void setImage(final byte[] jpeg) {
        // Switches to the review layout at once; the bitmap and crop-frame sizing arrive later in
        // the Glide callback.
        mBottomLayout.setVisibility(View.GONE);
        mCheckLayout.setVisibility(View.VISIBLE);
        mPictureView.setVisibility(View.VISIBLE);
        mCropView.setVisibility(View.VISIBLE);
        Glide.with(EnPhotoActivity.this).asBitmap().load(jpeg).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap source, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Stored before returning false; returning false lets Glide still place the bitmap
                // into mPictureView.
                resource = source;
                // 100 dp converted to pixels, used to inset the default crop frame and as extra
                // bottom margin.
                int padding = DensityUtil.dip2px(getThis(), 100);
                int picWidth = source.getWidth();
                int picHeight = source.getHeight();
                int imageViewWidth = mPictureView.getWidth();
                int imageViewHeight = mPictureView.getHeight();

                // The offsets center the bitmap inside the view, and (diff+1)/2 rounds an odd gap
                // up. For a 1080x1920 view and a 1080x1441 bitmap, cropYOffset = (479+1)/2 = 240
                // and cropXOffset = 0.
                if (picWidth == imageViewWidth) {
                    cropXOffset = 0;
                    cropYOffset = (imageViewHeight - picHeight + 1) / 2;
                } else {
                    if (source.getHeight() == mPictureView.getHeight()) {
                        cropYOffset = 0;
                        cropXOffset = (imageViewWidth - picWidth + 1) / 2;
                    } else {
                        cropYOffset = (imageViewHeight - picHeight + 1) / 2;
                        cropXOffset = (imageViewWidth - picWidth + 1) / 2;
                    }
                }


                // The area the crop frame may use is the camera view's size minus the blank margin
                // on both sides.
                int defaultWidth = mCamera.getWidth() - (cropXOffset * 2);
                int defaultHeight = mCamera.getHeight() - (cropYOffset * 2);
                // 设置最初的裁剪框，四周留出 padding
                mCropView.setDefaultRect(defaultWidth, defaultHeight, picWidth - padding, picHeight - padding);

                RelativeLayout.LayoutParams cropViewLayoutParams = (RelativeLayout.LayoutParams) mCropView.getLayoutParams();
                // The crop view's margins line it up with the displayed bitmap, plus padding at
                // the bottom.
                cropViewLayoutParams.setMargins(cropXOffset, cropYOffset, cropXOffset, cropYOffset + padding);
                mCropView.requestLayout();
                return false;
            }
        }).into(mPictureView);
    }


    private int cropXOffset;    //裁剪view相机左右留白
    private int cropYOffset;    //裁剪view相机上下留白

    /**
     * 拍摄照片
     */
    private void capturePhoto() {
        // The snapshot is delivered to Listener.onPictureTaken, which calls onPicture and clears
        // the guard flag.
        if (mCapturingPicture) return;
        mCapturingPicture = true;
        mCaptureTime = System.currentTimeMillis();
        mCaptureNativeSize = mCamera.getSnapshotSize();
        mCamera.captureSnapshot();
    }


    /**
     * 照片拍摄完成回调
     */
    private void onPicture(final byte[] jpeg) {
        // Clears the guard first so a new capture is allowed, then stops the preview and shows the
        // snapshot for cropping.
        mCapturingPicture = false;
        long callbackTime = System.currentTimeMillis();
        if (mCaptureTime == 0) mCaptureTime = callbackTime - 300;
        if (mCaptureNativeSize == null) mCaptureNativeSize = mCamera.getSnapshotSize();
        mCamera.stop();

        mCaptureTime = 0;
        mCaptureNativeSize = null;
        setImage(jpeg);
    }


    private void sendApi(byte[] jpeg) {
        Observable.just(jpeg)
                .map(bytes -> {
                    String name;
                    String dirPath = getDirPath();
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    name = RandomStringUtils.randomAlphabetic(4) + ".png";
                    currentFileCode = name;
                    FileUtils.writeByteToFile(bytes, new File(dirPath, name));
                    return new String[]{new BASE64Encoder().encode(bytes)};
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<String[]>() {
                    @Override
                    public void onNext(String[] strings) {
                        RetrofitMethods.getInstance().handWriting(new RetrofitSubscriber<XFHandWriteResult>() {
                            @Override
                            public void onNext(XFHandWriteResult xfResponse) {
                                handleResult(xfResponse);
                                LogUtil.e(xfResponse.toString());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                super.onError(e);
                                mCamera.start();
                                mScanView.stopAnimal();
                                mLoadingLayout.setVisibility(View.GONE);
                                mPictureView.setVisibility(View.GONE);
                                mBottomLayout.setVisibility(View.VISIBLE);
                                mCheckLayout.setVisibility(View.GONE);
                            }
                        }, "false", "en", strings[0]);

                    }
                });
    }


    private void handleResult(XFHandWriteResult xfResponse) {
        // A null data or block leaves the screen as it is. An empty block shows a toast and
        // restarts the preview.
        if (xfResponse.data != null) {
            if (xfResponse.data.block != null) {
                if (xfResponse.data.block.size() == 0) {
                    showToast("\u7a7a\u767d\u56fe\uff0c\u91cd\u8bd5");
                    mCamera.start();
                    mScanView.stopAnimal();
                    mLoadingLayout.setVisibility(View.GONE);
                    mPictureView.setVisibility(View.GONE);
                    return;
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (XFHandWriteResult.DataBean.BlockBean block : xfResponse.data.block) {
                        for (XFHandWriteResult.DataBean.BlockBean.LineBean lb : block.line) {
                            for (XFHandWriteResult.DataBean.BlockBean.LineBean.WordBean wb : lb.word) {
                                builder.append(wb.content.replaceAll("[\\u4e00-\\u9fa5]", ""));
                                builder.append(" ");
                            }
                        }
                    }
                    // Opens the edit screen with the text and saved file name without a transition
                    // animation, schedules the view reset, and finishes this activity.
                    EnCompositionEditActivity.launch(getThis(), builder.toString(), currentFileCode);
                    overridePendingTransition(0, 0);
                    gonePictureView();
                    finish();

                }
            }
        }
    }

    private void gonePictureView() {
        // A Handler bound to the calling thread's Looper hides the review and sample views one
        // second later.
        new Handler().postDelayed(() -> {
            mPictureView.setVisibility(View.GONE);
            mScanView.stopAnimal();
            mLoadingLayout.setVisibility(View.GONE);
            mSimpleLayout.setVisibility(View.GONE);
        }, 1000);
    }
}
