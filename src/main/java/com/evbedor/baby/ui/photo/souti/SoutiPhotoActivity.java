/*
 * Runs a camera screen for photographing a question: it shows a live preview, reads preview frames
 * to judge whether the scene is too dark, and rotates a hint label when the device turns. A
 * picture comes from one of two places: a snapshot taken by the capture button, which the camera
 * listener passes to onPicture, or an image picked in the gallery and read in onActivityResult.
 * Both paths stop the preview, show the picture with a scan animation and loading layer, and pass
 * the bytes to toCrop. toCrop writes the bytes to a file off the main thread, opens the crop
 * screen with that path, and hides the overlays a second later. onResume starts the camera again,
 * so the preview runs once the crop screen is left.
 */
package com.evbedor.baby.ui.photo.souti;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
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
import com.evbedor.baby.R;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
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

import org.apache.commons.lang.RandomStringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe: 拍照搜题
 */
public class SoutiPhotoActivity extends BaseActivity {
    @BindView(R.id.btn_sample)
    View btnSample;
    @BindView(R.id.camera)
    CameraView mCamera;
    @BindView(R.id.scan_view)
    ScanView mScanView;
    @BindView(R.id.picture_view)
    ImageView mPictureView;
    @BindView(R.id.iv_lamp)
    AppCompatImageView mIvLamp;
    @BindView(R.id.iv_user_photo)
    AppCompatImageView mIvUserPhoto;
    @BindView(R.id.tv_light)
    TextView mTvLight;
    @BindView(R.id.loading_layout)
    View mLoadingLayout;
    @BindView(R.id.simple_picture_view)
    ImageView mSimplePictureView;
    @BindView(R.id.ic_toast)
    View mIcToast;
    @BindView(R.id.simple_layout)
    View mSimpleLayout;
    /**
     * True from the moment a snapshot is requested until onPicture runs; capturePhoto returns
     * early while it is set, so repeated taps do not request more snapshots.
     */
    private boolean mCapturingPicture;

