/*
 * Shows either a list of article content or, when there is none, a program summary, inside one
 * layout. newInstance and the two updateArguments methods only store data on fields, and
 * onActivityCreated renders whichever state fits. updateArguments reruns it by hand so new data
 * appears without recreating the fragment.
 */
package com.evbedor.baby.ui.resources.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.ArticleDetailsT56;
import com.evbedor.baby.ui.resources.BaseListFragment;
import com.evbedor.baby.ui.resources.adapter.ArticleT56Adapter;

/**
 * 文章列表
 */
public class ArticleT56Fragment extends BaseListFragment {
    private ArticleDetailsT56 articleDetails;
    private View summary_area;
    private TextView mTextSummary;
    private String programSummary;
    private String showType;

    public static ArticleT56Fragment newInstance(String programSummary, ArticleDetailsT56 articleDetails, String showType) {
        ArticleT56Fragment fragment = new ArticleT56Fragment();
        fragment.articleDetails = articleDetails;
        fragment.programSummary = programSummary;
        fragment.showType = showType;
        return fragment;
    }

    public void updateArguments(ArticleDetailsT56 articleDetails) {
        this.articleDetails = articleDetails;
        onActivityCreated(null);
    }

    public void updateArguments(String summary) {
        this.programSummary = summary;
        onActivityCreated(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_con_t5_6_list_fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ad_con_t5_6_list_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        summary_area = view.findViewById(R.id.summary_area);
        mTextSummary = view.findViewById(R.id.text_summary);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Does nothing until both the base list and summary_area exist. An updateArguments call
        // made before the view is created therefore just stores its data for the normal lifecycle
        // pass to render.
        if (null == mListView || null == summary_area) return;

        // A non-null content list wins over the summary. If details are present but content is
        // null, the summary branch runs.
        if (articleDetails != null && articleDetails.content != null) {
            mListView.setVisibility(View.VISIBLE);
            summary_area.setVisibility(View.GONE);

            setListAdapter(new ArticleT56Adapter(getActivity(), articleDetails.content, showType));

            mListView.setDividerHeight(0);
        } else {
            // No article content: show the program summary instead
            if (mTextSummary != null) {
                // The summary branch also depends on mTextSummary; if it is missing, neither
                // view's visibility changes.
                mListView.setVisibility(View.GONE);
                summary_area.setVisibility(View.VISIBLE);
                // An empty or null summary shows a fixed placeholder text instead of a blank area.
                mTextSummary.setText(TextUtils.isEmpty(programSummary)?"暂无简介":programSummary);
            }
        }
    }
}
