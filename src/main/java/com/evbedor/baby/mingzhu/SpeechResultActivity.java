/*
 * Shows the score breakdown of a follow-reading attempt and replays its recording while
 * highlighting each sentence as playback reaches it. A launch with only an article id reads the
 * result from SpeechDbManager and plays a local mp3 file. A launch with a category id and log id
 * fetches the record over Retrofit and streams its audio URL. Either callback fills the score
 * views, binds the sentence adapter and starts the player created in onCreate. LocalPlayerListener
 * then drives the time labels, the seek bar and the highlighted sentence, while a delayed Runnable
 * hides the play button two seconds after each show.
 */
package com.evbedor.baby.mingzhu;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.mingzhu.adapter.ResultSentenceAdapter;
import com.evbedor.baby.mingzhu.entity.MingzhuFollowReadingHistoryDetail;
import com.evbedor.baby.mingzhu.entity.SpeechDbManager;
import com.evbedor.baby.mingzhu.entity.SpeechResult;
import com.evbedor.baby.mingzhu.entity.SpeechSentence;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.DensityUtil;

import java.io.File;
import java.util.Locale;

public class SpeechResultActivity extends BaseActivity {

    /**
     * The view fields below are filled by SpeechResultActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate, and its unbind sets them back to null.
     */
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.sentence_recycler)
    RecyclerView mSentenceRecycler;
    @BindView(R.id.play_btn)
    AppCompatImageView mPlayBtn;
    @BindView(R.id.sentence_layout)
    RelativeLayout mSentenceLayout;
    @BindView(R.id.k_position_tv)
    TextView mKPositionTv;
    @BindView(R.id.k_progress_bar)
    SeekBar mKProgressBar;
    @BindView(R.id.k_duration_tv)
    TextView mKDurationTv;
    @BindView(R.id.i_layer_port_t7_bottom)
    LinearLayout mILayerPortT7Bottom;
    @BindView(R.id.progress_integrity)
    ProgressBar mProgressIntegrity;
    @BindView(R.id.point_integrity)
    TextView mPointIntegrity;
    @BindView(R.id.progress_fluency)
    ProgressBar mProgressFluency;
    @BindView(R.id.point_fluency)
    TextView mPointFluency;
    @BindView(R.id.progress_accuracy)
    ProgressBar mProgressAccuracy;
    @BindView(R.id.point_accuracy)
    TextView mPointAccuracy;


    /**
     * Created in whichever load callback succeeds and null until then, which is why onPlayProgress
     * checks it before touching the sentence list.
     */
    private ResultSentenceAdapter resultSentenceAdapter;

    /**
     * Set only by the local load path; the re-start branch reads its catid and title when
     * speechHistory is null.
     */
    private SpeechResult speechResult;

    private Player player;
    private String articleId;
    private String catId;
    private String logId;
    /**
     * Set only by the online load path; when non-null, its news id takes precedence over articleId
     * in getFilePath and in the re-start branch.
     */
    private MingzhuFollowReadingHistoryDetail speechHistory;

    /**
     * Entry for a locally stored result: no logId extra is set, so onCreate takes the database
     * path.
     */
    public static void launch(Context context, String articleId) {
        Intent starter = new Intent(context, SpeechResultActivity.class);
        starter.putExtra("articleId", articleId);
        context.startActivity(starter);
    }

    /**
     * Entry for a server-side history record: a non-empty logId makes onCreate request it from the
     * server.
     */
    public static void launch(Context context, String catId, String logId) {
        Intent starter = new Intent(context, SpeechResultActivity.class);
        starter.putExtra("catId", catId);
        starter.putExtra("logId", logId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_speech_result);
        ButterKnife.bind(this);
        // Extras that the chosen launch variant did not set come back as null.
        articleId = getIntent().getStringExtra("articleId");
        catId = getIntent().getStringExtra("catId");
        logId = getIntent().getStringExtra("logId");

        // Loaded here, before any load callback can run, because setScoreText applies these
        // colours.
        colorGreen = ContextCompat.getColorStateList(this, R.color.skin_text_green);
        colorRed = ContextCompat.getColorStateList(this, R.color.red);

        mKProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only when the user releases the thumb, not on every change, and only if
            // RU.allowClick(350L) lets the action through; the bar's maximum is 100 (set in
            // onPlayProgress), so the progress is passed as a share of 100.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (RU.allowClick(350L)) {
                    player.seekToProgress(seekBar.getProgress(), 100);
                }
            }
        });

        // An empty or missing logId means the result is read from the local database, keyed by
        // articleId.
        if (TextUtils.isEmpty(logId))
            getLocalSpeechHistory();
        else
            getSpeechResult();
        // Creates the player on which both load callbacks start playback.
        initPlayer();
    }

    /**
     * 本地查询
     */
    private void getLocalSpeechHistory() {
        SpeechDbManager.getInstance().getSpeechResult(articleId, new SimpleSubscriber<SpeechResult>() {
            @Override
            public void onNext(SpeechResult speechResult) {
                // A null result closes the screen instead of showing empty scores.
                if (speechResult == null) {
                    finish();
                    return;
                }
                SpeechResultActivity.this.speechResult = speechResult;
                // The total score text is the point value followed by 分, passed to
                // SpannableUtils.setNumberSize with a size of 60dp converted to pixels.
                mScore.setText(SpannableUtils.setNumberSize(DensityUtil.dip2px(getThis(), 60.0F), speechResult.point + "分"));
                mPointFluency.setText(String.valueOf(speechResult.fluency));
                mPointIntegrity.setText(String.valueOf(speechResult.integrity));
                mPointAccuracy.setText(String.valueOf(speechResult.accuracy));

                setScoreText(mPointFluency, speechResult.fluency);
                setScoreText(mPointIntegrity, speechResult.integrity);
                setScoreText(mPointAccuracy, speechResult.accuracy);

                // The progress bars take the raw score, and each bar is coloured by the same
                // 60-point threshold as the text.
                setPointProgress(mProgressAccuracy, speechResult.getAccuracy());
                setPointProgress(mProgressIntegrity, speechResult.getIntegrity());
                setPointProgress(mProgressFluency, speechResult.getFluency());

                resultSentenceAdapter = new ResultSentenceAdapter(SpeechResultActivity.this, 0);
                mSentenceRecycler.setAdapter(resultSentenceAdapter);
                resultSentenceAdapter.bindData(true, speechResult.sentences);
                // Plays the recording stored on the device; because speechHistory is null on this
                // path, getFilePath uses articleId.
                player.play(Uri.fromFile(new File(getFilePath())));
                // The play button is hidden two seconds after playback starts.
                hideAfterTimeout(2000);
            }
        });

    }

    /**
     * 线上请求
     */
    private void getSpeechResult() {
        RetrofitMethods.getInstance().articleFollowDetail(new ProgressSubscriber<MingzhuFollowReadingHistoryDetail>() {
            @Override
            public void onNext(MingzhuFollowReadingHistoryDetail speechHistory) {
                // Assigned before the null check, so a null response leaves speechHistory null.
                SpeechResultActivity.this.speechHistory = speechHistory;
                if (speechHistory == null) {
                    finish();
                    return;
                }
                mScore.setText(SpannableUtils.setNumberSize(DensityUtil.dip2px(getThis(), 60.0F), speechHistory.getPoint() + "分"));
                mPointFluency.setText(String.valueOf(speechHistory.getFluency()));
                mPointIntegrity.setText(String.valueOf(speechHistory.getIntegrity()));
                mPointAccuracy.setText(String.valueOf(speechHistory.getAccuracy()));

                setScoreText(mPointFluency, speechHistory.getFluency());
                setScoreText(mPointIntegrity, speechHistory.getIntegrity());
                setScoreText(mPointAccuracy, speechHistory.getAccuracy());

                setPointProgress(mProgressAccuracy, speechHistory.getAccuracy());
                setPointProgress(mProgressIntegrity, speechHistory.getIntegrity());
                setPointProgress(mProgressFluency, speechHistory.getFluency());

                resultSentenceAdapter = new ResultSentenceAdapter(SpeechResultActivity.this, 0);
                mSentenceRecycler.setAdapter(resultSentenceAdapter);
                resultSentenceAdapter.bindData(true, speechHistory.getSentences());
                // Streams the audio from the server-provided URL rather than from a local file.
                player.play(Uri.parse(speechHistory.getAudio_url()));
                hideAfterTimeout(2000);
            }
        }, catId, logId);
    }

    /**
     * Builds soundPath/userId/articleId/out.mp3; for example, sound path "/s", user "7" and
     * article "42" give "/s/7/42/out.mp3".
     */
    private String getFilePath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/%s.mp3", FilePathManager.getInstance().getSoundPath(), userId, speechHistory != null ? speechHistory.getNews_id() : articleId, "out");
    }

    private void initPlayer() {
        // Progress callbacks every 100 ms feed LocalPlayerListener.onPlayProgress; registering
        // with AppManager lets finish shut the player down through the same manager.
        player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100L);
        player.addListener(new LocalPlayerListener());
        AppManager.getAppManager().addPlayer(player);
    }

    /**
     * Uptime at which the pending hide is due, or the unset marker when no hide is scheduled.
     */
    protected long hideAtMs;

    public final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            mPlayBtn.setVisibility(View.GONE);
        }
    };

    /**
     * Cancels any pending hide before scheduling a new one, so repeated calls restart the
     * countdown instead of stacking. For example, a call at uptime 5000 with 2000 schedules the
     * hide for 7000. A zero or negative timeout only cancels.
     */
    public void hideAfterTimeout(int showTimeoutMs) {
        mPlayBtn.removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            mPlayBtn.postDelayed(hideAction, showTimeoutMs);
        } else {
            // unset time marker
            hideAtMs = -9223372036854775807L;
        }
    }


    private ColorStateList colorGreen, colorRed;

    /**
     * Scores of 60 and above are shown in green and lower scores in red; for example, 59 is red
     * and 60 is green.
     */
    private void setScoreText(TextView pointFluency, int fluency) {
        if (fluency >= 60)
            pointFluency.setTextColor(colorGreen);
        else
            pointFluency.setTextColor(colorRed);
        pointFluency.setText(String.valueOf(fluency));
    }

    /**
     * Replaces the whole progress drawable because the colour comes from drawable resources; it
     * uses the same threshold as setScoreText.
     */
    private void setPointProgress(ProgressBar progress, int value) {
        progress.setProgress(value);
        if (value >= 60)
            progress.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_article_speech_result_green));
        else
            progress.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_article_speech_result_red));
    }

    /**
     * Handles the ButterKnife-bound clicks and tells them apart by view id.
     */
    @OnClick({R.id.back_btn, R.id.play_btn, R.id.sentence_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.play_btn:
                // Pausing shows the replay icon and cancels the pending hide, so the button stays
                // visible while playback is paused.
                if (player.isPlaying()) {
                    mPlayBtn.setImageResource(R.drawable.svg_train_btn_replay_play);
                    player.pause();
                    mPlayBtn.removeCallbacks(hideAction);
                } else {
                    // Resuming shows the stop icon and restarts the two-second hide countdown.
                    mPlayBtn.setImageResource(R.drawable.svg_player_btn_big_stop);
                    player.play();
                    hideAfterTimeout(2000);
                }
                break;
            case R.id.re_start:
                // After confirmation, clears the stored results for the article and opens
                // ArticleSpeechActivity for it. When a server record was loaded, its ids are used.
                new AlertDialog(this).builder().setTitle("提示").setMsg("重新跟读将清空本页面所有跟读的记录，确定重新跟读嘛？").setNegativeButton("", null).setPositiveButton("确定", v -> {
                    if (speechHistory != null) {
                        SpeechDbManager.getInstance().clearSpeechResult(speechHistory.getNews_id());
                        ArticleSpeechActivity.launch(getThis(), speechHistory.getNews_id(), speechHistory.getCatid(), speechHistory.getTitle());
                    } else {
                        SpeechDbManager.getInstance().clearSpeechResult(articleId);
                        ArticleSpeechActivity.launch(getThis(), articleId, speechResult.catid + "", speechResult.title);
                    }
                    finish();
                }).show();
                break;
            case R.id.sentence_click:
                // A tap on the sentence area toggles the button. If the button is visible during
                // playback, it hides at once. If it is hidden, it appears and hides again after
                // two seconds. If playback is paused and the button is visible, the tap leaves it
                // shown.
                if (mPlayBtn.getVisibility() == View.VISIBLE) {
                    if (player.isPlaying()) {
                        mPlayBtn.setVisibility(View.GONE);
                        mPlayBtn.removeCallbacks(hideAction);
                    }
                } else {
                    mPlayBtn.setVisibility(View.VISIBLE);
                    hideAfterTimeout(2000);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses playback; nothing here resumes it on return.
        if (player != null)
            player.pause();
    }

    @Override
    public void finish() {
        // Releases the player through AppManager on every exit that goes through finish, including
        // the null-result cases in both load callbacks.
        super.finish();
        if (player != null)
            AppManager.getAppManager().shutdownPlayer(player);
    }

    /**
     * Receives player callbacks; only onPlayProgress and onCompletion add behaviour, while the
     * other two overrides just call super.
     */
    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onStateChanged(int playbackState) {
            super.onStateChanged(playbackState);
        }

        @Override
        public void onABProgress(long position, long duration, int continue_ab) {
            super.onABProgress(position, duration, continue_ab);
        }

        @Override
        public boolean onPlayProgress(long progress, long duration) {
            // Until a load callback has created the adapter, progress is left to the default
            // handling.
            if (resultSentenceAdapter != null) {
                if (progress >= 0) {
                    mKPositionTv.setText(toTime(progress));
                }
                if (duration > 0) {
                    mKDurationTv.setText(toTime(duration));
                }
                if (progress >= 0 && duration > 0) {
                    mKProgressBar.setMax(100);
                    // Converts the position to a percentage: 30000 ms of 120000 ms gives 25.
                    // Multiplying before dividing keeps the integer result exact to the percent.
                    mKProgressBar.setProgress((int) (progress * 100 / duration));
                }

                // Selects the first sentence whose start..end range contains the position, and
                // scrolls to it only when the selection changes, so the list is not scrolled again
                // on every 100 ms tick.
                for (int i = 0; i < resultSentenceAdapter.getData().size(); i++) {
                    SpeechSentence speechSentence = resultSentenceAdapter.getItem(i);
                    // A sentence with end 0 is treated as running to the end of the audio; the
                    // adapter's item is changed in place.
                    if (speechSentence.end == 0 && duration > 0) speechSentence.end = (int) duration;
                    if (speechSentence.start <= progress && progress <= speechSentence.end) {
                        if (resultSentenceAdapter.currentSelect != i) {
                            resultSentenceAdapter.setCurrentSelect(i);
                            mSentenceRecycler.smoothScrollToPosition(i);
                        }
                        break;
                    }
                }
                // Returning true reports the progress as handled here instead of falling through
                // to super.
                return true;
            }
            return super.onPlayProgress(progress, duration);
        }

        @Override
        public int onCompletion() {
            // On completion, the button shows the replay icon and stays visible with its hide
            // cancelled.
            mPlayBtn.setImageResource(R.drawable.svg_train_btn_replay_play);
            mPlayBtn.setVisibility(View.VISIBLE);
            mPlayBtn.removeCallbacks(hideAction);
            return super.onCompletion();
        }
    }

    /**
     * Truncates milliseconds to whole seconds before formatting; for example, 125900 becomes 125.
     */
    public String toTime(long times) {
        int time = (int) (times / 1000);
        return TimeUtils.getFormatTime(time);
    }
}