    private long mCaptureTime;
    private Size mCaptureNativeSize;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SoutiPhotoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_math_photo);
        ButterKnife.bind(this);
        btnSample.setVisibility(View.GONE);
        mCamera.setLifecycleOwner(this);
        //监控照片数据
        mCamera.addCameraListener(new Listener());
        //监控原始视频数据。
        mCamera.addFrameProcessor(frame -> onCameraData(frame.getData()));
        // onCameraData restores this same hint when the scene stops being dark.
        mTvLight.setText("一次只选一题，更容易搜出答案");
    }

    /**
     * Time of the last measured frame; frames that arrive within waitScanTime of it are skipped.
     */
    long lastRecordTime = System.currentTimeMillis();
    int darkIndex = 0;
    /**
     * Ring buffer of the last four average brightness readings, each 0 to 255; darkIndex is the
     * next slot to overwrite. Because every slot starts at 255, four real readings are needed
     * before darkness can be reported.
     */
    long[] darkList = new long[]{255, 255, 255, 255};
    int waitScanTime = 300;//间隔多少毫秒 扫描一次环境光线
    /**
     * Last reported state, initially false; the label changes only when a new result differs from
     * it, so a bright scene at launch changes nothing.
     */
    private boolean isDarkEnv;
    int darkValue = 60;//小于此值 就是黑暗环境

    /**
     * Measures scene brightness from a preview frame at most every waitScanTime ms and switches
     * the hint label between the dark warning and the normal hint. Only the luma plane is read. A
     * frame is used only when its length is exactly width × height × 1.5, the size of a YUV 4:2:0
     * frame, whose first width × height bytes hold brightness.
     */
    private void onCameraData(byte[] bytes) {
        if (null == bytes) return;
        long pr = System.currentTimeMillis();
        if (pr - lastRecordTime < waitScanTime)//每隔300毫秒检测一次环境光线
            return;
        lastRecordTime = pr;
        Size size = mCamera.getPreviewSize();
        if (null == size) {
            return;
        }
        long pixStride = size.getWidth() * size.getHeight();
        // For a 640×480 preview, pixStride is 307200 and a usable frame has 460800 bytes; a frame
        // of any other length returns here.
        float e = Math.abs(bytes.length - pixStride * 1.5F);
        float one = 0.00001F;
        if (e >= one) {
            return;
        }
        long total = 0;
        // Samples every tenth luma byte, masked to 0..255 because Java bytes are signed. At
        // 640×480 that is 30720 samples, and dividing by pixStride / 10 = 30720 gives their mean.
        for (int i = 0; i < pixStride; i += 10) {
            total += bytes[i] & 0xFF;
        }
        total = total / (pixStride / 10);
        // The index wraps before the write, so slots 0 to 3 are overwritten in turn.
        darkIndex = darkIndex % darkList.length;
        darkList[darkIndex] = total;
        darkIndex += 1;
        int closeLight = 0;
        // closeLight becomes 1 as soon as any stored reading is above darkValue. The scene counts
        // as dark only when all four readings are 60 or less: {50, 40, 58, 60} is dark, but {50,
        // 40, 58, 61} is not.
        for (long aDarkList : darkList) {
            if (aDarkList > darkValue) {
                // 要首先有四个环境光线强度都小于60 才认定发生了环境变化
                closeLight++;
                break;
            }
        }
        // Skips the label update once the activity is finishing.
        if (isFinishing()) return;
        boolean darkEnv = closeLight == 0;
        if (isDarkEnv != darkEnv) {
            isDarkEnv = darkEnv;
            if (darkEnv) {
                // Label changes are posted with runOnUiThread so they run on the main thread,
                // whatever thread delivers frames. The one-shot layout listener recomputes the
                // pivot after the new text changes the label's width.
                runOnUiThread(() -> {
                    mTvLight.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                    mTvLight.setText("光线较暗，请开启手电筒或到灯光下试试");
                });
            } else {
                runOnUiThread(() -> {
                    mTvLight.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                    runOnUiThread(() -> mTvLight.setText("一次只选一题，更容易搜出答案"));
                });
            }
        }
    }

    /**
     * Horizontal pivot shift set in onOrientationChanged and reused by onGlobalLayoutListener, so
     * a label laid out again for new text keeps the same shift from its centre.
     */
    private double xOffset;//由于view倾斜角度 导致的 偏移

    /**
     * Receives camera callbacks: finished snapshots go to onPicture and orientation changes rotate
     * the hint label; the focus callbacks only call through to the superclass.
     */
    private class Listener extends CameraListener {
        @Override
        public void onPictureTaken(byte[] bytes) {
            onPicture(bytes);
        }

        @Override
        public void onFocusStart(PointF point) {
            super.onFocusStart(point);
        }

        @Override
        public void onFocusEnd(final boolean successful, PointF point) {
            super.onFocusEnd(successful, point);
        }

        @Override
        public void onExposureCorrectionChanged(float newValue, float[] bounds, PointF[] fingers) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers);
            LogUtil.e("newValue == " + newValue);
        }

        /**
         * Rotates mTvLight over 300 ms when the device turns: to -90 degrees at orientation 90, to
         * 90 at 270, and back to 0 for any other value. In the two sideways cases the rotation is
         * first reset to 0, so the animation starts from upright. The pivot is then set from tdh,
         * the label bottom's distance below the camera's vertical centre, and rw, tdh scaled by
         * the camera's width-to-height ratio. The horizontal shift has opposite signs at 90 and
         * 270.
         */
        @Override
        public void onOrientationChanged(int orientation) {
            super.onOrientationChanged(orientation);
            int cw = mCamera.getWidth();
            int ch = mCamera.getHeight();
            int width = mTvLight.getWidth();
            int height = mTvLight.getHeight();
            float tdh = mTvLight.getY() - (ch >> 1) + height;//text的下边在水平分割线的下方
            float rw = tdh / ch * cw;//tdh和rw 构建一个三角形
            int ry = (int) Math.sqrt(tdh * tdh + rw * rw);//ry斜边 是旋转半径
            double rc = Math.tanh((double) rw / tdh); //rc 是旋转角的角度
            double hp = ry * Math.sin(Math.toRadians(45));//圆上的点 到斜边中点的距离
            double dx = hp * Math.cos(Math.toRadians(45) - rc);
            double dy = hp * Math.sin(Math.toRadians(45) - rc);
            if (orientation == 90) {
                if (mTvLight.getRotation() != 0) {
                    mTvLight.setRotation(0);
                }
                xOffset = rw - dx;
                mTvLight.setPivotX((float) (width / 2 + xOffset));
                mTvLight.setPivotY((float) (height - tdh + dy));
                startRotationAnim(mTvLight, mTvLight.getRotation(), -90);
            } else if (orientation == 270) {
                if (mTvLight.getRotation() != 0) {
                    mTvLight.setRotation(0);
                }
                xOffset = -rw + dx;
                mTvLight.setPivotX((float) (width / 2 + xOffset));
                mTvLight.setPivotY((float) (height - tdh + dy));
                startRotationAnim(mTvLight, mTvLight.getRotation(), 90);
            } else {
                startRotationAnim(mTvLight, mTvLight.getRotation(), 0);
            }
        }
    }

    /**
     * Removes itself on its first call, so each registration in onCameraData recomputes the pivot
     * once, after the label has been measured with its new text.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            mTvLight.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            mTvLight.setPivotX((float) (mTvLight.getWidth() / 2 + xOffset));
        }
    };


    //获取照片存储路径
    public String getDirPath() {
        return FilePathManager.getInstance().getPhotoMathPath();
    }

    /**
     * Restarts the preview whenever the screen comes back to the foreground, including after the
     * crop screen, because taking a picture stops it.
     */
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
     * A tap on loading_layout matches no case and does nothing; iv_capture_simple falls through to
     * iv_capture and takes a snapshot the same way.
     */
    @OnClick({R.id.back_btn, R.id.iv_capture, R.id.iv_lamp, R.id.iv_user_photo, R.id.back_btn2, R.id.loading_layout, R.id.iv_capture_simple})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back_btn:
                finish();
                break;
            case R.id.back_btn2:
                mSimpleLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_capture_simple:

            case R.id.iv_capture:
                capturePhoto();
                break;
            case R.id.iv_lamp:
                // Any flash mode other than TORCH switches to TORCH, and TORCH switches to OFF.
                if (mCamera.getFlash() != Flash.TORCH) {
                    mCamera.setFlash(Flash.TORCH);
                } else {
                    mCamera.setFlash(Flash.OFF);
                }
                break;
            case R.id.iv_user_photo:
                // 从相册选取图片
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // onActivityResult matches this request by code 1.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; only a null Intent or a null Uri stops processing.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            Uri originalUri = data.getData();
            if (originalUri == null) {
                showToast("没有数据,请选择系统拍照软件,或从相册选取图片");
                return;
            } else {
                // Starts empty, so if opening or reading the stream fails, the empty array is
                // still displayed and passed to toCrop.
                byte[] bytes = new byte[0];
                InputStream is = null;
                try {
                    is = getContentResolver().openInputStream(originalUri);
                    if (is != null)
                        bytes = FileUtils.inputStream2ByteArray(is);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The stream is closed in finally whether reading succeeded or threw; errors
                    // from close are only printed.
                    try {
                        if (is != null)
                            is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Repeats the display steps of a camera capture and also starts the scan animation
                // and loading layer, which capturePhoto starts in the camera path.
                mPictureView.setVisibility(View.VISIBLE);
                Glide.with(this).asBitmap().load(bytes).into(mPictureView);
                mCamera.stop();
                mScanView.startAnimal();
                mLoadingLayout.setVisibility(View.VISIBLE);
                toCrop(bytes);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests a snapshot of the preview; the bytes arrive later in Listener.onPictureTaken, which
     * calls onPicture. The scan animation and loading layer stay up until toCrop finishes or
     * fails.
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

    private ObjectAnimator translationY;

    public void startRotationAnim(View v, float from, float to) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "rotation", from, to);
        anim.setDuration(300);
        anim.start();
    }

    //获取照片
    private void onPicture(byte[] bytes) {
        // Clearing the flag lets capturePhoto accept a new tap once this snapshot has arrived.
        mCapturingPicture = false;
        long callbackTime = System.currentTimeMillis();
        if (mCaptureTime == 0) mCaptureTime = callbackTime - 300;
        if (mCaptureNativeSize == null) mCaptureNativeSize = mCamera.getSnapshotSize();
        mPictureView.setVisibility(View.VISIBLE);
        Glide.with(this).asBitmap().load(bytes).into(mPictureView);
        // Freezes the preview behind the shown picture; onResume or the error path in toCrop
        // starts it again.
        mCamera.stop();
        mCaptureTime = 0;
        mCaptureNativeSize = null;
        toCrop(bytes);
    }

    /**
     * Name of the most recently written picture file, four random letters plus .png, set on the
     * I/O thread in toCrop.
     */
    private String currentFileCode;

    private void gonePictureView() {
        // Hides the picture, scan animation, loading layer and sample layout one second after the
        // call; toCrop calls it just before launching the crop screen.
        new Handler().postDelayed(() -> {
            mPictureView.setVisibility(View.GONE);
            mScanView.stopAnimal();
            mLoadingLayout.setVisibility(View.GONE);
            mSimpleLayout.setVisibility(View.GONE);
        }, 1000);
    }

    //跳转裁剪页面
    private void toCrop(final byte[] bytes) {
        // subscribeOn moves the directory creation and file write onto an I/O thread, and
        // observeOn delivers the file on the main thread, where views can be changed. The
        // directory is created first if it is missing.
        Observable.just(bytes).map(bytes1 -> {
            String photoPath = getDirPath();
            File cropDir = new File(photoPath);
            if (!cropDir.exists()) cropDir.mkdirs();
            // Each picture gets a new random name, and the crop screen receives the absolute path
            // of this file.
            currentFileCode = RandomStringUtils.randomAlphabetic(4) + ".png";
            File originFile = new File(photoPath, currentFileCode);
            //创建文件并写入数据
            FileUtils.writeByteToFile(bytes1, originFile);
            return originFile;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<File>() {
            @Override
            public void onNext(File file) {
                gonePictureView();
                SoutiPhotoCropActivity.launch(SoutiPhotoActivity.this, file.getAbsolutePath());
                overridePendingTransition(0, 0);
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

}
