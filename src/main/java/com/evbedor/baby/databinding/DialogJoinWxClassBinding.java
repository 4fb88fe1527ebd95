/*
 * Declares the typed view fields for the dialog_join_wx_class data-binding layout and routes every
 * way of creating one through the data binding runtime. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, each keyed by
 * R.layout.dialog_join_wx_class, so the runtime builds the instance; this class is abstract and
 * only stores the ten views its constructor receives. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbedor.baby.R;

public abstract class DialogJoinWxClassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView closeHome;

  @NonNull
  public final ImageView closeHomeSpan;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout homeContainer;

  @NonNull
  public final TextView joinBtn;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView titleContent;

  protected DialogJoinWxClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView closeHome, ImageView closeHomeSpan, ConstraintLayout container,
      FrameLayout frame, ConstraintLayout homeContainer, TextView joinBtn, TextView rightBtn,
      ImageView title, TextView titleContent) {
    // The base class keeps the binding component, root view and local field count; the ten views
    // are only stored here and never looked up by this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.closeHome = closeHome;
    this.closeHomeSpan = closeHomeSpan;
    this.container = container;
    this.frame = frame;
    this.homeContainer = homeContainer;
    this.joinBtn = joinBtn;
    this.rightBtn = rightBtn;
    this.title = title;
    this.titleContent = titleContent;
  }

  @NonNull
  public static DialogJoinWxClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogJoinWxClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogJoinWxClassBinding>inflateInternal(inflater, R.layout.dialog_join_wx_class, root, attachToRoot, component);
  }

  @NonNull
  public static DialogJoinWxClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogJoinWxClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with no root and attach false, so the result is detached.
    return ViewDataBinding.<DialogJoinWxClassBinding>inflateInternal(inflater, R.layout.dialog_join_wx_class, null, false, component);
  }

  public static DialogJoinWxClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogJoinWxClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning a DialogJoinWxClassBinding for this layout id.
    return (DialogJoinWxClassBinding)bind(component, view, R.layout.dialog_join_wx_class);
  }
}
