/*
 * Lists voucher entries from getDianduCouponsListDetail in a pull-to-refresh RecyclerView using
 * DianduCouponsDetailAdapter. Paging works as in the coupons list: refresh resets pageIndex to 1,
 * and load-more raises it only when the current item count is a multiple of 20. Each reply ends
 * the refresh indicator and binds the vouchers list. A go_use tap in a row opens VipHomeActivity.
 */
package com.evbedor.baby.ui.reward.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.reward.adapter.DianduCouponsDetailAdapter;
import com.evbedor.baby.ui.reward.entity.DianduCouponsEntity;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class DianduCouponsFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemChildClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout srLayout;
    DianduCouponsDetailAdapter mAdapter;
    private Unbinder unbinder;

    public DianduCouponsFragment() {
    }

    public static DianduCouponsFragment newInstance() {

        Bundle bundle = new Bundle();

        DianduCouponsFragment fragment = new DianduCouponsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Page sent with the next request: 1 on first load and after a refresh, raised by one in
     * onLoadMore before its request is sent.
     */
    private int pageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // initView must run before getNetData because the reply callback writes to mAdapter.
        initView();
        getNetData(true);
    }

    private void getNetData(final boolean isRefresh) {
        RetrofitMethods.getInstance().getDianduCouponsListDetail(new ProgressSubscriber<DianduCouponsEntity>() {
            @Override
            public void onNext(DianduCouponsEntity dianduCouponsEntities) {
                // srLayout is null after unbind in onDestroyView, so a reply that arrives later
                // skips this step.
                if (srLayout != null) {
                    srLayout.onComplete();
                }
                // Both the entity and its vouchers list must be present. Otherwise control falls
                // through to state 1 (no more pages) and the rows stay as they were.
                if (dianduCouponsEntities != null && dianduCouponsEntities.vouchers != null) {
                    mAdapter.bindData(isRefresh, dianduCouponsEntities.vouchers);
                    // a full page of 20 means more may follow
                    mAdapter.setState(dianduCouponsEntities.vouchers.size() == 20 ? 2 : 1, true);
                    return;
                }
                mAdapter.setState(1, true);

            }
        }, pageIndex);
    }

    private void initView() {
        srLayout.setSuperRefreshLayoutListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DianduCouponsDetailAdapter(getActivity());
        // Sends the go_use taps that rows register to onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onRefreshing() {
        pageIndex = 1;
        getNetData(true);
    }

    @Override
    public void onLoadMore() {
        // With 20 items, 20 % 20 is 0, so page 2 is requested; with 25 items nothing is requested.
        // An empty list passes as well, since 0 % 20 is 0.
        if (mAdapter != null && mAdapter.getCount() % 20 == 0) {
            pageIndex++;
            getNetData(false);
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View childView, int position) {
        // Only go_use opens the VIP screen; any other child id is ignored.
        if (childView.getId() == R.id.go_use) {
            VipHomeActivity.launch(getActivity());
        }
    }
}
