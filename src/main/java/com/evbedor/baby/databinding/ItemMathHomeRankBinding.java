/*
 * Binds the item_math_home_rank layout, a LinearLayout whose children form a rank row: position
 * text and image, user picture, name and points, an inner layout and a bottom view. The inflate
 * overloads inflate the layout and hand the root to bind. Bind looks up all seven children by id
 * in a fixed order and returns a binding only when every one is found. The first absent child
 * stops the lookup and is reported by resource name in a NullPointerException.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMathHomeRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomRadio;

  @NonNull
  public final TextView position;

  @NonNull
  public final AppCompatImageView positionImage;

  /**
   * Found by id lookup among the root's descendants, so this is a separate view from the one
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final TextView userPoint;

  private ItemMathHomeRankBinding(@NonNull LinearLayout rootView, @NonNull View bottomRadio,
      @NonNull TextView position, @NonNull AppCompatImageView positionImage,
      @NonNull LinearLayout rootLayout, @NonNull TextView userName,
      @NonNull RoundedImageView userPic, @NonNull TextView userPoint) {
    this.rootView = rootView;
    this.bottomRadio = bottomRadio;
    this.position = position;
    this.positionImage = positionImage;
    this.rootLayout = rootLayout;
    this.userName = userName;
    this.userPic = userPic;
    this.userPoint = userPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMathHomeRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMathHomeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes the layout params; attaching through
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.item_math_home_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMathHomeRankBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run from bottom_radio to user_point, and id is updated before each one, so a layout
    // lacking both position and user_name reports position.
    missingId: {
      id = R.id.bottom_radio;
      View bottomRadio = ViewBindings.findChildViewById(rootView, id);
      if (bottomRadio == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_image;
      AppCompatImageView positionImage = ViewBindings.findChildViewById(rootView, id);
      if (positionImage == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.user_point;
      TextView userPoint = ViewBindings.findChildViewById(rootView, id);
      if (userPoint == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemMathHomeRankBinding((LinearLayout) rootView, bottomRadio, position,
          positionImage, rootLayout, userName, userPic, userPoint);
    }
    // Reached only through a break, when id names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
