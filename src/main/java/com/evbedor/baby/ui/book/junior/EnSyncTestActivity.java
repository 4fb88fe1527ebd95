/*
 * Runs the sync test for one unit, either as a live exam or as a review of a saved result.
 * Questions are fetched from the server, or replaced by the saved result's answered list, and each
 * is turned into a fragment by type in the main ViewPager. A second, plain pager (innerViewpager)
 * inside a sliding panel shows the choice options for the same index, and the progress view, both
 * pagers and cPosition are kept on one index through the page listeners and the "position" bus.
 * Answers come back through commit: in unit-test mode they are only stored, otherwise a right or
 * wrong animation and sound play, the entity is saved, and a right answer moves on. After the last
 * question a weighted score is built and saved off the main thread, and the result screen opens.
 * While resumed in exam mode a Timer counts seconds, and onPause stores a resume index and the
 * elapsed time, which initData reads back on the next exam launch.
 */
package com.evbedor.baby.ui.book.junior;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jcodeing.kmedia.Player;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityEnSyncTestBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.exam.ProgramSyncExamConfig;
import com.evbedor.baby.exam.TestEvent;
import com.evbedor.baby.exam.entity.SyncTestDbManager;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.exam.entity.SyncTestResult;
import com.evbedor.baby.exam.fragment.ChooseFragment;
import com.evbedor.baby.exam.fragment.FillVacancyFragment;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.junior.adapter.ChoiceOptionAdapter;
import com.evbedor.baby.ui.book.junior.entity.EnBookEntity;
import com.evbedor.baby.ui.book.junior.fragment.ConnectionFragment;
import com.evbedor.baby.ui.book.junior.fragment.EnTestBasePlayerFragment;
import com.evbedor.baby.ui.book.junior.fragment.EnTestTableFillBlankFragment;
import com.evbedor.baby.ui.book.junior.fragment.MakeSentenceFragment;
import com.evbedor.baby.ui.book.junior.fragment.MatchFragment;
import com.evbedor.baby.ui.book.junior.fragment.ReadAndChooseFragment;
import com.evbedor.baby.ui.book.junior.fragment.WanxingTiankongFragment;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.Utils;
import com.evbedor.baby.widget.slidinguppanel.ReadingSlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements TestEvent so question fragments and the inner option list can report answers, read
 * the show type and drive the audio icon. As its own listener on the fragment pager, it refreshes
 * the header through pageChangeInit each time a question is selected.
 */
public class EnSyncTestActivity extends BaseActivity implements TestEvent, ViewPager.OnPageChangeListener {

    private ActivityEnSyncTestBinding binding;
    /**
     * True only when the unit is a mock exam (isMokao == 1) and this is not a review; answers are
     * then stored without showing right or wrong, and forward paging is not locked.
     */
    public boolean isUnitTest;
    /**
     * ACTION_EXAM when no saved result came with the intent, ACTION_DISPLAY when one did; passed
     * to every question fragment and to the option adapters.
     */
    public int showType;
    /**
     * Index i is question i in both pagers and in fragments, and both adapters take their counts
     * from this list, so it must stay the same length as fragments once initData has run.
     */
    private ArrayList<SyncTestEntity> questionEntities = new ArrayList<>();
    /**
     * Index of the current question, written by pageChangeInit, the inner pager listener and
     * goNext; commit reads it to decide which entity was just answered.
     */
    private int cPosition;
    /**
     * 显示识别到的题目fragment
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Its topUnitId and threeUnitId, turned into strings, key every database and config record
     * this screen reads or writes.
     */
    private EnBookEntity.UnitListBean.ChildBean childUnitBean;

    private QuestionPagerAdapter pagerAdapter;
    private InnerPageAdapter innerPageAdapter;
    private int colorBlue;
    private int colorRed;
    private int colorGreen;
    /**
     * Full display height in pixels, used to size the passage area and the inner pager as the
     * panel slides.
     */
    private float screenHeight;
    /**
     * Saved result passed in by launch; when it is non-null the screen runs as a review.
     */
    private SyncTestResult syncTestResult;

    private Timer timer;
    /**
     * Seconds spent on the exam, restored from config when an exam resumes, incremented once a
     * second by MyTimerTask and written into results and the resume record.
     */
    private int timer_counting;
    public static final int ACTION_EXAM = 0;
    public static final int ACTION_DISPLAY = 1;
    /**
     * Set once the final result is saved, so the onPause that follows finish() does not write a
     * resume record for an exam that is already over.
     */
    private boolean isInResult;


