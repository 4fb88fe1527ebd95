/*
 * Binds the activity_course_comment layout: a FrameLayout container, an included title bar bound
 * through its own LayoutTitleNewBinding, and an add-comment TextView. inflate and bind follow the
 * same path as the other bindings, but bind hands the title bar view to the nested binding before
 * checking the last view. Any missing id ends in an exception that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityCourseCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding rather than a view; its own fields give access to the children of the
   * included title layout.
   */
  @NonNull
  public final LayoutTitleNewBinding layoutTitle;

  @NonNull
  public final TextView tvAddComment;

  private ActivityCourseCommentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull LayoutTitleNewBinding layoutTitle,
      @NonNull TextView tvAddComment) {
    this.rootView = rootView;
    this.container = container;
    this.layoutTitle = layoutTitle;
    this.tvAddComment = tvAddComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View, since its children are resolved by the nested binding below.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind checks the title layout's own required views; an exception it throws
      // leaves this method before tv_add_comment is searched for.
      LayoutTitleNewBinding binding_layoutTitle = LayoutTitleNewBinding.bind(layoutTitle);

      id = R.id.tv_add_comment;
      TextView tvAddComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComment == null) {
        break missingId;
      }

      return new ActivityCourseCommentBinding((LinearLayout) rootView, container,
          binding_layoutTitle, tvAddComment);
    }
    // id is still the last id assigned before the break, so the message names the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
