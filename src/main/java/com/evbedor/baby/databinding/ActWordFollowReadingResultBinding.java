/*
 * Gives typed access to the act_word_follow_reading_result layout, which has a ConstraintLayout
 * root, through eleven fields. These include a RoundedImageView from the roundedimageview library,
 * a RecyclerView, a back image, a bottom LinearLayout and seven text views. Instances come from
 * inflate, which inflates the layout and delegates to bind, or from bind on an existing root. bind
 * searches the children in a fixed order and either returns a fully filled binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActWordFollowReadingResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every field here; a layout without id bottom makes bind throw.
   */
  @NonNull
  public final LinearLayout bottom;

  /**
   * Typed as RoundedImageView, so the view with id ivAvatar must be that class or a subclass.
   * findChildViewById returns a generic type, so a mismatch shows up as ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPressName;

  @NonNull
  public final TextView tvReRead;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWordNum;

  /**
   * Private, so only bind creates instances, and only after all eleven lookups have succeeded.
   */
  private ActWordFollowReadingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull RoundedImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvName, @NonNull TextView tvNext, @NonNull TextView tvPoint,
      @NonNull TextView tvPressName, @NonNull TextView tvReRead, @NonNull TextView tvTime,
      @NonNull TextView tvWordNum) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvPoint = tvPoint;
    this.tvPressName = tvPressName;
    this.tvReRead = tvReRead;
    this.tvTime = tvTime;
    this.tvWordNum = tvWordNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWordFollowReadingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWordFollowReadingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; attaching, if
    // wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.act_word_follow_reading_result, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWordFollowReadingResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in field order, and the first null breaks out with id left on that view. For
    // example, if tvReRead is missing, bottom through tvPressName are found, and the message names
    // tvReRead, while tvTime and tvWordNum are never searched.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPressName;
      TextView tvPressName = ViewBindings.findChildViewById(rootView, id);
      if (tvPressName == null) {
        break missingId;
      }

      id = R.id.tvReRead;
      TextView tvReRead = ViewBindings.findChildViewById(rootView, id);
      if (tvReRead == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWordNum;
      TextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new ActWordFollowReadingResultBinding((ConstraintLayout) rootView, bottom, ivAvatar,
          ivBack, recyclerView, tvName, tvNext, tvPoint, tvPressName, tvReRead, tvTime, tvWordNum);
    }
    // getResourceName maps the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
