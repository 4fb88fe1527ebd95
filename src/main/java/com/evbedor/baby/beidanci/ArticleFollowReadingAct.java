/*
 * Runs a read-along exercise for one course unit: it fetches the unit's sentences, plays each one
 * as a time range of the unit MP3, records the user reading it, and stores the OralManager scores
 * on that sentence. onCreate builds the list adapter and two LocalPlayers, then getData loads the
 * content, computes word offsets, creates a fresh SpeechResult and starts sentence 0. Row taps go
 * through onItemChildClick and onItemClick to playVoice, startRecord, playRecord or the
 * OralJiuYinActivity screen, and oralCallback writes each result into the current OralSentence.
 * The adapter's currentPosition is state shared by the callbacks, both player listeners and
 * updatePlayStatus, so a row must be made current before it is played or recorded.
 * calculationScore needs every sentence to have speechPreviews; it then merges the recordings into
 * one MP3 and uploads averaged scores.
 */
package com.evbedor.baby.beidanci;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodeing.kmedia.PlayerListener;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.beidanci.adapter.AIStudyArticleFollowReadingAdapter;
import com.evbedor.baby.databinding.ActAiArticleFollowReadingBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.mingzhu.SyncSpeechResult;
import com.evbedor.baby.mingzhu.entity.SpeechResult;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;
import com.evbedor.baby.ui.oral.OralJiuYinActivity;
import com.evbedor.baby.ui.oral.dialog.DisclaimerDialog;
import com.evbedor.baby.ui.oral.entity.OralHomeEntity;
import com.evbedor.baby.ui.oral.entity.OralSentence;
import com.evbedor.baby.ui.oral.entity.SpeechPreview;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.ui.dubbing.ResultProgressDialog;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.utils.Mp3Utils;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang.RandomStringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements both adapter listener interfaces so the adapter reports whole-row taps and taps on
 * child views back here; toolbar buttons are wired separately to onClick in onCreate.
 */
