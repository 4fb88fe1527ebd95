/*
 * Runs the sentence-by-sentence dubbing screen for one video. A VideoDetailEntity arrives from the
 * intent, the local DubbingDaoManager store or a network fetch; initData then builds one
 * SentenceFragment page per sentence and starts the local video download. The video player plays
 * only the current sentence's start–end segment and replays it, while OralManager records and
 * scores the user's voice, writing the scores back onto that VideoSentence. The flags isSpeaking,
 * isRecordPlaying and isDisableOral are shared by the click handlers, the player listeners and the
 * oral callback to keep recording, playback and paging apart. Once every sentence is done,
 * FFmpegUtils merges the recordings into the finished work.
 */
package com.evbedor.baby.ui.dubbing;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.animation.ZoomOutPageTransformer;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.ui.dubbing.entity.DubbingDaoManager;
import com.evbedor.baby.ui.dubbing.entity.HideCnMsg;
import com.evbedor.baby.ui.dubbing.entity.VideoDetailEntity;
import com.evbedor.baby.ui.dubbing.entity.VideoSentence;
import com.evbedor.baby.ui.dubbing.fragment.SentenceFragment;
import com.evbedor.baby.ui.dubbing.utils.FFmpegUtils;
import com.evbedor.baby.ui.dubbing.utils.VideoDownloadUtils;
import com.evbedor.baby.ui.dubbing.vip.JiuYinEntity;
import com.evbedor.baby.ui.dubbing.vip.VipUtilsDaoManager;
import com.evbedor.baby.ui.keshi.KeShiBaseActivity;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayer;
import com.evbedor.media.video.PortDubbingExamCtrlLayer;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds all screen state for one video; initData must have run before the click handlers, the
 * adapter or the player callbacks touch videoDetailEntity or the fragments.
 */
public class DubbingDetailActivity extends KeShiBaseActivity {

    /**
     * Set either from the intent extra in onCreate or by the network callback in getVideoData;
     * null until then, and the click handler checks for that.
     */
    private VideoDetailEntity videoDetailEntity;
    /**
     * One fragment per sentence, in the same order as sentenceList; the pager adapter returns
     * these instances rather than creating new ones.
     */
    private List<SentenceFragment> fragmentList;
    /**
     * Passed to requestPermissions and matched again in doNext so that only the microphone request
     * shows the denial dialog.
     */
    public static final int RECORD_AUDIO_REQ_CODE = 11;
    @BindView(R.id.player_view)
    PlayerView mPlayerView;
    @BindView(R.id.k_ctrl_layer_port)
    PortDubbingExamCtrlLayer mKCtrlLayerPort;
    @BindView(R.id.record_progress)
    RoundProgressBar mRecordProgress;
    @BindView(R.id.k_ctrl_group)
    ControlGroupView mKCtrlGroup;
    @BindView(R.id.viewPager)
    BookViewPager mViewPager;
    @BindView(R.id.record_desc)
    TextView mRecordDesc;
    @BindView(R.id.record_btn)
    AppCompatImageView mRecordBtn;
    @BindView(R.id.record_play_animation)
    AnimationImageView mRecordPlayAnimation;
    @BindView(R.id.record_play)
    ImageView mRecordPlay;
    @BindView(R.id.error_detail)
    TextView mErrorDetail;
    @BindView(R.id.preview)
    View mPreview;
    @BindView(R.id.finish_progress)
    AppCompatTextView mFinishProgress;
    @BindView(R.id.ctrl_layout)
    RelativeLayout mCtrlLayout;
    /**
     * Created on the first createResult call and reused after that; dismissing it sets
     * fFmpegUtils.isCancel.
     */
    private ResultProgressDialog resultProgressDialog;
    private FFmpegUtils fFmpegUtils;
    private Player recordPlay;
    private VideoDownloadUtils downloadUtils;
    /**
     * Set only by the download callback in checkMusicUrlDownload; once true, later checks skip the
     * download.
     */
    private boolean musicIsDown = false;
    private int bookId;
    private int unitId;
    /**
     * Listener for the player that plays back the user's own recording; it shows the playing
     * animation only while that player is actually playing.
     */
    PlayerListener recordPlayerListener = new PlayerListener() {
        @Override
        public void onStateChanged(int state) {
            // 3: player ready
            if (state == 3) {
                if (recordPlay.isPlaying()) {
                    mRecordPlayAnimation.setVisibility(View.VISIBLE);
                    mRecordPlayAnimation.start();
                } else {
                    mRecordPlayAnimation.stop();
                    mRecordPlayAnimation.setVisibility(View.GONE);
                }
            }
            // The animation is switched only for state 3, so other state changes leave it as it
            // was.
            super.onStateChanged(state);
        }

        @Override
        public int onCompletion() {
            mRecordPlayAnimation.stop();
            mRecordPlayAnimation.setVisibility(View.GONE);
            return super.onCompletion();
        }
    };
    /**
     * Parsed once in initPlayer and reused by every playCurrent call.
     */
    private Uri mp4Url;
    private ControlGroupView controlGroupView;
    /**
     * Listener for the video player; it feeds the recording progress ring, ends a recording when
     * the segment finishes and keeps the current sentence looping.
     */
    PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onPrepared() {
            super.onPrepared();
        }

