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

public class DialogExchangeResult_ViewBinding implements Unbinder {
  private DialogExchangeResult target;

  private View view7f0a0d3b;

  private View view7f0a04c9;

  @UiThread
  public DialogExchangeResult_ViewBinding(DialogExchangeResult target) {
    // Uses the dialog window's decor view as the root for all the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogExchangeResult_ViewBinding(final DialogExchangeResult target, View source) {
    this.target = target;

    View view;
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // tv_exchange is both a field and a click source. It is found once, cast for the field, and
    // kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClick'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    view7f0a0d3b = view;
    // Both tv_exchange and iv_close call the same onViewClick with the clicked view, so the dialog
    // must branch on that view to act on each.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // iv_close is bound for its click only and gets no field in the dialog.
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
    DialogExchangeResult target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResult = null;
    target.tvExchange = null;
    target.ivPic = null;
    target.tvName = null;

    // Removing both listeners releases their captured reference to the dialog.
    view7f0a0d3b.setOnClickListener(null);
    view7f0a0d3b = null;
    view7f0a04c9.setOnClickListener(null);
    view7f0a04c9 = null;
  }
}
