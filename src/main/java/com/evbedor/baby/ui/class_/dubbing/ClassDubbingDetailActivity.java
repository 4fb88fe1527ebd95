/*
 * Runs a sentence-by-sentence dubbing exercise for one class video. It first gets the video
 * detail, either from the local store, from the intent, or from the network. It then pages through
 * the sentences in a ViewPager and plays each sentence's start-end segment of the video on the
 * shared application player. It records and scores the learner through OralManager and writes each
 * score into its VideoSentence. Progress is saved on pause. When every sentence is scored, the
 * preview button merges the audio with FFmpegUtils, stores the entity with status 1 and opens the
 * result screen. initData needs videoDetailEntity to be set first, and initPlayer must run before
 * the adapter because the first page's updateItem plays through recordPlay and mp4Url.
 */
package com.evbedor.baby.ui.class_.dubbing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.danikula.videocache.HttpProxyCacheServer;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.animation.ZoomOutPageTransformer;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.ui.class_.dubbing.manager.ClassDubbingDaoManager;
import com.evbedor.baby.ui.dubbing.DubbingSentenceResultActivity;
import com.evbedor.baby.ui.dubbing.ResultProgressDialog;
import com.evbedor.baby.ui.dubbing.entity.HideCnMsg;
import com.evbedor.baby.ui.dubbing.entity.VideoDetailEntity;
import com.evbedor.baby.ui.dubbing.entity.VideoSentence;
import com.evbedor.baby.ui.dubbing.fragment.SentenceFragment;
import com.evbedor.baby.ui.dubbing.utils.FFmpegUtils;
import com.evbedor.baby.ui.dubbing.utils.VideoDownloadUtils;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayerBinding;
import com.evbedor.media.video.PortDubbingExamCtrlLayer;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen's state lives in videoDetailEntity and the isSpeaking and isDisableOral flags. The
 * recording callbacks, the player listeners and the click handler all read and change that state.
 */
public class ClassDubbingDetailActivity extends BaseActivity {

    @BindView(R.id.ctrl_layout)
    RelativeLayout mCtrlLayout;
    /**
     * Application-wide player binding used for the video. initPlayer releases and re-initialises
     * it, and finish resets it, so any other user of the binding sees those changes.
     */
    public LocalPlayerBinding msm = BaseApplication.getInstance().player;
    @BindView(R.id.preview)
    View mPreview;
    @BindView(R.id.finish_progress)
    AppCompatTextView mFinishProgress;
    @BindView(R.id.error_detail)
    TextView mErrorDetail;
    /**
     * Becomes true only after a successful merge. It stops onPause from inserting the entity again
     * after updateVideoDetail has stored it with status 1.
     */
    private boolean isCommit;

    /**
     * Created lazily by whichever download check runs first, then reused for the video and the
     * music downloads.
     */
    private VideoDownloadUtils downloadUtils;

    /**
     * Looks up a stored entity by hid and vid. Status 0 resumes the exercise with the stored
     * entity, so earlier scores are kept. Status 1 opens the result screen instead. Any other
     * status, or no stored entity, passes only the ids, so onCreate fetches the detail from the
     * network.
     */
    public static void launch(Context context, int vid, int bookId, int unitId, String hid) {
        VideoDetailEntity videoDetailEntity = ClassDubbingDaoManager.getInstance().getVideoEntity(hid, vid);
        if (videoDetailEntity != null) {
            if (videoDetailEntity.status == 0) {
                Intent i = new Intent(context, ClassDubbingDetailActivity.class);
                i.putExtra("videoDetailEntity", videoDetailEntity);
                context.startActivity(i);
                return;
            } else if (videoDetailEntity.status == 1) {
                ClassDubbingVideoResultActivity.launch(context, videoDetailEntity);
                return;
            }
        }
        Intent i = new Intent(context, ClassDubbingDetailActivity.class);
        i.putExtra("vid", vid);
        i.putExtra("bookId", bookId);
        i.putExtra("unitId", unitId);
        i.putExtra("hid", hid);
        context.startActivity(i);
    }

