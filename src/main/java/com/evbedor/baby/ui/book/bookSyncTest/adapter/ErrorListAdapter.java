/*
 * Binds SyncTestEntity records to rows that show a date and a content line. For the twelve listed
 * question types, a non-empty question_desc is shown; otherwise each of those types gets its own
 * fixed label. Entities of any other type show question followed directly by question_read.
 */
package com.evbedor.baby.ui.book.bookSyncTest.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity;

import org.apache.commons.lang.time.FastDateFormat;

public class ErrorListAdapter extends BaseArrayRecyclerAdapter<SyncTestEntity> {

    /**
     * FastDateFormat is thread-safe and immutable, so one instance serves every row; it formats in
     * the default time zone with zero-padded month and day.
     */
    private final FastDateFormat fastDateFormat = FastDateFormat.getInstance("yyyy-MM-dd");

    public ErrorListAdapter() {
        super(2);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_error_list;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SyncTestEntity syncTestEntity, int position) {
        TextView content = holder.obtainView(R.id.content);
        TextView dateLine = holder.obtainView(R.id.dateline);
        // dateline is treated as seconds and multiplied by 1000L as a long, because values around
        // 1,700,000,000 times 1000 would overflow int.
        dateLine.setText(fastDateFormat.format(syncTestEntity.dateline * 1000L));
        switch (syncTestEntity.type) {
            case 6:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                // An empty or null description breaks out to the label switch below instead of
                // returning.
                if (!TextUtils.isEmpty(syncTestEntity.question_desc)) {
                    content.setText(syncTestEntity.question_desc);
                    return;
                }
                break;
        }
        // This switch covers exactly the twelve types of the first switch, so the concatenation at
        // the end is reached only for types outside that list.
        switch (syncTestEntity.type) {
            case 6:
            case 19:
                content.setText("连线题");
                return;
            case 12:
            case 13:
            case 17:
            case 18:
            case 22:
                content.setText("听力选择");
                return;
            case 14:
            case 21:
                content.setText("听力选择(图片)");
                return;
            case 15:
                content.setText("听音排序");
                return;
            case 16:
                content.setText("听音排序(图片)");
                return;
            case 20:
                content.setText("听音补全");
                return;
        }
        // String.format renders a null field as the text "null".
        content.setText(String.format("%s%s", syncTestEntity.question, syncTestEntity.question_read));
    }
}
