/*
 * Binds rows for downloaded resource categories: icon, title, total size and download count, with
 * a delete control routed through the base adapter's child-click handling. A bind that carries a
 * payload refreshes only the size and count texts, so the numbers can change without loading the
 * icon or setting the title again.
 */
package com.evbedor.baby.ui.download.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.resources.entity.Category;
import com.evbedor.lib.utils.Images;

import java.util.List;
import java.util.Locale;

public class DownloadedRCatAdapter extends BaseArrayRecyclerAdapter<Category> {
    @Override
    public int bindView(int viewtype) {
        return R.layout.item_downloaded_r_cat;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full bind, which is passed to the base adapter with the same
        // arguments.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Only the two changeable texts are looked up on this path.
        TextView fileSize = (TextView) holder.obtainView(R.id.fileSize);
        TextView fileCount = (TextView) holder.obtainView(R.id.fileCount);
        Category entity = getItem(position);
        fileSize.setText(entity.totalSize);
        // Uses the same locale formatting as the full bind, so both paths show a given count the
        // same way.
        fileCount.setText(String.format(Locale.getDefault(), "%d", entity.downloadCount));
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, Category entity, int position) {
        ImageView catIconView = (ImageView) holder.obtainView(R.id.catIcon);
        TextView catNameView = (TextView) holder.obtainView(R.id.catName);
        TextView fileSize = (TextView) holder.obtainView(R.id.fileSize);
        TextView fileCount = (TextView) holder.obtainView(R.id.fileCount);
        Images.getInstance().display(entity.icon, catIconView);
        catNameView.setText(entity.title);
        fileSize.setText(entity.totalSize);
        fileCount.setText(String.format(Locale.getDefault(), "%d", entity.downloadCount));
        holder.bindChildClick(R.id.delete);
    }
}
