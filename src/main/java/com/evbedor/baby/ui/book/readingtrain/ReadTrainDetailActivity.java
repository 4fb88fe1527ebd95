/*
 * Runs one reading-training session for a lesson passed in through the Intent, either answering
 * its questions (showType 1) or reviewing a stored result (showType 2). The exam is read from
 * TrainingDbManager in review mode or fetched through RetrofitMethods otherwise, and both paths
 * end on the main thread in getDataFromNetOrDb. That method builds a sliding-up panel holding the
 * two article texts (inner pager) and a question pager with one exercise fragment per question
 * (outer pager). While answering, the outer pager only exposes questions up to currentFillCount +
 * 1. commit() unlocks the next one, gives right/wrong feedback and schedules an automatic advance.
 * Elapsed seconds and progress are saved on pause, and after the last question calculateScore
 * stores a weighted result and opens the result screen.
 */
package com.evbedor.baby.ui.book.readingtrain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.evbedor.baby.ui.book.readingtrain.entity.ReadExamEntity;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadTrainEntity;
import com.evbedor.baby.ui.book.readingtrain.entity.ResultEvent;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingConfig;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingDbManager;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.evbedor.baby.ui.book.readingtrain.fragment.BaseTrainTimeFragment;
import com.evbedor.baby.ui.book.readingtrain.fragment.ChooseFragment;
import com.evbedor.baby.ui.book.readingtrain.fragment.ConjunctionFragment;
import com.evbedor.baby.ui.book.readingtrain.fragment.ConnectionFragment;
import com.evbedor.baby.ui.book.readingtrain.fragment.FillVacancyFragment;
import com.evbedor.baby.ui.book.readingtrain.fragment.PicMatchFragment;
import com.evbedor.baby.ui.book.readingtrain.fragment.PicSortFragment;
import com.evbedor.baby.ui.book.readingtrain.fragment.ReadTrainContentFragment;
import com.evbedor.baby.ui.book.readingtrain.fragment.SentenceMatchFragment;
import com.evbedor.baby.ui.book.readingtrain.utils.SubjectStringUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.baby.widget.slidinguppanel.ReadingSlidingUpPanelLayout;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Exercise fragments report answers back through the TestEvent callbacks (mainly commit), and the
 * panel layout reports its measured content height through setViewHeight.
 */
public class ReadTrainDetailActivity extends BaseActivity implements TestEvent, ReadingSlidingUpPanelLayout.ViewChangeListener {

