// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.dictation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the result screen's back icon, ranking title, lesson name, score, result text and result
 * list to the activity's fields. Taps on back, ranking and share all go to one
 * onViewClicked(View), which receives the tapped view.
 */
public class WordDictationResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WordDictationResultActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener, since every listener captures
   * the activity.
   */
  private View view7f0a04a9;

  private View view7f0a0f5f;

  private View view7f0a0f7d;

  @UiThread
  public WordDictationResultActivity_ViewBinding(WordDictationResultActivity target) {
    // Searches from the window's decor view, so it must run after the content view is set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordDictationResultActivity_ViewBinding(final WordDictationResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is not
    // in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView also throws if the found view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a04a9 = view;
    // Butter Knife's debouncing listener drops further taps on bound views until the main thread
    // has handled this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ranking, "field 'tvTitleRanking' and method 'onViewClicked'");
    target.tvTitleRanking = Utils.castView(view, R.id.tv_ranking, "field 'tvTitleRanking'", TextView.class);
    view7f0a0f5f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLessonName = Utils.findRequiredViewAsType(source, R.id.tv_lesson_name, "field 'tvLessonName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", RecyclerView.class);
    // Share has a handler but no field, so only view7f0a0f7d holds it.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view7f0a0f7d = view;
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
    WordDictationResultActivity target = this.target;
    // Bindings can be cleared only once; a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleRanking = null;
    target.tvLessonName = null;
    target.tvScore = null;
    target.tvResult = null;
    target.rcvResult = null;

    // Every stored view is non-null here, because the constructor throws instead of finishing with
    // one unset.
    view7f0a04a9.setOnClickListener(null);
    view7f0a04a9 = null;
    view7f0a0f5f.setOnClickListener(null);
    view7f0a0f5f = null;
    view7f0a0f7d.setOnClickListener(null);
    view7f0a0f7d = null;
  }
}
