/*
 * Binds the pop_word_table_filter layout, a ConstraintLayout root with five required
 * AppCompatTextView children: tvChapter, tvLetter, tvTimeAsc, tvTimeDesc and tvWordFrequency. The
 * inflate overloads inflate the layout detached, optionally add the root to a parent, and pass it
 * to bind. bind looks up the five ids in that order and returns a binding only when all are
 * present. The first absent id ends the lookups and is reported in a NullPointerException.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class PopWordTableFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; the five text view fields are views found beneath it by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvChapter;

  @NonNull
  public final AppCompatTextView tvLetter;

  @NonNull
  public final AppCompatTextView tvTimeAsc;

  @NonNull
  public final AppCompatTextView tvTimeDesc;

  @NonNull
  public final AppCompatTextView tvWordFrequency;

  /**
   * Private, with the parameters in field order. bind passes them positionally, and since all five
   * share one type, a swapped argument would compile and put a view in the wrong field.
   */
  private PopWordTableFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvChapter, @NonNull AppCompatTextView tvLetter,
      @NonNull AppCompatTextView tvTimeAsc, @NonNull AppCompatTextView tvTimeDesc,
      @NonNull AppCompatTextView tvWordFrequency) {
    this.rootView = rootView;
    this.tvChapter = tvChapter;
    this.tvLetter = tvLetter;
    this.tvTimeAsc = tvTimeAsc;
    this.tvTimeDesc = tvTimeDesc;
    this.tvWordFrequency = tvWordFrequency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWordTableFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither given a container's layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWordTableFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; addView does the attaching afterwards, and only when asked.
    View root = inflater.inflate(R.layout.pop_word_table_filter, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when the caller asks to attach while passing a null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWordTableFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tvChapter;
      // For example, if tvTimeAsc and tvWordFrequency are both absent, bind passes tvChapter and
      // tvLetter, breaks at tvTimeAsc, and the message names only that id.
      AppCompatTextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvLetter;
      AppCompatTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tvTimeAsc;
      AppCompatTextView tvTimeAsc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAsc == null) {
        break missingId;
      }

      id = R.id.tvTimeDesc;
      AppCompatTextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvWordFrequency;
      AppCompatTextView tvWordFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvWordFrequency == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout throws ClassCastException at this cast, even after
      // all five lookups succeeded.
      return new PopWordTableFilterBinding((ConstraintLayout) rootView, tvChapter, tvLetter,
          tvTimeAsc, tvTimeDesc, tvWordFrequency);
    }
    // Converts the numeric id saved before the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
