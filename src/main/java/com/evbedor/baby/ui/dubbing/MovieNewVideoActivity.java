/*
 * Shows the newest dubbing videos in a two-column grid loaded by one unpaged request,
 * getMovieNewVideoList. Pull-to-refresh runs the same request again. Each response is bound with
 * bindData(true), the same way on first load and on refresh. Tapping a video opens
 * DubbingVideoHomeActivity with the video's book_id and the UnitDetail itself.
 */
package com.evbedor.baby.ui.dubbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.dubbing.adapter.MovieVideoAdapter;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

/**
 * 影视配音最新视频的所有视频
 */
public class MovieNewVideoActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.title_content)
    TextView mTitleContent;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;

    private MovieVideoAdapter videoAdapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MovieNewVideoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_super);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        mTitleContent.setText("最新视频");

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Refresh calls the same getData used at startup; there is no paging and no tracking of
        // requests in flight.
        mSrLayout.setOnRefreshListener(this::getData);
        // The adapter gets the screen width in pixels.
        videoAdapter = new MovieVideoAdapter(getResources().getDisplayMetrics().widthPixels);
        mRecyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
        getData();
    }

    private void getData() {
        RetrofitMethods.getInstance().getMovieNewVideoList(new RefreshSubscriber<ArrayList<UnitDetail>>(mSrLayout) {
            @Override
            public void onNext(ArrayList<UnitDetail> videoDetailEntities) {
                // The list goes to the adapter as received, with no check for null or empty.
                videoAdapter.bindData(true, videoDetailEntities);
            }
        });
    }

    @OnClick(R.id.title_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        UnitDetail item = videoAdapter.getItem(position);
        // Starts the next screen from the clicked view's context, passing book_id separately along
        // with the whole item.
        DubbingVideoHomeActivity.launch(view.getContext(), item.book_id, item);
    }

}
