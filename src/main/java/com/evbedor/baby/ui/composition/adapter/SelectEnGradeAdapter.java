/*
 * Shows grade choices as checkboxes, checked when select equals 1, and widens chosen entries when
 * the host RecyclerView uses a grid.
 */
package com.evbedor.baby.ui.composition.adapter;

import android.widget.CheckBox;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.composition.entity.CompositionUnitTop;

/**
 * 英文年级适配器
 **/

public class SelectEnGradeAdapter extends BaseArrayRecyclerAdapter<CompositionUnitTop.PhaseKindListBean> {
    @Override
    public int bindView(int viewType) {
        return R.layout.item_select_grade;
    }

    @Override
    public void onBindHolder(ViewHolder holder, CompositionUnitTop.PhaseKindListBean kindEntity, int i) {
        CheckBox checkBox = holder.obtainView(R.id.title);
        checkBox.setText(kindEntity.termName);
        // The checked state is set from the data on every bind, so a recycled checkbox does not
        // keep a previous item's state.
        checkBox.setChecked(kindEntity.select == 1);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only if the layout manager is already a GridLayoutManager
        // when the adapter is attached; with any other manager the sizes are left alone.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    CompositionUnitTop.PhaseKindListBean item = getItem(position);
                    // An item whose term is 55 takes two spans and all others take one, a null
                    // item included.
                    if (item != null && item.term == 55) {
                        //term 为 55 时占两列
                        return 2;
                    }
                    return 1;
                }
            });
        }
    }
}
