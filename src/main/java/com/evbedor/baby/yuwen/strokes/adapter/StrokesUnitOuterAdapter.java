/*
 * Builds a two-level list of units. Each outer row holds a section title and a nested RecyclerView
 * of child units. Each outer row's holder also serves as the click listener of its nested adapter.
 * A tap therefore maps back to an outer and an inner position and opens the detail screen for that
 * child.
 */
package com.evbedor.baby.yuwen.strokes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.readaloud.entity.ReadUnitOuter;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.baby.yuwen.strokes.activity.YuWenStrokesDetailActivity;

public class StrokesUnitOuterAdapter extends BaseArrayRecyclerAdapter<ReadUnitOuter.MenuListBean> {

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder is created as a UnitViewHolder, which the listener cast below depends on.
        View root = LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false);
        return new UnitViewHolder(root);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ReadUnitOuter.MenuListBean twoUnitListEntity, int position) {
        TextView title = holder.obtainView(R.id.cat_title);
        RecyclerView recyclerView = holder.obtainView(R.id.recycler_view);
        title.setText(twoUnitListEntity.title);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A recycled holder keeps its nested adapter and only rebinds data. The listener set
        // earlier is this same holder, so it stays correct.
        if (adapter instanceof StrokesUnitInnerAdapter) {
            ((StrokesUnitInnerAdapter) adapter).bindData(true, twoUnitListEntity.child);
        } else {
            StrokesUnitInnerAdapter unitInnerAdapter = new StrokesUnitInnerAdapter();
            unitInnerAdapter.bindData(true, twoUnitListEntity.child);
            recyclerView.setAdapter(unitInnerAdapter);
            // The holder itself becomes the nested list's click listener.
            unitInnerAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) holder);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_read_unit_outer;
    }

    public class UnitViewHolder extends BaseRecyclerAdapter.ViewHolder implements BaseRecyclerAdapter.OnItemClickListener {

        public UnitViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int innerPos) {
            // The outer position is read at click time, so it follows the row's current place.
            // Tapping the third child of the second section gives outerPos 1 and innerPos 2.
            int outerPos = getAdapterPosition();
            ReadUnitOuter.MenuListBean twoUnitListEntity = getItem(outerPos);
            TextChildUnit textChildUnit = twoUnitListEntity.child.get(innerPos);
            YuWenStrokesDetailActivity.launch(v.getContext(),textChildUnit);
        }
    }
}
