/*
 * Binds the item_task_title layout, a LinearLayout root with two required text views, subtitle and
 * top_title_1; the latter is typed as AppCompatTextView. Either inflate overload goes on to bind.
 * bind finds both children beneath the root and, if one is missing, throws naming the first it
 * cannot find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemTaskTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatTextView topTitle1;

  private ItemTaskTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitle,
      @NonNull AppCompatTextView topTitle1) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.topTitle1 = topTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching follows from the flag.
    View root = inflater.inflate(R.layout.item_task_title, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTitleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // subtitle is checked before top_title_1, so if both are missing only subtitle is reported.
      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        id = R.id.subtitle;
        break missingId;
      }

      // The field topTitle1 holds the view with id top_title_1. A view under that id that is not
      // an AppCompatTextView fails with ClassCastException.
      AppCompatTextView topTitle1 = ViewBindings.findChildViewById(rootView, R.id.top_title_1);
      if (topTitle1 == null) {
        id = R.id.top_title_1;
        break missingId;
      }

      return new ItemTaskTitleBinding((LinearLayout) rootView, subtitle, topTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
