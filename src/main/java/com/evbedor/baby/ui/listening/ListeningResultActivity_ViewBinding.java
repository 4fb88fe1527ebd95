/*
 * Connects ListeningResultActivity's annotated views, its scoreSize dimension and its
 * onViewClicked handler, and later releases them. The constructor finds each required view under
 * the root, casts it to the field's type, and attaches debouncing listeners to five clickable
 * views. It then resolves scoreSize from the root's resources. unbind clears all of this exactly
 * once, and the five view fields keep the clickable views only so their listeners can be removed.
 */
package com.evbedor.baby.ui.listening;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.WaveProgressBar;

import org.apmem.tools.layouts.FlowLayout;

public class ListeningResultActivity_ViewBinding implements Unbinder {
  private ListeningResultActivity target;

  private View view7f0a00a2;

  private View view7f0a0f69;

  private View view7f0a069d;

  private View view7f0a00ec;

  private View view7f0a0aa4;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set first.
   */
  public ListeningResultActivity_ViewBinding(ListeningResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListeningResultActivity_ViewBinding(final ListeningResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has the wrong type, and the message
    // names the quoted field.
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", WaveProgressBar.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mSyncDesc = Utils.findRequiredViewAsType(source, R.id.sync_desc, "field 'mSyncDesc'", TextView.class);
    target.mProgramTitle = Utils.findRequiredViewAsType(source, R.id.program_title, "field 'mProgramTitle'", TextView.class);
    target.mAnswerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'mAnswerLayout'", FlowLayout.class);
    // bottom_btn is both a field and a click source. It is looked up once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'mBottomBtn' and method 'onViewClicked'");
    target.mBottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'mBottomBtn'", TextView.class);
    view7f0a00ec = view;
    // Each debounced click is forwarded to the activity's single onViewClicked, which tells the
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomBtn2 = Utils.findRequiredViewAsType(source, R.id.bottom_btn2, "field 'mBottomBtn2'", LinearLayout.class);
    // The other four buttons have no fields, so these references are the only way unbind can reach
    // them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view7f0a0f69 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'onViewClicked'");
    view7f0a069d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onViewClicked'");
    view7f0a0aa4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scoreSize is resolved from the root's context with getDimensionPixelSize, which returns a
    // whole pixel count.
    Context context = source.getContext();
    target.scoreSize = context.getResources().getDimensionPixelSize(R.dimen.scoreSize);
  }

  @Override
  public void unbind() {
    ListeningResultActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mProgress = null;
    target.mScore = null;
    target.mSyncDesc = null;
    target.mProgramTitle = null;
    target.mAnswerLayout = null;
    target.mBottomBtn = null;
    target.mBottomBtn2 = null;

    // Listeners are removed so the views no longer keep the activity reachable.
    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    view7f0a0f69.setOnClickListener(null);
    view7f0a0f69 = null;
    view7f0a069d.setOnClickListener(null);
    view7f0a069d = null;
    view7f0a0aa4.setOnClickListener(null);
    view7f0a0aa4 = null;
  }
}
