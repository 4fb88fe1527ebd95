/*
 * Shows the overall comment and the overall suggestion of a composition result in two text views.
 * newInstance stores the overall-result bean in the fragment arguments under "overAll".
 * onCreateView inflates the layout, binds the views with ButterKnife, then reads the bean back and
 * fills both views. onDestroyView releases the bindings.
 */
package com.evbedor.baby.yuwen.position.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.yuwen.position.entity.CnCompositionResultEntity;

public class ResultFragment1 extends BaseFragment {
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;

    private View view;

    private Unbinder bind;

    /**
     * Data goes through the arguments bundle rather than fields, so the framework restores it when
     * it recreates the fragment.
     */
    public static ResultFragment1 newInstance(CnCompositionResultEntity.OverallResultBean overAll) {
        ResultFragment1 fragment = new ResultFragment1();
        Bundle bundle = new Bundle();
        bundle.putParcelable("overAll", overAll);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_result1, null);
        // Binding must come before the setText calls, because tvComment and tvAdvice stay null
        // until it runs.
        bind = ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        if (null != arguments) {
            CnCompositionResultEntity.OverallResultBean overAll = arguments.getParcelable("overAll");
            // With no bean in the arguments, both views keep whatever text the layout gives them.
            if (null != overAll) {
                tvComment.setText(overAll.total_comment);
                tvAdvice.setText(overAll.total_suggestion);
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind is null only if onCreateView never ran, so there is nothing to release.
        if (null != bind) {
            bind.unbind();
        }
    }
}
