/*
 * Binds ProgramDetailItem entries to item_video_recommend cards whose size is derived from a width
 * given at construction, along with a bottom margin for the time badge. Each bind sets the card
 * size, title, optional duration and whether the left view shows.
 */
package com.evbedor.baby.media.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.ProgramDetailItem;

public class VideoRecommednAdapter extends BaseArrayRecyclerAdapter<ProgramDetailItem>{
    int width;
    int margin;
    public VideoRecommednAdapter(int width,int margin) {
        super();
        this.width = width;
        this.margin = margin;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramDetailItem item, int position) {
        RelativeLayout content = holder.obtainView(R.id.rl_content);
        LinearLayout ll_time = holder.obtainView(R.id.ll_show_time);
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        // The card is 129/360 of the width with a 129:80 aspect; for width 1080, 1080*129/360 =
        // 387 and height 387*80/129 = 240, with integer division truncating.
        layoutParams.width = width*129/360;
        layoutParams.height = layoutParams.width*80/129;
        content.setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) ll_time.getLayoutParams());
        marginLayoutParams.bottomMargin = margin;
        ll_time.setLayoutParams(marginLayoutParams);
        View left = holder.obtainView(R.id.left);
        holder.setText(R.id.tv_name,item.title);
        // A length of exactly "0" hides the duration badge; any other string is shown as it is.
        if(item.mp3len.equals("0")){
            ll_time.setVisibility(View.GONE);
        }else{
            ll_time.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_duration,item.mp3len);
        }
        // Only items with isFrist set show the left view; both branches set visibility because
        // holders are reused across items.
        if(item.isFrist){
            left.setVisibility(View.VISIBLE);
        }else{
            left.setVisibility(View.GONE);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_video_recommend;
    }
}
