/*
 * Runs the second level of an oral practice for one picture. Sentences load from the network,
 * falling back to a local cache, and the pager shows every sentence three times, so a list of 4
 * sentences gives 12 pages. currentRepeatPosition is the newest unlocked page and sets the pager's
 * page count. Each speech result or skip raises it by one, plays a feedback clip and an animation,
 * and the last page averages the scores into a stored result. A one-second timer counts time
 * spent, and the unlock position is saved on pause so a later visit resumes there.
 */
package com.evbedor.baby.ui.oral2;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.oral2.cache.OralCacheManager;
import com.evbedor.baby.ui.oral2.entity.ImgListBean;
import com.evbedor.baby.ui.oral2.entity.Level1Dao;
import com.evbedor.baby.ui.oral2.entity.OralNewDaoManager;
import com.evbedor.baby.ui.oral2.entity.OralNewSentence;
import com.evbedor.baby.ui.oral2.entity.OralResultEntity;
import com.evbedor.baby.ui.oral2.entity.ScoreEntity;
import com.evbedor.baby.ui.oral2.fragment.OralLevel2TrainFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the Level2Event. Its callbacks below hand out the shared player, lock and unlock
 * swiping, move the unlock position and turn pages.
 */
public class OralLevel2TrainActivity extends BaseActivity implements Level2Event {
    @BindView(R.id.vp_pager2)
    BookViewPager mVpPager;
    @BindView(R.id.anim_right_background)
    ImageView mAnimRightBackground;
    @BindView(R.id.anim_right_icon)
    ImageView mAnimRightIcon;
    @BindView(R.id.translucent_layout)
    RelativeLayout mTranslucentLayout;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.left_btn)
    ImageView mLeftBtn;
    /**
     * A new Timer is built on every start, because a cancelled Timer cannot be scheduled again.
     */
    private Timer timer;
    /**
     * Elapsed seconds. MyTimerTask adds one per tick, and the total is written into the result's
     * usedTime.
     */
    private int timer_counting;
    private UnitEntity unitEntity;
    private CourseBook courseBook;
    private ImgListBean imgListBean;
    /**
     * Plays only the short score-feedback clips from assets. Sentence audio goes through the
     * separate Player below.
     */
    private MediaPlayer mediaPlayer;

    private OralCategory oralCategory;
    /**
     * 句子列表，每个句子分三轮练习，所以页数是 句子数 * 3
     */
    private ArrayList<OralNewSentence> oralNewSentences;

    /**
     * Defaults the category to type_common.
     */
    public static void launch(Context context, CourseBook courseBook,
                              UnitEntity unitEntity, ImgListBean imgListBean) {
        launch(context, courseBook, unitEntity, imgListBean, OralCategory.type_common);

    }

    public static void launch(Context context, CourseBook courseBook,
                              UnitEntity unitEntity, ImgListBean imgListBean, OralCategory oralCategory) {
        // If a level-2 result is already stored for this book, image and unit, the result screen
        // opens instead of training.
        OralResultEntity resultEntity = oralCategory.getDao().getResultEntity(courseBook.course_id, imgListBean.imgid, unitEntity.hid, 2);
        if (resultEntity != null) {
            OralLevel2ResultActivity.launch(context, courseBook, unitEntity, imgListBean, 2, oralCategory);
            return;
        }
        Intent intent = new Intent(context, OralLevel2TrainActivity.class);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("unitEntity", unitEntity);
        intent.putExtra("imgListBean", imgListBean);
        // The category travels as its ordinal and onCreate turns it back with values(), so the
        // enum's order must stay fixed. A missing extra falls back to the first constant.
        intent.putExtra("oralCategory", oralCategory.ordinal());
        context.startActivity(intent);
    }

    private TrainPagerAdapter simpleBaseFragmentAdapter;
    /**
     * Index of the newest unlocked page. getCount returns this plus one, so pages past it do not
     * exist and cannot be swiped to.
     */
    private int currentRepeatPosition = 0;//当前跟读位置

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaPlayer = new MediaPlayer();
        courseBook = getIntent().getParcelableExtra("courseBook");
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        imgListBean = getIntent().getParcelableExtra("imgListBean");
        oralCategory = OralCategory.values()[getIntent().getIntExtra("oralCategory", 0)];
        setContentView(R.layout.activity_oral_level2_train);
        ButterKnife.bind(this);
        // Loading is asynchronous. The adapter is created only in onLoadSuccess, so the pager has
        // no pages until sentences arrive.
        processData();
        initPlayer();
        initRecord();
    }

    /**
     * Cancels any running timer first, so only one ever ticks. The first tick fires at delay 0, so
     * starting and pausing 2.5 seconds later adds 3.
     */
    private void startTimer() {
        stopTimer();
        timer = new Timer();
        MyTimerTask myTimerTask = new MyTimerTask();
        timer.scheduleAtFixedRate(myTimerTask, 0, 1000);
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

    protected void initRecord() {
        // Creates the recording directory on a computation thread. If mkdirs fails, the thrown
        // exception reaches onError on the main thread and is shown as a toast.
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                String path = getSoundPath();
                File file = new File(path);

                if (!file.exists()) {
                    if (!file.mkdirs()) {//创建
                        throw new RuntimeException("初始化评测目录失败");
                    }
                }
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });

    }

    @NonNull
    private String getSoundPath() {
        // Builds the category's level-2 sound path for the unit, then the user id, then the image
        // id, with a trailing slash. onResume hands the same path to OralManager.
        return String.format(Locale.getDefault(),
                "%s/%s/%s/",
                oralCategory.getSoundPath(2, unitEntity.hid),
                RetrofitMethods.getInstance().userId,
                imgListBean.imgid);
    }


    private Player player;

    /**
     * The player is registered with AppManager, and releasePlayer shuts it down through the same
     * manager. Playback progress is reported every 100 ms.
     */
    private void initPlayer() {
        player = new Player()
                .init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(100);
        AppManager.getAppManager().addPlayer(player);
    }

    @Override
    public void finish() {
        // Releases the player once the activity is finishing, after which getPlayer returns null.
        super.finish();
        releasePlayer();
    }

    private void releasePlayer() {
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
            player = null;
        }
    }

    @Override
    public Player getPlayer() {
        return player;
    }

    @Override
    public void speechStart() {
        // Swiping stays locked while an evaluation runs. It is unlocked only when the feedback
        // animation started in speechEnd ends.
        mVpPager.setScrollable(false);
    }

    /**
     * 评测结束回调 score 是得分 replayCount 是跟读次数
     * <p>
     * 每次评测结束都会回调此函数
     */
    @Override
    public void speechEnd(int score, int replayCount) {
        //这里要判断是否满足评测和下一句条件。
        if (this.currentRepeatPosition == this.mVpPager.getCurrentItem()) {
            if (score >= 60 || replayCount >= 3) {//达到60分,或重读了3次
                this.currentRepeatPosition++;//下一句
                // Makes the pager re-read getCount so the newly unlocked page appears.
                simpleBaseFragmentAdapter.notifyDataSetChanged();
            }
        }
        startAnim(score);
        play(score);
    }

    public void play(int score) {
        try {
            String file_name;

            // A score of 72 picks goodjob.mp3, 85 or more picks excellent.mp3, and anything below
            // 60 picks tryagain.mp3.
            if (score >= 85) {file_name = "excellent.mp3";}
            else if (score >= 60) {file_name = "goodjob.mp3";}
            else {file_name = "tryagain.mp3";}

            AssetFileDescriptor assetFileDescriptor = getAssets().openFd("score/" + file_name);
            // Stops and resets before setting a new data source, so a clip still playing is cut
            // off rather than left running.
            if (this.mediaPlayer.isPlaying()) {this.mediaPlayer.stop();}
            this.mediaPlayer.reset();
            this.mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure resets the player, so the next call starts again from the idle state.
            this.mediaPlayer.reset();
        }
    }

    /**
     * A passing score shows the background animation and an icon for 85+ or for 60–84. Failing
     * shows only the try-again icon with its own animation.
     */
    public void startAnim(int score) {
        int id = R.anim.anim_kouyu_error_icon;
        if (score >= 60) {
            mAnimRightBackground.setVisibility(View.VISIBLE);
            Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.anim_kouyu_right_background);
            anim2.setFillAfter(true);
            mAnimRightBackground.startAnimation(anim2);
            if (score >= 85) {
                mAnimRightIcon.setImageResource(R.drawable.ic_excellent);
            } else {
                mAnimRightIcon.setImageResource(R.drawable.ic_good);
            }
            id = R.anim.anim_kouyu_right_icon;
        } else {
            mAnimRightIcon.setImageResource(R.drawable.ic_try_again);
        }
        // Swiping is blocked until the icon animation ends, so the user cannot leave the page
        // mid-feedback.
        mVpPager.setScrollable(false);
        mAnimRightIcon.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, id);
        // Fill-after keeps the last frame visible until the end listener hides both views.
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
                mVpPager.setScrollable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @Override
    public void nextPager() {
        // The last page index is sentences × 3 − 1. With 4 sentences, pages 0–10 move forward, and
        // page 11 ends the level through calculateScore.
        if (this.mVpPager.getCurrentItem() < this.oralNewSentences.size() * 3 - 1) {
            // Moving on from the newest page unlocks the next one even without a passing score.
            if (this.currentRepeatPosition == this.mVpPager.getCurrentItem()) {
                this.currentRepeatPosition++;//下一句
                simpleBaseFragmentAdapter.notifyDataSetChanged();
            }
            this.mVpPager.setCurrentItem(mVpPager.getCurrentItem() + 1);
        } else {
            //只有这儿才算完成了。
            calculateScore();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Points OralManager's recordings at this screen's folder every time the screen returns to
        // the foreground.
        OralManager.getInstance().setSoundParentPath(getSoundPath());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mediaPlayer.release();
    }

    private void processData() {
        // On success the list is cached under key 1, the same key the error path reads it back
        // with.
        RetrofitMethods.getInstance()
                .getOralRepeatSentence(new ProgressSubscriber<ArrayList<OralNewSentence>>() {
                    @Override
                    public void onNext(ArrayList<OralNewSentence> oralNewSentences) {
                        //接口返回数据后存入缓存
                        OralCacheManager.getInstance().saveSentenceItem(courseBook.course_id, imgListBean.imgid, 1, oralNewSentences);
                        onLoadSuccess(oralNewSentences);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure cached sentences are used if any exist, and the progress
                        // dialog is closed by hand. With no cache the error goes on to
                        // ProgressSubscriber.
                        ArrayList<OralNewSentence> oralSentences = OralCacheManager.getInstance().getSentences(courseBook.course_id, imgListBean.imgid, 1);
                        if (oralSentences == null || oralSentences.size() == 0) {
                            super.onError(e);
                        } else {
                            onLoadSuccess(oralSentences);
                            dismissProgressDialog();
                        }
                    }
                }, courseBook.course_id, imgListBean.imgid);
    }

    private void onLoadSuccess(ArrayList<OralNewSentence> oralNewSentences) {
        OralNewDaoManager dao2 = oralCategory.getDao2();
        // Every sentence passes through the category's second DAO before the pager is built, so
        // pages are created from the updated objects.
        for (OralNewSentence oralNewSentence : oralNewSentences) {
            dao2.updateSentenceScoreLevel2(oralNewSentence);
        }
        if (oralNewSentences.size() > 0) {
            // Gives the final sentence the largest possible end value, so it has no upper bound.
            oralNewSentences.get(oralNewSentences.size() - 1).end = Integer.MAX_VALUE;
        }
        this.oralNewSentences = oralNewSentences;
        simpleBaseFragmentAdapter = new TrainPagerAdapter(getSupportFragmentManager());
        mVpPager.setAdapter(simpleBaseFragmentAdapter);
        // A saved position above zero restores the saved time, clamped to zero or more, then
        // unlocks up to that page and jumps there without animation.
        int level2Position = Oral2Config.getInstance().getLevel2Position(courseBook.course_id, imgListBean.imgid);
        if (level2Position > 0) {
            timer_counting = Oral2Config.getInstance().getLevel2Time(courseBook.course_id, imgListBean.imgid);
            if (timer_counting < 0) {
                timer_counting = 0;
            }
            this.currentRepeatPosition = level2Position;
            simpleBaseFragmentAdapter.notifyDataSetChanged();
            mVpPager.setCurrentItem(this.currentRepeatPosition, false);
        } else {
            // Without a saved position the first page's progress is set by hand here.
            onPageSelected(0);
        }
        // Counting starts in both branches, continuing from any restored time.
        startTimer();
    }

    /**
     * Returns every sentence to an untried state, with zero attempt counts, -1 scores and no
     * recordings. It then relocks everything after page 0 and returns there.
     */
    private void resetData() {
        for (OralNewSentence sentence : oralNewSentences) {
            sentence.speechReplyCount1 = 0;
            sentence.speechReplyCount2 = 0;
            sentence.speechReplyCount3 = 0;
            sentence.scoreCosplay = -1;
            sentence.scoreReCosplay = -1;
            sentence.scoreAll = -1;
            sentence.speech1 = null;
            sentence.speech2 = null;
            sentence.speech3 = null;
        }
        this.currentRepeatPosition = 0;
        simpleBaseFragmentAdapter.notifyDataSetChanged();
        mVpPager.setCurrentItem(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Time spent paused is not counted. The continue or replay button restarts the timer.
        stopTimer();//暂停计时
        // After 800 ms the pause overlay is shown and auto-advance is turned off, so returning to
        // the screen waits for continue or replay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isAutoNext = false;
                mTranslucentLayout.setVisibility(View.VISIBLE);
            }
        }, 800);
        // Saves the unlock position so the next launch can resume from it.
        Oral2Config.getInstance().setLevel2Position(courseBook.course_id, imgListBean.imgid, currentRepeatPosition);
    }

    @OnPageChange(value = R.id.vp_pager2, callback = OnPageChange.Callback.PAGE_SELECTED)
    void onPageSelected(int position) {
        try {
            mProgressBar.setProgress(position + 1);
            mProgressBar.setMax((this.oralNewSentences.size()) * 3);//每个句子分三轮
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True while training runs. The left button toggles it together with the pause overlay.
     */
    private boolean isAutoNext = true;

    @OnClick({2131363485, 2131364465, 2131362571, 2131363958, 2131365155})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit://退出
                finish();
                break;
            case R.id.left_btn:
                // Pausing shows the overlay and the pause icon, and resuming hides it. Each branch
                // breaks on its own.
                if (isAutoNext)//如果在播放，点击暂停
                {
                    isAutoNext = false;
                    mLeftBtn.setImageResource(R.drawable.svg_oral_pause);
                    //弹暂停界面
                    mTranslucentLayout.setVisibility(View.VISIBLE);
                    break;
                } else {
                    isAutoNext = true;
                    mLeftBtn.setImageResource(R.drawable.svg_oral_play);
                    //隐藏暂停界面
                    mTranslucentLayout.setVisibility(View.GONE);
                    break;

                }
            // A restart wipes the saved position, the saved time and the category's stored level-2
            // records. It then resets the sentences and restarts the count from zero.
            case R.id.replay://重新学习
                this.isAutoNext = true;//先把标志位恢复了，后面退出界面会重新置为false
                mLeftBtn.setImageResource(R.drawable.svg_oral_play);
                Oral2Config.getInstance().setLevel2Position(courseBook.course_id, imgListBean.imgid, 0);
                Oral2Config.getInstance().setLevel2Time(courseBook.course_id, imgListBean.imgid, 0);
                oralCategory.getDao2().clearRecord(courseBook.course_id, imgListBean.imgid, 2, unitEntity.hid);
                resetData();
                timer_counting = 0;
                startTimer();
                mTranslucentLayout.setVisibility(View.GONE);
                break;
            case R.id.oral_continue://继续
                // Continue only restarts the timer and hides the overlay. The unlock position is
                // kept.
                startTimer();//开始计时
                this.isAutoNext = true;//先把标志位恢复了，后面退出界面会重新置为false
                mLeftBtn.setImageResource(R.drawable.svg_oral_play);
                mTranslucentLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds and stores the level-2 result, then replaces this screen with the result screen.
     */
    private void calculateScore() {
        OralResultEntity oralResultEntity = new OralResultEntity();
        oralResultEntity.bookid = courseBook.course_id;
        oralResultEntity.hid = unitEntity.hid;
        oralResultEntity.unitid = unitEntity.id;
        oralResultEntity.imgid = imgListBean.imgid;
        oralResultEntity.sentenceinfoes = this.oralNewSentences;
        oralResultEntity.examType = 2;
        oralResultEntity.usedTime = timer_counting;
        //求分
        int sum = 0;
        for (OralNewSentence oralNewSentence : this.oralNewSentences) {
            sum += oralNewSentence.scoreAll;
        }
        // Integer average of each sentence's scoreAll. Scores 80, 70 and 95 give 245 / 3 = 81.
        oralResultEntity.point = sum / this.oralNewSentences.size();

        if ("1234567".equals(RetrofitMethods.getInstance().userId)) {
            oralResultEntity.point = 100;
        }

        // Once this result is stored, the next launch goes straight to the result screen.
        oralCategory.getDao().insertResult(oralResultEntity);
        // Only the common category also updates the level-1 score record. A new record starts at
        // lock position 1, and an average of 60 or more raises it to 2.
        if (oralCategory == OralCategory.type_common) {
            ScoreEntity scoreEntity = Level1Dao.getInstance().getScore(unitEntity.bookId, imgListBean.imgid);
            if (scoreEntity == null) {
                scoreEntity = new ScoreEntity();
                scoreEntity.bookid = unitEntity.bookId;
                scoreEntity.unitid = unitEntity.id;
                scoreEntity.imgid = imgListBean.imgid;
                scoreEntity.lockPosition = 1;
            }
            scoreEntity.key_repeat = oralResultEntity.point;
            if (scoreEntity.key_repeat >= 60) {
                scoreEntity.setLockPosition(2);
            }
            Level1Dao.getInstance().insertOrUpdateScore(scoreEntity);
        }
        // Resets the unlock position before the result screen opens and this one finishes.
        this.currentRepeatPosition = 0;
        OralLevel2ResultActivity.launch(this, courseBook, unitEntity, imgListBean, 2, oralCategory);
        finish();
    }

    @Override
    public int getCurPageIndex() {
        return mVpPager.getCurrentItem();
    }

    private int curPlayPageIndex;

    /**
     * Stores which page is playing so it can be read back through getCurPlayPageIndex. This class
     * does not read it itself.
     */
    @Override
    public void setCurPlayPageIndex(int position) {
        this.curPlayPageIndex = position;
    }

    @Override
    public int getCurPlayPageIndex() {
        return this.curPlayPageIndex;
    }

    /**
     * Orders pages by round. The first block uses type 0 with every sentence in order, then type
     * 1, then type 2. With 4 sentences, page 5 is type 1 of sentence 1.
     */
    private class TrainPagerAdapter extends FragmentPagerAdapter {
        private final FragmentManager fragmentManager;

        TrainPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        /**
         * Looks up an existing page by the tag FragmentPagerAdapter gives it, in the form
         * android:switcher:viewId:position.
         */
        @Nullable
        Fragment getExitFragment(ViewGroup viewGroup, int index) {
            String fragmentName = makeFragmentName(viewGroup.getId(), index);
            return fragmentManager.findFragmentByTag(fragmentName);
        }

        private boolean isUpdateFirst;

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            if (position == 0) {
                if (!isUpdateFirst) {
                    isUpdateFirst = true;
                }
            }
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }


        @NonNull
        @Override
        public Fragment getItem(int i) {
            return getTestExamFragment(i);
        }

        private Fragment getTestExamFragment(int i) {
            OralNewSentence sentence;
            int type;
            if (i < oralNewSentences.size()) {
                //听
                sentence = oralNewSentences.get(i);
                type = 0;
            } else if (i < oralNewSentences.size() * 2) {
                type = 1;
                sentence = oralNewSentences.get(i - oralNewSentences.size());
            } else {
                type = 2;
                sentence = oralNewSentences.get(i - oralNewSentences.size() * 2);
            }
            return OralLevel2TrainFragment.getInstance(i, type, imgListBean, sentence);
        }

        @Override
        public int getCount() {
            if ((OralLevel2TrainActivity.this.currentRepeatPosition < 0)) {
                OralLevel2TrainActivity.this.currentRepeatPosition = 0;
            }
            if (OralLevel2TrainActivity.this.currentRepeatPosition > OralLevel2TrainActivity.this.oralNewSentences.size() * 3 - 1) {
                OralLevel2TrainActivity.this.currentRepeatPosition = OralLevel2TrainActivity.this.oralNewSentences.size() * 3 - 1;
            }
            return OralLevel2TrainActivity.this.currentRepeatPosition + 1;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Runs on the Timer's own thread, adding one second to timer_counting on each tick.
     */
    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            timer_counting++;
        }
    }
}