        @Override
        public void onABProgress(long playPosition, long playDuration, int abState) {
            // Let the record progress run slightly ahead of the playback position
            int foregoingNum = (int) (playDuration / 100);
            int surplusNum = (int) ((playDuration - playPosition) / 100);
            long refreshProgressPosition = playPosition + (foregoingNum - surplusNum) * 12L;
            if (refreshProgressPosition >= 0 && playDuration >= refreshProgressPosition) {
                updatePlayProgress((int) refreshProgressPosition, (int) playDuration);
            } else if (refreshProgressPosition > playDuration) {
                updatePlayProgress((int) playDuration, (int) playDuration);
                refreshProgressPosition = playDuration;
            }
            // In state 4 during a recording, startRecord(null) 100 ms later takes its
            // empty-content branch, which stops the recording and clears isSpeaking.
            if (abState == 1) {
                mKCtrlLayerPort.showRestart(false);
            } else if (abState == 4 && isSpeaking) {
                mKCtrlLayerPort.postDelayed(() -> startRecord(null), 100);
            }
            super.onABProgress(refreshProgressPosition, playDuration, abState);
        }

        @Override
        public boolean onPlayProgress(long position, long bufferedPosition) {
            // Loops the sentence: within 100 ms of its end, it seeks back to start, unless the
            // user is recording or listening to their own recording. The end > 0 check skips this
            // before any segment has been set.
            if (!isRecordPlaying && !isSpeaking && (end > 0 && position >= end - 100)) {
                clearSubtitleStyle();
                msm.seekTo(start);
                if (!msm.isPlaying()) {
                    msm.play();
                }
                return super.onPlayProgress(position, bufferedPosition);
            }
            if (!isSpeaking && frequency > 2 && msm.isPlaying()) {// 播放时
                refreshSubtitleStatus(position);
                frequency = 0;
            }
            // frequency keeps growing while nothing is playing, so the first playing tick
            // refreshes the subtitles at once; after that they refresh on every third tick
            // (counter values 1, 2, 3, then reset).
            frequency++;
            return super.onPlayProgress(position, bufferedPosition);
        }

