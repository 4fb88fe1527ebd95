/*
 * Shows a program summary either as a list of pictures or as plain text. Values arrive through
 * newInstance, which sets the fields and the arguments, and onCreate reloads the fields from those
 * arguments. onActivityCreated picks the display: a non-empty pic list shows the RecyclerView, and
 * anything else shows the text area. Each updateArguments overload replaces one value and calls
 * onActivityCreated again to redraw.
 */
package com.evbedor.baby.ui.boutique.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.ArticleDetailsT56;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.ui.boutique.adapter.RecyclerPicAdapter;

import java.util.ArrayList;

/**
 * 课程简介
 */

public class SummaryFragment extends BaseFragment {

    private static final String ARTICLEDETAILS = "articleDetails";
    private static final String PROGRAMSUMMARY = "programSummary";
    private static final String PIC = "pic";
    private static final String SHOWTYPE = "showType";

    private ArticleDetailsT56 articleDetails;
    private ArrayList<ProgramDetailCategory.PicDescription> pic;
    private String showType;
    private String programSummary;

    private View summary_area;
    private TextView mTextSummary;
    private RecyclerView mRecyclerView;

    /**
     * The values are written straight to fields and also kept in the arguments Bundle.
     */
    public static SummaryFragment newInstance(String programSummary, ArrayList<ProgramDetailCategory.PicDescription> pic, ArticleDetailsT56 ad, String showType) {
        SummaryFragment fragment = new SummaryFragment();

        // Setting the fields directly makes the values available before onCreate runs; onCreate
        // then overwrites them with what the arguments hold.
        fragment.articleDetails = ad;
        fragment.programSummary = programSummary;
        fragment.pic = pic;
        fragment.showType = showType;

        Bundle args = new Bundle();
        args.putParcelable(ARTICLEDETAILS, ad);
        args.putString(PROGRAMSUMMARY, programSummary);
        args.putParcelableArrayList(PIC, pic);
        args.putString(SHOWTYPE, showType);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Writes the new value into both the field and the arguments, so onCreate reads it again after
     * re-creation. Redrawing before onViewCreated does nothing because of the view checks in
     * onActivityCreated.
     */
    public void updateArguments(ArticleDetailsT56 ad) {
        articleDetails = ad;
        if (getArguments() != null) getArguments().putParcelable(ARTICLEDETAILS, ad);
        onActivityCreated(null);
    }

    /**
     * The new summary is only visible when pic is null or empty, because a picture list takes
     * priority.
     */
    public void updateArguments(String summary) {
        programSummary = summary;
        if (getArguments() != null) getArguments().putString(PROGRAMSUMMARY, summary);
        onActivityCreated(null);
    }

    public SummaryFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            articleDetails = getArguments().getParcelable(ARTICLEDETAILS);
            programSummary = getArguments().getString(PROGRAMSUMMARY);
            pic = getArguments().getParcelableArrayList(PIC);
            showType = getArguments().getString(SHOWTYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_summary_recycler, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        summary_area = view.findViewById(R.id.summary_area);

        mTextSummary = view.findViewById(R.id.text_summary);
        mRecyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips all work when the fragment is detached or before onViewCreated has looked up the
        // views.
        if (getActivity() != null && mRecyclerView != null && summary_area != null) {
            // With 3 pictures, the RecyclerView is shown and the text area hidden; a null or empty
            // list falls through to the text branch.
            if (pic != null && pic.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                summary_area.setVisibility(View.GONE);
                // A new adapter is built on each call, so a redraw replaces the picture list
                // instead of adding to it.
                RecyclerPicAdapter picAdapter = new RecyclerPicAdapter(getActivity());
                picAdapter.bindData(true, pic);
                mRecyclerView.setAdapter(picAdapter);
            } else {
                // Returns before any visibility change if the text view was not found.
                if (mTextSummary == null) return;
                mRecyclerView.setVisibility(View.GONE);
                summary_area.setVisibility(View.VISIBLE);
                // A null or empty summary shows a fixed placeholder text instead.
                mTextSummary.setText(TextUtils.isEmpty(programSummary) ? "暂无简介" : programSummary);
            }
        }
    }
}
