/*
 * Shows a course book's dictation units and their lessons in a three-column grid, remembers for
 * each user the last book, unit and lesson studied, and opens the chosen lesson. onCreate
 * registers on EventBus and on the RxStation "Book_word_notice" bus, builds the grid and adapter,
 * and then loads the list. loadListData flattens each unit followed by its lessons into one list
 * and marks the saved lesson as the adapter's current position. A click saves the lesson, moves
 * the highlight, blocks non-members past flat position 2 with a pay dialog, and otherwise launches
 * a screen chosen by the static mode, which every list request also sends.
 */
package com.evbedor.baby.ui.dictation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityDictationCoursesBinding;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.entity.StudyPositionConfig;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.dictation.adapter.DictationCoursesAdapter;
import com.evbedor.baby.ui.dictation.dialog.WordDictationSwitchPopupWindow;
import com.evbedor.baby.ui.dictation.entity.DictationCourses;
import com.evbedor.baby.ui.dictation.entity.DictationUnit;
import com.evbedor.baby.ui.dubbing.entity.IUnit;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.SPUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class DictationCoursesActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    private ActivityDictationCoursesBinding binding;
    private Subscription subscription;
    private CourseBook courseBook;
    private DictationCoursesAdapter coursesAdapter;
    /**
     * Static, so the dictation mode is shared by every instance and keeps the last popup choice
     * for as long as the process lives.
     */
    public static int mode = 1;
    private Subscription receive;
    private int completeNum;

    public static void launch(Context context, CourseBook courseBook) {
        if (courseBook == null) return;
        Intent intent = new Intent(context, DictationCoursesActivity.class);
        intent.putExtra("courseBook", courseBook);
        context.startActivity(intent);
    }

    /**
     * Each key ends with the current user id, so users keep separate positions; the getters return
     * 0 when nothing has been saved.
     */
    public static void setStudyingLessonId(int id) {
        SPUtil.put("word_dictation_study_lesson_id_" + RetrofitMethods.getInstance().userId, id);
    }

    public static int getStudyingLessonId() {
        return SPUtil.get("word_dictation_study_lesson_id_" + RetrofitMethods.getInstance().userId, 0);
    }

    public static void setStudyingUnitId(int id) {
        SPUtil.put("word_dictation_study_unit_id_" + RetrofitMethods.getInstance().userId, id);
    }

    public static int getStudyingUnitId() {
        return SPUtil.get("word_dictation_study_unit_id_" + RetrofitMethods.getInstance().userId, 0);
    }

    public static void setStudyingBookId(int id) {
        SPUtil.put("word_dictation_study_book_id_" + RetrofitMethods.getInstance().userId, id);
    }

    public static int getStudyingBookId() {
        return SPUtil.get("word_dictation_study_book_id_" + RetrofitMethods.getInstance().userId, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the destroyed activity stops receiving
        // "refresh" events.
        EventBus.getDefault().unregister(this);

        if (receive != null) {
            receive.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideCnEvent(String event) {
        // Only the exact string "refresh" reloads the list; any other String event is ignored.
        if (event != null && "refresh".equals(event)) {
            loadListData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDictationCoursesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        // A value of 2 clicks the next lesson after the current one, skipping unit rows. For
        // example, with currentPosition 4, a unit row at 5 and a lesson at 6, lesson 6 is opened.
        // If no lesson follows, nothing happens. When currentPosition is -1, the search starts at
        // index 0.
        receive = RxStation.<Integer>bus("Book_word_notice").receive(new RxStation.BuSubscriber<Integer>() {
            @Override
            public void onReceive(Integer o) {
                if (o == 2) {
                    for (int i = 0; i < coursesAdapter.dataList.size(); i++) {
                        if (i > coursesAdapter.currentPosition && coursesAdapter.getItem(i) instanceof DictationUnit.ChildBean) {
                            onItemClick(coursesAdapter, null, null, i);
                            return;
                        }
                    }
                }
            }
        });
        courseBook = getIntent().getParcelableExtra("courseBook");
        initViewData();
        binding.srLayout.setCanLoadMore(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Items whose show type is 0 take one of the three columns; every other item, or a null
        // one, spans the full row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                IUnit item = coursesAdapter.getItem(position);
                return item != null && item.getShowType() == 0 ? 1 : 3;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        coursesAdapter = new DictationCoursesAdapter();
        binding.recyclerView.setAdapter(coursesAdapter);
        coursesAdapter.setOnItemClickListener(this);
        binding.srLayout.setOnRefreshListener(this::loadListData);
        loadListData();
    }

    /**
     * Holds only the top-level units of the last successful load; it is handed whole to the course
     * info screen.
     */
    ArrayList<DictationUnit> allUnits = new ArrayList<>();

    public void loadListData() {
        // Cancels a request still in flight, so an older response, for example one from before a
        // mode switch, cannot overwrite a newer list.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = RetrofitMethods.getInstance().getDictationUnitList(new ProgressSubscriber<DictationCourses>() {

            @Override
            public void onNext(DictationCourses coursesEntity) {
                binding.srLayout.onComplete();
                ArrayList<IUnit> dataList = new ArrayList<>();
                // Cleared before refilling so that repeated loads do not duplicate units.
                allUnits.clear();
                for (DictationUnit unit : coursesEntity.unit_list) {
                    dataList.add(unit);
                    allUnits.add(unit);
                    for (DictationUnit.ChildBean childBean : unit.child) {
                        // Each lesson copies its unit's section so it carries that value on its
                        // own when passed on.
                        childBean.section = unit.section;
                    }
                    // Order is unit, then its lessons: a unit with two lessons takes indices 0 to
                    // 2, and the next unit starts at 3.
                    dataList.addAll(unit.child);
                }

                // The loop does not break, so the last matching lesson wins; if none matches,
                // currentPosition keeps its earlier value.
                for (int i = 0; i < dataList.size(); i++) {
                    IUnit bean = dataList.get(i);
                    if (bean instanceof DictationUnit.ChildBean) {
                        DictationUnit.ChildBean childBean = (DictationUnit.ChildBean) bean;
                        if (childBean.bookid == getStudyingBookId() && childBean.unitid == getStudyingUnitId() && childBean.sectionid == getStudyingLessonId()) {
                            coursesAdapter.currentPosition = i;
                        }
                    }
                }

                coursesAdapter.bindData(true, dataList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                binding.srLayout.onComplete();
                // No new data is bound here, so the adapter is given state 7 while the refresh
                // spinner is stopped.
                coursesAdapter.setState(7, true);
            }
        }, courseBook.course_id, mode);
    }

    private void initViewData() {
        if (courseBook == null) return;
        // Saving the book id when the screen opens means the saved position only matches lessons
        // from this book.
        setStudyingBookId(courseBook.course_id);
        binding.tvBookName.setText(courseBook.course_name);
        binding.tvPressName.setText(courseBook.shortname);
        binding.backBtn.setOnClickListener(v -> finish());
        // Picking an option stores it in the static mode, updates the switch label and reloads the
        // list with the new mode.
        binding.tvSwitch.setOnClickListener(v -> new WordDictationSwitchPopupWindow(this, integer -> {
            mode = integer;

            binding.tvSwitch.setText(integer == 0 ? "纸笔听写" : "在线听写");
            loadListData();
            return null;
        }).showAsDropDown(binding.titleLayout, -DensityUtil.dip2px(this, 16.0F), 0, Gravity.END));

        binding.tvHistory.setOnClickListener(v -> {
            DictationPhotoHistoryActivity.launch(this);
        });
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter
            , BaseRecyclerAdapter.ViewHolder vh
            , View v
            , int position) {
        // Clicks on unit rows are ignored; only lessons react.
        if (coursesAdapter.getItem(position) instanceof DictationUnit.ChildBean) {
            DictationUnit.ChildBean beanL = (DictationUnit.ChildBean) adapter.getItem(position);
            // The lesson is saved before the membership check, so a blocked lesson still becomes
            // the remembered position.
            setStudyingUnitId(beanL.unitid);
            setStudyingLessonId(beanL.sectionid);
            // Clears the old row's lastStudy flag and refreshes that row before the new row is
            // flagged, so only one lesson is highlighted.
            if (coursesAdapter.currentPosition != -1 && coursesAdapter.getItem(coursesAdapter.currentPosition) instanceof DictationUnit.ChildBean) {
                ((DictationUnit.ChildBean) coursesAdapter.getItem(coursesAdapter.currentPosition)).lastStudy = 0;
                coursesAdapter.notifyItemChanged(coursesAdapter.currentPosition);
            }
            coursesAdapter.currentPosition = position;
            ((DictationUnit.ChildBean) coursesAdapter.getItem(coursesAdapter.currentPosition)).lastStudy = 1;
            coursesAdapter.notifyItemChanged(coursesAdapter.currentPosition);

            // Because the list starts with a unit row at 0, non-members can open only positions 1
            // and 2, which are the first two lessons of the first unit when it has at least two.
            if (!MembershipManager.getInstance().isMembership(1) && position > 2) {
                new PayVipDialog(this)
                        .setPositiveButton(v2 -> VipHomeActivity.launch(getThis())).show();
                return;
            }
            // Mode 0 opens the course info screen with every unit in the loaded list; any other mode
            // opens the word list for this lesson only.
            if (mode == 0) {
                DictationCourseInfoActivity.launch(this, courseBook, beanL, allUnits);
            } else {
                JsonObject object = new JsonObject();
                object.add("section", JsonFactory.toJsonTree(beanL));
                WordDictationWordListAct.Companion.launch(this, object);
            }
            // Records the opened lesson's two_section under category 6 for this course.
            StudyPositionConfig.i()
                    .setCurrentName(6, courseBook.course_id, beanL.two_section);
        }
    }

    /**
     * Writes the score onto whichever lesson is currently highlighted and redraws just that row;
     * it does nothing when currentPosition is -1.
     */
    public void updatePoint(int point) {
        if (coursesAdapter.currentPosition != -1) {
            ((DictationUnit.ChildBean) coursesAdapter.getItem(coursesAdapter.currentPosition)).point = point;
            coursesAdapter.notifyItemChanged(coursesAdapter.currentPosition);
        }
    }
}
