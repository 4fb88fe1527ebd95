/*
 * Abstract data-binding holder for the oral_jiuyin_activity layout, exposing a toolbar with a back
 * icon, a CheckBox named voiceSetting and a RecyclerView. The inflate overloads give the layout id
 * to ViewDataBinding.inflateInternal, and bind passes a view to the base bind, which maps the
 * layout id to the concrete binding class. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;

public abstract class OralJiuyinActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final CheckBox voiceSetting;

  /**
   * The constructor is protected because a concrete subclass supplies the located views. The
   * parameter order must match the order in which that subclass passes them.
   */
  protected OralJiuyinActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, AppCompatImageView titleGoback, ConstraintLayout toolbar,
      CheckBox voiceSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.titleGoback = titleGoback;
    this.toolbar = toolbar;
    this.voiceSetting = voiceSetting;
  }

  @NonNull
  public static OralJiuyinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OralJiuyinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater as given. With a root and false, the view gets the
    // root's layout params but is not added to it.
    return ViewDataBinding.<OralJiuyinActivityBinding>inflateInternal(inflater, R.layout.oral_jiuyin_activity, root, attachToRoot, component);
  }

  @NonNull
  public static OralJiuyinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OralJiuyinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the view is inflated without a parent or parent layout params.
    return ViewDataBinding.<OralJiuyinActivityBinding>inflateInternal(inflater, R.layout.oral_jiuyin_activity, null, false, component);
  }

  public static OralJiuyinActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OralJiuyinActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from oral_jiuyin_activity, since the base bind
    // chooses the class from that layout id.
    return (OralJiuyinActivityBinding)bind(component, view, R.layout.oral_jiuyin_activity);
  }
}
