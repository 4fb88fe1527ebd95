/*
 * Connects the annotated fields of SpeechResultActivity to views in its layout and routes their
 * clicks to onViewClicked; unbind undoes both. The one-argument constructor searches the window's
 * decor view. Each required lookup throws when an id is absent or has the wrong type, and names
 * the field in its message. The three clickable views are kept so that unbind can detach their
 * listeners.
 */
package com.evbedor.baby.mingzhu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class SpeechResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  private SpeechResultActivity target;

  private View playBtnView;

  private View backBtnView;

  private View sentenceClickView;

  /**
   * Binds against the whole window, so the content view must already be set, as onCreate does by
   * calling setContentView before ButterKnife.bind.
   */
  public SpeechResultActivity_ViewBinding(SpeechResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpeechResultActivity_ViewBinding(final SpeechResultActivity target, View source) {
    this.target = target;

    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSentenceRecycler = Utils.findRequiredViewAsType(source, R.id.sentence_recycler, "field 'mSentenceRecycler'", RecyclerView.class);
    // play_btn serves as both a field and a click source, so it is looked up once as a plain View
    // and then cast for the field.
    View view = Utils.findRequiredView(source, R.id.play_btn, "field 'mPlayBtn' and method 'onViewClicked'");
    target.mPlayBtn = Utils.castView(view, R.id.play_btn, "field 'mPlayBtn'", AppCompatImageView.class);
    playBtnView = view;
    // Each handler is wrapped in a DebouncingOnClickListener; all three click sources call
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSentenceLayout = Utils.findRequiredViewAsType(source, R.id.sentence_layout, "field 'mSentenceLayout'", RelativeLayout.class);
    target.mKPositionTv = Utils.findRequiredViewAsType(source, R.id.k_position_tv, "field 'mKPositionTv'", TextView.class);
    target.mKProgressBar = Utils.findRequiredViewAsType(source, R.id.k_progress_bar, "field 'mKProgressBar'", SeekBar.class);
    target.mKDurationTv = Utils.findRequiredViewAsType(source, R.id.k_duration_tv, "field 'mKDurationTv'", TextView.class);
    target.mILayerPortT7Bottom = Utils.findRequiredViewAsType(source, R.id.i_layer_port_t7_bottom, "field 'mILayerPortT7Bottom'", LinearLayout.class);
    target.mProgressIntegrity = Utils.findRequiredViewAsType(source, R.id.progress_integrity, "field 'mProgressIntegrity'", ProgressBar.class);
    target.mPointIntegrity = Utils.findRequiredViewAsType(source, R.id.point_integrity, "field 'mPointIntegrity'", TextView.class);
    target.mProgressFluency = Utils.findRequiredViewAsType(source, R.id.progress_fluency, "field 'mProgressFluency'", ProgressBar.class);
    target.mPointFluency = Utils.findRequiredViewAsType(source, R.id.point_fluency, "field 'mPointFluency'", TextView.class);
    target.mProgressAccuracy = Utils.findRequiredViewAsType(source, R.id.progress_accuracy, "field 'mProgressAccuracy'", ProgressBar.class);
    target.mPointAccuracy = Utils.findRequiredViewAsType(source, R.id.point_accuracy, "field 'mPointAccuracy'", TextView.class);
    // back_btn and sentence_click only receive clicks and have no matching field.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sentence_click, "method 'onViewClicked'");
    sentenceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpeechResultActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScore = null;
    target.mTitle = null;
    target.mSentenceRecycler = null;
    target.mPlayBtn = null;
    target.mSentenceLayout = null;
    target.mKPositionTv = null;
    target.mKProgressBar = null;
    target.mKDurationTv = null;
    target.mILayerPortT7Bottom = null;
    target.mProgressIntegrity = null;
    target.mPointIntegrity = null;
    target.mProgressFluency = null;
    target.mPointFluency = null;
    target.mProgressAccuracy = null;
    target.mPointAccuracy = null;

    // Removing the listeners drops the references to the activity held by the anonymous click
    // handlers.
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    sentenceClickView.setOnClickListener(null);
    sentenceClickView = null;
  }
}
