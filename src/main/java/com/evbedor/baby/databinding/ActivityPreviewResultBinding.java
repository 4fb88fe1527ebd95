/*
 * Inflates or wraps the activity_preview_result layout and exposes its LinearLayout root and six
 * required child views as final fields. The inflate overloads end in bind, which looks the views
 * up in a fixed order and either builds the binding or throws, naming the first id that was not
 * found. The root is held both privately for getRoot and publicly as rootView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityPreviewResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object for this and for rootView.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView menuMore;

  /**
   * Filled by casting the root itself rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView wordSpelling;

  @NonNull
  public final TextView wordStudy;

  private ActivityPreviewResultBinding(@NonNull LinearLayout root, @NonNull TextView menuMore,
      @NonNull LinearLayout rootView, @NonNull TextView time, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull TextView wordSpelling,
      @NonNull TextView wordStudy) {
    this.root = root;
    this.menuMore = menuMore;
    this.rootView = rootView;
    this.time = time;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.wordSpelling = wordSpelling;
    this.wordStudy = wordStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPreviewResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater derive layout params without
    // attaching the view. When attachToParent is true, parent must be non-null because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_preview_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw with id holding the failing resource. The first missing
    // view in lookup order is the one reported.
    missingId: {
      id = R.id.menu_more;
      TextView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      // The cast runs right after menu_more is found, so a root that is not a LinearLayout throws
      // ClassCastException before time and the later ids are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.word_spelling;
      TextView wordSpelling = ViewBindings.findChildViewById(rootView, id);
      if (wordSpelling == null) {
        break missingId;
      }

      id = R.id.word_study;
      TextView wordStudy = ViewBindings.findChildViewById(rootView, id);
      if (wordStudy == null) {
        break missingId;
      }

      return new ActivityPreviewResultBinding((LinearLayout) rootView, menuMore, rootView_, time,
          titleContent, titleGoback, wordSpelling, wordStudy);
    }
    // Builds the full package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
