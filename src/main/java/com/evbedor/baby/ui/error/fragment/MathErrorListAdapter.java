/*
 * Fills each R.layout.item_error_list row from a MathTestEntity with its date and its question
 * text, shown as plain text for type 40 and rendered through MathTextUtils.setLaTeXStr otherwise.
 */
package com.evbedor.baby.ui.error.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.evbedor.baby.ui.math.entity.MathTestEntity;

import org.apache.commons.lang.time.FastDateFormat;

public class MathErrorListAdapter extends BaseArrayRecyclerAdapter<MathTestEntity> {

    /**
     * FastDateFormat is thread-safe, so a single instance serves every row bind.
     */
    private final FastDateFormat fastDateFormat;

    public MathErrorListAdapter() {
        super(2);
        this.fastDateFormat = FastDateFormat.getInstance("yyyy-MM-dd");
    }

    @Override
    public void onBindHolder(final BaseRecyclerAdapter.ViewHolder holder, final MathTestEntity dataBean, final int position) {
        final TextView contentTv = (TextView) holder.obtainView(R.id.content);
        final TextView dateline = (TextView) holder.obtainView(R.id.dateline);
        // dateline is in seconds. For example, 86400 becomes 86,400,000 ms, and the long literal
        // keeps the multiplication from overflowing int.
        dateline.setText(fastDateFormat.format(dataBean.dateline * 1000L));
        // Type 40 rows show question_desc as plain text and skip the LaTeX path.
        if (40 == dataBean.type) {
            contentTv.setText(dataBean.question_desc);
            return ;
        }
        // The test is on question_desc, but the text rendered is question followed by
        // question_read. When question_desc is empty the text is cleared so a recycled row does
        // not keep older content.
        if (!TextUtils.isEmpty(dataBean.question_desc)) {
            MathTextUtils.setLaTeXStr(contentTv,  String.format("%s%s", dataBean.question, dataBean.question_read), dataBean.questionImgArr);
        } else {
            contentTv.setText("");
        }
    }

    @Override
    public int bindView(final int viewType) {
        return R.layout.item_error_list;
    }

}
