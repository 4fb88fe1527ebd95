/*
 * Shows the result of a class dubbing attempt: it plays the locally recorded output.mp4, shows the
 * total, accuracy, integrity and fluency scores with colour-coded bars, and lets the user leave,
 * re-record or submit. The VideoDetailEntity passed in through launch is the shared state:
 * onCreate reads it, its commit value decides which buttons show, and re-recording or submitting
 * changes it and saves it with ClassDubbingDaoManager. Submitting runs in a fixed order: upload
 * the video file, post the entity as a homework log, keep the returned log id, then post the
 * result. After that, this screen and ClassDubbingDetailActivity are closed.
 */
package com.evbedor.baby.ui.class_.dubbing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.evbedor.baby.BaseApplication;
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
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.class_.dubbing.manager.ClassDubbingDaoManager;
import com.evbedor.baby.ui.dubbing.OtherDubbingHomeActivity;
import com.evbedor.baby.ui.dubbing.entity.CommitEvent;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.ui.dubbing.entity.VideoDetailEntity;
import com.evbedor.baby.ui.dubbing.entity.VideoSentence;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.media.video.PortDubbingExamCtrlLayer;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ClassDubbingVideoResultActivity extends BaseActivity {


    /**
     * Set in onCreate from the intent extra. Every later method reads it without a null check,
     * except startOtherHome, so this screen must be started through launch.
     */
    private VideoDetailEntity videoDetailEntity;
    @BindView(R.id.k_ctrl_layer_port)
    PortDubbingExamCtrlLayer mKCtrlLayerPort;
    @BindView(R.id.k_ctrl_group)
    ControlGroupView mKCtrlGroup;
    @BindView(R.id.player_view)
    PlayerView mPlayerView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.point)
    TextView mPoint;
    @BindView(R.id.point_accuracy)
    TextView mPointAccuracy;
    @BindView(R.id.progress_accuracy)
    ProgressBar mProgressAccuracy;
    @BindView(R.id.point_integrity)
    TextView mPointIntegrity;
    @BindView(R.id.progress_integrity)
    ProgressBar mProgressIntegrity;
    @BindView(R.id.point_fluency)
    TextView mPointFluency;
    @BindView(R.id.progress_fluency)
    ProgressBar mProgressFluency;

    @BindView(R.id.share_group)
    RadioGroup mShareGroup;
    @BindView(R.id.start_btn)
    TextView startBtn;
    @BindView(R.id.release_record)
    TextView releaseRecord;
    @BindView(R.id.replay_record)
    TextView replayRecord;
    /**
     * Created in initPlayer, registered with AppManager there, and shut down through AppManager in
     * finish.
     */
    private Player player;
    private ControlGroupView controlGroupView;
    /**
     * Local output.mp4 location from getMp4Path, handed to player.play.
     */
    private Uri mp4Url;

    /**
     * The entity travels as a Parcelable extra under the same key that onCreate reads back, so the
     * two key strings must stay equal.
     */
    public static void launch(Context context, VideoDetailEntity videoDetailEntity) {
        Intent intent = new Intent(context, ClassDubbingVideoResultActivity.class);
        intent.putExtra("videoDetailEntity", videoDetailEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_dubbing_result);
        // Must follow setContentView so the @BindView ids can be found and the @OnClick handler
        // attached.
        ButterKnife.bind(this);
        videoDetailEntity = getIntent().getParcelableExtra("videoDetailEntity");

        // The height is set once, after the first layout pass; the listener removes itself
        // straight away. Example: a 1080-pixel-wide screen gives 1080 * 9 / 18 = 540 pixels.
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPlayerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = getResources().getDisplayMetrics().widthPixels;                //视屏高度总是按比例来，布局文件中第一个控件宽度match,在代码里取第一个控件的宽度，高度为宽度的1/2
                ViewGroup.LayoutParams layoutParams = mPlayerView.getLayoutParams();
                layoutParams.height = (width * 9) / 18;
                mPlayerView.setLayoutParams(layoutParams);
            }
        });
        initComiitStateButton();
        initPlayer();
        initSentenceView();

    }

    /**
     * commit == 0 hides the start button and shows release and re-record; commit == 1 shows only
     * the start button; any other value shows all three.
     */
    private void initComiitStateButton() {
        startBtn.setVisibility(videoDetailEntity.commit == 0 ? View.GONE : View.VISIBLE);
        releaseRecord.setVisibility(videoDetailEntity.commit == 1 ? View.GONE : View.VISIBLE);
        replayRecord.setVisibility(videoDetailEntity.commit == 1 ? View.GONE : View.VISIBLE);
    }

    private void initSentenceView() {
        mTitle.setText(videoDetailEntity.title);
        mPoint.setText(MessageFormat.format("{0}分", videoDetailEntity.point));
        mPointAccuracy.setText(MessageFormat.format("{0}分", videoDetailEntity.accuracy));
        mPointIntegrity.setText(MessageFormat.format("{0}分", videoDetailEntity.integrity));
        mPointFluency.setText(MessageFormat.format("{0}分", videoDetailEntity.fluency));
        setPointProgress(mProgressAccuracy, videoDetailEntity.accuracy);
        setPointProgress(mProgressIntegrity, videoDetailEntity.integrity);
        setPointProgress(mProgressFluency, videoDetailEntity.fluency);
    }

    /**
     * The raw score is the progress, so the bar's maximum in the layout sets the scale. Colour
     * bands: 85 gives green (80 and up), 70 gives black (60 to 79), 59 gives red (below 60).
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
     * Passes resume and pause on to the player view so playback follows the activity's state.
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
    }

    /**
     * Makes the control group seek directly to the requested position. Builds an
     * ExoMediaPlayer-backed Player that updates progress every 100 ms, with setClearAB(false),
     * then starts playing the local recording.
     */
    private void initPlayer() {
        controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        mPlayerView.requestFocus();
        controlGroupView.setSeekDispatcher((player, position) -> {
            player.seekTo(position);
            // Returning true reports the seek as handled once the player has already moved.
            return true;
        });
        player = new Player()
                .init(new ExoMediaPlayer(ClassDubbingVideoResultActivity.this))
                .setUpdatePlayProgressDelayMs(100)
                .setClearAB(false);
        // Registration here is paired with shutdownPlayer in finish.
        AppManager.getAppManager().addPlayer(player);
        mPlayerView.setPlayer(player);
        player.addListener(playerListener);
        mp4Url = Uri.parse(getMp4Path());
        player.play(mp4Url);
    }

    PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onPrepared() {
            super.onPrepared();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
    }

    /**
     * Tears down the player view and then the Player as soon as the screen starts closing, rather
     * than waiting for onDestroy.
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
     * Back and start both just close the screen. Re-record asks for confirmation first, and
     * release starts the upload.
     */
    @OnClick({R.id.i_layer_port_t7_back, R.id.release_record, R.id.replay_record, R.id.start_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.i_layer_port_t7_back:
                finish();
                break;
            case R.id.release_record:
                releaseVideoRecord();
                break;
            case R.id.replay_record:
                // The negative button gets an empty label and no action; only the positive button
                // calls replayDubbing.
                new AlertDialog(this).builder()
                        .setTitle("温馨提示")
                        .setMsg("重录会删除所有记录")
                        .setNegativeButton("", null)
                        .setPositiveButton("重新录音", v12 -> replayDubbing())
                        .show();
                break;
            case R.id.start_btn:
                finish();
                break;
        }
    }

    /**
     * Drops the current attempt: deletes the stored record for this homework and video, and clears
     * each sentence's detail so old results are not carried over. It then resets status to 0 and
     * reopens the recording screen with the same entity.
     */
    private void replayDubbing() {

        ClassDubbingDaoManager.getInstance().deleteVideoDetail(videoDetailEntity.hid, videoDetailEntity.vid);
        for (VideoSentence sentence : videoDetailEntity.sentenceList) {
            if (sentence.detail != null) {
                sentence.detail.clear();
                sentence.detail = null;
            }
        }
        videoDetailEntity.status = 0;
        finish();
        ClassDubbingDetailActivity.launch(this, videoDetailEntity);
    }

    /**
     * The remote key combines year, video id, user id, video id again and file code. With year Y,
     * vid 12, user u and file code c it is video/Y/12/u_12_c.mp4.
     */
    private void releaseVideoRecord() {
        PictureUpload pictureUpload = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(2), 2);
        HashMap<String, String> files = new HashMap<>();
        Calendar startTime = Calendar.getInstance();
        // The year is taken from RetrofitMethods.currentTimeMillis, not from Calendar's own
        // current time.
        startTime.setTimeInMillis(RetrofitMethods.currentTimeMillis());
        int year = startTime.get(Calendar.YEAR);

        String path = String.format(Locale.CHINA, "video/%d/%d/%s_%d_%s%s", year, videoDetailEntity.vid, RetrofitMethods.getInstance().userId, videoDetailEntity.vid, videoDetailEntity.file_code, ".mp4");

        // mp4 is set to the final URL before the upload finishes, so the JSON logged below and
        // later posted already names the remote file.
        videoDetailEntity.mp4 = "http://voice.app.example/" + path;
        // Maps remote key to local file. getSoundParentPath plus output.mp4 is the same file that
        // getMp4Path gave the player.
        files.put(path, getSoundParentPath() + "output.mp4");
        showProgressDialog("作品上传中", true);
        Log.i("HID", JsonFactory.toJsonExposeTree(videoDetailEntity).toString());
        // The callback body is posted to the UI thread because it closes the dialog, shows toasts
        // and finishes activities.
        pictureUpload.setDatas("voicemp3", files, (type, data) -> runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeProgressDialog();
                // A non-empty type list is taken as upload success. An empty one only shows the
                // failure toast, and mp4 stays set on the entity.
                if (type.size() > 0) {
                    RetrofitMethods.getInstance().commitDubbingHomeworklog(new RetrofitSubscriber<ArrayList<String>>() {
                        @Override
                        public void onNext(ArrayList<String> strings) {
                            // With no log id returned, nothing further happens: no toast, no
                            // status change and no result request.
                            if (strings == null || strings.size() == 0) return;
                            videoDetailEntity.logId = strings.get(0);
                            // Status 2 and the log id are saved before the second request, so they
                            // stay stored locally even if posting the result fails.
                            videoDetailEntity.status = 2;
                            ClassDubbingDaoManager.getInstance().updateVideoDetail(videoDetailEntity);

                            RetrofitMethods.getInstance().commitDubbingHomeworkResult(new SimpleSubscriber<Object>() {
                                @Override
                                public void onNext(Object o) {
                                    super.onNext(o);
                                    // commit = 1 is the value initComiitStateButton reads to show
                                    // only the start button the next time this entity is shown.
                                    videoDetailEntity.commit = 1;
                                    ClassDubbingDaoManager.getInstance().updateVideoDetail(videoDetailEntity);
                                    ToastUtils.showShortToast("作业提交成功");
                                    // Sends 1 on the CLASS_WORK_SCORE_UPDATE bus, then closes this
                                    // screen and the recording screen.
                                    RxStation.bus("CLASS_WORK_SCORE_UPDATE").send(1);
                                    finish();
                                    AppManager.getAppManager().finishActivity(ClassDubbingDetailActivity.class);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // On failure the entity keeps status 2 and its log id, commit
                                    // is unchanged, and the screen stays open, so release can be
                                    // tapped again.
                                    ToastUtils.showShortToast("提交失败，请重试");
                                }
                            }, videoDetailEntity.hid, videoDetailEntity.unit_id, videoDetailEntity.vid);
                        }
                    }, JsonFactory.toJsonExposeTree(videoDetailEntity));
                } else {
                    showToast("作品上传失败，请重试");
                }
            }
        }));

    }

    /**
     * The count read with SPUtil defaults to 1. share_circle or share_qq picks that target; any
     * other checked id, including -1 when nothing is checked, falls to WEIXIN.
     */
    private void share() {
        int count = SPUtil.get("peiyin_count", 1);
        AppShareEntity peiyinEntity = AppShareEntity.getPeiyinEntity(videoDetailEntity.title, count, videoDetailEntity.point, videoDetailEntity.logId);
        int checkedRadioButtonId = mShareGroup.getCheckedRadioButtonId();
        SHARE_MEDIA shareType;
        switch (checkedRadioButtonId) {
            default:
                shareType = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_circle:
                shareType = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.share_qq:
                shareType = SHARE_MEDIA.QQ;
                break;
        }
        // Result, error and cancel all do the same three things: open the other-dubbing home for
        // this unit, close this screen and post a CommitEvent with the video id and log id.
        ShareManager.shareSingle(getThis(), shareType, peiyinEntity, 2, new UMShareListener() {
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
     * The UnitDetail carries only the unit, book and video ids; together with the log id, that is
     * all OtherDubbingHomeActivity.launch receives.
     */
    private void startOtherHome() {
        if (videoDetailEntity == null) return;
        UnitDetail unitDetail = new UnitDetail();
        unitDetail.unit_id = videoDetailEntity.unit_id;
        unitDetail.book_id = videoDetailEntity.book_id;
        unitDetail.vid = videoDetailEntity.vid;

        OtherDubbingHomeActivity.launch(this, unitDetail, videoDetailEntity.logId);
    }

    /**
     * Directory for this user and video under the class dubbing path. The trailing slash lets a
     * file name be appended directly.
     */
    private String getSoundParentPath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/",
                FilePathManager.getInstance().getClassVideoDubbingPath(),
                RetrofitMethods.getInstance().userId,
                videoDetailEntity.vid);

    }

    /**
     * Same directory as getSoundParentPath with output.mp4 added, so playback and upload use one
     * file.
     */
    private String getMp4Path() {
        return String.format(Locale.getDefault(),
                "%s/%s/%s/output.mp4",
                FilePathManager.getInstance().getClassVideoDubbingPath(),
                RetrofitMethods.getInstance().userId,
                videoDetailEntity.vid);
    }
}
