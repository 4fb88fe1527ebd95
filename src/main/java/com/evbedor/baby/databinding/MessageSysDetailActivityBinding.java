/*
 * Abstract data-binding holder for the message_sys_detail_activity layout, exposing its title bar,
 * back icon, title, time, content and the LinearLayout named go. Creation runs through
 * ViewDataBinding: the inflate overloads pass the layout id to inflateInternal, and bind hands the
 * view to the base bind, which maps the layout id to the concrete binding class. Overloads without
 * a component argument use DataBindingUtil's default component.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbedor.baby.R;

public abstract class MessageSysDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout go;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * The constructor is protected because a concrete subclass creates the instance and supplies the
   * views it has already located. This constructor only forwards the component, root and local
   * field count and stores the views.
   */
  protected MessageSysDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, LinearLayout go, TextView time, TextView title,
      ConstraintLayout titleContainer, TextView titleContent, AppCompatImageView titleGoback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.go = go;
    this.time = time;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @NonNull
  public static MessageSysDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageSysDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the inflater here, unlike the view-binding holders, which add
    // the view to the parent themselves.
    return ViewDataBinding.<MessageSysDetailActivityBinding>inflateInternal(inflater, R.layout.message_sys_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MessageSysDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageSysDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned view has no parent and gets no layout params from
    // one.
    return ViewDataBinding.<MessageSysDetailActivityBinding>inflateInternal(inflater, R.layout.message_sys_detail_activity, null, false, component);
  }

  public static MessageSysDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageSysDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from message_sys_detail_activity, because the
    // base bind picks the class from that layout id.
    return (MessageSysDetailActivityBinding)bind(component, view, R.layout.message_sys_detail_activity);
  }
}
