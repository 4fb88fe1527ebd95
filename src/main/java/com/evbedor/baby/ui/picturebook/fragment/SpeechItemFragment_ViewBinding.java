/*
 * Connects SpeechItemFragment to its inflated layout. The constructor looks up every required view
 * by id and stores it in the fragment's fields. For play_word, play_record, sine_wave, follow_btn
 * and tb_stop it also attaches a debouncing click listener that forwards to onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.evbedor.baby.ui.picturebook.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.photo.diandu.widget.NumberBubbleTextView;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

public class SpeechItemFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SpeechItemFragment target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View playWordView;
  private View playRecordView;
  private View sineWaveView;
  private View followBtnView;
  private View tbStopView;

  public SpeechItemFragment_ViewBinding(final SpeechItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so the layout must contain every one of these ids.
    target.mTextEn = Utils.findRequiredViewAsType(source, R.id.text_en, "field 'mTextEn'", NumberBubbleTextView.class);
    target.mTextCn = Utils.findRequiredViewAsType(source, R.id.text_cn, "field 'mTextCn'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.play_word, "field 'mPlayWord' and method 'onViewClicked'");
    target.mPlayWord = Utils.castView(view, R.id.play_word, "field 'mPlayWord'", ImageView.class);
    playWordView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_record, "field 'mPlayRecord' and method 'onViewClicked'");
    target.mPlayRecord = Utils.castView(view, R.id.play_record, "field 'mPlayRecord'", ImageView.class);
    playRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sine_wave, "field 'mSineWave' and method 'onViewClicked'");
    target.mSineWave = Utils.castView(view, R.id.sine_wave, "field 'mSineWave'", SineWave.class);
    sineWaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.volumeProgress = Utils.findRequiredViewAsType(source, R.id.volume_progress, "field 'volumeProgress'", RoundProgressBar.class);
    target.rlCtrl2 = Utils.findRequiredView(source, R.id.rl_ctrl_2, "field 'rlCtrl2'");
    target.rlCtrl1 = Utils.findRequiredView(source, R.id.rl_ctrl_1, "field 'rlCtrl1'");
    // follow_btn and tb_stop have no field in the fragment and are looked up only to receive click
    // listeners.
    view = Utils.findRequiredView(source, R.id.follow_btn, "method 'onViewClicked'");
    followBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_stop, "method 'onViewClicked'");
    tbStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpeechItemFragment target = this.target;
    // A second unbind call throws instead of quietly clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextEn = null;
    target.mTextCn = null;
    target.mPlayWord = null;
    target.mPlayRecord = null;
    target.mTvScore = null;
    target.mSineWave = null;
    target.volumeProgress = null;
    target.rlCtrl2 = null;
    target.rlCtrl1 = null;

    // Detaching the listeners keeps the views from calling back into the fragment after it has
    // been released.
    playWordView.setOnClickListener(null);
    playWordView = null;
    playRecordView.setOnClickListener(null);
    playRecordView = null;
    sineWaveView.setOnClickListener(null);
    sineWaveView = null;
    followBtnView.setOnClickListener(null);
    followBtnView = null;
    tbStopView.setOnClickListener(null);
    tbStopView = null;
  }
}
