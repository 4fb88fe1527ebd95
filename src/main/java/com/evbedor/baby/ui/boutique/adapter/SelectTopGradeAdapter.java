/*
 * Shows grade groups, each row being a phase title above a nested RecyclerView of that phase's
 * kinds. A click in any nested list is forwarded as the clicked KindEntity to the one listener set
 * on this adapter.
 */
package com.evbedor.baby.ui.boutique.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.boutique.entity.GradeTop;
import com.evbedor.baby.ui.boutique.entity.KindEntity;

public class SelectTopGradeAdapter extends BaseArrayRecyclerAdapter<GradeTop.TopKindEntity> {

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, GradeTop.TopKindEntity model, int position) {
        TextView mTvTitle = (TextView) holder.obtainView(R.id.tv_title);
        RecyclerView mRecyclerView = (RecyclerView) holder.obtainView(R.id.recycler_view);
        mTvTitle.setText(model.phase_name);
        // A new SelectGradeAdapter is made on every bind, so a recycled row drops the previous
        // group's adapter and data.
        SelectGradeAdapter gradeAdapter = new SelectGradeAdapter();
        mRecyclerView.setAdapter(gradeAdapter);
        gradeAdapter.bindData(true, model.phase_kind_list);
        // The listener field is read when the click happens, so a listener set after binding still
        // receives clicks; with none set, clicks are ignored.
        gradeAdapter.setOnItemClickListener((adapter, holde, view, position12) -> {
            if (onGradeItemClickListener != null)
                onGradeItemClickListener.onGradeItemClick(gradeAdapter.getItem(position12));
        });
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.menu_select_grade;
    }

    public void setOnGradeItemClickListener(OnGradeItemClickListener onGradeItemClickListener) {
        this.onGradeItemClickListener = onGradeItemClickListener;
    }

    /**
     * Optional; while it is null, grade clicks are dropped.
     */
    private OnGradeItemClickListener onGradeItemClickListener;

    public interface OnGradeItemClickListener {
        void onGradeItemClick(KindEntity gradeClass);
    }
}
