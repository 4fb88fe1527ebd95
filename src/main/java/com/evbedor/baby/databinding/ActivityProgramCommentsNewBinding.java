/*
 * Inflates or wraps the activity_program_comments_new layout and exposes its LinearLayout root and
 * seven required child views as final fields. Both inflate overloads finish in bind, which finds
 * each view by id in a fixed order. It then builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityProgramCommentsNewBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; unlike the other fields it is not looked up by id
   * but is the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final CheckedTextView btPublish;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView titleContent;

  /**
   * Declared as plain View, so it offers only View methods without a cast.
   */
  @NonNull
  public final View topStatusBar;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityProgramCommentsNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull CheckedTextView btPublish,
      @NonNull LinearLayout commentLayout, @NonNull FrameLayout container,
      @NonNull EditText etContent, @NonNull TextView titleContent, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btPublish = btPublish;
    this.commentLayout = commentLayout;
    this.container = container;
    this.etContent = etContent;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramCommentsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramCommentsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false lets the inflater generate layout params from it
    // without attaching the view. When attachToParent is true, parent must be non-null, because
    // addView is called on it directly below.
    View root = inflater.inflate(R.layout.activity_program_comments_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramCommentsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Each null result breaks out of this block, skipping the constructor, so id still names the
    // view that failed. If both bt_publish and et_content were missing, the message would name
    // bt_publish, the earlier check.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bt_publish;
      CheckedTextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root of the wrong type
      // surfaces here as a ClassCastException, not as the missing-view error.
      return new ActivityProgramCommentsNewBinding((LinearLayout) rootView, backBtn, btPublish,
          commentLayout, container, etContent, titleContent, topStatusBar);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
