/*
 * Shows a paged list of program menus fetched from one of two endpoints, chosen by the integer
 * type extra, with a drop-down filter of kinds. onCreate reads level, kindId and type from the
 * launching intent, wires the refresh layout to getData, and loads page one. Each response
 * replaces or appends adapter rows, advances pageIndex, and refreshes the filter list and current
 * selection from the server's kind list. Choosing a kind in the popup stores it in currentSelect
 * and reloads from page one, and tapping a row opens ProgramHomeActivity.
 */
package com.evbedor.baby.ui.boutique;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.ProgramMenu;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.SwipeRefreshSubscriber;
import com.evbedor.baby.ui.boutique.adapter.ProgramTopAdapter;
import com.evbedor.baby.ui.boutique.adapter.SelectGradeAdapter;
import com.evbedor.baby.ui.boutique.adapter.SelectTopGradeAdapter;
import com.evbedor.baby.ui.boutique.entity.GradeTop;
import com.evbedor.baby.ui.boutique.entity.KindEntity;
import com.evbedor.baby.ui.boutique.entity.ProgramTop;
import com.evbedor.baby.utils.RU;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.List;

public class ProgramTopActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.choose_text)
    TextView mChooseText;
    @BindView(R.id.ll_choose_gradle)
    LinearLayout mLlChooseGradle;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    /**
     * Next page to request. It is reset to 1 on refresh or filter change and incremented only
     * after a non-null response, so a failed request repeats the same page.
     */
    private int pageIndex = 1;
    private ProgramTopAdapter programTopAdapter;
    /**
     * Read once in onCreate and never reassigned. Type 1 selects the word-menu endpoint and the
     * single-level kind popup; any other value selects the synmenu endpoint and the grouped popup.
     */
    private int level, kindId, type;

    /**
     * Passes kindId 0 and no type extra, so onCreate sees type 0.
     */
    public static void launch(Context context, int level) {
        ProgramTopActivity.launch(context, level, 0);
    }

    /**
     * Always starts with kindId 0, leaving the server's selected kind to set the filter.
     */
    public static void launchType(Context context, int level, int type) {
        Intent i = new Intent(context, ProgramTopActivity.class);
        i.putExtra("level", level);
        i.putExtra("kindId", 0);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    public static void launch(Context context, int level, int kindId) {
        Intent i = new Intent(context, ProgramTopActivity.class);
        i.putExtra("level", level);
        i.putExtra("kindId", kindId);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // level falls back to -1 when the extra is absent, while kindId and type fall back to 0.
        level = getIntent().getIntExtra("level", -1);
        kindId = getIntent().getIntExtra("kindId", 0);
        type = getIntent().getIntExtra("type", 0);
        setContentView(R.layout.activity_program_top);
        // Must follow setContentView so the annotated views exist, since every later step touches
        // them.
        ButterKnife.bind(this);

        if (type == 1) {
            mTitleContent.setText("单词讲解");
        } else {
            mTitleContent.setText("精品课程");
        }
        programTopAdapter = new ProgramTopAdapter(0);
        mRecyclerView.setAdapter(programTopAdapter);
        programTopAdapter.setOnItemClickListener(this);
        // Refresh restarts paging at page 1 and replaces rows, while load-more keeps pageIndex and
        // appends.
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                pageIndex = 1;
                getData(true);
            }

            @Override
            public void onLoadMore() {
                getData(false);
            }
        });
        getData(true);
    }

    /**
     * isRefresh is passed to bindData to choose between replacing and appending. The request uses
     * currentSelect's kindId once a selection exists, otherwise the intent kindId. For example,
     * when launched with kindId 0 and the first response marks kind 5 as selected, later pages and
     * refreshes ask for kind 5.
     */
    public void getData(final boolean isRefresh) {
        if (type == 1) {
            RetrofitMethods.getInstance().getBabyWordMenuList(new SwipeRefreshSubscriber<ProgramTop>(mSrLayout) {
                @Override
                public void onNext(ProgramTop programTop) {
                    // A null body or list ends paging with state 1 without touching pageIndex or
                    // the filter.
                    if (programTop == null || programTop.menu_list == null) {
                        programTopAdapter.setState(1, true);
                    } else {
                        programTopAdapter.bindData(isRefresh, programTop.menu_list);
                        updateMenu(programTop.kind_list);
                        // After page 1 succeeds pageIndex becomes 2, which the next load-more
                        // requests.
                        pageIndex++;

                        // a full page of 20 means more may follow
                        if (programTop.menu_list.size() >= 20) {
                            programTopAdapter.setState(8, true);
                        } else {
                            programTopAdapter.setState(1, true);
                        }
                    }

                    // The empty check reads the adapter's accumulated rows rather than this
                    // response, so an empty later page keeps earlier rows visible.
                    mSrLayout.setVisibility(programTopAdapter.dataList.isEmpty() ? View.GONE : View.VISIBLE);
                    layoutNoData.setVisibility(programTopAdapter.dataList.isEmpty() ? View.VISIBLE : View.GONE);

                }
            }, currentSelect == null ? kindId : currentSelect.kindId, level, pageIndex);
        } else {
            // Same flow as above, but this response groups kinds per phase, so updateMenu1 handles
            // its kind list.
            RetrofitMethods.getInstance().getBabySynmenuList(new SwipeRefreshSubscriber<GradeTop>(mSrLayout) {
                @Override
                public void onNext(GradeTop programTop) {
                    if (programTop == null || programTop.menu_list == null) {
                        programTopAdapter.setState(1, true);
                    } else {
                        programTopAdapter.bindData(isRefresh, programTop.menu_list);
                        updateMenu1(programTop.kind_list);
                        pageIndex++;

                        // a full page of 20 means more may follow
                        if (programTop.menu_list.size() >= 20) {
                            programTopAdapter.setState(8, true);
                        } else {
                            programTopAdapter.setState(1, true);
                        }
                    }

                    mSrLayout.setVisibility(programTopAdapter.dataList.isEmpty() ? View.GONE : View.VISIBLE);
                    layoutNoData.setVisibility(programTopAdapter.dataList.isEmpty() ? View.VISIBLE : View.GONE);

                }
            }, currentSelect == null ? kindId : currentSelect.kindId, level, pageIndex);
        }
    }

    List<KindEntity> kind_list;
    KindEntity currentSelect;

    /**
     * Stores the list for showCourseMenu and picks the first entry with select == 1 as the current
     * filter, updating the label. A null or empty list keeps the previous list and selection, and
     * a list with no selected entry keeps the old currentSelect.
     */
    private void updateMenu(List<KindEntity> kind_list) {
        if (kind_list == null || kind_list.size() == 0) {
            return;
        }
        this.kind_list = kind_list;
        for (KindEntity kindEntity : kind_list) {
            if (kindEntity.select == 1) {
                currentSelect = kindEntity;
                mChooseText.setText(kindEntity.kindName);
                break;
            }
        }
    }

    List<GradeTop.TopKindEntity> top_kind_list;
    /**
     * Searches every group's phase_kind_list in order and stops both loops at the first entry with
     * select == 1, so currentSelect stays a plain KindEntity whatever the grouping.
     */
    private void updateMenu1(List<GradeTop.TopKindEntity> kind_list) {
        if (kind_list == null || kind_list.size() == 0) {
            return;
        }
        this.top_kind_list = kind_list;
        out:for (GradeTop.TopKindEntity kindEntity : kind_list) {
            for (KindEntity kindEntity1 : kindEntity.phase_kind_list) {
                if (kindEntity1.select == 1) {
                    currentSelect = kindEntity1;
                    mChooseText.setText(kindEntity1.kindName);
                    break out;
                }
            }

        }
    }

    /**
     * Shared by both menu methods. Because type never changes, only one of them ever creates it,
     * and it is reused on later taps.
     */
    PopupWindow pop;

    /**
     * Builds the popup on first use, then rebinds the current kind_list on every call so it
     * reflects the latest response. The window is dimmed to alpha 0.8 before showing and restored
     * to 1 by the dismiss listener, so dismissing by an outside touch also undims it. The
     * drop-down is shifted 53 dp left of the anchor, converted to pixels for the screen density.
     */
    private void showCourseMenu(View v) {
        if (kind_list == null || kind_list.size() == 0) {
            return;
        }
        View view;
        if (pop == null) {
            view = LayoutInflater.from(this).inflate(R.layout.menu_select_grade, null, false);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

            if (selectGradeAdapter == null) {
                selectGradeAdapter = new SelectGradeAdapter();
                // Selecting resets to page 1 and refreshes with the new kindId before closing.
                selectGradeAdapter.setOnItemClickListener((adapter, holder, view1, position) -> {
                    currentSelect = selectGradeAdapter.getData(position);
                    pageIndex = 1;
                    getData(true);
                    pop.dismiss();
                });
            }
            recyclerView.setAdapter(selectGradeAdapter);

            pop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);

            pop.setOnDismissListener(() -> {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            });
        }

        selectGradeAdapter.bindData(true, kind_list);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);

        int offset = DensityUtil.dip2px(this, 53);
        pop.showAsDropDown(v, -offset, 0);
    }

    SelectGradeAdapter selectGradeAdapter;
    SelectTopGradeAdapter selectTopGradeAdapter;

    /**
     * Same popup lifecycle as showCourseMenu but over the grouped top_kind_list, with the title
     * hidden and the adapter's own listener reporting the chosen KindEntity.
     */
    private void showGradeMenu(View v) {
        if (top_kind_list == null || top_kind_list.size() == 0) {
            return;
        }
        View view;
        if (pop == null) {
            view = LayoutInflater.from(this).inflate(R.layout.menu_select_grade, null, false);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            TextView tvGrade = view.findViewById(R.id.tv_title);
            tvGrade.setVisibility(View.GONE);
            if (selectTopGradeAdapter == null) {
                selectTopGradeAdapter = new SelectTopGradeAdapter();
                selectTopGradeAdapter.setOnGradeItemClickListener(new SelectTopGradeAdapter.OnGradeItemClickListener() {
                    @Override
                    public void onGradeItemClick(KindEntity item) {
                        currentSelect = item;
                        pageIndex = 1;
                        getData(true);
                        pop.dismiss();
                    }
                });
            }
            recyclerView.setAdapter(selectTopGradeAdapter);

            pop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);

            pop.setOnDismissListener(() -> {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            });
        }

        selectTopGradeAdapter.bindData(true, top_kind_list);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);

        int offset = DensityUtil.dip2px(this, 53);
        pop.showAsDropDown(v, -offset, 0);
    }

    @OnClick({R.id.back_btn, R.id.ll_choose_gradle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ll_choose_gradle:
                // type decides which list and adapter the popup shows.
                if (type == 1) {
                    showCourseMenu(view);
                } else {
                    showGradeMenu(view);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Clicks are dropped while RU.allowClick(350L) returns false.
        if (!RU.allowClick(350L)) {
            return;
        }

        ProgramMenu item = programTopAdapter.getData(position);
        // Only type 1 forwards type to ProgramHomeActivity; other types use the overload without
        // it.
        if (type == 1) {
            ProgramHomeActivity.launch(this, item, type);
        }else{
            ProgramHomeActivity.launch(this, item);
        }
    }
}
