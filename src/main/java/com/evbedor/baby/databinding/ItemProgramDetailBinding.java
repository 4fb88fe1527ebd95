/*
 * Binds the item_program_detail layout: a RelativeLayout root holding a CheckBox, two ImageViews
 * and six TextViews, each exposed as a public final field. Both inflate overloads end in bind,
 * which is also usable on an existing tree. bind searches for all nine children and only builds
 * the binding when none is missing, so code holding an instance can use any field without null
 * checks.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemProgramDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView clickNum;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView isOffline;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tokinaga;

  /**
   * Kept private so instances come only from bind, after every child has been found.
   */
  private ItemProgramDetailBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView clickNum, @NonNull TextView costTv, @NonNull ImageView image,
      @NonNull ImageView isOffline, @NonNull TextView size, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tokinaga) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.clickNum = clickNum;
    this.costTv = costTv;
    this.image = image;
    this.isOffline = isOffline;
    this.size = size;
    this.time = time;
    this.title = title;
    this.tokinaga = tokinaga;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false when inflating, and attaching is done separately. This keeps the
   * returned root equal to the item view even when attachToParent is true. parent may be null only
   * when attachToParent is false, because addView on a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_program_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Searches in the order checkBox, click_num, cost_tv, image, isOffline, size, time, title,
    // tokinaga, writing each id into id first. For example, if the layout lacks image, the first
    // three lookups succeed, the loop stops at the fourth, and the exception names image. size,
    // time, title and tokinaga are then never looked up.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.click_num;
      TextView clickNum = ViewBindings.findChildViewById(rootView, id);
      if (clickNum == null) {
        break missingId;
      }

      id = R.id.cost_tv;
      TextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.isOffline;
      ImageView isOffline = ViewBindings.findChildViewById(rootView, id);
      if (isOffline == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tokinaga;
      TextView tokinaga = ViewBindings.findChildViewById(rootView, id);
      if (tokinaga == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new ItemProgramDetailBinding((RelativeLayout) rootView, checkBox, clickNum, costTv,
          image, isOffline, size, time, title, tokinaga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
