/*
 * Declares the abstract data-binding class for the item_english_top layout: nineteen final view
 * fields, set once by the protected constructor, plus static inflate and bind entry points. Each
 * inflate and bind overload that takes no component fills in DataBindingUtil.getDefaultComponent()
 * and forwards to its deprecated twin. That twin hands the layout id to ViewDataBinding, which
 * inflates or binds and returns a binding cast to this type. No variables or expressions are
 * declared here, so the class carries only view references.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbedor.baby.R;
import com.evbedor.baby.main.HomeFunctionView;
import com.youth.banner.Banner;

/**
 * Abstract, so callers hold this type while a concrete subclass supplies the rebind methods that
 * ViewDataBinding requires.
 */
public abstract class ItemEnglishTopBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * Guidelines only position other views inside a ConstraintLayout and draw nothing themselves.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatTextView jiangjieTv;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final HomeFunctionView resource;

  @NonNull
  public final RelativeLayout rlMingzhu;

  /**
   * ConstraintLayout that the two guidelines belong to; it is a child of the root, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final AppCompatTextView tvDubbing;

  @NonNull
  public final TextView tvLeftBottom;

  @NonNull
  public final TextView tvLeftTop;

  @NonNull
  public final AppCompatTextView tvMorningReading;

  @NonNull
  public final AppCompatTextView tvPK;

  @NonNull
  public final AppCompatTextView tvPindu;

  @NonNull
  public final AppCompatTextView tvResources;

  @NonNull
  public final TextView tvRightBottom;

  @NonNull
  public final TextView tvRightTop;

  @NonNull
  public final AppCompatTextView tvYinbiao;

  /**
   * Hands the component, root and local field count to ViewDataBinding first, so the base class is
   * set up before any field is assigned. The views arrive already looked up, in the parameter
   * order listed here.
   */
  protected ItemEnglishTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, Guideline guideline1, Guideline guideline2, AppCompatTextView jiangjieTv,
      ImageView newIcon, HomeFunctionView resource, RelativeLayout rlMingzhu,
      ConstraintLayout rlTop, AppCompatTextView topTitle, AppCompatTextView tvDubbing,
      TextView tvLeftBottom, TextView tvLeftTop, AppCompatTextView tvMorningReading,
      AppCompatTextView tvPK, AppCompatTextView tvPindu, AppCompatTextView tvResources,
      TextView tvRightBottom, TextView tvRightTop, AppCompatTextView tvYinbiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.jiangjieTv = jiangjieTv;
    this.newIcon = newIcon;
    this.resource = resource;
    this.rlMingzhu = rlMingzhu;
    this.rlTop = rlTop;
    this.topTitle = topTitle;
    this.tvDubbing = tvDubbing;
    this.tvLeftBottom = tvLeftBottom;
    this.tvLeftTop = tvLeftTop;
    this.tvMorningReading = tvMorningReading;
    this.tvPK = tvPK;
    this.tvPindu = tvPindu;
    this.tvResources = tvResources;
    this.tvRightBottom = tvRightBottom;
    this.tvRightTop = tvRightTop;
    this.tvYinbiao = tvYinbiao;
  }

  /**
   * Uses the process-wide default component, which stays null unless one was registered through
   * DataBindingUtil.
   */
  @NonNull
  public static ItemEnglishTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemEnglishTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and binds it; with attachToRoot true the view
    // is also added to root, and the binding is returned in both cases.
    return ViewDataBinding.<ItemEnglishTopBinding>inflateInternal(inflater, R.layout.item_english_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEnglishTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemEnglishTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ItemEnglishTopBinding>inflateInternal(inflater, R.layout.item_english_top, null, false, component);
  }

  @NonNull
  public static ItemEnglishTopBinding bind(@NonNull View view) {
    // Same default-component lookup as inflate, for a view tree that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemEnglishTopBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps the existing view to a binding for this layout id, and the cast
    // relies on that mapping producing an ItemEnglishTopBinding.
    return (ItemEnglishTopBinding)bind(component, view, R.layout.item_english_top);
  }
}
