/*
 * Binds the nine views of a SpeechViewHolder's row layout into the holder's fields by id, and
 * clears them again on unbind. The constructor looks each view up under the given source view with
 * Utils.findRequiredViewAsType, which fails with the quoted field name when a view is missing or
 * has another type. unbind may run once per binding; the target reference doubles as the "still
 * bound" flag.
 */
package com.evbedor.baby.ui.oral.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ProgressCircle;
import com.makeramen.roundedimageview.RoundedImageView;

public class OralReviewAdapter$SpeechViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run, which is how a second unbind is
   * detected.
   */
  private OralReviewAdapter.SpeechViewHolder target;

  @UiThread
  public OralReviewAdapter$SpeechViewHolder_ViewBinding(OralReviewAdapter.SpeechViewHolder target,
      View source) {
    // Kept before any lookup so unbind can later reach the same holder.
    this.target = target;

    // The quoted field name only feeds the error message raised when the id is absent or the view
    // is not an AppCompatTextView.
    target.mUserBeans = Utils.findRequiredViewAsType(source, R.id.user_beans, "field 'mUserBeans'", AppCompatTextView.class);
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
    target.mTextEn = Utils.findRequiredViewAsType(source, R.id.text_en, "field 'mTextEn'", TextView.class);
    target.mTextCn = Utils.findRequiredViewAsType(source, R.id.text_cn, "field 'mTextCn'", TextView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mRecordPlay = Utils.findRequiredViewAsType(source, R.id.record_play, "field 'mRecordPlay'", AppCompatImageView.class);
    target.mRecordProgress = Utils.findRequiredViewAsType(source, R.id.record_progress, "field 'mRecordProgress'", ProgressCircle.class);
    target.mController = Utils.findRequiredViewAsType(source, R.id.controller, "field 'mController'", LinearLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OralReviewAdapter.SpeechViewHolder target = this.target;
    // A second unbind on the same binding throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partial run leaves this binding marked as
    // unbound.
    this.target = null;

    target.mUserBeans = null;
    target.mUserPic = null;
    target.mTextEn = null;
    target.mTextCn = null;
    target.mIvPlay = null;
    target.mRecordPlay = null;
    target.mRecordProgress = null;
    target.mController = null;
    target.mRootLayout = null;
  }
}
