/*
 * Shows the user's purchased orders in three tabs. Each page is loaded through
 * RetrofitMethods.getOrderBuyDetail, using the endpoint name methods[selPos], the search_flag from
 * the arguments, PageIndex and PAGE_SIZE. A tab click goes through updateSelectPosition, which
 * resets paging, recolours the tabs and reloads. Pull-to-refresh and a SwapBookEvent also restart
 * at page 1, while onLoadMore moves to the next page. binding is nulled in onDestroyView, so every
 * asynchronous path checks it first. Tapping a paid order that can be swapped opens a dialog that
 * leads to BookGradeListActivity.
 */
package com.evbedor.baby.ui.order.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbedor.baby.LazyFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentOrderBuyBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.order.adapter.OrderAdapter;
import com.evbedor.baby.ui.order.entity.OrderBean;
import com.evbedor.baby.ui.order.swap.BookGradeListActivity;
import com.evbedor.baby.ui.order.swap.SwapBookEvent;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @explain 我的订单 购买
 */
public class OrderBuyFragment extends LazyFragment
        implements RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Stays 2 only when there are no arguments at all. If arguments exist but lack the key,
     * onCreate sets it to 0.
     */
    int search_flag = 2;
    OrderAdapter mAdapter;
    private FragmentOrderBuyBinding binding;
    /**
     * Pages are numbered from 1, and every full reload sets this back to 1.
     */
    private int PageIndex = 1;
    private final int PAGE_SIZE = 20;

    /**
     * Stores search_flag in the arguments Bundle, which Android keeps when it re-creates the
     * fragment.
     */
    public static OrderBuyFragment newInstance(int search_flag) {
        Bundle bundle = new Bundle();
        OrderBuyFragment fragment = new OrderBuyFragment();
        bundle.putInt("search_flag", search_flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, so an event can arrive while the view is
        // destroyed; setData returns early in that case.
        EventBus.getDefault().register(this);
        methodType = methods[0];
        if (getArguments() != null) {
            search_flag = getArguments().getInt("search_flag", 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwapBookEvent swapBookEvent) {
        // Only the tab the user can see reloads, and it starts again from the first page.
        if (getUserVisibleHint()) {
            PageIndex = 1;
            setData(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the tab click listeners are set here; the list itself is set up in
        // onActivityCreated, after the view exists.
        binding = FragmentOrderBuyBinding.inflate(inflater, container, false);
        binding.tvVip.setOnClickListener(this);
        binding.tvBook.setOnClickListener(this);
        binding.tvClass.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.srLayout.setSuperRefreshLayoutListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OrderAdapter();
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // loadData requests data only when isVisible is set, so hidden tabs wait until they are
        // shown.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    protected void loadData() {
        if (isVisible) {
            setData(true);
        }
    }

    private void setData(final boolean isRefresh) {
        // The view may already be gone when this is called from an event or a refresh.
        if (binding == null) {
            return;
        }
        RetrofitMethods.getInstance().getOrderBuyDetail(new RefreshSubscriber<ArrayList<OrderBean>>(binding.srLayout) {
            @Override
            public void onNext(ArrayList<OrderBean> orderLists) {
                // The response can come back after onDestroyView has set binding to null.
                if (binding == null) {
                    return;
                }
                binding.srLayout.onComplete();
                for (OrderBean orderBean :
                        orderLists) {
                    // Tags each order with the tab that is selected when the response arrives.
                    orderBean.setType(selPos);//记录从哪选进来的
                }
                // isRefresh tells the adapter whether this page starts a new list or continues the
                // current one.
                mAdapter.bindData(isRefresh, orderLists);
                // Checks the total list size, not the size of this page. For example, 15 rows give
                // state 1 and 40 rows give state 2.
                if (mAdapter.getData().size() < PAGE_SIZE) {
                    mAdapter.setState(1, true);
                } else {
                    mAdapter.setState(2, true);
                }
                setShowingEmptyLayout();
            }
        }, methodType, search_flag, PageIndex, PAGE_SIZE);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_vip) {
            updateSelectPosition(0);
        } else if (id == R.id.tv_book) {
            updateSelectPosition(1);
        } else if (id == R.id.tv_class) {
            updateSelectPosition(2);
        }
    }

    private void setShowingEmptyLayout() {
        // A null adapter counts as empty. When there are rows, the tip is hidden and the method
        // returns before any text is set.
        if (mAdapter == null || mAdapter.getData().size() == 0) {
            binding.tvShowTip.setVisibility(View.VISIBLE);
        } else {
            binding.tvShowTip.setVisibility(View.GONE);
            return;
        }
        // Puts the tab label into the all_order_tips format string. A selPos outside 0 to 2 leaves
        // the old text in place.
        switch (selPos) {
            case 0:
                binding.tvShowTip.setText(String.format(getResources().getString(R.string.all_order_tips), "VIP"));
                break;
            case 1:
                binding.tvShowTip.setText(String.format(getResources().getString(R.string.all_order_tips), "课本"));
                break;
            case 2:
                binding.tvShowTip.setText(String.format(getResources().getString(R.string.all_order_tips), "课程"));
                break;
        }
    }

    /**
     * 切换订单类型
     *
     * @param selectPosition 编号
     */
    private void updateSelectPosition(int selectPosition) {
        // Tapping the tab that is already selected does nothing, so it does not trigger a reload.
        if (selPos == selectPosition) {
            return;
        }
        selPos = selectPosition;
        // Indexes 0, 1 and 2 match the VIP, book and class views in onClick and the endpoint order
        // in methods.
        methodType = methods[selectPosition];
        PageIndex = 1;
        reSetColor(selectPosition);
        // Clears the old tab's rows first, so the empty tip shows while the new request is
        // running.
        mAdapter.clearData();
        binding.tvShowTip.setVisibility(View.VISIBLE);
        setShowingEmptyLayout();
        setData(true);
    }


    private int selPos = 0;
    /**
     * The selected entry is sent to getOrderBuyDetail as methodType.
     */
    private final String[] methods = new String[]{"text_read_getviporderlist", "text_read_getbookorderlist", "text_read_getcateorderlist"};
    String methodType = methods[0];

    /**
     * 改变颜色
     *
     * @param type 选中的订单类型
     */
    void reSetColor(int type) {
        // Resets all three tabs to the common colour before highlighting one, so only the selected
        // tab stays green.
        removeColor();
        int color = ContextCompat.getColor(context, R.color.skin_text_green);
        switch (type) {
            case 0:
                binding.tvVip.setTextColor(color);
                break;
            case 1:
                binding.tvBook.setTextColor(color);
                break;
            case 2:
                binding.tvClass.setTextColor(color);
                break;
        }
    }

    /**
     * 修改颜色
     */
    void removeColor() {
        int color = ContextCompat.getColor(context, R.color.skin_text_color_common);
        binding.tvVip.setTextColor(color);
        binding.tvBook.setTextColor(color);
        binding.tvClass.setTextColor(color);
    }

    @Override
    public void onRefreshing() {
        PageIndex = 1;
        setData(true);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page only when the list length is a multiple of 20. For example, 40
        // rows request page 3, while 35 rows set state 1 and send no request; an empty list also
        // counts as a multiple.
        if (mAdapter.getData().size() % PAGE_SIZE == 0) {
            PageIndex++;
            setData(false);
            // The footer state is set right after the request is sent, before its response
            // arrives.
            mAdapter.setState(8, true);
        } else {
            mAdapter.setState(1, true);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // getItem can return null for a position that has no row, and that tap is ignored.
        final OrderBean orderBean = mAdapter.getItem(position);
        if (orderBean == null) {
            return;
        }
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) {
            return;
        }
        // All three checks must pass: status 1, order_type 7 and change_buy 0. Otherwise the tap
        // does nothing. The positive button passes this same order to
        // BookGradeListActivity.launch.
        if (orderBean.getStatus() == 1 && orderBean.order_type == 7 && orderBean.change_buy == 0) {
            //已经支付，并且type为7的 跳转到换购界面
            new AlertDialog(fragmentActivity).builder(0.7f)
                    .setTitle("换购提示").setMsggravity(Gravity.START)
                    .setMsg(" 1. \u6362\u8d2d\u8bfe\u672c\u529f\u80fd\u53ea\u9650\u4e8e\u540c\u51fa\u7248\u793e\u70b9\u8bfb\u6559\u6750\u529f\u80fd\u4f7f\u7528\u3002\n 2. \u6362\u8d2d\u8bfe\u672c\u529f\u80fd\u652f\u6301\u8d2d\u4e70\u8bfe\u672c\u540e\u4e00\u5468\u4e4b\u5185\u6362\u8d2d\u7b49\u4ef7\u70b9\u8bfb\u6559\u67501\u6b21\uff0c\u8d85\u8fc7\u4e00\u5468\u5c06\u65e0\u6cd5\u6362\u8d2d\u3002\n 3. \u6362\u8d2d\u540e\u7684\u8bfe\u672c\u5269\u4f59\u65f6\u95f4\u4f1a\u4fdd\u7559\u4ee5\u524d\u8bfe\u672c\u7684\u5269\u4f59\u65f6\u95f4\u3002")
                    .setNegativeButton("", null)
                    .setPositiveButton("换购", v -> BookGradeListActivity.launch(getActivity(), orderBean))
                    .show();
        }
    }
}
