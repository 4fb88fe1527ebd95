/*
 * Steps through a list of words in a ViewPager, playing each word's audio a set number of times on
 * a timer and then moving to the next page, and records pronunciation scores along the way.
 * onCreate reads the saved spacing, accent and replay settings and starts the timer. Each PlayTask
 * tick is handed to the main-thread handler, which plays the current word or advances the page.
 * Each page change resets the replay count and restarts the timer. After the last word, the
 * elapsed time and the list go to WordPlayResultActivity. Recording goes through OralManager,
 * whose callback saves the score via WordResultConfig and refreshes the visible WordPlayFragment.
 */
package com.evbedor.baby.ui.book.word;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.WordResultConfig;
import com.evbedor.baby.databinding.ActivityWordPlayBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.book.study.SetWordConfigDialog;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the listener for the settings dialog's radio groups, for page changes, and for its own
 * buttons and the evaluation view.
 */
public class WordPlayActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, View.OnClickListener {

    private ActivityWordPlayBinding binding;

    /**
     * The same list instance is passed to the adapter, and getWordResult fills in each entry's
     * score and result in place.
     */
    private ArrayList<BackWordEntity> queueData;
    /**
     * Accent code for PlayWordManager: onCheckedChanged stores 1 for rb_uk and 2 otherwise, and
     * showSetDialog shows any value other than 1 as rb_us.
     */
    public int playType;
    private final int singlePlayCount = 1;
    private WordPagerAdapter wordPagerAdapter;
    private boolean isPlayIng = false;
    private MusicPlayBroadcast musicplaybroadcast;
    private SetWordConfigDialog setWordConfigDialog;
    /**
     * rePlayCount is the configured number of plays per word; currentReplayCount is how many plays
     * are left for the current page.
     */
    private int rePlayCount = 0;
    private int currentReplayCount = 1;
    /**
     * Start of the session, used to pass the elapsed milliseconds to the result screen.
     */
    private long startTime;

    public static void launch(Context context, ArrayList<BackWordEntity> data) {
        launch(context, data, 0);
    }

    /**
     * An empty or null list starts nothing, and an out-of-range start is clamped to 0: with 5
     * words, a start of 7 or -1 opens page 0.
     */
    public static void launch(Context context, ArrayList<BackWordEntity> data, int startPosition) {
        if (data == null || data.size() == 0) return;
        startPosition = (startPosition < 0 || startPosition >= data.size()) ? 0 : startPosition;
        Intent intent = new Intent(context, WordPlayActivity.class);
        intent.putParcelableArrayListExtra("data", data);
        intent.putExtra("position", startPosition);
        context.startActivity(intent);
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The evaluation engine is initialised here, before startRecord can be called.
        OralManager.getInstance().initKEngine(this);

        binding.goback.setOnClickListener(this);
        binding.menu.setOnClickListener(this);
        binding.play.setOnClickListener(this);
        binding.playerPrev.setOnClickListener(this);
        binding.playerNext.setOnClickListener(this);
        binding.tbStop.setOnClickListener(this);

        startTime = System.currentTimeMillis();

        queueData = getIntent().getParcelableArrayListExtra("data");
        int startPosition = getIntent().getIntExtra("position", 0);

        // Defaults when nothing is stored: 5 s spacing, type 1 and one play per word; with 5 s,
        // none of the dialog's 3/6/9 buttons is pre-checked.
        spacingTime = SPUtil.get("WORD_STUDY_SPACING_TIME", 5);
        playType = SPUtil.get("WORD_STUDY_play_type", 1);
        currentReplayCount = rePlayCount = SPUtil.get("word_study_replay_count", 1);

        wordPagerAdapter = new WordPagerAdapter(getSupportFragmentManager(), queueData);
        binding.viewPager.setAdapter(wordPagerAdapter);
        if (startPosition > 0) {
            binding.viewPager.setCurrentItem(startPosition);
        }
        // The listener is added after the initial jump, so that jump does not fire onPageSelected;
        // play() starts the timer directly instead.
        binding.viewPager.addOnPageChangeListener(this);
        play();
        binding.title.setText(String.format(Locale.getDefault(), "单词播放(%d/%d)", startPosition + 1, queueData.size()));

        checkPermission();

        getWordResult();
    }

