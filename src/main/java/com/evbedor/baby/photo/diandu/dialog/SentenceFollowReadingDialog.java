/*
 * Shows a bottom sheet that lists sentence lines. For each line it can play reference audio in the
 * chosen accent, translate the text, and record the user reading it aloud for scoring by
 * OralManager. Words that score low are collected for a follow-up practice screen. Every callback
 * acts on the row in followReadingAdapter.currentPosition, so rows are made current before
 * anything is played or recorded. isDisableOral blocks new recordings and other rows while scoring
 * is pending. When any fetched or scored data changes the lines, dataIncrease is set, and dismiss
 * then calls updateAction and hands the current row to integerAction1.
 */
package com.evbedor.baby.photo.diandu.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.jcodeing.kmedia.PlayerListener;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.DialogSentenceFollowReadingBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.photo.diandu.DianduRecognizeResultAct;
import com.evbedor.baby.photo.diandu.adapter.FollowReadingAdapter;
import com.evbedor.baby.photo.diandu.entity.DianduVoiceEntity;
import com.evbedor.baby.photo.diandu.entity.SentenceLine;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;
import com.evbedor.baby.ui.oral.OralJiuYinActivity;
import com.evbedor.baby.ui.oral.entity.OralSentence;
import com.evbedor.baby.ui.oral.entity.SpeechPreview;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayer;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The dialog listens both to whole-row clicks, which play the reference audio, and to clicks on
 * buttons inside a row, which handle recording, replaying the recording, practice and playback.
 */
public class SentenceFollowReadingDialog extends Dialog implements BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemClickListener {
    private final Context context;
    /**
     * Keeps the caller's list reference, so translations and audio fetched here are also written
     * into it, next to the adapter's own items.
     */
    private final ArrayList<SentenceLine> lines;
    /**
     * 0 selects the En voice getters and setters; any other value selects the Us voice.
     */
    private final int accent;
    /**
     * Row to open on; a value above 0 is scrolled to and handled as a row click, and 0 or below
     * starts on row 0.
     */
    private final int position;
    /**
     * Called with null on dismiss, but only if dataIncrease was set.
     */
    private final Action1<Unit> updateAction;
    /**
     * Receives the adapter's current row on every dismiss.
     */
    private final Action1<SentenceLine> integerAction1;
    private FollowReadingAdapter followReadingAdapter;
    private DialogSentenceFollowReadingBinding binding;
    private LocalPlayer player;
    private LocalPlayer recordPlayer;
    /**
     * Row whose recording recordPlayer last loaded; -1 means none yet, so the first playRecord
     * always loads the file.
     */
    private int recordPlayerPosition = -1;
    private String imagePath;
    /**
     * Set by each translation, audio fetch, scoring result and practice event; read only in
     * dismiss.
     */
    private boolean dataIncrease;
    /**
     * Filled in onCreate as the follow_reading folder plus "jiuyin/".
     */
    private String jiuyinParentPath = "";

