/*
 * Shows one word as a speaking exercise, records the learner reading it aloud through OralManager,
 * and turns the oral score into a pass or fail. The exam type chooses the prompt: the English word
 * with its spelling, the Chinese meaning, or a picture. Tapping the follow button runs the
 * permission check and then startRecord. The OralCallback events onStart, onVolume, onResult and
 * onError then drive the layouts through showSineWave and updateData, and onResult commits the
 * score. The isSpeaking and isDisableOral flags are shared between startRecord and the callback,
 * and a shared application player replays the saved recording.
 */
package com.evbedor.baby.ui.book.recite.news.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentSpeakWordBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.book.play.DbWordPlay;
import com.evbedor.baby.ui.book.recite.news.NewReciteWordDetailActivity;
import com.evbedor.baby.ui.book.recite.news.entity.ExamEntity;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.lib.utils.Images;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class SpeakWordFragment extends BaseReciteFragment implements View.OnClickListener {
    public static final int RECORD_AUDIO_REQ_CODE = 11;
    /**
     * Set true by onStart and false by onResult, onError or a stop; while true, the next
     * startRecord call stops recording instead of starting.
     */
    boolean isSpeaking = false;
    /**
     * Set before each start or stop request and cleared by the callback, so taps made before the
     * recorder answers are dropped.
     */
    boolean isDisableOral = false;//禁止连续评测

    private FragmentSpeakWordBinding binding;
    private AnimationDrawable playDrawable;
    private PermissionRequestTipDialog permissionRequestTipDialog;//权限申请提示弹窗

    /**
     * The exam and the word go into the arguments bundle through getPublicBundle rather than a
     * constructor, so the fragment can be rebuilt from its arguments.
     */
    public static SpeakWordFragment getInstance(ExamEntity bean, BackWordEntity wordEntity) {
        SpeakWordFragment fragment = new SpeakWordFragment();
        fragment.setArguments(getPublicBundle(bean, wordEntity));
        return fragment;
    }

    /**
     * Paging away resets the player and drops its listener, so one page's recording does not keep
     * playing or updating icons behind another page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initPlayer();
        } else {
            resetPlayer();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so recordPlayer is set before onClick dereferences it
        // without a null check.
        initPlayer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSpeakWordBinding.inflate(inflater, container, false);
        initView();
        // Must follow inflate and initView, because it reads the binding; a page rebuilt after
        // answering shows its result state again from examEntity.score.
        updateData();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onPlayStart() {
        // playDrawable is assigned only in initView, so calls arriving before the view exists are
        // ignored.
        if (null != playDrawable) playDrawable.start();
    }

    @Override
    protected void onPlayStop() {
        if (null != playDrawable) playDrawable.stop();
    }

    private void initView() {
        binding.tbStop.setOnClickListener(this);
        binding.followBtn.setOnClickListener(this);
        binding.playRecord.setOnClickListener(this);
        binding.wordPlay.setOnClickListener(this);
        binding.showParse.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        // The correct word is shown in green inside the result area, which updateData reveals
        // after a wrong answer.
        binding.answer.setText(Html.fromHtml(String.format("正确答案：<font color='#00ba6b'>%s</font>", wordEntity.word)));

        // The word_play image must carry an animation-list drawable, or this cast fails.
        playDrawable = (AnimationDrawable) binding.wordPlay.getDrawable();

        // Each case shows one prompt and hides the others; the word case also shows the spelling.
        // Any other exam type leaves the layout's default visibilities.
        switch (examEntity.examType) {
            case speak_word_word:
                binding.titleEn.setVisibility(View.VISIBLE);
                binding.spell.setVisibility(View.VISIBLE);
                binding.titleCn.setVisibility(View.GONE);
                binding.pic.setVisibility(View.GONE);

                binding.titleEn.setText(wordEntity.word);
                binding.spell.setText(wordEntity.spell);
                break;
            case speak_mean_word:
                binding.titleCn.setVisibility(View.VISIBLE);
                binding.titleEn.setVisibility(View.GONE);
                binding.spell.setVisibility(View.GONE);
                binding.pic.setVisibility(View.GONE);

                binding.titleCn.setText(wordEntity.meaning);
                break;
            case speak_pic_word:
                binding.pic.setVisibility(View.VISIBLE);
                binding.titleEn.setVisibility(View.GONE);
                binding.spell.setVisibility(View.GONE);
                binding.titleCn.setVisibility(View.GONE);

                displayAnswerImage();
                break;
        }
    }

    private void displayAnswerImage() {
        Images.getInstance().display(wordEntity.picturePath, binding.pic);
    }

    /**
     * When recording is already granted, it starts at once with word_standard if that is
     * non-empty, else with word. For example, an empty word_standard and the word "apple" records
     * against "apple". Otherwise it asks, first explaining why when the system says a rationale
     * should be shown.
     */
    public void checkRequestPermission() {
        if (getActivity() == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                new com.evbedor.baby.dialog.AlertDialog(getActivity()).builder()
                        .setMsg("跟读需要录音权限，请勾选该权限")
                        .setPositiveButton("", view -> {
                            requestPermission();
                        })
                        .setNegativeButton("", null)
                        .setCancelable(false)
                        .show();
            } else {
                requestPermission();
            }
        } else {
            if (TextUtils.isEmpty(wordEntity.word_standard)) {
                startRecord(wordEntity.word);
            } else {
                startRecord(wordEntity.word_standard);
            }
        }
    }

    private void requestPermission() {
        if (getActivity() == null) {
            return;
        }
        // The tip dialog stays up over the system prompt and is dismissed in onNext, whatever the
        // answer.
        permissionRequestTipDialog = new PermissionRequestTipDialog(getActivity(), "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        new RxPermissions(getActivity())
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (permissionRequestTipDialog != null) {
                            permissionRequestTipDialog.dismiss();
                        }
                        // Denial leads to a dialog telling the user to enable recording in the
                        // app's settings, since no recording can start without it.
                        if (granted) {
                            if (TextUtils.isEmpty(wordEntity.word_standard)) {
                                startRecord(wordEntity.word);
                            } else {
                                startRecord(wordEntity.word_standard);
                            }
                        } else {
                            String appName = getString(R.string.app_name);
                            if (getActivity() == null) {
                                return;
                            }
                            new com.evbedor.baby.dialog.AlertDialog(getActivity()).builder()
                                    .setMsg("由于权限限制，口语训练不能正常使用，请在设置-应用-" + appName + "中开启录音权限")
                                    .setPositiveButton("", null)
                                    .setCancelable(false)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Gives getParentPath, then userId, exam type and word joined by underscores, then ".mp3". It
     * matches getFileName and getParentPath, which are both handed to OralManager, so keep the
     * three in step or playback will not find the recording.
     */
    public String getSentenceRecordPath() {
        return String.format(Locale.CHINA, "%s/%s_%s_%s.mp3", getParentPath(), RetrofitMethods.getInstance().userId, examEntity.examType.type, wordEntity.word);
    }

    public String getParentPath() {
        return FilePathManager.getInstance().getNewReciteWordRecordPath();
    }

    public String getFileName() {
        return String.format(Locale.CHINA, "%s_%s_%s", RetrofitMethods.getInstance().userId, examEntity.examType.type, wordEntity.word);
    }

    private void updateData() {
        if (null == binding) return;
        //根据答题情况分成3中显示状态，默认，正确，错误
        if (examEntity.score >= 0) {
            if (examEntity.score == 100) {//正确
                binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);
                binding.errorLayout.errorDivider.setVisibility(View.GONE);
                binding.llError.setVisibility(View.INVISIBLE);
            } else {
                binding.errorLayout.errorDivider.setVisibility(View.VISIBLE);
                binding.rightLayout.rightDivider.setVisibility(View.GONE);
                // Only the wrong branch reveals the correct answer; the right branch leaves
                // rightAnswerLayout as it was.
                binding.rightAnswerLayout.setVisibility(View.VISIBLE);
                binding.llError.setVisibility(View.VISIBLE);
            }
            binding.startingLayout.setVisibility(View.GONE);
            binding.recordingLayout.setVisibility(View.GONE);
            binding.resultLayout.setVisibility(View.VISIBLE);
        } else {//默认
            binding.startingLayout.setVisibility(View.VISIBLE);
            binding.resultLayout.setVisibility(View.GONE);
            binding.recordingLayout.setVisibility(View.GONE);
        }
    }

    private Player recordPlayer;

    public void startRecord(String sentence) {
        // An empty or null sentence is how the stop button cancels. It stops the recorder and
        // clears isSpeaking without touching isDisableOral.
        if (TextUtils.isEmpty(sentence)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        if (isDisableOral) {
            return;
        }
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
        } else {
            if (!TextUtils.isEmpty(sentence)) {
                // The greedy pattern removes everything from the first "(" to the last ")". For
                // example, "run (v.) (verb)" becomes "run ", so notes in brackets are not scored.
                sentence = sentence.replaceAll("(\\()(.*)(\\))", "");
            }
            LogUtil.e("评测前的数据:" + sentence);
            // getFileName names this recording so that getSentenceRecordPath can find it later for
            // playback.
            OralManager.getInstance().startRecord(sentence, getFileName(), oralCallback);
        }
    }

    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            // Clearing the lock here lets the next tap act as a stop.
            isDisableOral = false;
            isSpeaking = true;
            showSineWave(true);
        }

        //提供跟读录音文件的本地路径
        @Override
        public String getOralPath() {
            return getParentPath();
        }

        @Override
        public void onVolume(int volume) {
            // Callbacks can arrive after onDestroyView has nulled the binding.
            if (binding == null)
                return;
            binding.sineWave.setValue(volume);
            binding.volumeProgress.setProgress(volume);
        }

        @Override
        public void onResult(ArrayList<WordEntity> resultEntities, OralScore oralScore, double time) {
            isDisableOral = false;
            isSpeaking = false;
            examEntity.score = oralScore.point;
            // The point score is collapsed to pass or fail at a threshold of 60. For example, 72
            // becomes 100 and 59 becomes 0, so updateData and commit see only those two values.
            examEntity.score = examEntity.score >= 60 ? 100 : 0;
            // showSineWave(false) shows the starting layout, so updateData must run after it to
            // switch to the result layout.
            showSineWave(false);
            updateData();
            commit(examEntity.score);
        }

        @Override
        public void onError(String error) {
            isDisableOral = false;
            isSpeaking = false;
            showSineWave(false);
            // The score is left unchanged, so the page returns to whatever state it showed before
            // recording.
            showToast(error);
        }
    };

    /**
     * Only the starting and recording layouts are toggled here; the result layout is left to
     * updateData.
     */
    private void showSineWave(boolean isShow) {
        if (null == binding) return;
        if (isShow) {
            binding.startingLayout.setVisibility(View.GONE);
            binding.recordingLayout.setVisibility(View.VISIBLE);
            binding.sineWave.startAni();
        } else {
            binding.startingLayout.setVisibility(View.VISIBLE);
            binding.recordingLayout.setVisibility(View.GONE);
            binding.sineWave.stopAni();
        }
    }

    private void initPlayer() {
        // The player is the application's default player, fetched once and reused. reset clears
        // any loaded media, so isPlayable turns false and the next play tap loads this page's
        // file.
        if (recordPlayer == null)
            recordPlayer = BaseApplication.getInstance().playerAssist.getDefaultPlayer();
        recordPlayer.reset();
        recordPlayer.removeListener(null);
        // The listener is added on each call, both from onCreate and on each time the page becomes
        // visible.
        recordPlayer.addListener(recordPlayerListener);
    }

    private void resetPlayer() {
        if (recordPlayer != null) {
            // The listener is removed after the reset, and the icon is forced back to "play",
            // because the player no longer holds this page's recording.
            recordPlayer.reset();
            recordPlayer.removeListener(recordPlayerListener);
        }
        updatePlayRecordStatus(false);
    }

    private void updatePlayRecordStatus(boolean isPlaying) {
        if (null == binding) return;
        if (isPlaying) {
            binding.playRecordImage.setImageResource(R.drawable.svg_exam_pause);
        } else {
            binding.playRecordImage.setImageResource(R.drawable.svg_exam_play);
        }
    }

    private final PlayerListener recordPlayerListener = new PlayerListener() {
        @Override
        public void onStateChanged(int playbackState) {
            // Only states 3 and 4 refresh the icon, and the icon follows the player's own
            // isPlaying rather than the state number.
            if (playbackState == 3 || playbackState == 4) {
                updatePlayRecordStatus(recordPlayer.isPlaying());
            }
            super.onStateChanged(playbackState);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding makes the later volume, result and wave callbacks skip their UI work
        // through their null checks.
        binding = null;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.play_record) {
            // The playback button is blocked during recording, because both use the audio at once.
            if (isSpeaking) {
                this.showToast("正在录音");
                return;
            }
            try {
                FragmentActivity activity = getActivity();
                // When hosted by NewReciteWordDetailActivity, the host's removeMessage is called
                // before playback; any exception from it is only logged.
                if (activity instanceof NewReciteWordDetailActivity) {
                    NewReciteWordDetailActivity detailActivity = (NewReciteWordDetailActivity) activity;
                    detailActivity.removeMessage();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A loaded player is toggled between pause and resume; otherwise the recording file is
            // loaded from disk.
            if (recordPlayer.isPlayable()) {
                if (recordPlayer.isPlaying()) {
                    recordPlayer.pause();
                } else {
                    recordPlayer.start();
                }
            } else {
                String path = getSentenceRecordPath();
                File file = new File(path);
                // Files of 1000 bytes or less are treated as having no usable recording, the same
                // as a missing file.
                if (file.exists() && file.length() > 1000) {
                    recordPlayer.play(Uri.parse(path));
                } else {
                    showToast("暂无录音");
                }
            }

        } else if (i == R.id.tb_stop) {
            // Passing null uses startRecord's empty-sentence branch to stop recording.
            startRecord(null);

        } else if (i == R.id.follow_btn) {
            // Recording starts only after the permission flow grants audio access.
            checkRequestPermission();

        } else if (i == R.id.word_play) {
            // Plays the word's reference audio, which is separate from the learner's recording.
            DbWordPlay.getInstance().playWord(wordEntity.getWord());

        } else if (i == R.id.show_parse) {
            showParseDialog();

        } else if (i == R.id.next) {
            nextWord();

        }
    }
}
