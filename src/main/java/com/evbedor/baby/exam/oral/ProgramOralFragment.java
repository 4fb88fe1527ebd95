/*
 * Shows one sentence of an oral-practice program as a pager page: its Chinese text, its English
 * text with the filling_one match masked, a record button, and playback of both the reference
 * audio and the user's last recording. Arguments arrive through getInstance's bundle. onCreate
 * casts the host activity to OralEvent, takes its shared Player and registers a
 * LocalPlayerListener; the listener and updateAnimationImgStatus only touch this page when its
 * position equals the host's current page. A recording goes through OralManager with oralCallback.
 * onResult writes the scores into the sentence, counts the attempt, saves it with
 * OralProgramDaoManager, reports to the host and redraws through updateStatus. The host activity
 * must implement OralEvent, otherwise the cast in onCreate throws.
 */
package com.evbedor.baby.exam.oral;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.exam.oral.entity.OralProgramDaoManager;
import com.evbedor.baby.exam.oral.entity.ProgramOralSentence;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProgramOralFragment extends BaseFragment {
    @BindView(R.id.iv_play)
    AnimationImageView aImgSystem;
    @BindView(R.id.replay_icon)
    AnimationImageView aImgUser;
    @BindView(R.id.record)
    AppCompatImageView mRecord;
    @BindView(R.id.sine_wave)
    SineWave mSineWave;
    @BindView(R.id.words_chinese)
    TextView mWordsChinese;
    @BindView(R.id.words_en)
    TextView mWordsEn;
    @BindView(R.id.record_desc)
    TextView mRecordDesc;
    @BindView(R.id.iv_play1)
    AnimationImageView mIvPlay1;
    @BindView(R.id.volume_progress)
    RoundProgressBar mVolumeProgress;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.result_layout_desc)
    LinearLayout mResultLayoutDesc;
    @BindView(R.id.tv_integrity)
    TextView mTvIntegrity;
    @BindView(R.id.tv_fluency)
    TextView mTvFluency;
    @BindView(R.id.tv_pronunciation)
    TextView mTvPronunciation;
    /**
     * Page index in the pager; compared with the host's current and playing page indices and used
     * as the recording's file name.
     */
    private int position;
    private int trainType;
    private ProgramOralSentence oralNewSentence;
    /**
     * True after playSystem (reference audio), false after play (user recording); the player
     * callbacks use it to choose which icon to animate.
     */
    boolean isSystemPlay = true;
    private LocalPlayerListener localPlayerListener;
    private Player player;
    private Paint paint;
    /**
     * View-only mode: the record button is dimmed and a record tap only shows a toast.
     */
    private boolean isDisplay;
    private ColorStateList colorGreen, colorRed;
    @BindDimen(R.dimen.textSpaceDp)
    int textSpaceDp;
    @BindDimen(R.dimen.dp4)
    int dp4;
    /**
     * Masked English text built once in initData; shown again whenever no result exists or a new
     * recording starts.
     */
    private SpannableString mackTextSpannable;

    /**
     * Values go into the arguments bundle so they are restored when the fragment is recreated; the
     * sentence travels as a Parcelable.
     */
    public static ProgramOralFragment getInstance(int position, int trainType, ProgramOralSentence oralNewSentence,
                                                  boolean isDisplay) {
        ProgramOralFragment fragmentI = new ProgramOralFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("trainType", trainType);
        bundle.putBoolean("isDisplay", isDisplay);
        bundle.putParcelable("oralNewSentence", oralNewSentence);
        fragmentI.setArguments(bundle);
        return fragmentI;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible is the point to resync the icons with whatever the shared player is
        // doing.
        if (isVisibleToUser) {
            updateAnimationImgStatus();
        }
    }

    /**
     * Does nothing unless this is the host's current page, the views are bound and the player
     * exists. Icons show as playing only if the player is playing and the host's playing page is
     * this one. For example, if page 2's audio is playing and the user swipes to page 3, page 3
     * shows stopped icons.
     */
    public void updateAnimationImgStatus() {
        //恢复动画状态
        if (oralEvent != null && position == oralEvent.getCurPageIndex() && aImgUser != null && aImgSystem != null && player != null) {
            player.removeListener(null);
            //添加当前监听
            player.addListener(localPlayerListener);
            //如果当前正在播放，图标为播放
            if (player.isPlaying() && position == oralEvent.getCurPlayPageIndex()) {
                if (isSystemPlay) {
                    aImgSystem.start();
                    mIvPlay1.setVisibility(View.GONE);
                } else {
                    aImgUser.start();
                }
            } else {
                //否则为停止
                if (isSystemPlay) {
                    aImgSystem.stop();
                    // mIvPlay1 reappears only beside a visible system icon, because updateStatus
                    // hides both when there is no result yet.
                    if (aImgSystem.getVisibility() == View.VISIBLE) {
                        mIvPlay1.setVisibility(View.VISIBLE);
                    }
                } else {
                    aImgUser.stop();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null without an activity; the player and listener are then never set up.
        oralEvent = (OralEvent) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
            trainType = bundle.getInt("trainType");
            isDisplay = bundle.getBoolean("isDisplay");
            oralNewSentence = bundle.getParcelable("oralNewSentence");
        }
        if (oralEvent != null) {
            player = oralEvent.getPlayer();
            localPlayerListener = new LocalPlayerListener();
            // Registered here and removed in onDestroy, so the listener outlives view recreation.
            player.addListener(localPlayerListener);
        }
        if (getActivity() != null) {
            colorGreen = ContextCompat.getColorStateList(getActivity(), R.color.skin_text_green);
            colorRed = ContextCompat.getColorStateList(getActivity(), R.color.skin_text_red);
        }
        // Light grey fill paint, passed to SpannableUtils in initData to build the masked text.
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffeeeeee);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.removeListener(localPlayerListener);
        }
    }

    Unbinder unbinder;
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation. initData runs only on the first inflate,
        // bindings are redone each time, and initView refreshes the status from the stored result.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_program_oral, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initData();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        initView();
        return rootView;
    }

    private void initData() {
        mWordsChinese.setText(oralNewSentence.cn);
        // filling_one is compiled as a regular expression, so any regex metacharacters in it act
        // as pattern syntax.
        Matcher matcher = Pattern.compile(oralNewSentence.filling_one).matcher(oralNewSentence.en);
        mackTextSpannable = SpannableUtils.getMackTextSpannable(oralNewSentence.en, matcher, paint);
        mWordsEn.setText(mackTextSpannable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * iv_play is refused while recording, record is refused in display mode, and score replays the
     * user's own recording for this page.
     */
    @OnClick({2131363246, R.id.record, R.id.score})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                //播放原音
                if (isSpeaking) {
                    showToast("请跟读完再收听");
                } else {
                    playSystem();
                }
                break;
            case R.id.iv_next:
                //下一句
                oralEvent.nextPager();
                break;
            case R.id.record:
                //开始录音
                if (isDisplay) {
                    showToast("查看题目不能跟读");
                } else {
                    toRecord();
                }
                break;
            case R.id.score:
                //回放录音
                aImgUser.setVisibility(View.VISIBLE);
                // Replays the file at getSoundPath(position), which sits under the same directory
                // that getOralPath hands to the recorder.
                play(getSoundPath(position));
                break;
        }
    }

    private void initView() {
        updateStatus();
    }


    /**
     * Redraws from the stored result; a non-empty result list means at least one assessment
     * exists, and 70 is the pass score. Example: score 85 with speechReplyCount1 0 hides the
     * reference play icons. Score 50 after 3 attempts shows them and dims the record button to
     * match toRecord's limit of 3.
     */
    private void updateStatus() {

        int score = oralNewSentence.score;
        ArrayList<WordEntity> result = oralNewSentence.result;
        //已跟读次数
        int speechReplyCount1 = oralNewSentence.speechReplyCount1;

        boolean isFirst = result != null && result.size() > 0;
        // Reset first so a dim left by an earlier state does not stick; it is dimmed again below
        // when needed.
        mRecord.setAlpha(1f);
        if (isFirst) {
            //完成
            if (score >= 70) {
                if (speechReplyCount1 < 1) {
                    aImgSystem.setVisibility(View.GONE);
                    mIvPlay1.setVisibility(View.GONE);
                } else {
                    aImgSystem.setVisibility(View.VISIBLE);
                    mIvPlay1.setVisibility(View.VISIBLE);
                }
            } else {
                //未完成
                if (speechReplyCount1 == 1) {
                    aImgSystem.setVisibility(View.VISIBLE);
                    mIvPlay1.setVisibility(View.VISIBLE);
                } else if (speechReplyCount1 == 2) {
                    aImgSystem.setVisibility(View.VISIBLE);
                    mIvPlay1.setVisibility(View.VISIBLE);
                } else {
                    aImgSystem.setVisibility(View.VISIBLE);
                    mIvPlay1.setVisibility(View.VISIBLE);
                    // Reached for any count other than 1 or 2 on a failing score, including 3 and
                    // above, where recording is no longer allowed.
                    mRecord.setAlpha(0.5f);
                }
            }
            mScore.setVisibility(View.VISIBLE);
            mScore.setText(String.format(Locale.CHINA, "%d", score));
            if (score >= 70) {
                // Green tint for 70 or more, red below, with the same threshold as the visibility
                // rules above.
                ViewCompat.setBackgroundTintList(mScore, colorGreen);
            } else {
                ViewCompat.setBackgroundTintList(mScore,colorRed);
            }
            mResultLayoutDesc.setVisibility(View.VISIBLE);
            mTvFluency.setText(MessageFormat.format("流畅度：{0}", (int) oralNewSentence.fluency));
            mTvIntegrity.setText(MessageFormat.format("完整度：{0}", (int) oralNewSentence.integrity));
            mTvPronunciation.setText(MessageFormat.format("准确度：{0}", (int) (oralNewSentence.pronunciation)));
            // Replaces the masked text with the full sentence coloured from the word results.
            SpannableString spannable = SpannableUtils.setTextForeground(oralNewSentence.en, result);
            mWordsEn.setText(spannable);
        } else {
            aImgSystem.setVisibility(View.GONE);
            mIvPlay1.setVisibility(View.GONE);
            mScore.setVisibility(View.GONE);
            mWordsEn.setText(mackTextSpannable);
            mResultLayoutDesc.setVisibility(View.GONE);
        }
        mSineWave.setVisibility(View.GONE);
        // Checked last so display mode dims the button whatever branch ran above.
        if (isDisplay) {
            mRecord.setAlpha(0.5f);
        }
    }

    private void playSystem() {
        isSystemPlay = true;
        // setAB limits playback to the sentence's start..end segment of voice_url; the playing
        // page index is then recorded so other pages keep their icons stopped.
        player.setAB(oralNewSentence.start, oralNewSentence.end).play(Uri.parse(oralNewSentence.voice_url));
        oralEvent.setCurPlayPageIndex(position);
    }

    private void play(String url) {
        // Plays the whole recording file, with no A-B segment.
        isSystemPlay = false;
        player.play(Uri.parse(url));
        oralEvent.setCurPlayPageIndex(position);
    }


    private void toRecord() {
        // Uses the count that is raised only in onResult, so failed recordings do not use up one
        // of the 3 attempts.
        if (oralNewSentence.speechReplyCount1 >= 3) {
            showToast("只能录音3次哦");
        } else {
            startRecord(oralNewSentence.en);
        }
    }


    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            // Cleared so the next record tap is accepted and can stop the recording.
            isDisableOral = false;
            isSpeaking = true;
            oralEvent.speechStart();
            setSpeeching(true);
        }

        @Override
        public String getOralPath() {
            return getParentPath();
        }

        @Override
        public void onVolume(int value) {
            mVolumeProgress.setProgress(value);
            mSineWave.setValue(value);
        }

        @Override
        public void onResult(ArrayList<WordEntity> list, OralScore score, double totalScore) {
            isDisableOral = false;
            isSpeaking = false;
            oralNewSentence.fluency = score.fluency;
            oralNewSentence.integrity = score.integrity;
            oralNewSentence.pronunciation = score.pronunciation;
            oralNewSentence.result = list;
            oralNewSentence.score = score.point;
            // Incremented before saving, so the stored count and the count sent to the host both
            // include this attempt.
            oralNewSentence.speechReplyCount1++;
            // Saved before the host is notified and before the view is redrawn from the same
            // object.
            OralProgramDaoManager.getInstance().saveSentencePreviews(oralNewSentence);
            oralEvent.speechEnd(oralNewSentence.score, oralNewSentence.speechReplyCount1);
            setSpeeching(false);
            updateStatus();
        }

        @Override
        public void onError(String msg) {
            isDisableOral = false;
            isSpeaking = false;
            // On error the page reverts to the last stored result, and the message is shown.
            updateStatus();
            setSpeeching(false);
            showToast(msg);
        }
    };

    /**
     * isSpeaking is true while a recording is running. isDisableOral is set by startRecord and
     * ignores further taps until onStart, onResult or onError clears it.
     */
    boolean isSpeaking = false;
    boolean isDisableOral = false;

    /**
     * 开始录音  true  结束录音 false
     *
     * @param speeching
     */
    private void setSpeeching(boolean speeching) {
        // The flag is set even when detached, so the state stays accurate when the views are not
        // touched.
        isSpeaking = speeching;
        if (getActivity() == null) return;
        if (speeching) {
            mRecordDesc.setText("点击话筒 完成录音");
            mSineWave.setVisibility(View.VISIBLE);
            mSineWave.startAni();
            aImgSystem.setVisibility(View.GONE);
            mIvPlay1.setVisibility(View.GONE);
            aImgUser.setVisibility(View.GONE);
            mScore.setVisibility(View.GONE);
            // Removes the previous result's colouring while the new attempt is being recorded.
            mWordsEn.setText(mackTextSpannable);
        } else {
            mSineWave.stopAni();
            mSineWave.setVisibility(View.GONE);
            mRecordDesc.setText("点击话筒 开始录音");
            mVolumeProgress.setProgress(0);
        }
    }

    private String getSoundPath(int i) {
        // For example, position 2 gives root/userId/category_id/news_id/2.mp3, inside the
        // directory built by getParentPath.
        return String.format(Locale.getDefault(), "%s/%s/%s/%s/%d.mp3",
                FilePathManager.getInstance().getOralProgramPath()
                , RetrofitMethods.getInstance().userId
                , oralNewSentence.category_id
                , oralNewSentence.news_id, i);
    }

    private String getParentPath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/%s/",
                FilePathManager.getInstance().getOralProgramPath()
                , RetrofitMethods.getInstance().userId
                , oralNewSentence.category_id
                , oralNewSentence.news_id);
    }

    /**
     * Works as a toggle. Null or empty text stops any recording, which is how onPause uses it.
     * Otherwise the first tap sets isDisableOral and starts recording, and onStart clears the
     * flag. A second tap then sets the flag and stops; the flag stays set until onResult or
     * onError, so taps in between are ignored.
     */
    public void startRecord(String txt) {
        if (getActivity() != null) {
            if (TextUtils.isEmpty(txt)) {
                OralManager.getInstance().stopRecord();
                isSpeaking = false;
                return;
            }
            if (!isDisableOral) {
                isDisableOral = true;
                if (isSpeaking) {
                    OralManager.getInstance().stopRecord();
                    isSpeaking = false;
                } else {
                    LogUtil.e("评测前的数据:" + txt);
                    OralManager.getInstance().startRecord(txt, position, oralCallback);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops an active recording when the page leaves the foreground.
        startRecord(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view bindings are released; rootView is kept for reuse in onCreateView.
        unbinder.unbind();
    }

    OralEvent oralEvent;

    /**
     * Every page adds its own instance to the one shared player, so each callback first checks
     * that this page is the host's current page.
     */
    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int playbackState) {
            if (position == oralEvent.getCurPageIndex() && aImgUser != null && aImgSystem != null) {
                // Only these two state values are handled; any other state leaves the icons
                // unchanged.
                if (playbackState == 3 || playbackState == 4) {
                    // isPlaying chooses between starting and stopping an animation, and
                    // isSystemPlay chooses which icon.
                    if (player.isPlaying()) {
                        if (isSystemPlay) {
                            aImgUser.stop();
                            aImgUser.setVisibility(View.GONE);
                            aImgSystem.start();
                            mIvPlay1.setVisibility(View.GONE);
                        } else {
                            aImgSystem.stop();
                            mIvPlay1.setVisibility(View.VISIBLE);
                            aImgUser.setVisibility(View.VISIBLE);
                            aImgUser.start();
                        }
                    } else {
                        if (isSystemPlay) {
                            aImgSystem.stop();
                            mIvPlay1.setVisibility(View.VISIBLE);
                        } else {
                            aImgUser.stop();
                            aImgUser.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        @Override
        public void onABProgress(long currentPosStart, long duration, int index) {
            if (position == oralEvent.getCurPageIndex() && aImgUser != null && aImgSystem != null) {
                // Index 1 starts the matching icon and index 4 stops it; other index values are
                // ignored.
                if (index == 1) {
                    if (isSystemPlay) {
                        aImgUser.stop();
                        aImgUser.setVisibility(View.GONE);
                        aImgSystem.start();
                        mIvPlay1.setVisibility(View.GONE);
                    } else {
                        aImgSystem.stop();
                        mIvPlay1.setVisibility(View.VISIBLE);
                        aImgUser.start();
                        aImgUser.setVisibility(View.VISIBLE);
                    }
                } else if (index == 4) {
                    if (isSystemPlay) {
                        aImgSystem.stop();
                        mIvPlay1.setVisibility(View.VISIBLE);
                    } else {
                        aImgUser.stop();
                        aImgUser.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
