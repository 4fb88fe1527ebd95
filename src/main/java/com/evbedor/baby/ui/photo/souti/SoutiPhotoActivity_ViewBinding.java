/*
 * Connects SoutiPhotoActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id in the source view and stores it in the activity's field.
 * For the clickable views it installs a listener that forwards the click to onViewClicked and
 * keeps the view here so unbind can detach that listener. unbind clears the activity's fields and
 * these references, and it can be called only once.
 */
package com.evbedor.baby.ui.photo.souti;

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

public class SoutiPhotoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private SoutiPhotoActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after it has cleared the
   * activity's fields.
   */
  private View lampView;

  private View userPhotoView;

  private View loadingLayoutView;

  private View backBtnView;

  private View backBtn2View;

  private View captureSimpleView;

  private View captureView;

  public SoutiPhotoActivity_ViewBinding(SoutiPhotoActivity target) {
    // Uses the window's decor view, so the lookups cover the whole content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public SoutiPhotoActivity_ViewBinding(final SoutiPhotoActivity target, View source) {
    this.target = target;

    // Each findRequired call throws an exception, using the quoted field or method text in its
    // message, when the id is missing from source; castView likewise throws when the view has
    // another type.
    target.mCamera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCamera'", CameraView.class);
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'mScanView'", ScanView.class);
    target.mPictureView = Utils.findRequiredViewAsType(source, R.id.picture_view, "field 'mPictureView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_lamp, "field 'mIvLamp' and method 'onViewClicked'");
    target.mIvLamp = Utils.castView(view, R.id.iv_lamp, "field 'mIvLamp'", AppCompatImageView.class);
    lampView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after a click, so a quick double tap reaches onViewClicked once. Every listener here
    // forwards to that one method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_photo, "field 'mIvUserPhoto' and method 'onViewClicked'");
    target.mIvUserPhoto = Utils.castView(view, R.id.iv_user_photo, "field 'mIvUserPhoto'", AppCompatImageView.class);
    userPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'mTvLight'", TextView.class);
    // loading_layout is both stored in a field and given a click listener, though onViewClicked
    // has no case for its id.
    view = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout' and method 'onViewClicked'");
    target.mLoadingLayout = view;
    loadingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSimplePictureView = Utils.findRequiredViewAsType(source, R.id.simple_picture_view, "field 'mSimplePictureView'", ImageView.class);
    target.mIcToast = Utils.findRequiredView(source, R.id.ic_toast, "field 'mIcToast'");
    target.mSimpleLayout = Utils.findRequiredView(source, R.id.simple_layout, "field 'mSimpleLayout'");
    target.btnSample = Utils.findRequiredView(source, R.id.btn_sample, "field 'btnSample'");
    // The back buttons and the two capture buttons have no field; they are found only to attach
    // listeners.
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
    captureSimpleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_capture, "method 'onViewClicked'");
    captureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SoutiPhotoActivity target = this.target;
    // A second call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners means these views no longer refer back to the activity through them.
    lampView.setOnClickListener(null);
    lampView = null;
    userPhotoView.setOnClickListener(null);
    userPhotoView = null;
    loadingLayoutView.setOnClickListener(null);
    loadingLayoutView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    backBtn2View.setOnClickListener(null);
    backBtn2View = null;
    captureSimpleView.setOnClickListener(null);
    captureSimpleView = null;
    captureView.setOnClickListener(null);
    captureView = null;
  }
}
