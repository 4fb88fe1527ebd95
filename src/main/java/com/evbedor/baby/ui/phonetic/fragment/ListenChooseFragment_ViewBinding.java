/*
 * Wires the ListenChooseFragment layout: it fills the five view fields and routes clicks on
 * iv_play, replay and next_btn1 to onViewClicked(View). The superclass binds next_btn to the
 * no-argument onViewClicked. unbind clears this class's fields and listeners first and then calls
 * super.unbind; a second unbind throws.
 */
package com.evbedor.baby.ui.phonetic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;

public class ListenChooseFragment_ViewBinding extends BaseExamFragment_ViewBinding {
    private ListenChooseFragment target;

    private View view2131363246;
    private View view2131364465;
    private View view2131363867;

    public ListenChooseFragment_ViewBinding(final ListenChooseFragment target, View source) {
        // The superclass binding runs first, so next_btn already has its click listener when this
        // class stores it as mNextBtn.
        super(target, source);

        this.target = target;

        View view;
        target.mExamDesc = Utils.findRequiredViewAsType(source, R.id.exam_desc, "field 'mExamDesc'", TextView.class);
        // iv_play is both a field and a click target, so it is looked up once with
        // findRequiredView and then cast with castView.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
        target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", AnimationImageView.class);
        view2131363246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNextBtn = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn'");
        target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        view = Utils.findRequiredView(source, R.id.replay, "method 'onViewClicked'");
        view2131364465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_btn1, "method 'onViewClicked'");
        view2131363867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps target usable after this.target is set to null, so the fields can
        // still be cleared after the double-unbind guard.
        ListenChooseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExamDesc = null;
        target.mIvPlay = null;
        target.mRecyclerView = null;
        target.mNextBtn = null;
        target.mErrorLayout = null;

        view2131363246.setOnClickListener(null);
        view2131363246 = null;
        view2131364465.setOnClickListener(null);
        view2131364465 = null;
        view2131363867.setOnClickListener(null);
        view2131363867 = null;

        // super.unbind runs last; its own target is still set at this point, so it does not throw.
        super.unbind();
    }
}
