/*
 * Drives one phonetic lesson as a paged flow: a few fixed explanation pages for the current sound,
 * then one exercise page per item in the exam list, where each exercise either plays audio or
 * records the learner and scores the speech. Two network requests load the lesson detail and the
 * exam list, and the pager is built only once both have arrived. The pager exposes only pages up
 * to `currentFillPosition`, so the learner unlocks pages one at a time as fragments call back
 * through `BaseEvent.onNext`. Recording goes through `OralManager` and `oralCallback`, playback
 * through a local `Player`, and both report to whichever fragment is on screen. The reached
 * position and the seconds spent are saved per lesson on pause, and finishing the last page turns
 * the exam scores into one result, stores it and opens the result screen.
 */
package com.evbedor.baby.ui.phonetic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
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
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.ui.keshi.KeShiBaseActivity;
import com.evbedor.baby.ui.phonetic.entity.ExamItem;
import com.evbedor.baby.ui.phonetic.entity.PhoneticDetailEntity;
import com.evbedor.baby.ui.phonetic.entity.PhoneticExamDbManager;
import com.evbedor.baby.ui.phonetic.entity.PhoneticExamResult;
import com.evbedor.baby.ui.phonetic.entity.SoundExamEntity;
import com.evbedor.baby.ui.phonetic.entity.SoundmarkEntity;
import com.evbedor.baby.ui.phonetic.fragment.BaseEvent;
import com.evbedor.baby.ui.phonetic.fragment.BaseExamFragment;
import com.evbedor.baby.ui.phonetic.fragment.ListenChooseFragment;
import com.evbedor.baby.ui.phonetic.fragment.PhoneticExam1Fragment;
import com.evbedor.baby.ui.phonetic.fragment.PhoneticExam2Fragment;
import com.evbedor.baby.ui.phonetic.fragment.PhoneticExam3Fragment;
import com.evbedor.baby.ui.phonetic.fragment.PhoneticExam4Fragment;
import com.evbedor.baby.ui.phonetic.fragment.PhoneticExamDouble1Fragment;
import com.evbedor.baby.ui.phonetic.fragment.PhoneticExamDouble2Fragment;
import com.evbedor.baby.ui.phonetic.fragment.RepeatSentenceFragment;
import com.evbedor.baby.ui.phonetic.fragment.RepeatWordFragment;
import com.evbedor.baby.ui.phonetic.fragment.RepeatWordsFragment;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.widget.BlockProgressBar;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Page layout depends on `childBean.type`: type 2 has two explanation pages before the exercises,
 * and every other type has four. The exercise at pager position p is `soundExamEntities.get(p -
 * 2)` or `soundExamEntities.get(p - 4)`, and that offset repeats through title, fragment, progress
 * and scoring code.
 */
public class PhoneticDetailActivity extends KeShiBaseActivity implements BaseEvent {