    /**
     * Looks up a saved result for the unit before starting; if one exists the screen opens as a
     * review at the given position, otherwise as an exam, where position is ignored in favour of
     * the stored resume index.
     */
    public static void launch(Context context, EnBookEntity.UnitListBean.ChildBean childUnitBean, int position) {
        SyncTestResult save_test_result = SyncTestDbManager.getInstance().getResult("" + childUnitBean.topUnitId, "" + childUnitBean.threeUnitId);
        Intent intent = new Intent(context, EnSyncTestActivity.class)
                .putExtra("child_unit", childUnitBean)
                .putExtra("position", position)
                .putExtra("sync_test_result", save_test_result);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityEnSyncTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        colorBlue = getColor(R.color.blue_neutral);
        colorRed = getColor(R.color.red_neutral);
        colorGreen = getColor(R.color.green_neutral);
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        syncTestResult = getIntent().getParcelableExtra("sync_test_result");
        childUnitBean = getIntent().getParcelableExtra("child_unit");

        showType = syncTestResult == null ? ACTION_EXAM : ACTION_DISPLAY;

        if (childUnitBean != null) {
            // 模考且不是回顾时为单元测试模式
            this.isUnitTest = childUnitBean.isMokao == 1 && showType == ACTION_EXAM;
            // The answer-sheet icon shows for any mock-exam unit, in review as well as in exam
            // mode.
            binding.ivDatika.setVisibility(childUnitBean.isMokao == 1 ? View.VISIBLE : View.GONE);
        }

        // The request is asynchronous, so the pagers get no adapters until initData runs; until
        // then innerPageAdapter stays null, which onPanelSlide checks for.
        getQuestions();

        // Any message on the "position" bus jumps both pagers and the progress view to that index;
        // the cast means the payload has to be an Integer.
        RxStation.bus("position").receive(new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object o) {
                int currentItem = (int) o;
                binding.viewPager.setCurrentItem(currentItem);
                binding.innerViewpager.setCurrentItem(currentItem);
                binding.progressView.setCurrentPosition(currentItem);
            }
        });

        // The same asset font is used for the passage text and for the base question text.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/merriweather-regular.ttf");
        binding.tvInnerContent.setTypeface(typeface);
        binding.tvBaseQuestion.setTypeface(typeface);

        viewClick();
        // initDrawView opens the panel at half height when the screen starts.
        initDrawView();
    }

    public void viewClick() {
        binding.ivBack.setOnClickListener(view -> showExitDialog());
        // The answer sheet receives a result built on the spot, so it shows the current scores and
        // elapsed time.
        binding.ivDatika.setOnClickListener(view -> AnswerSheetActivity.launch(this, questionEntities, childUnitBean, buildTestResult()));
        binding.tvNext.setOnClickListener(view -> {
            // The fast double-click guard keeps one burst of taps from skipping more than one
            // question.
            if (!Utils.isFastDoubleClick()) {
                goNext();
            }
        });
        binding.ivAudio.setOnClickListener(view -> {
            // Only player-based question fragments react to the audio icon; for any other fragment
            // the tap does nothing.
            Fragment fragment = fragments.get(binding.viewPager.getCurrentItem());
            if (fragment instanceof EnTestBasePlayerFragment) {
                ((EnTestBasePlayerFragment) fragment).onPlayClick();
            }
        });
        binding.llDrawHead.setOnClickListener(view -> {
            // The switch's checked state mirrors whether the panel is open: checked collapses it,
            // unchecked opens it to the 0.7 anchor.
            if (binding.ctvSwitch.isChecked()) {
                binding.slidingLayout.setPanelState(ReadingSlidingUpPanelLayout.PanelState.COLLAPSED);
                binding.ctvSwitch.setChecked(false);
            } else {
                binding.slidingLayout.setAnchorPoint(0.7f);
                binding.slidingLayout.setPanelState(ReadingSlidingUpPanelLayout.PanelState.ANCHORED);
                binding.ctvSwitch.setChecked(true);
            }
        });
    }


    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void getQuestions() {
        // Fetches the questions for the third-level unit; initData runs even when the response is
        // null, and in review the saved list can still supply the questions.
        RetrofitMethods.getInstance().enSyncTestQuestions(new ProgressSubscriber<ArrayList<SyncTestEntity>>() {
            @Override
            public void onNext(ArrayList<SyncTestEntity> enTestQuestionEntities) {
                if (enTestQuestionEntities != null) {
                    questionEntities.addAll(enTestQuestionEntities);
                }
                initData();
            }
        }, childUnitBean.threeUnitId);
    }


    private void initData() {
        // In review, a non-empty saved list replaces the fetched questions entirely, so the saved
        // replies and scores are what gets shown.
        if (syncTestResult != null && syncTestResult.test_result != null && !syncTestResult.test_result.isEmpty()) {
            questionEntities = syncTestResult.test_result;
        }

        // With no questions, no adapter is set and the screen stays empty.
        if (questionEntities.isEmpty()) {
            return;
        }

        // 不是回顾，做记录
        if (showType != ACTION_DISPLAY) {
            // In exam mode each question is stamped with the unit ids and written to the database,
            // then the resume index and elapsed time are read from config; a negative time is
            // clamped to 0.
            SyncTestDbManager syncTestDbManager = SyncTestDbManager.getInstance();
            for (SyncTestEntity entity : questionEntities) {
                entity.category_id = "" + childUnitBean.topUnitId;
                entity.news_id = "" + childUnitBean.threeUnitId;
                syncTestDbManager.updateSyncTest(entity);
            }
            cPosition = ProgramSyncExamConfig.getInstance().getPosition("" + childUnitBean.topUnitId, "" + childUnitBean.threeUnitId);
            timer_counting = (int) Math.max(0, ProgramSyncExamConfig.getInstance().getTime("" + childUnitBean.topUnitId, "" + childUnitBean.threeUnitId));
        } else {
            // In review, the index comes from the position passed to launch, defaulting to 0.
            cPosition = getIntent().getIntExtra("position", 0);
        }

        // Groups consecutive sub-questions of one passage and numbers them from 1 in child_qid.
        // Example: ids 10, 11, 12, 13 with parent_qid 0, 10, 10, 0: at i=1, question 10 becomes
        // its own parent with child 1 and 11 gets child 2; at i=2, 12 gets child 3; at i=3,
        // parent_qid 0 resets count to 1.
        for (int i = 0, count = 1; i < questionEntities.size(); i++) {
            SyncTestEntity entity = questionEntities.get(i);
            SyncTestEntity lastEntity = i > 0 ? questionEntities.get(i - 1) : null;
            // Each entity carries the unit-test flag, so fragments and updateAnswer can hide right
            // or wrong on their own.
            entity.isUnitTest = isUnitTest;

            if (lastEntity != null) {
                if (lastEntity.id == entity.parent_qid && lastEntity.parent_qid == 0) {
                    lastEntity.parent_qid = lastEntity.id;
                    lastEntity.child_qid = count++;
                }

                if (entity.parent_qid > 0 && entity.parent_qid == lastEntity.parent_qid) {
                    entity.child_qid = count++;
                } else {
                    count = 1;
                }
            }

            // Maps question type to a fragment class; any unknown type still gets an empty
            // Fragment so indices stay aligned with questionEntities. FillVacancyFragment takes a
            // review boolean instead of showType.
            switch (entity.type) {
                case 1:
                case 12:
                case 13:
                case 14:
                case 21:
                case 22:
                    fragments.add(ChooseFragment.getInstance(entity, showType));
                    break;
                case 2:
                case 8:
                case 9:
                case 20:
                    fragments.add(FillVacancyFragment.getInstance(entity, showType == ACTION_DISPLAY));
                    break;
                case 3:
                case 4:
                    fragments.add(ReadAndChooseFragment.newInstance(entity, showType));
                    break;
                case 5:
                    fragments.add(MakeSentenceFragment.getInstance(entity, showType));
                    break;
                case 6:
                    fragments.add(ConnectionFragment.getInstance(entity, showType));
                    break;
                case 11:
                case 28:
                    fragments.add(MatchFragment.getInstance(entity, showType));
                    break;
                case 24:
                    fragments.add(EnTestTableFillBlankFragment.newInstance(entity, showType));
                    break;
                case 25:
                    fragments.add(WanxingTiankongFragment.newInstance(entity, showType));
                    break;
                default:
                    fragments.add(new Fragment());
                    break;
            }
        }

        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // The page listener is added before setCurrentItem below, so moving to a non-zero index
        // runs pageChangeInit through onPageSelected.
        binding.viewPager.addOnPageChangeListener(this);

        binding.innerViewpager.addOnPageChangeListener(innerPageChangeListener);
        innerPageAdapter = new InnerPageAdapter();
        binding.innerViewpager.setAdapter(innerPageAdapter);
        // The progress view's maximum is the question count, and its progress starts at the resume
        // index.
        binding.progressView.setMax(fragments.size());
        binding.progressView.setProgress(cPosition);
        // The resume index points at a question that already has an answer, so an exam opens one
        // past it; with 4 answered the stored index is 3, and the pager opens at 4. At the last
        // question, min gives size, which ViewPager clamps to the last page.
        if (questionEntities.get(cPosition).replyIsEmpty() || showType != ACTION_EXAM) {
            binding.viewPager.setCurrentItem(cPosition);
            binding.innerViewpager.setCurrentItem(cPosition);
        } else {
            int currentItem = Math.min(questionEntities.size(), cPosition + 1);
            binding.viewPager.setCurrentItem(currentItem);
            binding.innerViewpager.setCurrentItem(currentItem);
        }
        // setCurrentItem reports a selection only when the index actually changes, so index 0
        // would never set up the header without this direct call.
        pageChangeInit(cPosition);
    }

    /**
     * Shows the shared passage for a grouped question. Radio buttons left over from an earlier
     * cloze passage are removed first; type 25 draws its passage with blanks, HTML in
     * question_read goes to the web view, and anything else is plain text.
     */
    private void parseWebQuestion(SyncTestEntity testEntity) {
        for (int c = binding.rlParent.getChildCount() - 1; c >= 0; c--) {
            if (binding.rlParent.getChildAt(c) instanceof RadioButton) {
                binding.rlParent.removeViewAt(c);
            }
        }
        if (testEntity.type == 25) {
            binding.tvBaseQuestion.setVisibility(View.GONE);
            binding.rlParent.setVisibility(View.VISIBLE);
            binding.webQuestion.setVisibility(View.GONE);

            parseResult(testEntity);
        } else if (!TextUtils.isEmpty(testEntity.question_read)) {
            binding.tvBaseQuestion.setVisibility(View.VISIBLE);
            binding.tvBaseQuestion.setText(testEntity.question);
            binding.rlParent.setVisibility(View.GONE);
            binding.webQuestion.setVisibility(View.VISIBLE);
            // 给图片赋值宽度 比较奇葩。。。
            String currentResult = testEntity.question_read.replace("<img", "<img width=\"100%\"");
            binding.webQuestion.loadData("", "text/html", "utf-8");
            binding.webQuestion.loadData(currentResult, "text/html", "utf-8");
        } else {
            binding.tvBaseQuestion.setVisibility(View.GONE);
            binding.rlParent.setVisibility(View.VISIBLE);
            binding.webQuestion.setVisibility(View.GONE);
            binding.tvInnerContent.setText(testEntity.question);
        }
    }


    /**
     * Joins the cn line of each question_read_arr entry with newlines, and turns every run of
     * three or more underscores into a DrawBackGroundSpan numbered 0, 1, 2 in order. Example: "I
     * ___ a ____." gives spans 0 and 1; with child_qid 2, span 1 draws the checked button marking
     * the current blank.
     */
    private void parseResult(SyncTestEntity entity) {
        if (entity == null) {
            return;
        }

        Pattern pattern = Pattern.compile("[_]{3,}");
        // 逐行拼接题目文本
        StringBuilder builder = new StringBuilder();

        if (entity.question_read_arr != null) {
            for (SyncTestEntity.QuestionReadBean readBean : entity.question_read_arr) {
                builder.append(readBean.cn).append("\n");
            }
        }

        Matcher matcher = pattern.matcher(builder.toString());
        SpannableString spannableString = new SpannableString(builder.toString());

        int i = 0;
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (start < 0 || end < start) {
                continue;
            }
            spannableString.setSpan(new DrawBackGroundSpan(this, i++, (int) entity.child_qid), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.tvInnerContent.setText(spannableString);
    }

    /**
     * Refreshes everything shown for the question at position: progress, paging lock, counter,
     * next button, audio icon, title, passage panel and the passage area height.
     */
    private void pageChangeInit(int position) {
        cPosition = position;
        binding.progressView.setCurrentPosition(position);
        binding.progressView.setProgress(Math.min(position + 1, questionEntities.size()));
        SyncTestEntity testEntity = questionEntities.get(position);
        // Forward swiping is allowed only after the question has an answer, or always in unit-test
        // mode.
        binding.viewPager.setNextCanScrollable(isUnitTest || !testEntity.replyIsEmpty());
        binding.innerViewpager.setNextCanScrollable(isUnitTest || !testEntity.replyIsEmpty());
        binding.tvProgress.setText((position + 1) + "/" + questionEntities.size());
        if (!TextUtils.isEmpty(testEntity.info)) {
            binding.tvCorrectRate.setVisibility(View.VISIBLE);
            binding.tvCorrectRate.setText(testEntity.info);
        } else {
            binding.tvCorrectRate.setVisibility(View.GONE);
        }

        // The last question offers the score screen instead of the next question; the button stays
        // hidden until there is an answer, and is always hidden in unit-test mode.
        binding.tvNext.setText(position < (questionEntities.size() - 1) ? "下一题" : "查看成绩");
        binding.tvCorrectRate.setVisibility(!testEntity.replyIsEmpty() && !testEntity.isUnitTest ? View.VISIBLE : View.GONE);
        binding.tvNext.setVisibility(testEntity.replyIsEmpty() || isUnitTest ? View.GONE : View.VISIBLE);
        binding.ivAudio.setVisibility(TextUtils.isEmpty(testEntity.voice_url) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(testEntity.source)) {
            // The source is shown in blue inside parentheses before the description; the title
            // view is hidden below whenever there is no source.
            Spanned source = Html.fromHtml(String.format(Locale.US, "<font color='%d'>(%s)</font>%s", colorBlue, testEntity.source, testEntity.question_desc));
            binding.tvBaseTitle.setText(source);
        } else {
            binding.tvBaseTitle.setText(testEntity.question_desc);
        }

        binding.tvBaseTitle.setVisibility(TextUtils.isEmpty(testEntity.source) ? View.GONE : View.VISIBLE);

        // 是文章还是 原来的试卷
        boolean isWebQuestion = testEntity.parent_qid > 0;
        if (isWebQuestion) {
            parseWebQuestion(testEntity);
        }

        binding.slidingLayout.setVisibility(isWebQuestion ? View.VISIBLE : View.GONE);
        binding.ctvSwitch.setChecked(false);
        binding.innerViewpager.setCurrentItem(position);

        // One layout params object sets both the web view and the cloze container to 1.5 screen
        // heights; onPanelSlide resizes them later.
        ViewGroup.LayoutParams lp = binding.webQuestion.getLayoutParams();
        lp.height = (int) (screenHeight * 1.5);
        binding.webQuestion.setLayoutParams(lp);
        binding.rlParent.setLayoutParams(lp);
    }

    /**
     * Swiping the option pager moves the fragment pager to the same index, which in turn runs
     * pageChangeInit; here the paging lock is decided by reply != null.
     */
    private ViewPager.OnPageChangeListener innerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            SyncTestEntity testEntity = questionEntities.get(position);
            cPosition = position;
            binding.viewPager.setCurrentItem(position);
            binding.innerViewpager.setNextCanScrollable(isUnitTest || testEntity.reply != null);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        pageChangeInit(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Called by fragments and by the option list after an answer, and always applies to the entity
     * at cPosition. In unit-test mode the answer is stored, and answering the last question opens
     * the answer sheet; otherwise a score of 100 counts as right.
     */
    @Override
    public void commit(String current_choose) {
        // 做完一题之后会回调此事件,应该同步到自己的记录dao类,将选项进行重新赋值
        SyncTestEntity entity = questionEntities.get(cPosition);
        if (isUnitTest) {
            // 单元测试模式只保存答案，不显示对错
            entity.category_id = "" + childUnitBean.topUnitId;
            entity.news_id = "" + childUnitBean.threeUnitId;
            SyncTestDbManager.getInstance().saveSyncTestEntity(entity);
            if (cPosition == questionEntities.size() - 1) {
                // 提交试卷吧
                AnswerSheetActivity.launch(this, questionEntities, childUnitBean, buildTestResult());
            }
        } else {
            startAnim(entity.score == 100, entity);
        }
    }

    @Override
    public int getShowType() {
        return showType;
    }

    @Override
    public void startSpeech() {
        binding.ivAudio.start();
    }

    @Override
    public void exitSpeech() {
        binding.ivAudio.stop();
    }

    /**
     * lp and lp1 are read once and changed on each slide. At slide offset 0.5 on a 2000px screen,
     * the inner pager becomes 1000px tall and its option list gets 1000px of bottom padding.
     */
    private void initDrawView() {
        ViewGroup.LayoutParams lp = binding.webQuestion.getLayoutParams();
        binding.slidingLayout.setCoveredFadeColor(Color.TRANSPARENT);
        ViewGroup.LayoutParams lp1 = binding.innerViewpager.getLayoutParams();
        binding.slidingLayout.setPanelSlideListener(new ReadingSlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                if (innerPageAdapter == null) {
                    return;
                }
                int topHeightSize = (int) (screenHeight * slideOffset);
                SyncTestEntity testEntity = questionEntities.get(binding.viewPager.getCurrentItem());
                if (testEntity != null && testEntity.type == 25) {
                    // For a cloze passage, the area grows to its measured text height plus the
                    // panel height plus 88dp, so the text can scroll clear of the panel; other
                    // passages get a screen height plus the panel head.
                    lp.height = binding.tvInnerContent.getMeasuredHeight() + topHeightSize + Utils.dp2px(88);
                } else {
                    lp.height = (int) screenHeight + binding.llDrawHead.getHeight();
                }
                binding.webQuestion.setLayoutParams(lp);
                binding.rlParent.setLayoutParams(lp);

                lp1.height = topHeightSize;
                binding.innerViewpager.setLayoutParams(lp1);
                innerPageAdapter.setViewBottomPadding(topHeightSize);
                // The switch and its arrow drawable follow the panel: unchecked when fully
                // collapsed, checked otherwise.
                binding.ctvSwitch.setChecked(slideOffset == 0 ? false : true);
                if (!binding.ctvSwitch.isChecked()) {
                    binding.ctvSwitch.setBackground(ContextCompat.getDrawable(EnSyncTestActivity.this, R.drawable.sl_indicator_up));
                } else {
                    binding.ctvSwitch.setBackground(ContextCompat.getDrawable(EnSyncTestActivity.this, R.drawable.sl_indicator_down));
                }
                // Moving the anchor to the current offset lets the panel settle where it was last
                // dragged.
                binding.slidingLayout.setAnchorPoint(slideOffset);
            }
        });
        // The panel starts open at half height, with the switch checked to match.
        binding.ctvSwitch.setChecked(true);
        binding.slidingLayout.setAnchorPoint(0.5f);
        binding.slidingLayout.setPanelState(ReadingSlidingUpPanelLayout.PanelState.ANCHORED);
    }

    /**
     * 播放答题结果音效
     *
     * @param isRight true为正确，false为错误
     */
    public void play(boolean isRight) {
        try {
            String uriString = isRight ? "file:///android_asset/score/exam_right.mp3" : "file:///android_asset/score/exam_error.mp3";
            Player player = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (player.isPlaying()) {
                player.stop();
            }
            player.play(Uri.parse(uriString));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a right answer gets the background flash. Forward paging stays locked while the icon
     * animates, and the end callback unlocks it, shows the next button, saves the entity and, for
     * a right answer only, moves on; after a wrong answer the user taps Next.
     */
    public void startAnim(boolean isRight, SyncTestEntity testEntity) {
        play(isRight);

        int res;
        if (isRight) {
            binding.animRightBackground.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_exam_right_background);
            anim.setFillAfter(true);
            binding.animRightBackground.startAnimation(anim);

            binding.animRightIcon.setImageResource(R.drawable.exam_right_icon);
            res = R.anim.anim_exam_right_icon;
        } else {
            binding.animRightIcon.setImageResource(R.drawable.exam_error_icon);
            res = R.anim.anim_exam_error_icon;
        }
        // 加载动画
        binding.viewPager.setNextCanScrollable(isUnitTest);
        binding.innerViewpager.setNextCanScrollable(isUnitTest);
        binding.animRightIcon.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, res);
        anim.setFillAfter(true);
        binding.animRightIcon.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.animRightBackground.setVisibility(View.GONE);
                binding.animRightIcon.setVisibility(View.GONE);
                binding.viewPager.setNextCanScrollable(true);
                binding.innerViewpager.setNextCanScrollable(true);
                binding.tvNext.setVisibility(View.VISIBLE);
                binding.tvCorrectRate.setVisibility(!testEntity.replyIsEmpty() && !testEntity.isUnitTest ? View.VISIBLE : View.GONE);
                testEntity.category_id = "" + childUnitBean.topUnitId;
                testEntity.news_id = "" + childUnitBean.threeUnitId;
                SyncTestDbManager.getInstance().saveSyncTestEntity(testEntity);
                if (isRight) {
                    goNext();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 到下一题，最后一题时结束
     */
    private void goNext() {
        // A tap during the result animation hides it and unlocks paging first, so the page change
        // below is not blocked.
        if (showType == ACTION_EXAM) {
            if (binding.animRightIcon.getVisibility() == View.VISIBLE) {
                binding.animRightBackground.setVisibility(View.GONE);
                binding.animRightIcon.setVisibility(View.GONE);
                binding.viewPager.setNextCanScrollable(true);
                binding.innerViewpager.setNextCanScrollable(true);
            }
        }

        if (cPosition < fragments.size() - 1) {
            // The pre-increment updates cPosition before the pager moves, and onPageSelected then
            // runs pageChangeInit for the new index.
            binding.viewPager.setCurrentItem(++cPosition, true);
        } else {
            if (showType == ACTION_DISPLAY) {
                finish();
                // Any open result screen is closed before a new one is launched, so only one stays
                // on the stack.
                AppManager.getAppManager().finishActivity(EnSyncTestResultActivity.class);
                EnSyncTestResultActivity.launch(getThis(), childUnitBean);
            } else {
                // 结束考试，交卷计算成绩
                calculateScore();
            }
        }
    }

    /**
     * 耗时的，需要在子线程处理
     */
    private void calculateScore() {
        // Saving the result and clearing the unit's current id run on a computation thread; the
        // main-thread callback then sets isInResult before finish(), so onPause skips the resume
        // record, clears the config record and opens the result screen.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            SyncTestDbManager.getInstance().saveResult(buildTestResult());
            SyncTestDbManager.getInstance().clearCurrentId("" + childUnitBean.topUnitId, "" + childUnitBean.threeUnitId);
            subscriber.onNext(null);
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        isInResult = true;
                        ProgramSyncExamConfig.getInstance().clearRecord("" + childUnitBean.topUnitId, "" + childUnitBean.threeUnitId);

                        AppManager.getAppManager().finishActivity(EnSyncTestResultActivity.class);

                        finish();
                        EnSyncTestResultActivity.launch(getThis(), childUnitBean);
                    }
                });
    }

    /**
     * 构建用户结果
     */
    private SyncTestResult buildTestResult() {
        // Computes point as the grade-weighted mean score rounded up, and resets any grade of 0 or
        // less on the entity to 1. Example: scores 100, 0, 0 with grade 1 each give 100 / 3 =
        // 33.3, so point is 34; with no questions it is 0/0, NaN, which the int cast turns into 0.
        SyncTestResult syncTestResult = new SyncTestResult();
        syncTestResult.used_time = timer_counting;
        // The time is stored in seconds, the milliseconds divided by 1000.
        syncTestResult.time = RetrofitMethods.currentTimeMillis() / 1000;
        syncTestResult.test_result = questionEntities;
        syncTestResult.category_id = "" + childUnitBean.topUnitId;
        syncTestResult.news_id = "" + childUnitBean.threeUnitId;
        syncTestResult.isLocal = 1;
        syncTestResult.bookid = childUnitBean.bookId;
        syncTestResult.exam_type = childUnitBean.isUnit;
        float score = 0;
        float grades = 0;
        for (int i = 0; i < questionEntities.size(); i++) {
            SyncTestEntity testEntity = questionEntities.get(i);
            if (testEntity.grade <= 0) {
                testEntity.grade = 1;
            }
            score += testEntity.score * testEntity.grade;
            grades += testEntity.grade;
        }
        syncTestResult.point = (int) Math.ceil(score / grades);
        return syncTestResult;
    }


    /**
     * A new Timer is made on each resume; with a delay of 0 the first tick runs at once, so each
     * resume adds one second straight away.
     */
    private void startTimer() {
        this.timer = new Timer();
        MyTimerTask myTimerTask = new MyTimerTask();
        timer.scheduleAtFixedRate(myTimerTask, 0, 1000);
    }

    /**
     * Called from onPause, so time is counted only while the screen is in the foreground.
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
     * Counts questions with a non-null reply; onPause stores this count minus one as the resume
     * index.
     */
    private int completionCount() {
        int size = 0;
        if (questionEntities != null) {
            for (SyncTestEntity entity : questionEntities) {
                if (entity.reply != null) {
                    size++;
                }
            }
        }
        return size;
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
        // 进行记录
        if (showType == ACTION_EXAM && completionCount() > 0 && !isInResult) {
            ProgramSyncExamConfig.getInstance().putRecord("" + childUnitBean.topUnitId, "" + childUnitBean.threeUnitId, completionCount() - 1, timer_counting);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showType == ACTION_EXAM) {
            startTimer();
        }
    }

    /**
     * During an exam, leaving needs confirmation; the progress itself is written by onPause when
     * the screen closes.
     */
    private void showExitDialog() {
        // 如果是回顾模式，直接退出
        if (showType != ACTION_DISPLAY) {
            new AlertDialog(this).builder().setTitle("退出闯关？")
                    .setMsg("退出后会保存您当前进度")
                    .setNegativeButton("继续闯关", null)
                    .setPositiveButton("退出闯关", view -> finish()).show();
        } else {
            finish();
        }
    }

    /**
     * Replaces an underscore run with a fixed 50dp gap and, while drawing, places a disabled
     * RadioButton whose view id is the blank's index at that spot in rlParent; the underscores
     * themselves are not drawn.
     */
    public class DrawBackGroundSpan extends ReplacementSpan {

        private final int index;
        private final int qid;
        private final int lineSpacingExtra;
        private final int dp3;
        private int mWidth;

        DrawBackGroundSpan(Context context, int index, int qid) {
            this.index = index;
            this.qid = qid;
            this.lineSpacingExtra = DensityUtil.dip2px(context, 10);
            this.dp3 = DensityUtil.dip2px(context, 3);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width stays the same however many underscores the run has, and fm is left
            // untouched, so line height does not change.
            mWidth = Utils.dp2px(50);
            return mWidth;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The button is lifted by half the 10dp line spacing and moved down by half of 3dp; at
            // density 3 that is top - 15 + 4, so top - 11 pixels.
            lp.topMargin = top - lineSpacingExtra / 2 + dp3 / 2;
            lp.leftMargin = (int) x;
            // draw runs on every redraw, so a button already at the same margins is kept and one
            // at other margins is replaced; this keeps buttons from piling up.
            View existing = binding.rlParent.findViewById(index);
            if (existing instanceof RadioButton) {
                ViewGroup.LayoutParams oldLp = existing.getLayoutParams();
                if (oldLp instanceof ViewGroup.MarginLayoutParams
                        && ((ViewGroup.MarginLayoutParams) oldLp).topMargin == lp.topMargin
                        && ((ViewGroup.MarginLayoutParams) oldLp).leftMargin == lp.leftMargin) {
                    return;
                }
                binding.rlParent.removeView(existing);
            }
            RadioButton radioButton = inflateRbBlank(index, qid);
            binding.rlParent.addView(radioButton, lp);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
        }
    }

    /**
     * The button is checked when index equals qid - 1, so child 1 marks blank 0; it is disabled so
     * it cannot be tapped.
     */
    private RadioButton inflateRbBlank(int index, int qid) {
        RadioButton rb1 = (RadioButton) View.inflate(this, R.layout.item_test_match, null);
        rb1.setId(index);
        rb1.setChecked(index == qid - 1);
        rb1.setEnabled(false);
        return rb1;
    }

    /**
     * Runs on the Timer's background thread, once a second.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            ++timer_counting;
        }
    }


    @Override
    public void updateSyncTestScore(SyncTestEntity syncTestEntity) {

    }

    // 答题选项区域
    class InnerPageAdapter extends PagerAdapter {

        private RecyclerView rcvInnerOption;
        private ViewGroup.LayoutParams layoutParams;

        /**
         * 底部填充
         */
        public void setViewBottomPadding(int height) {
            if (rcvInnerOption != null && layoutParams != null) {
                rcvInnerOption.setPadding(0, 0, 0, height);
            }
        }

        @Override
        public int getCount() {
            return questionEntities.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes any data change rebuild every page instead of reusing old ones.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            SyncTestEntity syncTestEntity = questionEntities.get(position);
            View view = LayoutInflater.from(getThis()).inflate(R.layout.layout_sync_test_section_page, null);
            bindViewData(view, syncTestEntity);
            container.addView(view);
            return view;
        }

        private void bindViewData(View rootView, SyncTestEntity syncTestEntity) {
            rcvInnerOption = rootView.findViewById(R.id.rcv_inner_option);
            layoutParams = rcvInnerOption.getLayoutParams();
            rcvInnerOption.setLayoutManager(new LinearLayoutManager(getThis()));
            // The answer panel is inflated for each page and attached as the bottom view of that
            // page's option list.
            View view = LayoutInflater.from(getThis()).inflate(R.layout.layout_en_test_answer, null);
            ChoiceOptionAdapter examChooseAdapter = new ChoiceOptionAdapter(EnSyncTestActivity.this, showType, syncTestEntity.answer);
            examChooseAdapter.setBottomView(view);
            examChooseAdapter.setUnitTest(isUnitTest);
            rcvInnerOption.setAdapter(examChooseAdapter);
            examChooseAdapter.bindData(true, syncTestEntity.getOption());
            updateAnswer(view, examChooseAdapter, syncTestEntity);

            // The click listener is attached only while the question is unanswered, or in
            // unit-test mode, where answers can be changed.
            if (syncTestEntity.replyIsEmpty() || isUnitTest) {
                examChooseAdapter.setOnItemClickListener((adapter, holder, view1, position) -> {
                    if (!syncTestEntity.replyIsEmpty() && !isUnitTest) {
                        return;
                    }
                    // Option position becomes a letter from 'A' (65): position 2 gives "C"; the
                    // score is 100 when this equals answer and 0 otherwise, then commit takes the
                    // same path as a fragment answer.
                    syncTestEntity.reply = new String[]{String.valueOf((char) (65 + position))};
                    if (syncTestEntity.reply[0].equals(syncTestEntity.answer)) {
                        syncTestEntity.score = 100;
                    } else {
                        syncTestEntity.score = 0;
                    }
                    updateAnswer(view, examChooseAdapter, syncTestEntity);
                    commit("");
                });
            }
        }

        /**
         * With no reply, the selection is cleared and the panel hidden. Otherwise the reply letter
         * maps back to an index ("C" gives 2); an index outside the options hides the correctness
         * line, and in unit-test mode only the selection is marked.
         */
        private void updateAnswer(View view, ChoiceOptionAdapter adapter, SyncTestEntity syncTestEntity) {
            if (syncTestEntity == null) {
                return;
            }
            View rlAnswer = view.findViewById(R.id.layout_answer);
            TextView tvCorrect = view.findViewById(R.id.tv_correct);
            TextView tvAnswer = view.findViewById(R.id.tv_answer);
            View llAnalyse = view.findViewById(R.id.layout_analyze);
            TextView tvExamAnalysis = view.findViewById(R.id.tv_answer_analyze);
            View layoutTranslate = view.findViewById(R.id.layout_translate);
            TextView tvTranslate = view.findViewById(R.id.tv_translate);
            TextView tvCorrectRate = view.findViewById(R.id.tv_correct_rate);

            if (syncTestEntity.replyIsEmpty()) {
                adapter.setCurrentSelectPosition(-1);
                rlAnswer.setVisibility(View.GONE);
                return;
            }

            int answerPos = syncTestEntity.reply[0].charAt(0) - 65;

            if (answerPos < 0 || answerPos >= syncTestEntity.getOption().size()) {
                tvCorrect.setVisibility(View.GONE);
                return;
            }

            adapter.setCurrentSelectPosition(answerPos);

            if (syncTestEntity.isUnitTest) {
                return;
            }

            rlAnswer.setVisibility(View.VISIBLE);
            boolean isAnalyze = !TextUtils.isEmpty(syncTestEntity.analyze);
            llAnalyse.setVisibility(isAnalyze ? View.VISIBLE : View.GONE);
            if (isAnalyze) {
                llAnalyse.setVisibility(View.VISIBLE);
                tvExamAnalysis.setVisibility(View.VISIBLE);
                tvExamAnalysis.setText(syncTestEntity.analyze);
            } else {
                llAnalyse.setVisibility(View.GONE);
                tvExamAnalysis.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(syncTestEntity.translate)) {
                layoutTranslate.setVisibility(View.VISIBLE);
                tvTranslate.setVisibility(View.VISIBLE);

                // From API 24 on, the translation HTML is parsed with the legacy flag; older
                // versions use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvTranslate.setText(Html.fromHtml(syncTestEntity.translate, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvTranslate.setText(Html.fromHtml(syncTestEntity.translate));
                }
            } else {
                layoutTranslate.setVisibility(View.GONE);
                tvTranslate.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(syncTestEntity.info)) {
                tvCorrectRate.setVisibility(View.VISIBLE);
                tvCorrectRate.setText(syncTestEntity.info);
            } else {
                tvCorrectRate.setVisibility(View.GONE);
            }

            tvCorrect.setVisibility(View.VISIBLE);
            // A score of exactly 100 counts as right, in green; anything else is shown as wrong,
            // in red.
            tvCorrect.setText(syncTestEntity.score == 100 ? "— 回答正确 —" : "— 回答错误 —");
            tvCorrect.setTextColor(syncTestEntity.score == 100 ? colorGreen : colorRed);
            tvAnswer.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>", colorGreen, syncTestEntity.answer)));

        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Its count comes from questionEntities and its items come from fragments, which initData
     * keeps at the same length.
     */
    class QuestionPagerAdapter extends FragmentPagerAdapter {

        public QuestionPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return questionEntities.size();
        }
    }
}