    public SentenceFollowReadingDialog(Context context, String cutPath, ArrayList<SentenceLine> lines, int accent, int position, Action1<Unit> action0, Action1<SentenceLine> integerAction1) {
        super(context);
        this.context = context;
        // String.replace removes every ".jpg" in the path; for example "/a/cut.jpg" becomes
        // "/a/cut", and recordings then go under "/a/cut/follow_reading/".
        this.imagePath = cutPath.replace(".jpg", "");
        this.lines = lines;
        this.accent = accent;
        this.position = position;
        this.updateAction = action0;
        this.integerAction1 = integerAction1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in dismiss, so practice results reach onEventMainThread
        // only while the dialog is shown.
        EventBus.getDefault().register(this);
        binding = DialogSentenceFollowReadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The scoring engine is set up before any startRecord can run.
        OralManager.getInstance().initKEngine(context);
        jiuyinParentPath = getSoundParentPath() + "jiuyin/";
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        //初始化
        Window win = this.getWindow();
        if (win != null) {
            // -1 is full width; the height is 85% of the screen, so a 2000 px display gives 1700
            // px.
            win.getAttributes().width = -1;
            win.getAttributes().height = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.85f);
            win.getAttributes().gravity = Gravity.BOTTOM;
            win.setBackgroundDrawable(new ColorDrawable());
        }
        binding.titleGoback.setOnClickListener(v -> dismiss());
        // Without an item animator, the frequent notifyItemChanged calls from volume and playback
        // updates redraw rows without change animations.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        followReadingAdapter = new FollowReadingAdapter(context);
        followReadingAdapter.setOnItemChildClickListener(this);
        followReadingAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(followReadingAdapter);
        // The players must exist before getData, which resets the player and plays.
        initPlayer();
        getData();
        // Runs after getData, which has chosen the current row; the folder it creates is the same
        // for every row anyway.
        initRecord();
    }

    private void getData() {
        binding.titleContent1.setText("原文已自动拆分为" + lines.size() + "句");
        followReadingAdapter.bindData(true, lines);
        // A start row above 0 goes through onItemClick, so missing audio is fetched first; the
        // first call passes the 800 ms check because lastClickTime starts at 0.
        if (position > 0) {
            binding.recyclerView.scrollToPosition(position);
            followReadingAdapter.getOnItemClickListener()
                    .onItemClick(followReadingAdapter, null, null, position);
        } else {
            setCurrentItem(0);
            player.reset();
            playVoice(0);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Both players are created only in onCreate and released here.
        EventBus.getDefault().unregister(this);
        if (player != null) {
            player.stopAndRelease();
        }
        if (recordPlayer != null) {
            recordPlayer.stopAndRelease();
        }
        if (dataIncrease) {
            updateAction.call(null);
        }
        OralManager.getInstance().stopRecord();
        // The current row is passed on whether or not anything changed.
        integerAction1.call(followReadingAdapter.getItem(followReadingAdapter.currentPosition));
    }

    protected void initRecord() {
        // The body only makes sure the recording folder exists, on a computation thread; an
        // exception thrown here reaches onError on the main thread and is shown as a toast.
        Observable.unsafeCreate((Observable.OnSubscribe<Object>) subscriber -> {
                    String recordingPath = getSoundPath(followReadingAdapter.currentPosition);
                    File file = new File(recordingPath);
                    File parentFile = file.getParentFile();
                    // mkdirs runs only when the folder is missing, and the call fails only if it
                    // is neither present nor created.
                    if (!parentFile.exists() && !parentFile.mkdirs()) {
                        throw new RuntimeException("初始化评测目录失败");
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLongToast(e.getMessage());
                    }

                });

    }

    /**
     * Time of the last accepted row click, used for the 800 ms check in onItemClick.
     */
    private long lastClickTime = 0;
    /**
     * True from startRecord until onResult or onError; while it is set, new recordings and clicks
     * on other rows are ignored.
     */
    boolean isDisableOral = false;
    /**
     * Each callback reads currentPosition, so the current row must not change while a recording is
     * being scored.
     */
    OralCallback oralCallback = new OralCallback() {

        @Override
        public void onStart() {
            isDisableOral = true;
            followReadingAdapter.getItem(followReadingAdapter.currentPosition)
                    .setSpeeching(true);
            followReadingAdapter.getItem(followReadingAdapter.currentPosition)
                    .setShowStyle(false);
            updatePlayStatus();
        }

        @Override
        public String getOralPath() {
            // Recordings go into the same follow_reading folder that getSoundPath and playRecord
            // use.
            return getSoundParentPath();
        }

        @Override
        public void onVolume(int db) {
            // Each volume report redraws the recording row.
            followReadingAdapter.getItem(followReadingAdapter.currentPosition).setVolume(db);
            updatePlayStatus();
        }

        @Override
        public void onResult(ArrayList<WordEntity> resultEntities, OralScore oralScore, double score) {
            isDisableOral = false;
            SentenceLine sentenceLine = followReadingAdapter.getItem(followReadingAdapter.currentPosition);
            // The cache is created when missing and then cleared, so each score replaces the
            // previous weak-word list instead of adding to it.
            if (sentenceLine.getJiuyinCache() == null) {
                sentenceLine.setJiuyinCache(new ArrayList<>());
            }
            sentenceLine.getJiuyinCache().clear();
            ArrayList<SpeechPreview> previews = new ArrayList<>();
            for (WordEntity entity : resultEntities) {
                previews.add(SpeechPreview.fromWordEntity(entity));
                // Words scoring below 30 are copied with score -1, keeping their phonemes, span
                // and text; a word at 25 is kept and one at 30 is not.
                if (entity.getScore() < 30) {
                    WordEntity jiuyinWord = new WordEntity();
                    jiuyinWord.wordPhonemes = entity.wordPhonemes;
                    jiuyinWord.span = entity.span;
                    jiuyinWord.setScore(-1);
                    jiuyinWord.setValue(entity.getValue());
                    sentenceLine.getJiuyinCache().add(jiuyinWord);
                }
                OralJiuYinActivity.clearAllSoundFile(jiuyinParentPath, followReadingAdapter.currentPosition);
            }
            sentenceLine.setSpeechPreviews(previews);
            // Fluency, integrity and overall points are packed into the row's score preview.
            sentenceLine.setScorePreview(OralSentence.pack(oralScore.fluency, oralScore.integrity, oralScore.point));
            dataIncrease = true;
            ToastUtils.showLongToast("打分成功");
            sentenceLine.setSpeeching(false);
            updatePlayStatus();
        }

        @Override
        public void onError(String errorMsg) {
            isDisableOral = false;
            followReadingAdapter.getItem(followReadingAdapter.currentPosition)
                    .setSpeeching(false);
            updatePlayStatus();
            ToastUtils.showLongToast(errorMsg);
        }
    };

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // The row is made current before handling, so recording callbacks and play-state updates
        // target the clicked row. Other rows are ignored until the current recording is scored.
        if (isDisableOral && position != followReadingAdapter.currentPosition) {
            return;
        }
        setCurrentItem(position);
        // follow_btn falls through to tb_stop, so both go to startRecord, which starts a recording
        // or stops one still in progress.
        switch (view.getId()) {
            case R.id.layoutAvatar:
                // 重听跟读
                playRecord(position);
                break;
            case R.id.follow_btn:
                //跟读
            case R.id.tb_stop:
                //停止
                requestPermission(position);
                break;
            case R.id.go_jiuyin:
                // Both players are paused and recording stopped before the practice screen opens;
                // its result comes back through onEventMainThread to the row made current above.
                if (player.isPlaying()) {
                    player.pause();
                }
                if (recordPlayer.isPlaying()) {
                    recordPlayer.pause();
                }
                OralManager.getInstance().stopRecord();
                SentenceLine sentenceLine = followReadingAdapter.getItem(position);
                //进入九音测评界面
                OralJiuYinActivity.launch(context, sentenceLine.getJiuyinCache(), jiuyinParentPath, position);
                break;
            case R.id.iv_play:
                //播放语音
                player.reset();
                playVoice(position);
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {

        long currentClickTime = System.currentTimeMillis();
        // Only accepted clicks move lastClickTime; for example, clicks at 1000, 1500 and 1800 ms
        // accept the first and third, since 500 < 800 and 800 >= 800.
        if ((currentClickTime - lastClickTime) >= 800) {
            lastClickTime = currentClickTime;
            SentenceLine sentenceLine = followReadingAdapter.getItem(position);
            // Clicks are ignored while any recording is being scored or this row is recording.
            if (!this.isDisableOral && !sentenceLine.isSpeeching()) {
                player.reset();
                setCurrentItem(position);
                DianduVoiceEntity enVoice;
                if (accent == 0) {
                    enVoice = sentenceLine.getEnVoice();
                } else {
                    enVoice = sentenceLine.getUsVoice();
                }
                // Missing audio is fetched first; getSpeechVoice plays it when it arrives.
                if (enVoice == null || TextUtils.isEmpty(enVoice.getInfo())) {
                    getSpeechVoice(position);
                } else {
                    playVoice(position);
                }
            }
        }
    }

    private void setCurrentItem(int position) {
        // A translation is requested each time a row with text becomes current.
        if (!TextUtils.isEmpty(followReadingAdapter.getItem(position).getText())) {
            getCnText(position);
        }
        followReadingAdapter.currentPosition = position;
        followReadingAdapter.notifyItemChanged(position);
        // Both the new row and the adapter's lastIndex row are redrawn, so the old highlight is
        // cleared.
        followReadingAdapter.notifyItemChanged(followReadingAdapter.lastIndex);
    }

    public void startRecord(int position) {
        // Both players are paused whatever happens next, including the stop-only branch.
        if (player.isPlaying()) {
            player.pause();
        }
        if (recordPlayer.isPlaying()) {
            recordPlayer.pause();
        }
        SentenceLine sentenceLine = followReadingAdapter.getItem(position);
        //录音结束后在等待打分,直接结束
        if (sentenceLine.isSpeeching() || TextUtils.isEmpty(sentenceLine.getText())) {
            OralManager.getInstance().stopRecord();
            return;
        }
        //评测结束前不能继续录音
        if (isDisableOral) {
            // A recording still being scored blocks a new one.
            return;
        }
        // Set before the engine starts, so a second tap before onStart is ignored.
        isDisableOral = true;
        LogUtil.e("评测前的数据:" + sentenceLine.getText());
        // 开始口语评测
        OralManager.getInstance().startRecord(sentenceLine.getText(), position, this.oralCallback);
    }

    private void getCnText(int index) {
        SentenceLine docEntity = followReadingAdapter.getItem(index);
        RetrofitMethods.getInstance().kekeAIGetEnToCnInfo(new RetrofitSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement o) {
                dataIncrease = true;
                // The response is expected to be a JSON object with a string "info" field.
                String cn = o.getAsJsonObject().get("info").getAsString();
                lines.get(index).setCn(cn);
                // Stored in both the caller's list and the adapter item, then the row is redrawn.
                followReadingAdapter.getItem(index).setCn(cn);
                followReadingAdapter.notifyItemChanged(index);
            }
        }, docEntity.getText());
    }

    private void getSpeechVoice(int index) {
        SentenceLine docEntity = followReadingAdapter.getItem(index);
        // Text and accent are sent; the returned word list carries the timing subtitles.
        RetrofitMethods.getInstance().kekeAIGetEnglishToSpeech(new RetrofitSubscriber<DianduVoiceEntity>() {
            @Override
            public void onNext(DianduVoiceEntity o) {
                dataIncrease = true;
                if (!o.getWord().isEmpty()) {
                    int index = 0;
                    for (int i = 0; i < o.getWord().size(); i++) {
                        Subtitle subtitle = o.getWord().get(i);
                        subtitle.setStartIndex(index);
                        if (i < o.getWord().size() - 1) {
                            subtitle.setLength(subtitle.getW().length() + 1);
                        } else {
                            subtitle.setLength(subtitle.getW().length());
                        }
                        index += subtitle.getLength();
                    }
                }
                if (accent == 0) {
                    lines.get(index).setEnVoice(new DianduVoiceEntity(o.getInfo(), o.getWord()));
                } else {
                    lines.get(index).setUsVoice(new DianduVoiceEntity(o.getInfo(), o.getWord()));
                }
                if (accent == 0) {
                    // The adapter item gets its own entity for the chosen accent, which is what
                    // playVoice reads.
                    docEntity.setEnVoice(new DianduVoiceEntity(o.getInfo(), o.getWord()));
                } else {
                    docEntity.setUsVoice(new DianduVoiceEntity(o.getInfo(), o.getWord()));
                }
                playVoice(index);
            }
        }, docEntity.getText(), accent);
    }

    private void requestPermission(int position) {
        PermissionRequestTipDialog dialog = new PermissionRequestTipDialog(context, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        dialog.show();
        // The context must be an Activity for this cast and the permission request.
        RxPermissions permissions = new RxPermissions((Activity) context);
        permissions
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        // The tip dialog stays up only while the request is pending.
                        dialog.dismiss();
                        if (granted) {
                            startRecord(position);
                        } else {
                            String appName = context.getString(R.string.app_name);
                            AlertDialog dialog = new AlertDialog(context).builder()
                                    .setMsg("由于权限限制，句子跟读不能正常使用，请在设置-应用-" +
                                            appName + "中开启录音权限")
                                    .setPositiveButton("", null)
                                    .setCancelable(false);
                            dialog.show();
                        }
                    }
                });
    }

    private String getSoundPath(int position) {
        // For example, imagePath "/a/cut" and position 3 give "/a/cut/follow_reading/3.mp3".
        return String.format(Locale.getDefault(), "%s/follow_reading/%d.mp3", imagePath,
                             position);
    }

    private String getSoundParentPath() {
        return String.format(Locale.getDefault(), "%s/follow_reading/", imagePath);
    }


    private void playVoice(int position) {
        SentenceLine sentenceLine = followReadingAdapter.getItem(position);
        DianduVoiceEntity enVoice;
        if (accent == 0) {
            enVoice = sentenceLine.getEnVoice();
        } else {
            enVoice = sentenceLine.getUsVoice();
        }
        // With stored audio it plays; otherwise it fetches, and getSpeechVoice calls back here
        // once the data arrives.
        if (enVoice != null && !TextUtils.isEmpty(enVoice.getInfo())) {
            // The style flag is on only when the voice has word timings to highlight.
            sentenceLine.setShowStyle(!enVoice.getWord().isEmpty());
            if (followReadingAdapter.getItem(position).isSpeeching()) {
                ToastUtils.showLongToast("正在跟读中...");
                return;
            }
            if (recordPlayer.isPlaying()) {
                recordPlayer.pause();
            }
            // A prepared player resumes; otherwise the audio data is written to a file by the
            // result activity and then played from that file.
            if (player.isPlayable()) {
                player.start();
            } else {
                DianduRecognizeResultAct act = AppManager.getActivity(DianduRecognizeResultAct.class);
                // If that activity is not open, nothing is played.
                if (act != null) {
                    act.saveBinaryDataAsync(accent, enVoice.getInfo(), sentenceLine.getText(), path -> {
                        player.play(Uri.fromFile(new File(path)));
                        return null;
                    });
                }
            }
        } else {
            getSpeechVoice(position);
        }
    }

    private void playRecord(int position) {
        // Replay is refused while this row is recording.
        if (followReadingAdapter.getItem(position)
                .isSpeeching()) {
            ToastUtils.showLongToast("正在跟读中...");
            return;
        }
        String path = getSoundPath(position);
        File file = new File(path);
        // Rows never recorded have no file at getSoundPath.
        if (!file.exists()) {
            ToastUtils.showLongToast("您还没有录音");
            return;
        }
        // The reference audio is paused so only the recording is heard.
        if (player.isPlaying()) {
            player.pause();
        }
        // Resumes a prepared recording of this row; otherwise the file is loaded and played from the start.
        if (recordPlayer.isPlayable() && recordPlayerPosition == position) {
            recordPlayer.start();
        } else {
            recordPlayer.reset();
            recordPlayerPosition = position;
            recordPlayer.play(Uri.parse(file.getAbsolutePath()));
        }
    }

    private void initPlayer() {
        // Both players use the same settings; each has its own listener, and both listeners
        // refresh the current row through updatePlayStatus.
        player = new LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        player.addListener(new LocalPlayerListener());
        recordPlayer = new LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        recordPlayer.addListener(new LocalRecordPlayerListener());
    }

    private void refreshSubtitleStatus(long position) {
        //更新字幕高亮状态
        followReadingAdapter.updatePlayingPosition(followReadingAdapter.currentPosition, position);
    }

    /**
     * 更新播放状态
     */
    private void updatePlayStatus() {
        // -1 means no row is current yet.
        if (followReadingAdapter.currentPosition == -1) {
            return;
        }
        SentenceLine sentenceLine = followReadingAdapter.getItem(followReadingAdapter.currentPosition);
        // The playing flags of both players are copied onto the current row before it is redrawn.
        sentenceLine.setVoicePlaying(player.isPlaying());
        sentenceLine.setRecordingPlaying(recordPlayer.isPlaying());
        followReadingAdapter.notifyItemChanged(followReadingAdapter.currentPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArrayList<WordEntity> jiuYinDatas) {
        // The received weak-word list replaces the current row's cache; that row was made current
        // when practice was opened.
        SentenceLine todo = followReadingAdapter.getItem(followReadingAdapter.currentPosition);
        todo.setJiuyinCache(jiuYinDatas);
        dataIncrease = true;
    }

    private class LocalPlayerListener extends PlayerListener {
        /**
         * Limits subtitle refreshes: the first runs on the 7th progress callback, and later ones
         * on every 6th.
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
        public boolean onPlayProgress(long position, long bufferLength) {
            //字幕进度条
            if (frequency > 5) {
                refreshSubtitleStatus(position);
                frequency = 0;
            }
            frequency++;
            return super.onPlayProgress(position, bufferLength);
        }

        @Override
        public int onCompletion() {
            // At the end of playback the style flag is cleared on the current row.
            followReadingAdapter.getItem(followReadingAdapter.currentPosition).setShowStyle(false);
            updatePlayStatus();
            return super.onCompletion();
        }

        @Override
        public boolean onError(int what, int code, Exception e) {
            updatePlayStatus();
            return super.onError(what, code, e);
        }
    }

    /**
     * Mirrors recording playback state only; it has no subtitle handling.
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
        public boolean onError(int what, int code, Exception e) {
            updatePlayStatus();
            return super.onError(what, code, e);
        }
    }

}
