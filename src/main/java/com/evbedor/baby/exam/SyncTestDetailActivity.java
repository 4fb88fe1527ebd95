/*
 * Runs one set of exercises in a ViewPager, one fragment per question, in four modes: taking a
 * test, retaking after a previous score, viewing a saved result, and viewing error questions. In
 * the test modes, onCreate reads the mode from the intent and getDataInNet loads the question
 * groups, falling back to the local cache. initExamList then chooses the question list from the
 * previous score and the saved rank, stores it, and builds the adapter. Each answer returns
 * through commit, which unlocks further pages by raising currentFillCount, saves the reply, plays
 * feedback and posts a delayed message to the handler. After the last question, calculateScore
 * computes a weighted score off the main thread and opens the result screen. onPause and onResume
 * keep the elapsed time and the unlocked page count.
 */
package com.evbedor.baby.exam;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.exam.entity.ExamCache;
import com.evbedor.baby.exam.entity.ExamDetail;
import com.evbedor.baby.exam.entity.SyncTestDbManager;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.exam.entity.SyncTestResult;
import com.evbedor.baby.ui.book.bookSyncTest.fragment.BaseTimeFragment;
import com.evbedor.baby.exam.fragment.ChooseFragment;
import com.evbedor.baby.exam.fragment.ConjunctionFragment;
import com.evbedor.baby.exam.fragment.ConnectionFragment;
import com.evbedor.baby.exam.fragment.FillVacancyFragment;
import com.evbedor.baby.exam.fragment.KouyuFragment;
import com.evbedor.baby.exam.fragment.PicSortFragment;
import com.evbedor.baby.exam.fragment.SentenceMatchFragment;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.ui.book.bookSyncTest.ErrorListUpdateMsg;
import com.evbedor.baby.ui.book.bookSyncTest.ParseExamDialog;
import com.evbedor.baby.ui.book.junior.fragment.ReadAndChooseFragment;
import com.evbedor.baby.ui.boutique.ProgramExamHomeActivity;
import com.evbedor.baby.ui.keshi.KeShiBaseActivity;
import com.evbedor.baby.utils.RU;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyncTestDetailActivity extends KeShiBaseActivity implements TestEvent {

    private TextView mTitleContent;
    private View mMenuMore;
    private BookViewPager mViewPager;
    private TextView mNextSentence;
    private TextView mLeftBtn;
    private TextView mRightBtn;
    private LinearLayout mLlBottom;
    private LinearLayout mRootView;
    private TextView mTitleType;
    private RelativeLayout mTopTitle;
    private Chronometer mChronometer;
    private ImageView mAnimRightBackground;
    private ImageView mAnimRightIcon;

    /**
     * Mode values carried in the SHOW_TYPE extra; the two test modes run the chronometer and
     * confirm before exit, while the two view modes only page through questions.
     */
    public static final int ACTION_EXAM = 0;
    public static final int ACTION_DISPLAY = 1; // 查看
    public static final int ACTION_DIS_ERROR = 2; // 查看错题
    public static final int ACTION_RE_EXAM = 3;
    public static final String SHOW_TYPE = "SHOW_TYPE";

    private PagerAdapter pagerAdapter;
    /**
     * Page to open in the two view modes; it is read from the intent and applied by showDisplay.
     */
    private int displayPosition;

    private int showType;
    // 错题重做，保存前一次做的是第一组还是第二组
    private int currentRank = 0;

    /**
     * Question list that backs both adapters; pager position N shows element N, and the buttons,
     * commit and scoring all index into it with the current item.
     */
    ArrayList<SyncTestEntity> syncTestEntities;
    private String newsId;
    private String categoryId;
    /**
     * Score of the previous attempt, taken only from launchReTest; other launches leave it at 0,
     * so a plain test always takes the under-50 branch of initExamList.
     */
    private int prevPoint;

    private MediaPlayer mediaPlayer;

    // 练习恢复缓存
    private ArrayList<Integer> currentIds;
    // 错题ids
    private ArrayList<Integer> errorIds;
    /**
     * Index of the furthest page unlocked in the test modes; getPagerCount exposes
     * currentFillCount + 1 pages, so the user cannot swipe past an unanswered question.
     */
    private int currentFillCount;


    /**
     * Saved result passed by launchDisplay; in view mode its test_result entries replace the
     * downloaded questions.
     */
    private SyncTestResult syncTestResult;


    /**
     * When getResultIsEmpty returns true the result screen opens instead; otherwise this screen
     * starts with show type 0, which is ACTION_EXAM.
     */
    public static void launch(Context context, String category_id, String news_id) {
        if (SyncTestDbManager.getInstance().getResultIsEmpty(category_id, news_id))
            SyncTestResultActivity.launch(context, category_id, news_id);
        else {
            Intent intent = new Intent(context, SyncTestDetailActivity.class);
            intent.putExtra(SHOW_TYPE, 0);
            intent.putExtra("categoryId", category_id);
            intent.putExtra("newsId", news_id);
            context.startActivity(intent);
        }
    }

    /**
     * The previous point and error ids decide in initExamList which group, or which mix of error
     * and related questions, is retaken.
     */
    public static void launchReTest(Context context, String category_id, String news_id, int point,
                                    ArrayList<Integer> errorsId) {
        Intent intent = new Intent(context, SyncTestDetailActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_RE_EXAM);
        intent.putExtra("categoryId", category_id);
        intent.putExtra("newsId", news_id);
        intent.putExtra("prevPoint", point);// 上一次的分数
        intent.putExtra("errorIds", errorsId);
        context.startActivity(intent);
    }

    /**
     * Returns without starting anything when the result has no entries, because view mode takes
     * its questions from those entries.
     */
    public static void launchDisplay(Context context, String category, String teach, int position,
                                     SyncTestResult syncTestResult) {
        if (syncTestResult == null || syncTestResult.test_result == null || syncTestResult
                .test_result.isEmpty())
            return;
        Intent intent = new Intent(context, SyncTestDetailActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_DISPLAY);
        intent.putExtra("categoryId", category);
        intent.putExtra("newsId", teach);
        intent.putExtra("displayPosition", position);
        intent.putExtra("syncTestResult", syncTestResult);
        context.startActivity(intent);
    }

    public boolean isDisplay() {
        return showType == ACTION_DISPLAY;
    }

    @Override
    public int getShowType() {
        return showType;
    }

    /**
     * Reads the mode and the keys, then either loads questions (both test modes and view mode) or,
     * in error-view mode, sets the state adapter at once with no network call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_test_detail);
        initViews();
        // Created before any question can be answered, because commit calls play for every answer.
        mediaPlayer = new MediaPlayer();
        showType = getIntent().getIntExtra(SHOW_TYPE, ACTION_EXAM);
        categoryId = getIntent().getStringExtra("categoryId");
        newsId = getIntent().getStringExtra("newsId");
        OralManager.getInstance().initKEngine(this);
        switch (showType) {
            case ACTION_EXAM:
                mMenuMore.setVisibility(View.GONE);
                getDataInNet();
                break;
            case ACTION_DISPLAY:
                mMenuMore.setVisibility(View.GONE);
                displayPosition = getIntent().getIntExtra("displayPosition", 0);
                syncTestResult = getIntent().getParcelableExtra("syncTestResult");
                getDataInNet();
                break;
            case ACTION_DIS_ERROR:
                displayPosition = getIntent().getIntExtra("displayPosition", 0);
                // Error-view mode uses a state adapter, and it shows menu_more so the current
                // error question can be deleted.
                pagerAdapter = new ExerciseErrorPagerAdapter(getSupportFragmentManager());
                mViewPager.setAdapter(pagerAdapter);
                showDisplay();
                mMenuMore.setVisibility(View.VISIBLE);
                updateItem(displayPosition);
                break;
            case ACTION_RE_EXAM:
                prevPoint = getIntent().getIntExtra("prevPoint", 0);
                errorIds = getIntent().getIntegerArrayListExtra("errorIds");
                getDataInNet();
                break;

        }
        // Pending delayed messages belong to the page that posted them, so they are cancelled on
        // every page change; otherwise an analysis dialog or an auto-advance would fire on the
        // wrong question.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                removeMessage();
                updateItem(position);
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
        findViewById(R.id.back_btn).setOnClickListener(this::onViewClicked);
        mLeftBtn.setOnClickListener(this::onViewClicked);
        mRightBtn.setOnClickListener(this::onViewClicked);
        mMenuMore.setOnClickListener(this::onViewClicked);
    }

    /**
     * Returns early while no list is loaded or when the position is past its end, which can happen
     * right after a deletion.
     */
    private void updateItem(int position) {
        if (syncTestEntities == null || position >= syncTestEntities.size())
            return;
        SyncTestEntity syncTestEntity = syncTestEntities.get(position);
        switch (showType) {
            case ACTION_EXAM:
            case ACTION_RE_EXAM:
            case ACTION_DISPLAY:
                // The counter is 1-based: position 2 of 5 questions shows (3/5).
                mTitleContent.setText(MessageFormat.format("强化习题({0}/{1})", (position + 1),
                        syncTestEntities.size()));
                mTitleType.setText(syncTestEntity.knowLedgeName);
                updateBottomLayout(syncTestEntity, position);
                break;
            case ACTION_DIS_ERROR:
                mTitleContent.setText(String.format(Locale.CHINA, "错题详情(%d/%d)", (position + 1), syncTestEntities.size()));
                mTitleType.setText(syncTestEntity.knowLedgeName);
                mLeftBtn.setText("查看解析");
                // On the last error question the right button leaves the screen instead of moving
                // to a next page; onNext finishes in this mode.
                if (position == syncTestEntities.size() - 1)
                    mRightBtn.setText("返回上一级");
                else
                    mRightBtn.setText("下一题");
                mLlBottom.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 底部布局
     *
     * @param syncTestEntity 题
     * @param position       position
     */
    private void updateBottomLayout(SyncTestEntity syncTestEntity, int position) {
        // Picks the bottom buttons from the question type. Most listed types hide the bar until a
        // reply exists and then show analysis and next. Types 6 and 19 keep the bar visible while
        // unanswered, offering undo and clear for the line drawing. Unknown types hide it.
        switch (syncTestEntity.type) {
            case 1:
            case 2:
            case 28:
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
                    mLlBottom.setVisibility(View.GONE);
                } else {
                    commonBottom(position);
                }
                break;
            case 6:
            case 19: // 连线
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
     * The right button reads as the report button only on the last question: with 5 questions,
     * position 4 satisfies position >= size - 1.
     */
    private void commonBottom(int position) {
        mLeftBtn.setText("查看解析");
        mLlBottom.setVisibility(View.VISIBLE);
        if (syncTestEntities == null) {
            mRightBtn.setText("下一题");
        } else {
            if (position >= syncTestEntities.size() - 1)
                mRightBtn.setText("查看报告");
            else
                mRightBtn.setText("下一题");
        }
    }

    /**
     * Fresh groups from the server are preferred, but the saved ids and rank still come from the
     * cache, so an interrupted set resumes against up-to-date question data. An empty reply or a
     * failure falls back to readCache.
     */
    private void getDataInNet() {

        RetrofitMethods.getInstance().getVideoSyncTest(new ProgressSubscriber<ArrayList<ExamDetail>>() {
            @Override
            public void onNext(ArrayList<ExamDetail> examDetails) {
                // An empty reply is treated like a failure and uses the cached groups.
                if (examDetails == null || examDetails.isEmpty()) {
                    readCache();
                    return;
                }
                ExamCache examCache = SyncTestDbManager.getInstance().getExamDetails(categoryId, newsId);
                if (examCache != null) {
                    currentIds = examCache.currentIds;
                    currentRank = examCache.currentRank;
                }
                initExamList(examDetails);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                readCache();
            }
        }, newsId);
    }

    /**
     * Uses the cached groups, ids and rank together; with no cache only a toast is shown and the
     * pager stays empty.
     */
    private void readCache() {
        ExamCache examCache = SyncTestDbManager.getInstance().getExamDetails(categoryId, newsId);
        if (examCache != null) {
            currentIds = examCache.currentIds;
            currentRank = examCache.currentRank;
            initExamList(examCache.details);
        } else
            showToast("暂无数据");
    }

    /**
     * 初始化练习
     *
     * @param details 题集
     */
    private void initExamList(ArrayList<ExamDetail> details) {
        // In view mode the groups passed in are ignored and only the saved result entries are
        // shown, already holding their replies.
        if (isDisplay()) {
            // 查看强化练习
            if (syncTestResult != null && syncTestResult.test_result != null && !syncTestResult.test_result.isEmpty())
                syncTestEntities = syncTestResult.test_result;
        } else {
            // 练习：本地恢复当前做的索引，如果当前索引为空，从题集中选题
            if (currentIds == null || currentIds.isEmpty()) {
                // The size check runs first so that get(1) is never reached on a single group; a
                // missing or empty second group also falls back to the first group with rank 0.
                if (details.size() == 1 || details.get(1).exam_list == null || details.get(1).exam_list.isEmpty()) {
                    syncTestEntities = details.get(0).exam_list;
                    currentRank = 0;
                } else {
                    // Under 50, the whole group is used again: rank 1 takes the second group, and
                    // rank 0 or the mixed rank 2 takes the first. Clearing errorIds marks the set
                    // as a whole group in the cache.
                    if (prevPoint < 50) {
                        if (currentRank == 0 || currentRank > 1)
                            syncTestEntities = details.get(0).exam_list;
                        else
                            syncTestEntities = details.get(1).exam_list;
                        errorIds = null;
                    } else if (prevPoint >= 70) {
                        // 上次70分以上：错题重做时换一组，否则用记录的rank
                        if (showType == ACTION_RE_EXAM)
                            currentRank = (currentRank == 0 ? 1 : 0);
                        // The toggle maps 0 to 1 and any other rank, including 2, to 0, so a
                        // retake at 70 or more always switches to a whole group.
                        syncTestEntities = details.get(currentRank).exam_list;
                        errorIds = null;
                    } else {
                        // 上次50-70（不含70）：错题加另一组的关联题，最多十道
                        if (currentRank > 1) {
                            // A previous mixed set (rank 2) is not mixed again; the first group is
                            // used instead.
                            syncTestEntities = details.get(0).exam_list;
                            currentRank = 0;
                            errorIds = null;
                        } else {
                            // temp is the other group: rank 0 gives 1 and rank 1 gives 0.
                            int temp = (currentRank == 0 ? 1 : 0);
                            ArrayList<SyncTestEntity> currentSync = new ArrayList<>();
                            // Error questions are taken from the current group in errorIds order;
                            // ids with no match in that group are skipped.
                            for (int i : errorIds) {
                                for (SyncTestEntity syncTestEntity : details.get(currentRank)
                                        .exam_list) {
                                    if (syncTestEntity.id == i) {
                                        currentSync.add(syncTestEntity);
                                        break;
                                    }
                                }
                            }
                            // Only the first size entries, the original errors, are scanned for
                            // relations, so the related questions appended here are never expanded
                            // again.
                            int size = currentSync.size();
                            if (size < 10) {
                                // For each error, the first question in the other group whose id
                                // equals its relate_id is added once, and its id is also added to
                                // errorIds. For example, errors a and b in group 0 relating to x
                                // and y in group 1 give a, b, x, y. Adding stops as soon as the
                                // list reaches 10.
                                outer:
                                for (int i = 0; i < size; i++) {
                                    SyncTestEntity syncTestEntity = currentSync.get(i);
                                    for (SyncTestEntity syncTest : details.get(temp)
                                            .exam_list) {
                                        if (syncTestEntity
                                                .relate_id == syncTest.id) {
                                            if (!errorIds.contains((int) syncTest.id)) {
                                                errorIds.add((int) syncTest.id);
                                                currentSync.add(syncTest);
                                                if (currentSync.size() >= 10)
                                                    break outer;
                                                else
                                                    break;
                                            } else
                                                break;
                                        }
                                    }
                                }
                            }
                            currentRank = 2;
                            syncTestEntities = currentSync;
                        }
                    }
                }
            } else {
                // 恢复上次退出时保存的题ID
                syncTestEntities = new ArrayList<>();
                // Each saved id is looked up across all groups and the first match is kept, so the
                // order of currentIds is preserved and ids no longer present are dropped.
                for (int id : currentIds) {
                    found:
                    for (ExamDetail examDetail : details) {
                        if (examDetail.exam_list == null)
                            continue;
                        for (SyncTestEntity syncTestEntity : examDetail.exam_list) {
                            if (syncTestEntity.id == id) {
                                syncTestEntities.add(syncTestEntity);
                                break found;
                            }
                        }
                    }
                }
                // Keeps the restored id list in errorIds, so the cache written below still
                // describes the same set.
                errorIds = currentIds;
            }
            // Stored with the chosen rank, errorIds and all groups. errorIds is null for a
            // whole-group set and holds the chosen ids for a mixed or restored set.
            ExamCache examCache = new ExamCache(newsId, categoryId, 0, currentRank, errorIds, details);
            SyncTestDbManager.getInstance().saveExamDetails(examCache);
            if (syncTestEntities != null && !syncTestEntities.isEmpty()) {
                // 保存已经更换了题id的练习
                SyncTestDbManager syncTestDbManager = SyncTestDbManager.getInstance();
                // Each chosen question is tagged with the category before updateSyncTest, so the
                // stored records carry the category of this set.
                for (SyncTestEntity syncTestEntity : syncTestEntities) {
                    syncTestEntity.category_id = categoryId;
                    syncTestDbManager.updateSyncTest(syncTestEntity);
                }
                mTitleContent.setText(MessageFormat.format("强化习题({0}/{1})", (1),
                        syncTestEntities.size()));
            }
        }

        // Must be read before the adapter is created, because getPagerCount uses it to size the
        // pager.
        currentFillCount = ProgramSyncExamConfig.getInstance().getPosition(categoryId, newsId);
        pagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        if (isDisplay()) {
            showDisplay();
            return;
        }
        startExam();
    }

    /**
     * Used by both view modes: it jumps to the requested page and hides the chronometer, since no
     * timing applies.
     */
    private void showDisplay() {
        mViewPager.setCurrentItem(displayPosition);
        mChronometer.setVisibility(View.GONE);
    }

    /**
     * Restores the saved page without animation, then starts the chronometer from the saved
     * elapsed time so it continues rather than restarting at zero.
     */
    private void startExam() {
        if (currentFillCount != 0)
            mViewPager.setCurrentItem(currentFillCount, false);
        startChronometer(ProgramSyncExamConfig.getInstance().getTime(categoryId, newsId));
        mChronometer.setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        // The click is dropped when RU.allowClick(350L) returns false.
        if (!RU.allowClick(350L))
            return;
        // With no questions loaded, any button closes the screen, because every branch below needs
        // the current question.
        if (syncTestEntities == null) {
            finish();
            return;
        }
        SyncTestEntity syncTestEntity = syncTestEntities.get(mViewPager.getCurrentItem());
        switch (view.getId()) {
            case R.id.back_btn:
                switch (showType) {
                    case ACTION_EXAM:
                    case ACTION_RE_EXAM:
                        showExitDialog();
                        break;
                    default:
                        finish();
                        break;
                }
                break;
            case R.id.left_btn:
                // While a line-drawing question (type 6 or 19) is unanswered, the left button is
                // an undo; in every other state it opens the analysis dialog.
                if ((syncTestEntity.type == 6
                        || syncTestEntity.type == 19) && syncTestEntity.replyIsEmpty()) {
                    switch (showType) {
                        case ACTION_EXAM:
                        case ACTION_RE_EXAM:
                            // If the adapter is not the fragment adapter, or the page is not a
                            // ConnectionFragment, control falls through into the ACTION_DISPLAY
                            // case and nothing happens.
                            if (pagerAdapter instanceof ExercisePagerAdapter) {
                                ExercisePagerAdapter exercisePagerAdapter
                                        = (ExercisePagerAdapter) pagerAdapter;
                                Fragment item = exercisePagerAdapter.getExitFragment
                                        (mViewPager, mViewPager.getCurrentItem());
                                if (item instanceof ConnectionFragment) {
                                    ConnectionFragment connectionFragment = (ConnectionFragment) item;
                                    connectionFragment.cancerPre();
                                    break;
                                }
                            }
                        case ACTION_DISPLAY:
                            break;
                        case ACTION_DIS_ERROR:
                            removeMessage();
                            new ParseExamDialog(this, syncTestEntity.id, syncTestEntity.translate, syncTestEntity.analyze).show();
                            break;
                    }

                } else {
                    // Pending messages are cancelled first, so the delayed analysis dialog from
                    // commit does not open a second copy.
                    removeMessage();
                    new ParseExamDialog(this, syncTestEntity.id, syncTestEntity.translate, syncTestEntity.analyze)
                            .show();
                }
                break;
            case R.id.right_btn:
                switch (showType) {
                    case ACTION_EXAM:
                    case ACTION_RE_EXAM:
                        // A tap during the answer animation ends it early and unlocks swiping,
                        // which the animation's end listener would otherwise do.
                        if (mAnimRightIcon.getVisibility() == View.VISIBLE) {
                            mAnimRightBackground.setVisibility(View.GONE);
                            mAnimRightIcon.setVisibility(View.GONE);
                            mViewPager.setScrollable(true);
                        }
                        // For an unanswered line-drawing question the right button clears the
                        // lines and stops. If the adapter check fails, control falls through to
                        // onNext.
                        if ((syncTestEntity.type == 6
                                || syncTestEntity.type == 19) && syncTestEntity.replyIsEmpty()) {
                            if (pagerAdapter instanceof ExercisePagerAdapter) {
                                ExercisePagerAdapter exercisePagerAdapter
                                        = (ExercisePagerAdapter) pagerAdapter;
                                Fragment item = exercisePagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
                                if (item instanceof ConnectionFragment) {
                                    ConnectionFragment connectionFragment = (ConnectionFragment) item;
                                    connectionFragment.clearLines();
                                }
                                break;
                            }
                        }
                    // Every other case moves forward with onNext, which finishes the screen after
                    // the last page in the view modes.
                    case ACTION_DISPLAY:
                    case ACTION_DIS_ERROR:
                    default:
                        onNext();
                        break;
                }

                break;
            case R.id.menu_more:
                // After confirmation, deleteCurrentEntity removes the error question shown.
                new AlertDialog(this).builder().setTitle("提示")
                        .setMsg("是否删除该错题")
                        .setNegativeButton("", null)
                        .setPositiveButton("删除", v -> deleteCurrentEntity()).show();

                break;
        }
    }

    /**
     * Message 100 is the delayed analysis dialog and 200 is the delayed advance, both posted by
     * commit.
     */
    private void removeMessage() {
        handler.removeMessages(100);
        handler.removeMessages(200);
    }

    /**
     * Sends the delete request and posts ErrorListUpdateMsg without waiting for the response, so
     * other screens refresh at once.
     */
    private void deleteCurrentEntity() {
        SyncTestEntity syncTestEntity = syncTestEntities.get(mViewPager.getCurrentItem());
        RetrofitMethods.getInstance().deleteSyncError(new SimpleSubscriber<>(), syncTestEntity.id);
        EventBus.getDefault().post(new ErrorListUpdateMsg());
        // Deleting the only question leaves nothing to show, so the screen closes instead of
        // emptying the pager.
        if (syncTestEntities.size() == 1) {
            finish();
            return;
        }
        syncTestEntities.remove(mViewPager.getCurrentItem());
        // In error mode getItemPosition returns POSITION_NONE, so every page is rebuilt against
        // the shortened list; updateItem then refreshes the counter, for example (2/4) after one
        // of 5 is removed.
        pagerAdapter.notifyDataSetChanged();
        updateItem(mViewPager.getCurrentItem());
    }

    /**
     * Runs the actions that commit delays by one second: what 100 carries the answered question in
     * obj and opens its analysis, and what 200 advances. Unknown codes return false so they are
     * not consumed.
     */
    private Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case 100:
                SyncTestEntity syncTestEntity = (SyncTestEntity) msg.obj;
                new ParseExamDialog(getThis(), syncTestEntity.id, syncTestEntity.translate, syncTestEntity.analyze).show();
                break;
            case 200:
                onNext();
                break;
            default:
                return false;
        }
        return true;
    });

    /**
     * Called by a question fragment after an answer, and expects the current page to be the
     * answered one. Its steps are: unlock, stop the fragment timer, refresh the buttons, save the
     * reply, give feedback, and schedule the next step.
     */
    @Override
    public void commit(String answer) {
        SyncTestEntity syncTestEntity = syncTestEntities.get(mViewPager.getCurrentItem());

        // Only an answer on the furthest unlocked page, other than the last, can unlock another
        // page. It unlocks on a full score or from the second reply: with fill 3 of 5 and a score
        // of 100, fill becomes 4 and the pager shows 5 pages.
        if (currentFillCount == mViewPager.getCurrentItem()
                && currentFillCount < syncTestEntities.size() - 1) {
            if (syncTestEntity.score == 100 || syncTestEntity.replyCount >= 2) {
                currentFillCount += 1;
                pagerAdapter.notifyDataSetChanged();
            }
        }

        if (!(pagerAdapter instanceof ExercisePagerAdapter))
            return;
        ExercisePagerAdapter exercisePagerAdapter = (ExercisePagerAdapter) pagerAdapter;
        Fragment exitFragment = exercisePagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
        // Only timed fragments have endCTime; others skip this step.
        if (exitFragment instanceof BaseTimeFragment) {
            BaseTimeFragment fragment = (BaseTimeFragment) exitFragment;
            fragment.endCTime();
        }
        updateItem(mViewPager.getCurrentItem());

        // A first reply stores the whole question; later replies only update the count. A full
        // score raises the count to at least 2, so the saved question counts as finished like one
        // answered twice.
        if (syncTestEntity.replyCount == 0)
            SyncTestDbManager.getInstance().saveSyncTestEntity(syncTestEntity);
        else {
            if (syncTestEntity.score >= 100 && syncTestEntity.replyCount < 2)
                syncTestEntity.replyCount = 2;
            SyncTestDbManager.getInstance().updateReplyCount(syncTestEntity, syncTestEntity.replyCount);
        }
        // Feedback and the delayed step both depend on the score: below 100 the analysis opens
        // after one second, and at 100 or more the pager advances after one second.
        boolean isRight = syncTestEntity.score >= 100;
        startAnim(isRight);
        play(isRight);
        if (!isRight) {
            Message message = handler.obtainMessage();
            message.what = 100;
            message.obj = syncTestEntity;
            handler.sendMessageDelayed(message, 1000);
            return;
        }
        Message message = handler.obtainMessage();
        message.what = 200;
        handler.sendMessageDelayed(message, 1000);
    }

    @Override
    public void updateSyncTestScore(SyncTestEntity syncTestEntity) {

    }

    /**
     * 播放动画
     *
     * @param isRight 是否答对
     */
    public void startAnim(boolean isRight) {
        int aniId;
        Animation animation;
        // A correct answer also animates the background; a wrong one only swaps the icon. Swiping
        // stays off until the icon animation ends.
        if (isRight) {
            mAnimRightBackground.setVisibility(View.VISIBLE);
            animation = AnimationUtils.loadAnimation(this, R.anim.anim_exam_right_background);
            animation.setFillAfter(true);
            mAnimRightBackground.startAnimation(animation);
            mAnimRightIcon.setImageResource(R.drawable.exam_right_icon);
            aniId = R.anim.anim_exam_right_icon;
        } else {
            mAnimRightIcon.setImageResource(R.drawable.exam_error_icon);
            aniId = R.anim.anim_exam_error_icon;
        }
        mViewPager.setScrollable(false);
        mAnimRightIcon.setVisibility(View.VISIBLE);
        animation = AnimationUtils.loadAnimation(this, aniId);
        // Fill-after keeps the last frame until the end listener hides the views.
        animation.setFillAfter(true);
        mAnimRightIcon.startAnimation(animation);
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
     * Delayed messages are cancelled first, so a manual advance and a pending auto-advance cannot
     * both move the pager.
     */
    public void onNext() {
        removeMessage();
        // A next page that is already unlocked is simply shown.
        if (mViewPager.getCurrentItem() + 1 < pagerAdapter.getCount()) {
            pageNextCheckAnimation();
            return;
        }
        // The view modes have no score, so reaching the end closes the screen.
        if (showType == ACTION_DISPLAY || showType == ACTION_DIS_ERROR) {
            finish();
            return;
        }
        // When the next page is still locked and questions remain, one more page is unlocked and
        // shown; only at the last question is the score calculated.
        if (currentFillCount < syncTestEntities.size() - 1) {
            currentFillCount += 1;
            pagerAdapter.notifyDataSetChanged();
            pageNextCheckAnimation();
            return;
        }
        calculateScore();
    }

    /**
     * Advances one page; the move is animated only when the current and next questions differ in
     * listen_voice, or when either one is null.
     */
    private void pageNextCheckAnimation() {
        if (mViewPager == null || syncTestEntities == null) {
            return;
        }

        int index = mViewPager.getCurrentItem();
        // An index above size - 2 means the current page is the last one, so there is no next page
        // to show.
        if (index < 0 || index > syncTestEntities.size() - 2) {
            return;
        }
        SyncTestEntity currentTestExamInfo = syncTestEntities.get(index);
        SyncTestEntity nextTestExamInfo = syncTestEntities.get(index + 1);
        if (currentTestExamInfo == null
                || nextTestExamInfo == null) {
            mViewPager.setCurrentItem(index + 1, true);
            return;
        }
        if (currentTestExamInfo.listen_voice == nextTestExamInfo.listen_voice) {
            mViewPager.setCurrentItem(index + 1, false);
        } else {
            mViewPager.setCurrentItem(index + 1, true);
        }
    }

    /**
     * Builds and stores the result on a computation thread, then opens the result screen and
     * finishes on the main thread.
     */
    private void calculateScore() {
        Observable.unsafeCreate(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // 计算分数
                SyncTestResult result = new SyncTestResult();
                // Elapsed seconds derived from the chronometer base: a base 95000 ms before now
                // gives 95.
                result.used_time = (int) ((SystemClock.elapsedRealtime() - mChronometer.getBase()) / 1000);
                result.time = RetrofitMethods.currentTimeMillis() / 1000L;
                result.test_result = syncTestEntities;
                result.category_id = categoryId;
                result.news_id = newsId;
                result.isLocal = 1;
                // The guide ids are copied only when a ProgramExamHomeActivity with an item is
                // found through AppManager; otherwise they keep their defaults.
                ProgramExamHomeActivity activity = AppManager.getActivity(ProgramExamHomeActivity.class);
                if (activity != null && activity.item != null) {
                    result.guide_top_id = activity.item.guide_top_id;
                    result.guide_id = activity.item.guide_id;
                }

                float temp = 0, total = 0;
                for (int i = 0; i < syncTestEntities.size(); i++) {
                    SyncTestEntity syncTestEntity = syncTestEntities.get(i);
                    // The last question's reply is written here as well, since no later step
                    // updates it.
                    if (i == syncTestEntities.size() - 1 && syncTestEntity.replyCount > 0)
                        SyncTestDbManager.getInstance().updateSyncTest(syncTestEntity);
                    // A grade of zero or less counts as weight 1 and is written back to the
                    // question.
                    if (syncTestEntity.grade <= 0)
                        syncTestEntity.grade = 1;
                    temp += syncTestEntity.score * syncTestEntity.grade;
                    total += syncTestEntity.grade;
                }

                // Weighted mean rounded up. Scores 100, 0 and 50 with grades 1, 1 and 2 give (100
                // + 0 + 100) / 4 = 50; scores 100, 100 and 0 with grade 1 give 66.67, which
                // becomes 67.
                result.point = (int) Math.ceil(temp / total);
                SyncTestDbManager.getInstance().saveResult(result);
                // Clears the saved ids, so the next launch chooses a fresh set in initExamList
                // instead of restoring this one.
                SyncTestDbManager.getInstance().clearCurrentId(categoryId, newsId);
                subscriber.onNext(null);
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        // 计算分数完成
                        currentFillCount = 0;
                        // Clears the saved page and time, so a later attempt starts at the first
                        // page with the chronometer at zero.
                        ProgramSyncExamConfig.getInstance().clearRecord(categoryId, newsId);
                        SyncTestResultActivity.launch(getThis(), categoryId, newsId);
                        finish();
                    }
                });
    }

    /**
     * Elapsed chronometer time in milliseconds at the last pause; 0 means there is nothing to
     * restore.
     */
    private long pauseTime;

    /**
     * In the test modes the elapsed time is frozen. It is persisted with the page count only after
     * at least one page has been unlocked, so an untouched set keeps no record.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (showType == ACTION_EXAM || showType == ACTION_RE_EXAM) {
            pauseTime = SystemClock.elapsedRealtime() - mChronometer.getBase();
            mChronometer.stop();
            if (currentFillCount > 0)
                ProgramSyncExamConfig.getInstance().putRecord(categoryId, newsId, currentFillCount, pauseTime);
        }
    }

    /**
     * Restarts the chronometer from the frozen time, so time spent away does not count. Resetting
     * pauseTime stops a later resume from applying it twice; the first resume does nothing because
     * startExam starts the clock.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (showType == ACTION_EXAM || showType == ACTION_RE_EXAM) {
            if (pauseTime > 0) {
                startChronometer(pauseTime);
                pauseTime = 0;
            }
        }
    }

    /**
     * Cancels delayed dialogs and advances so they cannot run after the screen is gone, and frees
     * the player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeMessage();
        mediaPlayer.release();
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    /**
     * Plays the right or wrong sound from the score asset folder. Each call stops and resets the
     * player before setting a new source, so quick answers do not overlap.
     */
    public void play(boolean isRight) {
        try {
            String fileName;
            if (isRight)
                fileName = "exam_right.mp3";
            else
                fileName = "exam_error.mp3";
            // assets方式
            AssetFileDescriptor fileDescriptor = this.getAssets().openFd("score/" + fileName);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Reset returns the player to idle, which setDataSource requires on a player that has
            // already played.
            mediaPlayer.reset();
            // 设置数据源
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.prepare(); // 预加载音频
            mediaPlayer.start(); // 播放

        } catch (Exception e) {
            // On failure the player is reset, so the next call starts from a clean idle state.
            e.printStackTrace();
            mediaPlayer.reset();
        }
    }

    /**
     * base is the elapsed time to show at once: 30000 sets the base 30 s in the past, so the
     * display starts at 00:30.
     */
    private void startChronometer(long base) {
        mChronometer.setBase(SystemClock.elapsedRealtime() - base);
        mChronometer.start();
    }


    /**
     * Swiping is locked while a fragment records speech and unlocked again by exitSpeech.
     */
    @Override
    public void startSpeech() {
        mViewPager.setScrollable(false);
    }

    @Override
    public void exitSpeech() {
        mViewPager.setScrollable(true);
    }

    /**
     * Maps a question type to its fragment. Positions past the list and unknown types get an empty
     * Fragment, so the pager never fails on a page it cannot show.
     */
    private Fragment getTestExamFragment(int position) {
        if (position >= syncTestEntities.size()) {
            return new Fragment();
        }
        SyncTestEntity testExamInfo = syncTestEntities.get(position);
        Fragment fragment;
        switch (testExamInfo.type) {
            case 1: // 选择
            case 12:
            case 13:
            case 14:
            case 17:
            case 18:
            case 21:
            case 22:
                fragment = ChooseFragment.getInstance(testExamInfo, showType);
                break;
            case 2: // 填空
            case 8:
            case 20:
                fragment = FillVacancyFragment.getInstance(testExamInfo, isDisplay());
                break;
            case 4:
                fragment = ReadAndChooseFragment.newInstance(testExamInfo, showType);
                break;
            case 5: // 连词
                fragment = ConjunctionFragment.getInstance(testExamInfo);
                break;
            case 6:
            case 19:  // 连线
                fragment = ConnectionFragment.getInstance(testExamInfo);
                break;
            case 7:  // 句子匹配
            case 11:
            case 15:
            case 28:
                fragment = SentenceMatchFragment.getInstance(testExamInfo);
                break;
            case 9:
                fragment = FillVacancyFragment.getInstance(testExamInfo, isDisplay());
                break;
            case 10:  // 口语
                fragment = KouyuFragment.getInstance(testExamInfo);
                break;
            case 16:
                fragment = PicSortFragment.getInstance(testExamInfo, showType);
                break;
            default:
                fragment = new Fragment();
                break;
        }

        return fragment;
    }


    /**
     * The view modes show every question. The test modes clamp currentFillCount to 0..size-1 and
     * show fill + 1 pages: with 10 questions, fill 3 shows 4 pages and fill 12 is clamped to 9 and
     * shows 10.
     */
    public int getPagerCount() {
        if (syncTestEntities == null || syncTestEntities.size() == 0)
            return 0;
        switch (showType) {
            case ACTION_DISPLAY:
                return syncTestEntities.size();
            case ACTION_DIS_ERROR:
                return syncTestEntities.size();
            default:
                if (currentFillCount < 0)
                    currentFillCount = 0;
                if (currentFillCount >= syncTestEntities.size()) {
                    currentFillCount = syncTestEntities.size() - 1;
                    return syncTestEntities.size();
                }
                return currentFillCount + 1;
        }
    }


    /**
     * Pager adapter for the test and view modes; it keeps created fragments so the activity can
     * reach the live fragment of a page.
     */
    private class ExercisePagerAdapter extends FragmentPagerAdapter {
        private final FragmentManager fragmentManager;
        private boolean isUpdateFirst;

        ExercisePagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        /**
         * Finds the fragment shown at a position through the tag that FragmentPagerAdapter gives
         * each page, built from the container id and the item id, which is the position here.
         */
        Fragment getExitFragment(ViewGroup containerViewId, int position) {
            String name = makeFragmentName(containerViewId.getId(), position);
            return fragmentManager.findFragmentByTag(name);
        }


        /**
         * Refreshes the title and buttons the first time page 0 becomes primary, because no page
         * selection is reported for the first page.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (position == 0 && !isUpdateFirst) {
                updateItem(position);
                isUpdateFirst = true;
            }
        }

        /**
         * POSITION_NONE forces every page to be rebuilt after notifyDataSetChanged in error mode.
         */
        @Override
        public int getItemPosition(Object object) {
            if (showType == ACTION_DIS_ERROR)
                return POSITION_NONE;
            return super.getItemPosition(object);
        }

        /**
         * Follows the tag format FragmentPagerAdapter uses for its pages, so it must match exactly
         * for getExitFragment to find a fragment.
         */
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
     * Adapter for error-view mode; it shares the page factory and count with the other adapter but
     * does not keep every fragment alive.
     */
    private class ExerciseErrorPagerAdapter extends FragmentStatePagerAdapter {
        private boolean isUpdateFirst;

        ExerciseErrorPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (position == 0 && !isUpdateFirst) {
                updateItem(position);
                isUpdateFirst = true;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            if (showType == ACTION_DIS_ERROR)
                return POSITION_NONE;
            return super.getItemPosition(object);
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
     * In the test modes the back key asks for confirmation instead of closing; other modes use the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && (showType == ACTION_EXAM || showType == ACTION_RE_EXAM)) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirming closes the screen; onPause then saves the elapsed time and the unlocked page
     * count.
     */
    private void showExitDialog() {
        new AlertDialog(this).builder().setTitle("退出闯关？")
                .setMsg("退出后会保存您当前进度")
                .setNegativeButton("继续闯关", null)
                .setPositiveButton("退出闯关", view -> finish())
                .show();
    }
}
