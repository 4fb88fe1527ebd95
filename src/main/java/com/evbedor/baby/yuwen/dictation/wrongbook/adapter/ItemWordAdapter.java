/*
 * Binds one word cell per entry, showing its pinyin and characters, and in edit mode adds a check
 * icon that reflects the entry's select flag. setItemEdit switches edit mode and rebinds every
 * cell.
 */
package com.evbedor.baby.yuwen.dictation.wrongbook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.yuwen.dictation.wrongbook.entity.YuWenErrorWordEntity;

public class ItemWordAdapter extends BaseArrayRecyclerAdapter<YuWenErrorWordEntity.WordsListBean> {

    boolean isEdit;

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_image_error_hanzi;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, YuWenErrorWordEntity.WordsListBean entity, int position) {
        TextView tv_yinpin = holder.obtainView(R.id.tv_yinpin);
        TextView tv_text = holder.obtainView(R.id.tv_text);
        ImageView iv_check = holder.obtainView(R.id.iv_check);
        tv_yinpin.setText(entity.pinyin);
        tv_text.setText(entity.name);

        // Outside edit mode the icon is hidden and select is left untouched, so a word's selection
        // survives leaving and re-entering edit mode.
        if (isEdit) {
            iv_check.setVisibility(View.VISIBLE);
            iv_check.setImageResource(entity.select ? R.drawable.btn_choice_sel : R.drawable.btn_choice_unsel);
        } else {
            iv_check.setVisibility(View.GONE);
        }

    }

    /**
     * 编辑和取消编辑状态
     */
    public void setItemEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Rebinds every cell, because each cell's icon visibility depends on this flag.
        notifyDataSetChanged();
    }

    public boolean getItemEdit() {

        return isEdit;
    }

}
