/*
 * Connects HearingHomeActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id, assigns it to the activity field, and routes clicks on
 * comment_count, title_goback and menu_more to onViewClicked through debouncing listeners. unbind
 * reverses this by nulling the fields and listeners, and may run only once.
 */
package com.evbedor.baby.ui.hearing;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class HearingHomeActivity_ViewBinding implements Unbinder {
    private HearingHomeActivity target;

    public HearingHomeActivity_ViewBinding(HearingHomeActivity target) {
        // Uses the window's decor view as the root, so every id must be in the activity's content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public HearingHomeActivity_ViewBinding(final HearingHomeActivity target, View source) {
        this.target = target;

        target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
        target.mChooseGradeLv = Utils.findRequiredViewAsType(source, R.id.choose_grade_lv, "field 'mChooseGradeLv'", RecyclerView.class);
        target.mFinishCount = Utils.findRequiredViewAsType(source, R.id.finish_count, "field 'mFinishCount'", TextView.class);
        View view;
        // One lookup serves both the mCommentCount field and its click handler; the view is kept
        // so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.comment_count, "field 'mCommentCount' and method 'onViewClicked'");
        target.mCommentCount = Utils.castView(view, R.id.comment_count, "field 'mCommentCount'", TextView.class);
        commentCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.title_goback, "method 'onViewClicked'");
        titleGobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_more, "method 'onViewClicked'");
        menuMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HearingHomeActivity target = this.target;
        // A second call throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleContent = null;
        target.mChooseGradeLv = null;
        target.mFinishCount = null;
        target.mCommentCount = null;
        target.mBottomLayout = null;

        // Listeners are removed so the views no longer point back to the activity through the
        // handler.
        commentCountView.setOnClickListener(null);
        commentCountView = null;
        titleGobackView.setOnClickListener(null);
        titleGobackView = null;
        menuMoreView.setOnClickListener(null);
        menuMoreView = null;
    }

    private View commentCountView;
    private View titleGobackView;
    private View menuMoreView;
}
