/*
 * Binds the item_dubbing_other_show layout to typed fields. The layout has a RelativeLayout root
 * holding a nested RelativeLayout, a RoundedImageView and four TextViews. inflate creates the tree
 * and passes it to bind, which resolves the six ids in order. bind builds the holder only if every
 * one is found, and otherwise throws NullPointerException with the first missing id's resource
 * name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDubbingOtherShowBinding implements ViewBinding {
  /**
   * Private outer RelativeLayout, returned with that type by getRoot, and distinct from the nested
   * rlPic.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from id riv_pic and required to be a makeramen RoundedImageView, or the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView rivPic;

  /**
   * A RelativeLayout found under the root by id rl_pic; the lookup searches beneath rootView, so
   * this is never the root itself.
   */
  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  private ItemDubbingOtherShowBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView rivPic, @NonNull RelativeLayout rlPic, @NonNull TextView tvName,
      @NonNull TextView tvPlayCount, @NonNull TextView tvScore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rivPic = rivPic;
    this.rlPic = rlPic;
    this.tvName = tvName;
    this.tvPlayCount = tvPlayCount;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDubbingOtherShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root view is created detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDubbingOtherShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent supplies only layout params, and addView attaches the
    // root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dubbing_other_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDubbingOtherShowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.riv_pic;
      RoundedImageView rivPic = ViewBindings.findChildViewById(rootView, id);
      if (rivPic == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The id tv_play_count maps to the camel-case field tvPlayCount, the same pattern as the
      // other underscore ids here.
      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ItemDubbingOtherShowBinding((RelativeLayout) rootView, rivPic, rlPic, tvName,
          tvPlayCount, tvScore, tvTime);
    }
    // Names the first missing view, such as com.evbedor.baby:id/tv_score, rather than showing its
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
