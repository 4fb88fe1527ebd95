/*
 * Displays a paged, pull-to-refresh list of subcategories under one category id, with a video list
 * adapter and a three-way choice of screen on tap. onActivityCreated sets up the list and calls
 * loadData, which fetches only while the fragment is visible. getData holds at most one live
 * request, resets pageIndex to 1 on refresh and requests the current page sorted by "sort desc".
 * Load-more and footer taps raise pageIndex first, and a failed non-refresh request lowers it
 * again.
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
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.resources.ArticleDetailsT5T6Activity;
import com.evbedor.baby.ui.resources.adapter.CatListVideoAdapter;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.List;

import rx.Subscription;

public class LearningResourcesVideoFrag extends LazyFragment implements BaseRecyclerAdapter.OnItemClickListener
        , RecyclerRefreshLayout.SuperRefreshLayoutListener {

    private int pageIndex = 1;
    private int catId;
    /**
     * Cleared when a response is null or empty, which turns later onLoadMore calls into no-ops.
     */
    private boolean isLoadData = true;
    private Subscription subscription;

    public static LearningResourcesVideoFrag newInstance(int catId) {
        LearningResourcesVideoFrag frag = new LearningResourcesVideoFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("catId", catId);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments carrying catId, as set by newInstance.
        catId = getArguments().getInt("catId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.swipe_refresh_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private CatListVideoAdapter catListAdapter;
    private LinearLayoutManager layoutManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSrLayout.setSuperRefreshLayoutListener(this);

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommFull1Divider(getActivity(), false));
        catListAdapter = new CatListVideoAdapter();
        mRecyclerView.setAdapter(catListAdapter);
        catListAdapter.setOnItemClickListener(this);

        loadData();
    }

    private void getData(final boolean isRefresh) {
        if (mSrLayout == null) return;

        if (isRefresh) {
            pageIndex = 1;
        }

        // Only one request lives at a time; the older one is cancelled so its page cannot be bound
        // after a newer one.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        subscription = RetrofitMethods.getInstance().getSubcategorys(new RetrofitSubscriber<List<ProgramMenu>>() {

            @Override
            public void onNext(List<ProgramMenu> result) {
                mSrLayout.onComplete();
                // Null and empty responses both set the adapter to footer state 1 without touching
                // its rows.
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
                // Every failed non-refresh fetch lowers pageIndex by one, with no lower bound
                // here: a failed load of page 2 returns it to 1.
                if (!isRefresh) {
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
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        try {
            // Footer taps start a load-more even when isLoadData is false.
            if (viewHolder instanceof BaseRecyclerAdapter.FooterViewHolder) {
                pageIndex++;
                getData(false);
                catListAdapter.setState(8, true);
                return;
            }

            final ProgramMenu item = catListAdapter.getItem(position);
            // A positive dir_type takes priority and hands the whole item to the boutique program
            // screen.
            if (item.dir_type > 0) {
                ProgramHomeActivity.launch(getActivity(), item);
            } else if (Integer.parseInt(item.catid) == 17636) {
                com.evbedor.baby.ui.resources.activity.ProgramHomeActivity.launch(getActivity()
                        , item.catid, item.type,item.is_book);
            } else {
                // Every other entry opens the article screen, passing true exactly when is_book is
                // 0.
                ArticleDetailsT5T6Activity.launch(getContext(), String.valueOf(item.catid), item.is_book == 0);
            }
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
        // onLoadMore only advances when the previous page had entries.
        if (isLoadData) {
            pageIndex++;
            getData(false);
            catListAdapter.setState(8, true);
        }
    }
}
