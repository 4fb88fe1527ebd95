/*
 * Shows the user's exchange history as a paged pull-to-refresh list. onCreate sets up the list and
 * adapter and requests page 1. Pull-to-refresh resets pageIndex to 1, and load-more advances it
 * only while the previous page came back full. getHistory always requests the page pageIndex holds
 * and passes bindData whether it is page 1. The empty-state view replaces the list whenever the
 * adapter ends up with no rows.
 */
package com.evbedor.baby.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.mall.entity.ExchangeHistoryEntity;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.baby.utils.Utils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.List;

/**
 * Receives the refresh and load-more callbacks from the RecyclerRefreshLayout.
 */
public class ExchangeHistoryActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {

    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView rcvHistory;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindColor(R.color.skin_background_outer)
    int colorDivider;

    private ExchangeHistoryAdapter historyAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ExchangeHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_goods_exchange_history);
        ButterKnife.bind(this);

        // The decoration uses colorDivider, which is only set after ButterKnife.bind, so this
        // order matters.
        rcvHistory.setHasFixedSize(true);
        rcvHistory.addItemDecoration(ItemDecorationUtils.getCommFull10Divider(this, colorDivider, false));
        historyAdapter = new ExchangeHistoryAdapter();
        rcvHistory.setAdapter(historyAdapter);

        refreshLayout.setSuperRefreshLayoutListener(this);
        getHistory();
    }

    /**
     * pageIndex is the page last requested; hasMore records whether the last non-empty reply was a
     * full page.
     */
    private int pageIndex = 1;
    private boolean hasMore;

    private void getHistory() {
        RetrofitMethods.getInstance().getExchangeHistory(new ProgressSubscriber<List<ExchangeHistoryEntity>>() {
            @Override
            public void onNext(List<ExchangeHistoryEntity> list) {
                // Stops the refresh or load-more indicator first, even when the reply is empty.
                refreshLayout.onComplete();
                // A null or empty reply leaves hasMore and the existing rows unchanged.
                if (list != null && !list.isEmpty()) {
                    // a full page of 20 means there may be more to load
                    hasMore = list.size() == 20;
                    historyAdapter.bindData(pageIndex == 1, list);
                }
                // Decided from the adapter rather than the reply, so an empty later page keeps the
                // earlier rows visible.
                boolean isEmpty = historyAdapter.dataList.isEmpty();
                layoutNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                refreshLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber handles the error first; this override then stops the
                // indicator and adjusts the page.
                super.onError(e);
                refreshLayout.onComplete();
                // A failed load-more goes back to the last loaded page so it is retried next time.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        }, pageIndex);
    }

    @OnClick(R.id.back_btn)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * Refresh always starts over from page 1.
     */
    @Override
    public void onRefreshing() {
        pageIndex = 1;
        getHistory();
    }

    @Override
    public void onLoadMore() {
        // Does nothing unless the last page was full; for example, 20 rows on page 2 allow page 3,
        // while 15 rows end paging.
        if (hasMore) {
            pageIndex++;
            getHistory();
        }
    }


    /**
     * Each row shows date, title, order number, price and a thumbnail from item_exchange_history.
     */
    class ExchangeHistoryAdapter extends BaseArrayRecyclerAdapter<ExchangeHistoryEntity> {

        /**
         * Built once per adapter and shared by every row: center crop first, then 8 dp rounded
         * corners.
         */
        private RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(Utils.dp2px(8))));

        @Override
        public int bindView(int viewType) {
            return R.layout.item_exchange_history;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ExchangeHistoryEntity entity, int position) {
            TextView tvDate = holder.obtainView(R.id.tv_date);
            TextView tvName = holder.obtainView(R.id.tv_name);
            TextView tvOrderNum = holder.obtainView(R.id.tv_order_num);
            TextView tvPrice = holder.obtainView(R.id.tv_price);
            ImageView ivThumb = holder.obtainView(R.id.iv_thumb);
            // dateline is multiplied by 1000 as seconds to milliseconds; the long literal makes
            // the product a long, so large values do not overflow int.
            tvDate.setText(TimeUtils.getDisplayTime(entity.dateline * 1000L));
            tvName.setText(entity.title);
            // The order id gets a leading label, and the price is followed by a coin unit.
            tvOrderNum.setText("订单号：" + entity.order_id);
            tvPrice.setText(entity.price + "金币");
            // Glide.with(ivThumb) ties the load to the image view's lifecycle, so a recycled row's
            // request is replaced by the new one.
            Glide.with(ivThumb).load(entity.bre_thumb).apply(options).into(ivThumb);
        }
    }
}
