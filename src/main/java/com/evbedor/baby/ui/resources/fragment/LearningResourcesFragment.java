/*
 * Displays a paged, pull-to-refresh list of subcategories under one category id and opens a
 * program screen when an entry is tapped. onActivityCreated wires the refresh layout, the list and
 * its adapter, then calls loadData, which fetches the first page only while the fragment is
 * visible. Every fetch goes through getData, which keeps at most one request alive in subscription
 * and uses pageIndex as the shared page counter. A refresh resets it to 1, load-more and footer
 * taps raise it before fetching, and a failed load-more lowers it again.
 */
package com.evbedor.baby.ui.resources.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.LazyFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.ProgramMenu;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.ProgramHomeAct;
import com.evbedor.baby.ui.resources.adapter.CatListAdapter;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.List;

import rx.Subscription;

public class LearningResourcesFragment extends LazyFragment implements BaseRecyclerAdapter.OnItemClickListener
        , RecyclerRefreshLayout.SuperRefreshLayoutListener {

    private int pageIndex = 1;
    private int catId;
    /**
     * Whether the last response had entries; onLoadMore does nothing once a page came back empty.
     */
    private boolean isLoadData = true;
    private Subscription subscription;

    public static LearningResourcesFragment newInstance(int catId) {
        LearningResourcesFragment fragment = new LearningResourcesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("catId", catId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is expected to hold catId, so the fragment must be created through
        // newInstance.
        catId = getArguments().getInt("catId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.swipe_refresh_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * These views are filled by ButterKnife.bind in onCreateView and used from onActivityCreated
     * onward.
     */
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private CatListAdapter catListAdapter;
    private LinearLayoutManager layoutManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSrLayout.setSuperRefreshLayoutListener(this);

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommFull1Divider(getActivity(), false));
        catListAdapter = new CatListAdapter();
        mRecyclerView.setAdapter(catListAdapter);
        catListAdapter.setOnItemClickListener(this);

        loadData();
    }

    private void getData(final boolean isRefresh) {
        if (mSrLayout == null) return;

        if (isRefresh) {
            pageIndex = 1;
        }

        // Cancelling the earlier request first stops a slow older page from arriving after a newer
        // one and being bound over it.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        subscription = RetrofitMethods.getInstance().getSubcategorys(new RetrofitSubscriber<List<ProgramMenu>>() {

            @Override
            public void onNext(List<ProgramMenu> result) {
                mSrLayout.onComplete();

                // A null or empty list counts as no more data: the adapter gets footer state 1
                // instead of new rows, and isLoaded stays unchanged.
                isLoadData = result != null && result.size() > 0;

                if (isLoadData) {
                    isLoaded = true;
                    catListAdapter.bindData(isRefresh, result);
                } else {
                    catListAdapter.setState(1, true);
                }
            }

            @Override
            public void onStart() {
                if (isRefresh) {
                    mSrLayout.setRefreshing(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the increment made before a load-more. A failed request for page 3 leaves
                // pageIndex at 2, so the next attempt asks for page 3 again. The pageIndex > 1
                // check keeps it from dropping below 1.
                if (!isRefresh && pageIndex > 1) {
                    pageIndex--;
                }
                mSrLayout.onComplete();
                catListAdapter.setState(7, true);
            }
        }, catId, pageIndex, "sort desc");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View view, int position) {
        try {
            // A tap on the footer acts as a manual load-more and, unlike onLoadMore, ignores
            // isLoadData.
            if (vh instanceof BaseRecyclerAdapter.FooterViewHolder) {
                pageIndex++;
                getData(false);
                catListAdapter.setState(8, true);
                return;
            }

            final ProgramMenu item = catListAdapter.getItem(position);
            ProgramHomeAct.Companion.launch(context, item.catid,item.is_book);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData() {
        if (!isVisible) return;
        getData(true);
    }

    @Override
    public void onRefreshing() {
        getData(true);
    }

    @Override
    public void onLoadMore() {
        if (isLoadData) {
            pageIndex++;
            getData(false);
            catListAdapter.setState(8, true);
        }
    }
}
