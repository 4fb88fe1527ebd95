/*
 * Shows a live camera preview for photographing an arithmetic sheet; a picture can also be picked
 * from the gallery. CameraView follows the activity's lifecycle, and its listener receives each
 * captured JPEG. A captured photo and a picked Uri both end in showPicture: the preview stops, the
 * picture is shown, and the loading cover and scan animation start. mCapturingPicture blocks a new
 * capture from the tap until the previous picture arrives.
 */
package com.evbedor.baby.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.widget.ScanView;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Flash;

/**
 * 口算批改拍照页: photographs an arithmetic sheet (or takes one from the gallery) and shows it
 * while it is checked. Views are bound by MathPhotoActivity_ViewBinding.
 */
public class MathPhotoActivity extends BaseActivity {

    CameraView mCamera;
    ScanView mScanView;
    ImageView mPictureView;
    AppCompatImageView mIvLamp;
    AppCompatImageView mIvUserPhoto;
    TextView mTvLight;
    View mLoadingLayout;
    ImageView mSimplePictureView;
    View mIcToast;
    View mSimpleLayout;

    /**
     * Set when a snapshot is requested and cleared in onPictureTaken.
     */
    private boolean mCapturingPicture;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MathPhotoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_math_photo);
        ButterKnife.bind(this);
        // Tying the camera to this activity lets it open and close with the activity's lifecycle.
        mCamera.setLifecycleOwner(this);
        mCamera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(byte[] jpeg) {
                mCapturingPicture = false;
                // The preview stops so the taken picture stays on screen.
                mCamera.stop();
                showPicture(jpeg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera after the activity's own teardown.
        mCamera.destroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.back_btn2:
                mSimpleLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_sample:
                mSimpleLayout.setVisibility(View.VISIBLE);
                break;
            // With no break, this falls through, so the capture button on the sample screen hides
            // the sample and then captures.
            case R.id.iv_capture_simple:
                mSimpleLayout.setVisibility(View.GONE);
            case R.id.iv_capture:
                // Further taps are ignored until the picture arrives.
                if (mCapturingPicture) return;
                mCapturingPicture = true;
                // A snapshot of the preview, delivered as JPEG bytes to onPictureTaken.
                mCamera.captureSnapshot();
                break;
            case R.id.iv_lamp:
                // Any flash mode other than torch, off included, switches to torch; only torch
                // switches back to off.
                if (mCamera.getFlash() != Flash.TORCH) {
                    mCamera.setFlash(Flash.TORCH);
                } else {
                    mCamera.setFlash(Flash.OFF);
                }
                break;
            case R.id.iv_user_photo: {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.loading_layout:
                // Taps on the loading cover are swallowed.
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one returning no Uri, leaves the preview running.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Stopped as after a capture, so that the chosen picture replaces the preview.
            mCamera.stop();
            showPicture(data.getData());
        }
    }

    /**
     * Takes Object because Glide loads both the captured JPEG bytes and a gallery Uri.
     */
    private void showPicture(Object picture) {
        mPictureView.setVisibility(View.VISIBLE);
        Glide.with(this).load(picture).into(mPictureView);
        // The cover is shown over the picture, and its taps are swallowed by onViewClicked.
        mLoadingLayout.setVisibility(View.VISIBLE);
        mScanView.startAnimal();
    }
}
