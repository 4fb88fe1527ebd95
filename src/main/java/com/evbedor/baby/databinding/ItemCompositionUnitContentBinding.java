/*
 * Binds the item_composition_unit_content layout, a RelativeLayout root with a title, a
 * state-or-score text, a LinearLayout named layoutFlower and three flower images. The inflate
 * overloads build the tree and call bind, which finds the six children by id and returns a binding
 * of final references. The three flower views are separate fields, so callers set each one
 * directly. Any missing id makes bind throw with that id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemCompositionUnitContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivFlower1;

  @NonNull
  public final AppCompatImageView ivFlower2;

  @NonNull
  public final AppCompatImageView ivFlower3;

  @NonNull
  public final LinearLayout layoutFlower;

  @NonNull
  public final AppCompatTextView tvStateOrScore;

  @NonNull
  public final TextView tvTitle;

  private ItemCompositionUnitContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivFlower1, @NonNull AppCompatImageView ivFlower2,
      @NonNull AppCompatImageView ivFlower3, @NonNull LinearLayout layoutFlower,
      @NonNull AppCompatTextView tvStateOrScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFlower1 = ivFlower1;
    this.ivFlower2 = ivFlower2;
    this.ivFlower3 = ivFlower3;
    this.layoutFlower = layoutFlower;
    this.tvStateOrScore = tvStateOrScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompositionUnitContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompositionUnitContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent's layout params apply. addView below attaches
    // it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_composition_unit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompositionUnitContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The three flower lookups run first, so a layout without iv_flower2 is reported as iv_flower2
    // even if later views are also absent.
    missingId: {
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

      // Reached only when all six views exist. The root is cast to RelativeLayout, and any other
      // root type throws ClassCastException.
      return new ItemCompositionUnitContentBinding((RelativeLayout) rootView, ivFlower1, ivFlower2,
          ivFlower3, layoutFlower, tvStateOrScore, tvTitle);
    }
    // rootView supplies the Resources used to turn the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
