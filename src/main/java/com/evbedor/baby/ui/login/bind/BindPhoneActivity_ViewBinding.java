/*
 * Wires BindPhoneActivity's annotated fields to views in its layout and routes clicks on five
 * views to onViewClicked through debouncing listeners. The constructor looks up each view by id
 * with the required-view helpers, which fail when an id is absent. It keeps the five clickable
 * views so unbind() can detach their listeners later. unbind() nulls the activity's view fields
 * and those listeners, and may run only once.
 */
package com.evbedor.baby.ui.login.bind;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View sendNumView;
  private View submitView;
  private View gobackView;
  private View logoutView;
  private View nextView;

  /**
   * Without an explicit root, the search covers the activity window's whole decor view.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.user_new_num, "field 'mEditPhone'", EditText.class);
    target.mCheckNum = Utils.findRequiredViewAsType(source, R.id.check_num, "field 'mCheckNum'", EditText.class);
    // send_num is both a field and a click target, so it is found once, cast to TextView, and
    // given its listener on the same view. submit below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.send_num, "field 'mSendNum' and method 'onViewClicked'");
    target.mSendNum = Utils.castView(view, R.id.send_num, "field 'mSendNum'", TextView.class);
    sendNumView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All five listeners delegate to
    // onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPasswordTitle = Utils.findRequiredViewAsType(source, R.id.password_title, "field 'mPasswordTitle'", TextView.class);
    target.mUserPassword = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'mUserPassword'", EditText.class);
    target.mHidePassword = Utils.findRequiredViewAsType(source, R.id.hide_password, "field 'mHidePassword'", CheckBox.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'mPasswordLayout'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // title_goback, logout and next have click handlers but no fields. Their views are kept only
    // so unbind() can remove the listeners.
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onViewClicked'");
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // target is cleared before anything else, so a second unbind() throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPhone = null;
    target.mCheckNum = null;
    target.mSendNum = null;
    target.mSubmit = null;
    target.mPasswordTitle = null;
    target.mUserPassword = null;
    target.mHidePassword = null;
    target.mPasswordLayout = null;
    target.llBottom = null;
    target.tvDes = null;

    // Detaching listeners stops these views from holding the anonymous listeners, and through them
    // the activity, after unbinding.
    sendNumView.setOnClickListener(null);
    sendNumView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
