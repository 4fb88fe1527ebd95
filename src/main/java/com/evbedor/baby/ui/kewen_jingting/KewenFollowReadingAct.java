/*
 * Runs a sentence-by-sentence follow-reading screen for one lesson unit. It lists the unit's
 * sentences, plays each one as an A-B slice of a single lesson audio file, records and scores the
 * user's reading, and replays their own recording. onCreate parses the launch JSON and sets up the
 * list and both players; initData then either restores a saved SpeechResult or builds a fresh one,
 * and both paths end in loadArticleSuccess. Recording runs through OralManager with oralCallback,
 * which writes scores into the shared speechResult, and onPause stores elapsed time and progress
 * through SpeechDbManager.
 */
package com.evbedor.baby.ui.kewen_jingting;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jcodeing.kmedia.PlayerListener;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityArticleSpeechBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.mingzhu.MediaOralBaseActivity;
import com.evbedor.baby.mingzhu.PeriodicalOralJiuYinActivity;
import com.evbedor.baby.mingzhu.entity.SpeechDbManager;
import com.evbedor.baby.mingzhu.entity.SpeechResult;
import com.evbedor.baby.mingzhu.entity.SpeechSentence;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.keshi.UseTimeUtils;
import com.evbedor.baby.ui.kewen_jingting.adapter.KewenFollowReadingAdapter;
import com.evbedor.baby.ui.kewen_jingting.entity.KewenJingtingDetail;
import com.evbedor.baby.ui.kewen_jingting.entity.KewenJingtingHomeChild;
import com.evbedor.baby.ui.kewen_jingting.entity.KewenJingtingSentence;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.StringUtils;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.RandomStringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Child-view taps arrive in onItemChildClick and row taps in onItemClick. The adapter's
 * currentPosition is the selected sentence that playback, recording and replay act on, while
 * currentRepeatPosition is the row being recorded.
 */
public class KewenFollowReadingAct extends MediaOralBaseActivity implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {

    /**
     * Holds the sentence rows; its currentPosition is read by playPosition, toRecord, the
     * correction launch and both player listeners.
     */
    private KewenFollowReadingAdapter sessionRepeatAdapter;
    /**
     * Key of the saved result and of the recording folder, built in onCreate as
     * bookId_topUnitId_unitId; for example bookId 12, top unit 3 and unit 7 give 12_3_7.
     */
    protected String mArticleId;
    private ActivityArticleSpeechBinding binding;

    private LinearLayoutManager layoutManager;

    /**
     * 当前回听位置
     */
    private int currentRepeatPosition = -1;
    /**
     * Second player used only for the user's own recordings, while player handles the lesson audio
     * and its per-sentence A-B range.
     */
    private LocalPlayer playerRepeat;
    private LocalPlayer player;
    protected String title;
    /**
     * Progress for this unit: the sentence list with scores and word results. It is null until
     * initData finishes and is written back in onPause.
     */
    private SpeechResult speechResult;
    /**
     * Virtual start of the practice clock, backdated by any saved used_time so that now minus
     * startTime gives total seconds across visits; a saved used_time of 90 puts startTime 90000 ms
     * in the past.
     */
    private long startTime;
    /**
     * Folder key handed to PeriodicalOralJiuYinActivity and clearAllSoundFile, formed from the
     * class simple name and mArticleId, e.g. KewenFollowReadingAct_12_3_7.
     */
    private String jiuyinParentPath = "";
    /**
     * Read only in onPause; while false, elapsed time and scores are saved on every pause.
     */
    boolean isCommit = false;

    /**
     * Starts this screen with the JSON string that onCreate parses, which must hold bookId, unit
     * and detail.
     */
    public static void launch(Context context, String jsonStr) {
        Intent intent = new Intent(context, KewenFollowReadingAct.class);
        intent.putExtra("params", jsonStr);
        context.startActivity(intent);
    }

    /**
     * Unit and detail parsed from the launch JSON; detail supplies the sentence list and audio URL
     * when no saved result exists.
     */
    private KewenJingtingHomeChild unit;
    private KewenJingtingDetail jingtingDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        // The lesson player is built with setClearAB(false). playPosition sets a new A-B range for
        // every sentence, and the iv_play handler checks isAbEnabled to choose start() over
        // play().
        player = new LocalPlayer(this, ILocalPlayer.FRAME_TYPE.SINGLE, 1).setClearAB(false);
        playerRepeat = new LocalPlayer(this, ILocalPlayer.FRAME_TYPE.SINGLE, 1);

        binding = ActivityArticleSpeechBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener((v) -> {
            finish();
        });

        binding.tvRestart.setVisibility(View.VISIBLE);
        // Restart asks for confirmation first because restart() wipes every score and recording
        // for this unit.
        binding.tvRestart.setOnClickListener((v) -> {
            new AlertDialog(this)
                    .builder()
                    .setTitle("提示")
                    .setMsg("重新跟读将清空本页面所有跟读的记录，确定重新跟读嘛？")
                    .setNegativeButton("", null)
                    .setPositiveButton("确定", view -> restart()).show();
        });

        // Parses bookId, unit and detail and derives mArticleId and jiuyinParentPath, which key
        // the saved result, the recordings and the jiuyin sound files.
        final String params = getIntent().getStringExtra("params");
        if (!TextUtils.isEmpty(params)) {
            final JsonObject root = JsonParser.parseString(params).getAsJsonObject();
            final String book_id = root.get("bookId").getAsString();
            unit = JsonFactory.fromJson(root.get("unit"), KewenJingtingHomeChild.class);
            jingtingDetail = JsonFactory.fromJson(root.get("detail"), KewenJingtingDetail.class);
            mArticleId = book_id + "_" + unit.getTop_unit_id() + "_" + unit.getUnit_id();
            jiuyinParentPath = this.getClass().getSimpleName() + "_" + mArticleId;
            title = getIntent().getStringExtra("title");
        }
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(this, true));
        // Taps on views inside a row (record, play, replay, content, correction) arrive in
        // onItemChildClick.
        sessionRepeatAdapter = new KewenFollowReadingAdapter(this);
        sessionRepeatAdapter.setOnItemChildClickListener(this);
        binding.recyclerView.setAdapter(sessionRepeatAdapter);

        // Slow mode is a saved preference: when on, the lesson audio runs at 0.8x speed and the
        // slow icon is tinted blue.
        if (SPUtil.get("is_simple", false)) {
            player.getMediaPlayer(0).setPlaybackSpeed(0.8F);
            ImageViewCompat.setImageTintList(binding.ivSlow, ColorStateList.valueOf(getColor(R.color.blue_light)));
        } else {
            ImageViewCompat.setImageTintList(binding.ivSlow, ColorStateList.valueOf(getColor(R.color.skin_text_color_1)));
        }

        // Flips the saved flag and applies 0.8x or 1x to the lesson player at once; because the
        // flag is stored, the choice also applies on later visits.
        binding.ivSlow.setOnClickListener((v) -> {
            boolean simple = SPUtil.get("is_simple", false);
            simple = !simple;
            player.setPlaybackSpeed(simple ? 0.8F : 1f);
            SPUtil.put("is_simple", simple);
            if (simple) {
                ImageViewCompat.setImageTintList(binding.ivSlow, ColorStateList.valueOf(getColor(R.color.blue_light)));
            } else {
                ImageViewCompat.setImageTintList(binding.ivSlow, ColorStateList.valueOf(getColor(R.color.skin_text_color_1)));
            }
        });

        // initData fills the list asynchronously; initRecord is inherited from the base activity.
        initData();
        initRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null checks matter here because finish() may already have shut the players down and
        // cleared the fields.
        if (player != null) {
            player.stopAndRelease();
        }
        if (playerRepeat != null) {
            playerRepeat.stopAndRelease();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are attached on resume and removed on pause, so player state changes reach the
        // row icons only while the screen is in the foreground.
        if (player != null) {
            player.addListener(playerListener);
        }
        if (playerRepeat != null) {
            playerRepeat.addListener(playerListenerRepeat);
        }
        UseTimeUtils.getInstance().startTimer(1);
        // Re-reads the stored result on return to recover the practice clock from its saved
        // used_time. This is skipped on the first resume, before initData has set speechResult.
        if (speechResult != null)
            SpeechDbManager.getInstance().getSpeechResult(mArticleId, new SimpleSubscriber<SpeechResult>() {
                @Override
                public void onNext(SpeechResult speechResult) {
                    if (SpeechResult.checkIsNull(speechResult)) {
                        return;
                    }
                    startTime = System.currentTimeMillis() - speechResult.used_time * 1000L;
                }
            });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.removeListener(playerListener);
        }
        if (playerRepeat != null) {
            playerRepeat.removeListener(playerListenerRepeat);
        }
        // Pausing cancels any recording in progress and clears isSpeaking, so no evaluation is
        // active when the user comes back.
        UseTimeUtils.getInstance().stopTimer(1);
        OralManager.getInstance().cancelRecord();
        isSpeaking = false;
        // Saves elapsed whole seconds along with the sentences' scores; a startTime 125400 ms
        // before now stores used_time 125.
        if (!isCommit && speechResult != null) {
            speechResult.used_time = (int) ((System.currentTimeMillis() - startTime) / 1000);
            SpeechDbManager.getInstance().updateResult(speechResult);
        }
    }

    @Override
    public void finish() {
        // Shuts both players down and nulls them right away, so the null checks in onDestroy skip
        // a second release.
        super.finish();
        if (player != null) {
            player.removeListener(playerListener);
            player.shutdown();
            player = null;
        }
        if (playerRepeat != null) {
            playerRepeat.removeListener(playerListenerRepeat);
            playerRepeat.shutdown();
            playerRepeat = null;
        }
    }

    private void initData() {
        // Loads the saved result for mArticleId. An error or an empty result falls back to
        // getFirstData, which builds a fresh one from the lesson detail.
        SpeechDbManager.getInstance().getSpeechResult(mArticleId, new SimpleSubscriber<SpeechResult>() {
            @Override
            public void onError(Throwable e) {
                getFirstData();
            }

            @Override
            public void onNext(SpeechResult speechResult) {
                if (SpeechResult.checkIsNull(speechResult)) {
                    getFirstData();
                } else {
                    KewenFollowReadingAct.this.speechResult = speechResult;
                    // Backdates the clock by the stored seconds so practice time keeps
                    // accumulating across visits.
                    startTime = System.currentTimeMillis() - speechResult.used_time * 1000L;
                    loadArticleSuccess();
                }
            }
        });
    }

    private void getFirstData() {
        // Builds a new result from jingtingDetail. It gets point -1, a random 4-letter file_code,
        // the unit audio URL, and one SpeechSentence per detail sentence with its English,
        // Chinese, start and end times.
        speechResult = new SpeechResult();
        speechResult.point = -1;
        speechResult.title = title;
        speechResult.file_code = RandomStringUtils.randomAlphabetic(4);
        speechResult.type = 0;
        speechResult.news_id = mArticleId;
        speechResult.catid = jingtingDetail.getTop_unit_id();
        speechResult.playUrl = jingtingDetail.getMp3();
        speechResult.sentences = new ArrayList<>();
        for (KewenJingtingSentence s : jingtingDetail.getList()) {
            SpeechSentence sentence = new SpeechSentence(s.getEn(), s.getCn(), s.getStart(), s.getEnd());
            // maskWords come from the English text tokenised by this regex. An apostrophe, colon,
            // pipe or hyphen may join word parts, so "don't" and "3:30" each stay one token, and
            // single characters fall to the \w+ branch.
            sentence.maskWords = StringUtils.getMaskWords(sentence.en, "[A-Za-z0-9$]+['\u2019:|-]?[A-Za-z0-9,\\.'?!\u2019:|-]+|\\w+");
            speechResult.sentences.add(sentence);
        }
        // A fresh result starts the practice clock at zero.
        startTime = System.currentTimeMillis();
        loadArticleSuccess();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 更新播放状态
     *
     * @param playbackState 播放状态
     */
    private void updatePlayStatus(int playbackState, BaseRecyclerAdapter.ViewHolder o) {

        // Starts the row's play animation only when state 3 arrives while the lesson player is
        // actually playing. A state 3 with the player idle, or a state 4, stops it, and other
        // states leave the icon alone.
        AnimationImageView iv_play = o.obtainView(R.id.iv_play);
        if (iv_play != null) {
            if (playbackState == 3) {
                if (player.isPlaying()) {
                    iv_play.start();
                } else {
                    iv_play.stop();
                }
            } else if (playbackState == 4) {
                iv_play.stop();
            }
        }
    }

    /**
     * 更新回听状态
     *
     * @param playbackState 播放状态
     */
    private void updateRepeatPlayStatus(int playbackState, BaseRecyclerAdapter.ViewHolder o) {

        // Swaps the row's replay views. At state 3 with the replay player playing, the animation
        // shows and the initial icon and score hide. When it is not playing, or on state 4, the
        // animation stops and the score is shown again.
        AnimationImageView repeat_play_animal = o.obtainView(R.id.repeat_play_animal);
        ImageView repeat_init_icon = o.obtainView(R.id.repeat_init_icon);
        AppCompatTextView repeat_score2 = o.obtainView(R.id.repeat_score2);
        if (repeat_play_animal != null) {
            if (playbackState == 3) {
                if (playerRepeat.isPlaying()) {
                    repeat_play_animal.setVisibility(View.VISIBLE);
                    repeat_init_icon.setVisibility(View.GONE);
                    repeat_score2.setVisibility(View.GONE);
                    repeat_play_animal.start();
                } else {
                    repeat_play_animal.stop();
                    repeat_play_animal.setVisibility(View.GONE);
                    repeat_score2.setVisibility(View.VISIBLE);
                    List result = sessionRepeatAdapter.getItem(sessionRepeatAdapter.currentPosition).result;
                }
            } else if (playbackState == 4) {
                repeat_play_animal.stop();
                repeat_play_animal.setVisibility(View.GONE);
                repeat_score2.setVisibility(View.VISIBLE);
                List result = sessionRepeatAdapter.getItem(sessionRepeatAdapter.currentPosition).result;
            }
        }
    }

    protected void loadArticleSuccess() {
        // Binds all sentences, starts the selected sentence's audio, and shows 0 done until
        // refreshPosition has counted the real progress off the main thread.
        sessionRepeatAdapter.bindData(true, speechResult.sentences);
        playPosition(sessionRepeatAdapter.currentPosition);
        setTitlePosition(0);
        refreshPosition();
    }

    private void refreshPosition() {
        if (speechResult == null || speechResult.sentences == null || speechResult.sentences.isEmpty()) {
            return;
        }
        // Counts the sentences that already hold a word result on a computation thread and posts
        // the count to the title; 3 scored out of 10 shows 跟读训练(3/10).
        Observable.create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        int position = 0;
                        for (SpeechSentence speechSentence : speechResult.sentences) {
                            if (speechSentence.result != null) {
                                position += 1;
                            }
                        }
                        subscriber.onNext(position);
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer position) {
                        setTitlePosition(position);
                    }
                });
    }

    /**
     * 进入到点读模式
     */
    private void toRecord() {
        // Stops lesson and replay playback and resets both row animations before recording, so no
        // audio plays while the microphone is open.
        player.pause();
        playerListener.onStateChanged(4);

        playerRepeat.reset();
        playerRepeat.onStateChanged(4);
        // Pins the row being recorded. oralCallback and the volume display use this index, and
        // isSpeaking blocks selection changes until the recording ends.
        this.currentRepeatPosition = sessionRepeatAdapter.currentPosition;
        if (SpeechResult.checkIsNull(speechResult, currentRepeatPosition)) {
            return;
        }
        // Passing the sentence's English starts evaluation; startRecord treats a call made during
        // an active recording as a stop.
        startRecord(speechResult.sentences.get(currentRepeatPosition).en);
    }

    /**
     * 显示取消评测
     */
    private void setSpeeching(boolean show) {
        // Toggles the recording UI on the attached row at currentRepeatPosition. Showing it hides
        // the controls, starts the sine wave and stops the play icons; hiding it restores the
        // controls and resets currentRepeatPosition to -1. Rows that are off screen are skipped,
        // and exceptions from absent views are caught and printed.
        isSpeaking = show;
        try {
            if (currentRepeatPosition < 0 || currentRepeatPosition >= sessionRepeatAdapter.getItemCount()) {
                return;
            }
            final BaseRecyclerAdapter.ViewHolder viewHolderByPosition = getViewHolder(currentRepeatPosition);
            if (viewHolderByPosition == null) {
                return;
            }
            RelativeLayout controller = viewHolderByPosition.obtainView(R.id.controller);
            View sine_layout = viewHolderByPosition.obtainView(R.id.sine_layout);
            SineWave sine_wave = viewHolderByPosition.obtainView(R.id.sine_wave);
            AnimationImageView iv_play = viewHolderByPosition.obtainView(R.id.iv_play);
            iv_play.stop();
            AnimationImageView repeat_play_animal = viewHolderByPosition.obtainView(R.id.repeat_play_animal);
            repeat_play_animal.stop();
            repeat_play_animal.setVisibility(View.GONE);
            if (isSpeaking) {
                controller.setVisibility(View.GONE);
                sine_layout.setVisibility(View.VISIBLE);
                sine_wave.startAni();
                playerListener.onStateChanged(4);
            } else {
                controller.setVisibility(View.VISIBLE);
                sine_layout.setVisibility(View.GONE);
                sine_wave.stopAni();
                // Because the index is cleared here, callers that still need the recorded row must
                // read currentRepeatPosition before calling setSpeeching(false), as onResult does.
                currentRepeatPosition = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isSpeaking is true while a recording is active. isDisableOral blocks further startRecord
     * calls from the moment one is requested until oralCallback reports start, result or error.
     */
    boolean isSpeaking = false;
    boolean isDisableOral = false;
    /**
     * Receives OralManager events for the recording begun in startRecord; onStart, onResult and
     * onError all reset isDisableOral.
     */
    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            setSpeeching(true);
        }

        @Override
        public String getOralPath() {
            // Recordings go into this unit's sound folder; getSoundPath later looks there for
            // position.mp3 files for replay and deletion.
            return getSoundParentPath();
        }

        @Override
        public void onVolume(int volume) {
            try {
                // Feeds microphone volume to the sine wave of the row being recorded, found among
                // the attached rows; off-screen rows give null and are skipped.
                SineWave sineWave = getViewHolderItem(currentRepeatPosition);
                if (sineWave != null) {
                    sineWave.setValue(volume);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResult(ArrayList<WordEntity> real, OralScore oralScore, double duration) {
            isDisableOral = false;
            isSpeaking = false;
            // Results are dropped when no row is pinned, for example after setSpeeching(false) has
            // already reset the index to -1.
            if (sessionRepeatAdapter == null
                    || currentRepeatPosition < 0
                    || currentRepeatPosition >= speechResult.sentences.size()
            ) {
                return;
            }
            SpeechSentence speechSentence = speechResult.sentences.get(currentRepeatPosition);
            // An empty word list keeps the previous score. Otherwise the sentence takes the new
            // words and scores, with duration turned from seconds to ms (2.35 becomes 2350).
            if (real.size() > 0) {
                speechSentence.result = real;
                speechSentence.point = oralScore.point;
                speechSentence.fluency = oralScore.fluency;
                speechSentence.integrity = oralScore.integrity;
                speechSentence.accuracy = oralScore.pronunciation;
                speechSentence.duration = (long) (duration * 1000);

                speechResult.isChange = 1;
                // Rebuilds jiuyinCache from words scoring under 60. Each copy keeps phonemes, span
                // and text with score -1, and earlier jiuyin sound files for this sentence are
                // cleared.
                if (speechSentence.jiuyinCache == null) {
                    speechSentence.jiuyinCache = new ArrayList<>();
                }
                speechSentence.jiuyinCache.clear();
                WordEntity wordEntity;
                for (WordEntity word : speechSentence.result) {
                    if (word.getScore() < 60) {
                        wordEntity = new WordEntity();
                        wordEntity.wordPhonemes = word.wordPhonemes;
                        wordEntity.span = word.span;
                        wordEntity.setScore(-1);
                        wordEntity.setValue(word.getValue());

                        speechSentence.jiuyinCache.add(wordEntity);
                    }
                }
                PeriodicalOralJiuYinActivity.clearAllSoundFile(jiuyinParentPath, currentRepeatPosition);
            }
            showToast("打分成功");
            refreshPosition();
            // The index is copied before setSpeeching(false) resets it to -1, so the scored row is
            // the one rebound.
            int refreshPosition = currentRepeatPosition;
            setSpeeching(false);
            sessionRepeatAdapter.notifyItemChanged(refreshPosition);
        }

        @Override
        public void onError(String error) {
            isDisableOral = false;
            isSpeaking = false;
            // Once the screen is finishing, no toast or row update is attempted.
            if (isFinishing()) {
                return;
            }
            showToast(error);
            setSpeeching(false);
            sessionRepeatAdapter.notifyItemChanged(currentRepeatPosition);
        }
    };

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder
            , View parent, int position) {
        // Row selection is refused while recording. Rows from index 2 onward need membership, so a
        // non-member can use only the first two sentences.
        if (isSpeaking) {
            showToast("等待当前听写结束");
            return;
        }
        if (position >= 2 && !MembershipManager.getInstance().isMembership()) {
            new PayVipDialog(this)
                    .setPositiveButton((v) -> {
                        VipHomeActivity.launch(getThis());
                    }).show();
            return;
        }
        // Stops any replay, hides the recording UI, then selects and plays the tapped sentence.
        playerRepeat.reset();
        playerRepeat.onStateChanged(4);
        setSpeeching(false);
        sessionRepeatAdapter.setCurrentPosition(position);
        playPosition(sessionRepeatAdapter.currentPosition);
    }

    int mIndex;
    boolean move;
    private int moveOffset;

    /**
     * Ignores indexes outside the list and stops any fling before scrolling to the row.
     */
    private void move(int index) {
        if ((index >= 0) && (index < sessionRepeatAdapter.getItemCount())) {
            mIndex = index;
            binding.recyclerView.stopScroll();
            smoothMoveToPosition(index);
        }
    }

    public Handler moveHandler = new Handler(msg -> {
        return false;
    });

    /**
     * Rows at or above the first visible one, or below the last visible one, are brought into view
     * with smoothScrollToPosition. A visible row whose top is on screen is scrolled toward the
     * centre: a 1000 px list, 200 px row and offset 0 give space 400, so a row with top 700
     * scrolls by 300 px.
     */
    private void smoothMoveToPosition(int n) {
        layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (this.layoutManager != null) {
            int firstItem = this.layoutManager.findFirstVisibleItemPosition();
            int lastItem = this.layoutManager.findLastVisibleItemPosition();
            if (n <= firstItem) {
                binding.recyclerView.smoothScrollToPosition(n);
                move = true;
                return;
            }
            if (n > lastItem) {
                binding.recyclerView.smoothScrollToPosition(n);
                move = true;
                return;
            } else {
                // getChildAt takes an index among attached children, so the adapter position is
                // made relative to the first visible row.
                View targetView = binding.recyclerView.getChildAt(n - firstItem);
                int top = targetView.getTop();
                if (top >= 0) {
                    int space = (binding.recyclerView.getHeight() - targetView.getHeight() + moveOffset);
                    space /= 2;
                    binding.recyclerView.smoothScrollBy(0, top - space);
                }
            }
        }
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Shows progress as the scored count over the total number of sentences.
     */
    private void setTitlePosition(int position) {
        if (sessionRepeatAdapter == null) {
            return;
        }
        binding.titleContent.setText(String.format(Locale.getDefault(), "跟读训练(%d/%d)"
                , (position), sessionRepeatAdapter.getItemCount()));
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder
            , View childView, int position) {
        // Dispatches on the tapped child view's id. Record and sine-wave taps start and stop
        // recording; the other ids handle playback, replay, selection and the jiuyin screen.
        int id = childView.getId();
        if (id == R.id.record) {
            toRecord();
        } else if (id == R.id.sine_wave) {
            // A null sentence makes startRecord stop the current recording.
            startRecord(null);
        } else if (id == R.id.iv_play) {
            if (isSpeaking) {
                showToast("请跟读完再收听");
                return;
            }
            // Lesson play toggles: the replay is reset, then the player pauses if playing;
            // otherwise it resumes inside the A-B range with start(), or begins with play().
            playerListener.onStateChanged(4);

            playerRepeat.reset();
            playerRepeat.onStateChanged(4);
            if (player.isPlaying()) {
                player.pause();
            } else {
                if (player.isAbEnabled()) {
                    player.start();
                } else {
                    player.play();
                }
            }
        } else if (id == R.id.repeat_container || id == R.id.repeat_play_animal) {
            if (isSpeaking) {
                showToast("请跟读完再收听");
                return;
            }
            // Replays this row's saved recording at sound root/user/article/position.mp3 after
            // stopping the lesson audio; if no file exists yet, a tip is shown.
            String soundPath = getSoundPath(position);
            File file = new File(soundPath);
            if (!file.exists()) {
                showTipsDefault("您还没有录音");
                return;
            }
            player.pause();
            playerListener.onStateChanged(4);

            playerRepeat.reset();
            playerRepeat.onStateChanged(4);

            playerRepeat.play(Uri.parse(file.getAbsolutePath()));
        } else if (id == R.id.content) {
            if (isSpeaking) {
                showToast("等待当前听写结束");
                return;
            }
            // Same membership gate as onItemClick: from the third sentence onward a non-member
            // sees the pay dialog instead.
            if (position >= 2 && !MembershipManager.getInstance().isMembership()) {
                new PayVipDialog(this)
                        .setPositiveButton((v) -> {
                            VipHomeActivity.launch(getThis());
                        }).show();
                return;
            }
            if (player.isPlaying()) {
                player.pause();
            }
            playerRepeat.reset();
            playerRepeat.onStateChanged(4);
            // Selecting a row by its content also pins it as the recording row.
            currentRepeatPosition = position;

            setSpeeching(false);
            sessionRepeatAdapter.setCurrentPosition(position);
            playPosition(sessionRepeatAdapter.currentPosition);
        } else if (id == R.id.go_jiuyin) {
            // Pauses audio and opens PeriodicalOralJiuYinActivity with the selected sentence's
            // jiuyinCache, the folder key and the tapped position.
            if (player.isPlaying()) {
                player.pause();
                playerListener.onStateChanged(4);
            }
            playerRepeat.reset();
            playerRepeat.onStateChanged(4);
            PeriodicalOralJiuYinActivity.launch(KewenFollowReadingAct.this, speechResult.sentences.get(sessionRepeatAdapter.currentPosition).jiuyinCache
                    , jiuyinParentPath, position);
        }
    }

    /**
     * On an io thread, sets every sentence's point to 0, clears word results and deletes the
     * recording of each scored sentence. Back on the main thread it rebinds the list, selects row
     * 0, scrolls to the top and recounts progress.
     */
    public void restart() {
        Observable.create(new Observable.OnSubscribe<Object>() {
                    @Override
                    public void call(Subscriber<? super Object> subscriber) {
                        int position = 0;
                        for (SpeechSentence speechSentence : speechResult.sentences) {
                            speechSentence.point = 0;
                            if (speechSentence.result != null) {
                                speechSentence.result.clear();
                                speechSentence.result = null;
                                FileUtils.deleteFilesInfo(getSoundPath(position));
                            }
                            position += 1;
                        }
                        // onNext carries no value here; the UI reset is done in onCompleted.
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        sessionRepeatAdapter.bindData(true, speechResult.sentences);
                        sessionRepeatAdapter.currentPosition = 0;
                        binding.recyclerView.smoothScrollToPosition(0);
                        setTitlePosition(0);
                        refreshPosition();
                    }
                });


    }

    /**
     * Path of one sentence's recording; with userId u1, article 12_3_7 and position 4 it is
     * root/u1/12_3_7/4.mp3.
     */
    private String getSoundPath(int position) {
        return String.format(Locale.getDefault(), "%s/%s/%s/%d.mp3"
                , FilePathManager.getInstance().getSoundPath()
                , userId
                , mArticleId
                , position);
    }

    @Override
    protected String getSoundParentPath() {
        // Same folder as getSoundPath, without the file name and ending in a slash.
        return String.format(Locale.getDefault(), "%s/%s/%s/"
                , FilePathManager.getInstance().getSoundPath()
                , userId
                , mArticleId);
    }

    private void calculationScore() {
    }

    private String getFilePath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/%s.mp3"
                , FilePathManager.getInstance().getSoundPath()
                , userId
                , mArticleId
                , "out"
        );
    }

    /**
     * Maps an adapter position to its attached ViewHolder by its offset from the first visible
     * row; a lookup that throws returns null.
     */
    private BaseRecyclerAdapter.ViewHolder getViewHolder(int position) {
        try {
            int firstPosition = this.layoutManager.findFirstVisibleItemPosition();
            int targetIndex = position - firstPosition;
            final View targetView = binding.recyclerView.getChildAt(targetIndex);
            return (BaseRecyclerAdapter.ViewHolder) binding.recyclerView.getChildViewHolder(targetView);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same lookup as getViewHolder, returning the row's sine_wave view cast to the caller's type,
     * or null on failure.
     */
    private <VIEW extends View> VIEW getViewHolderItem(int position) {
        try {
            int firstPosition = this.layoutManager.findFirstVisibleItemPosition();
            int targetIndex = position - firstPosition;
            final View targetView = binding.recyclerView.getChildAt(targetIndex);
            final BaseRecyclerAdapter.ViewHolder viewHolder = (BaseRecyclerAdapter.ViewHolder) binding.recyclerView.getChildViewHolder(targetView);
            return viewHolder.obtainView(R.id.sine_wave);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 开始评测录音，句子为空或正在评测时停止录音
     *
     * @param en 要评测的句子
     */
    public void startRecord(String en) {
        // Checks run in order: an empty sentence stops recording; a pending request drops the
        // call; otherwise the guard is set, and an active recording is stopped instead of starting
        // another.
        if (TextUtils.isEmpty(en)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        if (isDisableOral) {
            return;
        }
        // Set before starting, so repeated taps are ignored until oralCallback's onStart, onResult
        // or onError clears it.
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        LogUtil.e("评测前的数据:" + en);
        // The row index is passed along with the text, and results come back through oralCallback.
        OralManager.getInstance().startRecord(en, currentRepeatPosition, oralCallback);
    }

    /**
     * Lesson audio URI, parsed once from speechResult.playUrl and reused for every sentence.
     */
    private Uri playUri;

    /**
     * Plays one sentence as the A-B range from its start to its end in the shared lesson audio,
     * then scrolls its row toward the centre.
     */
    private void playPosition(int position) {
        if (SpeechResult.checkIsNull(speechResult, position)) {
            return;
        }
        if (playUri == null) {
            playUri = Uri.parse(ArticleManager.extractPath(speechResult.playUrl, 0));
        }
        try {
            SpeechSentence sentence = speechResult.sentences.get(position);
            long start = sentence.startTime;
            long end = sentence.endTime;
            // An end of 0 or less falls back to the next sentence's start, or Integer.MAX_VALUE
            // for the last one; sentence 2 starting at 4000 with end 0, before a sentence starting
            // at 7500, plays 4000 to 7500.
            if (end <= 0L) {
                if (position + 1 < speechResult.sentences.size()) {
                    end = speechResult.sentences.get(position + 1).startTime;
                } else {
                    end = Integer.MAX_VALUE;
                }
            }
            // For the last row, the end becomes the player's duration whenever that duration is
            // past the start.
            if (position == sessionRepeatAdapter.getItemCount() - 1 && player.duration() > start) {
                end = player.duration();
            }
            player.setAB(start, end)
                    .playWithProxy(playUri);
            // The scroll runs 100 ms later on moveHandler, using the index captured in
            // PositionRunnable, with moveOffset reset to 0 first.
            moveHandler.postDelayed(new PositionRunnable(position) {
                @Override
                public void run() {
                    moveOffset = 0;
                    move(position);
                }
            }, 100);
        } catch (Exception e) {
        }
    }

    /*
     * 播放器的播放事件的监听者
     */
    private final PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onStateChanged(int playbackState) {
            // Updates the selected row's play icon. If that row is not attached, the update is
            // registered with the adapter through setOnCurrentPositionVisibleListener and the row
            // is rebound.
            final BaseRecyclerAdapter.ViewHolder viewHolder = getViewHolder(sessionRepeatAdapter.currentPosition);
            if (viewHolder == null) {
                sessionRepeatAdapter.setOnCurrentPositionVisibleListener((holder) -> updatePlayStatus(playbackState, holder));
                try {
                    sessionRepeatAdapter.notifyItemChanged(sessionRepeatAdapter.currentPosition);
                } catch (Exception ignored) {

                }
                return;
            }
            updatePlayStatus(playbackState, viewHolder);
        }

    };

    /**
     * Same pattern as playerListener, applied to the replay icons of the selected row.
     */
    private final PlayerListener playerListenerRepeat = new PlayerListener() {

        @Override
        public void onStateChanged(int playbackState) {
            final BaseRecyclerAdapter.ViewHolder viewHolder = getViewHolder(sessionRepeatAdapter.currentPosition);
            if (viewHolder == null) {
                sessionRepeatAdapter.setOnCurrentPositionVisibleListener((holder) -> updateRepeatPlayStatus(playbackState, holder));
                try {
                    sessionRepeatAdapter.notifyItemChanged(sessionRepeatAdapter.currentPosition);
                } catch (Exception ignored) {

                }

                return;
            }
            updateRepeatPlayStatus(playbackState, viewHolder);
        }

    };

    /**
     * Runnable that carries the sentence index playPosition scrolls to.
     */
    private static abstract class PositionRunnable implements Runnable {
        int position;

        PositionRunnable(int position) {
            this.position = position;
        }
    }
}
