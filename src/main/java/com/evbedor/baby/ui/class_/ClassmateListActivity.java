/*
 * Shows a paged classmate list for a class number passed in through the launch intent. It supports
 * pull-to-refresh and load-more through the refresh layout's callbacks and offers a class invite
 * share dialog. getData fetches one page for classNum and pageIndex. The adapter replaces its data
 * on refresh and appends otherwise, and isLoadData decides whether a later load-more asks for the
 * next page.
 */
package com.evbedor.baby.ui.class_;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.class_.adapter.ClassmateAdapter;
import com.evbedor.baby.ui.class_.entity.StudentInfo;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

public class ClassmateListActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    private ClassmateAdapter classmateAdapter;
    private String classNum;
    /**
     * One-based page number. It is reset to 1 on refresh and incremented before each load-more
     * request.
     */
    private int pageIndex = 1;
    /**
     * Starts true and afterwards reflects whether the last page returned more than 18 students.
     */
    private boolean isLoadData = true;

    public static void launch(Context context, String classNum) {
        context.startActivity(new Intent(context, ClassmateListActivity.class)
                .putExtra("classNum",classNum));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_classmate_list);
        ButterKnife.bind(this);
        // Stays null if the activity was started without the "classNum" extra.
        classNum = getIntent().getStringExtra("classNum");
        mSrLayout.setSuperRefreshLayoutListener(this);
        classmateAdapter = new ClassmateAdapter();
        mRecyclerView.setAdapter(classmateAdapter);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(this,false));
        classmateAdapter.setOnItemClickListener(this);
        // The first load counts as a refresh, so page 1 replaces any adapter data.
        getData(true);
    }

    @OnClick({R.id.title_back, R.id.tv_invite})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_invite:
                // The invite dialog receives the current user id and this list's class number.
                ShareDialog.getClassInviteDialog(this,RetrofitMethods.getInstance().userId, classNum).show();
                break;
            default:
        }
    }

    public void getData(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        // The refresh layout is handed to the subscriber, together with the class number and
        // current page.
        RetrofitMethods.getInstance().getStudentList(new RefreshSubscriber<ArrayList<StudentInfo>>(mSrLayout) {
            @Override
            public void onNext(ArrayList<StudentInfo> studentInfos) {
                // Example: 20 students gives true, while exactly 18 students or a null list gives
                // false, so load-more stops.
                isLoadData = studentInfos != null && studentInfos.size() > 18;
                classmateAdapter.bindData(isRefresh, studentInfos);
                if (isLoadData) {
                    // Passes state 8 to the adapter when another page may exist and 1 when it may
                    // not.
                    classmateAdapter.setState(8, true);
                } else {
                    classmateAdapter.setState(1, true);
                }
            }
        }, classNum, pageIndex);
    }

    @Override
    public void onRefreshing() {
        getData(true);
    }

    @Override
    public void onLoadMore() {
        // When no further page is expected, this only ends the layout's loading state without a
        // request.
        if (isLoadData) {
            pageIndex++;
            getData(false);
        } else {
            if (mSrLayout != null)
                mSrLayout.onComplete();
        }
    }

    /**
     * Item taps are received but do nothing.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {

    }
}
