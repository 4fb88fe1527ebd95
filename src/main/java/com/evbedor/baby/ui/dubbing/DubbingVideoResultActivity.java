/*
 * Shows the scored result of a finished video dubbing: it plays the local output.mp4, fills the
 * total and three sub-scores with colored bars, and offers re-recording or, at 60 points and
 * above, publishing. onCreate reads the VideoDetailEntity passed by launch, sizes the player,
 * starts playback and fills the score views. That entity is the shared state every later step
 * reads and changes. Publishing runs in this order: upload, commitDubbingLog, local lesson-score
 * and database updates, then share. Every share outcome opens OtherDubbingHomeActivity, finishes
 * this screen and posts a CommitEvent, while re-recording wipes the stored detail and returns to
 * DubbingDetailActivity.
 */
package com.evbedor.baby.ui.dubbing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.ali.OSSProvider;
import com.evbedor.baby.libalioss.PictureUpload;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.dubbing.entity.CommitEvent;
import com.evbedor.baby.ui.dubbing.entity.DubbingDaoManager;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.ui.dubbing.entity.VideoDetailEntity;
import com.evbedor.baby.ui.dubbing.entity.VideoSentence;
import com.evbedor.baby.ui.keshi.entity.KeshiPoint;
import com.evbedor.baby.ui.keshi.entity.KeshiPointManager;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.media.video.PortDubbingExamCtrlLayer;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频作品结果
 */

