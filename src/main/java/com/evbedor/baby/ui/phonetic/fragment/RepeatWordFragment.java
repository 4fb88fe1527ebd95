/*
 * Runs one word-pronunciation exercise. It shows the word, its translation and phonetic spelling,
 * plays sample and intro audio, records the user and shows a score with a bar for each phoneme.
 * The state that ties the callbacks together is playId: onViewClicked and getFirstPlayUrl set it,
 * and onStateChanged and onCompletion read it to decide which icon animation to drive. isSpeaking,
 * set from setSpeeching or a tap on the microphone, stops a finished intro from chaining into the
 * sample while a recording is under way. onResult stores the new score, persists the entity and
 * redraws through updateWordScore.
 */
package com.evbedor.baby.ui.phonetic.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.entity.WordPhonemes;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.phonetic.entity.PhoneticExamDbManager;
import com.evbedor.baby.ui.phonetic.entity.SoundExamEntity;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.widget.VerticalProgressBar;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.ArrayList;

public class RepeatWordFragment extends BaseExamFragment {
    @BindView(R.id.word_en)
    TextView mWordEn;
    @BindView(R.id.word_desc)
    TextView mWordDesc;
    @BindView(R.id.phonetic)
    TextView mPhonetic;
    @BindView(R.id.sine_wave)
    SineWave mSineWave;
    @BindView(R.id.record)
    AppCompatImageView mRecord;
    @BindView(R.id.iv_play)
    AnimationImageView mIvPlay;
    @BindView(R.id.user_pic)
    RoundedImageView mUserPic;
    @BindView(R.id.play_self)
    AnimationImageView mPlaySelf;
    @BindView(R.id.record_desc)
    TextView mRecordDesc;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.record_layout)
    View mRecordLayout;
    @BindView(R.id.item_layout)
    LinearLayout mItemLayout;
    @BindView(R.id.next_btn)
    View mNextBtn;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls
     * every view field.
     */
    Unbinder unbinder;


    // 1: sample audio, 2: own recording, 1000: intro audio, 0: nothing playing
    int playId;
    /**
     * Read by onCompletion; while true, a finished intro clip does not start the sample audio.
     */
    private boolean isSpeaking;

    /**
     * Stores the entity in the fragment arguments under the key "soundExamEntity", so it is kept
     * with the fragment's arguments.
     */
    public static RepeatWordFragment getInstance(SoundExamEntity soundExamEntity) {
        RepeatWordFragment repeatWordFragment = new RepeatWordFragment();

        Bundle args = new Bundle();
        args.putParcelable("soundExamEntity", soundExamEntity);
        repeatWordFragment.setArguments(args);

        return repeatWordFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_repeat_word, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Assumes soundExamEntity and its questionHtml are already set; none of them is checked
        // for null here.
        SpannableString span = SpannableUtils.setTextForeground(soundExamEntity.questionHtml.cn, soundExamEntity.questionHtml.des);
        mWordEn.setText(span);
        mWordDesc.setText(soundExamEntity.translate);

        // The soundmark is wrapped in slashes before HTML conversion; a soundmark "kæt" is shown
        // as "/kæt/".
        Spanned phoneticText = SpannableUtils.getPhoneticHtmlText("/" + soundExamEntity.soundmark + "/");
        mPhonetic.setText(phoneticText);

        Images.getInstance().displayHeader(UserConfig.getInstance().getUserPic(), mUserPic);

        updateWordScore();
    }


    /**
     * Switches between two layouts. With no result yet, the score, avatar, phoneme bars and next
     * button are hidden and the play-self icon is shown. With a result, the score is shown and one
     * bar is built for each phoneme. Returns at once when detached, because getActivity supplies
     * the inflater and the colors.
     */
    private void updateWordScore() {
        if (getActivity() == null) {
            return;
        }
        if (soundExamEntity.result == null) {
            mItemLayout.setVisibility(View.INVISIBLE);
            mScore.setVisibility(View.GONE);
            mUserPic.setVisibility(View.GONE);
            mPlaySelf.setVisibility(View.VISIBLE);
            mNextBtn.setVisibility(View.INVISIBLE);
        } else {
            mScore.setVisibility(View.VISIBLE);
            mUserPic.setVisibility(View.VISIBLE);
            mScore.setText(String.valueOf(soundExamEntity.point));
            mPlaySelf.setVisibility(View.GONE);
            mNextBtn.setVisibility(View.VISIBLE);
            mItemLayout.setVisibility(View.VISIBLE);

            // Only the first word's phonemes are drawn, and result is expected to hold at least
            // one entry. With a missing word, an empty phoneme list or no current activity, the
            // score still shows but the bar area keeps its old children.
            WordEntity wordEntity = soundExamEntity.result.get(0);
            if (wordEntity == null || wordEntity.wordPhonemes == null || wordEntity.wordPhonemes.size() <= 0
                    || AppManager.getAppManager().currentActivity() == null) {
                return;
            }

            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // Cleared first, so a second result replaces the bars rather than appending to them.
            mItemLayout.removeAllViews();

            for (WordPhonemes wordPhonemes : wordEntity.wordPhonemes) {
                View parent = inflater.inflate(R.layout.item_phonics, mItemLayout, false);
                VerticalProgressBar verticalProgressBar = parent.findViewById(R.id.progress);
                TextView text = parent.findViewById(R.id.text);
                verticalProgressBar.setProgress(wordPhonemes.pronunciation);
                // A phoneme scoring 80 or more is green, 60 to 79 is orange and anything lower is
                // red; a score of 72 gets orange.
                if (wordPhonemes.pronunciation >= 80) {
                    verticalProgressBar.setProgressColor(ContextCompat.getColor(getActivity(), R.color.green_neutral));
                } else if (wordPhonemes.pronunciation >= 60) {
                    verticalProgressBar.setProgressColor(ContextCompat.getColor(getActivity(), R.color.orange_neutral));
                } else {
                    verticalProgressBar.setProgressColor(ContextCompat.getColor(getActivity(), R.color.red_neutral));
                }
                // An empty phoneme leaves the label with the text it has in the layout.
                if (!TextUtils.isEmpty(wordPhonemes.phoneme)) {
                    text.setText(MessageFormat.format("/{0}/", wordPhonemes.phoneme));
                }
                mItemLayout.addView(parent);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.sine_wave, R.id.record, R.id.iv_play, R.id.user_pic, R.id.play_self, R.id.score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sine_wave:
                // Tapping the wave calls startRecord with empty text, while the microphone passes
                // the word's text.
                startRecord("");
                break;
            case R.id.record:
                // isSpeaking is set before recording starts. An intro clip that finishes in the
                // meantime then stops instead of starting the sample.
                isSpeaking = true;
                mNextBtn.setVisibility(View.INVISIBLE);
                startRecord(soundExamEntity.questionHtml.cn);
                break;
            case R.id.iv_play:
                // onCompletion runs first to stop any running animation and reset playId; only
                // then is the new playId set for playUrl.
                onCompletion();
                playId = 1;
                playUrl(soundExamEntity.voiceUrl);
                break;
            case R.id.user_pic:
            case R.id.score:
            case R.id.play_self:
                // A point of zero or more means a recording exists to play back; otherwise only a
                // toast is shown.
                if (soundExamEntity.point >= 0) {
                    onCompletion();
                    playId = 2;
                    playRecord();
                } else {
                    showToast("您还没有录音");
                }
                break;
        }
    }

    @Override
    public String getFirstPlayUrl() {
        if (soundExamEntity != null) {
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
            // Only playId 1 and 2 have animations; intro playback (1000) and idle (0) leave both
            // icons alone.
            if (playId == 1) {
                if (playWhenReady) {
                    mIvPlay.start();
                } else {
                    mIvPlay.stop();
                }
            } else if (playId == 2) {
                if (playWhenReady) {
                    // The play-self icon is made visible and given its animation drawable before
                    // starting, since other paths may have hidden it.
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
        // After the intro, with no recording under way, the sample plays next. isFirstShow is
        // already false, so getFirstPlayUrl returns the sample URL and keeps playId at 1.
        if (1000 == playId && !isSpeaking) {
            playId = 1;
            playUrl(getFirstPlayUrl());
        } else {
            mIvPlay.stop();
            mPlaySelf.stop();
            // The play-self icon is hidden only when a recording exists. Before any recording it
            // stays visible, as updateWordScore shows it.
            if (soundExamEntity.point >= 0) {
                mPlaySelf.setVisibility(View.GONE);
            }
            // Resetting to 0 makes onStateChanged ignore events until a new playback sets playId
            // again.
            playId = 0;
        }
    }

    @Override
    public void stopAllAnimation() {
        playId = 0;
        // The null check covers calls after onDestroyView has released the bindings and nulled the
        // views.
        if (mIvPlay != null) {
            mIvPlay.stop();
            mPlaySelf.stop();
            // Unlike onCompletion, this hides the play-self icon whether or not a recording
            // exists.
            mPlaySelf.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSpeeching(boolean isSpeaking) {
        // Besides toggling the wave and microphone layouts, this stores the flag that onCompletion
        // consults.
        this.isSpeaking = isSpeaking;
        LogUtil.e("isSpeaking ==" + isSpeaking);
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
        // Each volume reading is passed straight to the wave so its amplitude follows the
        // microphone while recording.
        mSineWave.setValue(value);
    }

    @Override
    public void onResult(ArrayList<WordEntity> wordEntities, OralScore oralScore, double wpm) {
        // replyCount counts every scored attempt. A point of zero or more afterwards enables
        // playback of the recording through onViewClicked.
        soundExamEntity.replyCount++;
        soundExamEntity.point = oralScore.point;
        soundExamEntity.result = wordEntities;
        // The entity is persisted before the redraw, so the stored copy already holds the new
        // point and word list.
        PhoneticExamDbManager.getInstance().saveSyncTestEntity(soundExamEntity);
        updateWordScore();
    }
}
