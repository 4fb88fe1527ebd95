/*
 * Runs a word dictation session in which a pager shows one word per page. An intro clip plays
 * first, then each word's audio repeats a configured number of times before the session waits for
 * the user or moves on. Settings read through SPUtil pick the mode, the repeat count, auto-advance
 * and the word order. Playback is chained through one Player: LocalPlayerListener's completion
 * callback picks the next clip, and a main-looper Handler that receives message 1 counts the
 * repeats and starts each play. Page changes go through changeNextWord, which rebinds the views of
 * the visible fragment and restarts the repeat cycle; finishing the last word opens
 * WordDictationFinishedActivity.
 */
package com.evbedor.baby.ui.dictation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.evbedor.baby.R;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.ui.dictation.entity.DictationUnit;
import com.evbedor.baby.ui.dictation.entity.DictationWord;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.lib.widget.AnimationImageView;

import java.util.ArrayList;
import java.util.Collections;

public class DictationActivity extends BaseActivity implements View.OnClickListener {
    private String startVoice;
    @BindView(R.id.iv_back)
    ImageView ivTitleBack;
    @BindView(R.id.view_pager)
    BookViewPager bookViewPager;
    /**
     * These point at the current page's fragment views and are fetched again by
     * initCurrentFragment on every page change.
     */
    TextView tvEnglish;
    TextView tvChinese;
    TextView tvProgress;
    TextView tvNext;
    AnimationImageView ivPlaying;

    private Player player;
    /**
     * Set once the handler has played the word dictationSpeakCount times, which stops onCompletion
     * from scheduling more repeats until changeNextWord resets it.
     */
    private boolean threeTimesOver;//播放次数已用完
    /**
     * Mode 1 plays English and hides the Chinese text; mode 2 plays English and then the Chinese
     * translation; any other value plays only the Chinese clip and shows the text.
     */
    private int dictationMode;//听写模式
    private int dictationSpeakCount;//语音播放次数
    private int progress;
    private String currentEnglishVoiceUrl;
    private DictationFragmentPagerAdapter fragmentPagerAdapter;
    private DictationUnit.ChildBean lesson;
    private ArrayList<DictationWord> dictationWords;
    private DictationWord dictationWord;
    private WordDictationFragment dictationFragment;
    /**
     * Stays false until the intro clip completes, so that first completion starts word 0 rather
     * than counting as a repeat.
     */
    private boolean startVoiceFinished;
    private Handler mainHandler;
    private String currentChineseVoiceUrl;
    /**
     * Reset for each word and on manual play; once true, mode 2 stops adding the Chinese clip
     * after English.
     */
    private boolean chineseHasPlay;
    /**
     * Value 0 moves to the next page automatically when the repeats end; the default of 1 waits
     * for a tap.
     */
    private int dictationPlayMode;
    /**
     * In mode 2, set once the Chinese clip of the current repeat has started, so the next
     * completion schedules a repeat instead of playing Chinese again.
     */
    boolean chineseFinished;
    /**
     * Marks playback started from the play button, so the completion handler stops the animation
     * afterwards.
     */
    private boolean isClick = false;
    View layoutBottom;

    public static void launch(Context context, String startVoice, DictationUnit.ChildBean lesson, ArrayList<DictationWord> dictationWords) {
        if (lesson == null || dictationWords == null) {
            return;
        }
        Intent intent = new Intent(context, DictationActivity.class);
        intent.putExtra("startVoice", startVoice);
        intent.putExtra("lesson", lesson);
        intent.putParcelableArrayListExtra("wordList", dictationWords);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrod_dictation);
        ButterKnife.bind(this);
        startVoice = getIntent().getStringExtra("startVoice");
        lesson = getIntent().getParcelableExtra("lesson");
        dictationWords = getIntent().getParcelableArrayListExtra("wordList");

