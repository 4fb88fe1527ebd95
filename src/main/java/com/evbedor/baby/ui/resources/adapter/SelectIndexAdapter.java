/*
 * Splits catListCount episodes into pages of PAGER_COUNT and shows one range label per page,
 * counting up or down according to isReverse. Pages whose 1-based index lies between
 * startPagerIndex and endPagerIndex are disabled. Each row is tagged with its 1-based page index
 * and page size, and the click listener receives the 0-based position. supportVertical has to be
 * called before any rows are created, because it picks both the layout and which text field the
 * holder fills.
 */
package com.evbedor.baby.ui.resources.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.media.widget.JVerticalTextView;
import com.evbedor.baby.ui.resources.manager.SeriesT1VideoManage;

public class SelectIndexAdapter extends RecyclerView.Adapter<SelectIndexAdapter.ViewHolder> {

    /**
     * Number of pages, and so the item count.
     */
    private int blockCount;

    private LayoutInflater mInflater;

    private SeriesT1VideoManage seriesManage;

    /**
     * Episodes left over after the full pages.
     */
    private int residuePagerCount;

    // 是否支持的是vertical
    private boolean isVertical;

    private OnItemClickListener mOnItemClickListener;

    public SelectIndexAdapter(Context context, SeriesT1VideoManage seriesManage) {
        this.seriesManage = seriesManage;
        mInflater = LayoutInflater.from(context);
        // For example, with PAGER_COUNT 20, a count of 45 gives 2 full pages plus 5 left over, so
        // 3 pages; 41 leaves 1 over and stays at 2 pages, the last covering 21 to 41; 10 gives 0
        // full pages and becomes 1.
        blockCount = seriesManage.catListCount / seriesManage.PAGER_COUNT;
        residuePagerCount = seriesManage.catListCount % seriesManage.PAGER_COUNT;
        // a single leftover item is merged into the last page
        if (residuePagerCount > 1 || blockCount == 0){
            blockCount += 1;
        }
    }

    /**
     * Holders created before this call have only mIndex set, and the bind code would then write to
     * a null mIndexVer.
     */
    public void supportVertical() {
        this.isVertical = true;
    }

    @Override
    public int getItemCount() {
        return blockCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view ;
        if (isVertical){
            view = mInflater.inflate(R.layout.item_series_down_land_t1_video_select_index, parent, false);
        } else {
            view = mInflater.inflate(R.layout.item_series_land_t1_video_select_index, parent, false);
        }
        final ViewHolder holder = new ViewHolder(view);
        if (isVertical){
            holder.mIndexVer = view.findViewById(R.id.index_tv);
        } else {
            holder.mIndex = view.findViewById(R.id.index_tv);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (seriesManage.isReverse){
            // Descending ranges count down from catListCount; with 45 episodes the pages read
            // 45~26, 25~6 and 5~1, the last end clamped to 1 instead of -14.
            int start = seriesManage.catListCount - position * seriesManage.PAGER_COUNT;
            int end = start - seriesManage.PAGER_COUNT + 1;
            if (position == blockCount - 1 && residuePagerCount > 0){
                end = 1;
            }
            if (isVertical){
                viewHolder.mIndexVer.setText(String.format("%d~%d", start, end));
            } else {
                viewHolder.mIndex.setText(String.format("%d-%d", start, end));
            }
            // Pages in the range already loaded are disabled so they cannot be picked again.
            if (position + 1 >= seriesManage.startPagerIndex && position + 1 <= seriesManage.endPagerIndex){
                viewHolder.itemView.setEnabled(false);
            } else {
                viewHolder.itemView.setEnabled(true);
            }
            // Math.abs gives the size for descending ranges, for example 5 to 1 gives 5.
            viewHolder.itemView.setTag(R.id.pager_index, position + 1);
            viewHolder.itemView.setTag(R.id.pager_size, Math.abs(end - start) + 1);
        } else {
            // Ascending pages run from position*PAGER_COUNT+1, and the last short page ends at
            // catListCount, so 45 gives 1-20, 21-40 and 41-45.
            int start = position * seriesManage.PAGER_COUNT + 1;
            int end = (position == blockCount - 1 && residuePagerCount > 0) ? seriesManage.catListCount : position * seriesManage.PAGER_COUNT + seriesManage.PAGER_COUNT;
            if (isVertical){
                viewHolder.mIndexVer.setText(String.format("%d~%d", start, end));
            } else {
                viewHolder.mIndex.setText(String.format("%d-%d", start, end));
            }
            if (position + 1 >= seriesManage.startPagerIndex && position + 1 <= seriesManage.endPagerIndex){
                viewHolder.itemView.setEnabled(false);
            } else {
                viewHolder.itemView.setEnabled(true);
            }
            viewHolder.itemView.setTag(R.id.pager_index, position + 1);
            viewHolder.itemView.setTag(R.id.pager_size, Math.abs(end - start) + 1);
        }
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null)
        {
            // A new listener is made on each bind so it captures this row's position; rows bound
            // before a callback was set get none until they are bound again.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    /**
     * Only one of the two text fields is set, according to isVertical when the holder was created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mIndex;
        JVerticalTextView mIndexVer;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener
    {
        void onItemClick(View view, int position);
    }
    /**
     * 设置回调接口
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        // Takes effect only for rows bound after this call.
        this.mOnItemClickListener = onItemClickListener;
    }
}
