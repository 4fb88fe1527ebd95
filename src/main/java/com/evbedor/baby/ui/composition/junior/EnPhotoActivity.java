/*
 * Shows a live camera preview for photographing a page, lets the user crop a snapshot or a gallery
 * image, sends the crop for English handwriting recognition, and opens the composition edit screen
 * with the recognized words. The snapshot path (capturePhoto, Listener.onPictureTaken, onPicture)
 * and the gallery path (onActivityResult) both end in setImage, which loads the picture with
 * Glide, stores the bitmap in resource and sizes the crop view. The check button cuts cropRect out
 * of resource and passes it to sendApi, whose result reaches handleResult. Alongside this, preview
 * frames are sampled for brightness to swap the hint text in tvLight, and orientation changes
 * rotate that hint around a computed pivot, with xOffset shared between the rotation code and the
 * layout listener.
 */
package com.evbedor.baby.ui.composition.junior;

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
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityEnPhotoBinding;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.composition.PhotoTipActivity;
import com.evbedor.baby.ui.composition.entity.CompositionDetailEntity;
import com.evbedor.baby.ui.dictation.entity.XFHandWriteResult;
import com.evbedor.baby.utils.BitmapUtils;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.utils.DensityUtil;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.Flash;
import com.otaliastudios.cameraview.Size;

import java.io.File;
import java.io.InputStream;

import org.apache.commons.lang.RandomStringUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

public class EnPhotoActivity extends BaseActivity {
    /**
     * View binding created in onCreate; every view access goes through it, so nothing may touch
     * views before onCreate has run.
     */
    private ActivityEnPhotoBinding binding;

    /**
     * 拍照时间
     */
    private long mCaptureTime;
    /**
     * 是否在拍照
     */
    private boolean mCapturingPicture;

    private ObjectAnimator translationY;
    /**
     * Snapshot size read in capturePhoto and reset to null in onPicture once the picture arrives.
     */
    private Size mCaptureNativeSize;
    /**
     * Last dark state shown to the user; the hint text is only replaced when a new measurement
     * flips this value, so a steady scene causes no repeated UI work.
     */
    private boolean isDarkEnv;
    /**
     * Time of the last measured frame; with waitScanTime of 300 ms it limits brightness checks to
     * about three per second however fast frames arrive.
     */
    long lastRecordTime = System.currentTimeMillis();
    int darkIndex = 0;
    /**
     * Ring buffer of the last four average luma values, seeded with 255 so the screen starts out
     * as bright; darkValue of 60 is the threshold each entry is compared against.
     */
    long[] darkList = new long[]{255, 255, 255, 255};
    int waitScanTime = 300;
    int darkValue = 60;

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void launch(Context context, int termId, int level, CompositionDetailEntity compositionDetailEntity) {
        Intent intent = new Intent(context, EnPhotoActivity.class);
        intent.putExtra("termId", termId);
        intent.putExtra("level", level);
        intent.putExtra("compositionDetailEntity", compositionDetailEntity);
        context.startActivity(intent);
    }

    private int termId;
    private int level;
    private CompositionDetailEntity compositionDetailEntity;
    private String currentFileCode;
    private Rect cropRect;
    /**
     * Horizontal pivot shift computed in onOrientationChanged and reapplied by
     * onGlobalLayoutListener after the hint text changes width.
     */
    private double xOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityEnPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        // If the extra is missing, the field's own initial value of 0 is kept.
        termId = getIntent().getIntExtra("termId", termId);
        level = getIntent().getIntExtra("level", level);
        compositionDetailEntity = getIntent().getParcelableExtra("compositionDetailEntity");

