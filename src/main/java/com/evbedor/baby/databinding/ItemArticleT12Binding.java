/*
 * Binds the item_article_t12 layout, a LinearLayout root holding an ExtractWordEditText and an
 * ImageView, into final public fields. inflate builds the tree and passes its root to bind. bind
 * looks both views up by ID and either returns the binding or throws a NullPointerException
 * carrying the resource name of the first missing view.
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

public final class ItemArticleT12Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtractWordEditText eweText;

  @NonNull
  public final ImageView ivImg;

  private ItemArticleT12Binding(@NonNull LinearLayout rootView,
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
  public static ItemArticleT12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleT12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_article_t12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleT12Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // If ewe_text is missing, id still holds R.id.ewe_text at the throw, and iv_img is never
      // looked up.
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemArticleT12Binding((LinearLayout) rootView, eweText, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
