/*
 * Shows the phonetic course as a grid of lessons grouped under full-width unit titles. It adds a
 * parallax background, a unit jump menu, intro and comment screens, and membership gating when
 * lessons are opened. onCreate starts the result upload, sets up adapters and listeners, and then
 * getData fetches the soundmark index. sortEntity flattens the units into a single list in snake
 * order and gives the adapter its unlock and last lesson positions. onItemClick and nextSound open
 * lessons; titleBeans, built in sortEntity, supplies both the jump menu and its selection state.
 */
package com.evbedor.baby.ui.phonetic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityPhoneticListBinding;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.boutique.ProgramSummaryActivity;
import com.evbedor.baby.ui.comment.CommentListActivity;
import com.evbedor.baby.ui.book.recite.news.adapter.BackgroundAdapter;
import com.evbedor.baby.ui.phonetic.adapter.PhoneticListAdapter;
import com.evbedor.baby.ui.phonetic.entity.SoundmarkEntity;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Stack;

public class PhoneticHomeListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {
    private ActivityPhoneticListBinding binding;
    private PhoneticListAdapter phoneticListAdapter;
    private LinearSmoothScroller smoothScroller;
    PopupWindow pop;
    MenuAdapter menuAdapter;
    /**
     * Unit title rows from the last sortEntity. Each stores its index in the flat adapter list in
     * viewPosition, and the menu scrolls to that index.
     */
    private ArrayList<SoundmarkEntity.ChildBean> titleBeans;
    /**
     * Running total of vertical scroll; used to hide the main title once it passes 60dp.
     */
    int totalDy = 0;
    private int dp60;
    private String intro;


