/*
 * Connects MathPhotoHistoryActivity's layout to its bound fields and sends clicks on the right,
 * back and delete views to onViewClicked, which tells them apart by view id. unbind reverses every
 * binding.
 */
package com.evbedor.baby.ui.photo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class MathPhotoHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind uses that to reject a second call.
   */
  private MathPhotoHistoryActivity target;

  /**
   * The views that carry click listeners are kept so that unbind can detach them.
   */
  private View view7f0a0a9d;

  private View view7f0a0261;

  private View view7f0a00a2;

  @UiThread
  public MathPhotoHistoryActivity_ViewBinding(MathPhotoHistoryActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathPhotoHistoryActivity_ViewBinding(final MathPhotoHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    // The right view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.right, "field 'mRight'", TextView.class);
    view7f0a0a9d = view;
    // A debounced listener that forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'mDateTitle'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    view7f0a0261 = view;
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
    MathPhotoHistoryActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.mRight = null;
    target.mDateTitle = null;
    target.mCheckBox = null;
    target.mBottomLayout = null;

    // Detaching the listeners stops the views from holding onto the activity.
    view7f0a0a9d.setOnClickListener(null);
    view7f0a0a9d = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    view7f0a0261.setOnClickListener(null);
    view7f0a0261 = null;
  }
}
