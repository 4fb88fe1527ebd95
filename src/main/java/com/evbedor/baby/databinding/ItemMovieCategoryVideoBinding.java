/*
 * Binds the item_movie_category_video layout, whose root is a RelativeLayout with seven required
 * children. inflate builds the view tree and passes the root to bind. bind looks up difficulty,
 * difficultyRatingBar, image, is_finish, time, title and video_tag in that order and stops at the
 * first absent one. In that case it throws a NullPointerException carrying the resource name of
 * the missing view. A successful bind yields an object whose final fields hold the found views,
 * and getRoot exposes the root.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMovieCategoryVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView difficulty;

  /**
   * A RatingBar, so the layout must declare a RatingBar (or a subclass) under this id; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RatingBar difficultyRatingBar;

  @NonNull
  public final RoundedImageView image;

  /**
   * Declared as AppCompatTextView, so the view inflated under is_finish must be an
   * AppCompatTextView or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView isFinish;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView videoTag;

  private ItemMovieCategoryVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView difficulty, @NonNull RatingBar difficultyRatingBar,
      @NonNull RoundedImageView image, @NonNull AppCompatTextView isFinish, @NonNull TextView time,
      @NonNull TextView title, @NonNull AppCompatTextView videoTag) {
    this.rootView = rootView;
    this.difficulty = difficulty;
    this.difficultyRatingBar = difficultyRatingBar;
    this.image = image;
    this.isFinish = isFinish;
    this.time = time;
    this.title = title;
    this.videoTag = videoTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieCategoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieCategoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only for layout params; attaching is left to the check below,
    // which calls addView on parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_movie_category_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieCategoryVideoBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    // With difficulty present but both image and title missing, the search breaks at image, so the
    // exception names image and title is never checked.
    missingId: {
      id = R.id.difficulty;
      TextView difficulty = ViewBindings.findChildViewById(rootView, id);
      if (difficulty == null) {
        break missingId;
      }

      id = R.id.difficultyRatingBar;
      RatingBar difficultyRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (difficultyRatingBar == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.is_finish;
      AppCompatTextView isFinish = ViewBindings.findChildViewById(rootView, id);
      if (isFinish == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_tag;
      AppCompatTextView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; if it is not, this cast throws ClassCastException after
      // all seven children were found.
      return new ItemMovieCategoryVideoBinding((RelativeLayout) rootView, difficulty,
          difficultyRatingBar, image, isFinish, time, title, videoTag);
    }
    // The id is turned into a readable name, e.g. "com.evbedor.baby:id/video_tag", so the failure
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
