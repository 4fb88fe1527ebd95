/*
 * Runs a math quiz as a swipeable series of question pages, either to take it (ACTION_EXAM) or to
 * review a saved result (ACTION_DISPLAY). After onCreate reads the intent extras, getData fetches
 * the paper and fills each question with saved replies or local answers. Its subscriber then
 * stores the paper id and calls initData, which builds the pager. The pager only exposes pages up
 * to currentFillPosition + 1, so each answered question unlocks the next, and onNext steps forward
 * and scores the paper on the last page. Through MathActivityEvent, commit plays right/wrong
 * feedback and queues an auto-advance, while a Timer counts seconds between onResume and onPause,
 * where progress is saved per paper through MathTrainingConfig.
 */
package com.evbedor.baby.ui.math;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daquexian.flexiblerichtextview.Attachment;
import com.daquexian.flexiblerichtextview.ImageAttachment;
import com.jcodeing.kmedia.Player;
import com.evbedor.media.LocalPlayerBinding;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityMathTrainingBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.exam.GoldAnimationManager;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.math.entity.ImageUrl;
import com.evbedor.baby.ui.math.entity.MathExamDbManager;
import com.evbedor.baby.ui.math.entity.MathTestEntity;
import com.evbedor.baby.ui.math.entity.MathTestResult;
import com.evbedor.baby.ui.math.entity.MathTrainingOuter;
import com.evbedor.baby.ui.math.fragment.MathChooseFragment;
import com.evbedor.baby.ui.math.fragment.MathCompletionFragment;
import com.evbedor.baby.ui.math.fragment.MathFillVacancyFragment;
import com.evbedor.baby.ui.math.fragment.MathSingleChoiceFragment;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.StatusBarUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.scilab.forge.jlatexmath.core.AjLatexMath;

public class MathTrainingActivity extends BaseActivity implements MathActivityEvent {
    public final static String SHOW_TYPE = "SHOW_TYPE";
    private String title;
    private String categoryId;
    /**
     * Read from the SHOW_TYPE extra, defaulting to ACTION_EXAM when it is absent.
     */
    public int showType; // 0: 做试卷 1:显示做好的试卷
    public final static int ACTION_EXAM = 0;
    public final static int ACTION_DISPLAY = 1;

    private MathPagerAdapter pagerAdapter;
    /**
     * Index of the furthest unlocked question: the pager shows this many pages plus one, and in
     * display mode it is set to the full size so every page is open.
     */
    private int currentFillPosition;
    private ArrayList<MathTestEntity> testEntities;
    private int trainId;
    private String newsId;
    /**
     * Seconds spent on the paper, restored from MathTrainingConfig and incremented once a second
     * on the Timer's background thread.
     */
    private int timer_counting;
    /**
     * Stays -1 when the launching intent has no isPass extra, as with launchDisplay; -1 selects
     * the gold "+1" animation and the longer auto-advance delay in commit.
     */
    private int isPass;
    private GoldAnimationManager goldAnimationManager;

    private ActivityMathTrainingBinding binding;
    /**
     * Set once the finished exam is stored, so onPause does not write back the position and time
     * that were just cleared.
     */
    boolean isNotSaveConfig;

    public static void launch(Context context, String title, String categoryId, String newsId, int isPass) {
        // A stored result for this category/news pair sends the user to the result screen instead
        // of starting the exam again.
        MathTestResult result = MathExamDbManager.getInstance().getResult(categoryId, newsId);
        if (result != null) {
            // 数据已经存在
            MathTestResultActivity.launch(context, title, categoryId, newsId);
        } else {
            Intent intent = new Intent(context, MathTrainingActivity.class);
            intent.putExtra(SHOW_TYPE, ACTION_EXAM);
            intent.putExtra("title", title);
            intent.putExtra("categoryId", categoryId);
            intent.putExtra("newsId", newsId);
            intent.putExtra("isPass", isPass);
            context.startActivity(intent);
        }
    }

