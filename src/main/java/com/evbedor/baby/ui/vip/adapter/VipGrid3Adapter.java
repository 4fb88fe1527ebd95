/*
 * Binds recommended items to grid cells that show an icon, a title and an optional subtitle. The
 * subtitle view is collapsed when the item has no subtitle, so cells without one take less height.
 */
package com.evbedor.baby.ui.vip.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.vip.entity.VipCommend;
import com.evbedor.lib.utils.Images;

public class VipGrid3Adapter extends BaseArrayRecyclerAdapter<VipCommend.ListBean> {
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, VipCommend.ListBean listBean, int position) {
        ImageView imageView = holder.obtainView(R.id.image_view);
        TextView title = holder.obtainView(R.id.title);
        TextView desc = holder.obtainView(R.id.desc);
        Images.getInstance().display(listBean.icon, imageView);
        title.setText(listBean.title);
        // Visibility is set in both branches, because a recycled cell may still be GONE from an
        // earlier item.
        if (TextUtils.isEmpty(listBean.subtitle)) {
            desc.setVisibility(View.GONE);
        } else {
            desc.setVisibility(View.VISIBLE);
            desc.setText(listBean.subtitle);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_vip_grid3;
    }
}
