/*
 * Runs one unit's practice test as a swipeable pager of question fragments, with one fragment kind
 * per question type, in three modes: a timed exam, a replay of a saved result, or a paged review
 * of wrong questions. Exam and replay fetch the questions by unit, merge them with saved answers
 * or stamp and store them, then build an adapter. In exam mode only pages up to currentFillCount
 * exist, and commit and onNext advance it. Fragments report back through the TestEvent methods,
 * and after a submit the handler posts either an analysis dialog or an automatic advance. Progress
 * and the elapsed time are kept in ClassWorkConfig between sessions, and the final weighted score
 * is saved before the result screen opens.
 */
package com.evbedor.baby.ui.class_;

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
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.bookSyncTest.ErrorListUpdateMsg;
import com.evbedor.baby.ui.book.bookSyncTest.ParseExamDialog;
import com.evbedor.baby.ui.book.bookSyncTest.SyncTestDetailActivity;
import com.evbedor.baby.ui.book.bookSyncTest.TestEvent;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestDb2;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestDbManager;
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
import com.evbedor.baby.ui.class_.entity.PlanDetailEntity;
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

public class SyncTestActivity extends BaseActivity implements TestEvent {

    /**
     * Mode read from SHOW_TYPE: a live exam with timer, unlock rules and retries.
     */
    public static final int ACTION_EXAM = 0;
    /**
     * Mode that replays a saved SyncTestResult, with the stored answers merged into the fetched
     * questions and no timer.
     */
    public static final int ACTION_DISPLAY = 1;
    /**
     * Mode for reviewing wrong questions passed in the intent, with paging through getData and
     * deletion from the menu.
     */
    public static final int ACTION_DIS_ERROR = 2;

    public static final String SHOW_TYPE = "SHOW_TYPE";

    private ImageView mAnimRightBackground;
    private ImageView mAnimRightIcon;
    private TextView mTitleContent;
    private TextView mNextSentence;
    private TextView mLeftBtn;
    private TextView mRightBtn;
    private LinearLayout mLlBottom;
    private LinearLayout mRootView;
    private BookViewPager mViewPager;
    private TextView mTitleType;
    private RelativeLayout mTopTitle;
    private View mMenuMore;

    /**
     * In exam mode, the index of the furthest unlocked question; getPagerCount exposes
     * currentFillCount + 1 pages, so raising it by one adds one swipeable page.
     */
    private int currentFillCount;
    private PagerAdapter pagerAdapter;


    /**
     * Questions shown by the pager; every adapter count, title and button decision reads from this
     * list.
     */
    ArrayList<SyncTestEntity> syncTestEntities;
    /**
     * Value 2 selects SyncTestDb2 for local storage; any other value selects SyncTestDbClass.
     */
    private int testType;
    private CourseBook courseBook;
    private PlanDetailEntity planDetailEntity;
    private Chronometer mChronometer;
    /**
     * Chronometer time in milliseconds at the last onPause; onResume restarts the clock from it
     * and then resets it to 0.
     */
    private long pauseTime;
    /**
     * Page to open first in replay and wrong-question modes; a non-zero value also sets isDotPlay
     * on the first player fragment.
     */
    private int displayPosition;
    private SyncTestResult syncTestResult;
    /**
     * One of the ACTION_* constants, read once in onCreate, defaulting to ACTION_EXAM.
     */
    private int showType;

    /**
     * Passed with type to getErrorDetailList when more wrong questions are requested.
     */
    private int catId;
    private int type;
    /**
     * True while a getErrorDetailList request is running, so page changes don't start a second
     * request.
     */
    private boolean isLoading;
    /**
     * Whether another page of wrong questions may exist; it is cleared when a request returns an
     * empty list.
     */
    private boolean isLoadMore;

    /**
     * Opens the result screen instead of the exam when SyncTestDbClass already holds a result for
     * this course, unit and hid, so a finished test is not started again.
     */
    public static void launch(Context context, CourseBook courseBook, PlanDetailEntity planDetailEntity, int testType) {
        if (SyncTestDbClass.getInstance().getResult(courseBook.course_id, planDetailEntity.threeUnitId, planDetailEntity.hid) != null) {
            ClassSyncTestResultActivity.launch(context, courseBook, planDetailEntity, testType);
        } else {
            Intent intent = new Intent(context, SyncTestActivity.class);
            intent.putExtra(SHOW_TYPE, ACTION_EXAM);
            intent.putExtra("courseBook", courseBook);
            intent.putExtra("testType", testType);
            intent.putExtra("topUnitEntity", planDetailEntity);
            context.startActivity(intent);
        }
    }

    public static void launchDisplay(Context context, CourseBook courseBook,
                                     PlanDetailEntity planDetailEntity, int testType, int actionDisplay, SyncTestResult syncTestResult) {
        // Replay needs stored answers; with no result or an empty test_result this returns without
        // opening anything.
        if (syncTestResult == null) {
            return;
        }
        if (syncTestResult.test_result == null || syncTestResult.test_result.size() == 0) {
            return;
        }
        Intent intent = new Intent(context, SyncTestActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_DISPLAY);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("topUnitEntity", planDetailEntity);
        intent.putExtra("displayPosition", actionDisplay);
        intent.putExtra("testType", testType);
        intent.putExtra("syncTestResult", syncTestResult);
        context.startActivity(intent);
    }

