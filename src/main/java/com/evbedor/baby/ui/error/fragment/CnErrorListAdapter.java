/*
 * Binds each CnSyncTestEntity to an item_error_list row. The row shows the entity's date as
 * yyyy-MM-dd and, depending on the question type, either its description or its question text.
 */
package com.evbedor.baby.ui.error.fragment;

import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.yuwen.sync.entity.CnSyncTestEntity;

import org.apache.commons.lang.time.FastDateFormat;

public class CnErrorListAdapter extends BaseArrayRecyclerAdapter<CnSyncTestEntity> {
    /**
     * One formatter is reused for every row; FastDateFormat is immutable and here uses the default
     * time zone and locale.
     */
    private final FastDateFormat fastDateFormat = FastDateFormat.getInstance("yyyy-MM-dd");
    public CnErrorListAdapter() {
        super(2);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, CnSyncTestEntity syncTestEntity, int position) {
        TextView tvContent = (TextView) holder.obtainView(R.id.content);
        TextView tvTime = (TextView) holder.obtainView(R.id.dateline);
        // dateline is in seconds, while the formatter expects milliseconds. Multiplying by 1000L
        // keeps the product in long arithmetic, so 86400 becomes 86400000.
        tvTime.setText(fastDateFormat.format(syncTestEntity.dateline*1000L));
        // these question types show their description instead of the question text
        switch (syncTestEntity.type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 17:
                tvContent.setText(syncTestEntity.question_desc);
                break;
            default:
                tvContent.setText(syncTestEntity.question);
                break;
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_error_list;
    }
}
