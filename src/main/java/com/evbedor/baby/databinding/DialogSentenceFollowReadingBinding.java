/*
 * Binds the dialog_sentence_follow_reading layout: a LinearLayout root containing a RecyclerView,
 * two title TextViews and an AppCompatImageView. The root is stored twice, privately as
 * rootLayout, which getRoot returns, and publicly as rootView; both name the same LinearLayout.
 * bind walks the ids in field order and either constructs the binding or throws a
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogSentenceFollowReadingBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Despite its name, this is not looked up by id: bind fills it with the root view itself, so it
   * equals getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleContent1;

  @NonNull
  public final AppCompatImageView titleGoback;

  private DialogSentenceFollowReadingBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull TextView titleContent, @NonNull TextView titleContent1,
      @NonNull AppCompatImageView titleGoback) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleContent1 = titleContent1;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSentenceFollowReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSentenceFollowReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sentence_follow_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSentenceFollowReadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root without an id lookup, so it cannot trigger the missing-view path. A
      // root that is not a LinearLayout throws ClassCastException here, but only after
      // recycler_view was found.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_content1;
      TextView titleContent1 = ViewBindings.findChildViewById(rootView, id);
      if (titleContent1 == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      // Passes the root twice: cast here as the binding root, and as rootView2 for the public
      // field.
      return new DialogSentenceFollowReadingBinding((LinearLayout) rootView, recyclerView,
          rootView2, titleContent, titleContent1, titleGoback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
