/*
 * Fills each view field of an OralLevel1PrevAdapter.SpeechViewHolder by looking up its id in the
 * row's root view and casting the result to the field's widget type, and clears those fields again
 * in unbind. The constructor does all the binding at once, so every listed id must be present in
 * the inflated layout. unbind may be called only once per binding because it clears the stored
 * target.
 */
package com.evbedor.baby.ui.oral2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.baby.widget.ProgressCircle;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public class OralLevel1PrevAdapter$SpeechViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind and so also records
   * whether the bindings are still live.
   */
  private OralLevel1PrevAdapter.SpeechViewHolder target;

  public OralLevel1PrevAdapter$SpeechViewHolder_ViewBinding(OralLevel1PrevAdapter.SpeechViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source's view tree for the id and casts the view to the given class;
    // the quoted field name only appears in the exception raised when the id is missing or the
    // view has another type.
    target.goJiuyin = Utils.findRequiredViewAsType(source, R.id.go_jiuyin, "field 'goJiuyin'", AppCompatImageView.class);
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
    target.mPositionView = Utils.findRequiredViewAsType(source, R.id.position_view, "field 'mPositionView'", TextView.class);
    target.mUserBeans = Utils.findRequiredViewAsType(source, R.id.user_beans, "field 'mUserBeans'", AppCompatTextView.class);
    target.mTextEn = Utils.findRequiredViewAsType(source, R.id.text_en, "field 'mTextEn'", TextView.class);
    target.mTextEnExtra = Utils.findRequiredViewAsType(source, R.id.text_en_extra, "field 'mTextEnExtra'", ExtractWordEditText.class);
    target.mTextCn = Utils.findRequiredViewAsType(source, R.id.text_cn, "field 'mTextCn'", TextView.class);
    // mRootLayout and mBtnLayout are declared as plain View, so they use the uncast lookup.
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
    OralLevel1PrevAdapter.SpeechViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind each binding only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's fields so that a later unbind is rejected even
    // though the local copy is still used below.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so those views are not
    // kept alive through the holder.
    target.goJiuyin = null;
    target.mUserPic = null;
    target.mPositionView = null;
    target.mUserBeans = null;
    target.mTextEn = null;
    target.mTextEnExtra = null;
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
