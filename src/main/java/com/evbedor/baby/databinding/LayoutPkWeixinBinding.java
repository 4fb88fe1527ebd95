/*
 * Binds a layout consisting of a single AppCompatImageView. inflate passes the inflated root to
 * bind, which looks up no children. The same view is stored as both rootView and pkLaunch.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class LayoutPkWeixinBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView pkLaunch;

  private LayoutPkWeixinBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView pkLaunch) {
    this.rootView = rootView;
    this.pkLaunch = pkLaunch;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkWeixinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the attach, when asked for, is done by addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_pk_weixin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkWeixinBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop null at runtime, so this check throws
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be an AppCompatImageView, or this cast throws ClassCastException.
    AppCompatImageView pkLaunch = (AppCompatImageView) rootView;

    // rootView and pkLaunch refer to the same view.
    return new LayoutPkWeixinBinding((AppCompatImageView) rootView, pkLaunch);
  }
}
