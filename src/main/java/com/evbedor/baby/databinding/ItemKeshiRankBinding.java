/*
 * Wraps one item_keshi_rank layout and keeps its LinearLayout root plus five child views, four
 * TextViews and one RoundedImageView, in final fields. inflate builds the tree from the layout and
 * passes it to bind. bind looks up the children by id in the order day_count, position,
 * total_time, user_icon, user_name, and only when all five exist does it call the private
 * constructor. A missing child ends the call with a NullPointerException that names it, so a
 * returned binding always has every field set.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemKeshiRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayCount;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  private ItemKeshiRankBinding(@NonNull LinearLayout rootView, @NonNull TextView dayCount,
      @NonNull TextView position, @NonNull TextView totalTime,
      @NonNull RoundedImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.dayCount = dayCount;
    this.position = position;
    this.totalTime = totalTime;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeshiRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeshiRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's own top view; the parent only supplies
    // LayoutParams, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_keshi_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeshiRankBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id.
    int id;
    // Leaving this block normally is impossible, since its last statement returns; reaching the
    // lines after it means a break set id to the missing view.
    missingId: {
      id = R.id.day_count;
      TextView dayCount = ViewBindings.findChildViewById(rootView, id);
      if (dayCount == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a differently typed view passed to
      // bind raises ClassCastException here.
      return new ItemKeshiRankBinding((LinearLayout) rootView, dayCount, position, totalTime,
          userIcon, userName);
    }
    // Example: a tree holding day_count and position but no total_time breaks on the third lookup,
    // so the message names total_time even if user_icon is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