    private static final String TAG = ReadTrainDetailActivity.class.getSimpleName();
    @BindView(R.id.btn_close)
    AppCompatImageView btnClose;
    @BindView(R.id.viewPager)
    BookViewPager viewPager;
    @BindView(R.id.inner_viewpager)
    BookViewPager innerViewpager;
    @BindView(R.id.btn_next)
    RelativeLayout btnNext;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip indicator;
    @BindView(R.id.sliding_layout)
    ReadingSlidingUpPanelLayout slidingLayout;
    @BindView(R.id.dragView)
    LinearLayout dragView;
    @BindView(R.id.anim_right_icon)
    ImageView mAnimRightIcon;
    @BindView(R.id.anim_right_background)
    ImageView mAnimRightBackground;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.clear_edit)
    ImageView clearEdit;
    @BindView(R.id.rl_drag_content)
    RelativeLayout rlDragContent;
    @BindView(R.id.ll_draw_head)
    LinearLayout llDrawHead;
    @BindView(R.id.iv_play)
    AudioStateImageView mIvPlay;
    @BindView(R.id.ctv_switch)
    CheckedTextView ctvSwitch;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    /**
     * Extra height added to the drag content in setViewHeight while btnNext is hidden.
     */
    @BindDimen(R.dimen.dp54)
    int btnNextHeight;
    /**
     * Holds the two article fragments in the order cnFragment, enFragment. InnerViewPagerAdapter
     * serves pages 0 and 1 straight from this list.
     */
    List<Fragment> innerFragmentLists = new ArrayList<>();
    String[] titles;
    /**
     * Index of the furthest question the user may reach in answering mode. The outer pager shows
     * this plus one pages. In review mode it is set to the last index. onPause only saves progress
     * when it is above 0.
     */
    int currentFillCount = 0;
    ExercisePagerAdapter exercisePagerAdapter;
    ReadTrainEntity.UnitInfoBean.ChildBean childBean;
    ReadExamEntity examEntity;
    // 做题类型
    int showType;
    // 定时器
    private Timer timer;
    /**
     * Seconds spent in the session, incremented once a second by MyTimerTask while the activity is
     * resumed. In answering mode it is restored from TrainingConfig and later stored as used_time.
     */
    private int timer_counting;
    /**
     * The same list object as examEntity.question_msg, so answers written into these entities are
     * what calculateScore and saveTrainingEntity see.
     */
    List<TrainingEntity> trainingEntities;
    /**
     * Play icon drawable captured in initOuterViewPager. setPlayStart/setPlayPause skip it while
     * it is still null.
     */
    Animatable drawable;
    Unbinder bind;

    /**
     * Article audio player, created only when the exam has a non-empty article_mp3.
     */
    private Player player;

    // 屏幕的高度
    int screenheight;
    /**
     * Last height received in setViewHeight. It is re-applied after updateItem and commit so the
     * content height follows btnNext's visibility. 0 means no height has arrived yet.
     */
    int prevRealHeight;

    // 默认为0
    private int position;

    /**
     * A null bean opens nothing. In answering mode a result already stored for the lesson sends
     * the user to the result screen instead of a new session. Otherwise the session starts at page
     * 0.
     */
    public static void launch(Context context, ReadTrainEntity.UnitInfoBean.ChildBean bean, int type) {

        if (bean == null) {
            return;
        }

        if (type == 1) {
            // 判断是否做过题
            ReadExamEntity result = TrainingDbManager.getInstance().getResult(bean.term, bean.unitid, bean.lessonid);
            if (result != null) {
                ReadingTrainingResultActivity.launch(context, bean, type);
                return;
            }
        }
        launch(context, bean, type, 0);
    }

    /**
     * The extra keys written here must match the ones read back in initDrawView.
     */
    public static void launch(Context context, Parcelable bean, int type, int position) {
        Intent intent = new Intent(context, ReadTrainDetailActivity.class);
        intent.putExtra("childBean", bean);
        intent.putExtra("showType", type);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_reading_training_detail);
        // Views must be bound before initDrawView touches the panel and switch.
        bind = ButterKnife.bind(this);
        // Read before the panel listener can fire, since onPanelSlide multiplies by it.
        screenheight = this.getResources().getDisplayMetrics().heightPixels;
        initDrawView();
        getData();
    }

    /**
     * Reads the Intent extras and wires the panel. Review mode opens the panel anchored at half
     * height. Answering mode anchors it only when the database already holds training records for
     * this lesson, and otherwise leaves it collapsed.
     */
    private void initDrawView() {
        childBean = getIntent().getParcelableExtra("childBean");
        showType = getIntent().getIntExtra("showType", 0);
        position = getIntent().getIntExtra("position", 0);
        slidingLayout.setCoveredFadeColor(Color.TRANSPARENT);
        slidingLayout.setViewChangeListener(this);
        slidingLayout.setPanelSlideListener(new ReadingSlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                //抽屉滑动实时监听
                int pannelHeight = (int) (slideOffset * screenheight);
                if (mListener != null) {
                    if (enFragment != null) {
                        enFragment.scorllheight(pannelHeight);
                    }
                    if (cnFragment != null) {
                        cnFragment.scorllheight(pannelHeight);
                    }
                }
                // The switch counts as checked whenever the panel is open at all, and its
                // background arrow is chosen from that state.
                ctvSwitch.setChecked(slideOffset != 0);
                if (!ctvSwitch.isChecked()) {
                    ctvSwitch.setBackground(ContextCompat.getDrawable(ReadTrainDetailActivity.this, R.drawable.sl_indicator_up));
                } else {
                    ctvSwitch.setBackground(ContextCompat.getDrawable(ReadTrainDetailActivity.this, R.drawable.sl_indicator_down));
                }
                // Moving the anchor to the current offset lets the panel come to rest wherever the
                // user left it.
                slidingLayout.setAnchorPoint(slideOffset);
            }
        });

        if (showType == 2) {
            ctvSwitch.setChecked(true);
            slidingLayout.setAnchorPoint(0.5f);
            slidingLayout.setPanelState(ReadingSlidingUpPanelLayout.PanelState.ANCHORED);
        } else if (showType == 1) {
            if (TrainingDbManager.getInstance().getAllTrainLists(childBean) != null && TrainingDbManager.getInstance().getAllTrainLists(childBean).size() > 0) {
                ctvSwitch.setChecked(true);
                slidingLayout.setAnchorPoint(0.5f);
                slidingLayout.setPanelState(ReadingSlidingUpPanelLayout.PanelState.ANCHORED);
            } else {
                ctvSwitch.setChecked(false);
                slidingLayout.setPanelState(ReadingSlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Returns early without a lesson bean. Review mode reads the stored result locally, and every
     * other mode requests the exam by lessonid.
     */
    private void getData() {
        if (childBean == null) {
            return;
        }
        if (showType == 2) {// 查看解析直接从数据库获取数据
            // The database read runs on a computation thread and emits exactly once. A null stored
            // result makes getDataFromNetOrDb return without building any page.
            Observable.<ReadExamEntity>unsafeCreate(subscriber -> {
                ReadExamEntity entity = TrainingDbManager.getInstance().getResult(childBean.term, childBean.unitid, childBean.lessonid);
                subscriber.onNext(entity);
            }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<ReadExamEntity>() {
                        @Override
                        public void onNext(ReadExamEntity readExamEntity) {
                            getDataFromNetOrDb(readExamEntity);
                        }
                    });
            return;
        }

        RetrofitMethods.getInstance().getReadTrainningExamDetail(new ProgressSubscriber<ReadExamEntity>() {
            @Override
            public void onNext(ReadExamEntity exam) {
                // An exam with no questions builds no pages at all.
                if (exam == null || exam.question_msg == null || exam.question_msg.size() == 0) {
                    return;
                }
                // Numbers each question description and stores the numbered entity. Example: the
                // third of five questions described as "Read" becomes "3/5. Read". Those strings
                // become exam.titles only when the server sent no titles.
                Observable.just(exam).map(new Func1<ReadExamEntity, ReadExamEntity>() {
                    @Override
                    public ReadExamEntity call(ReadExamEntity readExamEntity) {
                        List<String> titles = new ArrayList<>();

                        ListIterator<TrainingEntity> iterator = readExamEntity.question_msg.listIterator();
                        // This local counter hides the position field and starts at 1 for display.
                        int position = 1;
                        while (iterator.hasNext()) {
                            TrainingEntity entity = iterator.next();
                            entity.questionDesc = String.format("%d/%d. %s", position++, readExamEntity.question_msg.size(), entity.questionDesc);
                            titles.add(entity.questionDesc);
                            TrainingDbManager.getInstance().updateTrainingEntity(entity);
                        }
                        if (readExamEntity.titles == null) {
                            readExamEntity.titles = titles;
                        }
                        return readExamEntity;
                    }
                }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<ReadExamEntity>() {
                            @Override
                            public void onNext(ReadExamEntity readExamEntity) {
                                getDataFromNetOrDb(readExamEntity);
                            }
                        });
            }
        }, childBean.lessonid);

    }

    /**
     * Keeps the exam, starts the article audio at once when there is one, then builds the pagers.
     * The inner pager is built first because initOuterViewPager reaches into the indicator's tab
     * views, which exist only after indicator.setViewPager.
     */
    private void getDataFromNetOrDb(ReadExamEntity entity) {

        if (entity == null) {
            return;
        }

        examEntity = entity;

        // The play button is shown only when there is an audio URL.
        mIvPlay.setVisibility(TextUtils.isEmpty(entity.article_mp3) ? View.GONE : View.VISIBLE);// 有音频才能进行播放
        if (!TextUtils.isEmpty(entity.article_mp3)) {
            initPlayer();
            player.play(Uri.parse(entity.article_mp3));
        }
        initInnerViewPager(entity);
        initOuterViewPager(entity);
    }

    /**
     * Does nothing for an exam without questions. Answering mode resumes the saved page and time;
     * review mode opens every page and jumps to the requested one.
     */
    private void initOuterViewPager(ReadExamEntity exam) {
        if (exam.question_msg == null || exam.question_msg.size() == 0) {
            return;
        }
        trainingEntities = exam.question_msg;
        drawable = (Animatable) mIvPlay.getDrawable();

        if (showType == 1) {
            // The adapter is created after currentFillCount is restored, because its page count is
            // derived from it.
            currentFillCount = TrainingConfig.getInstance().getPosition(childBean.term, childBean.unitid, childBean.lessonid);
            exercisePagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(exercisePagerAdapter);
            timer_counting = TrainingConfig.getInstance().getTime(childBean.term, childBean.unitid, childBean.lessonid);
            // A negative stored time is clamped so the session counter starts at 0 or above.
            if (timer_counting < 0) {
                timer_counting = 0;
            }

            // updateItem is called by hand because the page-change listener is only attached
            // further down, so this first selection would not reach it.
            viewPager.setCurrentItem(currentFillCount);
            updateItem(currentFillCount);

            // Until the last question has a reply, the translation stays locked: the inner pager
            // can't be swiped and tapping tab 1 only shows a toast.
            if (!judgeSubjectFinish()) {
                innerViewpager.setScrollable(false);
                indicator.getTabsContainer().getChildAt(1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showShortToast("做完题后才能查看译文");
                    }
                });
            }
        } else if (showType == 2) {
            viewPager.setScrollable(true);
            // With currentFillCount on the last index, onNext never unlocks further pages while
            // reviewing.
            currentFillCount = trainingEntities.size() - 1;
            exercisePagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(exercisePagerAdapter);
            viewPager.setCurrentItem(position);
            updateItem(position);
        }

        // A manual page change cancels any pending automatic advance before refreshing the header,
        // the Next button and the clear button.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                removeMessage();
                updateItem(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Builds the two article pages and the tab strip. The order of innerFragmentLists fixes which
     * text is page 0 and which is page 1.
     */
    private void initInnerViewPager(ReadExamEntity entity) {
        titles = new String[]{"原文", "译文"};
        innerFragmentLists.clear();
        cnFragment = ReadTrainContentFragment.newInstance(entity.article_en);
        enFragment = ReadTrainContentFragment.newInstance(entity.article_cn);
        innerFragmentLists.add(cnFragment);
        innerFragmentLists.add(enFragment);
        InnerViewPagerAdapter adapter = new InnerViewPagerAdapter(getSupportFragmentManager());
        innerViewpager.setAdapter(adapter);
        // Creates the tab views. Tab index 1 is later re-wired by initOuterViewPager and
        // judgeSubjectFinish.
        indicator.setViewPager(innerViewpager);

    }

    /**
     * The player is registered with AppManager and reports progress every 100 ms.
     * LocalPlayerListener keeps the play icon in step with the playback state.
     */
    private void initPlayer() {

        player = new Player()
                .init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(100);

        AppManager.getAppManager().addPlayer(player);

        player.addListener(new LocalPlayerListener());
    }

    private class LocalPlayerListener extends PlayerListener {

        /**
         * The icon animates only when the player is ready and actually playing. Every other state
         * stops it.
         */
        @Override
        public void onStateChanged(int playbackState) {
            // 3: 播放器就绪
            if (playbackState == 3) {
                if (player.isPlaying()) {
                    mIvPlay.start();
                    setPlayStart();
                } else {
                    mIvPlay.stop();
                    setPlayPause();
                }
            } else {
                mIvPlay.stop();
                setPlayPause();
            }
            super.onStateChanged(playbackState);
        }

        @Override
        public int onCompletion() {
            mIvPlay.stop();
            return super.onCompletion();
        }
    }

    /**
     * Called by the panel layout through ViewChangeListener, and again locally with
     * prevRealHeight. When btnNext is hidden, btnNextHeight is added to the height. Example: a
     * reported height of 600 with btnNext gone gives 600 + btnNextHeight.
     */
    @Override
    public void setViewHeight(int height) {
        int bottomHeight = btnNext.getVisibility() == View.VISIBLE ? 0 : btnNextHeight;
        prevRealHeight = height;

        Log.i(TAG, "获取到的高度是=" + height);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlDragContent.getLayoutParams();
        params.height = height + bottomHeight;
        // Weight 0 makes the LinearLayout use the explicit height instead of sharing leftover
        // space.
        params.weight = 0;
        rlDragContent.setLayoutParams(params);
        hideSoftKeyboard();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume creates a fresh Timer, and onPause cancels it, so only one counter runs at a
        // time.
        startTimer();
    }

    private void startTimer() {

        timer = new Timer();
        MyTimerTask timerTask = new MyTimerTask();
        // A delay of 0 makes the first tick run immediately. Example: resuming and pausing 2.5
        // seconds later counts ticks at 0, 1 and 2, adding 3.
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's own thread, not the main thread.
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

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
        // Saves the current page index and elapsed seconds. Nothing is saved while still on the
        // first question.
        if (currentFillCount > 0) {
            TrainingConfig.getInstance().putRecord(childBean.term, childBean.unitid, childBean.lessonid, currentFillCount, timer_counting);
        }

    }

    /**
     * Called by an exercise fragment when an answer is submitted. The answer is saved, feedback is
     * played, and after one second a correct answer moves on by itself. A wrong answer queues
     * message 100 with the entity instead; the handler callback acts only on 200.
     */
    @Override
    public void commit(String content) {
        TrainingEntity entity = trainingEntities.get(viewPager.getCurrentItem());
        // Unlocks the next question only from the furthest unlocked page, and not from the last
        // question. Example: 5 questions, currentFillCount 2, on page 2, point 60 after a second
        // reply: count becomes 3 and the pager grows to 4 pages.
        if (currentFillCount == viewPager.getCurrentItem() && currentFillCount < trainingEntities.size() - 1) {
            if (entity.point == 100 || entity.replyCount >= 2) {
                currentFillCount = currentFillCount + 1;
                exercisePagerAdapter.notifyDataSetChanged();  // 解除禁用滑
            }
        }
        if (exercisePagerAdapter != null) {
            Fragment fragment = exercisePagerAdapter.getExitFragment(viewPager, viewPager.getCurrentItem());
            if (fragment instanceof BaseTrainTimeFragment) {
                ((BaseTrainTimeFragment) fragment).endCTime();
            }
            // Refreshing here shows btnNext now that the entity has a reply.
            updateItem(viewPager.getCurrentItem());  // 设置是否显示底部高度
            TrainingDbManager.getInstance().saveTrainingEntity(entity);
            // Only a full score of 100 or more counts as right for the animation, the sound and
            // the automatic advance.
            boolean isRight = entity.point >= 100;
            startAnim(isRight);
            play(isRight);
            if (!isRight) {
                Message message = handler.obtainMessage();
                message.what = 100;
                message.obj = entity;
                handler.sendMessageDelayed(message, 1000);
            } else {
                btnNext.setVisibility(View.GONE);
                Message message = handler.obtainMessage();
                message.what = 200;
                handler.sendMessageDelayed(message, 1000);
            }

            judgeSubjectFinish();  // 做完题滑动才能查看原文译文
            if (prevRealHeight != 0) {
                setViewHeight(prevRealHeight);
            }
        }
    }

    /**
     * Returns true only while the current page is the last question and that question has a reply.
     * In that case it opens the translation page to swiping and makes tab 1 switch to it.
     * Otherwise it changes nothing and returns false.
     */
    private boolean judgeSubjectFinish() {
        if (viewPager.getCurrentItem() == trainingEntities.size() - 1) {
            if (trainingEntities.get(trainingEntities.size() - 1).reply != null) {
                innerViewpager.setScrollable(true);
                indicator.getTabsContainer().getChildAt(1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        innerViewpager.setCurrentItem(1);
                    }
                });
                return true;
            }
        }
        return false;
    }

    private void setPlayStart() {
        if (mIvPlay != null && drawable != null) {
            drawable.start();
        }
    }

    private void setPlayPause() {
        if (mIvPlay != null && drawable != null) {
            drawable.stop();
        }
    }

    /**
     * Plays the right or wrong sound from the app assets on the application-wide default player,
     * not on the article player, stopping whatever that player is playing first. Failures are only
     * printed.
     */
    public void play(boolean isRight) {
        try {
            String soundPath = isRight ? "file:///android_asset/score/exam_right.mp3" : "file:///android_asset/score/exam_error.mp3";
            com.jcodeing.kmedia.Player player = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (player.isPlaying()) {
                player.stop();
            }
            player.play(Uri.parse(soundPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from the Next button and from message 200. If the next page already exists it
     * scrolls there. If this is the furthest unlocked page and questions remain, it unlocks one
     * and scrolls. Example: 5 questions, currentFillCount 2, on page 2 of 3: the count becomes 3
     * and the pager moves to page 3.
     */
    public void onNext() {
        removeMessage();
        if (viewPager.getCurrentItem() + 1 < exercisePagerAdapter.getCount()) { // 判断当前题是否已经是最后一题
            pageNextCheckAnimation();

        } else {
            if (currentFillCount < trainingEntities.size() - 1) {
                currentFillCount++;
                exercisePagerAdapter.notifyDataSetChanged();
                pageNextCheckAnimation();
            } else {
                // After the last question, answering mode scores the session, while other modes go
                // straight to the result screen.
                if (showType == 1) {
                    calculateScore();
                } else {
                    // Any open result screen is finished first so only one copy stays on the
                    // stack.
                    if (AppManager.getActivity(ReadingTrainingResultActivity.class) == null) {
                        ReadingTrainingResultActivity.launch(getThis(), childBean, showType);
                    } else {
                        AppManager.getAppManager().finishActivity(ReadingTrainingResultActivity.class);
                        ReadingTrainingResultActivity.launch(getThis(), childBean, showType);
                    }
                    finish();
                }
            }
        }
    }

    /**
     * Builds and stores the result on a computation thread, then reports it and opens the result
     * screen on the main thread. The score is a grade-weighted average rounded up. Example: points
     * 100 and 50 with grades 2 and 1 give (200 + 50) / 3 = 83.3, stored as 84.
     */
    private void calculateScore() {
        Observable.unsafeCreate(subscriber -> {
            ReadExamEntity result = new ReadExamEntity();
            result.article_cn = examEntity.article_cn;
            result.article_en = examEntity.article_en;
            result.term = childBean.term;
            result.titles = examEntity.titles;
            result.unitid = childBean.unitid;
            result.lessonid = childBean.lessonid;
            result.used_time = timer_counting;
            result.time = RetrofitMethods.currentTimeMillis();
            result.question_msg = (ArrayList<TrainingEntity>) trainingEntities;

            float total = 0, score = 0;
            for (int i = 0; i < trainingEntities.size(); i++) {
                TrainingEntity trainingEntity = trainingEntities.get(i);
                // A missing or non-positive grade is written back as 1, so every question carries
                // some weight.
                if (trainingEntity.grade <= 0) {
                    trainingEntity.grade = 1;
                }
                total += trainingEntity.point * trainingEntity.grade;
                // Despite its name, this sums the grades, and it is the divisor of the average.
                score += trainingEntity.grade;
            }
            result.point = (int) Math.ceil(total / score);
            TrainingDbManager.getInstance().saveResult(result);
            subscriber.onNext(result);
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The Observable is untyped, so the result is checked before its point is
                        // posted with the lesson and unit ids.
                        if (o instanceof ReadExamEntity) {
                            EventBus.getDefault().post(new ResultEvent(childBean.lessonid, childBean.unitid, ((ReadExamEntity) o).point));
                        }
                        // Saved progress is cleared only after the result has been stored and the
                        // event posted, so an unfinished session can still be resumed. Resetting the
                        // count first makes the onPause that follows finish() skip putRecord, so the
                        // cleared record isn't written back.
                        currentFillCount = 0;
                        exercisePagerAdapter.notifyDataSetChanged();
                        TrainingConfig.getInstance().clearRecord(childBean.term, childBean.unitid, childBean.lessonid);
                        if (AppManager.getActivity(ReadingTrainingResultActivity.class) == null) {
                            ReadingTrainingResultActivity.launch(getThis(), childBean, showType);
                        } else {
                            AppManager.getAppManager().finishActivity(ReadingTrainingResultActivity.class);
                            ReadingTrainingResultActivity.launch(getThis(), childBean, showType);
                        }
                        finish();
                    }
                });

    }

    /**
     * Created with the activity on the main thread, so delayed messages run there. Message 200
     * performs the automatic advance; any other message is left to default handling.
     */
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
     * Scrolls with animation to the following page only when the current index is between 0 and
     * size - 2. On the last question it does nothing.
     */
    private void pageNextCheckAnimation() {
        if (viewPager == null || trainingEntities == null) {
            return;
        }
        int index = viewPager.getCurrentItem();
        if (index >= 0 && index <= trainingEntities.size() - 2) {
            viewPager.setCurrentItem(index + 1, true);
        }
    }

    /**
     * Cancels both pending feedback messages, so a manual page change or Next tap can't be
     * followed by a second advance.
     */
    private void removeMessage() {
        handler.removeMessages(100);
        handler.removeMessages(200);
    }

    /**
     * A right answer shows a background burst and a check icon; a wrong answer shows only the
     * error icon. fillAfter keeps the last frame until the end listener hides both views and lets
     * the pager swipe again.
     */
    public void startAnim(boolean isRight) {
        int icon, finalIcon;
        if (isRight) {
            mAnimRightBackground.setVisibility(View.VISIBLE);
            Animation bg = AnimationUtils.loadAnimation(this, R.anim.anim_exam_right_background);
            bg.setFillAfter(true);
            mAnimRightBackground.startAnimation(bg);
            icon = R.anim.anim_exam_right_icon;
            finalIcon = R.drawable.exam_right_icon;
        } else {
            icon = R.anim.anim_exam_error_icon;
            finalIcon = R.drawable.exam_error_icon;
        }
        mAnimRightIcon.setImageResource(finalIcon);
        mAnimRightIcon.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, icon);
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
                viewPager.setScrollable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Refreshes the chrome for the shown question. The entity is read from the pager's current
     * item, which callers set before calling. btnNext appears only once the question has a reply,
     * and the panel's visible height is 96 dp with it and 76 dp without.
     */
    private void updateItem(int position) {
        if (trainingEntities != null) {
            if (position < trainingEntities.size()) {
                TrainingEntity entity = trainingEntities.get(viewPager.getCurrentItem());
                btnNext.setVisibility(entity.replyIsEmpty() ? View.GONE : View.VISIBLE);
                if (btnNext.getVisibility() == View.VISIBLE) {
                    slidingLayout.setPanelHeight(DensityUtil.dip2px(this, 96));
                } else {
                    slidingLayout.setPanelHeight(DensityUtil.dip2px(this, 76));
                }
            }
            // Header text comes from examEntity.titles at the given position.
            tvBaseTitle.setText(SubjectStringUtils.getStrongOrUString(examEntity.titles.get(position)));
            // Type 5 questions without a reply get a clear button, which forwards to the live
            // ConjunctionFragment on the current page.
            if (trainingEntities.get(viewPager.getCurrentItem()).type == 5
                    && trainingEntities.get(viewPager.getCurrentItem()).reply == null) {
                clearEdit.setVisibility(View.VISIBLE);
                clearEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Fragment fragment = exercisePagerAdapter.getExitFragment(viewPager, viewPager.getCurrentItem());
                        if (fragment instanceof ConjunctionFragment) {
                            ((ConjunctionFragment) fragment).onViewClicked();
                        }
                    }
                });
            } else {
                clearEdit.setVisibility(View.GONE);
                clearEdit.setOnClickListener(null);
            }
            if (prevRealHeight != 0) {
                setViewHeight(prevRealHeight);
            }
        }
    }

    /**
     * Click handlers bound by ButterKnife. The play button toggles the article audio, restarting
     * it from the stored URL.
     */
    @OnClick({R.id.btn_close, R.id.btn_next, R.id.iv_play})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_next:
                onNext();
                break;
            case R.id.iv_play:
                if ((player.isPlaying())) {
                    player.stop();
                    setPlayPause();
                } else {
                    if (player != null) {
                        player.play(Uri.parse(examEntity.article_mp3));
                    }
                }
                break;
        }
    }

    /**
     * A position past the question list yields an empty Fragment.
     */
    private Fragment getTestExamFragment(int position) {
        if (position >= trainingEntities.size()) {
            return new Fragment();
        }
        TrainingEntity entity = trainingEntities.get(position);
        return getJudgeFragment(entity);
    }

    /**
     * Maps the question type code to its exercise fragment. Unknown types get an empty Fragment,
     * and only the picture fragments receive showType.
     */
    private Fragment getJudgeFragment(TrainingEntity entity) {
        switch (entity.type) {
            case 1:
            case 12:
            case 13:
            case 14:
            case 17:
            case 18:
            case 21:
            case 30:
            case 31:
                return ChooseFragment.getInstance(entity, 1);  // 选择题
            case 24:
            case 2:
            case 8:
            case 9:
            case 20:
                return FillVacancyFragment.getInstance(entity);  // 填选题
            case 26:
                return PicMatchFragment.getInstance(entity, showType);  // 图片匹配
            case 5:
                return ConjunctionFragment.getInstance(entity); // 连词
            case 7:
            case 11:
            case 15:
            case 28:
                return SentenceMatchFragment.getInstance(entity); // 句子匹配
            case 16:
                return PicSortFragment.getInstance(entity, showType); // 图片排序
            case 6://连线
            case 19:
                return ConnectionFragment.getInstance(entity);
            default:
                return new Fragment();
        }
    }

    /**
     * Example in answering mode: currentFillCount 2 gives 3 pages. A negative count is reset to 0,
     * and a count above the question total is clamped to that total, which is returned as the page
     * count. Review and other modes always show every question.
     */
    public int getPagerCount() {
        if (trainingEntities == null || trainingEntities.size() == 0) {
            return 0;
        } else if (showType == 1) {
            if (currentFillCount < 0) {
                currentFillCount = 0;
            }
            if (currentFillCount > trainingEntities.size()) {
                currentFillCount = trainingEntities.size();
                return currentFillCount;
            }
            return currentFillCount + 1;
        } else if (showType == 2) {
            return trainingEntities.size();
        }
        return trainingEntities.size();
    }

    @Override
    public void updateSyncTestScore(TrainingEntity entity) {

    }

    /**
     * Steps the article pager from outside: flag 1 goes back one page, flag 0 goes forward one
     * page, and both stop at the ends. It is ignored until the last question has a reply. Example:
     * with 2 pages on page 1, flag 0 stays on page 1.
     */
    public void setInnerViewpager(int flag) {
        if (innerViewpager == null || !judgeAllSubjectDone()) {
            return;
        }
        int currentItem = innerViewpager.getCurrentItem();
        if (flag == 1) {
            innerViewpager.setCurrentItem(currentItem > 0 ? currentItem - 1 : currentItem);
        } else if (flag == 0) {
            innerViewpager.setCurrentItem(currentItem < innerFragmentLists.size() - 1 ? currentItem + 1 : currentItem);
        }
    }

    /**
     * Unlike judgeSubjectFinish, this only checks that the last question has a reply, whichever
     * page is showing.
     */
    private boolean judgeAllSubjectDone() {
        if (trainingEntities != null && trainingEntities.size() != 0
                && trainingEntities.get(trainingEntities.size() -1).reply != null) {
            return true;
        }
        return false;
    }

    /**
     * Falls back to the root view when nothing has focus, because hiding the keyboard only needs a
     * window token.
     */
    private void hideSoftKeyboard() {
        View v = getCurrentFocus();
        if (v == null) {
            v = llRootView;
        }
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.RESULT_UNCHANGED_SHOWN);
            }
        }
    }

    /**
     * Page count comes from getPagerCount, so notifyDataSetChanged after changing currentFillCount
     * adds pages. Fragments already created stay in place under the inherited getItemPosition.
     */
    private class ExercisePagerAdapter extends FragmentPagerAdapter {

        private final FragmentManager fragmentManager;
        private boolean isUpdateFirst;

        ExercisePagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        /**
         * Rebuilds the tag FragmentPagerAdapter gives its fragments ("android:switcher:" plus the
         * container id and the item id, which defaults to the position) to find the live fragment
         * for a page. It returns null if that page was never created.
         */
        Fragment getExitFragment(ViewGroup container, int position) {
            String name = makeFragmentName(container.getId(), position);
            return fragmentManager.findFragmentByTag(name);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, final int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (position == 0 && !isUpdateFirst) {
                isUpdateFirst = true;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public Fragment getItem(int i) {
            return getTestExamFragment(i);
        }

        @Override
        public int getCount() {
            return getPagerCount();
        }
    }

    /**
     * POSITION_NONE makes every page be rebuilt whenever this adapter is notified of a change.
     */
    private class InnerViewPagerAdapter extends FragmentPagerAdapter {

        public InnerViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return innerFragmentLists.get(position);
        }

        @Override
        public int getCount() {
            return innerFragmentLists.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the title lookup inside the two-entry titles array.
            return titles[position % titles.length].toLowerCase();
        }

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public int getShowType() {
        return 0;
    }

    @Override
    public void startSpeech() {

    }

    @Override
    public void exitSpeech() {

    }

    @Override
    public void play(String url) {

    }

    /**
     * Article fragments that receive the panel's pixel height from onPanelSlide.
     */
    ReadTrainContentFragment cnFragment, enFragment;

    /**
     * The listener itself is never called here; a non-null value only switches on the height
     * forwarding in onPanelSlide.
     */
    public void setSlidingListener(SlidingHelpListener listener) {
        this.mListener = listener;
    }

    SlidingHelpListener mListener;

    public interface SlidingHelpListener {
        void scorllheight(int height);
    }

    /**
     * Pending feedback messages are removed so onNext can't run after destruction. The article
     * player is reset when it was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeMessage();
        if (bind != null) {
            bind.unbind();
        }
        if (player != null) {
            player.reset();
        }
    }

}
