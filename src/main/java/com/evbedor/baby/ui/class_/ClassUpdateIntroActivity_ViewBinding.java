/*
 * Binds ClassUpdateIntroActivity's introduction text field and sends taps on the back, online
 * service and call views to onViewClick. unbind clears the field and removes the three listeners.
 */
package com.evbedor.baby.ui.class_;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ClassUpdateIntroActivity_ViewBinding implements Unbinder {
  private ClassUpdateIntroActivity target;

  /**
   * Kept only so that unbind can remove the listener attached to each of the three views.
   */
  private View view7f0901d7;

  private View view7f090509;

  private View view7f090599;

  public ClassUpdateIntroActivity_ViewBinding(ClassUpdateIntroActivity target) {
    // Resolves views from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClassUpdateIntroActivity_ViewBinding(final ClassUpdateIntroActivity target, View source) {
    this.target = target;

    // Fails at bind time if tv_introduce is missing or is not a TextView.
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntro'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClick'");
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_ol, "method 'onViewClick'");
    view7f090509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'onViewClick'");
    view7f090599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassUpdateIntroActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntro = null;

    // Detaching the listeners releases their captured references to the activity.
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
    view7f090509.setOnClickListener(null);
    view7f090509 = null;
    view7f090599.setOnClickListener(null);
    view7f090599 = null;
  }
}
