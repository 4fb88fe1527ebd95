/*
 * Wraps the item_user_zone_peiyin layout, a ConstraintLayout with one image view and five text
 * views, and exposes each through a typed final field. Both inflate methods build the view tree
 * and pass it to bind. bind checks all six children in a fixed order and throws on the first one
 * absent, naming its resource. bind also works on a tree inflated elsewhere, and the fields stay
 * fixed once the holder is built.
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

public final class ItemUserZonePeiyinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPeiyinImage;

    @NonNull
    public final TextView tvPeiyinPlayCount;

    @NonNull
    public final TextView tvPeiyinPraiseCount;

    @NonNull
    public final TextView tvPeiyinScore;

    @NonNull
    public final TextView tvPeiyinTime;

    @NonNull
    public final TextView tvPeiyinTitle;

    /**
     * The constructor is private, so a holder is only built by bind after every child has been
     * found.
     */
    private ItemUserZonePeiyinBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivPeiyinImage, @NonNull TextView tvPeiyinPlayCount,
        @NonNull TextView tvPeiyinPraiseCount, @NonNull TextView tvPeiyinScore,
        @NonNull TextView tvPeiyinTime, @NonNull TextView tvPeiyinTitle) {
      this.rootView = rootView;
      this.ivPeiyinImage = ivPeiyinImage;
      this.tvPeiyinPlayCount = tvPeiyinPlayCount;
      this.tvPeiyinPraiseCount = tvPeiyinPraiseCount;
      this.tvPeiyinScore = tvPeiyinScore;
      this.tvPeiyinTime = tvPeiyinTime;
      this.tvPeiyinTitle = tvPeiyinTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemUserZonePeiyinBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attachment, so the root gets no layout params from a parent
      // and is left unattached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserZonePeiyinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only shapes the root's layout params here, and attaching happens below through
      // addView. That call needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.item_user_zone_peiyin, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemUserZonePeiyinBinding bind(@NonNull View rootView) {
      // On a missing view, breaks out with id set to that view's id.
      int id;
      // Lookups run image, play count, praise count, score, time, title. If several are missing,
      // only the first of these is named, so one fix can reveal the next.
      missingId: {
        id = R.id.iv_peiyin_image;
        ImageView ivPeiyinImage = ViewBindings.findChildViewById(rootView, id);
        if (ivPeiyinImage == null) {
          break missingId;
        }

        id = R.id.tv_peiyin_play_count;
        TextView tvPeiyinPlayCount = ViewBindings.findChildViewById(rootView, id);
        if (tvPeiyinPlayCount == null) {
          break missingId;
        }

        id = R.id.tv_peiyin_praise_count;
        TextView tvPeiyinPraiseCount = ViewBindings.findChildViewById(rootView, id);
        if (tvPeiyinPraiseCount == null) {
          break missingId;
        }

        id = R.id.tv_peiyin_score;
        TextView tvPeiyinScore = ViewBindings.findChildViewById(rootView, id);
        if (tvPeiyinScore == null) {
          break missingId;
        }

        id = R.id.tv_peiyin_time;
        TextView tvPeiyinTime = ViewBindings.findChildViewById(rootView, id);
        if (tvPeiyinTime == null) {
          break missingId;
        }

        id = R.id.tv_peiyin_title;
        TextView tvPeiyinTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvPeiyinTitle == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
        return new ItemUserZonePeiyinBinding((ConstraintLayout) rootView, ivPeiyinImage,
            tvPeiyinPlayCount, tvPeiyinPraiseCount, tvPeiyinScore, tvPeiyinTime, tvPeiyinTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
