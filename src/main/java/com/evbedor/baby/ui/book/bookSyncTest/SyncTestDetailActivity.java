/*
 * Runs a paged exercise screen in three modes: answering a unit test (ACTION_EXAM), reviewing a
 * saved result (ACTION_DISPLAY) and browsing wrong answers loaded 20 at a time (ACTION_DIS_ERROR).
 * In exam and display modes the questions come from RetrofitMethods together with a transform from
 * getBefore and a subscriber from getNext, and that subscriber builds the ViewPager adapter. In
 * exam mode the pager exposes only currentFillCount + 1 pages, so commit and onNext unlock
 * questions one at a time. Progress and elapsed time are saved in BookSyncExamConfig on pause, and
 * calculateScore ends the test with a weighted score. The labels that updateItem puts on the left
 * and right buttons match the branches that onClick takes.
 */
package com.evbedor.baby.ui.book.bookSyncTest;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivitySyncTestDetailBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestDb1;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestDb2;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestResult;
import com.evbedor.baby.ui.book.bookSyncTest.fragment.BasePlayerFragment;
import com.evbedor.baby.ui.book.bookSyncTest.fragment.BaseTimeFragment;
import com.evbedor.baby.ui.book.bookSyncTest.fragment.ChooseFragment;
import com.evbedor.baby.ui.book.bookSyncTest.fragment.ConjunctionFragment;
import com.evbedor.baby.ui.book.bookSyncTest.fragment.ConnectionFragment;
import com.evbedor.baby.ui.book.bookSyncTest.fragment.FillVacancyFragment;
import com.evbedor.baby.ui.book.bookSyncTest.fragment.KouyuFragment;
import com.evbedor.baby.ui.book.bookSyncTest.fragment.PicSortFragment;
import com.evbedor.baby.ui.book.bookSyncTest.fragment.SentenceMatchFragment;
import com.evbedor.baby.ui.keshi.KeShiBaseActivity;
import com.evbedor.baby.utils.RU;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for the back, left, right and more buttons registered in onCreate,
 * and overrides the callbacks getShowType, commit, updateSyncTestScore, startSpeech and
 * exitSpeech.
 */
public class SyncTestDetailActivity extends KeShiBaseActivity implements TestEvent, View.OnClickListener {

    /**
     * Mode values are stored under the SHOW_TYPE extra. onCreate falls back to ACTION_EXAM when
     * that extra is missing.
     */
    public static final int ACTION_DISPLAY = 1;
    public static final int ACTION_EXAM = 0;
    public static final String SHOW_TYPE = "SHOW_TYPE";
    public static final int ACTION_DIS_ERROR = 2;

    /**
     * If SyncTestDb1 already holds a result for this course, unit and test type, the result screen
     * opens instead of a new test. This check uses SyncTestDb1 for every test type because
     * calculateScore saves every result there.
     */
    public static void launch(Context context, CourseBook courseBook, UnitEntity topUnitEntity, int testType) {
        // 判断是否完成本单元某个测试
        if (SyncTestDb1.getInstance().getResult(courseBook.course_id, topUnitEntity.three_unit_id, testType) != null) {
            SyncTestResultActivity.launch(context, courseBook, topUnitEntity, testType);
            return;
        }
        Intent intent = new Intent(context, SyncTestDetailActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_EXAM);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("topUnitEntity", topUnitEntity);
        intent.putExtra("testType", testType);
        context.startActivity(intent);
    }

    public static void launchDisplay(Context context, CourseBook courseBook, UnitEntity topUnitEntity, int testType,
                                     int displayPosition, SyncTestResult syncTestResult) {
        // Does nothing when the result has no answered entries, because display mode reads its
        // answers, and for test type 2 its question ids, from test_result.
        if(syncTestResult == null ||
           syncTestResult.test_result == null ||
                syncTestResult.test_result.isEmpty()) return;
        Intent intent = new Intent(context, SyncTestDetailActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_DISPLAY);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("topUnitEntity", topUnitEntity);
        intent.putExtra("displayPosition", displayPosition);
        intent.putExtra("testType", testType);
        intent.putExtra("syncTestResult", syncTestResult);
        context.startActivity(intent);
    }

    /**
     * catId and type are kept so getData can request further pages of the same wrong-answer list.
     */
    public static void launchDisError(Context context, int catId, int type, ArrayList<SyncTestEntity> syncTestEntities, int displayPosition) {
        Intent intent = new Intent(context, SyncTestDetailActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_DIS_ERROR);
        intent.putParcelableArrayListExtra("syncTestEntities", syncTestEntities);
        intent.putExtra("displayPosition", displayPosition);
        intent.putExtra("catId", catId);
        intent.putExtra("type", type);

        context.startActivity(intent);
    }

    /**
     * Handles the delayed message that commit posts one second after an answer. Message 100
     * carries the wrong-answered entity and opens its analysis dialog; message 200 advances
     * through onNext. removeMessage cancels both.
     */
    private final Handler handler = new Handler(message -> {
        switch (message.what) {
            case 100:
                SyncTestEntity testEntity = (SyncTestEntity) message.obj;
                new ParseExamDialog(getThis(), testEntity.id, testEntity.translate, testEntity.analyze).show();
                return true;
            case 200:
                onNext();
                return true;
            default:
                return false;
        }
    });

