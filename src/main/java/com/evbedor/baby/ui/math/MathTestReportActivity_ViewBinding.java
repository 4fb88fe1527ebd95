/*
 * Connects MathTestReportActivity's annotated fields and click handler to the views in its layout.
 * The constructor finds each view by id in the source view, assigns it to the activity field of
 * the same name, and attaches debouncing click listeners to btn_sign and back_btn that both call
 * onViewClicked. unbind undoes this by clearing every field and both listeners. It can run only
 * once, since a second call finds target null and throws.
 */
package com.evbedor.baby.ui.math;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class MathTestReportActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private MathTestReportActivity target;

    /**
     * Kept so that unbind can remove their click listeners; back_btn has no activity field.
     */
    private View viewBackBtn;
    private View viewBtnSign;

    /**
     * Uses the window's decor view as the source, so it must run after setContentView or the ids
     * will not be found.
     */
    public MathTestReportActivity_ViewBinding(MathTestReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MathTestReportActivity_ViewBinding(final MathTestReportActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from source; the description string names
        // the field in that error.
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
        // Found once and used both as the mBtnSign field and as the click source; castView checks
        // that it is a TextView.
        viewBtnSign = Utils.findRequiredView(source, R.id.btn_sign, "field 'mBtnSign' and method 'onViewClicked'");
        target.mBtnSign = Utils.castView(viewBtnSign, R.id.btn_sign, "field 'mBtnSign'", TextView.class);
        // Debouncing drops a second tap that arrives before the first is handled, so one quick
        // double tap reaches onViewClicked once.
        viewBtnSign.setOnClickListener(new DebouncingOnClickListener() {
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
        viewBackBtn = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        viewBackBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MathTestReportActivity target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that the check above catches any later call.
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

        // Removing the listeners stops the anonymous classes, which hold the activity, from
        // calling onViewClicked after unbind.
        viewBtnSign.setOnClickListener(null);
        viewBtnSign = null;
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
    }
}
