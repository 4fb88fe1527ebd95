/*
 * Runs a read-along drill for one article: it plays each sentence of the article audio, records
 * and scores the learner reading it, and submits the merged recording once every sentence is done.
 * Progress is loaded from SpeechDbManager if a saved SpeechResult exists, otherwise it is built
 * from the article's content list fetched through ArticleManager. `speechResult` is shared state:
 * adapter rows, both players, the oral engine callback and the scoring step all read or change its
 * `sentences` list, indexed by adapter position. One LocalPlayer plays sentence segments of the
 * article audio and a second plays the learner's own recordings. Recording state is kept in
 * `isSpeaking`, `isDisableOral` and `currentRepeatPosition`, and the oral callback resets these.
 */
package com.evbedor.baby.mingzhu;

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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodeing.kmedia.PlayerListener;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityArticleSpeechBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.entity.ArticleDetailsT34;
import com.evbedor.baby.entity.Content;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.mingzhu.adapter.ArticleSpeechAdapter;
import com.evbedor.baby.mingzhu.entity.SpeechDbManager;
import com.evbedor.baby.mingzhu.entity.SpeechResult;
import com.evbedor.baby.mingzhu.entity.SpeechSentence;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.keshi.UseTimeUtils;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.StringUtils;
import com.evbedor.baby.ui.dubbing.ResultProgressDialog;
import com.evbedor.lib.utils.Mp3Utils;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.RandomStringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticleSpeechActivity extends MediaOralBaseActivity implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {
    private ActivityArticleSpeechBinding binding;
    private LinearLayoutManager layoutManager;
    private boolean isSimple;
    private LocalPlayer player;
    private ArticleSpeechAdapter sessionRepeatAdapter;
    /**
     * Index of the row being recorded, or -1 when none; setSpeeching(false) puts it back to -1.
     */
    private int currentRepeatPosition = -1;
    private SpeechResult speechResult;
    /**
     * Wall-clock origin for practice time; it is set to now minus the saved used_time so elapsed
     * time keeps adding to earlier sessions.
     */
    private long startTime;
    private ResultProgressDialog progressDialog;
    private LocalPlayer playerRepeat;
    /**
     * Key for this article's correction-practice sound files, e.g. "ArticleSpeechActivity" + "42"
     * for article id 42.
     */
    private String jiuyinParentPath = "";
    /**
     * Added to the centring offset in smoothMoveToPosition; the only shown writer sets it to 0
     * before each move.
     */
    private int moveOffset;
    /**
     * Article audio URI, parsed once in playPosition and reused for every sentence.
     */
    private Uri playUri;
    /**
     * Used only to post the delayed scroll after playback starts; its callback handles no
     * messages.
     */
    public Handler moveHandler = new Handler(msg -> false);

    protected String mArticleId;
    // 分类ID
    protected String catId;
    // 标题
    protected String title;

    /**
     * Starts this screen with the article id, category id and title as extras under the keys read
     * back in onCreate.
     */
    public static void launch(Context context, String news_id, String catId, String title) {
        Intent intent = new Intent(context, ArticleSpeechActivity.class);
        intent.putExtra("news_id", news_id);
        intent.putExtra("catId", catId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Two players are made here: `player` plays segments of the article audio, and
        // `playerRepeat` plays the learner's recordings.
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        player = new LocalPlayer(this, ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        playerRepeat = new LocalPlayer(this, ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        binding = ActivityArticleSpeechBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //绑定
        EventBus.getDefault().register(this);
        OralManager.getInstance().initKEngine(this);
        binding.backBtn.setOnClickListener(v -> finish());
        mArticleId = getIntent().getStringExtra("news_id");
        // Built after mArticleId is read so the key holds the article id.
        jiuyinParentPath = getClass().getSimpleName() + mArticleId;
        title = getIntent().getStringExtra("title");
        catId = getIntent().getStringExtra("catId");

        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(this, true));
        sessionRepeatAdapter = new ArticleSpeechAdapter(this);
        sessionRepeatAdapter.setOnItemChildClickListener(this);
        binding.recyclerView.setAdapter(sessionRepeatAdapter);
        // Toggles slow playback, saves the choice under "is_simple", and tints the icon. The speed
        // is read only when playPosition next starts a sentence.
        binding.ivSlow.setOnClickListener(v -> {
            isSimple = !isSimple;
            SPUtil.put("is_simple", isSimple);
            if (isSimple) {
                ImageViewCompat.setImageTintList(binding.ivSlow, ColorStateList.valueOf(getColor(R.color.blue_light)));
            } else {
                ImageViewCompat.setImageTintList(binding.ivSlow, ColorStateList.valueOf(getColor(R.color.skin_text_color_1)));
            }
        });
        // initData loads or builds the sentence list and then shows it; initRecord is inherited
        // and runs right after.
        initData();
        initRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are attached only while the screen is resumed, so player state changes never
        // touch rows while it is paused.
        if (player != null) player.addListener(playerListener);
        if (playerRepeat != null) playerRepeat.addListener(playerListenerRepeat);

        // 累计听课时长也在这实现
        UseTimeUtils.getInstance().startTimer(1);
        // Only on a return visit, when a result already exists, is used_time reloaded from the
        // database and the timer origin reset. Example: a saved used_time of 90 puts startTime 90
        // 000 ms before now.
        if (speechResult != null)
            SpeechDbManager.getInstance().getSpeechResult(mArticleId, new SimpleSubscriber<SpeechResult>() {
                @Override
                public void onNext(SpeechResult speechResult) {
                    if (SpeechResult.checkIsNull(speechResult)) return;
                    startTime = System.currentTimeMillis() - (speechResult.used_time * 1000L);
                }
            });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) player.removeListener(playerListener);
        if (playerRepeat != null) playerRepeat.removeListener(playerListenerRepeat);

        // 累计听课时长也在这实现
        UseTimeUtils.getInstance().stopTimer(1);
        // Any recording in progress is cancelled when leaving, and isSpeaking is cleared to match.
        OralManager.getInstance().cancelRecord();
        isSpeaking = false;
        // Practice time is saved on every pause until a submission succeeds; after that isCommit
        // stops these updates.
        if (!isCommit && speechResult != null) {
            speechResult.used_time = (int) ((System.currentTimeMillis() - startTime) / 1000L);
            SpeechDbManager.getInstance().updateResult(speechResult);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Detaches both player listeners as soon as the activity finishes, without waiting for
        // onPause.
        if (player != null) player.removeListener(playerListener);
        if (playerRepeat != null) playerRepeat.removeListener(playerListenerRepeat);
    }

    /**
     * Uses the saved result for this article if one exists. When the lookup fails or returns an
     * empty result, it falls back to fetching the article from the server.
     */
    private void initData() {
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
                    ArticleSpeechActivity.this.speechResult = speechResult;
                    startTime = System.currentTimeMillis() - (speechResult.used_time * 1000L);
                    loadArticleSuccess();
                }
            }
        });
    }

    /**
     * Fetches the article, turns its content list into a fresh SpeechResult off the main thread,
     * and then shows it. An empty or missing content list leaves the screen empty, with no result
     * built.
     */
    private void getFirstData() {
        ArticleManager.getArticleDetailsT34(mArticleId, new Subscriber<ArticleDetailsT34>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onCompleted() {
                closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeProgressDialog();
                showTips(R.drawable.tips_cry, e.getMessage());
            }

            @Override
            public void onNext(ArticleDetailsT34 articleDetailsT34) {
                if (articleDetailsT34 == null || articleDetailsT34.contents == null || articleDetailsT34.contents.isEmpty())
                    return;
                // The map step sets the speechResult field on an io thread and returns null; only
                // onCompleted, on the main thread, uses it.
                Observable.just(articleDetailsT34).map(t -> {
                    speechResult = new SpeechResult();
                    // point -1 marks a result that has never been scored.
                    speechResult.point = -1;
                    speechResult.title = title;
                    // A random four-letter code is attached to the new result.
                    speechResult.file_code = RandomStringUtils.randomAlphabetic(4);
                    // Article types 5 and above map to type 1, lower ones to 0.
                    speechResult.type = (t.type >= 5 ? 1 : 0);
                    speechResult.news_id = mArticleId;
                    speechResult.catid = t.catid;
                    speechResult.playUrl = t.getPlayUrl();
                    speechResult.sentences = new ArrayList<>();
                    for (int i = 0; i < t.contents.size(); i++) {
                        Content contents = t.contents.get(i);
                        // A sentence ends at its own endMillisecond if positive, else where the
                        // next one starts, and the last one at Integer.MAX_VALUE. Example: starts
                        // 0, 2500, 5000 with no end times give ranges 0–2500, 2500–5000, 5000–MAX.
                        int endTime = contents.endMillisecond > 0 ? contents.endMillisecond : (i + 1 < t.contents.size() ? t.contents.get(i + 1).millisecond : Integer.MAX_VALUE);
                        SpeechSentence subsection = new SpeechSentence(contents.en, contents.cn, contents.millisecond, endTime);
                        // Splits the English text into the word tokens used as mask words:
                        // letters, digits and $ with inner apostrophes, colons, pipes or hyphens,
                        // or plain \w runs.
                        subsection.maskWords = StringUtils.getMaskWords(subsection.en, "[A-Za-z0-9$]+['’:|-]?[A-Za-z0-9,\\.'?!’:|-]+|\\w+");
                        speechResult.sentences.add(subsection);
                    }
                    return null;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // A new result starts its practice timer at zero.
                        startTime = System.currentTimeMillis();
                        loadArticleSuccess();
                    }
                });
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Shows all sentences, starts playing the adapter's current row, then sets the title to 0
     * before refreshPosition sets the real done-count once it has been counted.
     */
    protected void loadArticleSuccess() {
        sessionRepeatAdapter.bindData(true, speechResult.sentences);
        playPosition(sessionRepeatAdapter.currentPosition);
        setTitlePosition(0);
        refreshPosition();
    }

    // 统计已跟读的句数
    private void refreshPosition() {
        // Nothing to count before the sentence list exists.
        if (speechResult == null || speechResult.sentences == null || speechResult.sentences.isEmpty())
            return;
        // A sentence counts as read once it holds a scoring result, whatever its score.
        Observable.<Integer>create(subscriber -> {
            int score = 0;
            for (SpeechSentence result : speechResult.sentences) {
                if (result.result != null)
                    score += 1;
            }
            subscriber.onNext(score);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Integer>() {
            @Override
            public void onNext(Integer position) {
                setTitlePosition(position);
            }
        });
    }

    /**
     * Stops both players and reports state 4 so the row's animations stop, then records the
     * adapter's current row against its English text.
     */
    private void toRecord() {
        player.pause();
        playerListener.onStateChanged(4);
        playerRepeat.reset();
        playerRepeat.onStateChanged(4);
        // This is set before the null check, so it names the target row even if recording is
        // skipped.
        currentRepeatPosition = sessionRepeatAdapter.currentPosition;
        if (SpeechResult.checkIsNull(speechResult, currentRepeatPosition)) return;
        startRecord(speechResult.sentences.get(currentRepeatPosition).en);
    }

    /**
     * Switches the recording row between its controls and an animated sine wave. Turning recording
     * off also sets currentRepeatPosition back to -1.
     */
    private void setSpeeching(boolean isSpeaking) {
        this.isSpeaking = isSpeaking;
        try {
            // Rows outside the adapter, or with no visible view holder, are skipped; the flag is
            // still updated first.
            if (currentRepeatPosition < 0 || currentRepeatPosition >= sessionRepeatAdapter.getItemCount())
                return;
            BaseRecyclerAdapter.ViewHolder holder = getViewHolder(currentRepeatPosition);
            if (holder == null) return;
            RelativeLayout controller = holder.obtainView(R.id.controller);
            View sine_layout = holder.obtainView(R.id.sine_layout);
            SineWave sineWave = holder.obtainView(R.id.sine_wave);
            AnimationImageView iv_play2 = holder.obtainView(R.id.iv_play);
            iv_play2.stop();
            AnimationImageView repeat_play_animal = holder.obtainView(R.id.repeat_play_animal);
            repeat_play_animal.stop();
            repeat_play_animal.setVisibility(View.GONE);
            if (this.isSpeaking) {
                controller.setVisibility(View.GONE);
                sine_layout.setVisibility(View.VISIBLE);
                sineWave.startAni();
                // Stops the sentence-play animation while the microphone is live.
                playerListener.onStateChanged(4);
            } else {
                controller.setVisibility(View.VISIBLE);
                sine_layout.setVisibility(View.GONE);
                sineWave.stopAni();
                currentRepeatPosition = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        if (isSpeaking) {
            showToast("等待当前听写结束");
            return;
        }
        if (position >= 2 && !MembershipManager.getInstance().isMembership()) {
            new PayVipDialog(ArticleSpeechActivity.this).setPositiveButton(view1 -> {
                // 跳转到pay
                // 目前是跳转到会员中心
                VipHomeActivity.launch(getThis());
            }).show();
            return;
        }
        // 跟读记录播放
        playerRepeat.reset();
        playerRepeat.onStateChanged(4);
        setSpeeching(false);
        sessionRepeatAdapter.setCurrentPosition(position);
        playPosition(sessionRepeatAdapter.currentPosition);
    }

    int mIndex;

    /**
     * Ignores positions outside the adapter; otherwise it stops any fling and scrolls toward the
     * row.
     */
    private void move(int nextPosition) {
        if (nextPosition < 0 || nextPosition >= sessionRepeatAdapter.getItemCount()) return;
        mIndex = nextPosition;
        binding.recyclerView.stopScroll();
        smoothMoveToPosition(nextPosition);
    }

    boolean move; // 滑动目标位置

    /**
     * Rows above or below the visible range are scrolled into view. A visible row is moved so it
     * sits near the vertical centre, unless its top is already cut off.
     */
    private void smoothMoveToPosition(int position) {
        layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            binding.recyclerView.smoothScrollToPosition(position);
            move = true;
        } else if (position > lastItem) {
            binding.recyclerView.smoothScrollToPosition(position);
            move = true;
        } else {
            View child = binding.recyclerView.getChildAt(position - firstItem);
            int childTop = child.getTop();
            if (childTop < 0) return;
            // Example: list 1000 px tall, row 200 px, moveOffset 0 gives offset 400; a row top at
            // 600 scrolls by 200 and ends at 400, centred.
            int offset = (binding.recyclerView.getHeight() - child.getHeight() + moveOffset) / 2;
            binding.recyclerView.smoothScrollBy(0, childTop - offset);
        }
    }

    private void setTitlePosition(int position) {
        if (sessionRepeatAdapter == null) return;
        // The denominator is the adapter item count minus one. Example: 9 done with 11 items shows
        // "(9/10)".
        binding.titleContent.setText(String.format(Locale.getDefault(), "跟读训练(%d/%d)", position, (sessionRepeatAdapter.getItemCount() - 1)));
    }

    /*
     * @param position:第几句
     */
    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, final BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Dispatches by the clicked child view's id; `position` is the adapter row of that child.
        int id = view.getId();
        if (id == R.id.record) {
            toRecord();
        } else if (id == R.id.sine_wave) {
            // Passing null makes startRecord stop any recording in progress.
            startRecord(null);
        } else if (id == R.id.iv_play) {
            if (isSpeaking) {
                showToast("请跟读完再收听");
                return;
            }
            playerListener.onStateChanged(4);
            playerRepeat.reset();
            playerRepeat.onStateChanged(4);
            playPosition(position);
        } else if (id == R.id.repeat_container || id == R.id.repeat_play_animal) {
            if (isSpeaking) {
                showToast("请跟读完再收听");
                return;
            }
            // Plays the learner's saved recording for this row, or shows "no recording yet" if its
            // file is missing.
            String path = getSoundPath(position);
            File file = new File(path);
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
            // Same membership gate as onItemClick: rows from position 2 need a membership.
            if (position >= 2 && !MembershipManager.getInstance().isMembership()) {
                new PayVipDialog(ArticleSpeechActivity.this).setPositiveButton(view1 -> {
                    // 跳转到pay
                    // 目前是跳转到会员中心
                    VipHomeActivity.launch(getThis());
                }).show();
                return;
            }
            if (player.isPlaying()) player.pause();
            // 跟读记录播放
            playerRepeat.reset();
            playerRepeat.onStateChanged(4);
            // This is set before setSpeeching(false), which puts it back to -1, so the row's
            // controls are restored first.
            currentRepeatPosition = position;
            setSpeeching(false);
            sessionRepeatAdapter.setCurrentPosition(position);
            playPosition(sessionRepeatAdapter.currentPosition);
        } else if (id == R.id.re_start) {
            // Clearing all recordings happens only after the user confirms in the dialog.
            new AlertDialog(this).builder().setTitle("提示").setMsg("重新跟读将清空本页面所有跟读的记录，确定重新跟读嘛？").setNegativeButton("", null).setPositiveButton("确定", v -> restart()).show();
        } else if (id == R.id.next) {
            calculationScore();
        } else if (id == R.id.go_jiuyin) {
            if (player.isPlaying()) {
                player.pause();
                playerListener.onStateChanged(4);
            }
            playerRepeat.reset();
            playerRepeat.onStateChanged(4);
            // Opens correction practice for this row with its cached low-scoring words; results
            // come back through onEventMainThread.
            PeriodicalOralJiuYinActivity.launch(this, speechResult.sentences.get(sessionRepeatAdapter.currentPosition).jiuyinCache, jiuyinParentPath, position);
        }
    }

    /**
     * Stores words posted back from correction practice on the adapter's current row. The posted
     * list must be an ArrayList, or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<WordEntity> jiuYinDatas) {
        speechResult.sentences.get(sessionRepeatAdapter.currentPosition).jiuyinCache = (ArrayList<WordEntity>) jiuYinDatas;
    }

    /**
     * Set after a successful submission; it stops onPause from overwriting the saved practice
     * time.
     */
    boolean isCommit = false;

    /**
     * Counts scored sentences off the main thread. When every sentence is scored, it checks the
     * average, lays out the merged timeline, merges the recordings and saves averaged scores. The
     * main thread then either reports how many are done or uploads.
     */
    private void calculationScore() {
        Observable.<Integer>create(subscriber -> {
            ArrayList<SpeechSentence> list = speechResult.sentences;
            ArrayList<String> files = new ArrayList<>();
            int count = 0, point = 0, fluency = 0, integrity = 0, accuracy = 0;
            for (int i = 0; i < list.size(); i++) {
                SpeechSentence subsection = list.get(i);
                // Unscored sentences are skipped, so `files` holds recordings in sentence order.
                if (subsection.result == null) continue;
                getSoundPath(i);
                count++;
                point += subsection.point;
                fluency += subsection.fluency;
                integrity += subsection.integrity;
                accuracy += subsection.accuracy;
                files.add(getSoundPath(i));
            }
            // The merge runs only when every sentence has a result; otherwise `count` goes
            // straight to onNext.
            if (count >= speechResult.sentences.size()) {
                // Integer average over all sentences. Example: points 70, 55, 80 give 205 / 3 =
                // 68, which passes the 60 minimum.
                int averagePoint = point / (this.speechResult.sentences.size());
                if (averagePoint < 60) {
                    subscriber.onError(new Exception("分数大于60分才能生成作品"));
                    return;
                }
                // isChange is 0 when nothing has been re-recorded since the last submission, so
                // resubmitting an unchanged result is refused.
                if (this.speechResult.isChange == 0) {
                    subscriber.onError(new Exception("当前作品未修改"));
                    return;
                }
                long nextStart = 0;
                // Places each recording end to end in the merged file. Example: durations 1200 and
                // 800 ms give sentence 1 the range 0–1200 and sentence 2 the range 1200–2000.
                for (int i = 0; i < list.size(); i++) {
                    SpeechSentence subsection = list.get(i);
                    subsection.start = nextStart;
                    subsection.end = subsection.start + subsection.duration;
                    nextStart = subsection.end;
                }
                long start = System.currentTimeMillis();
                String outFilePath = getFilePath();
                //删除数据
                try {
                    // Any older merged output is removed before the new one is written to the same
                    // path.
                    new File(outFilePath).delete();
                } catch (Exception ignored) {
                }
                //合成
                try {
                    Mp3Utils.heBingMP3(files, outFilePath, false);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                }
                LogUtil.e("耗时 == " + (System.currentTimeMillis() - start));
                //计算评分
                this.speechResult.used_time = (int) ((System.currentTimeMillis() - this.startTime) / 1000L);
                this.speechResult.point = point / (this.speechResult.sentences.size());
                this.speechResult.fluency = fluency / (this.speechResult.sentences.size());
                this.speechResult.integrity = integrity / (this.speechResult.sentences.size());
                this.speechResult.accuracy = accuracy / (this.speechResult.sentences.size());
                SpeechDbManager.getInstance().updateResult(this.speechResult);
            }
            subscriber.onNext(count);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Integer>() {
            @Override
            public void onNext(Integer count) {
                // Fewer scored sentences than the total shows "not finished (count/total)" and
                // uploads nothing.
                if (count < speechResult.sentences.size()) {
                    showToast(String.format(Locale.CHINA, "跟读训练未完成(%d/%d)", count, speechResult.sentences.size()));
                } else {
                    if (progressDialog == null)
                        progressDialog = new ResultProgressDialog(getThis());
                    progressDialog.setDetail("正在提交成绩...");
                    progressDialog.setProgress(90);
                    progressDialog.show();
                    // On success the result takes the returned record id, is marked unchanged, has
                    // its submit count raised and is saved. The results screen then opens and this
                    // screen closes.
                    SyncSpeechResult.getInstance().commitResult(new SyncSpeechResult.UploadCallback() {
                        @Override
                        public void onSuccess(String code) {
                            progressDialog.dismiss();
                            isCommit = true;
                            speechResult.recordId = code;
                            speechResult.isChange = 0;
                            speechResult.commitCount++;
                            SpeechDbManager.getInstance().updateResult(speechResult);
                            SpeechResultActivity.launch(getThis(), mArticleId);
                            ArticleSpeechActivity.this.finish();
                        }

                        @Override
                        public void onFailed() {
                            progressDialog.dismiss();
                            showToast("作品提交失败，请重试");
                        }

                        @Override
                        public void onFinished() {
                            progressDialog.dismiss();
                        }
                    }, speechResult, getFilePath(), sessionRepeatAdapter.isPublish);
                }
            }

            @Override
            public void onError(Throwable e) {
                showToast("合成失败：" + e.getMessage());
            }
        });
    }

    /**
     * Clears every sentence's score and result off the main thread and deletes the recordings of
     * scored sentences, then resets the list to the first row.
     */
    public void restart() {
        Observable.create(subscriber -> {
            int index = 0;
            for (SpeechSentence inspirational : speechResult.sentences) {
                inspirational.point = 0;
                if (inspirational.result != null) {
                    inspirational.result.clear();
                    inspirational.result = null;
                    // A recording is deleted only for a sentence that had a result; the index
                    // tracks the sentence position.
                    FileUtils.deleteFilesInfo(getSoundPath(index));
                }
                index++;
            }
            subscriber.onNext(null);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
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
     * Recording path for one sentence: <sound root>/<userId>/<articleId>/<position>.mp3.
     */
    private String getSoundPath(int position) {
        return String.format(Locale.getDefault(), "%s/%s/%s/%d.mp3", FilePathManager.getInstance().getSoundPath(), userId, mArticleId, position);
    }

    @Override
    protected String getSoundParentPath() {
        // Folder for this article's recordings; the oral callback passes it on through
        // getOralPath.
        return String.format(Locale.getDefault(), "%s/%s/%s/", FilePathManager.getInstance().getSoundPath(), userId, mArticleId);
    }

    /**
     * The merged submission file, out.mp3, sits in the same folder as the sentence recordings.
     */
    private String getFilePath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/%s.mp3", FilePathManager.getInstance().getSoundPath(), userId, mArticleId, "out");
    }

    /**
     * Maps an adapter position to the child view offset from the first visible row. Any failure
     * returns null, which callers treat as a row that is not on screen.
     */
    private BaseRecyclerAdapter.ViewHolder getViewHolder(int currentPosition) {
        try {
            int first = layoutManager.findFirstVisibleItemPosition();
            View contentView = binding.recyclerView.getChildAt(currentPosition - first);
            return (BaseRecyclerAdapter.ViewHolder) binding.recyclerView.getChildViewHolder(contentView);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same lookup as getViewHolder, but returns the row's sine-wave view, or null.
     */
    private <VIEW extends View> VIEW getViewHolderItem(int currentPosition) {
        try {
            int first = layoutManager.findFirstVisibleItemPosition();
            View contentView = binding.recyclerView.getChildAt(currentPosition - first);
            BaseRecyclerAdapter.ViewHolder holder = (BaseRecyclerAdapter.ViewHolder) binding.recyclerView.getChildViewHolder(contentView);
            return holder.obtainView(R.id.sine_wave);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Empty text stops recording. Otherwise isDisableOral blocks re-entry until the engine calls
     * back, and the same call either stops an active recording or starts one scored against the
     * text.
     */
    public void startRecord(String textContent) {
        if (TextUtils.isEmpty(textContent)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        if (isDisableOral) return;
        // Cleared again in onStart, onResult or onError of oralCallback.
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
        } else {
            LogUtil.e("评测前的数据:" + textContent);
            OralManager.getInstance().startRecord(textContent, currentRepeatPosition, oralCallback);
        }
    }

    /**
     * Plays only this sentence's start–end span of the article audio, at 0.6x when slow mode is
     * on, and scrolls its row into view 100 ms later. Failures while starting playback are
     * ignored.
     */
    private void playPosition(int currentPosition) {
        if (SpeechResult.checkIsNull(speechResult, currentPosition)) return;
        player.reset();
        if (playUri == null) {
            playUri = Uri.parse(ArticleManager.extractPath(speechResult.playUrl, 0));
        }
        try {
            SpeechSentence result = speechResult.sentences.get(currentPosition);
            player.setPlaybackSpeed(isSimple ? 0.6f : 1.0f);
            player.setAB(result.startTime, result.endTime).play(playUri);
            // The position is captured when the task is posted, so a later change of the current
            // row does not redirect the delayed scroll.
            moveHandler.postDelayed(new PositionRunnable(currentPosition) {
                @Override
                public void run() {
                    moveOffset = 0;
                    move(position);
                }
            }, 100);
        } catch (Exception ignored) {
        }
    }

    private void updatePlayStatus(int state, BaseRecyclerAdapter.ViewHolder holder) {
        AnimationImageView iv_play = holder.obtainView(R.id.iv_play);
        if (iv_play != null) {
            // For state 3 the animation follows whether the article player is actually playing;
            // state 4 always stops it.
            if (state == 3) {
                if (player.isPlaying()) iv_play.start();
                else iv_play.stop();
            } else if (state == 4) {
                iv_play.stop();
            }
        }
    }

    private void updateRepeatPlayStatus(int state, BaseRecyclerAdapter.ViewHolder holder) {
        AnimationImageView iv_play = holder.obtainView(R.id.repeat_play_animal);
        ImageView iv_start = holder.obtainView(R.id.repeat_init_icon);
        AppCompatTextView tv_score = holder.obtainView(R.id.repeat_score2);
        if (iv_play != null) {
            // While the recording plays, the animation replaces the start icon and score; when it
            // stops, the score is shown again.
            if (state == 3) {
                if (playerRepeat.isPlaying()) {
                    iv_play.setVisibility(View.VISIBLE);
                    iv_start.setVisibility(View.GONE);
                    tv_score.setVisibility(View.GONE);
                    iv_play.start();
                } else {
                    iv_play.stop();
                    iv_play.setVisibility(View.GONE);
                    tv_score.setVisibility(View.VISIBLE);
                    List<WordEntity> results = sessionRepeatAdapter.getItem(sessionRepeatAdapter.currentPosition).result;
                }
            } else if (state == 4) {
                iv_play.stop();
                iv_play.setVisibility(View.GONE);
                tv_score.setVisibility(View.VISIBLE);
                List<WordEntity> results = sessionRepeatAdapter.getItem(sessionRepeatAdapter.currentPosition).result;
            }
        }
    }

    /**
     * Updates the current row's play animation. If the row has no view holder on screen, the
     * update is handed to the adapter to apply when the row is bound, and the row is redrawn.
     */
    private final PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onStateChanged(int state) {
            BaseRecyclerAdapter.ViewHolder holder = getViewHolder(sessionRepeatAdapter.currentPosition);
            if (holder == null) {
                sessionRepeatAdapter.setOnCurrentPositionVisibleListener(holder1 -> {
                    updatePlayStatus(state, holder1);
                });
                try {
                    sessionRepeatAdapter.notifyItemChanged(sessionRepeatAdapter.currentPosition);
                } catch (Exception ignored) {
                }
            } else updatePlayStatus(state, holder);
        }
    };
    /**
     * Same pattern as playerListener, but for the learner-recording player's views.
     */
    private final PlayerListener playerListenerRepeat = new PlayerListener() {
        @Override
        public void onStateChanged(int state) {
            BaseRecyclerAdapter.ViewHolder holder = getViewHolder(sessionRepeatAdapter.currentPosition);
            if (holder == null) {
                sessionRepeatAdapter.setOnCurrentPositionVisibleListener(holder1 -> {
                    updateRepeatPlayStatus(state, holder1);
                });
                try {
                    sessionRepeatAdapter.notifyItemChanged(sessionRepeatAdapter.currentPosition);
                } catch (Exception ignored) {
                }
            } else updateRepeatPlayStatus(state, holder);
        }
    };

    /**
     * Holds a position fixed when it is made, for tasks that run later.
     */
    private static abstract class PositionRunnable implements Runnable {
        int position;

        PositionRunnable(int position) {
            this.position = position;
        }
    }


    /**
     * True while the oral engine is recording; several click handlers refuse to act while it is
     * set.
     */
    boolean isSpeaking = false;
    boolean isDisableOral = false;
    /**
     * Receives the oral engine's events for the row in currentRepeatPosition: it starts the
     * recording UI, passes volume to the sine wave, and stores scores or shows errors.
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
            return getSoundParentPath();
        }

        @Override
        public void onVolume(int index) {
            try {
                // Volume levels go to the sine wave of the row being recorded, if that row is
                // visible.
                SineWave sineWave = getViewHolderItem(currentRepeatPosition);
                if (sineWave != null) sineWave.setValue(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResult(ArrayList<WordEntity> results, OralScore score, double timeLen) {
            isDisableOral = false;
            isSpeaking = false;
            // Results arriving after the row index has been reset, or outside the list, are
            // dropped.
            if (sessionRepeatAdapter == null || currentRepeatPosition < 0 || currentRepeatPosition >= speechResult.sentences.size())
                return;
            SpeechSentence subsection = speechResult.sentences.get(currentRepeatPosition);
            // An empty word list leaves the sentence's earlier score as it was, but still toasts
            // and refreshes.
            if (results.size() > 0) {
                subsection.result = results;
                subsection.point = score.point;
                subsection.fluency = score.fluency;
                subsection.integrity = score.integrity;
                subsection.accuracy = score.pronunciation;
                // The engine gives seconds; durations are kept in ms, e.g. 2.35 s becomes 2350.
                // calculationScore uses them for the timeline.
                subsection.duration = (long) (timeLen * 1000);
                // Marks the result as changed so the next submission is accepted.
                speechResult.isChange = 1;
                if (subsection.jiuyinCache == null) subsection.jiuyinCache = new ArrayList<>();
                subsection.jiuyinCache.clear();
                for (WordEntity data : subsection.result) {
                    // Words scoring under 60 are copied, score reset to -1, into this sentence's
                    // correction list, replacing earlier entries.
                    if (data.getScore() < 60) {
                        WordEntity entity = new WordEntity();
                        entity.wordPhonemes = data.wordPhonemes;
                        entity.span = data.span;
                        entity.setScore(-1);
                        entity.setValue(data.getValue());
                        subsection.jiuyinCache.add(entity);
                    }
                }
                // Old correction-practice recordings for this row are removed, since they belong
                // to the previous attempt.
                PeriodicalOralJiuYinActivity.clearAllSoundFile(jiuyinParentPath, currentRepeatPosition);
            }
            showToast("打分成功");
            refreshPosition();
            // The index is captured here because setSpeeching(false) sets currentRepeatPosition
            // back to -1 before the row is redrawn.
            final int currentPosition = currentRepeatPosition;
            setSpeeching(false);
            sessionRepeatAdapter.notifyItemChanged(currentPosition);
        }


        @Override
        public void onError(String errorMsg) {
            isDisableOral = false;
            isSpeaking = false;
            // If the screen is closing, only the flags are reset; the rows are not touched.
            if (isFinishing()) return;
            showToast(errorMsg);
            setSpeeching(false);
            sessionRepeatAdapter.notifyItemChanged(currentRepeatPosition);
        }
    };

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }
}
