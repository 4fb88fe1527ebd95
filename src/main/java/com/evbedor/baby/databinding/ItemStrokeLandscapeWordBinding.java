/*
 * Wraps the item_stroke_landscape_word layout, a lone TextView that serves as both the root and
 * tvText. Binding is a null check plus a cast, with no ID lookups.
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

public final class ItemStrokeLandscapeWordBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; both names reach the one TextView.
   */
  @NonNull
  public final TextView tvText;

  private ItemStrokeLandscapeWordBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStrokeLandscapeWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStrokeLandscapeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stroke_landscape_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrokeLandscapeWordBinding bind(@NonNull View rootView) {
    // A null root would pass the cast silently and leave both fields null, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView tvText = (TextView) rootView;

    return new ItemStrokeLandscapeWordBinding((TextView) rootView, tvText);
  }
}
