/*
 * Lists the programs that getSpecialList returns for one category id and opens a program's home
 * screen when its row is tapped. The id comes from the arguments set in getInstance. onCreateView
 * builds the list and fires the first request, and each pull-to-refresh sends the same request
 * again. Every response is handed to the adapter through bindData, and load-more is switched off.
 */
package com.evbedor.baby.ui.boutique.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.databinding.FragmentRecommendRecyclerBinding;
import com.evbedor.baby.entity.ProgramMenu;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.SwipeRefreshSubscriber;
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.boutique.adapter.RecommendRecyclerAdapter;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

/**
 * 节目页的"精品"标签：与该节目相关的精品节目，点开进入那个节目。
 */
public class RecommendRecyclerFragment extends BaseFragment {

    private static final String CAT_ID = "catId";
    private FragmentRecommendRecyclerBinding binding;
    private RecommendRecyclerAdapter adapter;
    private String catId;

    public static RecommendRecyclerFragment getInstance(String catId) {
        RecommendRecyclerFragment fragment = new RecommendRecyclerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CAT_ID, catId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the arguments are missing, catId is null and the request is still sent with it.
        catId = getArguments() == null ? null : getArguments().getString(CAT_ID);
        binding = FragmentRecommendRecyclerBinding.inflate(inflater, container, false);
        adapter = new RecommendRecyclerAdapter(inflater.getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.recyclerView.setAdapter(adapter);
        // The item is read from the adapter at click time, so it matches the list currently bound.
        adapter.setOnItemClickListener((a, holder, view, position) ->
                ProgramHomeActivity.launch(getActivity(), adapter.getItem(position)));
        // Only refresh is used. The request carries no page, and onLoadMore below does nothing.
        binding.srLayout.setCanLoadMore(false);
        binding.srLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // The first load runs here, after the adapter and listener are in place, so the response
        // has somewhere to go.
        getData();
        return binding.getRoot();
    }

    private void getData() {
        RetrofitMethods.getInstance().getSpecialList(new SwipeRefreshSubscriber<ArrayList<ProgramMenu>>(binding.srLayout) {
            @Override
            public void onNext(ArrayList<ProgramMenu> list) {
                adapter.bindData(true, list);
            }
        }, catId);
    }
}
