/*
 * Binds the views of the activity_comments_publish_pic layout to typed final fields: comment
 * editor, app bar, coordinator, picture previewer and title bar texts, with no rating views. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds each required child
 * by id and either returns a filled binding or throws, naming the first id it could not find.
 * getRoot returns the same root that bind received.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.comment.widget.TweetPicturesPreviewer;

public final class ActivityCommentsPublishPicBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; bind casts the incoming root to LinearLayout before
   * storing it here.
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
  public final TweetPicturesPreviewer recyclerImages;

  @NonNull
  public final TextView titleCancel;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titlePublish;

  @NonNull
  public final View topStatusBar;

  private ActivityCommentsPublishPicBinding(@NonNull LinearLayout rootView,
      @NonNull EditText commentEdit, @NonNull AppBarLayout layoutAppbar,
      @NonNull CoordinatorLayout layoutCoordinator,
      @NonNull TweetPicturesPreviewer recyclerImages, @NonNull TextView titleCancel,
      @NonNull TextView titleContent, @NonNull TextView titlePublish,
      @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.commentEdit = commentEdit;
    this.layoutAppbar = layoutAppbar;
    this.layoutCoordinator = layoutCoordinator;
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
  public static ActivityCommentsPublishPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsPublishPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent only shapes layout params, then adds the root
    // only when attachToParent is set; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comments_publish_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsPublishPicBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the code after the labeled block knows which
    // view was missing.
    int id;
    // Each of the eight lookups breaks out on null, so a missing view stops the search at that
    // point and no binding is built.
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

      // Runs only when every lookup above found its view; a root that is not a LinearLayout makes
      // the cast throw ClassCastException.
      return new ActivityCommentsPublishPicBinding((LinearLayout) rootView, commentEdit,
          layoutAppbar, layoutCoordinator, recyclerImages, titleCancel, titleContent, titlePublish,
          topStatusBar);
    }
    // Example: with title_cancel absent, the four earlier lookups succeed, id is R.id.title_cancel
    // at the break, and its resource name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
