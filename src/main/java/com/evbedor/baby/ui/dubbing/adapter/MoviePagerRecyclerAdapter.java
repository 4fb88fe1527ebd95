/*
 * Banner adapter for the movie dubbing page. Each page shows a video's thumbnail, author avatar
 * and name, title, play count and praise count. onCreateViewHolder inflates item_movie_page itself
 * and returns a PagerViewHolder whose fields Butter Knife fills. onBindHolder then writes straight
 * to those fields.
 */
package com.evbedor.baby.ui.dubbing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.dubbing.entity.VideoDetailEntity;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 电影配音主页面的banner适配器
 */
public class MoviePagerRecyclerAdapter extends BaseArrayRecyclerAdapter<VideoDetailEntity> {

    @Override
    public int bindView(int viewType) {
        // This class's own onCreateViewHolder inflates its layout directly and does not read this
        // value.
        return 0;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder viewHolder, VideoDetailEntity user, int position) {
        // Holders made by this adapter are always PagerViewHolder; any other holder is left
        // unbound.
        if (viewHolder instanceof PagerViewHolder) {
            PagerViewHolder holder = (PagerViewHolder) viewHolder;
            Images.getInstance().display(user.thumb, holder.mImageView);
            holder.mUserName.setText(user.user_name);
            holder.mTitle.setText(user.title);
            Images.getInstance().displayHeader(user.icon, holder.mUserPic);
            // The counts are turned into strings explicitly, because passing an int to setText
            // would be looked up as a string resource id.
            holder.mPlayCount.setText(String.valueOf(user.play_num));
            holder.mZanCount.setText(String.valueOf(user.praise_num));
        }
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movie_page, viewGroup, false);
        return new PagerViewHolder(itemView);
    }

    class PagerViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.image_view)
        RoundedImageView mImageView;
        @BindView(R.id.user_pic)
        RoundedImageView mUserPic;
        @BindView(R.id.user_name)
        TextView mUserName;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.play_count)
        TextView mPlayCount;
        @BindView(R.id.zan_count)
        TextView mZanCount;

        PagerViewHolder(View itemView) {
            super(itemView);
            // Binding runs after super so the annotated fields are filled before the holder is
            // first bound.
            ButterKnife.bind(this, itemView);
        }

    }
}
