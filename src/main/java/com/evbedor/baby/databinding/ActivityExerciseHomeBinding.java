/*
 * Holds typed references to the activity_exercise_home layout, whose root is a LinearLayout. The
 * root appears twice: the private rootView_ backs getRoot, and the public field rootView points to
 * the same object. The inflate overloads inflate the layout without attaching it, add it to the
 * parent if asked, then call bind. bind resolves eight children by id and throws a
 * NullPointerException naming the first missing one.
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
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;

public final class ActivityExerciseHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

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

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final ViewPager viewPager;

  private ActivityExerciseHomeBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout llError, @NonNull TextView menuMore, @NonNull TextView nextSentence,
      @NonNull TextView nextSentence2, @NonNull TextView replaySentence,
      @NonNull LinearLayout rootView, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull ViewPager viewPager) {
    this.rootView_ = rootView_;
    this.llError = llError;
    this.menuMore = menuMore;
    this.nextSentence = nextSentence;
    this.nextSentence2 = nextSentence2;
    this.replaySentence = replaySentence;
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityExerciseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is returned unattached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; attaching happens below.
    View root = inflater.inflate(R.layout.activity_exercise_home, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the view that was not found.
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

      // The public rootView field is the root itself, so it needs no lookup and can never be
      // reported missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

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

      // This id is camel-case unlike the others, so a missing pager is reported as
      // com.evbedor.baby:id/viewPager.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same object: the first fills the private field
      // behind getRoot, the seventh fills the public rootView field.
      return new ActivityExerciseHomeBinding((LinearLayout) rootView, llError, menuMore,
          nextSentence, nextSentence2, replaySentence, rootView_, titleContent, titleGoback,
          viewPager);
    }
    // For example, if only menu_more is absent, the lookup of ll_error succeeds, the next break
    // leaves id at R.id.menu_more, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
