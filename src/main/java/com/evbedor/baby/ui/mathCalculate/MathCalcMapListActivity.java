/*
 * Shows the units of a math book as a scrolling map. A RecyclerView lists unit headers, each
 * followed by its child sub-units, and a second RecyclerView with the background scrolls in step
 * with it. Pages of units come from getMathUnitListsData using the book id, page index and mode
 * from the launching intent. influteDirData flattens each page into one list and marks the child
 * that was opened last as "here". Tapping a child records its position in currentPoint. Other
 * screens call nextPoint, nextUnit and refreshCurrentPoint to move through the list or update
 * scores from that position.
 */
package com.evbedor.baby.ui.mathCalculate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.entity.StudyPositionConfig;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.boutique.entity.MenuPositonEntity;
import com.evbedor.baby.ui.comment.CommentListActivity;
import com.evbedor.baby.ui.book.recite.news.adapter.BackgroundAdapter;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.yuwen.dictation.adapter.YuWenModlueListAdapter;
import com.evbedor.baby.yuwen.dictation.entity.YuWenModuleBaseEntity;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;
import com.evbedor.baby.yuwen.dictation.wrongbook.WrongWordsDetailActivity;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MathCalcMapListActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {

    @BindView(R.id.rcv_background)
    RecyclerView rcvBackground;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout srLayout;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    private Unbinder bind;

    private int book_id;
    private int courseId;
    String course_name;
    /**
     * 1-based page number sent to the server; reset to 1 on refresh and raised by onLoadMore.
     */
    private int pageIndex = 1;
    /**
     * Adapter whose data mirrors yuWenModuleBaseEntities; positions used by startExam, nextUnit
     * and onResume index into it.
     */
    YuWenModlueListAdapter modlueListAdapter;
    List<YuWenModuleBaseEntity> yuWenModuleBaseEntities = new ArrayList<>();
    /**
     * Alternates for each child across all pages, so the zig-zag continues over page boundaries;
     * reset only on refresh.
     */
    boolean left = false;
    int prePoint = -1;
    int currentPoint; //当前点
    /**
     * two_unit_id of the sub-unit opened last, read from SPUtil in onResume; -1 when none is
     * stored.
     */
    private Integer mathCurrentTwoId;
    private int mode;

    /**
     * All four values travel as intent extras and are read back in initNetData.
     */
    public static void launch(Context context, int course_id, int book_id, String course_name, int mode) {
        Intent intent = new Intent(context, MathCalcMapListActivity.class);
        intent.putExtra("courseId", course_id);
        intent.putExtra("book_id", book_id);
        intent.putExtra("course_name", course_name);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_math_calc_home);
        bind = ButterKnife.bind(this);
        initView();
        // The first load is a refresh, so the list starts empty.
        initNetData(true);
    }

    private void initNetData(final boolean isRefresh) {
        // Extras are read again on every load, each defaulting to 1 (course_name to null) when
        // absent.
        courseId = getIntent().getIntExtra("courseId", 1);
        book_id = getIntent().getIntExtra("book_id", 1);
        course_name = getIntent().getStringExtra("course_name");
        mode = getIntent().getIntExtra("mode", 1);
        tvMainTitle.setText(course_name);
        RetrofitMethods.getInstance().getMathUnitListsData(new ProgressSubscriber<List<YuWenUnityEntity>>() {
            @Override
            public void onNext(List<YuWenUnityEntity> response) {
                // The refresh indicator is stopped whether or not data came back; a null or empty
                // page leaves the current list as it is.
                if (srLayout != null) {
                    srLayout.onComplete();
                }
                if (response != null && response.size() > 0) {
                    influteDirData(response, isRefresh);
                }
            }
        }, book_id, pageIndex, mode);
    }

    /**
     * Each unit header is added followed by its children, so one page of [A(a1,a2), B(b1)] becomes
     * A, a1, a2, B, b1. startIndex is 0 after a refresh clears the list; on load more it is the
     * old size, so only the new entries are handed to the adapter.
     */
    private void influteDirData(List<YuWenUnityEntity> dirEntityList, boolean isRefresh) {
        if (isRefresh) {
            left = false;
            yuWenModuleBaseEntities.clear();
        }
        int startIndex = yuWenModuleBaseEntities.size();
        YuWenUnityEntity.ChildBean childBeanHere = null;
        for (int i = 0; i < dirEntityList.size(); i++) {
            YuWenUnityEntity yuWenUnityEntity = dirEntityList.get(i);
            yuWenModuleBaseEntities.add(yuWenUnityEntity);
            MenuPositonEntity menuPositonEntity = new MenuPositonEntity();
            menuPositonEntity.name = yuWenUnityEntity.title;
            menuPositonEntity.position = yuWenModuleBaseEntities.size();
            if (yuWenUnityEntity.child != null && yuWenUnityEntity.child.size() > 0) {
                for (int j = 0; j < yuWenUnityEntity.child.size(); j++) {
                    YuWenUnityEntity.ChildBean child = yuWenUnityEntity.child.get(j);
                    // Example: with left false at the start, a1 gets true, a2 false and b1 true.
                    left = !left;
                    child.left = left;
                    child.isHere = false;

                    // When nothing was opened before (-1), every child of the first unit in this
                    // page matches. A later match overwrites an earlier one, so only the last
                    // matching child is marked.
                    if ((mathCurrentTwoId == -1 && i == 0) || child.two_unit_id == mathCurrentTwoId) {
                        childBeanHere = child;
                    }
                    yuWenModuleBaseEntities.add(child);
                    prePoint = child.point;
                }
            }
        }
        if (childBeanHere != null) {
            childBeanHere.isHere = true;
        }

        // subList is a view of the backing list, so it is copied before being handed to the
        // adapter; bindData gets isRefresh so it can tell a replace from an append.
        modlueListAdapter.bindData(isRefresh, new ArrayList<>(yuWenModuleBaseEntities.subList(startIndex, yuWenModuleBaseEntities.size())));
    }

    private void initView() {
        srLayout.setSuperRefreshLayoutListener(this);
        rcvBackground.setLayoutManager(new LinearLayoutManager(this));
        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(getResources().getDisplayMetrics());
        rcvBackground.setAdapter(backgroundAdapter);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvList.setLayoutManager(manager);
        rcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Passes the list's scroll deltas to the background list so the two stay aligned.
                rcvBackground.scrollBy(dx, dy);
                // Position 0 is the first header. Once it is no longer completely visible the
                // title is hidden. If no item is completely visible, the call returns -1 and the
                // title stays shown.
                if (manager.findFirstCompletelyVisibleItemPosition() > 0) {
                    tvMainTitle.setVisibility(View.GONE);
                } else {
                    tvMainTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        modlueListAdapter = new YuWenModlueListAdapter(this, getResources().getDisplayMetrics().widthPixels);
        rcvList.setAdapter(modlueListAdapter);
        modlueListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
                startExam(position);
            }
        });
    }

    /**
     * Only child entries react to a tap; a tap on a header does nothing. currentPoint becomes the
     * tapped adapter position, which nextPoint and nextUnit start from.
     */
    public void startExam(int position) {
        YuWenModuleBaseEntity yuWenModuleBaseEntity = modlueListAdapter.getData().get(position);
        if (yuWenModuleBaseEntity instanceof YuWenUnityEntity.ChildBean) {
            YuWenUnityEntity.ChildBean childBean = (YuWenUnityEntity.ChildBean) yuWenModuleBaseEntity;
            currentPoint = position;
            MathLevelCardActivity.launch(this, childBean);
            // Mode 1 records the name under 201, and any other mode under 202.
            if (mode == 1) {
                StudyPositionConfig.i().setCurrentName(201, book_id, childBean.two_unit_name);
            } else {
                StudyPositionConfig.i().setCurrentName(202, book_id, childBean.two_unit_name);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so that returning from an exercise moves the "here" mark to the
        // unit opened last.
        mathCurrentTwoId = SPUtil.get("math_last_open_id_" + userId, -1);
        if (modlueListAdapter != null && modlueListAdapter.getCount() > 0) {
            for (int i = 0; i < modlueListAdapter.dataList.size(); i++) {
                YuWenModuleBaseEntity yuWenModuleBaseEntity = modlueListAdapter.dataList.get(i);
                if (yuWenModuleBaseEntity instanceof YuWenUnityEntity.ChildBean) {
                    YuWenUnityEntity.ChildBean childBean = (YuWenUnityEntity.ChildBean) yuWenModuleBaseEntity;
                    // Index 1 is the first entry after the first header; with no stored id that
                    // entry is marked, and otherwise each child whose id equals the stored one.
                    childBean.isHere = (mathCurrentTwoId == -1 && i == 1) || childBean.two_unit_id == mathCurrentTwoId;
                }
            }
            modlueListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * At level 1, when the current child's level field is 2, the same child is reopened at level 2
     * and true is returned. Every other case advances to the next child through nextUnit.
     */
    public boolean nextPoint(int level) {
        if (level == 1) {
            YuWenModuleBaseEntity yuWenModuleBaseEntity = modlueListAdapter.getData().get(currentPoint);

            if (yuWenModuleBaseEntity instanceof YuWenUnityEntity.ChildBean) {
                YuWenUnityEntity.ChildBean childBean = (YuWenUnityEntity.ChildBean) yuWenModuleBaseEntity;
                if (childBean.level == 2) {
                    MathLandCalcDetailActivity.launch(getThis(), childBean, 2, 0);
                    return true;
                }
            }
        }
        return nextUnit(1);
    }

    /**
     * Recurses past headers by growing the offset. Example: with currentPoint 5, a header at 6 and
     * a child at 7, nextUnit(1) calls nextUnit(2), which opens 7 and sets currentPoint to 7.
     * Returns false with a toast when the offset runs past the end, and false without moving when
     * the child needs VIP.
     */
    public boolean nextUnit(int nextLength) {
        if (currentPoint + nextLength > modlueListAdapter.getData().size() - 1) {
            ToastUtils.showShortToast("没有数据了");
            return false;
        }
        YuWenModuleBaseEntity yuWenModuleBaseEntity = modlueListAdapter.getData().get(currentPoint + nextLength);
        if (yuWenModuleBaseEntity instanceof YuWenUnityEntity.ChildBean) {
            YuWenUnityEntity.ChildBean childBean = (YuWenUnityEntity.ChildBean) yuWenModuleBaseEntity;
            Activity currentActivity = AppManager.getAppManager().currentActivity();
            if (childBean.needVip) {
                // The VIP dialog is shown on whichever activity AppManager reports as current,
                // which may be an exercise screen on top of this one.
                new PayVipDialog(currentActivity).setPositiveButton(view -> VipHomeActivity.launch(getThis())).show();
                return false;
            } else {
                currentPoint = currentPoint + nextLength;
                MathLandCalcDetailActivity.launch(getThis(), childBean, 1, 0);
                return true;
            }
        } else {
            return nextUnit(nextLength + 1);
        }
    }

    /**
     * Updates every child with the given id: point always, plus point1 for level 1 or point2 for
     * any other level, then redraws the whole list.
     */
    public void refreshCurrentPoint(int two_unit_id, int point, int level) {
        for (YuWenModuleBaseEntity yuWenModuleBaseEntity : modlueListAdapter.dataList) {
            if (yuWenModuleBaseEntity instanceof YuWenUnityEntity.ChildBean) {
                YuWenUnityEntity.ChildBean childBean = (YuWenUnityEntity.ChildBean) yuWenModuleBaseEntity;
                if (childBean.two_unit_id == two_unit_id) {
                    childBean.point = point;
                    if (level == 1) {
                        childBean.point1 = point;
                    } else {
                        childBean.point2 = point;

                    }
                }
            }
        }
        modlueListAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.iv_comment})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_error_book:
                WrongWordsDetailActivity.launch(this);
                break;
            case R.id.iv_comment:
                // Opens comments for this course; 23 and the title string are passed through as
                // given.
                CommentListActivity.launch(this, courseId, 23, "数学口算评论");
                break;
        }
    }

    @Override
    public void onRefreshing() {
        // A refresh restarts from page 1 and clears the list in influteDirData.
        pageIndex = 1;
        initNetData(true);
    }

    @Override
    public void onLoadMore() {
        // The next page is requested only when the entry count (headers plus children) is a
        // non-zero multiple of 20. For example, 40 entries loads a further page, and 37 does
        // nothing.
        if (yuWenModuleBaseEntities != null && yuWenModuleBaseEntities.size() > 0 && yuWenModuleBaseEntities.size() % 20 == 0) {
            pageIndex++;
            initNetData(false);
        }
    }
}
