/*
 * Shows the result of reading an article aloud: the overall score, fluency, integrity and accuracy
 * from a SpeechResult that arrives as JSON, a list of sentences, and playback of the recorded
 * audio. onCreate parses the extra, resolves colors, wires clicks and the seek bar, and builds the
 * player. Only after that does getLocalSpeechHistory fill the views and start playback, since it
 * needs all three. While the audio plays, progress callbacks update the time labels and the bar
 * and select and scroll to the sentence whose time span contains the position. The play button
 * hides itself two seconds after being shown. The player pauses in onPause and is shut down in
 * finish.
 */
package com.evbedor.baby.beidanci;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.ArticleFollowReadingAdapter;
import com.evbedor.baby.databinding.ActArticleFollowReadingResultBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.mingzhu.entity.SpeechResult;
import com.evbedor.baby.ui.oral.entity.OralSentence;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.DensityUtil;

import java.util.Locale;

public class ArticleFollowReadingResultAct extends BaseActivity {
    private ArticleFollowReadingAdapter resultSentenceAdapter;

    private ActArticleFollowReadingResultBinding binding;

    /**
     * The serialized SpeechResult travels under the "jsonParams" key and is read back under the
     * same key in onCreate.
     */
    public static void launch(Context context, String json) {
        Intent intent = new Intent(context, ArticleFollowReadingResultAct.class);
        intent.putExtra("jsonParams", json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActArticleFollowReadingResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be parsed before getLocalSpeechHistory, which dereferences speechResult without a
        // null check.
        speechResult = JsonFactory.fromJson(getIntent().getStringExtra("jsonParams"), SpeechResult.class);
        // Resolved before getLocalSpeechHistory, because setScoreText applies these colors.
        colorGreen = ContextCompat.getColorStateList(this, R.color.skin_text_green);
        colorRed = ContextCompat.getColorStateList(this, R.color.red);
        binding.backBtn.setOnClickListener(this::onViewClicked);
        binding.playBtn.setOnClickListener(this::onViewClicked);
        binding.sentenceClick.setOnClickListener(this::onViewClicked);
        binding.btnRestart.setOnClickListener(this::onViewClicked);
        binding.btnStart.setOnClickListener(this::onViewClicked);

        binding.kProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar see) {
                // The bar runs 0 to 100 (set in onPlayProgress), so its progress is passed with
                // 100 as the scale; a seek happens only when RU.allowClick(350L) returns true.
                if (RU.allowClick(350L)) {
                    player.seekToProgress(see.getProgress(), 100);
                }
            }
        });
        // initPlayer must run first, because getLocalSpeechHistory calls player.play.
        initPlayer();
        getLocalSpeechHistory();
    }

    private ColorStateList colorGreen;
    private ColorStateList colorRed;
    private SpeechResult speechResult;

    private void getLocalSpeechHistory() {
        // The point value gets the 分 suffix, and the text is built with 60 dp converted to pixels.
        binding.score.setText(SpannableUtils.setNumberSize(DensityUtil.dip2px(getThis(), 60), speechResult.point + "分"));
        binding.pointFluency.setText(String.valueOf(speechResult.fluency));
        binding.pointIntegrity.setText(String.valueOf(speechResult.integrity));
        binding.pointAccuracy.setText(String.valueOf(speechResult.accuracy));
        // Each sub-score is colored green at 60 or above and red below.
        setScoreText(binding.pointFluency, speechResult.fluency);
        setScoreText(binding.pointIntegrity, speechResult.integrity);
        setScoreText(binding.pointAccuracy, speechResult.accuracy);

        setPointProgress(binding.progressAccuracy, speechResult.getAccuracy());
        setPointProgress(binding.progressIntegrity, speechResult.getIntegrity());
        setPointProgress(binding.progressFluency, speechResult.getFluency());

        resultSentenceAdapter = new ArticleFollowReadingAdapter(this, 0);
        binding.sentenceRecycler.setAdapter(resultSentenceAdapter);
        resultSentenceAdapter.bindData(true, speechResult.oralSentences);
        // Playback starts as soon as the screen opens, and the play button is scheduled to hide
        // two seconds later.
        player.play(Uri.parse(speechResult.audio_url));
        hideAfterTimeout(2000);
    }

    private String getFilePath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/%s.mp3", FilePathManager.getInstance().getOralPreviewPath(), userId, speechResult.unitId, "out");
    }


    /**
     * Uptime in milliseconds at which the pending hide is due, or the sentinel value when none is
     * pending; written only by hideAfterTimeout.
     */
    protected long hideAtMs;

    public final Runnable hideAction =
            new Runnable() {
                @Override
                public void run() {
                    binding.playBtn.setVisibility(View.GONE);
                }
            };


    private Player player;

    private void initPlayer() {
        // Progress is reported every 100 ms through onPlayProgress. The player is registered with
        // AppManager, which finish later asks to shut it down.
        player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);
        player.addListener(new LocalPlayerListener());
        AppManager.getAppManager().addPlayer(player);
    }


    public void hideAfterTimeout(int showTimeoutMs) {
        // Any pending hide is cancelled first, so repeated calls restart the countdown instead of
        // stacking. Example: a tap 1.5 s after opening moves the hide to 2 s after the tap.
        binding.playBtn.removeCallbacks(hideAction);
        // Zero or a negative timeout cancels the hide without scheduling a new one, so the button
        // keeps its current visibility.
        if (showTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            binding.playBtn.postDelayed(hideAction, showTimeoutMs);
        } else {
            // unset time
            hideAtMs = -9223372036854775807L;
        }
    }


    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int playbackState) {
            super.onStateChanged(playbackState);
        }

        @Override
        public void onABProgress(long position, long duration, int abState) {
            super.onABProgress(position, duration, abState);
        }

        @Override
        public boolean onPlayProgress(long position, long duration) {
            // Once the adapter exists, the progress is handled here and true is returned; before
            // that, the superclass result is used.
            if (resultSentenceAdapter != null) {
                if (position >= 0) {
                    binding.kPositionTv.setText(toTime(position));
                }
                if (duration > 0) {
                    binding.kDurationTv.setText(toTime(duration));
                }
                if (position >= 0 && duration > 0) {
                    binding.kProgressBar.setMax(100);
                    // Example: 15000 ms of 60000 ms gives 15000 × 100 / 60000 = 25. The product is
                    // computed as a long, so long recordings do not overflow before the division.
                    binding.kProgressBar.setProgress((int) (position * 100 / duration));
                }
                for (int i = 0; i < resultSentenceAdapter.getData().size(); i++) {
                    OralSentence item = resultSentenceAdapter.getItem(i);
                    // A sentence whose end is 0 is treated as running to the end of the audio. The
                    // duration is written into the item itself, so the change persists for later
                    // callbacks.
                    if (item.end == 0 && duration > 0) {
                        item.end = (int) duration;
                    }
                    // The first sentence whose inclusive span holds the position wins, so at a
                    // shared boundary the earlier sentence is chosen. Selection and scrolling
                    // happen only when the index changes, not on every 100 ms tick.
                    if (item.start <= position && position <= item.end) {
                        if (resultSentenceAdapter.currentSelect != i) {
                            resultSentenceAdapter.setCurrentSelect(i);
                            binding.sentenceRecycler.smoothScrollToPosition(i);
                        }
                        break;
                    }
                }
                return true;
            }
            return super.onPlayProgress(position, duration);
        }

        @Override
        public int onCompletion() {
            // After playback ends, the replay icon shows and the pending hide is cancelled, so the
            // button stays visible.
            binding.playBtn.setImageResource(R.drawable.svg_train_btn_replay_play);
            binding.playBtn.setVisibility(View.VISIBLE);
            binding.playBtn.removeCallbacks(hideAction);
            return super.onCompletion();
        }
    }

    public String toTime(long times) {
        // Milliseconds are truncated to whole seconds before formatting. Example: 65999 ms gives
        // 65 s.
        int timed = (int) (times / 1000L);
        return TimeUtils.getFormatTime(timed);
    }

    private void setScoreText(TextView mFluency, int score) {
        // 60 is the pass mark here, as it is for the progress drawable in setPointProgress.
        if (score >= 60) {
            mFluency.setTextColor(colorGreen);
        } else {
            mFluency.setTextColor(colorRed);
        }
        mFluency.setText(String.valueOf(score));
    }

    private void setPointProgress(ProgressBar progressBar, int point) {
        progressBar.setProgress(point);
        if (point >= 60) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_article_speech_result_green));
        } else {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_article_speech_result_red));
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the back button and the start button simply close the screen.
            case R.id.back_btn:
            case R.id.btnStart:
                finish();
                break;
            case R.id.btnRestart:
                // Confirming closes this screen, then calls restart on the ArticleFollowReadingAct
                // that AppManager returns. If none is found, nothing is restarted.
                new AlertDialog(this).builder()
                        .setTitle("提示")
                        .setMsg("重新跟读将清空本页面所有跟读的记录，确定重新跟读嘛？")
                        .setNegativeButton("", null)
                        .setPositiveButton("确定", v -> {
                            finish();
                            ArticleFollowReadingAct activity = AppManager.getActivity(ArticleFollowReadingAct.class);
                            if (activity != null) {
                                activity.restart();
                            }
                        }).show();
                break;

            case R.id.sentence_click:
                // A tap on the sentence area toggles the play button. A visible button is hidden
                // at once only while playing; while paused it stays visible. A hidden button is
                // shown and scheduled to hide again.
                if (binding.playBtn.getVisibility() == View.VISIBLE) {
                    if (player.isPlaying()) {
                        binding.playBtn.setVisibility(View.GONE);
                        binding.playBtn.removeCallbacks(hideAction);
                    }
                } else {
                    binding.playBtn.setVisibility(View.VISIBLE);
                    hideAfterTimeout(2000);
                }
                break;
            case R.id.play_btn:
                // Pausing shows the replay icon and cancels the hide, so the button stays visible
                // while paused. Resuming shows the stop icon and restarts the two-second hide.
                if (player.isPlaying()) {
                    binding.playBtn.setImageResource(R.drawable.svg_train_btn_replay_play);
                    player.pause();
                    binding.playBtn.removeCallbacks(hideAction);
                } else {
                    binding.playBtn.setImageResource(R.drawable.svg_player_btn_big_stop);
                    player.play();
                    hideAfterTimeout(2000);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground; the player is kept, so the play
        // button can resume it.
        if (player != null) player.pause();
    }

    @Override
    public void finish() {
        super.finish();
        // Each shown exit path (back, start and the restart dialog) goes through finish, so the
        // player is released on all of them.
        if (player != null) AppManager.getAppManager().shutdownPlayer(player);
    }

}
