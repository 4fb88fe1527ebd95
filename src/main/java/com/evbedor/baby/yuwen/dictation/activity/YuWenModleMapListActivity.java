/*
 * Shows a book's dictation units as a scrolling map: each unit header is followed by its sections,
 * loaded page by page through RetrofitMethods and fed into a list adapter and a background adapter
 * that scroll together. influteDirData turns each response into rows, deciding for each section
 * its side, whether it needs VIP and whether it carries the isHere marker, and records each
 * header's position for the unit drop-down menu. Tapping a free section opens
 * YuWenWordDictationActivity and stores its row in currentPoint, which nextPoint and
 * judgeNextIsVip use to step to the following section. Refresh rebuilds all rows from page 1;
 * load-more appends the next page.
 */
package com.evbedor.baby.yuwen.dictation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.entity.StudyPositionConfig;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.boutique.entity.MenuPositonEntity;
import com.evbedor.baby.ui.comment.CommentListActivity;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.yuwen.dictation.adapter.YuWenBackgroundAdapter;
import com.evbedor.baby.yuwen.dictation.adapter.YuWenModlueListAdapter;
import com.evbedor.baby.yuwen.dictation.entity.YuWenModuleBaseEntity;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;
import com.evbedor.baby.yuwen.dictation.wrongbook.WrongWordsDetailActivity;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class YuWenModleMapListActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout srLayout;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_unity_choose)
    TextView tvUnityChoose;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_error_book)
    ImageView ivErrorBook;
    @BindView(R.id.rcv_background)
    RecyclerView rcvBackground;
    @BindView(R.id.top_status_bar)
    View topStatusBar;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    private Unbinder bind;
    private int book_id;
    /**
     * 1-based page sent with each unit request; reset to 1 on refresh and raised by onLoadMore.
     */
    private int pageIndex = 1;
    YuWenModlueListAdapter modlueListAdapter;
    List<YuWenModuleBaseEntity> yuWenModuleBaseEntities = new ArrayList<>();
    PopupWindow pop;
    MenuAdapter menuAdapter;
    /**
     * One entry per unit header; position holds the header's index plus one, which the drop-down
     * uses to scroll to that header.
     */
    protected ArrayList<MenuPositonEntity> menuPositonLists = new ArrayList<>();
    LinearSmoothScroller smoothScroller;
    /**
     * Toggled for every section row across units and pages and reset to false only on refresh, so
     * the first section after a refresh gets true, the next false, and so on.
     */
    boolean left = false;
    /**
     * Score of the last section processed, carried across units and pages; it decides where the
     * isHere marker lands.
     */
    int prePoint = -1;
    String course_name;

    public static void launch(Context context, int book_id, String course_name) {
        Intent intent = new Intent(context, YuWenModleMapListActivity.class);
        intent.putExtra("book_id", book_id);
        intent.putExtra("course_name", course_name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_yuwen_modlemap_list);
        bind = ButterKnife.bind(this);
        initView();
        initNetData(true);
    }

    /**
     * Reads book_id (default 1) and course_name from the launching intent on every load; a null or
     * empty response only calls srLayout.onComplete and leaves the rows untouched.
     */
    private void initNetData(boolean isRefresh) {
        book_id = getIntent().getIntExtra("book_id", 1);
        course_name = getIntent().getStringExtra("course_name");
        tvMainTitle.setText(course_name);
        RetrofitMethods.getInstance().getYuWenUnitListsData(new ProgressSubscriber<List<YuWenUnityEntity>>() {
            @Override
            public void onNext(List<YuWenUnityEntity> yuWenUnityEntities) {
                if (srLayout != null) {
                    srLayout.onComplete();
                }
                if (yuWenUnityEntities != null && yuWenUnityEntities.size() > 0) {
                    influteDirData(yuWenUnityEntities, isRefresh);
                }
            }
        }, book_id, pageIndex);
    }

    private void influteDirData(List<YuWenUnityEntity> yuWenModuleBase, boolean isRefresh) {
        if (isRefresh) {
            left = false;
            yuWenModuleBaseEntities.clear();
            menuPositonLists.clear();
        }
        // Rows appended by this call start at this index; after a refresh it is 0.
        int startIndex = yuWenModuleBaseEntities.size();
        for (int i = 0; i < yuWenModuleBase.size(); i++) {
            YuWenUnityEntity yuWenUnityEntity = yuWenModuleBase.get(i);
            yuWenModuleBaseEntities.add(yuWenUnityEntity);
            MenuPositonEntity entity = new MenuPositonEntity();
            entity.name = yuWenUnityEntity.title;
            // Taken after adding the header, so a header added at index 4 gets position 5.
            entity.position = yuWenModuleBaseEntities.size();
            menuPositonLists.add(entity);
            if (yuWenUnityEntity.child != null && yuWenUnityEntity.child.size() > 0) {

                for (int i1 = 0; i1 < yuWenUnityEntity.child.size(); i1++) {
                    YuWenUnityEntity.ChildBean childBean = yuWenUnityEntity.child.get(i1);
                    childBean.left = left = !left;
                    // Without membership level 2, only the first two sections of the first unit in
                    // this response are free; i counts units within this response, so on a later
                    // page that page's first unit also gets two free sections.
                    if (!MembershipManager.getInstance().isMembership(2)) {
                        if (i1 <= 1 && i == 0) {
                            childBean.needVip = false;
                        } else {
                            childBean.needVip = true;
                        }
                    } else {
                        childBean.needVip = false;
                    }
                    // size() of 1 means only the first header is in the list, so this marks the
                    // very first section of a fresh list when its point is -1.
                    if (isRefresh && i == 0 && childBean.point == -1 && yuWenModuleBaseEntities.size() == 1) {
                        childBean.isHere = true;
                    } else {
                        // Otherwise the marker goes to the first section with point -1 that
                        // follows a scored one: points 80 then -1 mark the -1 section, while 40
                        // then -1 mark the 40 section instead. A -1 after another -1 marks
                        // nothing, since prePoint is then -1.
                        if (childBean.point == -1 && this.prePoint != -1 && this.prePoint >= 60) {
                            childBean.isHere = true;
                        } else if (childBean.point == -1 && this.prePoint != -1) {
                            if (i1 != 0) {
                                yuWenUnityEntity.child.get(i1 - 1).isHere = true;
                            } else {
                                // The previous section belongs to an earlier unit. It is the last
                                // section already in the list.
                                for (int k = yuWenModuleBaseEntities.size() - 1; k >= 0; k--) {
                                    if (yuWenModuleBaseEntities.get(k) instanceof YuWenUnityEntity.ChildBean) {
                                        ((YuWenUnityEntity.ChildBean) yuWenModuleBaseEntities.get(k)).isHere = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    yuWenModuleBaseEntities.add(childBean);
                    this.prePoint = childBean.point;
                }
            }
        }
        // Copied because subList is a view of the backing list, which later refreshes and appends
        // change; both adapters get the same rows so the background lines up with the list.
        List<YuWenModuleBaseEntity> added = new ArrayList<>(yuWenModuleBaseEntities.subList(startIndex, yuWenModuleBaseEntities.size()));
        modlueListAdapter.bindData(isRefresh, added);
        mBackgroundAdapter.bindData(isRefresh, added);
    }

    YuWenBackgroundAdapter mBackgroundAdapter;

    private void initView() {
        srLayout.setSuperRefreshLayoutListener(this);
        rcvBackground.setLayoutManager(new LinearLayoutManager(this));
        mBackgroundAdapter = new YuWenBackgroundAdapter();
        rcvBackground.setAdapter(mBackgroundAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvList.setLayoutManager(manager);
        rcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Every scroll of the list is mirrored onto the background list; the title hides
                // once row 0 is no longer the first fully visible row.
                rcvBackground.scrollBy(dx, dy);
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
                YuWenModuleBaseEntity yuWenModuleBaseEntity = modlueListAdapter.getData().get(position);
                if (yuWenModuleBaseEntity instanceof YuWenUnityEntity.ChildBean) {
                    YuWenUnityEntity.ChildBean childBean = (YuWenUnityEntity.ChildBean) yuWenModuleBaseEntity;
                    // Locked sections only offer the VIP purchase dialog; free ones store their
                    // row in currentPoint, for nextPoint and judgeNextIsVip, before dictation
                    // opens.
                    if (childBean.needVip) {
                        new PayVipDialog(YuWenModleMapListActivity.this).setPositiveButton(v -> VipHomeActivity.launch(getThis())).show();
                    } else {
                        currentPoint = position;
                        YuWenWordDictationActivity.launch(YuWenModleMapListActivity.this, childBean);
                        StudyPositionConfig.i().setCurrentName(103, book_id, childBean.two_unit_name);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bind!=null){
            bind.unbind();
        }
    }

    /**
     * Adapter row of the section last opened; changed only by a section tap and by nextPoint.
     */
    int currentPoint;

    /**
     * isJust reopens the current section. Otherwise it moves forward to the next section, skipping
     * unit headers. For example, from row 3 with a header at row 4, it opens row
     * 5.
     */
    public void nextPoint(boolean isJust) {
        // Repeating uses launchThis and advancing uses launch; both cast the row at currentPoint
        // to a section.
        if (isJust) {
            YuWenWordDictationActivity.launchThis(this, (YuWenUnityEntity.ChildBean) modlueListAdapter.getData().get(currentPoint));
        } else {
            int next = nextChildIndex();
            if (next == -1) {
                ToastUtils.showShortToast("没有数据了");
            } else {
                currentPoint = next;
                YuWenWordDictationActivity.launch(this, (YuWenUnityEntity.ChildBean) modlueListAdapter.getData().get(currentPoint));
            }
        }
    }

    /**
     * Looks at the next section without moving currentPoint; when none is left it shows the
     * no-more-data toast and returns false.
     */
    public boolean judgeNextIsVip() {
        int next = nextChildIndex();
        if (next == -1) {
            ToastUtils.showShortToast("没有数据了");
            return false;
        }
        return ((YuWenUnityEntity.ChildBean) modlueListAdapter.getData().get(next)).needVip;
    }

    /**
     * Scans the adapter rows after currentPoint and returns the first section, or -1 when only
     * headers or nothing follow; currentPoint on the last row gives -1.
     */
    private int nextChildIndex() {
        for (int k = currentPoint + 1; k < modlueListAdapter.getData().size(); k++) {
            if (modlueListAdapter.getData().get(k) instanceof YuWenUnityEntity.ChildBean) {
                return k;
            }
        }
        return -1;
    }

    /**
     * Reloads page 1 as a refresh, so needVip and isHere are recalculated from the latest scores.
     */
    public void refreshCurrentPoint() {
        pageIndex = 1;
        initNetData(true);
    }

    @OnClick({R.id.iv_back, R.id.tv_unity_choose, R.id.iv_comment, R.id.iv_error_book})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_unity_choose:
                this.showCourseMenu(view, rcvList);
                break;
            case R.id.iv_comment:
                CommentListActivity.launch(this, 1, 20, "语文生字听写的评论");
                break;
            case R.id.iv_error_book:
                //错词本
                WrongWordsDetailActivity.launch(this);
                break;
        }
    }

    /**
     * Does nothing until at least one unit has loaded. The popup and its adapter are built once
     * and reused; each call rebinds the current unit list, dims the window to 0.8 alpha and shows
     * the menu under the tapped view, shifted 5 dp left.
     */
    private void showCourseMenu(View v, RecyclerView recyclerView) {
        if (menuPositonLists == null || menuPositonLists.size() == 0) {
            return;
        }
        if (null == pop) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_t5_module_menu, null,
                    false);
            RecyclerView rcvMent = view.findViewById(R.id.rcv_menu);
            if (menuAdapter == null) {
                menuAdapter = new MenuAdapter();
                menuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
                        resetAllSate();
                        menuPositonLists.get(position).select = true;
                        // 生成一个 linearSmoothScroller
                        if (smoothScroller == null) {
                            smoothScroller = new LinearSmoothScroller(YuWenModleMapListActivity.this) {
                                @Override
                                protected int getVerticalSnapPreference() {
                                    return LinearSmoothScroller.SNAP_TO_START;
                                }
                            };
                        }
                        // 设置滑动坐标
                        smoothScroller.setTargetPosition(menuPositonLists.get(position).position == 0 ? 0 : (menuPositonLists.get(position).position - 1));
                        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                        menuAdapter.notifyDataSetChanged();
                        tvUnityChoose.setText(menuPositonLists.get(position).name);
                        pop.dismiss();
                    }
                });
            }
            rcvMent.setAdapter(menuAdapter);
            pop = new PopupWindow(view, DensityUtil.dip2px(this, 108), ViewGroup.LayoutParams.WRAP_CONTENT);

            // 需要设置一下此参数，点击外边可消失
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            // Restores full window alpha, undoing the 0.8 dim applied each time the menu is shown.
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                }
            });
        }
        menuAdapter.bindData(true, menuPositonLists);
        //设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        DensityUtil.dip2px(this, 53);
        pop.showAsDropDown(v, -DensityUtil.dip2px(this, 5), 0);
    }

    /**
     * 清除所有菜单项的选中状态
     */
    private void resetAllSate() {
        for (MenuPositonEntity entity : menuPositonLists) {
            entity.select = false;
        }
    }

    @Override
    public void onRefreshing() {
        pageIndex = 1;
        initNetData(true);

    }

    @Override
    public void onLoadMore() {
        // Asks for the next page only when the total row count, headers and sections together, is
        // a multiple of 20: 40 rows trigger a request, 43 rows trigger none.
        if (yuWenModuleBaseEntities != null && yuWenModuleBaseEntities.size() > 0) {
            if (yuWenModuleBaseEntities.size() % 20 == 0) {
                pageIndex++;
                initNetData(false);
            }
        }
    }

    /**
     * Rows of the unit drop-down; the selected entry gets the highlight drawable and the others a
     * transparent background, redrawn by notifyDataSetChanged after each pick.
     */
    private class MenuAdapter extends BaseArrayRecyclerAdapter<MenuPositonEntity> {

        @Override
        public void onBindHolder(ViewHolder holder, MenuPositonEntity object, int position) {
            TextView tvName = holder.obtainView(R.id.tv_unity_name);
            tvName.setText(object.name);
            if (object.select) {
                tvName.setBackground(getResources().getDrawable(R.drawable.t5_module_menu_bg));
            } else {
                tvName.setBackgroundColor(getResources().getColor(R.color.translucent_00));
            }
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_menu_text;
        }
    }
}
