/*
 * Shows every "superior show" video in a two-column grid fetched by one unpaged request,
 * getMovieSuperList, which pull-to-refresh repeats. Each response is bound with bindData(true). A
 * tap turns the chosen VideoDetailEntity into a UnitDetail and opens OtherDubbingHomeActivity with
 * it, the video's id and its praise count.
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
import com.evbedor.baby.ui.dubbing.adapter.MovieSuperAdapter;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.ui.dubbing.entity.VideoDetailEntity;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

/**
 * 影视高手秀所有视频
 */
public class MovieSuperActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.title_content)
    TextView mTitleContent;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;

    private MovieSuperAdapter moviePagerRecyclerAdapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MovieSuperActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_super);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        mTitleContent.setText("高手秀场");

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mSrLayout.setOnRefreshListener(this::getData);
        // Unlike the other grid screens here, this adapter is built without the screen width.
        moviePagerRecyclerAdapter = new MovieSuperAdapter();
        mRecyclerView.setAdapter(moviePagerRecyclerAdapter);
        moviePagerRecyclerAdapter.setOnItemClickListener(this);
        getData();
    }

    private void getData() {
        RetrofitMethods.getInstance().getMovieSuperList(new RefreshSubscriber<ArrayList<VideoDetailEntity>>(mSrLayout) {
            @Override
            public void onNext(ArrayList<VideoDetailEntity> videoDetailEntities) {
                // The received list, even null or empty, goes straight to the adapter.
                moviePagerRecyclerAdapter.bindData(true, videoDetailEntities);
            }
        });
    }

    @OnClick(R.id.title_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        VideoDetailEntity item = moviePagerRecyclerAdapter.getItem(position);
        // OtherDubbingHomeActivity takes a UnitDetail, so only unit_id, book_id and vid are copied
        // across. The id and praise_num are passed as separate arguments.
        UnitDetail unitDetail = new UnitDetail();
        unitDetail.unit_id = item.unit_id;
        unitDetail.book_id = item.book_id;
        unitDetail.vid = item.vid;
        OtherDubbingHomeActivity.launch(view.getContext(), unitDetail, item.id, item.praise_num);
    }

}
