/*
 * Binds a row layout whose LinearLayout root holds an ExtractWordEditText and an image, giving
 * typed access to them as eweText and ivImg. inflate builds the tree from the layout and passes it
 * to bind. bind can also be used alone on an existing tree. It resolves both children before
 * building the binding and throws with the resource name of the first missing one, so a returned
 * binding never has a null field.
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

public final class LvAdT12ContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtractWordEditText eweText;

  @NonNull
  public final ImageView ivImg;

  private LvAdT12ContentItemBinding(@NonNull LinearLayout rootView,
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
  public static LvAdT12ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the layout file are not applied, so the
    // caller must supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvAdT12ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root itself, which
    // bind needs. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.lv_ad_t1_2_content_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvAdT12ContentItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ewe_text is checked before iv_img, so when both are missing the error names ewe_text.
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

      // Throws ClassCastException if the root is not a LinearLayout, even when both children
      // exist.
      return new LvAdT12ContentItemBinding((LinearLayout) rootView, eweText, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