    /**
     * Request code passed to `requestPermissions` and checked again in `doNext`, so the microphone
     * result is told apart from any other permission result.
     */
    public static final int RECORD_AUDIO_REQ_CODE = 11;
    private ArrayList<SoundExamEntity> soundExamEntities;
    private SoundmarkEntity.ChildBean childBean;
    private PhoneticDetailEntity phoneticDetailEntity;
    /**
     * Lets `onBackPressed` skip the confirm dialog when true; nothing in this class sets it.
     */
    boolean isExit = false;

    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.title_phonetic)
    TextView mTitlePhonetic;
    @BindView(R.id.exam_position)
    TextView mExamPosition;
    @BindView(R.id.block_progress_bar)
    BlockProgressBar mBlockProgressBar;
    @BindView(R.id.view_pager)
    BookViewPager mViewPager;
    @BindView(R.id.anim_right_background)
    ImageView mAnimRightBackground;
    @BindView(R.id.anim_right_icon)
    ImageView mAnimRightIcon;
    @BindView(R.id.top_layout)
    View mTopLayout;

    private PhoneticPagerAdapter pagerAdapter;
    /**
     * Second half of a "first|second" standard passed to `startRecord`. `oralCallback.onResult`
     * evaluates it right after the first result arrives, then sets it back to null.
     */
    private String nextSentence;
    private PermissionRequestTipDialog permissionRequestTipDialog;
    /**
     * Created in each `onResume` and cancelled in each `onPause`, so time is counted only while
     * the screen is in the foreground.
     */
    private Timer timer;
    /**
     * Seconds spent on this lesson. It starts from the saved value, is raised once a second by
     * `MyTimerTask` on the timer's thread, is saved in `onPause` and is sent as `used_time` with
     * the final result.
     */
    private int timer_counting;

    /**
     * Index of the furthest unlocked page, persisted per lesson. The pager count is this value
     * plus one, so the learner can swipe back over finished pages but never ahead of it. After the
     * last page it can reach the page count itself.
     */
    private int currentFillPosition;
    /**
     * Set just before the lesson's stored config is cleared on completion, so the `onPause` that
     * follows `finish()` does not write the time and position back.
     */
    boolean isNotSaveConfig;
    /**
     * Local player for example audio and the learner's own recordings. It is registered with
     * `AppManager` and shut down in `finish()`; the score sounds use the application's shared
     * player instead.
     */
    private Player player;
    /**
     * True between `oralCallback.onStart` and the result or error. A second `startRecord` call
     * while it is true stops the recording instead of starting a new one.
     */
    boolean isSpeaking = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(PhoneticDetailActivity.this);
        setContentView(R.layout.activity_phonetic_detail);
        // Views must be bound before anything below touches them, because the data callbacks and
        // `updateTitle` write to the pager and title views.
        ButterKnife.bind(this);
        OralManager.getInstance().initKEngine(this);
        // The lesson item is required, since `yid` is read right away. It keys the saved position,
        // saved time, both requests and the recording folder.
        childBean = getIntent().getParcelableExtra("childBean");
        // Restores where the learner left off; a value of 0 means a fresh start, and `initData`
        // leaves the pager on its first page.
        currentFillPosition = PhoneticConfig.getInstance().getCurrentPosition(childBean.yid);
        timer_counting = PhoneticConfig.getInstance().getUseTime(childBean.yid);
        BaseApplication.getInstance().pausePlayer();
        initPlayer();
        getData();
        initRecord();
    }

    /**
     * Returns true only if recording is already allowed. Otherwise it starts the request, either
     * after a rationale dialog or directly, and returns false, so `startRecord` does nothing and
     * the learner has to tap again after granting.
     */
    public boolean checkRequestPermission() {
        String permission = Manifest.permission.RECORD_AUDIO;
        if (ContextCompat.checkSelfPermission(PhoneticDetailActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
            // 如果没有授予该权限，就去提示用户请求
            if (ActivityCompat.shouldShowRequestPermissionRationale(PhoneticDetailActivity.this, permission)) {
                new AlertDialog(PhoneticDetailActivity.this).builder().setMsg("音标训练需要录音权限，请勾选该权限").setPositiveButton("", v -> requestPermission()).setNegativeButton("", null)
                        .setCancelable(false).show();
            } else {
                // 回调权限结果是在 onRequestPermissionsResult
                requestPermission();
            }
            // Returned even while the request is still pending; the answer arrives later in
            // `onRequestPermissionsResult`.
            return false;
        } else {
            // 已经授权
            return true;
        }
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // The tip dialog stays on screen alongside the system prompt and is dismissed in
        // `onRequestPermissionsResult`.
        permissionRequestTipDialog = new PermissionRequestTipDialog(this, "为跟读开启麦克风权限吧～",
                "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        ActivityCompat.requestPermissions(PhoneticDetailActivity.this,
                new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Null if the result arrives without `requestPermission` having run in this activity
        // instance.
        if (permissionRequestTipDialog != null) {
            permissionRequestTipDialog.dismiss();
        }
        doNext(requestCode, grantResults);
    }

    /**
     * Reacts only to a denial. When access is granted nothing happens here, and an empty result
     * array, as on a cancelled prompt, is ignored. A denial shows a dialog pointing to the app's
     * settings.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == RECORD_AUDIO_REQ_CODE) {
            // requestCode只有一个值RECORD_AUDIO_REQ_CODE
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // 权限被禁用
                new AlertDialog(PhoneticDetailActivity.this).builder().setMsg(
                        "由于权限限制，音标训练不能正常使用，请在设置-应用-" + getString(R.string.app_name) + "中开启录音权限").setPositiveButton("", null).setCancelable(false)
                        .show();
            }
        }
    }

    /**
     * Reports progress every 100 ms, and `LocalPlayerListener` forwards its completion and ready
     * events to the current page.
     */
    private void initPlayer() {
        player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);
        player.addListener(new LocalPlayerListener());
        // Registering the player lets `finish()` release it through `AppManager.shutdownPlayer`.
        AppManager.getAppManager().addPlayer(player);
    }

    /**
     * Sends both requests at once. Each `onNext` checks whether the other field is already set, so
     * `initData` runs exactly once, from whichever callback finishes second.
     */
    private void getData() {
        RetrofitMethods.getInstance().getPhoneticDetail(new RetrofitSubscriber<PhoneticDetailEntity>() {
            @Override
            public void onNext(PhoneticDetailEntity phoneticDetailEntity) {
                PhoneticDetailActivity.this.phoneticDetailEntity = phoneticDetailEntity;
                // The exam list is still missing, so `initData` is left to the exam-list callback.
                if (soundExamEntities != null) {
                    initData();
                }
            }
        }, childBean.yid);
        RetrofitMethods.getInstance().getSoundExamList(new ProgressSubscriber<ArrayList<SoundExamEntity>>() {
            @Override
            public void onNext(ArrayList<SoundExamEntity> soundExamEntities) {
                PhoneticDetailActivity.this.soundExamEntities = soundExamEntities;
                // 1-based counter, so only the final entity gets `isLast`. With three entities, i
                // reaches 3 on the third one. Each entity is also written through `updateSyncTest`
                // before the pager exists.
                int i = 1;
                for (SoundExamEntity soundExamEntity : soundExamEntities) {
                    if (i == soundExamEntities.size())
                        soundExamEntity.isLast = true;
                    PhoneticExamDbManager.getInstance().updateSyncTest(soundExamEntity);
                    i++;
                }
                // Mirrors the check in the detail callback: build the pager only once both
                // responses are present.
                if (phoneticDetailEntity != null) {
                    initData();
                }
            }
        }, childBean.yid);
    }

    /**
     * Creates the per-user, per-lesson recording folder off the main thread. A failed `mkdirs`
     * throws inside the source, which Rx delivers to `onError` on the main thread as a toast.
     */
    protected void initRecord() {
        Observable.unsafeCreate((Observable.OnSubscribe<Object>) subscriber -> {
            String path = getSoundPath();
            File file = new File(path);//建立一个文件对象  
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    // Raised only when the folder is missing and cannot be created; an existing
                    // folder skips creation entirely.
                    throw new RuntimeException("初始化评测目录失败");
                }
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * the folder which saved the record audio
     */
    private String getSoundPath() {
        // Gives `<recordRoot>/<userId>/<yid>/` with a trailing slash, so two users or two lessons
        // never share recordings. This is also the folder handed to the engine through
        // `getOralPath`.
        return String.format(Locale.getDefault(), "%s/%s/%s/", FilePathManager.getInstance().getPhoneticRecordPath(),
                RetrofitMethods.getInstance().userId,
                childBean.yid);
    }

    private String getCurrentSoundPath() {
        // Null when the pager has not created a fragment for the current position yet, which leads
        // to the plain index-only file name.
        Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
        if (fragment instanceof BaseExamFragment) {
            // Exam pages add the fragment's suffix after the page index. Page 5 with suffix "b"
            // gives `5b.mp3` under the recording folder, matching the key `startRecord` builds for
            // split standards.
            return String.format(Locale.getDefault(), "%s/%s%s.mp3", getSoundPath(), mViewPager.getCurrentItem(),
                    ((BaseExamFragment) fragment).getSuffix());
        }
        return String.format(Locale.getDefault(), "%s/%s.mp3", getSoundPath(), mViewPager.getCurrentItem());
    }

    /**
     * Runs once both responses are in. The adapter's count reads `currentFillPosition`, so the
     * resume page already exists when `setCurrentItem` is called.
     */
    private void initData() {
        pagerAdapter = new PhoneticPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        // The progress bar's current position is 1-based while pager positions are 0-based, so
        // resuming at page 3 highlights block 4.
        if (currentFillPosition != 0) {
            mBlockProgressBar.setCurrentPosition(currentFillPosition + 1);
            mViewPager.setCurrentItem(currentFillPosition);
        }
        // The bar always shows every page, locked ones included, while the pager count only covers
        // unlocked pages.
        mBlockProgressBar.setMax(getMaxPagerCount());
        // Fills blocks up to the reached position and marks which ones are passed, using the bit
        // mask from `getProgressBlock`.
        mBlockProgressBar.setProgressAndBlock(currentFillPosition, getProgressBlock());
        updateTitle();
    }

    /**
     * 返回进度条中已解锁块的位掩码：前面的讲解页始终解锁，每道题通过后解锁对应的块
     */
    public int getProgressBlock() {
        // Bit i stands for block i. The explanation pages are always set; each exercise adds its
        // bit only when passed. Example for a type other than 2 with three exercises of type 33
        // scoring 70, 50 and 90: 0x0F | 1<<4 | 1<<6 = 0x5F, so the 50-point exercise stays
        // unmarked.
        int progress;
        int start;
        // Two explanation pages means bits 0 and 1 (0x03) and exercises start at bit 2; otherwise
        // bits 0 to 3 (0x0F) with exercises from bit 4.
        if (childBean.type == 2) {
            progress = 0x03;
            start = 2;
        } else {
            progress = 0x0F;
            start = 4;
        }
        // Without exercises, only the explanation blocks are reported.
        if (soundExamEntities == null || soundExamEntities.isEmpty()) {
            return progress;
        }
        for (SoundExamEntity entity : soundExamEntities) {
            // Type 35 has two sub-scores and passes when their sum reaches 120. For example, 70 +
            // 50 passes and 60 + 55 does not.
            if (entity.type == 35) {
                if (entity.point + entity.point2 >= 120) {
                    progress |= 1 << start;
                }
            } else if (entity.type == 13 || entity.type == 36) {
                // Listening-choice types pass only on a full score of 100 with `replyCount` at 0.
                if (entity.point >= 100 && entity.replyCount == 0) {
                    progress |= 1 << start;
                }
            } else {
                // All other exercise types pass at 60 or more.
                if (entity.point >= 60) {
                    progress |= 1 << start;
                }
            }
            // Advanced for every entity, passed or not, so bit positions stay aligned with list
            // order.
            start++;
        }
        return progress;
    }

    /**
     * Called on each page change and after setup. It refreshes the "n/total" label, the bar
     * highlight and the two title views from the page type.
     */
    private void updateTitle() {
        int position = mViewPager.getCurrentItem();
        // Shows the 1-based page against all pages, locked ones included. With position 2 and ten
        // pages it reads "3/10".
        mExamPosition.setText(MessageFormat.format("{0}/{1}", position + 1, getMaxPagerCount()));
        mBlockProgressBar.setCurrentPosition(position + 1);
        SoundExamEntity soundExamEntity;
        if (childBean.type == 2) {
            // Double-sound lessons show the first two entries of `titles`, each in brackets. With
            // fewer than two entries, the phonetic title is left unchanged.
            if (phoneticDetailEntity.titles != null && phoneticDetailEntity.titles.size() >= 2) {
                mTitlePhonetic.setText(MessageFormat.format("[{0}][{1}]", phoneticDetailEntity.titles.get(0),
                        phoneticDetailEntity.titles.get(1)));
            }
            if (position == 0) {
                mTitleContent.setText("发音要领");
                return;
            } else if (position == 1) {
                mTitleContent.setText("单词对比");
                return;
            } else {
                // Exercise pages show the exercise's own description: position 4 in a type 2
                // lesson reads exercise index 2.
                soundExamEntity = soundExamEntities.get(position - 2);
            }
        } else {
            mTitlePhonetic.setText(MessageFormat.format("[{0}]", phoneticDetailEntity.title));
            if (position == 0) {
                mTitleContent.setText("发音代言");
                return;
            } else if (position == 1) {
                mTitleContent.setText("发音要领");
                return;
            } else if (position == 2) {
                mTitleContent.setText("尝试发音");
                return;
            } else if (position == 3) {
                mTitleContent.setText("常见单词");
                return;
            } else {
                // Position 5 here reads exercise index 1, because the four explanation pages come
                // first.
                soundExamEntity = soundExamEntities.get(position - 4);
            }
        }
        mTitleContent.setText(soundExamEntity.questionTypeDesc);
    }

    /**
     * Public entry point. The item is passed as a parcelable extra under "childBean", which
     * `onCreate` reads back.
     */
    public static void launch(Context context, SoundmarkEntity.ChildBean item) {
        // When `loginIfNeed` returns true, nothing is started.
        if (BaseApplication.getInstance().loginIfNeed()) {
            return;
        }
        context.startActivity(new Intent(context, PhoneticDetailActivity.class).putExtra("childBean", item));
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTimer();
    }

    private void startTimer() {
        timer = new Timer();
        MyTimerTask task = new MyTimerTask();
        // The first tick runs at once, then once every 1000 ms, so each resume adds one second
        // immediately.
        timer.scheduleAtFixedRate(task, 0, 1000);
    }

    /**
     * Cancelling stops further ticks. Clearing the reference keeps a later `onResume` from reusing
     * a cancelled Timer, which cannot be scheduled again.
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
        // Skipped after the lesson is completed, because `onNext` has already cleared this
        // lesson's stored config and the values would otherwise be written back.
        if (!isNotSaveConfig) {
            PhoneticConfig.getInstance().setUseTime(childBean.yid, timer_counting);
            PhoneticConfig.getInstance().setCurrentPosition(childBean.yid, currentFillPosition);
        }
    }

    /**
     * Raises the seconds counter once per scheduled tick.
     */
    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            timer_counting++;
        }

    }

    /**
     * Its count grows with `currentFillPosition`, which is how pages are unlocked, and it finds
     * live fragments by the tag `FragmentPagerAdapter` gives them.
     */
    private class PhoneticPagerAdapter extends FragmentPagerAdapter {

        private final FragmentManager fragmentManager;

        PhoneticPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        /**
         * Looks up the fragment already added for a position, or returns null if none exists yet.
         * The name is rebuilt the same way `FragmentPagerAdapter` tags its fragments, using the
         * default item id, which equals the position.
         */
        Fragment getExitFragment(ViewGroup viewGroup, int position) {
            String name = makeFragmentName(viewGroup.getId(), position);
            return fragmentManager.findFragmentByTag(name);
        }

        /**
         * Must match `FragmentPagerAdapter`'s own tag format exactly, or every lookup returns null
         * and no callback reaches a page.
         */
        private  String makeFragmentName(int viewId, long id) {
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

        /**
         * Keeps the default `POSITION_UNCHANGED`, so `notifyDataSetChanged` in `onNext` only grows
         * the count and leaves existing pages as they are.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }
    }

    /**
     * Every page, locked or not: exercises plus two or four explanation pages. It needs the exam
     * list to be loaded.
     */
    private int getMaxPagerCount() {
        if (childBean.type == 2) {
            return soundExamEntities.size() + 2;
        }
        return soundExamEntities.size() + 4;
    }

    /**
     * Clamps the position into [0, max] and returns how many pages can be reached. With ten pages,
     * a position of 3 gives 4 pages, and a position of 12 is cut to 10 and gives all 10.
     */
    private int getPagerCount() {
        int pagerCount = getMaxPagerCount();
        if (currentFillPosition < 0)
            currentFillPosition = 0;
        // Past the last index, meaning the lesson is complete: every page stays reachable and the
        // position is stored as the page count.
        if (currentFillPosition > pagerCount - 1) {
            currentFillPosition = pagerCount;
            return pagerCount;
        }
        return currentFillPosition + 1;
    }

    /**
     * Maps a position to a new fragment: the fixed explanation fragments first, then one chosen by
     * the exercise's `type`.
     */
    private Fragment getTestExamFragment(int position) {
        SoundExamEntity soundExamEntity;
        if (childBean.type == 2) {
            if (position == 0) {
                return PhoneticExamDouble1Fragment.getInstance(phoneticDetailEntity);
            } else if (position == 1) {
                return PhoneticExamDouble2Fragment.getInstance(phoneticDetailEntity);
            } else {
                soundExamEntity = soundExamEntities.get(position - 2);
            }
        } else {
            if (position == 0) {
                return PhoneticExam1Fragment.getInstance(phoneticDetailEntity);
            } else if (position == 1) {
                return PhoneticExam2Fragment.getInstance(phoneticDetailEntity);
            } else if (position == 2) {
                return PhoneticExam3Fragment.getInstance(phoneticDetailEntity);
            } else if (position == 3) {
                return PhoneticExam4Fragment.getInstance(phoneticDetailEntity);
            } else {
                soundExamEntity = soundExamEntities.get(position - 4);
            }
        }
        // Types 13 and 36 share one fragment. Only type 34 also receives the lesson type.
        switch (soundExamEntity.type) {
            case 13:
            case 36:// 听音选择
                return ListenChooseFragment.getInstance(soundExamEntity);
            case 33:// 跟读单词
                return RepeatWordFragment.getInstance(soundExamEntity);
            case 34:// 跟读句子
                return RepeatSentenceFragment.getInstance(soundExamEntity, childBean.type);
            case 35:
                return RepeatWordsFragment.getInstance(soundExamEntity);
            // Any unrecognised type falls back to the first explanation fragment, so the page is
            // not left blank.
            default:// 发音代言
                return PhoneticExam1Fragment.getInstance(phoneticDetailEntity);
        }
    }

    /**
     * Receives the engine's events and forwards them to the page shown at that moment. It also
     * clears `isDisableOral` on start, result and error, which lets `startRecord` accept the next
     * tap.
     */
    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            // Clearing the guard here is what lets a second tap during recording reach
            // `startRecord` and stop it.
            isDisableOral = false;
            setSpeeching(true);
            // Swiping is locked while recording, so the result cannot be routed to a different
            // page; `setSpeeching(false)` unlocks it.
            mViewPager.setScrollable(false);
        }

        @Override
        public String getOralPath() {
            return getSoundPath();
        }

        @Override
        public void onResult(final ArrayList<WordEntity> sentences, final OralScore score, double doubtScores) {
            isDisableOral = false;
            setSpeeching(false);
            // The page is looked up when the result arrives, which is why swiping stays locked
            // until then.
            Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
            if (fragment instanceof BaseExamFragment) {
                BaseExamFragment baseExamFragment = (BaseExamFragment) fragment;
                baseExamFragment.onResult(sentences, score, doubtScores);
                // A split standard gets its second half evaluated right away, stored under the
                // same page-and-suffix key. The early return skips the score feedback until the
                // second result, when `nextSentence` is null again.
                if (!TextUtils.isEmpty(nextSentence)) {
                    OralManager.getInstance().existsAudioTrans(nextSentence, mViewPager.getCurrentItem() + baseExamFragment.getSuffix(), oralCallback);
                    nextSentence = null;
                    return;
                }
            }
            // Only exercise pages get feedback; explanation pages just forward the result.
            if (mViewPager.getCurrentItem() >= (childBean.type == 2 ? 2 : 4)) {
                // Type 35 pages get no animation or score sound from here. Every exercise page
                // still refreshes its progress block below.
                if (soundExamEntities.get(mViewPager.getCurrentItem() - (childBean.type == 2 ? 2 : 4)).type != 35) {
                    startAnim(score.point);
                    play(score.point);
                }
                // Recomputes the pass mask, so a block lights up as soon as the entity's score
                // passes, assuming the fragment has updated the entity in `onResult`.
                mBlockProgressBar.setProgressAndBlock(currentFillPosition, getProgressBlock());
            }
        }

        // Passes live microphone levels to the current page, and drops them when no exam fragment
        // is there.
        @Override
        public void onVolume(int vadDb) {
            Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
            if (fragment instanceof BaseExamFragment) {
                BaseExamFragment baseExamFragment = (BaseExamFragment) fragment;
                baseExamFragment.onVolume(vadDb);
            }
        }

        @Override
        public void onError(String errMsg) {
            // The guard is cleared before `setSpeeching`, so the learner can retry at once after
            // the error toast.
            isDisableOral = false;
            showToast(errMsg);
            setSpeeching(false);
        }
    };

    /**
     * Score bands: 80 and up shows the excellent icon, 60 to 79 the good icon, both over an
     * animated background; below 60 shows the try-again icon with a different animation.
     */
    public void startAnim(int score) {
        final int resource;
        // The background is shown only for passing scores. The icon and its lock/unlock cycle run
        // for every score.
        if (score >= 60) {
            mAnimRightBackground.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(PhoneticDetailActivity.this, R.anim.anim_kouyu_right_background);
            anim.setFillAfter(true); // 设置保持动画最后的状态
            mAnimRightBackground.startAnimation(anim); // 开始动画
            if (score >= 80) {
                mAnimRightIcon.setImageResource(R.drawable.ic_excellent);
            } else {
                mAnimRightIcon.setImageResource(R.drawable.ic_good);
            }
            resource = R.anim.anim_kouyu_right_icon;
        } else {
            mAnimRightIcon.setImageResource(R.drawable.ic_try_again);
            resource = R.anim.anim_kouyu_error_icon;
        }
        // Swiping stays locked until the icon animation ends, so feedback cannot carry over onto
        // the next page.
        mViewPager.setScrollable(false);
        mAnimRightIcon.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(PhoneticDetailActivity.this, resource);
        anim.setFillAfter(true); // 设置保持动画最后的状态
        mAnimRightIcon.startAnimation(anim); // 开始动画
        // The listener is attached right after `startAnimation`. That still works, because the end
        // callback fires on a later frame.
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                /* 后处理 */
                mAnimRightBackground.setVisibility(View.GONE);
                mAnimRightIcon.setVisibility(View.GONE);
                mViewPager.setScrollable(true);
            }
        });
    }

    /**
     * Uses the same 80 and 60 thresholds as `startAnim` to pick one of three bundled clips.
     */
    public void play(int score) {
        try {
            String uri;
            if (score >= 80) {
                uri = "file:///android_asset/score/excellent.mp3";
            } else if (score >= 60) {
                uri = "file:///android_asset/score/goodjob.mp3";
            } else {
                uri = "file:///android_asset/score/tryagain.mp3";
            }
            // The application's shared default player is used, not the local one, so a clip
            // already playing there is stopped before this one starts.
            Player player = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (player.isPlaying())
                player.stop();
            player.play(Uri.parse(uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Unless `isExit` is set, back shows a confirm dialog. Confirming calls `finish()`, which
     * leads to `onPause`, and that saves the time and position the dialog promises to keep.
     */
    @Override
    public void onBackPressed() {
        // Lets the system back action through with no dialog.
        if (isExit) {
            super.onBackPressed();
            return;
        }
        new AlertDialog(PhoneticDetailActivity.this).builder()
                .setTitle("退出闯关？")
                .setMsg("退出后会保存您当前进度")
                .setNegativeButton("继续闯关", null)
                .setPositiveButton("退出闯关", v -> finish()).show();
    }

    /**
     * Portrait shows the top bar and allows swiping; landscape hides the bar and locks the pager
     * to the current page.
     */
    @Override
    public void setPort(boolean isPort) {
        if (isPort) {
            mTopLayout.setVisibility(View.VISIBLE);
            mViewPager.setScrollable(true);
        } else {
            mTopLayout.setVisibility(View.GONE);
            mViewPager.setScrollable(false);
        }
    }

    /**
     * Called by a page when it is done. Before the last page it unlocks and moves on; on the last
     * page it builds and stores the final result and leaves.
     */
    @Override
    public void onNext() {
        if (mViewPager == null) return;
        int item = mViewPager.getCurrentItem();
        if (item < getMaxPagerCount() - 1) {
            // The frontier moves only when leaving the furthest unlocked page. Revisiting earlier
            // pages just moves forward without changing the saved position.
            if (item == currentFillPosition) {
                currentFillPosition++;
                // `getCount` reads the new `currentFillPosition`, so this makes the next page
                // exist before `setCurrentItem` below targets it.
                pagerAdapter.notifyDataSetChanged();
                mBlockProgressBar.setProgressAndBlock(currentFillPosition, getProgressBlock());
            }
            // Score or example audio on the shared player would otherwise keep playing into the
            // next page.
            if (BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer().isPlaying()) {
                BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer().stop();
            }
            mViewPager.setCurrentItem(item + 1);
        } else {
            // On the last page this pushes the position to the page count, so the bar shows every
            // block as reached.
            currentFillPosition++;
            mBlockProgressBar.setProgressAndBlock(currentFillPosition, getProgressBlock());
            PhoneticExamResult phoneticExamResult = new PhoneticExamResult();
            phoneticExamResult.yid = childBean.yid;
            phoneticExamResult.catid = childBean.catid;
            phoneticExamResult.time = RetrofitMethods.currentTimeMillis();
            phoneticExamResult.used_time = timer_counting;
            phoneticExamResult.test_result = new ArrayList<>();
            int totalPoint = 0;
            int userPoint = 0;
            for (SoundExamEntity soundExamEntity : soundExamEntities) {
                ExamItem examItem = new ExamItem();
                examItem.id = soundExamEntity.id;
                // Type 35 keeps two sub-scores and reports their integer average: 70 and 55 give
                // 62.
                if (soundExamEntity.type == 35)
                    examItem.point = (soundExamEntity.point + soundExamEntity.point2) / 2;
                else
                    examItem.point = soundExamEntity.point;
                // Negative scores are sent as 0.
                if (examItem.point < 0)
                    examItem.point = 0;
                examItem.type = soundExamEntity.type;
                phoneticExamResult.test_result.add(examItem);

                // Each type's weight comes from `PhoneticConfig`. The learner's share below is
                // judged on `point` alone, even for type 35.
                int defaultPoint = PhoneticConfig.getExamPointByType(soundExamEntity.type, childBean.type);
                totalPoint += defaultPoint;
                // 80 and up earns the full weight, 60 to 79 earns half rounded up, and below 60
                // earns nothing. Weight 5 with 70 points adds (5+1)/2 = 3.
                if (soundExamEntity.point >= 80) {
                    userPoint += defaultPoint;
                } else if (soundExamEntity.point >= 60) {
                    // The pre-increment is what rounds up: weight 4 gives 5/2 = 2 and weight 5
                    // gives 6/2 = 3.
                    userPoint += ++defaultPoint / 2;
                }
            }
            // Weights that do not total 100 are rescaled with integer division. A total of 40 with
            // 27 earned gives 2700/40 = 67.
            if (totalPoint != 100) {
                phoneticExamResult.point = userPoint * 100 / totalPoint;
            } else {
                phoneticExamResult.point = userPoint;
            }
            PhoneticExamDbManager.getInstance().saveResult(phoneticExamResult);
            // Must be set before `finish()`, whose `onPause` would otherwise save this lesson's
            // time and position again after `clearConfig` removes them.
            isNotSaveConfig = true;
            PhoneticExamDbManager.getInstance().clearExam(childBean.yid);
            PhoneticConfig.getInstance().clearConfig(childBean.yid);
            PhoneticResultActivity.launch(getThis(), childBean, phoneticDetailEntity.finishContent);
            finish();
        }
    }

    /**
     * Releases the local player through `AppManager` as soon as the activity finishes, before
     * `onDestroy`.
     */
    @Override
    public void finish() {
        super.finish();
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
        }
    }

    /**
     * Plays a page's example audio on the local player and ignores a missing player or an empty
     * URL.
     */
    @Override
    public void playUrl(String url) {
        if (player == null || TextUtils.isEmpty(url)) return;
        player.play(Uri.parse(url));
    }

    /**
     * Stops the local player, the shared default player and the application player. The second try
     * block means a failure in the first still lets the application player stop.
     */
    @Override
    public void stop() {
        try {
            if (player == null) return;
            player.stop();
            Player player1 = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (player1.isPlaying())
                player1.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The application player is stopped even when the local player is null and the first block
        // returned early.
        try {
            BaseApplication.getInstance().player.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replays the learner's last recording for the current page, found by the same name rule as
     * `getCurrentSoundPath`. Nothing plays if that file does not exist.
     */
    @Override
    public void playRecord() {
        if (player == null) return;
        String recordPath = getCurrentSoundPath();
        File recordFile = new File(recordPath);
        if (recordFile.exists()) {
            player.play(Uri.parse(recordPath));
        }
    }

    /**
     * Lets a page trigger the same sound and animation feedback that `oralCallback` gives exercise
     * pages.
     */
    @Override
    public void playScore(int point) {
        play(point);
        startAnim(point);
    }

    /**
     * Recording is stopped before the players and before the view teardown in `super`.
     */
    @Override
    protected void onDestroy() {
        OralManager.getInstance().stopRecord();
        stop();
        super.onDestroy();
    }

    /**
     * Forwards player events to the current page, and only when it is a `BaseExamFragment`.
     */
    private class LocalPlayerListener extends PlayerListener {
        @Override
        public int onCompletion() {
            Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
            if (fragment instanceof BaseExamFragment) {
                BaseExamFragment baseExamFragment = (BaseExamFragment) fragment;
                baseExamFragment.onCompletion();
            }
            return super.onCompletion();
        }

        /**
         * Only state value 3 is forwarded, together with whether the local player is playing.
         */
        @Override
        public void onStateChanged(int playWhenReady) {
            // 3: ready
            if (playWhenReady == 3) {
                Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
                if (fragment instanceof BaseExamFragment) {
                    BaseExamFragment baseExamFragment = (BaseExamFragment) fragment;
                    baseExamFragment.onStateChanged(playWhenReady, player.isPlaying());
                }
            }
            super.onStateChanged(playWhenReady);
        }
    }

    /**
     * Set when a recording request is accepted and cleared by every `oralCallback` event. In
     * between, further taps are ignored so repeated taps cannot start overlapping recordings.
     */
    boolean isDisableOral = false;

    /**
     * Gives the two explanation pages of type `PhoneticExam2Fragment` and
     * `PhoneticExamDouble1Fragment` the first chance at key events. If they do not consume the
     * event, normal handling runs.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (pagerAdapter != null && mViewPager != null) {
            Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
            if (fragment instanceof PhoneticExam2Fragment) {
                return ((PhoneticExam2Fragment) fragment).dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
            } else if (fragment instanceof PhoneticExamDouble1Fragment) {
                return ((PhoneticExamDouble1Fragment) fragment).dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Starts or stops evaluating speech against `standard`. An empty standard stops recording; a
     * tap during recording stops it; otherwise both players are stopped and recording starts for
     * the current page.
     */
    @Override
    public void startRecord(String standard) {
        // Without microphone permission the request is dropped after prompting, so the learner
        // must call again.
        if (checkRequestPermission()) {
            // An empty standard stops recording and clears `isSpeaking` directly, without waiting
            // for a callback.
            if (TextUtils.isEmpty(standard)) {
                OralManager.getInstance().stopRecord();
                isSpeaking = false;
                return;
            }
            // 防止恶意点击
            if (isDisableOral)
                return;
            // Stays true until the engine calls back, so a repeated tap before `onStart` is
            // ignored.
            isDisableOral = true;
            // Already recording, so this tap ends the recording and the result comes later through
            // `oralCallback.onResult`.
            if (isSpeaking) {
                OralManager.getInstance().stopRecord();
                return;
            }
            LogUtil.e("评测前的数据:" + standard);
            // Both players are stopped so example or score audio does not play over the
            // microphone.
            try {
                if (player.isPlaying())
                    player.stop();
                Player player1 = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
                if (player1.isPlaying())
                    player1.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The page is also told that playback completed, as a player stop would report.
            Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
            BaseExamFragment baseExamFragment = null;
            if (fragment instanceof BaseExamFragment) {
                baseExamFragment = (BaseExamFragment) fragment;
                baseExamFragment.onCompletion();
            }
            // "first|second" evaluates two words in a row: "cat|hat" records "cat" now and keeps
            // "hat" for `onResult`. The key adds the page suffix, for example "5b".
            if (standard.contains("|")) {
                String[] keys = standard.split("\\|");
                nextSentence = keys[1];
                if (baseExamFragment != null) {
                    OralManager.getInstance().startRecord(keys[0], mViewPager.getCurrentItem() + baseExamFragment.getSuffix(),
                            "word.eval", oralCallback);
                }
            } else {
                String type;
                if (standard.split(" ").length > 1)
                    type = "sent.eval";
                else
                    type = "word.eval";
                OralManager.getInstance().startRecord(standard, String.valueOf(mViewPager.getCurrentItem()), type, oralCallback);
            }
        }
    }

    /**
     * Keeps the page's recording state and the activity flag in step. Swiping is unlocked only
     * when recording ends, which undoes the lock set in `oralCallback.onStart`.
     */
    private void setSpeeching(boolean isSpeaking) {
        Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
        if (fragment instanceof BaseExamFragment) {
            ((BaseExamFragment) fragment).setSpeeching(isSpeaking);
        }
        this.isSpeaking = isSpeaking;
        // An error or result always passes false here, so swiping never stays locked after a
        // failed evaluation.
        if (!isSpeaking) {
            mViewPager.setScrollable(true);
        }
    }
}
