/*
 * Shows one interactive question from a video as a full-screen, non-cancelable dialog and drives
 * it through to the end. Types 9 and 10 are answered by tapping a lettered or unlettered option in
 * a horizontal list, and type 12 by recording speech that OralManager scores. One Player plays the
 * question and feedback voices, and a Lottie animation plays the result. The completion URL in
 * currentVoiceUrl and the end of the animation decide whether the dialog closes and asks
 * VideoInteractiveDialogManager for the next question. On dismiss the coin total and question
 * index go back to the manager's listener.
 */
package com.evbedor.baby.ui.boutique.dialog;

import android.Manifest;
import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.media.SpaceGridItemDecoration;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.boutique.entity.InteractiveQuestionsEntity;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.evbedor.baby.ui.reward.entity.VoiceUrlsEntity;
import com.evbedor.baby.utils.Utils;
import com.evbedor.baby.widget.audio.SignalView;
import com.evbedor.lib.widget.SineWave;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own dismiss, animator, option-click and mask-click listener, so the shake animator
 * and the Lottie view both end in animationEnd().
 */
public class VideoInteractiveNoTitleDialog implements DialogInterface.OnDismissListener, Animator.AnimatorListener, BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {
    private Dialog dialog;
    private final Activity activity;
    private final VideoInteractiveDialogManager dialogManager;
    private VideoInteractiveDialogManager.OnDialogDismissListener onDialogDismissListener;
    private final VoiceUrlsEntity voices;
    /**
     * 0 selects the English feedback voices and animations; any other value selects the Chinese
     * ones.
     */
    private final int audioType;/*是中文还是英文*/
    /**
     * Only when this is 0 can a first, correct attempt earn the excellent animation and a coin.
     */
    private final int is_num;
    private LocalPlayerListener playerListener;
    private InteractiveQuestionsEntity.ListBean question;
    /**
     * Options built once from the question; the adapter shows them and clicks index into them by
     * position.
     */
    private List<InteractiveQuestionsEntity.Option> selectOptions;
    @BindColor(R.color.text_color_common)
    int colorBlack;
    @BindColor(R.color.white)
    int colorWhite;

    @BindView(R.id.layout_coin)
    View layoutCoin;
    @BindView(R.id.iv_play)
    SignalView ivRepeat;/*重播*/
    @BindView(R.id.lin_repeat)
    View linRepeat;
    @BindView(R.id.tv_coin_count)
    TextView tvCoinCount;
    @BindView(R.id.scroll_content)
    View scrollContent;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;

