/*
 * Runs one spoken-answer question. The user reads the expected answer aloud, OralManager scores
 * it, and the user can play back their own recording. The follow button goes through
 * checkRequestPermission, which requests RECORD_AUDIO if needed and then calls startRecord with
 * the answer. OralManager reports back through oralCallback. onResult stores a pass/fail score and
 * reply, refreshes the result views and notifies the host activity, which onCreate casts to
 * TestEvent. Recordings live under a folder built from the record root, userId, bookid and
 * testType. Answering again after a first reply uses a separate "_replay" file, and that file is
 * deleted when the page stops being visible.
 */
package com.evbedor.baby.ui.book.bookSyncTest.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.book.bookSyncTest.TestEvent;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.LogUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KouyuFragment extends BaseTimeFragment implements View.OnClickListener {
    /**
     * 录音权限请求部分
     */
    public static final int RECORD_AUDIO_REQ_CODE = 11;
    private FragmentKouyuBinding binding;
    private TestEvent event;
    /**
     * True from oralCallback.onStart until a result, an error or a stop. While it is true, the
     * play-record button refuses to play.
     */
    boolean isSpeaking = false;
    /**
     * Set by startRecord before it starts or stops a recording, and cleared only in the callback.
     * A second tap is ignored until OralManager answers.
     */
    boolean isDisableOral = false;
    private PermissionRequestTipDialog permissionRequestTipDialog;
    private SyncTestEntity syncTestEntity;
    private int testType;
    /**
     * Switches getFileName and getSentenceRecordPath to the "_replay" variant, so a repeat answer
     * does not overwrite the first recording.
     */
    private boolean isNewAudio;

    public static KouyuFragment getInstance(SyncTestEntity syncTestEntity, int testType) {
        KouyuFragment instance = new KouyuFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", syncTestEntity);
        bundle.putInt("testType", testType);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible attaches the shared player. Leaving resets it and deletes any replay
        // recording; clearing the flag afterwards makes the paths point at the original file
        // again.
        if (isVisibleToUser) {
            initPlayer();
        } else {
            resetPlayer();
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
    protected void setFirstUserChoose() {//用户的首次选择
        if (getActivity() != null) {
            // The score goes to the host activity before the result views are refreshed.
            event.updateSyncTestScore(syncTestEntity);
            updateData();
        }
    }

    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            event.startSpeech();
            showSineWave(true);
        }

        @Override
        public String getOralPath() {
            return getParentPath();
        }

        @Override
        public void onVolume(int volume) {
            if (binding == null) {
                return;
            }
            binding.sineWave.setValue(volume);
            binding.volumeProgress.setProgress(volume);
        }

        //跟读评测完成
        @Override
        public void onResult(ArrayList<WordEntity> wordList, OralScore score, double time) {
            isDisableOral = false;
            isSpeaking = false;
            // The raw point is reduced to pass/fail. For example, 61 becomes 100, while 60 or
            // below becomes 0. The reply then holds that number as a one-element string, which
            // isOver reads through replyIsEmpty.
            syncTestEntity.score = score.point;
            syncTestEntity.score = syncTestEntity.score > 60 ? 100 : 0;
            syncTestEntity.reply = new String[]{syncTestEntity.score + ""};
            // Set again here so later playback and the hidden-page cleanup use the replay file.
            if (syncTestEntity.replyCount > 0) {//如果不是第一次回答，替换录音
                isNewAudio = true;
            }
            showSineWave(false);
            updateData();
            event.exitSpeech();
            event.commit("");
        }

        // The stored score and reply are left untouched, so a failed attempt does not change
        // whether the question counts as answered.
        @Override
        public void onError(String msg) {
            isDisableOral = false;
            isSpeaking = false;
            showSineWave(false);
            event.exitSpeech();
            showToast(msg);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement TestEvent, or this cast throws.
        event = ((TestEvent) getActivity());
        Bundle args = getArguments();
        if (args != null) {
            syncTestEntity = args.getParcelable("syncTestEntity");
            testType = args.getInt("testType");
        }
        initRecord();
    }

    protected void initRecord() {
        // Creates the recording folder on a computation thread. If mkdirs fails, the
        // RuntimeException ends the stream, and onError shows its message as a toast on the main
        // thread.
        Observable.unsafeCreate((Subscriber<? super Object> s) -> {
            String path = getParentPath();
            File file = new File(path);
            if (!file.exists()) {
                boolean mkdirs = file.mkdirs();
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
    protected boolean isOver() {
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int time) {
        // Adds the elapsed time reported by the base class to the entity's running total.
        if (syncTestEntity != null) syncTestEntity.used_time += time;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentKouyuBinding.inflate(inflater, container, false);
        // binding must be assigned before initView and updateData, because both read it.
        initView();
        updateData();
        return binding.getRoot();
    }

    private void initView() {
        binding.titleCn.setText(syncTestEntity.question);
        binding.tbStop.setOnClickListener(this);
        binding.followBtn.setOnClickListener(this);
        binding.playRecord.setOnClickListener(this);
        setVoiceView(syncTestEntity.question_voice);
        attachVoiceIconToTitle(binding.titleCn);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_record:
                if (isSpeaking) {
                    showToast("正在录音");
                    return;
                }
                // If the player already holds a loaded recording, this just toggles pause and
                // play. Otherwise it loads the file from disk.
                if (recordPlayer.isPlayable()) {
                    if (recordPlayer.isPlaying()) {
                        recordPlayer.pause();
                    } else {
                        recordPlayer.start();
                    }
                } else {
                    String path = getSentenceRecordPath();
                    File file = new File(path);
                    // Files of 1000 bytes or less count as no recording. For example, an 800-byte
                    // file shows the "no recording" toast instead of playing.
                    if (file.exists() && file.length() > 1000) {
                        recordPlayer.play(Uri.parse(path));
                    } else {
                        showToast("暂无录音");
                    }
                }
                break;
            case R.id.follow_btn:
                checkRequestPermission();
                break;
            case R.id.tb_stop://停止录音
                try {
                    // A null text takes startRecord's empty-text branch. That stops recording at
                    // once and clears isSpeaking without checking isDisableOral.
                    startRecord(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void checkRequestPermission() {
        if (getActivity() == null) {
            return;
        }
        // Already granted means recording starts right away. If a rationale is due, an explanation
        // dialog comes first; otherwise the system request is made directly.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.RECORD_AUDIO)) {
                new AlertDialog(getActivity()).builder()
                        .setMsg("跟读需要录音权限，请勾选该权限")
                        .setPositiveButton("", v -> {
                            requestPermission();
                        }).setNegativeButton("", null)
                        .setCancelable(false).show();
            } else {
                requestPermission();
            }
        } else {
            startRecord(syncTestEntity.answer);
        }
    }

    private void requestPermission() {
        if (getActivity() == null) {
            return;
        }
        // The tip dialog stays open while the system permission prompt runs, and it is dismissed
        // in onNext whatever the result.
        permissionRequestTipDialog = new PermissionRequestTipDialog(getActivity(), "为跟读开启麦克风权限吧～",
                "方便您使用语音输入、语音跟读等功能进行口语练习。");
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
                    if (getActivity() == null) {
                        return;
                    }
                    String appName = getString(R.string.app_name);
                    new AlertDialog(getActivity()).builder()
                            .setMsg("由于权限限制，口语训练不能正常使用，请在设置-应用-" + appName + "中开启录音权限")
                            .setPositiveButton("", null).setCancelable(false).show();
                }
            }
        });
    }

    /**
     * Example: with testType 2 and id 15 this gives "<root>/<userId>/<bookid>/2/15.mp3", or
     * "15_replay.mp3" when isNewAudio is set. The folder matches getParentPath and the base name
     * matches getFileName.
     */
    public String getSentenceRecordPath() {
        if (isNewAudio) {
            return String.format(Locale.CHINA, "%s/%s/%s/%d/%d_replay.mp3",
                    FilePathManager.getInstance().getSyncTestRecordPath(),
                    RetrofitMethods.getInstance().userId,
                    syncTestEntity.bookid,
                    testType,
                    syncTestEntity.id);
        }
        return String.format(Locale.CHINA, "%s/%s/%s/%d/%d.mp3",
                FilePathManager.getInstance().getSyncTestRecordPath(),
                RetrofitMethods.getInstance().userId,
                syncTestEntity.bookid,
                testType,
                syncTestEntity.id);
    }

    public String getParentPath() {
        return String.format(Locale.CHINA, "%s/%s/%s/%d/",
                FilePathManager.getInstance().getSyncTestRecordPath(),
                RetrofitMethods.getInstance().userId,
                syncTestEntity.bookid,
                testType);
    }

    /**
     * Must follow the same isNewAudio rule as getSentenceRecordPath. The name passed to
     * OralManager and the path used for playback then refer to the same recording.
     */
    public String getFileName() {
        if (isNewAudio) {
            return String.format(Locale.CHINA, "%d_replay",
                    syncTestEntity.id);
        }
        return String.format(Locale.CHINA, "%d",
                syncTestEntity.id);
    }

    private void updateData() {
        // Called from lifecycle and callback paths that can run without a view, so this return
        // covers a null binding or a detached fragment.
        if (getContext() == null || binding == null) {
            return;
        }

        if (isOver()) {
            // Only a score of exactly 100 counts as correct, which matches the pass/fail reduction
            // in onResult. Any other score also shows the expected answer.
            if (syncTestEntity.score == 100) {
                binding.isRight.setTextColor(ContextCompat.getColor(getContext(), R.color.skin_text_green));
                binding.isRight.setText("回答正确");
            } else {
                binding.isRight.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                binding.isRight.setText("回答错误");
                binding.rightAnswer.setText(MessageFormat.format("正确答案：{0}", syncTestEntity.answer));
            }
            binding.rlCtrl1.setVisibility(View.GONE);
            binding.rlCtrl2.setVisibility(View.GONE);
            binding.resultLayout.setVisibility(View.VISIBLE);
        } else {
            // rlCtrl2 is not touched here; showSineWave handles its visibility.
            binding.rlCtrl1.setVisibility(View.VISIBLE);
            binding.resultLayout.setVisibility(View.GONE);
        }

    }

    public void startRecord(String text) {
        if (TextUtils.isEmpty(text)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        // A start or stop is still pending, so the tap is ignored.
        if (isDisableOral) return;
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
        } else {
            LogUtil.e("评测前的数据:" + text);
            // Must be set before getFileName is called, so a repeat answer is recorded under the
            // "_replay" name.
            if (syncTestEntity.replyCount > 0) {
                isNewAudio = true;
            }
            OralManager.getInstance().startRecord(text, getFileName(), oralCallback);
        }
    }

    /**
     * Swaps the recording controls: rlCtrl2 shows the animated wave while recording, and rlCtrl1
     * shows otherwise.
     */
    private void showSineWave(boolean isShow) {
        if (binding == null) {
            return;
        }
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

    private Player recordPlayer;
    private final PlayerListener recordPlayerListener = new PlayerListener() {
        @Override
        public void onStateChanged(int playbackState) {
            // Only playback states 3 and 4 refresh the play/pause icon, using the player's current
            // playing flag.
            if (playbackState == 3 || playbackState == 4) {
                updatePlayRecordStatus(recordPlayer.isPlaying());
            }
            super.onStateChanged(playbackState);
        }
    };

    private void initPlayer() {
        if (recordPlayer == null) {
            // The application's shared default player is fetched once and reused. It is reset on
            // every show, so leftover playback from elsewhere is cleared.
            recordPlayer = BaseApplication.getInstance().playerAssist.getDefaultPlayer();
        }
        recordPlayer.reset();
        recordPlayer.removeListener(null);
        // recordPlayerListener is removed again in resetPlayer, so it is attached only while the
        // page is visible.
        recordPlayer.addListener(recordPlayerListener);
    }

    private void resetPlayer() {
        if (recordPlayer != null) {
            recordPlayer.reset();
            recordPlayer.removeListener(recordPlayerListener);
        }
        // The icon is forced to "play" even when there is no player, since playback has just been
        // reset.
        updatePlayRecordStatus(false);
    }

    private void updatePlayRecordStatus(boolean playing) {
        if (binding == null) {
            return;
        }
        if (playing) {
            binding.playRecordImage.setImageResource(R.drawable.svg_exam_pause);
        } else {
            binding.playRecordImage.setImageResource(R.drawable.svg_exam_play);
        }
    }

}
