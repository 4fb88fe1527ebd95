/*
 * Runs one two-word pronunciation exam item. It shows two phonetic labels and two words, plays
 * reference audio for the selected word, records the user saying it, and shows scores along with a
 * rotated indicator that tells which label the user's sound was closer to. Clicks select a word,
 * start or stop recording, or replay audio. Recording results arrive through onResult, and the
 * first result after a record tap is handled differently from later ones. playId is shared by the
 * playback callbacks and getSuffix, and firstPhoneticScore carries a value from one onResult call
 * to the next. Each result is saved through PhoneticExamDbManager and then redrawn.
 */
package com.evbedor.baby.ui.phonetic.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.entity.WordPhonemes;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.phonetic.entity.PhoneticExamDbManager;
import com.evbedor.baby.ui.phonetic.entity.SoundExamEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.widget.IndicatorScoreView;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;

import java.util.ArrayList;

/**
 * The exam entity is held by the base class, and this fragment reads and changes its fields
 * directly (point, point2, indicatorScore1, indicatorScore2, questionWords).
 */
public class RepeatWordsFragment extends BaseExamFragment {
    public static RepeatWordsFragment getInstance(SoundExamEntity soundExamEntity) {
        // The entity goes into the arguments bundle under "soundExamEntity", so the framework can
        // restore it when it recreates the fragment.
        RepeatWordsFragment repeatWordsFragment = new RepeatWordsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("soundExamEntity", soundExamEntity);
        repeatWordsFragment.setArguments(bundle);
        return repeatWordsFragment;
    }

