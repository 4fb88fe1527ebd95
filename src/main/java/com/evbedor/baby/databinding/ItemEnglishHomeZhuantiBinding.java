/*
 * Binds a layout with a LinearLayout root holding a RoundedImageView, an ImageView and two
 * TextViews. Callers either inflate item_english_home_zhuanti or pass an existing view to bind.
 * bind looks up the four children by id in order. The first one absent ends the lookups and
 * becomes a NullPointerException that names it.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemEnglishHomeZhuantiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemEnglishHomeZhuantiBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull ImageView ivVip, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivVip = ivVip;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnglishHomeZhuantiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnglishHomeZhuantiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed when attachToParent is false; the inflated root then carries no
    // LayoutParams from a parent.
    View root = inflater.inflate(R.layout.item_english_home_zhuanti, parent, false);
    // Reached only when attachToParent is true, which needs a non-null parent; addView then uses
    // the LayoutParams built from parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnglishHomeZhuantiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVip;
      // The order of lookups decides which id is reported: if both ivVip and tvTitle are missing,
      // only ivVip is named.
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the passed view to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ItemEnglishHomeZhuantiBinding((LinearLayout) rootView, ivThumb, ivVip, tvSubtitle,
          tvTitle);
    }
    // getResourceName turns the id into its name, so the message reads like
    // "com.evbedor.baby:id/ivVip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
