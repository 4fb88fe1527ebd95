/*
 * Holds typed references to the views of the item_rank_dubbing layout: a LinearLayout root and
 * nine children. Compared with the rank-cycle row, it adds the ivPraise image and tvPraise text to
 * the same user fields. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks the children up by id in a fixed order and creates the instance through the private
 * constructor only when all nine are found. Otherwise bind throws a NullPointerException naming
 * the first missing id.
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

public final class ItemRankDubbingBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a LinearLayout, the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AppCompatImageView; a plain ImageView under iv_praise would make the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final TextView userPoint;

  @NonNull
  public final TextView userRank;

  @NonNull
  public final AppCompatImageView userRankPic;

  private ItemRankDubbingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPraise, @NonNull TextView tvPraise, @NonNull TextView useTime,
      @NonNull RelativeLayout userLayout, @NonNull TextView userName,
      @NonNull RoundedImageView userPic, @NonNull TextView userPoint, @NonNull TextView userRank,
      @NonNull AppCompatImageView userRankPic) {
    this.rootView = rootView;
    this.ivPraise = ivPraise;
    this.tvPraise = tvPraise;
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
  public static ItemRankDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and the view is added to the parent separately. A
    // parent given here therefore supplies layout params, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_rank_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankDubbingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so id names the first absent view when a null
    // breaks out. For example, with iv_praise and tv_praise found but use_time missing, id stays
    // at R.id.use_time and the remaining six lookups are skipped.
    missingId: {
      id = R.id.iv_praise;
      AppCompatImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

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
      // Must be a RoundedImageView, or the assignment throws ClassCastException before the null
      // check runs.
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

      // All nine children were found. The cast requires the bound root to be a LinearLayout.
      return new ItemRankDubbingBinding((LinearLayout) rootView, ivPraise, tvPraise, useTime,
          userLayout, userName, userPic, userPoint, userRank, userRankPic);
    }
    // Only a break reaches here. The resource name, of the form package:id/entry, is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
