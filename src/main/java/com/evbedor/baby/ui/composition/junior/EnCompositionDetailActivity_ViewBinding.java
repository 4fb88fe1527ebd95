/*
 * Connects EnCompositionDetailActivity to its layout. The constructor looks up each required view
 * by id, assigns it to the activity's field and attaches a debounced click listener that forwards
 * to onViewClicked for point_layout, back_btn, tv_right, btn_photo and close. The five click views
 * are kept so that unbind can remove their listeners after it nulls the activity fields. unbind
 * works once and throws if it is called again.
 */
package com.evbedor.baby.ui.composition.junior;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class EnCompositionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private EnCompositionDetailActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these exact views.
     */
    private View pointLayoutView;
    private View backBtnView;
    private View tvRightView;
    private View btnPhotoView;
    private View closeView;

    /**
     * Uses the window's decor view as the root, so ids are looked up across the whole activity
     * layout.
     */
    public EnCompositionDetailActivity_ViewBinding(EnCompositionDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EnCompositionDetailActivity_ViewBinding(final EnCompositionDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the quoted
        // text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mPointTitle = Utils.findRequiredViewAsType(source, R.id.point_title, "field 'mPointTitle'", TextView.class);
        target.mIvFlower1 = Utils.findRequiredViewAsType(source, R.id.iv_flower1, "field 'mIvFlower1'", AppCompatImageView.class);
        target.mIvFlower2 = Utils.findRequiredViewAsType(source, R.id.iv_flower2, "field 'mIvFlower2'", AppCompatImageView.class);
        target.mIvFlower3 = Utils.findRequiredViewAsType(source, R.id.iv_flower3, "field 'mIvFlower3'", AppCompatImageView.class);
        target.mLayoutFlower = Utils.findRequiredViewAsType(source, R.id.layout_flower, "field 'mLayoutFlower'", LinearLayout.class);
        target.mTvStateOrScore = Utils.findRequiredViewAsType(source, R.id.tv_state_or_score, "field 'mTvStateOrScore'", AppCompatTextView.class);
        View view;
        // point_layout is both a field and a click target, so it is found once, cast for the
        // field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.point_layout, "field 'mPointLayout' and method 'onViewClicked'");
        target.mPointLayout = Utils.castView(view, R.id.point_layout, "field 'mPointLayout'", RelativeLayout.class);
        pointLayoutView = view;
        // The debouncing listener drops rapid repeat taps before forwarding the view to the
        // activity's shared click handler, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mExampleTitle = Utils.findRequiredViewAsType(source, R.id.example_title, "field 'mExampleTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        // The remaining four views have click bindings only, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_photo, "method 'onViewClicked'");
        btnPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EnCompositionDetailActivity target = this.target;
        // A second call finds target already null and fails rather than touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so the instance is marked unbound even if a later step fails.
        this.target = null;

        target.mTvTitle = null;
        target.mPointTitle = null;
        target.mIvFlower1 = null;
        target.mIvFlower2 = null;
        target.mIvFlower3 = null;
        target.mLayoutFlower = null;
        target.mTvStateOrScore = null;
        target.mPointLayout = null;
        target.mExampleTitle = null;
        target.mRecyclerView = null;
        target.mRlBottom = null;

        // Removing the listeners drops the views' references to the activity through the
        // forwarding callbacks.
        pointLayoutView.setOnClickListener(null);
        pointLayoutView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        btnPhotoView.setOnClickListener(null);
        btnPhotoView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
