/*
 * Shows the user's own read-aloud results, one row per unit, with the book name, unit names, score
 * and the time of the reading. The date format is built once in the constructor and reused for
 * every bind.
 */
package com.evbedor.baby.ui.readaloud.adapter;

import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;

import org.apache.commons.lang.time.FastDateFormat;

public class MyReadAdapter extends BaseArrayRecyclerAdapter<TextChildUnit> {

    private final FastDateFormat fastDateFormat;
    private int type;

    public MyReadAdapter(int type) {
        // The mode argument is passed straight to the base adapter.
        super(2);
        this.type = type;
        // FastDateFormat instances are immutable and thread-safe, so one cached instance serves
        // every row.
        fastDateFormat = FastDateFormat.getInstance("yyyy-MM-dd HH:mm");
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, TextChildUnit videoDetailEntity, int position) {
        TextView title = holder.obtainView(R.id.title);
        TextView grade = holder.obtainView(R.id.grade);
        TextView unitName = holder.obtainView(R.id.unit_name);
        TextView score = holder.obtainView(R.id.score);
        TextView time = holder.obtainView(R.id.time);

        //跟读
        unitName.setText(videoDetailEntity.title);
        grade.setText(videoDetailEntity.bookName);
        title.setText(videoDetailEntity.twoUnitName);
        score.setText(videoDetailEntity.point + "分");
        // dateline is in seconds; the long literal keeps the product from overflowing an int,
        // which 1,700,000,000 × 1000 would do.
        time.setText(fastDateFormat.format(videoDetailEntity.dateline * 1000L));
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_my_read_aloud;
    }


}
