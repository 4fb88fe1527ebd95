/*
 * Builds a mixed home list in which each item's getHomeViewType picks both the layout and the
 * binding: 1 is the book card, 2 a function card, 6 a horizontal tag strip, 7 a resource row and 9
 * the PK row. Download state lives in the adapter, not in the items, and its setters rebind
 * position 0 so the book card picks it up. Row clicks go out through child-click binding, and tag
 * clicks are forwarded to OnResourceTagItemClickListener.
 */
package com.evbedor.baby.yuwen.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.main.HomeFunctionView;
import com.evbedor.baby.shuxue.main.adapter.ResourceTagAdapter;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.yuwen.main.entity.Resource;
import com.evbedor.baby.yuwen.main.entity.ResourceItemBean;
import com.evbedor.baby.yuwen.main.entity.ResourceTags;
import com.evbedor.baby.yuwen.main.entity.UnitPk;
import com.evbedor.baby.yuwen.main.entity.YuWenHomeBase;
import com.evbedor.baby.yuwen.main.entity.YuWenHomeUnit;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.ColorfulRingProgressView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * The Chinese home for books above grade 6: the book card, four function cards two to a row, the
 * PK row, the resource category tags and the resources of the chosen category. The row type is
 * the item's getHomeViewType.
 */
public class YuWenHomeAdapter2 extends BaseArrayRecyclerAdapter<YuWenHomeBase> {
    private final Context context;
    /**
     * Shared by the whole list but drawn only in the type-1 card. Both values change through
     * setters that refresh position 0.
     */
    private boolean showDownload;
    private int downloadProgress;
    private OnResourceTagItemClickListener onResourceTagItemClickListener;

    public YuWenHomeAdapter2(Context context) {
        this.context = context;
    }

    public void setShowDownload(boolean showDownload) {
        this.showDownload = showDownload;
        // Only position 0 is rebound, so the book card has to be the first row for the download
        // frame to appear or hide.
        notifyItemChanged(0);
    }

    public void setDownloadProgress(int progress) {
        this.downloadProgress = progress;
        // The value is drawn unchanged as a percent: 42 sets the ring to 42 and the label to 42%,
        // and no clamping is done here.
        notifyItemChanged(0);
    }

    public void setOnResourceTagItemClickListener(OnResourceTagItemClickListener listener) {
        this.onResourceTagItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getData(position).getHomeViewType();
    }

    @Override
    public void onBindHolder(ViewHolder holder, YuWenHomeBase data, int position) {
        switch (getItemViewType(position)) {
            case 1:
                bindTopData(holder, (CourseBook) data);
                break;
            case 2:
                HomeFunctionView itemUnit = holder.obtainView(R.id.itemUnit);
                itemUnit.setViewType(((YuWenHomeUnit) data).getFunctionHomeType());
                break;
            case 6:
                bindTags(holder, ((ResourceTags) data).getTags());
                break;
            case 7:
                ResourceItemBean bean = (ResourceItemBean) data;
                holder.setText(R.id.tvName, bean.getTitle());
                // Counts are shown after fixed Chinese labels for views and downloads; for
                // example, a view_num of 120 gives 浏览：120.
                holder.setText(R.id.tvViews, "浏览：" + bean.getView_num());
                holder.setText(R.id.tvDownloads, "下载：" + bean.getDown_num());
                break;
            case 9:
                bindPk(holder, (UnitPk) data);
                break;
            default:
                break;
        }
    }