    /**
     * Same lookup as the id-based overload, keyed by the given entity's hid and vid. A stored
     * entity with status 0 replaces the passed one so saved progress wins, and status 1 goes
     * straight to the result screen.
     */
    public static void launch(Context context, VideoDetailEntity videoDetailEntity) {
        VideoDetailEntity videoEntity = ClassDubbingDaoManager.getInstance().getVideoEntity(videoDetailEntity.hid, videoDetailEntity.vid);
        if (videoEntity != null) {
            if (videoEntity.status == 0) {
                videoDetailEntity = videoEntity;
            } else if (videoEntity.status == 1) {
                ClassDubbingVideoResultActivity.launch(context, videoEntity);
                return;
            }
        }
        Intent i = new Intent(context, ClassDubbingDetailActivity.class);
        i.putExtra("videoDetailEntity", videoDetailEntity);
        context.startActivity(i);
    }

    @BindView(R.id.player_view)
    PlayerView mPlayerView;
    @BindView(R.id.k_ctrl_layer_port)
    PortDubbingExamCtrlLayer mKCtrlLayerPort;
    @BindView(R.id.k_ctrl_group)
    ControlGroupView mKCtrlGroup;

    private ControlGroupView controlGroupView;
    private Player recordPlay;

    @BindView(R.id.viewPager)
    BookViewPager mViewPager;
    @BindView(R.id.record_btn)
    AppCompatImageView mRecordBtn;
    @BindView(R.id.record_progress)
    RoundProgressBar mRecordProgress;
    @BindView(R.id.record_desc)
    TextView mRecordDesc;
    @BindView(R.id.record_play)
    ImageView mRecordPlay;
    @BindView(R.id.record_play_animation)
    AnimationImageView mRecordPlayAnimation;
    /**
     * bookId, unitId and hid are read only on the network path and copied onto the fetched entity.
     */
    private int bookId;
    private int unitId;
    private String hid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dubbing_detail);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        OralManager.getInstance().initKEngine(this);

        // The listener removes itself on its first call, so the height is set once. The height is
        // half the screen width; for example, 1080 px wide gives 1080 * 9 / 18 = 540 px.
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mPlayerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int mVideoViewWidth = getResources().getDisplayMetrics().widthPixels;
                    ViewGroup.LayoutParams lp = mPlayerView.getLayoutParams();
                    lp.height = mVideoViewWidth * 9 / 18;
                    mPlayerView.setLayoutParams(lp);
                }
            });

        // An entity extra means the caller already has the detail. Without it, the ids are read
        // and the detail is fetched asynchronously.
        videoDetailEntity = getIntent().getParcelableExtra("videoDetailEntity");
        if (videoDetailEntity != null) {
            initData();
        } else {
            int vid = getIntent().getIntExtra("vid", 0);
            bookId = getIntent().getIntExtra("bookId", 0);
            unitId = getIntent().getIntExtra("unitId", 0);
            hid = getIntent().getStringExtra("hid");
            // Missing extras default to 0, so a screen without vid or bookId closes. unitId and
            // hid are not checked.
            if (vid == 0 || bookId == 0) {
                finish();
                return;
            }
            getVideoData(vid);
        }
        fFmpegUtils = FFmpegUtils.getInstance();
    }

    private void getVideoData(int vid) {
        RetrofitMethods.getInstance()
                .getBookVideoDetail(new ProgressSubscriber<VideoDetailEntity>() {
                    @Override
                    public void onNext(VideoDetailEntity videoDetail) {
                        // The fetched entity gets the ids from the intent so the copy persisted in
                        // onPause and createResult carries bookId, unitId and hid.
                        videoDetail.book_id = bookId;
                        videoDetail.unit_id = unitId;
                        videoDetail.hid = hid;
                        videoDetailEntity = videoDetail;
                        initData();
                    }
                }, vid);
    }

    /**
     * The shared model for the screen. Scores are written into its sentenceList, and it is what
     * gets persisted and merged.
     */
    private VideoDetailEntity videoDetailEntity;
    private SentenceItemAdapter adapter;

    private void initData() {
        // Without sentences there is nothing to page or score, so the screen shows a toast and
        // closes.
        if (videoDetailEntity == null || videoDetailEntity.sentenceList == null ||
                videoDetailEntity.sentenceList.size() == 0) {
            showToast("无测试数据");
            finish();
            return;
        }

        // Background music is fetched only when a music URL is present; createResult waits for it
        // in that case.
        if (!TextUtils.isEmpty(videoDetailEntity.musicurl)) {
            checkMusicurlDowload();
        }

        updateVipJiuyinStatus();

        initPlayer();
        // Keeps two pages on each side alive, so getExitFragment can usually find neighbouring
        // fragments.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        adapter = new SentenceItemAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // onPageSelected is not fired for the initial page, so page 0 is handled in the adapter's
        // setPrimaryItem.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateItem(position, true);
            }
        });
        // Starts fetching the video to a local file early so it is likely ready when the learner
        // reaches the preview.
        checkVideoDownload();
    }

    /**
     * Sets a fixed label and text size on the error-detail button; nothing else in the screen
     * changes them.
     */
    private void updateVipJiuyinStatus() {
        mErrorDetail.setText("纠音");
        mErrorDetail.setTextSize(14);
    }

    /**
     * Set only from the download callback, so it stays false until a music download reports
     * success.
     */
    private boolean musicIsDown = false;

    /**
     * Returns true only when an earlier download has already reported success. Otherwise it starts
     * a download into cache.mp3, targeting <vid>.mp3, and returns false. A call made before
     * success calls startDownload again.
     */
    private boolean checkMusicurlDowload() {
        String parentPath = getSoundParentPath();
        File musicFile = new File(parentPath, videoDetailEntity.vid + ".mp3");
        if (musicIsDown) {
            return true;
        }

        if (downloadUtils == null) {
            downloadUtils = VideoDownloadUtils.getInstance();
        }

        musicFile.getParentFile().mkdirs();
        File tempFile = new File(parentPath, "cache.mp3");
        downloadUtils.startDownload(videoDetailEntity.musicurl, tempFile, musicFile,
                new VideoDownloadUtils.DownloadRetListener() {
                    @Override
                    public void ret(boolean isSuccess) {
                        musicIsDown = isSuccess; // 成功即true 失败false
                    }
                });
        return false;
    }

    /**
     * Returns true when <vid>.mp4 exists and is over 1000 bytes, or when the player's proxy cache
     * already holds such a file, which is copied into place. Otherwise it starts a download with
     * no listener and returns false. Completion is noticed only when a later call finds the file.
     */
    private boolean checkVideoDownload() {
        // 已下载
        String parentPath = getSoundParentPath();
        File videoFile = new File(parentPath, videoDetailEntity.vid + ".mp4");
        if (videoFile.exists() && videoFile.length() > 1000) {
            return true;
        }

        // 缓存播放器已缓存
        HttpProxyCacheServer proxy = BaseApplication.getInstance().player.mediaProxy(false);
        if (proxy.isCached(videoDetailEntity.mp4url)) {
            File cacheFile = proxy.getCacheFile(videoDetailEntity.mp4url);
            if (cacheFile.exists() && cacheFile.length() > 1000) {
                videoFile.getParentFile().mkdirs();
                FileUtils.copy(cacheFile.getPath(), videoFile.getPath());
                return true;
            }
        }

        if (downloadUtils == null) {
            downloadUtils = VideoDownloadUtils.getInstance();
        }

        videoFile.getParentFile().mkdirs();
        File tempFile = new File(parentPath, "cache.mp4");
        downloadUtils.startDownload(videoDetailEntity.mp4url, tempFile, videoFile);
        return false;
    }

    /**
     * Forwards lifecycle to the player view; the null check covers a view that is not bound.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayerView != null) {
            mPlayerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayerView != null) {
            mPlayerView.onPause();
        }
        // Counts scored sentences. For example, 2 of 6 done stores finishCount 2 and inserts the
        // entity, while 0 done stores nothing. The whole block is skipped once the work is
        // committed.
        if (!isCommit && videoDetailEntity != null && videoDetailEntity.sentenceList != null) {
            int finishCount = 0;
            for (VideoSentence videoSentence : videoDetailEntity.sentenceList) {
                if (videoSentence.isOval()) {
                    finishCount++;
                }
            }
            if (finishCount > 0) {
                videoDetailEntity.finishCount = finishCount;
                ClassDubbingDaoManager.getInstance().insertVideoDetailEntity(videoDetailEntity);
            }
        }
    }

    /**
     * Positions past the list end are ignored. The record-play and error-detail buttons appear
     * only for a scored sentence. With 3 of 5 scored, the progress button shows 3/5. With 5 of 5,
     * it is hidden and the preview button shown.
     */
    private void updateItem(int position, boolean autoPlay) {
        if (position < videoDetailEntity.sentenceList.size()) {
            if (autoPlay) {
                playCurrent(false);
            }

            VideoSentence videoSentence = videoDetailEntity.sentenceList.get(position);
            if (videoSentence.isOval()) {
                mRecordPlay.setVisibility(View.VISIBLE);
                mErrorDetail.setVisibility(View.VISIBLE);
            } else {
                mRecordPlay.setVisibility(View.GONE);
                mErrorDetail.setVisibility(View.GONE);
            }
            // 完成数量
            int finishCount = 0;
            for (VideoSentence sentence : videoDetailEntity.sentenceList) {
                if (sentence.isOval()) {
                    finishCount++;
                }
            }
            if (finishCount == videoDetailEntity.sentenceList.size()) {
                mPreview.setVisibility(View.VISIBLE);
                mFinishProgress.setVisibility(View.GONE);
            } else {
                mPreview.setVisibility(View.GONE);
                mFinishProgress.setVisibility(View.VISIBLE);
                mFinishProgress.setText(
                        MessageFormat.format("完成\n{0}/{1}", finishCount,
                                videoDetailEntity.sentenceList.size()));
            }
        }
    }

    /**
     * Parsed once from mp4url. Every segment playback streams it through the player's proxy.
     */
    private Uri mp4Url;

    /**
     * recordPlay is a separate player for the learner's own recordings. It is registered with
     * AppManager and shut down in releasePlayer, and it reports progress every 50 ms.
     */
    private void initPlayer() {
        recordPlay = new Player().init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(50);
        AppManager.getAppManager().addPlayer(recordPlay);
        recordPlay.addListener(recordPlayerListener);

        controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        mPlayerView.requestFocus();

        // 控制栏向前向后时，自定义播放范围
        controlGroupView.setSeekDispatcher((player, positionMs) -> {
            //需要自定义播放范围
            player.seekTo(positionMs);
            return true;
        });

        // 播放器
        msm.release();
        msm.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        msm.player().clearVideo();
        mPlayerView.setPlayer(msm.player());
        msm.addListener(playerListener);

        mPlayerView.setPlayer(msm.player());
        mp4Url = Uri.parse(videoDetailEntity.mp4url);
    }

    /**
     * On state 3 the playback animation runs while recordPlay is playing and is hidden otherwise.
     * Completion always hides it.
     */
    PlayerListener recordPlayerListener = new PlayerListener() {
        @Override
        public void onStateChanged(int playbackState) {
            switch (playbackState) {
                case 3:
                    if (recordPlay.isPlaying()) {
                        mRecordPlayAnimation.setVisibility(View.VISIBLE);
                        mRecordPlayAnimation.start();
                    } else {
                        mRecordPlayAnimation.stop();
                        mRecordPlayAnimation.setVisibility(View.GONE);
                    }
                    break;
            }
            super.onStateChanged(playbackState);
        }

        @Override
        public int onCompletion() {
            mRecordPlayAnimation.stop();
            mRecordPlayAnimation.setVisibility(View.GONE);
            return super.onCompletion();
        }
    };
    PlayerListener playerListener = new PlayerListener() {

        @Override
        public void onPrepared() {
            super.onPrepared();
        }

        // While recording, the progress values drive the record ring. AB 1 hides the restart
        // control. AB 3 shows it and, if recording, calls startRecord(null); the empty text takes
        // the stop branch, so recording ends when the segment does.
        @Override
        public void onABProgress(long startPos, long total, int AB) {
            if (startPos >= 0 && total >= startPos) {
                updatePlayProgress((int) startPos, (int) total);
            }
            if (AB == 1) {
                // 还在播放
                mKCtrlLayerPort.showRestart(false);
            } else if (AB == 3) {
                // a点播放到b点
                mKCtrlLayerPort.showRestart(true);

                if (isSpeaking) {
                    startRecord(null);
                }
            }
            super.onABProgress(startPos, total, AB);
        }

        @Override
        public int onCompletion() {
            mKCtrlLayerPort.showRestart(true);
            return super.onCompletion();
        }

    };

    /**
     * Only acts while recording. Invalid values reset the ring to 0. Otherwise, for example, 1500
     * of 3000 fills it halfway.
     */
    private void updatePlayProgress(int startPos, int total) {
        if (isSpeaking) {
            if (startPos < 0 || startPos > total || total == 0) {
                mRecordProgress.setProgress(0);
                return;
            }
            mRecordProgress.setMax(total);
            mRecordProgress.setProgress(startPos);
        }
    }

    /**
     * Set through setSpeeching from the recording callbacks. While true, playback and record
     * playback are refused.
     */
    boolean isSpeaking = false;

    /**
     * Last visibility received from a HideCnMsg. It is applied to a page only when that page
     * becomes primary, not to pages already shown.
     */
    private int currentCnVisibility;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideCnEvent(HideCnMsg hideCnMsg) {
        if (hideCnMsg == null) {
            return;
        }
        currentCnVisibility = hideCnMsg.visibility;
    }

    // 防止按钮多次点击
    boolean isDisableOral = false;
    /**
     * onStart locks the pager so the current item stays the sentence being scored. onResult relies
     * on that when it writes the score into sentenceList at getCurrentItem. The score's
     * pronunciation value is stored as accuracy.
     */
    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            isDisableOral = false;
            setSpeeching(true);
            mViewPager.setScrollable(false);
        }

        // Recordings are kept under this per-user, per-video directory. getSoundPath later reads
        // <position>.mp3 from the same place.
        @Override
        public String getOralPath() {
            return getSoundParentPath();
        }

        @Override
        public void onVolume(int db) {

        }

        @Override
        public void onResult(ArrayList<WordEntity> result, OralScore oralScore,
                             double duration) {
            isDisableOral = false;
            VideoSentence videoSentence =
                    videoDetailEntity.sentenceList.get(mViewPager.getCurrentItem());
            videoSentence.detail = result;
            videoSentence.integrity = oralScore.integrity;
            videoSentence.fluency = oralScore.fluency;
            videoSentence.accuracy = oralScore.pronunciation;
            videoSentence.point = oralScore.point;
            videoSentence.durationRecord = duration;
            mRecordProgress.setProgress(0);
            setSpeeching(false);
            updateItem(mViewPager.getCurrentItem(), false);

            // The pager's fragment is looked up by tag. If it is not attached, no refresh happens.
            Fragment exitFragment = adapter.getExitFragment(mViewPager.getCurrentItem());
            if (exitFragment instanceof SentenceFragment) {
                ((SentenceFragment) exitFragment).updateView();
            }
        }

        // Clears the busy flag and leaves recording mode, which also unlocks the pager.
        @Override
        public void onError(String msg) {
            isDisableOral = false;
            showToast(msg);
            setSpeeching(false);
        }
    };

    @OnClick({R.id.k_play, R.id.k_restart, R.id.record_play, R.id.record_play_animation,
            R.id.record_btn, R.id.error_detail, R.id.i_layer_port_t7_back, R.id.preview,
            R.id.finish_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_progress:
                // Jumps to the first unscored sentence. If all are scored, nothing happens.
                for (int i = 0; i < videoDetailEntity.sentenceList.size(); i++) {
                    if (!videoDetailEntity.sentenceList.get(i).isOval()) {
                        mViewPager.setCurrentItem(i);
                        return;
                    }
                }
                break;
            case R.id.preview:
                createResult();
                break;
            case R.id.i_layer_port_t7_back:
                finish();
                break;
            case R.id.record_play_animation:
            case R.id.record_play:
                if (isSpeaking) {
                    showToast("正在录音中");
                    return;
                }
                // playCurrent runs before recordPlay.play, so its check still sees the recording
                // player idle. The video segment then plays with renderer 1 disabled alongside the
                // learner's recording.
                playCurrent(true);
                int currentItem = mViewPager.getCurrentItem();
                recordPlay.play(Uri.parse(getSoundPath(currentItem)));
                break;
            case R.id.error_detail:
                int currentItem1 = mViewPager.getCurrentItem();
                VideoSentence currentModel = this.videoDetailEntity.sentenceList.get(currentItem1);
                if (currentModel == null) {
                    return;
                }
                // Opens the scored detail for the current sentence together with its recording
                // file.
                DubbingSentenceResultActivity.launch(this, currentModel, getSoundPath(currentItem1));
                break;
            case R.id.record_btn:
                int currentItem2 = mViewPager.getCurrentItem();
                VideoSentence currentModel2 = this.videoDetailEntity.sentenceList.get(currentItem2);
                // 暂停播放原音频
                if (msm.isPlaying()) {
                    msm.pause();
                }
                startRecord(currentModel2.en);
                break;
            case R.id.k_play:
            case R.id.k_restart:
                if (isSpeaking) {
                    showToast("正在录音中");
                    return;
                }
                playCurrent(false);
                break;
        }
    }

    private FFmpegUtils fFmpegUtils;
    private ResultProgressDialog resultProgressDialog;

    /**
     * Refuses to merge until the video, and the music if there is a music URL, are on disk. The
     * dialog is created once. Dismissing it from any callback also runs its listener, which sets
     * isCancel. Progress is shown as a percentage, so 3 of 12 shows 25. On success the entity gets
     * status 1, a time and a file_code in seconds, and is stored before the result screen opens.
     */
    public void createResult() {
        if (!checkVideoDownload()) {
            showToast("视频正在缓冲中，请稍候...");
            return;
        }

        if (!TextUtils.isEmpty(videoDetailEntity.musicurl) && !checkMusicurlDowload()) {
            showToast("视频正在缓冲中，请稍候...");
            return;
        }

        if (resultProgressDialog == null) {
            resultProgressDialog = new ResultProgressDialog(this);
            resultProgressDialog.setOnDismissListener(dialogInterface -> fFmpegUtils.isCancel = true);
        }
        resultProgressDialog.show();
        fFmpegUtils.setListener(new FFmpegUtils.MergeVideoListener() {
            @Override
            public void onProgress(int progress, int total) {
                resultProgressDialog.setProgress(progress * 100 / total);
            }

            @Override
            public void onSuccess() {
                resultProgressDialog.dismiss();

                videoDetailEntity.status = 1;
                videoDetailEntity.time = RetrofitMethods.currentTimeMillis();
                videoDetailEntity.file_code = RetrofitMethods.currentTimeMillis() / 1000L;
                isCommit = true;
                ClassDubbingDaoManager.getInstance().updateVideoDetail(videoDetailEntity);

                ClassDubbingVideoResultActivity.launch(getThis(), videoDetailEntity);
                finish();
            }

            @Override
            public void onFailure() {
                resultProgressDialog.dismiss();
                showToast("作品生成失败，请重试");
            }

            @Override
            public void onCancel() {
                resultProgressDialog.dismiss();
                showToast("已取消");
            }
        });
        // createAudio returns an error message when it cannot start. An empty result means the
        // merge is under way and the listener will report.
        String errMsg = fFmpegUtils.createAudio(videoDetailEntity, getSoundParentPath());
        if (!TextUtils.isEmpty(errMsg)) {
            showToast(errMsg);
        }
    }

    /**
     * Does nothing while recording or while a recording is playing back. Otherwise it plays the
     * current sentence's start-end segment at normal speed. readOriginal controls whether renderer
     * 1 is disabled, and the controls hide after their timeout.
     */
    public void playCurrent(boolean readOriginal) {
        if (isSpeaking) {
            showToast("正在录音中");
            return;
        }

        if (!recordPlay.isPlaying()) {
            int currentItem = mViewPager.getCurrentItem();
            if (currentItem < videoDetailEntity.sentenceList.size()) {
                VideoSentence currentModel = this.videoDetailEntity.sentenceList.get(currentItem);
                int start = currentModel.start;
                int end = currentModel.end;
                ExoMediaPlayer exoMediaPlayer = (ExoMediaPlayer) msm.internalPlayer();
                exoMediaPlayer.setRendererDisabled(1, readOriginal);
                msm.setPlaybackSpeed(1F);
                msm.setAB(start, end).playWithProxy(mp4Url);
                if (controlGroupView != null) {
                    controlGroupView.hideAfterTimeout();
                }
            }
        }
    }

    /**
     * Same segment playback as playCurrent, but at 0.6 speed and always with renderer 1 enabled.
     */
    public void playCurrentSlow() {
        if (isSpeaking) {
            showToast("正在录音中");
            return;
        }

        if (!recordPlay.isPlaying()) {
            int currentItem = mViewPager.getCurrentItem();
            if (currentItem < videoDetailEntity.sentenceList.size()) {
                VideoSentence currentModel = this.videoDetailEntity.sentenceList.get(currentItem);
                int start = currentModel.start;
                int end = currentModel.end;
                ExoMediaPlayer exoMediaPlayer = (ExoMediaPlayer) msm.internalPlayer();
                exoMediaPlayer.setRendererDisabled(1, false);
                msm.setPlaybackSpeed(0.6F);
                msm.setAB(start, end).playWithProxy(mp4Url);
                if (controlGroupView != null) {
                    controlGroupView.hideAfterTimeout();
                }
            }
        }
    }

    /**
     * startRecord("") takes the stop branch, so any recording still running is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        startRecord("");
    }

    /**
     * Can run before initPlayer, for example from onCreate's early exits, so releasePlayer checks
     * recordPlay for null.
     */
    @Override
    public void finish() {
        super.finish();
        if (mPlayerView != null) {
            mPlayerView.finish();
        }
        msm.reset();
        releasePlayer();
    }

    private void releasePlayer() {
        if (recordPlay != null) {
            AppManager.getAppManager().shutdownPlayer(recordPlay);
            recordPlay = null;
        }
    }

    /**
     * Empty text stops recording and clears isSpeaking at once. isDisableOral blocks repeated taps
     * until a callback clears it. When idle, it plays the segment and starts scoring the current
     * index; for one specific userId the segment plays with renderer 1 enabled. When already
     * speaking, it stops, and the score arrives through oralCallback.
     */
    public void startRecord(String translationEn) {
        if (TextUtils.isEmpty(translationEn)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }

        if (isDisableOral) {
            return;
        }
        isDisableOral = true;

        if (!isSpeaking) {
            if ("2929415".equals(userId)) {
                playCurrent(false);
            } else {
                playCurrent(true);
            }
            LogUtil.e("评测前的数据:" + translationEn);
            OralManager.getInstance().startRecord(translationEn, mViewPager.getCurrentItem(),
                    oralCallback);
        } else {
            OralManager.getInstance().stopRecord();
        }
    }

    /**
     * Only the false branch unlocks the pager; locking happens in the onStart callback.
     */
    private void setSpeeching(boolean isSpeaking) {
        this.isSpeaking = isSpeaking;
        if (isSpeaking) {
            mRecordDesc.setText("点击话筒 完成录音");
            mRecordProgress.setVisibility(View.VISIBLE);
            mCtrlLayout.setVisibility(View.GONE);
        } else {
            mRecordProgress.setVisibility(View.GONE);
            mRecordDesc.setText("点击话筒 开始录音");
            mCtrlLayout.setVisibility(View.VISIBLE);
            mViewPager.setScrollable(true);
        }
    }

    /**
     * Builds <dubbing root>/<userId>/<vid>/; for example, userId 7 and vid 12 give root/7/12/.
     */
    private String getSoundParentPath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/",
                FilePathManager.getInstance().getClassVideoDubbingPath(),
                RetrofitMethods.getInstance().userId, videoDetailEntity.vid);
    }

    /**
     * The recording for a page is named by its index. With the same ids, position 2 gives
     * root/7/12/2.mp3.
     */
    private String getSoundPath(int position) {
        return String.format(Locale.getDefault(), "%s/%s/%s/%s.mp3",
                FilePathManager.getInstance().getClassVideoDubbingPath(),
                RetrofitMethods.getInstance().userId, videoDetailEntity.vid, position);
    }

    private class SentenceItemAdapter extends FragmentPagerAdapter {

        private final FragmentManager mFragmentManager;

        private boolean isUpdateFirst;

        SentenceItemAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
        }

        /**
         * Rebuilds the tag FragmentPagerAdapter gives its fragments, using the default item id,
         * which is the position. Returns null when that page has no attached fragment.
         */
        public Fragment getExitFragment(int position) {
            long itemId = this.getItemId(position);
            String name = makeFragmentName(mViewPager.getId(), itemId);
            Fragment fragment = mFragmentManager.findFragmentByTag(name);
            return fragment != null ? fragment : null;
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * Each page gets its index, the total count and its own VideoSentence, the same object
         * that onResult later updates.
         */
        @Override
        public Fragment getItem(int position) {
            return SentenceFragment.getInstance(position, videoDetailEntity.sentenceList.size(),
                    videoDetailEntity.sentenceList.get(position));
        }

        /**
         * Applies the current Chinese-text visibility to each page as it becomes primary. The
         * first time page 0 is primary it runs updateItem, because onPageSelected never fires for
         * the initial page. isUpdateFirst keeps that from repeating.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof SentenceFragment) {
                ((SentenceFragment) object).updateCnVisibility(currentCnVisibility); // 更新中文显示状态
            }
            if (position == 0 && !isUpdateFirst) {
                isUpdateFirst = true;
                updateItem(position, true);
            }
        }

        @Override
        public int getCount() {
            return videoDetailEntity.sentenceList.size();
        }
    }
}
