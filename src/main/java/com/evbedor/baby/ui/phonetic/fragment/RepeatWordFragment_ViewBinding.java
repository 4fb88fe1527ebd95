/*
 * Binds the views of a RepeatWordFragment's layout to its fields and routes clicks on six of them
 * to its onViewClicked. unbind releases everything again and must be called exactly once. Compared
 * with the sentence screen, this layout also binds the phoneme bar container, and the next button
 * is held as an untyped View.
 */
package com.evbedor.baby.ui.phonetic.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public class RepeatWordFragment_ViewBinding extends BaseExamFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind checks it to refuse a second release.
   */
  private RepeatWordFragment target;

  /**
   * The six clickable views are each held in a field like this one so unbind can remove their
   * listeners even after the fragment's own view fields are nulled.
   */
  private View sineWaveView;

  private View recordView;

  private View ivPlayView;

  private View userPicView;

  private View playSelfView;

  private View scoreView;

  public RepeatWordFragment_ViewBinding(final RepeatWordFragment target, View source) {
    // The parent binding fills the shared BaseExamFragment fields first. Each required lookup
    // below throws if its id is missing or the view has the wrong class, instead of leaving the
    // field null.
    super(target, source);

    this.target = target;

    View view;
    target.mWordEn = Utils.findRequiredViewAsType(source, R.id.word_en, "field 'mWordEn'", TextView.class);
    target.mWordDesc = Utils.findRequiredViewAsType(source, R.id.word_desc, "field 'mWordDesc'", TextView.class);
    target.mPhonetic = Utils.findRequiredViewAsType(source, R.id.phonetic, "field 'mPhonetic'", TextView.class);
    // Each clickable view goes through the same steps: find it, cast it for the fragment field,
    // keep it for unbind, and attach a debouncing listener that forwards to onViewClicked.
    // onViewClicked then dispatches on the view id.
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
    // mRecordLayout and mNextBtn are bound without a type, matching their View declarations in the
    // fragment.
    target.mRecordLayout = Utils.findRequiredView(source, R.id.record_layout, "field 'mRecordLayout'");
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", LinearLayout.class);
    target.mNextBtn = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn'");
  }

  @Override
  public void unbind() {
    RepeatWordFragment target = this.target;
    // Clearing the target before anything else makes a repeated unbind fail here rather than null
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordEn = null;
    target.mWordDesc = null;
    target.mPhonetic = null;
    target.mSineWave = null;
    target.mRecord = null;
    target.mIvPlay = null;
    target.mUserPic = null;
    target.mPlaySelf = null;
    target.mRecordDesc = null;
    target.mScore = null;
    target.mRecordLayout = null;
    target.mItemLayout = null;
    target.mNextBtn = null;

    // Listeners are detached before the view fields are dropped, so the views keep no handler that
    // calls back into the fragment.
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

    // The parent binding is released after this class's own views, mirroring the construction
    // order.
    super.unbind();
  }
}
