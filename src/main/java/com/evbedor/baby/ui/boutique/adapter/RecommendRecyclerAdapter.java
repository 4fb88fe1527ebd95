/*
 * Shows recommended program menus. Each row has a thumbnail, the name, the kind, an update line
 * built from num, and a price. The price text goes through SpannableUtils.setNumberIntSize with a
 * pixel size computed once in the constructor.
 */
package com.evbedor.baby.ui.boutique.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.ProgramMenu;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.utils.Images;

import java.util.Locale;

public class RecommendRecyclerAdapter extends BaseArrayRecyclerAdapter<ProgramMenu> {
    /**
     * 18dp converted to pixels with DensityUtil.dip2px, despite the sp in the name.
     */
    private final int sp18;

    public RecommendRecyclerAdapter(Context context) {
        super(0);
        sp18 = DensityUtil.dip2px(context, 18);
    }

    @Override
    public void onBindHolder(final BaseRecyclerAdapter.ViewHolder holder, final ProgramMenu item, int position) {
        ImageView mImage = (ImageView) holder.obtainView(R.id.image);
        TextView mTitle = (TextView) holder.obtainView(R.id.title);
        TextView mKindName = (TextView) holder.obtainView(R.id.kind_name);
        TextView mUpdateTime = (TextView) holder.obtainView(R.id.updatetime);
        TextView mPrice = (TextView) holder.obtainView(R.id.cost_tv);
        Images.getInstance().display(item.videothumb, mImage);
        mTitle.setText(item.catname);
        mKindName.setText(item.kind_name);
        mUpdateTime.setText(String.format("更新至%s期", item.num));
        // Locale.CHINA fixes the decimal separator and two decimals whatever the device locale.
        // For example, price 9.9 becomes "¥ 9.90".
        String text = String.format(Locale.CHINA, "¥ %.2f", item.price);
        mPrice.setText(SpannableUtils.setNumberIntSize(sp18, text));
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_recommend_recycler;
    }

}
