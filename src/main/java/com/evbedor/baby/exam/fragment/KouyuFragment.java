/*
 * Runs one spoken-answer question of a sync test. It shows the question text and voice, records
 * the learner reading the expected answer through OralManager, and turns the returned score into
 * pass (100) or fail (0). It then shows the verdict and tells the hosting TestEvent activity.
 * Recording starts only after a microphone-permission check. The file is stored under a per-user,
 * per-news, per-question path, which the play button replays through the app's shared default
 * player. That player is claimed when the page becomes visible and released when it is hidden.
 */
package com.evbedor.baby.exam.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentKouyuBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.exam.TestEvent;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.LogUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

import com.evbedor.baby.ui.book.bookSyncTest.fragment.BaseTimeFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KouyuFragment extends BaseTimeFragment implements View.OnClickListener {
    public static final int RECORD_AUDIO_REQ_CODE = 11;
    private FragmentKouyuBinding binding;
    private TestEvent event;
    private SyncTestEntity syncTestEntity;
    private PermissionRequestTipDialog permissionRequestTipDialog;

    /**
     * The entity travels in the arguments under the key "syncTestEntity", which onCreate reads
     * back.
     */
    public static KouyuFragment getInstance(SyncTestEntity entity) {
        KouyuFragment listeningFragment = new KouyuFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", entity);
        listeningFragment.setArguments(bundle);
        return listeningFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible claims the shared player for this page. Being hidden stops it and
        // removes this page's listener, so another page can use it.
        if (isVisibleToUser) {
            initPlayer();
        } else {
            resetPlayer();
            // The replay file is deleted before isNewAudio is cleared, because
            // getSentenceRecordPath picks the "_replay" name only while the flag is true.
            if (isNewAudio) {
                FileUtils.deleteFile(getSentenceRecordPath());
                isNewAudio = false;
            }
        }
    }

    @Override
    public void replyExamTest() {
        updateData();
    }

    @Override
    protected void setFirstUserChoose() {
        // The activity is needed because event is the activity itself. Here the entity's score is
        // pushed to it before the view is refreshed.
        if (getActivity() == null) return;
        event.updateSyncTestScore(syncTestEntity);
        updateData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement TestEvent, or this cast throws ClassCastException.
        event = (TestEvent) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            syncTestEntity = bundle.getParcelable("syncTestEntity");
        }
        // This must run after the arguments are read, since the record path is built from
        // syncTestEntity's news_id and id.
        initRecord();
    }

    protected void initRecord() {
        // Creates the recording directory off the main thread. A failure to create it is thrown
        // into the stream and shown as a toast on the main thread.
        Observable.unsafeCreate((Observable.OnSubscribe<Object>) subscriber -> {
            String path = getSentenceRecordPath();
            File file = new File(path);
            if (!file.getParentFile().exists()) {
                if (!file.getParentFile().mkdirs()) {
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

    @Override
    protected boolean isOver() {
        // A question counts as answered once its reply is non-empty. onResult fills reply, so a
        // finished recording flips this to true.
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int used_time) {
        // Time is added to the entity's running total rather than replacing it, so repeated calls
        // sum the seconds spent.
        if (syncTestEntity != null)
            syncTestEntity.used_time += used_time;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentKouyuBinding.inflate(inflater, container, false);
        // initView reads syncTestEntity directly, so the entity must have arrived through
        // getInstance's arguments.
        initView();
        updateData();
        return binding.getRoot();
    }

    private void initView() {
        setVoiceView(syncTestEntity.question_voice);
        binding.tbStop.setOnClickListener(this);
        binding.followBtn.setOnClickListener(this);
        binding.playRecord.setOnClickListener(this);
        binding.titleCn.setText(syncTestEntity.question);
        attachVoiceIconToTitle(binding.tvTitle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the null checks in updateData, showSineWave, onVolume and
        // updatePlayRecordStatus skip callbacks that arrive after the view is gone.
        binding = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tb_stop:
                try {
                    // The stop button passes null, which takes startRecord's empty-content branch
                    // and ends the recording. It has no effect unless a recording is running.
                    if (isSpeaking) {
                        startRecord(null);
                    }
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                break;
            case R.id.follow_btn:
                checkRequestPermission();
                break;
            case R.id.play_record:
                // Playback is refused while recording, because both would use the same file.
                if (isSpeaking) {
                    showToast("正在录音");
                    return;
                }
                // A player that already holds a source only toggles between pause and resume.
                // Otherwise the saved file is loaded, but only if it is larger than 1000 bytes;
                // smaller or missing files count as no recording.
                if (recordPlayer.isPlayable()) {
                    if (recordPlayer.isPlaying()) {
                        recordPlayer.pause();
                    } else {
                        recordPlayer.start();
                    }
                } else {
                    String recordUrl = getSentenceRecordPath();
                    File file = new File(recordUrl);
                    if (file.exists() && file.length() > 1000) {
                        recordPlayer.play(Uri.parse(recordUrl));
                    } else {
                        showToast("暂无录音");
                    }
                    break;
                }
        }
    }

    public void checkRequestPermission() {
        if (getActivity() == null) return;
        int hasCameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale is due, a dialog explains the need first and
            // requests only on its positive button. Otherwise the request goes straight out.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                new AlertDialog(getActivity()).builder()
                        .setMsg("跟读需要录音权限，请勾选该权限")
                        .setPositiveButton("", view -> requestPermission())
                        .setNegativeButton("", null)
                        .setCancelable(false)
                        .show();
            } else {
                requestPermission();
            }
        } else {
            // With permission already held, recording starts at once, scored against the
            // question's answer text.
            startRecord(syncTestEntity.answer);
        }
    }

    private void requestPermission() {
        if (getActivity() == null) return;
        // The tip dialog stays up while the system prompt is open and is dismissed as soon as the
        // result arrives, whether granted or not.
        permissionRequestTipDialog = new PermissionRequestTipDialog(getActivity(),
                "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        new RxPermissions(getActivity()).request(Manifest.permission.RECORD_AUDIO).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
                if (permissionRequestTipDialog != null) {
                    permissionRequestTipDialog.dismiss();
                }
                if (granted) {
                    startRecord(syncTestEntity.answer);
                } else {
                    if (getActivity() == null) return;
                    String appName = getString(R.string.app_name);
                    new AlertDialog(getActivity()).builder()
                            .setMsg("由于权限限制，口语训练不能正常使用，请在设置-应用-" + appName + "中开启录音权限")
                            .setPositiveButton("", null)
                            .setCancelable(false)
                            .show();
                }
            }
        });
    }

    /**
     * Builds root/userId/news_id/id.mp3. For example, id 7 gives ".../7.mp3", or
     * ".../7_replay.mp3" while isNewAudio is set.
     */
    public String getSentenceRecordPath() {
        if (isNewAudio) {
            return String.format(Locale.CHINA, "%s/%s/%s/%d_replay.mp3",
                    FilePathManager.getInstance().getSyncTestRecordPath(),
                    RetrofitMethods.getInstance().userId, syncTestEntity.news_id, syncTestEntity.id);
        } else {
            return String.format(Locale.CHINA, "%s/%s/%s/%d.mp3",
                    FilePathManager.getInstance().getSyncTestRecordPath(),
                    RetrofitMethods.getInstance().userId, syncTestEntity.news_id, syncTestEntity.id);
        }
    }

    /**
     * This directory and getFileName are handed to OralManager. They match getSentenceRecordPath
     * without the ".mp3" suffix.
     */
    public String getParentPath() {
        return String.format(Locale.CHINA, "%s/%s/%s/",
                FilePathManager.getInstance().getSyncTestRecordPath(),
                RetrofitMethods.getInstance().userId, syncTestEntity.news_id);
    }

    public String getFileName() {
        if (isNewAudio) {
            return String.format(Locale.CHINA, "%d_replay", syncTestEntity.id);
        } else {
            return String.format(Locale.CHINA, "%d", syncTestEntity.id);
        }
    }

    /**
     * Does nothing until the view exists.
     */
    private void updateData() {
        if (binding == null) return;
        if (isOver()) {
            if (getContext() == null) return;
            // Only a normalized score of 100 counts as correct. Any other score gets red text and
            // the correct answer.
            if (syncTestEntity.score == 100) {
                binding.isRight.setTextColor(ContextCompat.getColor(getContext(), R.color.skin_text_green));
                binding.isRight.setText("回答正确");
            } else {
                binding.isRight.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                binding.isRight.setText("回答错误");
                binding.rightAnswer.setText(MessageFormat.format("正确答案：{0}", syncTestEntity.answer));
            }
            // Both control rows are hidden once answered, so an answered question cannot be
            // re-recorded from this view.
            binding.rlCtrl1.setVisibility(View.GONE);
            binding.rlCtrl2.setVisibility(View.GONE);
            binding.resultLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rlCtrl1.setVisibility(View.VISIBLE);
            binding.resultLayout.setVisibility(View.GONE);
        }
    }

    public void startRecord(String content) {
        // An empty or null content is the stop signal: it stops the recorder without checking
        // isDisableOral.
        if (TextUtils.isEmpty(content)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        // isDisableOral blocks re-entry until OralCallback's onStart, onResult or onError clears
        // it. Those are the only places it is reset, so a quick second tap is ignored.
        if (isDisableOral) return;
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
        } else {
            LogUtil.e("评测前的数据:" + content);
            OralManager.getInstance().startRecord(content,
                    getFileName(), oralCallback);
        }
    }

    /**
     * True from onStart until onResult, onError or a stop request.
     */
    boolean isSpeaking = false;
    boolean isDisableOral = false;
    OralCallback oralCallback = new OralCallback() {

        @Override
        public void onStart() {
            // Recording has begun, so taps are accepted again. The same tap now stops the
            // recording.
            isDisableOral = false;
            isSpeaking = true;
            event.startSpeech();
            showSineWave(true);
        }

        @Override
        public String getOralPath() {
            // Tells OralManager which directory holds this question's recording.
            return getParentPath();
        }

        @Override
        public void onVolume(int volume) {
            if (binding == null) return;
            // One volume value drives both the wave animation and the progress bar.
            binding.sineWave.setValue(volume);
            binding.volumeProgress.setProgress(volume);
        }

        @Override
        public void onResult(ArrayList<WordEntity> results, OralScore oralScore, double duration) {
            isDisableOral = false;
            isSpeaking = false;
            // Normalizes the engine's point to pass or fail. For example, 75 becomes 100, while 60
            // becomes 0 because the test is strictly greater.
            syncTestEntity.score = oralScore.point;
            // a score above 60 counts as a correct answer
            syncTestEntity.score = syncTestEntity.score > 60 ? 100 : 0;
            // Storing the score as the reply makes isOver true, so the updateData call below shows
            // the verdict.
            syncTestEntity.reply = new String[]{syncTestEntity.score + ""};
            showSineWave(false);
            updateData();
            event.exitSpeech();
            event.commit("");
        }

        @Override
        public void onError(String msg) {
            // Clears both flags so a new attempt can begin. Unlike onResult, nothing is stored or
            // committed.
            isDisableOral = false;
            isSpeaking = false;
            showSineWave(false);
            event.exitSpeech();
            showToast(msg);
        }
    };

    private void showSineWave(boolean isShow) {
        if (binding == null) return;
        // The recording row (rlCtrl2) and the idle row (rlCtrl1) swap visibility, and the wave
        // animation follows.
        if (isShow) {
            binding.rlCtrl1.setVisibility(View.GONE);
            binding.rlCtrl2.setVisibility(View.VISIBLE);
            binding.sineWave.startAni();
        } else {
            binding.rlCtrl1.setVisibility(View.VISIBLE);
            binding.rlCtrl2.setVisibility(View.GONE);
            binding.sineWave.stopAni();
        }
    }

    private void initPlayer() {
        // The app's default player is fetched once and kept. It is reset so whatever another page
        // was playing stops first.
        if (recordPlayer == null)
            recordPlayer = BaseApplication.getInstance().playerAssist.getDefaultPlayer();
        recordPlayer.reset();
        recordPlayer.removeListener(null);
        // Every visibility gain adds this listener, and resetPlayer removes it when the page is
        // hidden.
        recordPlayer.addListener(recordPlayerListener);
    }

    private void resetPlayer() {
        if (recordPlayer != null) {
            recordPlayer.reset();
            recordPlayer.removeListener(recordPlayerListener);
        }
        // The icon goes back to "play" even when no player was ever obtained.
        updatePlayRecordStatus(false);
    }

    private final PlayerListener recordPlayerListener = new PlayerListener() {
        @Override
        public void onStateChanged(int playbackState) {
            // Only states 3 and 4 refresh the icon, which takes its value from isPlaying at that
            // moment.
            if (playbackState == 3 || playbackState == 4) {
                updatePlayRecordStatus(recordPlayer.isPlaying());
            }
            super.onStateChanged(playbackState);
        }
    };

    private void updatePlayRecordStatus(boolean isPlaying) {
        if (binding == null) return;
        if (isPlaying) {
            // Shows the pause icon while playing, and the play icon otherwise.
            binding.playRecordImage.setImageResource(R.drawable.svg_exam_pause);
        } else {
            binding.playRecordImage.setImageResource(R.drawable.svg_exam_play);
        }
    }

    /**
     * This player is shared app-wide and is only assigned in initPlayer. It must be set before the
     * play button is used.
     */
    private Player recordPlayer;
    /**
     * Chooses between the "_replay" and plain file names in getSentenceRecordPath and getFileName.
     */
    private boolean isNewAudio;
}
