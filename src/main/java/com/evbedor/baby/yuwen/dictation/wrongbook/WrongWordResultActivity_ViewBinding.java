/*
 * Binds the result screen's layout views into WrongWordResultActivity's fields and sends
 * back-button clicks to its onViewClick. The constructor assigns every field by resource id and
 * keeps the clickable view. unbind, called once, clears the fields and removes that listener.
 */
package com.evbedor.baby.yuwen.dictation.wrongbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class WrongWordResultActivity_ViewBinding implements Unbinder {
    /**
     * A null here means unbind has already run, and a second unbind throws.
     */
    private WrongWordResultActivity target;

    /**
     * Kept so unbind can remove the back button's listener.
     */
    private View view7f0a053d;

    /**
     * Searches from the decor view, so all ids must be inside the activity's content view.
     */
    public WrongWordResultActivity_ViewBinding(WrongWordResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an IllegalStateException naming the field when its id is missing
     * or its view type does not match, so layout mismatches surface during onCreate.
     */
    public WrongWordResultActivity_ViewBinding(final WrongWordResultActivity target, View source) {
        this.target = target;

        target.topStatus = Utils.findRequiredView(source, R.id.top_status, "field 'topStatus'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        target.haiquan = Utils.findRequiredView(source, R.id.haiquan, "field 'haiquan'");
        target.rlTopPart = Utils.findRequiredViewAsType(source, R.id.rl_top_part, "field 'rlTopPart'", RelativeLayout.class);
        target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
        target.ivRightHead = Utils.findRequiredViewAsType(source, R.id.iv_right_head, "field 'ivRightHead'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.rvError = Utils.findRequiredViewAsType(source, R.id.rv_error, "field 'rvError'", RecyclerView.class);
        target.ivErrorHead = Utils.findRequiredViewAsType(source, R.id.iv_error_head, "field 'ivErrorHead'", ImageView.class);
        target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorText'", TextView.class);
        target.rlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rlError'", RelativeLayout.class);
        View view;
        // The back button is cast to AppCompatImageView, matching the field's declared type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        view7f0a053d = view;
        // The debouncing listener lets only one of several rapid taps reach onViewClick before its
        // posted re-enable runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    }

    /**
     * Nulls the target before clearing, so a repeat call finds null and throws.
     */
    @Override
    public void unbind() {
        WrongWordResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topStatus = null;
        target.tvTitle = null;
        target.tvDes = null;
        target.rlBg = null;
        target.haiquan = null;
        target.rlTopPart = null;
        target.rvRight = null;
        target.ivRightHead = null;
        target.tvText = null;
        target.rlRight = null;
        target.rvError = null;
        target.ivErrorHead = null;
        target.tvErrorText = null;
        target.rlError = null;
        target.ivBack = null;
        target.rlTitle = null;

        // Detaching the listener breaks the view's reference to the activity held through the
        // anonymous listener.
        view7f0a053d.setOnClickListener(null);
        view7f0a053d = null;
    }
}
