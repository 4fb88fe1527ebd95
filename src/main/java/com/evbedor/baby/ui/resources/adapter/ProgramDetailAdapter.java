/*
 * Shows program entries in card rows whose layout depends on each bean's position type. Position 0
 * and the last position can be reserved as header (-1) and footer (-2) types, depending on
 * BEHAVIOR_MODE. Types 10013, 10014 and 10015 are bound by onBindBookVer, which fills in the
 * picture, name, issue count, popularity and update time, but only when the bean is a
 * PDetailEntity.
 */
package com.evbedor.baby.ui.resources.adapter;

import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.resources.entity.MainOutsideBaseBean;
import com.evbedor.baby.ui.resources.entity.PDetailEntity;
import com.evbedor.baby.utils.AssistUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ProgramDetailAdapter extends BaseArrayRecyclerAdapter< MainOutsideBaseBean> {


    /**
     * Built once with default_img as the placeholder and reused for every image load.
     */
    private final DisplayImageOptions imageOptions;

    public ProgramDetailAdapter() {
        super(2);
        imageOptions = AssistUtils.getDisplayImageOptions(R.drawable.default_img);
    }

    @Override
    public int bindView(int viewtype) {
        // 10014 and 10015 share one layout and 10013 uses another; types outside these three
        // return 0.
        switch (viewtype) {
            case 10014:
            case 10015:
                return R.layout.item_main_outside_book_ver_content;
            case 10013:
                return R.layout.item_outside_second_media_ver_content;
        }
        return  0;
    }


    @Override
    public int getItemViewType(int position) {
        // BEHAVIOR_MODE 1 or 3 reserves position 0, and 2 or 3 reserves the last position; every
        // other position takes its type from the bean at that index.
        if (position == 0 && (BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3))
            return -1;
        else if (position + 1 == getItemCount() && (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 3))
            return -2;
        else
            return dataList.get(position).getPositionType();
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, MainOutsideBaseBean data, int position) {
        // The type is worked out again from the position, and beans that are not PDetailEntity
        // leave the row unbound.
        switch (getItemViewType(position)) {
            case 10014:
            case 10015:
                if (data != null && data instanceof PDetailEntity) {
                    onBindBookVer(holder, (PDetailEntity) data, 0);
                }
                break;
            case 10013:
                if (data != null && data instanceof PDetailEntity) {
                    onBindBookVer(holder, (PDetailEntity) data, 10013);
                }
                break;
        }
    }

    private void onBindBookVer(BaseRecyclerAdapter.ViewHolder holder, PDetailEntity mainOutsideBaseBean, int type) {
        RoundedImageView image = holder.obtainView(R.id.image);
        TextView title = holder.obtainView(R.id.title);
        TextView chapter = holder.obtainView(R.id.chapter);
        TextView subscribe = holder.obtainView(R.id.subscribe);
        TextView updatetime = holder.obtainView(R.id.updatetime);
        // The picture is loaded from lmpic with the shared placeholder options.
        ImageLoader.getInstance().displayImage(mainOutsideBaseBean.getLmpic(), image, imageOptions);
        title.setText(mainOutsideBaseBean.getCatname());
        chapter.setText("期数：" + mainOutsideBaseBean.getNum());
        // The hits value is printed as it is, followed by a fixed "w" suffix, with no scaling.
        subscribe.setText("人气 " + mainOutsideBaseBean.getHits() + "w");
        updatetime.setText("更新时间：" + mainOutsideBaseBean.getUpdatetime());

    }
}
