/*
 * Binds the dialog_perfect_attendance layout: a RelativeLayout root with four images and four text
 * views found by id, plus rlContainer, which is the root itself. inflate creates the tree and
 * calls bind, which checks eight ids in a fixed order and stops at the first one absent, raising a
 * NullPointerException that names it. Because rlContainer is taken from the cast root rather than
 * looked up, it and getRoot() always return the same object.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogPerfectAttendanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icCancel;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivCenterBg;

  @NonNull
  public final ImageView ivHead;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvImmediatelyReceive;

  @NonNull
  public final TextView tvPopuName;

  @NonNull
  public final TextView tvScore;

  private DialogPerfectAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icCancel, @NonNull ImageView ivBottom, @NonNull ImageView ivCenterBg,
      @NonNull ImageView ivHead, @NonNull RelativeLayout rlContainer, @NonNull TextView tvDes,
      @NonNull TextView tvImmediatelyReceive, @NonNull TextView tvPopuName,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.icCancel = icCancel;
    this.ivBottom = ivBottom;
    this.ivCenterBg = ivCenterBg;
    this.ivHead = ivHead;
    this.rlContainer = rlContainer;
    this.tvDes = tvDes;
    this.tvImmediatelyReceive = tvImmediatelyReceive;
    this.tvPopuName = tvPopuName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPerfectAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPerfectAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_perfect_attendance, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPerfectAttendanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_cancel;
      ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
      if (icCancel == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_center_bg;
      ImageView ivCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // Taken by casting the root, with no lookup and no null check, so this step cannot break to
      // the error path; it throws ClassCastException instead if the root is not a RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_immediately_receive;
      TextView tvImmediatelyReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvImmediatelyReceive == null) {
        break missingId;
      }

      id = R.id.tv_popu_name;
      TextView tvPopuName = ViewBindings.findChildViewById(rootView, id);
      if (tvPopuName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached after all eight lookups succeed; rlContainer is passed alongside the same root
      // cast again.
      return new DialogPerfectAttendanceBinding((RelativeLayout) rootView, icCancel, ivBottom,
          ivCenterBg, ivHead, rlContainer, tvDes, tvImmediatelyReceive, tvPopuName, tvScore);
    }
    // id names the failed lookup, e.g. R.id.tv_score when only the last view is missing;
    // getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
