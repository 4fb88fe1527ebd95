/*
 * Connects UserCenterActivity's fields and click handler to the views of its layout. The
 * constructor looks up each id under the given root, casts the view to the field's type and stores
 * it in the activity. For the twelve clickable ids, it also installs a DebouncingOnClickListener
 * that forwards the view to onClick, and keeps that view in its own field. unbind reverses this:
 * it clears the activity fields, detaches those listeners and drops the references, and it can
 * succeed only once per binding.
 */
package com.evbedor.baby.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ToggleButton;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserCenterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private UserCenterActivity target;

    /**
     * Clickable views are kept only so that unbind can remove their listeners; each field holds
     * one of the twelve click ids bound in the constructor.
     */
    private View view7f0a070e;
    private View view7f0a06ff;
    private View view7f0a070d;
    private View view7f0a00c4;
    private View view7f0a0c42;
    private View view7f0a0703;
    private View view7f0a0742;
    private View view7f0a0727;
    private View view7f0a0728;
    private View view7f0a06f7;
    private View view7f0a0ca7;
    private View view7f0a0adb;

    /**
     * Uses the window's decor view as the root, so it finds views only after setContentView has
     * been called.
     */
    public UserCenterActivity_ViewBinding(UserCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id or a view of the wrong class makes binding fail with
     * an exception that names the field or method given in the description string.
     */
    public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
        this.target = target;

        // Reused for each clickable view before its reference is copied into the matching field.
        View view;
        target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", RoundedImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mDividerPhone = Utils.findRequiredView(source, R.id.divider_phone, "field 'mDividerPhone'");
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        // A row that is both a field and a click target is looked up once, cast for the field, and
        // then given its listener.
        view = Utils.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone' and method 'onClick'");
        target.mLlPhone = Utils.castView(view, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
        view7f0a070e = view;
        // The debouncing listener drops further clicks that arrive before the previous one has
        // been handled. It passes the clicked view on, so onClick can switch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mDividerEmail = Utils.findRequiredView(source, R.id.divider_email, "field 'mDividerEmail'");
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_email, "field 'mLlEmail' and method 'onClick'");
        target.mLlEmail = Utils.castView(view, R.id.ll_email, "field 'mLlEmail'", LinearLayout.class);
        view7f0a06ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mDividerPassword = Utils.findRequiredView(source, R.id.divider_password, "field 'mDividerPassword'");
        view = Utils.findRequiredView(source, R.id.ll_password, "field 'mLlPassword' and method 'onClick'");
        target.mLlPassword = Utils.castView(view, R.id.ll_password, "field 'mLlPassword'", LinearLayout.class);
        view7f0a070d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_phone, "field 'mBindPhone' and method 'onClick'");
        target.mBindPhone = Utils.castView(view, R.id.bind_phone, "field 'mBindPhone'", RelativeLayout.class);
        view7f0a00c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Toggles and containers get no click binding here; the toggles receive their listener
        // from setOnToggleChanged in onCreate.
        target.mTbWeixin = Utils.findRequiredViewAsType(source, R.id.tb_weixin, "field 'mTbWeixin'", ToggleButton.class);
        target.mTbQq = Utils.findRequiredViewAsType(source, R.id.tb_qq, "field 'mTbQq'", ToggleButton.class);
        target.tvGradleName = Utils.findRequiredViewAsType(source, R.id.tv_gradle_name, "field 'tvGradleName'", TextView.class);
        target.mBindQqContainer = Utils.findRequiredViewAsType(source, R.id.bindQqContainer, "field 'mBindQqContainer'", RelativeLayout.class);
        target.mBindWxContainer = Utils.findRequiredViewAsType(source, R.id.bindWxContainer, "field 'mBindWxContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_class, "field 'mLlClass' and method 'onClick'");
        target.mLlClass = Utils.castView(view, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
        view7f0a06f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, the ids are click targets only and have no matching field in the activity.
        view = Utils.findRequiredView(source, R.id.title_goback, "method 'onClick'");
        view7f0a0ca7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_icon, "method 'onClick'");
        view7f0a0727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sync_data, "method 'onClick'");
        view7f0a0c42 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
        view7f0a0742 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_name, "method 'onClick'");
        view7f0a0728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gradle, "method 'onClick'");
        view7f0a0703 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_delete_account, "method 'onClick'");
        view7f0a0adb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserCenterActivity target = this.target;
        // A second call finds target already null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared so the activity no longer references views of the unbound layout.
        target.mUserIcon = null;
        target.mTvUserName = null;
        target.mDividerPhone = null;
        target.mTvPhone = null;
        target.mLlPhone = null;
        target.mDividerEmail = null;
        target.mTvEmail = null;
        target.mLlEmail = null;
        target.mDividerPassword = null;
        target.mLlPassword = null;
        target.mBindPhone = null;
        target.mTbWeixin = null;
        target.mTbQq = null;
        target.tvGradleName = null;
        target.mBindQqContainer = null;
        target.mBindWxContainer = null;
        target.mLlClass = null;

        // Listeners are detached before each stored view is dropped, so the views stop holding
        // anonymous listeners that reference the old target.
        view7f0a070e.setOnClickListener(null);
        view7f0a070e = null;
        view7f0a06ff.setOnClickListener(null);
        view7f0a06ff = null;
        view7f0a070d.setOnClickListener(null);
        view7f0a070d = null;
        view7f0a00c4.setOnClickListener(null);
        view7f0a00c4 = null;
        view7f0a06f7.setOnClickListener(null);
        view7f0a06f7 = null;
        view7f0a0ca7.setOnClickListener(null);
        view7f0a0ca7 = null;
        view7f0a0727.setOnClickListener(null);
        view7f0a0727 = null;
        view7f0a0c42.setOnClickListener(null);
        view7f0a0c42 = null;
        view7f0a0742.setOnClickListener(null);
        view7f0a0742 = null;
        view7f0a0728.setOnClickListener(null);
        view7f0a0728 = null;
        view7f0a0703.setOnClickListener(null);
        view7f0a0703 = null;
        view7f0a0adb.setOnClickListener(null);
        view7f0a0adb = null;
    }
}
