/*
 * Binds a layout whose root is itself the only view, an AppCompatCheckedTextView. inflate passes
 * that root to bind, which performs no child lookups and stores the same view as both rootView and
 * textView.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class LayoutPipeiItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  @NonNull
  public final AppCompatCheckedTextView textView;

  private LayoutPipeiItemBinding(@NonNull AppCompatCheckedTextView rootView,
      @NonNull AppCompatCheckedTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPipeiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPipeiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when requested, addView below adds the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pipei_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPipeiItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so the explicit check makes a null argument fail here
    // with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatCheckedTextView; no ID is checked.
    AppCompatCheckedTextView textView = (AppCompatCheckedTextView) rootView;

    // Both arguments are the same object, so textView and getRoot return the same view.
    return new LayoutPipeiItemBinding((AppCompatCheckedTextView) rootView, textView);
  }
}
