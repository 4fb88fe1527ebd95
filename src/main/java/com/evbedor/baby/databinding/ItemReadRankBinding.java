/*
 * Binds the item_read_rank layout to typed references for its RelativeLayout root and eight
 * children, so callers reach them without repeated lookups. Both inflate overloads inflate the
 * layout and pass the new view to bind, which resolves every child by ID and builds the instance
 * through the private constructor. bind can also be called on a view inflated elsewhere.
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

public final class ItemReadRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView position;

  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final ImageView rankPic;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userFraction;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  /**
   * Private, so bind is the only path to an instance and every field is set from a successful
   * lookup.
   */
  private ItemReadRankBinding(@NonNull RelativeLayout rootView, @NonNull TextView position,
      @NonNull RelativeLayout positionView, @NonNull ImageView rankPic,
      @NonNull LinearLayout rightLayout, @NonNull TextView time, @NonNull TextView userFraction,
      @NonNull TextView userName, @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.position = position;
    this.positionView = positionView;
    this.rankPic = rankPic;
    this.rightLayout = rightLayout;
    this.time = time;
    this.userFraction = userFraction;
    this.userName = userName;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, not the
    // parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_read_rank, parent, false);
    // Passing true for attachToParent with a null parent throws NullPointerException at addView,
    // so a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadRankBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out with id still holding the ID that was not found, which skips
    // the constructor call.
    missingId: {
      id = R.id.position;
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

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_fraction;
      TextView userFraction = ViewBindings.findChildViewById(rootView, id);
      if (userFraction == null) {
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

      // Assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemReadRankBinding((RelativeLayout) rootView, position, positionView, rankPic,
          rightLayout, time, userFraction, userName, userPic);
    }
    // Maps the numeric ID left in id to its resource name. For example, if only user_pic is
    // absent, all seven earlier lookups pass and the message names user_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
