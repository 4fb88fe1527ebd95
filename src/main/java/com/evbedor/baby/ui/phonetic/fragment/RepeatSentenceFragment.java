/*
 * Shows one sentence exercise and plays either its intro, its sample audio or the user's own
 * recording. It hands a recording to the base page's scorer and stores each result. playId records
 * what the player is playing, so that player callbacks animate the right icon and the intro's
 * completion can chain to the sample. isSpeaking is set when recording starts, which stops that
 * chain. A scored result is saved at once through PhoneticExamDbManager, and updateScore then
 * switches the page to its answered state.
 */
package com.evbedor.baby.ui.phonetic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.phonetic.entity.PhoneticExamDbManager;
import com.evbedor.baby.ui.phonetic.entity.SoundExamEntity;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * Exam page for a sentence: it plays the sample, records the user reading the sentence and shows
 * the score, as the single-word page does. Views are bound by RepeatSentenceFragment_ViewBinding.
 */
public class RepeatSentenceFragment extends BaseExamFragment {
    TextView mSentenceEn;
    FrameLayout mTextContent;
    TextView mSentenceCn;
    SineWave mSineWave;
    AppCompatImageView mRecord;
    AnimationImageView mIvPlay;
    RoundedImageView mUserPic;
    AnimationImageView mPlaySelf;
    TextView mRecordDesc;
    TextView mScore;
    View mRecordLayout;
    TextView mNextBtn;
    Unbinder unbinder;

    // 1: sample audio, 2: own recording, 1000: intro audio, 0: nothing playing
    int playId;
    /**
     * True from a tap on the record button until the base page reports otherwise through
     * setSpeeching.
     */
    private boolean isSpeaking;

    /**
     * type is the lesson's type (1 one sound, 2 two sounds), kept with the arguments.
     */
    public static RepeatSentenceFragment getInstance(SoundExamEntity soundExamEntity, int type) {
        // Arguments survive recreation of the fragment, whereas fields set directly would not.
        RepeatSentenceFragment fragment = new RepeatSentenceFragment();
        Bundle args = new Bundle();
        args.putParcelable("soundExamEntity", soundExamEntity);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_repeat_sentence, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // questionHtml must be non-null here, since both of its parts are read without a check.
        mSentenceEn.setText(SpannableUtils.setTextForeground(soundExamEntity.questionHtml.cn, soundExamEntity.questionHtml.des));
        mSentenceCn.setText(soundExamEntity.translate);
        Images.getInstance().displayHeader(UserConfig.getInstance().getUserPic(), mUserPic);
        // Runs once at start, so an entity that already carries a result shows its score straight
        // away.
        updateScore();
    }

    /**
     * With no result the score, avatar and next button are hidden; with one they are shown.
     */
    private void updateScore() {
        if (soundExamEntity.result == null) {
            mScore.setVisibility(View.GONE);
            mUserPic.setVisibility(View.GONE);
            mPlaySelf.setVisibility(View.VISIBLE);
            mNextBtn.setVisibility(View.INVISIBLE);
        } else {
            mScore.setVisibility(View.VISIBLE);
            mUserPic.setVisibility(View.VISIBLE);
            // Shows the latest score, not the best one: onResult overwrites point on every
            // recording.
            mScore.setText(String.valueOf(soundExamEntity.point));
            mPlaySelf.setVisibility(View.GONE);
            // INVISIBLE, not GONE, in the other branch keeps the button's space so the layout does
            // not shift.
            mNextBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.sine_wave) {
            startRecord("");
        } else if (id == R.id.record) {
            // Set before recording starts so that a running intro does not chain on to the sample
            // when it completes; the next button stays hidden until a new score arrives.
            isSpeaking = true;
            mNextBtn.setVisibility(View.INVISIBLE);
            startRecord(soundExamEntity.questionHtml.cn);
        } else if (id == R.id.iv_play) {
            // When the intro is not what is playing, this stops the current animations and clears
            // playId before the sample starts.
            onCompletion();
            playId = 1;
            playUrl(soundExamEntity.voiceUrl);
        } else if (id == R.id.user_pic || id == R.id.score || id == R.id.play_self) {
            // point stays -1 until a recording is scored, so any value of 0 or more means there is
            // a recording to play.
            if (soundExamEntity.point >= 0) {
                onCompletion();
                playId = 2;
                playRecord();
            } else {
                showToast("您还没有录音");
            }
        }
    }

    @Override
    public String getFirstPlayUrl() {
        if (soundExamEntity != null) {
            // The intro plays only the first time the page shows and only if enter_mp3 is
            // non-empty. After that, and in every other case, the sample voiceUrl is returned.
            if (isFirstShow && !TextUtils.isEmpty(soundExamEntity.enter_mp3)) {
                playId = 1000;
                isFirstShow = false;
                return soundExamEntity.enter_mp3;
            }
            playId = 1;
            return soundExamEntity.voiceUrl;
        }
        return null;
    }

    @Override
    public void onStateChanged(int playbackState, boolean playWhenReady) {
        // 3: player ready
        if (playbackState == 3) {
            // playId chooses which icon follows play and pause; the intro (1000) and idle (0)
            // animate nothing.
            if (playId == 1) {
                if (playWhenReady) {
                    mIvPlay.start();
                } else {
                    mIvPlay.stop();
                }
            } else if (playId == 2) {
                if (playWhenReady) {
                    mPlaySelf.setVisibility(View.VISIBLE);
                    mPlaySelf.setImageResource(R.drawable.animation_svg_play_double_line);
                    mPlaySelf.start();
                } else {
                    mPlaySelf.stop();
                    mPlaySelf.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onCompletion() {
        // The intro chains to the sample audio unless recording has started.
        if (1000 == playId && !isSpeaking) {
            playId = 1;
            playUrl(getFirstPlayUrl());
        } else {
            mIvPlay.stop();
            mPlaySelf.stop();
            // Once there is a score, the own-recording icon is hidden again, matching updateScore;
            // without a score it stays visible.
            if (soundExamEntity.point >= 0) {
                mPlaySelf.setVisibility(View.GONE);
            }
            playId = 0;
        }
    }

    @Override
    public void stopAllAnimation() {
        playId = 0;
        // mIvPlay stands in for all the bound views, which are null before binding and after
        // unbind.
        if (mIvPlay != null) {
            mIvPlay.stop();
            mPlaySelf.stop();
            mPlaySelf.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSpeeching(boolean isSpeaking) {
        this.isSpeaking = isSpeaking;
        // While recording, the sine wave replaces the record button and takes the tap that ends
        // recording.
        if (isSpeaking) {
            mRecordDesc.setText("点击波纹 完成录音");
            mSineWave.setVisibility(View.VISIBLE);
            mRecordLayout.setVisibility(View.GONE);
            mSineWave.startAni();
        } else {
            mRecordDesc.setText("点击话筒 开始录音");
            mSineWave.setVisibility(View.GONE);
            mRecordLayout.setVisibility(View.VISIBLE);
            mSineWave.stopAni();
        }
    }

    @Override
    public void onVolume(int value) {
        mSineWave.setValue(value);
    }

    @Override
    public void onResult(ArrayList<WordEntity> wordEntities, OralScore oralScore, double wpm) {
        // replyCount counts every scored attempt, and point and result are replaced by the latest
        // attempt.
        soundExamEntity.replyCount++;
        soundExamEntity.point = oralScore.point;
        soundExamEntity.result = wordEntities;
        // Saved before the view updates, so leaving the exam keeps this answer.
        PhoneticExamDbManager.getInstance().saveSyncTestEntity(soundExamEntity);
        updateScore();
    }
}
