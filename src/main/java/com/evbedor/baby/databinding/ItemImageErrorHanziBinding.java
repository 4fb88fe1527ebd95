/*
 * Wraps the item_image_error_hanzi layout: a RelativeLayout root holding the ImageView iv_check
 * and the TextViews tv_text and tv_yinpin. inflate creates the view tree, and bind collects those
 * three children into final fields. If any one is absent, bind throws a NullPointerException
 * carrying its resource name. In this layout tv_text must be a TextView.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemImageErrorHanziBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvYinpin;

  private ItemImageErrorHanziBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvText, @NonNull TextView tvYinpin) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvText = tvText;
    this.tvYinpin = tvYinpin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageErrorHanziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageErrorHanziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_error_hanzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageErrorHanziBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_check;
      // findChildViewById searches only the descendants of rootView, never rootView itself, so an
      // ID placed on the root alone would not satisfy this lookup.
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_yinpin;
      TextView tvYinpin = ViewBindings.findChildViewById(rootView, id);
      if (tvYinpin == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, or ClassCastException is thrown.
      return new ItemImageErrorHanziBinding((RelativeLayout) rootView, ivCheck, tvText, tvYinpin);
    }
    // This line is reached only through a break, when id holds the failed lookup. For example, it
    // names tv_yinpin if iv_check and tv_text were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
