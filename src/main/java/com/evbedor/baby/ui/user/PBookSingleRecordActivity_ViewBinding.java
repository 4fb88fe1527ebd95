// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.user;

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
 * Connects PBookSingleRecordActivity to its views: mMenu gets the menu TextView, and clicks on the
 * menu and back button call onViewClick and onViewClicked; unbind undoes all of it.
 */
public class PBookSingleRecordActivity_ViewBinding implements Unbinder {
  private PBookSingleRecordActivity target;

  /**
   * Clicked views are kept only so unbind can remove their listeners.
   */
  private View view7f0a069e;

  private View view7f0a00b5;

  /**
   * Activity form: views are searched under the window's decor view, so setContentView must
   * already have run.
   */
  @UiThread
  public PBookSingleRecordActivity_ViewBinding(PBookSingleRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PBookSingleRecordActivity_ViewBinding(final PBookSingleRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text goes into the IllegalStateException thrown when R.id.menu is missing.
    view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onViewClick'");
    target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", TextView.class);
    view7f0a069e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    // The back button gets a click handler only, no field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f0a00b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PBookSingleRecordActivity target = this.target;
    // A binding can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenu = null;

    // Removing listeners drops the anonymous classes that hold the activity.
    view7f0a069e.setOnClickListener(null);
    view7f0a069e = null;
    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;
  }
}
