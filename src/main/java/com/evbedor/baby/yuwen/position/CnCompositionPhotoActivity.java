/*
 * Camera screen that photographs a handwritten composition, or takes one from the gallery, has it
 * cropped, recognises the text and groups it into paragraphs. A capture or pick goes through
 * toCrop, which writes the bytes to a file and opens the crop screen under PHOTO_CROP. The cropped
 * file comes back through onActivityResult to sendApi, which downscales, compresses and
 * base64-encodes it for the handwriting call. uploadPicture then stores the image and calls
 * handleResult, which runs linkSameLines, averageWordWidth, widestLine and splitParagraph in that
 * order, since each reads the shared fields the one before set. A preview-frame listener, running
 * separately, switches the hint text when four spaced brightness samples all read dark.
 */
package com.evbedor.baby.yuwen.position;

import Decoder.BASE64Encoder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.ali.OSSProvider;
import com.evbedor.baby.libalioss.PictureUpload;
import com.evbedor.baby.libalioss.UploadListener;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.dictation.entity.XFHandWriteResult;
import com.evbedor.baby.utils.BitmapUtils;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.widget.ScanView;
import com.evbedor.baby.yuwen.position.entity.ParamsEntity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Flash;
import com.otaliastudios.cameraview.Size;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.RandomStringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 作文拍照识别
 */

public class CnCompositionPhotoActivity extends BaseActivity {

    /**
     * Request code under which the crop screen is started and by which its result is recognised in
     * onActivityResult.
     */
    public static final int PHOTO_CROP = 6666;

    @BindView(R.id.camera)
    CameraView mCamera;
    @BindView(R.id.iv_lamp)
    AppCompatImageView mIvLamp;
    @BindView(R.id.tv_light)
    TextView mTvLight;
    @BindView(R.id.loading_layout)
    View mLoadingLayout;
    @BindView(R.id.picture_view)
    ImageView mPictureView;
    @BindView(R.id.scan_view)
    ScanView mScanView;

    @BindView(R.id.iv_user_photo)
    AppCompatImageView mIvUserPhoto;
    @BindView(R.id.ic_toast)
    View mIcToast;
    @BindView(R.id.simple_layout)
    View mSimpleLayout;
    @BindView(R.id.simple_picture_view)
    ImageView mSimplePictureView;
    @BindView(R.id.btn_sample)
    View btnSample;

    /**
     * Set by capturePhoto and cleared in onPicture, so repeated taps cannot start a second
     * snapshot while one is pending.
     */
    private boolean mCapturingPicture;
    private long mCaptureTime;
    private Size mCaptureNativeSize;

    private ObjectAnimator translationY;
    private boolean isDarkEnv;
    private ParamsEntity paramsEntity;
    private String imageUrl;

