/*
 * Shows the user's classes with pull-to-refresh and an empty-state panel. The static launch first
 * fetches the class list. When exactly one class comes back it opens MyClassActivity for that
 * class. Otherwise, or on error, it opens this screen, which fetches the list again in onCreate.
 * getData rebinds the adapter, stops the refresh indicator and toggles the empty panel. The
 * activity listens on EventBus from onCreate to onDestroy and reloads when a ClassInfo event
 * carries an add or delete action.
 */
package com.evbedor.baby.ui.class_;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.class_.adapter.ClassListAdapter;
import com.evbedor.baby.ui.class_.entity.ClassInfo;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.Utils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassHomeActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.title_goback)
    ImageView mTitleGoback;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.no_class)
    LinearLayout mNoClass;
    @BindView(R.id.tv_join_clz)
    TextView tvJoinClz;
    @BindColor(R.color.skin_divide_1)
    int colorDivider;

    /**
     * Created in onCreate; onEvent checks it for null so that an event arriving before setup is
     * ignored.
     */
    private ClassListAdapter classListAdapter;

    public static void launch(Context context) {

        // The fetch here only decides which screen opens; this activity does not reuse its result.
        RetrofitMethods.getInstance().getClassList(new ProgressSubscriber<ArrayList<ClassInfo>>() {
            @Override
            public void onNext(ArrayList<ClassInfo> classInfos) {
                // For example, a list of one class skips this screen, while zero, two or a null
                // list open it.
                if (classInfos == null || classInfos.size() != 1) {
                    Intent intent = new Intent(context, ClassHomeActivity.class);
                    context.startActivity(intent);
                } else {
                    MyClassActivity.launch(context, classInfos.get(0), 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed fetch still opens the list screen, which will try loading again itself.
                super.onError(e);
                Intent intent = new Intent(context, ClassHomeActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_class_home);
        ButterKnife.bind(this);
        mSrLayout.setSuperRefreshLayoutListener(this);
        classListAdapter = new ClassListAdapter();
        mRecyclerView.setAdapter(classListAdapter);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommonDivider(this, RecyclerView.VERTICAL, colorDivider, 1, Utils.dp2px(60), 0, true));

        classListAdapter.setOnItemClickListener(this);
        // Registered after the adapter exists; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClassInfo classInfo) {
        if (classInfo == null || classListAdapter == null) {
            return;
        }
        // Event actions other than add and delete leave the list untouched.
        switch (classInfo.getEventAction()) {
            case ACTION_ADD:
            case ACTION_DEL:
                getData();
                break;
        }
    }


    private void getData() {
        // Skips the request when the refresh layout is not bound.
        if (mSrLayout == null) {
            return;
        }
        RetrofitMethods.getInstance().getClassList(new ProgressSubscriber<ArrayList<ClassInfo>>() {
            @Override
            public void onNext(ArrayList<ClassInfo> classInfos) {
                // onComplete runs on both success and error so the refresh indicator never stays
                // spinning.
                mSrLayout.onComplete();
                classListAdapter.bindData(true, classInfos);
                updateNoClass();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mSrLayout.onComplete();
            }
        });
    }

    private void updateNoClass() {
        if (mNoClass == null) {
            return;
        }
        // The empty panel follows the adapter's count after each successful load; a failed load
        // leaves it as it was.
        if (classListAdapter.getCount() == 0) {
            mNoClass.setVisibility(View.VISIBLE);
        } else {
            mNoClass.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefreshing() {
        getData();
    }

    @OnClick({R.id.title_goback, R.id.tv_join_clz, R.id.iv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_help:
                ClassUpdateIntroActivity.launch(this);
                break;
            case R.id.title_goback:
                finish();
                break;
            case R.id.tv_join_clz:
                SearchSchoolActivity.launch(this, 0);
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Passes both the tapped class and the adapter's full list to MyClassActivity.
        MyClassActivity.launch(ClassHomeActivity.this, classListAdapter.getItem(position), classListAdapter.dataList);
    }
}