    @BindView(R.id.layout_record)
    LinearLayout layoutRecord;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.sine_wave)
    SineWave sineWave;
    @BindView(R.id.tv_record_desc)
    TextView tvRecordDesc;

    @BindView(R.id.lottie_anim)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.view_mask)
    View viewMask;

    /**
     * Released on dismiss and also registered with AppManager when created.
     */
    public Player player;
    /**
     * Asset path of the last animation, which animationEnd() reads to decide between closing the
     * dialog and resetting the selection.
     */
    private String currentAnim;
    /**
     * URL passed to the most recent playVoice(); the player listener compares it with the question
     * and feedback URLs to choose the next step.
     */
    private String currentVoiceUrl;
    /**
     * Both must be true before next() acts; each callback sets its own flag.
     */
    private boolean voiceCompletion, animCompletion;
    /**
     * Set on dismiss so late player, animation and delayed callbacks stop touching the dialog.
     */
    private boolean isDismissed;
    /**
     * Starts from the manager's total and is reported back through onDialogDismiss.
     */
    private int coins;

    /**
     * Copies the shared session settings from the manager, so every question dialog in a run uses
     * the same voices, language and coin total.
     */
    public VideoInteractiveNoTitleDialog(VideoInteractiveDialogManager dialogManager, InteractiveQuestionsEntity.ListBean question) {
        this.question = question;
        this.coins = dialogManager.coins;
        this.voices = dialogManager.voices;
        this.audioType = dialogManager.audioType;
        this.is_num = dialogManager.is_num;
        this.activity = dialogManager.activity;
        this.dialogManager = dialogManager;
        this.onDialogDismissListener = dialogManager.onDialogDismissListener;

        // Starts the speech-evaluation engine before any type 12 recording can begin.
        OralManager.getInstance().initKEngine(BaseApplication.getInstance());
        builder();
    }

    /**
     * Inflates and binds the layout, sets up the window, player and animation listener, then fills
     * the views for the question.
     */
    private void builder() {
        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.dialog_video_interaction_no_title, null);
        ButterKnife.bind(this, view);

        dialog = new Dialog(activity, R.style.VideoInteractiveDialogStyleTranslucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        dialog.setContentView(view);
        dialog.setOnDismissListener(this);
        // With both cancel paths off, the dialog closes only through dismiss(), so the answer flow
        // always reaches onDismiss().
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        tvCoinCount.setText("" + coins);
        // Hidden until an excellent result shows it.
        layoutCoin.setVisibility(View.GONE);

        options = new RequestOptions().transform(new MultiTransformation<>(new CenterInside(), new RoundedCorners(Utils.dp2px(8))));
        lottieAnimationView.setImageAssetsFolder("lottie/images");
        lottieAnimationView.addAnimatorListener(this);
        // The mask has an empty click handler, so while it is visible it takes taps and nothing
        // under it responds.
        viewMask.setOnClickListener(this);
        initPlayer();
        fillData(question);
    }

    /**
     * Shakes the view sideways for 500 ms, alternating ±8 dp at evenly spaced keyframes and
     * returning to 0; because this dialog listens, animationEnd() runs when it stops.
     */
    private void shake(View view) {
        int offset = Utils.dp2px(8);
        Keyframe kf0 = Keyframe.ofFloat(0f, 0f);
        Keyframe kf1 = Keyframe.ofFloat(0.1f, -offset);
        Keyframe kf2 = Keyframe.ofFloat(0.26f, offset);
        Keyframe kf3 = Keyframe.ofFloat(0.42f, -offset);
        Keyframe kf4 = Keyframe.ofFloat(0.58f, offset);
        Keyframe kf5 = Keyframe.ofFloat(0.74f, -offset);
        Keyframe kf6 = Keyframe.ofFloat(0.9f, offset);
        Keyframe kf7 = Keyframe.ofFloat(1f, 0f);
        PropertyValuesHolder pvhTranslateX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, kf0, kf1, kf2, kf3, kf4, kf5, kf6, kf7);
        ObjectAnimator shake = ObjectAnimator.ofPropertyValuesHolder(view, pvhTranslateX);
        shake.setDuration(500);
        shake.addListener(this);
        shake.start();
    }

    /**
     * Stops and frees the player; only called from onDismiss().
     */
    private void releaseResource() {
        if (player != null) {
            // 停止播放
            player.stop();
            // 释放播放器
            player.release();
        }
        playerListener = null;
    }

    /**
     * Type 9 or 10 shows the option list, type 12 shows the record panel, and the repeat button is
     * hidden when there is no question voice to replay.
     */
    private void fillData(InteractiveQuestionsEntity.ListBean question) {
        if (question.type == 9 || question.type == 10) {
            if (TextUtils.isEmpty(question.question_voice)) {
                linRepeat.setVisibility(View.GONE);
            }
            layoutRecord.setVisibility(View.GONE);
            rvOptions.setVisibility(View.VISIBLE);
            rvOptions.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            rvOptions.addItemDecoration(new SpaceGridItemDecoration(Utils.dp2px(16)));

            selectionAdapter = new SelectionAdapter(question);
            selectionAdapter.setOnItemClickListener(this);
            rvOptions.setAdapter(selectionAdapter);
            // Kept in a field because onItemClick and clearSelect read the same list the adapter
            // was bound to.
            selectOptions = question.createOptions();
            selectionAdapter.bindData(true, selectOptions);
        } else if (question.type == 12) {
            if (TextUtils.isEmpty(question.question_voice)) {
                linRepeat.setVisibility(View.GONE);
            }
            layoutRecord.setVisibility(View.VISIBLE);
            rvOptions.setVisibility(View.GONE);
        }
    }

    /**
     * Repeat replays the question voice, the microphone starts recording once permission is held,
     * and tapping the wave stops recording.
     */
    @OnClick({R.id.iv_record, R.id.lin_repeat, R.id.sine_wave})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.lin_repeat://重播
                playVoice(question.question_voice);
                break;
            case R.id.iv_record://录音
                requestRecordPermission();
                break;
            case R.id.sine_wave://波纹
                stopRecord();
                break;
        }
    }

    private final OralCallback oralCallback = new OralCallback() {
        @Override
        public String getOralPath() {
            // One folder per user and question, e.g. "<record path>/<userId>/<question id>/", with
            // a trailing slash.
            return String.format(Locale.getDefault(), "%s/%s/%s/", FilePathManager.getInstance().getPhoneticRecordPath(), RetrofitMethods.getInstance().userId, question.id);
        }

        @Override
        public void onStart() {
            //录音开始的时候隐藏重播按钮
            if (!TextUtils.isEmpty(question.question_voice)) {
                // INVISIBLE rather than GONE keeps the layout from shifting while recording.
                linRepeat.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onVolume(int volume) {
            //这里可以用来展示录音的声音大小
            sineWave.setValue(volume);
        }

        @Override
        public void onResult(ArrayList<WordEntity> resultEntities, OralScore oralScore, double duration) {
            //评测结果在这里返回来
            if (!TextUtils.isEmpty(question.question_voice)) {
                linRepeat.setVisibility(View.VISIBLE);
            }
            // Score bands: 60 to 79 gives the good animation and voice; 80 or more gives excellent
            // with a coin on a first attempt when is_num is 0, else good; below 60 counts a
            // failure.
            if (oralScore.point >= 60 && oralScore.point < 80) {
                currentAnim = "lottie/animate_good.zip";
                animationPlay(currentAnim);
                playVoice(voices.getEn_goodjob());
            } else if (oralScore.point >= 80) {
                if (is_num == 0 && !question.hasCompletion) {
                    layoutCoin.setVisibility(View.VISIBLE);
                    currentAnim = VideoInteractiveDialogManager.ANIM_EXCELLENT_EN;
                    playVoice(voices.getEn_excellent());
                } else {
                    currentAnim = "lottie/animate_good.zip";
                    playVoice(voices.getEn_goodjob());
                }
                animationPlay(currentAnim);
            } else {
                // The third score below 60 sets both completion flags so next() moves on without
                // another try; earlier failures reset the record panel and play the try-again
                // voice.
                errorTimes++;
                if (errorTimes >= 3) {
                    animCompletion = true;
                    voiceCompletion = true;
                    next();
                } else {
                    stopRecord();
                    playVoice(voices.getEn_tryagain());
                }
            }
            // Set after every result, so later attempts on this question can no longer reach the
            // excellent branch.
            question.hasCompletion = true;
        }

        @Override
        public void onError(String errorMsg) {
        }
    };

    private SelectionAdapter selectionAdapter;

    /**
     * Swaps the microphone for the live wave, stops any playing voice so it does not overlap the
     * recording, and starts evaluation.
     */
    private void startRecord() {
        ivRecord.setVisibility(View.GONE);
        sineWave.setVisibility(View.VISIBLE);
        sineWave.startAni();
        tvRecordDesc.setText("点击波纹 结束录音");
        if (player.isPlaying()) {
            player.stop();
        }
        String[] temp = question.answer.split(" ");
        // More than one space-separated word is scored as a sentence, e.g. "good morning" gives
        // "sent.eval" while "apple" gives "word.eval".
        String coreType = temp.length > 1 ? "sent.eval" : "word.eval";
        OralManager.getInstance().startRecord(question.answer, question.id + "", coreType, oralCallback);
    }

    private void stopRecord() {
        ivRecord.setVisibility(View.VISIBLE);
        sineWave.setVisibility(View.GONE);
        sineWave.stopAni();
        // After at least one failed attempt the hint asks the child to try again instead of
        // showing the start prompt.
        tvRecordDesc.setText(errorTimes == 0 ? "点击话筒 开始录音" : "请再试一次");
        OralManager.getInstance().stopRecord();
    }

    /**
     * Records at once when RECORD_AUDIO is already granted; otherwise asks through RxPermissions
     * and, on refusal, explains how to enable it in settings.
     */
    private void requestRecordPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            new RxPermissions(activity).request(Manifest.permission.RECORD_AUDIO).subscribe(new SimpleSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    boolean isAgree = aBoolean;
                    if (isAgree) {
                        startRecord();
                    } else {
                        new AlertDialog(activity).builder().setMsg("由于权限限制，跟读不能正常使用，请在设置-应用-" + activity.getString(R.string.app_name) + "中开启录音权限").setPositiveButton("知道了", null).setCancelable(true).show();
                    }
                }
            });
        } else {
            startRecord();
        }
    }

    private RequestOptions options;

    /**
     * Builds an Exo-backed player with 100 ms progress updates; must run before fillData, since
     * playback callbacks depend on playerListener.
     */
    private void initPlayer() {
        player = new Player().init(new ExoMediaPlayer(activity)).setUpdatePlayProgressDelayMs(100);
        AppManager.getAppManager().addPlayer(player);
        playerListener = new LocalPlayerListener();
        player.addListener(playerListener);
    }

    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onPrepared() {
            super.onPrepared();
            // The mask blocks taps during every voice except the try-again prompts, which leave
            // the options or microphone usable.
            if (!currentVoiceUrl.equals(voices.getEn_tryagain()) && !currentVoiceUrl.equals(voices.getCn_tryagain())) {
                viewMask.setVisibility(View.VISIBLE);
            }
            if (currentVoiceUrl.equals(question.question_voice)) {
                ivRepeat.start();
            }
        }

        @Override
        public void onStateChanged(int playbackState) {
            super.onStateChanged(playbackState);
        }

        @Override
        public int onCompletion() {
            if (currentVoiceUrl.equals(question.question_voice)) {
                ivRepeat.stop();
            }
            // After goodjob or the coin voice the voice side is done; after an excellent voice a
            // logged-in user also hears the coin voice, while a guest finishes there.
            if (currentVoiceUrl.equals(voices.getEn_goodjob())
                    || currentVoiceUrl.equals(voices.getCn_goodjob())
                    || currentVoiceUrl.equals(voices.getGold())) {
                voiceCompletion = true;
                next();
            } else if (currentVoiceUrl.equals(voices.getEn_excellent())
                    || currentVoiceUrl.equals(voices.getCn_excellent())) {
                if (BaseApplication.getInstance().isLogin()) {
                    playVoice(voices.getGold());
                } else {
                    voiceCompletion = true;
                    next();
                }
            }
            // Runs after every completion, so taps are allowed again once any voice ends.
            viewMask.setVisibility(View.GONE);
            return super.onCompletion();
        }

        @Override
        public boolean onError(int what, int extra, Exception error) {
            // A playback error counts as a finished voice, so a bad URL cannot leave the dialog
            // waiting forever.
            voiceCompletion = true;
            next();
            return super.onError(what, extra, error);
        }
    }

    public void show() {
        dialog.show();
        // Called after show() because the manager works with the dialog once it is displayed.
        dialogManager.applyFullscreenSystemBars(dialog);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Counts oral scores below 60 for this question; it also switches the stop-record hint text.
     */
    private int errorTimes;/*发音错误次数*/

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Marks the dialog closed first, so callbacks arriving during release do nothing.
        isDismissed = true;
        question.isChecked = true;
        releaseResource();
        if (onDialogDismissListener != null) {
            onDialogDismissListener.onDialogDismiss(coins, question.index);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Excellent animations add one coin for a logged-in user, show the total, then close and
     * advance after 500 ms; good animations close and advance at once; any other animation, such
     * as the shake after a wrong option, clears the selection.
     */
    private void animationEnd() {
        if (isDismissed) return;
        if (VideoInteractiveDialogManager.ANIM_EXCELLENT_CN.equals(currentAnim) || VideoInteractiveDialogManager.ANIM_EXCELLENT_EN.equals(currentAnim)) {
            if (BaseApplication.getInstance().isLogin()) {
                coins++;
            }
            tvCoinCount.setText("" + coins);
            // The delay leaves the updated coin count on screen briefly; the check inside skips
            // the work if the dialog closed meanwhile.
            tvCoinCount.postDelayed(() -> {
                if (isDismissed) return;
                layoutCoin.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.GONE);
                animCompletion = true;
                dismiss();
                dialogManager.showNext();
            }, 500);
        } else if ("lottie/animate_nobad.zip".equals(currentAnim) || "lottie/animate_good.zip".equals(currentAnim)) {
            layoutCoin.setVisibility(View.GONE);
            lottieAnimationView.setVisibility(View.GONE);
            animCompletion = true;
            dismiss();
            dialogManager.showNext();
        } else {
            if (this.selectionAdapter != null) {
                this.selectionAdapter.clearSelect();
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        animationEnd();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animationEnd();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    /**
     * Ignored after dismiss; otherwise records the URL for the listener and replaces any voice
     * already playing.
     */
    private void playVoice(String voiceUrl) {
        if (isDismissed) return;
        currentVoiceUrl = voiceUrl;
        if (player.isPlaying()) {
            player.stop();
        }
        Uri uri = Uri.parse(voiceUrl);
        player.play(uri);
    }

    /**
     * Acts only when both flags are set, e.g. an animation ends first and nothing happens until
     * the voice completes, then both reset and the dialog closes 500 ms later.
     */
    private void next() {
        if (voiceCompletion && animCompletion) {
            voiceCompletion = false;
            animCompletion = false;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    fillData(question);
                }
            }, 500);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Maps the tapped position to a letter by adding 65, e.g. position 1 gives 66, which is "B",
     * and checks it against the answer string.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View v, int position1) {
        InteractiveQuestionsEntity.Option option1 = selectOptions.get(position1);
        // 选项字母的字符码，'A' 起
        int position = position1 + 65;
        boolean result = option1.correct = String.valueOf((char) position).equals(question.answer);
        for (InteractiveQuestionsEntity.Option option : selectionAdapter.dataList) {
            // Marks as checked only the option whose index equals that character code; the rest
            // are cleared.
            option.checked = option.index == position;
        }
        selectionAdapter.notifyDataSetChanged();
        if (!result) {
            playVoice((audioType == 0) ?
                    voices.getEn_tryagain() : voices.getCn_tryagain());
            // Delayed 100 ms so the shake starts after notifyDataSetChanged has redrawn the item.
            shakeView(vh.itemView);
        } else {
            // Both helpers read hasCompletion before it is set below, so only a correct first tap
            // gets the excellent voice and animation.
            playVoice(getVoiceByType());
            animationPlay(getAnimByType());
        }
        question.hasCompletion = true;
    }

    private void shakeView(View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                shake(view);
            }
        }, 100);
    }

    /**
     * Also shows the coin panel when it picks an excellent animation; the language of the
     * animation follows audioType.
     */
    private String getAnimByType() {
        if (is_num == 0 && !question.hasCompletion) {
            layoutCoin.setVisibility(View.VISIBLE);
            currentAnim = audioType == 0 ? VideoInteractiveDialogManager.ANIM_EXCELLENT_EN : VideoInteractiveDialogManager.ANIM_EXCELLENT_CN;
        } else {
            currentAnim = (audioType == 0) ? "lottie/animate_good.zip" : "lottie/animate_nobad.zip";
        }
        return currentAnim;
    }

    private void animationPlay(String anim) {
        currentAnim = anim;
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.setAnimation(anim);
        lottieAnimationView.playAnimation();
    }

    /**
     * Uses the same hasCompletion and is_num test as getAnimByType, so the voice and animation
     * always agree on excellent versus good.
     */
    private String getVoiceByType() {
        if (is_num == 0 && !question.hasCompletion) {
            return (audioType == 0) ? voices.getEn_excellent() : voices.getCn_excellent();
        }
        return (audioType == 0) ? voices.getEn_goodjob() : voices.getCn_goodjob();
    }


    /**
     * Draws the options; type 9 uses a layout with a letter badge, type 10 one without, and any
     * other type returns layout 0.
     */
    class SelectionAdapter extends BaseArrayRecyclerAdapter<InteractiveQuestionsEntity.Option> {

        private int type;
        private InteractiveQuestionsEntity.ListBean question;

        public SelectionAdapter(InteractiveQuestionsEntity.ListBean question) {
            this.question = question;
            type = question.type;
        }


        @Override
        public int bindView(int viewtype) {
            if (type == 9) {
                return R.layout.item_video_interaction_option;
            } else if (type == 10) {
                return R.layout.item_video_interaction_option_no_index;
            }
            return 0;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, InteractiveQuestionsEntity.Option option, int position) {
            if (type == 9) {
                TextView tvItemIndex = holder.obtainView(R.id.tv_item_index);
                TextView tvItemOption = holder.obtainView(R.id.tv_item_option);
                ImageView ivCorrect = holder.obtainView(R.id.iv_correct);
                // Letters come from the row position, e.g. position 2 shows "C", matching the
                // 65-based mapping in onItemClick.
                tvItemIndex.setText("" + (char) (position + 65));
                tvItemOption.setTextColor(option.checked ? colorWhite : colorBlack);
                MathTextUtils.setLaTeXStr(tvItemOption, option.name);
                // A checked option shows a tick or a cross by its correct flag; an unchecked one
                // has no icon and a white background with black text.
                ivCorrect.setBackgroundResource(option.checked ? (option.correct ? R.drawable.ic_correct : R.drawable.ic_incorrect) : 0);
                tvItemOption.setBackgroundResource(option.checked ? (option.correct ? R.drawable.bg_green_round_right_20 : R.drawable.bg_red_round_right_20) : R.drawable.bg_white_round_right_20);
            } else if (type == 10) {
                TextView tvItemOption = holder.obtainView(R.id.tv_item_option);
                ImageView ivCorrect = holder.obtainView(R.id.iv_correct);
                tvItemOption.setTextColor(option.checked ? colorWhite : colorBlack);
                MathTextUtils.setLaTeXStr(tvItemOption, option.name);
                ivCorrect.setBackgroundResource(option.checked ? (option.correct ? R.drawable.ic_correct : R.drawable.ic_incorrect) : 0);
                tvItemOption.setBackgroundResource(option.checked ? (option.correct ? R.drawable.bg_green_round_20 : R.drawable.bg_red_round_20) : R.drawable.bg_white_round_20);
            }
        }

        /**
         * Unchecks every option and rebinds the outer selectOptions list, so the question can be
         * answered again after a wrong pick.
         */
        void clearSelect() {
            for (InteractiveQuestionsEntity.Option option : dataList) {
                option.checked = false;
            }
            this.bindData(true, selectOptions);
        }
    }

}
