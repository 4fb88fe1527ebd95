/*
 * Binds ClassSentenceResultActivity to its layout. The constructor looks up the progress, score,
 * time and rating views into the activity's fields, reads one dimension, and routes clicks on six
 * views to the activity's single onViewClicked(View). The clickable views are kept in fields so
 * that unbind() can detach their listeners and drop every reference. unbind() may run only once
 * per binding, and afterwards the activity's bound fields are null.
 */
package com.evbedor.baby.ui.class_.sentence;

import android.content.res.Resources;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

public class ClassSentenceResultActivity_ViewBinding implements Unbinder {
    private ClassSentenceResultActivity target;

    /**
     * Kept only so unbind() can remove the click listeners; start_btn is also handed to the
     * activity as startBtn, while the others serve only as click sources.
     */
    private View startBtnView;
    private View titleGobackView;
    private View menuMoreView;
    private View reUnitView;
    private View nextUnitView;
    private View shearView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public ClassSentenceResultActivity_ViewBinding(ClassSentenceResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClassSentenceResultActivity_ViewBinding(final ClassSentenceResultActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, when the id is missing or the view has
        // another type, so layout changes must keep these ids and view classes.
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", RoundProgressBar.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
        target.mScore1 = Utils.findRequiredViewAsType(source, R.id.score1, "field 'mScore1'", TextView.class);
        target.mScore2 = Utils.findRequiredViewAsType(source, R.id.score2, "field 'mScore2'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.start_btn, "field 'startBtn' and method 'onViewClicked'");
        target.startBtn = Utils.castView(view, R.id.start_btn, "field 'startBtn'", TextView.class);
        startBtnView = view;
        // Every click target calls the same onViewClicked(View), so the activity must tell the
        // buttons apart by the passed view's id; the debouncing listener drops a click that
        // arrives right after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        view = Utils.findRequiredView(source, R.id.re_unit, "method 'onViewClicked'");
        reUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_unit, "method 'onViewClicked'");
        nextUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shear, "method 'onViewClicked'");
        shearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Read as a pixel size from the same resources as the views, so it matches the current
        // configuration.
        Resources res = source.getContext().getResources();
        target.scoreSize = res.getDimensionPixelSize(R.dimen.scoreSize);
    }

    @Override
    public void unbind() {
        ClassSentenceResultActivity target = this.target;
        // A second unbind() fails here instead of working on fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference to the activity is dropped first, which also makes any later unbind() hit
        // the check above.
        this.target = null;

        target.mProgress = null;
        target.mScore = null;
        target.mTime = null;
        target.mRatingBar = null;
        target.mScore1 = null;
        target.mScore2 = null;
        target.startBtn = null;

        // Listeners are removed as well as references, because each anonymous listener holds the
        // activity and would otherwise keep it reachable through the views.
        startBtnView.setOnClickListener(null);
        startBtnView = null;
        titleGobackView.setOnClickListener(null);
        titleGobackView = null;
        menuMoreView.setOnClickListener(null);
        menuMoreView = null;
        reUnitView.setOnClickListener(null);
        reUnitView = null;
        nextUnitView.setOnClickListener(null);
        nextUnitView = null;
        shearView.setOnClickListener(null);
        shearView = null;
    }
}
