/*
 * Lists the user's coupons from getCouponsList in a pull-to-refresh RecyclerView, drawing each row
 * with the nested CouponsDetailAdapter. onActivityCreated sets up the list and requests page 1.
 * Pull-to-refresh resets pageIndex to 1, and load-more raises it before requesting, but only when
 * the item count is a multiple of 20. Each reply first sends its count to the host activity, then
 * ends the refresh indicator and binds the rows. A tap on a row's go_use view reaches
 * onItemChildClick and opens VipHomeActivity.
 */
package com.evbedor.baby.ui.reward.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.reward.AwardsAndCouponsActivity;
import com.evbedor.baby.ui.reward.entity.CouponsItem;
import com.evbedor.baby.ui.reward.entity.MyCouponsListEntity;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class CouponsListFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemChildClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout srLayout;
    CouponsDetailAdapter mAdapter;
    private Unbinder unbinder;

    public CouponsListFragment() {
    }

    public static CouponsListFragment newInstance() {

        Bundle bundle = new Bundle();

        CouponsListFragment fragment = new CouponsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Page sent with the next request: 1 on first load and after a refresh, raised by one in
     * onLoadMore just before its request.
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
        initView();
        getNetData(true);
    }

    private void getNetData(final boolean isRefresh) {
        RetrofitMethods.getInstance().getCouponsList(new ProgressSubscriber<MyCouponsListEntity>() {
            @Override
            public void onNext(MyCouponsListEntity myCouponsListEntity) {

                // The count is reported before the null check below, and only when the host is an
                // AwardsAndCouponsActivity; under any other host it is dropped.
                if (myCouponsListEntity != null && getActivity() != null && getActivity() instanceof AwardsAndCouponsActivity) {
                    ((AwardsAndCouponsActivity) getActivity()).updateCouponsCount(myCouponsListEntity.getCount());
                }

                // srLayout is null after unbind in onDestroyView, so a late reply skips this step.
                if (srLayout != null) {
                    srLayout.onComplete();
                }
                // A null reply marks the list as having no further pages (state 1) and leaves the
                // rows untouched.
                if (myCouponsListEntity == null) {
                    mAdapter.setState(1, true);
                    return;
                }
                myCouponsListEntity.getLists();
                mAdapter.bindData(isRefresh, myCouponsListEntity.getLists());
                // a full page of 20 means more may follow
                mAdapter.setState(myCouponsListEntity.getLists().size() == 20 ? 2 : 1, true);

            }
        }, pageIndex);
    }

    private void initView() {
        srLayout.setSuperRefreshLayoutListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CouponsDetailAdapter();
        // Sends the go_use clicks that onBindHolder registers to onItemChildClick below.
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
        // Checks whether the last page was full. With 40 items, 40 % 20 is 0, so pageIndex goes
        // from 2 to 3 and page 3 is requested; with 35 items nothing is requested. An empty list
        // also passes, because 0 % 20 is 0.
        if (mAdapter != null && mAdapter.getCount() % 20 == 0) {
            pageIndex++;
            getNetData(false);
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View childView, int position) {
        // Only go_use leads anywhere; any other child id is ignored.
        if (childView.getId() == R.id.go_use) {
            VipHomeActivity.launch(getActivity());
        }
    }


    /**
     * Binds CouponsItem rows to a single layout and styles each one as either spent or usable.
     */
    public static class CouponsDetailAdapter extends BaseArrayRecyclerAdapter<CouponsItem> {

        public CouponsDetailAdapter() {
            super(2);
        }

        @Override
        public void onBindHolder(final BaseRecyclerAdapter.ViewHolder holder, CouponsItem itemData, int position) {
            RelativeLayout rlDate = holder.obtainView(R.id.rl_date);
            TextView tvQuan = holder.obtainView(R.id.tv_quan);
            TextView tvEndTime = holder.obtainView(R.id.tv_time);
            ImageView leftBg = holder.obtainView(R.id.iv_bg);
            View background = holder.obtainView(R.id.background);
            TextView tvOffTitle = holder.obtainView(R.id.tv_quan_title);
            TextView tvOffdesc = holder.obtainView(R.id.tv_des);
            TextView tvOffState = holder.obtainView(R.id.tv_state);
            View goUse = holder.obtainView(R.id.go_use);
            // Registers go_use with the holder so its taps reach the adapter's
            // OnItemChildClickListener.
            holder.bindChildClick(goUse);
            tvEndTime.setText(String.format("有效期截止：%s", TimeUtils.getChiniseFormatTime(itemData.getEnd())));
            tvOffTitle.setText(itemData.getTitle());
            tvOffdesc.setText(itemData.getDes());
            // Pattern 1 is labelled as a spend-threshold discount coupon and pattern 2 as a
            // percentage discount coupon. Any other value clears the label so that a recycled row
            // shows no stale text.
            if (itemData.getPattern() == 1) {
                tvQuan.setText("满减券");
            } else if (itemData.getPattern() == 2) {
                tvQuan.setText("折扣券");
            } else {
                tvQuan.setText("");
            }

            // A used or inactive coupon gets the grey style and no go_use button. When both are
            // true, used wins, so the row reads as used.
            if (itemData.getUsed() == 1 || itemData.getActive() == 0) {
                background.setBackgroundResource(R.drawable.gray_dark_r8_round);
                tvQuan.setTextColor(Color.parseColor("#5E676E"));
                tvOffTitle.setTextColor(Color.parseColor("#5E676E"));
                tvEndTime.setTextColor(Color.parseColor("#5E676E"));
                leftBg.setImageResource(R.drawable.ic_coupons_left_bg_used);
                if (itemData.getUsed() == 1) {
                    tvOffState.setText("已使用");
                } else if (itemData.getActive() == 0) {
                    tvOffState.setText("已失效");
                }
                goUse.setVisibility(View.GONE);
                return;
            }
            background.setBackgroundResource(R.drawable.rect_orange_r8);
            tvQuan.setTextColor(Color.WHITE);
            tvOffTitle.setTextColor(Color.WHITE);
            tvEndTime.setTextColor(Color.WHITE);
            leftBg.setImageResource(R.drawable.ic_coupons_left_bg);
            tvOffState.setText("");
            // Among usable coupons, only type 1 shows the go_use button.
            if (itemData.getType() == 1) {
                goUse.setVisibility(View.VISIBLE);
            } else {
                goUse.setVisibility(View.GONE);
            }
        }

        @Override
        public int bindView(int viewType) {
            return R.layout.item_coupons_list_detail;
        }
    }


}
