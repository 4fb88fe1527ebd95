/*
 * Holds typed references to the views of the item_page_math_card layout, whose root is a
 * LinearLayout. Instances come only from bind, reached directly or through either inflate
 * overload. bind finds each required child by id, uses the root itself for rootCard, and throws
 * naming the first id it cannot find. The three user icons are separate required views, so a
 * layout lacking any one of them cannot be bound.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPageMathCardBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as rootCard.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivNothing;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Set from the root itself rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout rootCard;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userCount;

  @NonNull
  public final RoundedImageView userIcon1;

  @NonNull
  public final RoundedImageView userIcon2;

  @NonNull
  public final RoundedImageView userIcon3;

  @NonNull
  public final LinearLayout userLayout;

  private ItemPageMathCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivNothing, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout rootCard, @NonNull TextView startBtn, @NonNull TextView title,
      @NonNull TextView userCount, @NonNull RoundedImageView userIcon1,
      @NonNull RoundedImageView userIcon2, @NonNull RoundedImageView userIcon3,
      @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.ivNothing = ivNothing;
    this.ratingBar = ratingBar;
    this.rootCard = rootCard;
    this.startBtn = startBtn;
    this.title = title;
    this.userCount = userCount;
    this.userIcon1 = userIcon1;
    this.userIcon2 = userIcon2;
    this.userIcon3 = userIcon3;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root is detached and has no parent-derived layout params.
   */
  @NonNull
  public static ItemPageMathCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageMathCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does that, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_page_math_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageMathCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the written order, and each first stores its id, so a break leaves id at the
    // missing view; with both title and user_icon2 absent, the message names title.
    missingId: {
      id = R.id.iv_nothing;
      AppCompatImageView ivNothing = ViewBindings.findChildViewById(rootView, id);
      if (ivNothing == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root fills rootCard with no null check; a root of another class throws
      // ClassCastException here.
      LinearLayout rootCard = (LinearLayout) rootView;

      id = R.id.start_btn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_count;
      TextView userCount = ViewBindings.findChildViewById(rootView, id);
      if (userCount == null) {
        break missingId;
      }

      id = R.id.user_icon1;
      RoundedImageView userIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (userIcon1 == null) {
        break missingId;
      }

      id = R.id.user_icon2;
      RoundedImageView userIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (userIcon2 == null) {
        break missingId;
      }

      id = R.id.user_icon3;
      RoundedImageView userIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (userIcon3 == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Only reached after all nine child lookups found a view.
      return new ItemPageMathCardBinding((LinearLayout) rootView, ivNothing, ratingBar, rootCard,
          startBtn, title, userCount, userIcon1, userIcon2, userIcon3, userLayout);
    }
    // The resource name puts a readable id in the exception message in place of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
