/*
 * Binds the item_math_gouxuan layout: a RelativeLayout root holding a check icon, a text view and
 * the text's parent layout, exposed as public fields. The inflate overloads inflate the layout and
 * pass the root to bind. Bind finds the three children by id and builds the binding only when all
 * of them are present. A missing child makes bind throw a NullPointerException naming that id's
 * resource name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.CompatLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemMathGouxuanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icCheck;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final CompatLinearLayout textParent;

  private ItemMathGouxuanBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView icCheck, @NonNull AppCompatTextView text,
      @NonNull CompatLinearLayout textParent) {
    this.rootView = rootView;
    this.icCheck = icCheck;
    this.text = text;
    this.textParent = textParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMathGouxuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMathGouxuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the root layout params
    // from that parent; attaching, when asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_math_gouxuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMathGouxuanBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Because id is set before each lookup, it still holds the id that was not found after a
    // break; if both ic_check and text are absent, ic_check is reported because it is checked
    // first.
    missingId: {
      id = R.id.ic_check;
      AppCompatImageView icCheck = ViewBindings.findChildViewById(rootView, id);
      if (icCheck == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_parent;
      CompatLinearLayout textParent = ViewBindings.findChildViewById(rootView, id);
      if (textParent == null) {
        break missingId;
      }

      return new ItemMathGouxuanBinding((RelativeLayout) rootView, icCheck, text, textParent);
    }
    // getResourceName gives the package:type/entry form, so the message shows a readable name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
