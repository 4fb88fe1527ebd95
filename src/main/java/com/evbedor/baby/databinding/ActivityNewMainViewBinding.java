/*
 * Binds the activity_new_main_view layout, whose root is a RelativeLayout, to typed fields so
 * callers skip findViewById. inflate inflates the layout without attaching it, adds the root to
 * parent if asked, and hands it to bind. bind searches below the root for each required id in a
 * fixed order and calls the private constructor only after all of them are found. A missing id
 * stops the lookups and raises an exception naming it, so an instance never holds a null field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views are held as their concrete classes, including RecyclerView, SwipeRefreshLayout and
 * RoundedImageView, so callers can use their methods without casting.
 */
public final class ActivityNewMainViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icMoney;

  @NonNull
  public final AppCompatImageView ivChooseGradle;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final AppCompatImageView ivVipRing;

  @NonNull
  public final AppCompatImageView ivVipSign;

  @NonNull
  public final LinearLayout llChooseGradle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlReward;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final TextView titleContent;

  /**
   * A RoundedImageView from the makeramen library; if the view under title_left has a different
   * class, bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView titleLeft;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvMoneyNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so bind accepts any view class under v_top.
   */
  @NonNull
  public final View vTop;

  /**
   * Private; only bind calls it, and only with views it has already found.
   */
  private ActivityNewMainViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView icMoney, @NonNull AppCompatImageView ivChooseGradle,
      @NonNull AppCompatImageView ivSearch, @NonNull ImageView ivShare,
      @NonNull AppCompatImageView ivVipRing, @NonNull AppCompatImageView ivVipSign,
      @NonNull LinearLayout llChooseGradle, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlReward, @NonNull SwipeRefreshLayout srLayout,
      @NonNull TextView titleContent, @NonNull RoundedImageView titleLeft,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvMoneyNum, @NonNull TextView tvUserName,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.icMoney = icMoney;
    this.ivChooseGradle = ivChooseGradle;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.ivVipRing = ivVipRing;
    this.ivVipSign = ivVipSign;
    this.llChooseGradle = llChooseGradle;
    this.recyclerView = recyclerView;
    this.rlReward = rlReward;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
    this.titleLeft = titleLeft;
    this.toolbar = toolbar;
    this.tvMoneyNum = tvMoneyNum;
    this.tvUserName = tvUserName;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot stays false so the inflater returns
    // the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_new_main_view, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException when the root
   * is not a RelativeLayout.
   */
  @NonNull
  public static ActivityNewMainViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so after a break it names the lookup that failed.
    missingId: {
      // Because of this order, when both ic_money and v_top are absent, only ic_money is reported.
      id = R.id.ic_money;
      AppCompatImageView icMoney = ViewBindings.findChildViewById(rootView, id);
      if (icMoney == null) {
        break missingId;
      }

      id = R.id.iv_choose_gradle;
      AppCompatImageView ivChooseGradle = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseGradle == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_vip_ring;
      AppCompatImageView ivVipRing = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRing == null) {
        break missingId;
      }

      id = R.id.iv_vip_sign;
      AppCompatImageView ivVipSign = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSign == null) {
        break missingId;
      }

      id = R.id.ll_choose_gradle;
      LinearLayout llChooseGradle = ViewBindings.findChildViewById(rootView, id);
      if (llChooseGradle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      RelativeLayout rlReward = ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_left;
      RoundedImageView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_money_num;
      TextView tvMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the root is cast only at this point.
      return new ActivityNewMainViewBinding((RelativeLayout) rootView, icMoney, ivChooseGradle,
          ivSearch, ivShare, ivVipRing, ivVipSign, llChooseGradle, recyclerView, rlReward,
          srLayout, titleContent, titleLeft, toolbar, tvMoneyNum, tvUserName, vTop);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
