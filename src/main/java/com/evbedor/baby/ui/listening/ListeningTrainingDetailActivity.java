/*
 * Runs one listening-exercise session, either answering new exercises (showType 1, fetched from
 * the network) or reviewing a saved result (showType 2, read from TrainingDbManager), with one
 * exercise per ViewPager page. In answer mode the pager only exposes pages up to currentFillCount
 * + 1, and commit() unlocks the next page, saves the entity, plays a right or wrong sound with an
 * animation, and auto-advances after a correct answer. At the last item, onNext() computes a
 * grade-weighted score, saves and posts it, then opens ListeningResultActivity. A Timer counts
 * seconds while resumed, and onPause stores progress and elapsed time through TrainingConfig so a
 * later launch resumes there. A sliding panel shows group question text above the pager for
 * grouped items and stays expanded with touch disabled for standalone ones.
 */
package com.evbedor.baby.ui.listening;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.ui.book.readingtrain.entity.ResultEvent;
import com.evbedor.baby.ui.listening.entity.TermChild;
import com.evbedor.baby.ui.listening.entity.TrainingDbManager;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.evbedor.baby.ui.listening.entity.TrainingResult;
import com.evbedor.baby.ui.listening.fragment.BaseAnalysisFragment;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.widget.BlockProgressBar;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.baby.widget.slidinguppanel.ReadingSlidingUpPanelLayout;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ListeningTrainingDetailActivity extends BaseActivity implements TestEvent, ReadingSlidingUpPanelLayout.ViewChangeListener {

    /**
     * Parcelable from the "childBean" extra; its term, unitid and lessonid are the key for every
     * TrainingDbManager and TrainingConfig read and write.
     */
    TermChild childBean;
    @BindView(R.id.type_desc)
    TextView mContentText;

    @BindView(R.id.view_pager)
    BookViewPager mViewPager;

    @BindView(R.id.ll_draw_head)
    View mLDrawHead;

    @BindView(R.id.sliding_layout)
    ReadingSlidingUpPanelLayout slidingLayout;

    /**
     * Anchor point saved when leaving a grouped item, so the next grouped item reopens the panel
     * at the same height; 0 means nothing was saved and 0.95 is used.
     */
    float lastAnchorPoint;

    @BindView(R.id.ctv_switch)
    CheckedTextView ctvSwitch;

    @BindView(R.id.dragView)
    View mDragView;
    @BindView(R.id.iv_play)
    AudioStateImageView mIvPlay;

    /**
     * play(String) skips a URL equal to this one; the play button resets it to "" so a tap always
     * restarts the audio.
     */
    String lastPlayUrl;
    @BindView(R.id.block_progress_bar)
    BlockProgressBar mBlockProgressBar;

    @BindView(R.id.exam_position)
    TextView mExamPosition;

    @BindView(R.id.anim_right_background)
    ImageView mAnimRightBackground;
    @BindView(R.id.anim_right_icon)
    ImageView mAnimRightIcon;
    @BindView(R.id.next_btn)
    TextView mNextBtn;
    @BindView(R.id.next_layout)
    View mNextLayout;
    @BindView(R.id.rl_drag_content)
    View mRlDragContent;
    private int dp15;

    /**
     * The activity's own player for exercise audio. It is registered with AppManager here and shut
     * down in onDestroy, and is separate from the application default player that play(boolean)
     * uses.
     */
    private Player player;

    /**
     * Index of the furthest unlocked item. In answer mode the pager shows currentFillCount + 1
     * pages (0 gives one page), and the value is saved to TrainingConfig on pause when above 0.
     * Review mode sets it to size - 1.
     */
    private int currentFillCount = 0;

    private ExercisePagerAdapter exercisePagerAdapter;

    private ArrayList<TrainingEntity> trainingEntities;

    /**
     * Empty drawable that replaces the shadow background of the drag content for non-group items.
     */
    private final StateListDrawable stateListDrawable = new StateListDrawable();

    private Timer timer;
    /**
     * Elapsed seconds, incremented on the Timer thread, restored from TrainingConfig and stored as
     * the result's used_time.
     */
    private int timer_counting;
    private int showType;
    /**
     * Page to open in review mode; answer mode opens at currentFillCount instead.
     */
    private int position;

    /**
     * A null childBean does nothing. In answer mode, a lesson that already has a saved result
     * opens ListeningResultActivity instead of a new session; otherwise the session starts at
     * position 0.
     */
    public static void launch(Context baseActivity, TermChild childBean, int showType) {
        if (childBean == null) return;
        if (showType == 1 && TrainingDbManager.getInstance().getResult(childBean.term, childBean.unitid, childBean.lessonid) != null) {
            ListeningResultActivity.launch(baseActivity, childBean);
            return;
        }
        ListeningTrainingDetailActivity.launch(baseActivity, childBean, showType, 0);

    }

    public static void launch(Context baseActivity, TermChild childBean, int showType, int position) {

        // The extra keys must match the ones onCreate reads back.
        Intent intent = new Intent(baseActivity, ListeningTrainingDetailActivity.class);
        intent.putExtra("childBean", childBean);
        intent.putExtra("showType", showType);
        intent.putExtra("position", position);
        baseActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);

        childBean = getIntent().getParcelableExtra("childBean");
        // The default is the field's own value, which is still 0 here, so a missing extra leaves
        // showType 0 and initData loads nothing.
        showType = getIntent().getIntExtra("showType", showType);
        position = getIntent().getIntExtra("position", 0);
        setContentView(R.layout.activity_listening_training_detail);
        ButterKnife.bind(this);
        // The head stays hidden until updateItem shows it for a grouped item.
        mLDrawHead.setVisibility(View.GONE);

        slidingLayout.setAnchorPoint(0.95f);
        slidingLayout.setPanelState(ReadingSlidingUpPanelLayout.PanelState.ANCHORED);
        dp15 = DensityUtil.dip2px(this, 15f);
        slidingLayout.setCoveredFadeColor(Color.TRANSPARENT);
        slidingLayout.setViewChangeListener(this);
        slidingLayout.setPanelSlideListener(new ReadingSlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The pager height follows the panel: headHeight + (layout height - 2 *
                // headHeight) * offset. For example, a 1000 px layout with a 60 px head at offset
                // 0.5 gives 60 + 880 * 0.5 = 500 px; with the head gone it gives 1000 * 0.5 = 500
                // px.
                int headHeight = 0;
                if (mLDrawHead.getVisibility() != View.GONE) {
                    headHeight = ctvSwitch.getHeight();
                }
                int cHeight = headHeight + (int) ((slidingLayout.getHeight() - headHeight * 2) * slideOffset);
                mViewPager.getLayoutParams().height = cHeight;
                mViewPager.requestLayout();
                // Any nonzero offset counts as open, and the switch background flips between the
                // up and down indicators to match.
                ctvSwitch.setChecked(slideOffset != 0);
                if (!ctvSwitch.isChecked()) {
                    ctvSwitch.setBackground(ContextCompat.getDrawable(getThis(), R.drawable.sl_indicator_up));

                } else {
                    ctvSwitch.setBackground(ContextCompat.getDrawable(getThis(), R.drawable.sl_indicator_down));

                }
                // Storing the current offset as the anchor means re-anchoring returns the panel to
                // where the user last dragged it.
                slidingLayout.setAnchorPoint(slideOffset);
            }
        });


        // initData only starts loading. The adapter is attached later in setDataFromNetOrDb, once
        // entities arrive.
        initData();
        initPlayer();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A page change cancels any pending auto-advance, so a manual swipe is not
                // followed by a second jump.
                removeMessage();
                updateItem(position);
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages are cleared so a delayed onNext cannot run after the activity
        // is gone.
        removeMessage();
        AppManager.getAppManager().shutdownPlayer(player);
        player = null;
    }

    private void initPlayer() {
        player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
    }


    /**
     * Returns true when every entity whose parentQid equals qid has a non-empty reply. It returns
     * false for a null or empty list and true when no entity belongs to qid. For example, children
     * 11 and 12 of qid 10 with only 11 answered give false.
     */
    public boolean groupIsOver(int qid) {
        if (trainingEntities == null || trainingEntities.size() == 0) return false;
        for (TrainingEntity trainingEntity : trainingEntities) {
            if (trainingEntity.parentQid == qid) {
                if (trainingEntity.replyIsEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    private void initData() {

        switch (showType) {
            case 1:

                // This Func1 runs on the fetched list before it reaches the subscriber. It marks
                // group members and persists each entity through updateTrainingEntity.
                RetrofitMethods.getInstance().getListenerTrainingExercises(new Func1<ArrayList<TrainingEntity>, ArrayList<TrainingEntity>>() {
                    @Override
                    public ArrayList<TrainingEntity> call(ArrayList<TrainingEntity> entities) {
                        if (entities == null) return null;
                        ArrayList<Integer> parents = new ArrayList<>();
                        // The loop walks from the end. A parent that comes before its children is
                        // reached after their parentQid values are collected, so it is marked as a
                        // group; a parent listed after its children is not marked.
                        for (int i = entities.size() - 1; i >= 0; i--) {
                            TrainingEntity dbPointEntity = entities.get(i);
                            if (dbPointEntity.parentQid != 0) {
                                dbPointEntity.isGroup = 1;
                                parents.add(dbPointEntity.parentQid);
                            } else {
                                if (parents.contains(dbPointEntity.id)) {
                                    dbPointEntity.isGroup = 1;

                                }

                            }

                        }
                        for (TrainingEntity entity : entities
                        ) {
                            TrainingDbManager.getInstance().updateTrainingEntity(entity);
                        }
                        return entities;
                    }
                }, new ProgressSubscriber<ArrayList<TrainingEntity>>() {
                    @Override
                    public void onNext(ArrayList<TrainingEntity> reading_exercises) {
                        // A null list means the lesson has no exercises yet, so the user sees a
                        // toast and the activity closes.
                        if (reading_exercises == null) {
                            ToastUtils.showShortToast("试题正在编写中，即将开放。");
                            finish();
                            return;
                        }
                        setDataFromNetOrDb(reading_exercises);
                    }
                }, childBean.lessonid);
                break;

            case 2:
                // Review mode reads the saved result's test_result on a computation thread and
                // hands it to the main thread for display.
                Observable.unsafeCreate(new Observable.OnSubscribe<ArrayList<TrainingEntity>>() {
                    @Override
                    public void call(Subscriber<? super ArrayList<TrainingEntity>> subscriber) {
                        subscriber.onNext(TrainingDbManager.getInstance().getResult(childBean.term, childBean.unitid, childBean.lessonid).test_result);
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<ArrayList<TrainingEntity>>() {
                            @Override
                            public void onNext(ArrayList<TrainingEntity> entities) {
                                setDataFromNetOrDb(entities);
                            }
                        });

                break;
            default:
                break;
        }


    }

    private void setDataFromNetOrDb(ArrayList<TrainingEntity> entities) {
        // A null or empty list leaves the pager without an adapter and the progress bar untouched.
        if (entities != null && entities.size() > 0) {
            trainingEntities = entities;
            if (showType == 2) {
                // All pages are unlocked in review mode; getPagerCount returns the full size for
                // this mode anyway.
                currentFillCount = entities.size() - 1;
                exercisePagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager());
                mViewPager.setAdapter(exercisePagerAdapter);
                mViewPager.setCurrentItem(position);
            } else {
                // Answer mode resumes at the saved index and time, clamping a negative stored time
                // to 0.
                currentFillCount = TrainingConfig.getInstance().getPosition(childBean.term, childBean.unitid, childBean.lessonid);
                exercisePagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager());
                mViewPager.setAdapter(exercisePagerAdapter);
                timer_counting = TrainingConfig.getInstance().getTime(childBean.term, childBean.unitid, childBean.lessonid);
                if (timer_counting < 0) {
                    timer_counting = 0;
                }
                mViewPager.setCurrentItem(currentFillCount);
            }
            mBlockProgressBar.setMax(entities.size());
            // getProgressBlock always returns -1, so no block index is passed.
            mBlockProgressBar.setProgressAndBlock(currentFillCount, getProgressBlock());
        }
    }

    private void updateItem(int position) {
        // Guards against pages past the list, such as the blank fragment getTestExamFragment
        // returns.
        if (trainingEntities == null || position >= trainingEntities.size()) return;
        TrainingEntity fillBlankEntity = trainingEntities.get(position);
        // The counter is 1-based: position 2 of 10 items shows "3/10".
        mBlockProgressBar.setCurrentPosition(position + 1);

        mExamPosition.setText(String.format(Locale.CHINA, "%d/%d",
                position + 1,
                trainingEntities.size()));
        // The next control appears only once the current item has a reply.
        mNextLayout.setVisibility(fillBlankEntity.replyIsEmpty() ? View.GONE : View.VISIBLE);

        // The last item gets the result label instead of the next label.
        if (position == trainingEntities.size() - 1) {
            mNextBtn.setText("查看结果");
        } else {
            mNextBtn.setText("下一题");
        }
        // A grouped item shows its shared question text in the draggable head, with the shadow
        // background and touch enabled.
        if (fillBlankEntity.isGroup == 1) {

            mContentText.setText(fillBlankEntity.questionDesc);
            mLDrawHead.setVisibility(View.VISIBLE);
            mRlDragContent.setBackgroundResource(R.drawable.shadow_bottom_new);
            slidingLayout.setTouchEnabled(true);
            // The anchor is only reset when the panel is not already anchored, so moving between
            // grouped items keeps the current height.
            if (slidingLayout.getPanelState() != ReadingSlidingUpPanelLayout.PanelState.ANCHORED) {
                if (lastAnchorPoint != 0) {
                    slidingLayout.setAnchorPoint(lastAnchorPoint);
                } else {
                    slidingLayout.setAnchorPoint(0.95f);
                }
            }
            slidingLayout.setPanelState(ReadingSlidingUpPanelLayout.PanelState.ANCHORED);

        } else {
            mContentText.setText("");
            // The anchor is saved before the panel is forced to EXPANDED, so the next grouped item
            // can restore it.
            if (slidingLayout.getPanelState() == ReadingSlidingUpPanelLayout.PanelState.ANCHORED) {
                lastAnchorPoint = slidingLayout.getAnchorPoint();

            }

            mLDrawHead.setVisibility(View.GONE);
            mRlDragContent.setBackground(stateListDrawable);
            mRlDragContent.setPadding(0, 0, 0, 0);
            slidingLayout.setTouchEnabled(false);
            slidingLayout.setPanelState(ReadingSlidingUpPanelLayout.PanelState.EXPANDED);

        }
    }

    @OnClick({R.id.back_btn, R.id.iv_play, R.id.next_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.iv_play:

                // Toggles playback: stop if playing, otherwise play the current page's voiceUrl.
                // Clearing lastPlayUrl first lets the same URL play again.
                if (player.isPlaying()) {
                    player.stop();
                } else {
                    int pagerPosition = mViewPager.getCurrentItem();
                    TrainingEntity entity = trainingEntities.get(pagerPosition);
                    lastPlayUrl = "";
                    play(entity.voiceUrl);
                }
                break;
            case R.id.next_layout:
                onNext();
                break;
            default:
                break;
        }
    }


    /**
     * Cancels pending auto-advance, then moves one page, unlocks and moves, or finishes the
     * session.
     */
    public void onNext() {
        removeMessage();
        // When a further page is already exposed, it only needs scrolling.
        if (mViewPager.getCurrentItem() + 1 < exercisePagerAdapter.getCount()) {
            pageNextCheckAnimation();
        } else {
            // Otherwise one more page is unlocked. notifyDataSetChanged must run before paging so
            // getCount has grown: with currentFillCount 2 on item 2, the count goes from 3 to 4
            // and the pager moves to item 3.
            if (currentFillCount < trainingEntities.size() - 1) {
                currentFillCount++;
                exercisePagerAdapter.notifyDataSetChanged();
                pageNextCheckAnimation();
            } else if (showType == 2) {
                // Review mode shows the stored result without scoring or saving again.
                if (AppManager.getActivity(ListeningResultActivity.class) == null) {
                    ListeningResultActivity.launch(getThis(), childBean);
                }
                finish();
            } else {
                // Reaching the last item in answer mode ends the session with scoring.
                calculateScore();
            }
        }

        // The progress bar is refreshed after every branch, including the ones that finish the
        // activity.
        mBlockProgressBar.setProgressAndBlock(currentFillCount, getProgressBlock());

    }

    /**
     * Builds a TrainingResult on a computation thread. The point is the grade-weighted average of
     * item points, and a grade of 0 or less is written back to the entity as 1. Example: 100 with
     * grade 2 and 50 with grade 1 give (200 + 50) / 3 = 83.3, rounded up to 84.
     */
    private void calculateScore() {
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {

            @Override
            public void call(Subscriber<? super Object> subscriber) {

                TrainingResult result = new TrainingResult();
                result.term = childBean.term;
                result.unitid = childBean.unitid;
                result.lessonid = childBean.lessonid;
                result.used_time = timer_counting;
                result.time = RetrofitMethods.currentTimeMillis();
                result.test_result = trainingEntities;
                float total_point = 0;
                float total_grade = 0;
                for (int i = 0; i < trainingEntities.size(); i++) {
                    //每题分值等级*分值
                    TrainingEntity entity = trainingEntities.get(i);
                    if (entity.grade <= 0) {
                        entity.grade = 1;
                    }
                    total_point = total_point + entity.point * entity.grade;
                    total_grade += entity.grade;
                }
                result.point = (int) Math.ceil(total_point / total_grade);
                // The result is saved before it is delivered, so ListeningResultActivity can read
                // it from the database.
                TrainingDbManager.getInstance().saveResult(result);
                subscriber.onNext(result);
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof TrainingResult) {
                            EventBus.getDefault().post(new ResultEvent(childBean.lessonid, childBean.unitid, ((TrainingResult) o).point));
                        }
                        // Resetting the count to 0 means the onPause after finish() stores no
                        // record, and clearRecord drops the old one, so the next launch starts
                        // fresh.
                        currentFillCount = 0;
                        exercisePagerAdapter.notifyDataSetChanged();
                        TrainingConfig.getInstance().clearRecord(childBean.term, childBean.unitid, childBean.lessonid);
                        // Avoids stacking a second result screen when one is already open.
                        if (AppManager.getActivity(ListeningResultActivity.class) == null) {
                            ListeningResultActivity.launch(getThis(), childBean);
                        }

                        finish();
                    }
                });


    }

    /**
     * The first tick runs immediately and then every 1000 ms, each adding one second to
     * timer_counting.
     */
    private void startTimer() {
        timer = new Timer();
        MyTimerTask mTimerTask = new MyTimerTask();
        timer.scheduleAtFixedRate(mTimerTask, 0, 1000L);

    }

    /**
     * Can be called with no running timer; a cancelled Timer cannot be reused, so startTimer
     * creates a new one.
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


    /**
     * Runs on the Timer's background thread, not the main thread.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            timer_counting++;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Time is only counted while the activity is in the foreground.
        startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
        // Progress is only stored past the first item, so a session still on item 0 leaves no
        // record.
        if (currentFillCount > 0) {
            TrainingConfig.getInstance().putRecord(childBean.term, childBean.unitid, childBean.lessonid, currentFillCount, timer_counting);
        }

    }

    /**
     * Scrolls smoothly to the next page only when another item exists. With 5 items, index 3 moves
     * to 4 and index 4 stays.
     */
    private void pageNextCheckAnimation() {
        if (mViewPager == null || trainingEntities == null) {
            return;
        }
        int currentIndex = mViewPager.getCurrentItem();
        if (currentIndex < 0 || currentIndex > trainingEntities.size() - 2) {
            return;
        }
        mViewPager.setCurrentItem(currentIndex + 1, true);
    }


    /**
     * Clears both message codes that commit() can post.
     */
    private void removeMessage() {
        handler.removeMessages(100);
        handler.removeMessages(200);
    }

    // 200：答对后自动进入下一题
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 200) {
                onNext();
                return true;
            }

            return false;
        }

    });

    /**
     * A right answer shows the background and the right icon; a wrong one shows only the error
     * icon. Swiping is disabled until the icon animation ends.
     */
    public void startAnim(boolean right) {
        int animRawId = R.anim.anim_exam_error_icon;

        if (right) {
            mAnimRightBackground.setVisibility(View.VISIBLE);
            Animation bganim = AnimationUtils.loadAnimation(this, R.anim.anim_exam_right_background);
            bganim.setFillAfter(true);
            mAnimRightBackground.startAnimation(bganim);

            mAnimRightIcon.setImageResource(R.drawable.exam_right_icon);
            animRawId = R.anim.anim_exam_right_icon;

        } else {
            mAnimRightIcon.setImageResource(R.drawable.exam_error_icon);
        }
        mViewPager.setScrollable(false);
        mAnimRightIcon.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, animRawId);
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

    @Override
    public void commit(String reply) {

        TrainingEntity entity = trainingEntities.get(mViewPager.getCurrentItem());
        if (currentFillCount == mViewPager.getCurrentItem() && currentFillCount < trainingEntities.size() - 1
                && (entity.point == 100 || entity.replyCount >= 0)) {
            currentFillCount++;
            exercisePagerAdapter.notifyDataSetChanged();

        }
        if (exercisePagerAdapter == null) return;

        updateItem(mViewPager.getCurrentItem());

        TrainingDbManager.getInstance().saveTrainingEntity(entity);

        // Any point of 100 or more counts as right.
        boolean isRight = entity.point >= 100;
        startAnim(isRight);
        play(isRight);

        Message msg = handler.obtainMessage();
        if (!isRight) {
            msg.what = 100;
            msg.obj = entity;
        } else {
            msg.what = 200;
        }
        handler.sendMessageDelayed(msg, 1000);

    }

    @Override
    public int getShowType() {
        return showType;
    }

    /**
     * Plays the right or wrong sound from assets on the application's default player, stopping any
     * current playback first; exceptions are only printed.
     */
    public void play(boolean right) {
        try {
            android.net.Uri uri = null;
            if (right) {
                uri = android.net.Uri.parse("file:///android_asset/score/exam_right.mp3");
            } else {
                uri = android.net.Uri.parse("file:///android_asset/score/exam_error.mp3");
            }
            Player player =
                    BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (player.isPlaying()) {
                player.stop();
            }
            player.play(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void play(String url) {
        if (url.equals(lastPlayUrl)) {
            return;
        }
        lastPlayUrl = url;
        player.play(android.net.Uri.parse(url));
    }

    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int playbackState) {
            // The play icon animates only in state 3 while the player reports playing; every other
            // state stops it.
            if (playbackState == 3) {
                if (player.isPlaying()) {
                    mIvPlay.start();
                } else {
                    mIvPlay.stop();
                }
            } else {
                mIvPlay.stop();
            }
            super.onStateChanged(playbackState);
        }

        @Override
        public int onCompletion() {
            mIvPlay.stop();
            return super.onCompletion();
        }

    }

    @Override
    public void setViewHeight(int headerHeight) {

    }

    /**
     * Its page count comes from getPagerCount, so notifyDataSetChanged after changing
     * currentFillCount adds or removes pages.
     */
    private class ExercisePagerAdapter extends FragmentPagerAdapter {

        private final FragmentManager fragmentManager;
        private boolean isUpdateFirst;

        ExercisePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.fragmentManager = fragmentManager;
        }

        Fragment getExitFragment(ViewGroup container, int itemId) {
            // Rebuilds the tag FragmentPagerAdapter gives attached pages, so an existing page
            // fragment can be found by item id.
            String tag = makeFragmentName(container.getId(), itemId);
            return fragmentManager.findFragmentByTag(tag);
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // updateItem runs once for item 0 the first time it becomes primary; the flag stops
            // repeats, and later pages go through onPageSelected.
            if (position == 0 && !isUpdateFirst) {
                updateItem(position);
                isUpdateFirst = true;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // The PagerAdapter default keeps existing fragments in place, so notifyDataSetChanged
            // only changes the page count.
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
        // Positions past the list get an empty Fragment.
        if (position >= trainingEntities.size()) {
            return new Fragment();
        }
        return BaseAnalysisFragment.getInstance(trainingEntities.get(position), showType);

    }


    /**
     * In answer mode currentFillCount is clamped to [0, size] and the count is currentFillCount +
     * 1. With 5 items: 0 gives 1, 4 gives 5, and 7 is clamped to 5 and returns 5. Other modes show
     * every item.
     */
    public int getPagerCount() {
        if (showType == 1) {
            if (currentFillCount < 0) {
                currentFillCount = 0;
            }

            if (currentFillCount > trainingEntities.size()) {
                currentFillCount = trainingEntities.size();
                return currentFillCount;
            }

            return currentFillCount + 1;

        }
        return trainingEntities.size();

    }


    /**
     * Always -1, passed to setProgressAndBlock.
     */
    public int getProgressBlock() {
        return -1;
    }

    /**
     * TestEvent callbacks that need no work in this activity.
     */
    @Override
    public void exitSpeech() {

    }

    @Override
    public void startSpeech() {

    }


    @Override
    public void updateSyncTestScore(TrainingEntity entity) {

    }

}