        initData();
    }

    private void initData() {
        // Unset values fall back to mode 1, two plays per word, play mode 1 and order 0. Order 1
        // shuffles the list in place before the pager reads its size, so page index and list index
        // stay aligned.
        dictationMode = SPUtil.get("dictation_mode", 1);
        dictationSpeakCount = SPUtil.get("dictation_speak_count", 2);
        dictationPlayMode = SPUtil.get("dictation_play_mode", 1);
        int dictationOrder = SPUtil.get("dictation_order", 0);
        if (dictationOrder == 1) {
            Collections.shuffle(dictationWords);
        }

        initPlayer();
        fragmentPagerAdapter = new DictationFragmentPagerAdapter(getSupportFragmentManager());
        bookViewPager.setAdapter(fragmentPagerAdapter);
        bookViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Both swipes and setCurrentItem calls arrive here, keeping progress in step and
                // starting the new word.
                progress = position;
                changeNextWord(position);
            }
        });

        // 起始语音播放
        player.play(Uri.parse(startVoice));
    }

    private void initCurrentFragment() {
        // Finds the fragment through the tag it was added under, then reattaches the click
        // listeners to the new page's views.
        dictationFragment = (WordDictationFragment) fragmentPagerAdapter.getExitFragment(bookViewPager, bookViewPager.getCurrentItem());
        ivPlaying = dictationFragment.ivPlaying;
        tvChinese = dictationFragment.tvChinese;
        tvEnglish = dictationFragment.tvEnglish;
        tvProgress = dictationFragment.tvProgress;
        tvNext = dictationFragment.tvNext;
        layoutBottom = dictationFragment.layoutBottom;

        ivPlaying.setOnClickListener(this);
        layoutBottom.setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    private void initPlayer() {
        // Play progress updates every 100 ms; the player is also handed to AppManager.
        player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100L);
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // 播放语音
            case R.id.iv_playing:
                // Taps are ignored while audio plays; mode 2 replays the English URL explicitly,
                // and other modes call play() with no argument.
                if (!player.isPlaying()) {
                    ivPlaying.start();
                    isClick = true;
                    chineseHasPlay = false;
                    if (dictationMode != 2) {
                        player.play();
                    } else {
                        player.play(Uri.parse(currentEnglishVoiceUrl));
                    }
                }
                break;
            case R.id.layout_bottom:
            case R.id.tv_next:
                // 显示完成界面
                if (progress == dictationWords.size() - 1) {
                    WordDictationFinishedActivity.launch(this, startVoice, lesson, dictationWords);
                    finish();
                    return;
                }
                // 下一个
                if (progress >= 0 && progress < dictationWords.size() - 1) {
                    bookViewPager.setCurrentItem(++progress, true);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing message 1 cancels a pending repeat. Nulling the handler stops onCompletion from
        // scheduling new ones, and changeNextWord builds a fresh handler later.
        player.stop();
        if (mainHandler != null) {
            mainHandler.removeMessages(1);
            mainHandler = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.stop();
        player.release();
    }

    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onStateChanged(int playbackState) {
            super.onStateChanged(playbackState);
        }

        @Override
        public int onCompletion() {
            // The first completion always belongs to the intro clip.
            if (!startVoiceFinished) {
                startVoiceFinished = true;
                changeNextWord(progress);
            } else {
                // Trace for mode 2 with a count of 2: the handler plays English (count 1),
                // completion plays Chinese, the next completion posts message 1 after 1 s, English
                // plays (count 2), then Chinese, and after 1 s the handler sees count 2 and ends.
                // Other modes skip the Chinese step.
                if (!threeTimesOver) {
                    //播放中文语音，再次播放英语
                    if (dictationMode == 2 && !chineseHasPlay) {
                        if (!chineseFinished) {
                            //英语播放完后，先播放中文翻译
                            player.play(Uri.parse(currentChineseVoiceUrl));
                            chineseFinished = true;
                        } else if (mainHandler != null) {
                            //中文播放完后，1秒后播放下一遍
                            mainHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }
                    //其他模式，1秒后播放下一遍
                    if (dictationMode != 2 && mainHandler != null) {
                        mainHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                }
                //手动播放
                if (isClick) {
                    if (dictationMode == 2 && !chineseHasPlay) {
                        player.play(Uri.parse(currentChineseVoiceUrl));
                    }
                    isClick = false;
                    chineseHasPlay = true;
                    ivPlaying.stop();
                }
            }
            return super.onCompletion();
        }
    }


    /**
     * Each word gets an empty WordDictationFragment; changeNextWord fills in its contents.
     */
    private class DictationFragmentPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;

        public DictationFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int i) {
            return WordDictationFragment.newInstance();
        }

        @Override
        public int getCount() {
            return dictationWords.size();
        }

        /**
         * Uses the tag format FragmentPagerAdapter gives the fragments it adds; returns null if no
         * fragment has been added for that position yet.
         */
        Fragment getExitFragment(ViewGroup container, int position) {
            String name = makeFragmentName(container.getId(), position);
            return fragmentManager.findFragmentByTag(name);
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Counts the plays made for the current word; it is reset per word and compared with
     * dictationSpeakCount in the handler.
     */
    int count = 0;

    private void changeNextWord(int position) {
        // Cancels the previous word's pending repeat before any state is reset.
        if (mainHandler != null) {
            mainHandler.removeMessages(1);
        }
        initCurrentFragment();

        //模式1隐藏中文，其余模式显示中文
        if (dictationMode == 2) {
            tvChinese.setVisibility(View.VISIBLE);
        } else if (dictationMode == 1) {
            tvChinese.setVisibility(View.GONE);
        } else {
            tvChinese.setVisibility(View.VISIBLE);
        }
        chineseHasPlay = false;
        dictationWord = dictationWords.get(position);
        tvEnglish.setText(dictationWord.word);
        tvChinese.setText(dictationWord.abstractX);
        currentEnglishVoiceUrl = dictationWord.voiceurl;
        // Example: position 2 of a 10-word list shows "3/10".
        tvProgress.setText(String.format("%d/%d", position + 1, dictationWords.size()));
        tvNext.setText(position != dictationWords.size() - 1 ? "下一个" : "完成");
        // When chinese_mp3 is empty, the Chinese clip URL is built by PlayWordManager from the
        // translation text.
        currentChineseVoiceUrl = TextUtils.isEmpty(dictationWord.chinese_mp3) ? PlayWordManager.getYouDaoVoiceUrl(dictationWord.abstractX) : dictationWord.chinese_mp3;
        // 停止正在播放的语音
        if (player.isPlaying()) {
            player.stop();
        }

        // 开始动画
        ivPlaying.start();

        count = 0;
        // Handler循环播放
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Each message plays one clip until count reaches dictationSpeakCount.
                    // Auto-advance then moves the pager, which calls changeNextWord through
                    // onPageSelected; on the last word the session just stops.
                    if (count < dictationSpeakCount) {
                        if (dictationMode == 2) {
                            chineseFinished = false;
                            player.play(Uri.parse(dictationWord.voiceurl));
                        } else if (dictationMode == 1) {
                            player.play(Uri.parse(dictationWord.voiceurl));
                        } else {
                            player.play(Uri.parse(currentChineseVoiceUrl));
                        }
                        count++;
                    } else {
                        threeTimesOver = true;
                        chineseHasPlay = true;
                        ivPlaying.stop();
                        // 自动播放下一个
                        if (dictationPlayMode == 0) {
                            if (progress >= 0 && progress < dictationWords.size() - 1) {
                                bookViewPager.setCurrentItem(++progress, true);
                            }
                        }
                    }
                }
            };
        }
        // Sending message 1 with no delay starts the new word's first play at once.
        threeTimesOver = false;
        mainHandler.sendEmptyMessage(1);
    }
}