public class DubbingVideoResultActivity extends BaseActivity {
    @BindView(R.id.k_ctrl_layer_port)
    PortDubbingExamCtrlLayer mKCtrlLayerPort;
    @BindView(R.id.k_ctrl_group)
    ControlGroupView mKCtrlGroup;
    @BindView(R.id.player_view)
    PlayerView mPlayerView;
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
    @BindView(R.id.point)
    TextView mPoint;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.share_group)
    RadioGroup mShareGroup;
    @BindView(R.id.release_record)
    View mReleaseRecord;
    @BindView(R.id.replay_record)
    TextView mReplayRecord;
    @BindView(R.id.share_title)
    View mShareTitle;
    @BindView(R.id.share_layout)
    View mShareLayout;

    /**
     * Entity read from the intent extra "videoDetailEntity"; its vid, scores and status drive the
     * file paths, labels and uploaded data, and both replayDubbing and releaseVideoRecord change
     * it in place.
     */
    private VideoDetailEntity videoDetailEntity;
    /**
     * Built in initPlayer and registered with AppManager, which is also what shuts it down in
     * finish.
     */
    private Player player;
    private ControlGroupView controlGroupView;
    /**
     * URI of the local output.mp4 handed to the player; it points at the same file
     * releaseVideoRecord uploads.
     */
    private Uri mp4Url;

    /**
     * onCreate reads the entity back with getParcelableExtra under this same key, so the key
     * strings must stay identical.
     */
    public static void launch(Context context, VideoDetailEntity entity) {
        Intent intent = new Intent(context, DubbingVideoResultActivity.class);
        intent.putExtra("videoDetailEntity", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dubbing_result);
        // Binding has to happen before initPlayer and initSentenceView, because both use the
        // annotated views.
        ButterKnife.bind(this);
        videoDetailEntity = getIntent().getParcelableExtra("videoDetailEntity");
        // Sizes the player once, after the first layout pass, and removes the listener first so
        // later layouts do not resize it again. The height is width * 9 / 18, which is half the
        // screen width: a 1080 px wide screen gives 540 px.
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
        initPlayer();
        initSentenceView();
    }

    /**
     * Each score label is built as "{0}分", so a score of 85 reads "85分"; the three sub-scores also
     * set their bars through setPointProgress.
     */
    private void initSentenceView() {
        mTitle.setText(videoDetailEntity.title);
        mPoint.setText(MessageFormat.format("{0}分", videoDetailEntity.point));
        mPointAccuracy.setText(MessageFormat.format("{0}分", videoDetailEntity.accuracy));
        mPointIntegrity.setText(MessageFormat.format("{0}分", videoDetailEntity.integrity));
        mPointFluency.setText(MessageFormat.format("{0}分", videoDetailEntity.fluency));

        setPointProgress(mProgressAccuracy, videoDetailEntity.accuracy);
        setPointProgress(mProgressIntegrity, videoDetailEntity.integrity);
        setPointProgress(mProgressFluency, videoDetailEntity.fluency);

        // 60 is the pass mark. A pass shows the release button and the share choice, and turns the
        // replay button transparent with skin text color. Below 60, release and share are hidden
        // and replay becomes the filled orange button, so it is the only action offered.
        if (videoDetailEntity.point >= 60) {
            //及格
            mReleaseRecord.setVisibility(View.VISIBLE);
            mReplayRecord.setBackgroundColor(Color.TRANSPARENT);
            mReplayRecord.setTextColor(ContextCompat.getColor(this, R.color.skin_text_color_1));

            mShareTitle.setVisibility(View.VISIBLE);
            mShareLayout.setVisibility(View.VISIBLE);
        } else {
            mReleaseRecord.setVisibility(View.GONE);
            mReplayRecord.setTextColor(ContextCompat.getColor(this, R.color.white));
            mReplayRecord.setBackgroundColor(ContextCompat.getColor(this, R.color.orange_neutral));

            mShareTitle.setVisibility(View.GONE);
            mShareLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The bar gets the raw score and a drawable picked by band: 80 and up is green, 60–79 is
     * black, and below 60 is red. For example, 72 gets the black drawable.
     */
    private void setPointProgress(ProgressBar progressBar, int point) {
        progressBar.setProgress(point);
        if (point >= 80) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_green));
        } else if (point >= 60) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_black));
        } else {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_red));
        }
    }

    /**
     * Forwards resume and pause to the player view so playback follows the screen's lifecycle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayerView != null)
            mPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayerView != null) {
            mPlayerView.onPause();
        }
    }

    /**
     * The seek dispatcher seeks the player directly and returns true, which reports the seek as
     * handled. The player is registered with AppManager before it is attached to the view and the
     * listener. It then plays the local file from getMp4Path at once, with progress updates every
     * 100 ms.
     */
    private void initPlayer() {
        controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        mPlayerView.requestFocus();
        controlGroupView.setSeekDispatcher((player, position) -> {
            player.seekTo(position);
            return true;
        });
        player = new Player()
                .init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(100)
                .setClearAB(false);

        AppManager.getAppManager().addPlayer(player);
        mPlayerView.setPlayer(player);
        player.addListener(playerListener);
        mp4Url = Uri.parse(getMp4Path());
        player.play(mp4Url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
    }

    /**
     * The player is shut down here rather than in onDestroy, so every exit path releases it: the
     * back button, replayDubbing and each share callback all call finish.
     */
    @Override
    public void finish() {
        super.finish();
        if (mPlayerView != null) {
            mPlayerView.finish();
        }
        AppManager.getAppManager().shutdownPlayer(player);
    }

    /**
     * Only defers to the superclass's onPrepared; it adds no behaviour of its own.
     */
    PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onPrepared() {
            super.onPrepared();
        }
    };
    /**
     * Builds <dubbing dir>/<userId>/<vid>/output.mp4, which equals getSoundParentPath() followed
     * by "output.mp4".
     */
    private String getMp4Path() {
        return String.format(Locale.getDefault(), "%s/%s/%s/output.mp4",
                FilePathManager.getInstance().getVideoDubbingPath(), RetrofitMethods.getInstance().userId, videoDetailEntity.vid);
    }

    /**
     * Replay first asks for confirmation because replayDubbing deletes the saved record, and only
     * the positive button runs it. Release is only reachable when the score is 60 or more, since
     * the button is otherwise GONE.
     */
    @OnClick({R.id.release_record, R.id.replay_record, R.id.i_layer_port_t7_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.i_layer_port_t7_back:
                finish();
                break;
            case R.id.release_record:
                releaseVideoRecord();
                break;
            case R.id.replay_record:
                new AlertDialog(this).builder()
                        .setTitle("温馨提示")
                        .setMsg("重录会删除所有记录")
                        .setNegativeButton("", null)
                        .setPositiveButton("重新录音", v -> replayDubbing()).show();
                break;
        }
    }

    /**
     * Deletes the stored detail for this vid and drops every sentence's detail list. It then
     * resets status to 0 and hands the same, now blank, entity to DubbingDetailActivity, so
     * recording starts over from nothing.
     */
    private void replayDubbing() {
        DubbingDaoManager.getInstance().deleteVideoDetail(videoDetailEntity.vid);
        for (VideoSentence sentence : videoDetailEntity.sentenceList) {
            if (sentence.detail != null) {
                sentence.detail.clear();
                sentence.detail = null;
            }
        }
        videoDetailEntity.status = 0;
        finish();

        DubbingDetailActivity.launch(this, videoDetailEntity);
    }

    /**
     * The upload map pairs the remote object key with the local output.mp4. The key is
     * video/<year>/<vid>/<userId>_<vid>_<file_code>.mp4, with the year taken from
     * RetrofitMethods.currentTimeMillis(): vid 12, userId "u7" and file_code "a1" give
     * video/<year>/12/u7_12_a1.mp4. mp4 is set to the remote address before uploading, so the
     * committed JSON already carries it.
     */
    private void releaseVideoRecord() {
        PictureUpload pictureUpload = PictureUpload.getInstance(this, OSSProvider.getInstance(2), 2);
        HashMap<String, String> fileMap = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(RetrofitMethods.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        //path: video/年份/视频id/用户id_视频id_文件码.mp4
        String fileName = String.format(Locale.CHINA, "video/%d/%d/%s_%d_%s%s",
                year, videoDetailEntity.vid, RetrofitMethods.getInstance().userId, videoDetailEntity.vid, videoDetailEntity.file_code, ".mp4");
        videoDetailEntity.mp4 = "http://voice.dubbing.example/" + fileName;
        fileMap.put(fileName, getSoundParentPath() + "output.mp4");
        showProgressDialog("作品上传中", true);
        // The dialog closes on any result, and success is judged only by a non-empty map of
        // uploaded entries. On success the entity is serialized with JsonFactory.toJsonExposeTree
        // and committed through commitDubbingLog.
        pictureUpload.setDatas("voicemp3", fileMap, (map, failList) -> {
            closeProgressDialog();
            if (map.size() > 0) {
                RetrofitMethods.getInstance().commitDubbingLog(new RetrofitSubscriber<ArrayList<String>>() {
                    @Override
                    public void onNext(ArrayList<String> strings) {
                        // A null or empty reply stops here silently: there is no status change, no
                        // database write, no share and no toast.
                        if (strings == null || strings.size() == 0) {
                            return;
                        }
                        // The first returned string becomes logId, which the share entity,
                        // OtherDubbingHomeActivity and CommitEvent all rely on.
                        videoDetailEntity.logId = strings.get(0);
                        // 已提交
                        videoDetailEntity.status = 2;

                        //更改课时的状态
                        KeshiPoint point = KeshiPointManager.getInstance().getPoint(videoDetailEntity.guide_top_id, videoDetailEntity.guide_id);
                        // Recomputes the lesson score. The matching child gets this video's point
                        // and all children are summed. If any child is still -1, the lesson stays
                        // -1; otherwise it is the integer average, so 80, 90 and 75 give 245 / 3 =
                        // 81. The result is stored back with insertPoint.
                        if (point != null && point.childPoint != null) {
                            int rawFinish = 1;
                            int totalPoint = 0;
                            for (UnitEntity entity : point.childPoint) {
                                if (entity.fourUnitId == videoDetailEntity.vid) {
                                    entity.point = videoDetailEntity.point;
                                }
                                totalPoint += entity.point;
                                if (entity.point == -1) {
                                    rawFinish = 0;
                                }
                            }
                            if (rawFinish != 0) {
                                point.point = totalPoint / point.childPoint.size();
                            } else {
                                point.point = -1;
                            }
                            KeshiPointManager.getInstance().insertPoint(point);
                        }
                        // Saves the entity with status 2, logId and mp4 before sharing, so the
                        // local record is committed even if the share is abandoned.
                        DubbingDaoManager.getInstance().updateVideoDetail(videoDetailEntity);
                        share();
                        showToast("作品上传成功");
                    }
                }, JsonFactory.toJsonExposeTree(videoDetailEntity));

            } else {
                showToast("作品上传失败，请重试");
            }
        });
    }

    /**
     * peiyin_count starts at 1 when unset and is stored incremented, while the value read before
     * incrementing goes into the share entity. The first publish therefore shares index 1 and
     * leaves 2 stored.
     */
    private void share() {
        int share_index = SPUtil.<Integer>get("peiyin_count", 1);
        SPUtil.put("peiyin_count", share_index + 1);
        AppShareEntity appShareEntity = AppShareEntity.getPeiyinEntity(videoDetailEntity.title, share_index,
                videoDetailEntity.point, videoDetailEntity.logId);
        SHARE_MEDIA share_media;
        // QQ and Moments map to their own SHARE_MEDIA; any other checked id, including no
        // selection, shares to WEIXIN.
        switch (mShareGroup.getCheckedRadioButtonId()) {
            case R.id.share_qq:
                share_media = SHARE_MEDIA.QQ;
                break;
            case R.id.share_circle:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            default:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
        }

        // Result, error and cancel all do the same three steps in the same order: open
        // OtherDubbingHomeActivity, finish this screen, then post CommitEvent with vid and logId.
        // This screen therefore closes whatever happens in the share sheet, and onStart does
        // nothing.
        ShareManager.shareSingle(getThis(), share_media, appShareEntity, 2, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                startOtherHome();
                finish();
                EventBus.getDefault().post(new CommitEvent(videoDetailEntity.vid, videoDetailEntity.logId));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                startOtherHome();
                finish();
                EventBus.getDefault().post(new CommitEvent(videoDetailEntity.vid, videoDetailEntity.logId));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                startOtherHome();
                finish();
                EventBus.getDefault().post(new CommitEvent(videoDetailEntity.vid, videoDetailEntity.logId));
            }

        });
    }

    /**
     * Copies unit, book and vid from the entity into a new UnitDetail and opens
     * OtherDubbingHomeActivity with logId; it does nothing if the entity is null.
     */
    private void startOtherHome() {
        if (videoDetailEntity == null) {
            return;
        }
        UnitDetail unitDetail = new UnitDetail();
        unitDetail.unit_id = videoDetailEntity.unit_id;
        unitDetail.book_id = videoDetailEntity.book_id;
        unitDetail.vid = videoDetailEntity.vid;
        OtherDubbingHomeActivity.launch(this, unitDetail, videoDetailEntity.logId);
    }

    /**
     * Ends with a slash so that appending "output.mp4" gives exactly the path getMp4Path plays.
     */
    private String getSoundParentPath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/",
                FilePathManager.getInstance().getVideoDubbingPath(), RetrofitMethods.getInstance().userId, videoDetailEntity.vid);
    }
}
