/*
 * Binds a list of Image items to a RecyclerView, where an item with id 0 is a camera button using
 * item_list_cam and every other item is a photo tile using item_list_image. getItemViewType picks
 * the type from the id, and bindView maps that type to a layout. onBindHolder fills photo tiles
 * with selection state, a GIF marker and the picture from the injected ImageLoaderListener, and
 * onViewRecycled clears pending Glide loads.
 */
package com.evbedor.baby.media.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.media.bean.Image;
import com.evbedor.baby.media.config.ImageLoaderListener;

/** 一个适配器处理的类 继承BaseArrayRecyclerAdapter<Image>其实是Image类型的List集合的适配器*/
public class ImageAdapter extends BaseArrayRecyclerAdapter<Image> {
    private ImageLoaderListener loader;

    public ImageAdapter(ImageLoaderListener loader) {
        this.loader = loader;
    }

    //根据条目的 position 返回值，判断 RecyclerView 要显示的 Item 的类型，用于分配来使用不同的 xml 布局。
    @Override
    public int getItemViewType(int position) {
        // The id is the only switch: id 0 gives type 0 (camera), anything else type 1.
        if (getItem(position).getId() == 0) {

            return 0;
        } else {

            return 1;
        }
    }

    /**
     * 条目回收时清除图片加载
     */
    @Override
    public void onViewRecycled(@NonNull BaseRecyclerAdapter.ViewHolder holder) {
        int position = holder.getAdapterPosition();
//        item的位置大于0，清除图片
        if (position > 0) {
            ImageView ivImage = holder.obtainView(R.id.iv_image);
            Glide.with(holder.itemView).clear(ivImage);
        }
    }

    @Override
    /** 这里将数据跟视图绑定在一起的 */
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, Image item, int position) {
        // Camera items need no binding; their layout is static.
        if (item.getId() == 0) {//如果相机，拍摄按钮
        } else {
            CheckBox cbSelected = holder.obtainView(R.id.cb_selected);
            ImageView ivImage = holder.obtainView(R.id.iv_image);
            ImageView ivIsGif = holder.obtainView(R.id.iv_is_gif);
            View layMask = holder.obtainView(R.id.lay_mask);

            cbSelected.setChecked(item.isSelect());
            // The mask follows the checkbox, shown only while the item is selected.
            layMask.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
            // Compares the lower-cased path ending, so both photo.gif and photo.GIF show the
            // marker.
            int visible = item.getPath().toLowerCase().endsWith("gif") ? View.VISIBLE : View.GONE;
            ivIsGif.setVisibility(visible);
            //通过传入的图片加载器显示图片
            loader.displayImage(ivImage, item.getPath());
        }
    }

    /**
     * 用于分配来使用不同的 xml 布局
     * @param viewType 根据上面的 item 类型，来返回不同的 xml 布局
     * @return
     */
    @Override
    public int bindView(int viewType) {
        if (viewType == 0) {//拍照按钮
            return R.layout.item_list_cam;
        } else {
            return R.layout.item_list_image;
        }
    }
}
