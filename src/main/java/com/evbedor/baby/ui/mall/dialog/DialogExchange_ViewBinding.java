// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.mall.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class DialogExchange_ViewBinding implements Unbinder {
  private DialogExchange target;

  private View view7f0a05aa;

  private View view7f0a0d3b;

  private View view7f0a04c9;

  @UiThread
  public DialogExchange_ViewBinding(DialogExchange target) {
    // Searches the dialog window's decor view. A missing required id throws IllegalStateException
    // naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogExchange_ViewBinding(final DialogExchange target, View source) {
    this.target = target;

    View view;
    target.ivBox = Utils.findRequiredViewAsType(source, R.id.iv_treasure_box, "field 'ivBox'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // layout_address is assigned without castView, so the dialog's field takes it as a plain View.
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClick'");
    target.layoutAddress = view;
    view7f0a05aa = view;
    // All three clicks (layout_address, tv_exchange, iv_close) go to the one onViewClick with the
    // clicked view, which must tell them apart by that view. The debouncing listener ignores a
    // quick second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tv_exchange is found as a View, cast to TextView for the field, and also kept for its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClick'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    view7f0a0d3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_close has no field in the dialog. Only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    view7f0a04c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogExchange target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBox = null;
    target.tvName = null;
    target.ivPic = null;
    target.tvAddress = null;
    target.layoutAddress = null;
    target.tvExchange = null;

    // Each of the three kept views loses its listener, so none of them still holds the dialog
    // through the captured target.
    view7f0a05aa.setOnClickListener(null);
    view7f0a05aa = null;
    view7f0a0d3b.setOnClickListener(null);
    view7f0a0d3b = null;
    view7f0a04c9.setOnClickListener(null);
    view7f0a04c9 = null;
  }
}
