/*
 * Binds the photo activity's views for Butter Knife. The camera, scan view, picture views, text
 * and layout views are looked up in the source view and assigned to the activity's fields. Eight
 * views get debouncing click listeners that all forward to the activity's single onViewClicked.
 * Four of the clickable views, the two back buttons and the two capture buttons, have no activity
 * field, which is why each clickable view is also kept in its own field here. unbind clears the
 * activity's fields, detaches all eight listeners and may run only once.
 */
package com.evbedor.baby.yuwen.position;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ScanView;
import com.otaliastudios.cameraview.CameraView;

public class CnCompositionPhotoActivity_ViewBinding implements Unbinder {
  private CnCompositionPhotoActivity target;

  /**
   * Each of these eight fields exists so that unbind can remove the matching click listener.
   */
  private View ivLampView;

  private View ivUserPhotoView;

  private View loadingLayoutView;

  private View btnSampleView;

  private View backBtnView;

  private View backBtn2View;

  private View ivCaptureSimpleView;

  private View ivCaptureView;

  public CnCompositionPhotoActivity_ViewBinding(CnCompositionPhotoActivity target) {
    // Without an explicit source view, the window's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CnCompositionPhotoActivity_ViewBinding(final CnCompositionPhotoActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mCamera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCamera'", CameraView.class);
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'mScanView'", ScanView.class);
    target.mPictureView = Utils.findRequiredViewAsType(source, R.id.picture_view, "field 'mPictureView'", ImageView.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast to the field's type,
    // and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.iv_lamp, "field 'mIvLamp' and method 'onViewClicked'");
    target.mIvLamp = Utils.castView(view, R.id.iv_lamp, "field 'mIvLamp'", AppCompatImageView.class);
    ivLampView = view;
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
    // The loading layout is bound as a plain View and also takes clicks, which go to the same
    // handler as the buttons.
    view = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout' and method 'onViewClicked'");
    target.mLoadingLayout = view;
    loadingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Debouncing keeps rapid repeat taps from reaching onViewClicked more than once.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSimplePictureView = Utils.findRequiredViewAsType(source, R.id.simple_picture_view, "field 'mSimplePictureView'", ImageView.class);
    target.mIcToast = Utils.findRequiredView(source, R.id.ic_toast, "field 'mIcToast'");
    target.mSimpleLayout = Utils.findRequiredView(source, R.id.simple_layout, "field 'mSimpleLayout'");
    view = Utils.findRequiredView(source, R.id.btn_sample, "field 'btnSample' and method 'onViewClicked'");
    target.btnSample = view;
    btnSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four views are click-only: the activity holds no field for them and sees them
    // only as the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn2, "method 'onViewClicked'");
    backBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_capture_simple, "method 'onViewClicked'");
    ivCaptureSimpleView = view;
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
  }

  @Override
  public void unbind() {
    CnCompositionPhotoActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first so it keeps no views after unbinding, then each
    // listener is detached and the reference kept here is dropped.
    target.mCamera = null;
    target.mScanView = null;
    target.mPictureView = null;
    target.mIvLamp = null;
    target.mIvUserPhoto = null;
    target.mTvLight = null;
    target.mLoadingLayout = null;
    target.mSimplePictureView = null;
    target.mIcToast = null;
    target.mSimpleLayout = null;
    target.btnSample = null;

    ivLampView.setOnClickListener(null);
    ivLampView = null;
    ivUserPhotoView.setOnClickListener(null);
    ivUserPhotoView = null;
    loadingLayoutView.setOnClickListener(null);
    loadingLayoutView = null;
    btnSampleView.setOnClickListener(null);
    btnSampleView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    backBtn2View.setOnClickListener(null);
    backBtn2View = null;
    ivCaptureSimpleView.setOnClickListener(null);
    ivCaptureSimpleView = null;
    ivCaptureView.setOnClickListener(null);
    ivCaptureView = null;
  }
}
