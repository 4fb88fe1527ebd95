/*
 * Wraps the activity_recite_sentence_list layout so callers reach its named views through typed
 * final fields instead of repeated id lookups. A caller either inflates the layout, which ends by
 * passing the new root to bind, or hands an already inflated root straight to bind. bind looks up
 * each required child by id in a fixed order and casts the root to LinearLayout. It builds the
 * binding only when every lookup succeeds, and otherwise throws naming the first id it could not
 * find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityReciteSentenceListBinding implements ViewBinding {
  /**
   * Value returned by getRoot. bind passes the same LinearLayout here and to the public rootView
   * field, so both refer to one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout rank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView startBtn;

  @NonNull
  public final LinearLayout startSpeech;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView titleContent;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityReciteSentenceListBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout rank,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView startBtn, @NonNull LinearLayout startSpeech,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView titleContent) {
    this.rootView_ = rootView_;
    this.backBtn = backBtn;
    this.rank = rank;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.startBtn = startBtn;
    this.startSpeech = startSpeech;
    this.swipeLayout = swipeLayout;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityReciteSentenceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReciteSentenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without adding
    // the view; attaching is done separately just below. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_recite_sentence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReciteSentenceListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that failed.
    // Lookups run in the listed order, so if back_btn is found but rank is not, the message names
    // rank and the later ids are never checked.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.rank;
      LinearLayout rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here, after the first three lookups have passed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.start_btn;
      AppCompatTextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.start_speech;
      LinearLayout startSpeech = ViewBindings.findChildViewById(rootView, id);
      if (startSpeech == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      return new ActivityReciteSentenceListBinding(rootLayout, backBtn, rank,
          recyclerView, rootLayout, startBtn, startSpeech, swipeLayout, titleContent);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
