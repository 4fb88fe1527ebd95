/*
 * Binds the activity_recite_sentence_sort layout: a recycler, a refresh wrapper, a title and a
 * back button, all exposed as typed fields. The inflate overloads create the layout and delegate
 * to bind, which resolves each required view in order and fails fast on the first one missing.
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
import com.evbedor.lib.widget.RecyclerRefreshLayout;

/**
 * Binding for activity_recite_sentence_sort. The sr_layout view must be a RecyclerRefreshLayout
 * from the evbedor widget library, since the lookup result is assigned to that type.
 */
public final class ActivityReciteSentenceSortBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same object as rootView because bind passes one LinearLayout
   * for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  private ActivityReciteSentenceSortBinding(@NonNull LinearLayout rootView_,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback) {
    this.rootView_ = rootView_;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityReciteSentenceSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReciteSentenceSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached so that addView below is the only attach step; attachToParent
    // true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_recite_sentence_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReciteSentenceSortBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that whichever lookup breaks out leaves its own id
    // behind for the error message.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only recycler_view has been checked when the root is cast, so a non-LinearLayout root
      // fails here with ClassCastException rather than with a missing-id message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.sr_layout;
      // findChildViewById is generic, and its result is cast to the declared type on assignment; a
      // view with this id but another type throws ClassCastException rather than breaking out.
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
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

      // rootLayout fills the first and third arguments, giving rootView_ and rootView the same
      // value.
      return new ActivityReciteSentenceSortBinding(rootLayout, recyclerView, rootLayout,
          srLayout, titleContent, titleGoback);
    }
    // The message concatenates the resource name, for example package:id/title_goback when only
    // that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
