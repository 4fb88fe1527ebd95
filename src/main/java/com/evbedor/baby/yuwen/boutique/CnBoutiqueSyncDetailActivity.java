/*
 * Runs a Chinese-language quiz as swipeable question pages in one of three modes: taking a test,
 * reviewing a saved result, or paging through a server list of wrong answers. The launch helpers
 * put the mode and its data into the Intent, and onCreate branches on that mode to load questions
 * from the server or take them from the Intent. In exam mode, currentFillPosition limits how many
 * pages the adapter exposes, so the learner must answer a page before the next one appears.
 * Fragments report back through commit and onNext, which save the answer, play feedback and
 * advance. Elapsed seconds and the reached position are saved in onPause, and after the last
 * question a weighted score is saved and the result screen opens.
 */
package com.evbedor.baby.yuwen.boutique;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jcodeing.kmedia.Player;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityCnSyncDetailBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.exam.GoldAnimationManager;
import com.evbedor.baby.exam.entity.SyncTestDbManager;
import com.evbedor.baby.exam.entity.SyncTestResult;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.bookSyncTest.ErrorListUpdateMsg;
import com.evbedor.baby.ui.keshi.KeShiBaseActivity;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.widget.slidinguppanel.ReadingSlidingUpPanelLayout;
import com.evbedor.baby.yuwen.sync.CnSyncActivityEvent;
import com.evbedor.baby.yuwen.sync.adapter.CnContentAdapter;
import com.evbedor.baby.yuwen.sync.entity.CnSyncDbManager;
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

public class CnBoutiqueSyncDetailActivity extends KeShiBaseActivity implements CnSyncActivityEvent, ReadingSlidingUpPanelLayout.ViewChangeListener {


    /**
     * Mode values stored under SHOW_TYPE; the mode decides how data is loaded, how many pages are
     * exposed and what the next button does.
     */
    public static final int ACTION_EXAM = 0;
    public static final int ACTION_DISPLAY = 1;
    public static final int ACTION_DIS_ERROR = 2;
    private final static String KEY_item = "item";
    private final static String KEY_position = "position";
    private final static String KEY_result = "result";
    /**
     * Retry limit used by the redo-question branches; a question can be redone only while its
     * replyCount is below this value and its point is not 100.
     */
    public static final int MAX_REPLY_COUNT = 0;
    public static final String SHOW_TYPE = "SHOW_TYPE";
    private ProgramDetailItem programDetailItem;
    private ArrayList<CnSyncTestEntity> testEntities;
    /**
     * Exam mode: index of the furthest page the learner may reach. Display mode sets it to the
     * list size, so every page is open.
     */
    private int currentFillPosition;
    private PagerAdapter pagerAdapter;
    /**
     * Set once a finished exam has been saved, so the following onPause does not write back the
     * progress that was just cleared.
     */
    boolean isNotSaveConfig;
    /**
     * Seconds spent in exam mode, increased once a second by MyTimerTask and restored from and
     * saved to CnBoutiqueSyncConfig.
     */
    private int timer_counting;
    private Timer timer;
    private int showType;
    private GoldAnimationManager goldAnimationManager;
    private CnContentAdapter cnContentAdapter;
    private int type;
    private int catId;
    /**
     * Wrong-answer mode paging flags: isLoadMore stays true while the last page returned entries,
     * and isLoading blocks overlapping requests.
     */
    private boolean isLoadMore;
    private boolean isLoading;
    private int dp15;

    public static void launch(Context context, ProgramDetailItem programDetailItem) {
        // When getResultIsEmpty returns true for this item, the result screen opens instead of
        // this activity.
        if (SyncTestDbManager.getInstance().getResultIsEmpty(programDetailItem.catId, programDetailItem.id)) {
            CnBoutiqueSyncResultActivity.launch(context, programDetailItem);
            return;
        }
        Intent intent = new Intent(context, CnBoutiqueSyncDetailActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_EXAM);
        intent.putExtra(KEY_item, programDetailItem);
        context.startActivity(intent);
    }

    public static void launchDisplay(Context context, ProgramDetailItem programDetailItem, int position, SyncTestResult result) {
        // Review needs saved answers to copy onto the questions, so a missing or empty result list
        // opens nothing.
        if (result == null || result.test_cn_result == null || result.test_cn_result.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, CnBoutiqueSyncDetailActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_DISPLAY);
        intent.putExtra(KEY_item, programDetailItem);
        intent.putExtra(KEY_position, position);
        intent.putExtra(KEY_result, result);
        context.startActivity(intent);
    }

