package com.evbedor.baby.ui.listening.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.listening.entity.TermChild;

/**
 * Shows term child items as cards with a thumbnail, a title and a finished marker. Each card is
 * sized so that up to three fit across the width given at construction.
 */
public class ListeningChildAdapter extends BaseArrayRecyclerAdapter<TermChild> {

    private int width;

    public ListeningChildAdapter(int widthPixels) {
        this.width = widthPixels;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseRecyclerAdapter.ViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        // The count is read when each holder is created, so holders made earlier keep their old
        // width if the count changes later.
        int count = getCount();
        if (count > 0) {
            // A width of 1080 gives 540 per card for 2 items and 360 for 5 or more; the count > 0
            // check avoids dividing by zero.
            int divider = count > 3 ? 3 : count;
            holder.itemView.getLayoutParams().width = width / divider;
            holder.itemView.requestLayout();
        }
        return holder;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, TermChild termChild, int position) {

        ImageView image = (ImageView) holder.obtainView(R.id.image);
        View isFinish = holder.obtainView(R.id.is_finish);
        TextView title = (TextView) holder.obtainView(R.id.title);


        Glide.with(holder.itemView).load(termChild.thumb).apply(BaseApplication.getGlideDefault()).into(image);
        title.setText(termChild.title);

        // Any score of 0 or more shows the finished marker; negative values such as -1 hide it.
        if (termChild.point >= 0) {
            isFinish.setVisibility(View.VISIBLE);
        } else {
            isFinish.setVisibility(View.GONE);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_listening_child;
    }
}
