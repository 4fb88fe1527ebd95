/*
 * Binds the view_start_pk_tip layout: a LinearLayout root, a bottomButton TextView and a close
 * ImageView. bind looks up bottom_button and then close beneath the root, and throws naming the
 * first missing id. The root is also exposed a second time as lLayoutBg.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewStartPkTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final ImageView close;

  /**
   * Same object as rootView, not a separate child, so any change made through it applies to the
   * root.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  private ViewStartPkTipBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomButton,
      @NonNull ImageView close, @NonNull LinearLayout lLayoutBg) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.close = close;
    this.lLayoutBg = lLayoutBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartPkTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStartPkTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout params. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_start_pk_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStartPkTipBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_button;
      TextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      // Checked after bottom_button, so when both views are absent the error names bottom_button.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      LinearLayout lLayoutBg = (LinearLayout) rootView;

      // Both casts of rootView succeed only if the root is a LinearLayout.
      return new ViewStartPkTipBinding((LinearLayout) rootView, bottomButton, close, lLayoutBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
