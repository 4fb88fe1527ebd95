/*
 * Shows a program's module list as a foreground list laid over a background list that scrolls
 * along with it. Loading state such as category, moduleLists, pageIndex and menuPositonLists is
 * inherited from ProgramT5BaseActivity, not declared here. setCreateLayoutInfo binds the views,
 * and setOuterViewData creates the adapters, which initResultData then fills, so that order is
 * needed. A tapped item is saved as the current study and cost-checked, then opens a math, exam or
 * video screen. Purchase events and load-more fetch data again through getData, and the toolbar
 * icons handle favourites, description, attendance, downloads, comments, the unit menu and
 * customer service.
 */
package com.evbedor.baby.ui.boutique;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.PerfectAttendanceDialog;
import com.evbedor.baby.entity.ArticleDetailsT12;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.entity.StudyPositionConfig;
import com.evbedor.baby.manager.ZhuantikeProgressManager;
import com.evbedor.baby.qiyu.activity.CustomServiceCenterActivity2;
import com.evbedor.baby.ui.boutique.adapter.T5BackgroundAdapter;
import com.evbedor.baby.ui.boutique.adapter.T5ModlueListAdapter;
import com.evbedor.baby.ui.boutique.dialog.PopUpLayerDialog;
import com.evbedor.baby.ui.boutique.entity.BuyResultMsg;
import com.evbedor.baby.ui.boutique.entity.T5ModuleBaseEntity;
import com.evbedor.baby.ui.math.MathHomeActivity;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgramT5ModuleListActivity extends ProgramT5BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {

    RecyclerView mRcvList;
    T5ModlueListAdapter modlueListAdapter;
    T5BackgroundAdapter mBackgroundAdapter;
    RecyclerView mRcvBackground;
    RecyclerRefreshLayout mSrLayout;
    AppCompatImageView mIvBack;
    TextView mTvMainTitle;
    TextView mTvUnityChoose;
    ImageView mIvDes;
    ImageView mIvPerfectAttendance;
    ImageView mIvComment;
    ImageView mIvCustomerService;
    ImageView mIvDownload;
    ImageView ivShoucang;
    PopUpLayerDialog mDownLoadDialog;

    /**
     * Delivered on the main thread for each BuyResultMsg; resets to the first page and reloads
     * with getData(true, ...), the same loader that load-more calls with false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyEvent(BuyResultMsg msg) {
        pageIndex = 1;
        getData(true, mSrLayout);
    }


    @Override
    protected RecyclerRefreshLayout getRefreshLayout() {
        return mSrLayout;
    }

    /**
     * examType must already be set when this runs, because examType 1 or 2 hides the attendance
     * and download icons here.
     */
    @Override
    protected void setCreateLayoutInfo() {
        setContentView(R.layout.activity_program_t5_module_list);
        mRcvList = findViewById(R.id.rcv_list);
        mRcvBackground = findViewById(R.id.rcv_background);
        mSrLayout = findViewById(R.id.sr_layout);
        mIvBack = findViewById(R.id.iv_back);
        mTvMainTitle = findViewById(R.id.tv_main_title);
        mTvUnityChoose = findViewById(R.id.tv_unity_choose);
        mIvDes = findViewById(R.id.iv_des);
        mIvPerfectAttendance = findViewById(R.id.iv_perfect_attendance);
        mIvComment = findViewById(R.id.iv_comment);
        mIvCustomerService = findViewById(R.id.iv_customer_service);
        mIvDownload = findViewById(R.id.iv_download);
        ivShoucang = findViewById(R.id.ivShoucang);


        mIvDes.setOnClickListener(this::onClickView);
        mIvPerfectAttendance.setOnClickListener(this::onClickView);
        mIvComment.setOnClickListener(this::onClickView);
        mIvCustomerService.setOnClickListener(this::onClickView);
        mIvDownload.setOnClickListener(this::onClickView);
        ivShoucang.setOnClickListener(this::onClickView);
        mIvBack.setOnClickListener(this::onClickView);
        mTvUnityChoose.setOnClickListener(this::onClickView);
        if (examType == 1 || examType == 2) {
            mIvPerfectAttendance.setVisibility(View.GONE);
            mIvDownload.setVisibility(View.GONE);
        }


    }

    /**
     * The refresh indicator is switched off and onRefreshing also just stops it, so pulling never
     * reloads; only load-more and purchase events fetch data. dirType 1 hides the unit chooser.
     */
    @Override
    protected void setOuterViewData() {
        mSrLayout.setRefreshing(false);
        mSrLayout.setSuperRefreshLayoutListener(this);
        mTvUnityChoose.setVisibility(dirType == 1 ? View.GONE : View.VISIBLE);
        initDoubleRecyclerView();
    }

    private void initDoubleRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRcvList.setLayoutManager(manager);
        modlueListAdapter = new T5ModlueListAdapter(this, getResources().getDisplayMetrics().widthPixels, dirType, examType);
        // Only ProgramDetailItem rows react to taps; any other T5ModuleBaseEntity kind returns at
        // once.
        modlueListAdapter.setOnItemClickListener((adapter1, holder, view, i) -> {
            T5ModuleBaseEntity item = modlueListAdapter.getItem(i);
            if (!(item instanceof ProgramDetailItem))
                return;
            ProgramDetailItem detailItem = (ProgramDetailItem) item;
            // Integer.parseInt throws on a non-numeric catId or id. The item is saved and
            // highlighted before the cost check, so even an item that fails the check becomes the
            // current study.
            ZhuantikeProgressManager.INSTANCE.saveCurrentStudy(Integer.parseInt(detailItem.catId), Integer.parseInt(detailItem.id));
            modlueListAdapter.setCurrentStudy(Integer.parseInt(detailItem.id), true);
            // When this returns false nothing else happens for the tap: no screen opens and no
            // study title is recorded.
            boolean playBoolean = playCostManage.checkPlayWhetherFreeDialog(detailItem.playcost, i, freePosition);
            if (playBoolean) {
                // Routing: examType 2 or subject 3 goes to MathHomeActivity; otherwise category
                // exam_type 1 goes to ProgramExamHomeActivity; anything else records a hit and
                // opens the video player.
                if (examType == 2 || (category.subject == 3)) {
                    MathHomeActivity.launch(getThis(), category.catid, detailItem);
                } else {
                    if (category.exam_type == 1) {
                        ProgramExamHomeActivity.launch(getThis(), category.catid, detailItem, category.subject, examType);
                    }else {
                        // The hit call takes the item's catId, while the content request takes the
                        // activity's catId. The player launches only once onNext delivers, with
                        // null content when info is null.
                        RetrofitMethods.getInstance().newsAddExcellentHits(String.valueOf(detailItem.catId), detailItem.id);
                        RetrofitMethods.getInstance().getExcellentContent(new RetrofitSubscriber<ArticleDetailsT12>() {
                            @Override
                            public void onNext(ArticleDetailsT12 info) {
                                ExamLandVideoPlayerActivity.launch(ProgramT5ModuleListActivity.this, detailItem.toChannel(),(info == null) ? null : info.content,ExamLandVideoPlayerActivity.ENGLISH_PROGRAM_FROM,0);
                            }
                        }, detailItem.id, catId);
                    }
                }
                // Runs only when a book id is known; examType 0, 1 and anything else each pass a
                // different first argument to setCurrentName.
                if (bookId > -1) {
                    if (examType == 0) {
                        StudyPositionConfig.i().setCurrentName(4, bookId, detailItem.title);
                    } else if (examType == 1) {
                        StudyPositionConfig.i().setCurrentName(109, bookId, detailItem.title);
                    } else {
                        StudyPositionConfig.i().setCurrentName(205, bookId, detailItem.title);
                    }
                }
            }
        });
        mRcvList.setAdapter(modlueListAdapter);
        mBackgroundAdapter = new T5BackgroundAdapter();
        mRcvBackground.setAdapter(mBackgroundAdapter);

        // Each scroll delta of the list is replayed on the background list. The title shows only
        // while no item past position 0 is the first fully visible one. This includes -1, returned
        // when no item is fully visible.
        mRcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mRcvBackground.scrollBy(dx, dy);
                if (manager.findFirstCompletelyVisibleItemPosition() > 0) {
                    mTvMainTitle.setVisibility(View.GONE);
                } else {
                    mTvMainTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Restores the saved current study for catId with the flag false, while taps pass true. Both
     * adapters then get the same moduleLists, and the favourite icon follows subscribe_type.
     */
    @Override
    protected void initResultData() {
        mTvMainTitle.setText(category.channel);
        ZhuantikeProgressManager.StudyProgress currentStudy = ZhuantikeProgressManager.INSTANCE.getCurrentStudy(Integer.parseInt(catId));
        if (currentStudy != null) {
            modlueListAdapter.setCurrentStudy(currentStudy.getNewsId(), false);
        }

        modlueListAdapter.bindData(true, moduleLists);
        mBackgroundAdapter.bindData(true, moduleLists);
        ivShoucang.setImageResource(category.subscribe_type == 1 ? R.drawable.ic_lesson_yishoucang : R.drawable.ic_lesson_shoucang);
    }

    /**
     * Sends one entry with row_num 0 and status 2 when currently subscribed (subscribe_type 1),
     * else 0. subscribe_type, the icon and the toast change only in onNext, so a failed request
     * leaves them as they were.
     */
    private void heart() {
        JsonArray requestParam = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("catid", catId);
        jsonObject.addProperty("row_num", 0);
        jsonObject.addProperty("status", category.subscribe_type == 1 ? 2 : 0);
        requestParam.add(jsonObject);
        RetrofitMethods.getInstance().editSyncMenuInfo(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                category.subscribe_type = (category.subscribe_type == 1 ? 0 : 1);
                ivShoucang.setImageResource(category.subscribe_type == 1 ? R.drawable.ic_lesson_yishoucang : R.drawable.ic_lesson_shoucang);
                showToast(category.subscribe_type == 1 ? "收藏成功" : "取消收藏成功");
            }
        }, requestParam);
    }

    /**
     * Returns early when no entry is chosen (-1) or the menu list is null or empty.
     */
    @Override
    protected void initMenuInfo() {
        super.initMenuInfo();
        if (actionPosition == -1 || menuPositonLists == null) {
            return;
        }
        if (menuPositonLists.size() == 0) {
            return;
        }
        int finalPosition;
        // Menu position p scrolls row p-1 to the top, except 0 stays 0; e.g. position 5 puts row 4
        // at offset 0.
        if (menuPositonLists.get(actionPosition).position == 0) {
            finalPosition = 0;
        } else {
            finalPosition = menuPositonLists.get(actionPosition).position - 1;
        }
        ((LinearLayoutManager) mRcvList.getLayoutManager()).scrollToPositionWithOffset(finalPosition, 0);
        // All selection flags are cleared before the chosen entry is marked, so only one stays
        // selected.
        resetAllSate();
        menuPositonLists.get(actionPosition).select = true;
        setMenuText(menuPositonLists.get(actionPosition).name);
    }

    @Override
    protected void setMenuText(String unityName) {
        // catalog 3182 shows only the first word of the unit name
        if (catId.equals("3182")) {
            String[] split = unityName.split(" ");
            unityName = split[0];
        }
        // Names with "Unit" and more than two words keep the first two words joined with no space:
        // "Unit 3 Animals" becomes "Unit3". "Unit 3" has only two words and stays as is.
        if (unityName.contains("Unit")) {
            String[] split = unityName.split(" ");
            if (split.length > 2) {
                unityName = split[0] + split[1];
            }
        }
        mTvUnityChoose.setText(unityName);
    }

    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.ivShoucang:
                // Favouriting needs the category loaded, since heart reads and flips
                // category.subscribe_type.
                if (category == null)
                    return;
                heart();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_des:
                if (category == null)
                    return;

                // The summary screen receives the intro text, the picture list and a fixed "简介"
                // show type.
                Bundle bundle = new Bundle();
                bundle.putString("programSummary", category.intro);
                bundle.putParcelableArrayList("pic", category.pic_description);
                bundle.putString("showType", "简介");
                ProgramSummaryActivity.launch(ProgramT5ModuleListActivity.this, bundle);
                break;
            case R.id.iv_perfect_attendance:
                // When loginIfNeed returns true the click stops here. The dialog is built once and
                // reused for later taps.
                if (BaseApplication.getInstance().loginIfNeed())
                    return;
                if (mPerfectAttendanceDialog == null) {
                    mPerfectAttendanceDialog = new PerfectAttendanceDialog(this, mEntity, category).build();
                    mPerfectAttendanceDialog.setAnimationManager(goldAnimationManager);
                }
                mPerfectAttendanceDialog.show();
                break;
            case R.id.iv_download:
                if (BaseApplication.getInstance().loginIfNeed())
                    return;
                // If the cost check passes, the download dialog is created once and shown against
                // the title view. Otherwise playCostManage.checkPlayWhetherFree() is called
                // instead.
                boolean checkPlayWhetherFree = PlayCostDialog.checkPlayWhetherFree(playCostManage.playCost, playCostManage.subjectType);
                if (checkPlayWhetherFree) {
                    if (mDownLoadDialog == null) {
                        mDownLoadDialog = new PopUpLayerDialog(this, category, dirType).builder();
                    }
                    mDownLoadDialog.show(mTvMainTitle);
                } else {
                    playCostManage.checkPlayWhetherFree();
                }
                break;
            case R.id.iv_comment:
                // Without a catId there is nothing to open comments for, so the tap is ignored.
                if (TextUtils.isEmpty(catId) || catId == null)
                    return;
                ClassRoomCommentActivity.launch(this, catId);
                break;
            case R.id.tv_unity_choose:
                // The course menu is anchored to the tapped view, with its width matched to the
                // unit chooser.
                showCourseMenu(v, mRcvList, mTvUnityChoose.getWidth());
                break;
            case R.id.iv_customer_service:
                // Falls back to a fixed page label when the category has not loaded yet.
                CustomServiceCenterActivity2.launch(this, category == null ? "精品课程地图界面" : category.channel);
                break;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRefreshing() {
        // Only stops the indicator; no data is fetched on refresh.
        mSrLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // The page number advances only once a category exists; before that the same page is
        // requested again.
        if (category != null) {
            pageIndex++;
        }
        getData(false, mSrLayout);
    }
}
