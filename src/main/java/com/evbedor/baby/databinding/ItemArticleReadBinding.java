/*
 * Binds the article read item: inflate builds the LinearLayout tree from item_article_read and
 * bind finds an ImageView, two ExtractWordEditText fields and a TextView by id. The binding is
 * created only when all four exist, so every field is non-null afterwards. A missing view raises a
 * NullPointerException naming its id.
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
import com.evbedor.baby.widget.ExtractWordEditText;

public final class ItemArticleReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * textCn and textEn share one type and differ only by id text_cn versus text_en, so swapping
   * those ids in the layout would swap the fields with no type error.
   */
  @NonNull
  public final ExtractWordEditText textCn;

  @NonNull
  public final ExtractWordEditText textEn;

  /**
   * Typed as TextView, so a view under translucent_view of an unrelated type fails at this
   * assignment with ClassCastException.
   */
  @NonNull
  public final TextView translucentView;

  private ItemArticleReadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ExtractWordEditText textCn, @NonNull ExtractWordEditText textEn,
      @NonNull TextView translucentView) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.textCn = textCn;
    this.textEn = textEn;
    this.translucentView = translucentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the LinearLayout as the returned view while still using parent for layout
    // params; parent is attached by hand and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleReadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, in the order iv_img, text_cn, text_en, translucent_view;
    // if text_cn and text_en were both absent, the message would name text_cn only.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.text_cn;
      ExtractWordEditText textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      ExtractWordEditText textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.translucent_view;
      TextView translucentView = ViewBindings.findChildViewById(rootView, id);
      if (translucentView == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ItemArticleReadBinding((LinearLayout) rootView, ivImg, textCn, textEn,
          translucentView);
    }
    // The exception message uses the id's readable resource name, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
