/*
 * Holds typed references to the views of the item_rank_cycle layout: a LinearLayout root and seven
 * children. These are useTime, userLayout, userName, userPic, userPoint, userRank and userRankPic.
 * The inflate overloads create the view tree and pass its root to bind. bind resolves each child
 * by id in a fixed order and calls the private constructor only when all seven are found. A failed
 * lookup ends bind with a NullPointerException naming the first id that was not found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRankCycleBinding implements ViewBinding {
  /**
   * Private and returned unchanged by getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final TextView userName;

  /**
   * Must be a RoundedImageView in the layout; a different view type under user_pic makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final TextView userPoint;

  @NonNull
  public final TextView userRank;

  @NonNull
  public final AppCompatImageView userRankPic;

  private ItemRankCycleBinding(@NonNull LinearLayout rootView, @NonNull TextView useTime,
      @NonNull RelativeLayout userLayout, @NonNull TextView userName,
      @NonNull RoundedImageView userPic, @NonNull TextView userPoint, @NonNull TextView userRank,
      @NonNull AppCompatImageView userRankPic) {
    this.rootView = rootView;
    this.useTime = useTime;
    this.userLayout = userLayout;
    this.userName = userName;
    this.userPic = userPic;
    this.userPoint = userPoint;
    this.userRank = userRank;
    this.userRankPic = userRankPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the parent still shapes the layout params.
    // attachToParent true with a null parent calls addView on null.
    View root = inflater.inflate(R.layout.item_rank_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankCycleBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so a break reports the first view not found. For
    // instance, if use_time, user_layout and user_name exist but user_pic does not, the break
    // leaves id at R.id.user_pic. The last three lookups are skipped.
    missingId: {
      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.user_layout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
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

      id = R.id.user_rank;
      TextView userRank = ViewBindings.findChildViewById(rootView, id);
      if (userRank == null) {
        break missingId;
      }

      id = R.id.user_rank_pic;
      AppCompatImageView userRankPic = ViewBindings.findChildViewById(rootView, id);
      if (userRankPic == null) {
        break missingId;
      }

      // Every child is non-null at this point. The root must be a LinearLayout for the cast to
      // succeed.
      return new ItemRankCycleBinding((LinearLayout) rootView, useTime, userLayout, userName,
          userPic, userPoint, userRank, userRankPic);
    }
    // Reached only through a break. The name has the form package:id/entry, for example ending in
    // id/user_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
