/*
 * Binds each unit entry to a row showing its title and a progress label derived from its
 * completion percentage.
 */
package com.evbedor.baby.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.main.entity.GuideIndexEntity;

import java.util.Locale;

public class EnIndexUnitAdapter extends BaseArrayRecyclerAdapter<GuideIndexEntity.UnitListBean> {
    @Override
    public void onBindHolder(ViewHolder holder, GuideIndexEntity.UnitListBean unitListBean, int position) {
        TextView title = holder.obtainView(R.id.title);
        TextView level_progress = holder.obtainView(R.id.level_progress);

        title.setText(unitListBean.title);
        // There are three cases: 100 shows the completed label, 0 hides the label, and anything
        // else shows the number with a percent sign, e.g. 45 becomes 45% because %% prints a
        // literal percent.
        if (unitListBean.percent == 100) {
            level_progress.setVisibility(View.VISIBLE);
            level_progress.setText("已通关");
        }else if (unitListBean.percent == 0){
            level_progress.setVisibility(View.GONE);
        }else {
            level_progress.setVisibility(View.VISIBLE);
            level_progress.setText(String.format(Locale.CHINA, "%d%%", unitListBean.percent));
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_en_index_unit;
    }
}