        // Binding to the lifecycle ties the camera to this activity; onResume, onPause and
        // onDestroy also call start, stop and destroy explicitly.
        binding.camera.setLifecycleOwner(this);
        binding.camera.addCameraListener(new Listener());
        // Every preview frame is handed to onCameraData, which throttles itself and posts its view
        // changes through runOnUiThread.
        binding.camera.addFrameProcessor(frame -> {
            onCameraData(frame.getData());
        });
        // The crop view reports its rectangle in view pixels; one Rect is reused, and it stays
        // null until the first report, which keeps the check button inert.
        binding.cropView.setLocationListener((left, top, right, bottom) -> {
            if (cropRect == null) {
                cropRect = new Rect(left, top, right, bottom);
            } else {
                cropRect.set(left, top, right, bottom);
            }
            LogUtil.e("crop == " + cropRect.toString());
        });

    }

    /**
     * Estimates scene brightness from the luma bytes of a preview frame. Example: a 1280x720
     * preview gives n = 921600, a matching buffer is 1382400 bytes, every tenth byte is summed
     * over 92160 samples, and the average is total / 92160.
     */
    private void onCameraData(byte[] data) {
        if (data == null) {
            return;
        }
        long tempTime = System.currentTimeMillis();
        if (tempTime - lastRecordTime < waitScanTime) {
            return;
        }
        lastRecordTime = tempTime;
        Size previewSize = binding.camera.getPreviewSize();
        if (previewSize == null) {
            return;
        }
        long n = previewSize.getWidth() * previewSize.getHeight();
        // Only buffers of exactly width*height*1.5 bytes, a 4:2:0 YUV frame whose first n bytes
        // are luma, are measured; any other length is skipped.
        if (Math.abs(data.length - n * 1.5f) < 0.00001f) {
            // YUV格式  隔点拿数据
            long total = 0;
            for (long i = 0; i < n; i += 10) {
                total += data[(int) i] & 0xff;
            }
            // average  平均值  值越大，越亮;值越小，越黑
            long average = total / (n / 10);
            // Taking the modulo before writing keeps the slot in 0..3 even though darkIndex is
            // incremented after every write.
            darkIndex = darkIndex % darkList.length;
            darkList[darkIndex] = average;
            darkIndex++;

            // The scene counts as dark only if all four recent averages are at most 60; for
            // example {40, 50, 55, 70} is not dark because 70 exceeds 60.
            boolean isDark = true;
            for (long value : darkList) {
                if (value > darkValue) {
                    isDark = false;
                    break;
                }
            }

            // The hint is only changed on a transition and never while the activity is finishing.
            if (!isFinishing() && isDarkEnv != isDark) {

                isDarkEnv = isDark;
                boolean finalIsDark = isDark;
                if (finalIsDark) {
                        runOnUiThread(() -> {
                            // The one-shot layout listener is added before the text changes, so
                            // after the new text is measured the pivot is recomputed from its new
                            // width plus xOffset.
                            binding.tvLight.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                            binding.tvLight.setText("光线较暗，请开启手电筒或到灯光下试试");
                        });

                } else {
                    runOnUiThread(() -> {
                        binding.tvLight.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                        runOnUiThread(() -> {
                            binding.tvLight.setText("整页拍摄，题目与参考线平行");
                        });
                    });

                }
            }
        }

    }

    /**
     * Directory where sendApi saves each cropped image before upload.
     */
    public String getDirPath() {
        return FilePathManager.getInstance().getPhotoEnPath();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.camera.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.camera.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.camera.destroy();
    }

    /**
     * Dispatches the screen's buttons; ids with no matching case fall through and do nothing.
     */
    @OnClick({R.id.back_btn, R.id.back_btn2, R.id.iv_capture_simple, R.id.iv_capture, R.id.iv_user_photo, R.id.iv_lamp, 2131363632, R.id.btn_sample, R.id.tv_check, R.id.iv_capture2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both capture buttons share capturePhoto, which ignores taps while a snapshot is
            // still pending.
            case R.id.iv_capture:
            case R.id.iv_capture_simple:
                capturePhoto();
                break;
            case R.id.iv_lamp:
                if (binding.camera.getFlash() != Flash.TORCH) {
                    binding.camera.setFlash(Flash.TORCH);
                } else {
                    binding.camera.setFlash(Flash.OFF);
                }
                break;
            case R.id.iv_user_photo:
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
                break;
            // Retake: hides the review views, stops the scan animation, shows the camera controls
            // again and restarts the preview.
            case R.id.iv_capture2:
                binding.cropView.setVisibility(View.GONE);
                binding.pictureView.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
                binding.scanView.stopAnimal();
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.checkLayout.setVisibility(View.GONE);
                binding.camera.start();
                break;
            case R.id.tv_check:
                // Needs the crop view visible, a reported crop rectangle and a loaded bitmap.
                // Example: cropRect (10, 20, 310, 420) cuts a 300x400 region starting at x 10, y
                // 20 of resource.
                if (binding.cropView.getVisibility() == View.VISIBLE && cropRect != null && resource != null) {
                    Bitmap bitmap = Bitmap.createBitmap(resource, cropRect.left, cropRect.top, cropRect.right - cropRect.left, cropRect.bottom - cropRect.top);
                    binding.pictureView.setImageBitmap(bitmap);
                    // The crop is encoded at quality 100 for upload; the crop view is hidden and
                    // the scan animation plus loading layer stay up until a result or error
                    // arrives.
                    sendApi(BitmapUtils.bitmap2Bytes(bitmap, 100));
                    binding.cropView.setVisibility(View.GONE);
                    binding.scanView.startAnimal();
                    binding.loadingLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.back_btn2:
                binding.simpleLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_sample:
                PhotoTipActivity.launch(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the gallery pick started in onViewClicked.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                showToast("没有数据,请选择系统拍照软件,或从相册选取图片");
                return;
            }
            InputStream inputStream = null;
            // Starts empty so that if opening or reading the stream throws, setImage is still
            // called, with zero bytes, after the exception is printed.
            byte[] bitmapByte = new byte[0];
            try {
                inputStream = getContentResolver().openInputStream(uri);
                if (inputStream != null) {
                    bitmapByte = FileUtils.inputStream2ByteArray(inputStream);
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
            // The preview is stopped so the camera does not keep running behind the picked image.
            binding.camera.stop();
            setImage(bitmapByte);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Blank margins around the fitted image, computed in onResourceReady and applied as margins of
     * the crop view.
     */
    private int cropXOffset;
    private int cropYOffset;
    /**
     * Removes itself on its first call, so each addOnGlobalLayoutListener in onCameraData triggers
     * exactly one pivot update.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            binding.tvLight.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            binding.tvLight.setPivotX((float) (binding.tvLight.getWidth() / 2 + xOffset));
        }
    };

    /**
     * Latest bitmap delivered by Glide; the check button crops from this bitmap.
     */
    Bitmap resource;

    /**
     * Switches to the review layout and loads the image bytes into pictureView; the listener then
     * records the bitmap and fits the crop view over the visible image area.
     */
    private void setImage(byte[] bitmapByte) {
        binding.bottomLayout.setVisibility(View.GONE);
        binding.checkLayout.setVisibility(View.VISIBLE);
        binding.pictureView.setVisibility(View.VISIBLE);
        binding.cropView.setVisibility(View.VISIBLE);
        Glide.with(this)
                .asBitmap()
                .load(bitmapByte)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        EnPhotoActivity.this.resource = resource;
                        int minSize = DensityUtil.dip2px(getThis(), 100);
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        int imageViewWidth = binding.pictureView.getWidth();
                        int imageViewHeight = binding.pictureView.getHeight();

                        cropXOffset = 0;
                        cropYOffset = 0;
                        // Example: a 1080x1920 view showing a 1080x1440 image gives cropYOffset =
                        // (1920 - 1440 + 1) / 2 = 240 and cropXOffset 0; the +1 rounds an odd gap
                        // up.
                        if (imageWidth == imageViewWidth) {
                            // 铺满图片的宽度，上下留白
                            cropYOffset = (imageViewHeight - imageHeight + 1) / 2;
                        } else {
                            if (resource.getHeight() == binding.pictureView.getHeight()) {
                                // 铺满图片的高度，左右留白
                                cropXOffset = (imageViewWidth - imageWidth + 1) / 2;
                            } else {
                                cropYOffset = (imageViewHeight - imageHeight + 1) / 2;
                                cropXOffset = (imageViewWidth - imageWidth + 1) / 2;
                            }
                        }
                        // Passes the camera view's size less the margins on both sides, and the
                        // image size less minSize, which is 100dp converted to pixels.
                        binding.cropView.setDefaultRect(binding.camera.getWidth() - cropXOffset * 2, binding.camera.getHeight() - cropYOffset * 2, imageWidth - minSize, imageHeight - minSize);

                        RelativeLayout.LayoutParams cropLayoutParams = (RelativeLayout.LayoutParams) binding.cropView.getLayoutParams();
                        // The bottom margin adds minSize on top of the vertical gap.
                        cropLayoutParams.setMargins(cropXOffset, cropYOffset, cropXOffset, cropYOffset + minSize);
                        binding.cropView.requestLayout();
                        // Returning false lets Glide go on to put the bitmap into pictureView
                        // itself.
                        return false;
                    }

                })
                .into(binding.pictureView);
    }

    // 拍照
    private void capturePhoto() {
        // Guard against double taps; the flag is cleared only in onPicture.
        if (mCapturingPicture) {
            return;
        }
        mCapturingPicture = true;
        mCaptureTime = System.currentTimeMillis();
        mCaptureNativeSize = binding.camera.getSnapshotSize();
        // Takes a snapshot of the preview; the JPEG bytes come back through
        // Listener.onPictureTaken.
        binding.camera.captureSnapshot();
    }


    /**
     * Camera callbacks: onPictureTaken forwards to onPicture and onOrientationChanged rotates the
     * hint; the focus callbacks only call super and exposure changes are only logged.
     */
    private class Listener extends CameraListener {

        @Override
        public void onPictureTaken(byte[] jpeg) {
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

        /**
         * Example with a 1080x1920 camera view and a 60px-high tvLight at y 1500: degrees360 =
         * 540, degrees = 600, xDegrees = 337.5, diagonal = 688, R ≈ 486.5, xCos = tanh(0.5625) ≈
         * 0.51, xRoot ≈ 468.2 and yRoot ≈ 132.3.
         */
        @Override
        public void onOrientationChanged(int orientation) {
            super.onOrientationChanged(orientation);
            int rootWidth = binding.camera.getWidth();
            int rootHeight = binding.camera.getHeight();
            int lightWidth = binding.tvLight.getWidth();
            int lightHeight = binding.tvLight.getHeight();
            float degrees360 = binding.tvLight.getY() - (rootHeight >> 1);
            float degrees = degrees360 + lightHeight;
            float xDegrees = (degrees / rootHeight) * rootWidth;
            int diagonal = (int) (Math.sqrt(xDegrees * xDegrees + degrees * degrees));
            double xDistance = xDegrees;
            double xCos = Math.tanh(xDistance / degrees);
            double R = diagonal * Math.sin(Math.toRadians(45));
            // 所在的四个方位的象限中，靠近中心的X点(也是旋转点)
            double xRoot = R * Math.cos(Math.toRadians(45) - xCos);
            double yRoot = R * Math.sin(Math.toRadians(45) - xCos);
            if (orientation == 90) {
                // Resetting to 0 first makes the 90 and 270 animations always start from upright,
                // since getRotation is read after the reset.
                if (binding.tvLight.getRotation() != 0) {
                    binding.tvLight.setRotation(0);
                }
                // With the example numbers, xOffset = 337.5 - 468.2 ≈ -130.7 and pivotY = 60 - 600
                // + 132.3 ≈ -407.7, so the hint turns around a point above and beside itself.
                xOffset = xDistance - xRoot;
                binding.tvLight.setPivotX((float) (lightWidth / 2 + xOffset));
                binding.tvLight.setPivotY((float) (lightHeight - degrees + yRoot));

                startRotationAnim(binding.tvLight, binding.tvLight.getRotation(), -90);
            } else if (orientation == 270) {
                if (binding.tvLight.getRotation() != 0) {
                    binding.tvLight.setRotation(0);
                }
                xOffset = -xDistance + xRoot;
                binding.tvLight.setPivotX((float) (lightWidth / 2 + xOffset));
                binding.tvLight.setPivotY((float) (lightHeight - degrees + yRoot));

                startRotationAnim(binding.tvLight, binding.tvLight.getRotation(), 90);
            } else {
                startRotationAnim(binding.tvLight, binding.tvLight.getRotation(), 0);
            }
        }

    }

    /**
     * Animates the view's rotation property from one angle to another over 300 ms.
     */
    public void startRotationAnim(View view, float from, float end) {
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(view, "rotation", from, end);
        rotationAnim.setDuration(300);
        rotationAnim.start();
    }


    /**
     * Clears the capture flag so the next tap can shoot, and stops the preview so it freezes
     * behind the review image.
     */
    private void onPicture(byte[] jpeg) {
        mCapturingPicture = false;
        long callbackTime = System.currentTimeMillis();
        if (mCaptureTime == 0) mCaptureTime = callbackTime - 300;
        if (mCaptureNativeSize == null) mCaptureNativeSize = binding.camera.getSnapshotSize();
        binding.camera.stop();
        mCaptureTime = 0;
        mCaptureNativeSize = null;
        setImage(jpeg);
    }

    // 扫描
    private void sendApi(byte[] bytes) {
        Observable.just(bytes).map(bytes1 -> {
            String dirPath = getDirPath();
            File photoDir = new File(dirPath);
            if (!photoDir.exists()) {
                photoDir.mkdirs();
            }
            // The name is kept in currentFileCode so handleResult can store it in the entity as
            // imageName.
            currentFileCode = RandomStringUtils.randomAlphabetic(4) + ".png";
            FileUtils.writeByteToFile(bytes1, new File(dirPath, currentFileCode));
            return new String[]{new BASE64Encoder().encode(bytes1)};
        }).subscribeOn(Schedulers.io()).subscribe(new SimpleSubscriber<String[]>() {
            @Override
            public void onNext(String[] strings) {

                RetrofitMethods.getInstance().handWriting(new RetrofitSubscriber<XFHandWriteResult>() {
                    @Override
                    public void onNext(XFHandWriteResult xfHandWriteResult) {
                        handleResult(xfHandWriteResult);
                        LogUtil.e(xfHandWriteResult.toString());

                    }

                    // On failure the screen returns to live camera mode: preview restarted, scan
                    // and loading hidden, camera controls shown.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.camera.start();
                        binding.scanView.stopAnimal();
                        binding.loadingLayout.setVisibility(View.GONE);
                        binding.pictureView.setVisibility(View.GONE);
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                        binding.checkLayout.setVisibility(View.GONE);
                    }
                }, "false", "en", strings[0]);
            }
        });
    }

    /**
     * Acts only when data and its block list are present; otherwise nothing in this method runs.
     */
    private void handleResult(XFHandWriteResult result) {
        if (result.data != null && result.data.block != null) {
            // An empty block list means nothing was recognized: a toast is shown and the preview
            // restarts.
            if (result.data.block.size() == 0) {
                showToast("空白图，重试");
                binding.camera.start();
                binding.scanView.stopAnimal();
                binding.loadingLayout.setVisibility(View.GONE);
                binding.pictureView.setVisibility(View.GONE);
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (XFHandWriteResult.DataBean.BlockBean block : result.data.block) {
                for (XFHandWriteResult.DataBean.BlockBean.LineBean line : block.line) {
                    for (XFHandWriteResult.DataBean.BlockBean.LineBean.WordBean word : line.word) {
                        stringBuilder.append(word.content.replaceAll("[\\u4e00-\\u9fa5]", "")).append(" ");
                    }
                }
            }
            // The entity passed in through launch is updated in place before it is forwarded to
            // the edit screen.
            compositionDetailEntity.termId = termId;
            compositionDetailEntity.imageName = currentFileCode;
            EnCompositionEditActivity.launch(getThis(), termId, level, stringBuilder.toString(), compositionDetailEntity);
            // Zero animation ids make the switch to the edit screen happen with no transition.
            overridePendingTransition(0, 0);
            gonePictureView();
            finish();

        }
    }

    // 延迟隐藏预览图和加载层
    private void gonePictureView() {
        // The Handler is bound to the main thread's looper, so after one second the views are
        // hidden on that thread even though finish has already been called.
        new Handler().postDelayed(() -> {
            binding.pictureView.setVisibility(View.GONE);
            binding.scanView.stopAnimal();
            binding.loadingLayout.setVisibility(View.GONE);
            binding.simpleLayout.setVisibility(View.GONE);
        }, 1000);
    }

}
