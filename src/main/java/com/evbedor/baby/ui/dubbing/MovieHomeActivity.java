/*
 * Builds the home screen for movie dubbing from one request, getMovieHomeList. The response's
 * superior_show, video_newest and album_list lists each become one section through a
 * MovieHomeOuter factory method, in that fixed order. Empty or null lists are skipped, and the
 * resulting list replaces the adapter contents. Pull-to-refresh repeats the same request. Between
 * onCreate and onDestroy the activity is registered on EventBus, and a PraiseEvent marks the
 * matching superior-show video as praised and bumps its count in place.
 */
package com.evbedor.baby.ui.dubbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.SwipeRefreshSubscriber;
import com.evbedor.baby.ui.dubbing.adapter.MovieHomeAdapter;
import com.evbedor.baby.ui.dubbing.entity.MovieHomeOuter;
import com.evbedor.baby.ui.dubbing.entity.VideoDetailEntity;
import com.evbedor.baby.ui.rank.entity.PraiseEvent;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 影视配音主页面
 */
public class MovieHomeActivity extends BaseActivity {
    @BindView(R.id.title_content)
    TextView mTitleContent;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    private MovieHomeAdapter movieHomeAdapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MovieHomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_home);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        mTitleContent.setText("影视配音");
        initView();
        getData();
        // Registration is paired with the unregister in onDestroy; without that, EventBus would
        // keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mSrLayout.setOnRefreshListener(this::getData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        movieHomeAdapter = new MovieHomeAdapter(getResources().getDisplayMetrics().widthPixels);
        mRecyclerView.setAdapter(movieHomeAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        RetrofitMethods.getInstance().getMovieHomeList(new SwipeRefreshSubscriber<MovieHomeOuter>(mSrLayout) {
            @Override
            public void onNext(MovieHomeOuter movieHomeOuter) {
                // A null response leaves the current list unchanged, and the
                // SwipeRefreshSubscriber still ends the refresh.
                if (movieHomeOuter == null) {
                    return;
                }
                // Sections are added in a fixed order. For example, if video_newest is empty, the
                // list holds two sections: the superior show first, then albums.
                ArrayList<MovieHomeOuter> tempList = new ArrayList<>();
                if (!isEmpty(movieHomeOuter.superior_show)) {
                    MovieHomeOuter movieHome = MovieHomeOuter.getSuperiorShow(movieHomeOuter.superior_show);
                    tempList.add(movieHome);
                }
                if (!isEmpty(movieHomeOuter.video_newest)) {
                    MovieHomeOuter movieHome = MovieHomeOuter.getVideoNewest(movieHomeOuter.video_newest);
                    tempList.add(movieHome);
                }
                if (!isEmpty(movieHomeOuter.album_list)) {
                    MovieHomeOuter movieHome = MovieHomeOuter.getAlbumList(movieHomeOuter.album_list);
                    tempList.add(movieHome);
                }
                movieHomeAdapter.bindData(true, tempList);

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraiseEvent(PraiseEvent praiseEvent) {
        if (praiseEvent == null) {
            return;
        }
        // Works on the adapter's own list, so changing its entries changes what is shown without
        // rebinding.
        ArrayList<MovieHomeOuter> tempList = movieHomeAdapter.getData();
        if (tempList == null || tempList.isEmpty()) {
            return;
        }
        for (MovieHomeOuter movieHomeOuter : tempList) {
            // Only sections whose type is 1 are searched for the praised video.
            if (movieHomeOuter.type != 1) {
                continue;
            }
            if (movieHomeOuter.superior_show == null) {
                continue;
            }
            for (VideoDetailEntity videoDetailEntity : movieHomeOuter.superior_show) {
                // Stops at the first matching id in a section, so one event adds one to praise_num
                // per matching section.
                if (videoDetailEntity.id.equals(praiseEvent.fromId)) {
                    videoDetailEntity.ispraised = 1;
                    videoDetailEntity.praise_num++;
                    // Refreshes adapter position 0. When superior_show is non-empty, its section
                    // is added first, so it sits at that position.
                    movieHomeAdapter.notifyItemChanged(0);
                    break;
                }
            }
        }
    }

    /**
     * Treats null and empty lists alike, so a missing field never yields a section.
     */
    private <T> boolean isEmpty(ArrayList<T> arrayList) {
        return arrayList == null || arrayList.isEmpty();
    }

    @OnClick(R.id.title_left)
    public void onViewClicked() {
        finish();
    }

}
