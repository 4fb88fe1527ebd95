/*
 * Shows the reading-training units for one term and level as a pager of fragments, one per unit,
 * with a popup grid for switching terms. onCreate reads level and term from the intent and calls
 * getNetData. Each response rebuilds the flattened term list used by the popup, takes the title
 * and current term from the server's selection flag, and rebuilds the pager. Picking a term either
 * reloads this screen or, for terms below 13, hands over to ReadTrainHomeListActivity. EventBus
 * results and nextTraining calls go to whichever fragment is on screen.
 */
package com.evbedor.baby.ui.book.readingtrain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseFragmentPagerAdapter;
import com.evbedor.baby.databinding.ActivityHomeReadingTraining2Binding;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.book.ReadTrainHomeFragment;
import com.evbedor.baby.ui.book.readingtrain.adapter.GradleSelectAdapter;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadTrainEntity;
import com.evbedor.baby.ui.book.readingtrain.entity.ResultEvent;
import com.evbedor.baby.ui.book.readingtrain.entity.TermBase;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadTrainHomeListActivity2 extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {

    private static final String LEVEL = "level";
    private ActivityHomeReadingTraining2Binding binding;
    BaseFragmentPagerAdapter adapter;
    ArrayList<Fragment> fragmentList;
    String[] titles;
    PopupWindow pop;
    GradleSelectAdapter selectGradeAdapter;

    /**
     * Page number sent with each list request; reset to 1 on refresh or term switch and advanced
     * by onLoadMore.
     */
    int pageIndex = 1;
    /**
     * Selected term id sent with each request. While it is 0 the comment button does nothing, and
     * setTitleName overwrites it when the server marks a phase as selected.
     */
    int term = 0;
    int level;

    /**
     * Flat list shown in the popup grid, with each TermListBean header followed by its
     * PhaseKindListBean entries. inflateTermData rebuilds it on every response, and popup click
     * positions index straight into it.
     */
    List<TermBase> termListBean = new ArrayList<>();

    /**
     * The level and term extras are read back in initRecyclerView, where each defaults to 0 when
     * missing.
     */
    public static void launch(Context context, int level, int term) {
        Intent intent = new Intent(context, ReadTrainHomeListActivity2.class);
        intent.putExtra("level", level);
        intent.putExtra("term", term);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityHomeReadingTraining2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registration must come before any ResultEvent can reach onEventShareSuccess; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        initRecyclerView();
        onClickView();
    }

    /**
     * Only reads the intent extras and issues the first request; the pager itself is built later
     * by initViewPagerData.
     */
    private void initRecyclerView() {
        level = getIntent().getIntExtra("level", 0);
        term = getIntent().getIntExtra("term", 0);
        getNetData(true);
    }

    /**
     * Scans terms in order and stops at the first phase whose select is 1, using its term_name as
     * the title and its term as the current term. Example: phases A (select 0) then B (select 1,
     * term 14) set term to 14 and stop at B. With no selected phase, both title and term keep
     * their previous values.
     */
    private void setTitleName(ReadTrainEntity entity) {
        if (entity.term_list != null && entity.term_list.size() > 0) {
            for (int i = 0; i < entity.term_list.size(); i++) {
                ReadTrainEntity.TermListBean termListBean = entity.term_list.get(i);
                if (termListBean.phase_kind_list == null) continue;
                for (ReadTrainEntity.TermListBean.PhaseKindListBean phaseKindListBean : termListBean.phase_kind_list) {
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
     * Requests the current term, level and pageIndex; isRefresh is not passed on. A null response
     * is ignored, and the term list is rebuilt before the title so both come from the same
     * response.
     */
    private void getNetData(final boolean isRefresh) {
        RetrofitMethods.getInstance().getReadTrainningList(new ProgressSubscriber<ReadTrainEntity>() {
            @Override
            public void onNext(ReadTrainEntity entity) {
                if (entity == null) return;
                if (entity.term_list != null) {
                    inflateTermData(entity.term_list);
                }
                setTitleName(entity);
                // Shows the completed-user count from user_cnt, formatted with a Chinese locale.
                binding.tvPersonCount.setText(String.format(Locale.CHINA, "共%d人完成训练", entity.user_cnt));
                initViewPagerData(entity);
            }

        }, term, level, pageIndex);
    }

    /**
     * Rebuilds the pager with one ReadTrainHomeFragment per unit, using title_cn as the tab
     * titles. The first response creates the adapter and binds the indicator. Later responses swap
     * titles and fragments into the same adapter, rebind the indicator and jump back to page 0.
     */
    private void initViewPagerData(ReadTrainEntity entity) {
        // With no units, the existing fragments are cleared so the pager empties, and a no-data
        // toast is shown.
        if (entity.unit_info == null || entity.unit_info.size() == 0) {
            if (fragmentList != null)
                fragmentList.clear();
            if (adapter == null) {
                adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
                binding.viewPager.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            ToastUtils.showShortToast("暂无数据");
            return;
        }
        titles = new String[entity.unit_info.size()];
        // A new list is created rather than cleared, and setNewFragments hands it to the adapter.
        // fragmentList index i matches pager page i, which the event forwarding below relies on.
        fragmentList = new ArrayList<>();
        int i = 0;
        for (ReadTrainEntity.UnitInfoBean bean : entity.unit_info) {
            titles[i] = bean.title_cn;
            i++;
            fragmentList.add(ReadTrainHomeFragment.newInstance(bean.unitid));
        }
        if (adapter == null) {
            adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
            adapter.setTitles(titles);
            binding.viewPager.setAdapter(adapter);
            binding.indicator.setViewPager(binding.viewPager);
        } else {
            adapter.setTitles(titles);
            adapter.setNewFragments(fragmentList);
            adapter.notifyDataSetChanged();
            binding.indicator.setViewPager(binding.viewPager);
            binding.viewPager.setCurrentItem(0);
        }
    }

    /**
     * Flattens terms into headers followed by their phases. Example: T1 with P1 and P2, then T2
     * with P3, gives [T1, P1, P2, T2, P3]. Clearing first means a null or empty list leaves the
     * popup with nothing to show.
     */
    private void inflateTermData(List<ReadTrainEntity.TermListBean> term_list) {
        termListBean.clear();
        if (term_list == null || term_list.size() <= 0) return;
        for (int i = 0; i < term_list.size(); i++) {
            ReadTrainEntity.TermListBean termListBean = term_list.get(i);
            this.termListBean.add(termListBean);
            if (termListBean.phase_kind_list != null) {
                this.termListBean.addAll(termListBean.phase_kind_list);
            }
        }
    }


    private void onClickView() {
        binding.back.setOnClickListener(v -> finish());
        binding.tvSwitch.setOnClickListener(v -> showGradlePop(binding.rlTitle));
        binding.tvCommend.setOnClickListener(v -> {
            // Does nothing while term is still 0.
            if (term == 0) return;
            ReadTrainCommentActivity.launch(ReadTrainHomeListActivity2.this, term, 17);
        });
    }

    /**
     * Builds the popup once, lazily. On every call it rebinds termListBean, dims the window and
     * drops the popup below the anchor. It returns without showing anything when no terms are
     * loaded.
     */
    private void showGradlePop(View v) {
        if (null == this.termListBean || this.termListBean.size() == 0) {
            return;
        }

        if (pop == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.menu_select_grade, null, false);
            if (selectGradeAdapter == null) {
                selectGradeAdapter = new GradleSelectAdapter();
                // Position i is looked up in termListBean, the same list bound to the adapter
                // below. Header taps have no effect. A phase tap clears every other selection,
                // marks this phase, resets paging and switches term.
                selectGradeAdapter.setOnItemClickListener((adapter, holder, v1, i) -> {
                    TermBase termBase = termListBean.get(i);
                    if (termBase instanceof ReadTrainEntity.TermListBean.PhaseKindListBean) {
                        setOtherState();
                        ReadTrainEntity.TermListBean.PhaseKindListBean bean = (ReadTrainEntity.TermListBean.PhaseKindListBean) termBase;
                        bean.select = 1;
                        pageIndex = 1;
                        term = bean.term;
                        // older terms are shown by the first list screen
                        if (term < 13) {
                            // This screen closes and the first list screen starts with level 0 and
                            // the chosen term.
                            finish();
                            ReadTrainHomeListActivity.launch(ReadTrainHomeListActivity2.this, 0, term);
                        } else {
                            // Terms of 13 and up reload in place; the adapter refresh redraws the
                            // new selection before the popup closes.
                            getNetData(true);
                            selectGradeAdapter.notifyDataSetChanged();
                            pop.dismiss();
                        }
                    }
                });
            }
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            TextView tiile = view.findViewById(R.id.tv_title);
            tiile.setVisibility(View.GONE);
            // Two-column grid where term headers take a full row, phases with length 1 also take a
            // full row, and other phases take one column each. Example: a header whose two phases
            // both have length 2 shows as the header row, then one row with both phases side by
            // side.
            final GridLayoutManager manager = new GridLayoutManager(ReadTrainHomeListActivity2.this, 2);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    TermBase bean = (TermBase) selectGradeAdapter.getData().get(i);
                    if (bean instanceof ReadTrainEntity.TermListBean) {
                        return 2;
                    } else if (bean instanceof ReadTrainEntity.TermListBean.PhaseKindListBean) {
                        if (((ReadTrainEntity.TermListBean.PhaseKindListBean) bean).length == 1) {
                            return 2;
                        }
                        return 1;
                    }
                    return 0;
                }
            });
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(selectGradeAdapter);

            // Being focusable and outside-touchable, a tap outside closes the popup and fires the
            // dismiss listener, which restores full window opacity.
            pop = new PopupWindow(view, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.skin_round_background_inner));
            // 设置PopupWindow之外的区域是否具有触摸功能。
            pop.setOutsideTouchable(true);
            pop.setOnDismissListener(() -> {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            });
        }
        // Rebinding on every show makes the grid reflect the latest response and selection.
        selectGradeAdapter.bindData(true, termListBean);
        // The window is dimmed to 0.8 alpha while the popup is open; the dismiss listener resets
        // it to 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        // Shifts the popup 53dp left of the anchor's left edge.
        int pxValue = DensityUtil.dip2px(this, 53);
        pop.showAsDropDown(v, -pxValue, 0);
    }


    /**
     * Clears select on every phase so that only the phase tapped next stays marked; headers are
     * untouched.
     */
    private void setOtherState() {
        if (termListBean == null || termListBean.size() <= 0) return;
        for (TermBase bean : termListBean) {
            if (bean instanceof ReadTrainEntity.TermListBean.PhaseKindListBean) {
                ((ReadTrainEntity.TermListBean.PhaseKindListBean) bean).select = 0;
            }
        }
    }

    /**
     * Runs on the main thread and passes the result only to the fragment on the current page. An
     * empty pager or an out-of-range position does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareSuccess(ResultEvent result) {
        if (result == null) return;
        if (fragmentList == null || fragmentList.isEmpty()) return;
        int current = binding.viewPager.getCurrentItem();
        if (current < 0 || current >= binding.viewPager.getAdapter().getCount()) return;
        Fragment fragment = fragmentList.get(current);
        if (fragment instanceof ReadTrainHomeFragment) {
            ((ReadTrainHomeFragment) fragment).updateScore(result);
        }
    }

    /**
     * Called by ReadingTrainingResultActivity's next button so the visible unit fragment can move
     * on from currentBean; it uses the same guards as the event handler.
     */
    public void nextTraining(ReadTrainEntity.UnitInfoBean.ChildBean currentBean) {
        if (fragmentList == null || fragmentList.isEmpty()) return;
        int current = binding.viewPager.getCurrentItem();
        if (current < 0 || current >= binding.viewPager.getAdapter().getCount()) return;
        Fragment fragment = fragmentList.get(current);
        if (fragment instanceof ReadTrainHomeFragment) {
            ((ReadTrainHomeFragment) fragment).nextTraining(currentBean);
        }
    }

    @Override
    public void onRefreshing() {
        // Pull-to-refresh restarts from page 1.
        pageIndex = 1;
        getNetData(true);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the request asks for the new pageIndex.
        pageIndex++;
        getNetData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so a destroyed screen receives no more events.
        EventBus.getDefault().unregister(this);
    }
}