    /**
     * Backs both adapters and every title and button update. In exam and display modes it stays
     * null until the network load finishes, so methods that read it check for null first.
     */
    ArrayList<SyncTestEntity> syncTestEntities;

    // 已填写
    private int currentFillCount;
    private CourseBook courseBook;
    private UnitEntity topUnitEntity;
    /**
     * Holds either ExercisePagerAdapter (exam and display) or ExerciseErrorPagerAdapter (wrong
     * answers). The instanceof checks in onClick and commit only reach fragments through the first
     * kind.
     */
    private PagerAdapter pagerAdapter;
    /**
     * One player is reused for every feedback sound and is released in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    /**
     * 暂停时已计时长
     */
    private long pauseTime;

    /**
     * 显示类型：0 答题，1 查看结果，2 错题详情
     */
    private int showType;

    /**
     * Page to open first. In exam mode getNext overwrites it with the saved progress when that
     * progress is non-zero.
     */
    private int displayPosition;
    private int catId;
    private int type;
    /**
     * isLoading blocks overlapping page requests, and isLoadMore turns false once a page comes
     * back empty.
     */
    private boolean isLoading;
    private boolean isLoadMore;
    private SyncTestResult syncTestResult;
    /**
     * A value of 2 selects SyncTestDb2 and the id-based question request. Any other value selects
     * SyncTestDb1 and the unit-based request.
     */
    private int testType;

    private ActivitySyncTestDetailBinding binding;

    /**
     * True only for result review. Wrong-answer browsing is ACTION_DIS_ERROR, so it returns false
     * there.
     */
    public boolean isDisplay() {
        return showType == ACTION_DISPLAY;
    }

