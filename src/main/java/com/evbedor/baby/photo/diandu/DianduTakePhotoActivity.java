/*
 * Runs a point-and-read photo flow: it shows a camera preview, takes a snapshot or a gallery
 * image, lets the user rotate and crop it, then saves the crop as a JPEG and sends it as Base64
 * for recognition. Capture, gallery pick and retake all go through setImage, which stores the
 * decoded bitmap in resource. The crop button reads resource and calls sendApi, which fills
 * savedBitmapFilePath; handleResult and the error path then use that path. While previewing,
 * camera frames are sampled for brightness to switch a low-light hint, and orientation changes
 * move that hint's pivot.
 */
package com.evbedor.baby.photo.diandu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileIOUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.exception.RetrofitServerException;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.photo.diandu.dialog.RecognizeFailedDialog;
import com.evbedor.baby.photo.diandu.entity.DianduRecognizeRegion;
import com.evbedor.baby.photo.diandu.entity.DianduRecognizeResult;
import com.evbedor.baby.photo.diandu.entity.SentenceLine;
import com.evbedor.baby.photo.diandu.manager.DirPath;
import com.evbedor.baby.photo.diandu.widget.PhotoCropView;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.BitmapUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.widget.ScanView;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Flash;
import com.otaliastudios.cameraview.Size;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Screen state moves between camera preview (bottom_layout shown) and photo check (check_layout,
 * picture and crop view shown); the click handlers, setImage and the recognition callbacks toggle
 * these views as a group.
 */