    /**
     * Starts SyncTestDetailActivity in wrong-question mode. The list, start position, catId (taken
     * from one) and type travel as extras.
     */
    public static void launchDisError(Context context, int one, int type, ArrayList<SyncTestEntity> syncTestEntities, int position) {
        Intent intent = new Intent(context, SyncTestDetailActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_DIS_ERROR);
        intent.putParcelableArrayListExtra("syncTestEntities", syncTestEntities);
        intent.putExtra("displayPosition", position);
        intent.putExtra("catId", one);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private MediaPlayer mediaPlayer;

    /**
     * True only in replay mode. It decides merge-versus-store in getDataInDb, the replay view in
     * its callback, and the flag passed to FillVacancyFragment.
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
        setContentView(R.layout.activity_sync_test_detail);
        // Views must be bound before the switch, since each branch touches mMenuMore or
        // mViewPager.
        initViews();
        // One player is reused for every right/wrong sound and released in onDestroy.
        mediaPlayer = new MediaPlayer();
        showType = getIntent().getIntExtra(SHOW_TYPE, ACTION_EXAM);
        switch (showType) {
            case ACTION_EXAM: {
                mMenuMore.setVisibility(View.GONE);
                courseBook = getIntent().getParcelableExtra("courseBook");
                planDetailEntity = getIntent().getParcelableExtra("topUnitEntity");
                testType = getIntent().getIntExtra("testType", 0);
                // The adapter is created only after the asynchronous load in getDataInDb, so the
                // pager has no pages until then.
                getDataInDb();
                break;
            }
            case ACTION_DISPLAY: {
                mMenuMore.setVisibility(View.GONE);
                courseBook = getIntent().getParcelableExtra("courseBook");
                planDetailEntity = getIntent().getParcelableExtra("topUnitEntity");
                testType = getIntent().getIntExtra("testType", 0);
                displayPosition = getIntent().getIntExtra("displayPosition", 0);
                syncTestResult = getIntent().getParcelableExtra("syncTestResult");
                getDataInDb();
                break;
            }
            case ACTION_DIS_ERROR: {
                displayPosition = getIntent().getIntExtra("displayPosition", 0);
                catId = getIntent().getIntExtra("catId", 0);
                type = getIntent().getIntExtra("type", 0);
                syncTestEntities = getIntent().getParcelableArrayListExtra("syncTestEntities");
                // A list of 20 or more is taken as a full first page, so more may exist on the
                // server; a shorter list turns loading off.
                isLoadMore = syncTestEntities != null && syncTestEntities.size() >= 20;
                pagerAdapter = new ExerciseErrorPagerAdapter(getSupportFragmentManager());
                mViewPager.setAdapter(pagerAdapter);
                showDisplay();
                mMenuMore.setVisibility(View.VISIBLE);
                // Sets the title and buttons right away, because onPageSelected does not fire for
                // the starting page.
                updateItem(displayPosition);
                break;
            }
        }

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Cancels a pending analysis dialog or automatic advance so it cannot act on the
                // page just left.
                removeMessage();
                updateItem(position);
                // Prefetches once the user is within the last 20 items; for example, with 40 items
                // loaded, selecting item 20 requests the next page, and the flags stop repeat or
                // useless requests.
                if (showType == ACTION_DIS_ERROR && mViewPager.getCurrentItem() >= syncTestEntities.size() - 20
                        && !isLoading && isLoadMore) {
                    getData();
                }
            }
        });

    }

    private void initViews() {
        mTitleContent = findViewById(R.id.title_content);
        mMenuMore = findViewById(R.id.menu_more);
        mViewPager = findViewById(R.id.viewPager);
        mNextSentence = findViewById(R.id.next_sentence);
        mLeftBtn = findViewById(R.id.left_btn);
        mRightBtn = findViewById(R.id.right_btn);
        mLlBottom = findViewById(R.id.ll_bottom);
        mRootView = findViewById(R.id.root_view);
        mTitleType = findViewById(R.id.title_type);
        mTopTitle = findViewById(R.id.top_title);
        mChronometer = findViewById(R.id.chronometer);
        mAnimRightBackground = findViewById(R.id.anim_right_background);
        mAnimRightIcon = findViewById(R.id.anim_right_icon);
        // All four controls share onViewClicked, which branches on the view id.
        findViewById(R.id.back_btn).setOnClickListener(this::onViewClicked);
        mLeftBtn.setOnClickListener(this::onViewClicked);
        mRightBtn.setOnClickListener(this::onViewClicked);
        mMenuMore.setOnClickListener(this::onViewClicked);

    }

    /**
     * Requests the next page of wrong questions for catId and type, appends it and refreshes the
     * pager.
     */
    public void getData() {
        if (syncTestEntities == null) {
            return;
        }
        int size = this.syncTestEntities.size();
        // Pages are 20 items, so the loaded page count is size/20 rounded up and the next page is
        // one more: 20 items gives page 2, 25 gives 3 + 0 → page 3.
        int page = size / 20 + (size % 20 > 0 ? 1 : 0);
        page += 1;
        RetrofitMethods.getInstance().getErrorDetailList(new ProgressSubscriber<List<SyncTestEntity>>() {
            @Override
            public void onStart() {
                isLoading = true;
            }

            @Override
            public void onNext(List<SyncTestEntity> syncTestEntities) {
                isLoading = false;
                // An empty or null reply ends paging for good; otherwise the new items are
                // appended after the existing ones.
                isLoadMore = syncTestEntities != null && syncTestEntities.size() > 0;
                if (isLoadMore) {
                    SyncTestActivity.this.syncTestEntities.addAll(syncTestEntities);
                    // The adapter returns POSITION_NONE in this mode, so every page is rebuilt,
                    // and the current page's buttons are refreshed afterwards.
                    pagerAdapter.notifyDataSetChanged();
                    updateItem(mViewPager.getCurrentItem());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the flag is reset, so a later page change can retry the same page.
                isLoading = false;
            }
        }, catId, type, page);
    }

    private void updateItem(int position) {
        // Guards against positions past the list, such as an adapter count that is briefly larger
        // than the list.
        if (syncTestEntities == null || position >= syncTestEntities.size()) {
            return;
        }
        SyncTestEntity syncTestEntity = syncTestEntities.get(position);
        switch (showType) {
            case ACTION_EXAM:
            case ACTION_DISPLAY:
                // The title shows the unit name with a 1-based position, e.g. position 0 of 12
                // shows "(1/12)".
                mTitleContent.setText(String.format(Locale.CHINA, "%s(%d/%d)", planDetailEntity.threeUnitName, (position + 1), syncTestEntities.size()));
                mTitleType.setText(syncTestEntity.sortname);
                updateBottomLayout(syncTestEntity, position);
                break;
            case ACTION_DIS_ERROR: {
                mTitleContent.setText(String.format(Locale.CHINA, "错题详情(%d/%d)", position + 1, syncTestEntities.size()));
                mTitleType.setText(syncTestEntity.sortname);
                mLeftBtn.setText("查看解析");
                // On the last wrong question the right button becomes a way back instead of
                // "next".
                if (position == syncTestEntities.size() - 1) {
                    mRightBtn.setText("返回上一级");
                } else {
                    mRightBtn.setText("下一题");
                }
                mLlBottom.setVisibility(View.VISIBLE);
                break;
            }
        }

    }

    /**
     * Picks the bottom bar for a question type: answerable types show it only after a reply
     * exists, the connection types 6 and 19 always show it, and unlisted types hide it.
     */
    private void updateBottomLayout(SyncTestEntity syncTestEntity, int position) {
        switch (syncTestEntity.type) {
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
            case 22:{
                // Before any reply the bar is hidden, so the user can't skip or open the analysis
                // of a fresh question.
                if (syncTestEntity.replyIsEmpty()){
                    mLlBottom.setVisibility(View.GONE);
                }else {
                    commonBottom(position);
                }

                break;
            }
            // 连线题：未作答时底部按钮为撤销和清空
            case 6:
            case 19:
                mLlBottom.setVisibility(View.VISIBLE);
                if (syncTestEntity.replyIsEmpty()) {
                    mLeftBtn.setText("撤销上一步");
                    mRightBtn.setText("清空连线");
                } else {
                    commonBottom(position);
                }
                break;

            default:
                mLlBottom.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets the buttons shown after a reply: analysis on the left and, on the right, retry, next or
     * report.
     */
    private void commonBottom(int position) {
        mLeftBtn.setText("查看解析");
        mLlBottom.setVisibility(View.VISIBLE);
        if (syncTestEntities == null) {
            mRightBtn.setText("下一题");
            return;
        }
        if (showType == ACTION_EXAM) {
            SyncTestEntity tempSyncTestEntity = syncTestEntities.get(position);
            // In the exam, a score below 100 with fewer than two earlier retries offers a retry
            // instead of moving on.
            if (tempSyncTestEntity.score != 100 && tempSyncTestEntity.replyCount < 2) {
                mRightBtn.setText("重做本题");
                return;
            }
        }
        // The last question leads to the report, which onNext produces through calculateScore.
        if (position >= syncTestEntities.size() - 1) {
            mRightBtn.setText("查看报告");
        } else {
            mRightBtn.setText("下一题");
        }
    }


    @Override
    public void updateSyncTestScore(SyncTestEntity syncTestEntity) {
        // Called by fragments to persist an entity, using the same store choice as getDataInDb and
        // commit.
        SyncTestDbManager syncTestDbManager = testType == 2 ? SyncTestDb2.getInstance() : SyncTestDbClass.getInstance();
        syncTestDbManager.updateSyncTest(syncTestEntity);
    }


    /**
     * Fetches the unit's questions, transforms them with the Func1, and hands the list to the
     * subscriber that builds the pager.
     */
    private void getDataInDb() {
        RetrofitMethods.getInstance().getSyncQuestionList(new Func1<ArrayList<SyncTestEntity>, ArrayList<SyncTestEntity>>() {
            @Override
            public ArrayList<SyncTestEntity> call(ArrayList<SyncTestEntity> syncTestEntities) {
                if (isDisplay()) {
                    // Without saved answers or questions, the list passes through unchanged and
                    // the subscriber's empty check decides.
                    if (syncTestResult == null || syncTestResult.test_result == null
                            || syncTestResult.test_result.isEmpty() || syncTestEntities == null || syncTestEntities.isEmpty()) {
                        return syncTestEntities;
                    }
                    // Copies score, reply and result from the saved entry with the same id;
                    // questions with no match keep their fetched values.
                    for (SyncTestEntity syncTestEntity : syncTestEntities) {
                        for (SyncTestEntity testResult : syncTestResult.test_result) {
                            if (syncTestEntity.id == testResult.id) {
                                syncTestEntity.score = testResult.score;
                                syncTestEntity.reply = testResult.reply;
                                syncTestEntity.result = testResult.result;
                                break;
                            }
                        }
                    }

                } else {
                    if (syncTestEntities == null || syncTestEntities.isEmpty()) {
                        return syncTestEntities;
                    }
                    // In exam mode each question is stamped with the session's hid, and the unit
                    // ids too when testType is 2, before it is written to local storage.
                    SyncTestDbManager syncTestDbManager = testType == 2 ? SyncTestDb2.getInstance() : SyncTestDbClass.getInstance();
                    for (SyncTestEntity syncTestEntity : syncTestEntities) {
                        if (testType == 2) {
                            syncTestEntity.unitid = planDetailEntity.topUnitId;
                            syncTestEntity.sunitid = planDetailEntity.twoUnitId;
                            syncTestEntity.listid = planDetailEntity.threeUnitId;
                        }
                        syncTestEntity.hid = planDetailEntity.hid;
                        syncTestDbManager.updateSyncTest(syncTestEntity);
                    }
                }
                return syncTestEntities;
            }
        }, new ProgressSubscriber<ArrayList<SyncTestEntity>>() {
            @Override
            public void onNext(ArrayList<SyncTestEntity> syncTestEntities) {
                // An empty load can't show any page, so the screen closes after a toast.
                if (syncTestEntities == null || syncTestEntities.isEmpty()) {
                    showToast("数据加载失败");
                    finish();
                } else {
                    SyncTestActivity.this.syncTestEntities = syncTestEntities;
                    // Saved progress must be restored before the adapter is set, because the
                    // adapter's page count comes from currentFillCount.
                    currentFillCount = ClassWorkConfig.getInstance().getPosition(planDetailEntity.bookId, planDetailEntity.threeUnitId, planDetailEntity.hid);
                    pagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager());
                    mViewPager.setAdapter(pagerAdapter);
                    if (isDisplay()) {
                        showDisplay();
                    } else {
                        startExam();
                    }
                }


            }
        }, planDetailEntity.threeUnitId);
    }

    private void showDisplay() {
        // Jumps to the requested page and hides the timer, since nothing is timed outside an exam.
        mViewPager.setCurrentItem(displayPosition);
        mChronometer.setVisibility(View.GONE);
    }

    private void startExam() {
        // Resumes at the saved question without a scroll animation; 0 means no progress was saved
        // and the pager stays on the first page.
        if (currentFillCount != 0) {
            mViewPager.setCurrentItem(currentFillCount, false);
        }
        // Starts the clock from the saved elapsed time, so total time carries over across
        // sessions.
        startChronometer(ClassWorkConfig.getInstance().getTime(planDetailEntity.bookId, planDetailEntity.threeUnitId, planDetailEntity.hid));
        mChronometer.setVisibility(View.VISIBLE);
    }

    private static final long DELAY_CLICK = 350;

    public void onViewClicked(View view) {
        if (!RU.allowClick(DELAY_CLICK)) {
            return;
        }
        // With no questions loaded, any tap closes the screen, since every branch below needs the
        // current entity.
        if (syncTestEntities == null) {
            finish();
            return;
        }
        // Read before the switch; all branches except back and delete act on this question.
        SyncTestEntity syncTestEntity = syncTestEntities.get(mViewPager.getCurrentItem());
        switch (view.getId()) {
            case R.id.back_btn:
                // Exam exits go through a confirmation dialog; other modes close at once.
                if (showType == ACTION_EXAM) {
                    showExitDialog();
                } else {
                    finish();
                }
                break;
            case R.id.left_btn:
                // For an unanswered connection question the left button undoes the last line, and
                // only in exam mode; in other modes the tap does nothing.
                if ((syncTestEntity.type == 6 || syncTestEntity.type == 19) && syncTestEntity.replyIsEmpty()) {
                    if (showType == ACTION_EXAM && pagerAdapter instanceof ExercisePagerAdapter) {
                        ExercisePagerAdapter exercisePagerAdapter = (ExercisePagerAdapter) this.pagerAdapter;
                        Fragment fragment = exercisePagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
                        if (fragment != null && fragment instanceof ConnectionFragment) {
                            ConnectionFragment connectionFragment = (ConnectionFragment) fragment;
                            connectionFragment.cancerPre();
                        }
                    }
                    return;
                }
                removeMessage();
                // Pending messages are removed first so a delayed advance cannot fire while the
                // dialog is open.
                new ParseExamDialog(this, syncTestEntity.id, syncTestEntity.translate, syncTestEntity.analyze).show();
                break;
            case R.id.right_btn:
                if (showType == ACTION_EXAM) {
                    // Cuts short the feedback animation so paging works again before the button
                    // takes effect.
                    if (mAnimRightIcon.getVisibility() == View.VISIBLE) {
                        mAnimRightBackground.setVisibility(View.GONE);
                        mAnimRightIcon.setVisibility(View.GONE);
                        mViewPager.setScrollable(true);
                    }
                    // For an unanswered connection question the right button clears all lines
                    // instead of moving on.
                    if ((syncTestEntity.type == 6 || syncTestEntity.type == 19) && syncTestEntity.replyIsEmpty()) {
                        if (pagerAdapter instanceof ExercisePagerAdapter) {
                            ExercisePagerAdapter exercisePagerAdapter = (ExercisePagerAdapter) pagerAdapter;
                            Fragment fragment = exercisePagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
                            if (fragment != null && fragment instanceof ConnectionFragment) {
                                ConnectionFragment connectionFragment = (ConnectionFragment) fragment;
                                connectionFragment.clearLines();
                            }
                            return;
                        }
                    }
                    // A retry is allowed only while the score is below 100 and replyCount is under
                    // 2, and only for a live BaseTimeFragment from the exam adapter.
                    if (syncTestEntity.score != 100 && syncTestEntity.replyCount < 2 && pagerAdapter instanceof ExercisePagerAdapter) {
                        ExercisePagerAdapter exercisePagerAdapter = (ExercisePagerAdapter) pagerAdapter;
                        Fragment fragment = exercisePagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
                        if (fragment instanceof BaseTimeFragment) {
                            // With no reply there is nothing to retry, so the tap does nothing.
                            if (syncTestEntity.reply == null) {
                                return;
                            }
                            // Counts the retry, clears the answer and score, resets the fragment,
                            // then refreshes the buttons; the empty reply hides or changes the
                            // bottom bar.
                            syncTestEntity.replyCount++;
                            syncTestEntity.reply = null;
                            syncTestEntity.score = 0;
                            BaseTimeFragment baseTimeFragment = (BaseTimeFragment) fragment;
                            baseTimeFragment.reExamTest();
                            updateItem(mViewPager.getCurrentItem());
                            return;
                        }
                    }
                }
                // Reached for full scores, used-up retries and the replay and wrong-question
                // modes.
                onNext();
                break;
            case R.id.menu_more:
                // Only wrong-question mode shows this menu, so the delete runs on that list.
                new AlertDialog(this).builder().setTitle("提示")
                        .setMsg("是否删除该错题")
                        .setNegativeButton("", null)
                        .setPositiveButton("删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteCurrentEntity();
                            }
                        }).show();
                break;
        }
    }

    /**
     * Message 100 is the delayed analysis dialog and 200 the delayed advance, both posted by
     * commit.
     */
    private void removeMessage() {
        handler.removeMessages(100);
        handler.removeMessages(200);
    }

    private void deleteCurrentEntity() {
        // The server delete and the list-update event are sent before the local list changes, and
        // the server result is not awaited.
        SyncTestEntity item = syncTestEntities.get(mViewPager.getCurrentItem());
        RetrofitMethods.getInstance().deleteSyncError(new SimpleSubscriber<>(), item.id);
        EventBus.getDefault().post(new ErrorListUpdateMsg());
        // Deleting the only remaining question closes the screen instead of leaving an empty
        // pager.
        if (syncTestEntities.size() == 1) {
            finish();
            return;
        }
        // POSITION_NONE in wrong-question mode makes the pager rebuild its pages after the
        // removal.
        syncTestEntities.remove(mViewPager.getCurrentItem());
        pagerAdapter.notifyDataSetChanged();
        updateItem(mViewPager.getCurrentItem());
    }

    /**
     * Runs the delayed reactions to a submitted answer; without a Looper argument it uses the
     * Looper of the thread that constructs the activity.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100: {

                    // The entity travels in msg.obj so the dialog shows the question that was
                    // answered, even if the page changes meanwhile.
                    SyncTestEntity entity = (SyncTestEntity) msg.obj;
                    new ParseExamDialog(getThis(), entity.id, entity.translate, entity.analyze).show();
                    return true;
                }
                case 200: {
                    onNext();
                    return true;
                }
            }
            // Other codes are left unhandled.
            return false;
        }
    });

    @Override
    public void commit(String userChoose) {
        SyncTestEntity syncTestEntity = syncTestEntities.get(mViewPager.getCurrentItem());

        // 在最新一题提交且已满分或已答满两次时，开放下一题
        if (currentFillCount == mViewPager.getCurrentItem() && currentFillCount < syncTestEntities.size() - 1 && (syncTestEntity.score == 100 || syncTestEntity.replyCount >= 2)) {
            currentFillCount += 1;
            pagerAdapter.notifyDataSetChanged();
        }
        // Stopping the timer needs the tagged fragment lookup, which only the exam adapter offers.
        if (!(pagerAdapter instanceof ExercisePagerAdapter)) {
            return;
        }
        ExercisePagerAdapter exercisePagerAdapter = (ExercisePagerAdapter) this.pagerAdapter;
        Fragment fragment = exercisePagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
        if (fragment != null) {
            if (fragment instanceof BaseTimeFragment) {
                BaseTimeFragment baseTimeFragment = (BaseTimeFragment) fragment;
                baseTimeFragment.endCTime();
            }
        }
        // Refreshes the buttons for the new state, e.g. retry versus next.
        updateItem(mViewPager.getCurrentItem());

        // A first answer is saved whole; later answers update only the stored reply count.
        if (syncTestEntity.replyCount == 0) {
            if (testType == 2) {
                SyncTestDb2.getInstance().saveSyncTestEntity(syncTestEntity);
            } else {
                SyncTestDbClass.getInstance().saveSyncTestEntity(syncTestEntity);
            }
        } else {
            // 更新回答的次数
            if (syncTestEntity.score >= 100 && syncTestEntity.replyCount < 2) {
                //更新错误次数为2 ，因为 最终得分 只有两次机会
                syncTestEntity.replyCount = 2;
            }
            // Uses the same store choice as updateSyncTestScore.
            if (testType == 2) {
                SyncTestDb2.getInstance().updateReplyCount(syncTestEntity, syncTestEntity.replyCount);
            } else {
                SyncTestDbClass.getInstance().updateReplyCount(syncTestEntity, syncTestEntity.replyCount);
            }

        }
        // Any score of 100 or more counts as right; that decides the animation, the sound and the
        // follow-up.
        boolean isRight = syncTestEntity.score >= 100;

        startAnim(isRight);

        play(isRight);

        // A wrong answer opens the analysis after 1000 ms; a right one moves to the next question
        // after 1000 ms. Page changes, onNext and onDestroy cancel both.
        if (!isRight) {
            Message msg = handler.obtainMessage();
            msg.what = 100;
            msg.obj = syncTestEntity;
            handler.sendMessageDelayed(msg, 1000);
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = 200;
        handler.sendMessageDelayed(msg, 1000);

    }

    /**
     * Plays the right or wrong animation over the pager and blocks swiping until it ends; only a
     * right answer adds the background animation.
     */
    public void startAnim(boolean isRight) {
        int id;
        if (isRight) {
            mAnimRightBackground.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_exam_right_background);
            animation.setFillAfter(true);
            mAnimRightBackground.startAnimation(animation);
            mAnimRightIcon.setImageResource(R.drawable.exam_right_icon);
            id = R.anim.anim_exam_right_icon;
        } else {
            mAnimRightIcon.setImageResource(R.drawable.exam_error_icon);
            id = R.anim.anim_exam_error_icon;
        }

        // Paging stays off until onAnimationEnd or the right button turns it back on.
        mViewPager.setScrollable(false);
        mAnimRightIcon.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, id);
        animation.setFillAfter(true);
        mAnimRightIcon.startAnimation(animation);
        // The end listener hides both overlays and restores paging, keeping state consistent when
        // the user waits instead of pressing a button.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimRightBackground.setVisibility(View.GONE);
                mAnimRightIcon.setVisibility(View.GONE);
                mViewPager.setScrollable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Moves to the next page when one exists; otherwise, at the end of the pager, it closes
     * non-exam modes or, in an exam, unlocks one more question or scores the test.
     */
    public void onNext() {

        removeMessage();
        // In exam mode the count is currentFillCount + 1, so this is true only when the user went
        // back to an earlier question.
        if (mViewPager.getCurrentItem() + 1 < pagerAdapter.getCount()) {
            pageNextCheckAnimation();
            return;
        }
        if (showType == ACTION_DISPLAY || showType == ACTION_DIS_ERROR) {
            finish();
            return;
        }

        // At the unlocked edge, moving on unlocks the next question even without a passing answer;
        // past the last question it scores the test.
        if (currentFillCount < syncTestEntities.size() - 1) {
            currentFillCount += 1;
            pagerAdapter.notifyDataSetChanged();
            pageNextCheckAnimation();
        } else {
            calculateScore();
        }

    }