public class ArticleFollowReadingAct extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Passed to requestPermissions and checked again in doNext, which matches a permission result
     * to the microphone request.
     */
    public static final int RECORD_AUDIO_REQ_CODE = 0x0000b;
    private ActAiArticleFollowReadingBinding binding;

    /**
     * Returns the book read from the launch intent; it is null until onCreate has run.
     */
    public CourseBook getCourseBook() {
        return courseBook;
    }

    private CourseBook courseBook;
    private UnitEntity unitEntity;
    private OralHomeEntity oralHomeEntity;
    private LocalPlayer player;
    public ArrayList<UnitEntity> unitEntities;
    private AIStudyArticleFollowReadingAdapter oralPreviewAdapter;
    /**
     * Index of the sentence whose start time is at or before the playback position, as set by
     * refreshSubtitleStatus; it is reset to 0 when isLianState is switched off from the rank
     * button.
     */
    private int playingPosition;
    private PermissionRequestTipDialog permissionRequestTipDialog;
    //是否慢速
    private boolean isSlowState = false;
    private ColorStateList greenColorState;
    //是否是连读模式
    private boolean isLianState = false;
    /**
     * Set at the end of onCreate; calculationScore turns the elapsed time into whole seconds for
     * used_time, e.g. 95,400 ms later gives 95.
     */
    private long startTime;
    /**
     * Rebuilt on every successful getData, so a reload drops earlier results; isChange goes to 1
     * whenever a sentence is scored and back to 0 after a successful upload.
     */
    private SpeechResult speechResult;
    /**
     * Plays the user's own recording; it is kept apart from player so that either one can be
     * paused or stopped without losing the other's source.
     */
    private LocalPlayer recordPlayer;
    private ResultProgressDialog progressDialog;

    /**
     * The unit must not be null: onCreate reads unitEntity.id straight away.
     */
    public static void launch(Context context, CourseBook courseBook, UnitEntity unitEntity) {
        Intent intent = new Intent(context, ArticleFollowReadingAct.class);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("unitEntity", unitEntity);
        context.startActivity(intent);
    }

    /**
     * Built in onCreate from the class simple name plus the unit id, e.g. unit id 12 gives
     * "ArticleFollowReadingAct12", and passed to OralJiuYinActivity and its clearAllSoundFile to
     * group that screen's audio by unit.
     */
    private String jiuyinParentPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActAiArticleFollowReadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The scoring engine is initialised before anything that could start a recording.
        OralManager.getInstance().initKEngine(this);
        courseBook = getIntent().getParcelableExtra("courseBook");
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        jiuyinParentPath = getClass().getSimpleName() + unitEntity.id;
        unitEntities = getIntent().getParcelableArrayListExtra("unitEntities");

        // The item animator is removed because rows get notifyItemChanged many times a second from
        // playback and volume updates, and change animations would run on each one.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        oralPreviewAdapter = new AIStudyArticleFollowReadingAdapter(this);
        oralPreviewAdapter.setOnItemChildClickListener(this);
        oralPreviewAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(oralPreviewAdapter);

        greenColorState = ContextCompat.getColorStateList(this, R.color.skin_text_green);

        binding.rank.setOnClickListener(this::onClick);
        binding.btnStart.setOnClickListener(this::onClick);
        binding.btnRestart.setOnClickListener(this::onClick);
        binding.titleGoback.setOnClickListener(this::onClick);
        binding.slowPlay.setOnClickListener(this::onClick);

        // Order matters: the players must exist before getData's callback calls player.reset and
        // playVoice, and initRecord reads the adapter's currentPosition, so the adapter must
        // already be built.
        initPlayer();
        getData();
        checkRequestPermission();
        initRecord();
        startTime = System.currentTimeMillis();
    }

    /**
     * The first lambda runs on the response before onNext and copies the guide ids onto
     * unitEntity; onNext then builds the submission state and the list.
     */
    private void getData() {
        RetrofitMethods.getInstance().getUnitRepeatContent(o -> {
                    unitEntity.guide_top_id = o.guide_top_id;
                    unitEntity.guide_id = o.guide_id;
                    return o;
                }, new ProgressSubscriber<OralHomeEntity>() {
                    @Override
                    public void onNext(OralHomeEntity oralHomeEntity) {
                        // point starts at -1 and is replaced only by the averaged score in
                        // calculationScore; file_code is four random letters from Apache Commons
                        // Lang.
                        speechResult = new SpeechResult();
                        speechResult.point = -1;
                        speechResult.unitId = unitEntity.id;
                        speechResult.bookId = courseBook.course_id;
                        speechResult.title = unitEntity.title;
                        speechResult.file_code = RandomStringUtils.randomAlphabetic(4);
                        speechResult.type = 0;
                        speechResult.news_id = oralHomeEntity.unit_id + "";
                        speechResult.catid = oralHomeEntity.top_unit_id;
                        speechResult.playUrl = oralHomeEntity.mp3;
                        speechResult.oralSentences = oralHomeEntity.lists;
                        for (OralSentence oralSentence : oralHomeEntity.lists) {
                            // 此时语句无值
                            if (oralSentence.subtitles == null || oralSentence.subtitles.isEmpty()) {
                                continue;
                            }
                            int pointerTmp = 0;
                            for (int i = 0; i < oralSentence.subtitles.size(); i++) {
                                Subtitle subtitle = oralSentence.subtitles.get(i);
                                subtitle.setStartIndex(pointerTmp);
                                if (i < oralSentence.subtitles.size() - 1) {
                                    subtitle.setLength(subtitle.getW().length() + 1);
                                } else {
                                    subtitle.setLength(subtitle.getW().length());
                                }
                                pointerTmp += subtitle.getLength();
                            }
                        }

                        // Stored before playVoice runs, because playVoice reads oralHomeEntity.mp3
                        // as the source for the A-B range.
                        ArticleFollowReadingAct.this.oralHomeEntity = oralHomeEntity;
                        oralPreviewAdapter.bindData(true, oralHomeEntity.lists);
                        // Row 0 becomes current and the player is reset before playVoice;
                        // playVoice only sets a new A-B range when player.isPlayable() is false,
                        // and otherwise just resumes.
                        setCurrentItem(0);
                        player.reset();
                        playVoice(0);

                        // 免责声明
                        if (oralHomeEntity.disclaimer == null || TextUtils.isEmpty(oralHomeEntity.disclaimer.content)) {
                            binding.bottomLayout.setVisibility(View.GONE);
                            return;
                        }

                        binding.bottomLayout.setVisibility(View.VISIBLE);
                        binding.tvUploader.setText(oralHomeEntity.disclaimer.intro);
                        Images.getInstance().display(oralHomeEntity.disclaimer.img, binding.ivAvatar);
                        binding.tvDisclaimer.setOnClickListener(v -> new DisclaimerDialog(ArticleFollowReadingAct.this, oralHomeEntity.disclaimer.content).show());
                    }
                },
                courseBook.course_id, unitEntity.id
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume rather than once, since OralManager is a shared instance; the
        // path is the preview root, then userId, then the unit id.
        OralManager.getInstance().setSoundParentPath(getSoundParentPath());
    }

    /**
     * Deletes the files under this unit's recording folder on a computation thread; any exception
     * comes back on the main thread as a toast.
     */
    public void deleteOralFile() {
        Observable.unsafeCreate(observableEmitter -> {
            String oralPath = String.format(Locale.getDefault(),
                "%s/%s/%s/",
                FilePathManager.getInstance().getOralPreviewPath(),
                userId,
                unitEntity.id);
            String parentOralPath = String.format(Locale.getDefault(),
                "%s/%s/%s/",
                FilePathManager.getInstance().getOralPreviewPath(),
                userId,
                unitEntity.id);

            // 删除文件
            FileUtils.deleteFilesInfo(oralPath);
            FileUtils.deleteFilesInfo(parentOralPath);
        }).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleSubscriber<Object>() {
                @Override
                public void onError(Throwable e) {
                    showToast(e.getMessage());
                }
            });
    }

    /**
     * Makes sure the folder that recordings go into exists; the parent of getSoundPath does not
     * depend on the position, so the adapter's starting currentPosition is enough. A failed mkdirs
     * throws, and the exception is shown as a toast.
     */
    protected void initRecord() {
        Observable.unsafeCreate(observableEmitter -> {
            String path = getSoundPath(oralPreviewAdapter.currentPosition);
            File file = new File(path);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                if (!parentFile.mkdirs()) {
                    throw new RuntimeException("初始化评测目录失败");
                }
            }
        }).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleSubscriber<Object>() {
                @Override
                public void onError(Throwable e) {
                    showToast(e.getMessage());
                }
            });
    }

    /**
     * Both players are released here, so every exit path, including the back button and the
     * negative button of the permission dialog, frees them.
     */
    @Override
    public void finish() {
        super.finish();
        if (player != null) {
            player.stopAndRelease();
        }
        if (recordPlayer != null) {
            recordPlayer.stopAndRelease();
        }
    }

    /**
     * 检测录音权限
     */
    public void checkRequestPermission() {
        // Does nothing when the permission is already granted; when Android says to show a
        // rationale, a non-cancelable dialog either asks again or closes the screen, and otherwise
        // the request goes straight out.
        if (ContextCompat.checkSelfPermission(this,
            Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.RECORD_AUDIO)) {
                new AlertDialog(this).builder()
                    .setMsg("跟读需要录音权限，请勾选该权限")
                    .setPositiveButton("", v -> requestPermission())
                    .setNegativeButton("", v -> finish())
                    .setCancelable(false)
                    .show();
            } else {
                requestPermission();
            }
        }
    }

    /**
     * The tip dialog is shown next to the system prompt and is dismissed in
     * onRequestPermissionsResult, whatever the result.
     */
    private void requestPermission() {
        String title = "为跟读开启麦克风权限吧～";
        String content = "方便您使用语音输入、语音跟读等功能进行口语练习。";
        //显示dialog
        permissionRequestTipDialog = new PermissionRequestTipDialog(this, title, content);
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

    /**
     * Reacts only to this request code with a non-empty result; an empty grantResults array shows
     * nothing. A denial shows a settings hint but leaves the screen open.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == RECORD_AUDIO_REQ_CODE && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            String appName = getString(R.string.app_name);
            new AlertDialog(this).builder()
                .setMsg("由于权限限制，" + appName + "不能正常使用，请在设置-应用-" + appName + "中开启录音权限")
                .setPositiveButton("", null)
                .setCancelable(false)
                .show();
        }
    }

    /**
     * 子控件的点击
     */
    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        // The tapped row is made current first, because startRecord's callback, playVoice and
        // updatePlayStatus all act on currentPosition.
        setCurrentItem(position);
        switch (v.getId()) {
            // 开始跟读
            case R.id.tb_stop:
            // Both buttons go to startRecord, which works as a toggle: if the sentence is already
            // recording, it stops instead.
            case R.id.follow_btn:
                startRecord(position);
                break;
            // 句子播放
            case R.id.iv_play:
                // Reset before playVoice so that this sentence's A-B range is set instead of
                // resuming the previous one.
                player.reset();
                playVoice(position);
                break;
            // 听我的播放
            case R.id.layoutAvatar:
                playRecord(position);
                break;
            // 进入纠音
            case R.id.go_jiuyin:
                // Playback and recording are stopped before leaving; jiuyinCache holds this
                // sentence's words that scored under 30, filled in onResult.
                if (player.isPlaying()) player.pause();
                if (recordPlayer.isPlaying()) recordPlayer.pause();
                OralManager.getInstance().stopRecord();
                OralJiuYinActivity.launch(this, oralPreviewAdapter.getItem(position).jiuyinCache, jiuyinParentPath, position);
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        // Listening is refused while any row is recording; isLianState also calls this listener
        // from code with a null holder and view, which this method never reads.
        if (oralPreviewAdapter.haveSpeakingItem()) {
            showToast("请跟读完再收听");
            return;
        }
        player.reset();
        setCurrentItem(position);
        playVoice(position);
    }

    /**
     * Redraws the new row and the adapter's lastIndex row so the old highlight can clear;
     * lastIndex is not changed here.
     */
    private void setCurrentItem(int position) {
        oralPreviewAdapter.currentPosition = position;
        oralPreviewAdapter.notifyItemChanged(position);
        oralPreviewAdapter.notifyItemChanged(oralPreviewAdapter.lastIndex);
    }

    /**
     * Set true only after a successful upload in calculationScore.
     */
    boolean isCommit = false;

    /**
     * Both players are paused so that playback does not run during a recording.
     */
    public void startRecord(int position) {
        if (player.isPlaying()) {
            player.pause();
        }
        if (recordPlayer.isPlaying()) {
            recordPlayer.pause();
        }

        OralSentence sentence = oralPreviewAdapter.getItem(position);
        // A second tap on a recording row, or a sentence with no English text, stops the engine
        // and returns without starting a new recording.
        if (sentence.isSpeeching || TextUtils.isEmpty(sentence.subtitle_en)) {
            OralManager.getInstance().stopRecord();
            return;
        }

        // isDisableOral blocks a second start between this request and the engine's first
        // callback; onStart, onResult and onError all clear it.
        if (isDisableOral) return;
        isDisableOral = true;

        LogUtil.e("评测前的数据:" + sentence.subtitle_en);
        OralManager.getInstance().startRecord(sentence.subtitle_en, position, oralCallback);
    }

    /**
     * Recording path for one sentence, e.g. position 3 gives root/userId/unitId/3.mp3; playRecord
     * and calculationScore look for recordings at these paths.
     */
    private String getSoundPath(int position) {
        return String.format(Locale.getDefault(),
            "%s/%s/%s/%d.mp3",
            FilePathManager.getInstance().getOralPreviewPath(),
            userId,
            unitEntity.id,
            position);
    }

    private String getSoundParentPath() {
        return String.format(Locale.getDefault(),
            "%s/%s/%s/",
            FilePathManager.getInstance().getOralPreviewPath(),
            userId,
            unitEntity.id);
    }

    /**
     * Output file for the merged recording, named out.mp3 in the same folder; calculationScore
     * deletes it before merging and passes it to the upload.
     */
    private String getFilePath() {
        return String.format(Locale.getDefault(),
            "%s/%s/%s/%s.mp3",
            FilePathManager.getInstance().getOralPreviewPath(),
            userId,
            unitEntity.id, "out");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRestart:
                // After the user confirms, the recordings are deleted and getData runs again,
                // which rebuilds speechResult and every sentence from the server.
                new AlertDialog(this).builder()
                    .setTitle("提示")
                    .setMsg("清空已读录音，确认重新跟读？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", iview -> {
                        deleteOralFile();
                        getData();
                    })
                    .show();
                break;
            case R.id.btnStart:
                calculationScore();
                break;
            // Switching off stores the current sentence's end time in stopLianduByUser;
            // onPlayProgress sets it back to 0 and clears isLianState again once playback reaches
            // that time.
            case R.id.rank:
                if (isLianState) {
                    isLianState = false;
                    binding.rank.setImageResource(R.drawable.svg_lian_white);
                    OralSentence item = oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition);
                    stopLianduByUser = item.end;
                    playingPosition = 0;
                    showToast("已关闭连读模式");
                    return;
                }
                // Switching on makes the same call as a tap on row 0 and scrolls to the top;
                // onABProgress then moves the chain on from row to row.
                isLianState = true;
                binding.rank.setImageResource(R.drawable.svg_lian_green);
                showToast("已开启连读模式");
                oralPreviewAdapter.getOnItemClickListener().onItemClick(oralPreviewAdapter, null, null, 0);
                binding.recyclerView.getLayoutManager().scrollToPosition(0);
                break;
            case R.id.slow_play:
                // Slow mode plays at 0.6 speed with a green tint and normal mode at 1.0; playVoice
                // applies the same choice again before each play.
                if (isSlowState) {
                    ImageViewCompat.setImageTintList(binding.slowPlay, null);
                    player.setPlaybackSpeed(1.0f);
                    showToast("已关闭慢速模式");
                } else {
                    ImageViewCompat.setImageTintList(binding.slowPlay, greenColorState);
                    player.setPlaybackSpeed(0.6f);
                    showToast("已开启慢速模式");
                }
                isSlowState = !isSlowState;
                break;
            case R.id.title_goback:
                finish();
                break;
        }
    }

    /**
     * Checked on the main thread first: one sentence without speechPreviews, meaning never scored,
     * stops here with a toast.
     */
    private void calculationScore() {
        for (OralSentence oralSentence : oralHomeEntity.lists) {
            if (oralSentence.speechPreviews == null) {
                showToast("请跟读完全部句子后生成作品");
                return;
            }
        }
        Observable.<Integer>unsafeCreate(subscriber -> {
                // 文件合成
                ArrayList<OralSentence> oralSentenceList = oralHomeEntity.lists;
                ArrayList<String> list = new ArrayList<String>();
                int currentCount = 0;
                int allScore = 0;
                int fluencyScore = 0;
                int integrity = 0;
                int accuracy = 0;
                // The sums cover the sentences that have previews, and their recording paths are
                // collected in list order, so the merged MP3 follows sentence order.
                for (int index = 0; index < oralSentenceList.size(); index++) {
                    OralSentence oralSentence = oralSentenceList.get(index);
                    if (oralSentence.getSpeechPreviews() == null) continue;
                    String path = getSoundPath(index);
                    currentCount++;
                    allScore += oralSentence.scoreAll;
                    fluencyScore += oralSentence.fluency;
                    integrity += oralSentence.integrity;
                    accuracy += oralSentence.pronunciation;
                    list.add(getSoundPath(index));
                }

                if (currentCount >= oralHomeEntity.lists.size()) {
                    // isChange is 0 when nothing has been rescored since the last successful
                    // upload, so sending the same work again is refused through onError.
                    if (speechResult.isChange == 0) {
                        subscriber.onError(new Exception("当前作品未修改"));
                        return;
                    }

                    long currentTimeMillis = System.currentTimeMillis();
                    String mergePath = getFilePath();
                    // The old merged file is removed first; an exception here is ignored so that
                    // it cannot stop the merge.
                    try {
                        new File(mergePath).delete();
                    } catch (Exception e) {
                        // ignore
                    }

                    // A failed merge goes to onError, which shows it as a toast, and nothing is
                    // uploaded.
                    try {
                        Mp3Utils.heBingMP3(list, mergePath, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                        return;
                    }

                    long time = System.currentTimeMillis() - currentTimeMillis;
                    LogUtil.e("耗时 == " + time);

                    // 拼装数据结构，提交至服务器
                    speechResult.used_time = (int) ((System.currentTimeMillis() - startTime) / 1000);
                    // Integer averages over all sentences, e.g. scores 80, 75 and 90 give 245 / 3
                    // = 81.
                    speechResult.point = allScore / oralHomeEntity.lists.size();
                    speechResult.fluency = fluencyScore / oralHomeEntity.lists.size();
                    speechResult.integrity = integrity / oralHomeEntity.lists.size();
                    speechResult.accuracy = accuracy / oralHomeEntity.lists.size();
                    speechResult.oralSentences = oralHomeEntity.lists;
                }

                subscriber.onNext(currentCount);
                subscriber.onCompleted();
            }).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleSubscriber<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    // 跟读数据不完整
                    if (integer < oralHomeEntity.lists.size()) {
                        showToast(String.format(Locale.CHINA, "跟读未完成(%d/%d)", integer, speechResult.oralSentences.size()));
                        return;
                    }

                    // The dialog is created once and reused; the progress value is fixed at 90
                    // while the upload runs.
                    if (progressDialog == null) {
                        progressDialog = new ResultProgressDialog(getThis());
                    }
                    progressDialog.setDetail("正在提交成绩...");
                    progressDialog.setProgress(90);
                    progressDialog.show();

                    // 提交数据中
                    SyncSpeechResult.getInstance().submitAIArticleFollowReadingResult(new SyncSpeechResult.UploadCallback() {
                        @Override
                        public void onSuccess(String recordId) {
                            progressDialog.dismiss();
                            isCommit = true;
                            speechResult.recordId = recordId;
                            speechResult.isChange = 0;
                            speechResult.commitCount += 1;
                            ArticleFollowReadingResultAct.launch(ArticleFollowReadingAct.this, JsonFactory.toJson(speechResult));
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
                    }, speechResult, getFilePath());
                }

                @Override
                public void onError(Throwable e) {
                    showToast("合成失败：" + e.getMessage());
                }
            });
    }

    /**
     * Reloads the content like the restart button does, but without deleting the recordings.
     */
    public void restart() {
        getData();
    }

    /**
     * 改变句子界面的位置数字
     */
    private void setTitlePosition(int position) {
        if (oralPreviewAdapter == null) return;
        // The count shown is the item count minus one, e.g. 5 rows give a denominator of 4.
        binding.titleContent.setText(String.format(Locale.getDefault(), "课文跟读(%d/%d)", position, oralPreviewAdapter.getItemCount() - 1));
    }

    /**
     * Returns before any data has loaded; otherwise it counts the scored sentences off the main
     * thread and puts the count in the title.
     */
    private void refreshPosition() {
        if (speechResult == null || speechResult.oralSentences == null || speechResult.oralSentences.isEmpty())
            return;
        Observable.create((Observable.OnSubscribe<Integer>) subscriber -> {
                int pos = 0;
                for (OralSentence oralSentence : speechResult.oralSentences) {
                    if (oralSentence.getSpeechPreviews() != null) {
                        pos++;
                    }
                }
                subscriber.onNext(pos);
                subscriber.onCompleted();
            }).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleSubscriber<Integer>() {
                @Override
                public void onNext(Integer pos) {
                    setTitlePosition(pos);
                }
            });
    }

    /**
     * 播放句子
     */
    private void playVoice(int position) {
        // A null item is ignored; showStyle, the word highlighting, is turned on only for
        // sentences with subtitles.
        OralSentence oralSentence = oralPreviewAdapter.getItem(position);
        if (oralSentence == null) return;
        // 只有有高亮的情况下才显示字体
        oralSentence.showStyle = oralSentence.subtitles != null && !oralSentence.subtitles.isEmpty();
        // Blocked while this sentence is recording, so playback cannot overlap the microphone.
        if (oralPreviewAdapter.getItem(position).isSpeeching) {
            showToast("正在跟读中...");
            return;
        }
        if (recordPlayer.isPlaying()) {
            recordPlayer.pause();
        }

        if (isSlowState) {
            player.setPlaybackSpeed(0.6f);
        } else {
            player.setPlaybackSpeed(1.0f);
        }
        // A player that is still playable just resumes; only after a reset does it get the
        // sentence's start and end as a new range on the unit MP3.
        if (player.isPlayable()) {
            player.start();
            return;
        }
        // 句子播放
        // 播放AB点播放
        player.setAB(oralSentence.start, oralSentence.end)
            .play(Uri.parse(oralHomeEntity.mp3));
    }

    /**
     * 播放跟读录音
     */
    private void playRecord(int position) {
        if (oralPreviewAdapter.getItem(position).isSpeeching) {
            showToast("正在跟读中...");
            return;
        }
        String path = getSoundPath(position);
        File file = new File(path);
        if (!file.exists()) {
            showToast("您还没有录音");
            return;
        }
        if (player.isPlaying()) {
            player.stop();
        }
        if (recordPlayer.isPlaying()) {
            recordPlayer.stop();
        }
        recordPlayer.play(Uri.parse(file.getAbsolutePath()));
    }

    /**
     * Both players use the application context and get their own listener; finish releases them.
     */
    private void initPlayer() {
        player = new LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        player.addListener(new LocalPlayerListener());
        recordPlayer = new LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        recordPlayer.addListener(new LocalRecordPlayerListener());
    }

    /**
     * 刷新字幕状态
     */
    private void refreshSubtitleStatus(long position) {
        for (int i = oralHomeEntity.lists.size() - 1; i >= 0; i--) {
            if (position >= oralHomeEntity.lists.get(i).getStart()) {
                playingPosition = i;
                break;
            }
        }
        oralPreviewAdapter.updatePlayingPosition(playingPosition, position);
    }

    /**
     * Any state change of the recording player redraws the current row's play flags.
     */
    private class LocalRecordPlayerListener extends PlayerListener {
        @Override
        public void onPrepared() {
            updatePlayStatus();
            super.onPrepared();
        }

        @Override
        public void onStateChanged(int playbackState) {
            super.onStateChanged(playbackState);
            updatePlayStatus();
        }

        @Override
        public int onCompletion() {
            updatePlayStatus();
            return super.onCompletion();
        }

        @Override
        public boolean onError(int what, int extra, Exception e) {
            updatePlayStatus();
            return super.onError(what, extra, e);
        }
    }

    private class LocalPlayerListener extends PlayerListener {
        /**
         * Throttles subtitle updates: the first refresh comes on the seventh progress callback and
         * then on every sixth.
         */
        int frequency = 0;

        @Override
        public void onPrepared() {
            updatePlayStatus();
            super.onPrepared();
        }

        @Override
        public void onStateChanged(int playbackState) {
            super.onStateChanged(playbackState);
            updatePlayStatus();
        }

        @Override
        public void onABProgress(long startTime, long endTime, int showType) {
            // When showType is 3, highlighting on the current row is turned off, and 200 ms later,
            // if isLianState is still on, the next row is played through the item-click path; on
            // the last row a rank click is made instead, which turns the mode off.
            if (showType == 3) {
                oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition).showStyle = false;
                binding.rank.postDelayed(() -> {
                    if (isLianState) {
                        if (oralPreviewAdapter.currentPosition < oralPreviewAdapter.getItemCount() - 1) {
                            binding.recyclerView.getLayoutManager().scrollToPosition(oralPreviewAdapter.currentPosition + 1);
                            oralPreviewAdapter.getOnItemClickListener().onItemClick(oralPreviewAdapter, null, null, oralPreviewAdapter.currentPosition + 1);
                        } else {
                            binding.rank.performClick();
                        }
                    }
                }, 200);
            }
            updatePlayStatus();
        }

        @Override
        public boolean onPlayProgress(long ms, long duration) {
            // Zero means no end marker is pending; the check only runs while a marker is set.
            if (stopLianduByUser > 0 && ms >= stopLianduByUser) {
                stopLianduByUser = 0;
                isLianState = false;
            }
            if (frequency > 5) {
                refreshSubtitleStatus(ms);
                frequency = 0;
            }
            frequency++;
            return super.onPlayProgress(ms, duration);
        }

        @Override
        public int onCompletion() {
            // When playback ends with isLianState on, currentPosition goes back to 0 and the mode
            // is turned off with the white icon.
            if (isLianState) {
                oralPreviewAdapter.currentPosition = 0;
                isLianState = false;
                binding.rank.setImageResource(R.drawable.svg_lian_white);
            }
            updatePlayStatus();
            return super.onCompletion();
        }

        @Override
        public boolean onError(int what, int extra, Exception e) {
            updatePlayStatus();
            return super.onError(what, extra, e);
        }
    }

    /**
     * Skipped when no row is current (-1); otherwise both players' isPlaying values are copied
     * onto the current row and only that row is redrawn.
     */
    private void updatePlayStatus() {
        if (oralPreviewAdapter.currentPosition == -1) return;
        OralSentence oralSentence = oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition);
        oralSentence.voicePlaying = player.isPlaying();
        oralSentence.recordingPlaying = recordPlayer.isPlaying();
        oralPreviewAdapter.notifyItemChanged(oralPreviewAdapter.currentPosition);
    }

    //是否是自行暂停的，如果是自行暂停了，那么就不在滚动了
    private long stopLianduByUser = 0;

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    /**
     * True from startRecord until the engine's next callback; startRecord ignores taps while it is
     * set.
     */
    boolean isDisableOral = false;
    /**
     * Every callback acts on the row that is current when it fires, so the result lands on
     * whichever row is current when scoring ends.
     */
    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            // Marks the row as recording and hides its highlighting until the result arrives.
            isDisableOral = false;
            oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition).isSpeeching = true;
            oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition).showStyle = false;
            updatePlayStatus();
        }

        @Override
        public void onVolume(int volume) {
            // Stores the latest volume on the row and redraws it.
            oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition).volume = volume;
            updatePlayStatus();
        }

        @Override
        public void onResult(ArrayList<WordEntity> arrayList, OralScore score, double speechMillis) {
            isDisableOral = false;
            OralSentence currentSentence = oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition);
            // 创建句子跟读的缓存数据
            if (currentSentence.jiuyinCache == null) {
                currentSentence.jiuyinCache = new ArrayList<>();
            }
            // Cleared on every result, so the correction list only holds words from the latest
            // attempt.
            currentSentence.jiuyinCache.clear();
            // 存SpeechPreview
            currentSentence.speechPreviews = new ArrayList<>();
            for (WordEntity v : arrayList) {
                currentSentence.speechPreviews.add(SpeechPreview.fromWordEntity(v));
                // 存句子单词，用于纠音
                if (v.getScore() < 30) {
                    WordEntity tmp = new WordEntity();
                    tmp.wordPhonemes = v.wordPhonemes;
                    tmp.span = v.span;
                    tmp.setScore(-1); // 设为无评测结果值
                    tmp.setValue(v.getValue());
                    currentSentence.jiuyinCache.add(tmp);
                }
                // 清除当前句子的音频文件
                OralJiuYinActivity.clearAllSoundFile(jiuyinParentPath, oralPreviewAdapter.currentPosition);
            }

            // 赋值句子分数
            currentSentence.fluency = score.fluency;//流利度
            currentSentence.integrity = score.integrity; //完整度
            currentSentence.pronunciation = score.pronunciation;
            currentSentence.scoreAll = score.point;
            currentSentence.duration = (int) speechMillis;
            // Marks the submission as changed, which lets calculationScore upload again.
            speechResult.isChange = 1;

            showToast("打分成功");
            currentSentence.isSpeeching = false;
            updatePlayStatus();
        }

        @Override
        public void onError(String msg) {
            // On failure the guard and the recording flag are cleared so the row can be tapped
            // again, and the message is shown.
            isDisableOral = false;
            oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition).isSpeeching = false;
            updatePlayStatus();
            showToast(msg);
        }
    };
}
