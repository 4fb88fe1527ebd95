/*
 * Binds the activity_en_composition_detail layout to fifteen typed final fields. Either inflate
 * overload inflates the layout, optionally adds it to a parent, then calls bind. bind looks up
 * each ID among the root's descendants in a fixed order and either builds the binding through the
 * private constructor or throws a NullPointerException naming the first ID it could not find. The
 * fields are final and set once, so a binding always refers to the single tree it was built from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityEnCompositionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Declared as AppCompatTextView, so the view under btn_photo must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView btnPhoto;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView exampleTitle;

  /**
   * Three image views under separate IDs, each required; one missing view fails the whole bind.
   */
  @NonNull
  public final AppCompatImageView ivFlower1;

  @NonNull
  public final AppCompatImageView ivFlower2;

  @NonNull
  public final AppCompatImageView ivFlower3;

  @NonNull
  public final LinearLayout layoutFlower;

  @NonNull
  public final RelativeLayout pointLayout;

  @NonNull
  public final TextView pointTitle;

  /**
   * Only located here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final AppCompatTextView tvStateOrScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and supplies all fifteen views after checking each for null.
   */
  private ActivityEnCompositionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatTextView btnPhoto,
      @NonNull AppCompatImageView close, @NonNull TextView exampleTitle,
      @NonNull AppCompatImageView ivFlower1, @NonNull AppCompatImageView ivFlower2,
      @NonNull AppCompatImageView ivFlower3, @NonNull LinearLayout layoutFlower,
      @NonNull RelativeLayout pointLayout, @NonNull TextView pointTitle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvRight, @NonNull AppCompatTextView tvStateOrScore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnPhoto = btnPhoto;
    this.close = close;
    this.exampleTitle = exampleTitle;
    this.ivFlower1 = ivFlower1;
    this.ivFlower2 = ivFlower2;
    this.ivFlower3 = ivFlower3;
    this.layoutFlower = layoutFlower;
    this.pointLayout = pointLayout;
    this.pointTitle = pointTitle;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.tvRight = tvRight;
    this.tvStateOrScore = tvStateOrScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnCompositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and its
    // layout_* attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnCompositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned; the parent is
    // supplied only so layout params can be built, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_en_composition_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnCompositionDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      // The generic lookup result is cast at this assignment, so a view of another class under
      // btn_photo throws ClassCastException here instead of being reported as missing.
      AppCompatTextView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.example_title;
      TextView exampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (exampleTitle == null) {
        break missingId;
      }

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

      id = R.id.point_layout;
      RelativeLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.point_title;
      TextView pointTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_state_or_score;
      AppCompatTextView tvStateOrScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStateOrScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new ActivityEnCompositionDetailBinding((LinearLayout) rootView, backBtn, btnPhoto,
          close, exampleTitle, ivFlower1, ivFlower2, ivFlower3, layoutFlower, pointLayout,
          pointTitle, recyclerView, rlBottom, tvRight, tvStateOrScore, tvTitle);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
