/*
 * Lists the units of a sync math course with their sub-units as one flat, paged list, and sends
 * the learner into a sub-unit or on to the next one. Each page from getMathSyncUnitList is
 * flattened by influteDirData into the shared yuWenModuleBaseEntities list. In that list each unit
 * header is followed by its ChildBean entries, which carry flags for layout side, first in unit,
 * paywall and current position. startExam and nextUnit index the adapter's data and store the
 * opened index in currentPoint; nextPoint and nextUnit step forward from it. onResume and
 * refreshCurrentPoint change flags and scores on the adapter's entries in place.
 */
package com.evbedor.baby.ui.mathsync;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.databinding.ActivityMathSyncHomeBinding;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.entity.StudyPositionConfig;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.boutique.entity.MenuPositonEntity;
import com.evbedor.baby.ui.comment.CommentListActivity;
import com.evbedor.baby.ui.mathCalculate.MathLandCalcDetailActivity;
import com.evbedor.baby.ui.mathsync.adapter.MathSyncListAdapter;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.yuwen.dictation.entity.YuWenModuleBaseEntity;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MathSyncListActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {

    private int courseId;
    String course_name;

    private ActivityMathSyncHomeBinding binding;
    /**
     * Page number sent with the unit request; pull-to-refresh resets it to 1 and only onLoadMore
     * raises it.
     */
    private int pageIndex = 1;

    public static void launch(Context context, int courseId, String course_name) {
        Intent intent = new Intent(context, MathSyncListActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("course_name", course_name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityMathSyncHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(this::onViewClick);
        binding.ivComment.setOnClickListener(this::onViewClick);

        initView();
        initNetData(true);
    }

    /**
     * Reads the course id (default 1) and title from the launch intent again on every call.
     * isRefresh is carried into the callback so influteDirData knows whether to start over or
     * append.
     */
    private void initNetData(boolean isRefresh) {
        courseId = getIntent().getIntExtra("courseId", 1);
        course_name = getIntent().getStringExtra("course_name");
        binding.tvMainTitle.setText(course_name);
        RetrofitMethods.getInstance().getMathSyncUnitList(new ProgressSubscriber<List<YuWenUnityEntity>>() {
                                                              @Override
                                                              public void onNext(List<YuWenUnityEntity> yuwenUnitEntities) {
                                                                  if (binding != null) {
                                                                      binding.srLayout.onComplete();
                                                                  }
                                                                  // The refresh layout is told to stop before the
                                                                  // empty check, so an empty or null page still ends
                                                                  // the spinner but leaves the list unchanged.
                                                                  if (yuwenUnitEntities == null || yuwenUnitEntities.size() <= 0)
                                                                      return;
                                                                  influteDirData(yuwenUnitEntities, isRefresh);
                                                              }
                                                          },
                courseId, pageIndex);


    }

    /**
     * Every entry loaded so far across pages, headers and sub-units alike. Its size drives both
     * the load-more check and the slice handed to the adapter.
     */
    List<YuWenModuleBaseEntity> yuWenModuleBaseEntities = new ArrayList<>();
    /**
     * Side of the last placed sub-unit. It carries over between pages so sides keep alternating,
     * and only a refresh resets it.
     */
    boolean left = false;

    private void influteDirData(List<YuWenUnityEntity> yuwenUnitEntities, boolean isRefresh) {

        if (isRefresh) {
            left = false;
            yuWenModuleBaseEntities.clear();

        }
        // Entries before this index were already given to the adapter; after a refresh it is 0
        // because the list was just cleared.
        int startIndex = yuWenModuleBaseEntities.size();
        YuWenUnityEntity.ChildBean currentChild = null;
        for (int j = 0; j < yuwenUnitEntities.size(); j++) {
            YuWenUnityEntity yuWenUnitEntity = yuwenUnitEntities.get(j);
            yuWenModuleBaseEntities.add(yuWenUnitEntity);
            MenuPositonEntity menuPositonEntity = new MenuPositonEntity();
            menuPositonEntity.name = yuWenUnitEntity.title;
            menuPositonEntity.position = yuWenModuleBaseEntities.size();

            if (yuWenUnitEntity.child != null && yuWenUnitEntity.child.size() > 0) {

                for (int i = 0; i < yuWenUnitEntity.child.size(); i++) {
                    YuWenUnityEntity.ChildBean childBean = yuWenUnitEntity.child.get(i);
                    // Flips the shared flag and then stores it, so successive sub-units get true,
                    // false, true and so on, across unit boundaries too.
                    childBean.left = (left = !left);
                    childBean.unityFirst = i == 0;
                    // Without membership only the first two children of the first unit are free
                    if (!MembershipManager.getInstance().isMembership(4)) {
                        // j counts units within this response only, so the check is applied per
                        // page.
                        childBean.needVip = (i > 1 || j != 0);
                    } else {
                        childBean.needVip = false;
                    }
                    childBean.isHere = false;
                    // With no saved id (-1), every sub-unit of the first unit in this response
                    // matches and the last one wins; for example, a first unit with three
                    // sub-units marks the third. Otherwise the sub-unit with the saved id is
                    // marked.
                    if ((mathCurrentTwoId == -1 && j == 0) || childBean.two_unit_id == mathCurrentTwoId) {
                        currentChild = childBean;
                    }
                    yuWenModuleBaseEntities.add(childBean);
                    prePoint = childBean.point;
                }
            }
        }
        // isHere was cleared on each sub-unit of this page above, and at most one of them is set
        // here.
        if (currentChild != null) {
            currentChild.isHere = true;
        }
        // The slice is copied because a subList view becomes invalid once its backing list is
        // structurally changed, which the next page load does. Example: with 20 entries held, a
        // page that adds 14 passes entries 20 to 33.
        mathSyncListAdapter.bindData(isRefresh, new ArrayList<>(yuWenModuleBaseEntities.subList(startIndex, yuWenModuleBaseEntities.size())));
    }

    int prePoint = -1;


    private void initView() {
        binding.srLayout.setSuperRefreshLayoutListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvList.setLayoutManager(layoutManager);
        mathSyncListAdapter = new MathSyncListAdapter(this, getResources().getDisplayMetrics().widthPixels);
        binding.rcvList.setAdapter(mathSyncListAdapter);
        mathSyncListAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
            startExam(position);
        });
    }

    MathSyncListAdapter mathSyncListAdapter;

    /**
     * Only sub-unit entries react; clicking a unit header does nothing. A locked sub-unit shows
     * the pay dialog, built on the activity AppManager reports as current, and its positive button
     * opens the VIP screen.
     */
    public void startExam(int position) {
        var entity = mathSyncListAdapter.getData().get(position);
        if (entity instanceof YuWenUnityEntity.ChildBean) {

            YuWenUnityEntity.ChildBean childBean = (YuWenUnityEntity.ChildBean) entity;
            final Activity activity = AppManager.getAppManager().currentActivity();
            if (childBean.needVip) {
                new PayVipDialog(activity).setPositiveButton(v1 -> {
                    VipHomeActivity.launch(getThis());
                }).show();
                return;
            }
            // Stored so nextPoint and nextUnit can step forward from this adapter index.
            currentPoint = position;
            MathSyncLevelCardActivity.launch(this, childBean);

            StudyPositionConfig.i().setCurrentName(203, childBean.book_id, childBean.two_unit_name);
        }
    }

    /**
     * Sub-unit id saved by MathSyncLevelCardActivity, or -1 when none was saved; it is read again
     * in onResume.
     */
    private Integer mathCurrentTwoId;

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so returning from a sub-unit moves the marker to the one just
        // opened.
        mathCurrentTwoId = SPUtil.get("math_sync_last_open_id_" + userId, Integer.valueOf(-1));

        if (mathSyncListAdapter != null && mathSyncListAdapter.getCount() > 0) {
            for (int i = 0; i < mathSyncListAdapter.dataList.size(); i++) {
                var entity = mathSyncListAdapter.dataList.get(i);
                if (entity instanceof YuWenUnityEntity.ChildBean) {
                    var childBean = (YuWenUnityEntity.ChildBean) entity;
                    // Here a missing id marks adapter index 1, the entry right after the first
                    // item, instead of matching by id.
                    childBean.isHere = (mathCurrentTwoId == -1 && i == 1) || childBean.two_unit_id == mathCurrentTwoId;
                }
            }
            mathSyncListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Adapter index of the sub-unit last opened from this screen.
     */
    int currentPoint;

    /**
     * After level 1 of a sub-unit with two levels, level 2 of the same sub-unit is opened and true
     * is returned. In every other case the walk moves on to the next sub-unit. The result tells
     * the caller whether something was launched.
     */
    public boolean nextPoint(int level) {
        if (level == 1) {
            var entity = mathSyncListAdapter.getData().get(currentPoint);
            if (entity instanceof YuWenUnityEntity.ChildBean) {
                YuWenUnityEntity.ChildBean childBean = (YuWenUnityEntity.ChildBean) entity;
                if (childBean.level == 2) {
                    MathLandCalcDetailActivity.launch(getThis(), childBean, 2, 0);
                    return true;
                }
            }
        }
        return nextUnit(1);
    }

    public boolean nextUnit(int nextLength) {
        // Bounds check against the last adapter index. For example, with 10 entries and
        // currentPoint 8, a step of 2 reaches index 10, so a toast is shown and false is returned.
        if (currentPoint + nextLength > mathSyncListAdapter.getData().size() - 1) {
            ToastUtils.showShortToast("没有数据了");
            return false;
        }
        var entity = mathSyncListAdapter.getData().get(currentPoint + nextLength);
        if (entity instanceof YuWenUnityEntity.ChildBean) {
            YuWenUnityEntity.ChildBean childBean = (YuWenUnityEntity.ChildBean) entity;
            final Activity activity = AppManager.getAppManager().currentActivity();
            // A locked sub-unit ends the walk without moving currentPoint, so a later call tries
            // the same step again.
            if (childBean.needVip) {
                new PayVipDialog(activity).setPositiveButton(v1 -> {
                    VipHomeActivity.launch(getThis());
                }).show();
                return false;
            }
            currentPoint = currentPoint + nextLength;
            // Opens level 1 of the new sub-unit; level 2 is reached through nextPoint.
            MathLandCalcDetailActivity.launch(getThis(), childBean, 1, 0);
            return true;
        }
        // Skip unit headers and try the following entry
        return nextUnit(nextLength + 1);
    }


    /**
     * Every sub-unit entry with the given id is updated: point, plus point1 for level 1 or point2
     * for any other level. The whole list is then redrawn.
     */
    public void refreshCurrentPoint(int twoUnitId, int point, int level) {
        for (var entity : mathSyncListAdapter.dataList) {
            if (entity instanceof YuWenUnityEntity.ChildBean) {
                var childBean = (YuWenUnityEntity.ChildBean) entity;
                if (childBean.two_unit_id == twoUnitId) {
                    childBean.point = point;
                    if (level == 1) {
                        childBean.point1 = point;
                    } else {
                        childBean.point2 = point;
                    }
                }
            }
        }
        mathSyncListAdapter.notifyDataSetChanged();
    }

    void onViewClick(View view) {
        if (view == binding.ivComment) {
            CommentListActivity.launch(getThis(), courseId, 30, "数学同步测试");
        } else if (view == binding.ivBack) {
            finish();
        }
    }

    @Override
    public void onRefreshing() {
        pageIndex = 1;
        initNetData(true);
    }

    @Override
    public void onLoadMore() {
        // Loads more only when the held entry count is a nonzero multiple of 20, and headers count
        // as well as sub-units. So 20 entries request page 2, while 23 do nothing.
        if (yuWenModuleBaseEntities != null && yuWenModuleBaseEntities.size() > 0 && yuWenModuleBaseEntities.size() % 20 == 0) {
            pageIndex++;
            initNetData(false);
        }
    }
}
