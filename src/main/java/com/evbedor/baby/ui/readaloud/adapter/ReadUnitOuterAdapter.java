/*
 * Shows a list of menu groups, where each row has a title and a nested RecyclerView of that
 * group's child units, and the nested list is driven by a ReadUnitInnerAdapter. A click on an
 * inner item goes to the outer row's view holder. The holder finds the group by its own adapter
 * position and the unit by the inner position. When type is 0 it opens a read-aloud preview. For
 * any other type it shows a VIP payment dialog if the unit's isVip is 1, and otherwise opens a
 * detail screen. The type is also passed to each inner adapter it creates.
 */
package com.evbedor.baby.ui.readaloud.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.ui.readaloud.ReadAloudPreviewActivity;
import com.evbedor.baby.ui.readaloud.entity.ReadUnitOuter;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.yuwen.sync.CnSyncDetailActivity;

public class ReadUnitOuterAdapter extends BaseArrayRecyclerAdapter<ReadUnitOuter.MenuListBean> {
    /**
     * Picks where a click leads: 0 opens the preview, and any other value goes through the VIP
     * check.
     */
    private int type;

    public ReadUnitOuterAdapter(int type) {
        this.type = type;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UnitViewHolder(LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false));
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder _holder, ReadUnitOuter.MenuListBean data, int position) {
        TextView tvCatTitle = _holder.obtainView(R.id.cat_title);
        RecyclerView recyclerView = _holder.obtainView(R.id.recycler_view);
        tvCatTitle.setText(data.title);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A recycled row already has an inner adapter, so only its data is swapped. This avoids
        // building a new adapter and listener on every bind. The listener set at creation is this
        // row's holder, and it stays valid because the holder looks up its row at click time.
        if (adapter instanceof ReadUnitInnerAdapter) {
            ((ReadUnitInnerAdapter) adapter).bindData(true, data.child);
        } else {
            ReadUnitInnerAdapter innerAdapter = new ReadUnitInnerAdapter(0, type);
            innerAdapter.bindData(true, data.child);
            recyclerView.setAdapter(innerAdapter);
            // The cast holds because onCreateViewHolder always creates a UnitViewHolder.
            innerAdapter.setOnItemClickListener((UnitViewHolder) _holder);
        }
    }

    public class UnitViewHolder extends BaseRecyclerAdapter.ViewHolder implements BaseRecyclerAdapter.OnItemClickListener {

        UnitViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
            // The outer row is resolved when the click happens, so a recycled holder uses the
            // group it shows now. The position argument is the index inside the inner list, used
            // below on that group's child list.
            int adapterPosition = getAdapterPosition();
            ReadUnitOuter.MenuListBean readUnitOuter = getItem(adapterPosition);
            TextChildUnit unit = readUnitOuter.child.get(position);
            if (type == 0) {
                ReadAloudPreviewActivity.launch(v.getContext(), unit);
            } else {
                if (unit.isVip == 1) {
                    // For a VIP unit the unit itself is not opened; the dialog's positive button
                    // leads to the VIP home screen.
                    new PayVipDialog(holder.itemView.getContext()).
                            setPositiveButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    VipHomeActivity.launch(v.getContext());
                                }
                            }).show();
                } else {
                    CnSyncDetailActivity.launch(v.getContext(), unit);
                }
            }
        }

    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_read_unit_outer;
    }
}
