/*
 * Shows video albums as grid cards. The album name goes into the category label, the title label
 * is always hidden, and the thumbnail loads into an image whose height is set once when the holder
 * is created.
 */
package com.evbedor.baby.ui.dubbing.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.dubbing.entity.VideoCategory;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;

public class MovieCategoryAdapter extends BaseArrayRecyclerAdapter<VideoCategory> {
    private int itemHeight;


    public MovieCategoryAdapter(int widthPixels) {
        // Uses the same height formula as the other grid adapters, with the application context
        // for the dp conversion because no Context is passed in.
        itemHeight = (widthPixels - DensityUtil.dip2px(BaseApplication.getInstance(), 72)) / 2 * 86 / 152;
    }

    /**
     * viewType is handed to the base class; only holders created with view type 0 get the fixed
     * image height.
     */
    public MovieCategoryAdapter(int widthPixels, int viewType) {
        super(viewType);
        itemHeight = (widthPixels - DensityUtil.dip2px(BaseApplication.getInstance(), 72)) / 2 * 86 / 152;
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_movie_video;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseRecyclerAdapter.ViewHolder viewHolder = super.onCreateViewHolder(viewGroup, viewType);
        if (viewType == 0) {
            ImageView image = viewHolder.obtainView(R.id.image);
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            // Works on the generic LayoutParams, so the image's parent type does not matter here.
            layoutParams.height = itemHeight;
            image.requestLayout();
        }
        return viewHolder;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, VideoCategory data, int position) {
        TextView categoryTitle = holder.obtainView(R.id.category_title);
        TextView title = holder.obtainView(R.id.title);
        ImageView image = holder.obtainView(R.id.image);

        categoryTitle.setText(data.albumName);

        // Hidden on every bind, so a recycled holder never shows a title.
        title.setVisibility(View.GONE);

        Images.getInstance().display(data.thumb, image);
    }
}
