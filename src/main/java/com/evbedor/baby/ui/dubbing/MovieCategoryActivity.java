/*
 * Shows all album categories as a paged two-column grid. Each request goes through
 * RetrofitMethods.getMovieCategoryList with the current pageIndex. Pull-to-refresh resets to page
 * 1, and load-more advances the page, but only while isLoadData is true. Each response sets
 * isLoadData again, so an empty page stops further load-more calls. Only one request runs at a
 * time, because getData cancels the previous subscription first. Tapping a grid cell opens
 * CategoryDetailActivity and hands it the cell's image and title views.
 */
package com.evbedor.baby.ui.dubbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.evbedor.baby.ui.dubbing.adapter.MovieCategoryAdapter;
import com.evbedor.baby.ui.dubbing.entity.VideoCategory;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import rx.Subscription;

/**
 * 影视全部专辑
 */
public class MovieCategoryActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.title_content)
    TextView mTitleContent;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;

    private MovieCategoryAdapter categoryAdapter;
    /**
     * Holds whether the last response had items; while false, onLoadMore does nothing until a
     * refresh brings back a non-empty page.
     */
    private boolean isLoadData = true;
    /**
     * One-based page number sent with every request; a refresh resets it to 1.
     */
    private int pageIndex = 1;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MovieCategoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_super);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        mTitleContent.setText("全部专辑");

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                if (isLoadData) {
                    // The page advances before the request and onError steps it back, so a failed
                    // load of page 3 leaves pageIndex at 2 and the next load-more asks for page 3
                    // again.
                    pageIndex++;
                    getData(false);
                    categoryAdapter.setState(8, true);
                }
            }
        });
        // Passes the screen width and a count of 2, which matches the two-column GridLayoutManager
        // above.
        categoryAdapter = new MovieCategoryAdapter(getResources().getDisplayMetrics().widthPixels, 2);
        mRecyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(this);
        getData(true);
    }

    private Subscription subscription;

    private void getData(boolean isRefresh) {
        // Returns early while the views are not bound, since the subscriber is built around
        // mSrLayout.
        if (mSrLayout == null) {
            return;
        }
        if (isRefresh) {
            pageIndex = 1;
        }
        // Cancels any request still in flight, so a slow load-more response cannot land after a
        // newer refresh and mix old pages into the new list.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = RetrofitMethods.getInstance().getMovieCategoryList(new RefreshSubscriber<ArrayList<VideoCategory>>(mSrLayout) {
            @Override
            public void onNext(ArrayList<VideoCategory> videoDetailEntities) {
                // A null or empty list counts as "no more data", and that result gates later
                // onLoadMore calls.
                isLoadData = videoDetailEntities != null && videoDetailEntities.size() > 0;
                if (isLoadData) {
                    // Passes the captured isRefresh flag, so the adapter knows whether this is
                    // page 1 from a refresh or a following page.
                    categoryAdapter.bindData(isRefresh, videoDetailEntities);
                } else {
                    // empty page: no more data to load
                    categoryAdapter.setState(1, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only load-more requests roll the page back; a failed refresh keeps pageIndex at
                // 1.
                if (!isRefresh) pageIndex--;
            }
        }, pageIndex);
    }

    @OnClick(R.id.title_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // The position indexes the adapter's items, and the holder's image and title views are
        // passed along with the chosen category.
        CategoryDetailActivity.launch(this, categoryAdapter.getItem(position), (ImageView) holder.obtainView(R.id.image), (TextView) holder.obtainView(R.id.category_title));
    }
}
