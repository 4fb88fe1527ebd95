/*
 * Binds each VIP exchange history entry to one row of the item_vip_exchange_history layout,
 * filling in its description, card number and formatted activation time.
 */
package com.evbedor.baby.main.adapter;

import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.main.entity.VipExchangeHistoryEntity;
import com.evbedor.baby.utils.TimeUtils;

public class VipExchangeHistoryAdapter extends BaseArrayRecyclerAdapter<VipExchangeHistoryEntity> {
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, VipExchangeHistoryEntity t, int position) {
        TextView tv_item_desc = holder.obtainView(R.id.tv_item_desc);
        TextView tv_item_code = holder.obtainView(R.id.tv_item_code);
        TextView tv_item_active_time = holder.obtainView(R.id.tv_item_active_time);
        tv_item_desc.setText(t.card_des);
        tv_item_code.setText(t.card_num);
        // The L suffix makes the product long, so if active_time is an int, a value such as
        // 1600000000 becomes 1600000000000 instead of wrapping around.
        tv_item_active_time.setText(TimeUtils.getDisplayTime(t.active_time * 1000L));
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_vip_exchange_history;
    }
}
