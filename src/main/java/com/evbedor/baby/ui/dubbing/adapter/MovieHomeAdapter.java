/*
 * Binds each row of the dubbing movie home list, one MovieHomeOuter per row, into a titled section
 * that holds its own nested RecyclerView. The row's type picks the section: a horizontal strip of
 * showcase works, a two-column grid of the newest videos, or a two-column grid of albums. Each
 * section gets a fresh inner adapter fed from the matching list in the row data. Tapping the title
 * row opens that section's full screen, and tapping a cell opens the screen for that one item.
 */
package com.evbedor.baby.ui.dubbing.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.dubbing.CategoryDetailActivity;
import com.evbedor.baby.ui.dubbing.DubbingVideoHomeActivity;
import com.evbedor.baby.ui.dubbing.MovieCategoryActivity;
import com.evbedor.baby.ui.dubbing.MovieNewVideoActivity;
import com.evbedor.baby.ui.dubbing.MovieSuperActivity;
import com.evbedor.baby.ui.dubbing.OtherDubbingHomeActivity;
import com.evbedor.baby.ui.dubbing.entity.MovieHomeOuter;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.ui.dubbing.entity.VideoCategory;
import com.evbedor.baby.ui.dubbing.entity.VideoDetailEntity;

/**
 * 影视配音主页面：每行一个栏目(高手秀场、最新视频、专辑)，标题点开栏目的全部内容，栏目内是横向或两列的列表
 */
public class MovieHomeAdapter extends BaseArrayRecyclerAdapter<MovieHomeOuter> {
    /**
     * Screen width in pixels, passed unchanged to the newest-video and album adapters; the
     * showcase adapter does not receive it.
     */
    private final int widthPixels;

    public MovieHomeAdapter(int widthPixels) {
        this.widthPixels = widthPixels;
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_movie_recycle_view;
    }

    /**
     * Rebuilds the whole section on every bind: the layout manager, the inner adapter and both
     * click listeners are replaced, so a recycled row never keeps the previous section's items or
     * targets. A type outside the three cases changes nothing, and the holder keeps what it showed
     * before.
     */
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, MovieHomeOuter data, int position) {
        TextView title = holder.obtainView(R.id.top_title);
        RecyclerView recyclerView = holder.obtainView(R.id.recyclerView);
        // The row's own context; the album click handler checks it later to choose how to launch
        // the detail screen.
        Context context = holder.itemView.getContext();
        switch (data.type) {
            case MovieHomeOuter.SUPERIOR_SHOW: {
                title.setText("高手秀场");
                holder.obtainView(R.id.title_layout).setOnClickListener(v -> MovieSuperActivity.launch(v.getContext()));
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                MoviePagerRecyclerAdapter adapter = new MoviePagerRecyclerAdapter();
                adapter.bindData(true, data.superior_show);
                adapter.setOnItemClickListener((a, h, view, i) -> {
                    VideoDetailEntity item = adapter.getItem(i);
                    // Copies the work's unit, book and video ids into a new UnitDetail for the
                    // other user's dubbing screen, and passes the work's own id and praise count
                    // alongside it.
                    UnitDetail unitDetail = new UnitDetail();
                    unitDetail.unit_id = item.unit_id;
                    unitDetail.book_id = item.book_id;
                    unitDetail.vid = item.vid;
                    OtherDubbingHomeActivity.launch(view.getContext(), unitDetail, item.id, item.praise_num);
                });
                recyclerView.setAdapter(adapter);
                break;
            }
            case MovieHomeOuter.VIDEO_NEWEST: {
                title.setText("最新视频");
                holder.obtainView(R.id.title_layout).setOnClickListener(v -> MovieNewVideoActivity.launch(v.getContext()));
                // Two spans, so for example six newest videos fill three rows.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                MovieVideoAdapter adapter = new MovieVideoAdapter(widthPixels);
                adapter.bindData(true, data.video_newest);
                adapter.setOnItemClickListener((a, h, view, i) -> {
                    // Newest items are already UnitDetail objects, so the item itself is passed
                    // along with its book_id.
                    UnitDetail item = adapter.getItem(i);
                    DubbingVideoHomeActivity.launch(view.getContext(), item.book_id, item);
                });
                recyclerView.setAdapter(adapter);
                break;
            }
            case MovieHomeOuter.ALBUM_LIST: {
                title.setText("热门专辑");
                holder.obtainView(R.id.title_layout).setOnClickListener(v -> MovieCategoryActivity.launch(v.getContext()));
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                // The second argument is the same 2 as the span count of the grid set just above.
                MovieCategoryAdapter adapter = new MovieCategoryAdapter(widthPixels, 2);
                adapter.bindData(true, data.album_list);
                adapter.setOnItemClickListener((a, h, view, i) -> {
                    VideoCategory item = adapter.getItem(i);
                    // Only an Activity context can use the overload that also takes the clicked
                    // cell's image and category title views; any other context launches with the
                    // item alone.
                    if (context instanceof Activity) {
                        CategoryDetailActivity.launch((Activity) context, item, (ImageView) h.obtainView(R.id.image), (TextView) h.obtainView(R.id.category_title));
                    } else {
                        CategoryDetailActivity.launch(context, item);
                    }
                });
                recyclerView.setAdapter(adapter);
                break;
            }
        }
    }
}
