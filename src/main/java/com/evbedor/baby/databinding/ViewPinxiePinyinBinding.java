/*
 * Holds the pinyin TextView found inside a FlowLayout root from the view_pinxie_pinyin layout.
 * inflate creates the tree, optionally adds it to a parent, then calls bind. bind returns a
 * binding or throws, naming the one id it could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public final class ViewPinxiePinyinBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final TextView pinyin;

  private ViewPinxiePinyinBinding(@NonNull FlowLayout rootView, @NonNull TextView pinyin) {
    this.rootView = rootView;
    this.pinyin = pinyin;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinxiePinyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinxiePinyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because addView below does the attaching
    // after layout params have come from parent.
    View root = inflater.inflate(R.layout.view_pinxie_pinyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinxiePinyinBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.pinyin;
      TextView pinyin = ViewBindings.findChildViewById(rootView, id);
      if (pinyin == null) {
        break missingId;
      }

      return new ViewPinxiePinyinBinding((FlowLayout) rootView, pinyin);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends with
    // id/pinyin rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
