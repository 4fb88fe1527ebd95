/*
 * Shows the practice items under one top unit as a horizontal, snapping pager and opens either a
 * test or a content screen for each item. onCreate reads the CourseBook and top UnitEntity extras
 * set by launch, builds the pager and calls getDataInDb, which loads the item list from the server
 * and may append one video entry. Items with catid <= 0 are tests and items with catid > 0 are
 * content entries, and both click handlers route on this split. On ScoreUpdateMsg it updates the
 * matching test's point, averages the points of all tests and stores the resulting flower in
 * SyncTestDb1 under the top unit's bookId and id. SyncTestHomeActivity reads that flower back from
 * SyncTestDb1. PageChangeMsg scrolls the pager to a given page.
 */
package com.evbedor.baby.ui.book.bookSyncTest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.databinding.ActivitySyncTestPagerBinding;
import com.evbedor.baby.entity.ProgramMenu;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.entity.StudyPositionConfig;
import com.evbedor.baby.pk.EnPkHomeAct;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.PageUnitAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestDb1;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTopUnit;
import com.evbedor.baby.ui.resources.ArticleDetailsT5T6Activity;
import com.evbedor.baby.ui.resources.activity.ProgramHomeActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SyncTestPagerActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {
    private ActivitySyncTestPagerBinding binding;
    private CourseBook courseBook;
    private UnitEntity topUnitEntity;
    private LinearLayoutManager layoutManager;
    public PageUnitAdapter pageUnitAdapter;

    public static void launch(Context context, CourseBook courseBook, UnitEntity unitEntity) {
        Intent intent = new Intent(context, SyncTestPagerActivity.class);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("topUnitEntity", unitEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySyncTestPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.pkLaunch.setOnClickListener(this);
        // The same flag also keeps getDataInDb from appending the video entry.
        if (BaseApplication.isXuesi) {
            binding.pkLaunch.setVisibility(View.GONE);
        }
        courseBook = getIntent().getParcelableExtra("courseBook");
        topUnitEntity = getIntent().getParcelableExtra("topUnitEntity");
        binding.title.setText(topUnitEntity.title);
        // Uses the count passed in with the unit until getDataInDb replaces it with the server
        // value.
        binding.peopleCount.setText(Html.fromHtml("<font color='#ffd400' >" + topUnitEntity.peopleCount + "</font> 人学习中"));
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once scrolling stops, the first fully visible item becomes the current page;
                    // RecyclerView returns -1 when no item is fully visible.
                    int current = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (current != pageCurrentPosition) {
                        pageCurrentPosition = current;
                    }
                }
            }
        });
        pageUnitAdapter = new PageUnitAdapter(this, getResources().getDisplayMetrics().widthPixels);
        binding.recyclerView.setAdapter(pageUnitAdapter);
        pageUnitAdapter.setOnItemChildClickListener(this);
        pageUnitAdapter.setOnItemClickListener(this);
        getDataInDb();
        EventBus.getDefault().register(this);
    }

    int pageCurrentPosition = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageChangeMsg msg) {
        // Scrolls to the page index carried by the message.
        binding.recyclerView.smoothScrollToPosition(msg.currentPage);
    }

    /**
     * Priority 2 runs this before the home screen's priority 1 handler, so the flower is saved
     * before the home screen rereads it.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onEvent(ScoreUpdateMsg msg) {
        if (pageUnitAdapter != null && pageUnitAdapter.dataList.size() != 0) {
            ArrayList<UnitEntity> dataList = pageUnitAdapter.dataList;
            int totalScore = 0;
            int totalCount = 0;
            for (int i = 0; i < dataList.size(); i++) {
                UnitEntity entity = dataList.get(i);
                // Only test items count, so the appended video entry never affects the average.
                if (entity.catid <= 0) {
                    if (entity.three_unit_id == msg.unitId) {
                        entity.point = msg.score;
                        pageUnitAdapter.notifyItemChanged(i);
                    }
                    totalCount++;
                    totalScore += entity.point;
                }
            }
            if (totalCount == 0) {
                return;
            }
            // Integer division: points 80, 90 and 75 give 245 / 3 = 81, which goes to
            // FlowerUtils.getFlower. Tests with no new score still add their existing point.
            int flower = FlowerUtils.getFlower(totalScore / totalCount);
            SyncTestDb1.getInstance().saveUnitScore(topUnitEntity.bookId, topUnitEntity.id, flower);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void getDataInDb() {
        RetrofitMethods.getInstance().getSyncUnitList(new ProgressSubscriber<SyncTopUnit>() {

            @Override
            public void onNext(SyncTopUnit topUnit) {
                binding.peopleCount.setText(Html.fromHtml("<font color='#ffd400' >" + topUnit.peopleCount + "</font>人学习中"));
                binding.gradeName.setText(MessageFormat.format("适用于：{0}", topUnit.grade));
                // The video is added only when videoInfo exists with a positive catid and isXuesi
                // is off. Its fields are copied into a UnitEntity with a ProgramMenu category, so
                // the click handlers route it like any content item.
                if (topUnit.videoInfo != null && topUnit.videoInfo.catid > 0 && !BaseApplication.isXuesi) {
                    UnitEntity entity = new UnitEntity();
                    entity.catid = topUnit.videoInfo.catid;
                    entity.title = topUnit.videoInfo.title;
                    entity.category = new ProgramMenu();
                    entity.category.type = topUnit.videoInfo.type;
                    entity.category.num = topUnit.videoInfo.num;
                    entity.category.people_count = topUnit.videoInfo.hits;
                    entity.category.is_book = topUnit.videoInfo.isBook;
                    entity.category.dir_type = topUnit.videoInfo.dirType;
                    topUnit.unitList.add(entity);
                    // size - 1 leaves the appended video out of the practice count, and the text
                    // then adds one video.
                    binding.desc.setText(Html.fromHtml("<font color='#ffd400' >" + (topUnit.unitList.size() - 1) +
                            "</font>个专项练习\t\t\t<font color='#ffd400' >1</font>个视频"));
                } else {
                    binding.desc.setText(Html.fromHtml("<font color='#ffd400' >" + topUnit.unitList.size() + "</font>个专项练习"));
                }
                pageUnitAdapter.bindData(true, topUnit.unitList);
            }
        }, courseBook.course_id, topUnitEntity.id);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.share) {
        } else if (id == R.id.pk_launch) {
            EnPkHomeAct.Companion.launch(this, 3);
        }
    }


    /**
     * Returns only test items in a new list that shares the adapter's item objects; it returns
     * null when there is no adapter or no data.
     */
    public ArrayList<UnitEntity> getUnitList() {
        if (pageUnitAdapter == null) {
            return null;
        }
        ArrayList<UnitEntity> dataList = pageUnitAdapter.getData();
        if (dataList.size() == 0) {
            return null;
        }
        ArrayList<UnitEntity> list = new ArrayList<>();
        for (UnitEntity unitEntity : dataList) {
            if (unitEntity.catid <= 0) {
                list.add(unitEntity);
            }
        }
        return list;
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        int id = view.getId();
        if (id == R.id.start_btn) {
            UnitEntity item = pageUnitAdapter.getItem(position);
            // Content items with a category go to ProgramHomeActivity when type is below 5 and to
            // ArticleDetailsT5T6Activity otherwise. Content items without a category go to
            // ProgramHomeActivity with fixed values 5 and 1. Test items open
            // SyncTestDetailActivity with their is_unit value.
            if (item.catid > 0) {
                if (item.category != null) {
                    if (item.category.type < 5) {
                        ProgramHomeActivity.launch(SyncTestPagerActivity.this, item.catid + "", item.category.type, item.category.is_book);
                    } else {
                        ArticleDetailsT5T6Activity.launch(SyncTestPagerActivity.this, String.valueOf(item.catid), item.category.is_book == 0);
                    }
                } else {
                    ProgramHomeActivity.launch(SyncTestPagerActivity.this, item.catid + "", 5, 1);
                }
            } else {
                SyncTestDetailActivity.launch(this, courseBook, item, item.is_unit);
            }
            // Runs after either launch, so both tests and content items record the current study
            // position.
            StudyPositionConfig.i().setCurrentName(8, item.bookId, item.three_unit_name);
        }
    }

    /**
     * Routes items the same way as the start button but does not record the study position.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        UnitEntity item = pageUnitAdapter.getItem(position);
        if (item.catid > 0) {
            if (item.category != null) {
                if (item.category.type < 5) {
                    ProgramHomeActivity.launch(SyncTestPagerActivity.this, item.catid + "", item.category.type, item.category.is_book);
                } else {
                    ArticleDetailsT5T6Activity.launch(SyncTestPagerActivity.this, String.valueOf(item.catid), item.category.is_book == 0);
                }
            } else {
                ProgramHomeActivity.launch(SyncTestPagerActivity.this, item.catid + "", 5, 1);
            }
        } else {
            SyncTestDetailActivity.launch(this, courseBook, item, item.is_unit);
        }
    }
}
