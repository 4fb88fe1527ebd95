/*
 * Binds each view field of the fragment by id, casting it to the field's type, and reads the 10dp
 * dimension as whole pixels; the base binding handles the base fragment's views. unbind nulls
 * those fields and then calls the base unbind, and a second call throws because the target
 * reference was already cleared.
 */
package com.evbedor.baby.ui.book.readingtrain.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public class PicSortFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
    private PicSortFragment target;

    public PicSortFragment_ViewBinding(PicSortFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup is required, so if an id is missing from the layout or the view has a
        // different type, binding fails here rather than leaving a null field.
        target.mTypeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'mTypeDesc'", TextView.class);
        target.mQuestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_recycler_view, "field 'mQuestionRecyclerView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mErrorDivider = Utils.findRequiredViewAsType(source, R.id.error_divider, "field 'mErrorDivider'", LinearLayout.class);
        target.mRightDivider = Utils.findRequiredViewAsType(source, R.id.right_divider, "field 'mRightDivider'", LinearLayout.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
        target.mAnswerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'mAnswerLayout'", LinearLayout.class);

        target.dp10 = source.getContext().getResources().getDimensionPixelSize(R.dimen.dp10);
    }

    @Override
    public void unbind() {
        PicSortFragment target = this.target;
        // The target is cleared on the first call, so calling unbind twice is reported as an
        // error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTypeDesc = null;
        target.mQuestionRecyclerView = null;
        target.mRecyclerView = null;
        target.mErrorDivider = null;
        target.mRightDivider = null;
        target.mFlowLayout = null;
        target.mAnswerLayout = null;

        super.unbind();
    }
}