    /**
     * Counts the onResult calls since the last record tap. 0 marks the first result, and any
     * higher value takes the comparison branch.
     */
    public int resultIndex;
    /**
     * Set once the user taps the second word or the tip for the second word has played. It keeps
     * the delayed tip in onResult from playing after the user has already moved on.
     */
    public boolean isPlayedNextTipMusic;
    @BindView(R.id.left_text)
    TextView mLeftText;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.indicator)
    AppCompatImageView mIndicator;
    @BindView(R.id.indicator_background)
    AppCompatImageView mIndicatorBackground;
    @BindView(R.id.indicator_layout)
    IndicatorScoreView mIndicatorLayout;
    @BindView(R.id.iv_play1)
    AnimationImageView mIvPlay1;
    @BindView(R.id.user_play1)
    AnimationImageView mUserPlay1;
    @BindView(R.id.user_play_layout1)
    View mUserPlayLayout1;
    @BindView(R.id.word1)
    TextView mWord1;
    @BindView(R.id.iv_play2)
    AnimationImageView mIvPlay2;
    @BindView(R.id.user_play2)
    AnimationImageView mUserPlay2;
    @BindView(R.id.user_play_layout2)
    View mUserPlayLayout2;
    @BindView(R.id.word2)
    AppCompatTextView mWord2;
    @BindView(R.id.next_btn)
    View mNextBtn;
    @BindView(R.id.score1)
    TextView mScore1;
    @BindView(R.id.score2)
    TextView mScore2;
    @BindView(R.id.sine_wave)
    SineWave mSineWave;
    @BindView(R.id.record_desc)
    TextView mRecordDesc;
    @BindView(R.id.speech_desc)
    TextView mSpeechDesc;
    @BindView(R.id.record)
    AppCompatImageView mRecord;
    @BindView(R.id.record_layout)
    View mRecordLayout;
    @BindView(R.id.follow_btn_anim)
    View mFollowBtnAnim;

    /**
     * Pixel size of 18 dip, used as the text size of the highlighted label in mSpeechDesc.
     */
    private int sp18;
    Unbinder unbinder;
    /**
     * Background tint of the selected word; mColorGreen2 tints the word that is not selected.
     */
    private ColorStateList mColorGreen;
    private ColorStateList mColorGreen2;
    private ColorStateList mColorText1;
    private int mColorBlue;
    /**
     * Text colour of the selected word. mColorText1 is used for the other word and for mid-range
     * scores.
     */
    private ColorStateList mColorWrite;
    private int textColorRed;
    private int textColorGreen;
    /**
     * 当前选择了那个单词 0 左边  1 右边
     */
    int currentSelectWord = 0;
    /**
     * Names the current playback: 1 and 2 are the reference audio of word 1 and word 2, 3 and 4
     * are the user's recordings, 1000 is the intro audio and 0 means idle.
     */
    int playId;
    /**
     * Pulsing effect around the follow button. It is built once in onActivityCreated, started by
     * startBtnAnim and cleared by stopBtnAnim.
     */
    private AnimationSet animationSet;
    /**
     * True while recording. It blocks word selection and replay, and keeps onCompletion from
     * chaining the intro into word audio.
     */
    private boolean isSpeaking;
    /**
     * -1 means unset. The first result stores the selected phoneme's pronunciation score here, and
     * the next result uses it and resets it to -1.
     */
    public int firstPhoneticScore = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_repeat_words, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // false gives each child animation its own interpolator. Each cycle waits 500 ms, then
        // grows the view about its centre to 1.15 times its width and 1.34 times its height while
        // fading alpha from 1 to 0 over 1000 ms, and repeats until cleared.
        animationSet = new AnimationSet(false);
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 1.15f, 1f, 1.34f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setInterpolator(decelerateInterpolator);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setStartOffset(500);
        animationSet.addAnimation(scaleAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setInterpolator(decelerateInterpolator);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setStartOffset(500);
        animationSet.addAnimation(alphaAnimation);

        sp18 = DensityUtil.dip2px(getActivity(), 18);
        mColorGreen = ContextCompat.getColorStateList(context, R.color.green_neutral);
        mColorBlue = ContextCompat.getColor(context, R.color.blue_neutral);
        mColorWrite = ContextCompat.getColorStateList(context, R.color.skin_background_inner);
        mColorGreen2 = ContextCompat.getColorStateList(context, R.color.green_neutral_transparent);
        mColorText1 = ContextCompat.getColorStateList(context, R.color.skin_text_color_1);
        textColorRed = ContextCompat.getColor(context, R.color.skin_text_red);
        textColorGreen = ContextCompat.getColor(context, R.color.skin_text_green);

        // ymark is expected to hold two labels joined by "|". For example, "x|y" puts "x" on the
        // left and "y" on the right.
        String[] split = soundExamEntity.ymark.split("\\|");
        mLeftText.setText(split[0]);
        mRightText.setText(split[1]);
        if (soundExamEntity.questionWords != null && soundExamEntity.questionWords.size() > 1) {
            // Removes curly braces from both words inside the entity, so "c{a}t" becomes "cat".
            // The displayed text, the recording string and the saved entity all use the cleaned
            // form.
            soundExamEntity.questionWords.set(0, soundExamEntity.questionWords.get(0).replaceAll("[}{]", ""));
            soundExamEntity.questionWords.set(1, soundExamEntity.questionWords.get(1).replaceAll("[}{]", ""));

            mWord1.setText(soundExamEntity.questionWords.get(0));
            mWord2.setText(soundExamEntity.questionWords.get(1));
        }
        // Draws any scores and indicator already stored in the entity, so a revisited item shows
        // its earlier results.
        updateWordScore();
        updateWordStatus();
    }

    /**
     * 更新单词状态和分数
     */
    private void updateWordScore() {
        // Skipped once the fragment is detached from its activity.
        if (getActivity() == null) {
            return;
        }
        setScore(soundExamEntity.point, mScore1);
        setScore(soundExamEntity.point2, mScore2);
        // A negative point means the word has not been recorded yet, so there is nothing to
        // replay.
        if (soundExamEntity.point >= 0) {
            mUserPlayLayout1.setVisibility(View.VISIBLE);
        } else {
            mUserPlayLayout1.setVisibility(View.INVISIBLE);
        }
        if (soundExamEntity.point2 >= 0) {
            mUserPlayLayout2.setVisibility(View.VISIBLE);
        } else {
            mUserPlayLayout2.setVisibility(View.INVISIBLE);
        }
        // The next button appears only after both words have a score of zero or more.
        if (soundExamEntity.point >= 0 && soundExamEntity.point2 >= 0) {
            mNextBtn.setVisibility(View.VISIBLE);
        } else {
            mNextBtn.setVisibility(View.INVISIBLE);
        }
    }

    private void startBtnAnim() {
        mFollowBtnAnim.setVisibility(View.VISIBLE);
        // The animation repeats forever, so it keeps running until stopBtnAnim clears it.
        mFollowBtnAnim.startAnimation(animationSet);
    }

    private void stopBtnAnim() {
        mFollowBtnAnim.clearAnimation();
        mFollowBtnAnim.setVisibility(View.GONE);
    }

    /**
     * Colour bands: 80 and above is green, 60 to 79 uses the normal text colour, and anything
     * below 60 is red. For example, 79 shows in the normal colour.
     */
    private void setScore(int score, TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setText(String.valueOf(score));
        if (score >= 80) {
            textView.setTextColor(textColorGreen);
        } else if (score >= 60) {
            textView.setTextColor(mColorText1);
        } else {
            textView.setTextColor(textColorRed);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, which is why onCompletion checks the play views
        // for null.
        unbinder.unbind();
    }


    @OnClick({R.id.record, R.id.sine_wave, R.id.user_play_layout1, R.id.user_play_layout2, R.id.word_layout1, R.id.word_layout2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Selecting the second word also stops the pulsing button and marks the tip as played.
            // This cancels the pending second-word tip from onResult.
            case R.id.word_layout2:
                if (isSpeaking) {
                    showToast("正在录音");
                    return;
                }
                stopBtnAnim();
                isPlayedNextTipMusic = true;
                currentSelectWord = 1;
                if (soundExamEntity.vodeiourlWords != null && soundExamEntity.vodeiourlWords.size() > 0) {
                    // Resets the play icons and stops the current playback before the reference
                    // audio at index 1 starts, so two sounds never overlap.
                    onCompletion();
                    if (baseEvent != null) {
                        baseEvent.stop();
                    }
                    playId = 2;
                    String s = soundExamEntity.vodeiourlWords.get(1);
                    playUrl(s);
                }
                updateWordStatus();
                break;
            // Same as the second word but for index 0, and it leaves the pulsing button and tip
            // flag alone.
            case R.id.word_layout1:
                if (isSpeaking) {
                    showToast("正在录音");
                    return;
                }
                currentSelectWord = 0;
                if (soundExamEntity.vodeiourlWords != null && soundExamEntity.vodeiourlWords.size() > 0) {
                    onCompletion();
                    if (baseEvent != null) {
                        baseEvent.stop();
                    }
                    playId = 1;
                    String s = soundExamEntity.vodeiourlWords.get(0);
                    playUrl(s);
                }
                updateWordStatus();
                break;
            case R.id.record:
                // The next result is treated as the first one again. The next button stays hidden
                // until updateWordScore runs after the result.
                resultIndex = 0;
                mSpeechDesc.setText("");
                mNextBtn.setVisibility(View.INVISIBLE);
                isSpeaking = true;
                if (currentSelectWord == 0) {
                    // The selected word comes first, then "|" and the other word. For example,
                    // selecting the right word with "cat" and "cut" sends "cut|cat".
                    startRecord(soundExamEntity.questionWords.get(0) + "|" + soundExamEntity.questionWords.get(1));
                } else {
                    startRecord(soundExamEntity.questionWords.get(1) + "|" + soundExamEntity.questionWords.get(0));
                }
                break;
            // The wave is visible only while recording, per setSpeeching. Tapping it calls
            // startRecord with an empty string, matching the "tap the wave to finish" hint.
            case R.id.sine_wave:
                startRecord("");
                break;
            case R.id.user_play_layout1:
                if (isSpeaking) {
                    showToast("正在录音");
                    return;
                }
                if (soundExamEntity.point >= 0) {
                    onCompletion();
                    // playId 3 also makes getSuffix return "_0" while this replay runs.
                    playId = 3;
                    playRecord();
                } else {
                    showToast("您还没有录音");
                }

                break;
            case R.id.user_play_layout2:
                if (isSpeaking) {
                    showToast("正在录音");
                    return;
                }
                if (soundExamEntity.point2 >= 0) {
                    onCompletion();
                    // playId 4 makes getSuffix return "_1".
                    playId = 4;
                    playRecord();
                } else {
                    showToast("您还没有录音");
                }
                break;
        }
    }

    private void updateWordStatus() {
        // Highlights the selected word and picks the indicator background that matches it.
        if (currentSelectWord == 0) {
            mWord1.setTextColor(mColorWrite);
            mWord2.setTextColor(mColorText1);
            ViewCompat.setBackgroundTintList(mWord1, mColorGreen);
            ViewCompat.setBackgroundTintList(mWord2, mColorGreen2);
            mIndicatorBackground.setImageResource(R.drawable.bg_hunyin_kedu_1);
        } else {
            mWord1.setTextColor(mColorText1);
            mWord2.setTextColor(mColorWrite);
            ViewCompat.setBackgroundTintList(mWord1, mColorGreen2);
            ViewCompat.setBackgroundTintList(mWord2, mColorGreen);
            mIndicatorBackground.setImageResource(R.drawable.bg_hunyin_kedu_2);
        }
        if (currentSelectWord == 0) {
            // For the left word, a positive indicator score means the sound leaned toward the
            // right label.
            mIndicatorLayout.setRotation(soundExamEntity.indicatorScore1);
            if (soundExamEntity.indicatorScore1 > 0) {
                String text = "您音节的发音更像 " + mRightText.getText();
                // The fixed prefix is eight characters plus a space, so index 9 is where the
                // appended label starts, and only the label is coloured blue and enlarged.
                SpannableString spannableString = SpannableUtils.setTextForegroundAndSize(text, 9, text.length(), mColorBlue, sp18);
                mSpeechDesc.setText(spannableString);
            } else {
                mSpeechDesc.setText("");
            }
        } else {
            mIndicatorLayout.setRotation(soundExamEntity.indicatorScore2);
            // For the right word the sign is reversed: a negative score means the sound leaned
            // toward the left label.
            if (soundExamEntity.indicatorScore2 < 0) {
                String text = "您音节的发音更像 " + mLeftText.getText();
                SpannableString spannableString = SpannableUtils.setTextForegroundAndSize(text, 9, text.length(), mColorBlue, sp18);
                mSpeechDesc.setText(spannableString);
            } else {
                mSpeechDesc.setText("");
            }
        }
    }

    @Override
    public String getFirstPlayUrl() {
        if (soundExamEntity != null) {
            // The intro plays only on first show and only if it exists. Clearing isFirstShow makes
            // the next call return word 1's audio instead.
            if (isFirstShow && !TextUtils.isEmpty(soundExamEntity.enter_mp3)) {
                playId = 1000;
                isFirstShow = false;
                return soundExamEntity.enter_mp3;
            } else {
                if (soundExamEntity.vodeiourlWords != null && soundExamEntity.vodeiourlWords.size() > 0) {
                    // With no intro, playback starts on word 1's reference audio. It returns null
                    // when there are no word URLs.
                    playId = 1;
                    return soundExamEntity.vodeiourlWords.get(0);
                }
            }
        }
        return null;
    }

    @Override
    public void onStateChanged(int playbackState, boolean playWhenReady) {
        // 3: ready
        if (playbackState == 3) {
            AnimationImageView train;
            // Picks the icon that matches the current playback and stops the other icons, so only
            // one animates at a time.
            switch (playId) {
                case 1:
                    train = mIvPlay1;
                    mIvPlay2.stop();
                    mUserPlay1.stop();
                    mUserPlay2.stop();
                    mIvPlay2.setVisibility(View.GONE);
                    break;
                case 2:
                    train = mIvPlay2;
                    mIvPlay1.stop();
                    mUserPlay1.stop();
                    mUserPlay2.stop();
                    mIvPlay2.setVisibility(View.GONE);
                    break;
                case 3:
                    train = mUserPlay1;
                    mIvPlay1.stop();
                    mIvPlay2.stop();
                    mUserPlay2.stop();
                    mIvPlay1.setVisibility(View.GONE);
                    mIvPlay2.setVisibility(View.GONE);
                    break;
                case 4:
                    train = mUserPlay2;
                    mIvPlay1.stop();
                    mIvPlay2.stop();
                    mUserPlay1.stop();
                    mIvPlay1.setVisibility(View.GONE);
                    mIvPlay2.setVisibility(View.GONE);
                    break;
                // Intro (1000) and idle (0) have no icon of their own, so every icon stops and the
                // method returns early.
                default:
                    mIvPlay1.stop();
                    mIvPlay2.stop();
                    mUserPlay1.stop();
                    mUserPlay2.stop();
                    mIvPlay1.setVisibility(View.GONE);
                    mIvPlay2.setVisibility(View.GONE);
                    return;
            }
            // playWhenReady false means a paused player, so the icon stops instead of starting.
            if (playWhenReady) {
                train.setVisibility(View.VISIBLE);
                train.start();
            } else {
                train.stop();
            }
        }
    }

    @Override
    public void onCompletion() {
        // Views are null after onDestroyView unbinds them, and a late player callback would
        // otherwise touch them.
        if (mIvPlay1 == null || mIvPlay2 == null || mUserPlay1 == null || mUserPlay2 == null) {
            return;
        }
        mIvPlay1.stop();
        mIvPlay2.stop();
        mUserPlay1.stop();
        mUserPlay2.stop();
        // When the intro finishes and no recording is running, word 1's audio follows.
        // getFirstPlayUrl returns that audio because isFirstShow is already false.
        if (1000 == playId && !isSpeaking) {
            playId = 1;
            playUrl(getFirstPlayUrl());
        } else {
            // Any other finish returns to idle, so onStateChanged's default branch handles stray
            // state changes.
            mIvPlay1.setVisibility(View.GONE);
            mIvPlay2.setVisibility(View.GONE);
            playId = 0;
        }
    }

    @Override
    public void stopAllAnimation() {
        onCompletion();
    }

    @Override
    public String getSuffix() {
        // During replay the suffix follows the replayed word. Otherwise it follows the selection,
        // so a selected right word gives "_1".
        if (playId == 3) return "_0";
        else if (playId == 4) return "_1";
        return "_" + currentSelectWord;
    }

    @Override
    public void setSpeeching(boolean isSpeeching) {
        // Called with true when recording starts and false when it ends. It swaps the mic button
        // for the wave and updates the hint.
        isSpeaking = isSpeeching;
        LogUtil.e("isSpeaking ==" + isSpeaking);
        if (isSpeeching) {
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
    public void onVolume(int maxAmplitude) {
        // Drives the wave height from the amplitude reported during recording.
        mSineWave.setValue(maxAmplitude);
    }

    @Override
    public void onResult(ArrayList<WordEntity> arrayList, OralScore oralScore, double score) {
        if (currentSelectWord == 0) {
            // First result for the left word: the overall point becomes its score, and the left
            // label's phoneme score is kept for the next result.
            if (resultIndex == 0) {
                soundExamEntity.point = oralScore.point;
                String text = mLeftText.getText().toString();
                // The isBreak flag leaves both loops at the first matching phoneme in any word.
                for (WordEntity wordEntity : arrayList) {
                    boolean isBreak = false;
                    for (WordPhonemes wordPhonemes : wordEntity.wordPhonemes) {
                        if (text.equals(wordPhonemes.phoneme)) {
                            firstPhoneticScore = wordPhonemes.pronunciation;
                            isBreak = true;
                            break;
                        }
                    }
                    if (isBreak) {
                        break;
                    }
                }
                // If no phoneme matched, the overall point stands in for the phoneme score.
                if (firstPhoneticScore < 0) {
                    firstPhoneticScore = oralScore.point;
                }
            } else {
                boolean isSucceed = true;
                String text = mRightText.getText().toString();
                // Default when the right label is not found: a negative indicator, meaning the
                // sound leaned to the left label and counts as a success.
                soundExamEntity.indicatorScore1 = (int) (-firstPhoneticScore * 75 / 100f);
                for (WordEntity wordEntity : arrayList) {
                    boolean isBreak = false;
                    for (WordPhonemes wordPhonemes : wordEntity.wordPhonemes) {
                        if (text.equals(wordPhonemes.phoneme)) {
                            // Fails only when the right label scored higher and the overall point
                            // is under 95. For example, with a first score of 60, a right phoneme
                            // of 80 and a point of 70, indicatorScore1 becomes 60 and playScore(0)
                            // runs.
                            if (firstPhoneticScore < wordPhonemes.pronunciation && soundExamEntity.point < 95) {
                                isSucceed = false;
                                soundExamEntity.indicatorScore1 = (int) (wordPhonemes.pronunciation * 75 / 100f);
                            } else {
                                isSucceed = true;
                                // For example, with a first score of 80 and a right phoneme of 60,
                                // indicatorScore1 becomes -60 and playScore(80) runs.
                                soundExamEntity.indicatorScore1 = (int) (-firstPhoneticScore * 75 / 100f);
                            }
                            isBreak = true;
                            break;
                        }
                    }
                    if (isBreak) {
                        break;
                    }
                }
                if (isSucceed) {
                    baseEvent.playScore(firstPhoneticScore);
                } else {
                    baseEvent.playScore(0);
                }

                firstPhoneticScore = -1;
                // If the right word is still unrecorded, the button pulses, and the second-word
                // tip plays after 2000 ms unless the user has selected that word by then.
                if (soundExamEntity.point2 < 0) {
                    startBtnAnim();
                    if (!isPlayedNextTipMusic) {
                        new Handler().postDelayed(() -> {
                            if (!isPlayedNextTipMusic) {
                                isPlayedNextTipMusic = true;
                                playUrl(soundExamEntity.enter_two_mp3);
                            }
                        }, 2000);

                    }
                }
            }
        } else {
            // Mirror of the left-word path: it stores point2 and keeps the right label's phoneme
            // score.
            if (resultIndex == 0) {
                soundExamEntity.point2 = oralScore.point;
                String text = mRightText.getText().toString();
                for (WordEntity wordEntity : arrayList) {
                    boolean isBreak = false;
                    for (WordPhonemes wordPhonemes : wordEntity.wordPhonemes) {
                        if (text.equals(wordPhonemes.phoneme)) {
                            firstPhoneticScore = wordPhonemes.pronunciation;
                            isBreak = true;
                            break;
                        }
                    }
                    if (isBreak) {
                        break;
                    }
                }
                if (firstPhoneticScore < 0) {
                    firstPhoneticScore = oralScore.point;
                }

            } else {
                // Here isSucceed marks that the sound leaned toward the other label, so it starts
                // false and leads to playScore(0).
                boolean isSucceed = false;
                String text = mLeftText.getText().toString();
                soundExamEntity.indicatorScore2 = (int) (firstPhoneticScore * 75 / 100f);
                for (WordEntity wordEntity : arrayList) {
                    boolean isBreak = false;
                    for (WordPhonemes wordPhonemes : wordEntity.wordPhonemes) {
                        if (text.equals(wordPhonemes.phoneme)) {
                            if (firstPhoneticScore < wordPhonemes.pronunciation && soundExamEntity.point2 < 95) {
                                // Negative means the sound leaned to the left label. For example,
                                // with a first score of 50, a left phoneme of 90 and a point2 of
                                // 80, the value is (int) -67.5, which is -67.
                                soundExamEntity.indicatorScore2 = (int) -(wordPhonemes.pronunciation * 75 / 100f);
                                isSucceed = true;
                            } else {
                                soundExamEntity.indicatorScore2 = (int) (firstPhoneticScore * 75 / 100f);
                            }
                            isBreak = true;
                            break;
                        }
                    }
                    if (isBreak) {
                        break;
                    }
                }
                if (isSucceed) {
                    baseEvent.playScore(0);
                } else {
                    baseEvent.playScore(firstPhoneticScore);
                }

                firstPhoneticScore = -1;
            }
        }
        // Increments after every result, so further results in the same recording also take the
        // comparison branch.
        resultIndex++;
        // Saves the updated scores before the views are redrawn from the entity.
        PhoneticExamDbManager.getInstance().saveSyncTestEntity(soundExamEntity);
        updateWordScore();
        updateWordStatus();
    }
}
