/*
 * Binds a layout whose top view is a RelativeLayout holding five required child views, and exposes
 * each child as a final field. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated view to bind, and both routes end in bind. bind looks every
 * child up by id and throws if any is absent. The constructor is private, so bind is the only
 * place a binding is made, and each child field holds a view that bind actually found.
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

public final class ItemEnSyncTestUnitBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is typed as RelativeLayout because bind casts
   * the passed view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemVip;

  @NonNull
  public final ImageView ivRewardCup;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvItemLessonName;

  @NonNull
  public final TextView tvScore;

  private ItemEnSyncTestUnitBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivItemVip, @NonNull ImageView ivRewardCup,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvItemLessonName,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivItemVip = ivItemVip;
    this.ivRewardCup = ivRewardCup;
    this.layoutContent = layoutContent;
    this.tvItemLessonName = tvItemLessonName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnSyncTestUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout_ attributes from the XML are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnSyncTestUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // LayoutParams for the root. Attaching is left to the next step, so the same root view is both
    // added and bound.
    View root = inflater.inflate(R.layout.item_en_sync_test_unit, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnSyncTestUnitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_item_vip;
      AppCompatImageView ivItemVip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVip == null) {
        break missingId;
      }

      id = R.id.iv_reward_cup;
      ImageView ivRewardCup = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardCup == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_item_lesson_name;
      TextView tvItemLessonName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLessonName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new ItemEnSyncTestUnitBinding((RelativeLayout) rootView, ivItemVip, ivRewardCup,
          layoutContent, tvItemLessonName, tvScore);
    }
    // Reached only after a break, so id still holds the first id whose lookup returned null. For
    // example, when iv_item_vip is found but iv_reward_cup is not, the block stops at the second
    // check and the message names iv_reward_cup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
