/*
 * Connects the views of the activity's layout to the activity's fields and sends clicks on eight
 * of those views to its single onViewClicked method. The constructor looks up each view by id
 * through Utils, which fails at once if the id is absent, and casts it to the field's type where a
 * typed field exists. The eight clickable views are also kept in private fields so that unbind can
 * later remove their listeners. unbind clears the target first, so it works once: a second call
 * throws IllegalStateException.
 */
package com.evbedor.baby.photo.diandu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.photo.diandu.widget.PhotoCropView;
import com.evbedor.baby.widget.ScanView;
import com.otaliastudios.cameraview.CameraView;

public class DianduTakePhotoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value marks the bindings as
   * already cleared.
   */
  private DianduTakePhotoActivity target;

  /**
   * This and the following View fields exist only so that unbind can detach click listeners.
   * back_btn, iv_capture and tv_check get no field on the activity, so these are their only
   * references here.
   */
  private View tvFlashlightView;

  private View tvRotation90View;

  private View ivUserPhotoView;

  private View loadingLayoutView;

  private View ivCapture2View;

  private View backBtnView;

  private View ivCaptureView;

  private View tvCheckView;

  /**
   * Uses the window's decor view as the lookup root. The activity's content view must already be
   * set when this runs, or every required lookup fails.
   */
  public DianduTakePhotoActivity_ViewBinding(DianduTakePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DianduTakePhotoActivity_ViewBinding(final DianduTakePhotoActivity target, View source) {
    this.target = target;

    // A reused slot for each clickable view, which is looked up once and then cast, stored and
    // given a listener.
    View view;
    target.mCamera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCamera'", CameraView.class);
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'mScanView'", ScanView.class);
    target.layoutPicture = Utils.findRequiredViewAsType(source, R.id.layoutPicture, "field 'layoutPicture'", RelativeLayout.class);
    target.mPictureView = Utils.findRequiredViewAsType(source, R.id.picture_view, "field 'mPictureView'", ImageView.class);
    target.mCropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'mCropView'", PhotoCropView.class);
    // Looked up and cast in two steps because the same view also needs a listener. The description
    // string appears only in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tvFlashlight, "field 'tvFlashlight' and method 'onViewClicked'");
    target.tvFlashlight = Utils.castView(view, R.id.tvFlashlight, "field 'tvFlashlight'", TextView.class);
    tvFlashlightView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the next frame. Every
    // clickable view calls the same onViewClicked, so that method has to tell the views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRotation90, "field 'tvRotation90' and method 'onViewClicked'");
    target.tvRotation90 = Utils.castView(view, R.id.tvRotation90, "field 'tvRotation90'", TextView.class);
    tvRotation90View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_photo, "field 'mIvUserPhoto' and method 'onViewClicked'");
    target.mIvUserPhoto = Utils.castView(view, R.id.iv_user_photo, "field 'mIvUserPhoto'", AppCompatImageView.class);
    ivUserPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'mTvLight'", TextView.class);
    // Stored as a plain View with no cast, because the field's type is View. Clicks on it still go
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout' and method 'onViewClicked'");
    target.mLoadingLayout = view;
    loadingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mCheckLayout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'mCheckLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_capture2, "field 'ivCapture2' and method 'onViewClicked'");
    target.ivCapture2 = Utils.castView(view, R.id.iv_capture2, "field 'ivCapture2'", ImageView.class);
    ivCapture2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_btn, iv_capture and tv_check are bound for clicks only and set no activity field.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_capture, "method 'onViewClicked'");
    ivCaptureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and then clears the field before doing anything else. This way
    // a repeated call reaches the exception instead of touching views a second time.
    DianduTakePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields. The activity must not read them after unbind.
    target.mCamera = null;
    target.mScanView = null;
    target.layoutPicture = null;
    target.mPictureView = null;
    target.mCropView = null;
    target.tvFlashlight = null;
    target.tvRotation90 = null;
    target.mIvUserPhoto = null;
    target.mTvLight = null;
    target.mLoadingLayout = null;
    target.mBottomLayout = null;
    target.mCheckLayout = null;
    target.ivCapture2 = null;

    // Removing each listener matters because the anonymous listeners hold the activity. Leaving
    // them in place would keep the activity reachable through the views.
    tvFlashlightView.setOnClickListener(null);
    tvFlashlightView = null;
    tvRotation90View.setOnClickListener(null);
    tvRotation90View = null;
    ivUserPhotoView.setOnClickListener(null);
    ivUserPhotoView = null;
    loadingLayoutView.setOnClickListener(null);
    loadingLayoutView = null;
    ivCapture2View.setOnClickListener(null);
    ivCapture2View = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    ivCaptureView.setOnClickListener(null);
    ivCaptureView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}
