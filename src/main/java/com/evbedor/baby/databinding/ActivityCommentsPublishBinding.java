/*
 * Binds the views of the activity_comments_publish layout to typed final fields, so callers can
 * use the comment editor, rating bar, rating label, picture previewer and title bar texts without
 * their own lookups. Callers can inflate the layout, optionally adding it to a parent, or pass an
 * already inflated root to bind. Both paths end in bind, which finds every required child by id
 * and builds the instance through the private constructor. The fields are final, so a binding
 * always points at the views it was built with, and getRoot returns the root that was given.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.comment.widget.TweetPicturesPreviewer;

public final class ActivityCommentsPublishBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed LinearLayout because bind casts the
   * given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingText;

  /**
   * Typed as TweetPicturesPreviewer, so the view found under recycler_images must be that class or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TweetPicturesPreviewer recyclerImages;

  @NonNull
  public final TextView titleCancel;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titlePublish;

  @NonNull
  public final View topStatusBar;

  private ActivityCommentsPublishBinding(@NonNull LinearLayout rootView,
      @NonNull EditText commentEdit, @NonNull AppBarLayout layoutAppbar,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingText, @NonNull TweetPicturesPreviewer recyclerImages,
      @NonNull TextView titleCancel, @NonNull TextView titleContent, @NonNull TextView titlePublish,
      @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.commentEdit = commentEdit;
    this.layoutAppbar = layoutAppbar;
    this.layoutCoordinator = layoutCoordinator;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.recyclerImages = recyclerImages;
    this.titleCancel = titleCancel;
    this.titleContent = titleContent;
    this.titlePublish = titlePublish;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that passes no parent and no attaching, so the inflated root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off, so the parent only supplies layout params, then adds the
    // root itself when asked. When attachToParent is true, parent must be non-null because it is
    // dereferenced.
    View root = inflater.inflate(R.layout.activity_comments_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsPublishBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after any break out of the labeled block it still holds the
    // id that was not found.
    int id;
    // Lookups run in a fixed order, and the first null leaves the block, so views after it are
    // never searched for.
    missingId: {
      id = R.id.comment_edit;
      EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.layout_coordinator;
      CoordinatorLayout layoutCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.recycler_images;
      TweetPicturesPreviewer recyclerImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImages == null) {
        break missingId;
      }

      id = R.id.title_cancel;
      TextView titleCancel = ViewBindings.findChildViewById(rootView, id);
      if (titleCancel == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_publish;
      TextView titlePublish = ViewBindings.findChildViewById(rootView, id);
      if (titlePublish == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityCommentsPublishBinding((LinearLayout) rootView, commentEdit, layoutAppbar,
          layoutCoordinator, ratingBar, ratingText, recyclerImages, titleCancel, titleContent,
          titlePublish, topStatusBar);
    }
    // Example: if only ratingText is absent, the first four lookups pass, id holds
    // R.id.ratingText, and the message names it in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
