/*
 * Wraps the buy_book_group_item layout, a CardView holding two RoundedImageViews, a
 * ConstraintLayout, a LinearLayout and five text views, in one object with a final field per
 * child. inflate creates the view tree and delegates to bind, and bind is the single place that
 * resolves the children. bind only builds the object when all nine IDs are present, and the
 * constructor stays private, so no instance can carry a null field. The first absent child stops
 * the lookups and turns into a NullPointerException naming that ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BuyBookGroupItemBinding implements ViewBinding {
  /**
   * The card itself; getRoot narrows the ViewBinding return type to CardView so callers can use
   * card-specific methods directly.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bookDes;

  @NonNull
  public final RoundedImageView bookImgLeft;

  @NonNull
  public final RoundedImageView bookImgRight;

  @NonNull
  public final TextView bookPrice;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final ConstraintLayout groupBookImgs;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final LinearLayout priceContainer;

  private BuyBookGroupItemBinding(@NonNull CardView rootView, @NonNull TextView bookDes,
      @NonNull RoundedImageView bookImgLeft, @NonNull RoundedImageView bookImgRight,
      @NonNull TextView bookPrice, @NonNull TextView bookTitle,
      @NonNull ConstraintLayout groupBookImgs, @NonNull TextView label,
      @NonNull TextView originalPrice, @NonNull LinearLayout priceContainer) {
    this.rootView = rootView;
    this.bookDes = bookDes;
    this.bookImgLeft = bookImgLeft;
    this.bookImgRight = bookImgRight;
    this.bookPrice = bookPrice;
    this.bookTitle = bookTitle;
    this.groupBookImgs = groupBookImgs;
    this.label = label;
    this.originalPrice = originalPrice;
    this.priceContainer = priceContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyBookGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the card gets no parent-derived
    // layout params and must be sized by whoever later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyBookGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, because inflating with attachToRoot
    // true would return the parent and bind would look for the children in the wrong view.
    View root = inflater.inflate(R.layout.buy_book_group_item, parent, false);
    // Passing true with a null parent fails at addView, so a parent is required whenever attaching
    // is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyBookGroupItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's ID.
    int id;
    // Lookup order decides which ID is reported; with book_img_right and price_container both
    // absent, the exception names book_img_right, because checking stops at the first gap.
    missingId: {
      id = R.id.book_des;
      TextView bookDes = ViewBindings.findChildViewById(rootView, id);
      if (bookDes == null) {
        break missingId;
      }

      id = R.id.book_img_left;
      RoundedImageView bookImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (bookImgLeft == null) {
        break missingId;
      }

      id = R.id.book_img_right;
      RoundedImageView bookImgRight = ViewBindings.findChildViewById(rootView, id);
      if (bookImgRight == null) {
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

      id = R.id.group_book_imgs;
      ConstraintLayout groupBookImgs = ViewBindings.findChildViewById(rootView, id);
      if (groupBookImgs == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      // The cast needs the bound view to be a CardView; a root of any other type throws
      // ClassCastException here even when all nine children exist.
      return new BuyBookGroupItemBinding((CardView) rootView, bookDes, bookImgLeft, bookImgRight,
          bookPrice, bookTitle, groupBookImgs, label, originalPrice, priceContainer);
    }
    // The numeric ID is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
