/*
 * Declares the typed data-binding class for explain_point_sentence_item, with fields for its cn
 * and en views. Its static inflate and bind methods do no lookup themselves. They pass the layout
 * id to ViewDataBinding or DataBindingUtil, which return the binding for that layout. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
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
 * Data-binding class for explain_point_sentence_item.
 */
public abstract class ExplainPointSentenceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final ExtractWordTextView en;

  /**
   * Called by the subclass with views it has already located. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected ExplainPointSentenceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cn,
      ExtractWordTextView en) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.en = en;
  }

  @NonNull
  public static ExplainPointSentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExplainPointSentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExplainPointSentenceItemBinding>inflateInternal(inflater, R.layout.explain_point_sentence_item, root, attachToRoot, component);
  }

  @NonNull
  public static ExplainPointSentenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExplainPointSentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the root is not attached to any parent.
    return ViewDataBinding.<ExplainPointSentenceItemBinding>inflateInternal(inflater, R.layout.explain_point_sentence_item, null, false, component);
  }

  public static ExplainPointSentenceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExplainPointSentenceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being of this type.
    return (ExplainPointSentenceItemBinding)bind(component, view, R.layout.explain_point_sentence_item);
  }
}
