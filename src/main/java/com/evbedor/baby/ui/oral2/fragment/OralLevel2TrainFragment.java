/*
 * One page of a level-2 speaking-practice pager. It shows a sentence with some words covered
 * according to trainType, plays either the reference audio segment or the user's own recording
 * through a player owned by the host activity, and records and scores the user reading the
 * sentence aloud. getInstance packs the arguments and onCreate reads them back. onCreateView
 * inflates the layout only once, and updateStatus then picks which views are visible from the
 * stored score and attempt count. Recording runs through OralManager and oralCallback, which write
 * each result into oralNewSentence, save it through Level2Dao, report it to the host and refresh
 * the page. Animation of the two play icons is driven by LocalPlayerListener and
 * updateAnimationImgStatus, and both act only when position matches the host's current page index.
 */
package com.evbedor.baby.ui.oral2.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.entity.BaseWord;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.oral2.Level2Event;
import com.evbedor.baby.ui.oral2.entity.ImgListBean;
import com.evbedor.baby.ui.oral2.entity.Level2Dao;
import com.evbedor.baby.ui.oral2.entity.OralNewSentence;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StringUtils;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

public class OralLevel2TrainFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "position";
    private static final String ARG_PARAM2 = "trainType";
    /**
     * Page index inside the pager. It is compared with the host's current page and play page
     * indexes, used as the file name in getSoundPath, and passed to OralManager.startRecord.
     */
    private int position;
    /**
     * 0, 1 or 2 selects which regex covers words and which score, speech and count fields are read
     * and written. Any other value makes updateStatus return early and makes displayWords cover
     * every word.
     */
    private int trainType;
    private ImgListBean imgListBean;


    private OralNewSentence oralNewSentence;

    /**
     * Kept after the view is destroyed, so a later onCreateView reuses the same hierarchy and
     * skips initData.
     */
    protected View rootView;
    Unbinder unbinder;

    @BindView(R.id.iv_play)
    AnimationImageView aImgSystem;
    @BindView(R.id.replay_icon)
    AnimationImageView aImgUser;

    @BindView(R.id.words_chinese)
    TextView mWordsChinese;

    @BindView(R.id.words_layout)
    FlowLayout mWordsLayout;

    @BindView(R.id.words_en)
    ExtractWordEditText mWordsEn;
    @BindView(R.id.user_icon)
    RoundedImageView mUserIcon;
    @BindView(R.id.score_layout)
    RelativeLayout mScoreLayout;
    @BindView(R.id.volume_progress)
    RoundProgressBar mVolumeProgress;

    @BindView(R.id.record)
    AppCompatImageView mRecord;
    @BindView(R.id.record_desc)
    TextView mRecordDesc;

    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.content)
    LinearLayout mContent;
    @BindView(R.id.sine_wave)
    SineWave mSineWave;

    @BindDimen(R.dimen.textSpaceDp)
    int textSpaceDp;
    @BindDimen(R.dimen.dp4)
    int dp4;

    @BindView(R.id.iv_next)
    AppCompatImageView mIvNext;

    private Player player;
    private LocalPlayerListener localPlayerListener;

    /**
     * Chooses which icon animates: true means the reference segment is playing and aImgSystem
     * animates, false means the user recording is playing and aImgUser animates. playSystem and
     * play set it before each playback.
     */
    boolean isSystemPlay = true;

    /**
     * @var 是否正在在会话中
     */
    boolean isSpeaking = false;
    /**
     * startRecord sets this before it issues a start or a stop. Only onStart, onResult and onError
     * of oralCallback clear it, so taps made in between are ignored.
     */
    boolean isDisableOral = false;

    /**
     * The host activity, cast in onCreate. If the host activity does not implement Level2Event,
     * the cast throws ClassCastException.
     */
    Level2Event level2Event;

    /**
     * Values go into the arguments Bundle, so the system can hand them back to a recreated
     * fragment through getArguments in onCreate.
     */
    public static OralLevel2TrainFragment getInstance(int position, int trainType, ImgListBean imgListBean, OralNewSentence oralNewSentence) {
        OralLevel2TrainFragment fragment = new OralLevel2TrainFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        args.putInt(ARG_PARAM2, trainType);
        args.putParcelable("imgListBean", imgListBean);
        args.putParcelable("oralNewSentence", oralNewSentence);
        fragment.setArguments(args);
        return fragment;
    }

    public OralLevel2TrainFragment() {
        // Required empty public constructor
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Listener callbacks are skipped while this page is not the current one, so the icon state
        // is resynced when the page becomes visible.
        if (isVisibleToUser) {
            updateAnimationImgStatus();
        }
    }

    /**
     * 修复 动画状态
     */
    public void updateAnimationImgStatus() {
        // Returns early when this is not the current page, when the views are not bound yet or are
        // already unbound, or when onCreate found no Level2Event and left player null.
        if (level2Event == null || position != level2Event.getCurPageIndex() || aImgUser == null || aImgSystem == null || player == null) {
            return;
        }

        player.removeListener(null);
        // Registers this page's listener on the shared player again.
        player.addListener(localPlayerListener);

        // An icon animates only if the player is playing and this page started the playback.
        // Another page's clip leaves this page's icons stopped.
        if (player.isPlaying() && position == level2Event.getCurPlayPageIndex()) {
            //开启动画  A动画 或者 B 动画
            if (isSystemPlay) {
                aImgSystem.start();
            } else {
                aImgUser.start();
            }
        } else {
            //停止动画
            if (isSystemPlay) {
                aImgSystem.stop();
            } else {
                aImgUser.stop();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        level2Event = (Level2Event) getActivity();
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_PARAM1);
            trainType = getArguments().getInt(ARG_PARAM2);
            imgListBean = getArguments().getParcelable("imgListBean");
            oralNewSentence = getArguments().getParcelable("oralNewSentence");
        }

        // The listener is added here and removed in onDestroy. It follows the fragment's lifetime,
        // not the view's, so events can arrive while views are unbound; the null checks on the
        // views cover that case.
        if (null != level2Event) {
            player = level2Event.getPlayer();
            localPlayerListener = new LocalPlayerListener();
            player.addListener(localPlayerListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != player) {
            player.removeListener(localPlayerListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_oral_level2_train, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initData();
        } else {
            // onDestroyView unbound the fields, so the kept rootView must be bound again before it
            // is used.
            unbinder = ButterKnife.bind(this, rootView);
        }
        // Runs on every view creation, so visibility reflects scores recorded since the view was
        // last built.
        initView();
        return rootView;
    }

    private void initData() {
        mWordsEn.setText(oralNewSentence.en);
        mWordsChinese.setText(oralNewSentence.cn);
        // The split words reach displayWords through onNext, which builds the covered and
        // uncovered word flow.
        StringUtils.getSplitWordsInclude(oralNewSentence.en, new SimpleSubscriber<List<BaseWord>>() {
            @Override
            public void onNext(List<BaseWord> separateWords) {
                displayWords(separateWords);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 单词切词后显示
     *
     * @param words
     */
    private void displayWords(List<BaseWord> words) {
        // A null or empty list keeps whatever word views were there before.
        if (null == words || words.isEmpty()) return;
        //移除所有子view
        mWordsLayout.removeAllViews();
        int length = words.size();
        //遍历所有单词 通过正则替换掉要输出的单词
        Pattern pattern;
        // Types 0 and 1 use the sentence's own regex. The fallback pattern matches even an empty
        // string, so find() succeeds on every word and, for type 2, every word is covered.
        switch (trainType) {
            case 0:
                pattern = Pattern.compile(oralNewSentence.filling_one);
                break;
            case 1:
                pattern = Pattern.compile(oralNewSentence.filling_two);
                break;
            default:
                pattern = Pattern.compile("[\\s\\S]*");
                break;
        }
        for (int i = 0; i < length; i++) {
            String currentWord = words.get(i).en;
            //匹配
            Matcher matcher = pattern.matcher(currentWord);
            View ev;
            // find() searches for a match anywhere inside the word, not the whole word. For
            // example, a pattern "cat" would also cover "cats".
            if (matcher.find()) {
                ev = getImageView(currentWord);
            } else {
                ev = getEditText(currentWord, i);
            }
            mWordsLayout.addView(ev);
        }
    }

    /**
     * 输出遮挡单词的图片
     *
     * @param word
     * @return
     */
    private View getImageView(String word) {
        // The word is measured at the same 18dp size that getEditText uses, so the cover image
        // takes the space of the text it hides.
        int fontSize = DensityUtil.dip2px(getContext(), 18);
        TextPaint paint = new TextPaint();
        paint.setTextSize(fontSize);
        // measureText returns the word's width, which becomes the image width below.
        float heightTextSize = paint.measureText(word);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The line height is bottom minus top of the font metrics, rounded up. It becomes the
        // image height, so covered and plain words line up in the flow.
        double height = Math.ceil(fm.bottom - fm.top);

        ImageView mIv = new ImageView(getActivity());
        // MATRIX draws the drawable unscaled from the top-left inside the measured box.
        mIv.setScaleType(ImageView.ScaleType.MATRIX);
        mIv.setImageResource(R.drawable.word_cover);
        mIv.setPadding(0, 0, 0, 0);
        mIv.setTag(word);
        FlowLayout.LayoutParams linearParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        linearParams.setMargins(0, 0, textSpaceDp, dp4);
        linearParams.width = (int) heightTextSize;
        linearParams.height = (int) height;
        mIv.setLayoutParams(linearParams);
        return mIv;
    }

    /**
     * 输出单词对应的item
     *
     * @param word
     * @return
     */
    private TextView getEditText(String word, int position) {
        final TextView mTv = (TextView) View.inflate(getActivity(), R.layout.item_tv_word, null);
        // The position parameter here is the word index and hides the field of the same name, so
        // each word view gets its index as its id.
        mTv.setId(position);
        mTv.setText(word);
        mTv.setPadding(0, 0, 0, 0);
        mTv.setBackgroundColor(Color.TRANSPARENT);
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        FlowLayout.LayoutParams linearParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        linearParams.setMargins(0, 0, textSpaceDp, dp4);
        mTv.setLayoutParams(linearParams);
        return mTv;
    }


    @OnClick({R.id.iv_play, R.id.replay_layout, R.id.record, R.id.iv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                level2Event.nextPager();
                break;
            case R.id.iv_play:
                // Playing the reference audio is refused while a recording is in progress.
                if (isSpeaking) {
                    showToast("请跟读完再收听");
                } else {
                    playSystem();
                }
                break;
            case R.id.record:
                toRecord();
                break;
            case R.id.replay_layout:
                // Plays the user's own recording for this page from getSoundPath.
                play(getSoundPath(position));
                break;
        }
    }

    private void initView() {
        updateStatus();
    }

    private void updateStatus() {
        ArrayList<WordEntity> speech;//系统解析词
        int score;//评测分数
        int count;//当前类别下录音次数

        switch (trainType) {
            case 0:
                score = oralNewSentence.scoreCosplay;
                speech = oralNewSentence.speech1;
                count = oralNewSentence.speechReplyCount1;
                break;
            case 1:
                score = oralNewSentence.scoreReCosplay;
                speech = oralNewSentence.speech2;
                count = oralNewSentence.speechReplyCount2;
                break;
            case 2:
                score = oralNewSentence.scoreAll;
                speech = oralNewSentence.speech3;
                count = oralNewSentence.speechReplyCount3;
                break;
            default:
                return;
        }

        // A non-empty speech list means at least one scored attempt exists for this trainType.
        if (speech != null && speech.size() > 0) {
            // Worked cases for aImgSystem (the iv_play button) and mIvNext: score 72 with count 1
            // hides play and shows next; score 40 with count 1 hides both; score 40 with count 2
            // shows play and hides next; score 40 with count 3 shows both, since toRecord allows
            // no fourth attempt.
            if (score >= 60) {
                //60分及以上 展示底部按钮
                if (count <= 1) {
                    aImgSystem.setVisibility(View.GONE);
                } else {
                    aImgSystem.setVisibility(View.VISIBLE);
                }
                mIvNext.setVisibility(View.VISIBLE);
            } else {
                //小于60分 底部按钮
                if (count == 1) {
                    aImgSystem.setVisibility(View.GONE);
                    mIvNext.setVisibility(View.GONE);
                } else if (count == 2) {
                    //当前训练类别下已经录音了2次 则不展示 下一题按钮
                    aImgSystem.setVisibility(View.VISIBLE);
                    mIvNext.setVisibility(View.GONE);
                } else {
                    mIvNext.setVisibility(View.VISIBLE);
                    aImgSystem.setVisibility(View.VISIBLE);
                }
            }
            mScoreLayout.setVisibility(View.VISIBLE);
            mScore.setText(String.format(Locale.CHINA, "%d分", score));
            Images.getInstance().displayHeader(UserConfig.getInstance().getUserPic(), mUserIcon);
            mWordsEn.setVisibility(View.VISIBLE);
            // After an attempt, the plain word flow is replaced by the full sentence, with words
            // coloured from the evaluation entities.
            SpannableString spannableString = SpannableUtils.setTextForeground(oralNewSentence.en, speech);
            mWordsEn.setText(spannableString);
            mWordsLayout.setVisibility(View.GONE);
        } else {
            // With no attempts yet, only the covered word flow is shown.
            mIvNext.setVisibility(View.GONE);
            aImgSystem.setVisibility(View.GONE);
            mScoreLayout.setVisibility(View.GONE);
            mWordsEn.setVisibility(View.GONE);
            mWordsLayout.setVisibility(View.VISIBLE);
        }

        // The wave is hidden on every path. setSpeeching shows it only while recording.
        mSineWave.setVisibility(View.GONE);
    }

    private void playSystem() {
        isSystemPlay = true;
        // setAB limits playback to the sentence's start and end inside the picture's shared mp3,
        // so only this sentence is heard.
        player.setAB(oralNewSentence.start, oralNewSentence.end).play(Uri.parse(imgListBean.imgMp3));
        // Marks this page as the owner of playback, so updateAnimationImgStatus animates icons
        // only here.
        level2Event.setCurPlayPageIndex(position);
    }

    private void play(String path) {
        isSystemPlay = false;
        // Plays the whole file with no AB range.
        player.play(Uri.parse(path));
        level2Event.setCurPlayPageIndex(position);

    }

    /**
     * 前往录制
     */
    private void toRecord() {
        // Each trainType allows three attempts. With a count of 3 or more, a toast is shown and
        // recording does not start.
        int replyCount = oralNewSentence.getReplayCountByType(trainType);
        if (replyCount >= 3) {
            showToast("只能录音3次哦");
            return;
        }

        // The shared player is paused so that playback does not overlap the recording.
        if (player.isPlaying()) {
            player.pause();
        }
        // Passing the non-empty sentence makes startRecord toggle: it starts a recording if none
        // is running, or stops the current one.
        startRecord(oralNewSentence.en);
    }

    private void setSpeeching(boolean speeching) {
        // The flag is updated even when the fragment is detached; only the view changes are
        // skipped.
        this.isSpeaking = speeching;
        if (getActivity() == null) return;
        if (this.isSpeaking) {
            mRecordDesc.setText("点击话筒 完成录音");
            mSineWave.setVisibility(View.VISIBLE);
            mSineWave.startAni();
            ColorStateList colorStateList = ContextCompat.getColorStateList(getActivity(), R.color.skin_text_orange);
            ImageViewCompat.setImageTintList(mRecord, colorStateList);
            //隐藏其他状态
            aImgSystem.setVisibility(View.GONE);
            mIvNext.setVisibility(View.GONE);
            mScoreLayout.setVisibility(View.GONE);
            mWordsEn.setVisibility(View.GONE);
            mWordsLayout.setVisibility(View.VISIBLE);
        } else {
            mSineWave.stopAni();
            mSineWave.setVisibility(View.GONE);
            mRecordDesc.setText("点击话筒 开始录音");
            ColorStateList colorStateList = ContextCompat.getColorStateList(getActivity(), R.color.skin_text_green);
            ImageViewCompat.setImageTintList(mRecord, colorStateList);
            // Resets the volume ring that onVolume drove during recording.
            mVolumeProgress.setProgress(0);
        }
    }

    /**
     * 获取播放路径
     *
     * @param position
     * @return
     */
    private String getSoundPath(int position) {
        // Builds <oral level2 dir>/<userId>/<imgid>/<position>.mp3. Its directory part equals
        // getSoundParentPath, which oralCallback hands to OralManager through getOralPath.
        return String.format(Locale.getDefault(), "%s/%s/%s/%d.mp3",
                FilePathManager.getInstance().getOralLevel2Path(),
                RetrofitMethods.getInstance().userId,
                oralNewSentence.imgid,
                position);
    }

    private String getSoundParentPath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/",
                FilePathManager.getInstance().getOralLevel2Path(),
                RetrofitMethods.getInstance().userId,
                oralNewSentence.imgid);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bindings are released; rootView is kept for reuse.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null sentence takes the empty branch of startRecord. It stops any recording and clears
        // isSpeaking without passing the isDisableOral guard.
        startRecord(null);
    }

    /**
     * Receives the recorder's lifecycle. Each callback except getOralPath and onVolume clears
     * isDisableOral so the next tap is accepted again.
     */
    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            isDisableOral = false;
            setSpeeching(true);
            // Tells the host that recording began on this page.
            level2Event.speechStart();
        }

        @Override
        public String getOralPath() {
            return getSoundParentPath();
        }

        @Override
        public void onVolume(int volum) {
            mVolumeProgress.setProgress(volum);
            // The same volume value drives both the ring and the wave.
            mSineWave.setValue(volum);
        }

        @Override
        public void onResult(ArrayList<WordEntity> entities, OralScore oralScore, double result) {
            // The result is stored per trainType and the attempt count grows by one. For a
            // trainType outside 0 to 2, nothing is stored, but the sentence is still saved.
            isDisableOral = false;
            //按训练类别记录评测结果
            switch (trainType) {
                case 0:
                    oralNewSentence.speech1 = entities;
                    oralNewSentence.scoreCosplay = oralScore.point;
                    oralNewSentence.speechReplyCount1++;
                    break;
                case 1:
                    oralNewSentence.speech2 = entities;
                    oralNewSentence.scoreReCosplay = oralScore.point;
                    oralNewSentence.speechReplyCount2++;
                    break;
                case 2:
                    oralNewSentence.speech3 = entities;
                    oralNewSentence.scoreAll = oralScore.point;
                    oralNewSentence.speechReplyCount3++;
                    break;
            }
            Level2Dao.getInstance().saveSentencePreviews(oralNewSentence);

            // Score and count are read back through the type-based getters before they are
            // reported to the host.
            int score = oralNewSentence.getScoreByType(trainType);
            int count = oralNewSentence.getReplayCountByType(trainType);
            level2Event.speechEnd(score, count);

            // setSpeeching(true) hid the score views; updateStatus then shows them again according
            // to the new score and count.
            setSpeeching(false);
            updateStatus();
        }

        @Override
        public void onError(String msg) {
            isDisableOral = false;
            showToast(msg);
            // Visibility is rebuilt from the stored data, since a failed attempt changes no score
            // or count.
            updateStatus();
            setSpeeching(false);
        }
    };

    public void startRecord(String en) {
        // A null or empty sentence always stops recording and clears isSpeaking, even while
        // isDisableOral is set.
        if (TextUtils.isEmpty(en)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        if (isDisableOral) return;
        isDisableOral = true;

        // The same entry point toggles recording: when a recording is running it is stopped,
        // otherwise a new one starts with this page's position.
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
        } else {
            //准备初始化
            LogUtil.e("评测前的数据:" + en);
            OralManager.getInstance().startRecord(en, position, oralCallback);
        }
    }

    /**
     * Mirrors player events onto the two play icons. Each callback ignores events unless this page
     * is the current one and its views are bound.
     */
    private class LocalPlayerListener extends PlayerListener {

        /**
         * 播放器状态监听
         *
         * @param playbackState 播放状态
         */
        @Override
        public void onStateChanged(final int playbackState) {
            if (position != level2Event.getCurPageIndex() || aImgUser == null || aImgSystem == null) {
                return;
            }

            switch (playbackState) {
                // For states 3 and 4, the icon follows player.isPlaying(). Starting one icon stops
                // the other, so at most one animates.
                case 3:
                case 4:
                    if (player.isPlaying()) {
                        //开启动画  A动画 或者 B 动画
                        if (isSystemPlay) {
                            //开启A动画
                            aImgUser.stop();
                            aImgSystem.start();
                        } else {
                            //开启B动画
                            aImgSystem.stop();
                            aImgUser.start();
                        }
                    } else {
                        //停止动画
                        if (isSystemPlay) {
                            aImgSystem.stop();
                        } else {
                            aImgUser.stop();
                        }
                    }
                    break;
            }
        }

        /**
         * AB播放状态回调
         *
         * @param start 当前进度
         * @param end   时长
         * @param state 播放状态
         */
        @Override
        public void onABProgress(long start, long end, int state) {

            if (position != level2Event.getCurPageIndex() || aImgUser == null || aImgSystem == null) {
                return;
            }

            // AB callbacks start the chosen icon on state 1 and stop it on state 4. Other states
            // leave the icons unchanged.
            switch (state) {
                case 1:
                    //开启
                    if (isSystemPlay) {
                        //开启A动画
                        aImgUser.stop();
                        aImgSystem.start();
                    } else {
                        //开启B动画
                        aImgSystem.stop();
                        aImgUser.start();
                    }
                    break;
                case 4:
                    if (isSystemPlay) {
                        aImgSystem.stop();
                    } else {
                        aImgUser.stop();
                    }
                    break;
            }
        }
    }

}
