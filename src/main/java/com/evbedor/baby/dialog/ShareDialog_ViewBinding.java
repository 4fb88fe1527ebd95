/*
 * Connects the share dialog's seven clickable views to the dialog's single onClick method, and
 * later disconnects them. The constructor looks up each view by id in the inflated source view,
 * keeps a reference to it and installs a listener that forwards the clicked view to
 * target.onClick. unbind must be called at most once after construction: it drops the target, then
 * clears every listener and view reference.
 */
package com.evbedor.baby.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ShareDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks a binding that has already been cleared.
     */
    private com.evbedor.baby.dialog.ShareDialog target;

    private View shareWeixin;

    private View shareWeixinCircle;

    private View shareQqZone;

    private View shareQq;

    private View shareSina;

    private View shareDingding;

    private View tvCancel;

    public ShareDialog_ViewBinding(final com.evbedor.baby.dialog.ShareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, using the quoted text in its
        // error, so the layout must contain all seven ids.
        view = Utils.findRequiredView(source, R.id.share_weixin, "method 'onClick'");
        shareWeixin = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap starts at most
        // one share; each button passes its own view, letting onClick tell the buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_weixin_circle, "method 'onClick'");
        shareWeixinCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq_zone, "method 'onClick'");
        shareQqZone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq, "method 'onClick'");
        shareQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_sina, "method 'onClick'");
        shareSina = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_dingding, "method 'onClick'");
        shareDingding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails fast instead of touching views that are already null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener before dropping the reference stops the view from holding the
        // anonymous listener, which captures the dialog.
        shareWeixin.setOnClickListener(null);
        shareWeixin = null;
        shareWeixinCircle.setOnClickListener(null);
        shareWeixinCircle = null;
        shareQqZone.setOnClickListener(null);
        shareQqZone = null;
        shareQq.setOnClickListener(null);
        shareQq = null;
        shareSina.setOnClickListener(null);
        shareSina = null;
        shareDingding.setOnClickListener(null);
        shareDingding = null;
        tvCancel.setOnClickListener(null);
        tvCancel = null;
    }
}
