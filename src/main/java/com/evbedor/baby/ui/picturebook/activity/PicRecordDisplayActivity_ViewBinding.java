// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.picturebook.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's title, pager and translate-toggle fields, and sends clicks on the translate
 * toggle and the back button to onViewClicked. unbind undoes both the fields and the listeners.
 */
public class PicRecordDisplayActivity_ViewBinding implements Unbinder {
  private PicRecordDisplayActivity target;

  /**
   * These views keep the click listeners set in the constructor, so unbind can remove them later.
   */
  private View view7f0a0bbf;

  private View view7f0a00a2;

  @UiThread
  public PicRecordDisplayActivity_ViewBinding(PicRecordDisplayActivity target) {
    // This is the activity form of the constructor; it searches the whole decor view of the window
    // for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicRecordDisplayActivity_ViewBinding(final PicRecordDisplayActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The translate view is both a field and a click source, so it is found once, cast for the
    // field, and reused for its listener.
    view = Utils.findRequiredView(source, R.id.show_translate, "field 'mShowTranslate' and method 'onViewClicked'");
    target.mShowTranslate = Utils.castView(view, R.id.show_translate, "field 'mShowTranslate'", TextView.class);
    view7f0a0bbf = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field on the activity and is held only here, so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0a00a2 = view;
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
    PicRecordDisplayActivity target = this.target;
    // Because target is cleared on the first call, any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mViewPager = null;
    target.mShowTranslate = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f0a0bbf.setOnClickListener(null);
    view7f0a0bbf = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
  }
}
