/*
 * Shows each QuestionRead as one text row whose trimmed cn text is indented by five tab
 * characters. Rows with gravity 1 are centred and only the first row is bold; any other gravity is
 * start-aligned and never bold.
 */
package com.evbedor.baby.yuwen.sync.adapter;

import android.view.Gravity;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.yuwen.sync.entity.QuestionRead;

public class CnContentAdapter extends BaseArrayRecyclerAdapter<QuestionRead> {
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, QuestionRead questionRead, int position) {
        TextView textContent = holder.obtainView(R.id.text_content);
        textContent.setText(String.format("\t\t\t\t\t%s",questionRead.cn.trim()));
        if (questionRead.gravity == 1) {
            textContent.setGravity(Gravity.CENTER_HORIZONTAL);
            // Bold is set on every bind and in each branch because recycled views keep the
            // previous row's paint state.
            if (position == 0) {
                textContent.getPaint().setFakeBoldText(true);
            } else {
                textContent.getPaint().setFakeBoldText(false);
            }
        } else {
            textContent.setGravity(Gravity.START);
            textContent.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_cn_content;
    }
}
