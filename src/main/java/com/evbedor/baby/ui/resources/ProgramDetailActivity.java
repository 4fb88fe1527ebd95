/*
 * Pages through program entries for the category id and keyword given in the intent, 20 per
 * request, through getProgramDetail. Pull-to-refresh resets pageIndex to 1 and replaces dataLists.
 * Load-more advances pageIndex and appends to dataLists. Only one request Subscription is kept: a
 * new request cancels the old one, and onDestroy cancels it as well. Tapping an entry opens
 * ProgramHomeActivity with that entry's catid, type and book flag.
 */
package com.evbedor.baby.ui.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.resources.activity.ProgramHomeActivity;
import com.evbedor.baby.ui.resources.adapter.ProgramDetailAdapter;
import com.evbedor.baby.ui.resources.entity.MainOutsideBaseBean;
import com.evbedor.baby.ui.resources.entity.PDetailEntity;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import rx.Subscription;

/**
 * 节目详情列表
 */


public class ProgramDetailActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {

    @BindView(R.id.iv_play)
    AudioStateImageView ivPlay;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rcv_second)
    RecyclerView rcvSecond;

    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout srLayout;

    ProgramDetailAdapter mOutsideSecondAdapter;
    /**
     * 1-based page number sent with each request; it is rolled back when a load-more fails.
     */
    int pageIndex = 1;
    /**
     * Holds every loaded entry in display order; item clicks index into it by adapter position.
     */
    ArrayList<MainOutsideBaseBean> dataLists = new ArrayList<>();
    String keyWord;
    String catId;
    /**
     * True when the last response held at least one entry; load-more only runs while it is true.
     */
    private boolean isLoad;

    Subscription mSubscription;

    Unbinder bind;
    private static String CATID = "catid";
    private static String KEYWORD = "key_word";
    private static String TITLE = "title";

    public static void launch(Context context, String catid, String keyword, String title) {
        Intent intent = new Intent(context, ProgramDetailActivity.class);
        intent.putExtra(CATID, catid);
        intent.putExtra(KEYWORD, keyword);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outside_second_category);
        bind = ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        catId = getIntent().getStringExtra(CATID);
        keyWord = getIntent().getStringExtra(KEYWORD);


        rcvSecond.setLayoutManager(new LinearLayoutManager(this));
        srLayout.setSuperRefreshLayoutListener(this);
        mOutsideSecondAdapter = new ProgramDetailAdapter();
        rcvSecond.setAdapter(mOutsideSecondAdapter);
        mOutsideSecondAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View view, int position) {
                MainOutsideBaseBean mainOutsideBaseBean = dataLists.get(position);
                if (mainOutsideBaseBean instanceof PDetailEntity) {
                    PDetailEntity entity = (PDetailEntity) mainOutsideBaseBean;
                    // getIsBook must be a decimal integer string, otherwise Integer.parseInt
                    // throws NumberFormatException.
                    ProgramHomeActivity.launch(ProgramDetailActivity.this, entity.getCatid(), entity.getType(), Integer.parseInt(entity.getIsBook()));
                }
            }
        });
        NetData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ivPlay.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ivPlay.onPause();
    }

    /**
     * 网络请求
     *
     * @param isRefresh 是否下拉刷新
     */
    private void NetData(final boolean isRefresh) {
        // Cancels any request still in flight, so a late response cannot mix its page into the
        // list.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
        mSubscription = RetrofitMethods.getInstance().getProgramDetail(new ProgressSubscriber<ArrayList<PDetailEntity>>() {
            @Override
            public void onStart() {
                super.onStart();
                if (isRefresh) {
                    srLayout.setRefreshing(true);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                srLayout.setRefreshing(false);
                // Undoes the page increment from onLoadMore so the next attempt asks for the same
                // page. For example, a failed load of page 3 resets pageIndex to 2.
                if (!isRefresh && pageIndex > 1) {
                    pageIndex--;
                }
                mOutsideSecondAdapter.setState(7, true);
            }

            @Override
            public void onNext(ArrayList<PDetailEntity> menuListBeans) {
                srLayout.setRefreshing(false);
                // A null or empty response sets isLoad to false, which stops further load-more
                // calls.
                isLoad = menuListBeans != null && menuListBeans.size() > 0;
                srLayout.onComplete();
                if (isRefresh) {
                    // On refresh the old entries are dropped before the new page is added.
                    dataLists.clear();
                }
                if (menuListBeans != null) {
                    dataLists.addAll(menuListBeans);
                }
                // When a page is empty, the adapter gets state 1 and bindData is skipped.
                if (!isLoad) {
                    mOutsideSecondAdapter.setState(1, true);
                    return;
                }
                mOutsideSecondAdapter.bindData(isRefresh, dataLists);
            }
        }, keyWord, pageIndex, 20, Integer.valueOf(catId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending callback from touching views after the ButterKnife unbind below.
        if (mSubscription != null)
            mSubscription.unsubscribe();
        bind.unbind();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.back_btn})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void onRefreshing() {
        // Restarts from the first page; NetData(true) then clears dataLists when the response
        // arrives.
        pageIndex = 1;
        NetData(true);
    }

    @Override
    public void onLoadMore() {
        // Load-more is asked for only when every loaded page was full. For example, 40 entries
        // passes and requests page 3, while 35 entries shows state 1 with no request. An empty
        // list also passes, and then isLoad decides.
        if (dataLists.size() % 20 == 0) {
            if (isLoad) {
                pageIndex++;
                NetData(false);
                mOutsideSecondAdapter.setState(8, true);
            }
        } else {
            mOutsideSecondAdapter.setState(1, true);
        }

    }


}