    /**
     * Advances one page, skipping the scroll animation when the current and next questions'
     * listen_voice values are equal under ==.
     */
    private void pageNextCheckAnimation() {
        if (mViewPager == null) {
            return;
        }
        int currentItem = mViewPager.getCurrentItem();
        if (syncTestEntities == null) {
            return;
        }
        // The last question, or an invalid index, has no next page, so nothing moves.
        if (currentItem < 0 || currentItem > syncTestEntities.size() - 2) {
            return;
        }
        SyncTestEntity syncTestEntity = syncTestEntities.get(currentItem);
        SyncTestEntity syncTestEntity1 = syncTestEntities.get(currentItem + 1);
        if (syncTestEntity != null && syncTestEntity1 != null && syncTestEntity.listen_voice == syncTestEntity1.listen_voice) {
            mViewPager.setCurrentItem(currentItem + 1, false);
            return;
        }
        mViewPager.setCurrentItem(currentItem + 1, true);
    }

    /**
     * Builds and saves the final result on the computation scheduler, then opens the result screen
     * on the main thread.
     */
    private void calculateScore() {
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {

                SyncTestResult syncTestResult = new SyncTestResult();
                syncTestResult.log_id = planDetailEntity.hid;
                syncTestResult.book_id = planDetailEntity.bookId;
                syncTestResult.top_unit_id = planDetailEntity.topUnitId;
                syncTestResult.two_unit_id = planDetailEntity.twoUnitId;
                syncTestResult.three_unit_id = planDetailEntity.threeUnitId;
                syncTestResult.exam_type = testType;
                // Elapsed seconds on the chronometer, e.g. a base 95,400 ms before now gives 95.
                syncTestResult.used_time = (int) ((SystemClock.elapsedRealtime() - mChronometer.getBase()) / 1000);
                syncTestResult.time = RetrofitMethods.currentTimeMillis() / 1000;
                // The result keeps the same list object, so the scores and replies in the exam
                // become the saved answers.
                syncTestResult.test_result = syncTestEntities;
                syncTestResult.isLocal = 1;
                float score = 0;
                float points = 0;
                for (int i = 0; i < syncTestEntities.size(); i++) {
                    SyncTestEntity syncTestEntity = syncTestEntities.get(i);
                    // The last question is written out again if it was retried, since commit
                    // stored only its reply count.
                    if (i == syncTestEntities.size() - 1 && syncTestEntity.replyCount > 0) {
                        if (testType == 2) {
                            SyncTestDb2.getInstance().updateSyncTest(syncTestEntity);
                        } else {
                            SyncTestDbClass.getInstance().updateSyncTest(syncTestEntity);
                        }
                    }
                    // A missing or non-positive grade counts as weight 1, so points is never 0 for
                    // a non-empty list.
                    if (syncTestEntity.grade <= 0) {
                        syncTestEntity.grade = 1;
                    }
                    score += syncTestEntity.score * syncTestEntity.grade;
                    points += syncTestEntity.grade;
                }
                // Weighted average rounded up: scores 100 (grade 2) and 50 (grade 1) give 250 / 3
                // = 83.3, which becomes 84.
                syncTestResult.point = (int) Math.ceil(score / points);
                // The result always goes to SyncTestDbClass, whatever testType is, which is the
                // store launch checks before starting an exam.
                SyncTestDbClass.getInstance().saveResult(syncTestResult);
                subscriber.onNext(null);
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object object) {
                        // Clears the in-memory and saved progress, so a later exam session doesn't
                        // resume this one.
                        currentFillCount = 0;
                        ClassWorkConfig.getInstance().clearRecord(planDetailEntity.bookId, planDetailEntity.threeUnitId, planDetailEntity.hid);
                        ClassSyncTestResultActivity.launch(getThis(), courseBook, planDetailEntity, testType);
                        finish();
                    }
                });
    }


    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the position and elapsed time so the exam resumes where it stopped; if nothing has
        // been unlocked beyond the first question, nothing is saved.
        if (showType == ACTION_EXAM) {
            pauseTime = SystemClock.elapsedRealtime() - mChronometer.getBase();
            mChronometer.stop();
            if (currentFillCount > 0) {
                ClassWorkConfig.getInstance().putRecord(planDetailEntity.bookId, planDetailEntity.threeUnitId, planDetailEntity.hid, currentFillCount, pauseTime);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume has pauseTime 0 and does nothing, since startExam starts the clock
        // after loading.
        if (showType == ACTION_EXAM && pauseTime > 0) {
            startChronometer(pauseTime);
            pauseTime = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages would otherwise fire a dialog or navigation after the activity is gone.
        removeMessage();
        mediaPlayer.release();
    }


    /**
     * Plays score/exam_right.mp3 or score/exam_error.mp3 from the assets on the shared player.
     */
    public void play(boolean isRight) {
        try {
            String fileName = isRight ? "exam_right.mp3" : "exam_error.mp3";
            AssetFileDescriptor fd = getAssets().openFd("score/" + fileName);
            // Stops and resets the player so a quick second answer replaces the earlier sound
            // instead of failing on an unprepared player.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            // Prepares synchronously, which suits short local assets.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // Sound is optional: a failure is logged and the player is reset for the next call.
            e.printStackTrace();
            mediaPlayer.reset();
        }
    }

    private void startChronometer(long base) {
        // Setting the base elapsed milliseconds in the past makes the display start there, e.g.
        // 90,000 ms shows 01:30.
        mChronometer.setBase(SystemClock.elapsedRealtime() - base);
        mChronometer.start();
    }

    @Override
    public void startSpeech() {
        // TestEvent callback: swiping is disabled while speech input runs and re-enabled in
        // exitSpeech.
        mViewPager.setScrollable(false);
    }

    @Override
    public void exitSpeech() {
        mViewPager.setScrollable(true);
    }

    private Fragment getTestExamFragment(int position) {
        // Positions past the list, e.g. the count clamped in getPagerCount, get an empty Fragment.
        if (position >= this.syncTestEntities.size()) {
            return new Fragment();
        }
        SyncTestEntity syncTestEntity = this.syncTestEntities.get(position);
        // Maps question types to fragments; types 6 and 19 share ConnectionFragment, and unmapped
        // types get an empty Fragment, for which updateBottomLayout hides the bottom bar.
        switch (syncTestEntity.type) {
            case 1:
            case 12:
            case 13:
            case 14:
            case 17:
            case 18:
            case 21:
            case 22: {
                return ChooseFragment.getInstance(syncTestEntity, showType);
            }
            case 2:
            case 8:
            case 9:
            case 20: {
                return FillVacancyFragment.getInstance(syncTestEntity, isDisplay());
            }
            case 5: {
                return ConjunctionFragment.getInstance(syncTestEntity);
            }
            case 7:
            case 11:
            case 15: {
                return SentenceMatchFragment.getInstance(syncTestEntity);
            }
            case 16: {
                return PicSortFragment.getInstance(syncTestEntity, showType);
            }
            case 10: {
                return KouyuFragment.getInstance(syncTestEntity, testType);
            }
            case 19: {
                return ConnectionFragment.getInstance(syncTestEntity);
            }
            case 6: {
                return ConnectionFragment.getInstance(syncTestEntity);
            }

            default: {
                return new Fragment();
            }

        }
    }

    /**
     * 显示数据集合的大小
     */
    public int getPagerCount() {
        // Both pager adapters use this count; with no questions loaded the pager is empty.
        if (syncTestEntities == null || syncTestEntities.size() == 0) {
            return 0;
        }
        switch (showType) {
            case ACTION_DISPLAY:
                return syncTestEntities.size();
            case ACTION_DIS_ERROR:
                return syncTestEntities.size();
            case ACTION_EXAM:
            default: {
                // Exam mode limits swiping to unlocked questions: currentFillCount 2 gives 3
                // pages. Negative values are reset to 0, and values above the list size are
                // clamped to the size.
                if (currentFillCount < 0) {
                    currentFillCount = 0;
                }
                if (currentFillCount > syncTestEntities.size()) {
                    return currentFillCount = syncTestEntities.size();
                }
                return currentFillCount + 1;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In an exam, the back key goes through the same confirmation as the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //拦截返回键
            if (showType == ACTION_EXAM) {
                showExitDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示退出对话框
     */
    private void showExitDialog() {
        // Choosing exit calls finish; the onPause that follows saves the progress and elapsed
        // time.
        new AlertDialog(this).builder().setTitle("退出闯关？")
                .setMsg("退出后会保存您当前进度")
                .setNegativeButton("继续闯关", null)
                .setPositiveButton("退出闯关", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }


    /**
     * FragmentPagerAdapter keeps its fragments under tags, so getExitFragment can reach the live
     * fragment for connection, retry and timer actions.
     */
    private class ExercisePagerAdapter extends FragmentPagerAdapter {
        private final FragmentManager mFragmentManager;

        ExercisePagerAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
        }

        Fragment getExitFragment(ViewGroup mViewgroup, int itemId) {
            // Rebuilds the "android:switcher:<viewId>:<position>" tag that FragmentPagerAdapter
            // gives each page by default; the result is null if that page has not been created.
            String fragmentName = makeFragmentName(mViewgroup.getId(), itemId);
            return mFragmentManager.findFragmentByTag(fragmentName);
        }

        /**
         * Ensures the first-page setup in setPrimaryItem runs only once for this adapter.
         */
        private boolean isUpdateFirst;

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (position == 0 && !isUpdateFirst) {
                // Before the first page becomes primary, isDotPlay is set on it when the screen
                // opened at a position other than 0.
                if (displayPosition != 0 && object instanceof BasePlayerFragment) {
                    BasePlayerFragment playerFragment = (BasePlayerFragment) object;
                    playerFragment.isDotPlay = true;
                }
            }
            super.setPrimaryItem(container, position, object);
            if (position == 0 && !isUpdateFirst) {
                // The first page gets its title and buttons here once it exists, because
                // onPageSelected does not fire for it.
                updateItem(position);
                isUpdateFirst = true;
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            if (showType == ACTION_DIS_ERROR) {
                // In wrong-question mode every page is recreated after notifyDataSetChanged;
                // otherwise the default keeps the existing fragments.
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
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

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * FragmentStatePagerAdapter used in wrong-question mode, where the list grows and shrinks; it
     * has no tag lookup, so exam-only fragment actions skip it.
     */
    private class ExerciseErrorPagerAdapter extends FragmentStatePagerAdapter {
        private boolean isUpdateFirst;

        ExerciseErrorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (position == 0 && !isUpdateFirst) {
                // Same one-time first-page handling as ExercisePagerAdapter.setPrimaryItem.
                if (displayPosition != 0 && object instanceof BasePlayerFragment) {
                    BasePlayerFragment playerFragment = (BasePlayerFragment) object;
                    playerFragment.isDotPlay = true;
                }
            }
            super.setPrimaryItem(container, position, object);
            if (position == 0 && !isUpdateFirst) {
                updateItem(position);
                isUpdateFirst = true;
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returns POSITION_NONE in wrong-question mode, so appends and deletions rebuild the
            // pages.
            if (showType == ACTION_DIS_ERROR) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }


        @Override
        public Fragment getItem(int position) {
            // Builds the fragment for a question with the same type mapping the exam uses.
            return getTestExamFragment(position);
        }

        @Override
        public int getCount() {
            return getPagerCount();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
