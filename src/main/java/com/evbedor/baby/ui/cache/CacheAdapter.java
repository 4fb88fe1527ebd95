/*
 * Binds each CacheEntity into a row of item_cache_layout, showing the cache kind's title and its
 * size string; every view type uses that one layout.
 */
package com.evbedor.baby.ui.cache;

import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;

public class CacheAdapter extends BaseArrayRecyclerAdapter<CacheEntity> {
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, CacheEntity item, int position) {
        TextView title = holder.obtainView(R.id.title);
        TextView size = holder.obtainView(R.id.cache_size);
        title.setText(item.cacheType.title);
        // cacheSize is already formatted display text, so it goes straight to setText.
        size.setText(item.cacheSize);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_cache_layout;
    }
}
