/*
 * Shows one level's reading-training units, with their lessons, for a chosen term, loaded page by
 * page from the network. getNetData fetches a page, and influteData flattens it into unit header
 * rows, each followed by its lesson rows, for ReadingTrainingAdapter. A scroll listener keeps a
 * floating bar showing the unit title of the first visible row. A popup built from the first
 * response's term_list lets the user switch term, which resets paging and refetches. EventBus
 * ResultEvent posts update lesson points, and nextTraining opens the lesson after a given one.
 */
package com.evbedor.baby.ui.book.readingtrain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityHomeReadingTrainingBinding;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.entity.StudyPositionConfig;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.book.readingtrain.adapter.GradleSelectAdapter;
import com.evbedor.baby.ui.book.readingtrain.adapter.ReadingTrainingAdapter;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadTrainBase;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadTrainEntity;
import com.evbedor.baby.ui.book.readingtrain.entity.ResultEvent;
import com.evbedor.baby.ui.book.readingtrain.entity.TermBase;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the refresh listener so pull-to-refresh and scroll-to-end on srLayout call
 * onRefreshing and onLoadMore, and OnClickListener for the back, comment and switch views.
 */
public class ReadTrainHomeListActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener, View.OnClickListener {
    private static final String LEVEL = "level";
    /**
     * Page size threshold: a response with fewer than this many units is taken as the last page.
     */
    private static final int MAX_COUNT_SIZE = 20;
    private ActivityHomeReadingTrainingBinding binding;
    ReadingTrainingAdapter mAdapter;
    LinearLayoutManager linearLayoutManager;
    GradleSelectAdapter selectGradeAdapter;
    /**
     * Height of the floating bar, read only when the scroll state changes, so it stays 0 until the
     * first drag or fling.
     */
    int mSuspensionHeight;
    /**
     * 1-based page number sent with each request; reset to 1 on refresh or term change and
     * advanced on load-more.
     */
    int pageIndex = 1;
    int level;
    /**
     * 0 until a term arrives through the intent or is selected; the comment button does nothing
     * while it is 0.
     */
    int term = 0;
    /**
     * Flat list mixing TermListBean headers and their PhaseKindListBean entries, filled once from
     * the first non-empty response and shared with the popup adapter.
     */
    List<TermBase> termListBean;
    PopupWindow pop;
    /**
     * Reused buffer: influteData clears and refills it on every response and hands this same list
     * to the adapter.
     */
    List<ReadTrainBase> trainBaseList = new ArrayList<>();
    /**
     * Adapter index of the first visible row as last seen by the scroll listener; setTitleName
     * resets it to 0 on a flushing load.
     */
    int mCurrentPosition = 0;

    /**
     * Both extras are read back in initRecyclerView and default to 0 when absent.
     */
    public static void launch(Context context, int level, int term) {
        Intent intent = new Intent(context, ReadTrainHomeListActivity.class);
        intent.putExtra(LEVEL, level);
        intent.putExtra("term", term);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityHomeReadingTrainingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registration is needed for onEventShareSuccess and is undone in onDestroy.
        EventBus.getDefault().register(this);
        // initRecyclerView reads the extras and already issues the first request, so level and
        // term are set before any data arrives.
        initRecyclerView();
        initData();
        binding.tvCommend.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.tvSwitch.setOnClickListener(this);
    }

