/*
 * Shows the scored result of a read-aloud exercise and lets the user replay, re-record, submit or
 * share it. onCreate reads a TextChildUnit from the intent and fills the score views and both
 * adapters from it. It then starts two players: one plays the recorded mp3 and the other plays the
 * chosen background track. Progress callbacks from the recording player move the seek bar and
 * highlight the sentence being spoken. The release button uploads the result and then shares it or
 * submits homework. Both players are shut down in finish().
 */
package com.evbedor.baby.ui.readaloud;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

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
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.dubbing.ResultProgressDialog;
import com.evbedor.baby.ui.readaloud.adapter.BackgroundMusicAdapter;
import com.evbedor.baby.ui.readaloud.adapter.ResultSentenceAdapter;
import com.evbedor.baby.ui.readaloud.entity.BackgroundMusic;
import com.evbedor.baby.ui.readaloud.entity.ReadAloudDaoManager;
import com.evbedor.baby.ui.readaloud.entity.ReadSentence;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.Images;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.text.MessageFormat;
import java.util.Locale;

/**
 * Implements the item-click callback so that taps in the background-music list come to
 * onItemClick.
 */
public class ReadAloudResultActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {


    @BindView(R.id.top_background)
    ImageView mTopBackground;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.pronunciation_progress)
    ProgressBar mPronunciationProgress;
    @BindView(R.id.pronunciation_text)
    TextView mPronunciationText;
    @BindView(R.id.fluency_progress)
    ProgressBar mFluencyProgress;
    @BindView(R.id.fluency_text)
    TextView mFluencyText;
    @BindView(R.id.integrity_progress)
    ProgressBar mIntegrityProgress;
    @BindView(R.id.integrity_text)
    TextView mIntegrityText;
    @BindView(R.id.sentence_recycler)
    RecyclerView mSentenceRecycler;
    @BindView(R.id.peiyue_recycler)
    RecyclerView mPeiyueRecycler;
    @BindView(R.id.replay_record)
    TextView mReplayRecord;
    @BindView(R.id.release_record)
    TextView mReleaseRecord;
    @BindView(R.id.play_btn)
    ImageView mPlayBtn;
    @BindView(R.id.share_group)
    RadioGroup mShareGroup;
    @BindView(R.id.score_top)
    TextView mScoreTop;
    @BindView(R.id.title_layout)
    View mTitleLayout;
    @BindView(R.id.share_layout)
    View mShareLayout;
    @BindView(R.id.k_progress_bar)
    SeekBar mKProgressBar;
    @BindView(R.id.k_position_tv)
    TextView mKPositionTv;
    @BindView(R.id.k_duration_tv)
    TextView mKDurationTv;

    /**
     * Both colours are resolved once in onCreate, before setScoreView runs, and setTextScore uses
     * them for scores at or above 60 versus below 60.
     */
    private int colorGreen;
    private int colorRed;
    /**
     * Shared mutable state: music_id, isSync, id and the scores are rewritten here and by the
     * upload callbacks, and the whole object is persisted or passed on to other screens.
     */
    private TextChildUnit textChildUnit;
    private BackgroundMusicAdapter backgroundMusicAdapter;
    private ResultSentenceAdapter resultSentenceAdapter;
    private ResultProgressDialog progressDialog;
    /**
     * player plays the user's recording and playerBackground plays the selected music; initPlayer
     * assigns both before any play call.
     */
    private Player player;
    private Player playerBackground;

    /**
     * The extra key must match the one read by getParcelableExtra in onCreate.
     */
    public static void launch(Context context, TextChildUnit textChildUnit) {
        Intent intent = new Intent(context, ReadAloudResultActivity.class);
        intent.putExtra("textChildUnit", textChildUnit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.read_aloud_result);
        ButterKnife.bind(this);
        // Every view set-up below reads from this object, so it must be loaded first.
        textChildUnit = getIntent().getParcelableExtra("textChildUnit");
        colorGreen = ContextCompat.getColor(getThis(), R.color.green_neutral);
        colorRed = ContextCompat.getColor(getThis(), R.color.red_neutral);
        mTitle.setText(textChildUnit.twoUnitName);
        Images.getInstance().display(textChildUnit.back_image, mTopBackground);
        setScoreView();
        resultSentenceAdapter = new ResultSentenceAdapter(this, 0);
        mSentenceRecycler.setAdapter(resultSentenceAdapter);
        resultSentenceAdapter.bindData(true, textChildUnit.sentenceList);
        backgroundMusicAdapter = new BackgroundMusicAdapter(this);
        mPeiyueRecycler.setAdapter(backgroundMusicAdapter);
        // Prepends the placeholder "no music" entry only when the first entry has a voice URL, so
        // a list that already starts with the voiceless placeholder does not get a second one;
        // index 0 then means silence in playCurrentBackgroundMusic.
        if (textChildUnit.backMusic != null && textChildUnit.backMusic.size() > 0 && !TextUtils.isEmpty(textChildUnit.backMusic.get(0).voice)) {
            textChildUnit.backMusic.add(0, new BackgroundMusic("无配乐"));
        }
        backgroundMusicAdapter.bindData(true, textChildUnit.backMusic);
        // Seeds music_id from whatever the adapter selects at start; getItem may return null,
        // which the next check guards against.
        BackgroundMusic musicItem = backgroundMusicAdapter.getItem(backgroundMusicAdapter.currentSelect);
        if (musicItem != null) {
            textChildUnit.music_id = musicItem.music_id;
        }
        backgroundMusicAdapter.setOnItemClickListener(this);
        // Both players must exist before the two play calls below.
        initPlayer();
        player.play(Uri.fromFile(new File(getFilePath())));
        playCurrentBackgroundMusic();
        mPlayBtn.setVisibility(View.VISIBLE);
        // The play button starts visible and hides itself after 2 s unless something cancels the
        // hide.
        hideAfterTimeout(2000);
        // An empty hid shows the title and share choices with a "publish and share" button.
        // Otherwise both are hidden, and isSync decides the buttons: 2 leaves only "return", and
        // any other value shows re-record plus "submit homework".
        if (TextUtils.isEmpty(textChildUnit.hid)) {
            mTitleLayout.setVisibility(View.VISIBLE);
            mShareLayout.setVisibility(View.VISIBLE);
            mReleaseRecord.setText("发布并分享");
        } else {
            mTitleLayout.setVisibility(View.GONE);
            mShareLayout.setVisibility(View.GONE);
            if (textChildUnit.isSync == 2) {
                mReplayRecord.setVisibility(View.GONE);
                mReleaseRecord.setText("返回");
            } else {
                mReplayRecord.setVisibility(View.VISIBLE);
                mReleaseRecord.setText("提交作业");
            }
        }
        mKProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Throttles seeks to one per 350 ms. The bar runs from 0 to 100, so a progress of
                // 50 seeks to the middle of the recording.
                if (RU.allowClick(350L)) {
                    player.seekToProgress(seekBar.getProgress(), 100);
                }
            }
        });
    }

    /**
     * Uptime at which the pending hide will fire, or the minimum-long marker when no hide is
     * scheduled.
     */
    protected long hideAtMs;

    public final Runnable hideAction = new Runnable() {

        @Override
        public void run() {
            mPlayBtn.setVisibility(View.GONE);
        }
    };

    /**
     * Any pending hide is removed first, so repeated calls restart the countdown instead of
     * stacking. For example, a call at uptime 10 000 ms with 2000 sets hideAtMs to 12 000.
     */
    public void hideAfterTimeout(int showTimeoutMs) {
        mPlayBtn.removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            mPlayBtn.postDelayed(hideAction, showTimeoutMs);
        } else {
            // unset marker
            hideAtMs = -9223372036854775807L;
        }
    }

    /**
     * Index 0 (the placeholder) or an out-of-range index stops the music. An item with no voice
     * URL returns without changing playback. Otherwise the track plays at half volume so the
     * recording stays audible.
     */
    private void playCurrentBackgroundMusic() {
        if (backgroundMusicAdapter.currentSelect <= 0 || backgroundMusicAdapter.currentSelect >= backgroundMusicAdapter.getCount()) {
            playerBackground.stop();
            return;
        }
        BackgroundMusic item = backgroundMusicAdapter.getItem(backgroundMusicAdapter.currentSelect);
        if (item == null || TextUtils.isEmpty(item.voice)) {
            return;
        }
        playerBackground.setVolume(0.5f);
        playerBackground.play(Uri.parse(backgroundMusicAdapter.getItem(backgroundMusicAdapter.currentSelect).voice));
    }

    /**
     * Builds readAloudPath/userId/twoUnitId.mp3. The same path is used for playback and for the
     * upload, so both read the same file.
     */
    private String getFilePath() {
        return String.format(Locale.getDefault(), "%s/%s/%s.mp3", FilePathManager.getInstance().getReadAloudPath()
                , RetrofitMethods.getInstance().userId
                , textChildUnit.twoUnitId);
    }

    /**
     * Both players report progress every 100 ms and are registered with AppManager so that
     * finish() can shut them down.
     */
    private void initPlayer() {
        player = new Player().init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(100L);
        player.addListener(new LocalPlayerListener());
        AppManager.getAppManager().addPlayer(player);

        playerBackground = new Player().init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(100L);
        playerBackground.addListener(new BackPlayerListener());
        AppManager.getAppManager().addPlayer(playerBackground);
    }

    /**
     * Loops the background track: when it ends while the recording is still playing and a real
     * track is selected, it restarts.
     */
    private class BackPlayerListener extends PlayerListener {
        @Override
        public int onCompletion() {
            if (player.isPlaying() && backgroundMusicAdapter.currentSelect > 0) {
                playerBackground.play();
            }
            return super.onCompletion();
        }
    }

    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int playbackState) {
            super.onStateChanged(playbackState);
        }

        @Override
        public void onABProgress(long currentPosition, long duration, int abState) {
            super.onABProgress(currentPosition, duration, abState);
        }

        /**
         * Updates the time labels and the seek bar, then highlights the sentence being spoken. For
         * example, position 1500 with duration 6000 gives progress 100*1500/6000 = 25. Multiplying
         * before dividing keeps long precision.
         */
        @Override
        public boolean onPlayProgress(long currentPosition, long duration) {
            if (resultSentenceAdapter != null) {
                if (currentPosition >= 0) {
                    mKPositionTv.setText(toTime(currentPosition));
                }
                if (duration > 0) {
                    mKDurationTv.setText(toTime(duration));
                }
                if (currentPosition >= 0 && duration > 0) {
                    mKProgressBar.setMax(100);
                    mKProgressBar.setProgress((int) (100 * currentPosition / duration));
                }
                ReadSentence junUnit;
                // The first sentence whose start..end range contains the position wins, and the
                // loop stops there.
                for (int i = 0; i < resultSentenceAdapter.getData().size(); i++) {
                    junUnit = resultSentenceAdapter.getItem(i);
                    // A sentence with end 0 is treated as running to the end of the recording. The
                    // item itself is changed, so this happens once per sentence.
                    if (junUnit.end == 0 && duration > 0) {
                        junUnit.end = (int) duration;
                    }
                    if (junUnit.start <= currentPosition && currentPosition <= junUnit.end) {
                        // Scrolls only when the highlighted index changes, which avoids restarting
                        // the smooth scroll on every 100 ms tick.
                        if (resultSentenceAdapter.currentSelect != i) {
                            resultSentenceAdapter.setCurrentSelect(i);
                            mSentenceRecycler.smoothScrollToPosition(i);
                        }
                        break;
                    }
                }
                // While the adapter exists, the superclass progress handling is skipped.
                return true;
            }
            return super.onPlayProgress(currentPosition, duration);
        }

        /**
         * When the recording ends, the music pauses and the replay icon stays visible because the
         * pending hide is removed.
         */
        @Override
        public int onCompletion() {
            playerBackground.pause();
            mPlayBtn.setImageResource(R.drawable.svg_train_btn_replay_play);
            mPlayBtn.setVisibility(View.VISIBLE);
            mPlayBtn.removeCallbacks(hideAction);
            return super.onCompletion();
        }
    }

    /**
     * The players are shut down after the activity finishes; the null checks cover a finish()
     * before initPlayer has run.
     */
    @Override
    public void finish() {
        super.finish();
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
        }
        if (playerBackground != null) {
            AppManager.getAppManager().shutdownPlayer(playerBackground);
        }
    }

    /**
     * Stores the chosen music id, selects the row, starts or stops the music, and rewinds the
     * recording to 0 so that voice and music start together.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        BackgroundMusic item = backgroundMusicAdapter.getItem(position);
        textChildUnit.music_id = item.music_id;
        backgroundMusicAdapter.setCurrentSelect(position);
        playCurrentBackgroundMusic();
        player.seekTo(0L);
    }

    /**
     * Truncates to whole seconds before formatting, so 65 900 ms is formatted as 65 seconds.
     */
    public String toTime(long times) {
        return TimeUtils.getFormatTime((int) (times / 1000));
    }


    /**
     * Fills the three bar scores (label plus bar) and the large total score; it does nothing when
     * no unit has been loaded.
     */
    public void setScoreView() {
        if (textChildUnit == null)
            return;
        setTextScore(mFluencyText, textChildUnit.fluency);
        setTextScore(mIntegrityText, textChildUnit.integrity);
        setTextScore(mPronunciationText, textChildUnit.pronunciation);
        setTextScore(mScoreTop, textChildUnit.point);
        setProgressScore(mFluencyProgress, textChildUnit.fluency);
        setProgressScore(mIntegrityProgress, textChildUnit.integrity);
        setProgressScore(mPronunciationProgress, textChildUnit.pronunciation);
    }

    /**
     * The score is truncated before use, so 59.9 fills the bar to 59 and gets the red drawable; 60
     * and above get green.
     */
    private void setProgressScore(ProgressBar mFluencyProgress, double fluency) {
        int i = (int) fluency;
        mFluencyProgress.setProgress(i);
        if (i >= 60) {
            mFluencyProgress.setProgressDrawable(ContextCompat.getDrawable(getThis(), R.drawable.progressbar_vertical_green));
        } else {
            mFluencyProgress.setProgressDrawable(ContextCompat.getDrawable(getThis(), R.drawable.progressbar_vertical_red));
        }
    }

    /**
     * The colour test uses the unrounded score, while the text shows the truncated value.
     */
    private void setTextScore(TextView textView, double score) {
        int i = (int) score;
        if (score >= 60) {
            textView.setTextColor(colorGreen);
        } else {
            textView.setTextColor(colorRed);
        }
        // The top total shows only the number. Each bar label gets the "分" suffix and is raised by
        // a margin equal to its score in dp, so 80 sits 80 dp up, level with its bar; this needs
        // RelativeLayout params.
        if (textView != mScoreTop) {
            textView.setText(MessageFormat.format("{0}分", i));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dip2px(getThis(), i);
            textView.requestLayout();
        } else {
            textView.setText(String.valueOf(i));
        }
    }


    /**
     * Only release_record can break out of the switch into the upload below; every other case
     * returns.
     */
    @OnClick({R.id.back_btn, R.id.replay_record, R.id.release_record, R.id.play_btn, R.id.sentence_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                return;
            case R.id.replay_record: // 重新录音
                new AlertDialog(this).builder().setTitle("温馨提示").setMsg("重录会清空录音信息，是否重录？").setNegativeButton("取消", null)
                        .setPositiveButton("重录", v -> replayRecord()).show();
                return;
            case R.id.release_record: // "发布并分享";
                // isSync 2 means the homework is already submitted, and 1 means uploaded but not
                // yet submitted; any other value falls through to a full upload.
                if (textChildUnit.isSync == 2) {
                    finish();
                    return;
                }
                if (textChildUnit.isSync == 1) {
                    checkCommitOperation();
                    return;
                }
                break;
            case R.id.play_btn:
                // Toggles both players together. Pausing keeps the button shown, and resuming
                // shows the stop icon and starts the 2 s auto-hide again.
                if (player.isPlaying()) {
                    mPlayBtn.setImageResource(R.drawable.svg_train_btn_replay_play);
                    player.pause();
                    playerBackground.pause();
                    mPlayBtn.removeCallbacks(hideAction);
                } else {
                    mPlayBtn.setImageResource(R.drawable.svg_player_btn_big_stop);
                    player.play();
                    playerBackground.play();
                    hideAfterTimeout(2000);
                }
                return;
            case R.id.sentence_click:
                // A tap on the sentence area hides a visible button only while playing, so a
                // paused screen keeps its play control. A hidden button is shown and hides itself
                // again after 2 s.
                if (mPlayBtn.getVisibility() == View.VISIBLE) {
                    if (player.isPlaying()) {
                        mPlayBtn.setVisibility(View.GONE);
                        mPlayBtn.removeCallbacks(hideAction);
                    }
                } else {
                    mPlayBtn.setVisibility(View.VISIBLE);
                    hideAfterTimeout(2000);
                }
                return;
            default:
                return;
        }
        // The dialog is created lazily and reused on later submits.
        if (progressDialog == null) {
            progressDialog = new ResultProgressDialog(this);
        }
        progressDialog.setDetail("正在提交成绩...");
        progressDialog.setProgress(90);
        progressDialog.show();
        uploadResult();
    }

    /* =========================上传结果=============================== */

    private void uploadResult() {
        // Uploads the scores and the recording at getFilePath(), then branches on hid when the
        // upload succeeds.
        ResultCommitUtils.getInstance().CommitReadAloudResult(new ResultCommitUtils.UploadCallback() {

            @Override
            public void onSuccess(String hid) {
                progressDialog.dismiss();
                // With no hid, the locally stored result is deleted, the returned id is kept for
                // sharing and the user-home screen, and the share flow starts.
                if (TextUtils.isEmpty(textChildUnit.hid)) {
                    ReadAloudDaoManager.getInstance().deleteResult(textChildUnit.bookId, textChildUnit.twoUnitId, textChildUnit.hid);
                    textChildUnit.id = hid;
                    share();
                } else {
                    // With a hid, the unit is marked uploaded (isSync 1) and persisted before the
                    // homework submission, so the submit step is reached again if it fails.
                    textChildUnit.isSync = 1;
                    ReadAloudDaoManager.getInstance().insertResult(textChildUnit);
                    checkCommitOperation();
                }
            }

            @Override
            public void onFilled() {
                progressDialog.dismiss();
                showToast("上传失败");
            }
        }, textChildUnit, getFilePath());

    }

    /**
     * Acts only when isSync is 1. On success it sets isSync to 2, persists it, notifies listeners
     * on the CLASS_WORK_SCORE_UPDATE bus, and switches to the return-only buttons that onCreate
     * shows for isSync 2.
     */
    private void checkCommitOperation() {
        if (textChildUnit.isSync == 1) {
            RetrofitMethods.getInstance().aloudUploadWork(new ProgressSubscriber<Object>() {
                @Override
                public void onNext(Object result) {
                    textChildUnit.isSync = 2;
                    ToastUtils.showShortToast("作业提交成功");
                    RxStation.bus("CLASS_WORK_SCORE_UPDATE").send(1);
                    ReadAloudDaoManager.getInstance().insertResult(textChildUnit);
                    mReplayRecord.setVisibility(View.GONE);
                    mReleaseRecord.setText("返回");
                }
            }, textChildUnit.hid, textChildUnit.twoUnitId);
        }
    }


    /**
     * Clears each sentence's result and all four scores, deletes the stored result, and reopens
     * the detail screen with the cleared unit.
     */
    private void replayRecord() {
        // 重录 重新测评
        for (ReadSentence sentence : textChildUnit.sentenceList) {
            sentence.result = null;
        }
        textChildUnit.point = 0;
        textChildUnit.pronunciation = 0;
        textChildUnit.integrity = 0;
        textChildUnit.fluency = 0;
        ReadAloudDaoManager.getInstance().deleteResult(textChildUnit.bookId, textChildUnit.twoUnitId, textChildUnit.hid);
        ReadAloudDetailActivity.launch(this, textChildUnit);
        finish();
    }

    /**
     * 分享
     */
    private void share() {
        // Reads a stored counter, defaulting to 1, and passes it as the share type together with
        // the title, score and uploaded id.
        Integer integer = SPUtil.get("yuwen_read_book_count", 1);
        int type = integer;
        AppShareEntity shareEntity = AppShareEntity.getReadbookEntity(textChildUnit.twoUnitName, type, textChildUnit.point, textChildUnit.id);
        SHARE_MEDIA share_media;
        // The checked radio button picks the target; anything other than circle or QQ shares to
        // WeChat.
        switch (mShareGroup.getCheckedRadioButtonId()) {
            case R.id.share_circle:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.share_qq:
                share_media = SHARE_MEDIA.QQ;
                break;
            default:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
        }
        // Whether the share succeeds, fails or is cancelled, the result is the same: open the
        // user's home page and close this screen.
        ShareManager.shareSingle(this, share_media, shareEntity, 2, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                startOtherHome();
                finish();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                startOtherHome();
                finish();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                startOtherHome();
                finish();
            }
        });
    }

    /**
     * 去个人主页
     */
    private void startOtherHome() {
        // Uses the id stored by the upload's onSuccess, so this must run after a successful
        // upload.
        ReadAloudUserHomeActivity.launch(getThis(), textChildUnit.id);
        finish();
    }
}
