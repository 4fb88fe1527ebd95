/*
 * Wires PBookRecordActivity's views and click handlers to the activity and clears them on unbind.
 * The constructor looks up each required view, stores it in the activity's fields, and attaches
 * debouncing click listeners that forward to the activity's handlers. unbind reverses this and may
 * run only once.
 */
package com.evbedor.baby.ui.user;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class PBookRecordActivity_ViewBinding implements Unbinder {
    private PBookRecordActivity target;

    private View menuView;
    private View backBtnView;

    public PBookRecordActivity_ViewBinding(PBookRecordActivity target) {
        // Without an explicit root, views are searched in the window's decor view, so
        // setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public PBookRecordActivity_ViewBinding(final PBookRecordActivity target, View source) {
        this.target = target;

        target.mSegmentedTab = Utils.findRequiredViewAsType(source, R.id.segmented_tab, "field 'mSegmentedTab'", RadioGroup.class);
        // The menu view is both the mMenu field and the click source for onViewClick, so it is
        // found once and then cast.
        View view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onViewClick'");
        target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", TextView.class);
        menuView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap does not run the handler
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick();
            }
        });
        // The back button is kept here only so its listener can be removed later; the activity has
        // no field for it.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        PBookRecordActivity target = this.target;
        // A second unbind fails fast, because the first one cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mSegmentedTab = null;
        target.mMenu = null;

        // Removing the listeners stops the views from holding references back to the activity.
        menuView.setOnClickListener(null);
        menuView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;

    }
}
