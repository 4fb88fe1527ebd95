/*
 * Binds the fragment's annotated fields and its click handler to views in the inflated page
 * layout. The constructor looks up each view by id, assigns it to the matching field and sends
 * clicks on the hide icon to onViewClicked. unbind sets every field to null and removes that click
 * listener; it may run only once per binding.
 */
package com.evbedor.baby.ui.dubbing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.photo.diandu.widget.NumberBubbleTextView;
import com.evbedor.lib.widget.ToggleButton;

public class SentenceFragment_ViewBinding implements Unbinder {
  private SentenceFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f0a0407;

  @UiThread
  public SentenceFragment_ViewBinding(final SentenceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mPagerIndex = Utils.findRequiredViewAsType(source, R.id.pager_index, "field 'mPagerIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hide_cn_icon, "field 'mHideCnIcon' and method 'onViewClicked'");
    target.mHideCnIcon = Utils.castView(view, R.id.hide_cn_icon, "field 'mHideCnIcon'", ImageView.class);
    view7f0a0407 = view;
    // DebouncingOnClickListener drops a click that follows the previous one too quickly, so a
    // double tap toggles the translation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToggleSlow = Utils.findRequiredViewAsType(source, R.id.toggle_slow, "field 'mToggleSlow'", ToggleButton.class);
    target.mSlowRecordTv = Utils.findRequiredViewAsType(source, R.id.slow_record_tv, "field 'mSlowRecordTv'", TextView.class);
    target.mTextEn = Utils.findRequiredViewAsType(source, R.id.text_en, "field 'mTextEn'", NumberBubbleTextView.class);
    target.mTextCn = Utils.findRequiredViewAsType(source, R.id.text_cn, "field 'mTextCn'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mIntegrity = Utils.findRequiredViewAsType(source, R.id.integrity, "field 'mIntegrity'", TextView.class);
    target.mFluency = Utils.findRequiredViewAsType(source, R.id.fluency, "field 'mFluency'", TextView.class);
    target.mPronunciation = Utils.findRequiredViewAsType(source, R.id.pronunciation, "field 'mPronunciation'", TextView.class);
    target.mScoreDescLayout = Utils.findRequiredViewAsType(source, R.id.score_desc_layout, "field 'mScoreDescLayout'", LinearLayout.class);
    target.mScoreLayout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'mScoreLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentenceFragment target = this.target;
    // Clearing target first marks the binding as released, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerIndex = null;
    target.mHideCnIcon = null;
    target.mToggleSlow = null;
    target.mSlowRecordTv = null;
    target.mTextEn = null;
    target.mTextCn = null;
    target.mScore = null;
    target.mIntegrity = null;
    target.mFluency = null;
    target.mPronunciation = null;
    target.mScoreDescLayout = null;
    target.mScoreLayout = null;

    // Removing the listener releases the reference it holds to the fragment.
    view7f0a0407.setOnClickListener(null);
    view7f0a0407 = null;
  }
}
