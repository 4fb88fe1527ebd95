/*
 * Lists error-record entries, each showing a title chosen by question type and a display time
 * built from the record's dateline.
 */
package com.evbedor.baby.ui.book.junior.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.utils.TimeUtils;

public class TestErrorAdapter extends BaseArrayRecyclerAdapter<SyncTestEntity> {

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SyncTestEntity syncTestEntity, int position) {
        TextView title=(TextView)holder.obtainView(R.id.tv_title);
        TextView time=(TextView)holder.obtainView(R.id.tv_time);
        // Types 6 and 24 always show question_desc. Other types show question, falling back to
        // question_desc when question is null or empty.
        if(syncTestEntity.type==6||syncTestEntity.type==24){
            title.setText(syncTestEntity.question_desc);
        }else{
            if(!TextUtils.isEmpty(syncTestEntity.question)) {
                title.setText(syncTestEntity.question);
            }else{
                title.setText(syncTestEntity.question_desc);
            }
        }
        // dateline is multiplied by 1000, which treats it as seconds and turns it into
        // milliseconds. The L suffix makes the product a long, so a value such as 1,600,000,000
        // does not overflow.
        time.setText(TimeUtils.getDisplayTime(syncTestEntity.dateline*1000L));
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_test_error;
    }
}
