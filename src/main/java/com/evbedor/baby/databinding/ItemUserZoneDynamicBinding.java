/*
 * Wraps the item_user_zone_dynamic layout, a ConstraintLayout with one rounded avatar, two more
 * image views and three text views, and exposes each through a typed final field. Both inflate
 * methods build the view tree and hand it to bind. bind looks up all six children in a fixed
 * order, stops at the first absent one and throws with its resource name. bind can also be called
 * on its own for a tree that was inflated elsewhere.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemUserZoneDynamicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final TextView tvDynamicTime;

    @NonNull
    public final TextView tvDynamicTitle;

    @NonNull
    public final TextView tvGo;

    private ItemUserZoneDynamicBinding(@NonNull ConstraintLayout rootView,
        @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivPic, @NonNull ImageView ivVip,
        @NonNull TextView tvDynamicTime, @NonNull TextView tvDynamicTitle, @NonNull TextView tvGo) {
      this.rootView = rootView;
      this.ivAvatar = ivAvatar;
      this.ivPic = ivPic;
      this.ivVip = ivVip;
      this.tvDynamicTime = tvDynamicTime;
      this.tvDynamicTitle = tvDynamicTitle;
      this.tvGo = tvGo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      // Returns the root typed as ConstraintLayout rather than View, so callers need no cast.
      return rootView;
    }

    @NonNull
    public static ItemUserZoneDynamicBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserZoneDynamicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only for layout params, and attaching is done below through addView.
      // That call needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.item_user_zone_dynamic, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemUserZoneDynamicBinding bind(@NonNull View rootView) {
      // On a missing view, breaks out with id set to that view's id.
      int id;
      // Lookups run avatar, pic, vip, time, title, go. If several are missing, only the first in
      // this order is reported, so fixing one may reveal the next.
      missingId: {
        id = R.id.iv_avatar;
        RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
          break missingId;
        }

        id = R.id.iv_pic;
        ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
        if (ivPic == null) {
          break missingId;
        }

        id = R.id.iv_vip;
        ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
        if (ivVip == null) {
          break missingId;
        }

        id = R.id.tv_dynamic_time;
        TextView tvDynamicTime = ViewBindings.findChildViewById(rootView, id);
        if (tvDynamicTime == null) {
          break missingId;
        }

        id = R.id.tv_dynamic_title;
        TextView tvDynamicTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvDynamicTitle == null) {
          break missingId;
        }

        id = R.id.tv_go;
        TextView tvGo = ViewBindings.findChildViewById(rootView, id);
        if (tvGo == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
        return new ItemUserZoneDynamicBinding((ConstraintLayout) rootView, ivAvatar, ivPic, ivVip,
            tvDynamicTime, tvDynamicTitle, tvGo);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
