/*
 * Binds each recommended book item to an image-only cell, loading its icon URL into the ImageView
 * through the shared Images loader.
 */
package com.evbedor.baby.ui.vip.adapter;

import android.widget.ImageView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.vip.entity.VipCommend;
import com.evbedor.lib.utils.Images;

public class VipBookAdapter extends BaseArrayRecyclerAdapter<VipCommend.ListBean> {
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, VipCommend.ListBean listBean, int position) {

        ImageView imageView = holder.obtainView(R.id.imageView);
        // Only the icon is shown; the item's other fields are not used here.
        Images.getInstance().display(listBean.icon, imageView);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_vip_book;
    }
}
