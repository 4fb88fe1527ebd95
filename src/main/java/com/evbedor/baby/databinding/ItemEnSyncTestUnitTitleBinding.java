/*
 * Binds a layout made of a single TextView, which is both the root and the only exposed child
 * view; bind does no id lookup and simply casts the root.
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

public final class ItemEnSyncTestUnitTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemTitle;

  private ItemEnSyncTestUnitTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnSyncTestUnitTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnSyncTestUnitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_en_sync_test_unit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnSyncTestUnitTitleBinding bind(@NonNull View rootView) {
    // The only check here is for null, which throws a NullPointerException with the message
    // "rootView" instead of failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both rootView and tvItemTitle, so any view that is not a TextView
    // fails here with ClassCastException.
    TextView tvItemTitle = (TextView) rootView;

    return new ItemEnSyncTestUnitTitleBinding((TextView) rootView, tvItemTitle);
  }
}
