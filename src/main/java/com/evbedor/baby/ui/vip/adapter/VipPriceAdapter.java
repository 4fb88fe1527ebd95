/*
 * Binds the price options shown as three-per-row cards with a fixed width computed from the screen
 * width. Each card shows the month count, the price, a discount label and a struck-through
 * original price. An empty summary falls back to a zero-discount label.
 */
package com.evbedor.baby.ui.vip.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.vip.entity.VipPrice;
import com.evbedor.lib.utils.DensityUtil;

import java.text.MessageFormat;

public class VipPriceAdapter extends BaseArrayRecyclerAdapter<VipPrice> {
    private final int itemWidth;

    public VipPriceAdapter(int screenWidth) {
        // Reserves 64dp and splits the rest into three; integer division drops any remainder.
        int width = screenWidth - DensityUtil.dip2px(BaseApplication.getInstance(), 64);
        this.itemWidth = width / 3;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseRecyclerAdapter.ViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        View view = holder.obtainView(R.id.content_layout);
        if (view != null) {
            // The width is set once when the holder is created and is kept when the holder is
            // recycled.
            view.getLayoutParams().width = itemWidth;
            view.requestLayout();
        }
        return holder;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, VipPrice vipPrice, int position) {
        TextView months = holder.obtainView(R.id.months);
        TextView price = holder.obtainView(R.id.price);
        TextView sourcePrice = holder.obtainView(R.id.source_price);
        TextView preferential = holder.obtainView(R.id.preferential);
        if (TextUtils.isEmpty(vipPrice.summary)) {
            // Without a summary the label still appears, showing a zero discount rather than being
            // hidden.
            preferential.setText("优惠0元");
        } else {
            preferential.setText(vipPrice.summary);
        }
        // MessageFormat groups large numbers, for example 12 months shows "12个月".
        months.setText(MessageFormat.format("{0}个月", vipPrice.months));
        price.setText(String.valueOf(vipPrice.money));

        // original_money_new is shown as given; otherwise the text becomes "原价：¥" plus
        // original_money.
        if (vipPrice.original_money_new != null) {
            sourcePrice.setText(vipPrice.original_money_new);
        } else {
            sourcePrice.setText(MessageFormat.format("原价：¥{0}", vipPrice.original_money));
        }
        // The strike-through applies in both branches, so the original price is always drawn
        // crossed out.
        sourcePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_price_vip;
    }
}
