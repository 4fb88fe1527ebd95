/*
 * Data-binding base for dialog_buy_diandu that exposes a close icon, a Guideline, leftBtn and
 * rightBtn TextViews, a title and title content as final fields. It is abstract, and instances
 * come from ViewDataBinding.inflateInternal or bind for this layout id. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() before forwarding to the deprecated ones.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbedor.baby.R;

public abstract class DialogBuyDianduBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleContent;

  /**
   * Views are stored as given, in parameter order. A subclass that swaps two of the four TextViews
   * still compiles but attaches the wrong widget to a field.
   */
  protected DialogBuyDianduBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, Guideline guideline, TextView leftBtn, TextView rightBtn, TextView title,
      TextView titleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.guideline = guideline;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.title = title;
    this.titleContent = titleContent;
  }

  @NonNull
  public static DialogBuyDianduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBuyDianduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false. With true, the inflated
    // view is added to root.
    return ViewDataBinding.<DialogBuyDianduBinding>inflateInternal(inflater, R.layout.dialog_buy_diandu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBuyDianduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBuyDianduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<DialogBuyDianduBinding>inflateInternal(inflater, R.layout.dialog_buy_diandu, null, false, component);
  }

  public static DialogBuyDianduBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBuyDianduBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating a new tree.
    return (DialogBuyDianduBinding)bind(component, view, R.layout.dialog_buy_diandu);
  }
}