        // On completion the same sentence is started again at normal speed, with the restart
        // control shown.
        @Override
        public int onCompletion() {
            mKCtrlLayerPort.showRestart(true);
            playCurrent(false, false);
            return super.onCompletion();
        }
    };
    /**
     * Throttle counter for subtitle highlighting in onPlayProgress.
     */
    private int frequency = 0;
    /**
     * start and end are the current sentence's segment bounds, in the same units as the player
     * position; playCurrent sets them and onPlayProgress uses them.
     */
    private int start;
    private int end;
    public LocalPlayer msm;
    /**
     * Speed choice for recording and for playing back the recording: 0.8 when true, 1 otherwise.
     * SentenceFragment.RecordSlowMsg changes it, and setPrimaryItem pushes it into each page.
     */
    private boolean currentRecordSlow = true;
    private SentenceItemAdapter adapter;
    /**
     * isSpeaking is true while a recording runs; isRecordPlaying stops the segment loop while the
     * user's recording plays; isDisableOral blocks a second startRecord until the oral engine
     * answers with onStart, onResult or onError.
     */
    boolean isSpeaking = false;
    boolean isRecordPlaying = false;
    boolean isDisableOral = false;

    @SuppressLint("CheckResult")
    public static void launch(Context context, int vid, int bookId, int unitId) {
        VideoDetailEntity videoEntity = DubbingDaoManager.getInstance().getVideoEntity(vid);
        if (videoEntity != null) {
            if (videoEntity.status == 0) {
                Intent intent = new Intent(context, DubbingDetailActivity.class);
                intent.putExtra("videoDetailEntity", videoEntity);
                context.startActivity(intent);
                return;
            } else if (videoEntity.status == 1) {
                DubbingVideoResultActivity.launch(context, videoEntity);
                return;
            }
        }
        Intent intent = new Intent(context, DubbingDetailActivity.class);
        intent.putExtra("vid", vid);
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitId", unitId);
        context.startActivity(intent);
    }

    public static void launch(Context context, VideoDetailEntity videoDetailEntity) {
        // Merges the caller's entity into the stored one; guide ids and per-sentence subtitles are
        // copied by index, so both sentence lists must be in the same order.
        VideoDetailEntity videoEntity = DubbingDaoManager.getInstance().getVideoEntity(videoDetailEntity.vid);
        if (videoEntity != null) {
            videoEntity.guide_top_id = videoDetailEntity.guide_top_id;
            videoEntity.guide_id = videoDetailEntity.guide_id;
            for (int i = 0; i < videoDetailEntity.sentenceList.size(); i++) {
                VideoSentence videoSentence = videoDetailEntity.sentenceList.get(i);
                videoEntity.sentenceList.get(i).subtitles = videoSentence.subtitles;
            }
            // For a stored status other than 0 or 1, the caller's entity is passed on unchanged.
            if (videoEntity.status == 0) {
                videoDetailEntity = videoEntity;
            } else if (videoEntity.status == 1) {
                DubbingVideoResultActivity.launch(context, videoEntity);
                return;
            }
        }
        Intent intent = new Intent(context, DubbingDetailActivity.class);
        intent.putExtra("videoDetailEntity", videoDetailEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dubbing_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        OralManager.getInstance().initKEngine(this);
        jiuYinEntities = VipUtilsDaoManager.getInstance().getListByType(1);
        // Sizes the video view once, on its first layout, to half the screen width (1080 px wide
        // gives 540 px high); the listener removes itself so later layouts don't resize it again.
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPlayerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int widthPixels = getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams layoutParams = mPlayerView.getLayoutParams();
                layoutParams.height = widthPixels * 9 / 18;
                mPlayerView.setLayoutParams(layoutParams);
            }
        });
        videoDetailEntity = getIntent().getParcelableExtra("videoDetailEntity");
        int vid = getIntent().getIntExtra("vid", 0);
        // A passed entity is used at once; otherwise vid must be non-zero, and the entity is
        // fetched asynchronously with bookId and unitId kept for stamping onto the result.
        if (videoDetailEntity != null) {
            initData();
        } else {
            bookId = getIntent().getIntExtra("bookId", 0);
            unitId = getIntent().getIntExtra("unitId", 0);
            if (vid == 0) {
                finish();
                return;
            }
            getVideoData(vid);
        }
        fFmpegUtils = FFmpegUtils.getInstance();
    }

    private void getVideoData(int vid) {
        RetrofitMethods.getInstance().getBookVideoDetail(new ProgressSubscriber<VideoDetailEntity>() {
            @Override
            public void onNext(VideoDetailEntity videoDetailEntity) {
                // The server entity carries no book or unit ids, so the ones from the intent are
                // set before it is stored and used.
                videoDetailEntity.book_id = bookId;
                videoDetailEntity.unit_id = unitId;
                DubbingDetailActivity.this.videoDetailEntity = videoDetailEntity;
                initData();
            }
        }, vid);
    }

    private void initData() {
        // An entity with no sentences cannot be dubbed, so the screen shows a toast and closes.
        if (videoDetailEntity == null || videoDetailEntity.sentenceList == null || videoDetailEntity.sentenceList.isEmpty()) {
            showToast("无测试数据");
            finish();
            return;
        }
        if (!TextUtils.isEmpty(videoDetailEntity.musicurl)) {
            checkMusicUrlDownload();
        }
        updateVipJiuyinStatus();
        initPlayer();
        fragmentList = new ArrayList<>();
        for (int i = 0; i < videoDetailEntity.sentenceList.size(); i++) {
            VideoSentence videoSentence = getVideoSentence(i);
            fragmentList.add(SentenceFragment.getInstance(i, videoDetailEntity.sentenceList.size(), videoSentence));
        }
        // Keeping every page offscreen keeps every fragment alive, so the lookups by current index
        // in refreshSubtitleStatus and clearSubtitleStyle never meet a destroyed view.
        mViewPager.setOffscreenPageLimit(videoDetailEntity.sentenceList.size());
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        adapter = new SentenceItemAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // On each page change, the old highlighting is cleared and the new sentence is played;
        // page 0 is handled in setPrimaryItem instead.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                clearSubtitleStyle();
                updateItem(position, true);
            }
        });
        // Starts fetching the video file early, so that createResult later finds it ready.
        checkVideoDownload();
    }

    @NonNull
    private VideoSentence getVideoSentence(int i) {
        VideoSentence videoSentence = videoDetailEntity.sentenceList.get(i);
        if (videoSentence.subtitles != null && !videoSentence.subtitles.isEmpty()) {
            int index = 0;
            for (int s = 0; s < videoSentence.subtitles.size(); s++) {
                Subtitle subtitle = videoSentence.subtitles.get(s);
                subtitle.setStartIndex(index);
                if (s < videoSentence.subtitles.size() - 1) {
                    subtitle.setLength(subtitle.getW().length() + 1);
                } else {
                    subtitle.setLength(subtitle.getW().length());
                }
                index += subtitle.getLength();
            }
        }
        return videoSentence;
    }

    private List<JiuYinEntity> jiuYinEntities;

    /**
     * Shows the upsell label once a non-member has used correction on 3 or more sentences; the
     * same limit is checked in the error_detail click.
     */
    private void updateVipJiuyinStatus() {
        if (!MembershipManager.getInstance().isMembership(1) && jiuYinEntities.size() >= 3) {
            mErrorDetail.setText("开通VIP\n随时纠音");
            mErrorDetail.setTextSize(12);
        } else {
            mErrorDetail.setText("纠音");
            mErrorDetail.setTextSize(14);
        }
    }

    /**
     * Returns true only after an earlier download has reported success. Until then, each call
     * starts a download through cache.mp3 into <vid>.mp3 and returns false.
     */
    private boolean checkMusicUrlDownload() {
        String createPath = getSoundParentPath();
        final File soundFile = new File(createPath, videoDetailEntity.vid + ".mp3");
        if (musicIsDown) return true;
        if (downloadUtils == null) {
            downloadUtils = VideoDownloadUtils.getInstance();
        }
        soundFile.getParentFile().mkdirs();
        File tempSoundFile = new File(createPath, "cache.mp3");
        downloadUtils.startDownload(videoDetailEntity.musicurl, tempSoundFile, soundFile, new VideoDownloadUtils.DownloadRetListener() {
            @Override
            public void ret(boolean success) {
                musicIsDown = success;
            }
        });
        return false;
    }

    /**
     * Returns true when <vid>.mp4 already exists with more than 1000 bytes, or when it can be
     * copied from the playback proxy's complete cache. Otherwise it starts a download through
     * cache.mp4 and returns false.
     */
    private boolean checkVideoDownload() {
        String createPath = getSoundParentPath();
        final File videoFile = new File(createPath, videoDetailEntity.vid + ".mp4");
        if (videoFile.exists() && videoFile.length() > 1000) return true;
        HttpProxyCacheServer proxy = BaseApplication.getInstance().player.mediaProxy(false);
        boolean cached = proxy.isCached(videoDetailEntity.mp4url);
        if (cached) {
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
        File tempSoundFile = new File(createPath, "cache.mp4");
        downloadUtils.startDownload(videoDetailEntity.mp4url, tempSoundFile, videoFile);
        return false;
    }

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
        if (!isCommit && videoDetailEntity != null) {
            int finishCount = 0;
            for (VideoSentence s : videoDetailEntity.sentenceList
            ) {
                if (s.isOval()) {
                    finishCount++;
                }
            }
            if (finishCount > 0) {
                videoDetailEntity.finishCount = finishCount;
                DubbingDaoManager.getInstance().insertVideoDetailEntity(videoDetailEntity);
            }
        }
    }

    /**
     * Refreshes the controls for one page. The playback and correction buttons appear only for a
     * sentence whose isOval() is true. Once all sentences are done, the counter gives way to the
     * preview button; with 2 of 5 done the counter reads "2/5".
     */
    private void updateItem(int bottomPosition, boolean playCurrent) {
        if (bottomPosition < videoDetailEntity.sentenceList.size()) {
            if (playCurrent) {
                playCurrent(false, false);
            }
            if (videoDetailEntity.sentenceList.get(bottomPosition).isOval()) {
                mRecordPlay.setVisibility(View.VISIBLE);
                mErrorDetail.setVisibility(View.VISIBLE);
            } else {
                mRecordPlay.setVisibility(View.GONE);
                mErrorDetail.setVisibility(View.GONE);
            }
            int finishCount = 0;
            for (VideoSentence s : videoDetailEntity.sentenceList
            ) {
                if (s.isOval()) {
                    finishCount++;
                }
            }
            if (finishCount == videoDetailEntity.sentenceList.size()) {
                mPreview.setVisibility(View.VISIBLE);
                mFinishProgress.setVisibility(View.GONE);
            } else {
                mPreview.setVisibility(View.GONE);
                mFinishProgress.setVisibility(View.VISIBLE);
                mFinishProgress.setText(MessageFormat.format("完成\n{0}/{1}", finishCount, videoDetailEntity.sentenceList.size()));
            }

        }
    }


    /**
     * recordPlay plays the user's recordings with 50 ms progress updates and is registered with
     * AppManager, which shuts it down in releasePlayer. msm plays the video segments through
     * mPlayerView.
     */
    private void initPlayer() {
        recordPlay = new Player()
                .init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(50);
        AppManager.getAppManager().addPlayer(recordPlay);
        recordPlay.addListener(recordPlayerListener);
        controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        mPlayerView.requestFocus();
        controlGroupView.setSeekDispatcher((player, position) -> {
            player.seekTo(position);
            return true;
        });
        msm = new LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        mPlayerView.setPlayer(msm);
        msm.addListener(playerListener);
        mp4Url = Uri.parse(videoDetailEntity.mp4url);
    }

    /**
     * Both subtitle helpers act on the fragment of the page currently shown.
     */
    private void refreshSubtitleStatus(long playPosition) {
        fragmentList.get(mViewPager.getCurrentItem()).updateSentenceSubtitle(playPosition);
    }

    private void clearSubtitleStyle() {
        fragmentList.get(mViewPager.getCurrentItem()).clearSubtitleStyle();
    }


    /**
     * The progress ring moves only while recording; a negative position, a position past the
     * duration or a zero duration resets it to 0.
     */
    private void updatePlayProgress(int playPosition, int playDuration) {
        if (isSpeaking) {
            if (playPosition < 0 || playPosition > playDuration || playDuration == 0) {
                mRecordProgress.setProgress(0);
            } else {
                mRecordProgress.setMax(playDuration);
                mRecordProgress.setProgress(playPosition);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSlowRecordEvent(SentenceFragment.RecordSlowMsg msg) {
        if (msg != null) {
            currentRecordSlow = msg.needSlow;
            if (msg.needSlow) {
                playCurrent(false, false);
            }
        }
    }

    /**
     * Last visibility from HideCnMsg; setPrimaryItem applies it to each page as that page becomes
     * current.
     */
    private int currentCnVisibility;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideCnEvent(HideCnMsg msg) {
        if (msg == null) {
            return;
        }
        currentCnVisibility = msg.visibility;
    }

    /**
     * Returns true only when the microphone permission is already granted. Otherwise it shows
     * either the rationale dialog, whose negative button closes the screen, or the system request,
     * and returns false, so the tap that asked does not start recording.
     */
    public boolean checkRequestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                new AlertDialog(this).builder()
                        .setMsg("跟读需要录音权限，请勾选该权限")
                        .setPositiveButton("", view -> requestPermission())
                        .setNegativeButton("", view -> DubbingDetailActivity.this.finish())
                        .setCancelable(false)
                        .show();
            } else {
                requestPermission();
            }
            return false;
        }
        return true;
    }

    PermissionRequestTipDialog permissionRequestTipDialog;

    /**
     * The tip dialog stays up while the system prompt is shown and is dismissed in
     * onRequestPermissionsResult.
     */
    private void requestPermission() {
        permissionRequestTipDialog = new PermissionRequestTipDialog(this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequestTipDialog != null) {
            permissionRequestTipDialog.dismiss();
        }
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == RECORD_AUDIO_REQ_CODE) {
            // An empty result array, which a cancelled request can give, shows no dialog; only an
            // explicit denial does.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog(this).builder()
                        .setMsg(String.format("由于权限限制，口语配音不能正常使用，请在设置-应用-%s中开启录音权限", getString(R.string.app_name)))
                        .setPositiveButton("", null)
                        .setCancelable(false)
                        .show();
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.i_layer_port_t7_back, R.id.k_play, R.id.k_restart, R.id.record_btn, R.id.record_play, R.id.record_play_animation, R.id.error_detail, R.id.preview, R.id.finish_progress})
    public void onViewClicked(View view) {
        if (videoDetailEntity == null) {
            if (view.getId() == R.id.i_layer_port_t7_back) {
                finish();
            }
            return;
        }
        int index = mViewPager.getCurrentItem();
        VideoSentence videoSentence = videoDetailEntity.sentenceList.get(index);
        switch (view.getId()) {
            case R.id.i_layer_port_t7_back:
                finish();
                break;
            case R.id.k_play:
            case R.id.k_restart:
                if (isSpeaking) {
                    showToast("正在录音中");
                    return;
                }
                isRecordPlaying = false;
                playCurrent(false, false);
                break;
            case R.id.record_btn:
                // The video is paused before recording; startRecord then replays the segment
                // itself and starts the oral engine with the sentence's English text. A tap during
                // a recording stops it instead.
                if (checkRequestPermission()) {
                    if (msm.isPlaying()) {
                        msm.pause();
                    }
                    startRecord(videoSentence.en);
                }
                break;
            case R.id.record_play:
            case R.id.record_play_animation:
                if (isSpeaking) {
                    showToast("正在录音中");
                    return;
                }
                // playCurrent returns early while recordPlay is playing, so the video segment is
                // started first and the recording after it. isRecordPlaying then stops the segment
                // loop in onPlayProgress.
                playCurrent(true, currentRecordSlow);
                index = mViewPager.getCurrentItem();
                recordPlay.play(Uri.parse(getSoundPath(index)));
                isRecordPlaying = true;
                break;
            case R.id.error_detail:
                index = mViewPager.getCurrentItem();
                videoSentence = videoDetailEntity.sentenceList.get(index);
                if (videoSentence == null) return;
                // A sentence already in jiuYinEntities can always be reopened. A new one is
                // blocked for non-members once 3 entries exist; otherwise the sentence is opened
                // and its id is saved, both in storage and in the in-memory list.
                boolean hasJiuyin = false;
                for (JiuYinEntity j : jiuYinEntities
                ) {
                    if (j.id == videoSentence.id) {
                        hasJiuyin = true;
                        break;
                    }
                }
                if (!hasJiuyin && !MembershipManager.getInstance().isMembership(1) && jiuYinEntities.size() >= 3) {
                    new AlertDialog(this).builder()
                            .setTitle("提示")
                            .setMsg("开通会员可以随时纠音")
                            .setNegativeButton("", null)
                            .setPositiveButton("开通", v -> {
                                VipHomeActivity.launch(getThis());
                            }).show();
                    return;
                }
                DubbingSentenceResultActivity.launch(this, videoSentence, getSoundPath(index));
                if (!hasJiuyin) {
                    VipUtilsDaoManager.getInstance().insertId(1, videoSentence.id);
                    JiuYinEntity jiuYinEntity = new JiuYinEntity(1, videoSentence.id);
                    jiuYinEntities.add(jiuYinEntity);
                    updateVipJiuyinStatus();
                }
                break;
            case R.id.preview:
                createResult();
                break;
            case R.id.finish_progress:
                // Jumps to the first sentence not yet done; if all are done, nothing changes.
                for (int i = 0; i < videoDetailEntity.sentenceList.size(); i++) {
                    VideoSentence v = videoDetailEntity.sentenceList.get(i);
                    if (!v.isOval()) {
                        mViewPager.setCurrentItem(i);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Set only after a successful merge, so that onPause stops saving partial progress.
     */
    private boolean isCommit;

    public void createResult() {
        // Both the video and any music track must be stored locally first; either check may start
        // a download and ask the user to wait.
        if (!checkVideoDownload() || (!TextUtils.isEmpty(videoDetailEntity.musicurl) && !checkMusicUrlDownload())) {
            showToast("视频正在缓冲中，请稍候...");
            return;
        }
        if (resultProgressDialog == null) {
            resultProgressDialog = new ResultProgressDialog(this);
            resultProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    fFmpegUtils.isCancel = true;
                }
            });
        }
        resultProgressDialog.show();
        // The listener is set before createAudio so that every progress, success, failure or
        // cancel callback reaches this screen. Progress is shown as a percentage; 3 of 12 shows
        // 25.
        fFmpegUtils.setListener(new FFmpegUtils.MergeVideoListener() {
            @Override
            public void onProgress(int progress, int total) {
                DubbingDetailActivity.this.resultProgressDialog.setProgress((progress * 100) / total);
            }

            @Override
            public void onSuccess() {
                resultProgressDialog.dismiss();
                videoDetailEntity.status = 1;
                videoDetailEntity.time = RetrofitMethods.currentTimeMillis();
                // On success the entity is marked status 1 with a millisecond time and a file_code
                // in seconds, then saved, and the result screen replaces this one.
                videoDetailEntity.file_code = RetrofitMethods.currentTimeMillis() / 1000;
                isCommit = true;
                DubbingDaoManager.getInstance().updateVideoDetail(videoDetailEntity);
                DubbingVideoResultActivity.launch(getThis(), videoDetailEntity);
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
        // A non-empty message returned from createAudio is shown to the user as a toast.
        String msg = fFmpegUtils.createAudio(videoDetailEntity, getSoundParentPath());
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    /**
     * Plays the current sentence's segment through the proxy, with renderer 1 disabled when
     * disableAudio is true, at speed 0.8 when isSlow is true and 1 otherwise. Nothing happens
     * while recording, while a recording plays back, or after releasePlayer has cleared
     * recordPlay.
     */
    public void playCurrent(boolean disableAudio, boolean isSlow) {
        if (isSpeaking) {
            showToast("正在录音中");
            return;
        }
        if (recordPlay == null || recordPlay.isPlaying()) {
            return;
        }
        int index = mViewPager.getCurrentItem();
        if (index < videoDetailEntity.sentenceList.size()) {

            VideoSentence videoSentence = videoDetailEntity.sentenceList.get(index);
            this.start = videoSentence.start;
            this.end = videoSentence.end;
            ((ExoMediaPlayer) msm.internalPlayer()).setRendererDisabled(1, disableAudio);
            if (isSlow) {
                msm.setPlaybackSpeed(0.8f);
            } else {
                msm.setPlaybackSpeed(1f);
            }
            // The A–B bounds are set before playback, so playback runs only within this sentence;
            // onPlayProgress and onCompletion restart it from start.
            msm.setAB(start, end).playWithProxy(mp4Url);
            if (controlGroupView != null) {
                controlGroupView.hideAfterTimeout();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) mPlayerView.onDestroy();
        EventBus.getDefault().unregister(this);
        // An empty argument takes startRecord's stop branch, so a recording still running is ended
        // when the screen is destroyed.
        startRecord("");
    }

    @Override
    public void finish() {
        super.finish();
        if (mPlayerView != null) {
            mPlayerView.finish();
        }
        if (msm != null) {
            msm.reset();
        }
        releasePlayer();
    }

    /**
     * Clearing recordPlay also makes any later playCurrent call return without playing.
     */
    private void releasePlayer() {
        if (recordPlay != null) {
            AppManager.getAppManager().shutdownPlayer(recordPlay);
            recordPlay = null;
        }
    }

    /**
     * Empty or null content only stops recording. Otherwise one call toggles: it stops a running
     * recording, or replays the segment and starts a new recording for the current page.
     * isDisableOral blocks repeat taps until the engine answers.
     */
    public void startRecord(String content) {
        if (TextUtils.isEmpty(content)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        if (isDisableOral) return;
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
        } else {
            playCurrent(true, currentRecordSlow);
            LogUtil.e("评测前的数据:" + content);
            OralManager.getInstance().startRecord(content, mViewPager.getCurrentItem(), oralCallback);
        }
    }

    /**
     * Engine callbacks for the recording; each one clears isDisableOral so the record button works
     * again.
     */
    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            // Paging is locked while recording so the scores written in onResult go to the same
            // sentence that was recorded.
            isDisableOral = false;
            setSpeeching(true);
            clearSubtitleStyle();
            mViewPager.setScrollable(false);
        }

        @Override
        public String getOralPath() {
            return getSoundParentPath();
        }

        @Override
        public void onVolume(int volume) {

        }

        @Override
        public void onResult(ArrayList<WordEntity> resultEntities, OralScore oralScore, double duration) {
            isDisableOral = false;
            VideoSentence videoSentence = videoDetailEntity.sentenceList.get(mViewPager.getCurrentItem());
            videoSentence.detail = resultEntities;
            videoSentence.integrity = oralScore.integrity;
            videoSentence.fluency = oralScore.fluency;
            videoSentence.accuracy = oralScore.pronunciation;
            videoSentence.point = oralScore.point;
            videoSentence.durationRecord = duration;
            mRecordProgress.setProgress(0);
            setSpeeching(false);
            updateItem(mViewPager.getCurrentItem(), false);
            // Fragments are looked up through the FragmentManager, since the pager may hold its
            // own instances; null, when the page was never added, skips the view refresh.
            Fragment fragment = adapter.getExitFragment(mViewPager.getCurrentItem());
            if (fragment instanceof SentenceFragment) {
                ((SentenceFragment) fragment).updateView();
            }
        }

        @Override
        public void onError(String error) {
            isDisableOral = false;
            showToast(error);
            setSpeeching(false);
        }
    };

    /**
     * Switches the record label, the progress ring and the control row between recording and idle;
     * paging is unlocked only here, and locked again in onStart.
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
     * Per-user, per-video folder "<dubbing path>/<userId>/<vid>/", shared by the downloads, the
     * engine output and the merge input.
     */
    private String getSoundParentPath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/", FilePathManager.getInstance().getVideoDubbingPath(), RetrofitMethods.getInstance().userId, videoDetailEntity.vid);
    }

    /**
     * Recording for one sentence in the same folder, named by page index; page 2 gives "2.mp3".
     */
    private String getSoundPath(int index) {
        return String.format(Locale.getDefault(), "%s/%s/%s/%s.mp3", FilePathManager.getInstance().getVideoDubbingPath(), RetrofitMethods.getInstance().userId, videoDetailEntity.vid, index);
    }

    /**
     * Pages backed by the prebuilt fragmentList, which also applies the shared Chinese-text
     * visibility and slow flag to each page as it becomes current.
     */
    private class SentenceItemAdapter extends FragmentPagerAdapter {
        private final FragmentManager mFragmentManager;

        SentenceItemAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
        }

        public Fragment getExitFragment(int index) {
            long itemId = getItemId(index);
            // Rebuilds the tag that FragmentPagerAdapter gives its fragments
            // ("android:switcher:<pager id>:<item id>") to find the live fragment for a page.
            String name = makeFragmentName(mViewPager.getId(), itemId);
            Fragment fragment = mFragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                return fragment;
            }
            return null;
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        private boolean isUpdateFirst;

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof SentenceFragment) {
                SentenceFragment fragment = (SentenceFragment) object;
                fragment.updateCnVisibility(currentCnVisibility);
                fragment.updateRecordSlowStatus(currentRecordSlow);
            }
            // The initial page does not pass through onPageSelected, so the first time page 0
            // becomes current, its controls are set up and its segment is played here, once.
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
