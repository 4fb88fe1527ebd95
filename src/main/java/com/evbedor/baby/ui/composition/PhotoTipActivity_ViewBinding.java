/*
 * Connects PhotoTipActivity's back button to its onViewClicked handler through a debounced click
 * listener, and detaches that listener in unbind, which may run only once.
 */
package com.evbedor.baby.ui.composition;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class PhotoTipActivity_ViewBinding implements Unbinder {
    private PhotoTipActivity target;
    /**
     * Kept only so unbind can remove the listener.
     */
    private View view7f0a00a2;

    public PhotoTipActivity_ViewBinding(PhotoTipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoTipActivity_ViewBinding(final PhotoTipActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view7f0a00a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This handler takes no view argument, since only one view is bound to it.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PhotoTipActivity target = this.target;
        // A repeated unbind throws instead of dereferencing the already-cleared view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f0a00a2.setOnClickListener(null);
        view7f0a00a2 = null;
    }
}
