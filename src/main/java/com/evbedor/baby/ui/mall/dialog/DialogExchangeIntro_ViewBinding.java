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

public class DialogExchangeIntro_ViewBinding implements Unbinder {
  private DialogExchangeIntro target;

  private View view7f0a04c9;

  @UiThread
  public DialogExchangeIntro_ViewBinding(DialogExchangeIntro target) {
    // Searches the dialog's whole window, so its content must already be set. A missing required
    // id throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogExchangeIntro_ViewBinding(final DialogExchangeIntro target, View source) {
    this.target = target;

    View view;
    target.ivBox = Utils.findRequiredViewAsType(source, R.id.iv_treasure_box, "field 'ivBox'", ImageView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    // iv_close has no field in the dialog. Only its click is bound, and the view is kept so unbind
    // can remove that listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    view7f0a04c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onViewClick can check which view it came from.
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogExchangeIntro target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBox = null;
    target.tvIntro = null;

    // Dropping the listener releases the captured target.
    view7f0a04c9.setOnClickListener(null);
    view7f0a04c9 = null;
  }
}
