/*
 * Wraps the item_main_choose_gradle layout, whose root is itself an AppCompatTextView. bind looks
 * up no children and exposes that one view both through getRoot and as tvName.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class ItemMainChooseGradleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemMainChooseGradleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainChooseGradleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainChooseGradleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_choose_gradle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainChooseGradleBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, so a null argument fails with a message naming
    // rootView instead of reaching the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so tvName is the same object as rootView; a root that is not an
    // AppCompatTextView fails here with a ClassCastException.
    AppCompatTextView tvName = (AppCompatTextView) rootView;

    return new ItemMainChooseGradleBinding((AppCompatTextView) rootView, tvName);
  }
}
