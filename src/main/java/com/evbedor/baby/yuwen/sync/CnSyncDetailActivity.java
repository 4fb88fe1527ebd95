/*
 * Shows a series of Chinese sync-exercise questions in a swipeable pager, in one of three modes
 * chosen by the SHOW_TYPE extra: taking an exam, reviewing a finished result, or browsing a paged
 * list of wrong questions. The launch helpers build the intent. onCreate reads the mode, then
 * either getData fetches the unit's questions or the intent's list is used directly, and each page
 * is a BaseCnSyncFragment built from testEntities. The question fragments call back through
 * CnSyncActivityEvent methods such as commit and onNext, which score the current entity, persist
 * it via CnSyncDbManager, play feedback and advance the pager. In exam mode currentFillPosition
 * limits how many pages exist; it and the elapsed seconds are saved to CnSyncConfig on pause and
 * cleared once the result is saved.
 */
package com.evbedor.baby.yuwen.sync;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodeing.kmedia.Player;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.exam.GoldAnimationManager;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.entity.StudyPositionConfig;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.ui.book.bookSyncTest.ErrorListUpdateMsg;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.widget.slidinguppanel.ReadingSlidingUpPanelLayout;
import com.evbedor.baby.yuwen.sync.adapter.CnContentAdapter;
import com.evbedor.baby.yuwen.sync.entity.CnSyncDbManager;
import com.evbedor.baby.yuwen.sync.entity.CnSyncResult;
import com.evbedor.baby.yuwen.sync.entity.CnSyncTestEntity;
import com.evbedor.baby.yuwen.sync.fragment.BaseCnSyncFragment;
import com.evbedor.lib.utils.DensityUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.RandomStringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 做答题目的详情，包括 做题☑️
 */
public class CnSyncDetailActivity extends BaseActivity implements CnSyncActivityEvent, ReadingSlidingUpPanelLayout.ViewChangeListener {

