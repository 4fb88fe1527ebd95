/*
 * Lists phase groups, each with a name and a nested list of grade entries shown by
 * SelectEnGradeAdapter. Clicks in any nested list reach this adapter as their OnItemClickListener
 * and are forwarded, with the nested adapter and the position, to the one listener set through
 * setOnChildRecyclerItemClickListener.
 */
package com.evbedor.baby.ui.composition.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.composition.entity.CompositionUnitTop;

/**
 * 顶部Unit适配器
 **/

public class TopSelectUnitAdapter extends BaseArrayRecyclerAdapter<CompositionUnitTop> implements BaseRecyclerAdapter.OnItemClickListener {
    private OnChildRecyclerItemClick onChildRecyclerItemClickListener;

    @Override
    public int bindView(int viewType) {
        return R.layout.item_top_select_grade;
    }


    @Override
    public void onBindHolder(ViewHolder holder, CompositionUnitTop topKindEntity, int i) {
        TextView name = holder.obtainView(R.id.name);
        RecyclerView recyclerView = holder.obtainView(R.id.recycler_view);
        name.setText(topKindEntity.phaseName);
        // A new nested adapter is made on every bind, so a recycled row never keeps a previous
        // group's data; setAdapter attaches it, which is when SelectEnGradeAdapter checks for a
        // grid layout manager.
        SelectEnGradeAdapter adapter = new SelectEnGradeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.bindData(true, topKindEntity.phaseKindList);
        adapter.setOnItemClickListener(this);
    }

    public void setOnChildRecyclerItemClickListener(OnChildRecyclerItemClick onChildRecyclerItemClickListener) {
        this.onChildRecyclerItemClickListener = onChildRecyclerItemClickListener;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        // Without a registered listener, child clicks are dropped.
        if (onChildRecyclerItemClickListener != null) {
            onChildRecyclerItemClickListener.onItemClick(adapter, holder, view, position);
        }
    }

    /**
     * 子列表条目点击回调
     */
    public interface OnChildRecyclerItemClick {
        /**
         * The adapter argument is the nested adapter that was clicked, so the receiver can read
         * the item at position from it.
         */
        void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position);
    }
}
