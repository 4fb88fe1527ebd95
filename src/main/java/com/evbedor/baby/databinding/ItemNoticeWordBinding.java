/*
 * Wraps an item layout whose root is itself a PopupTextView. No child views are looked up, so bind
 * only checks the root for null and casts it.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.widget.PopupTextView;

public final class ItemNoticeWordBinding implements ViewBinding {
  @NonNull
  private final PopupTextView rootView;

  private ItemNoticeWordBinding(@NonNull PopupTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PopupTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens afterwards. A null parent with
    // attachToParent set to true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_notice_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeWordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ItemNoticeWordBinding((PopupTextView) rootView);
  }
}
