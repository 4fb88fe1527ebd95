/*
 * Binds DictationPhotoHistoryActivity's seven view fields to views under a root view and sends
 * clicks from the right, back and delete buttons to its onViewClicked. Each lookup fails if the id
 * is missing or has the wrong type. unbind nulls those fields, removes the three click listeners
 * and throws if called a second time.
 */
package com.evbedor.baby.ui.dictation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class DictationPhotoHistoryActivity_ViewBinding implements Unbinder {
    private DictationPhotoHistoryActivity target;

    /**
     * Views kept only so that unbind can detach their click listeners.
     */
    private View view7f0a0a9d;
    private View view7f0a00a2;
    private View view7f0a0261;

    /**
     * The decor view is the search root, so setContentView must already have run.
     */
    public DictationPhotoHistoryActivity_ViewBinding(DictationPhotoHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DictationPhotoHistoryActivity_ViewBinding(final DictationPhotoHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
        // The right button is both a field on the activity and a click source.
        view = Utils.findRequiredView(source, R.id.right, "field 'mRight' and method 'onViewClicked'");
        target.mRight = Utils.castView(view, R.id.right, "field 'mRight'", TextView.class);
        view7f0a0a9d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'mDateTitle'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
        target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
        target.vTimeAxis = Utils.findRequiredView(source, R.id.layout_time_axis, "field 'vTimeAxis'");
        // The back and delete buttons have no field and are bound for clicks only.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view7f0a00a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
        view7f0a0261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DictationPhotoHistoryActivity target = this.target;
        // The target is cleared first, so a repeated unbind throws instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSrLayout = null;
        target.mRight = null;
        target.mDateTitle = null;
        target.mCheckBox = null;
        target.mBottomLayout = null;
        target.vTimeAxis = null;

        // Removing the listeners drops the views' references to the activity held by each
        // anonymous listener.
        view7f0a0a9d.setOnClickListener(null);
        view7f0a0a9d = null;
        view7f0a00a2.setOnClickListener(null);
        view7f0a00a2 = null;
        view7f0a0261.setOnClickListener(null);
        view7f0a0261 = null;
    }
}