    /**
     * Uploader built with provider index 3; uploadPicture uses it to store the compressed image
     * under a dated key.
     */
    PictureUpload pictureUpload = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3), 3);

    public static void launch(Context context) {
        context.startActivity(new Intent(context, CnCompositionPhotoActivity.class));
    }

    /**
     * Brightness sampling state: frames arriving less than waitScanTime ms after the last sampled
     * one are skipped. darkList holds the last four mean luma values, each 0 to 255, and starts at
     * 255 so the screen does not report dark until four dark samples have replaced those values.
     */
    long lastRecordTime = System.currentTimeMillis();
    int darkIndex = 0;
    long[] darkList = {255, 255, 255, 255};
    int waitScanTime = 300;
    int darkValue = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_math_photo);
        ButterKnife.bind(this);
        // The camera follows this activity's lifecycle, and frames go to onCameraData. The hint
        // text is the default message shown until the brightness check changes it.
        mCamera.setLifecycleOwner(this);
        mCamera.addCameraListener(new Listener());
        mCamera.addFrameProcessor(frame -> onCameraData(frame.getData()));
        mTvLight.setText("整页拍摄，保持作文与参考线平行");
        // For non-members, each creation of this screen adds one to a per-user counter of free
        // composition uses kept in shared preferences.
        if (!MembershipManager.getInstance().isMembership(2)) {
            int freeCount = SPUtil.get("cn_composition_free_count" + RetrofitMethods.getInstance().userId, 0);
            SPUtil.put("cn_composition_free_count" + RetrofitMethods.getInstance().userId, freeCount + 1);
        }
    }


    /**
     * Estimates scene brightness from the Y (luma) plane of a YUV 4:2:0 preview frame and updates
     * isDarkEnv when the dark or bright state changes. It runs on the frame processor's thread,
     * which is why view changes are posted with runOnUiThread.
     */
    private void onCameraData(byte[] data) {
        if (data == null)
            return;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRecordTime < waitScanTime) {
            return;
        }
        lastRecordTime = currentTime;
        Size size = mCamera.getPreviewSize();
        if (size == null) {
            return;
        }
        // A YUV 4:2:0 frame holds width*height luma bytes followed by half as many chroma bytes,
        // so a 640x480 preview gives len 307200 and a valid frame of 460800 bytes. Other layouts
        // are ignored.
        long len = size.getWidth() * size.getHeight();

        // yuv 格式数据长度判断
        if (Math.abs((data.length - len * 1.5f)) < 0.00001f) {
            long y = 0;
            // Only every tenth luma byte is summed, and the sum is divided by len/10. For 640x480
            // that is 30720 samples averaged to a value from 0 to 255.
            for (int i = 0; i < len; i += 10) {
                y += data[i] & 0xff;
            }

            y = y / (len / 10);
            // Ring buffer over the four slots: the index wraps before writing, so the newest
            // sample replaces the oldest.
            darkIndex = darkIndex % darkList.length;
            darkList[darkIndex] = y;
            darkIndex++;
            // The scene counts as dark only if every one of the four samples is at or below
            // darkValue (60). A single brighter frame clears the dark state.
            boolean isDark = true;
            for (long l : darkList) {
                if (l > darkValue) {
                    isDark = false;
                    break;
                }
            }
            if (isFinishing()) {
                return;
            }
            // Work is only posted when the state flips, so steady light does not add a layout
            // listener on every sampled frame. Each time, the one-shot listener is registered so
            // the pivot is reapplied after the text is laid out again.
            if (isDarkEnv != isDark) {
                isDarkEnv = isDark;
                if (isDarkEnv) {
                    runOnUiThread(() -> {
                        mTvLight.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                        mTvLight.setText("光线较暗，请开启手电筒或到灯光下试试");
                    });
                } else {
                    runOnUiThread(() -> {
                        mTvLight.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                    });

                }
            }
        }
    }


    /**
     * Directory where captured, cropped and compressed images are written. uploadPicture builds
     * the same path straight from FilePathManager, so the two must stay in step.
     */
    public String getDirPath() {
        return FilePathManager.getInstance().getPhotoMathPath();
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

    private double xOffset;

    /**
     * One handler for all buttons: back_btn2 only hides the sample overlay, and both capture
     * buttons take the same snapshot path. The lamp button toggles between torch and off, and the
     * photo button opens the gallery under request code 1.
     */
    @OnClick({R.id.back_btn, R.id.btn_sample, R.id.iv_capture, R.id.iv_lamp, R.id.iv_user_photo, R.id.iv_capture_simple, R.id.simple_layout, R.id.back_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.back_btn2:
                mSimpleLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_capture:
            case R.id.iv_capture_simple:
                capturePhoto();
                break;
            case R.id.btn_sample:
                CnCompositionPhotoTipActivity.launch(this);
                break;
            case R.id.iv_lamp:
                if (mCamera.getFlash() != Flash.TORCH) {
                    mCamera.setFlash(Flash.TORCH);
                } else {
                    mCamera.setFlash(Flash.OFF);
                }
                break;
            case R.id.iv_user_photo:
                // 调用相册的 Intent
                Intent PhotoPickerIntent = new Intent(Intent.ACTION_PICK, null);
                PhotoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(PhotoPickerIntent, 1);
                break;
            default:
                break;
        }
    }

    /**
     * One-shot layout listener: it removes itself first, then reapplies the horizontal pivot with
     * the xOffset from the last orientation change, because new hint text changes the view width
     * that the pivot is based on.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            mTvLight.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            mTvLight.setPivotX((float) (mTvLight.getWidth() / 2 + xOffset));
        }
    };

    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的intent 数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is a gallery pick. The image is read through the ContentResolver into memory;
        // if reading fails the array stays empty and still goes on to toCrop.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            // 获取图片的路径
            Uri uri = data.getData();
            if (null == uri) {
                showToast("没有数据,请选择系统拍照软件,或从相册选取图片");
                return;
            }
            byte[] inputStream2ByteArray = new byte[0];
            InputStream open = null;
            try {
                //由于不同的uri的scheme不同，所以通过 ContentResolver 读取
                open = CnCompositionPhotoActivity.this.getContentResolver().openInputStream(uri);
                if (null != open) {
                    inputStream2ByteArray = FileUtils.inputStream2ByteArray(open);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (open != null) {
                    try {
                        open.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // 显示正在检测状态

            mPictureView.setVisibility(View.VISIBLE);
            // Shows the picked image with the scan animation and loading overlay, and stops the
            // camera, matching what a camera capture shows before cropping.
            Glide.with(this).asBitmap().load(inputStream2ByteArray).into(mPictureView);
            mCamera.stop();
            mScanView.startAnimal();
            mLoadingLayout.setVisibility(View.VISIBLE);
            toCrop(inputStream2ByteArray);
        } else if (requestCode == 2) {
            // Request 2 is the result screen returning the accumulated parameters. Taking its
            // lists by reference means the next recognised page is appended to what that screen
            // returned. A null entity resets both lists.
            if (resultCode == RESULT_OK) {
                ParamsEntity paramsEntity = data.getParcelableExtra("params");
                this.paramsEntity = paramsEntity;
                if (this.paramsEntity != null) {
                    this.imgUrls = paramsEntity.imgUrls;
                    this.articles = paramsEntity.articles;
                } else {
                    imgUrls.clear();
                    articles.clear();
                }
            }
        } else if (requestCode == PHOTO_CROP) {
            // A successful crop returns the cropped file's path. Its bytes go to sendApi. A
            // cancelled crop, or one with no data, hides the preview after gonePictureView's
            // one-second delay.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String imgPath = data.getStringExtra("img_path");
                    try {
                        // 将图片转化为base64,发送到api
                        byte[] photo = FileUtils.inputStream2ByteArray(new FileInputStream(new File(imgPath)));
                        sendApi(photo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    gonePictureView();
                }
            } else {
                gonePictureView();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts a preview snapshot rather than a full picture. The result arrives in
     * Listener.onPictureTaken, and the scan animation runs until recognition ends or fails.
     */
    private void capturePhoto() {
        if (mCapturingPicture) return;
        mCapturingPicture = true;
        mCaptureTime = System.currentTimeMillis();
        mCaptureNativeSize = mCamera.getSnapshotSize();
        mCamera.captureSnapshot();
        mScanView.startAnimal();
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Animates the view's rotation property from beginDegree to endDegree over 300 ms around
     * whatever pivot is currently set.
     */
    public void startRotationAnim(View v, float beginDegree, float endDegree) {
        final ObjectAnimator rotation = ObjectAnimator.ofFloat(v, "rotation", beginDegree, endDegree);
        final int duration = 300;
        rotation.setDuration(duration);
        rotation.start();

    }

    /**
     * Camera callbacks: a taken picture is forwarded to onPicture, exposure changes are logged,
     * and orientation changes rotate the hint text.
     */
    private class Listener extends CameraListener {

        @Override
        public void onPictureTaken(byte[] jpeg) {
            CnCompositionPhotoActivity.this.onPicture(jpeg);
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
        public void onExposureCorrectionChanged(float newValue, float[] bounds,
                                                PointF[] fingers) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers);
            LogUtil.e("newValue == " + newValue);
        }

        /**
         * Rotates the hint text to -90 or 90 degrees for the two landscape orientations and back
         * to 0 otherwise. It first resets the rotation to 0 so that the width and height read here
         * describe the unrotated view.
         */
        @Override
        public void onOrientationChanged(int orientation) {
            super.onOrientationChanged(orientation);

            int width = mCamera.getWidth();
            int height = mCamera.getHeight();
            int textWidth = mTvLight.getWidth();
            int textHeight = mTvLight.getHeight();
            // The pivot is derived from the text's vertical position relative to the camera view's
            // centre. cameraLeftX scales the camera width by the same fraction as cameraBottomY is
            // of the height, and cameraDistance is the straight-line length of that pair.
            float cameraTopY = mTvLight.getY() - (height >> 1); //左上角到镜头上边缘的距离
            float cameraBottomY = cameraTopY + textHeight; //左上角到镜头下边缘的距离
            float cameraLeftX = width * (cameraBottomY / height); //左上角到镜头左边缘的距离
            int cameraDistance = (int) Math.sqrt(cameraLeftX * cameraLeftX + cameraBottomY * cameraBottomY);

            double cameraAngle = Math.tanh((double) cameraLeftX / cameraBottomY);
            double textHalfWidth = cameraDistance * Math.sin(Math.toRadians(45));
            double pivotLeftX = textHalfWidth * Math.cos(Math.toRadians(45) - cameraAngle);
            double pivotBottomY = textHalfWidth * Math.sin(Math.toRadians(45) - cameraAngle);
            // The two landscape cases use mirrored horizontal offsets and share the vertical
            // pivot. xOffset is kept so the layout listener can reapply the same pivot after the
            // text changes.
            if (orientation == 90) {
                if (mTvLight.getRotation() != 0f)
                    mTvLight.setRotation(0f);
                xOffset = cameraLeftX - pivotLeftX;
                mTvLight.setPivotX((float) (textWidth / 2 + xOffset));
                mTvLight.setPivotY((float) (textHeight - cameraBottomY + pivotBottomY));
                startRotationAnim(mTvLight, mTvLight.getRotation(), -90);
            } else if (orientation == 270) {
                if (mTvLight.getRotation() != 0f)
                    mTvLight.setRotation(0f);
                xOffset = -cameraLeftX + pivotLeftX;
                mTvLight.setPivotX((float) (textWidth / 2 + xOffset));
                mTvLight.setPivotY((float) (textHeight - cameraBottomY + pivotBottomY));
                startRotationAnim(mTvLight, mTvLight.getRotation(), 90);

            } else {
                startRotationAnim(mTvLight, mTvLight.getRotation(), 0);
            }

        }
    }


    /**
     * Clears the capture guard, shows the captured JPEG and stops the camera before cropping. The
     * capture time and native size are filled in if missing and then reset to 0 and null, so the
     * next capture starts fresh.
     */
    private void onPicture(byte[] jpeg) {
        mCapturingPicture = false;
        long callbackTime = System.currentTimeMillis();
        if (mCaptureTime == 0) mCaptureTime = callbackTime - 300;
        if (mCaptureNativeSize == null) mCaptureNativeSize = mCamera.getSnapshotSize();

        mPictureView.setVisibility(View.VISIBLE);
        Glide.with(this).asBitmap().load(jpeg).into(mPictureView);
        mCamera.stop();

        mCaptureTime = 0;
        mCaptureNativeSize = null;
        toCrop(jpeg);
    }

    /**
     * Hides the preview, scan animation, loading overlay and sample overlay one second later,
     * using a Handler created on the calling thread.
     */
    private void gonePictureView() {
        new Handler().postDelayed(() -> {
            mPictureView.setVisibility(View.GONE);
            mScanView.stopAnimal();
            mLoadingLayout.setVisibility(View.GONE);
            mSimpleLayout.setVisibility(View.GONE);
        }, 1000);
    }


    /**
     * Name of the last file written. toCrop sets it to a .png and sendApi then overwrites it with
     * a .jpg, so uploadPicture uploads the compressed image.
     */
    private String currentFileCode;
    private ArrayList<String> articles = new ArrayList<>();
    private ArrayList<String> imgUrls = new ArrayList<>();


    /**
     * Writes the image bytes on the IO scheduler to a random four-letter file in getDirPath, then
     * opens the crop screen on the main thread. If writing fails, the camera restarts and the
     * overlays are hidden.
     */
    private void toCrop(byte[] jpeg) {
        Observable.just(jpeg)
                .map(bytes -> {
                    String photoMathPath = getDirPath();
                    File fileDir = new File(photoMathPath);
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    currentFileCode = RandomStringUtils.randomAlphabetic(4) + ".png";

                    File file = new File(photoMathPath, currentFileCode);
                    FileUtils.writeByteToFile(bytes, file);
                    return file;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        CnCompositionPhotoCropActivity.launchForResult(CnCompositionPhotoActivity.this, file.getAbsolutePath(), PHOTO_CROP);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mCamera.start();
                        mScanView.stopAnimal();
                        mLoadingLayout.setVisibility(View.GONE);
                        mPictureView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Decodes the cropped image, limits its size, compresses it with a 512 target, saves it, and
     * base64-encodes it for the handwriting recognition call. A recognition error restarts the
     * camera and hides the overlays.
     */
    private void sendApi(byte[] jpeg) {
        Observable
                .just(jpeg)
                .map(bytes -> {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            float w = bitmap.getWidth();
                            float h = bitmap.getHeight();
                            Matrix matrix = new Matrix();
                            // 大于1080,按比例缩小一下
                            if (w > 1080 || h > 1080) {
                                int newWidth = 1080;
                                float scaleWidth = 1.f;
                                // 按宽缩放
                                if (w > newWidth && h < newWidth) {
                                    scaleWidth = newWidth / w;
                                } else if (h > newWidth && w < newWidth) {
                                    // 按高缩放
                                    scaleWidth = newWidth / h;
                                } else if (h > newWidth && w > newWidth) {
                                    // 都超过1080,按照小的那个值缩一下
                                    if (w > h) {
                                        scaleWidth = newWidth / h;
                                    } else if (w < h) {
                                        scaleWidth = newWidth / w;
                                    } else {
                                        scaleWidth = newWidth / w;
                                    }
                                }

                                matrix.postScale(scaleWidth, scaleWidth);
                                // 得到新的图片
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) w, (int) h, matrix, true);
                            }
                            // 压缩到512
                            byte[] bytes1 = BitmapUtils.compressImage(bitmap, 512);
                            // The compressed bytes are saved under a new .jpg name because
                            // uploadPicture reads the file back from disk by currentFileCode
                            // instead of taking the bytes.
                            String photoMathPath = getDirPath();
                            File fileDir = new File(photoMathPath);
                            if (!fileDir.exists()) {
                                fileDir.mkdirs();
                            }
                            currentFileCode = RandomStringUtils.randomAlphabetic(4) + ".jpg";

                            File file = new File(photoMathPath, currentFileCode);
                            FileUtils.writeByteToFile(bytes1, file);
                            BASE64Encoder base64Encoder = new BASE64Encoder();
                            return base64Encoder.encode(bytes1); // 得到图片的Base64编码;
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String encode) {
                        // 语种
                        String language = "cn|en";
                        // The recognised result is not handled directly: it is passed through
                        // uploadPicture, so handleResult only runs after the image upload succeeds
                        // and imageUrl is set.
                        RetrofitMethods.getInstance()
                                .handWriting(new ProgressSubscriber<XFHandWriteResult>() {
                                    @Override
                                    public void onNext(XFHandWriteResult handWriteResult) {
                                        uploadPicture(currentFileCode, handWriteResult);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        mCamera.start();
                                        mScanView.stopAnimal();
                                        mLoadingLayout.setVisibility(View.GONE);
                                        mPictureView.setVisibility(View.GONE);
                                    }
                                }, "true", language, encode);
                    }
                });
    }

    /**
     * Checks the recognition response, where code "0" means success, and rebuilds the text. A null
     * response, a non-zero code or no lines each show a message, restart the camera and hide the
     * overlays.
     */
    private void handleResult(XFHandWriteResult result) {
        if (result == null) {
            showToast("识别失败，请重试");
            mCamera.start();
            mScanView.stopAnimal();
            mLoadingLayout.setVisibility(View.GONE);
            mPictureView.setVisibility(View.GONE);
            return;
        }
        if (!"0".equals(result.code)) {
            showToast(result.desc + "请重试");
            mCamera.start();
            mScanView.stopAnimal();
            mLoadingLayout.setVisibility(View.GONE);
            mPictureView.setVisibility(View.GONE);
            return;
        }
        //合并位于同一行的文本行
        lines = linkSameLines(result.data);
        if (lines.isEmpty()) {
            showToast("没有识别出文本");
            mCamera.start();
            mScanView.stopAnimal();
            mLoadingLayout.setVisibility(View.GONE);
            mPictureView.setVisibility(View.GONE);
            return;
        }
        // 获取单词宽度平均值 = 所有行文本框总宽度/ 所有文本总长度 (行首可能大了,或者小了w不太对)
        mAverageWordWidth = averageWordWidth();
        //获取最宽行
        widestLine = widestLine();
        // 分离段落
        ArrayList<ArrayList<XFHandWriteResult.DataBean.BlockBean.LineBean>> paragraphs = splitParagraph();
        gonePictureView();
        // 符合分段标准
        if (paragraphs != null) {
            // 将已经分开的段落进行拼接
            String article = combinationParagraphs(paragraphs);
            // The uploaded image URL and the page text are appended to the parallel lists, so
            // entry n of each belongs to the same page. The result screen is then opened under
            // request code 2.
            imgUrls.add(imageUrl);
            articles.add(article);
            if (paramsEntity == null) {
                paramsEntity = new ParamsEntity();
            }
            paramsEntity.imgUrls = imgUrls;
            paramsEntity.articles = articles;
            CnCompositionResultActivity.launchForResult(this, paramsEntity, 2);
        }
    }

    /**
     * Uploads the saved image under the key yuwen/zuowen/year/month/userId_fileName, taking the
     * time from RetrofitMethods. Calendar.MONTH counts from zero, so a March upload gives month 3.
     */
    private void uploadPicture(String currentFileCode, XFHandWriteResult xfResponse) {
        HashMap<String, String> datas = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(RetrofitMethods.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        String key = String.format(Locale.CHINA, "yuwen/zuowen/%d/%d/%s_%s", year, month, RetrofitMethods.getInstance().userId,
                currentFileCode);
        datas.put(key, FilePathManager.getInstance().getPhotoMathPath() + currentFileCode);
        pictureUpload.setDatas("kekeupload", datas, new UploadListener() {
            @Override
            public void onUploadComplete(final Map<String, Object> success,
                                         List<String> fails) {
                // The completion is handled through runOnUiThread so the views are changed on the
                // main thread, whichever thread reports it. Exactly one success is expected
                // because one file was queued; anything else is treated as an upload failure.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success.size() == 1) {
                            // The public URL is a fixed prefix followed by the storage key, and it
                            // is stored for handleResult to record with the article.
                            imageUrl = "https://upload.example/" + key;
                            handleResult(xfResponse);
                        } else {
                            showToast("上传失败");
                            mCamera.start();
                            mScanView.stopAnimal();
                            mLoadingLayout.setVisibility(View.GONE);
                            mPictureView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Joins each paragraph's words with no separator, in line order, and starts each paragraph
     * with three tabs and ends it with a newline. Two paragraphs "ab" and "cd" give
     * "\t\t\tab\n\t\t\tcd\n".
     */
    private String combinationParagraphs(ArrayList<ArrayList<XFHandWriteResult.DataBean.BlockBean.LineBean>> paragraphs) {
        StringBuilder article = new StringBuilder();
        for (ArrayList<XFHandWriteResult.DataBean.BlockBean.LineBean> paragraphsLine : paragraphs) {
            // 拼接段落
            StringBuilder paragraph = new StringBuilder();
            for (XFHandWriteResult.DataBean.BlockBean.LineBean line : paragraphsLine) {
                // 拼接每一行
                for (XFHandWriteResult.DataBean.BlockBean.LineBean.WordBean wordBean : line.word) {
                    // 拼接每一行的每一个字
                    paragraph.append(wordBean.content);
                }
            }
            article.append("\t\t\t");
            article.append(paragraph.toString());
            article.append("\n");
        }

        return article.toString();
    }

    /**
     * Results of the layout analysis, set in handleResult and read by the later steps of the same
     * run.
     */
    private XFHandWriteResult.DataBean.BlockBean.LineBean widestLine; // 最宽行
    private int mAverageWordWidth; // 平均字宽
    private List<XFHandWriteResult.DataBean.BlockBean.LineBean> lines;

    /**
     * 获取平均字宽
     * 平均字宽 = 所有行总宽度/文字总长度
     */
    private int averageWordWidth() {
        int lineWidthSum = 0;
        int lineWordSum = 0;
        // 获取单词总长度

        for (int i = 0; i < lines.size(); i++) {
            XFHandWriteResult.DataBean.BlockBean.LineBean line = lines.get(i);
            int lineLength = line.location.right_bottom.x - line.location.top_left.x;
            lineWidthSum += lineLength;
            for (XFHandWriteResult.DataBean.BlockBean.LineBean.WordBean wordBean : line.word) {
                lineWordSum += wordBean.content.length();
            }
        }

        return lineWidthSum / lineWordSum;
    }

    /**
     * 连接相同在一行的行的内容
     */
    private List<XFHandWriteResult.DataBean.BlockBean.LineBean> linkSameLines(XFHandWriteResult.DataBean data) {
        // Flattens all blocks into one list in response order, then compares each line only with
        // the one after it.
        List<XFHandWriteResult.DataBean.BlockBean.LineBean> allLine = new ArrayList<>();
        for (XFHandWriteResult.DataBean.BlockBean blockBean : data.block) {
            allLine.addAll(blockBean.line);
        }
        List<XFHandWriteResult.DataBean.BlockBean.LineBean> result = new ArrayList<>();

        for (int i = 0; i < allLine.size(); i++) {
            // 如果两行的位置相近,认为是同一行
            XFHandWriteResult.DataBean.BlockBean.LineBean line = allLine.get(i);
            int next = i + 1;
            if (next < allLine.size()) {
                XFHandWriteResult.DataBean.BlockBean.LineBean line1 = allLine.get(next);
                int diffHeight = line1.location.top_left.y - line.location.top_left.y;

                // Two lines are merged when the second's top is less than a quarter of their
                // summed heights below the first's. With heights 40 and 44 the limit is 21, so
                // tops at 100 and 110 merge.
                if (diffHeight < (lineHeight(line) + lineHeight(line1)) / 4) {
                    // Merging changes the first line object in place, extending its bottom-right
                    // corner and appending the second line's words. Setting i to next skips the
                    // absorbed line, so one pass merges pairs; a third fragment on the same row
                    // stays a separate line.
                    line.location.right_bottom.x = line1.location.right_bottom.x;
                    line.location.right_bottom.y = line1.location.right_bottom.y;
                    line.word.addAll(line1.word);
                    i = next;
                }
            }
            result.add(line);
        }

        return result;
    }

    /**
     * 计算行的高度
     */
    private int lineHeight(XFHandWriteResult.DataBean.BlockBean.LineBean line) {
        return line.location.right_bottom.y - line.location.top_left.y;
    }

    /**
     * 计算行的宽度
     */
    private int lineWidth(XFHandWriteResult.DataBean.BlockBean.LineBean line) {
        return line.location.right_bottom.x - line.location.top_left.x;
    }

    /**
     * 找到最宽的行
     */
    private XFHandWriteResult.DataBean.BlockBean.LineBean widestLine() {
        // Returns the first line with the greatest width; ties keep the earlier line. If no width
        // is above 0, it returns index 0.
        int maxLineIndex = 0;
        int maxWidthLine = 0;
        for (int i = 0; i < lines.size(); i++) {
            XFHandWriteResult.DataBean.BlockBean.LineBean line = lines.get(i);
            if (lineWidth(line) > maxWidthLine) {
                maxWidthLine = lineWidth(line);
                maxLineIndex = i;
            }
        }
        return lines.get(maxLineIndex);
    }

    /**
     * 分离段落
     */
    private ArrayList<ArrayList<XFHandWriteResult.DataBean.BlockBean.LineBean>> splitParagraph() {
        ArrayList<XFHandWriteResult.DataBean.BlockBean.LineBean> paragraphsLine = null;
        ArrayList<ArrayList<XFHandWriteResult.DataBean.BlockBean.LineBean>> paragraphs = new ArrayList<>();
        // The widest line's left edge is taken as the text margin. A line whose left edge differs
        // from it by at least one average character width starts a new paragraph; the difference
        // is absolute, so lines that stick out left also start one.
        int widestLineX = widestLine.location.top_left.x;
        for (int i = 0; i < lines.size(); i++) {
            XFHandWriteResult.DataBean.BlockBean.LineBean line = lines.get(i);
            int diffHeight = Math.abs(line.location.top_left.x - widestLineX);
            // 缩进的行开始新段落,首行未缩进时也单独成段
            if (paragraphsLine == null || diffHeight >= mAverageWordWidth) {
                paragraphsLine = new ArrayList<>();
                paragraphs.add(paragraphsLine);
            }
            paragraphsLine.add(line);
        }
        return paragraphs;
    }

}
