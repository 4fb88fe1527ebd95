/*
 * Wraps one inflated pin-xie layout, a LinearLayout root holding two TextViews, and hands out
 * typed references to them. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up both children by id and throws if one is absent, so a returned binding always
 * holds non-null views.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewPinXieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cnText;

  @NonNull
  public final TextView pyText;

  /**
   * Private, so instances come only from bind, and only after both children have been found.
   */
  private ViewPinXieBinding(@NonNull LinearLayout rootView, @NonNull TextView cnText,
      @NonNull TextView pyText) {
    this.rootView = rootView;
    this.cnText = cnText;
    this.pyText = pyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinXieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinXieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching is done
    // by hand below, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_pin_xie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinXieBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cn_text;
      TextView cnText = ViewBindings.findChildViewById(rootView, id);
      if (cnText == null) {
        break missingId;
      }

      id = R.id.py_text;
      TextView pyText = ViewBindings.findChildViewById(rootView, id);
      if (pyText == null) {
        break missingId;
      }

      return new ViewPinXieBinding((LinearLayout) rootView, cnText, pyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
