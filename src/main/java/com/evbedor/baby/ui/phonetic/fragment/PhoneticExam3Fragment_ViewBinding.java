/*
 * Binds the views of PhoneticExam3Fragment's layout to the fragment's fields and sends clicks on
 * six of them to its onViewClicked, on top of what BaseExamFragment_ViewBinding binds. The
 * constructor looks up each view by id in the given root and casts it to the field's type. It also
 * keeps a private reference to every clickable view so that view's listener can be removed later.
 * unbind is meant to run once after construction: it clears the fragment's fields, drops the
 * listeners and then calls the superclass unbind; a second call throws.
 */
package com.evbedor.baby.ui.phonetic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public class PhoneticExam3Fragment_ViewBinding extends BaseExamFragment_ViewBinding {
  /**
   * Fragment whose fields get filled; unbind sets it to null, which is how a repeated unbind is
   * caught.
   */
  private PhoneticExam3Fragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other private view
   * fields below do the same for their views.
   */
  private View sineWaveView;

  private View recordView;

  private View ivPlayView;

  private View userPicView;

  private View scoreView;

  private View playSelfView;

  public PhoneticExam3Fragment_ViewBinding(final PhoneticExam3Fragment target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws, with the quoted field description in its message, when the id is
    // missing from the layout, so each of these views must exist in the inflated layout.
    target.mWordEn = Utils.findRequiredViewAsType(source, R.id.word_en, "field 'mWordEn'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sine_wave, "field 'mSineWave' and method 'onViewClicked'");
    target.mSineWave = Utils.castView(view, R.id.sine_wave, "field 'mSineWave'", SineWave.class);
    sineWaveView = view;
    // All six clickable views call the same onViewClicked, which has to tell them apart by the
    // view it receives; the debouncing listener drops taps that follow one another too quickly.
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
    view = Utils.findRequiredView(source, R.id.score, "field 'mScore' and method 'onViewClicked'");
    target.mScore = Utils.castView(view, R.id.score, "field 'mScore'", TextView.class);
    scoreView = view;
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
    target.mRecordLayout = Utils.findRequiredView(source, R.id.record_layout, "field 'mRecordLayout'");
    target.mNextBtn = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn'");
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's own fields are released.
    PhoneticExam3Fragment target = this.target;
    // On a second call the target is already null, so this fails before it touches any released
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordEn = null;
    target.mDesc = null;
    target.mSineWave = null;
    target.mRecord = null;
    target.mIvPlay = null;
    target.mUserPic = null;
    target.mScore = null;
    target.mPlaySelf = null;
    target.mRecordDesc = null;
    target.mRecordLayout = null;
    target.mNextBtn = null;

    // Each anonymous listener holds the fragment, so it is removed here; otherwise the views would
    // keep the fragment reachable.
    sineWaveView.setOnClickListener(null);
    sineWaveView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    userPicView.setOnClickListener(null);
    userPicView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    playSelfView.setOnClickListener(null);
    playSelfView = null;

    // The superclass unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
