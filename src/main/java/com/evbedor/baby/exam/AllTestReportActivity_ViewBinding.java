/*
 * Binds AllTestReportActivity's annotated view fields and its two click handlers to views found
 * under a root view, and undoes this in unbind. The constructor looks up each required view, cast
 * to the field's type. Clicks on the sign and back buttons go through debouncing listeners to
 * onViewClicked. unbind clears the target, nulls every bound field and removes both listeners, and
 * can succeed only once.
 */
package com.evbedor.baby.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class AllTestReportActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private AllTestReportActivity target;

  /**
   * Sign button view, kept so unbind can remove its click listener.
   */
  private View view2131362106;

  /**
   * Back button view, kept for the same reason.
   */
  private View view2131361954;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before binding.
   */
  public AllTestReportActivity_ViewBinding(AllTestReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view is of another type, so a layout
   * change fails here rather than later.
   */
  public AllTestReportActivity_ViewBinding(final AllTestReportActivity target, View source) {
    this.target = target;

    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mUseTime = Utils.findRequiredViewAsType(source, R.id.use_time, "field 'mUseTime'", TextView.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'mPoint'", TextView.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRank'", TextView.class);
    target.mIcText = Utils.findRequiredViewAsType(source, R.id.ic_text, "field 'mIcText'", ImageView.class);
    target.mOralTitle = Utils.findRequiredViewAsType(source, R.id.oral_title, "field 'mOralTitle'", TextView.class);
    target.mOralDesc = Utils.findRequiredViewAsType(source, R.id.oral_desc, "field 'mOralDesc'", TextView.class);
    target.mOralScore = Utils.findRequiredViewAsType(source, R.id.oral_score, "field 'mOralScore'", TextView.class);
    target.mIcSpoken = Utils.findRequiredViewAsType(source, R.id.ic_spoken, "field 'mIcSpoken'", ImageView.class);
    target.mExamTitle = Utils.findRequiredViewAsType(source, R.id.exam_title, "field 'mExamTitle'", TextView.class);
    target.mExamDesc = Utils.findRequiredViewAsType(source, R.id.exam_desc, "field 'mExamDesc'", TextView.class);
    target.mExamScore = Utils.findRequiredViewAsType(source, R.id.exam_score, "field 'mExamScore'", TextView.class);
    target.mOralLayout = Utils.findRequiredView(source, R.id.oral_layout, "field 'mOralLayout'");
    target.mExamLayout = Utils.findRequiredView(source, R.id.exam_layout, "field 'mExamLayout'");
    // The sign button is found once, then cast for the field and reused for the listener.
    view2131362106 = Utils.findRequiredView(source, R.id.btn_sign, "field 'mBtnSign' and method 'onViewClicked'");
    target.mBtnSign = Utils.castView(view2131362106, R.id.btn_sign, "field 'mBtnSign'", TextView.class);
    // ButterKnife's debouncing listener drops further clicks until its shared flag is re-enabled
    // on the main thread, so quick taps do not start two shares.
    view2131362106.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'mShareImage'", ImageView.class);
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", ImageView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.mShareInfoNewsSignNum = Utils.findRequiredViewAsType(source, R.id.share_info_news_sign_num, "field 'mShareInfoNewsSignNum'", TextView.class);
    target.mShareInfoAvgPoint = Utils.findRequiredViewAsType(source, R.id.share_info_avg_point, "field 'mShareInfoAvgPoint'", TextView.class);
    target.mScreenLayout = Utils.findRequiredView(source, R.id.screen_layout, "field 'mScreenLayout'");
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    // The back button has no field; it is bound only for its click handler.
    view2131361954 = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131361954.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllTestReportActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingBar = null;
    target.mTitle = null;
    target.mUseTime = null;
    target.mPoint = null;
    target.mRank = null;
    target.mIcText = null;
    target.mOralTitle = null;
    target.mOralDesc = null;
    target.mOralScore = null;
    target.mIcSpoken = null;
    target.mExamTitle = null;
    target.mExamDesc = null;
    target.mExamScore = null;
    target.mOralLayout = null;
    target.mExamLayout = null;
    target.mBtnSign = null;
    target.mShareImage = null;
    target.mUserPic = null;
    target.mDesc = null;
    target.mShareInfoNewsSignNum = null;
    target.mShareInfoAvgPoint = null;
    target.mScreenLayout = null;
    target.ivQrCode = null;

    // Detaching the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    view2131362106.setOnClickListener(null);
    view2131362106 = null;
    view2131361954.setOnClickListener(null);
    view2131361954 = null;
  }
}
