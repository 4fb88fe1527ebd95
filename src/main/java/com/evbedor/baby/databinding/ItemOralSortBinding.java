/*
 * Wraps the item_oral_sort layout, whose root is a RelativeLayout, in typed fields for its ten
 * child views. inflate builds the tree and passes it to bind. bind looks up each child in the
 * order of its id name, from position to user_pic, and stops at the first one absent. When all are
 * present it casts the root and calls the private constructor, so a returned object never holds a
 * null view.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOralSortBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView position;

  /**
   * A RelativeLayout child found by id, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final ImageView rankPic;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final TextView userFraction;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  /**
   * Private; every instance comes from bind with all eleven references already checked.
   */
  private ItemOralSortBinding(@NonNull RelativeLayout rootView, @NonNull TextView position,
      @NonNull RelativeLayout positionView, @NonNull ImageView rankPic,
      @NonNull LinearLayout rightView, @NonNull TextView time, @NonNull TextView useTime,
      @NonNull TextView userFraction, @NonNull ImageView userLevel, @NonNull TextView userName,
      @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.position = position;
    this.positionView = positionView;
    this.rankPic = rankPic;
    this.rightView = rightView;
    this.time = time;
    this.useTime = useTime;
    this.userFraction = userFraction;
    this.userLevel = userLevel;
    this.userName = userName;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the item is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately so root is
    // always the layout root that bind expects. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_oral_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralSortBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.position;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // throws ClassCastException instead of being reported as missing.
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_view;
      RelativeLayout positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.rank_pic;
      ImageView rankPic = ViewBindings.findChildViewById(rootView, id);
      if (rankPic == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.user_fraction;
      TextView userFraction = ViewBindings.findChildViewById(rootView, id);
      if (userFraction == null) {
        break missingId;
      }

      id = R.id.user_level;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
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

      // The root cast comes after all ten lookups, so a missing child is reported before a wrongly
      // typed root is.
      return new ItemOralSortBinding((RelativeLayout) rootView, position, positionView, rankPic,
          rightView, time, useTime, userFraction, userLevel, userName, userPic);
    }
    // Example: position and position_view found, rank_pic missing, so id is R.id.rank_pic and the
    // message ends with id/rank_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