    /**
     * Intent extra key for the mode; when the extra is missing, onCreate falls back to
     * ACTION_EXAM.
     */
    public static final String SHOW_TYPE = "SHOW_TYPE";
    public static final int ACTION_EXAM = 0;
    public static final int ACTION_DISPLAY = 1;
    public static final int ACTION_DIS_ERROR = 2;
    /**
     * Attempts per question in exam mode: a question may be redone only while replyCount + 1 is
     * below this, so with 2 a wrong first answer (replyCount 0) allows exactly one redo.
     */
    public static final int MAX_REPLY_COUNT = 2;
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.exam_position)
    TextView mExamPosition;
    @BindView(R.id.menu_more)
    View mMenuMore;
    @BindView(R.id.view_pager)
    BookViewPager mViewPager;
    @BindView(R.id.next_btn)
    AppCompatTextView mNextBtn;
    @BindView(R.id.anim_right_background)
    ImageView mAnimRightBackground;
    @BindView(R.id.anim_right_icon)
    ImageView mAnimRightIcon;
    @BindView(R.id.dragView)
    View mDragView;
    @BindView(R.id.ctv_switch)
    CheckedTextView ctvSwitch;
    @BindView(R.id.content_recycler)
    RecyclerView mContentRecycler;
    @BindView(R.id.ll_draw_head)
    View mLDrawHead;
    @BindView(R.id.rl_drag_content)
    View mRlDragContent;
    @BindView(R.id.sliding_layout)
    ReadingSlidingUpPanelLayout slidingLayout;
    /**
     * When true, back skips the exit confirmation dialog and closes directly.
     */
    boolean isExit = false;
    private int showType;
    //答题用时（秒）
    private int timer_counting;
    /**
     * Created in onResume and cancelled in onPause, so the count only advances while the screen is
     * in the foreground.
     */
    private Timer timer;
    private PagerAdapter pagerAdapter;
    private GoldAnimationManager goldAnimationManager;
    private TextChildUnit textChildUnit;
    private ArrayList<CnSyncTestEntity> testEntities;
    /**
     * In exam mode, the index of the furthest question the learner may reach; getPagerCount
     * exposes one page past it, so later questions stay hidden until the current one has a reply.
     * Display mode sets it to the list size.
     */
    private int currentFillPosition;
    /**
     * Empty drawable placed behind the drag content when the panel is expanded for questions whose
     * type is not 8.
     */
    private StateListDrawable stateListDrawable = new StateListDrawable();
    /**
     * Set once the final result is saved, so that onPause does not write back progress that
     * clearExam and clearConfig just removed.
     */
    boolean isNotSaveConfig;
    private int dp15;
    /**
     * Anchor fraction remembered before a non-type-8 question expands the panel, and restored when
     * a type-8 question re-anchors it.
     */
    float lastAnchorPoint;
    private CnContentAdapter cnContentAdapter;
    private String catId;
    private int type;
    /**
     * Whether another page of wrong questions may exist; it becomes false once a fetch returns an
     * empty list or the first batch held fewer than 20 items.
     */
    private boolean isLoadMore;
    /**
     * True between onStart and onNext or onError of getDataList, which stops overlapping fetches.
     */
    private boolean isLoading;

    /**
     * Message 200 triggers onNext and is posted one second after a correct answer in commit.
     * removeMessage clears 100 and 200 whenever the page changes or the user advances manually, so
     * a queued auto-advance cannot skip a further page.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case 100:
                return true;
            case 200:
                onNext();
                return true;
            default:
                return false;
        }
    });

    /**
     * Records the unit as the current study position. If CnSyncDbManager already holds a result
     * for this book, unit and hid, it opens the result screen instead, so a finished unit is not
     * retaken from here.
     */
    public static void launch(Context context, TextChildUnit textChildUnit) {
        StudyPositionConfig.i().setCurrentName(102, textChildUnit.bookId, textChildUnit.twoUnitName);
        CnSyncResult result = CnSyncDbManager.getInstance().getResult(textChildUnit.bookId, textChildUnit.twoUnitId, textChildUnit.hid);
        if (result != null) {
            CnSyncResultActivity.launch(context, textChildUnit);
            return;
        }
        Intent intent = new Intent(context, CnSyncDetailActivity.class);
        intent.putExtra("textChildUnit", textChildUnit);
        context.startActivity(intent);
    }

    /**
     * Opens a finished result in read-only display mode at the given question. It does nothing
     * when the result has no stored answers, because getData copies answers from test_result by
     * index.
     */
    public static void launchDisplay(Context context, TextChildUnit textChildUnit, int position, CnSyncResult result) {
        if (result == null || result.test_result == null || result.test_result.size() == 0) return;
        Intent intent = new Intent(context, CnSyncDetailActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_DISPLAY);
        intent.putExtra("textChildUnit", textChildUnit);
        intent.putExtra("position", position);
        intent.putExtra("cnSyncResult", result);
        context.startActivity(intent);
    }

    /**
     * Opens error mode with an already loaded first batch. catId and type are sent back to the
     * server when getDataList fetches further pages, and displayPosition selects the starting
     * page.
     */
    public static void launchDisError(Context context, String catId, int type,ArrayList<CnSyncTestEntity> syncTestEntities, int displayPosition) {
        Intent intent = new Intent(context, CnSyncDetailActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_DIS_ERROR);
        intent.putParcelableArrayListExtra("syncTestEntities", syncTestEntities);
        intent.putExtra("displayPosition", displayPosition);
        intent.putExtra("catId", catId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cn_sync_detail);
        ButterKnife.bind(this);

        // The panel starts anchored halfway; updateItem later expands or anchors it depending on
        // the current question's type.
        mLDrawHead.setVisibility(View.GONE);
        slidingLayout.setAnchorPoint(0.5f);
        slidingLayout.setPanelState(ReadingSlidingUpPanelLayout.PanelState.ANCHORED);
        dp15 = DensityUtil.dip2px(this, 15);
        cnContentAdapter = new CnContentAdapter();
        mContentRecycler.setAdapter(cnContentAdapter);
        // Runs once after the first layout, when heights are known, and pads the bottom of the
        // content list by the switch height plus 60% of the remaining height. With a switch 40px
        // high and a layout 1000px high, the padding is 40 + (1000 - 80) * 0.6 = 592.
        mContentRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so that later layout passes do not overwrite the
                // padding the slide listener sets.
                mContentRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height1 = ctvSwitch.getHeight();
                int height2 = (int) ((slidingLayout.getHeight() - height1 * 2) * 0.6);

                int translationY = height1 + height2;
                mContentRecycler.setPadding(0, dp15, 0, translationY);
            }
        });

        slidingLayout.setCoveredFadeColor(Color.TRANSPARENT);
        slidingLayout.setViewChangeListener(this);
        // Keeps the pager height and the list padding tied to the panel offset and flips the
        // switch indicator; at offset 0.5 with the heights above, both become 40 + 920 * 0.5 =
        // 500. The current offset is stored as the anchor, so reopening returns to where the user
        // left it.
        slidingLayout.setPanelSlideListener(new ReadingSlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                int height1 = ctvSwitch.getHeight();
                int height2 = (int) ((slidingLayout.getHeight() - height1 * 2) * slideOffset);

                int translationY = height1 + height2;
                mViewPager.getLayoutParams().height = translationY;
                mViewPager.requestLayout();
                mContentRecycler.setPadding(0, dp15, 0, translationY);

                // Checked means the panel is open at any offset; a fully collapsed panel (offset
                // 0) shows the up indicator.
                ctvSwitch.setChecked(slideOffset != 0);
                if (!ctvSwitch.isChecked()) {
                    ctvSwitch.setBackground(ContextCompat.getDrawable(getThis(), R.drawable.sl_indicator_up));
                } else {
                    ctvSwitch.setBackground(ContextCompat.getDrawable(getThis(), R.drawable.sl_indicator_down));
                }
                slidingLayout.setAnchorPoint(slideOffset);
            }
        });

        goldAnimationManager = new GoldAnimationManager(this);
        // Defaults to exam mode when no SHOW_TYPE extra was given, which is how launch starts this
        // screen.
        showType = getIntent().getIntExtra(SHOW_TYPE, ACTION_EXAM);
        if (showType == ACTION_EXAM || showType == ACTION_DISPLAY) {
            mExamPosition.setVisibility(View.VISIBLE);
            mMenuMore.setVisibility(View.GONE);
            textChildUnit = getIntent().getParcelableExtra("textChildUnit");
            mTitleContent.setText(textChildUnit.twoUnitName);
            // Pager setup waits for the question fetch; initData builds the adapter once results
            // arrive.
            getData();
        } else if (showType == ACTION_DIS_ERROR) {
            mExamPosition.setVisibility(View.GONE);
            mMenuMore.setVisibility(View.VISIBLE);
            int positionError = getIntent().getIntExtra("displayPosition", 0);
            catId = getIntent().getStringExtra("catId");
            type = getIntent().getIntExtra("type",0);
            testEntities = getIntent().getParcelableArrayListExtra("syncTestEntities");
            // A first batch of at least 20 is treated as a full page, meaning more may follow from
            // getDataList.
            isLoadMore = testEntities != null && testEntities.size()>=20;
            pagerAdapter = new CnPagerErrorAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            // Jumps without animation, then calls updateItem to set the button and panel for that
            // page, because the page change listener is only registered below.
            mViewPager.setCurrentItem(positionError,false);
            updateItem(positionError);
            mTitleContent.setText(String.format(Locale.CHINA,"错题详情%d/%d", positionError + 1,getMaxPagerCount()));
        }
        // Every page change cancels pending auto-advance messages and refreshes the title. In
        // error mode, reaching the last 20 loaded items prefetches the next page unless a fetch is
        // running or the list is exhausted; with 40 loaded, position 20 or more triggers it.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                removeMessage();
                updateTitle();
                if (showType == ACTION_DIS_ERROR && position>=(testEntities.size()-20) && !isLoading && isLoadMore)
                    getDataList();
            }
        });
    }

    /**
     * Requests the next page of wrong questions for catId and type, appends the results to
     * testEntities and refreshes the adapter. The page number is the loaded count in batches of
     * 20, rounded up, plus one: 20 loaded gives page 2, and 25 loaded gives 1 + 1 + 1 = 3.
     */
    public void getDataList() {
        if (testEntities == null)return;
        int size = testEntities.size();
        int page = (size / 20) + (size%20>0 ? 1 : 0) + 1;
        RetrofitMethods.getInstance().getCnErrorDetailList(new ProgressSubscriber<List<CnSyncTestEntity>>(){

            @Override
            public void onNext(List<CnSyncTestEntity> cnSyncTestEntities) {
                isLoading = false;
                // A null or empty page ends loading for good; a non-empty one keeps isLoadMore
                // true for the next threshold.
                isLoadMore = cnSyncTestEntities != null && !cnSyncTestEntities.isEmpty();
                if (isLoadMore){
                    testEntities.addAll(cnSyncTestEntities);
                    pagerAdapter.notifyDataSetChanged();
                    // Refreshes the button state, since the current item may have changed from the
                    // last item to one that is not last.
                    updateItem(mViewPager.getCurrentItem());
                }
            }

            @Override
            public void onStart() {
                isLoading = true;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
            }
        },catId,type,page);
    }

    /**
     * Deletes the current wrong question on the server, posts ErrorListUpdateMsg so other screens
     * know the list changed, then drops the item locally. With only one item left, the screen
     * closes instead, since no page would remain.
     */
    private void deleteCurrentEntity() {
        CnSyncTestEntity testEntity = testEntities.get(mViewPager.getCurrentItem());
        RetrofitMethods.getInstance().deleteCnSyncError(new SimpleSubscriber<>(), testEntity.id);
        EventBus.getDefault().post(new ErrorListUpdateMsg());
        if (testEntities.size() == 1){
            finish();
            return;
        }
        testEntities.remove(mViewPager.getCurrentItem());
        // CnPagerErrorAdapter returns POSITION_NONE, so this rebuilds every page and the removed
        // entity's fragment disappears.
        pagerAdapter.notifyDataSetChanged();
        updateTitle();
    }

    /**
     * Fetches the unit's questions, and the mapping function runs on the fetched list before the
     * subscriber sees it. Display mode copies point, reply, reply2 and replyCount from the stored
     * result by index, so test_result must be at least as long as the fetched list. Exam mode
     * passes each entity to CnSyncDbManager.updateSyncTest.
     */
    @SuppressLint("CheckResult")
    private void getData() {
        RetrofitMethods.getInstance().getYuwenSyncQuestion(testEntities -> {
            this.testEntities = testEntities;
            CnSyncResult cnSyncResult = null;
            if (showType == ACTION_DISPLAY) {
                cnSyncResult = getIntent().getParcelableExtra("cnSyncResult");
            }
            for (int i = this.testEntities.size() - 1; i >= 0; i--) {
                CnSyncTestEntity entity = this.testEntities.get(i);
                if (cnSyncResult != null) {
                    CnSyncTestEntity stored = cnSyncResult.test_result.get(i);
                    entity.point = stored.point;
                    entity.reply = stored.reply;
                    entity.reply2 = stored.reply2;
                    entity.replyCount = stored.replyCount;
                } else {
                    CnSyncDbManager.getInstance().updateSyncTest(entity);
                }
            }
            return this.testEntities;
        }, new ProgressSubscriber<ArrayList<CnSyncTestEntity>>() {
            @Override
            public void onNext(ArrayList<CnSyncTestEntity> cnSyncTestEntities) {
                // An empty question list leaves the pager without an adapter.
                if (cnSyncTestEntities == null || cnSyncTestEntities.isEmpty())
                    return;
                initData();
            }
        }, textChildUnit.twoUnitId,textChildUnit.bookId);
    }

    /**
     * Creates the pager adapter once questions exist. Display mode unlocks all pages by setting
     * currentFillPosition to the list size and opens the requested question. Exam mode restores
     * the saved position and elapsed seconds from CnSyncConfig, so a paused exam resumes on the
     * question it left.
     */
    private void initData() {
        if (showType == ACTION_DISPLAY) {
            currentFillPosition = testEntities.size();
            pagerAdapter = new CnPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            int position = getIntent().getIntExtra("position", 0);
            mViewPager.setCurrentItem(position);
        } else {
            currentFillPosition = CnSyncConfig.getInstance().getCurrentPosition(textChildUnit.twoUnitId, 0,textChildUnit.hid);
            pagerAdapter = new CnPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            timer_counting = CnSyncConfig.getInstance().getUseTime(textChildUnit.twoUnitId, 0,textChildUnit.hid);
            // A negative stored time is reset so the count starts from zero.
            if (timer_counting < 0)
                timer_counting = 0;
            // Position 0 is already the pager's default item.
            if (currentFillPosition != 0)
                mViewPager.setCurrentItem(currentFillPosition);
        }
        updateTitle();
    }

    /**
     * Writes either the error-mode title or the exam position counter, then refreshes the current
     * page's button and panel.
     */
    private void updateTitle() {
        int currentItem = mViewPager.getCurrentItem();
        if (showType == ACTION_DIS_ERROR){
            mTitleContent.setText(String.format(Locale.CHINA,"错题详情%d/%d", currentItem + 1,getMaxPagerCount()));
        }else {
            mExamPosition.setText(MessageFormat.format("{0}/{1}", currentItem + 1, getMaxPagerCount()));
        }
        updateItem(currentItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer restarts here and stops in onPause, so time spent in the background is not
        // counted.
        startTimer();
    }

    /**
     * Only exam mode counts time; a fixed-rate task adds one to timer_counting each second.
     */
    private void startTimer() {
        if (showType == ACTION_EXAM) {
            timer = new Timer();
            MyTimerTask timerTask = new MyTimerTask();
            timer.scheduleAtFixedRate(timerTask, 0, 1000);
        }
    }

    /**
     * Cancels the timer and drops the reference; the null check covers modes where startTimer
     * created none.
     */
    private void stopTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
        // Only exam progress is stored, and not after onNext has saved the final result.
        // pagerAdapter stays null until questions have loaded, so nothing is written after a
        // failed fetch.
        if (!isNotSaveConfig && pagerAdapter != null) {
            if (showType == ACTION_EXAM) {
                CnSyncConfig.getInstance().setUseTime(textChildUnit.twoUnitId, 0,textChildUnit.hid, timer_counting);
                CnSyncConfig.getInstance().setCurrentPosition(textChildUnit.twoUnitId, 0, textChildUnit.hid,  currentFillPosition);
            }
        }
    }

    /**
     * back_btn goes through onBackPressed for the exit prompt, menu_more asks before deleting the
     * current wrong question, and next_btn either starts a redo or advances.
     */
    @OnClick({R.id.back_btn, R.id.menu_more, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.menu_more:
                new AlertDialog(this).builder()
                        .setTitle("提示")
                        .setMsg("是否删除该错题")
                        .setNegativeButton("", null)
                        .setPositiveButton("删除",new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteCurrentEntity();
                            }
                        }).show();
                break;
            case R.id.next_btn:
                if (showType == ACTION_EXAM) {
                    // Pressing during the feedback animation hides it and unlocks swiping.
                    if (mAnimRightIcon.getVisibility() == View.VISIBLE) {
                        mAnimRightBackground.setVisibility(View.GONE);
                        mAnimRightIcon.setVisibility(View.GONE);
                        mViewPager.setScrollable(true);
                    }
                    CnSyncTestEntity testEntity = testEntities.get(mViewPager.getCurrentItem());
                    // A correct answer or an exhausted retry falls through to onNext; otherwise
                    // the question is reset for a redo. For replyCount 0 and point 60, 0 + 1 < 2,
                    // so the redo happens and replyCount becomes 1, after which the next press
                    // advances.
                    if (testEntity.point == 100 || testEntity.replyCount + 1 >= MAX_REPLY_COUNT) {
                    } else {
                        if (pagerAdapter != null) {
                            CnPagerAdapter pagerAdapter = (CnPagerAdapter) this.pagerAdapter;
                            // Looks up the fragment already shown for this position by its pager
                            // tag; if none is found, the press falls through to onNext.
                            Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
                            if (fragment instanceof BaseCnSyncFragment) {
                                // Nothing is reset until the learner has answered.
                                if (testEntity.replyIsEmpty())return;
                                testEntity.replyCount++;
                                testEntity.reply = null;
                                // For types 1, 16 and 17, only the sub-answers that scored 0 are
                                // cleared, so correct parts survive the redo; other types lose all
                                // sub-answers.
                                if (testEntity.type == 1 || testEntity.type == 16 || testEntity.type == 17) {
                                    for (int i = 0; i < testEntity.reply2.length; i++) {
                                        if (testEntity.reply2[i].point == 0) {
                                            testEntity.reply2[i] = null;
                                        }
                                    }
                                } else
                                    testEntity.reply2 = null;
                                testEntity.point = 0;
                                ((BaseCnSyncFragment) fragment).reExamTest();
                                // Returns so the reset question stays on screen instead of
                                // advancing.
                                updateItem(mViewPager.getCurrentItem());
                                return;
                            }
                        }
                    }
                }
                onNext();
                break;
        }
    }

    /**
     * Total number of loaded questions, whether or not their pages are unlocked.
     */
    private int getMaxPagerCount() {
        return testEntities.size();
    }

    /**
     * Page count used by both adapters. Display and error modes expose every entity; exam mode
     * exposes pages up to one past currentFillPosition, clamping that value into range. With 10
     * questions and currentFillPosition 3 there are 4 pages, and a stored 12 is clamped to 10 so
     * all 10 pages show.
     */
    private int getPagerCount() {
        if (testEntities == null || testEntities.size() == 0) {
            return 0;
        }
        if (showType == ACTION_DISPLAY || showType == ACTION_DIS_ERROR) {
            return testEntities.size();
        }
        int pagerCount = getMaxPagerCount();
        if (currentFillPosition < 0)
            currentFillPosition = 0;
        if (currentFillPosition > pagerCount - 1) {
            currentFillPosition = pagerCount;
            return pagerCount;
        }
        return currentFillPosition + 1;
    }

    /**
     * Builds the page fragment from the entity at that index; both adapters use it.
     */
    private Fragment getTestExamFragment(int position) {
        CnSyncTestEntity testEntity = testEntities.get(position);
        return BaseCnSyncFragment.getInstance(testEntity);
    }

    /**
     * Shows the correct or wrong overlay. Only a point of exactly 100 counts as correct, and that
     * case also animates the background. Swiping is locked until the icon animation ends or
     * next_btn cancels it.
     */
    public void startAnim(int point) {
        int animId;
        if (point == 100) {
            mAnimRightBackground.setVisibility(View.VISIBLE);
            Animation animationBg = AnimationUtils.loadAnimation(this, R.anim.anim_exam_right_background);
            animationBg.setFillAfter(true);
            mAnimRightBackground.startAnimation(animationBg);

            mAnimRightIcon.setImageResource(R.drawable.exam_right_icon);
            animId = R.anim.anim_exam_right_icon;
        } else {
            mAnimRightIcon.setImageResource(R.drawable.exam_error_icon);
            animId = R.anim.anim_exam_error_icon;
        }
        mViewPager.setScrollable(false);
        mAnimRightIcon.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, animId);
        animation.setFillAfter(true);
        mAnimRightIcon.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides both overlays and unlocks swiping when the icon animation finishes.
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
     * Plays the right or wrong sound from the app assets through the shared default player,
     * stopping any current playback first. Exceptions are printed and ignored.
     */
    public void play(int point) {
        try {
            String soundUrl;
            if (point == 100) {
                soundUrl = "file:///android_asset/score/exam_right.mp3";
            } else {
                soundUrl = "file:///android_asset/score/exam_error.mp3";
            }
            Player defaultPlayer = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (defaultPlayer.isPlaying()) {
                defaultPlayer.stop();
            }
            defaultPlayer.play(Uri.parse(soundUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In exam mode, back asks for confirmation. The dialog promises that progress is kept, which
     * onPause provides by saving position and time when finish pauses the activity.
     */
    @Override
    public void onBackPressed() {
        if (isExit) {
            super.onBackPressed();
            return;
        }
        if (showType == ACTION_EXAM) {
            new AlertDialog(this).builder()
                    .setTitle("退出闯关？")
                    .setMsg("退出后会保存您当前进度")
                    .setNegativeButton("继续闯关", null)
                    .setPositiveButton("退出闯关", view -> finish()).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Advances the pager; it is also called from the handler after a correct answer, and
     * RU.allowClick(350) drops repeated calls made in quick succession. Before the last question,
     * leaving the furthest unlocked question requires a reply and unlocks one more page. On the
     * last question, display and error modes close, while exam mode scores, saves and opens the
     * result screen.
     */
    @Override
    public void onNext() {
        if (!RU.allowClick(350)) {
            return;
        }
        removeMessage();
        if (mViewPager != null) {
            int currentItem = mViewPager.getCurrentItem();
            if (currentItem < getMaxPagerCount() - 1) {
                if (currentItem == currentFillPosition) {
                    CnSyncTestEntity testEntity = testEntities.get(currentItem);
                    if (testEntity.replyIsEmpty())return;
                    ++currentFillPosition;
                    // getCount grows by one here, so the pager must be told before it moves to the
                    // new page.
                    pagerAdapter.notifyDataSetChanged();
                }
                // Stops any playing audio so it does not carry over into the next question.
                if (BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer().isPlaying()) {
                    BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer().stop();
                }
                mViewPager.setCurrentItem(currentItem + 1);
            } else {
                if (showType != ACTION_EXAM) {
                    finish();
                    return;
                }
                ++currentFillPosition;
                CnSyncResult result = new CnSyncResult();
                result.book_id = textChildUnit.bookId;
                result.two_unit_id = textChildUnit.twoUnitId;
                result.randomCode = RandomStringUtils.randomAlphabetic(4);
                result.hid = textChildUnit.hid;
                result.time = RetrofitMethods.currentTimeMillis();
                result.used_time = timer_counting;
                result.test_result = testEntities;
                float score = 0;
                float num = 0;
                int rightNum = 0;
                // Computes a weighted average of points, weighting each question by its grade (a
                // grade of 0 or less counts as 1) and rounding up. Points 100 and 50 with grades 1
                // and 2 give (100 + 100) / 3 = 66.67, stored as 67; rightNum counts only exact
                // 100s.
                for (int i = 0; i < testEntities.size(); i++) {
                    CnSyncTestEntity testEntity = testEntities.get(i);
                    if (testEntity.grade <= 0)
                        testEntity.grade = 1;
                    score += (testEntity.point * testEntity.grade);
                    num += testEntity.grade;
                    if (testEntity.point == 100) {
                        rightNum++;
                    }
                }
                result.rightNum = rightNum;
                result.point = (int) Math.ceil(score / num);
                CnSyncDbManager.getInstance().saveResult(result);
                // Saving and clearing happen before finish triggers onPause, so the finished
                // exam's progress is not written back.
                isNotSaveConfig = true;
                CnSyncDbManager.getInstance().clearExam(textChildUnit.twoUnitId,textChildUnit.hid);
                CnSyncConfig.getInstance().clearConfig(textChildUnit.twoUnitId, 0,textChildUnit.hid);
                CnSyncResultActivity.launch(getThis(), textChildUnit);
                finish();
            }
        }
    }

    /**
     * Cancels queued handler messages and the gold animation's messages; called on page change,
     * manual advance and destroy.
     */
    private void removeMessage() {
        handler.removeMessages(100);
        handler.removeMessages(200);
        if (goldAnimationManager != null)
            goldAnimationManager.removeAllMsg();
    }

    /**
     * Stops the shared player if it is playing; onDestroy also uses it.
     */
    @Override
    public void stop() {
        try {
            Player defaultPlayer = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (defaultPlayer.isPlaying()){
                defaultPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called after the fragment records an answer on the current entity. In exam mode the first
     * attempt is saved as a new record; a retry updates the stored reply count and raises it to
     * MAX_REPLY_COUNT on a correct answer, so 1 becomes 2 and no further redo is offered. Feedback
     * animation and sound follow, and a correct answer queues message 200 to advance after one
     * second.
     */
    @Override
    public void commit() {
        // Refreshes first so the next button reflects the newly filled reply.
        updateItem(mViewPager.getCurrentItem());
        if (showType == ACTION_EXAM) {
            CnSyncTestEntity testEntity = testEntities.get(mViewPager.getCurrentItem());
            if (testEntity.replyCount == 0) {
                CnSyncDbManager.getInstance().saveSyncTestEntity(testEntity);
            } else {
                if (testEntity.point >= 100) {
                    if (testEntity.replyCount < MAX_REPLY_COUNT) {
                        testEntity.replyCount = MAX_REPLY_COUNT;
                    }
                }
                CnSyncDbManager.getInstance().updateReplyCount(testEntity, testEntity.replyCount);
            }
            startAnim(testEntity.point);
            play(testEntity.point);
            if (testEntity.point == 100) {
                Message message = handler.obtainMessage();
                message.what = 200;
                handler.sendMessageDelayed(message, 1000);
            }
        }
    }

    @Override
    public int getShowType() {
        return showType;
    }

    /**
     * Forwards a rescored entity to the database manager.
     */
    @Override
    public void updateSyncTestScore(CnSyncTestEntity testEntity) {
        CnSyncDbManager.getInstance().updateSyncTest(testEntity);
    }

    /**
     * Syncs the next button and sliding panel with the question at currentItem; a null list or an
     * out-of-range index leaves them unchanged. The button shows only once the main reply and
     * every sub-reply are filled.
     */
    private void updateItem(int currentItem) {
        if (testEntities != null && currentItem < testEntities.size()) {
            CnSyncTestEntity testEntity = testEntities.get(currentItem);
            boolean isShow = !testEntity.replyIsEmpty() && !testEntity.reply2ItemHasEmpty();
            mNextBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (testEntity.type != 8) {
                mViewPager.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                mViewPager.requestLayout();
            }

            CnSyncTestEntity testEntity1 = testEntities.get(currentItem);
            // Label priority: a redo is offered in exam mode for a wrong answer with attempts
            // left. Otherwise the last question reads back (error mode) or view score, and any
            // other question reads next.
            if (showType == ACTION_EXAM && (testEntity1.point != 100 && testEntity1.replyCount + 1 < MAX_REPLY_COUNT)) {
                mNextBtn.setText("重做本题");
            } else if (currentItem == testEntities.size() - 1) {
                if (showType == ACTION_DIS_ERROR)
                    mNextBtn.setText("返回");
                else
                    mNextBtn.setText("查看成绩");
            } else {
                mNextBtn.setText("下一题");
            }

            // Questions whose type is not 8 take the full height, with the panel expanded and
            // locked. Type 8 shows question_read in the content list under an anchored, draggable
            // panel.
            if (testEntity.type != 8) {
                // Remembers the user's anchor before expanding so the next type-8 question can
                // restore it.
                if (slidingLayout.getPanelState() == ReadingSlidingUpPanelLayout.PanelState.ANCHORED) {
                    lastAnchorPoint = slidingLayout.getAnchorPoint();
                }
                mRlDragContent.setBackground(stateListDrawable);
                mRlDragContent.setPadding(0, 0, 0, 0);
                mLDrawHead.setVisibility(View.GONE);
                slidingLayout.setTouchEnabled(false);
                slidingLayout.setPanelState(ReadingSlidingUpPanelLayout.PanelState.EXPANDED);
            } else {
                cnContentAdapter.bindData(true, testEntity.question_read);
                mLDrawHead.setVisibility(View.VISIBLE);
                mRlDragContent.setBackgroundResource(R.drawable.shadow_bottom_new);
                slidingLayout.setTouchEnabled(true);
                if (slidingLayout.getPanelState() != ReadingSlidingUpPanelLayout.PanelState.ANCHORED) {
                    // Restores the remembered anchor, or uses 0.5 if none has been recorded.
                    if (lastAnchorPoint != 0)
                        slidingLayout.setAnchorPoint(lastAnchorPoint);
                    else slidingLayout.setAnchorPoint(0.5f);
                }
                slidingLayout.setPanelState(ReadingSlidingUpPanelLayout.PanelState.ANCHORED);
            }
        }
    }

    /**
     * Cancels queued advances and audio so nothing fires after the screen is gone, then releases
     * the gold animation manager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeMessage();
        stop();
        if (goldAnimationManager != null)
            goldAnimationManager.release();
    }

    /**
     * Left empty; the slide listener in onCreate handles the pager height instead.
     */
    @Override
    public void setViewHeight(int height) {

    }

    /**
     * Runs on the Timer's own thread once a second, adding to the elapsed seconds that onPause
     * saves and the result records.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            timer_counting++;
        }
    }

    /**
     * Adapter for exam and display modes. FragmentPagerAdapter keeps created fragments under tags
     * of the form android:switcher:viewId:position, which getExitFragment rebuilds to reach the
     * live fragment for a redo. getCount grows with currentFillPosition.
     */
    private class CnPagerAdapter extends FragmentPagerAdapter {
        private final FragmentManager fragmentManager;

        CnPagerAdapter(FragmentManager supportFragmentManager) {
            // Only the visible fragment is resumed; the others stay started.
            super(supportFragmentManager,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentManager = supportFragmentManager;
        }

        Fragment getExitFragment(ViewGroup container, int position) {
            long itemId = position;
            String fragmentName = makeFragmentName(container.getId(), itemId);
            return fragmentManager.findFragmentByTag(fragmentName);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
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
    }

    /**
     * Adapter for error mode; returning POSITION_NONE makes notifyDataSetChanged recreate every
     * page, which deletions need because they shift later items down by one.
     */
    private class CnPagerErrorAdapter extends FragmentStatePagerAdapter {
        private final FragmentManager fragmentManager;

        CnPagerErrorAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentManager = supportFragmentManager;
        }

        Fragment getExitFragment(ViewGroup container, int position) {
            long itemId = position;
            String fragmentName = makeFragmentName(container.getId(), itemId);
            return fragmentManager.findFragmentByTag(fragmentName);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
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
}
