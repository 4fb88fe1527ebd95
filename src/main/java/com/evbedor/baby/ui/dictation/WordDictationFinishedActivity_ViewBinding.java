/*
 * ButterKnife-style binder for the finished-dictation screen. It looks up five views in the
 * activity layout, stores them in the activity's fields, and sends taps on back, repeat and
 * take-photo to onViewClicked. unbind reverses this by clearing the fields and removing the three
 * click listeners.
 */
package com.evbedor.baby.ui.dictation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class WordDictationFinishedActivity_ViewBinding implements Unbinder {
  private WordDictationFinishedActivity target;

  /**
   * Kept here so unbind can still remove the listener after the activity's own field has been
   * nulled.
   */
  private View ivBackView;

  private View tvRepeatView;

  private View tvTakePhotoView;

  @UiThread
  public WordDictationFinishedActivity_ViewBinding(WordDictationFinishedActivity target) {
    // The one-argument form binds against the window's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordDictationFinishedActivity_ViewBinding(final WordDictationFinishedActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched as a plain view and then cast, so the same reference serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing listener, so a second tap in quick succession is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLessonName = Utils.findRequiredViewAsType(source, R.id.tv_lesson_name, "field 'tvLessonName'", TextView.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_repeat, "field 'tvRepeat' and method 'onViewClicked'");
    target.tvRepeat = Utils.castView(view, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
    tvRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onViewClicked'");
    target.tvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    tvTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDictationFinishedActivity target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLessonName = null;
    target.tvWordCount = null;
    target.tvRepeat = null;
    target.tvTakePhoto = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRepeatView.setOnClickListener(null);
    tvRepeatView = null;
    tvTakePhotoView.setOnClickListener(null);
    tvTakePhotoView = null;
  }
}
