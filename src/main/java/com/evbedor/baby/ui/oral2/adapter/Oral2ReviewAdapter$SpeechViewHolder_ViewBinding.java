/*
 * Connects the views of one review row to the fields of an Oral2ReviewAdapter.SpeechViewHolder,
 * and later releases them. The constructor, reached through ButterKnife.bind in the holder's
 * constructor, looks up each id in the row view and stores the view in the matching field. unbind
 * drops those references and may be called only once.
 */
package com.evbedor.baby.ui.oral2.adapter;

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

public class Oral2ReviewAdapter$SpeechViewHolder_ViewBinding implements Unbinder {
  private Oral2ReviewAdapter.SpeechViewHolder target;

  @UiThread
  public Oral2ReviewAdapter$SpeechViewHolder_ViewBinding(
      Oral2ReviewAdapter.SpeechViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when an id is absent from the layout
    // or the view has a different type, so a layout mismatch surfaces here when the row is bound.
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
    // The target is cleared before its fields, so a second call finds null and throws instead of
    // passing silently.
    Oral2ReviewAdapter.SpeechViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing the row's views.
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
