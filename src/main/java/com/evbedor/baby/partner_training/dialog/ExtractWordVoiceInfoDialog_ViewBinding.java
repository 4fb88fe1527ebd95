/*
 * Wires the views of an ExtractWordVoiceInfoDialog to its fields and later releases them, through
 * ButterKnife's Unbinder contract. The constructor looks up each view by resource id under the
 * given root view and assigns it to the matching field on the dialog. unbind() then clears those
 * same fields and drops the reference to the dialog. The two methods must be called in that order,
 * and unbind() only once.
 */
package com.evbedor.baby.partner_training.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;

public class ExtractWordVoiceInfoDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are bound; it is set to null by unbind(), which is how a second
   * unbind() is detected.
   */
  private ExtractWordVoiceInfoDialog target;

  /**
   * Each lookup is a required binding: ButterKnife's findRequiredViewAsType throws an exception
   * naming the field if the id is missing from source or the view is not of the stated class, so a
   * layout change that drops or retypes one of these ids fails here at construction.
   */
  public ExtractWordVoiceInfoDialog_ViewBinding(ExtractWordVoiceInfoDialog target, View source) {
    this.target = target;

    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
    target.mTvSpell = Utils.findRequiredViewAsType(source, R.id.tv_spell, "field 'mTvSpell'", TextView.class);
    target.mTvMeaning = Utils.findRequiredViewAsType(source, R.id.tv_meaning, "field 'mTvMeaning'", TextView.class);
    target.mPlayWord = Utils.findRequiredViewAsType(source, R.id.play_word, "field 'mPlayWord'", ImageView.class);
    target.mWordDetail = Utils.findRequiredViewAsType(source, R.id.word_detail, "field 'mWordDetail'", TextView.class);
    target.mAddWord = Utils.findRequiredViewAsType(source, R.id.add_word, "field 'mAddWord'", TextView.class);
    target.mRecordBtn = Utils.findRequiredViewAsType(source, R.id.record_btn, "field 'mRecordBtn'", AppCompatImageView.class);
    target.mWordPlay = Utils.findRequiredViewAsType(source, R.id.word_play, "field 'mWordPlay'", AnimationImageView.class);
    target.mRecordPlay = Utils.findRequiredViewAsType(source, R.id.record_play, "field 'mRecordPlay'", AnimationImageView.class);
    target.mRecordScore = Utils.findRequiredViewAsType(source, R.id.record_score, "field 'mRecordScore'", AppCompatTextView.class);
    target.mSineWave = Utils.findRequiredViewAsType(source, R.id.sine_wave, "field 'mSineWave'", SineWave.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", LinearLayout.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rlRecord, "field 'rlRecord'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target into a local lets the field be cleared first while the dialog's view
    // fields are still nulled below.
    ExtractWordVoiceInfoDialog target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the dialog stops holding references to
    // the views; a new binding must add its field to both methods.
    target.mTvWord = null;
    target.mTvSpell = null;
    target.mTvMeaning = null;
    target.mPlayWord = null;
    target.mWordDetail = null;
    target.mAddWord = null;
    target.mRecordBtn = null;
    target.mWordPlay = null;
    target.mRecordPlay = null;
    target.mRecordScore = null;
    target.mSineWave = null;
    target.mItemLayout = null;
    target.rlRecord = null;
  }
}
