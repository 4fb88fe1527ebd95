/*
 * Binds the views of a photo result screen onto fields of the activity and routes clicks from six
 * views to its single onViewClicked handler, then undoes both on unbind. The constructor looks up
 * each id under the given root view and stores the found views in the target's fields. It also
 * keeps the clickable views in private fields so unbind can detach their listeners. unbind may run
 * once; a second call finds the target already cleared and throws.
 */
package com.evbedor.baby.ui.photo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class PhotoResultActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null and uses that null to detect a
   * repeated unbind.
   */
  private PhotoResultActivity target;

  public PhotoResultActivity_ViewBinding(PhotoResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoResultActivity_ViewBinding(final PhotoResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mPictureView = Utils.findRequiredViewAsType(source, R.id.picture_view, "field 'mPictureView'", AnchorImageView.class);
    target.mSimplePictureView = Utils.findRequiredViewAsType(source, R.id.simple_picture_view, "field 'mSimplePictureView'", AnchorImageView.class);
    // Plain findRequiredView with no cast, so mSimpleLayout gets the view as a generic View.
    target.mSimpleLayout = Utils.findRequiredView(source, R.id.simple_layout, "field 'mSimpleLayout'");
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", LinearLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", RelativeLayout.class);
    target.mBottomTitle = Utils.findRequiredViewAsType(source, R.id.bottom_title, "field 'mBottomTitle'", TextView.class);
    // Each clickable view is kept in a private field so unbind can remove its listener; the quoted
    // text names the handler in the missing-view error.
    ivShareView = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    // All six listeners forward to the same target method, which must tell them apart by the
    // clicked view's id; the debouncing base class filters rapid repeat clicks.
    ivShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvCaptureView = Utils.findRequiredView(source, R.id.tv_capture, "method 'onViewClicked'");
    tvCaptureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvCheckView = Utils.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
    tvCheckView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ivCaptureView = Utils.findRequiredView(source, R.id.iv_capture, "method 'onViewClicked'");
    ivCaptureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ivShare2View = Utils.findRequiredView(source, R.id.iv_share2, "method 'onViewClicked'");
    ivShare2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    startCameraView = Utils.findRequiredView(source, R.id.start_camera, "method 'onViewClicked'");
    startCameraView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoResultActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the bound views.
    target.mPictureView = null;
    target.mSimplePictureView = null;
    target.mSimpleLayout = null;
    target.mBottomLayout = null;
    target.mRightLayout = null;
    target.mErrorLayout = null;
    target.mBottomTitle = null;

    // Removing each listener drops the anonymous listener's captured reference to target.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvCaptureView.setOnClickListener(null);
    tvCaptureView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    ivCaptureView.setOnClickListener(null);
    ivCaptureView = null;
    ivShare2View.setOnClickListener(null);
    ivShare2View = null;
    startCameraView.setOnClickListener(null);
    startCameraView = null;
  }

  private View ivShareView;

  private View tvCaptureView;

  private View tvCheckView;

  private View ivCaptureView;

  private View ivShare2View;

  private View startCameraView;
}
