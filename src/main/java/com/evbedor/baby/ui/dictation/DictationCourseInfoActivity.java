/*
 * Shows one dictation lesson: its title, section and word count, then plays an intro voice, from
 * which the user can start dictation, open the settings dialog or move into a spelling check.
 * onCreate reads the lesson, book and unit list from the Intent, builds the player and requests
 * the lesson's word list; each response refills the shared word list and course before parseData
 * updates the screen. It also listens on the "Book_word_notice" bus: 1 reruns the spelling check
 * for the current lesson, and 2 moves to the following lesson and, once its words arrive, opens
 * the spelling check for it.
 */
package com.evbedor.baby.ui.dictation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DecodeFormat;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.study.WordSpellActivity;
import com.evbedor.baby.ui.book.study.WordSpellResultActivity;
import com.evbedor.baby.ui.dictation.entity.DictationCourse;
import com.evbedor.baby.ui.dictation.entity.DictationUnit;
import com.evbedor.baby.ui.dictation.entity.DictationWord;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.GlideApp;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class DictationCourseInfoActivity extends BaseActivity implements Action1<Integer> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_main_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_course_title)
    TextView tvLessonName;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R.id.tv_mode_desc)
    TextView tvModeDesc;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;

    private DictationUnit.ChildBean lesson;
    private ArrayList<DictationWord> dictationWords = new ArrayList<>();
    private CourseBook courseBook;
    private Subscription subscription;
    private Subscription receive;
    private DictationCourse course;
    @BindView(R.id.guide_mask)
    View maskView;
    private ArrayList<DictationUnit> allUnits;
    private Player player;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictation_course_info);
        ButterKnife.bind(this);
        // Subscribed before any data loads so a notice arriving early is still handled; onDestroy
        // releases it.
        receive = RxStation.<Integer>bus("Book_word_notice").subscribe(this);
        GlideApp.with(ivGif).load(R.drawable.ic_dictation).format(DecodeFormat.PREFER_ARGB_8888).into(ivGif);
        // courseBook may be null here because launch never checks it, but lesson and allUnits are
        // always non-null when started through launch.
        courseBook = getIntent().getParcelableExtra("courseBook");
        lesson = getIntent().getParcelableExtra("lesson");
        allUnits = getIntent().getParcelableArrayListExtra("allUnits");
        initPlayer();
        loadListData(lesson);
    }

    /**
     * The player is registered with AppManager and stopped in onPause and released in onDestroy,
     * so it must exist before either runs.
     */
    private void initPlayer() {
        player = new Player()
                .init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(100);
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the intro voice when the screen leaves the foreground.
        player.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        player.stop();
        player.release();
        if (receive != null && !receive.isUnsubscribed()) {
            receive.unsubscribe();
        }
    }

    private int getCurrentPosition() {
        for (int i = 0; i < allUnits.size(); i++) {
            DictationUnit dictationUnit = allUnits.get(i);
            if (lesson.unitid == dictationUnit.unitid) return i;
        }
        return  -1;
    }

    /**
     * The parameter shadows the field, so onNext uses the lesson passed in for the spelling check.
     * After call(2) this is the same object the field was just set to.
     */
    private void loadListData(DictationUnit.ChildBean lesson) {
        // Cancels a request still in flight so an older response cannot overwrite course and
        // dictationWords after a newer request starts.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = RetrofitMethods.getInstance().getWordList(new ProgressSubscriber<DictationCourse>() {
            @Override
            public void onNext(DictationCourse course) {
                DictationCourseInfoActivity.this.course = course;
                dictationWords.clear();
                // A null words_list leaves the list empty, which tv_start reports with a toast
                // instead of launching dictation.
                if (course.words_list != null) {
                    dictationWords.addAll(course.words_list);
                }
                parseData();
                // Set only by call(2). It is cleared before the launch so later reloads do not
                // open the spelling check again.
                if (isToListener) {
                    isToListener = false;
                    getUnitWords(lesson.unitid, lesson.sectionid);
                }
            }
        }, lesson.sectionid, lesson.bookid, DictationCoursesActivity.mode);
    }

    private void parseData() {
        tvLessonName.setText(lesson.two_section);
        tvUnitName.setText(lesson.section);
        tvWordCount.setText("共 " + dictationWords.size() + " 个单词");
        // The text above is refreshed on every load, but the dialog or mask and the intro voice
        // happen once per activity instance. Loading the next lesson therefore only updates the
        // labels.
        if (isPlayGuide) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The settings dialog is shown on the first-ever visit and sets
                // is_dictation_has_pop itself. The guide mask appears only on later visits, until
                // the user dismisses it.
                if (!SPUtil.<Boolean>get("is_dictation_has_pop", false)) {
                    showBottomDialog();
                } else {
                    boolean isShowGuide = SPUtil.<Boolean>get("dictation_setting_guide_pop", true);
                    if (isShowGuide) {
                        maskView.setVisibility(View.VISIBLE);
                    }
                }
                // Falls back to a fixed audio address when the course gives no join voice, so null
                // and empty strings behave the same.
                String join_voice = TextUtils.isEmpty(course.join_voice) ?
                        "http://media.example/audio/2020/tx01.mp3" : course.join_voice;
                player.play(Uri.parse(join_voice));
                isPlayGuide = true;
            }
        });
    }

    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onStateChanged(int playbackState) {
            super.onStateChanged(playbackState);
        }

        @Override
        public int onCompletion() {
            return super.onCompletion();
        }
    }

    boolean isPlayGuide = false;
    /**
     * Returns without starting anything when lesson or the unit list is null, since onCreate and
     * call dereference both.
     */
    public static void launch(Context context, CourseBook courseBook, DictationUnit.ChildBean lesson, ArrayList<DictationUnit> allDictationUnits) {
        if (lesson == null || allDictationUnits == null) return;
        Intent intent = new Intent(context, DictationCourseInfoActivity.class);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("lesson", lesson);
        intent.putExtra("allUnits", allDictationUnits);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.guide_mask, R.id.iv_setting, R.id.tv_start, R.id.tv_switch, R.id.btn_i_see})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.guide_mask:
            case R.id.btn_i_see:
                // Tapping either the mask or its button hides it and stores the flag, so parseData
                // never shows it again.
                maskView.setVisibility(View.GONE);
                SPUtil.put("dictation_setting_guide_pop", false);
                break;
            case R.id.iv_setting:
                showBottomDialog();
                break;
            case R.id.tv_start:
                // course stays null until the first word-list response arrives, so taps before
                // then do nothing.
                if (course == null) return;
                String click_voice = TextUtils.isEmpty(course.click_voice) ?
                        "http://media.example/audio/2020/tx02.mp3" : course.click_voice;
                if (!dictationWords.isEmpty()) {
                    DictationActivity.launch(this, click_voice, lesson, dictationWords);
                } else {
                    ToastUtils.showShortToast("本课没有单词");
                }
                break;
            case R.id.tv_switch:
                getUnitWords(lesson.unitid, lesson.sectionid);
                break;
        }
    }

    /**
     * The spelling screen is launched before any open WordSpellResultActivity is finished, so the
     * new check replaces an earlier result screen.
     */
    private void getUnitWords(int unitid, int sectionid) {
        UnitEntity unit = new UnitEntity();
        unit.id = unitid;
        unit.sectionid = sectionid;
        unit.bookId = lesson.bookid;
        ArrayList<BackWordEntity> backWordEntities = new ArrayList<>();
        for (DictationWord word : dictationWords) {
            backWordEntities.add(word.trans2BackWordEntity());
        }
        WordSpellActivity.launchCheck(this, lesson.bookid, unit, backWordEntities);
        AppManager.getAppManager().finishActivity(WordSpellResultActivity.class);
    }

    private void showBottomDialog() {
        new DictationSettingDialog(this).builder().show();
        SPUtil.put("is_dictation_has_pop", true);
    }

    boolean isToListener = false;

    @Override
    public void call(Integer integer) {
        // 1 reruns the spelling check for the current lesson with the words already loaded.
        if (integer == 1) {
            getUnitWords(lesson.unitid, lesson.sectionid);
        } else if (integer == 2) {
            // Walks every child of every unit in order; the child after the one whose sectionid
            // matches the current lesson becomes the next lesson. Example: units [A: s1, s2] and
            // [B: s3] with current s2. The flag is set at s2, and s3 is picked with i = 1. The
            // search crosses unit boundaries.
            boolean isHasCurrent = false;
            for (int i = 0; i < allUnits.size(); i++) {
                DictationUnit unit = allUnits.get(i);
                for (DictationUnit.ChildBean child : unit.child) {
                    if (isHasCurrent) {
                        // When BaseApplication.isXuesi is set and the user is not a member, only a
                        // next lesson inside the first unit (i = 0) is opened. Otherwise the VIP
                        // dialog is shown on the result screen, if one is open.
                        if (BaseApplication.isXuesi && (!MembershipManager.getInstance().isMembership()) && i >= 1 ) {
                            WordSpellResultActivity activity = AppManager.getActivity(WordSpellResultActivity.class);
                            if (activity != null) {
                                activity.showVipDialog();
                            }
                            return;
                        }
                        lesson  = child;
                        isToListener = true;
                        // The spelling check for the new lesson runs only after its words arrive,
                        // through isToListener in onNext.
                        loadListData(child);
                        return;
                    }
                    if (lesson.sectionid == child.sectionid) {
                        isHasCurrent = true;
                    }
                }
            }
            // Reached when the current section is the last child overall or is not found in any
            // unit.
            ToastUtils.showShortToast("没有下一单元了");
        }
    }
}
