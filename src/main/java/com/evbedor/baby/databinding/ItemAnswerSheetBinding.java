/*
 * Binds the answer sheet item, a layout made of one TextView; bind casts the root to TextView and
 * stores it as both the root and tvItemPosition, so no child lookup is done.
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

public final class ItemAnswerSheetBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemPosition;

  private ItemAnswerSheetBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemPosition) {
    this.rootView = rootView;
    this.tvItemPosition = tvItemPosition;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the TextView itself; parent gets it through addView
    // only when attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.item_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerSheetBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvItemPosition = (TextView) rootView;

    return new ItemAnswerSheetBinding((TextView) rootView, tvItemPosition);
  }
}
