/*
 * Wraps the teacher item layout of the AI partner training screen. inflate turns the layout
 * resource into a view tree and hands it to bind, which looks up eight required children by id and
 * stores them in final fields beside the root ConstraintLayout. A binding is only constructed once
 * every lookup succeeds, so each public field is non-null for the object's whole life. A layout
 * lacking any listed id throws instead of yielding a partial binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAiPartnerTrainingTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout down;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SurfaceView playerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPronounce;

  @NonNull
  public final RelativeLayout up;

  private ItemAiPartnerTrainingTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout down, @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivPlay,
      @NonNull SurfaceView playerView, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvPronounce, @NonNull RelativeLayout up) {
    this.rootView = rootView;
    this.down = down;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.playerView = playerView;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPronounce = tvPronounce;
    this.up = up;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPartnerTrainingTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPartnerTrainingTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the inflated root, which bind needs; inflating with attach true would
    // return parent instead. Attaching is done below by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_partner_training_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPartnerTrainingTeacherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to search for before searching, so leaving this block
    // early leaves id naming the first missing view, checked in the order down, ivAvatar, ivPlay,
    // playerView, tvCount, tvName, tvPronounce, up.
    missingId: {
      id = R.id.down;
      ConstraintLayout down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.playerView;
      SurfaceView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPronounce;
      TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) {
        break missingId;
      }

      id = R.id.up;
      RelativeLayout up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than during the lookups.
      return new ItemAiPartnerTrainingTeacherBinding((ConstraintLayout) rootView, down, ivAvatar,
          ivPlay, playerView, tvCount, tvName, tvPronounce, up);
    }
    // getResourceName yields the full package:type/entry name, so a missing tvName is reported by
    // its readable id name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
