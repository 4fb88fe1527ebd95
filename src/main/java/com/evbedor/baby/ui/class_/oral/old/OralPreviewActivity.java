/*
 * Shows a unit's oral sentences in a list, plays each sentence's slice of the unit audio, records
 * the learner reading a sentence for a score, and plays that recording back. getData merges stored
 * scores into the sentences and binds them to OralPreviewAdapter. Taps on rows and their buttons
 * go to doSomeWork, which uses the shared swm mode to decide whether the single Player should
 * play, pause, record or switch sources. Recording runs through OralManager and reports back
 * through oralCallback, while LocalPlayerListener turns player events into icon, animation and
 * progress updates on the current row. Recordings live in a per-unit folder that deleteOralFile
 * clears when a bus event arrives, and the playing row is scrolled toward the middle of the list.
 */
package com.evbedor.baby.ui.class_.oral.old;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.class_.oral.old.adapter.OralPreviewAdapter;
import com.evbedor.baby.ui.class_.oral.old.entity.ClassOralHomeEntity;
import com.evbedor.baby.ui.class_.oral.old.entity.OralDataManager;
import com.evbedor.baby.ui.class_.oral.old.entity.OralSentence;
import com.evbedor.baby.ui.oral.OralJiuYinActivity;
import com.evbedor.baby.ui.oral.dialog.DisclaimerDialog;
import com.evbedor.baby.ui.rank.OralRankActivity;
import com.evbedor.baby.ui.rank.RankType;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.lib.utils.Images;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Acts as the adapter's row and child-button listener, and as an Action1 so the
 * "book_oral_speech_notice" bus can deliver integer modes to call.
 */
