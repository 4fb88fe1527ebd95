/*
 * Binds the activity_read_train_comment layout to four typed child views around a LinearLayout
 * root. The inflate overloads build the tree and pass its root to bind. bind looks up btn_close,
 * container, tv_add_comment and tv_title in that order. It throws, naming the first one it cannot
 * find, or else returns the finished binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityReadTrainCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * AppCompat image view; bind's generic lookup casts to this type, so a different class under
   * this id fails at assignment.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvTitle;

  private ActivityReadTrainCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull FrameLayout container,
      @NonNull TextView tvAddComment, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.container = container;
    this.tvAddComment = tvAddComment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadTrainCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadTrainCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_read_train_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadTrainCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, so if tv_add_comment is missing, id holds R.id.tv_add_comment
    // when the break jumps past the return.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView tvAddComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four views are found; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityReadTrainCommentBinding((LinearLayout) rootView, btnClose, container,
          tvAddComment, tvTitle);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
