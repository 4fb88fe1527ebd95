/*
 * Shows a scrollable list of weekly excellent readings fetched from the network and opens the
 * reader's home page when a row is tapped. onCreate sets up the status bar, inflates the layout,
 * binds views, then builds the RecyclerView before requesting data, because the network callback
 * writes into mAdapter. Each response either clears or fills the adapter and then sets a footer
 * state from the list size. The inner ReadAdapter turns each ReadListBean into a row showing
 * title, book, reader name, score and avatar.
 */
package com.evbedor.baby.yuwen.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.readaloud.ReadAloudUserHomeActivity;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.yuwen.main.entity.YuWenHomeNetEntity;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class YuWenExcellentReadListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.back_btn)
    AppCompatImageView backBtn;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.top_status_bar)
    View topStatusBar;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    private Unbinder bind;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, YuWenExcellentReadListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_yuwen_excellent_read);
        // Binding must follow setContentView, since the annotated views are looked up in the
        // inflated layout, and must precede initRecyclerView, which uses rcv.
        bind = ButterKnife.bind(this);
        initRecyclerView();
        // true makes the first load replace any existing rows rather than append.
        getNetData(true);
    }

    private void initRecyclerView() {
        rcv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReadAdapter();
        rcv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
                // position indexes the adapter's current data, so the row's id comes from the same
                // list that was bound.
                YuWenHomeNetEntity.ReadListBean item = mAdapter.getItem(position);
                ReadAloudUserHomeActivity.launch(getThis(), item.id);
            }
        });
    }

    private void getNetData(boolean isRefresh) {
        RetrofitMethods.getInstance().getWeekExcellentReadList(new ProgressSubscriber<List<YuWenHomeNetEntity.ReadListBean>>() {
            @Override
            public void onNext(List<YuWenHomeNetEntity.ReadListBean> listBeans) {
                // A null or empty reply on refresh wipes stale rows; either way the state becomes
                // 1.
                if (listBeans == null || listBeans.size() == 0) {
                    if (isRefresh) {
                        mAdapter.clearData();
                    }
                    mAdapter.setState(1, true);
                } else {
                    // bindData replaces on refresh and appends otherwise; the following state is 2
                    // for 20 or 40 items (size % 20 == 0) and 1 for, say, 7 items.
                    mAdapter.bindData(isRefresh, listBeans);
                    // a full page of 20 means more may follow
                    mAdapter.setState(listBeans.size() % 20 == 0 ? 2 : 1, true);
                }
            }
        });
    }

    @OnClick({R.id.back_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate ended before the binding was stored.
        if (null != bind) bind.unbind();
    }


    /**
     * Assigned in initRecyclerView and read later by the click listener and the network callback,
     * so it is non-null only after onCreate has run that step.
     */
    ReadAdapter mAdapter;

    private class ReadAdapter extends BaseArrayRecyclerAdapter<YuWenHomeNetEntity.ReadListBean> {
        public ReadAdapter() {
            // Starts in state 2, the same value onNext sets after a full page.
            super(2);
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, YuWenHomeNetEntity.ReadListBean bookListBean, int position) {
            TextView titleView = holder.obtainView(R.id.tv_title);
            TextView desView = holder.obtainView(R.id.tv_des);
            RoundedImageView userPicView = holder.obtainView(R.id.user_pic);
            TextView userNameView = holder.obtainView(R.id.tv_user_name);
            TextView scoreView = holder.obtainView(R.id.tv_score);

            titleView.setText(bookListBean.two_unit_name);
            desView.setText(bookListBean.book_name);
            userNameView.setText(bookListBean.user_name);
            // Appends the score character after the number, so a point of 95 shows as "95分".
            scoreView.setText(String.format("%d分", bookListBean.point));
            Images.getInstance().displayHeader(bookListBean.icon, userPicView);
        }

        @Override
        public int bindView(int viewType) {
            // Every view type uses the same row layout.
            return R.layout.item_yuwen_home_item;
        }
    }
}