    private void initRecyclerView() {
        level = getIntent().getIntExtra(LEVEL, 0);
        term = getIntent().getIntExtra("term", 0);
        linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ReadingTrainingAdapter(this);
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(binding.recyclerView, newState);
                // Bar height is taken here because it is only measured after layout.
                mSuspensionHeight = binding.suspensionBar.getHeight();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(binding.recyclerView, dx, dy);
                // The row just below the first visible one is the one that can run into the
                // floating bar.
                View itemView = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                if (itemView != null) {
                    if (mCurrentPosition == 0) {
                        // At the top the bar shows row 0 as a unit header, which holds because
                        // influteData always adds each unit before its lessons.
                        binding.tvBarTitle.setText(String.format("%s", ((ReadTrainEntity.UnitInfoBean) mAdapter.getData().get(mCurrentPosition)).title_en));
                        binding.tvBarTitle.setVisibility(View.VISIBLE);
                    }
                    // Push the sticky header up as the next unit header approaches it
                    if (mAdapter.getData().get(mCurrentPosition + 1) instanceof ReadTrainEntity.UnitInfoBean) {
                        // Example: bar height 40 and the next header's top at 25 gives setY(-15),
                        // so the bar slides up as the header pushes against it.
                        if (itemView.getTop() <= mSuspensionHeight) {
                            binding.suspensionBar.setY(-(mSuspensionHeight - itemView.getTop()));
                        } else {
                            binding.suspensionBar.setY(0);
                        }
                    }

                }
                // When the first visible row changes, the bar title is refreshed and any push-up
                // offset is cleared.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar(dy > 0);
                    binding.suspensionBar.setY(0);
                }
            }
        });
        // Only lesson rows react to taps; header rows are ignored. Free lessons, or users with
        // membership level 1, open the detail screen, and the lesson title is stored with
        // arguments 3 and 0; others get the pay dialog leading to the VIP page.
        mAdapter.setOnItemClickListener((adapter, holder, view, i) -> {
            ReadTrainBase data = mAdapter.getData().get(i);
            if (data instanceof ReadTrainEntity.UnitInfoBean.ChildBean) {
                ReadTrainEntity.UnitInfoBean.ChildBean bean = (ReadTrainEntity.UnitInfoBean.ChildBean) data;
                if (bean.isFree || MembershipManager.getInstance().isMembership(1)) {
                    ReadTrainDetailActivity.launch(this, bean, 1);
                    StudyPositionConfig.i().setCurrentName(3, 0, bean.title);
                } else {
                    new PayVipDialog(this).setPositiveButton(view1 -> VipHomeActivity.launch(getThis())).show();
                }
            }
        });
        getNetData(true);
    }

    /**
     * Header and lesson rows both carry title_en, and influteData copies each unit's title into
     * its lessons, so the bar shows the unit title whichever row is first.
     */
    private void updateSuspensionBar(boolean downScroll) {
        ReadTrainBase data = mAdapter.getData().get(mCurrentPosition);
        if (data instanceof ReadTrainEntity.UnitInfoBean) {
            binding.tvBarTitle.setText(String.format("%s", ((ReadTrainEntity.UnitInfoBean) data).title_en));
            return;
        }
        if (data instanceof ReadTrainEntity.UnitInfoBean.ChildBean) {
            binding.tvBarTitle.setText(String.format("%s", ((ReadTrainEntity.UnitInfoBean.ChildBean) data).title_en));

        }
    }

    /**
     * Hides the bar title and restarts the position tracking, then takes the title and term from
     * the first phase with select == 1. If no phase is selected, the title and term keep their
     * previous values.
     */
    private void setTitleName(ReadTrainEntity data) {
        binding.tvBarTitle.setVisibility(View.GONE);
        mCurrentPosition = 0;
        if (data.term_list != null && data.term_list.size() > 0) {
            for (int i = 0; i < data.term_list.size(); i++) {
                if (data.term_list.get(i).phase_kind_list == null) continue;
                for (ReadTrainEntity.TermListBean.PhaseKindListBean phaseKindListBean : data.term_list.get(i).phase_kind_list) {
                    if (phaseKindListBean.select == 1) {
                        binding.tvTitle.setText(phaseKindListBean.term_name);
                        term = phaseKindListBean.term;
                        return;
                    }
                }
            }
        }
    }

    /**
     * flushF true replaces the list (first load, refresh, term change), and false appends a page.
     * The request uses the current term, level and pageIndex.
     */
    private void getNetData(final boolean flushF) {
        RetrofitMethods.getInstance().getReadTrainningList(new ProgressSubscriber<ReadTrainEntity>() {
            @Override
            public void onNext(ReadTrainEntity data) {
                binding.srLayout.onComplete();
                if (data != null && data.unit_info != null && data.unit_info.size() != 0) {
                    binding.flTestContent.setVisibility(View.VISIBLE);
                    binding.rlEmpty.setVisibility(View.GONE);
                    // The term picker list is built from the first non-empty response only; later
                    // responses leave it untouched.
                    if (termListBean == null) {
                        influteTermData(data.term_list);
                    }
                    if (flushF) {
                        setTitleName(data);
                    }
                    binding.tvPersonCount.setText(String.format("共%d人完成训练", data.user_cnt));
                    mAdapter.bindData(flushF, influteData(data));
                    // Example: 20 units keeps load-more enabled and adapter state 2; 19 units
                    // marks the end with state 1.
                    binding.srLayout.mHasMore = mAdapter.getData() == null || data.unit_info.size() < MAX_COUNT_SIZE ? false : true;
                    mAdapter.setState(binding.srLayout.mHasMore ? 2 : 1, true);
                } else if (flushF) {
                    binding.flTestContent.setVisibility(View.GONE);
                    binding.rlEmpty.setVisibility(View.VISIBLE);
                }
            }
        }, term, level, pageIndex);
    }

    /**
     * Flattens terms into display order. Term A with phases a1 and a2, then term B with b1,
     * becomes [A, a1, a2, B, b1]. The popup grid and its click handler index this same order.
     */
    private void influteTermData(List<ReadTrainEntity.TermListBean> term_list) {
        if (termListBean == null) {
            termListBean = new ArrayList<>();
        }
        termListBean.clear();
        if (term_list != null && term_list.size() > 0) {
            for (int i = 0; i < term_list.size(); i++) {
                ReadTrainEntity.TermListBean termListBean1 = term_list.get(i);
                termListBean.add(termListBean1);
                if (termListBean1.phase_kind_list != null && termListBean1.phase_kind_list.size() > 0) {
                    for (ReadTrainEntity.TermListBean.PhaseKindListBean phaseKindListBean : termListBean1.phase_kind_list) {
                        termListBean.add(phaseKindListBean);
                    }
                }
            }
        }
    }

    private List<ReadTrainBase> influteData(ReadTrainEntity data) {
        trainBaseList.clear();
        // The first two lessons are free
        int sumFree = 0;
        for (int i = 0; i < data.unit_info.size(); i++) {
            ReadTrainEntity.UnitInfoBean unitInfoBean = data.unit_info.get(i);
            trainBaseList.add(unitInfoBean);
            for (ReadTrainEntity.UnitInfoBean.ChildBean child : data.unit_info.get(i).child) {
                if (sumFree < 2) {
                    sumFree++;
                    child.isFree = true;
                }
                // Lessons inherit their unit's titles so the floating bar can show the unit name
                // when a lesson row is first on screen.
                child.title_cn = unitInfoBean.title_cn;
                child.title_en = unitInfoBean.title_en;
                trainBaseList.add(child);
            }
        }
        return trainBaseList;
    }

    /**
     * Does nothing without term data. The popup, its grid and its adapter are created once and
     * reused. Each show rebinds the term list and dims the window to 0.8 alpha, and the dismiss
     * listener restores 1.0.
     */
    private void showGradlePop(View view) {
        if (termListBean == null || termListBean.size() == 0) {
            return;
        }
        if (pop == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.menu_select_grade, null, false);
            if (selectGradeAdapter == null) {
                selectGradeAdapter = new GradleSelectAdapter();
                selectGradeAdapter.setOnItemClickListener((adapter, holder, view1, position) -> {
                    // position indexes termListBean because that list is what the popup adapter is
                    // bound to.
                    TermBase termBase = termListBean.get(position);
                    if (termBase instanceof ReadTrainEntity.TermListBean.PhaseKindListBean) {
                        // Every phase is cleared first so that only the chosen one keeps select ==
                        // 1, which setTitleName relies on.
                        setOtherState();
                        final ReadTrainEntity.TermListBean.PhaseKindListBean phaseKindListBean = (ReadTrainEntity.TermListBean.PhaseKindListBean) termBase;
                        phaseKindListBean.select = 1;
                        pageIndex = 1;
                        term = phaseKindListBean.term;
                        // Terms above 12 are handed to ReadTrainHomeListActivity2 with level 0,
                        // and this screen closes instead of refetching.
                        if (term > 12) {
                            finish();
                            ReadTrainHomeListActivity2.launch(this, 0, term);
                            return;
                        }
                        getNetData(true);
                        selectGradeAdapter.notifyDataSetChanged();
                        binding.recyclerView.smoothScrollToPosition(0);
                        binding.tvTitle.setText(phaseKindListBean.term_name);
                        pop.dismiss();
                    }
                });
            }
            RecyclerView recyclerView = popView.findViewById(R.id.recycler_view);
            TextView textView = popView.findViewById(R.id.tv_title);
            textView.setVisibility(View.GONE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            // On the two-column grid, term headers fill the row, phases with length 1 fill the
            // row, and other phases take one column; any other type gets span 0.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    TermBase termBase = (TermBase) selectGradeAdapter.getData().get(position);
                    if (termBase instanceof ReadTrainEntity.TermListBean) {
                        return 2;
                    } else if (termBase instanceof ReadTrainEntity.TermListBean.PhaseKindListBean) {
                        if (((ReadTrainEntity.TermListBean.PhaseKindListBean) termBase).length == 1) {
                            return 2;
                        }
                        return 1;
                    }
                    return 0;
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(selectGradeAdapter);
            pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.skin_round_background_inner));
            pop.setOutsideTouchable(true);
            pop.setOnDismissListener(() -> {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            });
        }
        selectGradeAdapter.bindData(true, termListBean);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        // The popup is shifted 53dp left of the title bar's left edge.
        int xOffset = DensityUtil.dip2px(this, 53f);
        pop.showAsDropDown(view, -xOffset, 0);
    }

    /**
     * Resets select to 0 on every phase entry and leaves term headers untouched.
     */
    private void setOtherState() {
        if (termListBean != null && termListBean.size() > 0) {
            for (TermBase termBase : termListBean) {
                if (termBase instanceof ReadTrainEntity.TermListBean.PhaseKindListBean) {
                    ((ReadTrainEntity.TermListBean.PhaseKindListBean) termBase).select = 0;
                }
            }
        }

    }

    /**
     * Attaching the listener here, after initRecyclerView, means refresh and load-more callbacks
     * reach onRefreshing and onLoadMore.
     */
    private void initData() {
        binding.srLayout.setSuperRefreshLayoutListener(this);
    }

    /**
     * A lesson row matches only when both unitid and lessonid equal the event's. Its point is
     * replaced, and the list is redrawn for each lesson row visited.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareSuccess(ResultEvent event) {
        if (event != null) {
            for (ReadTrainBase data : mAdapter.getData()) {
                if (data instanceof ReadTrainEntity.UnitInfoBean.ChildBean) {
                    ReadTrainEntity.UnitInfoBean.ChildBean item = (ReadTrainEntity.UnitInfoBean.ChildBean) data;
                    if (item.unitid == event.unitId && item.lessonid == event.lessonId) {
                        item.point = event.point;
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Walks the rows in order. After the row whose lessonid equals the given lesson's, the next
     * lesson row is opened: free lessons, or users with membership level 1, close any open result
     * screen and launch the detail screen; others get the pay dialog on the current top activity.
     * If no lesson follows, or the lessonid is not found, a last-level toast is shown.
     */
    public void nextTraining(ReadTrainEntity.UnitInfoBean.ChildBean childBean) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        boolean loadNext = false;
        for (ReadTrainBase data : mAdapter.getData()) {
            if (data instanceof ReadTrainEntity.UnitInfoBean.ChildBean) {
                ReadTrainEntity.UnitInfoBean.ChildBean item = (ReadTrainEntity.UnitInfoBean.ChildBean) data;
                if (loadNext) {
                    if (item.isFree || MembershipManager.getInstance().isMembership(1)) {
                        ReadingTrainingResultActivity readingTrainingResultActivity = AppManager.getActivity(ReadingTrainingResultActivity.class);
                        if (readingTrainingResultActivity != null) {
                            readingTrainingResultActivity.finish();
                        }
                        ReadTrainDetailActivity.launch(this, item, 1);
                    } else {
                        new PayVipDialog(AppManager.getAppManager().currentActivity())
                                .setPositiveButton(view -> VipHomeActivity.launch(getThis())).show();
                    }
                    return;
                }
                if (childBean.lessonid == item.lessonid) {
                    loadNext = true;
                }
            }
        }
        showToast("已经是最后一关了");
    }

    @Override
    public void onRefreshing() {
        // A refresh always starts again from page 1 and replaces the list.
        pageIndex = 1;
        getNetData(true);
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request, so the response is appended as the next
        // page.
        pageIndex++;
        getNetData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_commend:
                if (term != 0) {
                    // The current term goes with the fixed value 17; nothing happens while term is
                    // still 0.
                    ReadTrainCommentActivity.launch(this, term,17);
                }
                break;
            case R.id.tv_switch:
                // The popup anchors under the title bar rather than the switch button itself.
                showGradlePop(binding.rlTitle);
                break;
        }
    }
}
