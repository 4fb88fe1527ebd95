/*
 * Shows each word's name on a tile whose background marks whether the word is selected.
 */
package com.evbedor.baby.yuwen.strokes.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.yuwen.strokes.entity.YuWenStrokeInfoEntity;

public class StrokesWordsAdapter extends BaseArrayRecyclerAdapter<YuWenStrokeInfoEntity> {
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, YuWenStrokeInfoEntity word, int position) {
        TextView tvText = holder.obtainView(R.id.tv_text);
        tvText.setText(word.name);
        // The select flag chooses the green background. A word's look changes only when its row is
        // bound again after the flag changes.
        tvText.setBackgroundResource(word.select ? R.drawable.cn_stroke_word_show_green : R.drawable.cn_stroke_word_show);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvText.getLayoutParams();
        tvText.setLayoutParams(layoutParams);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_stroke_landscape_word;
    }
}