public class OralPreviewActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemClickListener, Action1<Integer> {
    /**
     * Request code passed to requestPermissions; doNext only reacts to denials that carry this
     * code.
     */
    public static final int RECORD_AUDIO_REQ_CODE = 11;
    @BindView(R.id.slow_play)
    ImageView mSlowPlay;
    @BindView(R.id.rank)
    View mMenuMore;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private UnitEntity unitEntity;
    /**
     * 慢速
     */
    private boolean isSlowState = false;
    private Player player;
    /**
     * Row whose sentence is being evaluated. It stays -1 until toRecord copies the adapter's
     * current position, and the evaluator callbacks refresh this row rather than the current one.
     */
    private int currentRepeatPosition = -1;
    /**
     * Shared mode that decides what the player is doing. doSomeWork and the player listener read
     * it, and only setSwm changes it after start.
     */
    SWMode swm = SWMode.PLAY_SYSTEM;
    private OralPreviewAdapter oralPreviewAdapter;
    /**
     * Reassigned from the RecyclerView in the scroll helpers; onCreate installs a separate
     * LinearLayoutManager instance.
     */
    private LinearLayoutManager layoutManager;
    private ColorStateList greenColorState;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.tvDisclaimer)
    TextView tvDisclaimer;
    @BindView(R.id.tvUploader)
    TextView tvUploader;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    /**
     * Held after the first successful load; its mp3 is the one audio source that every sentence
     * segment is cut from.
     */
    ClassOralHomeEntity oralHomeEntity;
    /**
     * Set when a smooth scroll is left to RecyclerView, so the scroll listener re-centres row
     * mIndex once scrolling goes idle.
     */
    boolean move;
    int mIndex;
    /**
     * Extra pixels added to the centring formula; it is reset to 0 before each delayed move.
     */
    private int moveOffset;
    /**
     * Per-unit key handed to OralJiuYinActivity: for unit id 42 it becomes
     * "OralPreviewActivity42".
     */
    private String jiuyinParentPath;
    /**
     * Bus subscription opened in onCreate and released in onDestroy.
     */
    private Subscription receive;

    /**
     * Passes both parcelables as extras; onCreate reads them back under the same keys, and
     * unitEntity must be present because its id is dereferenced there.
     */
    public static void launch(Context context, CourseBook courseBook, UnitEntity unitEntity) {
        Intent intent = new Intent(context, OralPreviewActivity.class);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("unitEntity", unitEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oral_preview);
        ButterKnife.bind(this);
        // The rank entry is hidden, though its click handler stays wired.
        mMenuMore.setVisibility(View.INVISIBLE);
        CourseBook courseBook = getIntent().getParcelableExtra("courseBook");
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        jiuyinParentPath = getClass().getSimpleName() + unitEntity.id;


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(this, true));
        oralPreviewAdapter = new OralPreviewAdapter(this);
        oralPreviewAdapter.setOnItemChildClickListener(this);
        oralPreviewAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(oralPreviewAdapter);
        // This listener finishes the centring that smoothMoveToPosition cannot do while the target
        // row is off screen.
        mRecyclerView.addOnScrollListener(new RecyclerViewListener());
        greenColorState = ContextCompat.getColorStateList(this, R.color.skin_text_green);
        initPlayer();
        // The player must exist before data arrives, because rows can be tapped as soon as the
        // adapter is bound.
        getData();
        checkRequestPermission();
        receive = RxStation.<Integer>bus("book_oral_speech_notice").subscribe(this);
        initRecord();
    }

    private void getData() {
        // The Func1 runs on the response before onNext sees it. It copies the guide ids onto
        // unitEntity and merges stored scores into each sentence, so the adapter binds sentences
        // that already hold saved scores.
        RetrofitMethods.getInstance().getUnitRepeatContentClass(new Func1<ClassOralHomeEntity, ClassOralHomeEntity>() {
            @Override
            public ClassOralHomeEntity call(ClassOralHomeEntity oralHomeEntity) {
                unitEntity.guide_top_id = oralHomeEntity.guide_top_id;
                unitEntity.guide_id = oralHomeEntity.guide_id;
                for (OralSentence oralSentence : oralHomeEntity.lists) {
                    OralDataManager.getInstance().updateSentenceScore(oralSentence);
                }
                return oralHomeEntity;
            }
        }, new ProgressSubscriber<ClassOralHomeEntity>() {
            @Override
            public void onNext(ClassOralHomeEntity oralHomeEntity) {
                OralPreviewActivity.this.oralHomeEntity = oralHomeEntity;
                oralPreviewAdapter.bindData(true, oralHomeEntity.lists);
                // The disclaimer bar is shown only when there is disclaimer text; a missing
                // disclaimer or empty content hides the whole bottom layout.
                if(oralHomeEntity.disclaimer == null || TextUtils.isEmpty(oralHomeEntity.disclaimer.content)){
                    bottomLayout.setVisibility(View.GONE);
                    return ;
                }
                bottomLayout.setVisibility(View.VISIBLE);
                tvUploader.setText(oralHomeEntity.disclaimer.intro);
                Images.getInstance().display(oralHomeEntity.disclaimer.img, ivAvatar);
                tvDisclaimer.setOnClickListener(v -> {
                    new DisclaimerDialog(OralPreviewActivity.this,oralHomeEntity.disclaimer.content).show();
                });
            }
        }, unitEntity.bookId, unitEntity.id);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the bus subscription here keeps later events from reaching a destroyed
        // activity.
        if (receive != null && !receive.isUnsubscribed())
            receive.unsubscribe();
    }

    @Override
    public void call(Integer mode) {
        if (mode == 3) {
            // The value named bookId is the unit's hid, which is the same segment used in the
            // recording folder paths.
            String bookId = unitEntity.hid;
            OralDataManager.getInstance().clearTrainingByIds("" + unitEntity.id, bookId);
            for (OralSentence datum : oralPreviewAdapter.getData()) {
                datum.speechAllOral = null;
                datum.scoreAll = 0;
            }
            OralTrainingActivity.launch(this, unitEntity, oralHomeEntity.mp3, oralPreviewAdapter.getData());
            AppManager.getAppManager().finishActivity(OralReportActivity.class);
            AppManager.getAppManager().finishActivity(OralReviewActivity.class);
            deleteOralFile(3);
        } else if (mode == 2) {
            deleteOralFile(2);
        }
    }

    /**
     * Both folders follow the layout root/classWork/hid/userId/unitId/. The preview folder is the
     * same one getSoundParentPath returns, so mode 2 removes this screen's recordings. Deletion
     * runs on the io scheduler and ignores its result.
     */
    public void deleteOralFile(int from) {
        Observable.just(from).map(it -> {
            String preViewFilePath = FilePathManager.getInstance().getOralPreviewPath();
            String oralFolder = preViewFilePath + "/classWork" + "/" + unitEntity.hid + "/" + userId + "/" + unitEntity.id + "/";
            preViewFilePath = FilePathManager.getInstance().getOralTrainingPath();
            String trainingFolder = preViewFilePath + "/classWork" + "/" + unitEntity.hid + "/" + userId + "/" + unitEntity.id + "/";
            if (it == 2) {
                FileUtils.deleteFilesInfo(oralFolder);
                FileUtils.deleteFilesInfo(trainingFolder);
            } else if (it == 3) {
                FileUtils.deleteFilesInfo(trainingFolder);
            }
            return null;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Creates the recording folder on a computation thread before any evaluation starts. Only the
     * parent of getSoundPath matters here, so the -1 position still in currentRepeatPosition is
     * harmless. A failed mkdirs surfaces as a toast on the main thread.
     */
    protected void initRecord() {
        Observable.<Object>unsafeCreate(subscriber -> {
            String soundPath = getSoundPath(currentRepeatPosition);
            File file = new File(soundPath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                boolean mkdirs = parentFile.mkdirs();
                if (!mkdirs) {
                    throw new RuntimeException("初始化评测目录失败");
                }
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        if (player != null)
            AppManager.getAppManager().shutdownPlayer(player);
    }

    /**
     * Does nothing once RECORD_AUDIO is granted. Otherwise it either shows a rationale dialog,
     * whose negative button closes the screen, or requests the permission directly.
     */
    public void checkRequestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                new AlertDialog(this)
                        .builder()
                        .setMsg("跟读需要录音权限，请勾选该权限")
                        .setPositiveButton("", v -> {
                            requestPermission();
                        })
                        .setNegativeButton("", v -> {
                            finish();
                        })
                        .setCancelable(false)
                        .show();
            } else {
                requestPermission();
            }
        }
    }

    private PermissionRequestTipDialog permissionRequestTipDialog;

    /**
     * The tip dialog stays over the system prompt and is dismissed in onRequestPermissionsResult.
     */
    private void requestPermission() {
        permissionRequestTipDialog = new PermissionRequestTipDialog(this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        ActivityCompat.requestPermissions(this, permissions, RECORD_AUDIO_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequestTipDialog != null)
            permissionRequestTipDialog.dismiss();
        doNext(requestCode, grantResults);
    }

    /**
     * Only a denial of the recording request ends the screen, through a non-cancelable dialog
     * whose button calls finish; grants and other request codes pass through silently.
     */
    private void doNext(int requestCode, int[] grantResults) {
        String appName = getString(R.string.app_name);
        // an interrupted request delivers an empty result array
        if (requestCode == RECORD_AUDIO_REQ_CODE && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog(this)
                    .builder()
                    .setMsg("由于权限限制，" + appName + "不能正常使用，请在设置-应用-" + appName + "中开启录音权限")
                    .setPositiveButton("", v -> {
                        finish();
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View childView, int position) {
        switch (childView.getId()) {
            case R.id.start_btn:
                // Before training opens, an active system or recording playback is stopped and its
                // icon reset; in RECORD mode the call goes through toRecord and the startRecord
                // guards for the current row.
                if (swm == SWMode.PLAY_SYSTEM || swm == SWMode.PLAY_RECORD) {
                    if (player.isPlaying()) {
                        player.stop();
                        updatePlayStatus(swm, 3);
                    }
                } else if (swm == SWMode.RECORD) {
                    toRecord();
                }
                OralTrainingActivity.launch(this, unitEntity, oralHomeEntity.mp3, oralPreviewAdapter.getData());
                break;
            case R.id.follow_btn:
            case R.id.tb_stop:
                doSomeWork(position, SWMode.RECORD);
                break;
            case R.id.record_play:
                doSomeWork(position, SWMode.PLAY_RECORD);
                break;
            case R.id.iv_play:
                if (oralPreviewAdapter.isSpeeching) {
                    showToast("请跟读完再收听");
                    return;
                }
                doSomeWork(position, SWMode.PLAY_SYSTEM);
                break;
            case R.id.go_jiuyin:
                // Pauses any playback and resets both icon kinds, because it is not tracked which
                // source was playing.
                if (player.isPlaying()) {
                    player.pause();
                    updatePlayStatus(SWMode.PLAY_RECORD, 3);
                    updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
                }
                // The cached data comes from the adapter's current row, while the tapped position
                // is passed separately.
                OralSentence currentSentence = oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition);
                OralJiuYinActivity.launch(this, currentSentence.jiuyinCache, jiuyinParentPath, position);
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View itemView, int position) {
        if (oralPreviewAdapter.isSpeeching) {
            showToast("请跟读完再收听");
            return;
        }
        player.reset();
        setCurrentItem(position);
        doSomeWork(position, SWMode.PLAY_SYSTEM);
    }

    private void setCurrentItem(int position) {
        int old = oralPreviewAdapter.currentPosition;
        oralPreviewAdapter.currentPosition = position;
        // Both rows are refreshed so the old row drops its current-row look and the new one gains
        // it.
        oralPreviewAdapter.notifyItemChanged(old);
        oralPreviewAdapter.notifyItemChanged(position);
    }

    /**
     * Evaluates the adapter's current row. With no current row (negative position) it only pauses
     * playback. The sentence's subtitle_en is the text the evaluator scores against.
     */
    private void toRecord() {
        if (player.isPlaying()) {
            player.pause();
        }
        currentRepeatPosition = oralPreviewAdapter.currentPosition;
        if (currentRepeatPosition < 0) {
            return;
        }
        OralSentence item = oralPreviewAdapter.getItem(currentRepeatPosition);
        startRecord(item.subtitle_en);
    }

    private void setSpeeching(boolean isCurrentSpeeching) {
        oralPreviewAdapter.isSpeeching = isCurrentSpeeching;
    }

    @Override
    protected void onPause() {
        super.onPause();
        startRecord(null);
    }

    /**
     * isSpeaking is true between the evaluator's onStart and its result or error. isDisableOral
     * blocks new calls from the moment a start is requested until a callback clears it.
     */
    boolean isSpeaking = false;
    boolean isDisableOral = false;

    /**
     * Empty or null text always stops recording. Otherwise a pending start blocks the call, and a
     * running evaluation is stopped instead of restarted, so two taps toggle it. The stop branch
     * leaves isDisableOral set until onResult or onError clears it.
     */
    public void startRecord(String text) {
        if (TextUtils.isEmpty(text)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        if (isDisableOral)
            return;
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }

        LogUtil.e("评测前的数据:" + text);
        // currentRepeatPosition is handed to the evaluator alongside the folder from getOralPath,
        // matching the per-position file names getSoundPath builds.
        OralManager.getInstance().startRecord(text, currentRepeatPosition, oralCallback);
    }

    /**
     * Every callback targets currentRepeatPosition, not the adapter's current row, so results land
     * on the sentence that was being recorded even if the selection changed.
     */
    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            setSpeeching(true);
            // Switches the row into its recording look; onVolume then pushes live volume payloads
            // into the same row.
            oralPreviewAdapter.notifyItemChanged(currentRepeatPosition, OralPreviewAdapter.getPayLoads(false, true, 0, true));
        }

        @Override
        public String getOralPath() {
            return getSoundParentPath();
        }

        @Override
        public void onVolume(int volume) {
            oralPreviewAdapter.notifyItemChanged(currentRepeatPosition, OralPreviewAdapter.getPayLoads(true, volume));
        }

        // Stores the word-level results and the score on the sentence, persists them through
        // OralDataManager, and returns the mode to PLAY_SYSTEM so playback taps work again.
        @Override
        public void onResult(ArrayList<WordEntity> trainingResultEntities, OralScore score, double mark) {
            isDisableOral = false;
            isSpeaking = false;
            setSwm(SWMode.PLAY_SYSTEM);

            OralSentence item = oralPreviewAdapter.getItem(currentRepeatPosition);
            item.speechPreviews = trainingResultEntities;
            item.setScorePreview(score.point);
            OralDataManager.getInstance().saveSentencePreviews(item);

            showToast("打分成功");
            setSpeeching(false);
            oralPreviewAdapter.notifyItemChanged(currentRepeatPosition, OralPreviewAdapter.getPayLoads(true, false, 0, true));
        }

        @Override
        public void onError(String error) {
            // Clears both guards and the speeching flag, so the next tap can start a fresh
            // evaluation.
            isDisableOral = false;
            isSpeaking = false;
            setSwm(SWMode.PLAY_SYSTEM);
            setSpeeching(false);
            oralPreviewAdapter.notifyItemChanged(currentRepeatPosition, OralPreviewAdapter.getPayLoads(false, false, 0, true));
            showToast(error);
        }

    };

    /**
     * For preview root P, hid h, user u, unit 5 and position 2 this gives
     * "P/classWork/h/u/5/2.mp3", one file per sentence row. It must stay in line with
     * getSoundParentPath and deleteOralFile.
     */
    private String getSoundPath(int position) {
        String preViewFilePath = FilePathManager.getInstance().getOralPreviewPath();
        return String.format(Locale.getDefault(), "%s/classWork/%s/%s/%s/%d.mp3", preViewFilePath, unitEntity.hid, userId, unitEntity.id, position);
    }

    private String getSoundParentPath() {
        String preViewFilePath = FilePathManager.getInstance().getOralPreviewPath();
        return String.format(Locale.getDefault(), "%s/classWork/%s/%s/%s/", preViewFilePath, unitEntity.hid, userId, unitEntity.id);
    }

    @OnClick({R.id.slow_play, R.id.rank, R.id.title_goback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.slow_play:
                if (isSlowState) {
                    ImageViewCompat.setImageTintList(mSlowPlay, null);
                    player.setPlaybackSpeed(1f);
                    showToast("已关闭慢速模式");
                } else {
                    ImageViewCompat.setImageTintList(mSlowPlay, greenColorState);
                    player.setPlaybackSpeed(0.75f);
                    showToast("已开启慢速模式");
                }
                isSlowState = !isSlowState;
                break;
            case R.id.title_goback:
                finish();
                break;
            case R.id.rank:
                OralRankActivity.launch(this, RankType.oral, unitEntity.bookId, unitEntity.id);
                break;
        }
    }

    public void setSwm(SWMode p) {
        this.swm = p;
    }

    /**
     * Mode state machine. PLAY_SYSTEM is blocked while recording; from PLAY_SYSTEM it pauses,
     * resumes or loads the row's segment, and from PLAY_RECORD it switches back to the segment.
     * RECORD stops any playback, resets the matching icon and starts toRecord. PLAY_RECORD needs
     * an existing recording file; it then pauses, resumes or plays that file, clearing the segment
     * bounds first.
     */
    public void doSomeWork(int position, SWMode p) {
        if (p == SWMode.PLAY_SYSTEM) {
            if (this.swm == SWMode.RECORD) {
                showToast("当前正在录音");
                return;
            } else if (this.swm == SWMode.PLAY_SYSTEM) {
                if (player.isPlaying()) {
                    player.pause();
                    updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
                    return;
                } else if (player.isPlayable()) {
                    player.start();
                    updatePlayStatus(SWMode.PLAY_SYSTEM, 1);
                    return;
                } else {
                    OralSentence oralSentence = oralPreviewAdapter.getItem(position);
                    play(oralSentence);
                    // The scroll waits 500 ms after play starts, and PositionRunnable keeps the
                    // row index from the moment it was posted.
                    moveHandler.postDelayed(new PositionRunnable(position) {
                        public void run() {
                            moveOffset = 0;
                            move(this.position);
                        }
                    }, 500);
                    return;
                }
            } else if (this.swm == SWMode.PLAY_RECORD) {
                //上一个音频是播放录音
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                setSwm(SWMode.PLAY_SYSTEM);
                OralSentence oralSentence = oralPreviewAdapter.getItem(position);
                play(oralSentence);
                return;
            }
        } else if (p == SWMode.RECORD) {
            if (this.swm == SWMode.PLAY_SYSTEM) {
                updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
            } else if (this.swm == SWMode.PLAY_RECORD) {
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
            }
            player.stop();
            setSwm(p);
            toRecord();
            return;
        } else if (p == SWMode.PLAY_RECORD) {
            if (this.swm == SWMode.RECORD) {
                showToast("当前正在录音");
                return;
            } else {
                String soundPath = getSoundPath(position);
                File file = new File(soundPath);
                boolean exists = file.exists();
                if (!exists) {
                    showToast("您还没有录音");
                    return;
                }
                if (this.swm == SWMode.PLAY_RECORD) {
                    if (player.isPlaying()) {
                        player.pause();
                        return;
                    } else if (player.isPlayable()) {
                        player.start();
                        return;
                    }
                    // clearAB drops the sentence's start and end bounds so the whole recording
                    // plays instead of a segment-sized slice.
                    player.clearAB();
                    player.play(Uri.parse(file.getAbsolutePath()));
                } else if (this.swm == SWMode.PLAY_SYSTEM) {
                    //上一个音频是系统录音
                    updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
                    setSwm(p);
                    player.clearAB();
                    player.play(Uri.parse(file.getAbsolutePath()));
                }
            }
        }
    }

    /**
     * Progress callbacks fire every 100 ms, which drives the recording progress bar. Registering
     * with AppManager is what lets finish shut the player down.
     */
    private void initPlayer() {
        player = new Player()
                .init(new ExoMediaPlayer(this))// 初始化播放器
                .setUpdatePlayProgressDelayMs(100);// 播放进度变更时间
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
    }

    /**
     * The callback returns false, so messages fall through to normal Handler dispatch; posted
     * runnables run regardless.
     */
    public Handler moveHandler = new Handler((Handler.Callback) message -> {
        return false;
    });

    /**
     * Each sentence plays only its start..end range of the shared unit mp3. A null sentence is
     * skipped.
     */
    private void play(OralSentence oralSentence) {
        if (oralSentence == null) return;
        long start = oralSentence.start;
        long end = oralSentence.end;
        play(oralHomeEntity.mp3, start, end);
    }


    private void play(String path, long start, long end) {
        player.setAB(start, end).play(Uri.parse(path));
    }

    /**
     * When the current row has no laid-out view, the update is handed to the adapter's
     * current-position-visible listener and the row is rebound, so the icon state is applied once
     * the row appears.
     */
    private void updatePlayStatus(SWMode p, int status) {
        OralPreviewAdapter.SpeechViewHolder viewHolder = getViewHolder(oralPreviewAdapter.currentPosition);
        if (viewHolder == null) {
            oralPreviewAdapter.setOnCurrentPositionVisibleListener(holder -> {
                updatePlayStatus(p, status, holder);
            });
            try {
                oralPreviewAdapter.notifyItemChanged(oralPreviewAdapter.currentPosition);
            } catch (Exception e) {

            }
        } else {
            updatePlayStatus(p, status, viewHolder);
        }
    }

    /**
     * Status 1 shows the recording pause icon or starts the speaker animation; status 3 shows the
     * play icon and zeroes the progress, or stops the animation. The view is left alone during an
     * evaluation so the recording look is not overwritten, and mIvPlay's background must be an
     * AnimationDrawable.
     */
    private void updatePlayStatus(SWMode p, int status, OralPreviewAdapter.SpeechViewHolder viewHolder) {
        if (viewHolder == null || oralPreviewAdapter.isSpeeching) {
            return;
        }
        if (p == SWMode.PLAY_RECORD) {
            if (status == 1) {
                viewHolder.mRecordPlay.setImageResource(R.drawable.svg_record_pause);
            } else if (status == 3) {
                viewHolder.mRecordPlay.setImageResource(R.drawable.svg_record_play);
                viewHolder.mRecordProgress.setProgress(0);
            }
        } else if (p == SWMode.PLAY_SYSTEM) {
            if (status == 1) {
                AnimationDrawable anim = (AnimationDrawable) viewHolder.mIvPlay.getBackground();
                anim.start();
            } else if (status == 3) {
                AnimationDrawable anim = (AnimationDrawable) viewHolder.mIvPlay.getBackground();
                anim.stop();
            }
        }
    }

    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onABProgress(long current, long duration, int state) {
            if (state == 1) {
                if (swm == SWMode.PLAY_SYSTEM) {
                    updatePlayStatus(SWMode.PLAY_SYSTEM, state);
                } else if (swm == SWMode.PLAY_RECORD) {
                    updatePlayStatus(SWMode.PLAY_RECORD, state);
                }
            } else if (state == 3) {
                if (swm == SWMode.PLAY_SYSTEM) {
                    player.stop();
                    updatePlayStatus(SWMode.PLAY_SYSTEM, state);
                } else if (swm == SWMode.PLAY_RECORD) {
                    player.stop();
                    updatePlayStatus(SWMode.PLAY_RECORD, state);
                    setSwm(SWMode.PLAY_SYSTEM);
                }
            }
        }

        @Override
        public boolean onPlayProgress(long current, long duration) {
            // Only recording playback drives the progress bar and consumes the event; other
            // progress goes to the base listener.
            if (swm == SWMode.PLAY_RECORD) {
                updatePlayProgress((int) current, (int) duration);
                return true;
            }
            return super.onPlayProgress(current, duration);
        }

        @Override
        public void onStateChanged(int playbackState) {
            // 3: player ready
            if (playbackState == 3) {
                // The icon follows whether the player actually runs once ready, so a ready but
                // paused source shows the play state.
                if (player.isPlaying()) {
                    updatePlayStatus(swm, 1);
                } else {
                    updatePlayStatus(swm, 3);
                }
            }
            super.onStateChanged(playbackState);
        }

        @Override
        public int onCompletion() {
            // 模仿音频，播放结束
            if (swm == SWMode.PLAY_RECORD) {
                updatePlayStatus(swm, 3);
            }
            return super.onCompletion();
        }
    }


    /**
     * Invalid input (negative, beyond duration, or a zero duration) zeroes the bar. For example,
     * current 1500 with duration 3000 sets max 3000 and progress 1500, filling half the bar.
     */
    private void updatePlayProgress(int current, int duration) {
        int position = oralPreviewAdapter.currentPosition;
        OralPreviewAdapter.SpeechViewHolder viewHolder = getViewHolder(position);
        if (viewHolder == null || oralPreviewAdapter.isSpeeching) {
            return;
        }
        if (swm == SWMode.PLAY_RECORD) {
            if (current < 0 || current > duration || duration == 0) {
                viewHolder.mRecordProgress.setProgress(0);
            } else if (position == oralPreviewAdapter.currentPosition) {
                viewHolder.mRecordProgress.setMax(duration);
                viewHolder.mRecordProgress.setProgress(current);
            }
        }
    }

    /**
     * A row that is not laid out gives no view, and the failure that follows is caught and
     * returned as null. Callers treat null as off screen.
     */
    private OralPreviewAdapter.SpeechViewHolder getViewHolder(int position) {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            View childView = layoutManager.findViewByPosition(position);
            return (OralPreviewAdapter.SpeechViewHolder) mRecyclerView.getChildViewHolder(childView);
        } catch (Exception e) {
            return null;
        }
    }

    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                // Converts the adapter position into a child index. For example, with mIndex 12
                // and row 9 first visible, child 3 is used. Out-of-range indexes are skipped.
                int m = mIndex - layoutManager.findFirstVisibleItemPosition();
                if (m >= 0 && m < mRecyclerView.getChildCount()) {
                    View child = mRecyclerView.getChildAt(m);
                    int top = child.getTop();
                    if (top < 0) {
                        return;
                    }
                    // Scrolling by top - h centres the row. With height 1000, row height 200 and
                    // offset 0, h is 400, so a row at top 700 moves up 300.
                    int h = (mRecyclerView.getHeight() - child.getHeight() + moveOffset) / 2;
                    mRecyclerView.smoothScrollBy(0, top - h);
                }
            }
        }

    }

    /**
     * Out-of-range positions are ignored. stopScroll halts any fling so it cannot override the new
     * target.
     */
    private void move(int position) {
        if (0 <= position && position < oralPreviewAdapter.getItemCount()) {
            mIndex = position;
            mRecyclerView.stopScroll();
            smoothMoveToPosition(position);
        }
    }

    /**
     * A row above the first visible one or below the last one is scrolled to first, and the move
     * flag leaves the centring to the scroll listener. A visible row is centred right away with
     * the same formula. A row whose top is above the list edge is not moved.
     */
    private void smoothMoveToPosition(int n) {
        layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        LogUtil.e("firstItem = " + firstItem);
        LogUtil.e("lastItem = " + lastItem);
        LogUtil.e("n = " + n);
        if (n <= firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
            move = true;
        } else if (n <= lastItem) {
            View child = mRecyclerView.getChildAt(n - firstItem);
            int top = child.getTop();
            if (top < 0) {
                return;
            }
            int h = (mRecyclerView.getHeight() - child.getHeight() + moveOffset) / 2;
            mRecyclerView.smoothScrollBy(0, top - h);
        } else {
            mRecyclerView.smoothScrollToPosition(n);
            move = true;
        }
    }

    /**
     * PLAY_SYSTEM plays a sentence segment of the unit audio, RECORD is a running evaluation, and
     * PLAY_RECORD plays the learner's own file.
     */
    private enum SWMode {
        PLAY_SYSTEM,
        RECORD,
        PLAY_RECORD
    }

    /**
     * Keeps a row index in a field so delayed runnables read the value captured when they were
     * posted.
     */
    private static abstract class PositionRunnable implements Runnable {
        int position;

        PositionRunnable(int position) {
            this.position = position;
        }
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }
}
