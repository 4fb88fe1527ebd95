/*
 * Shows the paged listening training list for course books of level 7 and above. initData checks
 * the book and builds the adapter, and getData requests one page by term, level and pageIndex.
 * influteData flattens each unit and its lessons into one shared row list and marks lessons as VIP
 * for non-members. Clicking a free lesson opens its training detail and stores the row in
 * position, so nextTraining can step forward; a VIP lesson shows the pay dialog instead. Score
 * updates arrive as ResultEvents through EventBus, registered in onCreate and unregistered in
 * onDestroy.
 */
package com.evbedor.baby.ui.listening;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.SwipeRefreshSubscriber;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.readingtrain.entity.ResultEvent;
import com.evbedor.baby.ui.book.study.EnglishBookSelectActivity;
import com.evbedor.baby.ui.hearing.HearingHomeActivity;
import com.evbedor.baby.ui.listening.adapter.ListenerTrainingAdapter;
import com.evbedor.baby.ui.listening.entity.ListenerTrainBase;
import com.evbedor.baby.ui.listening.entity.ListenerTrainEntity;
import com.evbedor.baby.ui.listening.entity.TermChild;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 高年级
 */
public class ListeningHomeActivity2 extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener, RecyclerRefreshLayout.SuperRefreshLayoutListener {

    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.iv_nothing)
    View mIvNothing;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    private CourseBook courseBook;
    public static final int REQUEST_SELECT_WORD_CODE = 10001;

    public static void launch(Context context, CourseBook courseBook) {
        Intent intent = new Intent(context, ListeningHomeActivity2.class);
        intent.putExtra("courseBook", courseBook);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_listening_home);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        courseBook = getIntent().getParcelableExtra("courseBook");
        // Pull-to-refresh now reaches onRefreshing and load-more reaches onLoadMore, and each sets
        // pageIndex before calling getData.
        mSrLayout.setSuperRefreshLayoutListener(this);
        initData();
    }

    private void initData() {
        if (courseBook == null) {
            return;
        }
        // A term of 0 is filled from BookTermUtil before the first request, which sends the term
        // as a parameter.
        if (courseBook.term == 0) {
            courseBook.term = BookTermUtil.getTermByBookId(courseBook.course_id);
        }
        mTitleContent.setText(courseBook.course_name);
        if (courseBook.is_newting == 0 && courseBook.is_oldting == 0) {
            mSrLayout.setVisibility(View.GONE);
            mIvNothing.setVisibility(View.VISIBLE);
            return;
        }
        mSrLayout.setVisibility(View.VISIBLE);
        mIvNothing.setVisibility(View.GONE);
        trainingAdapter = new ListenerTrainingAdapter(this, courseBook);
        mRecyclerView.setAdapter(trainingAdapter);
        trainingAdapter.setOnItemClickListener(this);
        // Going back to page 1 makes influteData clear the shared row list, so a newly chosen book
        // starts without the previous book's rows.
        pageIndex = 1;
        getData();
    }

    @Override
    public void onClick(View v) {
        // Any click this listener receives opens HearingHomeActivity with the current book; the
        // view id is not checked.
        HearingHomeActivity.launch(getThis(), courseBook);
    }

    private ListenerTrainingAdapter trainingAdapter;


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int i) {
        // Unit rows and lesson rows share one list, and only lesson rows (ChildBean) respond to a
        // click.
        ListenerTrainBase listenerTrainBase = trainingAdapter.getData().get(i);
        if (listenerTrainBase instanceof ListenerTrainEntity.UnitInfoBean.ChildBean) {
            ListenerTrainEntity.UnitInfoBean.ChildBean childBean = (ListenerTrainEntity.UnitInfoBean.ChildBean) listenerTrainBase;
            if (childBean.isVip) {
                PayVipDialog payVipDialog = new PayVipDialog(this);
                payVipDialog.setNegativeButton("取消", null, false);
                payVipDialog.setPositiveButton(v -> {
                    VipHomeActivity.launch(getThis());
                }).show();
                return;
            }
            // The lesson fields are copied into a TermChild for the detail screen, and the row
            // index is saved for nextTraining.
            TermChild termChild = new TermChild();
            termChild.lessonid = childBean.lessonid;
            termChild.unitid = childBean.unitid;
            termChild.term = childBean.term;
            termChild.thumb = childBean.thumb;
            termChild.title = childBean.title;
            termChild.point = childBean.point;
            position = i;
            ListeningTrainingDetailActivity.launch(this, termChild, 1);
        }
    }

    private int position;

    /**
     * Moves forward one row. With 10 rows and position 4, onItemClick runs for row 5; if that row
     * is a unit row nothing opens, but position still advances. On the last row a toast is shown
     * instead. Null holder and view are passed because onItemClick does not read them.
     */
    public void nextTraining() {
        if (position < trainingAdapter.getItemCount() - 1) {
            onItemClick(trainingAdapter, null, null, ++position);
        } else {
            showToast("已经是最后一关了");
        }
    }

    @OnClick({R.id.back_btn, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.title_right:
                startSelectForResult();
                break;
        }
    }

    private void getData() {
        RetrofitMethods.getInstance()
                .getJuniorListenerTrainningList(new SwipeRefreshSubscriber<ListenerTrainEntity>(mSrLayout) {
                    @Override
                    public void onNext(ListenerTrainEntity unitTermEntities) {
                        // The first argument is true only for page 1, and the list passed is the
                        // whole accumulated trainBaseList.
                        trainingAdapter.bindData(pageIndex == 1, influteData(unitTermEntities));
                        // A page of 20 or more units means more may follow, and fewer means this
                        // was the last page. The adapter state is set to 2 or 1 to match.
                        mSrLayout.mHasMore = trainingAdapter.getData() != null && unitTermEntities.unit_info.size() >= 20;
                        trainingAdapter.setState(mSrLayout.mHasMore ? 2 : 1, true);
                    }
                }, courseBook.term, courseBook.level, pageIndex);
    }

    private final List<ListenerTrainBase> trainBaseList = new ArrayList<>();

    private List<ListenerTrainBase> influteData(ListenerTrainEntity listenerTrainEntity) {
        // Page 1 starts over, with an empty UnitInfoBean as the first row ahead of all unit data.
        if (pageIndex == 1) {
            trainBaseList.clear();
            trainBaseList.add(new ListenerTrainEntity.UnitInfoBean());
        }
        for (int i = 0; i < listenerTrainEntity.unit_info.size(); i++) {
            ListenerTrainEntity.UnitInfoBean parent = listenerTrainEntity.unit_info.get(i);
            trainBaseList.add(parent);
            List<ListenerTrainEntity.UnitInfoBean.ChildBean> childBeans = listenerTrainEntity.unit_info.get(i).child;
            for (int j = 0; j < childBeans.size(); j++) {
                // For non-members, i and j count within this response only. So i=1, j=1 is free,
                // while i=2, j=0 and i=0, j=2 are VIP; members get no VIP rows.
                ListenerTrainEntity.UnitInfoBean.ChildBean childBean = childBeans.get(j);
                // Each lesson also carries its unit's Chinese and English titles.
                childBean.title_cn=parent.title_cn;
                childBean.title_en=parent.title_en;
                // Non-members only get the first lessons of the first units for free
                childBean.isVip = (i > 1 || j >= 2) && !MembershipManager.getInstance().isMembership(1);
                trainBaseList.add(childBean);
            }
        }
        return trainBaseList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with a non-null intent replaces the book.
        if (requestCode == REQUEST_SELECT_WORD_CODE && resultCode == 200) {
            if (data != null) {
                courseBook = data.getParcelableExtra("courseBook");
                // Levels above 6 reload here from page 1; lower levels finish this screen and
                // reopen ListeningHomeActivity.
                if (courseBook.level > 6) {
                    initData();
                } else {
                    finish();
                    ListeningHomeActivity.launch(this, courseBook);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareSuccess(ResultEvent event) {
        if (event == null) {
            return;
        }

        // Each lesson row matching both the event's lesson id and unit id gets the new point, and
        // only that row is refreshed.
        for (ListenerTrainBase temp : trainingAdapter.getData()) {
            if (temp instanceof ListenerTrainEntity.UnitInfoBean.ChildBean) {
                ListenerTrainEntity.UnitInfoBean.ChildBean userInfo = (ListenerTrainEntity.UnitInfoBean.ChildBean) temp;
                if (userInfo.lessonid == event.lessonId && userInfo.unitid == event.unitId) {
                    userInfo.point = event.point;
                    trainingAdapter.notifyItemChanged(trainingAdapter.getData().indexOf(temp));
                }
            }
        }

    }

    private void startSelectForResult() {
        Intent intent = EnglishBookSelectActivity.newIntent(ListeningHomeActivity2.this, 5);
        startActivityForResult(intent, REQUEST_SELECT_WORD_CODE);
        overridePendingTransition(R.anim.view_right_in, R.anim.view_left_out);
    }

    private int pageIndex = 1;

    @Override
    public void onRefreshing() {
        // A refresh reloads from page 1, which also clears the shared list in influteData.
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Load-more asks for the next page, and influteData appends its rows after those already
        // shown.
        pageIndex++;
        getData();
    }
}
