/*
 * Binds R.layout.view_level_up_dialog, a RelativeLayout root holding images, text views, a
 * RecyclerView named starRecycler and two ViewFlipper widgets. inflate builds the tree, and bind
 * resolves ten children by id in a fixed order. The root itself also fills lLayoutBg. Callers
 * reach every view through the final public fields, and getRoot returns the root for display.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewLevelUpDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icLevel;

  @NonNull
  public final ImageView icLevelBefore;

  /**
   * Holds the same RelativeLayout as the private rootView. bind takes it from a cast of the root,
   * not from a lookup.
   */
  @NonNull
  public final RelativeLayout lLayoutBg;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView pointBefore;

  @NonNull
  public final TextView share;

  @NonNull
  public final RecyclerView starRecycler;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ViewFlipper viewFlipperIcon;

  /**
   * All twelve arguments come from bind, and rootView and lLayoutBg are the same object.
   */
  private ViewLevelUpDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView icLevel, @NonNull ImageView icLevelBefore,
      @NonNull RelativeLayout lLayoutBg, @NonNull TextView point, @NonNull TextView pointBefore,
      @NonNull TextView share, @NonNull RecyclerView starRecycler, @NonNull TextView txtTitle,
      @NonNull ViewFlipper viewFlipper, @NonNull ViewFlipper viewFlipperIcon) {
    this.rootView = rootView;
    this.close = close;
    this.icLevel = icLevel;
    this.icLevelBefore = icLevelBefore;
    this.lLayoutBg = lLayoutBg;
    this.point = point;
    this.pointBefore = pointBefore;
    this.share = share;
    this.starRecycler = starRecycler;
    this.txtTitle = txtTitle;
    this.viewFlipper = viewFlipper;
    this.viewFlipperIcon = viewFlipperIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLevelUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLevelUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so root is always the layout's own
    // root and bind can search it.
    View root = inflater.inflate(R.layout.view_level_up_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLevelUpDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ic_level;
      ImageView icLevel = ViewBindings.findChildViewById(rootView, id);
      if (icLevel == null) {
        break missingId;
      }

      id = R.id.ic_level_before;
      ImageView icLevelBefore = ViewBindings.findChildViewById(rootView, id);
      if (icLevelBefore == null) {
        break missingId;
      }

      // id keeps the previous step's value here, but it is reassigned before any further break can
      // happen.
      RelativeLayout lLayoutBg = (RelativeLayout) rootView;

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_before;
      TextView pointBefore = ViewBindings.findChildViewById(rootView, id);
      if (pointBefore == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.star_recycler;
      RecyclerView starRecycler = ViewBindings.findChildViewById(rootView, id);
      if (starRecycler == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The two flippers are checked last, so a layout missing both of them reports viewFlipper.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.viewFlipperIcon;
      ViewFlipper viewFlipperIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperIcon == null) {
        break missingId;
      }

      // Only reached when all ten lookups have returned views, so no field of the binding is null.
      return new ViewLevelUpDialogBinding((RelativeLayout) rootView, close, icLevel, icLevelBefore,
          lLayoutBg, point, pointBefore, share, starRecycler, txtTitle, viewFlipper,
          viewFlipperIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with close, ic_level and ic_level_before present but point missing, id is
    // R.id.point, and the message carries its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
