/*
 * Shows award detail entries fetched page by page through getScholarshipDetail in a
 * pull-to-refresh list. onActivityCreated builds the adapter and asks for the first page. Refresh
 * and load-more both go through getNetData, which passes each reply to the adapter with the
 * refresh flag. The page counter is reset to 1 on refresh and only moves forward when a reply
 * arrives, so load-more always asks for the page after the last one received.
 */
package com.evbedor.baby.ui.reward.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.reward.adapter.AwardsDetailAdapter;
import com.evbedor.baby.ui.reward.entity.AwardDetailEntity;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

public class AwardsListsFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout srLayout;
    AwardsDetailAdapter mAdapter;
    Unbinder unbinder;
    /**
     * Next page to request. It starts at 1, goes up in onNext and returns to 1 in onRefreshing;
     * after a successful first load it is 2, so the next onLoadMore requests page 2.
     */
    private int pageIndx = 1;

    public AwardsListsFragment() {
    }

    public static AwardsListsFragment newInstance() {

        Bundle bundle = new Bundle();

        AwardsListsFragment fragment = new AwardsListsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_awards_lists, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first because getNetData's callback writes to mAdapter.
        initView();
        getNetData(true);
    }

    private void getNetData(final boolean isRefesh) {
        RetrofitMethods.getInstance().getScholarshipDetail(new SimpleSubscriber<ArrayList<AwardDetailEntity>>() {

            @Override
            public void onNext(ArrayList<AwardDetailEntity> awardDetailEntities) {
                // ButterKnife's unbind sets srLayout to null, so a reply that lands after
                // onDestroyView only skips this step.
                if (srLayout != null) {
                    srLayout.onComplete();
                }
                // A null list leaves both pageIndx and the adapter unchanged.
                if (awardDetailEntities == null) return;
                pageIndx++;
                mAdapter.bindData(isRefesh, awardDetailEntities);
                // a full page of 20 means more may follow
                mAdapter.setState(awardDetailEntities.size() >= 20 ? 2 : 1, true);

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // pageIndx is not advanced here, so the next load-more asks for the same page
                // again.
                if (srLayout != null) {
                    srLayout.onComplete();
                }
            }
        }, pageIndx);
    }

    private void initView() {
        srLayout.setSuperRefreshLayoutListener(this);
        mAdapter = new AwardsDetailAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefreshing() {
        pageIndx = 1;
        getNetData(true);
    }

    @Override
    public void onLoadMore() {
        getNetData(false);
    }
}
