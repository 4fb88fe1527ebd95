/*
 * Shows a paged list of SyncTestEntity items fetched for catId and type, with pull-to-refresh and
 * load-more driven by srLayout. getData either restarts at page 1 or continues from pageIndex. Its
 * subscriber replaces or appends adapter rows, advances pageIndex, sets the adapter footer state
 * and toggles the empty view. isLoadData stops further load-more requests once an empty page
 * arrives. Tapping a row opens SyncTestDetailActivity with the whole loaded list and the tapped
 * position.
 */
package com.evbedor.baby.ui.book.bookSyncTest.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentErrorListBinding;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.book.bookSyncTest.SyncTestDetailActivity;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.ErrorListAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity;
import com.evbedor.baby.ui.error.fragment.BaseErrorListFragment;
import com.evbedor.baby.utils.RU;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步习题---错误列表
 */
public class ErrorListFragment extends BaseErrorListFragment implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Read from arguments in onCreate. A missing key gives catId -1 and type 3; if there are no
     * arguments at all, both stay 0.
     */
    private int catId;
    private int type;
    private FragmentErrorListBinding binding;
    private ErrorListAdapter errorListAdapter;
    /**
     * The page the next request asks for. A refresh sets it to 1, and each non-empty page advances
     * it, so a load-more continues where the last page ended.
     */
    private int pageIndex;
    /**
     * Cleared when a response is null or empty, which blocks onLoadMore from requesting again.
     * Only a later non-empty response, for example from a refresh, sets it back to true.
     */
    private boolean isLoadData = true;

    /**
     * The values go into the fragment's arguments Bundle rather than fields, so onCreate can read
     * them back when the fragment is recreated.
     */
    public static ErrorListFragment getInstance(int catId, int type) {
        ErrorListFragment instance = new ErrorListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("catId", catId);
        bundle.putInt("type", type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            catId = args.getInt("catId", -1);
            type = args.getInt("type", 3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentErrorListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        errorListAdapter = new ErrorListAdapter();
        binding.recyclerView.setAdapter(errorListAdapter);

        binding.srLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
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
        // Starts the first load as a refresh, so pageIndex begins at 1.
        loadData();
    }

    private void getData(final boolean isRefresh) {
        // binding is null after onDestroyView. This return also keeps responses from touching the
        // adapter once the view is gone.
        if (binding == null) {
            return;
        }
        if (isRefresh) {
            pageIndex = 1;
        }
        RetrofitMethods.getInstance().getErrorDetailList(new RefreshSubscriber<List<SyncTestEntity>>(binding.srLayout) {
            @Override
            public void onNext(List<SyncTestEntity> syncTestEntities) {
                if (binding == null) {
                    return;
                }
                // Example: a refresh returns 20 items, so the rows are replaced, pageIndex goes
                // from 1 to 2 and the state becomes 8. A later page of 12 items is appended and
                // sets state 1.
                isLoadData = syncTestEntities != null && !syncTestEntities.isEmpty();
                if (isLoadData) {
                    errorListAdapter.bindData(isRefresh, syncTestEntities);
                    pageIndex++;
                    if (syncTestEntities.size() < 20) {
                        errorListAdapter.setState(1, true);
                    } else {
                        errorListAdapter.setState(8, true);
                    }
                } else {
                    // An empty refresh clears the existing rows. An empty load-more leaves the
                    // loaded rows in place and only changes the footer state.
                    if (isRefresh) {
                        errorListAdapter.bindData(true, syncTestEntities);
                    }
                    errorListAdapter.setState(1, true);
                }
                // Checked after every successful response, so the empty view follows the adapter's
                // real count and not the size of the last page.
                if (errorListAdapter.getCount() == 0) {
                    binding.noData.setVisibility(View.VISIBLE);
                } else {
                    binding.noData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStart() {
                if (isRefresh) {
                    binding.srLayout.setRefreshing(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // pageIndex is not advanced on failure, so the next load-more asks for the same
                // page again.
                super.onError(e);
                if (binding == null) {
                    return;
                }
                binding.srLayout.onComplete();
                errorListAdapter.setState(7, true);
            }
        }, catId, type, pageIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void loadData() {
        // Each external reload is a refresh, so the list is rebuilt from page 1.
        getData(true);
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        if (RU.allowClick(350L)) {
            // Positions at or past getCount are ignored. The detail screen receives the full
            // loaded list plus the index, not just the single item.
            if (position < errorListAdapter.getCount()) {
                ArrayList<SyncTestEntity> data = errorListAdapter.getData();
                SyncTestDetailActivity.launchDisError(getActivity(), catId, type, data, position);
            }
        }
    }
}
