/*
 * Connects each view field of a SpeechViewHolder to its view in the row layout, and later releases
 * those fields. The constructor looks up every view by id under the source view and stores it in
 * the holder. unbind nulls the same fields and works only once per binding.
 */
package com.evbedor.baby.ui.class_.oral.old.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ProgressCircle;
import com.makeramen.roundedimageview.RoundedImageView;

public class OralReviewAdapter$SpeechViewHolder_ViewBinding implements Unbinder {
  private OralReviewAdapter.SpeechViewHolder target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is absent under
   * source or the view has another class. The quoted field name is used in that error, so every id
   * listed here must exist in the layout the holder is built from.
   */
  public OralReviewAdapter$SpeechViewHolder_ViewBinding(OralReviewAdapter.SpeechViewHolder target,
      View source) {
    this.target = target;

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
  public void unbind() {
    // The target is cleared before the fields are nulled, so a second unbind call reaches the null
    // check and throws IllegalStateException instead of passing silently.
    OralReviewAdapter.SpeechViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row's views.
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
