/*
 * Wires the views of a RepeatSentenceFragment's layout into the fragment's fields and sends clicks
 * on six of them to the fragment's single onViewClicked handler. The constructor fills every field
 * and attaches the listeners. unbind reverses this by clearing the fields and detaching the
 * listeners. unbind may run only once per binding. A second call throws, because the stored target
 * has already been cleared.
 */
package com.evbedor.baby.ui.phonetic.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public class RepeatSentenceFragment_ViewBinding extends BaseExamFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings were already
   * released.
   */
  private RepeatSentenceFragment target;

  /**
   * Each view that gets a click listener is also kept in its own field like this one, apart from
   * the fragment's fields. That way unbind can still reach it to detach the listener after the
   * fragment's references are nulled.
   */
  private View sineWaveView;

  private View recordView;

  private View ivPlayView;

  private View userPicView;

  private View playSelfView;

  private View scoreView;

  public RepeatSentenceFragment_ViewBinding(final RepeatSentenceFragment target, View source) {
    // The base binding runs first, so the fields shared with BaseExamFragment are bound before
    // this layout's own views. A required id that is absent, or of the wrong type, makes the
    // lookup throw instead of leaving a null field.
    super(target, source);

    this.target = target;

    View view;
    target.mSentenceEn = Utils.findRequiredViewAsType(source, R.id.sentence_en, "field 'mSentenceEn'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", FrameLayout.class);
    target.mSentenceCn = Utils.findRequiredViewAsType(source, R.id.sentence_cn, "field 'mSentenceCn'", TextView.class);
    // Each clickable view is looked up once as a plain View, cast for the field, remembered for
    // unbind and given a debouncing listener. All six clickable views therefore share one handler,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.sine_wave, "field 'mSineWave' and method 'onViewClicked'");
    target.mSineWave = Utils.castView(view, R.id.sine_wave, "field 'mSineWave'", SineWave.class);
    sineWaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "field 'mRecord' and method 'onViewClicked'");
    target.mRecord = Utils.castView(view, R.id.record, "field 'mRecord'", AppCompatImageView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", AnimationImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_pic, "field 'mUserPic' and method 'onViewClicked'");
    target.mUserPic = Utils.castView(view, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
    userPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_self, "field 'mPlaySelf' and method 'onViewClicked'");
    target.mPlaySelf = Utils.castView(view, R.id.play_self, "field 'mPlaySelf'", AnimationImageView.class);
    playSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecordDesc = Utils.findRequiredViewAsType(source, R.id.record_desc, "field 'mRecordDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.score, "field 'mScore' and method 'onViewClicked'");
    target.mScore = Utils.castView(view, R.id.score, "field 'mScore'", TextView.class);
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRecordLayout is bound as a plain View, so no type check is made on it.
    target.mRecordLayout = Utils.findRequiredView(source, R.id.record_layout, "field 'mRecordLayout'");
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'mNextBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    RepeatSentenceFragment target = this.target;
    // The target is read and cleared before anything else, so any later call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSentenceEn = null;
    target.mTextContent = null;
    target.mSentenceCn = null;
    target.mSineWave = null;
    target.mRecord = null;
    target.mIvPlay = null;
    target.mUserPic = null;
    target.mPlaySelf = null;
    target.mRecordDesc = null;
    target.mScore = null;
    target.mRecordLayout = null;
    target.mNextBtn = null;

    // Listeners are detached before the view references are dropped, so the views no longer hold
    // handlers that call into the fragment.
    sineWaveView.setOnClickListener(null);
    sineWaveView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    userPicView.setOnClickListener(null);
    userPicView = null;
    playSelfView.setOnClickListener(null);
    playSelfView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
