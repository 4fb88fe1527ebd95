/*
 * Binds the hearing exam layout's views to final fields: a chronometer, a content container, an
 * error area, sentence controls and a title bar. inflate builds R.layout.activity_hearing_exam and
 * passes its root to bind. bind resolves ten children by id in a fixed order and, if any lookup
 * fails, throws an exception naming the first missing one. The root view is exposed twice, through
 * getRoot and through a public rootView field, and both are set from the same root object.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityHearingExamBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView menuMore;

  @NonNull
  public final TextView nextSentence;

  @NonNull
  public final TextView nextSentence2;

  @NonNull
  public final TextView replaySentence;

  /**
   * Not looked up by id. bind fills it with the root itself, so it is the same object getRoot
   * returns and can never trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView typeTitle;

  /**
   * Receives the root twice, as rootView_ and rootView; bind passes the same LinearLayout for
   * both.
   */
  private ActivityHearingExamBinding(@NonNull LinearLayout rootView_, @NonNull Chronometer chronometer,
      @NonNull FrameLayout container, @NonNull LinearLayout llError, @NonNull TextView menuMore,
      @NonNull TextView nextSentence, @NonNull TextView nextSentence2,
      @NonNull TextView replaySentence, @NonNull LinearLayout rootView, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull TextView typeTitle) {
    this.rootView_ = rootView_;
    this.chronometer = chronometer;
    this.container = container;
    this.llError = llError;
    this.menuMore = menuMore;
    this.nextSentence = nextSentence;
    this.nextSentence2 = nextSentence2;
    this.replaySentence = replaySentence;
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootView_, which is identical to the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityHearingExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHearingExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hearing_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearingExamBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. id always holds the id just searched, so the throw below
    // names the one that failed.
    missingId: {
      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.menu_more;
      TextView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.next_sentence;
      TextView nextSentence = ViewBindings.findChildViewById(rootView, id);
      if (nextSentence == null) {
        break missingId;
      }

      id = R.id.next_sentence2;
      TextView nextSentence2 = ViewBindings.findChildViewById(rootView, id);
      if (nextSentence2 == null) {
        break missingId;
      }

      id = R.id.replay_sentence;
      TextView replaySentence = ViewBindings.findChildViewById(rootView, id);
      if (replaySentence == null) {
        break missingId;
      }

      // The root is cast here, between the lookups, rather than searched for. A non-LinearLayout
      // root therefore throws ClassCastException at this point, but only after the seven preceding
      // views were found.
      LinearLayout rootView_1 = (LinearLayout) rootView;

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

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView_, so the constructor gets the same object twice.
      return new ActivityHearingExamBinding((LinearLayout) rootView, chronometer, container,
          llError, menuMore, nextSentence, nextSentence2, replaySentence, rootView_1, titleContent,
          titleGoback, typeTitle);
    }
    // Example: a layout lacking next_sentence2 gets through chronometer up to next_sentence, then
    // breaks with id set to R.id.next_sentence2, whose name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
