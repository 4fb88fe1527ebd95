/*
 * Shows a pager of math questions in one of three modes chosen by the SHOW_TYPE extra: an exam
 * that unlocks questions one at a time and saves progress, a display mode that replays stored
 * answers, and an error mode that browses wrong questions fetched page by page and lets the user
 * delete them. The static launch helpers pack the extras, and onCreate reads them. Exam and
 * display modes fetch the list in getData and then build the pager in initData, while error mode
 * builds it at once from the intent's list. testEntities, currentFillPosition and timer_counting
 * are shared by the adapters, the title and button updates, commit and onNext. In exam mode,
 * onNext ends by computing a weighted score and opening the result screen.
 */
package com.evbedor.baby.ui.mathsync;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jcodeing.kmedia.Player;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityMathTrainingBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.exam.GoldAnimationManager;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.bookSyncTest.ErrorListUpdateMsg;
import com.evbedor.baby.ui.keshi.KeShiBaseActivity;
import com.evbedor.baby.ui.math.MathActivityEvent;
import com.evbedor.baby.ui.math.entity.MathTestEntity;
import com.evbedor.baby.ui.math.entity.MathTestResult;
import com.evbedor.baby.ui.math.fragment.DianXuanFragment;
import com.evbedor.baby.ui.math.fragment.MathChooseFragment;
import com.evbedor.baby.ui.math.fragment.MathConnectionFragment;
import com.evbedor.baby.ui.math.fragment.MathFillVacancyFragment;
import com.evbedor.baby.ui.math.fragment.MathFillWriteFragment;
import com.evbedor.baby.ui.math.fragment.MathGouxuanFragment;
import com.evbedor.baby.ui.math.fragment.MathSortFragment;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.scilab.forge.jlatexmath.core.AjLatexMath;

public class MathSyncDetailActivity extends KeShiBaseActivity implements MathActivityEvent {
    /**
     * Intent extra key for the mode; its value is one of the three ACTION_ constants, and onCreate
     * falls back to ACTION_EXAM when it is missing.
     */
    public static final String SHOW_TYPE = "SHOW_TYPE";
    public static final int ACTION_EXAM = 0;
    public static final int ACTION_DISPLAY = 1;
    public static final int ACTION_DIS_ERROR = 2;
    YuWenUnityEntity.ChildBean unitEntity;
    private int level;
    /**
     * Seconds counted by MyTimerTask while the activity is resumed; in exam mode it is restored in
     * initData, saved in onPause and stored as used_time in the result.
     */
    private int timer_counting;
    private Timer timer;
    /**
     * In exam mode this is the index of the furthest question the user may open, so the pager
     * shows currentFillPosition + 1 pages; display mode sets it to the list size so every page is
     * reachable.
     */
    private int currentFillPosition;
    private GoldAnimationManager goldAnimationManager;
    boolean isExit = false;
    private int showType;