    public static void launch(Context context) {
        Intent intent = new Intent(context, PhoneticHomeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhoneticListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(this);
        binding.tvUnityChoose.setOnClickListener(this);
        binding.ivDes.setOnClickListener(this);
        binding.ivComment.setOnClickListener(this);

        // Pending exam results are uploaded each time this screen is created.
        PhoneticCommitResult.startSync();

        dp60 = DensityUtil.dip2px(this, 60);
        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(getResources().getDisplayMetrics());
        binding.rcvBackground.setAdapter(backgroundAdapter);
        phoneticListAdapter = new PhoneticListAdapter();
        phoneticListAdapter.setOnItemClickListener(this);
        binding.rcvList.setAdapter(phoneticListAdapter);
        // Title rows (viewType 10) take 2 spans and each lesson takes 1. The cast relies on the
        // list's layout manager being a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) binding.rcvList.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // unit titles take the full row
                    if (phoneticListAdapter.getItemViewType(position) == 10) {
                        return 2;
                    }
                    return 1;
                }
            });
        }
        binding.rcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The background moves half as far as the list: 40px of list scroll moves it 20px.
                // Integer division means a 1px step does not move it.
                binding.rcvBackground.scrollBy(dx, dy / 2);
                totalDy += dy;
                // The title hides once the total scroll passes 60dp and shows again after
                // scrolling back within it.
                if (totalDy > dp60) {
                    binding.tvMainTitle.setVisibility(View.GONE);
                } else {
                    binding.tvMainTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        // Pull-to-refresh reruns the same index request, and RefreshSubscriber is given the
        // refresh layout.
        binding.srLayout.setOnRefreshListener(this::getData);

        getData();
    }

    private void getData() {
        RetrofitMethods.getInstance().getSoundmarkIndex(new RefreshSubscriber<SoundmarkEntity>(binding.srLayout) {
            @Override
            public void onNext(SoundmarkEntity soundmarkEntity) {
                sortEntity(soundmarkEntity);
            }
        });
    }

    /**
     * Flattens the units into the adapter list. Each unit adds a full-width title row (viewType
     * 10), then its lessons two per row, with even rows in order and odd rows reversed so the path
     * snakes. Rows left half full at the end of a unit are padded with a type 0 spacer. When
     * unitList is null it returns early, leaving the current list and intro as they are.
     */
    private void sortEntity(SoundmarkEntity soundmarkEntity) {
        if (soundmarkEntity.unitList == null) {
            return;
        }

        this.intro = soundmarkEntity.intro;


        ArrayList<SoundmarkEntity.ChildBean> dataList = new ArrayList<>();
        //数据排序
        int units = soundmarkEntity.unitList.size();
        // unitsIndex is the 1-based number of the current unit. rowPosition counts lesson rows
        // across all units. rowIndex numbers lessons across all units and becomes each lesson's
        // viewPosition. childIndex tracks how full the current row is: it rises to 1 then 2 in
        // even rows and falls from 1 to -1 in odd rows.
        int unitsIndex = 1;
        int rowPosition = 0;
        int rowIndex = 0;
        int childIndex = 0;
        // unlockPoint holds the lesson number of the first lesson whose point is -1, and stays -1
        // if no lesson has that point.
        int unlockPoint = -1;
        int unlockPosition = -1;/*解锁的位置*/
        titleBeans = new ArrayList<>();
        for (SoundmarkEntity.UnitListBean bean : soundmarkEntity.unitList) {
            SoundmarkEntity.ChildBean titleBean = new SoundmarkEntity.ChildBean();
            titleBean.title = bean.titleCn;
            titleBean.catid = bean.catid;
            titleBean.viewType = 10;
            titleBean.viewLine = rowPosition;
            // A title stores its flat list index rather than a lesson number, so the menu can
            // scroll straight to it.
            titleBean.viewPosition = dataList.size();
            titleBeans.add(titleBean);
            dataList.add(titleBean);
            Stack<SoundmarkEntity.ChildBean> stack = new Stack<>();
            for (int i = 0; i < bean.child.size(); i++) {
                SoundmarkEntity.ChildBean childBean = bean.child.get(i);
                childBean.viewIndex = childIndex;
                childBean.viewLine = rowPosition;
                childBean.viewPosition = rowIndex;
                if (childBean.point == -1) {
                    //记录当前未解锁的介绍页面
                    if (unlockPoint == -1) {
                        unlockPoint = rowIndex;
                    }
                }
                rowIndex++;
                if (rowPosition % 2 == 0) {
                    childIndex++;
                    dataList.add(childBean);
                    // If a unit ends with a lone lesson in an even row and more units follow, a
                    // spacer takes the second cell and the row closes, so the next unit starts on
                    // an odd, reversed row. The last unit gets no spacer here.
                    if (i == bean.child.size() - 1) {
                        if (childIndex == 1 && unitsIndex < units) {
                            SoundmarkEntity.ChildBean spaceBean = new SoundmarkEntity.ChildBean();
                            spaceBean.viewIndex = childIndex;
                            spaceBean.viewLine = rowPosition;
                            spaceBean.viewPosition = -1;
                            spaceBean.type = 0;
                            dataList.add(spaceBean);
                            rowPosition++;
                        }
                    }
                    // After the second lesson the even row is closed and childIndex is set to 1,
                    // the starting value for the odd row's countdown.
                    if (childIndex > 1) {
                        rowPosition++;
                        childIndex = 1;
                    }
                } else {
                    // odd rows are laid out in reverse order
                    stack.push(childBean);
                    childIndex--;
                    // The first lesson takes childIndex from 1 to 0 and the second takes it to -1,
                    // which closes the row and resets it to 0 for the next even row.
                    if (childIndex < 0) {
                        rowPosition++;
                        childIndex = 0;
                    }
                    if (stack.size() == 2) {
                        dataList.add(stack.pop());
                        dataList.add(stack.pop());
                    }
                    // If a unit ends with one lesson still on the stack, a spacer goes before that
                    // lesson so it lands in the right-hand cell; unlike the even case, this also
                    // applies to the last unit. Example: a unit of 3 lessons starting on row 0
                    // gives A, B, then spacer, C.
                    if (i == bean.child.size() - 1) {
                        if (!stack.empty()) {
                            SoundmarkEntity.ChildBean spaceBean = new SoundmarkEntity.ChildBean();
                            spaceBean.viewIndex = childIndex;
                            spaceBean.viewLine = rowPosition;
                            spaceBean.viewPosition = -1;
                            spaceBean.type = 0;
                            dataList.add(spaceBean);
                            dataList.add(stack.pop());
                            rowPosition++;
                            childIndex = 0;
                        }
                    }
                }
            }
            unitsIndex++;
        }
        // With 10 lessons, maxPosition is 9. unlockPosition is the first lesson with point -1, or
        // 10 (one past the last lesson) when no lesson has that point.
        int maxPosition = rowIndex - 1;
        if (unlockPoint != -1) {
            unlockPosition = unlockPoint;
        } else {
            unlockPosition = rowIndex;
        }

        phoneticListAdapter.lockPosition = unlockPosition;
        phoneticListAdapter.maxPosition = maxPosition;
        phoneticListAdapter.bindData(true, dataList);

        // Marks the first unit as selected in the menu and shows its title on the chooser.
        SoundmarkEntity.ChildBean childBean = titleBeans.get(0);
        childBean.isSelect = true;
        binding.tvUnityChoose.setText(childBean.title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.tv_unity_choose) {
            showCourseMenu(v);
        } else if (id == R.id.iv_des) {
            Bundle bundle = new Bundle();
            // Uses the intro from the last sortEntity, which is still null before any data has
            // loaded.
            bundle.putString("programSummary", intro);
            bundle.putString("showType", "简介");
            ProgramSummaryActivity.launch(getThis(), bundle);
        } else if (id == R.id.iv_comment) {
            CommentListActivity.launch(getThis(), 1, 19, "音标评论");
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        SoundmarkEntity.ChildBean bean = phoneticListAdapter.getItem(position);
        if (bean != null &&bean.type!=0) {
            if (bean.viewPosition >= 3 && !MembershipManager.getInstance().isMembership(1)) {
                if(!BaseApplication.getInstance().loginIfNeed()){
                    new PayVipDialog(this)
                            .setPositiveButton(v -> {
                                VipHomeActivity.launch(getThis());
                            })
                            .show();
                }
            } else {
                PhoneticDetailActivity.launch(getThis(), bean);
            }
        }
    }


    /**
     * Example with maxPosition 9: viewPosition 8 returns true and viewPosition 9 returns false.
     */
    public boolean isNextSound(SoundmarkEntity.ChildBean childBean) {
        int nextPoint = childBean.viewPosition + 1;
        if (nextPoint > phoneticListAdapter.maxPosition) {
            return false;
        }
        return true;
    }

    /**
     * Looks for lesson viewPosition+1 by scanning the adapter data. Title rows are skipped because
     * their viewPosition is a list index that can equal a lesson number. The membership rule
     * matches onItemClick, except the pay dialog shows without calling loginIfNeed. Returns false
     * only when the given lesson is the last one.
     */
    public boolean nextSound(SoundmarkEntity.ChildBean childBean) {
        int nextPoint = childBean.viewPosition + 1;
        if (nextPoint > phoneticListAdapter.maxPosition) {
            return false;
        }
        for (SoundmarkEntity.ChildBean bean : phoneticListAdapter.getData()) {
            if (bean.viewPosition == nextPoint) {
                if (bean.viewType == 10) {
                    continue;
                }
                if (bean.viewPosition >= 3 && !MembershipManager.getInstance().isMembership(1)) {
                    new PayVipDialog(this)
                            .setPositiveButton(v -> {
                                VipHomeActivity.launch(getThis());
                            })
                            .show();
                } else {
                    PhoneticDetailActivity.launch(getThis(), bean);
                }
                break;
            }
        }
        return true;
    }

    /**
     * The popup and menu adapter are built on the first call and reused after that. Each call
     * rebinds the current titleBeans, which a refresh may have replaced, and dims the window to
     * 0.8 alpha; the dismiss listener sets it back to 1. Returns without doing anything when no
     * units are loaded.
     */
    protected void showCourseMenu(View anchor) {
        if (titleBeans == null || titleBeans.size() == 0) {
            return;
        }
        if (pop == null) {
            View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_t5_module_menu, null, false);
            RecyclerView rcvMenu = rootView.findViewById(R.id.rcv_menu);
            if (menuAdapter == null) {
                menuAdapter = new MenuAdapter();
                menuAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
                    // Only the tapped unit stays selected; the menu positions match titleBeans
                    // indexes because the menu is bound to that list.
                    for (int i = 0; i < titleBeans.size(); i++) {
                        SoundmarkEntity.ChildBean entity = titleBeans.get(i);
                        entity.isSelect = i == position;
                    }
                    menuAdapter.notifyDataSetChanged();
                    SoundmarkEntity.ChildBean entity = titleBeans.get(position);
                    // The reused SNAP_TO_START scroller then aligns the title row with the top of
                    // the list. Starting it through the layout manager stops the smooth scroll
                    // begun on this line.
                    binding.rcvList.smoothScrollToPosition(entity.viewPosition);
                    if (smoothScroller == null) {
                        smoothScroller = new LinearSmoothScroller(getThis()) {
                            @Override
                            protected int getVerticalSnapPreference() {
                                return LinearSmoothScroller.SNAP_TO_START;
                            }
                        };
                    }
                    smoothScroller.setTargetPosition(entity.viewPosition);
                    RecyclerView.LayoutManager layoutManager = binding.rcvList.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.startSmoothScroll(smoothScroller);
                    }
                    binding.tvUnityChoose.setText(entity.title);
                    pop.dismiss();
                });
            }
            rcvMenu.setAdapter(menuAdapter);
            // The popup is 108dp wide. Being focusable and outside-touchable, it closes when the
            // user touches outside it.
            pop = new PopupWindow(rootView, com.evbedor.lib.utils.DensityUtil.dip2px(this, 108), ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            pop.setOnDismissListener(() -> {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            });
        }
        menuAdapter.bindData(true, titleBeans);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        // Shown below the anchor, shifted 5dp to the left.
        pop.showAsDropDown(anchor, -com.evbedor.lib.utils.DensityUtil.dip2px(this, 5), 0);
    }

    /**
     * The selected unit gets the menu highlight background; every other unit gets the translucent
     * color.
     */
    private class MenuAdapter extends BaseArrayRecyclerAdapter<SoundmarkEntity.ChildBean> {


        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SoundmarkEntity.ChildBean data, int position) {
            TextView tvName = holder.obtainView(R.id.tv_unity_name);
            tvName.setText(data.title);
            if (data.isSelect) {
                tvName.setBackgroundResource(R.drawable.t5_module_menu_bg);
            } else {
                tvName.setBackgroundColor(getResources().getColor(R.color.translucent_00));
            }
        }

        @Override
        public int bindView(int viewType) {
            return R.layout.item_menu_text;
        }
    }

}
