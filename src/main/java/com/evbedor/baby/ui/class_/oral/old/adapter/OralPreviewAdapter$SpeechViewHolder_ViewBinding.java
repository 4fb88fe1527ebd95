/*
 * Looks up each view of a speech row by id inside the given root view and stores it in the
 * matching field of an OralPreviewAdapter.SpeechViewHolder. unbind later clears those same fields.
 * The constructor must run before unbind, and only one unbind is allowed, because the held target
 * doubles as the marker that bindings are still live.
 */
package com.evbedor.baby.ui.class_.oral.old.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ProgressCircle;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public class OralPreviewAdapter$SpeechViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private OralPreviewAdapter.SpeechViewHolder target;

  public OralPreviewAdapter$SpeechViewHolder_ViewBinding(OralPreviewAdapter.SpeechViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails if the id is absent from source or the view is not of the
    // given class, and the quoted field name goes into that error message, so a layout change
    // breaks binding at once rather than at first use.
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
    target.mPositionView = Utils.findRequiredViewAsType(source, R.id.position_view, "field 'mPositionView'", TextView.class);
    target.mUserBeans = Utils.findRequiredViewAsType(source, R.id.user_beans, "field 'mUserBeans'", AppCompatTextView.class);
    target.mTextEn = Utils.findRequiredViewAsType(source, R.id.text_en, "field 'mTextEn'", TextView.class);
    target.mTextCn = Utils.findRequiredViewAsType(source, R.id.text_cn, "field 'mTextCn'", TextView.class);
    // mRootLayout and mBtnLayout are plain View fields, so they use findRequiredView with no type
    // check.
    target.mRootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'");
    target.mFollowBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'mFollowBtn'", AppCompatImageView.class);
    target.mFollowLayout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'mFollowLayout'", RelativeLayout.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mRecordPlay = Utils.findRequiredViewAsType(source, R.id.record_play, "field 'mRecordPlay'", AppCompatImageView.class);
    target.mRecordProgress = Utils.findRequiredViewAsType(source, R.id.record_progress, "field 'mRecordProgress'", ProgressCircle.class);
    target.mSineWave = Utils.findRequiredViewAsType(source, R.id.sine_wave, "field 'mSineWave'", SineWave.class);
    target.mTbStop = Utils.findRequiredViewAsType(source, R.id.tb_stop, "field 'mTbStop'", TextView.class);
    target.mVolumeProgress = Utils.findRequiredViewAsType(source, R.id.volume_progress, "field 'mVolumeProgress'", RoundProgressBar.class);
    target.mSineLayout = Utils.findRequiredViewAsType(source, R.id.sine_layout, "field 'mSineLayout'", RelativeLayout.class);
    target.mBtnLayout = Utils.findRequiredView(source, R.id.btn_layout, "field 'mBtnLayout'");
    target.mController = Utils.findRequiredViewAsType(source, R.id.controller, "field 'mController'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling this.target before touching the holder makes any repeated
    // call throw IllegalStateException instead of clearing a holder twice.
    OralPreviewAdapter.SpeechViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the holder from keeping the inflated row alive after
    // unbinding.
    target.mUserPic = null;
    target.mPositionView = null;
    target.mUserBeans = null;
    target.mTextEn = null;
    target.mTextCn = null;
    target.mRootLayout = null;
    target.mFollowBtn = null;
    target.mFollowLayout = null;
    target.mIvPlay = null;
    target.mRecordPlay = null;
    target.mRecordProgress = null;
    target.mSineWave = null;
    target.mTbStop = null;
    target.mVolumeProgress = null;
    target.mSineLayout = null;
    target.mBtnLayout = null;
    target.mController = null;
  }
}
