/*
 * Binds the activity_word_dictation_finished layout, whose root is a RelativeLayout. It holds a
 * back button, a nested status bar binding and five text views. inflate feeds its root to bind.
 * bind finds each child in order, turns the status bar view into its own binding partway through,
 * and throws on the first absent id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Built only through bind, so every field is non-null and statusBar is already bound.
 */
public final class ActivityWordDictationFinishedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Holds the nested binding for the included status bar rather than its raw view; bind creates it
   * from the view found under status_bar.
   */
  @NonNull
  public final TopStatusBarBinding statusBar;

  @NonNull
  public final TextView tvLessonName;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvWordCount;

  private ActivityWordDictationFinishedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull TopStatusBarBinding statusBar,
      @NonNull TextView tvLessonName, @NonNull TextView tvMainTitle, @NonNull TextView tvRepeat,
      @NonNull TextView tvTakePhoto, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvLessonName = tvLessonName;
    this.tvMainTitle = tvMainTitle;
    this.tvRepeat = tvRepeat;
    this.tvTakePhoto = tvTakePhoto;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordDictationFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordDictationFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the layout root is attached by hand
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_word_dictation_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordDictationFinishedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Views are checked in the order iv_back, status_bar, tv_lesson_name, tv_main_title,
    // tv_repeat, tv_take_photo, tv_word_count, and the first one missing is the only one reported.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      // The nested bind runs before the text views are checked, so any exception it throws leaves
      // this method before the missing-id report below is reached.
      TopStatusBarBinding binding_statusBar = TopStatusBarBinding.bind(statusBar);

      id = R.id.tv_lesson_name;
      TextView tvLessonName = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonName == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ActivityWordDictationFinishedBinding((RelativeLayout) rootView, ivBack,
          binding_statusBar, tvLessonName, tvMainTitle, tvRepeat, tvTakePhoto, tvWordCount);
    }
    // Turns the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
