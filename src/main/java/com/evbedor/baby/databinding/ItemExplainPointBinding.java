/*
 * Declares the data-binding holder for the item_explain_point layout and exposes nine child views
 * as final fields. Unlike plain view bindings, it extends ViewDataBinding and is abstract. Every
 * inflate and bind route therefore delegates to ViewDataBinding helpers, which use a binding
 * component to produce the instance for the layout ID. The overloads without a component pass
 * DataBindingUtil's default component; the deprecated overloads let callers supply their own.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public abstract class ItemExplainPointBinding extends ViewDataBinding {
  @NonNull
  public final ExtractWordTextView analyse;

  @NonNull
  public final LinearLayout analyseContainer;

  @NonNull
  public final TextView analyseTitle;

  @NonNull
  public final LinearLayout analyseTranslateContainer;

  @NonNull
  public final ExtractWordTextView info;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final RecyclerView sentenceRv;

  @NonNull
  public final ExtractWordTextView translate;

  @NonNull
  public final LinearLayout translateContainer;

  /**
   * Only a subclass can call this protected constructor, passing views it has already found.
   * _localFieldCount is handed to ViewDataBinding, which uses it to track observable local fields.
   */
  protected ItemExplainPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtractWordTextView analyse, LinearLayout analyseContainer, TextView analyseTitle,
      LinearLayout analyseTranslateContainer, ExtractWordTextView info, LinearLayout infoContainer,
      RecyclerView sentenceRv, ExtractWordTextView translate, LinearLayout translateContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analyse = analyse;
    this.analyseContainer = analyseContainer;
    this.analyseTitle = analyseTitle;
    this.analyseTranslateContainer = analyseTranslateContainer;
    this.info = info;
    this.infoContainer = infoContainer;
    this.sentenceRv = sentenceRv;
    this.translate = translate;
    this.translateContainer = translateContainer;
  }

  @NonNull
  public static ItemExplainPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExplainPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching to root is left entirely to inflateInternal
    // rather than done with a separate addView.
    return ViewDataBinding.<ItemExplainPointBinding>inflateInternal(inflater, R.layout.item_explain_point, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExplainPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExplainPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree has no parent layout params and is not
    // attached.
    return ViewDataBinding.<ItemExplainPointBinding>inflateInternal(inflater, R.layout.item_explain_point, null, false, component);
  }

  @NonNull
  public static ItemExplainPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExplainPointBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the base type, so the cast narrows it to this binding for the
    // item_explain_point layout ID.
    return (ItemExplainPointBinding)bind(component, view, R.layout.item_explain_point);
  }
}
