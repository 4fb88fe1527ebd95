/*
 * Binds a row layout with the same shape as the t1_2 item but a separate layout resource: a
 * LinearLayout root holding an ExtractWordEditText and an image, exposed as eweText and ivImg.
 * inflate builds the tree from the layout and passes it to bind. bind can also be used alone on an
 * existing tree. It resolves both children up front and throws with the resource name of the first
 * missing one.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ExtractWordEditText;

public final class LvAdT56ContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtractWordEditText eweText;

  @NonNull
  public final ImageView ivImg;

  private LvAdT56ContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ExtractWordEditText eweText, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.eweText = eweText;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvAdT56ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvAdT56ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflater returns the layout root. Attaching, if asked for,
    // happens in the next step.
    View root = inflater.inflate(R.layout.lv_ad_t5_6_content_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvAdT56ContentItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ewe_text is tried before iv_img, so if both are absent the error names ewe_text.
      id = R.id.ewe_text;
      ExtractWordEditText eweText = ViewBindings.findChildViewById(rootView, id);
      if (eweText == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LvAdT56ContentItemBinding((LinearLayout) rootView, eweText, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
