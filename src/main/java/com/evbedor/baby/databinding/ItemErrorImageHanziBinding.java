/*
 * Holds typed references to the two required child views of the item_error_image_hanzi layout,
 * whose root must be a RelativeLayout. Both inflate overloads funnel into bind, which looks the
 * children up by ID and either builds the holder or throws, naming the first ID it could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.stroke.TouchView;

public final class ItemErrorImageHanziBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchView tvText;

  @NonNull
  public final TextView tvYinpin;

  private ItemErrorImageHanziBinding(@NonNull RelativeLayout rootView, @NonNull TouchView tvText,
      @NonNull TextView tvYinpin) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvYinpin = tvYinpin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorImageHanziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorImageHanziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view. The addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_error_image_hanzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorImageHanziBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching. A break out of this labeled block therefore leaves
    // id holding the first ID not found, which is then resolved to its resource name for the
    // exception message.
    missingId: {
      id = R.id.tv_text;
      TouchView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_yinpin;
      TextView tvYinpin = ViewBindings.findChildViewById(rootView, id);
      if (tvYinpin == null) {
        break missingId;
      }

      return new ItemErrorImageHanziBinding((RelativeLayout) rootView, tvText, tvYinpin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
