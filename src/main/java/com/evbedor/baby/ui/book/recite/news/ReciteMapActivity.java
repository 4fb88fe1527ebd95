/*
 * Draws a course's word levels as a snaking map and keeps its flower tally current. On create it
 * fetches the course's units, flattens their parts into grid items laid out three to a row in
 * alternating direction, and scrolls to the first locked level. A background list follows the
 * map's scrolling at half speed. Results of finished levels arrive as PartEntity posts through
 * EventBus; each one updates that level's flowers, unlocks the next level and refreshes the bottom
 * total. On each resume, a blocking dialog sends the user to review if the local word book still
 * holds new words for the course.
 */
package com.evbedor.baby.ui.book.recite.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityReciteMapBinding;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.entity.StudyPositionConfig;
import com.evbedor.baby.pk.EnPkHomeAct;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.recite.news.adapter.BackgroundAdapter;
import com.evbedor.baby.ui.book.recite.news.adapter.ReciteWordMapAdapter;
import com.evbedor.baby.ui.book.recite.news.db.WordBookDbAdapter;
import com.evbedor.baby.ui.book.recite.news.entity.PartEntity;
import com.evbedor.baby.ui.book.recite.news.entity.PartResult;
import com.evbedor.baby.ui.book.study.EnglishBookSelectActivity;
import com.evbedor.baby.ui.comment.CommentListActivity;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReciteMapActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener, View.OnClickListener {
    private ActivityReciteMapBinding binding;
    /**
     * Built on the first menu tap and reused after that.
     */
    PopupWindow pop;
    public ReciteWordMapAdapter reciteWordMapAdapter;
    private GridLayoutManager gridLayoutManager;
    private CourseBook courseBook;
    public int currentLockedPartId; // 当前解锁的partId
    public int currentLockedPosition; // 当前解锁最新关卡的position
    /**
     * Both come from the part-info response. Each PartEntity event then adjusts currentFlower, and
     * both values feed the bottom counter.
     */
    public int totalFlower;
    public int currentFlower;
    private ReciteDialog reciteDialog;
    /**
     * Holds the new words read from the local word book. Once the list is non-empty it is not read
     * again, and it is passed to the review screen.
     */
    private ArrayList<BackWordEntity> reviewWordEntities;
    /**
     * When true, checkReview skips the dialog; this activity sets it to true only when the local
     * word list is empty.
     */
    public boolean isReview;
    private final View.OnClickListener popOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The menu is dismissed before navigating, so its dismiss listener restores the
            // window's alpha.
            dismissPopupWindow();
            final int id = v.getId();
            if (id == R.id.box_word) {
                NewWordBookActivity.launch(getThis(), courseBook.course_id, courseBook.course_name);
            } else if (id == R.id.box_rank) {
                ReciteFlowerRankActivity.launch(getThis(), courseBook);
            } else if (id == R.id.box_comment) {
                CommentListActivity.launch(getThis(), courseBook.course_id, 11, "单词闯关评论");
            }
        }
    };

    public static void launch(Context context, CourseBook courseBook) {
        // A null course starts nothing, since every action on this screen reads the course's id or
        // name.
        if (courseBook == null) return;
        Intent intent = new Intent(context, ReciteMapActivity.class);
        intent.putExtra("courseBook", courseBook);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReciteMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this);
        binding.btnMore.setOnClickListener(this);
        binding.bookWord.setOnClickListener(this);
        binding.bookBottom.setOnClickListener(this);
        binding.pkLaunch.setOnClickListener(this);
        EventBus.getDefault().register(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Both lists use reverse layout, so the first items sit at the bottom and the map is
        // climbed upward.
        linearLayoutManager.setReverseLayout(true);
        binding.recyclerViewBackground.setLayoutManager(linearLayoutManager);
        binding.recyclerViewBackground.setAdapter(new BackgroundAdapter(getResources().getDisplayMetrics()));

        // Six spans with level items taking two each gives three slots per row, matching the -1, 0
        // and 1 currentIndex values set in sortUnitEntities2.
        gridLayoutManager = new GridLayoutManager(this, 6);
        gridLayoutManager.setReverseLayout(true);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                UnitEntity unitEntity = reciteWordMapAdapter.getItem(position);
                // Items whose partid is 0 fill the whole row; all others use the span stored while
                // sorting.
                if (unitEntity.partid == 0) return gridLayoutManager.getSpanCount();
                return unitEntity.currentSpan;
            }
        });
        reciteWordMapAdapter = new ReciteWordMapAdapter(getResources().getDisplayMetrics());
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(reciteWordMapAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only half of the vertical scroll is passed to the background list, so the
                // background moves slower than the map.
                binding.recyclerViewBackground.scrollBy(dx, dy / 2);
            }
        });
        reciteWordMapAdapter.setOnItemChildClickListener(this);
        // The course must be read before getPartInfo runs and before onResume calls checkReview,
        // since both use its id.
        courseBook = getIntent().getParcelableExtra("courseBook");
        getPartInfo();
        isReview = false;
        WordCommitManagerNew.startSync();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkReview();
    }

    private void checkReview() {
        // The local word book is read only when review mode is off and no words are cached. An
        // empty result turns review mode on, so the dialog is never shown.
        if (!isReview && (reviewWordEntities == null || reviewWordEntities.size() == 0)) {
            reviewWordEntities = WordBookDbAdapter.getInstance().getAllNewWord(courseBook.course_id);
            if (reviewWordEntities == null || reviewWordEntities.size() == 0) {
                isReview = true;
            }
        }
        // While words are pending, the dialog shows again on every resume and cannot be cancelled.
        // Its button opens the review screen with a unit whose partid is 0 and the cached words;
        // any other click closes this screen.
        if (!isReview) {
            if (reciteDialog == null)
                reciteDialog = new ReciteDialog(this)
                        .setCancelable(false)
                        .setOnClickListener(v -> {
                            if (v.getId() == R.id.dialog_btn) {
                                UnitEntity unitEntity = new UnitEntity();
                                unitEntity.partid = 0;
                                NewReciteWordDetailActivity.launch(getThis(), courseBook.course_id, unitEntity, reviewWordEntities);
                            } else finish();
                        });
            reciteDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PartEntity partEntity) {
        // Ignores events that arrive before the adapter has data.
        if (reciteWordMapAdapter == null || reciteWordMapAdapter.getData() == null) return;
        int count = 0;
        for (UnitEntity unitEntity : reciteWordMapAdapter.getData()) {
            if (unitEntity == null) continue;
            if (unitEntity.partid == partEntity.getPartId()) {
                // Adds only the change in flowers, counting a locked level's -1 as 0. For example,
                // a part going from -1 to 3 adds 3, and one going from 2 to 3 adds 1.
                currentFlower += partEntity.getFlower() - Math.max(unitEntity.flower, 0);
                unitEntity.flower = partEntity.getFlower();
                count++;
                if (count >= 2) break;
            }
            // The level whose partid is one higher gets unlocked. The loop stops after two hits:
            // the finished level and the next one.
            if (unitEntity.partid == partEntity.getPartId() + 1) {
                unitEntity.isUnlock = true;
                count++;
                if (count >= 2) break;
            }
        }
        reciteWordMapAdapter.notifyDataSetChanged();
        updateBottomFlower();
    }

    private void updateBottomFlower() {
        binding.flowerCount.setText(String.format(Locale.CHINA, "%d/%d", currentFlower, totalFlower));
    }

    private void getPartInfo() {
        RetrofitMethods.getInstance().getReciteWordPartInfo(new ProgressSubscriber<PartResult>() {
            @Override
            public void onNext(PartResult partResult) {
                totalFlower = partResult.book_flowers;
                currentFlower = partResult.flowers_count;
                // 找到第一个未解锁的关卡
                search:
                for (int i = 0; i < partResult.unit_list.size(); i++) {
                    for (PartEntity partArrEntity : partResult.unit_list.get(i).part_arr) {
                        if (partArrEntity.flower == -1) { // flower为-1表示未解锁
                            currentLockedPartId = partArrEntity.partId;
                            break search;
                        }
                    }
                }
                // Flattening also sets currentLockedPosition, so it must run before the scroll
                // below.
                ArrayList<UnitEntity> unitEntities = sortUnitEntities2(partResult.unit_list);
                reciteWordMapAdapter.bindData(true, unitEntities);
                binding.bookTitle.setText(courseBook.course_name);
                reciteWordMapAdapter.bindData(true, unitEntities);
                updateBottomFlower();
                // The target is the adapter position of the first locked level.
                binding.recyclerView.smoothScrollToPosition(currentLockedPosition); // 滚动到新解锁关卡的位置处
            }
        }, courseBook.course_id);
    }

    /**
     * Turns units into a flat grid list. Parts are walked with currentIndex moving -1, 0, 1 on
     * even lines and 1, 0, -1 on odd lines, so the path snakes back and forth. When a unit's part
     * count leaves a remainder of 1 or 2 over 3, its last 4 or 2 parts are spread out with a
     * spacer (partid -1) in the middle slot, so that each unit fills whole rows. Each unit's own
     * entity is added after its parts.
     */
    private ArrayList<UnitEntity> sortUnitEntities2(ArrayList<UnitEntity> unitEntities2) {
        ArrayList<UnitEntity> entities = new ArrayList<>();
        UnitEntity lockedEntity = null;
        int currentIndex = -1;
        int currentLine = 0;
        for (int k = 0; k < unitEntities2.size(); k++) {
            UnitEntity unitEntity2 = unitEntities2.get(k);
            // With 5 parts the remainder is 2, so parts 3 and 4 form the last row with a spacer
            // between them. With 4 parts the remainder is 1, and each of the two rows holds two
            // parts around a spacer.
            int rest = unitEntity2.part_arr.size() % 3;
            for (int i = 0; i < unitEntity2.part_arr.size(); i++) {
                PartEntity partArrEntity = unitEntity2.part_arr.get(i);
                UnitEntity unitEntity = new UnitEntity();
                unitEntity.bookId = partArrEntity.bookId;
                unitEntity.id = unitEntity2.id;
                unitEntity.topId = partArrEntity.sectionid;
                unitEntity.top_unit_id = unitEntity2.id;
                unitEntity.partid = partArrEntity.partId;
                unitEntity.flower = partArrEntity.flower;
                unitEntity.flag = partArrEntity.type;
                unitEntity.isUnlock = partArrEntity.flower >= 0; // flower为-1表示未解锁
                // The first locked level is shown as unlocked because it is the next one to play.
                // It is also kept so its list position can be found later.
                if (currentLockedPartId == unitEntity.partid) {
                    unitEntity.isUnlock = true;
                    lockedEntity = unitEntity;
                }
                unitEntity.currentIndex = currentIndex;
                unitEntity.currentLine = currentLine;
                entities.add(unitEntity);

                int dir;
                if (currentLine % 2 == 0) {
                    dir = 1;
                } else {
                    dir = -1;
                }

                // The tail starts at size-4 or size-2, both multiples of 3, so it always begins at
                // the start of a row.
                if (rest == 1 && unitEntity2.part_arr.size() - 4 <= i || rest == 2 && unitEntity2.part_arr.size() - 2 <= i) {
                    unitEntity.currentSpan = 2;
                    // A tail part that reaches the middle slot gets a spacer inserted before it,
                    // and the part itself moves on to the edge slot.
                    if (currentIndex == 0) {
                        UnitEntity splitEntity = new UnitEntity();
                        splitEntity.currentIndex = currentIndex;
                        splitEntity.currentLine = currentLine;
                        splitEntity.partid = -1;
                        splitEntity.currentSpan = 2;
                        entities.add(entities.size() - 1, splitEntity);
                        currentIndex += dir;
                        unitEntity.currentIndex = currentIndex;
                    }
                    // Odd lines run from index 1 down to -1, so when a row is complete its last
                    // three items are reordered. Each index argument is computed before remove
                    // shortens the list, so [a(1), b(0), c(-1)] becomes [c, b, a]. This keeps
                    // every row stored in -1, 0, 1 order.
                    if (dir == -1 && currentIndex == -1) {
                        entities.add(entities.size() - 3, entities.remove(entities.size() - 1));
                        entities.add(entities.size() - 2, entities.remove(entities.size() - 1));
                    }
                } else {
                    unitEntity.currentSpan = 2;
                    if (dir == -1 && currentIndex == -1) {
                        entities.add(entities.size() - 3, entities.remove(entities.size() - 1));
                        entities.add(entities.size() - 2, entities.remove(entities.size() - 1));
                    }
                }

                // Reaching the end slot for the current direction (1 on even lines, -1 on odd
                // lines) starts a new line without moving the index, so the next line begins on
                // the same side.
                if (dir == currentIndex) {
                    currentLine++;
                } else {
                    currentIndex += dir;
                }
            }
            unitEntity2.currentLine = currentLine;
            entities.add(unitEntity2);
        }
        // Hands the final line count to the adapter.
        reciteWordMapAdapter.setMaxLine(currentLine);
        // Finds the list position of the first locked level by identity; the loop does nothing
        // when no part matched.
        for (int p = 0; lockedEntity != null && p < entities.size(); p++) {
            if (entities.get(p) == lockedEntity) {
                currentLockedPosition = p;
                break;
            }
        }
        return entities;
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        if (view.getId() == R.id.center_layout) {
            UnitEntity unitEntity = reciteWordMapAdapter.getItem(position);
            // Only items with a positive partid are levels; spacers carry -1 and are ignored.
            if (unitEntity.partid > 0) {
                if (unitEntity.isUnlock) {
                    // Before opening the level's word list, records it as the current study
                    // position; for example, partid 4 is stored as "第4关".
                    StudyPositionConfig.i().setCurrentName(5, courseBook.course_id, "第" + unitEntity.partid + "关");
                    NewReciteWordListActivity.launch(this, courseBook.course_id, unitEntity, 0);
                } else showUnLockDialog();
            }
        }
    }

    private void showUnLockDialog() {
        new ReciteDialog(this)
                .setTitle("关卡未解锁")
                .setMsg("请先完成之前关卡才可以挑战本关")
                .setIcon(R.drawable.ic_alert_lock)
                .setBtnText("我知道了")
                .setShowCloseIcon(false)
                .show();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.book_word) {
            WordTableActivity.launch(getThis(), courseBook);
        } else if (id == R.id.btn_more) {
            showCourseMenu(v);
        } else if (id == R.id.book_bottom) {
            startActivity(EnglishBookSelectActivity.newIntent(this, 2).putExtra("version_flag", 0));
        } else if (id == R.id.pk_launch) {
            EnPkHomeAct.Companion.launch(this, 1);
        }
    }

    private void showCourseMenu(View anchor) {
        // Built once. Making it focusable and outside-touchable lets a tap outside close it.
        if (pop == null) {
            final View view = LayoutInflater.from(this).inflate(R.layout.menu_recite_word_home, null, false);
            view.findViewById(R.id.box_word).setOnClickListener(popOnClickListener);
            view.findViewById(R.id.box_rank).setOnClickListener(popOnClickListener);
            view.findViewById(R.id.box_comment).setOnClickListener(popOnClickListener);
            pop = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            // Restores full window opacity, undoing the dimming applied each time the menu opens.
            pop.setOnDismissListener(() -> {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            });
        }

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        // Shifts the menu 53dp to the left of the anchor's left edge.
        int width = DensityUtil.dip2px(this, 53);
        pop.showAsDropDown(anchor, -width, 0);
    }

    private void dismissPopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }
}
