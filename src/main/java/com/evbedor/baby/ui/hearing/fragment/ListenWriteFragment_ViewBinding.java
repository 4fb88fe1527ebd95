/*
 * Attaches a fragment's layout views to its fields and sends taps on six views to its single
 * onViewClicked method. The constructor looks each id up under source and casts the typed ones. It
 * keeps each clickable view in its own private field so that unbind can later detach the listener
 * it set. It also reads two dimension resources as pixel sizes into the fragment. Unbind may run
 * only once; a second call throws because the target has already been cleared.
 */
package com.evbedor.baby.ui.hearing.fragment;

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

public class ListenWriteFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ListenWriteFragment target;

  /**
   * Kept only so unbind can remove the click listener; holds the sentence_play view, and each
   * field below holds one more clickable view in binding order.
   */
  private View view7f0903c4;

  private View view7f09034d;

  private View view7f090452;

  private View view7f090453;

  private View view7f090267;

  private View view7f09026d;

  public ListenWriteFragment_ViewBinding(final ListenWriteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing under source, so a layout
    // without sentence_play cannot be bound.
    view = Utils.findRequiredView(source, R.id.sentence_play, "field 'mSentencePlay' and method 'onViewClicked'");
    target.mSentencePlay = Utils.castView(view, R.id.sentence_play, "field 'mSentencePlay'", ImageView.class);
    view7f0903c4 = view;
    // The debouncing listener drops clicks that arrive right after one it has just handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sentence, "field 'mFlSentence' and method 'onViewClicked'");
    target.mFlSentence = Utils.castView(view, R.id.fl_sentence, "field 'mFlSentence'", FlowLayout.class);
    view7f09034d = view;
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
    view7f090452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parentView2, "field 'parentView2' and method 'onViewClicked'");
    target.parentView2 = view;
    view7f090453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The help and tip icons are bound for clicks only, with no fragment field, so onViewClicked
    // must tell them apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    view7f090267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tip, "method 'onViewClicked'");
    view7f09026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Resources res = source.getContext().getResources();
    // getDimensionPixelSize turns the dimension into whole pixels for the current screen density.
    target.tipWidthAndHeight = res.getDimensionPixelSize(R.dimen.tip_width);
    target.popupOffset = res.getDimensionPixelSize(R.dimen.dp10);
  }

  @Override
  public void unbind() {
    ListenWriteFragment target = this.target;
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

    // Removing each listener drops the anonymous listener's hold on the fragment.
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f09034d.setOnClickListener(null);
    view7f09034d = null;
    view7f090452.setOnClickListener(null);
    view7f090452 = null;
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
    view7f090267.setOnClickListener(null);
    view7f090267 = null;
    view7f09026d.setOnClickListener(null);
    view7f09026d = null;
  }
}
