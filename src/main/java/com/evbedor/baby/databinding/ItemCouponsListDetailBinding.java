/*
 * Binds the item_coupons_list_detail layout. The layout is inflated into a RelativeLayout-rooted
 * tree, and bind collects ten child views by id into one holder whose public fields are final and
 * non-null. inflate always hands off to bind, so an instance exists only when all ten views were
 * found. A layout without any one of the ids fails with a NullPointerException instead. The move
 * field is an AnimationImageView from com.evbedor.lib.widget. The other fields are platform or
 * AppCompat views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemCouponsListDetailBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a RelativeLayout, so callers get the concrete root type
   * without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final LinearLayout goUse;

  @NonNull
  public final ImageView ivBg;

  /**
   * findChildViewById is generic, so the assignment in bind carries an implicit cast. If the view
   * with id move is not an AnimationImageView, bind throws ClassCastException there, not the
   * missing-view exception.
   */
  @NonNull
  public final AnimationImageView move;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvQuan;

  @NonNull
  public final TextView tvQuanTitle;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes out of bind with all ten views already checked for null.
   */
  private ItemCouponsListDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView background, @NonNull LinearLayout goUse, @NonNull ImageView ivBg,
      @NonNull AnimationImageView move, @NonNull RelativeLayout rlDate, @NonNull TextView tvDes,
      @NonNull TextView tvQuan, @NonNull TextView tvQuanTitle, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.background = background;
    this.goUse = goUse;
    this.ivBg = ivBg;
    this.move = move;
    this.rlDate = rlDate;
    this.tvDes = tvDes;
    this.tvQuan = tvQuan;
    this.tvQuanTitle = tvQuanTitle;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponsListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponsListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that attaching is done only by the explicit addView below. A parent
    // that is given still shapes the root's layout params. If attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_coupons_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponsListDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The lookups run in field order, and the first one that comes back null breaks out with id
    // set to that view. For example, if tv_state is missing, the eight earlier views were found,
    // id equals R.id.tv_state, and tv_time is never searched.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.go_use;
      LinearLayout goUse = ViewBindings.findChildViewById(rootView, id);
      if (goUse == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.move;
      AnimationImageView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_quan;
      TextView tvQuan = ViewBindings.findChildViewById(rootView, id);
      if (tvQuan == null) {
        break missingId;
      }

      id = R.id.tv_quan_title;
      TextView tvQuanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanTitle == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException when bind is handed a root of another
      // layout type.
      return new ItemCouponsListDetailBinding((RelativeLayout) rootView, background, goUse, ivBg,
          move, rlDate, tvDes, tvQuan, tvQuanTitle, tvState, tvTime);
    }
    // Turns the int id into its "package:type/entry" resource name so the exception shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
