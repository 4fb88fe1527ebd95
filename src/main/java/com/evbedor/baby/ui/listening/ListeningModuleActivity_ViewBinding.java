/*
 * Connects ListeningModuleActivity's annotated fields and its onViewClicked handler to views in
 * the layout, and later detaches them. The constructor looks up each view under the given root and
 * assigns it to its field. It also attaches debouncing click listeners that all forward to
 * onViewClicked, and unbind reverses all of this exactly once. The three view fields hold the
 * clickable views so their listeners can be removed in unbind.
 */
package com.evbedor.baby.ui.listening;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ListeningModuleActivity_ViewBinding implements Unbinder {
  private ListeningModuleActivity target;

  private View view7f0a106e;

  private View view7f0a00a2;

  private View view7f0a03c9;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ListeningModuleActivity_ViewBinding(ListeningModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListeningModuleActivity_ViewBinding(final ListeningModuleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // message names the quoted field.
    target.mTopImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'mTopImage'", ImageView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", RoundedImageView.class);
    target.mUnitTitle = Utils.findRequiredViewAsType(source, R.id.unit_title, "field 'mUnitTitle'", TextView.class);
    target.mUnitTitleCn = Utils.findRequiredViewAsType(source, R.id.unit_title_cn, "field 'mUnitTitleCn'", TextView.class);
    target.mIvFlower1 = Utils.findRequiredViewAsType(source, R.id.iv_flower1, "field 'mIvFlower1'", AppCompatImageView.class);
    target.mIvFlower2 = Utils.findRequiredViewAsType(source, R.id.iv_flower2, "field 'mIvFlower2'", AppCompatImageView.class);
    target.mIvFlower3 = Utils.findRequiredViewAsType(source, R.id.iv_flower3, "field 'mIvFlower3'", AppCompatImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // vip_tip_layout is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.vip_tip_layout, "field 'mVipTipLayout' and method 'onViewClicked'");
    target.mVipTipLayout = view;
    view7f0a106e = view;
    // The debouncing listener drops a click that arrives too soon after a previous one, which
    // limits repeated launches from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_btn and go_buy have no fields on the activity, so these references are the only way
    // unbind can reach them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_buy, "method 'onViewClicked'");
    view7f0a03c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListeningModuleActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopImage = null;
    target.mImage = null;
    target.mUnitTitle = null;
    target.mUnitTitleCn = null;
    target.mIvFlower1 = null;
    target.mIvFlower2 = null;
    target.mIvFlower3 = null;
    target.mRecyclerView = null;
    target.mVipTipLayout = null;

    // Listeners are removed so the views no longer keep the activity reachable.
    view7f0a106e.setOnClickListener(null);
    view7f0a106e = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    view7f0a03c9.setOnClickListener(null);
    view7f0a03c9 = null;
  }
}
