/*
 * Wraps the item_cn_content layout, whose root is itself the only bound view. A single TextView is
 * exposed both as the root and as textContent.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class ItemCnContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textContent;

  private ItemCnContentBinding(@NonNull TextView rootView, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCnContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCnContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cn_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCnContentBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the only validation is this null check and the casts
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textContent and the root are the same object. A root that is not a TextView throws
    // ClassCastException here.
    TextView textContent = (TextView) rootView;

    return new ItemCnContentBinding((TextView) rootView, textContent);
  }
}
