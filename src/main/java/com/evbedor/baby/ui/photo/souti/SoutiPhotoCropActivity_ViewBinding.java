/*
 * Connects the three view fields of SoutiPhotoCropActivity to views found by id, and routes clicks
 * on back_btn, layout_rotation, tv_check and layout_capture to its onClick. The constructor must
 * run before the fields are used. unbind reverses each step and may be called only once.
 */
package com.evbedor.baby.ui.photo.souti;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.dictation.weidget.PhotoCropView;

public class SoutiPhotoCropActivity_ViewBinding implements Unbinder {
  private SoutiPhotoCropActivity target;

  private View view2131361954;

  private View view2131363468;

  private View view2131365495;

  private View view2131363440;

  /**
   * Uses the activity's decor view as the root for every lookup.
   */
  public SoutiPhotoCropActivity_ViewBinding(SoutiPhotoCropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SoutiPhotoCropActivity_ViewBinding(final SoutiPhotoCropActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails here rather than later.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivPhoto'", ImageView.class);
    target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", PhotoCropView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    // Each clickable view is kept in a field only so unbind can detach its listener.
    view2131361954 = view;
    // DebouncingOnClickListener ignores clicks that come right after another one, so rapid taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rotation, "method 'onClick'");
    view2131363468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onClick'");
    view2131365495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_capture, "method 'onClick'");
    view2131363440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SoutiPhotoCropActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.cropView = null;
    target.layoutBottom = null;

    // Removing the listeners drops their references to the activity.
    view2131361954.setOnClickListener(null);
    view2131361954 = null;
    view2131363468.setOnClickListener(null);
    view2131363468 = null;
    view2131365495.setOnClickListener(null);
    view2131365495 = null;
    view2131363440.setOnClickListener(null);
    view2131363440 = null;
  }
}
