/*
 * Binds the vip_home_top_layout layout, a RelativeLayout root with eleven required children:
 * LinearLayout and RelativeLayout containers, a plain View, a RecyclerView rcvPrice, five text
 * views and two RoundedImageView instances. bind looks each child up by id in declaration order
 * and stops at the first absent one, naming it in a NullPointerException, so a returned binding
 * has every field non-null. The binding keeps only these references and adds no behaviour of its
 * own.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VipHomeTopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout card;

  /**
   * The RecyclerView is only located here; this class sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView rcvPrice;

  /**
   * Typed as a plain View, so whatever view carries the top_background id passes the lookup.
   */
  @NonNull
  public final View topBackground;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBuy;

  /**
   * userName and vipLevel are AppCompatTextView, while tv1, tvAgreement and tvBuy are plain
   * TextView, and each lookup is typed to match. A view of another class under these ids would
   * fail at the assignment with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final RoundedImageView vipIcon;

  @NonNull
  public final AppCompatTextView vipLevel;

  private VipHomeTopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout card,
      @NonNull RecyclerView rcvPrice, @NonNull View topBackground, @NonNull TextView tv1,
      @NonNull TextView tvAgreement, @NonNull TextView tvBuy, @NonNull AppCompatTextView userName,
      @NonNull RoundedImageView userPic, @NonNull RoundedImageView vipIcon,
      @NonNull AppCompatTextView vipLevel) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.card = card;
    this.rcvPrice = rcvPrice;
    this.topBackground = topBackground;
    this.tv1 = tv1;
    this.tvAgreement = tvAgreement;
    this.tvBuy = tvBuy;
    this.userName = userName;
    this.userPic = userPic;
    this.vipIcon = vipIcon;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipHomeTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipHomeTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. attachToParent controls addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_home_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipHomeTopLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Eleven lookups run in a fixed order, so an error names the earliest missing id. For example,
    // with card and tvBuy both absent, the message names card.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.card;
      RelativeLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // rcvPrice, tv1, tvAgreement and tvBuy use camelCase ids while the rest use underscores, so
      // each R.id name here must match the layout exactly.
      id = R.id.rcvPrice;
      RecyclerView rcvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rcvPrice == null) {
        break missingId;
      }

      id = R.id.top_background;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      RoundedImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_level;
      AppCompatTextView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The cast additionally requires
      // the root to be a RelativeLayout.
      return new VipHomeTopLayoutBinding((RelativeLayout) rootView, bottomLayout, card, rcvPrice,
          topBackground, tv1, tvAgreement, tvBuy, userName, userPic, vipIcon, vipLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
