/*
 * Runs the dictation camera screen: it previews the camera, captures a snapshot or takes a gallery
 * picture, saves it under the dictation photo folder, and sends it as Base64 to a handwriting
 * recognition call. A capture flows from capturePhoto through the Listener callback into
 * onPicture, while a gallery pick flows through onActivityResult; both meet in sendApi and end in
 * handleResult, which either opens the word recognition result screen or restores the live
 * preview. A frame processor samples preview brightness in parallel and swaps the hint text when
 * the scene turns dark or bright again. Orientation callbacks rotate that hint around a computed
 * pivot, and a global layout listener reapplies the pivot after the text changes. When the sample
 * layout is showing, capture skips the camera and replays a stored PhotoResult instead.
 */
package com.evbedor.baby.ui.dictation;

import Decoder.BASE64Encoder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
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
import com.evbedor.baby.R;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.dictation.entity.DictationUnit;
import com.evbedor.baby.ui.dictation.entity.DictationWord;
import com.evbedor.baby.ui.dictation.entity.XFHandWriteResult;
import com.evbedor.baby.ui.photo.PhotoResultActivity;
import com.evbedor.baby.ui.photo.entity.PhotoResult;
import com.evbedor.baby.utils.BitmapUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.FileUtils;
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
import java.util.List;

import org.apache.commons.lang.RandomStringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 听写照相界面
 */
public class DictationPhotoActivity extends BaseActivity {

    @BindView(R.id.camera)
    CameraView mCamera;
    @BindView(R.id.picture_view)
    ImageView mPictureView;
    @BindView(R.id.scan_view)
    ScanView mScanView;
    @BindView(R.id.iv_lamp)
    AppCompatImageView mIvLamp;
    @BindView(R.id.iv_user_photo)
    AppCompatImageView mIvUserPhoto;
    @BindView(R.id.btn_sample)
    View btnSample;
    @BindView(R.id.loading_layout)
    View mLoadingLayout;
    @BindView(R.id.simple_layout)
    View mSimpleLayout;
    @BindView(R.id.simple_picture_view)
    ImageView mSimplePictureView;
    @BindView(R.id.ic_toast)
    View mIcToast;
    @BindView(R.id.tv_light)
    TextView mTvLight;

    /**
     * Set true when a snapshot is requested and cleared in onPicture, so repeated taps while a
     * snapshot is pending are ignored.
     */
    private boolean mCapturingPicture;

    /**
     * 提示文字旋转时的X轴支点偏移量
     */
    private double xOffset;
    /**
     * 示例提示图标的上下浮动动画
     */
    private ObjectAnimator translationY;
    /**
     * 拍照的时间
     */
    private long mCaptureTime;
    /**
     * 拍照时的快照尺寸
     */
    private Size mCaptureNativeSize;

    /**
     * 当前保存的图片文件名
     */
    private String currentFileCode;

    /**
     * Lesson and word list read from the launch intent; they are only passed on to
     * WordRecognizeResultActivity after a successful recognition.
     */
    private DictationUnit.ChildBean lesson;
    private ArrayList<DictationWord> dictationWords;

    /**
     * 监听当前光线亮度
     */
    long lastRecordTime = System.currentTimeMillis();
    /**
     * Next slot of darkList to overwrite; it is wrapped with modulo before each write, so the four
     * slots form a ring buffer.
     */
    int darkIndex = 0;
    /**
     * Starts at full brightness, so at least four real readings must arrive before the scene can
     * be judged dark.
     */
    long[] darkList = new long[]{255, 255, 255, 255};
    // 延时循环检测(毫秒值)
    int waitScanTime = 300;
    // 亮度阈值，最近4次都不大于该值时判定为暗环境
    int darkValue = 60;
    // 当前是否为暗环境
    private boolean isDarkEnv;

    /**
     * Silently does nothing when either argument is null; the extra keys "lesson" and "wordList"
     * must match the ones read back in onCreate.
     */
    public static void launch(Context context, DictationUnit.ChildBean lesson, ArrayList<DictationWord> dictationWords) {
        if (lesson == null || dictationWords == null) {
            return;
        }
        Intent intent = new Intent(context, DictationPhotoActivity.class);
        intent.putExtra("lesson", lesson);
        intent.putExtra("wordList", dictationWords);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_math_photo);
        ButterKnife.bind(this);

