/*
 * Shows the twoUnitName of each child unit as one row. Row clicks are handled by the listener that
 * StrokesUnitOuterAdapter attaches to it.
 */
package com.evbedor.baby.yuwen.strokes.adapter;

import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;

public class StrokesUnitInnerAdapter extends BaseArrayRecyclerAdapter<TextChildUnit> {

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, TextChildUnit textChildUnit, int position) {
        TextView tvTitle = holder.obtainView(R.id.title);
        tvTitle.setText(textChildUnit.twoUnitName);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_read_unit_inner;
    }
}
