/*
 * Wraps the item_user_zone_luyin layout, a ConstraintLayout with one image view and six text
 * views, and exposes each through a typed final field. The inflate methods build the view tree and
 * pass it to bind. bind requires all seven children, looks them up in a fixed order and throws on
 * the first absent one with its resource name. bind can also be called on a tree inflated
 * elsewhere, and the fields never change after construction.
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

public final class ItemUserZoneLuyinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLuyinImage;

    @NonNull
    public final TextView tvLuyinPlayCount;

    @NonNull
    public final TextView tvLuyinPraiseCount;

    @NonNull
    public final TextView tvLuyinScore;

    @NonNull
    public final TextView tvLuyinSubtitle;

    @NonNull
    public final TextView tvLuyinTime;

    @NonNull
    public final TextView tvLuyinTitle;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every child was found.
     */
    private ItemUserZoneLuyinBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivLuyinImage, @NonNull TextView tvLuyinPlayCount,
        @NonNull TextView tvLuyinPraiseCount, @NonNull TextView tvLuyinScore,
        @NonNull TextView tvLuyinSubtitle, @NonNull TextView tvLuyinTime,
        @NonNull TextView tvLuyinTitle) {
      this.rootView = rootView;
      this.ivLuyinImage = ivLuyinImage;
      this.tvLuyinPlayCount = tvLuyinPlayCount;
      this.tvLuyinPraiseCount = tvLuyinPraiseCount;
      this.tvLuyinScore = tvLuyinScore;
      this.tvLuyinSubtitle = tvLuyinSubtitle;
      this.tvLuyinTime = tvLuyinTime;
      this.tvLuyinTitle = tvLuyinTitle;
    }

    /**
     * Returns the root typed as ConstraintLayout; it is the same object whose children the fields
     * point into.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
     * from a parent.
     */
    @NonNull
    public static ItemUserZoneLuyinBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserZoneLuyinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is not left to the inflater: the root is added by hand below, so attachToParent
      // true requires a non-null parent.
      View root = inflater.inflate(R.layout.item_user_zone_luyin, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemUserZoneLuyinBinding bind(@NonNull View rootView) {
      // On a missing view, breaks out with id set to that view's id.
      int id;
      // Lookups run image, play count, praise count, score, subtitle, time, title. When several
      // are missing, only the first in this order appears in the error.
      missingId: {
        id = R.id.iv_luyin_image;
        ImageView ivLuyinImage = ViewBindings.findChildViewById(rootView, id);
        if (ivLuyinImage == null) {
          break missingId;
        }

        id = R.id.tv_luyin_play_count;
        TextView tvLuyinPlayCount = ViewBindings.findChildViewById(rootView, id);
        if (tvLuyinPlayCount == null) {
          break missingId;
        }

        id = R.id.tv_luyin_praise_count;
        TextView tvLuyinPraiseCount = ViewBindings.findChildViewById(rootView, id);
        if (tvLuyinPraiseCount == null) {
          break missingId;
        }

        id = R.id.tv_luyin_score;
        TextView tvLuyinScore = ViewBindings.findChildViewById(rootView, id);
        if (tvLuyinScore == null) {
          break missingId;
        }

        id = R.id.tv_luyin_subtitle;
        TextView tvLuyinSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (tvLuyinSubtitle == null) {
          break missingId;
        }

        id = R.id.tv_luyin_time;
        TextView tvLuyinTime = ViewBindings.findChildViewById(rootView, id);
        if (tvLuyinTime == null) {
          break missingId;
        }

        id = R.id.tv_luyin_title;
        TextView tvLuyinTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvLuyinTitle == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
        return new ItemUserZoneLuyinBinding((ConstraintLayout) rootView, ivLuyinImage,
            tvLuyinPlayCount, tvLuyinPraiseCount, tvLuyinScore, tvLuyinSubtitle, tvLuyinTime,
            tvLuyinTitle);
      }
      // getResourceName turns the integer id into its full package:type/name form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
