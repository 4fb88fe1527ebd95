// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.resources;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the bottom layout, the buy view and the price text of an ArticleDetailsT5T6Activity, and
 * sends clicks on the buy view to onClick(View).
 */
public class ArticleDetailsT5T6Activity_ViewBinding implements Unbinder {
  private ArticleDetailsT5T6Activity target;

  /**
   * Kept only so unbind can detach the buy view's listener.
   */
  private View view7f0a0ae5;

  @UiThread
  public ArticleDetailsT5T6Activity_ViewBinding(ArticleDetailsT5T6Activity target) {
    // Uses the window's decor view as the root, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsT5T6Activity_ViewBinding(final ArticleDetailsT5T6Activity target,
      View source) {
    this.target = target;

    View view;
    // mBottomLayout and mRlBuy are plain View fields, so neither is type-checked.
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    view = Utils.findRequiredView(source, R.id.rl_buy, "field 'mRlBuy' and method 'onClick'");
    // The same view object is both the target field and the one kept here for unbind.
    target.mRlBuy = view;
    view7f0a0ae5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price lookup comes last; if it throws, the buy view already has its listener.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailsT5T6Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomLayout = null;
    target.mRlBuy = null;
    target.mTvPrice = null;

    // Detaching the listener drops the captured target from the view.
    view7f0a0ae5.setOnClickListener(null);
    view7f0a0ae5 = null;
  }
}