    /**
     * Loads the stored score and stored per-word JSON for every entry on a computation thread. An
     * entry whose JSON fails to parse keeps no result. The map returns null and nothing is
     * subscribed to its output, so only the side effects matter.
     */
    private void getWordResult() {
        if (queueData == null || queueData.size() == 0) return;
        Observable.from(queueData)
                .map(backWordEntity -> {
                    backWordEntity.score = WordResultConfig.getInstance().getWordScore(backWordEntity.word);
                    String result = WordResultConfig.getInstance().getWordScoreIn(backWordEntity.word);
                    if (result != null) {
                        try {
                            ArrayList<WordEntity> resultList = (ArrayList<WordEntity>) JsonFactory.fromJson(result, new TypeToken<ArrayList<WordEntity>>() {
                            }.getType());
                            backWordEntity.setResult(resultList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }).subscribeOn(Schedulers.computation())
                .subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so playback broadcasts are handled only
        // while the screen is in the foreground; the try/catch covers an unregister that fails.
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter musicChangeFilter = new IntentFilter(
                "com.evbedor.baby.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, musicChangeFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Leaving the screen stops the word timer, and startRecord(null) stops any running
        // recording.
        pause();
        startRecord(null);
    }

    /**
     * Plays the word of the page currently shown, with the current accent.
     */
    public void playWord() {
        BackWordEntity word = queueData.get(binding.viewPager.getCurrentItem());
        PlayWordManager.play(word.word, playType);
    }

    private void play() {
        play(true);
    }

    /**
     * Finishing after the launch keeps this screen out of the back stack.
     */
    private void onResult() {
        long newTime = System.currentTimeMillis();

        WordPlayResultActivity.launch(this, queueData, newTime - startTime);
        finish();
    }

    /**
     * On the last page this ends the session instead of moving; otherwise the page change triggers
     * onPageSelected.
     */
    private void next() {
        if (binding.viewPager.getCurrentItem() == wordPagerAdapter.getCount() - 1) {
            pause();
            onResult();
            return;
        }
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
    }

    /**
     * Does nothing on the first page.
     */
    private void prev() {
        if (binding.viewPager.getCurrentItem() == 0) return;
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
    }

    /**
     * Acts only once a task exists; cancelling the task stops further ticks while the Timer itself
     * stays usable for the next play.
     */
    public void pause() {
        if (task != null && binding != null) {
            task.cancel();
            binding.play.setImageResource(R.drawable.ad_player_paruse_selector);
            isPlayIng = false;
        }
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so a fresh one replaces it, and cancelling
     * the old one first keeps a single task ticking. With 6 s spacing, now=true ticks at 0, 6000,
     * 12000 ms; now=false starts at 6000 ms.
     */
    private void play(boolean now) {
        if (task != null) {
            task.cancel();
        }
        binding.play.setImageResource(R.drawable.ad_player_mp3_selector);
        task = new PlayTask();
        timer.schedule(task, now ? 0 : spacingTime * 1000, spacingTime * 1000);
        isPlayIng = true;
    }

    @Override
    public void onPageSelected(int position) {
        // Any page change, swiped or by next(), resets the plays left and restarts the timer with
        // an immediate tick, even if playback was paused.
        currentReplayCount = rePlayCount;
        play();
        binding.title.setText(String.format(Locale.getDefault(), "单词播放(%d/%d)", position + 1, queueData.size()));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Creates one WordPlayFragment per entry of the shared list.
     */
    private static class WordPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<BackWordEntity> queueData;
        private final FragmentManager fragmentManager;

        WordPagerAdapter(FragmentManager fm, ArrayList<BackWordEntity> queueData) {
            super(fm);
            this.fragmentManager = fm;
            this.queueData = queueData;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        // Same tag format FragmentPagerAdapter gives the fragments it adds
        private static String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        /**
         * The tag uses the position as the id, matching FragmentPagerAdapter's default getItemId;
         * it returns null while the fragment for that page is not yet added.
         */
        Fragment getExitFragment(ViewGroup container, int position) {
            String tag = makeFragmentName(container.getId(), position);
            return fragmentManager.findFragmentByTag(tag);
        }

        @Override
        public Fragment getItem(int position) {
            return WordPlayFragment.getInstance(queueData.get(position));
        }

        @Override
        public int getCount() {
            // A null list yields an empty pager.
            return queueData != null ? queueData.size() : 0;
        }
    }

    /**
     * Runs PlayTask on its own background thread; every UI effect goes through the handler.
     */
    Timer timer = new Timer();
    TimerTask task;

    /**
     * Handles the three radio groups of the settings dialog; each choice is stored through SPUtil
     * so the next session starts with it.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int groupId = group.getId();
        if (groupId == R.id.rg_time) {
            if (checkedId == R.id.rb_3s) {
                spacingTime = 3;
            } else if (checkedId == R.id.rb_6s) {
                spacingTime = 6;
            } else if (checkedId == R.id.rb_9s) {
                spacingTime = 9;
            }
            SPUtil.put("WORD_STUDY_SPACING_TIME", spacingTime);
            if (timer != null) {
                // Restarts the timer with a full delay, so the new spacing applies from the next
                // tick.
                play(false);
            }
        } else if (groupId == R.id.rg_play_type) {
            playType = checkedId == R.id.rb_uk ? 1 : 2;
            SPUtil.put("WORD_STUDY_play_type", playType);
            // Only the visible page's fragment is told about the accent change.
            Fragment fragment = wordPagerAdapter.getExitFragment(binding.viewPager, binding.viewPager.getCurrentItem());
            if (fragment instanceof WordPlayFragment) {
                ((WordPlayFragment) fragment).onPlayTypeChange();
            }
        } else if (groupId == R.id.rg_replay) {
            if (checkedId == R.id.rb_replay_1) {
                rePlayCount = 1;
            } else if (checkedId == R.id.rb_replay_2) {
                rePlayCount = 2;
            } else if (checkedId == R.id.rb_replay_3) {
                rePlayCount = 3;
            }
            // Resetting the remaining plays applies the new count to the current word at once:
            // picking 3 mid-word gives that word three more plays.
            currentReplayCount = rePlayCount;
            SPUtil.put("word_study_replay_count", currentReplayCount);
        }
    }

    /**
     * Seconds between timer ticks.
     */
    private int spacingTime;


    /**
     * States 2, 3 and 6 go to the visible fragment together with the playing id. State 1 shows a
     * loading toast, 0 an audio error and -2 a network error. A missing state reads as -1, and
     * that and other values fall through silently.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            if ("com.evbedor.baby.media.voice.broadcast".equals(intentAction)) {
                int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
                int playingId = intent.getIntExtra("cur_indie_play_id", 10);

                switch (state) {
                    case 2:
                    case 3:
                    case 6:
                        Fragment fragment = wordPagerAdapter.getExitFragment(binding.viewPager, binding.viewPager.getCurrentItem());
                        if (fragment instanceof WordPlayFragment) {
                            ((WordPlayFragment) fragment).onMusicPlayReceive(state, playingId);
                        }
                        break;
                    case 1:
                        showToast("Loading...");
                        break;
                    case 0:
                        ToastUtils.showTips(R.drawable.tips_cry, "音频出了点小问题\n请重试或跳过");
                        break;
                    case -2:
                        ToastUtils.showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                        break;
                }
            }

        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.goback) {
            finish();
        } else if (id == R.id.menu) {
            showSetDialog();
        } else if (id == R.id.play) {
            if (isPlayIng) {
                pause();
            } else {
                play();
            }
        } else if (id == R.id.player_prev) {
            prev();
        } else if (id == R.id.player_next) {
            next();
        } else if (id == R.id.tb_stop) {
            // A null word makes startRecord only stop the recorder.
            startRecord(null);
        } else if (id == R.id.evaluation_view) {
            showToast("正在评测中");
        }
    }

    /**
     * The dialog is built once and reused. Its groups are pre-checked from the current fields
     * before the listeners are attached, so pre-checking does not call onCheckedChanged and
     * rewrite the settings. Replay counts other than 1 and 2 show as 3.
     */
    private void showSetDialog() {
        if (setWordConfigDialog == null) {
            setWordConfigDialog = new SetWordConfigDialog(this)
                    .setTitle("单词播放设置")
                    .setNegativeButton("", null)
                    .setPositiveButton("", null);
            SetWordConfigDialog.ViewHolder holder = setWordConfigDialog.getViewHolder();
            switch (spacingTime) {
                case 3:
                    holder.binding.rgTime.check(R.id.rb_3s);
                    break;
                case 6:
                    holder.binding.rgTime.check(R.id.rb_6s);
                    break;
                case 9:
                    holder.binding.rgTime.check(R.id.rb_9s);
            }
            if (playType != 1) {
                holder.binding.rgPlayType.check(R.id.rb_us);
            } else {
                holder.binding.rgPlayType.check(R.id.rb_uk);
            }

            switch (rePlayCount) {
                case 1:
                    holder.binding.rgReplay.check(R.id.rb_replay_1);
                    break;
                case 2:
                    holder.binding.rgReplay.check(R.id.rb_replay_2);
                    break;
                default:
                    holder.binding.rgReplay.check(R.id.rb_replay_3);
            }

            holder.binding.rgTime.setOnCheckedChangeListener(this);
            holder.binding.rgReplay.setOnCheckedChangeListener(this);
            holder.binding.rgPlayType.setOnCheckedChangeListener(this);
        }
        setWordConfigDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the Timer thread, so it only posts a message for the main-thread handler to act on.
     */
    private class PlayTask extends TimerTask {

        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * Each tick plays the current word while plays remain, decrementing the count. The first tick
     * with none left either ends the session on the last page or advances the page. Example: with
     * 2 plays and 5 s spacing, plays come at 0 and 5 s, the page turns at 10 s, and onPageSelected
     * plays the next word at once. If playWord throws, the count is not decremented, and the code
     * falls through to the advance step.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (currentReplayCount > 0) {
                try {
                    playWord();
                    currentReplayCount--;
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (binding.viewPager.getCurrentItem() == queueData.size() - 1) {
                pause();
                onResult();
            } else if (binding.viewPager.getCurrentItem() < queueData.size() - 1) {
                currentReplayCount = rePlayCount;
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
            }
            return true;
        }
    });

    /**
     * The tip dialog stays up while the system request is pending. A denial shows a non-cancelable
     * dialog whose button closes the screen.
     */
    private void checkPermission() {
        PermissionRequestTipDialog tipDialog = new PermissionRequestTipDialog(this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        tipDialog.show();
        new RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        tipDialog.dismiss();
                        if (granted) {
                            initRecord();
                        } else {
                            String appName = getString(R.string.app_name);
                            new AlertDialog(WordPlayActivity.this)
                                    .builder()
                                    .setMsg("由于权限限制，" + appName + "不能正常使用，请在设置-应用-" + appName + "中开启录音权限")
                                    .setPositiveButton("", view -> finish())
                                    .setCancelable(false)
                                    .show();
                        }
                    }
                });
    }

    private String wordEvalPath;

    /**
     * The work runs inside OnSubscribe on a computation thread; it stores the directory path later
     * returned by getOralPath and creates the directory if needed. The observable never emits.
     */
    private void initRecord() {
        Observable.unsafeCreate((Observable.OnSubscribe<String>) subscriber -> {
            wordEvalPath = FilePathManager.getInstance().getWordEvalPath();
            File file = new File(wordEvalPath);
            if (!file.exists()) file.mkdirs();
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe();

    }

    private boolean isSpeaking = false;

    /**
     * An empty or null word only stops recording. isDisableOral is set before a start request and
     * cleared by onStart, onError and onResult. A call made while speaking stops the recorder
     * instead of starting again.
     */
    public void startRecord(final String word) {
        if (TextUtils.isEmpty(word)) {
            OralManager.getInstance().stopRecord();
            return;
        }
        if (isDisableOral) return;
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        LogUtil.e("评测前的数据:" + word);
        // The word timer is paused so the word audio does not play over the recording.
        pause();
        // Remembered so saveResult can ignore a result that arrives after the page has changed.
        currentWord = word;
        OralManager.getInstance().startRecord(word, word, oralCallback);
    }

    String currentWord;

    boolean isDisableOral = false;
    /**
     * Callbacks drive the wave animation and volume bar, and clear the busy flags on start, error
     * and result.
     */
    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            binding.sineWave.startAni();
            binding.evaluationView.setVisibility(View.VISIBLE);
            binding.evaluationView.setOnClickListener(WordPlayActivity.this);
        }

        @Override
        public void onError(String msg) {
            isDisableOral = false;
            isSpeaking = false;
            binding.evaluationView.setVisibility(View.GONE);
            binding.evaluationView.setOnClickListener(null);
            binding.sineWave.stopAni();
            showToast(msg);
        }

        @Override
        public String getOralPath() {
            return wordEvalPath;
        }

        @Override
        public void onVolume(int progress) {
            binding.sineWave.setValue(progress);
            binding.volumeProgress.setProgress(progress);
        }

        @Override
        public void onResult(ArrayList<WordEntity> wordEntityList, OralScore oralScore, double evalTime) {
            isDisableOral = false;
            isSpeaking = false;
            saveResult(wordEntityList, oralScore);
            showToast("打分成功");
            binding.evaluationView.setVisibility(View.GONE);
            binding.evaluationView.setOnClickListener(null);
            binding.sineWave.stopAni();

            notifyCurrentData();

            // On the last page, the result screen opens one second after the score is saved.
            if (binding.viewPager.getCurrentItem() == wordPagerAdapter.getCount() - 1) {
                handler.postDelayed(() -> WordPlayActivity.this.onResult(), 1000);
            }
        }
    };

    private void notifyCurrentData() {
        Fragment fragment = wordPagerAdapter.getExitFragment(binding.viewPager, binding.viewPager.getCurrentItem());
        if (fragment instanceof WordPlayFragment) {
            ((WordPlayFragment) fragment).updateData();
        }
    }

    /**
     * Empty results are dropped, as is a result for a word no longer on the current page. The
     * score and the JSON detail are saved under the word, which getWordResult reads back on the
     * next launch.
     */
    private void saveResult(ArrayList<WordEntity> wordEntityList, OralScore oralScore) {
        if (wordEntityList == null || wordEntityList.size() == 0) return;
        BackWordEntity entity = queueData.get(binding.viewPager.getCurrentItem());
        if (!currentWord.equals(entity.word)) return;
        entity.score = oralScore.point;
        WordResultConfig.getInstance().saveWordResult(entity.word, entity.score);

        entity.setResult(wordEntityList);
        WordResultConfig.getInstance().saveWordResultIn(entity.word, JsonFactory.toJson(wordEntityList));
    }
}
