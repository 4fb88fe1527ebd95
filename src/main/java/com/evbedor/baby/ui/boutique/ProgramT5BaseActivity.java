/*
 * Loads one program's item list from the server and flattens it into moduleLists for subclasses to
 * display. The program is chosen by a book id, a ProgramMenu, or explicit category extras.
 * onCreate reads the launch extras, lets the subclass set up its layout, creates the play-cost
 * dialog and starts the first fetch. Each accepted response overwrites the category state,
 * configures playCostManage, checks the attendance status, rebuilds the list and the jump menu,
 * and then calls initResultData. For dirType 2 the list mixes parent headers with their children,
 * and initMenuInfo records header positions so the popup from showCourseMenu can scroll to them.
 */
package com.evbedor.baby.ui.boutique;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.db.DirTypeDb;
import com.evbedor.baby.dialog.PerfectAttendanceDialog;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.entity.ProgramMenu;
import com.evbedor.baby.exam.GoldAnimationManager;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.boutique.entity.DoubleListParent;
import com.evbedor.baby.ui.boutique.entity.ExcellAttendanceEntity;
import com.evbedor.baby.ui.boutique.entity.MenuPositonEntity;
import com.evbedor.baby.ui.boutique.entity.SyncSignCallback;
import com.evbedor.baby.ui.boutique.entity.T5ModuleBaseEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ProgramT5BaseActivity extends BaseActivity {

    /**
     * These keys are shared by the launch helpers and initIntentExtra; the book and category
     * extras use literal keys such as "bookId" and "catId" instead.
     */
    private static final String KEY_program_menu = "program_menu";
    private static final String KEY_EXAM_TYPE = "exam_type";
    private static final String KET_ACTION_POSITION = "position";
    public static final int RESULT_CHECK_OK = 5;

    protected String catId;
    protected int catType;
    protected int dirType;
    protected int bookId;
    protected int examType;

    /**
     * pageIndex is sent with every request and is never changed in this class, so a subclass that
     * pages must advance it before calling getData with isClear false.
     */
    protected int pageIndex = 1;

    /**
     * isReverse picks "inputtime desc" over "inputtime asc" in getData, and each accepted response
     * resets it to whether is_book is 0.
     */
    protected boolean isReverse;
    private int listCount;

    /**
     * A clearing load resets this to -1, a dirType 1 load sets it to 1, and a dirType 2 load
     * counts it up as described in dealSingleOrDoubleData.
     */
    protected int freePosition = 0;

    protected ProgramDetailCategory category;
    protected Channel channel;

    /**
     * Builds the intent without starting it, with examType fixed at 0; every launcher in this
     * class targets ProgramT5ModuleListActivity.
     */
    public static Intent getLaunchIntent(Context context, ProgramMenu programMenu) {
        Intent launcher = new Intent(context, ProgramT5ModuleListActivity.class);
        launcher.putExtra(KEY_program_menu, programMenu);
        launcher.putExtra(KEY_EXAM_TYPE, 0);
        return launcher;
    }

    /**
     * Same as the three-argument launch with examType 0.
     */
    public static void launch(Context context, ProgramMenu programMenu) {
        launch(context, programMenu, 0);
    }

    public static void launch(Context context, ProgramMenu programMenu, int examType) {
        Intent launcher = new Intent(context, ProgramT5ModuleListActivity.class);
        launcher.putExtra(KEY_program_menu, programMenu);
        launcher.putExtra(KEY_EXAM_TYPE, examType);
        context.startActivity(launcher);
    }

    /**
     * action_position is read back into actionPosition; when the extra is absent, actionPosition
     * defaults to -1.
     */
    public static void launch(Context context, ProgramMenu programMenu, int examType, int action_position) {
        Intent launcher = new Intent(context, ProgramT5ModuleListActivity.class);
        launcher.putExtra(KET_ACTION_POSITION, action_position);
        launcher.putExtra(KEY_program_menu, programMenu);
        launcher.putExtra(KEY_EXAM_TYPE, examType);
        context.startActivity(launcher);
    }

    public static void launch(Context context, int bookId) {
        launch(context, bookId, 0);
    }

    /**
     * A bookId of 0 or more makes getData use the book endpoint and makes initIntentExtra skip the
     * category extras, so catId stays null until the first response arrives.
     */
    public static void launch(Context context, int bookId, int examType) {
        Intent launcher = new Intent(context, ProgramT5ModuleListActivity.class);
        launcher.putExtra("bookId", bookId);
        launcher.putExtra(KEY_EXAM_TYPE, examType);
        context.startActivity(launcher);
    }

    /**
     * initIntentExtra reads these extras only when there is no bookId and no ProgramMenu extra.
     */
    public static void launch(Context context, String catId, int catType, int dirType, boolean isReverse) {
        Intent launcher = new Intent(context, ProgramT5ModuleListActivity.class);
        launcher.putExtra("catId", catId);
        launcher.putExtra("catType", catType);
        launcher.putExtra("dirType", dirType);
        launcher.putExtra("isReverse", isReverse);
        context.startActivity(launcher);
    }

    /**
     * Holds ProgramDetailItem and DoubleListParent entries in display order; only a clearing load
     * empties it.
     */
    protected List<T5ModuleBaseEntity> moduleLists = new ArrayList<>();
    int actionPosition = -1;

    /**
     * The first fetch in onCreate passes this layout to RefreshSubscriber so the subscriber can
     * drive its indicator.
     */
    protected abstract RecyclerRefreshLayout getRefreshLayout();

    protected abstract void setOuterViewData();

    /**
     * Runs right after the extras are parsed and before playCostManage exists or any data is
     * loaded.
     */
    protected abstract void setCreateLayoutInfo();

    /**
     * Called after each accepted response, once category and moduleLists hold the new data.
     */
    protected abstract void initResultData();

    /**
     * Receives the first parent's short title when a dirType 2 load arrives, and the entry name
     * when a menu item is picked.
     */
    protected abstract void setMenuText(String text);


    /**
     * 初始化Intent信息
     */
    private void initIntentExtra() {
        // A bookId of -1 means no book launch. The code then tries the ProgramMenu extra and falls
        // back to the explicit extras, whose defaults are catType 2, dirType 1 and isReverse true.
        Intent intent = getIntent();
        bookId = intent.getIntExtra("bookId", -1);
        examType = intent.getIntExtra(KEY_EXAM_TYPE, 0);
        actionPosition = intent.getIntExtra(KET_ACTION_POSITION, -1);
        if (bookId == -1) {
            ProgramMenu programMenu = intent.getParcelableExtra(KEY_program_menu);
            if (programMenu != null) {
                catId = programMenu.catid;
                catType = programMenu.type;
                dirType = programMenu.dir_type;
                isReverse = programMenu.is_book == 0;
            } else {
                catId = intent.getStringExtra("catId");
                catType = intent.getIntExtra("catType", 2);
                dirType = intent.getIntExtra("dirType", 1);
                isReverse = intent.getBooleanExtra("isReverse", true);
            }
        }

        // The push extras are read on every launch path; articleId is read only when isPush is
        // true.
        isPush = intent.getBooleanExtra("isPush", false);
        channel = intent.getParcelableExtra("channel");
        if (isPush) {
            extraArticleId = intent.getStringExtra("articleId");
        }
    }

    protected boolean isPush;
    protected String extraArticleId;

    public GoldAnimationManager goldAnimationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntentExtra();
        // playCostManage is created before getData because the response handler calls
        // setSubjectType and setArguments on it.
        setCreateLayoutInfo();
        playCostManage = new PlayCostDialog(this);
        // Only category launches with a non-negative dirType save the mapping. catId can be null
        // here when neither a ProgramMenu nor a catId extra was given.
        if (bookId < 0 && dirType >= 0) {
            DirTypeDb.getInstance().saveDirType(catId, dirType);
        }
        setOuterViewData();
        getData(true, getRefreshLayout());
        EventBus.getDefault().register(this);
        goldAnimationManager = new GoldAnimationManager(this);

    }
    protected ExcellAttendanceEntity mEntity;
    protected PerfectAttendanceDialog mPerfectAttendanceDialog;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the animation manager and EventBus registration made in onCreate.
        goldAnimationManager.release();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncSignCallback syncSignCallback) {
        // ProgramT5ModuleListActivity ignores sign-sync events. Other subclasses reload with
        // isClear true and pass no refresh layout, so no indicator is driven.
        if (this instanceof ProgramT5ModuleListActivity) return;
        getData(true, null);
    }


    /**
     * The endpoint is chosen by bookId, and both requests use the current pageIndex and sort
     * order; the result goes to the subscriber from getSubscriber.
     */
    protected void getData(boolean isClear, RecyclerRefreshLayout refreshLayout) {
        if (bookId >= 0) {
            RetrofitMethods.getInstance().getNewsListByBookId(getSubscriber(isClear, refreshLayout), bookId, pageIndex,
                    isReverse ? "inputtime desc" : "inputtime asc");
        } else {
            RetrofitMethods.getInstance().getNewsList(getSubscriber(isClear, refreshLayout), catId, pageIndex,
                    isReverse ? "inputtime desc" : "inputtime asc", dirType);
        }
    }

    private RefreshSubscriber<ProgramDetailCategory> getSubscriber(final boolean isClear, final RecyclerRefreshLayout refreshLayout) {
        return new RefreshSubscriber<ProgramDetailCategory>(refreshLayout) {
            @Override
            public void onNext(ProgramDetailCategory programDetailCategory) {
                // A null response clears category but leaves moduleLists and the menu as they
                // were.
                if (programDetailCategory == null) {
                    category = null;
                } else {
                    // A response is accepted when it is a book or when descending order was
                    // already requested. Example: a ProgramMenu with is_book 1 sets isReverse
                    // false; if the server reports is_book 0, the request is resent once in
                    // descending order, and the second response passes because isReverse is now
                    // true.
                    if (programDetailCategory.is_book != 0 || isReverse) {
                        category = programDetailCategory;
                        // Server values replace the launch values, so later pages, onResume and
                        // event reloads use them.
                        dirType = category.dirType;
                        catId = category.catid;
                        isReverse = category.is_book == 0;
                        catType = category.type;
                        playCostManage.setSubjectType(programDetailCategory.subject);
                        getExcellAttendanceInfo();
                        listCount = programDetailCategory.rowcount;
                        // Example: a rowcount of 5230 is passed to setArguments as 4000.
                        if (listCount > 4000) {
                            listCount = 4000;
                        }
                        playCostManage.setArguments(category.playcost, category.price, catId, category.channel, category.total, listCount, category.isFinish);
                        // The list is rebuilt before initResultData so the subclass sees the new
                        // entries; initMenuInfo then recomputes the header positions.
                        dealSingleOrDoubleData(isClear);
                        initResultData();
                        initMenuInfo();

                    } else {
                        // 非书籍类节目需倒序，重新请求
                        isReverse = true;
                        getData(isClear, refreshLayout);
                    }
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For book launches catId is empty until the first response, so the attendance check is
        // skipped until then.
        if (!TextUtils.isEmpty(this.catId)) {
            getExcellAttendanceInfo();
        }
    }

    /**
     * Stores the latest entity in mEntity. When status is 2, the dialog is built only on the first
     * such response and the same instance is shown on every later one.
     */
    private void getExcellAttendanceInfo() {
        RetrofitMethods.getInstance().checkExcellAttendance(new SimpleSubscriber<ExcellAttendanceEntity>() {
            @Override
            public void onNext(ExcellAttendanceEntity entity) {
                if (entity != null) {
                    mEntity = entity;
                    if ((entity.status) == 2) {
                        if (mPerfectAttendanceDialog == null) {
                            mPerfectAttendanceDialog = new PerfectAttendanceDialog(ProgramT5BaseActivity.this, entity, category).build();
                            mPerfectAttendanceDialog.setAnimationManager(goldAnimationManager);
                        }
                        mPerfectAttendanceDialog.show();
                    }
                }

            }
        }, catId);
    }


    /**
     * 处理单列表或双列表的数据
     */
    private int trueDataSize = 0;//已处理的真实条目数，最多计到2

    /**
     * For dirType 1, left alternates down the list and unityFirst marks the first item of each
     * page. On a clearing load, left comes from the index parity, so items 0, 2 and 4 are left.
     */
    private void dealSingleOrDoubleData(boolean isClear) {
        if (isClear) {
            moduleLists.clear();
            trueDataSize = 0;
            freePosition = -1;
        }
        if (dirType == 1) {
            if (category.list == null) return;
            for (int i = 0; i < category.list.size(); i++) {
                ProgramDetailItem t5ModuleEntity = category.list.get(i);
                if (isClear) {
                    t5ModuleEntity.left = i % 2 == 0;
                } else {
                    // When appending, each item takes the opposite of the last entry in
                    // moduleLists. Example: if the previous page ended with left true, the new
                    // items get false, true, false and so on.
                    t5ModuleEntity.left = !((ProgramDetailItem) moduleLists.get(moduleLists.size() - 1)).left;
                }

                if (i == 0) {
                    t5ModuleEntity.unityFirst = 1;
                }
                this.moduleLists.add(t5ModuleEntity);
            }
            freePosition = 1;
        } else if (dirType == 2) {
            if (category.doubleList == null || category.doubleList.size() == 0) return;
            setMenuText(category.doubleList.get(0).title_short);
            List<ProgramDetailItem> tempList = new ArrayList<>();

            for (DoubleListParent doubleList : category.doubleList) {
                moduleLists.add(doubleList);
                if (trueDataSize < 2) {
                    freePosition++;
                }
                if (doubleList.child_arr == null) continue;
                for (int i = 0; i < doubleList.child_arr.size(); i++) {
                    ProgramDetailItem t5ModuleEntity = doubleList.child_arr.get(i);
                    tempList.addAll(doubleList.child_arr);

                    if (i == 0) {
                        t5ModuleEntity.unityFirst = 1;
                    }
                    this.moduleLists.add(t5ModuleEntity);
                    if (trueDataSize < 2) {
                        trueDataSize++;
                        freePosition++;
                    }
                }
            }
            // Parity is counted over positions in tempList rather than in moduleLists, so parent
            // headers do not shift the left/right alternation.
            for (int i = 0; i < tempList.size(); i++) {
                tempList.get(i).left = i % 2 == 0;
            }

            // Each child in moduleLists takes the left value of the last entry in tempList that
            // equals it.
            for (T5ModuleBaseEntity t : moduleLists) {
                if (t instanceof ProgramDetailItem) {
                    for (ProgramDetailItem programDetailItem : tempList) {
                        if (programDetailItem.equals(t)) {
                            ((ProgramDetailItem) t).left = programDetailItem.left;
                        }
                    }
                }
            }

        }
    }

    protected ArrayList<MenuPositonEntity> menuPositonLists;

    /**
     * 初始化菜单位置信息
     */
    protected void initMenuInfo() {
        // Only dirType 2 builds a menu. The list is recreated on every response, so a response
        // with no parents leaves it empty and showCourseMenu returns early.
        if (dirType == 2) {

            menuPositonLists = new ArrayList<>();

            if (category.doubleList == null || category.doubleList.size() == 0) return;
            // Each stored position is the header's moduleLists index plus one. Example: A with 3
            // children followed by B gives A 1 and B 5, and the click handler subtracts 1 to reach
            // indices 0 and 4.
            int position = 0;
            for (DoubleListParent doubleList : category.doubleList) {
                position++;
                menuPositonLists.add(new MenuPositonEntity(doubleList.title_short, position));
                if (doubleList.child_arr != null && doubleList.child_arr.size() > 0) {
                    position += doubleList.child_arr.size();
                }


            }

            if (menuPositonLists.size() != 0) {
                // The first header is marked selected by default, so the popup highlights it until
                // the user picks another.
                menuPositonLists.get(0).select = true;
            }
        }

    }


    /**
     * Created lazily on the first menu click; SNAP_TO_START scrolls the target header to the top
     * of the list.
     */
    protected LinearSmoothScroller smoothScroller;
    PopupWindow pop;
    MenuAdapter menuAdapter;
    protected PlayCostDialog playCostManage;

    /**
     * The popup is built once, and later calls only rebind the entries and show it again. While it
     * is open the window is dimmed to 0.8 alpha, and the dismiss listener restores 1.
     */
    protected void showCourseMenu(View view, final RecyclerView recyclerView, int showMenuWidth) {
        if (menuPositonLists == null || menuPositonLists.size() == 0) return;

        if (pop == null) {
            View vPop = LayoutInflater.from(this).inflate(R.layout.dialog_t5_module_menu, null, false);
            RecyclerView rcvMenu = vPop.findViewById(R.id.rcv_menu);
            if (menuAdapter == null) {
                menuAdapter = new MenuAdapter();
                menuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
                        // Clears every selection before marking the tapped entry, so exactly one
                        // entry stays highlighted.
                        resetAllSate();

                        menuPositonLists.get(position).select = true;
                        if (smoothScroller == null) {
                            smoothScroller = new LinearSmoothScroller(ProgramT5BaseActivity.this) {
                                @Override
                                protected int getVerticalSnapPreference() {
                                    return SNAP_TO_START;
                                }
                            };
                        }
                        // Converts the stored 1-based position into a list index, guarding 0 so
                        // the target is never negative.
                        smoothScroller.setTargetPosition(menuPositonLists.get(position).position == 0
                                ? 0 : menuPositonLists.get(position).position - 1);
                        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                        menuAdapter.notifyDataSetChanged();
                        setMenuText(menuPositonLists.get(position).name);
                        pop.dismiss();
                    }
                });
            }

            rcvMenu.setAdapter(menuAdapter);
            pop = new PopupWindow(vPop, DensityUtil.dip2px(this, 108), ViewGroup.LayoutParams.WRAP_CONTENT);
            pop = new PopupWindow(vPop, showMenuWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Being focusable and outside-touchable lets a tap outside dismiss the popup, which
            // also runs the alpha restore.
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
        // Rebinding on every show makes the popup reflect the latest menu list and the selection
        // from the last click.
        menuAdapter.bindData(true, menuPositonLists);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        int tempHeight = DensityUtil.dip2px(this, 53);
        pop.showAsDropDown(view, -DensityUtil.dip2px(this, 5f), 0);
    }

    /**
     * Requires menuPositonLists to be non-null; showCourseMenu only reaches this after checking
     * that.
     */
    protected void resetAllSate() {
        for (MenuPositonEntity menuPositonEntity : menuPositonLists) {
            menuPositonEntity.select = false;
        }
    }

    /**
     * The selected entry gets the menu background drawable and every other entry gets a
     * translucent color, so notifyDataSetChanged after a click moves the highlight.
     */
    private class MenuAdapter extends BaseArrayRecyclerAdapter<MenuPositonEntity> {


        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, MenuPositonEntity data, int position) {
            TextView tvUnityName = (TextView) holder.obtainView(R.id.tv_unity_name);
            tvUnityName.setText(data.name);

            if (data.select) {
                tvUnityName.setBackground(getResources().getDrawable(R.drawable.t5_module_menu_bg));
            } else {
                tvUnityName.setBackgroundColor(getResources().getColor(R.color.translucent_00));
            }
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_menu_text;
        }
    }
}
