/*
 * Connects PhotoHomeActivity's animated image to its field and sends clicks on the back, history,
 * photo and comments views to onViewClicked, which tells them apart by view id. unbind clears the
 * field and detaches all four listeners.
 */
package com.evbedor.baby.ui.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class PhotoHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which rejects a second call.
   */
  private PhotoHomeActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0a00a2;

  private View view7f0a0410;

  private View view7f0a08ea;

  private View view7f0a01f0;

  @UiThread
  public PhotoHomeActivity_ViewBinding(PhotoHomeActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoHomeActivity_ViewBinding(final PhotoHomeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the view is missing or isn't an AppCompatImageView.
    target.mBtnAnim = Utils.findRequiredViewAsType(source, R.id.btn_anim, "field 'mBtnAnim'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0a00a2 = view;
    // Each debounced listener forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'onViewClicked'");
    view7f0a0410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_btn, "method 'onViewClicked'");
    view7f0a08ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comments, "method 'onViewClicked'");
    view7f0a01f0 = view;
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
    PhotoHomeActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnAnim = null;

    // Removing the listeners drops the views' references to the activity.
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    view7f0a0410.setOnClickListener(null);
    view7f0a0410 = null;
    view7f0a08ea.setOnClickListener(null);
    view7f0a08ea = null;
    view7f0a01f0.setOnClickListener(null);
    view7f0a01f0 = null;
  }
}
