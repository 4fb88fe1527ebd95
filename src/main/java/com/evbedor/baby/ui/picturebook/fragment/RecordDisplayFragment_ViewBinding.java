/*
 * Binds RecordDisplayFragment's annotated view fields from its inflated layout and sends clicks on
 * the play_record view to its onViewClicked. The fragment creates it through ButterKnife.bind in
 * onCreateView and calls unbind in onDestroyView, which nulls every field again and removes the
 * click listener. Each required lookup throws if the layout lacks that id or the view has another
 * type.
 */
package com.evbedor.baby.ui.picturebook.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.widget.RoundProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecordDisplayFragment_ViewBinding implements Unbinder {
  private RecordDisplayFragment target;

  /**
   * Keeps the play_record view so unbind can remove the click listener it installed.
   */
  private View view7f0a091a;

  @UiThread
  public RecordDisplayFragment_ViewBinding(final RecordDisplayFragment target, View source) {
    this.target = target;

    View view;
    target.mPic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mPic'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mTextEn = Utils.findRequiredViewAsType(source, R.id.text_en, "field 'mTextEn'", ExtractWordEditText.class);
    target.mTextCn = Utils.findRequiredViewAsType(source, R.id.text_cn, "field 'mTextCn'", ExtractWordEditText.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", RoundedImageView.class);
    target.mPlayWordProgress = Utils.findRequiredViewAsType(source, R.id.play_word_progress, "field 'mPlayWordProgress'", RoundProgressBar.class);
    target.mPlayRecordImage = Utils.findRequiredViewAsType(source, R.id.play_record_image, "field 'mPlayRecordImage'", AppCompatImageView.class);
    // One lookup serves both the mPlayRecord field and the click handler; castView then checks
    // that the view is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.play_record, "field 'mPlayRecord' and method 'onViewClicked'");
    target.mPlayRecord = Utils.castView(view, R.id.play_record, "field 'mPlayRecord'", FrameLayout.class);
    view7f0a091a = view;
    // The debouncing listener drops a second tap that comes in before the first has been handled,
    // so quick double taps do not toggle playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mAccuracy = Utils.findRequiredViewAsType(source, R.id.accuracy, "field 'mAccuracy'", TextView.class);
    target.mFluency = Utils.findRequiredViewAsType(source, R.id.fluency, "field 'mFluency'", TextView.class);
    target.mIntegrity = Utils.findRequiredViewAsType(source, R.id.integrity, "field 'mIntegrity'", TextView.class);
    target.mScoreLayout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'mScoreLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDisplayFragment target = this.target;
    // A second unbind throws; the fragment nulls its own unbinder after calling this once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's null checks, such as those on mPlayRecord and
    // mPlayWordProgress, see that the views are gone.
    target.mPic = null;
    target.mUserName = null;
    target.mTextEn = null;
    target.mTextCn = null;
    target.mUserIcon = null;
    target.mPlayWordProgress = null;
    target.mPlayRecordImage = null;
    target.mPlayRecord = null;
    target.mTvScore = null;
    target.mAccuracy = null;
    target.mFluency = null;
    target.mIntegrity = null;
    target.mScoreLayout = null;

    view7f0a091a.setOnClickListener(null);
    view7f0a091a = null;
  }
}
