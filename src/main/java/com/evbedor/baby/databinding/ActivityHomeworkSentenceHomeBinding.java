/*
 * Inflates or binds a layout with a LinearLayout root that holds a list, title controls and two
 * text views. bind looks up six required views by id in order. It also exposes the root a second
 * time through the public rootView field. The first missing id aborts with an exception, so a
 * returned binding always has every field set.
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

public final class ActivityHomeworkSentenceHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the underscore separates it from the public rootView field, which holds
   * the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView menuMore;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled with the root itself, not with a looked-up child, so it is the same reference that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView wordSpelling;

  @NonNull
  public final TextView wordStudy;

  /**
   * Private, so every instance goes through bind's null checks before these references are stored.
   */
  private ActivityHomeworkSentenceHomeBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView menuMore, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull TextView wordSpelling,
      @NonNull TextView wordStudy) {
    this.rootView_ = rootView_;
    this.menuMore = menuMore;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.wordSpelling = wordSpelling;
    this.wordStudy = wordStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityHomeworkSentenceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkSentenceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false means parent only shapes the layout params; attachToParent true with
    // a null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_homework_sentence_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkSentenceHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // menu_more is bound as a TextView here, so the layout's view with that id must be a
      // TextView for the assignment to succeed.
      id = R.id.menu_more;
      TextView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast of the root happens between lookups; a root that is not a LinearLayout throws
      // ClassCastException before title_content is checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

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

      // Runs only when all six lookups succeed; the root is passed both as the getRoot value and
      // as rootView1.
      return new ActivityHomeworkSentenceHomeBinding((LinearLayout) rootView, menuMore,
          recyclerView, rootView1, titleContent, titleGoback, wordSpelling, wordStudy);
    }
    // Example: if only word_study is absent, id holds R.id.word_study and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
