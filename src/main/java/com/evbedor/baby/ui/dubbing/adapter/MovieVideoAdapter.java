/*
 * Binds dubbing videos into grid cards whose image height is fixed when the holder is created.
 * Each card shows the video title, album name and thumbnail, plus the length when needShowTime is
 * set.
 */
package com.evbedor.baby.ui.dubbing.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;

public class MovieVideoAdapter extends BaseArrayRecyclerAdapter<UnitDetail> {
    /**
     * Read on each bind. Changing it affects only rows bound afterwards, so visible rows need a
     * refresh.
     */
    public boolean needShowTime;
    private int itemHeight;


    public MovieVideoAdapter(int widthPixels) {
        itemHeight = (widthPixels - DensityUtil.dip2px(BaseApplication.getInstance(), 72)) / 2 * 86 / 152;
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_movie_video;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseRecyclerAdapter.ViewHolder viewHolder = super.onCreateViewHolder(viewGroup, viewType);
        // Every holder is resized here, with no view-type check, using the same width-derived
        // height as the other grid adapters.
        ImageView image = viewHolder.obtainView(R.id.image);
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.height = itemHeight;
        image.requestLayout();
        return viewHolder;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, UnitDetail data, int position) {
        TextView categoryTitle = holder.obtainView(R.id.category_title);
        TextView title = holder.obtainView(R.id.title);
        ImageView image = holder.obtainView(R.id.image);

        // When needShowTime is off, the time view is left untouched and keeps whatever the layout
        // or an earlier bind set.
        if (needShowTime) {
            TextView time = holder.obtainView(R.id.time);
            time.setText(data.length);
        }

        // The album name goes into the title view and the video title into the category label.
        title.setText(data.album_name);

        categoryTitle.setText(data.title);

        Images.getInstance().display(data.thumb, image);
    }
}
