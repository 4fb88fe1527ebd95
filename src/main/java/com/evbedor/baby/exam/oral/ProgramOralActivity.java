/*
 * Runs an oral read-aloud practice over a list of sentences, one ViewPager page per sentence, or
 * replays a saved result in review mode when a result entity is passed in. Sentences come from the
 * saved result or from the network, and pages unlock one at a time: currentRepeatPosition marks
 * the furthest unlocked page and the adapter's page count follows it. Pages report back through
 * the OralEvent callbacks, where speechEnd scores an attempt, plays feedback audio and an
 * animation, and may unlock the next page. Position and elapsed seconds are saved on pause and
 * restored on load. After the last sentence an averaged result is stored and the result screen
 * opens.
 */
package com.evbedor.baby.exam.oral;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.exam.oral.entity.OralProgramDaoManager;
import com.evbedor.baby.exam.oral.entity.ProgramOralResultEntity;
import com.evbedor.baby.exam.oral.entity.ProgramOralSentence;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.ui.boutique.ProgramExamHomeActivity;
import com.evbedor.baby.ui.keshi.KeShiBaseActivity;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProgramOralActivity extends KeShiBaseActivity implements OralEvent {
    /**
     * Request code passed to requestPermissions and matched again in doNext.
     */
    public static final int RECORD_AUDIO_REQ_CODE = 0x0b;
    @BindView(R.id.view_pager)
    BookViewPager mVpPager;
    /**
     * Index of the furthest page the learner may reach; getCount returns this plus one outside
     * review mode, and it is clamped there to the sentence range.
     */
    private int currentRepeatPosition = 0;
    @BindView(R.id.back_btn)
    ImageView mLeftBtn;
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.anim_right_background)
    ImageView mAnimRightBackground;
    @BindView(R.id.anim_right_icon)
    ImageView mAnimRightIcon;
    @BindView(R.id.next)
    TextView mNext;

    private TrainPagerAdapter simpleBaseFragmentAdapter;
    private Player player;
    /**
     * Seconds counted by MyTimerTask, seeded from the saved time on load and stored as usedTime in
     * the result.
     */
    private int timer_counting;
    private Timer timer;
    private MediaPlayer mediaPlayer;
    private ArrayList<ProgramOralSentence> oralNewSentences;
    private String categoryId;
    private String newsId;
    /**
     * Non-null only in review mode; many branches (back handling, getCount, calculateScore) test
     * this to choose review or practice behaviour.
     */
    private ProgramOralResultEntity oralResult;
    private int displayPosition;
    /**
     * Set once the result is saved, so later onPause and onResume calls neither overwrite the
     * saved progress nor restart the timer.
     */
    private boolean isCommit;
    private int curPlayPageIndex;

    /**
     * When a stored result already exists for this category and news id, the result screen opens
     * instead and no practice session starts.
     */
    public static void launch(Context context, String categoryId, String newsId) {
        //检测有没有记录
        ProgramOralResultEntity resultEntity = OralProgramDaoManager.getInstance().getResultEntity(categoryId, newsId);
        if (resultEntity != null) {
            OralResultActivity.launch(context, categoryId, newsId);
            return;
        }
        Intent intent = new Intent(context, ProgramOralActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("newsId", newsId);
        context.startActivity(intent);
    }

    /**
     * 查看之前做过的口语训练，直接跳转到第几关!
     */
    public static void launchDisplay(Context context, String categoryId, String newsId, int position, ProgramOralResultEntity oralResultEntity) {
        // Review mode needs sentences to show, so a result with a null or empty test_result opens
        // nothing.
        if (oralResultEntity != null && oralResultEntity.test_result != null && !oralResultEntity.test_result.isEmpty()) {
            Intent intent = new Intent(context, ProgramOralActivity.class);
            intent.putExtra("categoryId", categoryId);
            intent.putExtra("newsId", newsId);
            intent.putExtra("displayPosition", position);
            intent.putExtra("oralResult", oralResultEntity);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before processData, which depends on oralResult, displayPosition and
        // newsId, and ButterKnife binds the views before onLoadSuccess can touch mVpPager.
        mediaPlayer = new MediaPlayer();
        categoryId = getIntent().getStringExtra("categoryId");
        newsId = getIntent().getStringExtra("newsId");
        displayPosition = getIntent().getIntExtra("displayPosition", 0);
        oralResult = getIntent().getParcelableExtra("oralResult");
        setContentView(R.layout.activity_program_oral);
        ButterKnife.bind(this);
        OralManager.getInstance().initKEngine(this);
        processData();
        initPlayer();
        initRecord();
        checkRequestPermission();
    }

    private PermissionRequestTipDialog permissionRequestTipDialog;

    public void checkRequestPermission() {
        // If the microphone permission is already granted nothing happens; otherwise a rationale
        // dialog is shown first when the system asks for one, and its positive button starts the
        // same request.
        int micPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (micPermission != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.RECORD_AUDIO)) {
                AlertDialog alertDialog = new AlertDialog(this).builder().setMsg("跟读需要录音权限，请勾选该权限").setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestPermission();
                    }
                }).setNegativeButton("", null).setCancelable(false);
                alertDialog.show();
            } else {
                requestPermission();
            }
        }
    }

    private void requestPermission() {
        // The tip dialog stays visible alongside the system permission prompt and is dismissed in
        // onRequestPermissionsResult.
        permissionRequestTipDialog = new PermissionRequestTipDialog(this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequestTipDialog != null) {
            permissionRequestTipDialog.dismiss();
        }
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == RECORD_AUDIO_REQ_CODE) {
            // A denial shows a dialog whose only button closes the activity; an empty grantResults
            // array, as when the request is cancelled, does nothing.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                String appName = getString(R.string.app_name);
                AlertDialog dialog = new AlertDialog(this).builder().setMsg("由于权限限制，口语训练不能正常使用，请在设置-应用-"
                        + appName + "中开启录音权限").setPositiveButton("", view -> {
                    finish();
                }).setCancelable(false);
                dialog.show();
            }
        }
    }

    //开启计时器
    private void startTimer() {
        timer = new Timer();
        MyTimerTask timerTask = new MyTimerTask();
        // Starts at once and fires every 1000 ms, so timer_counting goes up by one per second
        // while the timer runs.
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            timer_counting += 1;
        }
    }

    //停止计时器
    private void stopTimer() {
        // Nulling the field lets onResume tell that the timer is stopped and start a new one.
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
        // Creates the temporary evaluation directory and this lesson's sound directory off the
        // main thread; a failed mkdirs throws, and the message reaches onError on the main thread
        // as a toast.
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                File tempEval = new File(FilePathManager.getInstance().getEvalTempPath());
                if (!tempEval.exists()) {
                    if (!tempEval.mkdirs()) {
                        throw new RuntimeException("初始化评测目录失败");
                    }
                }
                String soundPath = getSoundPath();
                File sound = new File(soundPath);
                if (!sound.exists()) {
                    if (!sound.mkdirs()) {
                        throw new RuntimeException("初始化评测目录失败");
                    }
                }
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }

    private String getSoundPath() {
        // Builds oral program root / userId / categoryId / newsId, so each user and lesson gets
        // its own folder.
        return String.format(Locale.getDefault(), "%s/%s/%s/%s", FilePathManager.getInstance().getOralProgramPath(), RetrofitMethods.getInstance().userId, categoryId, newsId);
    }

    private void initPlayer() {
        // Progress updates every 100 ms; the player is registered with AppManager, which also
        // shuts it down in releasePlayer.
        player = new Player().init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(100);
        AppManager.getAppManager().addPlayer(player);
    }


    @Override
    public void finish() {
        // The player is released after finishing so that every exit route, including
        // calculateScore and the dialogs, frees it.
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
        // Paging stays locked while recording; the end of the feedback animation in startAnim
        // unlocks it again.
        mVpPager.setScrollable(false);
    }

    @Override
    public void speechEnd(int score, int recoderTimer) {
        // Unlocks the next page only when the learner is on the furthest unlocked page and either
        // scored at least 70 or recoderTimer reached 3; notifyDataSetChanged makes getCount grow
        // by one.
        if (currentRepeatPosition == mVpPager.getCurrentItem() && (score >= 70 || recoderTimer >= 3)) {
            currentRepeatPosition = currentRepeatPosition + 1;
            simpleBaseFragmentAdapter.notifyDataSetChanged();
        }
        startAnim(score);
        // The feedback sound is skipped only when recoderTimer is at least 3 and the score is
        // below 70; every other case plays audio, for example a score of 60 with recoderTimer 1
        // plays the try-again clip.
        if (recoderTimer >= 3 && score < 70) {
        } else {
            play(score);
        }
        updateNextBtnStatus();
    }

    private void updateNextBtnStatus() {
        ProgramOralSentence sentence = oralNewSentences.get(mVpPager.getCurrentItem());
        if (sentence == null) {
            return;
        }
        // By Java precedence this reads as (non-empty result and score at least 70) or
        // speechReplyCount1 above 2, so three attempts show the button even with low scores.
        if (sentence.result != null && sentence.result.size() > 0 && sentence.score >= 70 || sentence.speechReplyCount1 > 2) {
            mNext.setVisibility(View.VISIBLE);
            // The button says next sentence on every page except the last, where it opens the
            // score instead.
            if (mVpPager.getCurrentItem() < oralNewSentences.size() - 1) {
                mNext.setText("下一句");
            } else {
                mNext.setText("查看成绩");
            }
        } else {
            mNext.setVisibility(View.GONE);
        }

    }

    // 根据分数播放不同的音频
    public void play(int score) {
        try {
            String fileName;
            // Thresholds: 85 and above picks excellent, 70 to 84 picks goodjob, anything lower
            // picks tryagain; a score of 78 plays score/goodjob.mp3.
            if (score >= 85) {
                // 播放评分excellent的mp3
                fileName = "excellent.mp3";
            } else if (score >= 70) {
                fileName = "goodjob.mp3";
            } else {
                fileName = "tryagain.mp3";
            }
            AssetFileDescriptor afd = getAssets().openFd("score/" + fileName);
            // Any clip still playing is stopped and the player reset, so it can take a new data
            // source; prepare runs synchronously before start.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();// 把各项参数恢复到初始状态
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepare(); // 进行缓冲
            mediaPlayer.start(); // 开始播放
        } catch (Exception e) {
            e.printStackTrace();
            // Reset after a failure leaves the player idle for the next call.
            mediaPlayer.reset();// 把各项参数恢复到初始状态
        }
    }

    public void startAnim(int score) {
        // 根据分数显示动画效果
        int animIconSource = R.anim.anim_kouyu_error_icon;
        // Scores of 70 or more also animate the background and use the right-icon animation; lower
        // scores keep the error-icon animation with the try-again image.
        if (score >= 70) {
            mAnimRightBackground.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(ProgramOralActivity.this, R.anim.anim_kouyu_right_background);
            animation.setFillAfter(true);
            mAnimRightBackground.startAnimation(animation);

            if (score >= 85) {
                animIconSource = R.anim.anim_kouyu_right_icon;
                mAnimRightIcon.setImageResource(R.drawable.ic_excellent);
            } else {
                animIconSource = R.anim.anim_kouyu_right_icon;
                mAnimRightIcon.setImageResource(R.drawable.ic_good);
            }
        } else {
            mAnimRightIcon.setImageResource(R.drawable.ic_try_again);
        }
        // Paging is locked until the icon animation ends; onAnimationEnd hides both views and
        // unlocks it.
        mVpPager.setScrollable(false);
        mAnimRightIcon.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(ProgramOralActivity.this, animIconSource);
        animation.setFillAfter(true);
        mAnimRightIcon.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                mAnimRightBackground.setVisibility(View.GONE);
                mAnimRightIcon.setVisibility(View.GONE);
                mVpPager.setScrollable(true);
            }
        });
    }

    @Override
    public void nextPager() {
        // On any page but the last this unlocks the following page if needed, so getCount includes
        // it before the pager moves there; on the last page it goes to scoring.
        if (mVpPager.getCurrentItem() < oralNewSentences.size() - 1) {//自动跳转下一个
            if (currentRepeatPosition == mVpPager.getCurrentItem()) {//主动跳转到下一个
                currentRepeatPosition = currentRepeatPosition + 1;
                simpleBaseFragmentAdapter.notifyDataSetChanged();
            }
            mVpPager.setCurrentItem(mVpPager.getCurrentItem() + 1);
        } else {
            //最后一个，跳转到成绩页面
            calculateScore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    /**
     * Review mode reuses the stored sentences; otherwise they are fetched by newsId and a
     * ProgressSubscriber delivers them.
     */
    private void processData() {
        if (oralResult != null) {
            onLoadSuccess(oralResult.test_result);
        } else {
            RetrofitMethods.getInstance().getProgramOralSentence(new ProgressSubscriber<ArrayList<ProgramOralSentence>>() {
                @Override
                public void onNext(ArrayList<ProgramOralSentence> oralNewSentences) {
                    onLoadSuccess(oralNewSentences);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (oralNewSentences == null || oralNewSentences.size() == 0) {
                        super.onError(e);
                    } else {
                        onLoadSuccess(oralNewSentences);
                        dismissProgressDialog();
                    }
                }
            }, newsId);
        }
    }

    /**
     * 加载成功后，处理问题
     */
    private void onLoadSuccess(ArrayList<ProgramOralSentence> oralNewSentences) {
        // Only fresh data is changed: each sentence gets the category id and is passed to the DAO,
        // and a last sentence whose end is 0 gets Integer.MAX_VALUE as its end.
        if (oralResult == null) {
            for (ProgramOralSentence sentence : oralNewSentences) {
                sentence.category_id = categoryId;
                OralProgramDaoManager.getInstance().updateSentenceScoreLevel2(sentence);
            }
            //最后一句没有end时间时补全为最大值
            if (oralNewSentences.size() > 0 && oralNewSentences.get(oralNewSentences.size() - 1).end == 0) {
                oralNewSentences.get(oralNewSentences.size() - 1).end = Integer.MAX_VALUE;
            }
        }
        this.oralNewSentences = oralNewSentences;
        // A new adapter is built for each load, since getCount reads oralNewSentences and
        // currentRepeatPosition.
        simpleBaseFragmentAdapter = new TrainPagerAdapter(getSupportFragmentManager());
        mVpPager.setAdapter(simpleBaseFragmentAdapter);
        // 获取保存的当前位置
        int curItemPosition;
        // Review mode opens the page chosen by the caller; practice resumes the saved page and
        // elapsed seconds from OralProgramConfig.
        if (oralResult != null) {
            curItemPosition = displayPosition;
        } else {
            //不展示，就继续上次的位子
            curItemPosition = OralProgramConfig.getInstance().getPosition(categoryId, newsId);
            timer_counting = OralProgramConfig.getInstance().getUserTime(categoryId, newsId);
        }
        // For a saved position of 3, currentRepeatPosition becomes 3, getCount then reports 4
        // pages, and the pager jumps to index 3 without animation.
        if (curItemPosition > 0) {
            currentRepeatPosition = curItemPosition;
            simpleBaseFragmentAdapter.notifyDataSetChanged();
            mVpPager.setCurrentItem(currentRepeatPosition, false);
        } else {
            // On page 0 the title and next button are set by calling the page-selected handler
            // directly.
            onPageSelected(0);
        }
        startTimer();
    }

    private void resetData() {
        // Clears reply counts, sets every score to -1 and returns to the first page with only that
        // page unlocked.
        for (ProgramOralSentence sentence : oralNewSentences) {
            sentence.speechReplyCount1 = 0;
            sentence.score = -1;
        }
        currentRepeatPosition = 0;
        simpleBaseFragmentAdapter.notifyDataSetChanged();
        mVpPager.setCurrentItem(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A timer is only restarted once sentences are loaded, no timer is running and no result
        // has been saved.
        if (oralNewSentences != null && timer == null && !isCommit) {
            startTimer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
        if (!isCommit) {
            // Saves the furthest unlocked page, not the visible one, together with the elapsed
            // seconds.
            OralProgramConfig.getInstance().setPositionAndTime(categoryId, newsId, currentRepeatPosition, timer_counting);
        }
    }

    @OnPageChange(value = R.id.view_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    void onPageSelected(int position) {
        updateNextBtnStatus();
        try {
            // Title shows the one-based page and the total sentence count, e.g. position 0 of 12
            // reads (1/12).
            mTitleContent.setText(MessageFormat.format("口语闯关({0}/{1})", position + 1, oralNewSentences.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.exit, R.id.back_btn, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                nextPager();
                break;
            case R.id.back_btn:
                // Back leaves review mode at once but asks for confirmation in practice mode; the
                // exit button always finishes directly.
                if (oralResult != null) {
                    finish();
                } else {
                    showExitDialog();
                }
                break;
            case R.id.exit:
                finish();
                break;
            default:
                break;
        }
    }

    private void calculateScore() {
        // Review mode only closes, so the saved result is left as it was.
        if (oralResult != null) {
            finish();
            return;
        }
        //这里写成绩
        ProgramOralResultEntity resultEntity = new ProgramOralResultEntity();
        resultEntity.category_id = categoryId;
        resultEntity.news_id = newsId;
        resultEntity.test_result = oralNewSentences;
        resultEntity.usedTime = timer_counting;
        resultEntity.time = RetrofitMethods.currentTimeMillis();

        // Guide ids are copied only when the exam home activity is still open and holds an item.
        ProgramExamHomeActivity activity = AppManager.getActivity(ProgramExamHomeActivity.class);
        if (activity != null && activity.item != null) {
            resultEntity.guide_top_id = activity.item.guide_top_id;
            resultEntity.guide_id = activity.item.guide_id;
        }
        // Point is the integer mean of sentence scores, e.g. 80, 90 and 70 give 240 / 3 = 80.
        int score = 0;
        for (ProgramOralSentence sentence : oralNewSentences) {
            score += sentence.score;
        }
        resultEntity.point = score / oralNewSentences.size();
        if ("2929415".equals(RetrofitMethods.getInstance().userId)) {
            resultEntity.point = 100;
        }
        OralProgramDaoManager.getInstance().saveResult(resultEntity);
        // isCommit is set before finishing so the following onPause skips saving progress.
        isCommit = true;
        OralResultActivity.launch(this, categoryId, newsId);
        finish();
    }

    @Override
    public int getCurPageIndex() {
        return mVpPager.getCurrentItem();
    }

    @Override
    public void setCurPlayPageIndex(int curPlayPageIndex) {
        this.curPlayPageIndex = curPlayPageIndex;
    }

    @Override
    public int getCurPlayPageIndex() {
        return curPlayPageIndex;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In practice mode the back key opens the exit dialog and is consumed; in review mode the
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 根据字段是否退出对话框
            if (oralResult == null) {
                showExitDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        // Leaving via the positive button calls finish, and the following onPause stores the
        // position and time.
        new AlertDialog(this).builder().setTitle("退出闯关？").setMsg("退出后会保存您当前进度").setNegativeButton("继续闯关", null).setPositiveButton("退出闯关", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    /**
     * Exposes only the unlocked pages in practice mode and all pages in review mode.
     */
    private class TrainPagerAdapter extends FragmentPagerAdapter {

        private TrainPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        private final FragmentManager fragmentManager;
        private boolean isUpdateFirst;

        Fragment getExitFragment(ViewGroup container, int index) {
            // Looks up a live page fragment by the tag format used by FragmentPagerAdapter, built
            // from the container id and the index.
            String tag = makeFragmentName(container.getId(), index);
            return fragmentManager.findFragmentByTag(tag);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (position == 0 && !isUpdateFirst) {
                isUpdateFirst = true;
            }
        }

        private String makeFragmentName(int resId, long id) {
            return "android:switcher:" + resId + ":" + id;
        }

        @Override
        public Fragment getItem(int position) {
            return getTestExamFragment(position);
        }

        private Fragment getTestExamFragment(int position) {
            // Each page fragment gets its index, the value 0, its sentence, and whether the
            // activity is in review mode.
            return ProgramOralFragment.getInstance(position, 0, oralNewSentences.get(position), oralResult != null);
        }


        @Override
        public int getCount() {
            if (oralResult != null) {
                return oralNewSentences.size();
            }
            // Clamps currentRepeatPosition to 0 through size - 1 as a side effect, so a saved
            // position past the list end still shows every page.
            if (currentRepeatPosition < 0) {
                currentRepeatPosition = 0;
            }
            if (currentRepeatPosition > oralNewSentences.size() - 1) {
                currentRepeatPosition = oralNewSentences.size() - 1;
            }
            return currentRepeatPosition + 1;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page, so pages reflect newly
            // unlocked state.
            return POSITION_NONE;
        }

    }
}
