/*
 * Abstract data-binding base for item_explain_point_top, holding its two views as final fields.
 * The inflate overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads inflate R.layout.item_explain_point_top through
 * ViewDataBinding.inflateInternal. bind follows the same path for a view that already exists, and
 * subclass constructors supply the two views.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ExtractWordTextView;

/**
 * Data-binding class for item_explain_point_top.
 */
public abstract class ItemExplainPointTopBinding extends ViewDataBinding {
  @NonNull
  public final ExtractWordTextView articleBg;

  @NonNull
  public final TextView articleBgTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl subclass passes 0.
   */
  protected ItemExplainPointTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtractWordTextView articleBg,
      TextView articleBgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleBg = articleBg;
    this.articleBgTitle = articleBgTitle;
  }

  @NonNull
  public static ItemExplainPointTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExplainPointTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExplainPointTopBinding>inflateInternal(inflater, R.layout.item_explain_point_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExplainPointTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExplainPointTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the root.
    return ViewDataBinding.<ItemExplainPointTopBinding>inflateInternal(inflater, R.layout.item_explain_point_top, null, false, component);
  }

  public static ItemExplainPointTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExplainPointTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind takes the component first and returns a general binding,
    // hence the cast to this type.
    return (ItemExplainPointTopBinding)bind(component, view, R.layout.item_explain_point_top);
  }
}
