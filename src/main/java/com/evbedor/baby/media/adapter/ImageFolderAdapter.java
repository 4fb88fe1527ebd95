/*
 * Shows each ImageFolder as one item_list_folder row with its name, its image count in parentheses
 * and a cover drawn from its album path. The loader is set after construction; until setLoader is
 * called, rows are bound without a cover image.
 */
package com.evbedor.baby.media.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.media.bean.ImageFolder;
import com.evbedor.baby.media.config.ImageLoaderListener;

public class ImageFolderAdapter extends BaseArrayRecyclerAdapter<ImageFolder> {
    private ImageLoaderListener loader;

    public void setLoader(ImageLoaderListener loader) {
        this.loader = loader;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ImageFolder item, int position) {
        ImageView ivFolder = holder.obtainView(R.id.iv_folder);
        TextView tvName = holder.obtainView(R.id.tv_folder_name);
        TextView tvSize = holder.obtainView(R.id.tv_size);

        tvName.setText(item.getName());
        // A folder holding 12 images shows "(12)".
        tvSize.setText(String.format("(%s)", item.getImages().size()));
        if (loader != null) {
            loader.displayImage(ivFolder, item.getAlbumPath());
        }

    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_list_folder;
    }
}
