/*
 * Binds the activity_listening_module layout, whose root is a RelativeLayout, to typed fields for
 * its eleven child views: text views, a RoundedImageView from the roundedimageview library, three
 * flower image views and their LinearLayout, a RecyclerView, an ImageView and another
 * LinearLayout. inflate builds the tree from the layout resource and delegates to bind. bind
 * resolves the ids one by one and returns a binding only when all are present; otherwise it
 * throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityListeningModuleBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goBuy;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final AppCompatImageView ivFlower1;

  @NonNull
  public final AppCompatImageView ivFlower2;

  @NonNull
  public final AppCompatImageView ivFlower3;

  @NonNull
  public final LinearLayout layoutFlower;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView unitTitle;

  @NonNull
  public final TextView unitTitleCn;

  @NonNull
  public final LinearLayout vipTipLayout;

  /**
   * Private, so instances come only from bind, which reaches this call only after every argument
   * was found non-null.
   */
  private ActivityListeningModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goBuy, @NonNull RoundedImageView image, @NonNull AppCompatImageView ivFlower1,
      @NonNull AppCompatImageView ivFlower2, @NonNull AppCompatImageView ivFlower3,
      @NonNull LinearLayout layoutFlower, @NonNull RecyclerView recyclerView,
      @NonNull ImageView topImage, @NonNull TextView unitTitle, @NonNull TextView unitTitleCn,
      @NonNull LinearLayout vipTipLayout) {
    this.rootView = rootView;
    this.goBuy = goBuy;
    this.image = image;
    this.ivFlower1 = ivFlower1;
    this.ivFlower2 = ivFlower2;
    this.ivFlower3 = ivFlower3;
    this.layoutFlower = layoutFlower;
    this.recyclerView = recyclerView;
    this.topImage = topImage;
    this.unitTitle = unitTitle;
    this.unitTitleCn = unitTitleCn;
    this.vipTipLayout = vipTipLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListeningModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListeningModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's RelativeLayout rather than the
    // parent, which bind then casts.
    View root = inflater.inflate(R.layout.activity_listening_module, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListeningModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.go_buy;
      TextView goBuy = ViewBindings.findChildViewById(rootView, id);
      if (goBuy == null) {
        break missingId;
      }

      id = R.id.image;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // RoundedImageView fails with ClassCastException at this assignment instead of reaching the
      // missing-id path.
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The three flower views are each required, so a layout that has only iv_flower1 and
      // iv_flower2 makes bind stop at iv_flower3.
      id = R.id.iv_flower1;
      AppCompatImageView ivFlower1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower1 == null) {
        break missingId;
      }

      id = R.id.iv_flower2;
      AppCompatImageView ivFlower2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower2 == null) {
        break missingId;
      }

      id = R.id.iv_flower3;
      AppCompatImageView ivFlower3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower3 == null) {
        break missingId;
      }

      id = R.id.layout_flower;
      LinearLayout layoutFlower = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlower == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.unit_title;
      TextView unitTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitTitle == null) {
        break missingId;
      }

      id = R.id.unit_title_cn;
      TextView unitTitleCn = ViewBindings.findChildViewById(rootView, id);
      if (unitTitleCn == null) {
        break missingId;
      }

      id = R.id.vip_tip_layout;
      LinearLayout vipTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipTipLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, after all eleven lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ActivityListeningModuleBinding((RelativeLayout) rootView, goBuy, image, ivFlower1,
          ivFlower2, ivFlower3, layoutFlower, recyclerView, topImage, unitTitle, unitTitleCn,
          vipTipLayout);
    }
    // Reached with id holding the value from the last assignment, which is the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
