package com.evbedor.baby.ui.phonetic.adapter;

import android.view.View;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.ui.phonetic.entity.SoundmarkEntity;

/**
 * The phonetic home grid: unit titles (viewType 10) over full rows, then the children two per row,
 * even rows left to right and odd rows right to left. Children from lockPosition on show locked;
 * blank cells (type 0) show nothing.
 */
public class PhoneticListAdapter extends BaseArrayRecyclerAdapter<SoundmarkEntity.ChildBean> {
    /**
     * Running index of the first locked child.
     */
    public int lockPosition = -1;
    /**
     * Running index of the last child.
     */
    public int maxPosition = -1;

    @Override
    public int getItemViewType(int position) {
        SoundmarkEntity.ChildBean bean = getItem(position);
        if (bean == null) {
            return super.getItemViewType(position);
        }
        if (bean.viewType == 10) {
            return 10;
        }
        return bean.viewLine % 2 == 0 ? 1 : 2;
    }

    @Override
    public int bindView(int viewType) {
        if (viewType == 10) {
            return R.layout.item_phonetic_list_title;
        }
        return viewType == 1 ? R.layout.item_phonetic_list_child_left : R.layout.item_phonetic_list_child_right;
    }

    @Override
    public void onBindHolder(ViewHolder holder, SoundmarkEntity.ChildBean data, int position) {
        holder.setText(R.id.title, data.title);
        if (data.viewType == 10) {
            return;
        }
        holder.itemView.setVisibility(data.type == 0 ? View.INVISIBLE : View.VISIBLE);
        boolean locked = lockPosition != -1 && data.viewPosition >= lockPosition;
        holder.itemView.setAlpha(locked ? 0.5f : 1f);
    }
}