    /**
     * 显示做完的试卷
     */
    public static void launchDisplay(Context context, String title, String categoryId, String newsId,
                                     int position, MathTestResult mathTestResult) {
        // Without answered questions there is nothing to review, and getData reads test_result by
        // question index.
        if (mathTestResult == null || mathTestResult.test_result == null || mathTestResult.test_result.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, MathTrainingActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_DISPLAY);
        intent.putExtra("title", title);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("newsId", newsId);
        intent.putExtra("position", position);
        intent.putExtra("mathTestResult", mathTestResult);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        // The LaTeX renderer is initialised before any question fragment is created.
        AjLatexMath.init(BaseApplication.getInstance());
        showType = getIntent().getIntExtra(SHOW_TYPE, ACTION_EXAM);
        title = getIntent().getStringExtra("title");
        categoryId = getIntent().getStringExtra("categoryId");
        newsId = getIntent().getStringExtra("newsId");
        isPass = getIntent().getIntExtra("isPass", -1);

        binding = ActivityMathTrainingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this::onViewClicked);
        binding.nextBtn.setOnClickListener(this::onViewClicked);
        getData();
        goldAnimationManager = new GoldAnimationManager(this);
    }

    private void getData() {
        // The first lambda reshapes the response: an empty or null list yields null, so the
        // subscriber returns early and the pager is never built.
        RetrofitMethods.getInstance().getMathTrainingList(testEntity -> {
            if (testEntity == null || testEntity.isEmpty()) {
                return null;
            }
            MathTrainingOuter outer = testEntity.get(0);
            testEntities = outer.exam_list;
            // Images are scaled to the screen width minus 35dp; for example, if 35dp is 105px on a
            // 1080px-wide screen, dimen is 975.
            float density = getResources().getDisplayMetrics().density;
            float dimen  = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getThis(), 35);
            MathTestResult mathTestResult = null;
            if (showType == ACTION_DISPLAY) {
                // 是否显示做过的数据
                mathTestResult = getIntent().getParcelableExtra("mathTestResult");
            }
            // In display mode the saved result must hold an entry for every index of the fetched
            // list, because entries are matched by position rather than by id.
            for (int i = testEntities.size() - 1; i >= 0; i--) {
                MathTestEntity testEntity1 = testEntities.get(i);
                if (mathTestResult != null) {
                    MathTestEntity testEntity2 = mathTestResult.test_result.get(i);
                    testEntity1.point = testEntity2.point;
                    testEntity1.reply = testEntity2.reply;
                    testEntity1.replyCount = testEntity2.replyCount;
                } else {
                    // 是否有未同步的数据
                    MathExamDbManager.getInstance().updateSyncTest(testEntity1);
                }
                testEntity1.updateImageSize(density, dimen);
            }
            return outer;
        }, new RetrofitSubscriber<MathTrainingOuter>(){
            @Override
            public void onNext(MathTrainingOuter testEntity) {
                if (testEntity == null) {
                    return;
                }
                // trainId keys the progress in MathTrainingConfig and the exam records cleared in
                // MathExamDbManager.
                trainId = testEntity.id;
                testEntities = testEntity.exam_list;
                initData();
            }
        }, newsId);
    }

    private void initData() {
        if (showType == ACTION_DISPLAY) {
            // A count equal to the size makes getPagerCount expose every question for review.
            currentFillPosition = testEntities.size();
            pagerAdapter = new MathPagerAdapter(getSupportFragmentManager());
            binding.viewPager.setAdapter(pagerAdapter);
            int position = getIntent().getIntExtra("position", 0);
            binding.blockProgressBar.setCurrentPosition(position);
            binding.viewPager.setCurrentItem(position);
        } else {
            // Resumes at the saved position, which is 0 for a paper not yet started.
            currentFillPosition = MathTrainingConfig.getInstance().getCurrentPosition(trainId);
            pagerAdapter = new MathPagerAdapter(getSupportFragmentManager());
            binding.viewPager.setAdapter(pagerAdapter);
            timer_counting = MathTrainingConfig.getInstance().getUseTime(trainId);
            // A negative stored time is treated as a fresh start.
            if (timer_counting < 0) {
                timer_counting = 0;
            }

            // Page 0 is already current, so only a resumed paper needs a jump.
            if (currentFillPosition != 0) {
                binding.blockProgressBar.setCurrentPosition(currentFillPosition);
                binding.viewPager.setCurrentItem(currentFillPosition);
            }
        }
        // Switching pages cancels any queued auto-advance and refreshes the "n/total" label and
        // the next button.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                removeMessage();
                updateTitle();
            }
        });

        // Progress shows how many questions are unlocked, against the total question count as the
        // maximum.
        binding.blockProgressBar.setProgress(currentFillPosition);
        binding.blockProgressBar.setMax(getMaxPagerCount());
        updateTitle();
    }

    private void updateTitle() {
        int position = binding.viewPager.getCurrentItem();
        // The label is 1-based: item 2 of 10 questions reads "3/10".
        binding.examPosition.setText(MessageFormat.format("{0}/{1}", position + 1, getMaxPagerCount()));
        binding.blockProgressBar.setCurrentPosition(position);
        updateItem(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTimer();
    }

    private Timer timer;
    /**
     * Called on every onResume; onPause cancels the previous Timer, so only one counts at a time.
     */
    private void startTimer() {
        timer = new Timer();
        MyTimerTask timerTask = new MyTimerTask();
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            timer_counting++;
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

    public void onViewClicked(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back_btn) {
            onBackPressed();
        } else if (viewId == R.id.next_btn) {
            onNext();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
        // After the exam has been saved and cleared, nothing is written back.
        if (isNotSaveConfig) {
            return;
        }
        if (showType == ACTION_EXAM) {
            // Only exam mode saves time and position, keyed by trainId, so the paper can resume
            // from here later.
            MathTrainingConfig.getInstance().setUseTime(trainId, timer_counting);
            MathTrainingConfig.getInstance().setCurrentPosition(trainId, currentFillPosition);
        }
    }

    /**
     * Requires testEntities to be loaded; it is only reached after initData.
     */
    private int getMaxPagerCount() {
        return testEntities.size();
    }

    /**
     * Clamps currentFillPosition to 0..count and returns one page past it, so the next unanswered
     * question is reachable. With 10 questions, 3 gives 4 pages, 9 gives 10, and 12 is reset to 10
     * and gives 10.
     */
    private int getPagerCount() {
        int count = getMaxPagerCount();
        if (currentFillPosition < 0) {
            currentFillPosition = 0;
        }
        if (currentFillPosition > count - 1) {
            currentFillPosition = count;
            return count;
        }
        return currentFillPosition + 1;
    }

    /**
     * Maps the question's type code to a fragment: some codes share a fragment, option_show_type
     * picks mode 1 or 2 for one code, and any unlisted code falls back to MathCompletionFragment.
     */
    private Fragment getTestExamFragment(int position) {
        MathTestEntity examEntity = testEntities.get(position);
        int questionType = examEntity.type;
        if (questionType == 0x25 ||
                questionType == 0x2b) {
            return MathChooseFragment.newInstance(examEntity);
        } else if (questionType == 0x35) {
            if (examEntity.option_show_type == 0) {
                return MathSingleChoiceFragment.getInstance(examEntity, 1);
            } else {
                return MathSingleChoiceFragment.getInstance(examEntity, 2);
            }
        } else if (questionType == 0x34) {
            return MathSingleChoiceFragment.getInstance(examEntity, 0);
        } else if (questionType == 0x27) {
            return MathChooseFragment.newInstance(examEntity);
        } else if (questionType == 0x28) {
            return MathFillVacancyFragment.newInstance(examEntity);
        } else if (questionType == 0x37) {
            return MathSingleChoiceFragment.getInstance(examEntity, 0);
        } else {
            return MathCompletionFragment.getInstance(examEntity);
        }
    }

    private class MathPagerAdapter extends FragmentPagerAdapter {
        MathPagerAdapter(FragmentManager fm) {
            // Only the visible page's fragment is resumed; neighbours are created but kept at the
            // started state.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Fragment getItem(int i) {
            return getTestExamFragment(i);
        }

        @Override
        public int getCount() {
            // The count grows as questions are unlocked, and onNext calls notifyDataSetChanged so
            // the pager picks up the new size before moving.
            return getPagerCount();
        }
    }

    /**
     * Builds one ImageAttachment per image with ids "img0", "img1" and so on, carrying each URL
     * and size; null or empty input gives an empty list.
     */
    public List<Attachment> getAttachments(List<ImageUrl> imageUrls) {
        if (imageUrls == null || imageUrls.isEmpty()) {
            return new ArrayList<>();
        }
        List<Attachment> attachments = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageUrl image = imageUrls.get(i);
            Attachment attachment = new ImageAttachment("img" + i,
                    image.url, image.width, image.height);
            attachments.add(attachment);
        }
        return attachments;
    }

    /**
     * A point of exactly 100 counts as correct and also animates the background; any other value
     * only shows the error icon.
     */
    public void startAnim(int point) {
        int anim;
        if (point == 100) {
            // 正确
            binding.animRightBackground.setVisibility(View.VISIBLE);
            Animation backgroundAnim = AnimationUtils.loadAnimation(this, R.anim.anim_exam_right_background);
            backgroundAnim.setFillAfter(true);
            binding.animRightBackground.startAnimation(backgroundAnim);

            binding.animRightIcon.setImageResource(R.drawable.exam_right_icon);
            anim = R.anim.anim_exam_right_icon;
        } else {
            // 错误
            binding.animRightIcon.setImageResource(R.drawable.exam_error_icon);
            anim = R.anim.anim_exam_error_icon;
        }
        // Swiping is blocked until the icon animation ends, and fillAfter keeps the final frame
        // until the listener hides both views.
        binding.viewPager.setScrollable(false);
        binding.animRightIcon.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, anim);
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
     * Plays a bundled right or wrong sound on the shared default player after stopping any
     * playback; a failure is only printed, so the quiz carries on.
     */
    public void play(int point) {
        try {
            String url;
            if (point == 100) {
                // 正确
                url = "file:///android_asset/score/exam_right.mp3";
            } else {
                // 错误
                url = "file:///android_asset/score/exam_error.mp3";
            }
            final Player player = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (player.isPlaying()) {
                player.stop();
            }
            player.play(Uri.parse(url));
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
        // In exam mode a confirmation dialog is shown, and finishing through it runs onPause,
        // which saves the position and time as the dialog promises.
        if (showType == ACTION_EXAM) {
            new AlertDialog(this).builder().setTitle("退出闯关？")
                    .setMsg("退出后会保存您当前进度")
                    .setNegativeButton("继续闯关", null)
                    .setPositiveButton("退出闯关", view -> {
                        finish();
                    }).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNext() {
        if (!RU.allowClick(350L)) {
            return;
        }
        // A queued auto-advance is dropped so it cannot fire a second step after this one.
        removeMessage();
        int position = binding.viewPager.getCurrentItem();
        if (position < getMaxPagerCount() - 1) {
            // On the furthest unlocked page, moving on requires an answer; the next page is
            // unlocked and the adapter notified before setCurrentItem, or the new page would not
            // exist yet.
            if (position == currentFillPosition) {
                MathTestEntity mathActivityEntity = testEntities.get(position);
                if (mathActivityEntity.replyIsEmpty()) {
                    return;
                }

                currentFillPosition++;
                pagerAdapter.notifyDataSetChanged();
            }
            // 停止播放
            final Player player = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (player.isPlaying()) {
                player.stop();
            }
            // Changing the item fires onPageSelected, which updates the title and the next button.
            binding.viewPager.setCurrentItem(position + 1);
            binding.blockProgressBar.setProgress(currentFillPosition);
        } else {
            // On the last page, review mode simply closes, while exam mode scores and stores the
            // paper.
            if (showType == ACTION_DISPLAY) {
                finish();
                return;
            }
            // 最后一个
            currentFillPosition++;
            MathTestResult testResult = new MathTestResult();
            testResult.paper_id = trainId;
            testResult.news_id = newsId;
            testResult.category_id = categoryId;
            testResult.time = RetrofitMethods.currentTimeMillis();
            testResult.used_time = timer_counting;
            testResult.test_result = testEntities;
            float score = 0;
            float totalScore = 0;
            int rightNum = 0;
            // Computes a grade-weighted average of points, treating a grade of 0 or less as 1. For
            // example, 100 at grade 2 plus 50 at grade 1 gives 250 / 3, and ceil gives 84;
            // rightNum counts the points equal to 100.
            for (int i = 0; i < testEntities.size(); i++) {
                MathTestEntity mathActivityEntity = testEntities.get(i);
                if (mathActivityEntity.grade <= 0) {
                    mathActivityEntity.grade = 1;
                }
                score += mathActivityEntity.point * mathActivityEntity.grade;
                totalScore += mathActivityEntity.grade;
                if (mathActivityEntity.point == 100) {
                    rightNum++;
                }
            }
            testResult.rightNum = rightNum;
            testResult.point = (int) Math.ceil(score / totalScore);
            MathExamDbManager.getInstance().saveResult(testResult);
            // 保存考试后不再保存配置
            isNotSaveConfig = true;
            MathExamDbManager.getInstance().clearExam(trainId);
            MathTrainingConfig.getInstance().clearConfig(trainId);
            MathTestResultActivity.launch(getThis(), title, categoryId, newsId);
            finish();
        }
    }

    /**
     * Message 200 is the auto-advance queued by commit and 100 is consumed without action; both
     * are removed, along with any pending gold animation messages.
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
        try {
            final Player player = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (player.isPlaying()) {
                player.stop();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        try {
            final LocalPlayerBinding player1 = BaseApplication.getInstance().player;
            player1.stop();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Message 200 runs onNext on this handler's thread and 100 is swallowed, while any other code
     * is left unhandled.
     */
    private final Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case 100:
                return true;
            case 200:
                onNext();
                return true;
        }
        return false;
    });

    @Override
    public void commit() {
        // Refreshes the next button for the answered page first; review mode stops here without
        // feedback.
        updateItem(binding.viewPager.getCurrentItem());
        if (showType == ACTION_DISPLAY) {
            return;
        }
        MathTestEntity testEntity = testEntities.get(binding.viewPager.getCurrentItem());
        // Only entities whose replyCount is 0 are passed to saveSyncTestEntity.
        if (testEntity.replyCount == 0) {
            MathExamDbManager.getInstance().saveSyncTestEntity(testEntity);
        }

        // A correct answer with isPass -1 earns the gold "+1" after 700ms, while any other case
        // shows the right/wrong icon animation.
        if (isPass == -1 && testEntity.point == 100) {
            goldAnimationManager.showAnimationAtDelayed("+1", 700);
        } else {
            startAnim(testEntity.point);
        }
        play(testEntity.point);
        // A correct answer auto-advances after 1800ms when the gold animation runs, or after
        // 1000ms otherwise; a wrong one waits for the user.
        if (testEntity.point == 100) {
            Message msg = handler.obtainMessage();
            msg.what = 200;
            handler.sendMessageDelayed(msg, isPass == -1 ? 1800 : 1000);
        }
    }

    /**
     * 更新item每一次提交后
     * @param position 位置
     */
    private void updateItem(final int position) {
        // Skips calls made before the data arrives or for a position past the list.
        if (testEntities == null || position >= testEntities.size()) {
            return;
        }

        MathTestEntity testEntity = testEntities.get(position);
        // The next button stays hidden until the question has a reply, and on the last question it
        // offers the score instead.
        binding.nextBtn.setVisibility(testEntity.replyIsEmpty() ? View.GONE : View.VISIBLE);
        if (position == testEntities.size() - 1) {
            binding.nextBtn.setText("查看成绩");
        } else {
            binding.nextBtn.setText("下一题");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are cleared so a queued onNext cannot run after the activity is
        // destroyed.
        removeMessage();
        stop();
        if (goldAnimationManager != null) {
            goldAnimationManager.release();
        }
    }
}
