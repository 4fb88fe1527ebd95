/*
 * Lists scholarship detail records in a pull-to-refresh list that pages through the server
 * results. A refresh resets pageIndx to 1 and replaces the list, while load-more requests the
 * current pageIndx and appends. Each non-null response advances pageIndx and sets the adapter's
 * footer state from the page size. Both success and error end the refresh layout's loading
 * indicator.
 */
package com.evbedor.baby.ui.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.reward.adapter.AwardsDetailAdapter;
import com.evbedor.baby.ui.reward.entity.AwardDetailEntity;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

public class AwardsListDetailActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;
    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;

    AwardsDetailAdapter mAdapter;

    Unbinder bind;
    /**
     * Next page to request, starting at 1; only a non-null response advances it.
     */
    private int pageIndx = 1;
    public static void launch(Context context) {
        Intent intent = new Intent(context, AwardsListDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_awards_list_detail);
        bind = ButterKnife.bind(this);
        initView();
        // The first load clears the adapter, the same as a refresh.
        getData(true);
    }
    private void initView() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This activity receives the refresh and load-more callbacks.
        mSrLayout.setSuperRefreshLayoutListener(this);
        mAdapter = new AwardsDetailAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getData(final boolean isClear) {

        RetrofitMethods.getInstance().getScholarshipDetail(new SimpleSubscriber<ArrayList<AwardDetailEntity>>() {
            @Override
            public void onNext(ArrayList<AwardDetailEntity> award) {
                // mSrLayout is null after unbind, so a response that arrives after onDestroy skips
                // this call.
                if (mSrLayout != null) {
                    mSrLayout.onComplete();
                }

                // A null list leaves pageIndx and the adapter unchanged.
                if (award == null) {
                    return;
                }
                // Incremented before binding so the next load-more asks for the following page. A
                // page of 20 items sets state 2, and a page of 7 sets state 1.
                pageIndx++;
                mAdapter.bindData(isClear,award);
                // a full page of 20 means more may follow
                mAdapter.setState(award.size()>=20?2:1,true);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mSrLayout != null) {
                    mSrLayout.onComplete();
                }
            }
        }, pageIndx);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @Override
    public void onRefreshing() {
        // Reset before the request so the first page is fetched again.
        pageIndx = 1;
        getData(true);
    }

    @Override
    public void onLoadMore() {
        // Requests whatever pageIndx the last non-null response left.
        getData(false);
    }
}
