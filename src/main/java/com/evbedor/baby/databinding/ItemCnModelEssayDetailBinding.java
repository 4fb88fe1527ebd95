/*
 * Binds the item_cn_model_essay_detail layout: a LinearLayout root holding an image and a subtitle
 * text. inflate creates the view tree, optionally attaches it, and hands it to bind. bind finds
 * both children by ID and fails with a named exception if either is absent.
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

public final class ItemCnModelEssayDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final TextView tvSubtitle;

  private ItemCnModelEssayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetail, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCnModelEssayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCnModelEssayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the returned view is the layout root. It is added to parent
    // only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cn_model_essay_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCnModelEssayDetailBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the subtitle. If both are missing, the exception names
    // iv_detail, since the first failed lookup leaves the block.
    missingId: {
      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new ItemCnModelEssayDetailBinding((LinearLayout) rootView, ivDetail, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
