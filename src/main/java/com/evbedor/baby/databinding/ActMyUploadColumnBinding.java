/*
 * Binds the views of the act_my_upload_column layout to typed fields. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up seven views by id in a fixed
 * order and throws on the first one that is absent, so an instance exists only when all seven were
 * found. The root stays private behind getRoot, while the child views are public final fields set
 * once by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActMyUploadColumnBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so a layout whose
   * root has another type fails there even when every lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as RecyclerRefreshLayout, so the view with id srLayout must be of that class or the
   * typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvIntroduce;

  private ActMyUploadColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout layoutNoData,
      @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView tvIntro,
      @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layoutNoData = layoutNoData;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.tvIntro = tvIntro;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyUploadColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent-derived layout params and attaches it
    // nowhere, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyUploadColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater derive the root's layout params
    // from parent, and leaves the attach to the explicit addView below.
    View root = inflater.inflate(R.layout.act_my_upload_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before these lookups run, so a missing view throws after
    // the attach.
    return bind(root);
  }

  @NonNull
  public static ActMyUploadColumnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if back_btn is found but layoutNoData is not, the second check breaks with id equal
    // to R.id.layoutNoData, and the remaining five lookups never run.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srLayout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      return new ActMyUploadColumnBinding((ConstraintLayout) rootView, backBtn, layoutNoData,
          layoutTitle, recyclerView, srLayout, tvIntro, tvIntroduce);
    }
    // getResourceName returns the full package:id/name form, so that case yields a message ending
    // in id/layoutNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
