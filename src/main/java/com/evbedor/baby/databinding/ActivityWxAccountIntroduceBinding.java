/*
 * Declares the typed view fields for the account introduce layout on top of ViewDataBinding and
 * leaves building the concrete binding to the data binding library. All static entry points end in
 * one of two library calls. inflateInternal inflates R.layout.activity_wx_account_introduce, and
 * the inherited bind works on an existing view. Each call is given a binding component, which
 * defaults to DataBindingUtil.getDefaultComponent().
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbedor.baby.R;

public abstract class ActivityWxAccountIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final ImageView img;

  /**
   * Protected, so only a subclass can create an instance; the four views are stored as passed and
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityWxAccountIntroduceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView followBtn, ConstraintLayout headContainer,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.followBtn = followBtn;
    this.headContainer = headContainer;
    this.img = img;
  }

  @NonNull
  public static ActivityWxAccountIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component, possibly null, and passes it straight to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityWxAccountIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWxAccountIntroduceBinding>inflateInternal(inflater, R.layout.activity_wx_account_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWxAccountIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxAccountIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWxAccountIntroduceBinding>inflateInternal(inflater, R.layout.activity_wx_account_introduce, null, false, component);
  }

  public static ActivityWxAccountIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWxAccountIntroduceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding chosen by layout id; the cast assumes the view
    // was inflated from this layout.
    return (ActivityWxAccountIntroduceBinding)bind(component, view, R.layout.activity_wx_account_introduce);
  }
}
