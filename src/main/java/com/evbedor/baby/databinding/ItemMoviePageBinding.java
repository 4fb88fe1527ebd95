/*
 * Binds the item_movie_page layout, a RelativeLayout root with six required children. inflate
 * creates the view tree and calls bind, which fetches image_view, play_count, title, user_name,
 * user_pic and zan_count by id in that order. The first lookup that returns null makes bind throw
 * a NullPointerException naming that id. When all six views are found, they are stored in final
 * fields, and getRoot returns the root.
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

public final class ItemMoviePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both imageView and userPic are RoundedImageView, so the layout must use that class under both
   * ids; bind would otherwise throw ClassCastException on the assignment.
   */
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final TextView zanCount;

  private ItemMoviePageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull TextView playCount, @NonNull TextView title,
      @NonNull TextView userName, @NonNull RoundedImageView userPic, @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.playCount = playCount;
    this.title = title;
    this.userName = userName;
    this.userPic = userPic;
    this.zanCount = zanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoviePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoviePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation time; attachment happens below via
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_movie_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoviePageBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    // Lookups stop at the first absent child. If play_count and zan_count are both missing, id
    // stays at play_count and the later views are never searched.
    missingId: {
      id = R.id.image_view;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.zan_count;
      TextView zanCount = ViewBindings.findChildViewById(rootView, id);
      if (zanCount == null) {
        break missingId;
      }

      // Casting here fixes the root type: a layout whose root is not a RelativeLayout throws
      // ClassCastException even though every child was found.
      return new ItemMoviePageBinding((RelativeLayout) rootView, imageView, playCount, title,
          userName, userPic, zanCount);
    }
    // getResourceName maps the int id back to its package:type/entry name, so the failure names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
