/*
 * Runs the speaking practice for one phonetic: it shows the symbol and description, plays the
 * reference MP3 or the user's own recording, records through startRecord, and shows the score that
 * comes back. playId tracks what is playing: 1000 for the intro clip, 1 for the reference audio, 2
 * for the user's recording, and 0 for nothing; onStateChanged and onCompletion both act on it. The
 * score is read from and saved to PhoneticConfig under the phonetic's yid. A negative score means
 * there is no recording yet, and updateScore switches the views between the two states.
 * setSpeeching, onVolume and onResult update the views as recording progresses.
 */
package com.evbedor.baby.ui.phonetic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.phonetic.PhoneticConfig;
import com.evbedor.baby.ui.phonetic.entity.PhoneticDetailEntity;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.ArrayList;

public class PhoneticExam3Fragment extends BaseExamFragment {
    public static PhoneticExam3Fragment getInstance(PhoneticDetailEntity phoneticDetailEntity) {
        PhoneticExam3Fragment fragment = new PhoneticExam3Fragment();
        fragment.phoneticDetailEntity = phoneticDetailEntity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getFirstPlayUrl() {
        // The first call with a non-empty enter_try returns that intro with playId 1000; later
        // calls return the reference mp3 with playId 1, which lets onCompletion chain the two.
        // Only a null entity falls through to the base.
        if (phoneticDetailEntity != null) {
            if (isFirstShow && !TextUtils.isEmpty(phoneticDetailEntity.enter_try)) {
                playId = 1000;
                isFirstShow = false;
                return phoneticDetailEntity.enter_try;
            } else {
                playId = 1;
                return phoneticDetailEntity.mp3;
            }
        }
        return super.getFirstPlayUrl();
    }

    /**
     * Kept from bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_phone_exam_3, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (phoneticDetailEntity == null || phoneticDetailEntity.behalfInfo == null) {
            return;
        }
        // updateScore treats a negative score as no recording yet.
        phoneticScore = PhoneticConfig.getInstance().getPhoneticScore(phoneticDetailEntity.yid);
        // The title is shown in brackets; for example, a title of æ shows as [æ].
        mWordEn.setText(MessageFormat.format("[{0}]", phoneticDetailEntity.title));
        mDesc.setText(phoneticDetailEntity.mainContent);
        Images.getInstance().displayHeader(UserConfig.getInstance().getUserPic(), mUserPic);

        updateScore();
    }

    /**
     * With a score of 0 or more, the avatar and score show, the self-play icon hides and next
     * becomes visible. With no score, the self-play icon shows and next is INVISIBLE, which still
     * keeps its space in the layout.
     */
    private void updateScore() {
        if (phoneticScore >= 0) {
            mUserPic.setVisibility(View.VISIBLE);
            mScore.setVisibility(View.VISIBLE);
            mScore.setText(String.valueOf(phoneticScore));
            mPlaySelf.setVisibility(View.GONE);
            mNextBtn.setVisibility(View.VISIBLE);
        } else {
            mScore.setVisibility(View.GONE);
            mUserPic.setVisibility(View.GONE);
            mPlaySelf.setVisibility(View.VISIBLE);
            mNextBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, the bound view fields are null.
        unbinder.unbind();
    }

    int playId;
    private int phoneticScore;

    PhoneticDetailEntity phoneticDetailEntity;
    @BindView(R.id.word_en)
    TextView mWordEn;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.play_self)
    AnimationImageView mPlaySelf;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.iv_play)
    AnimationImageView mIvPlay;
    @BindView(R.id.record_desc)
    TextView mRecordDesc;
    @BindView(R.id.sine_wave)
    SineWave mSineWave;
    @BindView(R.id.record_layout)
    View mRecordLayout;
    @BindView(R.id.user_pic)
    RoundedImageView mUserPic;
    @BindView(R.id.record)
    AppCompatImageView mRecord;
    @BindView(R.id.next_btn)
    View mNextBtn;

    /**
     * True while recording. It is set by the record tap and by setSpeeching, and it stops
     * onCompletion from chaining the intro into the reference audio.
     */
    private boolean isSpeaking;

    @OnClick({R.id.iv_play, R.id.play_self, R.id.score, R.id.user_pic, R.id.record, R.id.sine_wave})
    public void onViewClicked(View view) {
        // iv_play runs onCompletion before playing the reference audio as playId 1. The self-play,
        // score and avatar taps replay the user's recording only when a score exists. A record tap
        // hides next until onResult's updateScore shows it again. A tap on the sine wave calls
        // startRecord with an empty string.
        switch (view.getId()) {
            case R.id.iv_play:
                onCompletion();
                playId = 1;
                playUrl(phoneticDetailEntity.mp3);
                break;
            case R.id.play_self:
            case R.id.score:
            case R.id.user_pic:
                if (phoneticScore >= 0) {
                    onCompletion();
                    playId = 2;
                    playRecord();
                } else {
                    showToast("您还没有录音");
                }
                break;
            case R.id.record:
                mNextBtn.setVisibility(View.INVISIBLE);
                isSpeaking = true;
                // The title is wrapped in slashes; for example, æ is passed as /æ/.
                startRecord("/" + phoneticDetailEntity.title + "/");
                break;
            case R.id.sine_wave:
                startRecord("");
                break;
        }
    }

    @Override
    public void onStateChanged(int playbackState, boolean isRunning) {
        // Animations change only for playback state 3. playId 1 starts or stops the play icon.
        // playId 2 shows the self-play icon with the double-line animation while it runs and hides
        // it when it stops.
        if (playbackState == 3) {
            if (playId == 1) {
                if (isRunning) {
                    mIvPlay.start();
                } else {
                    mIvPlay.stop();
                }
            } else if (playId == 2) {
                if (isRunning) {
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
        // after the intro audio, go on with the phonetic's own audio
        if (1000 == playId && !isSpeaking) {
            playId = 1;
            // This now returns the mp3, because isFirstShow was cleared when the intro was chosen.
            playUrl(getFirstPlayUrl());
        } else {
            // Any other ending, including an intro that ends during recording, stops both
            // animations and clears playId. Self-play is hidden only when a score exists, so it
            // stays visible as the prompt when there is none.
            mIvPlay.stop();
            mPlaySelf.stop();
            if (phoneticScore >= 0) {
                mPlaySelf.setVisibility(View.GONE);
            }
            playId = 0;
        }
    }

    @Override
    public void setSpeeching(boolean status) {
        // While recording, the wave replaces the record layout and animates, and the prompt text
        // changes. When recording ends, the record layout and its prompt return.
        isSpeaking = status;
        LogUtil.e("isSpeaking ==" + status);
        if (status) {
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
    public void onVolume(int volume) {
        // Each volume reading goes straight to the wave view.
        mSineWave.setValue(volume);
    }

    @Override
    public void onResult(ArrayList<WordEntity> words, OralScore oralScore, double spend) {
        // Only the overall point is kept. It is saved under yid before the refresh, so
        // onActivityCreated can read it back the next time this phonetic is shown.
        phoneticScore = oralScore.point;
        PhoneticConfig.getInstance().setPhoneticScore(phoneticDetailEntity.yid, phoneticScore);
        updateScore();
    }
}
