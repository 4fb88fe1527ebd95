/*
 * Binds a LinearLayout item that holds three AppCompatCheckedTextView children, named left, right
 * and textView, and exposes each as a non-null field. Both inflate overloads lead to bind, which
 * finds the three views by id in that order and creates the instance only when all are present;
 * otherwise it throws with the first missing id's resource name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class LayoutXuanciItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView left;

  @NonNull
  public final AppCompatCheckedTextView right;

  @NonNull
  public final AppCompatCheckedTextView textView;

  private LayoutXuanciItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckedTextView left, @NonNull AppCompatCheckedTextView right,
      @NonNull AppCompatCheckedTextView textView) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXuanciItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXuanciItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the inflated root is returned rather than the parent; adding
    // it by hand when attachToParent is true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_xuanci_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXuanciItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If left exists but right does not, id is still R.id.right at the break, so the message
      // names right and text_view is never searched.
      id = R.id.left;
      AppCompatCheckedTextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      AppCompatCheckedTextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatCheckedTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutXuanciItemBinding((LinearLayout) rootView, left, right, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