        lesson = getIntent().getParcelableExtra("lesson");
        dictationWords = getIntent().getParcelableArrayListExtra("wordList");
        // 当使用 AppCompat 组件的时候，得把生命周期交给它
        mCamera.setLifecycleOwner(this);
        // The listener delivers the snapshot bytes to onPicture and drives the hint rotation on
        // orientation changes.
        mCamera.addCameraListener(new Listener());

        // 逐帧检测光线亮度
        mCamera.addFrameProcessor(frame -> onCameraData(frame.getData()));

        // Hides the sample button and shows the default hint; onCameraData later switches this
        // text between the dark and normal messages.
        btnSample.setVisibility(View.GONE);
        mTvLight.setText("请拍摄单词，单词与参考线平行");
    }

    /**
     * Runs once per preview frame; it throttles itself to one check every waitScanTime
     * milliseconds and only acts on frames whose size matches a YUV layout of 1.5 bytes per pixel.
     */
    private void onCameraData(byte[] data) {
        if (data == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Frames that arrive within 300 ms of the last check are dropped without touching
        // lastRecordTime.
        if (currentTime - lastRecordTime < waitScanTime) {
            return;
        }
        lastRecordTime = currentTime;
        Size previewSize = mCamera.getPreviewSize();
        if (previewSize == null) {
            return;
        }
        int width = previewSize.getWidth();
        int height = previewSize.getHeight();
        // Number of luma bytes; for a 640x480 preview this is 307200, and a matching frame must
        // then be 460800 bytes long.
        long sumPixel = width * height;
        // yuv 1.5 成像
        if (Math.abs(data.length - sumPixel * 1.5f) < 0.00001f) {
            // 取Y分量平均亮度，数值越接近0，亮度越低
            long sum = 0;
            // Samples every tenth luma byte to keep the per-frame cost low; 307200 pixels give
            // 30720 samples.
            int step = 10;
            for (int i = 0; i < sumPixel; i += step) {
                sum += (data[i] & 0xff);
            }
            // Averages over the sample count, giving a brightness between 0 and 255.
            sum = sum / (sumPixel / step);
            // Wraps the index before writing, so readings overwrite slots 0,1,2,3,0,... in turn.
            darkIndex = darkIndex % darkList.length;
            darkList[darkIndex] = sum;
            darkIndex++;
            // Dark only when all four recent averages are at or below darkValue; readings 50, 40,
            // 55, 70 stay bright because 70 exceeds 60.
            boolean isDark = true;
            for (long l : darkList) {
                if (l > darkValue) {
                    isDark = false;
                    break;
                }
            }
            // Skips UI updates once the activity is closing, since this runs on the frame
            // processor thread.
            if (isFinishing()) {
                return;
            }
            // Only a change of state rewrites the hint, so steady light does not trigger repeated
            // layout work.
            if (isDarkEnv == isDark) {
                return;
            }
            isDarkEnv = isDark;
            // Text changes are posted to the UI thread; the layout listener is added first so the
            // pivot is recomputed for the new text width.
            if (isDark) {
                runOnUiThread(() -> {
                    mTvLight.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                    mTvLight.setText("光线较暗，请开启手电筒或到灯光下试试");
                });
            } else {
                runOnUiThread(() -> {
                    mTvLight.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                    runOnUiThread(() -> {
                        String str = "请拍摄单词，单词与参考线平行";
                        mTvLight.setText(str);
                    });
                });
            }
        }
    }


    /**
     * 布局完成后重新设置提示文字的旋转支点
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // Removes itself after one call, so each text change registers a new listener and the
            // pivot is set once per relayout.
            mTvLight.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Keeps the horizontal pivot at the text's centre plus the offset computed in
            // onOrientationChanged.
            mTvLight.setPivotX((float) (mTvLight.getWidth() / 2 + xOffset));
        }
    };

    private String getDirPath() {
        return FilePathManager.getInstance().getPhotoDictationPath();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview runs only while the activity is in the foreground; onPause stops it and
        // onDestroy releases it.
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
     * One handler for every bound click; ids without a matching case do nothing.
     */
    @OnClick({R.id.back_btn, R.id.back_btn2, R.id.iv_capture, R.id.iv_capture_simple, R.id.iv_lamp, R.id.iv_user_photo, 2131363632, R.id.btn_sample})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.back_btn2:
                mSimpleLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_sample:
                Glide.with(this)
                        .asBitmap()
                        .load("file:///android_asset/math_simple.jpg")
                        .into(mSimplePictureView);
                mIcToast.setVisibility(View.VISIBLE);
                mSimpleLayout.setVisibility(View.VISIBLE);
                // 启动当前需要动画
                if (translationY == null) {
                    // The animator is created once and then repeats forever, moving the icon 8 dp
                    // up and back with 1200 ms per direction.
                    int offset = DensityUtil.dip2px(this, 8);
                    translationY = ObjectAnimator.ofFloat(mIcToast, "translationY", 0, -offset);
                    translationY.setDuration(1200);
                    translationY.setRepeatMode(ValueAnimator.REVERSE);
                    translationY.setRepeatCount(ValueAnimator.INFINITE);
                    translationY.start();
                }
                break;
            case R.id.iv_capture:
            case R.id.iv_capture_simple:
                capturePhoto();
                break;
            case R.id.iv_lamp:
                // Toggles between torch and off; any other flash mode switches to torch.
                if (mCamera.getFlash() == Flash.TORCH) {
                    mCamera.setFlash(Flash.OFF);
                } else {
                    mCamera.setFlash(Flash.TORCH);
                }
                break;
            case R.id.iv_user_photo:
                // Request code 1 here is the value onActivityResult checks for.
                Intent sysIntent = new Intent(Intent.ACTION_PICK, null);
                sysIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(sysIntent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the data intent and its URI are checked; a cancelled pick normally returns null
        // data and is ignored.
        if (requestCode == 1) {
            // 选择相册中的图片
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                showToast("没有数据,请选择系统拍照软件,或从相册选取图片");
                return;
            }
            InputStream inputStream = null;
            // Stays an empty array when the stream cannot be opened or read, and that array is
            // still displayed and sent.
            byte[] bytes = new byte[0];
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
            mPictureView.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .asBitmap()
                    .load(bytes)
                    .into(mPictureView);
            // Freezes the preview behind the chosen picture while the scan animation and loading
            // layer run.
            mCamera.stop();
            mScanView.startAnimal();
            mLoadingLayout.setVisibility(View.VISIBLE);
            // Gallery images can be any size, so they are compressed before upload, unlike camera
            // snapshots.
            sendApi(bytes, true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With the sample layout visible this replays a canned result instead of using the camera;
     * otherwise it requests a snapshot, whose bytes arrive later in onPicture.
     */
    private void capturePhoto() {
        if (mSimpleLayout.getVisibility() == View.VISIBLE) {
            // Sleeps one second on an io thread, then rebuilds a PhotoResult by unmarshalling the
            // bytes of an asset file into a Parcel.
            Observable.unsafeCreate(new Observable.OnSubscribe<PhotoResult>() {
                @Override
                public void call(Subscriber<? super PhotoResult> subscriber) {
                    SystemClock.sleep(1000);
                    InputStream inputStream = null;
                    byte[] bytes = new byte[0];
                    try {
                        inputStream = getAssets().open("test.by");
                        bytes = FileUtils.inputStream2ByteArray(inputStream);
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
                    // The data position is reset to 0 after unmarshalling so createFromParcel
                    // reads from the start.
                    Parcel parcel = Parcel.obtain();
                    parcel.unmarshall(bytes, 0, bytes.length);
                    parcel.setDataPosition(0);
                    PhotoResult find = PhotoResult.CREATOR.createFromParcel(parcel);
                    subscriber.onNext(find);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<PhotoResult>() {
                        @Override
                        public void onNext(PhotoResult photoResult) {
                            // Opens the result screen without a transition, then clears the
                            // overlay one second later via gonePictureView.
                            PhotoResultActivity.launchSimple(getThis(), photoResult);
                            overridePendingTransition(0, 0);
                            gonePictureView();
                        }
                    });
            mScanView.startAnimal();
            mIcToast.setVisibility(View.GONE);
            mLoadingLayout.setVisibility(View.VISIBLE);
            return;
        }
        // A tap while a snapshot is still pending returns here without starting a second capture.
        if (mCapturingPicture) {
            // 如果没有拍好照片等,连续点,忽略
            return;
        }
        mCapturingPicture = true;
        mCaptureTime = System.currentTimeMillis();
        mCaptureNativeSize = mCamera.getSnapshotSize();

        // The snapshot is delivered to Listener.onPictureTaken, which calls onPicture and resets
        // mCapturingPicture.
        mCamera.captureSnapshot();
        mScanView.startAnimal();
        mLoadingLayout.setVisibility(View.VISIBLE);
    }


    // 启动旋转动画
    public void startRotationAnim(View view, float start, float end) {
        // Animates the rotation property from start to end over 300 ms.
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "rotation", start, end);
        translation.setDuration(300);
        translation.start();
    }

    /**
     * Forwards snapshot bytes to onPicture and turns orientation changes into a rotation of the
     * light hint text.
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
         * Computes a pivot so the hint turns about a point derived from its distance to the camera
         * view's vertical centre, then rotates it by -90, 90 or back to 0 degrees.
         */
        @Override
        public void onOrientationChanged(int orientation) {
            super.onOrientationChanged(orientation);
            int w = mCamera.getWidth();
            int h = mCamera.getHeight();
            // 原始view的尺寸
            int textWidth = mTvLight.getWidth();
            int textHeight = mTvLight.getHeight();

            float top = mTvLight.getY();
            // Vertical distance from the view's centre to the bottom of the text; with h 1920, top
            // 200 and text height 60 this is -700.
            float y = top - (h >> 1) + textHeight;
            // Scales that distance by the view's aspect ratio; with w 1080 the example gives x of
            // -393.75 and side about 803.
            float x = y / h * w;
            int side = (int) Math.sqrt(x * x + y * y);
            // Intermediate values for the example: x1 about 0.51, y1 about 568, x2 about 546 and
            // y2 about 154.
            double x1 = Math.tanh((double) x / y);
            double y1 = side * Math.sin(Math.toRadians(45));
            double x2 = y1 * Math.cos((Math.toRadians(45) - x1));
            double y2 = y1 * Math.sin((Math.toRadians(45) - x1));

            // Each rotation first resets to 0 so the new pivot applies to an unrotated view before
            // animating.
            if (orientation == 90) {
                if (mTvLight.getRotation() != 0f) {
                    mTvLight.setRotation(0);
                }
                // In the example xOffset is about -940 and the pivot Y is 60 + 700 + 154, about
                // 914.
                xOffset = x - x2;
                mTvLight.setPivotX((float) (textWidth / 2 + xOffset));
                mTvLight.setPivotY((float) (textHeight - y + y2));
                startRotationAnim(mTvLight, mTvLight.getRotation(), -90);
            } else if (orientation == 270) {
                if (mTvLight.getRotation() != 0f) {
                    mTvLight.setRotation(0);
                }
                // Mirror of the 90 degree case, with the horizontal offset negated and the same
                // vertical pivot.
                xOffset = -x + x2;
                mTvLight.setPivotX((float) (textWidth / 2 + xOffset));
                mTvLight.setPivotY((float) (textHeight - y + y2));

                startRotationAnim(mTvLight, mTvLight.getRotation(), 90);
            } else {
                // Any other orientation only animates back to upright, keeping the last pivot.
                startRotationAnim(mTvLight, mTvLight.getRotation(), 0);
            }
        }
    }

    /**
     * Receives the snapshot JPEG, shows it over the stopped preview and hands it to sendApi
     * without compression.
     */
    private void onPicture(byte[] jpeg) {
        mCapturingPicture = false;
        long callbackTime = System.currentTimeMillis();
        // Fills in a capture time 300 ms before the callback and the snapshot size when
        // capturePhoto left them unset.
        if (mCaptureTime == 0) {
            mCaptureTime = callbackTime - 300;
        }
        if (mCaptureNativeSize == null) {
            mCaptureNativeSize = mCamera.getSnapshotSize();
        }
        mPictureView.setVisibility(View.VISIBLE);
        Glide.with(this)
                .asBitmap()
                .load(jpeg)
                .into(mPictureView);
        mCamera.stop();

        // Both values are cleared so the next capture starts from zero and null again.
        mCaptureTime = 0;
        mCaptureNativeSize = null;

        sendApi(jpeg, false);
    }

    /**
     * @param jpeg         图片数据
     * @param needCompress 是否需要先压缩图片大小
     */
    private void sendApi(byte[] jpeg, boolean needCompress) {
        // The map step runs on an io thread: it optionally compresses, writes the bytes under a
        // random four-letter name ending in .png, and Base64-encodes them for the request.
        Observable
                .just(jpeg)
                .map(bytes -> {
                    byte[] value = bytes;
                    if (needCompress) {
                        // Decodes the picked image to a bitmap and re-encodes it through
                        // BitmapUtils before saving.
                        value = BitmapUtils.compressImage(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                    }
                    File dirFile = new File(getDirPath());
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    // Stored in a field so handleResult can pass the saved file name to
                    // WordRecognizeResultActivity.
                    currentFileCode = RandomStringUtils.randomAlphabetic(4) + ".png";

                    FileUtils.writeByteToFile(value, new File(getDirPath(), currentFileCode));

                    return new BASE64Encoder().encode(value);
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String base64String) {
                        // A successful response goes to handleResult; an error restores the live
                        // preview and hides the loading and picture layers.
                        RetrofitSubscriber<XFHandWriteResult> subscriber = new RetrofitSubscriber<XFHandWriteResult>() {
                            @Override
                            public void onNext(XFHandWriteResult imageResponse) {
                                handleResult(imageResponse);
                                LogUtil.e(imageResponse.toString());
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                mCamera.start();
                                mScanView.stopAnimal();
                                mLoadingLayout.setVisibility(View.GONE);
                                mPictureView.setVisibility(View.GONE);

                            }
                        };
                        // Sends the Base64 image with the fixed arguments "true" and "en".
                        RetrofitMethods.getInstance().handWriting(subscriber, "true", "en", base64String);
                    }
                });
    }

    /**
     * Flattens the words of every line in every block and reports whether at least one word was
     * found.
     */
    private boolean hasWord(XFHandWriteResult xfHandWriteResult) {
        List<Object> list = new ArrayList<>();
        for (XFHandWriteResult.DataBean.BlockBean block : xfHandWriteResult.data.block) {
            for (XFHandWriteResult.DataBean.BlockBean.LineBean line : block.line) {
                list.addAll(line.word);
            }
        }
        return !list.isEmpty();
    }

    /**
     * Three outcomes restore the camera for a retry: no response, a code other than "0", or no
     * recognised words.
     */
    private void handleResult(XFHandWriteResult xfHandWriteResult) {
        if (xfHandWriteResult == null) {
            showToast("识别失败，请重试");
            mCamera.start();
            mScanView.stopAnimal();
            mLoadingLayout.setVisibility(View.GONE);
            mPictureView.setVisibility(View.GONE);
            return;
        }
        // Any code other than "0" is shown to the user with the server's description followed by a
        // retry prompt.
        if (!"0".equals(xfHandWriteResult.code)) {
            showToast(xfHandWriteResult.desc + "请重试");
            mCamera.start();
            mScanView.stopAnimal();
            mLoadingLayout.setVisibility(View.GONE);
            mPictureView.setVisibility(View.GONE);
            return;
        }
        if (!hasWord(xfHandWriteResult)) {
            showToast("未识别到任何内容，请重试");
            mCamera.start();
            mScanView.stopAnimal();
            mLoadingLayout.setVisibility(View.GONE);
            mPictureView.setVisibility(View.GONE);
            return;
        }
        // On success the result screen opens with the lesson, word list, saved file name and
        // recognition result, and this activity finishes.
        gonePictureView();
        WordRecognizeResultActivity.launch(this, lesson, dictationWords, currentFileCode, xfHandWriteResult);
        finish();
        overridePendingTransition(0, 0);
    }

    private void gonePictureView() {
        // Posts to the current thread's looper and hides the picture, scan, loading and sample
        // layers after one second.
        new Handler().postDelayed(() -> {
            mPictureView.setVisibility(View.GONE);
            mScanView.stopAnimal();
            mLoadingLayout.setVisibility(View.GONE);
            mSimpleLayout.setVisibility(View.GONE);
        }, 1000);
    }

}
