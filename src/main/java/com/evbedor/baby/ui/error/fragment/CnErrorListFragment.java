/*
 * Shows a paged, pull-to-refresh list of CnSyncTestEntity items, fetched with getCnErrorDetailList
 * for the category and type given in the arguments. A refresh resets pageIndex to 1 and replaces
 * the adapter's data, while a load-more appends the next page. pageIndex advances only after a
 * non-empty page arrives. An empty page sets isLoadData false, which blocks further load-more
 * requests until a later non-empty result. Tapping a row opens CnSyncDetailActivity with the whole
 * loaded list and the tapped position.
 */
package com.evbedor.baby.ui.error.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.yuwen.sync.CnSyncDetailActivity;
import com.evbedor.baby.yuwen.sync.entity.CnSyncTestEntity;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CnErrorListFragment extends BaseErrorListFragment implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.no_data)
    View no_data;
    Unbinder unbinder;
    private CnErrorListAdapter errorListAdapter;
    private int type;
    private String catId;
    private int pageIndex;
    private boolean isLoadData = true;

    public static CnErrorListFragment getInstance(int catId, int type) {
        CnErrorListFragment fragment = new CnErrorListFragment();
        Bundle args = new Bundle();
        args.putInt("catId", catId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // catId is kept as a string and passed that way to the request and to the detail
            // screen. A missing argument becomes "0", and type defaults to 3.
            catId = String.valueOf(arguments.getInt("catId", 0));
            type = arguments.getInt("type", 3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_error_list, container, false);
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        errorListAdapter = new CnErrorListAdapter();
        mRecyclerView.setAdapter(errorListAdapter);
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                if (isLoadData) {
                    getData(false);
                }
            }
        });
        errorListAdapter.setOnItemClickListener(this);
        // The first load is a refresh, so pageIndex moves from its initial 0 to 1 before the
        // request is sent.
        loadData();
    }

    private void getData(final boolean isRefresh) {
        // mSrLayout is null before the view is bound and after unbind, so no request is made while
        // there is no view. loadData can be called from the hosting fragment at any point.
        if (mSrLayout == null) {
            return;
        }
        if (isRefresh) {
            pageIndex = 1;
        }
        RetrofitMethods.getInstance().getCnErrorDetailList(new RefreshSubscriber<List<CnSyncTestEntity>>(mSrLayout) {
            @Override
            public void onNext(List<CnSyncTestEntity> syncTestEntities) {
                // After onDestroyView the bound views are null, so a response that arrives late is
                // dropped.
                if (no_data == null) {
                    return;
                }
                mSrLayout.onComplete();
                // isLoadData gates onLoadMore, so a null or empty page stops further paging.
                isLoadData = syncTestEntities != null && !syncTestEntities.isEmpty();
                if (isLoadData) {
                    errorListAdapter.bindData(isRefresh, syncTestEntities);
                    pageIndex++;
                    // For example, a page of 7 items is bound, pageIndex goes from 1 to 2 and
                    // state 1 is set, while a page of 20 or more items sets state 8 instead.
                    if (syncTestEntities.size() < 20) {
                        errorListAdapter.setState(1, true);
                    } else {
                        errorListAdapter.setState(8, true);
                    }
                } else {
                    if (isRefresh) {
                        // On an empty refresh the old rows are replaced by the empty result, so
                        // the count drops to 0 and the no-data view is shown.
                        errorListAdapter.bindData(true, syncTestEntities);
                    }
                    errorListAdapter.setState(1, true);
                }

                if (errorListAdapter.getCount() == 0) {
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    no_data.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStart() {
                // Only a refresh turns on the refreshing indicator.
                if (isRefresh) {
                    mSrLayout.setRefreshing(true);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mSrLayout.onComplete();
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
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View view, int position) {
        // Only positions within the loaded data open the detail screen, and the full loaded list
        // is passed along with the position.
        if (RU.allowClick(350L) && position < errorListAdapter.getCount()) {
            ArrayList<CnSyncTestEntity> data = errorListAdapter.getData();
            CnSyncDetailActivity.launchDisError(getActivity(), catId, type, data, position);
        }
    }
}