public class DianduTakePhotoActivity extends BaseActivity {
    @BindView(R.id.tv_light)
    TextView mTvLight;
    @BindView(R.id.camera)
    CameraView mCamera;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.picture_view)
    ImageView mPictureView;
    /**
     * 裁剪布局View
     */
    @BindView(R.id.crop_view)
    PhotoCropView mCropView;
    @BindView(R.id.check_layout)
    LinearLayout mCheckLayout;
    @BindView(R.id.layoutPicture)
    RelativeLayout layoutPicture;
    @BindView(R.id.scan_view)
    ScanView mScanView;
    @BindView(R.id.loading_layout)
    View mLoadingLayout;
    @BindView(R.id.iv_user_photo)
    AppCompatImageView mIvUserPhoto;
    @BindView(R.id.tvFlashlight)
    TextView tvFlashlight;
    @BindView(R.id.tvRotation90)
    TextView tvRotation90;
    @BindView(R.id.iv_capture2)
    ImageView ivCapture2;
    /**
     * Set by capturePhoto and cleared in onPicture, so repeated capture taps before the snapshot
     * returns are ignored.
     */
    private boolean mCapturingPicture;
    private long mCaptureTime;
    private Size mCaptureNativeSize;


    /**
     * 启动参数 (JSON)，其中包含 cateName
     */
    private String params;
    /**
     * Category name read from the launch JSON; sendApi uses it as a directory segment in the saved
     * image path.
     */
    private String defaultCateName;

    /**
     * params must be a JSON object string with a string field cateName; onCreate reads that field
     * whenever params is non-null.
     */
    public static void launch(Context context, String params) {
        Intent intent = new Intent(context, DianduTakePhotoActivity.class);
        intent.putExtra("params", params);
        context.startActivity(intent);
    }

    /**
     * 判断是否为暗光环境 (实时刷新)
     */
    private boolean isDarkEnv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.act_diandu_take_photo);
        ButterKnife.bind(this);
        params = getIntent().getStringExtra("params");
        if (params != null) {
            // A non-null params without a string cateName field makes this chain throw, because
            // get returns null and getAsString is then called on it.
            defaultCateName = JsonParser.parseString(params).getAsJsonObject().get("cateName").getAsString();
        }
        // The lifecycle owner ties the camera to this activity; onResume, onPause and onDestroy
        // also start, stop and destroy it explicitly.
        mCamera.setLifecycleOwner(this);

        // Sets the CameraListener to use for all the events related to the Camera.
        mCamera.addCameraListener(new Listener());

        // Every preview frame is handed to onCameraData, which throttles itself and posts any UI
        // change through runOnUiThread.
        mCamera.addFrameProcessor(frame -> {
            onCameraData(frame.getData());
        });
        flashlightOpen = ContextCompat.getDrawable(this, R.drawable.svg_flashlight_open);
        flashlightClose = ContextCompat.getDrawable(this, R.drawable.svg_flashlight_close);
    }

    /**
     * Time of the last sampled frame; frames arriving within waitScanTime milliseconds of it are
     * skipped.
     */
    long lastRecordTime = System.currentTimeMillis();
    /**
     * Ring buffer of the last four average brightness readings, with darkIndex as the next write
     * slot; seeding it with 255 means four dark readings in a row are needed before the hint
     * switches to dark.
     */
    int darkIndex = 0;
    long[] darkList = new long[]{255L, 255L, 255L, 255L};
    /**
     * Frame sampling interval in milliseconds, so four readings span at least about 1.2 seconds.
     */
    int waitScanTime = 300;
    /**
     * A reading counts as dark only when it is at or below this average luma; every entry of
     * darkList must be dark.
     */
    int darkValue = 60;

    /**
     * 捕获帧数据, 根据亮度判断是否为暗光环境
     */
    private void onCameraData(byte[] data) {
        if (data == null) return;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRecordTime < waitScanTime)
            return;
        lastRecordTime = currentTime;
        Size previewSize = mCamera.getPreviewSize();
        if (previewSize == null) return;
        // A frame is accepted only when its length equals width × height × 1.5. For 1280×720 that
        // is 921600 luma bytes and 1382400 bytes in all; other formats are ignored.
        long size = (long) previewSize.getWidth() * previewSize.getHeight();
        float dataSize = size * 1.5f;
        // 数据长度校验
        if (Math.abs(data.length - dataSize) < 0.00001f) {
            // NV21方式y（luma）
            long lightSum = 0; // 采样的光线强度之和
            // Every 10th luma byte is sampled and masked to 0–255. For 921600 luma bytes that
            // gives 92160 samples, and the sum is divided by size / 10 = 92160 to get the average.
            for (int i = 0; i < size; i += 10) {
                lightSum += data[i] & 0x00FF;
            }
            long aveSum = lightSum / (size / 10); // 平均亮度值
            // The modulo keeps darkIndex inside the four slots, so each new reading overwrites the
            // oldest one.
            darkIndex = darkIndex % darkList.length;
            darkList[darkIndex] = aveSum;
            darkIndex++;
            boolean isDarkStatus = true;
            for (long datum : darkList) {
                if (datum > darkValue) {
                    isDarkStatus = false;
                    break;
                }
            }
            if (!isFinishing()) {
                // The hint text changes only when the dark state flips, not on every sampled
                // frame.
                if (isDarkEnv != isDarkStatus) { //防抖动
                    isDarkEnv = isDarkStatus;
                    if (isDarkStatus) {
                        runOnUiThread(() -> {
                            // A one-shot layout listener is added before the text change so the
                            // pivot is recomputed from the new text width once layout finishes.
                            mTvLight.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                            mTvLight.setText("光线较暗，请开启手电筒或到灯光下试试");
                        });
                    } else {
                        runOnUiThread(() -> {
                                    mTvLight.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                                    runOnUiThread(() -> {
                                        mTvLight.setText("请放平书本，文字对齐网格线，识别更准");
                                    });
                                }
                        );
                    }
                }
            }
        }
    }

    /**
     * After a text change relayouts mTvLight, this sets its horizontal pivot to half the new width
     * plus the xOffset last computed in onOrientationChanged, then removes itself so it runs once
     * per registration.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            mTvLight.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            mTvLight.setPivotX((float) ((float) mTvLight.getWidth() / 2 + xOffset));
        }
    };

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

    /**
     * Single click dispatcher for every button bound on this screen; tv_light is bound but does
     * nothing.
     */
    @OnClick({R.id.back_btn, R.id.iv_capture2, R.id.iv_capture, R.id.tv_check, R.id.iv_user_photo, R.id.tvFlashlight, R.id.tv_light, R.id.tvRotation90})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.iv_capture:
                capturePhoto();
                break;
            // Retake: hides the picture, crop and loading views, stops the scan animation, returns
            // to the preview controls, syncs the flashlight icon with the camera's current flash
            // mode and restarts the camera. RecognizeFailedDialog triggers this through
            // performClick.
            case R.id.iv_capture2:
                mCropView.setVisibility(View.GONE);
                layoutPicture.setVisibility(View.GONE);
                mPictureView.setVisibility(View.GONE);
                mLoadingLayout.setVisibility(View.GONE);
                mScanView.stopAnimal();

                mBottomLayout.setVisibility(View.VISIBLE);
                mCheckLayout.setVisibility(View.GONE);

                tvFlashlight.setCompoundDrawablesWithIntrinsicBounds(null, mCamera.getFlash() == Flash.TORCH ? flashlightOpen : flashlightClose, null, null);
                mCamera.start();
                break;
            case R.id.tv_check:
                Rect rect = mCropView.getCropRect();
                // The crop is handled only while the crop view is visible and a bitmap has loaded
                // into resource; otherwise the click does nothing.
                if (mCropView.getVisibility() != View.VISIBLE || resource == null)
                    return;
                // 根据宽计算比例
                int ivWidth = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(this, 20 * 2);
                float ratio2 = resource.getWidth() * 1.0F / ivWidth;
                int left = (int) (rect.left * ratio2);
                int right = (int) (rect.right * ratio2);
                int top = (int) (rect.top * ratio2);
                int bottom = (int) (rect.bottom * ratio2);
                // This cut must stay within the bitmap bounds, or createBitmap throws; the crop is
                // then shown in place of the full photo while recognition runs.
                Bitmap ready = Bitmap.createBitmap(resource, left, top, right - left, bottom - top);
                Glide.with(mPictureView)
                        .setDefaultRequestOptions(new RequestOptions().fitCenter())
                        .load(ready)
                        .into(mPictureView);
                sendApi(ready);
                mCropView.setVisibility(View.GONE);
                mScanView.startAnimal();
                mLoadingLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_user_photo:
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 1 is checked in onActivityResult to load the chosen gallery image.
                startActivityForResult(intent, 1);
                break;
            case R.id.tvFlashlight:
                if (mCamera.getFlash() != Flash.TORCH) {
                    mCamera.setFlash(Flash.TORCH);
                    tvFlashlight.setCompoundDrawablesWithIntrinsicBounds(null, flashlightOpen, null, null);
                } else {
                    // Toggles only between torch and off, so any other flash mode is replaced by
                    // torch on the first tap.
                    mCamera.setFlash(Flash.OFF);
                    tvFlashlight.setCompoundDrawablesWithIntrinsicBounds(null, flashlightClose, null, null);
                }
                break;
            case R.id.tvRotation90:
                // 旋转图片
                startRotationAnim(mPictureView, mPictureView.getRotation(), -90);
                break;
            case R.id.tv_light:
                break;
        }
    }

    /**
     * The bitmap being cropped. setImage sets it when Glide finishes decoding, rotation replaces
     * it, and it is reloaded into the picture view when recognition fails or finds nothing.
     */
    Bitmap resource;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; a cancelled pick normally returns null data and stops at
        // the next check.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                showToast("没有数据,请选择系统拍照软件,或从相册选取图片");
                return;
            }
            // If opening or reading the stream fails, imageBytes stays empty and setImage is still
            // called with it.
            byte[] imageBytes = new byte[0];
            InputStream inputStream = null;
            try {
                inputStream = getContentResolver().openInputStream(uri);
                if (inputStream != null) {
                    imageBytes = FileUtils.inputStream2ByteArray(inputStream);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            setImage(imageBytes);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Switches to the check screen and decodes data with Glide. The bitmap reaches resource
     * asynchronously, so the crop button does nothing until onResourceReady has run. The camera is
     * stopped here so preview frames and brightness sampling pause while the photo is shown.
     */
    private void setImage(byte[] data) {
        mBottomLayout.setVisibility(View.GONE);
        mCheckLayout.setVisibility(View.VISIBLE);
        layoutPicture.setVisibility(View.VISIBLE);
        mPictureView.setVisibility(View.VISIBLE);
        mCropView.setVisibility(View.VISIBLE);
        Glide.with(this)
                .asBitmap()
                .load(data)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        resource = bitmap;
                        int ivWidth = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(DianduTakePhotoActivity.this, 20 * 2);
                        float ratio2 = bitmap.getWidth() * 1.0F / ivWidth;
                        int ivHeight = (int) (bitmap.getHeight() / ratio2);
                        mPictureView.getLayoutParams().width = ivWidth;
                        mPictureView.getLayoutParams().height = ivHeight;
                        return false;
                    }
                })
                .into(mPictureView);
        // The crop frame is reset for each new image so an earlier crop rectangle does not carry
        // over.
        mCropView.resetToInitialAspectRatio();
        mCamera.stop();
    }

    /**
     * Starts a snapshot; the camera library later calls Listener.onPictureTaken, which leads
     * through onPicture to setImage.
     */
    private void capturePhoto() {
        if (mCapturingPicture) return;
        mCapturingPicture = true;
        mCaptureTime = System.currentTimeMillis();
        mCaptureNativeSize = mCamera.getSnapshotSize();
        mCamera.captureSnapshot();
    }

    /**
     * Needs resource to be loaded. Each call rotates the current bitmap again, so taps add up, and
     * because resource itself is replaced, the later crop and any reload after a failed request
     * use the rotated bitmap.
     */
    public void startRotationAnim(View view, float start, float end) {
        // 将图片逆时针旋转90°并按宽度重新计算显示尺寸
        resource = BitmapUtils.rotateBitmap(resource, -90);
        int ivWidth = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(DianduTakePhotoActivity.this, 20 * 2);
        float ratio2 = resource.getWidth() * 1.0F / ivWidth;
        int ivHeight = (int) (resource.getHeight() / ratio2);
        mPictureView.getLayoutParams().width = ivWidth;
        mPictureView.getLayoutParams().height = ivHeight;
        Glide.with(mPictureView)
                .setDefaultRequestOptions(new RequestOptions().fitCenter())
                .load(resource)
                .into(mPictureView);
        mCropView.resetToInitialAspectRatio();
    }

    /**
     * Path of the JPEG written in sendApi; the recognition result is saved beside it as a .json
     * file, and the file is deleted if recognition fails or finds nothing.
     */
    private String savedBitmapFilePath;

    /**
     * Camera event callbacks; only picture and orientation events change screen state, the focus
     * and exposure overrides just call the base class, and exposure also logs the new value.
     */
    private class Listener extends CameraListener {

        @Override
        public void onPictureTaken(byte[] jpeg) {
            onPicture(jpeg);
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

        /**
         * Recomputes the low-light hint's pivot only for orientations 90 and 270, clearing any
         * rotation first. heightPivotY is the distance from the camera view's vertical centre to
         * the bottom of the hint, yWidth scales it by width over height, and the resulting xOffset
         * is kept so the layout listener can reuse it after text changes.
         */
        @Override
        public void onOrientationChanged(int orientation) {
            super.onOrientationChanged(orientation);
            int width = mCamera.getWidth();
            int height = mCamera.getHeight();
            int tvWidth = mTvLight.getWidth();
            int tvHeight = mTvLight.getHeight();
            float heightPivotY = 0;
            heightPivotY = mTvLight.getY() - (height >> 1);

            heightPivotY += tvHeight;
            float yWidth = heightPivotY / height * width; // 以width为y轴的最长射线
            int xYHj = (int) Math.sqrt((heightPivotY * heightPivotY) + (yWidth * yWidth));

            double xLink = Math.toRadians(45); // 与x轴的夹角
            double yLink = Math.tanh((double) yWidth / heightPivotY);
            double xSpin = xYHj * Math.sin(xLink);
            double xSpinLt = xSpin * Math.cos(xLink - yLink);
            double ySpinLt = xSpin * Math.sin(xLink - yLink);
            if (orientation == 90) {
                float mRotation = mTvLight.getRotation();
                if (mRotation != 0)
                    mTvLight.setRotation(0);
                // The two orientations use xOffset values of opposite sign and the same vertical
                // pivot.
                xOffset = yWidth - xSpinLt;
                mTvLight.setPivotX((float) (tvWidth / 2f + xOffset));
                mTvLight.setPivotY((float) (tvHeight - heightPivotY + ySpinLt));
            } else if (orientation == 270) {
                float mRotation = mTvLight.getRotation();
                if (mRotation != 0)
                    mTvLight.setRotation(0);
                xOffset = -yWidth + xSpinLt;
                mTvLight.setPivotX((float) (tvWidth / 2f + xOffset));
                mTvLight.setPivotY((float) (tvHeight - heightPivotY + ySpinLt));
            }
        }
    }

    /**
     * Horizontal pivot offset from onOrientationChanged; it stays 0 until an orientation of 90 or
     * 270 is reported.
     */
    private double xOffset;

    /**
     * 图片拍摄回调
     */
    private void onPicture(byte[] jpeg) {
        // Clears the capture guard first so a new capture can start, then resets the timing and
        // size fields so the next snapshot starts fresh.
        mCapturingPicture = false;
        long callbackTime = System.currentTimeMillis();
        if (mCaptureTime == 0) {
            mCaptureTime = callbackTime - 300L;
        }
        if (mCaptureNativeSize == null) {
            mCaptureNativeSize = mCamera.getSnapshotSize();
        }
        // The preview stops before the photo is shown; retake restarts it.
        mCamera.stop();
        mCaptureTime = 0;
        mCaptureNativeSize = null;
        setImage(jpeg);
    }

    /**
     * Runs on an IO thread: it creates the base directory, writes the crop as a JPEG and produces
     * a Base64 string under 1MB, which is posted to the recognition request. The path must be set
     * here before handleResult or the error path read it.
     */
    private void sendApi(Bitmap bitmap) {
        Observable.just(bitmap)
                .map(bitmap1 -> {
                    String path = new DirPath().path();
                    File file = new File(path);
                    if (!file.exists())
                        file.mkdirs();
                    // The path is built as base path + cateName + "/" + millis + "_" + seconds +
                    // ".jpg", so each crop gets its own file.
                    path = path + defaultCateName + "/" + System.currentTimeMillis() + "_" + (System.currentTimeMillis() / 1000) + ".jpg";
                    savedBitmapFilePath = path;
                    BitmapUtils.saveBitmapPath(path, bitmap1);
                    return BitmapUtils.bitmapToBase64Under1MBOptimized(bitmap1);
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String base) {
                        // The request reports success to handleResult; on failure it goes back to
                        // the check screen with the crop view and the uncropped resource, so the
                        // user can crop again.
                        RetrofitMethods.getInstance().textReadGetImageOcrResult(new RetrofitSubscriber<DianduRecognizeResult>() {
                            @Override
                            public void onNext(DianduRecognizeResult localResponse) {
                                handleResult(localResponse);
                                LogUtil.e(localResponse.toString());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mLoadingLayout.setVisibility(View.GONE);
                                mScanView.stopAnimal();
                                mScanView.setVisibility(View.GONE);
                                mBottomLayout.setVisibility(View.GONE);
                                mCheckLayout.setVisibility(View.VISIBLE);
                                layoutPicture.setVisibility(View.VISIBLE);
                                mPictureView.setVisibility(View.VISIBLE);
                                mCropView.setVisibility(View.VISIBLE);
                                Glide.with(mPictureView)
                                        .setDefaultRequestOptions(new RequestOptions().fitCenter())
                                        .load(resource)
                                        .into(mPictureView);
                                // Only server errors trigger a dialog: code 80001 offers the VIP
                                // page and code 80002 offers a retake. Other failures just restore
                                // the check screen.
                                if (e instanceof RetrofitServerException) {
                                    int errCode = ((RetrofitServerException) e).code;
                                    if (errCode == 80001) {
                                        new PayVipDialog(DianduTakePhotoActivity.this)
                                                .setNegativeButton("取消", null, false)
                                                .setPositiveButton(v -> VipHomeActivity.launch(DianduTakePhotoActivity.this.getThis()))
                                                .show();
                                    } else if (errCode == 80002) {
                                        new RecognizeFailedDialog(DianduTakePhotoActivity.this, () -> {
                                            ivCapture2.performClick();
                                            return null;
                                        }).show();
                                    }
                                }
                                // The saved crop is removed on every failure, so only successfully
                                // recognised images stay on disk.
                                com.blankj.utilcode.util.FileUtils.delete(savedBitmapFilePath);
                            }
                        }, base);
                    }
                });
    }

    /**
     * On success the dewarped image from the server, if present, overwrites the saved crop. The
     * result gets its text and line offsets, the result screen opens with the image path, the
     * remaining count is refreshed on a book pages or home screen if one is open, the JSON is
     * saved and this activity finishes.
     */
    private void handleResult(DianduRecognizeResult result) {
        // With no regions the crop screen is restored so the user can adjust the crop and retry.
        if (result.getRegions().isEmpty()) {
            mLoadingLayout.setVisibility(View.GONE);
            mScanView.stopAnimal();
            mCropView.setVisibility(View.VISIBLE);
            Glide.with(mPictureView)
                    .setDefaultRequestOptions(new RequestOptions().fitCenter())
                    .load(resource)
                    .into(mPictureView);
            com.blankj.utilcode.util.FileUtils.delete(savedBitmapFilePath);
            showToast("未识别到内容，请重试");
            return;
        }
        String dewarped = result.getDewarped();
        if (!TextUtils.isEmpty(dewarped)) {
            Bitmap bitmap = BitmapUtils.base64ToBitmap(dewarped);
            BitmapUtils.saveBitmapPath(savedBitmapFilePath, bitmap);
        }
        // The dewarped Base64 is cleared after it is written to disk so the large image string is
        // not kept in the JSON saved by saveResult.
        result.setDewarped("");
        addSentenceLines(result);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("imgPath", savedBitmapFilePath);
        DianduRecognizeResultAct.Companion.launch(this, jsonObject.toString());
        overridePendingTransition(0, 0);
        gonePictureView();
        // The book pages screen is checked first, and the home screen's count is refreshed only
        // when no book pages screen exists.
        DianduBookPagesAct activity;
        if ((activity = AppManager.getActivity(DianduBookPagesAct.class)) != null) {
            activity.getRemainCount(false);
            activity.inflateAdapter();
        } else {
            PhotoDianduHomeAct homeAct;
            if ((homeAct = AppManager.getActivity(PhotoDianduHomeAct.class)) != null) {
                homeAct.getRemainCount(false, null);
            }
        }
        saveResult(result);
        finish();
    }

    /**
     * 增加sentence_lines
     */
    public static void addSentenceLines(DianduRecognizeResult result) {
        for (int i = 0; i < result.getRegions().size(); i++) {
            DianduRecognizeRegion region = result.getRegions().get(i);
            region.setText(region.getSentence_list().size() > 1 ? String.join("\n", region.getSentence_list()) : region.getSentence_list().get(0));
            region.setOrder(i);
            ArrayList<SentenceLine> list = new ArrayList<>();
            int count = 0;
            for (String s : region.getSentence_list()) {
                // Offsets add up only the sentence lengths, not the newline separators in text.
                // For ["ab","cde"], text is "ab\ncde" and the lines span 0–2 and 2–5.
                int end = count + s.length();
                list.add(new SentenceLine(i, s, count, end));
                count = end;
            }
            region.setLines(list);
        }
    }

    /**
     * 保存识别的结果item
     */
    private void saveResult(DianduRecognizeResult ret) {
        new Thread(() -> {
            String json = JsonFactory.toJson(ret);
            FileIOUtils.writeFileFromString(savedBitmapFilePath + ".json", json);
        }).start();
    }

    /**
     * 隐藏截图
     */
    private void gonePictureView() {
        new Handler().postDelayed(() -> {
            layoutPicture.setVisibility(View.GONE);
            mPictureView.setVisibility(View.GONE);
            mScanView.stopAnimal();
            mLoadingLayout.setVisibility(View.GONE);
        }, 1000);
    }

    /**
     * Flashlight icons loaded in onCreate and swapped on the flashlight button to show whether
     * torch mode is on.
     */
    private Drawable flashlightOpen;
    private Drawable flashlightClose;
}
