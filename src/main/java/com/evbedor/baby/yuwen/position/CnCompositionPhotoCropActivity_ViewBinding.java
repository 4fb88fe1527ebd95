/*
 * Connects the activity's view fields and its click handler to views found under a given root, and
 * undoes that on unbind. Each clickable view gets a debouncing listener that forwards to onClick
 * and is kept in its own field so unbind can detach it. The one-argument constructor uses the
 * activity's window decor view as the root.
 */
package com.evbedor.baby.yuwen.position;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.dictation.weidget.PhotoCropView;

public class CnCompositionPhotoCropActivity_ViewBinding implements Unbinder {
  private CnCompositionPhotoCropActivity target;

  private View view2131363468;

  private View view2131363440;

  private View view2131365495;

  private View view2131361954;

  public CnCompositionPhotoCropActivity_ViewBinding(CnCompositionPhotoCropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CnCompositionPhotoCropActivity_ViewBinding(final CnCompositionPhotoCropActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, naming the field in
    // the message.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivPhoto'", ImageView.class);
    target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", PhotoCropView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_rotation, "field 'layoutRotation' and method 'onClick'");
    target.layoutRotation = view;
    view2131363468 = view;
    // The debouncing listener ignores a click that follows another before the next frame, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_capture, "field 'layoutCapture' and method 'onClick'");
    target.layoutCapture = view;
    view2131363440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    view2131365495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field; only its listener is attached and remembered.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131361954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Can run only once: a second call throws because target is already null. It clears every field
   * it set and removes each listener so the views stop calling into the activity.
   */
  @Override
  public void unbind() {
    CnCompositionPhotoCropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.cropView = null;
    target.layoutBottom = null;
    target.layoutRotation = null;
    target.layoutCapture = null;
    target.tvCheck = null;

    view2131363468.setOnClickListener(null);
    view2131363468 = null;
    view2131363440.setOnClickListener(null);
    view2131363440 = null;
    view2131365495.setOnClickListener(null);
    view2131365495 = null;
    view2131361954.setOnClickListener(null);
    view2131361954 = null;
  }
}
