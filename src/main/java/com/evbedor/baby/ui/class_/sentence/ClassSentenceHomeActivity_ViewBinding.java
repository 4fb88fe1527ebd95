/*
 * Connects ClassSentenceHomeActivity's ButterKnife-annotated fields and click handler to views,
 * and later removes those connections. The constructor looks up the title text and the recycler
 * view, then gives four views debouncing click listeners. Each listener calls the activity's
 * onClick, which switches on the view id. unbind clears the fields and listeners, and it can run
 * only once.
 */
package com.evbedor.baby.ui.class_.sentence;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ClassSentenceHomeActivity_ViewBinding implements Unbinder {

    private ClassSentenceHomeActivity target;

    private View view7f0a0ca7;
    private View view7f0a10b5;
    private View view7f0a10b4;
    private View view7f0a078b;

    public ClassSentenceHomeActivity_ViewBinding(ClassSentenceHomeActivity target) {
        // With no root given, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ClassSentenceHomeActivity_ViewBinding(final ClassSentenceHomeActivity target, View source) {
        this.target = target;


        // A required lookup throws when the view is missing or has the wrong type, and its message
        // names the field.
        target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_goback, "method 'onClick'");
        view7f0a0ca7 = view;
        // The debouncing listener drops quick repeat clicks before they reach the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_study, "method 'onClick'");
        view7f0a10b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_spelling, "method 'onClick'");
        view7f0a10b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_more, "method 'onClick'");
        view7f0a078b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClassSentenceHomeActivity target = this.target;
        // target is cleared first, so a second unbind call sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTitleContent = null;
        target.mRecyclerView = null;

        // The listeners are removed so these views no longer hold the activity.
        view7f0a0ca7.setOnClickListener(null);
        view7f0a0ca7 = null;
        view7f0a10b5.setOnClickListener(null);
        view7f0a10b5 = null;
        view7f0a10b4.setOnClickListener(null);
        view7f0a10b4 = null;
        view7f0a078b.setOnClickListener(null);
        view7f0a078b = null;
    }
}
