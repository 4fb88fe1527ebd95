/*
 * Lists reading training units as title rows and child rows with their scores, with optional
 * header and footer slots. getItemViewType returns -1 for the header and -2 for the footer when
 * BEHAVIOR_MODE enables them, and otherwise the item's listener type. onBindHolder binds types
 * 1001 and 1002 after checking the item's class, and bindView maps those types to layouts.
 */
package com.evbedor.baby.ui.book.readingtrain.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadTrainBase;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadTrainEntity;

public class ReadingTrainingAdapter extends BaseArrayRecyclerAdapter<ReadTrainBase> {
    int yellowColor, textColor;

    public ReadingTrainingAdapter(Context context) {
        super(2);
        yellowColor = ContextCompat.getColor(context, R.color.reading_list_score);
        textColor = ContextCompat.getColor(context, R.color.skin_text_color_2);
    }

    @Override
    public void onBindHolder(ViewHolder holder, ReadTrainBase entity, int layoutPosition) {
        // 1001: unit title row, 1002: unit child row
        switch (getItemViewType(layoutPosition)) {
            case 1001:
                if (holder != null && entity instanceof ReadTrainEntity.UnitInfoBean)
                    bindListenerTitle(holder, (ReadTrainEntity.UnitInfoBean) entity);
                break;
            case 1002:
                if (holder != null && entity instanceof ReadTrainEntity.UnitInfoBean.ChildBean)
                    bindListenerContent(holder, (ReadTrainEntity.UnitInfoBean.ChildBean) entity);
                break;
        }
    }

    private void bindListenerContent(ViewHolder holder, ReadTrainEntity.UnitInfoBean.ChildBean data) {
        TextView tv = holder.obtainView(R.id.tv_state_or_score);
        holder.setText(R.id.tv_title, data.title);
        // A point of -1 marks an unfinished item and shows the not-done label in the normal text
        // color; any other value shows the number with a score suffix in yellow, so 85 becomes
        // 85分.
        tv.setText(String.format("%s", data.point == -1 ? "未完成" : String.format("%d分", data.point)));
        tv.setTextColor(data.point == -1 ? textColor : yellowColor);

    }


    private void bindListenerTitle(ViewHolder holder, ReadTrainEntity.UnitInfoBean data) {
        holder.setText(R.id.tv_title, String.format("%s", data.title_en));
    }

    @Override
    public int getItemViewType(int position) {

        // behavior modes 1/3 show a header, 2/3 show a footer
        if (position == 0 && (BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3)) {
            return -1;
        }
        // When a footer is enabled it takes the last position, so that row never reads from
        // dataList.
        if (position + 1 == getItemCount() && (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 3)) {
            return -2;
        } else {
            return dataList.get(position).getListenerType();
        }
    }

    @Override
    public int bindView(int viewtype) {
        switch (viewtype) {
            case 1001:
                return R.layout.item_reading_training_title;
            case 1002:
                return R.layout.item_reading_training_content;
        }

        // Any type other than 1001 or 1002 gets layout id 0 here.
        return 0;
    }

}
