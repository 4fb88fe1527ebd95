/*
 * Connects SoutiPhotoHomeActivity's annotated view fields and click methods to the views of its
 * layout, and undoes that on unbind. The constructor looks up each field's view under a root view.
 * It keeps every clickable view in its own field and gives it a listener that forwards to
 * onViewClicked or onShareClicked. unbind clears the activity's view fields and every stored
 * listener, and it may run only once per binding.
 */
package com.evbedor.baby.ui.photo.souti;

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

public class SoutiPhotoHomeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets this to null, and a second unbind detects that.
     */
    private SoutiPhotoHomeActivity target;

    /**
     * Each of these fields holds one clickable view so unbind can remove its listener; all are
     * null after unbind.
     */
    private View view7f0a0d23;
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
     * Binds against the window's decor view, so each id is searched for across the activity's
     * whole view tree.
     */
    public SoutiPhotoHomeActivity_ViewBinding(SoutiPhotoHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SoutiPhotoHomeActivity_ViewBinding(final SoutiPhotoHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mBtnAnim = Utils.findRequiredViewAsType(source, R.id.btn_anim, "field 'mBtnAnim'", AppCompatImageView.class);
        target.mShareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'mShareImage'", ImageView.class);
        target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
        target.mScreenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'mScreenLayout'", RelativeLayout.class);
        // translucent_layout is both a field and a click target, so it is looked up once, cast for
        // the field, and given the listener as the same view.
        view = Utils.findRequiredView(source, R.id.translucent_layout, "field 'mTranslucentLayout' and method 'onViewClicked'");
        target.mTranslucentLayout = Utils.castView(view, R.id.translucent_layout, "field 'mTranslucentLayout'", RelativeLayout.class);
        view7f0a0d23 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous
        // debounced click has been released on the main thread, so a fast double tap does not run
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tvDesc'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        // Views with no field are looked up only to attach a listener; the quoted text names the
        // method for the error message.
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
        // The five share buttons go to onShareClicked; the views above go to onViewClicked.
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
        // A local copy lets this.target be cleared first, so a repeated call fails at the null
        // check with an IllegalStateException.
        SoutiPhotoHomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the activity's view fields so the activity no longer holds the views of this
        // layout.
        target.mBtnAnim = null;
        target.mShareImage = null;
        target.mUserPic = null;
        target.mScreenLayout = null;
        target.mTranslucentLayout = null;
        target.tvDesc = null;
        target.ivQrCode = null;

        // Each listener is removed before its field is dropped, which breaks the reference from
        // the view back to target.
        view7f0a0d23.setOnClickListener(null);
        view7f0a0d23 = null;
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
