/*
 * Binds ClassConjunctionFragment to an inflated layout. It fills the fragment's view fields, wires
 * clear_edit to onViewClicked(), and copies four dimension resources into the fragment's int
 * fields as pixel sizes. unbind() nulls those view fields and removes the clear_edit listener, and
 * it can run only once per binding.
 */
package com.evbedor.baby.ui.class_.sentence.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public class ClassConjunctionFragment_ViewBinding implements Unbinder {
    private ClassConjunctionFragment target;

    private View clearEditView;

    /**
     * The fragment binds each time onCreateView runs, including on its reused root view, so each
     * view lifetime gets a new binding.
     */
    public ClassConjunctionFragment_ViewBinding(final ClassConjunctionFragment target, View source) {
        this.target = target;

        target.mTextCn = Utils.findRequiredViewAsType(source, R.id.text_cn, "field 'mTextCn'", TextView.class);
        target.mFlSentence = Utils.findRequiredViewAsType(source, R.id.fl_sentence, "field 'mFlSentence'", FlowLayout.class);
        // clear_edit is both a field and a click target; the view is also kept here so unbind can
        // remove the listener after the fragment's field is nulled.
        View view = Utils.findRequiredView(source, R.id.clear_edit, "field 'mClearEdit' and method 'onViewClicked'");
        target.mClearEdit = view;
        clearEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mFlSentenceResult = Utils.findRequiredViewAsType(source, R.id.fl_sentence_result, "field 'mFlSentenceResult'", FlowLayout.class);
        target.mFlFill = Utils.findRequiredViewAsType(source, R.id.fl_fill, "field 'mFlFill'", FlowLayout.class);
        target.mErrorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'mErrorMsg'", TextView.class);
        target.mRightMsg = Utils.findRequiredViewAsType(source, R.id.right_msg, "field 'mRightMsg'", TextView.class);

        Resources res = source.getContext().getResources();
        target.dp5 = res.getDimensionPixelSize(R.dimen.dp5);
        // dp2 receives the dp4 dimension, which sets the vertical padding of each option box.
        target.dp2 = res.getDimensionPixelSize(R.dimen.dp4);
        target.dp44 = res.getDimensionPixelSize(R.dimen.dp44);
        target.courseEnSize = res.getDimensionPixelSize(R.dimen.course_en);
    }

    @Override
    public void unbind() {
        ClassConjunctionFragment target = this.target;
        // Throws on a second call; the fragment calls unbind once in each onDestroyView.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextCn = null;
        target.mFlSentence = null;
        target.mClearEdit = null;
        target.mFlSentenceResult = null;
        target.mFlFill = null;
        target.mErrorMsg = null;
        target.mRightMsg = null;

        clearEditView.setOnClickListener(null);
        clearEditView = null;
    }
}
