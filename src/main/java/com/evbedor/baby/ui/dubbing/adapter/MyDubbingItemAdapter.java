/*
 * Binds the user's own dubbing items in a single card layout whose visible parts depend on the
 * type given at construction. Every text is filled on each bind, then the switch shows or hides
 * views. Type 0 shows a continue label and sentence progress, type 1 only the score, and type 2
 * the score, play count and date. Any other type leaves visibility as the layout or a previous
 * bind set it.
 */
package com.evbedor.baby.ui.dubbing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.dubbing.entity.VideoDetailEntity;
import com.evbedor.lib.utils.Images;

import java.text.MessageFormat;

/**
 * 我的配音页面的适配器
 */
public class MyDubbingItemAdapter extends BaseArrayRecyclerAdapter<VideoDetailEntity> {
    /**
     * Fixed for the adapter's lifetime and applied to every row alike.
     */
    private int type;

    public MyDubbingItemAdapter(int type) {
        super(2);
        this.type = type;
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_my_dubbing;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, VideoDetailEntity data, int position) {

        ImageView img = holder.obtainView(R.id.image);
        TextView recentVideoTag = holder.obtainView(R.id.video_tag);
        TextView titleTextView = holder.obtainView(R.id.title);
        TextView pointTextView = holder.obtainView(R.id.point);
        TextView playCountTextView = holder.obtainView(R.id.play_count);
        TextView time = holder.obtainView(R.id.time);
        TextView continue_record = holder.obtainView(R.id.continue_record);
        TextView finishCount = holder.obtainView(R.id.finish_count);

        Images.getInstance().display(data.thumb, img);
        recentVideoTag.setText(data.catname);
        titleTextView.setText(data.title);
        // MessageFormat applies locale grouping to numeric values, so 1234 would show as "1,234分"
        // in an English locale.
        pointTextView.setText(MessageFormat.format("{0}分", data.point));
        playCountTextView.setText(MessageFormat.format("{0}次播放", data.play_num));
        time.setText(data.dateline);

        // Each case sets all five views explicitly, so recycled holders can't keep visibility from
        // another type.
        switch (type) {
            case 0:
                continue_record.setVisibility(View.VISIBLE);
                finishCount.setVisibility(View.VISIBLE);
                pointTextView.setVisibility(View.GONE);
                playCountTextView.setVisibility(View.GONE);
                time.setVisibility(View.GONE);

                // Progress is finished sentences over total sentences, for example 3 of 10 shows
                // "已完成 3/10". sentenceList must be non-null for type 0 rows.
                finishCount.setText(MessageFormat.format("已完成 {0}/{1}", data.finishCount, data.sentenceList.size()));
                break;
            case 1:
                continue_record.setVisibility(View.GONE);
                finishCount.setVisibility(View.GONE);
                pointTextView.setVisibility(View.VISIBLE);
                playCountTextView.setVisibility(View.GONE);
                time.setVisibility(View.GONE);
                break;
            case 2:
                continue_record.setVisibility(View.GONE);
                finishCount.setVisibility(View.GONE);
                pointTextView.setVisibility(View.VISIBLE);
                playCountTextView.setVisibility(View.VISIBLE);
                time.setVisibility(View.VISIBLE);
                break;
        }

    }
}
