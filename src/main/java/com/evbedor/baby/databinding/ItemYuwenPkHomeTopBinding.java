/*
 * Holds typed references into the item_yuwen_pk_home_top layout. Its ConstraintLayout root has
 * sixteen required descendants: two ImageViews, a RoundedImageView, a LinearLayout, a
 * RecyclerView, a nested ConstraintLayout and ten TextViews. inflate builds the tree and passes it
 * to bind, which resolves each child by id in declaration order. bind constructs the instance only
 * when every lookup succeeds, so callers never receive a partly filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemYuwenPkHomeTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed as LinearLayout, so only LinearLayout methods are available through this field without a
   * cast.
   */
  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final TextView rankDesc;

  /**
   * Only the RecyclerView reference is bound here; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rcvStar;

  /**
   * A descendant found by id, not the root: the lookup searches below rootView, so top and
   * getRoot() are different layouts.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPkCount;

  @NonNull
  public final TextView tvWinCount;

  @NonNull
  public final TextView tvWinCount2;

  private ItemYuwenPkHomeTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivShare,
      @NonNull LinearLayout radioGroup, @NonNull TextView rankDesc, @NonNull RecyclerView rcvStar,
      @NonNull ConstraintLayout top, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCoins, @NonNull TextView tvGrade, @NonNull TextView tvLevel,
      @NonNull TextView tvName, @NonNull TextView tvPkCount, @NonNull TextView tvWinCount,
      @NonNull TextView tvWinCount2) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivAvatar = ivAvatar;
    this.ivShare = ivShare;
    this.radioGroup = radioGroup;
    this.rankDesc = rankDesc;
    this.rcvStar = rcvStar;
    this.top = top;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCoins = tvCoins;
    this.tvGrade = tvGrade;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPkCount = tvPkCount;
    this.tvWinCount = tvWinCount;
    this.tvWinCount2 = tvWinCount2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuwenPkHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuwenPkHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the ConstraintLayout root rather than parent.
    // The parent, if present, only shapes the root's layout params. Attaching happens below only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_yuwen_pk_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuwenPkHomeTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id first and then searches, so the break path knows which lookup failed. A
    // layout missing both tvGrade and tvName reports only tvGrade, the earlier of the two.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.radio_group;
      LinearLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rank_desc;
      TextView rankDesc = ViewBindings.findChildViewById(rootView, id);
      if (rankDesc == null) {
        break missingId;
      }

      id = R.id.rcvStar;
      RecyclerView rcvStar = ViewBindings.findChildViewById(rootView, id);
      if (rcvStar == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPkCount;
      TextView tvPkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPkCount == null) {
        break missingId;
      }

      id = R.id.tvWinCount;
      TextView tvWinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWinCount == null) {
        break missingId;
      }

      id = R.id.tvWinCount2;
      TextView tvWinCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinCount2 == null) {
        break missingId;
      }

      // All sixteen lookups succeeded; the cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ItemYuwenPkHomeTopBinding((ConstraintLayout) rootView, bg, ivAvatar, ivShare,
          radioGroup, rankDesc, rcvStar, top, tv1, tv2, tvCoins, tvGrade, tvLevel, tvName, tvPkCount,
          tvWinCount, tvWinCount2);
    }
    // The id is turned into its resource name, for example package:id/tvWinCount2, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
