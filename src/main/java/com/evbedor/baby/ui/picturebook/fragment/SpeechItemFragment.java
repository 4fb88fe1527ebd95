/*
 * Shows one picture-book sentence for speaking practice: its English text (coloured by per-word
 * results once scored), its Chinese text, its score and the buttons to play the sentence audio or
 * the user's own recording. The host PBookActivity supplies the audio loader in onCreate, and
 * update(), visibility changes and lifecycle calls all funnel into updateData, which does nothing
 * until both the sentence and the views exist. The follow button goes through startRecord, which
 * pauses playback and hands the sentence to OralManager with oralCallback. That callback switches
 * the controls to the waveform panel, and on a result it stores the word scores in the sentence,
 * saves it and notifies the parent SpeechDialog. The flags isSpeaking and isDisableOral are shared
 * between startRecord and the callback so that repeated taps toggle or are refused instead of
 * starting a second evaluation.
 */
package com.evbedor.baby.ui.picturebook.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodeing.kmedia.IMediaPlayer;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.photo.diandu.widget.NumberBubbleTextView;
import com.evbedor.baby.ui.book.MPS;
import com.evbedor.baby.ui.picturebook.PAudioLoader;
import com.evbedor.baby.ui.picturebook.PBookActivity;
import com.evbedor.baby.ui.picturebook.dialog.SpeechDialog;
import com.evbedor.baby.ui.picturebook.msg.SpeechCommit;
import com.evbedor.baby.ui.picturebook.sentence.PBookSentence;
import com.evbedor.baby.ui.picturebook.sentence.PBookSentenceManager;
import com.evbedor.baby.ui.picturebook.sentence.PBookWord;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SpeechItemFragment extends BaseFragment {
    /**
     * Taken from the host PBookActivity in onCreate; it stays null under any other activity.
     */
    private PAudioLoader audioLoader;
    /**
     * The sentence being shown, set through update(); while it is null updateData returns early.
     */
    private PBookSentence audioParagraph;
    /**
     * The animation frames of the play_word icon, fetched in onActivityCreated and started or
     * stopped by onMusicPlayReceive, by visibility changes and in onDetach.
     */
    private AnimationDrawable drawable1;

    @BindView(R.id.text_en)
    NumberBubbleTextView mTextEn;
    @BindView(R.id.text_cn)
    TextView mTextCn;

    @BindView(R.id.play_word)
    ImageView mPlayWord;
    @BindView(R.id.play_record)
    ImageView mPlayRecord;
    @BindView(R.id.tv_score)
    TextView mTvScore;

    Unbinder unbinder;
    @BindView(R.id.sine_wave)
    SineWave mSineWave;
    @BindView(R.id.volume_progress)
    RoundProgressBar volumeProgress;
    @BindView(R.id.rl_ctrl_2)
    View rlCtrl2;
    @BindView(R.id.rl_ctrl_1)
    View rlCtrl1;

    public static SpeechItemFragment getInstance() {
        return new SpeechItemFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof PBookActivity) {
            PBookActivity book = (PBookActivity) activity;
            audioLoader = book.audioLoader;
        }
    }

    /**
     * May be called before the view exists; updateData then returns early, and onActivityCreated
     * repeats the refresh once the views are bound.
     */
    public void update(PBookSentence audioParagraph) {
        this.audioParagraph = audioParagraph;
        updateData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_exaluation_item, container, false);
        // Views must be bound before volumeProgress is touched on the next line; the unbinder is
        // kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, inflate);
        // The progress scale against which the values from onVolume are drawn.
        volumeProgress.setMax(100);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Casts the play_word image to AnimationDrawable, so that view's drawable has to be an
        // animation list.
        drawable1 = (AnimationDrawable) mPlayWord.getDrawable();
        updateData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null; updateData checks mPlayRecord for null, so
        // refreshes arriving after this do nothing.
        unbinder.unbind();
        unbinder = null;
    }

    /**
     * Time of the last accepted stop tap. Stop taps within 1000 ms of it are ignored, and the
     * follow button is refused in that window too, but only stop taps update it.
     */
    private long lastStopTime;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateData();
        } else {
            stopDrawable();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stopDrawable();
    }

    /**
     * The state argument selects which control reacts: 10 drives the play_word animation, while 20
     * drives the record icon and isStartRecord. A cmd of 2 starts and 3 or 6 stop; other values
     * change nothing. 20 is also the value passed to playByUriIndie when the recording is played,
     * and play_record calls this method with (3, 20) to reset the icon itself.
     */
    public void onMusicPlayReceive(int cmd, int state) {
        if (state == 10) {
            if (cmd == 2) {
                playDrawable();
            } else if (cmd == 3 || cmd == 6) {
                stopDrawable();
            }
        } else if (state == 20) {
            if (cmd == 2) {
                isStartRecord = true;
                mPlayRecord.setImageResource(R.drawable.svg_record_pause);
            } else if (cmd == 3 || cmd == 6) {
                isStartRecord = false;
                mPlayRecord.setImageResource(R.drawable.svg_record_play);
            }
        }
    }

    private void playDrawable() {
        if (drawable1 != null) {
            drawable1.start();
        }
    }

    private void stopDrawable() {
        if (drawable1 != null) {
            drawable1.stop();
        }
    }

    /**
     * onStart clears isDisableOral so a later tap can stop the session, and onResult and onError
     * both clear the flags and restore the normal controls.
     */
    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            showSineWave(true);
            // The parent is cast to SpeechDialog whenever one exists.
            if (getParentFragment() != null) {
                ((SpeechDialog) getParentFragment()).startSpeech();
            }
        }

        @Override
        public String getOralPath() {
            // The per-user folder; getSentenceRecordPath points at contentID.mp3 inside this same
            // folder.
            return getParentPath();
        }

        @Override
        public void onVolume(int volume) {
            // The same volume value drives both the waveform and the ring.
            mSineWave.setValue(volume);
            volumeProgress.setProgress(volume);
        }

        @Override
        public void onResult(ArrayList<WordEntity> result, OralScore score, double duration) {
            isDisableOral = false;
            isSpeaking = false;
            // Replaces any earlier result list outright. Each WordEntity is copied into a
            // PBookWord with its text, start, end and score.
            audioParagraph.result = new ArrayList<>();
            for (WordEntity word : result) {
                PBookWord pbookWord = new PBookWord();
                pbookWord.en = word.en;
                pbookWord.start = word.start;
                pbookWord.end = word.end;
                pbookWord.score = word.getScore();
                audioParagraph.result.add(pbookWord);
            }
            audioParagraph.score = score.point;
            // The sentence is saved with its new score before SpeechCommit is posted.
            PBookSentenceManager.getInstance().saveSentence(audioParagraph);
            EventBus.getDefault().post(new SpeechCommit());
            showSineWave(false);

            if (getParentFragment() != null) {
                ((SpeechDialog) getParentFragment()).exitSpeech();
                ((SpeechDialog) getParentFragment()).updateFinishPosition();
            }
            // postInvalidate may be called from any thread; a failure here is only printed, so
            // updateData still runs.
            try {
                FragmentActivity activity = getActivity();
                if (activity instanceof PBookActivity) {
                    PBookActivity book = (PBookActivity) activity;
                    book.anchorImageView.postInvalidate();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Redraws with the new score and the coloured word results.
            updateData();
        }

        @Override
        public void onError(String msg) {
            isDisableOral = false;
            isSpeaking = false;
            showSineWave(false);
            if (getParentFragment() != null) {
                ((SpeechDialog) getParentFragment()).exitSpeech();
            }

            // On error the sentence keeps its previous result and score.
            showToast(msg);
        }
    };

    @OnClick({R.id.play_word, R.id.tb_stop,  R.id.play_record, R.id.follow_btn, R.id.sine_wave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // sine_wave and tb_stop both act as stop: a null sentence makes startRecord take its
            // stop branch.
            case R.id.sine_wave:
            case R.id.tb_stop:
                try {
                    if (System.currentTimeMillis() - lastStopTime < 1000) {
                        return;
                    }
                    lastStopTime = System.currentTimeMillis();
                    startRecord(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.follow_btn:
                if (System.currentTimeMillis() - lastStopTime < 1000) {
                    return;
                }
                // The follow button needs English text to evaluate; an empty subtitle only shows a
                // toast.
                if (TextUtils.isEmpty(audioParagraph.getSubtitle_en())) {
                    showToast("没有评测句子");
                    return;
                }
                try {
                    // An earlier result exists only when getResultCheck is non-null and the list
                    // is non-empty; in that case the user must confirm before startRecord
                    // overwrites it.
                    if (audioParagraph.getResultCheck() != null && audioParagraph.result.size() > 0) {
                        if (getActivity() == null) {
                            return;
                        }
                        new AlertDialog(getActivity()).builder().setHorizontalWidth()
                                .setTitle("重新录音?")
                                .setMsg("上一次录音数据将会被覆盖")
                                .setPositiveButton("确定录音", v -> {
                                    startRecord(audioParagraph.getSubtitle_en());
                                })
                                .setNegativeButton("取消录音", null).show();
                    } else {
                        startRecord(audioParagraph.getSubtitle_en());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.play_word:
                // Toggles the sentence audio. When starting, it first pauses the recording player
                // (index 1) and resets the record icon, so only one of the two is playing.
                if (audioLoader.getPlayState().equals(MPS.PLAYING)) {
                    audioLoader.pause();
                } else {
                    IMediaPlayer player = BaseApplication.getInstance().player.getMediaPlayer(1);
                    if (player != null) {
                        player.pause();
                        File file = new File(getSentenceRecordPath());
                        // A recording counts as present only if the file exists and is larger than
                        // 1000 bytes; an 800-byte file, for example, shows the disabled icon.
                        if (file.exists() && file.length() > 1000) {
                            mPlayRecord.setImageResource(R.drawable.svg_record_play);
                        } else {
                            mPlayRecord.setImageResource(R.drawable.svg_record_play_disable);
                        }
                    }
                    audioLoader.playByIds((int) audioParagraph.contentID, audioParagraph.aId);
                }
                break;
            case R.id.play_record:
                // isStartRecord is true while the user's recording plays, so a second tap pauses
                // it and resets the icon directly instead of waiting for a player callback.
                if (isStartRecord) {
                    BaseApplication.getInstance().player.getMediaPlayer(1).pause();
                    onMusicPlayReceive(3, 20);
                    return;
                }
                if (audioLoader.getPlayState().equals(MPS.PLAYING)) {
                    audioLoader.pause();
                }
                File file = new File(getSentenceRecordPath());
                // The same 1000-byte threshold decides between the toast and playback.
                if (!file.exists() || file.length() <= 1000) {
                    showToast("暂无录音");
                } else {
                    BaseApplication.getInstance().player.playByUriIndie(getSentenceRecordPath(), 20);
                }
                break;
        }

    }

    /**
     * isStartRecord tracks playback of the recording, isSpeaking tracks an evaluation in progress,
     * and isDisableOral blocks new starts between a start request and onStart, onResult or
     * onError.
     */
    boolean isStartRecord = false;
    boolean isSpeaking = false;
    boolean isDisableOral = false;

    /**
     * A score of 0 or more is shown and a negative one hides the view, so -1, for example, means
     * unscored. When word results exist the English text is coloured by them; otherwise it is
     * plain and its bubble is hidden.
     */
    public void updateData() {
        if (audioParagraph == null || mPlayRecord == null) {
            return;
        }
        File file = new File(getSentenceRecordPath());
        if (!file.exists() || file.length() <= 1000) {
            mPlayRecord.setImageResource(R.drawable.svg_record_play_disable);
        } else {
            mPlayRecord.setImageResource(R.drawable.svg_record_play);
        }
        if (audioParagraph.score >= 0) {
            mTvScore.setVisibility(View.VISIBLE);
            mTvScore.setText(String.valueOf(audioParagraph.score));
        } else {
            mTvScore.setVisibility(View.GONE);
        }
        mTextCn.setText(audioParagraph.subtitle_cn);
        if (audioParagraph.getResultCheck() != null && !audioParagraph.result.isEmpty()) {
            mTextEn.setText(SpannableUtils.setTextForeground(audioParagraph.getSubtitle_en(), audioParagraph.result));
        } else {
            mTextEn.setText(audioParagraph.getSubtitle_en());
            mTextEn.setShowBubble(false);
        }
    }

    /**
     * Builds evalDir/userId/contentID.mp3; with contentID 42 the file is named 42.mp3 under the
     * user's folder.
     */
    public String getSentenceRecordPath() {
        return FilePathManager.getInstance().getPSentenceEvalPath() + File.separator
                + RetrofitMethods.getInstance().userId + File.separator +
                audioParagraph.contentID + ".mp3";
    }

    public String getParentPath() {
        return FilePathManager.getInstance().getPSentenceEvalPath() + File.separator
                + RetrofitMethods.getInstance().userId + File.separator;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page stops any running evaluation through the null branch of startRecord.
        startRecord(null);
    }


    /**
     * A null or empty sentence always stops recording. Otherwise the call is refused while
     * isDisableOral is set, and acts as a stop when a session is already speaking. Only then does
     * it pause the recording player and the sentence audio and start OralManager for this
     * contentID.
     */
    public void startRecord(String en) {
        if (TextUtils.isEmpty(en)) {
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
            return;
        }
        LogUtil.e("评测前的数据:" + en);
        IMediaPlayer player = BaseApplication.getInstance().player.getMediaPlayer(1);
        if (player != null) {
            player.pause();
            File file = new File(getSentenceRecordPath());
            if (!file.exists() || file.length() <= 1000) {
                mPlayRecord.setImageResource(R.drawable.svg_record_play_disable);
            } else {
                mPlayRecord.setImageResource(R.drawable.svg_record_play);
            }
        }
        audioLoader.pause();
        OralManager.getInstance().startRecord(en, (int) audioParagraph.contentID, oralCallback);
    }

    /**
     * true hides the normal controls, shows the waveform panel and replaces the coloured text with
     * plain text during recording; false restores the controls and stops the wave animation.
     */
    private void showSineWave(boolean show) {
        if (show) {
            rlCtrl1.setVisibility(View.GONE);
            rlCtrl2.setVisibility(View.VISIBLE);
            mTextEn.setText(audioParagraph.getSubtitle_en());
            mTextEn.setShowBubble(false);
            mSineWave.startAni();
        } else {
            rlCtrl1.setVisibility(View.VISIBLE);
            rlCtrl2.setVisibility(View.GONE);
            mSineWave.stopAni();
        }

    }

}
