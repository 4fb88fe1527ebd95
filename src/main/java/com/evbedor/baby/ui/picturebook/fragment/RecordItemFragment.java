/*
 * Shows one page of a picture-book read-aloud exercise: the page picture, the English sentence (or
 * its Chinese text), a score panel, and controls to play the original audio, record the reader and
 * replay that recording. The host passes in a RecordPage and a shared AudioAssist through
 * update(). If the views do not exist yet, the render is deferred to onStart. Becoming visible
 * renders the page, prepares the replay player and plays the original audio; becoming hidden stops
 * all of it. Recording goes through OralManager with oralCallback, whose result writes scores into
 * the RecordPage, saves it, redraws, and then either advances the host or schedules a replay
 * through oHandler.
 */
package com.evbedor.baby.ui.picturebook.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.photo.diandu.widget.NumberBubbleTextView;
import com.evbedor.baby.ui.dubbing.DubbingSentenceResultActivity;
import com.evbedor.baby.ui.dubbing.vip.VipUtilsDaoManager;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;
import com.evbedor.baby.ui.picturebook.AudioAssist;
import com.evbedor.baby.ui.picturebook.PBookDaoManager;
import com.evbedor.baby.ui.picturebook.activity.PicRecordDetailActivity;
import com.evbedor.baby.ui.picturebook.record.RecordManager;
import com.evbedor.baby.ui.picturebook.record.RecordPage;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.ui.word.SmartWordClickHelper;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.ui.word.dialog.WordDialogMsg;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordItemFragment extends BaseFragment implements ExtractWordEditText.OnClickWordListener, SmartWordClickHelper.OnWordClickListener {
    /**
     * Message code for oHandler: resultOkNext posts it with a delay, and removeMsg and the hidden
     * branch of setUserVisibleHint cancel it.
     */
    public static final int PLAY_WORD = 0x3E9;
     /**
      * Part of the recording file path built by getSentenceRecordPath and getParentPath.
      */
     private int bookId;
    ImageView mPic;
    NumberBubbleTextView mTextEn;
    ExtractWordEditText mTextCn;
    ImageView mPlayWord;
    ImageView mUserIcon;
    ImageView mPlayRecordImage;
    FrameLayout mPlayRecord;
    SineWave mSineWave;
    RoundProgressBar volumeProgress;
    View rlCtrl2;
    View rlCtrl1;
    TextView mTvScore;
    TextView mAccuracy;
    TextView mFluency;
    TextView mIntegrity;
    LinearLayout mScoreLayout;
    LinearLayout mScoreDescLayout;
    TextView mErrorDetail;
    /**
     * Set when update() runs before onCreateView has bound the views (updateData returned false),
     * so onStart can retry the render once.
     */
    boolean haveUpdateDataToPending = false;

    /**
     * Handles only PLAY_WORD. Returning false also lets the Handler's own handleMessage run, which
     * does nothing by default.
     */
    Handler oHandler = new Handler(message -> {
        if (message.what == PLAY_WORD) {
            playWord();
        }
        return false;
    });
    /**
     * Character offset in the English text where the already-played part ends. setSentenceColor
     * resets it to 0.
     */
    private int subtitlePlayingIndex = 0;
    /**
     * Gate for progress colouring: cleared on state 4, target state 3 and completion, and set
     * again on target state 1.
     */
    private boolean shouldHighlight = true;
    /**
     * Attached to the shared original-audio player in update() and removed in onDestroyView or
     * when update() swaps players.
     */
    private final PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onStateChanged(int playbackState) {
            // States 3 and 4 refresh the speaker animation from isPlaying(); state 4 also ends the
            // highlighting and restores the page's normal text.
            if (playbackState == 3 || playbackState == 4) {
                updatePlayStatus(audioAssist.player.isPlaying());
                if (playbackState == 4) {
                    shouldHighlight = false;
                    resetSentenceHighlight();
                }
            }
            super.onStateChanged(playbackState);
        }

        @Override
        public void onABProgress(long currentPosition, long duration, int abState) {
            // Kept for playWord, which only toggles pause/resume when this value is 2.
            playerABState = abState;
        }

        @Override
        public void onPositionUnitProgress(long currentPosition, long duration, int positionUnitIndex, int targetState) {
            // Only the visible page reacts, so a fragment that is still registered but hidden does
            // not repaint its text.
            if (getUserVisibleHint()) {
                // Target state 1 marks unit positionUnitIndex through setSentenceColor; target
                // state 3 restores the unmarked text.
                if (targetState == 1) {
                    shouldHighlight = true;
                    setSentenceColor(positionUnitIndex);
                } else if (targetState == 3) {
                    shouldHighlight = false;
                    resetSentenceHighlight();
                }
            }
        }

        @Override
        public boolean onPlayProgress(long currentPosition, long duration) {
            // Progress colouring runs only for a page with subtitles and no recorded result, so a
            // scored page keeps its result colouring while the original plays.
            if (playingRecordPage == null//不变色
                    || playingRecordPage.subtitles == null
                    || playingRecordPage.subtitles.isEmpty()
                    || playingRecordPage.result != null) {
                return super.onPlayProgress(currentPosition, duration);
            }
            if (!shouldHighlight) {
                return super.onPlayProgress(currentPosition, duration);
            }

            // Scans backward for the last subtitle whose start s is at or before the position.
            // With starts 0, 1200 and 2500 ms and a position of 1800, the second subtitle wins,
            // and the index becomes its startIndex + length. If no start has been reached yet, the
            // index keeps its previous value.
            for (int i = playingRecordPage.subtitles.size() - 1; i >= 0; i--) {
                Subtitle subtitle = playingRecordPage.subtitles.get(i);
                if (currentPosition >= subtitle.getS()) {
                    subtitlePlayingIndex = subtitle.getStartIndex() + subtitle.getLength();
                    break;
                }
            }
            // Rebuilt on every tick: green from 0 to the index and textColor1 from the index to
            // the end of getEn().
            SpannableString playing = new SpannableString(playingRecordPage.getEn());
            playing.setSpan(new ForegroundColorSpan(textColorGreen), 0, subtitlePlayingIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            playing.setSpan(new ForegroundColorSpan(textColor1), subtitlePlayingIndex, playingRecordPage.getEn().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mTextEn.setText(playing);

            return super.onPlayProgress(currentPosition, duration);
        }

        @Override
        public int onCompletion() {
            // Completion ends the highlighting the same way as state 4.
            shouldHighlight = false;
            resetSentenceHighlight();
            return super.onCompletion();
        }
    };
    /**
     * Switches the replay button between pause and play icons as the recording player starts or
     * stops.
     */
    private PlayerListener recordPlayerListener = new PlayerListener() {
        @Override
        public void onStateChanged(int playbackState) {
            if (playbackState == 3 || playbackState == 4) {
                updatePlayRecordStatus(recordPlayer.isPlaying());
            }
            super.onStateChanged(playbackState);
        }
    };
    private int playerABState;
    private ExtractWordDialog extractWordDialog;

    /**
     * Stores hid in the arguments. An empty or absent hid selects the shorter recording path
     * without the hid folder.
     */
    public static RecordItemFragment getInstance(String hid) {
        RecordItemFragment itemFragment = new RecordItemFragment();
        Bundle arguments = new Bundle();
        arguments.putString("hid", hid);
        itemFragment.setArguments(arguments);
        return itemFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Defaults to an empty string, so the path builders take the no-hid branch.
            hid = arguments.getString("hid", "");
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Paragraph spacer handed to every SpannableUtils.setParagraphText call, sized 1 px
            // wide and 35 dp high.
            drawable = ContextCompat.getDrawable(activity, R.drawable.paragraph_space);
            //重新设置图片大小
            drawable.setBounds(0, 0, 1, DensityUtil.dip2px(this, 35));
        }
        // Resolved once here; setScore uses these colours, and so does the progress colouring in
        // playerListener.
        textColorRed = ContextCompat.getColor(context, R.color.skin_text_red);
        textColorGreen = ContextCompat.getColor(context, R.color.skin_text_green);
        textColor1 = ContextCompat.getColor(context, R.color.skin_text_color_1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Completes a render that update() could not do before the views existed.
        if (haveUpdateDataToPending) {
            updateData();
            haveUpdateDataToPending = false;
        }
    }

    /**
     * Called by the host for each page. Precondition: recordAudioAssist is non-null, since its
     * player is used directly. The listener is removed from the old AudioAssist before the field
     * is replaced; otherwise the old player would keep calling into this fragment.
     */
    public void update(@NonNull RecordPage record, AudioAssist recordAudioAssist, int bookId) {
        recordPage = record;
        this.bookId = bookId;
        // updateData returns false when the page or the views are missing, which marks the render
        // as pending.
        haveUpdateDataToPending = !updateData();
        if (audioAssist != null) {
            audioAssist.player.removeListener(playerListener);
        }
        audioAssist = recordAudioAssist;
        // Pauses the shared player so audio from the previous page stops when a new page is bound.
        recordAudioAssist.player.pause();
        recordAudioAssist.player.addListener(playerListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds every view. All taps go through onViewClicked, which switches on the view id.
        View view = inflater.inflate(R.layout.fragment_record_item, container, false);
        mPic = view.findViewById(R.id.pic);
        mTextEn = view.findViewById(R.id.text_en);
        mTextCn = view.findViewById(R.id.text_cn);
        mPlayWord = view.findViewById(R.id.play_word);
        mUserIcon = view.findViewById(R.id.user_icon);
        mPlayRecordImage = view.findViewById(R.id.play_record_image);
        mPlayRecord = view.findViewById(R.id.play_record);
        mSineWave = view.findViewById(R.id.sine_wave);
        volumeProgress = view.findViewById(R.id.volume_progress);
        rlCtrl2 = view.findViewById(R.id.rl_ctrl_2);
        rlCtrl1 = view.findViewById(R.id.rl_ctrl_1);
        mTvScore = view.findViewById(R.id.score);
        mAccuracy = view.findViewById(R.id.pronunciation);
        mFluency = view.findViewById(R.id.fluency);
        mIntegrity = view.findViewById(R.id.integrity);
        mScoreLayout = view.findViewById(R.id.score_layout);
        mScoreDescLayout = view.findViewById(R.id.score_desc_layout);
        mErrorDetail = view.findViewById(R.id.error_detail);

        view.findViewById(R.id.follow_btn).setOnClickListener(this::onViewClicked);
        mPlayWord.setOnClickListener(this::onViewClicked);
        mPlayRecord.setOnClickListener(this::onViewClicked);
        mSineWave.setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tb_stop).setOnClickListener(this::onViewClicked);

        mErrorDetail.setOnClickListener(this::onViewClicked);
        // The volume ring uses a 0–100 scale, and onVolume writes values straight into it.
        volumeProgress.setMax(100);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The play_word image must be an AnimationDrawable. It is started and stopped to show that
        // the original audio is playing.
        animationDrawable = (AnimationDrawable) mPlayWord.getDrawable();
        // First render once the views are bound.
        updateData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches both listeners so neither player calls into the destroyed views.
        if (audioAssist != null) {
            audioAssist.player.removeListener(playerListener);
        }
        if (recordPlayer != null) {
            recordPlayer.removeListener(recordPlayerListener);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visible: render the page, show English, prepare the replay player and play the original.
        // Hidden: stop the animation and replay, clear playingRecordPage so highlight callbacks
        // return early, pause the original, and drop any scheduled replay.
        if (isVisibleToUser) {
            updateData();
            showEn();
            initPlayer();
            playWord();
        } else {
            stopDrawable();
            resetPlayer();
            playingRecordPage = null;
            if (audioAssist != null) {
                audioAssist.player.pause();
            }
            if (oHandler != null) {
                oHandler.removeMessages(PLAY_WORD);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the speaker animation so it does not keep running after the fragment leaves its
        // activity.
        stopDrawable();
    }

    /******************************************************************************************
     *                                  main                                                  *
     ******************************************************************************************/
    private int textColorRed;
    private int textColorGreen;
    private int textColor1;
    private RecordPage recordPage;
    private RecordPage playingRecordPage;
    private Drawable drawable;
    private AnimationDrawable animationDrawable;
    private Player recordPlayer;
    /**
     * Time of the last stop or wave tap. It gives a 1 s debounce against starting again right
     * after stopping.
     */
    private long lastStopTime;
    private AudioAssist audioAssist;
    private String hid;

    private void playDrawable() {
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    private void stopDrawable() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    /**
     * Every tap first cancels scheduled host actions and replays, then dispatches on the view id.
     * It does nothing once detached from an activity.
     */
    public void onViewClicked(View view) {
        // 去除之前的异步
        removeMsg();
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.follow_btn:
                FragmentActivity activity = getActivity();
                // Once the host reports the homework as committed, recording is refused.
                if (activity instanceof PicRecordDetailActivity) {
                    boolean isCommitted = ((PicRecordDetailActivity) activity).isCommit;
                    if (isCommitted) {
                        showToast("作业已经提交，不能重复录音");
                        return;
                    }
                }
                // Example: a stop at 10 000 ms and a follow tap at 10 600 ms give 600 < 1000, so
                // the tap is ignored.
                if (System.currentTimeMillis() - lastStopTime < 1000) {
                    return;
                }
                if (TextUtils.isEmpty(recordPage.getMergeSentence())) {
                    showToast("没有评测句子");
                    return;
                }
                try {
                    // A page that already has result words asks for confirmation first, because a
                    // new recording replaces them.
                    if (recordPage.getResultCheck() != null && !recordPage.result.isEmpty() && getActivity() != null) {
                        new AlertDialog(getActivity()).builder()
                                .setTitle("重新录音?")
                                .setMsg("上一次录音数据将会被覆盖")
                                .setPositiveButton("确定录音", v -> startRecord(recordPage.getMergeSentence()))
                                .setNegativeButton("取消录音", null)
                                .show();
                    } else {
                        startRecord(recordPage.getMergeSentence());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.error_detail:
                // Correction is allowed if this page is already recorded under type 2 or the user
                // holds membership 1. The page id is then recorded and the button label refreshed;
                // otherwise a dialog offers the VIP page.
                if (VipUtilsDaoManager.getInstance().isArrow(2, recordPage.pageId) || MembershipManager.getInstance().isMembership(1)) {
                    DubbingSentenceResultActivity.launch(getActivity(), recordPage, getSentenceRecordPath());
                    VipUtilsDaoManager.getInstance().insertId(2, recordPage.pageId);
                    updateVipJiuyinStatus();
                } else {
                    new AlertDialog(getActivity()).builder().setTitle("提示").setMsg("开通会员可以随时纠音").setNegativeButton("", null).setPositiveButton("开通", v -> VipHomeActivity.launch(getActivity())).show();
                }
                break;
            case R.id.play_word:
                playWord();
                break;
            case R.id.tb_stop:
            // The stop and wave buttons stamp lastStopTime and then call startRecord(null), which
            // stops the recorder and clears both flags.
            case R.id.sine_wave:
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
            case R.id.play_record:
                // No replay while a recording is in progress.
                if (isSpeaking) {
                    showToast("正在录音");
                    return;
                }
                // recordPlayer is set by initPlayer when the page becomes visible. A loaded source
                // is toggled; otherwise the local file is played if it is over 1000 bytes, then an
                // http voice URL, else a toast.
                if (recordPlayer.isPlayable()) {
                    if (recordPlayer.isPlaying()) {
                        recordPlayer.pause();
                    } else {
                        recordPlayer.start();
                    }
                } else {
                    File file = new File(getSentenceRecordPath());
                    if (file.exists() && file.length() > 1000) {
                        recordPlayer.play(Uri.parse(getSentenceRecordPath()));
                    } else if (ShareManager.isHttp(recordPage.voice)) {
                        recordPlayer.play(Uri.parse(recordPage.voice));
                    } else {
                        showToast("暂无录音");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The correction button shows only when the page has result words. A non-member with 3 or more
     * type-2 records sees the VIP prompt at 12 sp; everyone else sees the plain label at 14 sp.
     */
    private void updateVipJiuyinStatus() {
        if (recordPage != null && recordPage.getResult() != null && !recordPage.getResult().isEmpty()) {
            mErrorDetail.setVisibility(View.VISIBLE);
            int vipTypeDubbing = VipUtilsDaoManager.getInstance().getCountByType(2);
            if (!MembershipManager.getInstance().isMembership(1) && vipTypeDubbing >= 3) {
                mErrorDetail.setText("开通VIP\n随时纠音");
                mErrorDetail.setTextSize(12);
            } else {
                mErrorDetail.setText("纠音");
                mErrorDetail.setTextSize(14);
            }
        } else {
            mErrorDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Clears pending work on the host and the local PLAY_WORD only when the host is
     * PicRecordDetailActivity.
     */
    private void removeMsg() {
        FragmentActivity activity = getActivity();
        if (activity instanceof PicRecordDetailActivity) {
            ((PicRecordDetailActivity) activity).removeHandler();
            oHandler.removeMessages(PLAY_WORD);
        }
    }

    /**
     * Returns true once drawn, and false while there is no page or before onCreateView
     * (mPlayRecord acts as the marker). A recorded page gets the user avatar, per-word result
     * colouring, bubbles and word taps. An unrecorded page gets a gray avatar and plain text. The
     * Chinese text is always plain.
     */
    public boolean updateData() {
        if (recordPage == null) {
            return false;
        }
        if (mPlayRecord == null) {
            return false;
        }
        // The score panels need both score >= 0 and accuracy > -1. For example, score 0 with
        // accuracy -1 hides them.
        if (recordPage.score >= 0) {
            if (recordPage.accuracy > -1) {
                mScoreLayout.setVisibility(View.VISIBLE);
                mScoreDescLayout.setVisibility(View.VISIBLE);
                mTvScore.setText(String.valueOf(recordPage.score));
                setScore(recordPage.fluency, mFluency);
                setScore(recordPage.integrity, mIntegrity);
                setScore(recordPage.accuracy, mAccuracy);
            } else {
                mScoreLayout.setVisibility(View.GONE);
                mScoreDescLayout.setVisibility(View.GONE);
            }
        } else {
            mScoreLayout.setVisibility(View.GONE);
            mScoreDescLayout.setVisibility(View.GONE);
        }
        updateVipJiuyinStatus();
        // 有录音，显示对应录音结果
        if (recordPage.getResultCheck() != null && !recordPage.result.isEmpty()) {
            Images.getInstance().displayHeader(UserConfig.getInstance().getUserPic(), mUserIcon);
            mTextEn.setText(SpannableUtils.setParagraphText(recordPage.getMergeSentence(), recordPage.result, drawable));
            mTextEn.setIWordPositionList(recordPage.result);
            mTextEn.setShowBubble(true);
            SmartWordClickHelper.setupSmartWordClick(mTextEn, 0, this);
        } else {
            mUserIcon.setImageResource(R.color.gray);
            SpannableString spannableString = SpannableUtils.setParagraphText(recordPage.getMergeSentence(), null, drawable);
            mTextEn.setText(spannableString);
        }
        SpannableString spannableString = SpannableUtils.setParagraphText(recordPage.getMergeSentenceCn(), null, drawable);
        mTextCn.setText(spannableString);
        displayImage(recordPage.pageId);
        return true;
    }

    /**
     * Thresholds: 80 and up is green, 60–79 is textColor1, and below 60 is red. For example, 72
     * gets textColor1.
     */
    private void setScore(int score, TextView tvScore) {
        if (tvScore == null) {
            return;
        }
        tvScore.setText(String.valueOf(score));
        if (score >= 80) {
            tvScore.setTextColor(textColorGreen);
        } else if (score >= 60) {
            tvScore.setTextColor(textColor1);
        } else {
            tvScore.setTextColor(textColorRed);
        }
    }

    /**
     * 显示中文
     */
    public void showCn() {
        // mTextEn stands in for all bound views. Before onCreateView, the call does nothing.
        if (mTextEn == null) {
            return;
        }
        mTextCn.setVisibility(View.VISIBLE);
        mTextEn.setVisibility(View.GONE);
    }

    /**
     * 显示英文
     */
    public void showEn() {
        if (mTextEn == null) {
            return;
        }
        mTextEn.setVisibility(View.VISIBLE);
        mTextCn.setVisibility(View.GONE);
    }

    /**
     * Reads the stored image bytes on a computation thread and decodes them as RGB_565, half the
     * memory of ARGB_8888. The bitmap is applied on the main thread. Missing bytes and errors
     * leave the picture unchanged.
     */
    private void displayImage(long pageId) {
        Observable.just(pageId).map(page -> {
            byte[] bytes = PBookDaoManager.getInstance().getImgByte(page);
            if (bytes != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            }
            return null;
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                if (bitmap != null) {
                    int width = mPic.getWidth();
                    ViewGroup.LayoutParams layoutParams = mPic.getLayoutParams();
                    // The height is 5/8 of the current width. For example, 800 px wide gives 500
                    // px high.
                    layoutParams.height = (int) (width * 5f / 8);
                    mPic.setLayoutParams(layoutParams);
                    mPic.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 得到 Sentence 录音文件的完整路径
     */
    public String getSentenceRecordPath() {
        // Without hid: base/userId/bookId/pageNum.mp3. With hid:
        // base/userId/hid/bookId/pageNum.mp3. For example, user u, book 12, page 3 and no hid give
        // base/u/12/3.mp3.
        if (TextUtils.isEmpty(hid)) {
            return String.format(Locale.CHINA, "%s/%s/%s/%d.mp3", FilePathManager.getInstance().getPBookRecordPath(), RetrofitMethods.getInstance().userId, bookId, recordPage.pageNum);
        } else {
            return String.format(Locale.CHINA, "%s/%s/%s/%s/%d.mp3", FilePathManager.getInstance().getPBookRecordPath(), RetrofitMethods.getInstance().userId, hid, bookId, recordPage.pageNum);
        }

    }

    /**
     * The same folder as getSentenceRecordPath without the file name. oralCallback.getOralPath
     * hands it to the recording engine.
     */
    public String getParentPath() {
        if (TextUtils.isEmpty(hid)) {
            return String.format(Locale.CHINA, "%s/%s/%s/", FilePathManager.getInstance().getPBookRecordPath(), RetrofitMethods.getInstance().userId, bookId);
        } else {
            return String.format(Locale.CHINA, "%s/%s/%s/%s/", FilePathManager.getInstance().getPBookRecordPath(), RetrofitMethods.getInstance().userId, hid, bookId);
        }
    }

    // 评分后: 60分及以上翻到下一页, 否则3秒后重播原音
    private void resultOkNext() {
        // Does nothing while any WordDialogMsg subscriber is registered, or when the host is not
        // PicRecordDetailActivity. For example, score 59 replays the original after 3 s, while
        // score 60 moves the host to the next page.
        FragmentActivity activity = getActivity();
        if (activity instanceof PicRecordDetailActivity) {
            if (EventBus.getDefault().hasSubscriberForEvent(WordDialogMsg.class)) {
                return;
            }

            PicRecordDetailActivity activityDetail = (PicRecordDetailActivity) activity;
            activityDetail.play(recordPage.score);
            if (recordPage.score >= 60) {
                activityDetail.next();
            } else {
                oHandler.sendEmptyMessageDelayed(PLAY_WORD, 3000);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any recording when the fragment pauses.
        startRecord(null);
    }

    /**
     * isSpeaking runs from the engine's onStart until a result or error. isDisableOral blocks a
     * second start request while one is still waiting for onStart.
     */
    boolean isSpeaking = false;
    boolean isDisableOral = false;

    /**
     * 开始录音
     */
    public void startRecord(String CompareString) {
        // A null or empty sentence means stop: the recorder halts and both flags clear. A
        // non-empty sentence while speaking also stops, so the follow button acts as a toggle.
        if (TextUtils.isEmpty(CompareString)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            isDisableOral = false;
            return;
        } else if (isDisableOral) {
            return;
        }
        isDisableOral = true;

        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }

        LogUtil.e("评测前的数据:" + CompareString);

        // audioAssist must already be set by update(). The original audio is paused so it is not
        // playing during the recording.
        if (audioAssist.player.isPlaying()) {
            audioAssist.player.pause();
        }
        OralManager.getInstance().startRecord(CompareString, recordPage.pageNum, oralCallback);
    }

    /**
     * Engine callbacks. Each one resets the flags that startRecord set.
     */
    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            // The start is confirmed here, so further start requests are accepted again, and the
            // host is told that speech began.
            isDisableOral = false;
            isSpeaking = true;
            showEn();
            showSineWave(true);
            FragmentActivity activity = getActivity();
            if (activity instanceof PicRecordDetailActivity) {
                ((PicRecordDetailActivity) activity).startSpeech();
            }
        }

        @Override
        public String getOralPath() {
            return getParentPath();
        }

        @Override
        public void onVolume(int volume) {
            // A null wave means the views are gone, so volume updates are dropped.
            if (mSineWave == null) {
                return;
            }
            mSineWave.setValue(volume);
            volumeProgress.setProgress(volume);
        }

        @Override
        public void onResult(ArrayList<WordEntity> result, OralScore oralScore, double durationSeconds) {
            LogUtil.e("onResult: oralScore == " + oralScore + ",duration == " + durationSeconds);
            isDisableOral = false;
            isSpeaking = false;
            FragmentActivity activity = getActivity();
            // The result and the four scores are written into the shared RecordPage before saving.
            // The order after that matters: the UI is redrawn with the new score before
            // resultOkNext may move the host to another page.
            recordPage.result = result;
            mTextEn.setIWordPositionList(result);
            mTextEn.setShowBubble(true);
            SmartWordClickHelper.setupSmartWordClick(mTextEn, 0, RecordItemFragment.this);

            recordPage.score = oralScore.point;
            recordPage.accuracy = oralScore.pronunciation;
            recordPage.fluency = oralScore.fluency;
            recordPage.integrity = oralScore.integrity;
            RecordManager.getInstance().saveSentence(recordPage);
            if (activity instanceof PicRecordDetailActivity) {
                ((PicRecordDetailActivity) activity).isChange = true;
            }

            showSineWave(false);
            updateData();
            resultOkNext();

            if (activity instanceof PicRecordDetailActivity) {
                ((PicRecordDetailActivity) activity).exitSpeech();
            }

        }

        @Override
        public void onError(String msg) {
            LogUtil.e("onError: " + msg);
            // On an error, the flags and controls are restored and the message is shown. The
            // page's previous result is left untouched.
            isDisableOral = false;
            isSpeaking = false;
            FragmentActivity activity = getActivity();
            showSineWave(false);
            if (activity instanceof PicRecordDetailActivity) {
                ((PicRecordDetailActivity) activity).exitSpeech();
            }
            showToast(msg);
        }

    };

    /**
     * Switches between the normal controls (rlCtrl1) and the recording controls (rlCtrl2). Showing
     * also resets the English text to plain, so old result colouring is not displayed during
     * recording.
     */
    private void showSineWave(boolean show) {
        if (mSineWave == null) {
            return;
        }
        if (show) {
            rlCtrl1.setVisibility(View.GONE);
            rlCtrl2.setVisibility(View.VISIBLE);
            SpannableString spannableString = SpannableUtils.setParagraphText(recordPage.getMergeSentence(), null, drawable);
            mTextEn.setText(spannableString);
            mSineWave.startAni();
        } else {
            LogUtil.e("hide wave == ");
            rlCtrl1.setVisibility(View.VISIBLE);
            rlCtrl2.setVisibility(View.GONE);
            mSineWave.stopAni();
        }
    }

    /******************************************************************************************
     *                                  播放单词相关                                            *
     ******************************************************************************************/

    private void playWord() {
        // Points the highlighting at this page. If the player already holds this page, has AB
        // state 2 and can play, the tap toggles pause/resume; otherwise playByRecordPage starts
        // this page's audio.
        if (recordPage != null && audioAssist != null) {
            playingRecordPage = recordPage;
            if (recordPage.equals(audioAssist.getRecordPage())) {
                if (playerABState == 2 && audioAssist.player.isPlayable()) {
                    if (audioAssist.player.isPlaying()) {
                        audioAssist.player.pause();
                    } else {
                        audioAssist.player.start();
                    }
                } else {
                    audioAssist.playByRecordPage(recordPage);
                }
            } else {
                audioAssist.playByRecordPage(recordPage);
            }
        }
    }

    /**
     * Restores the text of the page last played: result colouring if it has result words, plain
     * otherwise. The Chinese text is always plain.
     */
    private void resetSentenceHighlight() {
        if (playingRecordPage == null) {
            return;
        }
        if (playingRecordPage.getResultCheck() != null && !playingRecordPage.result.isEmpty()) {
            mTextEn.setText(SpannableUtils.setParagraphText(playingRecordPage.getMergeSentence(), playingRecordPage.result, drawable));
        } else {
            SpannableString spannableString = SpannableUtils.setParagraphText(playingRecordPage.getMergeSentence(), null, drawable);
            mTextEn.setText(spannableString);
        }
        SpannableString spannableString = SpannableUtils.setParagraphText(playingRecordPage.getMergeSentenceCn(), null, drawable);
        mTextCn.setText(spannableString);

    }


    /**
     * Marks unit position in both languages with the fixed colour, but only on pages without
     * result words. It also resets the progress offset to 0.
     */
    public void setSentenceColor(int position) {
        if (playingRecordPage == null || mPlayRecord == null) {
            return;
        }
        subtitlePlayingIndex = 0;
        if (playingRecordPage.getResultCheck() == null || playingRecordPage.result.isEmpty()) {
            SpannableString spannableString = SpannableUtils.setParagraphText(playingRecordPage.getMergeSentence(), drawable, position, 0xFFFC7217);
            mTextEn.setText(spannableString);
            SpannableString spannableStringCh = SpannableUtils.setParagraphText(playingRecordPage.getMergeSentenceCn(), drawable, position, 0xFFFC7217);
            mTextCn.setText(spannableStringCh);
        }
    }

    /**
     * Drives the speaker animation from the original player's play state.
     */
    private void updatePlayStatus(boolean isPlaying) {
        if (isPlaying) {
            playDrawable();
        } else {
            stopDrawable();
        }
    }


    /**
     * init 初始化播放器
     */
    private void initPlayer() {
        // Takes the application's default player once and keeps it. Each time the page becomes
        // visible, the player is reset and this page's listener is attached.
        if (recordPlayer == null) {
            recordPlayer = BaseApplication.getInstance().playerAssist.getDefaultPlayer();
        }
        recordPlayer.reset();
        recordPlayer.removeListener(null);
        recordPlayer.addListener(recordPlayerListener);
    }

    /**
     * Unloads the replay, detaches the listener and puts the play icon back.
     */
    private void resetPlayer() {
        if (recordPlayer != null) {
            recordPlayer.reset();
            recordPlayer.removeListener(recordPlayerListener);
        }
        updatePlayRecordStatus(false);
    }

    /**
     * Does nothing before the views are bound.
     */
    private void updatePlayRecordStatus(boolean isPlaying) {
        if (mPlayRecordImage == null) {
            return;
        }
        if (isPlaying) {
            mPlayRecordImage.setImageResource(R.drawable.svg_pause_icon);
        } else {
            mPlayRecordImage.setImageResource(R.drawable.svg_play_icon);
        }
    }

    /**
     * Handles word taps in the Chinese ExtractWordEditText. The dialog is built lazily and reused.
     * A non-empty word opens the dialog, and on dismiss the field regains focus and then becomes
     * non-focusable; an empty word closes the dialog and does the same to the field.
     */
    @Override
    public void onClickWord(String curWord, ExtractWordEditText ewe, float x, float y) {
        if (getActivity() == null) {
            return;
        }
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(getActivity()).builder();
        }
        if (!"".equals(curWord)) {
            extractWordDialog.show(curWord);
            extractWordDialog.setOnDismissListener(dialog -> {
                ewe.requestFocus();
                ewe.setFocusable(false);
            });
        } else {
            extractWordDialog.dismiss();
            ewe.requestFocus();
            ewe.setFocusable(false);
        }
    }

    /**
     * 查询录音中逐字点读
     *
     * @param curWord    word
     * @param startIndex start index
     * @param endIndex   end index
     */
    @Override
    public void onWordClick(String curWord, int startIndex, int endIndex) {
        // Handles word taps set up by SmartWordClickHelper on the English text of a recorded page.
        // It shares the same dialog instance but does not change focus.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(context).builder();
        }
        if (!"".equals(curWord)) {
            extractWordDialog.show(curWord);
        } else {
            extractWordDialog.dismiss();
        }
    }

}
