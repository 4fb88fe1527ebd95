/*
 * Binds a small inflated layout to an ImageView, a TextView and a RadioButton found under its
 * LinearLayout root. inflate inflates the layout resource and passes the root to bind. bind checks
 * all three children before constructing the binding, so the fields are never null.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class LayoutPinyinViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout once all three children
   * are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView pyText;

  @NonNull
  public final RadioButton radioButton;

  private LayoutPinyinViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
      @NonNull TextView pyText, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.pyText = pyText;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, leaving the root detached.
   */
  @NonNull
  public static LayoutPinyinViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinyinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; an explicit addView below does, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pinyin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinyinViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out with id still naming that view. Example: if image_icon is found but
    // py_text is not, the message names py_text.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.py_text;
      TextView pyText = ViewBindings.findChildViewById(rootView, id);
      if (pyText == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root cast is checked only here, after every child lookup has passed.
      return new LayoutPinyinViewBinding((LinearLayout) rootView, imageIcon, pyText, radioButton);
    }
    // Converts the failed ID to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
