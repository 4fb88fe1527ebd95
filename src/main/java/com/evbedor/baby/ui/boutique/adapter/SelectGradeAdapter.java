package com.evbedor.baby.ui.boutique.adapter;

import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.boutique.entity.KindEntity;

/**
 * The grades (kinds) a program list can be filtered by, one name per row.
 */
public class SelectGradeAdapter extends BaseArrayRecyclerAdapter<KindEntity> {

    @Override
    public int bindView(int viewType) {
        return R.layout.item_pop_select_grade;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, KindEntity data, int position) {
        TextView grade = holder.obtainView(R.id.tvGrade);
        grade.setText(data.kindName);
    }
}
