/*
 * Gives typed access to the three text views of pdf_dialog, with static factories that inflate or
 * bind that layout. Each inflate or bind overload without a component passes DataBindingUtil's
 * default component to the deprecated overload that takes one. That overload calls the base class
 * with R.layout.pdf_dialog.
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

/**
 * Data-binding class for pdf_dialog.
 */
public abstract class PdfDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView qqShare;

  @NonNull
  public final TextView shareWx;

  /**
   * The subclass passes the views in the order copy, qqShare, shareWx, matching its slots 1 to 3.
   */
  protected PdfDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copy,
      TextView qqShare,
      TextView shareWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copy = copy;
    this.qqShare = qqShare;
    this.shareWx = shareWx;
  }

  @NonNull
  public static PdfDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdfDialogBinding>inflateInternal(inflater, R.layout.pdf_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PdfDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller gets a detached view and must add
    // binding.getRoot() where it belongs.
    return ViewDataBinding.<PdfDialogBinding>inflateInternal(inflater, R.layout.pdf_dialog, null, false, component);
  }

  public static PdfDialogBinding bind(@NonNull View view) {
    // Use this for a view already inflated from pdf_dialog when no binding was created at
    // inflation time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PdfDialogBinding)bind(component, view, R.layout.pdf_dialog);
  }
}
