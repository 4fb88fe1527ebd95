/*
 * Binds the listen-and-write fragment's views. The constructor looks up each required view in
 * source, stores it on the target fragment, and sends clicks from six of them to the single
 * target.onViewClicked(View), which must tell them apart by id. It also copies two dimension
 * resources into the fragment as pixel sizes. unbind() reverses this once: it clears the
 * fragment's view fields, detaches every click listener it set and drops its own references, so
 * the fragment must not touch those views afterwards.
 */
package com.evbedor.baby.ui.class_.sentence.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public class ClassListenWriteFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private ClassListenWriteFragment target;

  /**
   * Kept so unbind can remove the click listener attached here; each of these six fields holds one
   * clickable view.
   */
  private View view7f0a0b79;

  private View view7f0a0382;

  private View view7f0a08a8;

  private View view7f0a08a9;

  private View view7f0a0587;

  private View view7f0a05e3;

  public ClassListenWriteFragment_ViewBinding(final ClassListenWriteFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, so the layout must contain every
    // id looked up here; the description string only names the field and method in that failure
    // message.
    view = Utils.findRequiredView(source, R.id.sentence_play, "field 'mSentencePlay' and method 'onViewClicked'");
    target.mSentencePlay = Utils.castView(view, R.id.sentence_play, "field 'mSentencePlay'", ImageView.class);
    view7f0a0b79 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being posted, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sentence, "field 'mFlSentence' and method 'onViewClicked'");
    target.mFlSentence = Utils.castView(view, R.id.fl_sentence, "field 'mFlSentence'", FlowLayout.class);
    view7f0a0382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextCn = Utils.findRequiredViewAsType(source, R.id.text_cn, "field 'mTextCn'", TextView.class);
    target.mErrorList = Utils.findRequiredViewAsType(source, R.id.errorList, "field 'mErrorList'", ListView.class);
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.scrollView = Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    view = Utils.findRequiredView(source, R.id.parentView, "field 'parentView' and method 'onViewClicked'");
    target.parentView = view;
    view7f0a08a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parentView2, "field 'parentView2' and method 'onViewClicked'");
    target.parentView2 = view;
    view7f0a08a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_help and iv_tip only get a click handler; no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    view7f0a0587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tip, "method 'onViewClicked'");
    view7f0a05e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // getDimensionPixelSize converts each dimen to whole pixels for the current screen density,
    // rounding rather than truncating.
    Resources res = source.getContext().getResources();
    target.tipWidthAndHeight = res.getDimensionPixelSize(R.dimen.tip_width);
    target.popupOffset = res.getDimensionPixelSize(R.dimen.dp10);
  }

  @Override
  public void unbind() {
    ClassListenWriteFragment target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSentencePlay = null;
    target.mFlSentence = null;
    target.mTextCn = null;
    target.mErrorList = null;
    target.mErrorLayout = null;
    target.scrollView = null;
    target.parentView = null;
    target.parentView2 = null;

    // Clearing each listener breaks the reference from the view back to the fragment, because
    // every anonymous listener captures target.
    view7f0a0b79.setOnClickListener(null);
    view7f0a0b79 = null;
    view7f0a0382.setOnClickListener(null);
    view7f0a0382 = null;
    view7f0a08a8.setOnClickListener(null);
    view7f0a08a8 = null;
    view7f0a08a9.setOnClickListener(null);
    view7f0a08a9 = null;
    view7f0a0587.setOnClickListener(null);
    view7f0a0587 = null;
    view7f0a05e3.setOnClickListener(null);
    view7f0a05e3 = null;
  }
}
