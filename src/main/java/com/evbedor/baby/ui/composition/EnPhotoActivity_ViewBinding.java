// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.composition;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.dictation.weidget.PhotoCropView;
import com.evbedor.baby.widget.ScanView;
import com.otaliastudios.cameraview.CameraView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for EnPhotoActivity. The constructor finds each view the activity declares
 * and wires the clickable ones to onViewClicked, and unbind undoes both. A missing view, or a view
 * of the wrong class, makes the lookup throw, so the layout must contain every id used here.
 */
public class EnPhotoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private EnPhotoActivity target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove its listener. The
   * constructor sets them and unbind clears them.
   */
  private View view7f0a04fb;

  private View view7f0a0540;

  private View view7f0a0730;

  private View view7f0a00a2;

  private View view7f0a04bb;

  private View view7f0a04bc;

  private View view7f0a0cff;

  private View view7f0a0139;

  private View view7f0a00a3;

  private View view7f0a04bd;

  @UiThread
  public EnPhotoActivity_ViewBinding(EnPhotoActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set;
    // otherwise every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnPhotoActivity_ViewBinding(final EnPhotoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is absent, and
    // the AsType form also throws when the view has another class.
    target.mCamera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCamera'", CameraView.class);
    target.mIcToast = Utils.findRequiredView(source, R.id.ic_toast, "field 'mIcToast'");
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'mScanView'", ScanView.class);
    target.mPictureView = Utils.findRequiredViewAsType(source, R.id.picture_view, "field 'mPictureView'", ImageView.class);
    target.mCropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'mCropView'", PhotoCropView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mCheckLayout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'mCheckLayout'", RelativeLayout.class);
    target.mTvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'mTvLight'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, kept for
    // unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_lamp, "field 'mIvLamp' and method 'onViewClicked'");
    target.mIvLamp = Utils.castView(view, R.id.iv_lamp, "field 'mIvLamp'", AppCompatImageView.class);
    view7f0a04fb = view;
    // The debouncing listener ignores further clicks until the main thread runs its posted
    // re-enable, so a quick double tap calls onViewClicked only once. Every click in this binding
    // goes to the same method, with the clicked view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSimpleLayout = Utils.findRequiredView(source, R.id.simple_layout, "field 'mSimpleLayout'");
    target.mSimplePictureView = Utils.findRequiredViewAsType(source, R.id.simple_picture_view, "field 'mSimplePictureView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_photo, "field 'mIvUserPhoto' and method 'onViewClicked'");
    target.mIvUserPhoto = Utils.castView(view, R.id.iv_user_photo, "field 'mIvUserPhoto'", AppCompatImageView.class);
    view7f0a0540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout' and method 'onViewClicked'");
    target.mLoadingLayout = view;
    view7f0a0730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only. The activity has no field for them, so only
    // the kept reference and the listener are set.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_capture, "method 'onViewClicked'");
    view7f0a04bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_capture2, "method 'onViewClicked'");
    view7f0a04bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
    view7f0a0cff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sample, "method 'onViewClicked'");
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn2, "method 'onViewClicked'");
    view7f0a00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_capture_simple, "method 'onViewClicked'");
    view7f0a04bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be reset after this.target is cleared.
    EnPhotoActivity target = this.target;
    // A second call throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity holds no view references after
    // unbinding.
    target.mCamera = null;
    target.mIcToast = null;
    target.mScanView = null;
    target.mPictureView = null;
    target.mCropView = null;
    target.mBottomLayout = null;
    target.mCheckLayout = null;
    target.mTvLight = null;
    target.mIvLamp = null;
    target.mSimpleLayout = null;
    target.mSimplePictureView = null;
    target.mIvUserPhoto = null;
    target.mLoadingLayout = null;

    // Each anonymous listener captures the activity. Removing it and then dropping the kept view
    // leaves neither the views nor this binding pointing at the activity.
    view7f0a04fb.setOnClickListener(null);
    view7f0a04fb = null;
    view7f0a0540.setOnClickListener(null);
    view7f0a0540 = null;
    view7f0a0730.setOnClickListener(null);
    view7f0a0730 = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    view7f0a04bb.setOnClickListener(null);
    view7f0a04bb = null;
    view7f0a04bc.setOnClickListener(null);
    view7f0a04bc = null;
    view7f0a0cff.setOnClickListener(null);
    view7f0a0cff = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
    view7f0a04bd.setOnClickListener(null);
    view7f0a04bd = null;
  }
}
