/*
 * Binds the item_image_page layout, whose root is a CardView. Twelve child views are looked up by
 * ID: three corner images, a RoundedImageView, three level TextViews, a people count, a RatingBar,
 * a score RelativeLayout, a title and a description. inflate creates the card, and bind checks
 * each ID in turn, building the holder only when all twelve are present. The root is exposed
 * twice, through getRoot() and through rootCard, and both refer to the same CardView object. An
 * absent child ends bind with a NullPointerException naming its ID.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemImagePageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView cornerView1;

  @NonNull
  public final AppCompatImageView cornerView2;

  @NonNull
  public final AppCompatImageView cornerView3;

  /**
   * RoundedImageView comes from the makeramen library. The view at image_view must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView level1;

  @NonNull
  public final TextView level2;

  @NonNull
  public final TextView level3;

  @NonNull
  public final TextView peopleCount;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Refers to the same CardView as rootView. bind takes it from the root rather than finding it by
   * ID.
   */
  @NonNull
  public final CardView rootCard;

  /**
   * Must be a RelativeLayout in the layout XML, because bind assigns the lookup result directly to
   * this type.
   */
  @NonNull
  public final RelativeLayout scoreLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDesc;

  private ItemImagePageBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView cornerView1, @NonNull AppCompatImageView cornerView2,
      @NonNull AppCompatImageView cornerView3, @NonNull RoundedImageView imageView,
      @NonNull TextView level1, @NonNull TextView level2, @NonNull TextView level3,
      @NonNull TextView peopleCount, @NonNull RatingBar ratingBar, @NonNull CardView rootCard,
      @NonNull RelativeLayout scoreLayout, @NonNull TextView title, @NonNull TextView titleDesc) {
    this.rootView = rootView;
    this.cornerView1 = cornerView1;
    this.cornerView2 = cornerView2;
    this.cornerView3 = cornerView3;
    this.imageView = imageView;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.peopleCount = peopleCount;
    this.ratingBar = ratingBar;
    this.rootCard = rootCard;
    this.scoreLayout = scoreLayout;
    this.title = title;
    this.titleDesc = titleDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the CardView itself, not the parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.item_image_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The twelve lookups run in field order. The first null breaks out of the block, so later
      // IDs are not checked and id names the one that was absent.
      id = R.id.corner_view1;
      AppCompatImageView cornerView1 = ViewBindings.findChildViewById(rootView, id);
      if (cornerView1 == null) {
        break missingId;
      }

      id = R.id.corner_view2;
      AppCompatImageView cornerView2 = ViewBindings.findChildViewById(rootView, id);
      if (cornerView2 == null) {
        break missingId;
      }

      id = R.id.corner_view3;
      AppCompatImageView cornerView3 = ViewBindings.findChildViewById(rootView, id);
      if (cornerView3 == null) {
        break missingId;
      }

      id = R.id.image_view;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.level_1;
      TextView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level_2;
      TextView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level_3;
      TextView level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.people_count;
      TextView peopleCount = ViewBindings.findChildViewById(rootView, id);
      if (peopleCount == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById skips the view it starts from and
      // would not find the root by its own ID. The cast also needs the root to be a CardView.
      CardView rootCard = (CardView) rootView;

      id = R.id.score_layout;
      RelativeLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as rootCard. This is why
      // getRoot() and rootCard always agree.
      return new ItemImagePageBinding((CardView) rootView, cornerView1, cornerView2, cornerView3,
          imageView, level1, level2, level3, peopleCount, ratingBar, rootCard, scoreLayout, title,
          titleDesc);
    }
    // Reached only by a break. For example, if score_layout is absent, the message ends in
    // ":id/score_layout" and the remaining lookups for title and title_desc never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