    @Override
    public int getShowType() {
        return showType;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySyncTestDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(this);
        binding.leftBtn.setOnClickListener(this);
        binding.rightBtn.setOnClickListener(this);
        binding.menuMore.setOnClickListener(this);

        // Created before the mode switch so that play and onDestroy can use it in every mode.
        mediaPlayer = new MediaPlayer();

        showType = getIntent().getIntExtra(SHOW_TYPE, ACTION_EXAM);
        switch (showType) {
            case ACTION_EXAM:
                binding.menuMore.setVisibility(View.GONE);
                courseBook = getIntent().getParcelableExtra("courseBook");
				topUnitEntity = getIntent().getParcelableExtra("topUnitEntity");
				testType = getIntent().getIntExtra("testType",0);
                // Loads asynchronously. The adapter is only attached later, in getNext's onNext.
                getDataInDb();
                break;
            case ACTION_DISPLAY:
                binding.menuMore.setVisibility(View.GONE);
                courseBook = getIntent().getParcelableExtra("courseBook");
				topUnitEntity = getIntent().getParcelableExtra("topUnitEntity");
                testType = getIntent().getIntExtra("testType",0);
                displayPosition = getIntent().getIntExtra("displayPosition", 0);
                syncTestResult = getIntent().getParcelableExtra("syncTestResult");
                getDataInDb();
                break;
            case ACTION_DIS_ERROR:
                displayPosition = getIntent().getIntExtra("displayPosition", 0);
                catId = getIntent().getIntExtra("catId", 0);
                type = getIntent().getIntExtra("type", 0);
                syncTestEntities = getIntent().getParcelableArrayListExtra("syncTestEntities");
                // A first batch of 20 or more entries suggests the server has further pages. 20 is
                // the page size that getData uses as well.
                isLoadMore = syncTestEntities != null && syncTestEntities.size() >= 20;
                // The adapter must be set before showDisplay, because setCurrentItem needs pages
                // to move to.
                pagerAdapter = new ExerciseErrorPagerAdapter(getSupportFragmentManager());
                binding.viewPager.setAdapter(pagerAdapter);
                showDisplay();
                binding.menuMore.setVisibility(View.VISIBLE);
                updateItem(displayPosition);
                break;
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Switching pages cancels a pending analysis dialog or auto-advance from the
                // previous question.
                removeMessage();
                updateItem(position);
                if (showType == ACTION_DIS_ERROR) {
                    // Requests the next page once the selected item is within the last 20 entries.
                    // With 40 entries loaded, selecting item 20 or later triggers it, unless a
                    // request is running or the last one came back empty.
                    if (binding.viewPager.getCurrentItem() >= syncTestEntities.size() - 20) {
                        if (isLoading || !isLoadMore) return;
                        getData();
                    }
                }
            }
        });
    }

    public void getData() {
        if (syncTestEntities == null) return;
        int size = syncTestEntities.size();
        // Gives the next page number, counting from 1. With 40 entries: 40/20 = 2, the remainder
        // is 0, plus 1 gives page 3. With 45 entries: 2 + 1 + 1 gives page 4.
        int page = size / 20 + (size % 20 > 0 ? 1 : 0) + 1;

        ProgressSubscriber<List<SyncTestEntity>> subscriber = new ProgressSubscriber<List<SyncTestEntity>>() {

            @Override
            public void onNext(List<SyncTestEntity> testEntities) {
                isLoading = false;
                // An empty or null page ends paging for good, because onPageSelected checks
                // isLoadMore before calling again.
                isLoadMore = testEntities != null && !testEntities.isEmpty();
                if (!isLoadMore) return;
                syncTestEntities.addAll(testEntities);
                // Appends in place and refreshes. Because getItemPosition returns POSITION_NONE in
                // this mode, existing pages are rebuilt as well. The title is then updated for the
                // new total.
                pagerAdapter.notifyDataSetChanged();
                updateItem(binding.viewPager.getCurrentItem());
            }

            @Override
            public void onStart() {
                isLoading = true;
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                isLoading = false;
            }
        };

        RetrofitMethods.getInstance().getErrorDetailList(subscriber, catId, type, page);
    }

    /**
     * Fills the title and the bottom bar for one position. Positions past the loaded list are
     * ignored, so an early pager callback before data arrives does nothing.
     */
    private void updateItem(int position) {
        if (syncTestEntities == null || position >= syncTestEntities.size()) return;
        SyncTestEntity syncTestEntity = syncTestEntities.get(position);
        switch (showType) {
            case ACTION_EXAM:
            case ACTION_DISPLAY:
                // The title shows the unit name and a 1-based counter. Position 0 of 10 questions
                // gives "(1/10)".
                binding.titleContent.setText(String.format(Locale.CHINA, "%s(%d/%d)",
                        topUnitEntity.three_unit_name,
                        position + 1,
                        syncTestEntities.size()));
                binding.titleType.setText(syncTestEntity.sortname);
                updateBottomLayout(syncTestEntity, position);
                break;
            case ACTION_DIS_ERROR:
                binding.titleContent.setText(String.format(Locale.CHINA, "错题详情(%d/%d)",
                        position + 1,
                        syncTestEntities.size()));
                binding.titleType.setText(syncTestEntity.sortname);
                binding.leftBtn.setText("查看解析");
                // On the last wrong answer, the right button gets the return label, and onNext
                // finishes the activity there.
                if (position == syncTestEntities.size() - 1) {
                    binding.rightBtn.setText("返回上一级");
                } else {
                    binding.rightBtn.setText("下一题");
                }
                binding.llBottom.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * {@link SyncTestEntity}
     *
     * @param syncTestEntity 当前条目
     * @param position       视图位置
     */
    private void updateBottomLayout(SyncTestEntity syncTestEntity, int position) {
        // For types 6 and 19, which getTestExamFragment shows in ConnectionFragment, the bar stays
        // visible while the question is unanswered. onClick then turns the left button into an
        // undo and the right button into a clear. Other known types hide the bar until a reply
        // exists.
        switch (syncTestEntity.type) {
            case 6:
            case 19:
                if (syncTestEntity.replyIsEmpty()) {
                    binding.leftBtn.setText("撤销上一步");
                    binding.rightBtn.setText("清空连线");
                    binding.llBottom.setVisibility(View.VISIBLE);
                } else {
                    commonBottom(position);
                }
                break;
            case 1:
            case 2:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 20:
            case 21:
            case 22:
                if (syncTestEntity.replyIsEmpty()) {
                    binding.llBottom.setVisibility(View.GONE);
                } else {
                    commonBottom(position);
                }
                break;
            // Unknown types, which getTestExamFragment shows as an empty Fragment, never show the
            // bar.
            default:
                binding.llBottom.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Chooses the right button label from the same conditions that onClick checks. In exam mode, a
     * score below 100 with fewer than 2 replies offers a redo. Otherwise the last entry offers the
     * report and any earlier one offers the next question.
     */
    private void commonBottom(int position) {
        binding.leftBtn.setText("查看解析");
        binding.llBottom.setVisibility(View.VISIBLE);

        if (syncTestEntities == null) {
            binding.rightBtn.setText("下一题");
            return;
        }
        if (showType == ACTION_EXAM) {
            SyncTestEntity syncTestEntity = syncTestEntities.get(position);
            // For example, score 50 with replyCount 1 still offers a redo. Score 50 with
            // replyCount 2, or score 100, falls through to the next or report label.
            if (syncTestEntity.score != 100 && syncTestEntity.replyCount < 2) {
                binding.rightBtn.setText("重做本题");
                return;
            }
        }
        if (position >= (syncTestEntities.size() - 1)) {
            binding.rightBtn.setText("查看报告");
        } else {
            binding.rightBtn.setText("下一题");
        }
    }

    /** 更新练习得分 */
    @Override
    public void updateSyncTestScore(SyncTestEntity syncTestEntity) {
        // Writes the entity's score to the database that matches the test type.
        if (testType == 2) {
            SyncTestDb2.getInstance().updateSyncTest(syncTestEntity);
        } else  {
            SyncTestDb1.getInstance().updateSyncTest(syncTestEntity);
        }
    }

    /**
     * For test type 2, questions are fetched by an explicit id list. In display mode that list is
     * the ids in the saved result. Otherwise it is SyncTestDb2's comma-separated id string for
     * first_topId, split on commas, so "3,7" gives the entries "3" and "7". Other test types fetch
     * by three_unit_id.
     */
    private void getDataInDb() {
        if (testType == 2) {
            JsonArray array;
            if(isDisplay()) {
                array = new JsonArray();
                for (SyncTestEntity syncTestEntity : syncTestResult.test_result) {
                    array.add(syncTestEntity.id);
                }
            } else {
                String ids = SyncTestDb2.getInstance().getExamIds(topUnitEntity.first_topId);
                String[] arr = ids.split(",");
                array = new JsonArray();
                for (String id : arr) {
                    array.add(id);
                }
            }
            // Passes the transform from getBefore and the subscriber from getNext with the
            // request.
            RetrofitMethods.getInstance().getSyncQuestionListById(getBefore(), getNext(), array);
        } else {
            RetrofitMethods.getInstance().getSyncQuestionList(getBefore(), getNext(), topUnitEntity.three_unit_id);
        }
    }

    /**
     * In display mode, this copies score, reply and result from the saved result onto each loaded
     * question with the same id, stopping at the first match, so the fragments show the earlier
     * answers. In exam mode with test type 2, it stamps each question with the unit ids from
     * topUnitEntity. calculateScore later reads sunitid from the first question.
     */
    private Func1<ArrayList<SyncTestEntity>, ArrayList<SyncTestEntity>> getBefore() {
        return new Func1<ArrayList<SyncTestEntity>, ArrayList<SyncTestEntity>>() {
            @Override
            public ArrayList<SyncTestEntity> call(ArrayList<SyncTestEntity> syncTestEntities) {
                if (isDisplay()) {
                    // 判断是否是显示类型
                    if (syncTestResult != null &&
                            syncTestResult.test_result != null &&
                            !syncTestResult.test_result.isEmpty()) {
                        if (syncTestEntities != null && !syncTestEntities.isEmpty()) {
                            for (SyncTestEntity testEntity : syncTestEntities) {
                                for (SyncTestEntity dTestEntity : syncTestResult.test_result) {
                                    if (testEntity.id == dTestEntity.id) {
                                        testEntity.score = dTestEntity.score;
                                        testEntity.reply = dTestEntity.reply;
                                        testEntity.result = dTestEntity.result;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else  {
                    if (syncTestEntities != null && !syncTestEntities.isEmpty()) {
                        // 初始化数据库
                        if (testType == 2) {
                            SyncTestDb2.getInstance();
                        } else {
                            SyncTestDb1.getInstance();
                        }
                        for (SyncTestEntity entity : syncTestEntities) {
                            if (testType == 2) {
                                entity.unitid = topUnitEntity.first_topId;
                                entity.sunitid = topUnitEntity.topId;
                                entity.listid = topUnitEntity.three_unit_id;
                            }
                        }
                    }
                }
                return syncTestEntities;
            }
        };
    }

    /**
     * On a non-empty list, this stores the list, reads saved progress and only then builds the
     * adapter, because getCount depends on both values. An empty or null list shows a toast and
     * closes the screen.
     */
    private Subscriber<ArrayList<SyncTestEntity>> getNext() {
        return new ProgressSubscriber<ArrayList<SyncTestEntity>>() {
            @Override
            public void onNext(ArrayList<SyncTestEntity> testEntities) {
                if (testEntities != null && !testEntities.isEmpty()) {
                    syncTestEntities = testEntities;

                    currentFillCount = BookSyncExamConfig.getInstance()
                            .getPosition(topUnitEntity.bookId, topUnitEntity.three_unit_id, testType);
                    // Display mode keeps the displayPosition passed in. Its page count ignores
                    // currentFillCount anyway.
                    if(showType == ACTION_EXAM && currentFillCount != 0) {
                        displayPosition = currentFillCount;
                    }

                    pagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager());
                    binding.viewPager.setAdapter(pagerAdapter);
                    if(isDisplay()) {
                        showDisplay();
                    } else {
                        startExam();
                    }

                } else {
                    showToast("数据加载失败");
                    finish();
                }
            }
        };
    }

    /**
     * Display and wrong-answer modes jump straight to the requested page and hide the timer.
     */
    private void showDisplay() {
        binding.viewPager.setCurrentItem(displayPosition, false);
        binding.chronometer.setVisibility(View.GONE);
    }

    /**
     * Resumes at the last unlocked page, which is currentFillCount because the pager exposes
     * currentFillCount + 1 pages. The timer restarts from the elapsed time saved for this book,
     * unit and test type.
     */
    private void startExam() {
        if(currentFillCount != 0) {
            binding.viewPager.setCurrentItem(currentFillCount, false);
        }
        startChronometer(BookSyncExamConfig.getInstance()
                .getTime(topUnitEntity.bookId, topUnitEntity.three_unit_id, testType));
        binding.chronometer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (!RU.allowClick(350)) return;

        // Before the question list exists, any of the buttons just closes the screen.
        if (syncTestEntities == null) {
            finish();
            return;
        }
        SyncTestEntity syncTestEntity = syncTestEntities.get(binding.viewPager.getCurrentItem());
        int id = v.getId();
        // Only exam mode asks for confirmation before leaving. The other modes close at once.
        if (id == R.id.back_btn) {
            if(showType != ACTION_EXAM) {
                finish();
            }else {
                showExitDialog();
            }
        } else if (id == R.id.left_btn) {
            // For an unanswered connection question outside wrong-answer mode, the left button
            // never opens the analysis. In exam mode it calls cancerPre on the current
            // ConnectionFragment; in display mode it does nothing.
            if (syncTestEntity.type == 6 ||
                    syncTestEntity.type == 19) {
                if (syncTestEntity.replyIsEmpty() && showType != ACTION_DIS_ERROR) {
                    if(showType == ACTION_EXAM && pagerAdapter instanceof ExercisePagerAdapter) {
                        Fragment fragment = ((ExercisePagerAdapter) pagerAdapter)
                                .getExitFragment(binding.viewPager, binding.viewPager.getCurrentItem());
                        if(fragment instanceof ConnectionFragment) {
                            ((ConnectionFragment) fragment).cancerPre();
                        }
                    }
                    return;
                }
            }
            // Cancels a pending delayed dialog or advance from commit, so the user does not get a
            // second dialog or an unexpected page change.
            removeMessage();
            new ParseExamDialog(this, syncTestEntity.id, syncTestEntity.translate, syncTestEntity.analyze).show();
        } else if (id == R.id.right_btn) {
            if(showType == ACTION_EXAM) {
                // Tapping during the feedback animation hides it early and re-enables paging, just
                // as onAnimationEnd does.
                if (binding.animRightIcon.getVisibility() == View.VISIBLE) {
                    binding.animRightBackground.setVisibility(View.GONE);
                    binding.animRightIcon.setVisibility(View.GONE);
                    binding.viewPager.setScrollable(true);
                }
                int type = syncTestEntity.type;
                // An unanswered connection question makes the right button clear the drawn lines
                // instead of moving on.
                if ((type == 6
                        || type == 19)
                        && syncTestEntity.replyIsEmpty()) {
                    if(pagerAdapter instanceof ExercisePagerAdapter) {
                        Fragment fragment = ((ExercisePagerAdapter) pagerAdapter)
                                .getExitFragment(binding.viewPager, binding.viewPager.getCurrentItem());
                        if (fragment instanceof ConnectionFragment) {
                            ((ConnectionFragment) fragment).clearLines();
                        }
                        return;
                    }
                }
                // This is the redo branch. Each redo raises replyCount, clears reply and resets
                // score to 0 before the fragment restarts. Traced: first answer wrong with
                // replyCount 0, redo makes it 1, second answer wrong, redo makes it 2, and after
                // the third answer commit unlocks the next question. A question with no reply yet
                // does nothing.
                if (syncTestEntity.score != 100 && syncTestEntity.replyCount < 2) {
                    if(pagerAdapter instanceof ExercisePagerAdapter) {
                        Fragment fragment = ((ExercisePagerAdapter) pagerAdapter)
                                .getExitFragment(binding.viewPager, binding.viewPager.getCurrentItem());
                        if(fragment instanceof BaseTimeFragment) { // 重做本题
                            if (syncTestEntity.reply == null) return;
                            syncTestEntity.replyCount++;
                            syncTestEntity.reply = null;
                            syncTestEntity.score = 0;
                            ((BaseTimeFragment) fragment).reExamTest();
                            updateItem(binding.viewPager.getCurrentItem());
                            return;
                        }
                    }
                }
            }
            // Reached in the other modes, and in exam mode when no redo or clear applies.
            onNext();
        } else if (id == R.id.menu_more) { // 删除错题
            new AlertDialog(this)
                    .builder()
                    .setTitle("提示")
                    .setMsg("是否删除该错题")
                    .setNegativeButton("", null)
                    .setPositiveButton("删除", v1 -> deleteCurrentEntity())
                    .show();
        }
    }

    private void removeMessage() {
        handler.removeMessages(100);
        handler.removeMessages(200);
    }

    /**
     * Sends the delete request without waiting for its outcome and posts ErrorListUpdateMsg. It
     * then either closes the screen, when this was the only entry, or removes the current entry.
     * POSITION_NONE from getItemPosition makes the pager rebuild its pages without the removed
     * item.
     */
    private void deleteCurrentEntity() {
        SyncTestEntity entity = syncTestEntities.get(binding.viewPager.getCurrentItem());
        RetrofitMethods.getInstance()
				.deleteSyncError(new SimpleSubscriber<>(), entity.id);
        EventBus.getDefault().post(new ErrorListUpdateMsg());
        // 如果删除了全部回退
        if (syncTestEntities.size() == 1) {
            finish();
            return;
        }
        syncTestEntities.remove(binding.viewPager.getCurrentItem());
        pagerAdapter.notifyDataSetChanged();
        updateItem(binding.viewPager.getCurrentItem());
    }

    @Override
    public void commit(String userChoose) {
        SyncTestEntity syncTestEntity = syncTestEntities.get(binding.viewPager.getCurrentItem());
        // Unlocks only when the answer is on the newest unlocked page and that page is not the
        // last question. With 10 questions, currentFillCount 3 and a full score on page 3, the
        // count becomes 4 and the pager grows to 5 pages.
        if (currentFillCount == binding.viewPager.getCurrentItem()
                && currentFillCount < syncTestEntities.size() - 1) {
            // 满分或已作答两次后才解锁下一题
            if ((syncTestEntity.score == 100) || syncTestEntity.replyCount >= 2) {
                currentFillCount++;
                this.pagerAdapter.notifyDataSetChanged();
            }
        }
        if (!(pagerAdapter instanceof ExercisePagerAdapter)) return;
        Object currentFragment = ((ExercisePagerAdapter) pagerAdapter)
                .getExitFragment(binding.viewPager, binding.viewPager.getCurrentItem());
        if (currentFragment instanceof BaseTimeFragment) {
            ((BaseTimeFragment) currentFragment).endCTime();
        }
        updateItem(binding.viewPager.getCurrentItem());

        // A first attempt stores the whole entity. Later attempts only update replyCount, because
        // the score itself goes through updateSyncTestScore.
        if (syncTestEntity.replyCount == 0) {
            if (testType == 2) {
                SyncTestDb2.getInstance().saveSyncTestEntity(syncTestEntity);
            } else {
                SyncTestDb1.getInstance().saveSyncTestEntity(syncTestEntity);
            }
        } else {
            // 满分后不再允许重做
            if (syncTestEntity.score >= 100) {
                // Raising the count to 2 is what the replyCount < 2 checks in commonBottom and
                // onClick see.
                if (syncTestEntity.replyCount < 2) {
                    syncTestEntity.replyCount = 2;
                }
            }
            if (testType == 2) {
                SyncTestDb2.getInstance().updateReplyCount(syncTestEntity, syncTestEntity.replyCount);
            } else  {
                SyncTestDb1.getInstance().updateReplyCount(syncTestEntity, syncTestEntity.replyCount);
            }
        }

        // A score of 100 or more counts as correct. That choice drives the animation, the sound
        // and which delayed message is sent.
        boolean result = syncTestEntity.score >= 100;
        startAnim(result);

        play(result);

        // After one second, a wrong answer opens the analysis dialog and a correct answer moves on
        // through onNext. Page changes and taps on the buttons cancel it through removeMessage.
        Message message = handler.obtainMessage();
        if (!result) {
            message.what = 100;
            message.obj = syncTestEntity;
        } else {
            message.what = 200;
        }
        handler.sendMessageDelayed(message, 1000);
    }

    /**
     * Paging stays disabled until the icon animation ends. The background animation plays only for
     * a correct answer.
     */
    public void startAnim(boolean result) {
        int animResourceId;
        if (result) {
            binding.animRightBackground.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_exam_right_background);
            animation.setFillAfter(true);
            binding.animRightBackground.startAnimation(animation);
            binding.animRightIcon.setImageResource(R.drawable.exam_right_icon);
            animResourceId = R.anim.anim_exam_right_icon;
        } else {
            binding.animRightIcon.setImageResource(R.drawable.exam_error_icon);
            animResourceId = R.anim.anim_exam_error_icon;
        }
        binding.viewPager.setScrollable(false);
        binding.animRightIcon.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, animResourceId);
        animation.setFillAfter(true);
        binding.animRightIcon.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.animRightBackground.setVisibility(View.GONE);
                binding.animRightIcon.setVisibility(View.GONE);
                binding.viewPager.setScrollable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Moves to the next page when one is already exposed. At the last exposed page in exam mode,
     * it unlocks one more page when questions remain, and otherwise scores the test. In display
     * and wrong-answer modes it closes the screen at the end.
     */
    public void onNext() {
        removeMessage();
        if (binding.viewPager.getCurrentItem() + 1 < pagerAdapter.getCount()) {
            pageNextCheckAnimation();
            return;
        }
        if (showType != ACTION_DISPLAY && showType != ACTION_DIS_ERROR) {
            if (currentFillCount < syncTestEntities.size() - 1) {
                currentFillCount++;
                this.pagerAdapter.notifyDataSetChanged();
                pageNextCheckAnimation();
                return;
            }
            calculateScore();
        } else {
            finish();
        }
    }

    /**
     * 具有同一属性的几个题目视觉上是同一个
     */
    private void pageNextCheckAnimation() {
        if (binding == null || syncTestEntities == null) return;
        int currentIndex = binding.viewPager.getCurrentItem();
        if (currentIndex < 0 || currentIndex > syncTestEntities.size()-2) return;
        SyncTestEntity syncTestEntity = syncTestEntities.get(currentIndex);
        SyncTestEntity syncTestEntity1 = syncTestEntities.get(currentIndex+1);
        boolean animations = true;
        if (syncTestEntity == null || syncTestEntity1 == null) animations = true;
        else if (syncTestEntity.parent_qid == 0) animations = true;
        else if (syncTestEntity.parent_qid == syncTestEntity1.parent_qid) animations = false;
        binding.viewPager.setCurrentItem(currentIndex+1, animations);
    }

    /**
     * Builds the result on a computation thread, saves it to SyncTestDb1 for every test type, and
     * posts ScoreUpdateMsg only for test types other than 2. Back on the main thread it clears the
     * saved progress, opens the result screen and closes this one.
     */
    private void calculateScore() {
        Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                SyncTestEntity firstSyncTest = syncTestEntities.get(0);
                SyncTestResult testResult = new SyncTestResult();
                testResult.book_id = courseBook.course_id;
                testResult.top_unit_id = topUnitEntity.top_unit_id;
                testResult.two_unit_id = firstSyncTest.sunitid;
                testResult.guide_top_id = firstSyncTest.guide_top_id;
                testResult.guide_id = firstSyncTest.guide_id;
                testResult.three_unit_id = topUnitEntity.three_unit_id;
                testResult.exam_type = testType;
                // The elapsed time in seconds is read from the chronometer base, so it includes
                // time restored after a pause.
                long usedTime = (SystemClock.elapsedRealtime() - binding.chronometer.getBase()) / 1000;
                testResult.used_time = (int) usedTime;
                testResult.time = RetrofitMethods.currentTimeMillis() / 1000;
                testResult.test_result = syncTestEntities;
                testResult.isLocal = 1;
                // 按分值加权计算分数
                float totalScore = 0;
                float totalGrade = 0;
                for (int i = 0; i < syncTestEntities.size(); i++) {
                    SyncTestEntity syncTestEntity = syncTestEntities.get(i);

                    if (i == syncTestEntities.size() - 1) {
                        // 最后一题重做过时更新数据库
                        if (syncTestEntity.replyCount > 0) {
                            if (testType == 2) {
                                SyncTestDb2.getInstance().updateSyncTest(syncTestEntity);
                            } else {
                                SyncTestDb1.getInstance().updateSyncTest(syncTestEntity);
                            }
                        }
                    }
                    // A missing or non-positive grade counts as weight 1. This keeps totalGrade
                    // above zero for any non-empty list.
                    if (syncTestEntity.grade <= 0) {
                        syncTestEntity.grade = 1;
                    }
                    totalScore += syncTestEntity.score * syncTestEntity.grade;
                    totalGrade += syncTestEntity.grade;
                }
                // The point is a weighted average rounded up. Scores 100 and 50 with grades 2 and
                // 1 give (200 + 50) / 3 = 83.3, stored as 84.
                float score = totalScore / totalGrade;
                testResult.point = (int) Math.ceil(score);
                SyncTestDb1.getInstance().saveResult(testResult);
                if (testType != 2) {
                    ScoreUpdateMsg scoreUpdateMsg = new ScoreUpdateMsg();
                    scoreUpdateMsg.unitId = topUnitEntity.three_unit_id;
                    scoreUpdateMsg.score = testResult.point;
                    EventBus.getDefault().post(scoreUpdateMsg);
                }
                // The emitted value is ignored. It only signals that the save has finished.
                subscriber.onNext(null);
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        currentFillCount = 0;
                        BookSyncExamConfig.getInstance()
                                .clearRecord(courseBook.course_id, topUnitEntity.three_unit_id, testType);
                        SyncTestResultActivity.launch(getThis(), courseBook, topUnitEntity, testType);
                        finish();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (showType == ACTION_EXAM) {
            pauseTime = SystemClock.elapsedRealtime() - binding.chronometer.getBase();
            binding.chronometer.stop();
            if(currentFillCount > 0) {
                BookSyncExamConfig.getInstance()
                        .putRecord(courseBook.course_id,
                                topUnitEntity.three_unit_id, testType, currentFillCount, pauseTime);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume finds pauseTime at 0, so startExam starts the timer. Later resumes
        // continue from the time saved in onPause.
        if (showType == ACTION_EXAM) {
            if (pauseTime > 0) {
                startChronometer(pauseTime);
                pauseTime = 0;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels delayed messages so they cannot open a dialog or advance after the activity is
        // gone.
        removeMessage();
        mediaPlayer.release();
    }

    /**
     * Plays a bundled sound from the assets score folder. The player is stopped and reset before
     * each reuse. Any failure leaves it reset, so the next call starts clean.
     */
    public void play(boolean result) {
        try {
            String name = result ? "exam_right.mp3" : "exam_error.mp3";
            AssetFileDescriptor assetFileDescriptor = getAssets().openFd("score/" + name);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.reset();
        }
    }

    /**
     * Sets the base back by the given milliseconds so the display continues from there. 65000 ms
     * shows one minute and five seconds.
     */
    private void startChronometer(long time) {
        binding.chronometer.setBase(SystemClock.elapsedRealtime() - time);
        binding.chronometer.start();
    }

    /**
     * Locks swiping while speech is in progress. exitSpeech unlocks it again.
     */
    @Override
    public void startSpeech() {
        binding.viewPager.setScrollable(false);
    }

    @Override
    public void exitSpeech() {
        binding.viewPager.setScrollable(true);
    }

    /**
     * Picks the fragment class from the question type and passes the mode in the form each one
     * expects. A position past the list, or an unknown type, gets an empty Fragment.
     */
    private Fragment getTestExamFragment(int position) {
        if(position >= syncTestEntities.size()) {
            return new Fragment();
        }
        SyncTestEntity syncTestEntity = syncTestEntities.get(position);
        switch (syncTestEntity.type) {
            case 1:
            case 12:
            case 13:
            case 14:
            case 17:
            case 18:
            case 21:
            case 22:
                return ChooseFragment.getInstance(syncTestEntity, showType);
            case 2:
            case 8:
            case 9:
            case 20:
                return FillVacancyFragment.getInstance(syncTestEntity, isDisplay());
            case 5:
                return ConjunctionFragment.getInstance(syncTestEntity);
            case 6:
            case 19:
                return ConnectionFragment.getInstance(syncTestEntity);
            case 7:
            case 11:
            case 15:
                return SentenceMatchFragment.getInstance(syncTestEntity);
            case 10:
                return KouyuFragment.getInstance(syncTestEntity,testType);
            case 16:
                return PicSortFragment.getInstance(syncTestEntity, showType);
            default:
                return new Fragment();
        }
    }

    /**
     * In exam mode, currentFillCount is the index of the newest unlocked question, and the pager
     * shows that many plus one. With 10 questions and currentFillCount 2, three pages are visible.
     * Other modes show every entry, and an empty list shows none.
     */
    public int getPagerCount() {
        if (syncTestEntities == null || syncTestEntities.size() == 0) return 0;
        if(showType == ACTION_DISPLAY || showType == ACTION_DIS_ERROR) {
            return syncTestEntities.size();
        }
        if(currentFillCount < 0) currentFillCount = 0;
        // A count beyond the list size is clamped to the size, and the size is returned.
        if(currentFillCount > syncTestEntities.size()) return currentFillCount = syncTestEntities.size();
        return currentFillCount + 1;
    }

    /**
     * Keeps fragments alive in the FragmentManager, so getExitFragment can find the live fragment
     * for the current page.
     */
    private class ExercisePagerAdapter extends FragmentPagerAdapter {

        private final FragmentManager fragmentManager;
        private boolean isUpdateFirst;

        ExercisePagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        Fragment getExitFragment(ViewGroup container, int viewPagerId) {
            // Rebuilds the tag that FragmentPagerAdapter gives its fragments, using the pager's
            // view id and the item id, which is the position by default.
            String tag = makeFragmentName(container.getId(), viewPagerId);
            return fragmentManager.findFragmentByTag(tag);
        }

        /**
         * The first time page 0 becomes primary, this fills the title and bottom bar. When the
         * screen was meant to open on another page, it also sets isDotPlay on a BasePlayerFragment
         * first.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // 点读排除第一次刷新
            if(position == 0 && !isUpdateFirst && displayPosition != 0) {
                if(object instanceof BasePlayerFragment) {
                    ((BasePlayerFragment)object).isDotPlay = true;
                }
            }
            super.setPrimaryItem(container, position, object);
            if(position==0 && !isUpdateFirst) {
                updateItem(position);
                isUpdateFirst = true;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            return showType == ACTION_DIS_ERROR ? PagerAdapter.POSITION_NONE : super.getItemPosition(object);
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public Fragment getItem(int position) {
            return getTestExamFragment(position);
        }

        @Override
        public int getCount() {
            return getPagerCount();
        }
    }

    /**
     * Used only in wrong-answer mode, where the list can grow by paging and shrink by deletion.
     */
    private class ExerciseErrorPagerAdapter extends FragmentStatePagerAdapter {

        private boolean isUpdateFirst;

        ExerciseErrorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // 点读排除第一次刷新
            if(position == 0 && !isUpdateFirst && displayPosition != 0) {
                if(object instanceof BasePlayerFragment) {
                    ((BasePlayerFragment)object).isDotPlay = true;
                }
            }
            super.setPrimaryItem(container, position, object);
            if(position==0 && !isUpdateFirst) {
                updateItem(position);
                isUpdateFirst = true;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            return showType == ACTION_DIS_ERROR ? PagerAdapter.POSITION_NONE : super.getItemPosition(object);
        }

        @Override
        public Fragment getItem(int position) {
            return getTestExamFragment(position);
        }

        @Override
        public int getCount() {
            return getPagerCount();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In exam mode the back key shows the exit confirmation instead of closing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && showType == ACTION_EXAM) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaving through this dialog keeps progress, because onPause saves it when the activity goes
     * away.
     */
    private void showExitDialog() {
        new AlertDialog(this)
                .builder()
                .setTitle("退出闯关？")
                .setMsg("退出后会保存您当前进度")
                .setNegativeButton("继续闯关", null)
                .setPositiveButton("退出闯关", view -> finish())
                .show();
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }
}