    private void bindTopData(ViewHolder holder, CourseBook data) {
        FrameLayout framDownload = holder.obtainView(R.id.framDownload);
        ColorfulRingProgressView progressBar = holder.obtainView(R.id.progress_bar);
        RelativeLayout layoutTop = holder.obtainView(R.id.layoutTop);
        ConstraintLayout layoutLogin = holder.obtainView(R.id.layoutLogin);
        RoundedImageView bookImage = holder.obtainView(R.id.book_image);
        // These four child clicks are bound on every pass, whether the login prompt or the book
        // card ends up visible.
        holder.bindChildClick(R.id.tv_go_to);
        holder.bindChildClick(R.id.resource);
        holder.bindChildClick(R.id.tvSwitchBook);
        holder.bindChildClick(R.id.tvLogin);
        // The download frame and ring are updated before the book check, so they reflect the
        // adapter state even when no book is set.
        framDownload.setVisibility(showDownload ? View.VISIBLE : View.GONE);
        progressBar.setPercent(downloadProgress);
        holder.setText(R.id.tvPercent, downloadProgress + "%");
        // Without a book the login prompt stands in for the book card.
        if (data == null || data.course_id == 0) {
            layoutTop.setVisibility(View.GONE);
            layoutLogin.setVisibility(View.VISIBLE);
        } else {
            layoutTop.setVisibility(View.VISIBLE);
            layoutLogin.setVisibility(View.GONE);
            Images.getInstance().display(data.cover, bookImage);
            holder.setText(R.id.tv_title, data.course_name);
            holder.setText(R.id.tv_des, data.shortname);
        }
    }

    private void bindPk(ViewHolder holder, UnitPk data) {
        // The three arrays are index-aligned: slot i uses items[i] for the card, names[i] for the
        // PK name and nums[i] for the player count.
        int[] items = {R.id.pk1, R.id.pk2, R.id.pk3, R.id.pk4};
        int[] names = {R.id.tvPk11, R.id.tvPk21, R.id.tvPk31, R.id.tvPk41};
        int[] nums = {R.id.tvPk12, R.id.tvPk22, R.id.tvPk32, R.id.tvPk42};
        for (int i = 0; i < items.length; i++) {
            View item = holder.obtainView(items[i]);
            // Slots past the list's size are hidden. With 2 PK items, pk1 and pk2 show and pk3 and
            // pk4 are GONE, and items beyond the fourth are never shown.
            if (i < data.getPkItems().size()) {
                item.setVisibility(View.VISIBLE);
                holder.setText(names[i], data.getPkItems().get(i).getPk_name());
                holder.setText(nums[i], data.getPkItems().get(i).getPk_num() + "人比拼");
                // Only visible slots are bound for child clicks here.
                holder.bindChildClick(item);
            } else {
                item.setVisibility(View.GONE);
            }
        }
    }

    private void bindTags(ViewHolder holder, List<Resource> tags) {
        RecyclerView rcvTag = holder.obtainView(R.id.rcvTag);
        holder.bindChildClick(R.id.tvAll);
        // A fresh tag adapter and layout manager are created on every bind, so the strip's scroll
        // position is not carried over between binds.
        ResourceTagAdapter tagAdapter = new ResourceTagAdapter(context);
        tagAdapter.setOnItemClickListener((adapter, tagHolder, view, position) -> {
            if (onResourceTagItemClickListener != null) {
                // The tag is read back from the tag adapter by the clicked position. Nothing is
                // forwarded when no listener is set.
                onResourceTagItemClickListener.onTagClick(position, tagAdapter.getItem(position));
            }
        });
        rcvTag.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rcvTag.setAdapter(tagAdapter);
        tagAdapter.bindData(true, tags);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The function cards share a row; every other row is full width.
                if (position < dataList.size() && dataList.get(position).getHomeViewType() == 2) {
                    // With a span count of 2, four consecutive type-2 items form two rows of two.
                    // A position past the list end falls through to the full span.
                    return 1;
                }
                return manager.getSpanCount();
            }
        });
    }

    @Override
    public int bindView(int viewType) {
        // These values match the types handled in onBindHolder. A new row type needs both switches
        // updated, and getSpanSize too if it should share a row.
        switch (viewType) {
            case 1:
                return R.layout.item_yuwen_home_top;
            case 2:
                return R.layout.item_yuwen_unit;
            case 6:
                return R.layout.item_yuwen_resource;
            case 7:
                return R.layout.item_resource_item;
            case 9:
                return R.layout.item_yuwen_home_pk;
            default:
                return 0;
        }
    }

    /**
     * Receives the tapped tag and its position within the tag strip, not within the home list.
     */
    public interface OnResourceTagItemClickListener {
        void onTagClick(int position, Resource tag);
    }
}
