/*
 * Connects RecordDisplayResultFragment's view fields to their views by id, routes clicks on four
 * of them to the fragment's onViewClicked, and undoes all of it on unbind. The constructor finds
 * each required view in `source`, checks its type and assigns it to the fragment field; the four
 * clickable views are also kept here so their listeners can be detached later. unbind may run only
 * once per binding, because it clears `target` and a second call throws.
 */
package com.evbedor.baby.ui.picturebook.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecordDisplayResultFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    private RecordDisplayResultFragment target;

    /**
     * The four clickable views are held only so unbind can remove the listeners set on them.
     */
    private View releaseClickView;
    private View ivStatusClickView;
    private View praiseIconClickView;
    private View shareClickView;

    public RecordDisplayResultFragment_ViewBinding(final RecordDisplayResultFragment target, View source) {
        this.target = target;

        // The description string is used in the exception message if the view is missing or of the
        // wrong type.
        target.mContentIv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'mContentIv'", RoundedImageView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
        View view;
        // Clickable views are looked up once as plain View and then cast, so the field and the
        // listener share the same instance.
        view = Utils.findRequiredView(source, R.id.release, "field 'mRelease' and method 'onViewClicked'");
        target.mRelease = Utils.castView(view, R.id.release, "field 'mRelease'", TextView.class);
        releaseClickView = view;
        // ButterKnife's debouncing listener ignores clicks until its reset has been posted back to
        // the main thread, so a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two layouts are stored as plain View, so no type cast is checked.
        target.mReleaseLayout = Utils.findRequiredView(source, R.id.release_layout, "field 'mReleaseLayout'");
        target.mFinishedLayout = Utils.findRequiredView(source, R.id.finished_layout, "field 'mFinishedLayout'");
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", TextView.class);
        target.mGoStudy = Utils.findRequiredViewAsType(source, R.id.go_study, "field 'mGoStudy'", ImageView.class);
        target.mUnfinishedLayout = Utils.findRequiredViewAsType(source, R.id.unfinished_layout, "field 'mUnfinishedLayout'", LinearLayout.class);
        target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        // Same lookup-cast-listener pattern as the release button, all routed to the one
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_status, "field 'mIvStatus' and method 'onViewClicked'");
        target.mIvStatus = Utils.castView(view, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        ivStatusClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mButtonIcon = Utils.findRequiredViewAsType(source, R.id.button_icon, "field 'mButtonIcon'", ImageView.class);
        target.mAccuracy = Utils.findRequiredViewAsType(source, R.id.accuracy, "field 'mAccuracy'", TextView.class);
        target.mFluency = Utils.findRequiredViewAsType(source, R.id.fluency, "field 'mFluency'", TextView.class);
        target.mIntegrity = Utils.findRequiredViewAsType(source, R.id.integrity, "field 'mIntegrity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.praise_icon, "field 'mPraiseIcon' and method 'onViewClicked'");
        target.mPraiseIcon = Utils.castView(view, R.id.praise_icon, "field 'mPraiseIcon'", ImageView.class);
        praiseIconClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onViewClicked'");
        target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", ImageView.class);
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is cleared before any view work so that a second call fails at the null check
        // instead of partly re-running.
        RecordDisplayResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views; the fragment also nulls its unbinder so its own
        // checks see the cleared state.
        target.mContentIv = null;
        target.mScore = null;
        target.mRelease = null;
        target.mReleaseLayout = null;
        target.mFinishedLayout = null;
        target.mProgress = null;
        target.mGoStudy = null;
        target.mUnfinishedLayout = null;
        target.mUserPic = null;
        target.mUserName = null;
        target.mIvStatus = null;
        target.mButtonIcon = null;
        target.mAccuracy = null;
        target.mFluency = null;
        target.mIntegrity = null;
        target.mPraiseIcon = null;
        target.mShare = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the fragment through `target`.
        releaseClickView.setOnClickListener(null);
        releaseClickView = null;
        ivStatusClickView.setOnClickListener(null);
        ivStatusClickView = null;
        praiseIconClickView.setOnClickListener(null);
        praiseIconClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
    }
}
