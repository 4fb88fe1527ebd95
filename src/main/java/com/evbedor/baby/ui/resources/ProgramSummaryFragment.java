/*
 * Shows a program summary, or "暂无简介" when it is null or empty. The text comes from the SUMMARY
 * argument in onCreate, or later from updateArguments. onActivityCreated writes the text, and only
 * once onViewCreated has found the TextView. When the host activity is not an OnHideListener, the
 * text's margins are zeroed.
 */
package com.evbedor.baby.ui.resources;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;

/**
 * 栏目简介
 */

public class ProgramSummaryFragment extends BaseFragment {
    public static final String SUMMARY = "summary";

    private TextView mTextSummary;


    private String programSummary;

    public ProgramSummaryFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param summary 简介
     * @return A new instance of fragment ProgramSummaryFragment.
     */
    public static ProgramSummaryFragment newInstance(String summary) {
        // Stores the summary in the arguments bundle, where onCreate reads it back.
        ProgramSummaryFragment fragment = new ProgramSummaryFragment();
        Bundle args = new Bundle();
        args.putString(SUMMARY, summary);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Calling onActivityCreated directly reuses its text-setting step. Before the view exists,
     * this only stores the value until the lifecycle call shows it.
     */
    public void updateArguments(String summary) {
        programSummary = summary;
        onActivityCreated(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            programSummary = bundle.getString(SUMMARY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_program_summary, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTextSummary = view.findViewById(R.id.text_summary);
        FragmentActivity fragmentActivity = getActivity();
        // A detached fragment (null activity) and an OnHideListener host both keep the layout's
        // margins.
        if (fragmentActivity != null && !(fragmentActivity instanceof OnHideListener)) {
            ViewGroup.LayoutParams layoutParams = mTextSummary.getLayoutParams();
            // Only LinearLayout params are changed; other parent layouts keep their margins.
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).setMargins(0, 0, 0, 0);
                mTextSummary.setLayoutParams(layoutParams);
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mTextSummary != null) mTextSummary.setText(TextUtils.isEmpty(programSummary) ? "暂无简介" : programSummary);
    }

}
