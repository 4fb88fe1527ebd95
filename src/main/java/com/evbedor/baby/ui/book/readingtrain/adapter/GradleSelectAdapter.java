/*
 * Shows a grade picker as one flat list of TermBase items that mixes phase title rows and term
 * checkbox rows. getItemViewType reads each item's getTermType, bindView maps types 1 and 2 to
 * their layouts, and onBindHolder casts the item to the matching bean before binding it. A row
 * whose item is of another class than its type expects is left unbound.
 */
package com.evbedor.baby.ui.book.readingtrain.adapter;

import android.widget.CheckBox;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadTrainEntity;
import com.evbedor.baby.ui.book.readingtrain.entity.TermBase;

public class GradleSelectAdapter extends BaseArrayRecyclerAdapter<TermBase> {
    @Override
    public void onBindHolder(ViewHolder holder, TermBase entity, int layoutPosition) {
        // 1: phase title row, 2: term row
        switch (getItemViewType(layoutPosition)) {
            case 1:
                if (holder != null && entity instanceof ReadTrainEntity.TermListBean)
                    bindTermTitle(holder, (ReadTrainEntity.TermListBean) entity);
                break;
            case 2:
                if (holder != null && entity instanceof ReadTrainEntity.TermListBean.PhaseKindListBean)
                    bindTermContent(holder, (ReadTrainEntity.TermListBean.PhaseKindListBean) entity);
                break;
        }
    }

    private void bindTermContent(ViewHolder holder, ReadTrainEntity.TermListBean.PhaseKindListBean data) {
        CheckBox checkBox = holder.obtainView(R.id.title);
        checkBox.setText(data.term_name);
        // Both branches set the state because rows are recycled; only select == 1 checks the box,
        // and any other value clears a check left by an earlier row.
        if (data.select == 1) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }


    }


    private void bindTermTitle(ViewHolder holder, ReadTrainEntity.TermListBean data) {
        holder.setText(R.id.tv_title, data.phase_name);
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getTermType();
    }

    @Override
    public int bindView(int viewtype) {
        switch (viewtype) {
            case 1:
                return R.layout.item_select_grade_title;
            case 2:
                return R.layout.item_select_grade;
        }

        // Any type other than 1 or 2 gets layout id 0.
        return 0;
    }

}
