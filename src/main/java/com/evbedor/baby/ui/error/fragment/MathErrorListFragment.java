/*
 * Shows one page at a time of wrong math answers for a single category and type, with
 * pull-to-refresh and load-more. getInstance puts catId and type into the arguments, and onCreate
 * reads them back. onActivityCreated creates the adapter, routes refresh and load-more to getData,
 * registers the row click, and starts the first load through loadData. getData requests pageIndex;
 * on a non-empty page it binds the rows, advances pageIndex and sets an adapter state from the
 * page size. isLoadData decides whether later load-more calls may run. A row tap opens
 * MathSyncDetailActivity with the whole loaded list and the tapped position.
 */
package com.evbedor.baby.ui.error.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.math.entity.MathTestEntity;
import com.evbedor.baby.ui.mathsync.MathSyncDetailActivity;
import com.evbedor.baby.utils.RU;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本列表
 */
public class MathErrorListFragment extends BaseErrorListFragment implements BaseRecyclerAdapter.OnItemClickListener {
    private int catId;
    private int type;
    /**
     * One-based page to request next. A refresh resets it to 1, and only a non-empty page advances
     * it, so after a refresh loads page 1 the next load-more asks for page 2.
     */
    private int pageIndex;
    private MathErrorListAdapter errorListAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.no_data)
    View no_data;
    Unbinder unbinder;
    /**
     * Starts true. A null or empty page turns it false, which blocks onLoadMore until a request
     * returns data again.
     */
    private boolean isLoadData = true;

    public static MathErrorListFragment getInstance(int catId, int type) {
        final Bundle args = new Bundle();
        args.putInt("catId", catId);
        args.putInt("type", type);
        final MathErrorListFragment fragment = new MathErrorListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            // The defaults -1 and 3 apply only to missing keys; when there are no arguments at
            // all, both fields stay 0.
            catId = args.getInt("catId", -1);
            type = args.getInt("type", 3);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_error_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        errorListAdapter = new MathErrorListAdapter();
        mRecyclerView.setAdapter(errorListAdapter);
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                // Skips paging once a page has come back empty.
                if (isLoadData) {
                    getData(false);
                }
            }
        });
        errorListAdapter.setOnItemClickListener(this);
        loadData();
    }

    private void getData(final boolean isRefresh) {
        // ButterKnife's unbind sets bound views to null, so this stops requests after the view is
        // gone.
        if (mSrLayout == null) {
            return;
        }
        if (isRefresh) {
            // A load-more keeps the current pageIndex, which is the page after the last one
            // loaded.
            pageIndex = 1;
        }
        // pageIndex is read when this call is made, so its value from before the response is the
        // one sent.
        RetrofitMethods.getInstance().getMathErrorDetailList(new RefreshSubscriber<List<MathTestEntity>>(mSrLayout) {

            @Override
            public void onNext(List<MathTestEntity> syncTestEntities) {
                // Both null and empty count as no data.
                isLoadData = (null != syncTestEntities) && !syncTestEntities.isEmpty();
                if (isLoadData) {
                    // isRefresh goes to bindData, so a refresh and a load-more are bound
                    // differently.
                    errorListAdapter.bindData(isRefresh, syncTestEntities);
                    pageIndex++;
                    // A page of fewer than 20 items sets state 1, and 20 or more sets state 8. For
                    // example, 7 items give 1 and 20 give 8.
                    if (syncTestEntities.size() < 20) {
                        errorListAdapter.setState(1, true);
                    } else {
                        errorListAdapter.setState(8, true);
                    }
                } else {
                    // An empty refresh still goes through bindData with true, while an empty
                    // load-more leaves the rows as they were.
                    if (isRefresh) {
                        errorListAdapter.bindData(true, syncTestEntities);
                    }
                    errorListAdapter.setState(1, true);
                }
                // no_data is null once the view is unbound, and the checks below would then fail.
                if (no_data == null) {
                    return;
                }
                // Uses the adapter's total count rather than this page's size, so an empty
                // load-more after earlier pages keeps no_data hidden.
                if (errorListAdapter.getCount() == 0) {
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    no_data.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after the base error handling and sets adapter state 7.
                errorListAdapter.setState(7, true);
            }
        }, catId, type, pageIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void loadData() {
        getData(true);
    }

    @Override
    public void onItemClick(final BaseRecyclerAdapter adapter, final BaseRecyclerAdapter.ViewHolder holder, final View v, final int position) {
        // Taps are accepted only when allowClick(350L) permits them and the position falls inside
        // the data count.
        if (RU.allowClick(350L) && position < errorListAdapter.getCount()) {
            final ArrayList<MathTestEntity> data = errorListAdapter.getData();
            // Hands over the whole loaded list with the position, not just the tapped item.
            MathSyncDetailActivity.launchDisError(getActivity(), catId, type, data, position);
        }
    }
}
