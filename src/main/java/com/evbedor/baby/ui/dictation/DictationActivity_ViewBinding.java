/*
 * Connects DictationActivity's back-button and pager fields to views under a root view, and routes
 * back-button taps to onViewClicked; unbind clears both.
 */
package com.evbedor.baby.ui.dictation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;

public class DictationActivity_ViewBinding implements Unbinder {
    private DictationActivity target;

    /**
     * Holds on to the back view so that unbind can remove its listener.
     */
    private View view7f0a053d;

    @UiThread
    public DictationActivity_ViewBinding(DictationActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DictationActivity_ViewBinding(final DictationActivity target, View source) {
        this.target = target;

        View view;
        // If iv_back is missing, the lookup fails with the given description text.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_back, "field 'ivTitleBack'", ImageView.class);
        view7f0a053d = view;
        // The debouncing listener drops repeated taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bookViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'bookViewPager'", BookViewPager.class);
    }

    @Override
    public void unbind() {
        DictationActivity target = this.target;
        // Calling unbind a second time throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBack = null;
        target.bookViewPager = null;

        // Removing the listener stops the view from keeping a reference back to the activity.
        view7f0a053d.setOnClickListener(null);
        view7f0a053d = null;
    }
}