    /**
     * Message 200 is posted by commit after a full-score answer and advances to the next question;
     * 100 is accepted but does nothing, and other codes return false so they are not consumed.
     * removeMessage clears both codes.
     */
    private final Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case 100:
                break;
            case 200:
                onNext();
                break;
            default:
                return false;
        }

        return true;
    });

    public static void launch(Context context, YuWenUnityEntity.ChildBean child, int level) {
        // If a result is already stored for this book, unit, level and hid, the result screen
        // opens instead of a new exam.
        MathTestResult mathTestResult = MathSyncDbManager.getInstance().getResult(child.book_id, child.two_unit_id, level, child.hid);
        if (mathTestResult != null) {
            MathSyncResultActivity.launch(context, child, level);
            return;
        }
        Intent intent = new Intent(context, MathSyncDetailActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_EXAM);
        intent.putExtra("unitEntity", child);
        intent.putExtra("level", level);
        context.startActivity(intent);
    }

    public static void launchDisplay(Context context, YuWenUnityEntity.ChildBean unit, int level, int position,
                                     MathTestResult mathTestResult) {
        // Display mode copies answers from test_result by index in getData, so an absent or empty
        // result list opens nothing.
        if (mathTestResult == null || mathTestResult.test_result == null || mathTestResult.test_result.size() == 0) {
            return;
        }
        Intent intent = new Intent(context, MathSyncDetailActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_DISPLAY);
        intent.putExtra("unitEntity", unit);
        intent.putExtra("level", level);
        intent.putExtra("position", position);
        intent.putExtra("mathTestResult", mathTestResult);
        context.startActivity(intent);
    }

    public static void launchDisError(Context context, int catId, int type, ArrayList<MathTestEntity> syncTestEntities,
                                      int displayPosition) {
        Intent intent = new Intent(context, MathSyncDetailActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_DIS_ERROR);
        // The list is passed whole through the intent; later pages are fetched in getDataList.
        intent.putParcelableArrayListExtra("syncTestEntities", syncTestEntities);
        intent.putExtra("displayPosition", displayPosition);
        intent.putExtra("catId", catId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private ActivityMathTrainingBinding binding;
    private PagerAdapter pagerAdapter;
    private int catId;
    private int type;
    private ArrayList<MathTestEntity> testEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        AjLatexMath.init(BaseApplication.getInstance());
        binding = ActivityMathTrainingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this::onViewClicked);
        binding.nextBtn.setOnClickListener(this::onViewClicked);

        // A missing extra means exam mode.
        showType = getIntent().getIntExtra(SHOW_TYPE, ACTION_EXAM);

        if (showType == ACTION_EXAM || showType == ACTION_DISPLAY) {
            unitEntity = getIntent().getParcelableExtra("unitEntity");
            level = getIntent().getIntExtra("level", 0);
            // In these modes the list arrives asynchronously, so no adapter is set here; initData
            // sets it once getData delivers the list.
            binding.blockProgressBar.setVisibility(View.VISIBLE);
            binding.examPosition.setVisibility(View.VISIBLE);
            binding.menuMore.setVisibility(View.GONE);
            binding.titleContent.setVisibility(View.GONE);
            getData();
        } else if (showType == ACTION_DIS_ERROR) {
            binding.blockProgressBar.setVisibility(View.GONE);
            binding.examPosition.setVisibility(View.GONE);
            binding.menuMore.setVisibility(View.VISIBLE);
            binding.menuMore.setOnClickListener(this::onViewClicked);
            binding.titleContent.setVisibility(View.VISIBLE);
            final int displayPosition = getIntent().getIntExtra("displayPosition", 0);


            catId = getIntent().getIntExtra("catId", 0);
            type = getIntent().getIntExtra("type", 0);
            testEntities = getIntent().getParcelableArrayListExtra("syncTestEntities");
            // 20 is the page size that getDataList also uses, so a first batch shorter than 20 is
            // treated as complete and no further pages are requested.
            isLoadMore = testEntities != null && testEntities.size() >= 20;


            pagerAdapter = new MathPagerErrorAdapter(getSupportFragmentManager());
            binding.viewPager.setAdapter(pagerAdapter);
            // The page is selected without smooth scrolling, and the next button and title are set
            // directly, because the page-change listener below is not yet attached.
            binding.viewPager.setCurrentItem(displayPosition, false);
            updateItem(displayPosition);
            binding.titleContent.setText(String.format(Locale.CHINA, "错题详情%d/%d", displayPosition + 1, getMaxPagerCount()));
        }
        // Any page change cancels a pending auto-advance, so a delayed onNext from commit cannot
        // fire after the user has moved. In error mode, reaching a position within 20 of the end
        // requests the next page once; for example, with 40 items, position 20 satisfies 20 >= 40
        // - 20.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                removeMessage();
                updateTitle();
                if (showType == ACTION_DIS_ERROR) {
                    if (position >= testEntities.size() - 20 && !isLoading && isLoadMore) {
                        getDataList();
                    }
                }
            }
        });
        goldAnimationManager = new GoldAnimationManager(this);
    }

    private void getData() {
        // The lambda prepares the fetched list and returns null for a null or empty list; onNext
        // then ignores the null.
        RetrofitMethods.getInstance().getMathSyncTrainingList(baseEntity -> {
            ArrayList<MathTestEntity> entityList = null;
            if (baseEntity != null && !baseEntity.isEmpty()) {
                MathTestResult mathTestResult = null;
                entityList = testEntities = baseEntity;
                float density = getResources().getDisplayMetrics().density;
                // v is the screen width minus 35 dp, the width that each entity uses with the
                // density to size its images.
                float v = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getThis(), 35);


                if (showType == ACTION_DISPLAY) {
                    mathTestResult = getIntent().getParcelableExtra("mathTestResult");
                }
                // The loop walks from the last entity to the first. In display mode each entity
                // takes point, reply and replyCount from the stored result at the same index, so
                // both lists must be in the same order. In exam mode each entity is refreshed from
                // the local database instead.
                for (int i = this.testEntities.size() - 1; i >= 0; i--) {
                    final MathTestEntity testEntity = testEntities.get(i);

                    if (mathTestResult != null) {
                        MathTestEntity entity = mathTestResult.test_result.get(i);
                        testEntity.point = entity.point;
                        testEntity.reply = entity.reply;
                        testEntity.replyCount = entity.replyCount;
                    } else {
                        MathSyncDbManager.getInstance().updateSyncTest(testEntity);
                    }
                    testEntity.updateImageSize(density, v);
                }
            }
            return entityList;
        }, new ProgressSubscriber<ArrayList<MathTestEntity>>() {
            @Override
            public void onNext(ArrayList<MathTestEntity> entityList) {
                if (entityList == null) return;
                MathSyncDetailActivity.this.testEntities = entityList;
                initData();
            }
        }, unitEntity.two_unit_id, unitEntity.fromid, level);

    }

    /**
     * Builds the pager once the list is loaded. Display mode unlocks every page and opens the
     * requested position. Exam mode restores the saved frontier and elapsed time for this unit,
     * level and hid.
     */
    private void initData() {
        if (showType == ACTION_DISPLAY) {
            currentFillPosition = testEntities.size();
            pagerAdapter = new MathPagerAdapter(getSupportFragmentManager());
            binding.viewPager.setAdapter(pagerAdapter);
            int position = getIntent().getIntExtra("position", 0);
            binding.blockProgressBar.setCurrentPosition(position);
            binding.viewPager.setCurrentItem(position);
        } else {
            currentFillPosition = MathSyncConfig.getInstance().getCurrentPosition(unitEntity.two_unit_id, level, unitEntity.hid);
            pagerAdapter = new MathPagerAdapter(getSupportFragmentManager());
            binding.viewPager.setAdapter(pagerAdapter);
            timer_counting = MathSyncConfig.getInstance().getUseTime(unitEntity.two_unit_id, level, unitEntity.hid);
            // A negative saved time is treated as zero.
            if (timer_counting < 0) timer_counting = 0;
            // Position 0 is already the pager's default, so it is only moved when there is saved
            // progress.
            if (currentFillPosition != 0) {
                binding.blockProgressBar.setCurrentPosition(currentFillPosition);
                binding.viewPager.setCurrentItem(currentFillPosition);
            }
        }
        // The progress bar's maximum is the full question count, while its progress is the
        // unlocked frontier.
        binding.blockProgressBar.setMax(getMaxPagerCount());
        binding.blockProgressBar.setProgress(currentFillPosition);
        updateTitle();
    }

    /**
     * Requests the next page of wrong questions for catId and type, and appends it to the list.
     */
    public void getDataList() {
        if (testEntities == null) return;
        final int size = testEntities.size();
        // Counts the pages already held, rounding a partial page up, and asks for the one after
        // it. For example, 20 items give 1 + 1 = 2, and 45 items give 3 + 1 = 4. The leading unary
        // plus has no effect.
        final int page = +(size / 20 + (size % 20 > 0 ? 1 : 0)) + 1;
        RetrofitMethods.getInstance().getMathErrorDetailList(
                new ProgressSubscriber<List<MathTestEntity>>() {
                    @Override
                    public void onNext(List<MathTestEntity> entities) {
                        isLoading = false;
                        // An empty or null response clears isLoadMore, which stops the page
                        // listener from requesting again.
                        isLoadMore = entities != null && !entities.isEmpty();
                        if (isLoadMore) {
                            testEntities.addAll(entities);
                            pagerAdapter.notifyDataSetChanged();
                            // The button is refreshed because the current item may no longer be
                            // the last one after the append, which changes its label.
                            updateItem(binding.viewPager.getCurrentItem());
                        }
                    }

                    @Override
                    public void onStart() {
                        // Set when the request starts so that further page changes do not send a
                        // duplicate request.
                        isLoading = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the loading flag is reset, so a later page change can retry the
                        // same page.
                        isLoading = false;
                    }
                }, catId, type, page);
    }

    private boolean isLoading;
    private boolean isLoadMore;

    /**
     * Sends the delete request and posts ErrorListUpdateMsg without waiting for the server's
     * reply. Deleting the only remaining item closes the screen. Otherwise the item is removed
     * locally, and MathPagerErrorAdapter's POSITION_NONE makes every page rebuild.
     */
    private void deleteCurrentEntity() {
        MathTestEntity testEntity = testEntities.get(binding.viewPager.getCurrentItem());
        RetrofitMethods.getInstance().deleteMathSyncError(new SimpleSubscriber<>(),
                testEntity.id);
        EventBus.getDefault().post(new ErrorListUpdateMsg());
        if (testEntities.size() == 1) {
            finish();
        } else {
            testEntities.remove(binding.viewPager.getCurrentItem());
            pagerAdapter.notifyDataSetChanged();
            updateTitle();
        }
    }

    /**
     * Error mode shows a 1-based index over the total in the title. The other modes show it as
     * "n/total" and move the progress marker. Both then refresh the next button.
     */
    private void updateTitle() {
        int position = binding.viewPager.getCurrentItem();
        if (showType == ACTION_DIS_ERROR) {
            binding.titleContent.setText(String.format(Locale.CHINA, "错题详情%d/%d", position + 1, getMaxPagerCount()));
        } else {
            binding.examPosition.setText(MessageFormat.format("{0}/{1}", (position + 1), getMaxPagerCount()));
            binding.blockProgressBar.setCurrentPosition(position);
        }
        updateItem(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTimer();
    }

    /**
     * A new Timer is created on every resume and ticks once a second starting at once, so each
     * resume adds one count straight away.
     */
    private void startTimer() {
        timer = new Timer();
        MyTimerTask task = new MyTimerTask();
        timer.scheduleAtFixedRate(task, 0, 1000);
    }

    /**
     * Called from onPause; nulling the field makes a repeated call do nothing.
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

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            onBackPressed();
        } else if (id == R.id.next_btn) {
            onNext();
        } else if (id == R.id.menu_more) {
            // Asks for confirmation before deleting the currently shown wrong question.
            new AlertDialog(MathSyncDetailActivity.this)
                    .builder()
                    .setTitle("提示")
                    .setMsg("是否删除该错题")
                    .setNegativeButton("", null)
                    .setPositiveButton("删除", view1 -> {
                        deleteCurrentEntity();
                    }).show();

        }
    }

    /**
     * Set after the final result is saved, so that the onPause caused by finish does not write the
     * time and position back after clearConfig has removed them.
     */
    boolean isNotSaveConfig;

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
        // pagerAdapter is null until initData has run, so nothing is saved if the list never
        // loaded.
        if (!isNotSaveConfig && showType == ACTION_EXAM && pagerAdapter != null) {
            MathSyncConfig.getInstance().setUseTime(unitEntity.two_unit_id, level, unitEntity.hid, timer_counting);
            MathSyncConfig.getInstance().setCurrentPosition(unitEntity.two_unit_id, level, unitEntity.hid, currentFillPosition);
        }
    }

    /**
     * The total number of questions, regardless of how many are unlocked.
     */
    private int getMaxPagerCount() {
        return testEntities.size();
    }

    /**
     * In exam mode the page count is the unlocked frontier plus one, capped at the list size. For
     * example, with 10 questions, position 3 gives 4 pages, and position 10 (after the last
     * answer) gives 10 pages. A negative position is reset to 0. The other modes show every
     * question.
     */
    private int getPagerCount() {
        if (testEntities == null || testEntities.isEmpty()) return 0;
        if (showType != ACTION_DISPLAY && showType != ACTION_DIS_ERROR) {
            int maxPagerCount = getMaxPagerCount();
            if (currentFillPosition < 0) {
                currentFillPosition = 0;
            }
            if (currentFillPosition > maxPagerCount - 1) {
                currentFillPosition = maxPagerCount;
                return currentFillPosition;
            } else {
                return currentFillPosition + 1;
            }
        } else {
            return testEntities.size();
        }
    }

    /**
     * Picks the fragment class from the entity's type code; an unknown type gets a blank Fragment
     * so the page still exists.
     */
    private Fragment getTestExamFragment(int position) {
        MathTestEntity entity = testEntities.get(position);
        switch (entity.type) {
            case 6:
                return MathConnectionFragment.newInstance(entity);
            case 59:
            case 60:
                return MathGouxuanFragment.newInstance(entity);
            case 43:
            case 37:
            case 39:
                return MathChooseFragment.newInstance(entity);
            case 40:
                return MathFillVacancyFragment.newInstance(entity);
            case 61:
                return MathFillWriteFragment.newInstance(entity);
            case 63:
                return MathSortFragment.newInstance(entity);
            case 62:
                return DianXuanFragment.newInstance(entity);
            default:
                return new Fragment();
        }
    }

    /**
     * Runs on the Timer's own thread and increments the elapsed-seconds counter once per tick.
     */
    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            timer_counting++;
        }
    }

    /**
     * The next button is refreshed first because the current question now has a reply. In exam
     * mode only, an entity with replyCount 0 is saved to the database, the right or wrong
     * animation and sound run, and a full score of 100 schedules message 200 so that onNext runs
     * one second later.
     */
    @Override
    public void commit() {
        updateItem(binding.viewPager.getCurrentItem());
        if (showType == ACTION_EXAM) {
            MathTestEntity entity = testEntities.get(binding.viewPager.getCurrentItem());
            if (entity.replyCount == 0) {
                MathSyncDbManager.getInstance().saveSyncTestEntity(entity);
            }
            startAnim(entity.point);
            play(entity.point);
            if (entity.point == 100) {
                Message message = handler.obtainMessage();
                message.what = 200;
                handler.sendMessageDelayed(message, 1000L);
            }
        }
    }


    /**
     * Paging is disabled while the icon animates and enabled again when it ends. The background
     * animation only runs for a full score, and both views are hidden at the end.
     */
    public void startAnim(int point) {
        int res;
        if (point == 100) {
            binding.animRightBackground.setVisibility(View.VISIBLE);
            Animation bg = AnimationUtils.loadAnimation(this, R.anim.anim_exam_right_background);
            bg.setFillAfter(true);
            binding.animRightBackground.startAnimation(bg);

            binding.animRightIcon.setImageResource(R.drawable.exam_right_icon);
            res = R.anim.anim_exam_right_icon;
        } else {
            binding.animRightIcon.setImageResource(R.drawable.exam_error_icon);
            res = R.anim.anim_exam_error_icon;
        }
        binding.viewPager.setScrollable(false);
        //动画
        binding.animRightIcon.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, res);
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
     * Plays the right or wrong sound from assets on the shared default player, stopping any sound
     * already playing; any failure is only printed.
     */
    public void play(int point) {
        try {
            Uri uri;
            if (point == 100) {
                uri = Uri.parse("file:///android_asset/score/exam_right.mp3");
            } else {
                uri = Uri.parse("file:///android_asset/score/exam_error.mp3");
            }
            Player player = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (player.isPlaying()) {
                player.stop();
            }
            player.play(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // In exam mode, back asks for confirmation first; confirming calls finish, and the
        // following onPause saves the current progress.
        if (isExit) super.onBackPressed();
        else {
            if (showType == ACTION_EXAM) {
                new AlertDialog(MathSyncDetailActivity.this)
                        .builder()
                        .setTitle("退出闯关？")
                        .setMsg("退出后会保存您当前进度")
                        .setNegativeButton("继续闯关", null)
                        .setPositiveButton("退出闯关", view -> MathSyncDetailActivity.this.finish()).show();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onNext() {
        // RU.allowClick(350L) filters out repeated taps in quick succession.
        if (RU.allowClick(350L)) {
            removeMessage();
            int index = binding.viewPager.getCurrentItem();
            if (index < getMaxPagerCount() - 1) {
                if (showType == ACTION_EXAM) {
                    // On the frontier page an empty reply blocks moving on. Otherwise the frontier
                    // grows by one and the adapter is notified before setCurrentItem, because the
                    // next page does not exist in getPagerCount until then.
                    if (index == currentFillPosition) {
                        MathTestEntity entity = testEntities.get(index);
                        if (entity.replyIsEmpty()) return;
                        currentFillPosition++;
                        pagerAdapter.notifyDataSetChanged();
                    }
                    if (BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer().isPlaying()) {
                        BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer().stop();
                    }
                }

                binding.viewPager.setCurrentItem(index + 1);
                binding.blockProgressBar.setProgress(currentFillPosition);
            } else {
                // On the last page the non-exam modes simply close, while exam mode builds and
                // saves the result.
                if (showType != ACTION_EXAM) {
                    MathSyncDetailActivity.this.finish();
                } else {
                    // This makes the frontier equal to the list size, so getPagerCount reports
                    // every page.
                    currentFillPosition++;
                    MathTestResult testResult = new MathTestResult();
                    testResult.book_id = unitEntity.book_id;
                    testResult.two_unit_id = unitEntity.two_unit_id;
                    testResult.log_id = unitEntity.hid;
                    testResult.level = level;
                    testResult.time = RetrofitMethods.currentTimeMillis();
                    testResult.used_time = timer_counting;
                    testResult.test_result = this.testEntities;
                    int rightNum = 0;
                    float gradeCountSum = 0;
                    float pointSum = 0;
                    // The score is a grade-weighted average, with a grade of zero or less counted
                    // as 1. For example, points 100 and 0 with grades 2 and 1 give 200 / 3 =
                    // 66.67, which rounds up to 67. rightNum counts the answers worth 100.
                    for (int i = 0; i < testEntities.size(); i++) {
                        MathTestEntity entity = testEntities.get(i);
                        if (entity.grade <= 0) {
                            entity.grade = 1;
                        }
                        pointSum += entity.point * entity.grade;
                        gradeCountSum += entity.grade;
                        if (entity.point == 100) rightNum++;
                    }
                    testResult.rightNum = rightNum;
                    float r = pointSum / gradeCountSum;
                    testResult.point = (int) Math.ceil(r);
                    MathSyncDbManager.getInstance().saveResult(testResult);

                    // The flag is set before finish triggers onPause, and the stored exam and
                    // config are cleared, so the next launch finds only the saved result.
                    isNotSaveConfig = true;
                    MathSyncDbManager.getInstance().clearExam(unitEntity.two_unit_id, level, unitEntity.hid);
                    MathSyncConfig.getInstance().clearConfig(unitEntity.two_unit_id, level, unitEntity.hid);
                    MathSyncResultActivity.launch(getThis(), unitEntity, level);
                    finish();
                }
            }
        }
    }

    /**
     * Cancels both handler codes and any queued gold-animation messages; this runs on page change,
     * on next and on destroy.
     */
    private void removeMessage() {
        handler.removeMessages(100);
        handler.removeMessages(200);
        if (goldAnimationManager != null) {
            goldAnimationManager.removeAllMsg();
        }
    }

    @Override
    public void stop() {
        // The two players are stopped in separate try blocks, so a failure with the first does not
        // skip the second.
        try {
            Player player = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BaseApplication.getInstance().player.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter for exam and display modes. getCount follows getPagerCount, so
     * notifyDataSetChanged adds pages as the frontier grows. The default getItemPosition keeps
     * existing fragments, and only the current fragment is resumed.
     */
    private class MathPagerAdapter extends FragmentPagerAdapter {

        MathPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Fragment getItem(int position) {
            return getTestExamFragment(position);
        }

        @Override
        public int getCount() {
            return MathSyncDetailActivity.this.getPagerCount();
        }
    }

    /**
     * The adapter for error mode. Returning POSITION_NONE makes the state adapter rebuild every
     * page after a delete or an appended batch, so the fragments match the changed list.
     */
    private class MathPagerErrorAdapter extends FragmentStatePagerAdapter {


        MathPagerErrorAdapter(FragmentManager fm) {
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
     * Out-of-range positions are ignored. In exam mode the next button is hidden until the
     * question has a reply. On the last item its label becomes a return label in error mode and a
     * view-score label otherwise; every other item shows the next-question label.
     */
    private void updateItem(int position) {
        if (testEntities == null || position >= testEntities.size()) return;
        MathTestEntity testEntity = testEntities.get(position);
        if (showType == ACTION_EXAM && testEntity.replyIsEmpty()) {
            binding.nextBtn.setVisibility(View.GONE);
        } else {
            binding.nextBtn.setVisibility(View.VISIBLE);
            if (position == testEntities.size() - 1) {
                if (showType == ACTION_DIS_ERROR) {
                    binding.nextBtn.setText("返回");
                } else {
                    binding.nextBtn.setText("查看成绩");
                }
            } else {
                binding.nextBtn.setText("下一题");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages, playback and gold animations are all stopped so none outlive the
        // activity.
        removeMessage();
        stop();
        if (goldAnimationManager != null) {
            goldAnimationManager.release();
        }
    }

    @Override
    protected int getSubject() {
        return 3;
    }
}
