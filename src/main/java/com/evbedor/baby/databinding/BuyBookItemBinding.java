/*
 * Binds the buy_book_item layout, a CardView with one RoundedImageView, a LinearLayout and four
 * text views, to final typed fields. inflate builds the view tree and hands its root to bind. bind
 * resolves the six children and creates the instance only when all are found, so every field is
 * non-null afterwards. Otherwise it throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BuyBookItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, not a bare View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bookDes;

  @NonNull
  public final RoundedImageView bookImg;

  @NonNull
  public final TextView bookPrice;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout priceContainer;

  private BuyBookItemBinding(@NonNull CardView rootView, @NonNull TextView bookDes,
      @NonNull RoundedImageView bookImg, @NonNull TextView bookPrice, @NonNull TextView bookTitle,
      @NonNull TextView label, @NonNull LinearLayout priceContainer) {
    this.rootView = rootView;
    this.bookDes = bookDes;
    this.bookImg = bookImg;
    this.bookPrice = bookPrice;
    this.bookTitle = bookTitle;
    this.label = label;
    this.priceContainer = priceContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new card and not the parent; attaching,
    // if wanted, happens through addView.
    View root = inflater.inflate(R.layout.buy_book_item, parent, false);
    // Requires a non-null parent when true, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyBookItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's ID.
    int id;
    // Six lookups run in order and stop at the first miss; if book_img and label were both gone,
    // only book_img would be named.
    missingId: {
      id = R.id.book_des;
      TextView bookDes = ViewBindings.findChildViewById(rootView, id);
      if (bookDes == null) {
        break missingId;
      }

      id = R.id.book_img;
      RoundedImageView bookImg = ViewBindings.findChildViewById(rootView, id);
      if (bookImg == null) {
        break missingId;
      }

      id = R.id.book_price;
      TextView bookPrice = ViewBindings.findChildViewById(rootView, id);
      if (bookPrice == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException when bind receives a root of another type.
      return new BuyBookItemBinding((CardView) rootView, bookDes, bookImg, bookPrice, bookTitle,
          label, priceContainer);
    }
    // Converts the ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
