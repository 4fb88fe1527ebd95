/*
 * Builds a page selector for a long list. Each row stands for a block of 20 items and is labelled
 * with its first and last item numbers, counting from 1.
 */
package com.evbedor.baby.ui.boutique.adapter;

import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;

import java.util.Locale;

public class SelectRecyclerAdapter extends BaseArrayRecyclerAdapter<Void> {
    public static final int PAGER_SIZE = 20;
    private final int pagerCount;
    private int lastPagerCount;
    private int catListCount;

    public SelectRecyclerAdapter(int catListCount) {
        super();
        this.catListCount = catListCount;
        // These give the ceiling of catListCount / 20 and the size of the last block. For example,
        // 45 items give 3 pages with 5 on the last, 40 give 2 full pages, and 0 gives no pages.
        pagerCount = (catListCount + 19) / 20;
        lastPagerCount = catListCount % 20 == 0 ? 20 : catListCount % 20;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, Void aVoid, int position) {
        TextView textView = (TextView) holder.obtainView(R.id.textView);
        int start = position * 20 + 1;
        int end = (position + 1) * 20;
        // The last page ends at the real item count. For 45 items, position 2 runs from 41 to 60 -
        // 20 + 5 = 45.
        if (position == pagerCount - 1)
            end = end - 20 + lastPagerCount;
        textView.setText(String.format(Locale.getDefault(), "%d-%d", start, end));
    }

    @Override
    public int getItemCount() {
        return pagerCount;
    }


    @Override
    public int bindView(int viewType) {
        return R.layout.item_select_page;
    }
}
