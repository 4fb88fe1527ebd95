/*
 * Wires ClassExerciseHomeActivity to its layout: finds each required view under the source view,
 * stores six of them in the activity's fields, and sends clicks on five views to onViewClicked
 * through debounced listeners. unbind reverses this by clearing the fields and listeners. It can
 * run only once per instance.
 */
package com.evbedor.baby.ui.class_.sentence;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ClassExerciseHomeActivity_ViewBinding implements Unbinder {
  private ClassExerciseHomeActivity target;

  /**
   * Clicked views are kept so that unbind can remove their listeners.
   */
  private View view7f0a078b;

  private View view7f0a0821;

  private View view7f0a0ca7;

  private View view7f0a0a77;

  private View view7f0a0822;

  /**
   * Binds against the activity's whole window decor view.
   */
  public ClassExerciseHomeActivity_ViewBinding(ClassExerciseHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassExerciseHomeActivity_ViewBinding(final ClassExerciseHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is missing from the layout, so layout
    // and field ids must match.
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    // menu_more is both stored in a field and given a click listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.menu_more, "field 'mMenuMore' and method 'onViewClicked'");
    target.mMenuMore = Utils.castView(view, R.id.menu_more, "field 'mMenuMore'", TextView.class);
    view7f0a078b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.next_sentence, "field 'mNextSentence' and method 'onViewClicked'");
    target.mNextSentence = Utils.castView(view, R.id.next_sentence, "field 'mNextSentence'", TextView.class);
    view7f0a0821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlError = Utils.findRequiredView(source, R.id.ll_error, "field 'mLlError'");
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", ViewGroup.class);
    // The back, replay and second next buttons only get listeners and are not stored in activity
    // fields.
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onViewClicked'");
    view7f0a0ca7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replay_sentence, "method 'onViewClicked'");
    view7f0a0a77 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_sentence2, "method 'onViewClicked'");
    view7f0a0822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassExerciseHomeActivity target = this.target;
    // A second unbind call throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mMenuMore = null;
    target.mViewPager = null;
    target.mNextSentence = null;
    target.mLlError = null;
    target.root_view = null;

    view7f0a078b.setOnClickListener(null);
    view7f0a078b = null;
    view7f0a0821.setOnClickListener(null);
    view7f0a0821 = null;
    view7f0a0ca7.setOnClickListener(null);
    view7f0a0ca7 = null;
    view7f0a0a77.setOnClickListener(null);
    view7f0a0a77 = null;
    view7f0a0822.setOnClickListener(null);
    view7f0a0822 = null;
  }
}