    /**
     * The entities come from the caller's first page of wrong answers; catId and type are kept so
     * later pages can be requested in getDataList.
     */
    public static void launchDisError(Context context, int catId, int type, ArrayList<CnSyncTestEntity> synTestEntities, int displayPosition) {
        Intent intent = new Intent(context, CnBoutiqueSyncDetailActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_DIS_ERROR);
        intent.putParcelableArrayListExtra("syncTestEntities", synTestEntities);
        intent.putExtra("displayPosition", displayPosition);
        intent.putExtra("type", type);
        intent.putExtra("catId", catId);
        context.startActivity(intent);
    }

    private ActivityCnSyncDetailBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCnSyncDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this::onViewClicked);
        binding.nextBtn.setOnClickListener(this::onViewClicked);
        binding.menuMore.setOnClickListener(this::onViewClicked);
        binding.llDrawHead.setVisibility(View.GONE);
        binding.slidingLayout.setAnchorPoint(0.5f);
        binding.slidingLayout.setPanelState(ReadingSlidingUpPanelLayout.PanelState.ANCHORED);
        dp15 = DensityUtil.dip2px(this, 15);
        cnContentAdapter = new CnContentAdapter();
        binding.contentRecycler.setAdapter(cnContentAdapter);
        // Runs once after the first layout, when view heights are known. Example: panel height
        // 1000 and switch height 50 give (1000 - 100) * 0.6 + 50 = 590 px of bottom padding, so
        // the last rows can scroll above the panel.
        binding.contentRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.contentRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int ctvHeight = binding.ctvSwitch.getHeight();
                int paddingBottom = (int) ((binding.slidingLayout.getHeight() - ctvHeight * 2) * 0.6) + ctvHeight;
                binding.contentRecycler.setPadding(0, dp15, 0, paddingBottom);
            }
        });
        binding.slidingLayout.setCoveredFadeColor(Color.TRANSPARENT);
        binding.slidingLayout.setViewChangeListener(this);
        binding.slidingLayout.setPanelSlideListener(new ReadingSlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                int height = binding.ctvSwitch.getHeight();
                int r = height + (int) ((binding.slidingLayout.getHeight() - height * 2) * slideOffset);
                binding.viewPager.getLayoutParams().height = r;
                binding.viewPager.requestLayout();
                binding.contentRecycler.setPadding(0, dp15, 0, r);
                binding.ctvSwitch.setChecked(slideOffset != 0.0f);
                if (!binding.ctvSwitch.isChecked()) {
                    binding.ctvSwitch.setBackground(ContextCompat.getDrawable(getThis(), R.drawable.sl_indicator_up));
                } else {
                    binding.ctvSwitch.setBackground(ContextCompat.getDrawable(getThis(), R.drawable.sl_indicator_down));
                }
                // Storing the current offset as the anchor makes the panel settle back where the
                // user left it.
                binding.slidingLayout.setAnchorPoint(slideOffset);
            }
        });

        goldAnimationManager = new GoldAnimationManager(this);
        showType = getIntent().getIntExtra(SHOW_TYPE, ACTION_EXAM);
        if (showType == ACTION_EXAM || showType == ACTION_DISPLAY) {
            binding.examPosition.setVisibility(View.VISIBLE);
            binding.menuMore.setVisibility(View.GONE);
            programDetailItem = getIntent().getParcelableExtra(KEY_item);
            binding.titleContent.setText(programDetailItem.title);
            getData();
        } else if (showType == ACTION_DIS_ERROR) {
            binding.examPosition.setVisibility(View.GONE);
            binding.menuMore.setVisibility(View.VISIBLE);
            int displayPosition = getIntent().getIntExtra("displayPosition", 0);
            type = getIntent().getIntExtra("type", 0);
            catId = getIntent().getIntExtra("catId", 0);
            testEntities = getIntent().getParcelableArrayListExtra("syncTestEntities");
            // Server pages hold 20 entries, so a first batch shorter than 20 means there is
            // nothing more to fetch.
            isLoadMore = testEntities != null && testEntities.size() >= 20;
            pagerAdapter = new CnPagerErrorAdapter(getSupportFragmentManager());
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.setCurrentItem(displayPosition, false);
            updateItem(displayPosition);
            binding.titleContent.setText(String.format(Locale.CHINA, "错题详情%d/%d", displayPosition + 1, getMaxPagerCount()));
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A page change cancels any pending automatic advance queued by commit.
                removeMessage();
                updateTitle();
                if (showType == ACTION_DIS_ERROR) {
                    // Prefetches the next server page once the user is within the last 20 entries
                    // and no request is running.
                    if (position >= testEntities.size() - 20) {
                        if (!isLoading && isLoadMore) {
                            getDataList();
                        }
                    }
                }
            }
        });
    }

    /**
     * Works out the next page number from the count already held: ceil(size / 20) + 1. Example: 40
     * entries give 2 + 0 + 1 = 3, and 25 entries give 1 + 1 + 1 = 3.
     */
    public void getDataList() {
        if (testEntities == null) {
            return;
        }
        int size = testEntities.size();
        int i = size / 20;
        int pageIndex = i + (size % 20 > 0 ? 1 : 0) + 1;
        RetrofitMethods.getInstance().getCnErrorDetailList(new ProgressSubscriber<List<CnSyncTestEntity>>() {
            @Override
            public void onNext(List<CnSyncTestEntity> syncTestEntities) {
                isLoading = false;
                // An empty or null page turns paging off for good, so onPageSelected stops asking.
                isLoadMore = syncTestEntities != null && !syncTestEntities.isEmpty();
                if (isLoadMore) {
                    testEntities.addAll(syncTestEntities);
                    pagerAdapter.notifyDataSetChanged();
                    // The current item is refreshed because the next button label depends on
                    // whether this page is still the last one.
                    updateItem(binding.viewPager.getCurrentItem());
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
        }, String.valueOf(catId), type, pageIndex);

    }

    /**
     * The delete request is sent without waiting for its result, and the list screen is told to
     * refresh at once.
     */
    private void deleteCurrentEntity() {
        CnSyncTestEntity cnSyncTestEntity = testEntities.get(binding.viewPager.getCurrentItem());
        RetrofitMethods.getInstance().deleteCnSyncError(new SimpleSubscriber<>(), cnSyncTestEntity.id);
        EventBus.getDefault().post(new ErrorListUpdateMsg());
        // Removing the only entry would leave an empty pager, so the screen closes instead.
        if (testEntities.size() == 1) {
            finish();
            return;
        }
        testEntities.remove(binding.viewPager.getCurrentItem());
        // CnPagerErrorAdapter returns POSITION_NONE, so this rebuilds every page and the item
        // after the removed one takes its index.
        pagerAdapter.notifyDataSetChanged();
        updateTitle();
    }

    private void getData() {
        // The first lambda transforms the downloaded list before the subscriber sees it; it tags
        // each question with the item's category.
        RetrofitMethods.getInstance().getYuwenSyncBoutiqueQuestion(testEntities -> {
            this.testEntities = testEntities;
            if (testEntities != null && !testEntities.isEmpty()) {
                for (CnSyncTestEntity testEntity : this.testEntities) {
                    testEntity.category_id = programDetailItem.catId;
                }
                SyncTestResult syncTestResult = null;
                if (showType == ACTION_DISPLAY) {
                    syncTestResult = getIntent().getParcelableExtra(KEY_result);
                }
                // In display mode each question gets its saved answer by index, so the saved
                // result must hold at least as many entries as the download. Otherwise each
                // question goes through CnSyncDbManager.updateSyncTest.
                for (int i = this.testEntities.size() - 1; i >= 0; i--) {
                    CnSyncTestEntity cnSyncTestEntity = this.testEntities.get(i);
                    if (syncTestResult != null) {
                        CnSyncTestEntity synTestEntity = syncTestResult.test_cn_result.get(i);
                        cnSyncTestEntity.point = synTestEntity.point;
                        cnSyncTestEntity.reply = synTestEntity.reply;
                        cnSyncTestEntity.reply2 = synTestEntity.reply2;
                        cnSyncTestEntity.replyCount = synTestEntity.replyCount;
                    } else {
                        CnSyncDbManager.getInstance().updateSyncTest(cnSyncTestEntity);
                    }
                }
                return testEntities;
            }
            return this.testEntities;
        }, new ProgressSubscriber<ArrayList<CnSyncTestEntity>>() {
            @Override
            public void onNext(ArrayList<CnSyncTestEntity> newEntities) {
                if (newEntities != null && !newEntities.isEmpty()) {
                    // Pages are built only when questions exist; an empty download leaves the
                    // pager without an adapter.
                    initData();
                }
            }
        }, programDetailItem.id);
    }

    private void initData() {
        // Review opens every page and jumps to the question picked on the result screen.
        if (showType == ACTION_DISPLAY) {
            currentFillPosition = testEntities.size();
            pagerAdapter = new CnPagerAdapter(getSupportFragmentManager());
            binding.viewPager.setAdapter(pagerAdapter);
            int defPosition = getIntent().getIntExtra(KEY_position, 0);
            binding.viewPager.setCurrentItem(defPosition);
        } else {
            // Exam mode resumes the stored position and time for this catId/id pair, with a
            // negative stored time treated as 0.
            currentFillPosition = CnBoutiqueSyncConfig.getInstance().getCurrentPosition(programDetailItem.catId, programDetailItem.id);
            pagerAdapter = new CnPagerAdapter(getSupportFragmentManager());
            binding.viewPager.setAdapter(pagerAdapter);

            timer_counting = CnBoutiqueSyncConfig.getInstance().getUseTime(programDetailItem.catId, programDetailItem.id);
            if (timer_counting < 0) {
                timer_counting = 0;
            }
            if (currentFillPosition != 0) {
                binding.viewPager.setCurrentItem(currentFillPosition);
            }
        }
        updateTitle();
    }

    /**
     * Writes the "current/total" counter into the title in wrong-answer mode and into examPosition
     * otherwise, then refreshes the button for that page.
     */
    private void updateTitle() {
        int currentItem = binding.viewPager.getCurrentItem();
        if (showType == ACTION_DIS_ERROR) {
            binding.titleContent.setText(String.format(Locale.CHINA, "错题详情%d/%d", currentItem + 1, getMaxPagerCount()));
        } else {
            binding.examPosition.setText(MessageFormat.format("{0}/{1}", currentItem + 1, getMaxPagerCount()));
        }
        updateItem(currentItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTimer();
    }

    /**
     * Only exam mode is timed. A new Timer is made on each resume and cancelled in onPause, so
     * time spent in the background is not counted.
     */
    private void startTimer() {
        if (showType == ACTION_EXAM) {
            timer = new Timer();
            MyTimerTask myTimerTask = new MyTimerTask();
            timer.scheduleAtFixedRate(myTimerTask, 0, 1000);
        }
    }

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

    /**
     * Runs on the Timer's own thread once a second, starting immediately.
     */
    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            timer_counting += 1;
        }
    }

    public void onViewClicked(View view) {
        if (view == binding.backBtn) {
            onBackPressed();
        } else if (view == binding.nextBtn) {//下一题
            if (showType == ACTION_EXAM) {
                // Pressing next while the answer animation is still showing hides it early and
                // gives swiping back to the pager.
                if (binding.animRightIcon.getVisibility() == View.VISIBLE) {
                    binding.animRightBackground.setVisibility(View.GONE);
                    binding.animRightIcon.setVisibility(View.GONE);
                    binding.viewPager.setScrollable(true);
                }
                CnSyncTestEntity entity = testEntities.get(binding.viewPager.getCurrentItem());
                // Redo branch: if the fragment is found and an answer exists, the answer and score
                // are cleared, replyCount goes up and the fragment resets its own view. Without an
                // answer the click does nothing.
                if (entity.point != 100 && entity.replyCount < MAX_REPLY_COUNT) {
                    //可以重做分数小于100，不能重做展示页面
                    if (pagerAdapter != null) {
                        CnPagerAdapter cnPagerAdapter = (CnPagerAdapter) this.pagerAdapter;
                        // Looks the live fragment up by the tag FragmentPagerAdapter gave it, so
                        // no new instance is made.
                        Fragment fragment = cnPagerAdapter.getExitFragment(binding.viewPager, binding.viewPager.getCurrentItem());
                        if (fragment instanceof BaseCnSyncFragment) {
                            if (entity.replyIsEmpty()) {
                                return;
                            }
                            entity.replyCount++;
                            entity.reply = null;
                            entity.reply2 = null;
                            entity.point = 0;
                            ((BaseCnSyncFragment) fragment).reExamTest();
                            updateItem(binding.viewPager.getCurrentItem());
                            return;
                        }
                    }
                }
            }
            onNext();
        } else if (view == binding.menuMore) {
            new AlertDialog(this).builder().setTitle("提示").setMsg("是否删除该错题")
                    .setNegativeButton("", null)
                    .setPositiveButton("删除", v -> deleteCurrentEntity()).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
        // Progress is saved only for an unfinished exam whose questions have loaded, which
        // pagerAdapter != null shows.
        if (!isNotSaveConfig && showType == ACTION_EXAM && pagerAdapter != null) {
            CnBoutiqueSyncConfig.getInstance().setUseTime(programDetailItem.catId, programDetailItem.id, timer_counting);
            CnBoutiqueSyncConfig.getInstance().setCurrentPosition(programDetailItem.catId, programDetailItem.id, currentFillPosition);
        }
    }

    /**
     * Total number of questions held, whether or not their pages are open yet.
     */
    private int getMaxPagerCount() {
        return testEntities.size();
    }

    /**
     * 答题模式只显示到当前作答位置的下一题，其他模式显示全部
     */
    private int getPagerCount() {
        if (testEntities == null || testEntities.isEmpty()) {
            return 0;
        }
        if (showType == ACTION_DISPLAY || showType == ACTION_DIS_ERROR) {
            return testEntities.size();
        }
        int pagerCount = getMaxPagerCount();
        // Clamps the frontier into 0..size. Example: 10 questions and currentFillPosition 3 give 4
        // pages; a value of 12 becomes 10 and all 10 pages show.
        if (currentFillPosition < 0) {
            currentFillPosition = 0;
        }
        if (currentFillPosition > pagerCount - 1) {
            currentFillPosition = pagerCount;
            return pagerCount;
        }
        return currentFillPosition + 1;
    }


    /**
     * State adapter for wrong-answer mode. POSITION_NONE makes the pager drop and recreate every
     * page on each notifyDataSetChanged, which removals and appended pages need.
     */
    private class CnPagerErrorAdapter extends FragmentStatePagerAdapter {
        CnPagerErrorAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Keeps fragments for exam and review. Pages stay in place after notifyDataSetChanged, so only
     * the count grows as the frontier moves.
     */
    private class CnPagerAdapter extends FragmentPagerAdapter {

        private final FragmentManager fragmentManager;

        CnPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentManager = fm;
        }

        @Nullable
        Fragment getExitFragment(ViewGroup container, int position) {
            String name = makeFragmentName(container.getId(), position);
            return fragmentManager.findFragmentByTag(name);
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

    private Fragment getTestExamFragment(int position) {
        return BaseCnSyncFragment.getInstance(testEntities.get(position));
    }


    /**
     * A full score plays the background burst plus the right icon; any other score shows the error
     * icon only. Swiping is locked until the icon animation ends.
     */
    public void startAnim(int point) {
        int animId;
        if (point == 100) {
            binding.animRightBackground.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_exam_right_background);
            animation.setFillAfter(true);
            binding.animRightBackground.startAnimation(animation);
            binding.animRightIcon.setImageResource(R.drawable.exam_right_icon);
            animId = R.anim.anim_exam_right_icon;
        } else {
            binding.animRightIcon.setImageResource(R.drawable.exam_error_icon);
            animId = R.anim.anim_exam_error_icon;
        }
        binding.viewPager.setScrollable(false);
        binding.animRightIcon.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, animId);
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
     * Stops any sound already playing on the shared player before starting the feedback clip from
     * assets; playback errors are only printed.
     */
    public void play(int point) {
        try {
            String uri;
            if (point == 100) {
                uri = "file:///android_asset/score/exam_right.mp3";
            } else {
                uri = "file:///android_asset/score/exam_error.mp3";
            }
            Player player = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (player.isPlaying()) {
                player.stop();
            }
            player.play(Uri.parse(uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean isExit = false;

    @Override
    public void onBackPressed() {
        if (isExit) {
            super.onBackPressed();
            return;
        }
        // Leaving an exam asks for confirmation first; finishing triggers onPause, which saves
        // progress.
        if (showType == ACTION_EXAM) {
            new AlertDialog(this).builder().setTitle("退出闯关？").setMsg("退出后会保存您当前进度").setNegativeButton("继续闯关", null)
                    .setPositiveButton("退出闯关", v -> finish()).show();
        } else {
            super.onBackPressed();
        }
    }

    private static final int ACTION_GO_NEXT_PAGE = 100;
    private static final int ACTION_GO_GOLD = 200;
    private final StateListDrawable stateListDrawable = new StateListDrawable();
    /**
     * ACTION_GO_GOLD, queued by commit after a full score, moves on by calling onNext.
     * ACTION_GO_NEXT_PAGE is handled without any action.
     */
    private final Handler handler = new Handler(message -> {
        switch (message.what) {
            case ACTION_GO_NEXT_PAGE:
                return true;
            case ACTION_GO_GOLD:
                onNext();
                return true;
        }
        return false;
    });

    @Override
    public void onNext() {
        // Clicks that RU.allowClick(350) rejects are ignored, so a tap and the delayed automatic
        // advance do not both move the pager.
        if (!RU.allowClick(350)) {
            return;
        }
        removeMessage();
        if (binding == null) {
            return;
        }
        int currentItem = binding.viewPager.getCurrentItem();
        if (currentItem < getMaxPagerCount() - 1) {
            // On the frontier page the answer must exist before the frontier moves one step and
            // the adapter is told, so the next page is added before setCurrentItem moves to it.
            if (currentItem == currentFillPosition) {
                CnSyncTestEntity cnSyncTestEntity = testEntities.get(currentItem);
                if (cnSyncTestEntity.replyIsEmpty()) {
                    return;
                }
                currentFillPosition++;
                pagerAdapter.notifyDataSetChanged();
            }
            // Stops the current question's audio before the page changes.
            if (BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer().isPlaying()) {
                BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer().stop();
            }
            binding.viewPager.setCurrentItem(currentItem + 1);
        } else { //完成闯关拿到结果
            // In review and wrong-answer modes the last button just closes the screen.
            if (showType != ACTION_EXAM) {
                finish();
                return;
            }
            currentFillPosition++;
            SyncTestResult syncTestResult = new SyncTestResult();
            syncTestResult.category_id = programDetailItem.catId;
            syncTestResult.news_id = programDetailItem.id;
            syncTestResult.randomCode = RandomStringUtils.randomAlphabetic(4);
            syncTestResult.time = RetrofitMethods.currentTimeMillis();
            syncTestResult.used_time = timer_counting;
            syncTestResult.test_cn_result = testEntities;
            syncTestResult.isLocal = 1;
            float point = 0f;
            float maxTotal = 0f;
            // Grade weights each score, with zero or negative grades counted as 1, so maxTotal is
            // at least the number of questions. Example: 100 with grade 2 and 50 with grade 0 give
            // (200 + 50) / 3 = 83.3, rounded up to 84.
            for (int i = 0; i < testEntities.size(); i++) {
                CnSyncTestEntity cnSyncTestEntity = testEntities.get(i);
                if (cnSyncTestEntity.grade <= 0) {
                    cnSyncTestEntity.grade = 1;
                }
                point += cnSyncTestEntity.point * cnSyncTestEntity.grade;
                maxTotal += cnSyncTestEntity.grade;
            }
            syncTestResult.point = (int) Math.ceil(point / maxTotal);
            SyncTestDbManager.getInstance().saveResult(syncTestResult);
            // After the result is saved, the stored answers and progress for this item are cleared
            // so the next launch starts fresh.
            isNotSaveConfig = true;
            CnSyncDbManager.getInstance().clearExam(syncTestResult.category_id, syncTestResult.news_id);
            CnBoutiqueSyncConfig.getInstance().clearConfig(programDetailItem.catId, programDetailItem.id);
            CnBoutiqueSyncResultActivity.launch(getThis(), programDetailItem);
            finish();
        }
    }

    /**
     * Cancels the delayed automatic advance and any pending gold animation messages.
     */
    private void removeMessage() {
        handler.removeMessages(ACTION_GO_NEXT_PAGE);
        handler.removeMessages(ACTION_GO_GOLD);
        if (goldAnimationManager != null) {
            goldAnimationManager.removeAllMsg();
        }
    }

    @Override
    protected int getSubject() {
        return 2;
    }

    @Override
    public void stop() {
        try {
            Player player = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void commit() {
        updateItem(binding.viewPager.getCurrentItem());
        if (showType == ACTION_EXAM) {
            CnSyncTestEntity cnSyncTestEntity = testEntities.get(binding.viewPager.getCurrentItem());
            if (cnSyncTestEntity.replyCount == 0) {
                CnSyncDbManager.getInstance().saveSyncTestEntity(cnSyncTestEntity);
            } else {
                if (cnSyncTestEntity.point >= 100 && cnSyncTestEntity.replyCount < MAX_REPLY_COUNT) {
                    cnSyncTestEntity.replyCount = MAX_REPLY_COUNT;
                }
                CnSyncDbManager.getInstance().updateReplyCount(cnSyncTestEntity, cnSyncTestEntity.replyCount);
            }
            startAnim(cnSyncTestEntity.point);
            play(cnSyncTestEntity.point);
            // A full score moves to the next question automatically after one second, unless a
            // page change or click cancels it first.
            if (cnSyncTestEntity.point == 100) {
                Message message = handler.obtainMessage();
                message.what = ACTION_GO_GOLD;
                handler.sendMessageDelayed(message, 1000);
            }
        }
    }


    @Override
    public int getShowType() {
        return this.showType;
    }

    @Override
    public void updateSyncTestScore(CnSyncTestEntity cnSyncTestEntity) {
        CnSyncDbManager.getInstance().updateSyncTest(cnSyncTestEntity);
    }

    /**
     * Panel anchor in use when the learner last left a reading question, restored when the next
     * reading question appears.
     */
    float lastAnchorPoint;

    private void updateItem(int position) {
        if (testEntities == null || position >= testEntities.size()) {
            return;
        }
        CnSyncTestEntity cnSyncTestEntity = testEntities.get(position);
        // The next button stays hidden until the question has an answer.
        binding.nextBtn.setVisibility(cnSyncTestEntity.replyIsEmpty() ? View.GONE : View.VISIBLE);

        // Type 8 questions keep a pager height driven by the sliding panel; every other type fills
        // the full height.
        if (cnSyncTestEntity.type != 8) {
            binding.viewPager.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.viewPager.requestLayout();
        }
        CnSyncTestEntity entity = testEntities.get(position);
        // Label order: redo first when allowed in exam mode, then the last-page label for the
        // mode, then next question.
        if (showType == ACTION_EXAM && entity.point != 100 && entity.replyCount < MAX_REPLY_COUNT) {
            binding.nextBtn.setText("重做本题");
        } else if (position == testEntities.size() - 1) {
            if (showType == ACTION_DIS_ERROR) {
                binding.nextBtn.setText("返回");
            } else {
                binding.nextBtn.setText("查看成绩");
            }
        } else {
            binding.nextBtn.setText("下一题");
        }
        // Type 8 shows its reading text in the draggable panel, anchored at the last used point or
        // at half height.
        if (cnSyncTestEntity.type == 8) {
            cnContentAdapter.bindData(true, cnSyncTestEntity.question_read);
            binding.llDrawHead.setVisibility(View.VISIBLE);
            binding.rlDragContent.setBackgroundResource(R.drawable.shadow_bottom_new);
            binding.slidingLayout.setTouchEnabled(true);
            if (binding.slidingLayout.getPanelState() != ReadingSlidingUpPanelLayout.PanelState.ANCHORED) {
                if (lastAnchorPoint != 0) {
                    binding.slidingLayout.setAnchorPoint(lastAnchorPoint);
                } else
                    binding.slidingLayout.setAnchorPoint(0.5f);
            }
            binding.slidingLayout.setPanelState(ReadingSlidingUpPanelLayout.PanelState.ANCHORED);
        } else {
            // Other types remember the current anchor, then lock the panel fully expanded with no
            // drag handle.
            if (binding.slidingLayout.getPanelState() == ReadingSlidingUpPanelLayout.PanelState.ANCHORED) {
                lastAnchorPoint = binding.slidingLayout.getAnchorPoint();
            }
            binding.rlDragContent.setBackground(stateListDrawable);
            binding.rlDragContent.setPadding(0, 0, 0, 0);
            binding.llDrawHead.setVisibility(View.GONE);
            binding.slidingLayout.setTouchEnabled(false);
            binding.slidingLayout.setPanelState(ReadingSlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    @Override
    public void setViewHeight(int height) {

    }

    @Override
    protected void onDestroy() {
        // Stops any feedback audio and releases the gold animation manager with the screen.
        super.onDestroy();
        stop();
        if (goldAnimationManager != null) {
            goldAnimationManager.release();
        }
    }
}
