/*
 * Connects EnPhotoHomeActivity's view fields and click handlers to a view tree, and undoes that
 * connection in unbind. The constructor looks up each required view by id, casts it to the field's
 * type and stores it on the activity. For clickable views it also keeps the View in a private
 * field and installs a listener that forwards to onViewClicked or onShareClicked. The activity's
 * fields and those private fields are shared state: unbind clears both and detaches every
 * listener. unbind may run only once per binding.
 */
package com.evbedor.baby.ui.composition;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * One instance binds one activity; the activity and the private view fields stay referenced until
 * unbind.
 */
public class EnPhotoHomeActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private EnPhotoHomeActivity target;
    /**
     * Each view field below holds a view that was given a click listener, so unbind can detach it
     * later; views bound only as activity fields are not kept here.
     */
    private View view7f0a0d23;
    private View view7f0a0ca2;
    private View view7f0a00a2;
    private View view7f0a0410;
    private View view7f0a08ea;
    private View view7f0a01f0;
    private View view7f0a0b83;
    private View view7f0a0e6e;
    private View view7f0a0baf;
    private View view7f0a0bae;
    private View view7f0a0b9e;
    private View view7f0a0b8c;
    private View view7f0a0ba1;

    /**
     * Searches the window's decor view, so the activity's layout must already be set; otherwise
     * every required lookup fails.
     */
    public EnPhotoHomeActivity_ViewBinding(EnPhotoHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The quoted description passed with each lookup goes into the exception message when a
     * required id is absent or has the wrong type, naming the field or method that needed it.
     */
    public EnPhotoHomeActivity_ViewBinding(final EnPhotoHomeActivity target, View source) {
        this.target = target;

        View view;
        target.mBtnAnim = Utils.findRequiredViewAsType(source, R.id.btn_anim, "field 'mBtnAnim'", AppCompatImageView.class);
        target.mShareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'mShareImage'", ImageView.class);
        target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
        target.mScreenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'mScreenLayout'", RelativeLayout.class);
        // Fetched as a plain View first, then cast, so the same view can be both the activity
        // field and the click target kept for unbind.
        view = Utils.findRequiredView(source, R.id.translucent_layout, "field 'mTranslucentLayout' and method 'onViewClicked'");
        target.mTranslucentLayout = Utils.castView(view, R.id.translucent_layout, "field 'mTranslucentLayout'", RelativeLayout.class);
        view7f0a0d23 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the current click has
        // finished dispatching, guarding against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so the one handler can branch on its id.
                target.onViewClicked(p0);
            }
        });
        target.tvShareDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tvShareDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_content, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.title_content, "field 'tvTitle'", TextView.class);
        view7f0a0ca2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        // Needed only for its click, so no activity field is set.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view7f0a00a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.history, "method 'onViewClicked'");
        view7f0a0410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_btn, "method 'onViewClicked'");
        view7f0a08ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comments, "method 'onViewClicked'");
        view7f0a01f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
        view7f0a0b83 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view7f0a0e6e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // All five share targets go to onShareClicked, which gets the clicked view to tell the
        // channels apart.
        view = Utils.findRequiredView(source, R.id.share_weixin_circle, "method 'onShareClicked'");
        view7f0a0baf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_weixin, "method 'onShareClicked'");
        view7f0a0bae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq, "method 'onShareClicked'");
        view7f0a0b9e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_dingding, "method 'onShareClicked'");
        view7f0a0b8c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_sina, "method 'onShareClicked'");
        view7f0a0ba1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EnPhotoHomeActivity target = this.target;
        // A second unbind lands here and fails loudly instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above trips on any later call.
        this.target = null;

        // Nulls the activity's view fields so the activity no longer holds the old views.
        target.mBtnAnim = null;
        target.mShareImage = null;
        target.mUserPic = null;
        target.mScreenLayout = null;
        target.mTranslucentLayout = null;
        target.tvShareDesc = null;
        target.tvTitle = null;
        target.ivQrCode = null;

        // Removing each listener drops the anonymous listener's captured reference to the activity
        // before the view field is cleared.
        view7f0a0d23.setOnClickListener(null);
        view7f0a0d23 = null;
        view7f0a0ca2.setOnClickListener(null);
        view7f0a0ca2 = null;
        view7f0a00a2.setOnClickListener(null);
        view7f0a00a2 = null;
        view7f0a0410.setOnClickListener(null);
        view7f0a0410 = null;
        view7f0a08ea.setOnClickListener(null);
        view7f0a08ea = null;
        view7f0a01f0.setOnClickListener(null);
        view7f0a01f0 = null;
        view7f0a0b83.setOnClickListener(null);
        view7f0a0b83 = null;
        view7f0a0e6e.setOnClickListener(null);
        view7f0a0e6e = null;
        view7f0a0baf.setOnClickListener(null);
        view7f0a0baf = null;
        view7f0a0bae.setOnClickListener(null);
        view7f0a0bae = null;
        view7f0a0b9e.setOnClickListener(null);
        view7f0a0b9e = null;
        view7f0a0b8c.setOnClickListener(null);
        view7f0a0b8c = null;
        view7f0a0ba1.setOnClickListener(null);
        view7f0a0ba1 = null;
    }
}
