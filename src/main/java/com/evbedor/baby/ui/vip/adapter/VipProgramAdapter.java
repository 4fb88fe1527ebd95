/*
 * Binds each program item's icon and title into one item_vip_program row; VipProgramPagerAdapter
 * gives every page its own instance of this adapter.
 */
package com.evbedor.baby.ui.vip.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.vip.entity.VipCommend;
import com.evbedor.lib.utils.Images;

public class VipProgramAdapter extends BaseArrayRecyclerAdapter<VipCommend.ListBean> {
    /**
     * Page index set by VipProgramPagerAdapter; row i on this page is list item adapterPosition *
     * 2 + i.
     */
    int adapterPosition;

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, VipCommend.ListBean listBean, int position) {
        ImageView imageView = holder.obtainView(R.id.imageView);
        TextView title = holder.obtainView(R.id.title);
        Images.getInstance().display(listBean.icon, imageView);
        title.setText(listBean.title);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_vip_program;
    }

}
