/*
 * Binds one row per stroke of a character. Each row shows the character view with its stroke
 * outlines and median paths, the stroke's name and the stroke's number counted from 1.
 */
package com.evbedor.baby.yuwen.strokes.adapter;

import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.widget.stroke.ChineseCharacterView;
import com.evbedor.baby.yuwen.strokes.entity.StrokeOrderEntity;

public class StrokeOrderAdapter extends BaseArrayRecyclerAdapter<StrokeOrderEntity> {
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, StrokeOrderEntity strokeOrderEntity, int position) {
        ChineseCharacterView chineseWordView = holder.obtainView(R.id.chinese_word);
        TextView tvBishun = holder.obtainView(R.id.tv_bishun);
        TextView tvStrokeNum = holder.obtainView(R.id.tv_stroke_num);

        // Stroke outlines and median paths are set before redraw so the view draws with this row's
        // data.
        chineseWordView.setStrokeInfo(strokeOrderEntity.stroke).setMedianPaths(strokeOrderEntity.median);
        chineseWordView.redraw(true);
        // The view gets the 0-based row index, but the label below adds 1: row 0 passes 0 here and
        // displays "1".
        chineseWordView.setWriteNum(position);

        tvBishun.setText(strokeOrderEntity.bihua);

        tvStrokeNum.setText(String.valueOf( position + 1));


    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_stroke_order;
    }
}
