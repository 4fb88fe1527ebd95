/*
 * Connects the next_btn view of a BaseExamFragment layout to its no-argument onViewClicked and
 * removes that link on unbind. findRequiredView fails when next_btn is absent. unbind may run only
 * once, because a second call throws IllegalStateException.
 */
package com.evbedor.baby.ui.phonetic.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class BaseExamFragment_ViewBinding implements Unbinder {
    private BaseExamFragment target;

    private View view2131363866;

    public BaseExamFragment_ViewBinding(final BaseExamFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
        view2131363866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener ends the click path back to the fragment before the reference is
        // dropped.
        view2131363866.setOnClickListener(null);
        view2131363866 = null;
    }
}
