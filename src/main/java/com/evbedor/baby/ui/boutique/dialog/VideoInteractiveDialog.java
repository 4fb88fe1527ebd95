/*
 * Shows one interactive quiz question over a video as a full-screen dialog that cannot be
 * cancelled, in one of three modes chosen by question.type: tapping listed options (types 1 to 3),
 * reading a word aloud for an OralManager score (type 4), or filling the blanks of a sentence with
 * shuffled word chips (type 5). fillData sets up the mode and a countdown, then plays the question
 * voice and the second voice in turn, and the TimeCount starts only once that audio ends.
 * LocalPlayerListener.onCompletion uses currentVoiceUrl to pick the next step for each finished
 * clip. A right answer plays a Lottie animation and a praise voice, and next() dismisses and asks
 * the manager for the next question only after both voiceCompletion and animCompletion are set.
 * onDismiss releases the player and timer and reports the coin count and question index back.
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
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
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
import com.evbedor.baby.ui.book.bookSyncTest.utils.SentenceUtil;
import com.evbedor.baby.ui.boutique.entity.InteractiveQuestionsEntity;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.evbedor.baby.ui.reward.entity.VoiceUrlsEntity;
import com.evbedor.baby.utils.StringUtils;
import com.evbedor.baby.utils.Utils;
import com.evbedor.baby.widget.audio.SignalView;
import com.evbedor.lib.widget.SineWave;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.apmem.tools.layouts.FlowLayout;

/**
 * The class implements the listener interfaces itself, so the dialog, sentence chips and blanks,
 * mask, Lottie view, shake animator and option list all call back into this one object and share
 * its fields.
 */
@SuppressLint("SetTextI18n")
public class VideoInteractiveDialog implements DialogInterface.OnDismissListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener, Animator.AnimatorListener,
        BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Source of the coins, voices, audioType, is_num, activity and dismiss listener copied in the
     * constructor, and of showNext(), which next() calls to move on.
     */
    private final VideoInteractiveDialogManager dialogManager;
    @BindView(R.id.iv_voice)
    SignalView ivVoice;
    @BindView(R.id.iv_voice2)
    SignalView ivVoice2;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.layout_dialog_content)
    View layoutDialogContent;
    @BindView(R.id.scroll_content)
    View scrollContent;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.layout_record)
    LinearLayout layoutRecord;
    @BindView(R.id.layout_coin)
    View layoutCoin;
    @BindView(R.id.tv_coin_count)
    TextView tvCoinCount;
    @BindView(R.id.lottie_anim)
    LottieAnimationView lottieAnimationView;
    private final int dp5 = Utils.dp2px(5);
    private final int dp2 = Utils.dp2px(2);
    private final int dp44 = Utils.dp2px(44);
    /**
     * Text size passed to StringUtils.getTextWithDimens, so a blank is as wide as its word would
     * be at 22dp.
     */
    private final int courseEnSize = Utils.dp2px(22); //课文-英文字号
    /**
     * Words of the answer sentence; a word's index here equals its child index in flSentence and
     * flSentenceResult and the view id given to its blank.
     */
    private ArrayList<WordEntity> splitWords;
    private Dialog dialog;
    private Window window;
    private Activity activity;
    /**
     * Starts at the manager's count, is raised by one after an excellent animation when a user is
     * logged in, and is handed back in onDismiss.
     */
    private int coins;
    /**
     * Gates for next(): set when the last feedback voice and the last feedback animation finish;
     * the question moves on only when both are true.
     */
    private boolean voiceCompletion;
    private boolean animCompletion;
    /**
     * Set first in onDismiss so playVoice and the delayed dismiss in next() do nothing once the
     * dialog is closed.
     */
    private boolean isDismissed;
    private VideoInteractiveDialogManager.OnDialogDismissListener onDialogDismissListener;
    private InteractiveQuestionsEntity.ListBean question;
    /**
     * Feedback clip URLs; currentVoiceUrl is compared against them to tell which clip just
     * finished.
     */
    private VoiceUrlsEntity voices;

    private SelectionAdapter selectionAdapter;
    private List<InteractiveQuestionsEntity.Option> selectOptions;

    private int audioType;//0-英文语音，其他-中文语音
    /**
     * The Lottie file last started; animationEnd compares it with the known file names to decide
     * on the coin step.
     */
    private String currentAnim;
    /**
     * URL last passed to playVoice, used by the timer and the player listener to identify the clip
     * that is playing or has just ended.
     */
    private String currentVoiceUrl;
    public Player player;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.sine_wave)
    SineWave sineWave;
    @BindView(R.id.tv_record_desc)
    TextView tvRecordDesc;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.tv_timeout)
    TextView tvTimeout;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    /**
     * Both progress drawables are loaded once and swapped by onTick when three seconds or fewer
     * remain.
     */
    private final Drawable pbGreen;
    private final Drawable pbRed;
    private TimeCount timeCount;

    /**
     * When 0 and the question has no earlier attempt, a correct answer counts as excellent (coin
     * panel, excellent voice and animation); otherwise it gets the good-job feedback.
     */
    private int is_num;

    private LocalPlayerListener playerListener;
    @BindColor(R.color.green_neutral)
    int colorGreen;
    @BindColor(R.color.red_neutral)
    int colorRed;

    @BindColor(R.color.text_color_common)
    int colorBlack;

    @BindColor(R.color.white)
    int colorWhite;

    @BindView(R.id.fl_sentence)
    FlowLayout flSentence;

    @BindView(R.id.fl_sentence_option)
    FlowLayout flSentenceOption;
    @BindView(R.id.layout_sentence)
    LinearLayout layoutSentence;

    @BindView(R.id.fl_result)
    FlowLayout flSentenceResult;

    @BindColor(R.color.translucent_40)
    int translucent40;
    @BindColor(R.color.translucent_85)
    int translucent85;
    @BindView(R.id.view_mask)
    View viewMask;
    @BindView(R.id.topPaddingView)
    View topPaddingView;

    /**
     * Copies shared state from the manager and starts the oral engine before builder(), so a later
     * recording can begin; the dialog is built and filled here but shown only by show().
     */
    public VideoInteractiveDialog(VideoInteractiveDialogManager dialogManager, InteractiveQuestionsEntity.ListBean question) {
        this.coins = dialogManager.coins;
        this.question = question;
        this.voices = dialogManager.voices;
        this.audioType = dialogManager.audioType;
        this.is_num = dialogManager.is_num;
        this.activity = dialogManager.activity;
        this.dialogManager = dialogManager;
        this.onDialogDismissListener = dialogManager.onDialogDismissListener;
        pbGreen = ContextCompat.getDrawable(activity, R.drawable.video_interactive_progressbar_green);
        pbRed = ContextCompat.getDrawable(activity, R.drawable.video_interactive_progressbar_red);
        OralManager.getInstance().initKEngine(BaseApplication.getInstance());
        builder();
    }

    private void builder() {
        View layout = View.inflate(activity, R.layout.dialog_video_interaction, null);
        // Binding must happen before any view or color field is used, since builder() and fillData
        // read them right away.
        ButterKnife.bind(this, layout);
        dialog = new Dialog(activity, R.style.VideoInteractiveDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(this);
        // The dialog ignores outside touches and back presses, so it closes only through
        // dismiss(), which next() calls.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // A transparent window background lets the translucent content layer show what lies
            // under the dialog.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ViewGroup.LayoutParams layoutParams = topPaddingView.getLayoutParams();
        // The top spacer takes one sixth of the screen height, for example 1920 px gives 320 px.
        layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels / 6;
        tvCoinCount.setText(coins + "");
        layoutCoin.setVisibility(View.GONE);
        // The adapter reads these options when it loads image options, so they must exist before
        // fillData binds it.
        options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterInside(), new RoundedCorners(Utils.dp2px(8)))); //圆角8dp
        lottieAnimationView.setImageAssetsFolder("lottie/images");
        lottieAnimationView.addAnimatorListener(this);//动画执行完毕才预加载下一题
        viewMask.setOnClickListener(this);
        // The player is created before fillData, because fillData may call playVoice straight
        // away.
        initPlayer();
        fillData(question);
    }

    /**
     * Moves the view 8dp left and right in turns over 500 ms and ends back at 0; with this class
     * as the listener, animationEnd runs when the shake ends, which clears the option highlights,
     * and its coin and next() steps depend only on currentAnim.
     */
    private void shake(View view) {
        int dp8 = Utils.dp2px(8);
        PropertyValuesHolder keyframeHolder = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -dp8),
                Keyframe.ofFloat(.26f, dp8),
                Keyframe.ofFloat(.42f, -dp8),
                Keyframe.ofFloat(.58f, dp8),
                Keyframe.ofFloat(.74f, -dp8),
                Keyframe.ofFloat(.90f, dp8),
                Keyframe.ofFloat(1f, 0f)
        );
        ObjectAnimator keyframe = ObjectAnimator.ofPropertyValuesHolder(view, keyframeHolder);
        keyframe.setDuration(500);
        keyframe.addListener(this);
        keyframe.start();
    }

    /**
     * Stops and releases the player and cancels any running countdown; it is called from
     * onDismiss.
     */
    private void releaseResource() {
        if (player != null) {
            player.stop();
            player.release();
        }
        if (timeCount != null) {
            timeCount.cancel();
        }
        playerListener = null;
    }

    //设置数据
    private void fillData(InteractiveQuestionsEntity.ListBean question) {
        // The question text goes through MathTextUtils, so LaTeX in it is rendered rather than
        // shown raw.
        MathTextUtils.setLaTeXStr(tvQuestion, question.question);
        progressBar.setProgress(0);
        tvCountDown.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        tvTimeout.setVisibility(View.GONE);
        ivVoice.setVisibility(TextUtils.isEmpty(question.question_voice) ? View.GONE : View.VISIBLE);
        ivVoice2.setVisibility(TextUtils.isEmpty(question.voice_url) ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = scrollContent.getLayoutParams();
        // The scrollable content is capped at 80% of the screen height, for example 1920 px gives
        // 1536 px.
        layoutParams.height = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.8f);
        scrollContent.setLayoutParams(layoutParams);
        layoutDialogContent.setBackgroundColor(translucent85);
        // Types 1 to 3 share the option list and only differ in layout: a two-column grid, a
        // horizontal row, or a spaced vertical list.
        if (question.type <= 3) {
            switch (question.type) {
                case 1:
                    rvOptions.setLayoutManager(new GridLayoutManager(activity, 2));
                    rvOptions.addItemDecoration(new SpaceGridItemDecoration(Utils.dp2px(8)));
                    break;
                case 2:
                    rvOptions.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    break;
                case 3:
                    rvOptions.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    rvOptions.addItemDecoration(new SpaceGridItemDecoration(Utils.dp2px(10)));
                    break;
            }
            // Ten seconds, one tick per second; the progress max equals the seconds, so progress
            // always shows the seconds left.
            timeCount = new TimeCount(10 * 1000, 1000);
            progressBar.setMax(10);
            tvCountDown.setText("10");
            selectionAdapter = new SelectionAdapter(question);
            selectionAdapter.setOnItemClickListener(this);
            rvOptions.setAdapter(selectionAdapter);
            // onItemClick indexes this same list by adapter position, so it must be the list given
            // to bindData.
            selectOptions = question.createOptions();
            selectionAdapter.bindData(true, selectOptions);
            layoutSentence.setVisibility(View.GONE);
            layoutRecord.setVisibility(View.GONE);
        } else if (question.type == 4) {
            tvWord.setText(question.en);
            layoutRecord.setVisibility(View.VISIBLE);
            layoutSentence.setVisibility(View.GONE);
            timeCount = new TimeCount(15 * 1000, 1000);
            progressBar.setMax(15);
            tvCountDown.setText("15");
        } else if (question.type == 5) {
            layoutSentence.setVisibility(View.VISIBLE);
            layoutRecord.setVisibility(View.GONE);
            timeCount = new TimeCount(20 * 1000, 1000);
            progressBar.setMax(20);
            tvCountDown.setText("20");
            sentence(question);
        }

        // Voices play in order: question_voice, then voice_url (started from onCompletion), and
        // the timer starts once the last one ends; with neither voice the countdown starts at
        // once.
        if (TextUtils.isEmpty(question.question_voice)) {
            if (TextUtils.isEmpty(question.voice_url)) { //无语音，直接开始倒计时
                timeCount.start();
            } else {//第二语音
                playVoice(question.voice_url);
            }
        } else {//第一语音
            playVoice(question.question_voice);
        }
    }

    /**
     * Builds the sentence row and the chip row. A word marked isJoin becomes a blank: its word is
     * kept in the tag and its text cleared, it keeps the word's width, and its view id is its word
     * index for calculateResult. A fixed word stays visible, and if the cursor is on it the cursor
     * moves forward, so with "I", "like"(join), "cats"(join) the cursor goes from 0 to 1 and
     * "like" starts selected.
     */
    private void sentence(InteractiveQuestionsEntity.ListBean question) {
        // clearAllOption removes the old views, but the blank list is a field and must be emptied
        // here before it is refilled.
        textViewList.clear();
        flSentence.setVisibility(View.VISIBLE);
        flSentenceResult.setVisibility(View.GONE);
        splitWords = SentenceUtil.getSplitWordsByBaseWord(question.answer);
        if (splitWords.isEmpty()) {
            return;
        }
        for (int i = 0; i < splitWords.size(); i++) {
            WordEntity wordEntity = splitWords.get(i);
            TextView editText = getEditText(wordEntity.getEn(), i);
            flSentence.addView(editText);
            if (wordEntity.isJoin()) {
                editText.setId(i);
                textViewList.add(editText);
                editText.setTag(editText.getText() + "");
                editText.setText("");
                editText.setTextColor(Color.WHITE);
                editText.setBackgroundResource(R.drawable.bg_word_bottom_line);
                editText.setWidth((int) StringUtils.getTextWithDimens(editText.getPaint(), editText.getTag() + "", courseEnSize));
                editText.setSelected(cursorPosition == i);
                editText.setOnClickListener(this);
            } else {
                if (i == cursorPosition) {
                    cursorPosition++;
                }
                editText.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        // Chips come from a shuffled copy, so splitWords keeps sentence order; one chip is made
        // per blank, so a repeated word gives repeated chips.
        ArrayList<WordEntity> splitWordClons = new ArrayList<>(splitWords);
        Collections.shuffle(splitWordClons);
        for (int i = 0; i < splitWordClons.size(); i++) {
            WordEntity wordEntity = splitWordClons.get(i);
            if (wordEntity.isJoin()) {
                CheckBox tv = getOptionText(wordEntity.getEn());
                flSentenceOption.addView(tv);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping a filled blank releases the chip placed there: it must be checked, have the same
        // text, and carry this blank's index as its tag, so with duplicate words only the right
        // chip is unchecked. Unchecking then goes through onCheckedChanged, which clears the
        // blank.
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (!TextUtils.isEmpty(tv.getText())) {
                String word = tv.getText().toString();
                for (int i = 0; i < flSentenceOption.getChildCount(); i++) {
                    View child = flSentenceOption.getChildAt(i);
                    if (child instanceof CheckBox) {
                        CheckBox cb = (CheckBox) child;
                        if (cb.isChecked() && word.contentEquals(cb.getText())) {
                            if ((int) child.getTag() == (int) view.getTag(R.id.pager_index)) {
                                cb.setChecked(false);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The pager_index tag holds the word's position, which onClick and the uncheck branch of
     * onCheckedChanged read back.
     */
    private TextView getEditText(String txt, int wordIndex) {
        TextView tv = (TextView) View.inflate(activity, R.layout.item_tv_word, null);
        tv.setTag(R.id.pager_index, wordIndex);
        tv.setText(txt);
        tv.setBackgroundColor(Color.TRANSPARENT);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp5, dp5, dp5, dp5);
        tv.setLayoutParams(layoutParams);
        return tv;
    }

    /**
     * An empty StateListDrawable used as the button drawable draws no check box, leaving only the
     * selector background to show the checked state.
     */
    private final StateListDrawable stateListDrawable = new StateListDrawable();

    //底部备选词
    private CheckBox getOptionText(String txt) {
        CheckBox optionView = new CheckBox(activity);
        optionView.setButtonDrawable(stateListDrawable);
        optionView.setTextColor(Color.WHITE);
        optionView.setText(txt);
        optionView.setGravity(Gravity.CENTER);
        optionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        optionView.setMinWidth(dp44);
        optionView.setBackgroundResource(R.drawable.selector_video_interactive_option);
        optionView.setPadding(dp5, dp2, dp5, dp2);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp5, dp5, dp5, dp5);
        optionView.setLayoutParams(layoutParams);
        optionView.setChecked(false);
        optionView.setOnCheckedChangeListener(this);
        return optionView;
    }

    /**
     * Index of a child of flSentence; reaching the child count means no empty blank was found
     * after the last placement, which triggers grading.
     */
    private int cursorPosition = 0;//光标即焦点位置（默认-句首）

    private final List<TextView> textViewList = new ArrayList<>();

    /**
     * On check, the chip's word fills the blank at the cursor, the chip is tagged with that index,
     * and the cursor moves to the next child with empty text, skipping fixed words and filled
     * blanks. For blanks at 1 and 2 with cursor 1, checking "cats" fills 1 and moves to 2;
     * checking "like" fills 2 and moves to 3, which equals the count of 3 and starts grading.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int position = cursorPosition;
        if (b) {
            TextView tv = (TextView) flSentence.getChildAt(cursorPosition);
            tv.setText(compoundButton.getText());
            compoundButton.setTag(cursorPosition);
            tv.setWidth((int) StringUtils.getTextWithDimens(tv.getPaint(), tv.getText() + "", courseEnSize));
            // 自动后移光标
            while (++cursorPosition < flSentence.getChildCount()) {
                TextView nextEt = (TextView) flSentence.getChildAt(cursorPosition);
                if (TextUtils.isEmpty(nextEt.getText())) {
                    break;
                }
            }
        } else {
            // On uncheck, the blank named by the chip's tag is emptied, gets back the width of its
            // hidden word, and pulls the cursor back if it lies before it, so the next chip fills
            // the earliest gap.
            try {
                Object tag = compoundButton.getTag();
                if (tag instanceof Integer) {
                    TextView tv = (TextView) flSentence.getChildAt((int) tag);
                    tv.setText("");
                    tv.setWidth((int) StringUtils.getTextWithDimens(tv.getPaint(), tv.getTag() + "", courseEnSize));
                    int wordIndex = (int) tv.getTag(R.id.pager_index);
                    if (cursorPosition > wordIndex) {
                        cursorPosition = wordIndex;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A full match plays the excellent or good animation and voice; otherwise the result row
        // and the try-again voice are shown, and when that voice ends onCompletion calls
        // clearAllOption to rebuild the sentence. Setting hasCompletion after this means a later
        // correct attempt gets the good-job feedback.
        if (cursorPosition >= flSentence.getChildCount()) {
            boolean isCalculateResult = calculateResult();
            if (isCalculateResult) {
                animationPlay(getAnimByType());
                playVoice(getVoiceByType());
            } else {
                flSentence.setVisibility(View.GONE);
                flSentenceResult.setVisibility(View.VISIBLE);
                playVoice(audioType == 0 ? voices.getEn_tryagain() : voices.getCn_tryagain());
            }
            question.hasCompletion = true;
        }
        // Moves the selected highlight from the old cursor to the new one; getChildAt gives null
        // past the end, which the instanceof checks skip.
        if (position != cursorPosition) {
            View child = flSentence.getChildAt(position);
            if (child instanceof TextView) {
                child.setSelected(false);
            }
            child = flSentence.getChildAt(cursorPosition);
            if (child instanceof TextView) {
                child.setSelected(true);
            }
        }
    }

    /**
     * Each blank scores 100 when its text equals the word exactly (case-sensitive) and 0
     * otherwise; the score is stored on the WordEntity for the result row. With three blanks a
     * pass needs 300, and an empty blank list returns false without building the result row.
     */
    private boolean calculateResult() {
        if (textViewList.size() == 0) {
            return false;
        }
        int correctTotalScore = 0;
        for (TextView sl : textViewList) {
            int pagerIndex = sl.getId();
            WordEntity baseWord = splitWords.get(pagerIndex);
            String userWord = sl.getText().toString();
            int score = baseWord.getEn().equals(userWord) ? 100 : 0;
            baseWord.setScore(score);
            correctTotalScore += baseWord.getScore();
        }
        inflaterSentenceResult();
        return correctTotalScore == textViewList.size() * 100;
    }

    /**
     * Rebuilds the sentence in the result row with every word shown correctly, since getEditText
     * sets the answer word; blanks scored 100 turn green and the rest red. The result row is not
     * emptied here; clearAllOption empties it.
     */
    private void inflaterSentenceResult() {
        flSentence.setVisibility(View.GONE);
        flSentenceResult.setVisibility(View.VISIBLE);
        int correctTextColor = ContextCompat.getColor(activity, R.color.skin_text_green);
        for (int i = 0; i < splitWords.size(); i++) {
            WordEntity wordEntity = splitWords.get(i);
            TextView srWord = getEditText(wordEntity.getEn(), i);
            flSentenceResult.addView(srWord);
            if (wordEntity.isJoin()) {
                srWord.setBackgroundResource(R.drawable.bg_word_bottom_line);
                int score = wordEntity.getScore();
                if (score == 100) {
                    srWord.setTextColor(correctTextColor);
                } else {
                    srWord.setTextColor(Color.RED);
                    srWord.setText(wordEntity.getEn());
                }
            } else {
                srWord.setBackgroundColor(Color.TRANSPARENT);
            }
            srWord.setWidth((int) StringUtils.getTextWithDimens(srWord.getPaint(), srWord.getText() + "", courseEnSize));
        }
    }

    /**
     * Resets the cursor to the start and empties the sentence, result and chip rows before
     * sentence() builds them again, so no views pile up between tries.
     */
    private void clearAllOption() {
        cursorPosition = 0;
        flSentence.removeAllViews();
        flSentenceResult.removeAllViews();
        flSentenceOption.removeAllViews();
        sentence(question);
    }

    @OnClick({R.id.iv_record, R.id.sine_wave})
    public void onViewClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_record:
                requestRecordPermission();
                break;
            case R.id.sine_wave:
                stopRecord();
                break;
        }
    }

    private void startRecord() {
        // Stops the second voice if it is still playing and cancels the countdown, so the
        // recording time is not counted; stopRecord starts the count again.
        if (player.isPlaying() && currentVoiceUrl.equals(question.voice_url)) {
            player.stop();
        }
        if (timeCount != null) {
            timeCount.cancel();
        }
        ivRecord.setVisibility(View.GONE);
        sineWave.setVisibility(View.VISIBLE);
        sineWave.startAni();
        tvRecordDesc.setText("点击波纹 结束录音");
        //多个单词按句子评测，否则按单词评测
        String evalOption = question.en.split(" ").length > 1 ? "sent.eval" : "word.eval";
        OralManager.getInstance().startRecord(question.en, question.id + "", evalOption, oralCallback);
    }

    /**
     * A CountDownTimer cannot be resumed, so a new one is made from the seconds shown in
     * tvCountDown; a shown "9" gives 9000 ms, and the progress max stays at 15, so the bar
     * continues from 9.
     */
    private void stopRecord() {
        ivRecord.setVisibility(View.VISIBLE);
        sineWave.setVisibility(View.GONE);
        sineWave.stopAni();
        tvRecordDesc.setText("点击话筒 开始录音");
        OralManager.getInstance().stopRecord();
        if (timeCount != null) {
            timeCount.cancel();
        }
        int countDown = Integer.parseInt(tvCountDown.getText().toString());
        timeCount = new TimeCount(countDown * 1000, 1000);
        timeCount.start();
    }

    /**
     * Receives the engine's volume and score for the type 4 recording, and saves the audio under
     * the record path, then the user id, then the question id.
     */
    private final OralCallback oralCallback = new OralCallback() {
        @Override
        public String getOralPath() {
            return String.format(Locale.getDefault(), "%s/%s/%s/",
                    FilePathManager.getInstance().getPhoneticRecordPath(),
                    RetrofitMethods.getInstance().userId, question.id);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onVolume(int volume) {
            // The live input volume drives the wave height while recording.
            sineWave.setValue(volume);
        }

        @Override
        public void onResult(ArrayList<WordEntity> result, OralScore score, double timeLen) {
            // Below 60 the word turns red, the English try-again voice plays and the record
            // controls reset with the remaining time; 80 or more is excellent on a first attempt
            // when is_num is 0, otherwise good; 60 to 79 is good. For example 72 gives green text
            // and the good animation.
            tvWord.setTextColor(score.point >= 60 ? colorGreen : colorRed);
            if (score.point < 60) {//小于60分，播放try again语音，不播放动画
                playVoice(voices.getEn_tryagain());
                stopRecord();
            } else if (score.point >= 80) {
                if (is_num == 0 && !question.hasCompletion) {
                    layoutCoin.setVisibility(View.VISIBLE);
                    currentAnim = VideoInteractiveDialogManager.ANIM_EXCELLENT_EN;
                    playVoice(voices.getEn_excellent());
                } else {
                    currentAnim = "lottie/animate_good.zip";
                    playVoice(voices.getEn_goodjob());
                }
                animationPlay(currentAnim);
            } else if (score.point >= 60) {
                currentAnim = "lottie/animate_good.zip";
                animationPlay(currentAnim);
                playVoice(voices.getEn_goodjob());
            }
            question.hasCompletion = true;
        }

        @Override
        public void onError(String str) {
        }
    };

    private void requestRecordPermission() {
        // With the permission already granted recording starts at once; otherwise RxPermissions
        // asks, and a refusal shows an alert pointing to the app's settings.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            new RxPermissions(activity)
                    .request(Manifest.permission.RECORD_AUDIO)
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                startRecord();
                            } else {
                                new AlertDialog(activity).builder()
                                        .setMsg("由于权限限制，跟读不能正常使用，请在设置-应用-" +
                                                activity.getString(R.string.app_name) + "中开启录音权限")
                                        .setPositiveButton("知道了", null)
                                        .setCancelable(true)
                                        .show();
                            }
                        }
                    });
        } else {
            startRecord();
        }
    }

    private void initPlayer() {
        // The player uses ExoMediaPlayer and is registered with AppManager; its single
        // LocalPlayerListener drives the whole voice sequence.
        player = new Player()
                .init(new ExoMediaPlayer(activity))
                .setUpdatePlayProgressDelayMs(100);//播放进度刷新间隔

        AppManager.getAppManager().addPlayer(player);
        playerListener = new LocalPlayerListener();
        player.addListener(playerListener);

    }

    public void show() {
        dialog.show();
        // The manager adjusts the system bars right after the dialog is shown.
        dialogManager.applyFullscreenSystemBars(dialog);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private RequestOptions options;

    /**
     * Runs when a Lottie animation or a shake ends and first clears the option highlights. After
     * an excellent animation, a logged-in user gets one coin, and the coin panel and animation are
     * hidden after 500 ms before animCompletion is set; a good animation sets it at once. Any
     * other currentAnim, such as null after a shake, stops after the highlight reset.
     */
    private void animationEnd() {
        if (selectionAdapter != null) {
            selectionAdapter.clearSelect();
        }
        if (VideoInteractiveDialogManager.ANIM_EXCELLENT_CN.equals(currentAnim)
                || VideoInteractiveDialogManager.ANIM_EXCELLENT_EN.equals(currentAnim)) {
            if (BaseApplication.getInstance().isLogin()) {
                coins++;
            }
            tvCoinCount.setText("" + coins);
            tvCoinCount.postDelayed(() -> {
                layoutCoin.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.GONE);
                animCompletion = true;
                next();
            }, 500);
        } else if ("lottie/animate_nobad.zip".equals(currentAnim) || "lottie/animate_good.zip".equals(currentAnim)) {
            layoutCoin.setVisibility(View.GONE);
            lottieAnimationView.setVisibility(View.GONE);
            animCompletion = true;
            next();
        }
    }

    /**
     * Records the file name before playing, so animationEnd can tell which animation finished.
     */
    private void animationPlay(String fileName) {
        currentAnim = fileName;
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.setAnimation(fileName);
        lottieAnimationView.playAnimation();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // isDismissed is set before release, so callbacks that arrive later, and the delayed step
        // in next(), do nothing.
        isDismissed = true;
        question.isChecked = true;
        releaseResource();
        if (onDialogDismissListener != null) {
            onDialogDismissListener.onDialogDismiss(coins, question.index);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    /**
     * Both overloads lead to animationEnd, so the end is handled whichever one the framework
     * calls.
     */
    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        animationEnd();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animationEnd();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Stores the URL before playing, because onPrepared and onCompletion decide what to do by
     * comparing currentVoiceUrl.
     */
    private void playVoice(String voiceUrl) {
        if (isDismissed) return;
        currentVoiceUrl = voiceUrl;
        if (player.isPlaying()) {
            player.stop();
        }
        player.play(Uri.parse(voiceUrl));
    }

    /**
     * Moves on only when both the feedback voice and the animation are done; the flags are reset
     * so a later completion cannot trigger it twice, and the timer is cancelled so no timeout
     * voice follows. After 500 ms the dialog closes and the manager shows the next question,
     * unless the dialog was already dismissed.
     */
    private void next() {
        if (voiceCompletion && animCompletion) {
            voiceCompletion = false;
            animCompletion = false;
            if (timeCount != null) {
                timeCount.cancel();
            }
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDismissed) return;
                    dismiss();
                    dialogManager.showNext();
                }
            }, 500);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int position) {
        // Position maps to a letter from 65: position 1 gives "B", which is correct when
        // question.answer is "B". option.index holds the letter's code, so only the tapped option
        // is marked checked.
        InteractiveQuestionsEntity.Option item = selectOptions.get(position);
        item.correct = String.valueOf((char) (65 + position)).equals(question.answer);
        for (InteractiveQuestionsEntity.Option selectionOption : selectionAdapter.dataList) {
            selectionOption.checked = selectionOption.index == position + 65;
        }
        selectionAdapter.notifyDataSetChanged();
        // A wrong tap plays try-again and shakes the item after 100 ms; a right tap plays praise.
        // hasCompletion is set only after this, so the voice and animation choice sees the state
        // before the tap: a correct first tap is excellent and a later correct one is good.
        if (!item.correct) {//错误 播放重新选择，并执行错误动画
            playVoice(audioType == 0 ? voices.getEn_tryagain() : voices.getCn_tryagain());
            shakeView(holder.itemView);
        } else {//正确
            playVoice(getVoiceByType());
            animationPlay(getAnimByType());
        }
        question.hasCompletion = true;
    }

    private String getAnimByType() {
        // Also shows the coin panel in the excellent case; audioType picks the English or Chinese
        // version of each animation.
        if (is_num == 0 && !question.hasCompletion) {
            layoutCoin.setVisibility(View.VISIBLE);
            currentAnim = audioType == 0 ? VideoInteractiveDialogManager.ANIM_EXCELLENT_EN
                    : VideoInteractiveDialogManager.ANIM_EXCELLENT_CN;
        } else {
            currentAnim = audioType == 0 ? "lottie/animate_good.zip" : "lottie/animate_nobad.zip";
        }
        return currentAnim;
    }

    private String getVoiceByType() {
        // Uses the same test as getAnimByType, so the voice and the animation always match.
        if (is_num == 0 && !question.hasCompletion) {
            return audioType == 0 ? voices.getEn_excellent() : voices.getCn_excellent();
        } else {
            return audioType == 0 ? voices.getEn_goodjob() : voices.getCn_goodjob();
        }
    }

    private void shakeView(View view) {
        view.postDelayed(() -> shake(view), 100);
    }

    /**
     * Counts down the answer time. On finish with nothing playing, or with a try-again voice still
     * playing, it shows the timeout text and plays the timeout voice, whose completion sets both
     * gates and calls next(); if a praise voice is playing, that voice finishes the question.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (!player.isPlaying()) {
                tvCountDown.setVisibility(View.GONE);
                tvTimeout.setVisibility(View.VISIBLE);
                playVoice(audioType == 0 ? voices.getEn_timeout() : voices.getCn_timeout());
            } else if (currentVoiceUrl.equals(voices.getCn_tryagain()) || currentVoiceUrl.equals(voices.getEn_tryagain())) {
                tvCountDown.setVisibility(View.GONE);
                tvTimeout.setVisibility(View.VISIBLE);
                playVoice(audioType == 0 ? voices.getEn_timeout() : voices.getCn_timeout());
            }
            question.hasCompletion = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds are truncated, for example 9400 ms shows 9; above 3 the badge and bar are
            // green, and at 3 or below they turn red.
            int i = (int) (millisUntilFinished / 1000);
            tvCountDown.setText(i + "");
            progressBar.setProgress(i);
            if (i > 3) {
                tvCountDown.setBackgroundResource(R.drawable.indicator_enable);
                progressBar.setProgressDrawable(pbGreen);
            } else {
                tvCountDown.setBackgroundResource(R.drawable.round_bg_red);
                progressBar.setProgressDrawable(pbRed);
            }
        }
    }

    /**
     * Draws the options of types 1 to 3. A checked option shows right or wrong styling from
     * item.correct, an unchecked one the neutral styling, and each gets the letter for its
     * position (A, B and so on). Type 2 loads item.name as an image URL, and type 3 turns T and F
     * into true and false labels.
     */
    class SelectionAdapter extends BaseArrayRecyclerAdapter<InteractiveQuestionsEntity.Option> {
        private InteractiveQuestionsEntity.ListBean question;
        private int type;

        public SelectionAdapter(InteractiveQuestionsEntity.ListBean question) {
            this.question = question;
            this.type = question.type;
        }

        @Override
        public void onBindHolder(ViewHolder holder, InteractiveQuestionsEntity.Option item, int position) {
            if (type == 1 || type == 2 || type == 3) {
                View optionBg = holder.obtainView(R.id.option_bg);
                TextView tvIndex = (TextView) holder.obtainView(R.id.tv_index);
                ImageView ivResult = (ImageView) holder.obtainView(R.id.iv_result);
                TextView name = (TextView) holder.obtainView(R.id.tv_option);
                ImageView iv = (ImageView) holder.obtainView(R.id.iv_option);

                if (item.checked) {//已确认
                    boolean correct = item.correct;
                    switch (type) {
                        case 1://选择题
                        case 3://判断题
                            tvIndex.setVisibility(View.GONE);
                            ivResult.setVisibility(View.VISIBLE);
                            ivResult.setImageResource(correct ? R.drawable.ic_hearing_working_right : R.drawable.ic_hearing_working_error);
                            optionBg.setBackgroundResource(correct ? R.drawable.slt_round8_border_green : R.drawable.slt_round8_border_red);
                            break;
                        case 2://图片，红色或绿色
                            tvIndex.setBackgroundResource(correct ? R.drawable.option_index_bg_green : R.drawable.option_index_bg_red);
                            tvIndex.setTextColor(correct ? colorGreen : colorRed);
                            optionBg.setBackgroundResource(correct ? R.drawable.slt_round8_white_border_green : R.drawable.slt_round8_white_border_red);
                            break;
                    }
                } else {//未确认
                    switch (type) {
                        case 1://选择题
                        case 3://判断题
                            tvIndex.setTextColor(colorWhite);
                            name.setTextColor(colorWhite);
                            tvIndex.setVisibility(View.VISIBLE);
                            ivResult.setVisibility(View.GONE);
                            optionBg.setBackgroundResource(R.drawable.slt_round_8_black);
                            break;
                        case 2://图片
                            tvIndex.setTextColor(colorBlack);
                            tvIndex.setBackgroundResource(R.drawable.option_index_bg_white);
                            optionBg.setBackgroundResource(R.drawable.slt_round_8_white);
                            break;
                    }
                }

                switch (type) {
                    case 1://选择题
                        tvIndex.setText((char) (65 + position) + ".");
                        MathTextUtils.setLaTeXStr(name, item.name);
                        break;
                    case 2://图片
                        tvIndex.setText(String.valueOf((char) (65 + position)));
                        Glide.with(iv).load(item.name).apply(options).into(iv);
                        break;
                    case 3://判断题
                        tvIndex.setText((char) (65 + position) + ".");
                        if ("T".equals(item.name)) {
                            name.setText("正确");
                        } else if ("F".equals(item.name)) {
                            name.setText("错误");
                        }
                        break;
                }
            }
        }

        @Override
        public int bindView(int viewType) {
            // Types 1 and 3 share the text layout and type 2 uses the image layout; any other type
            // returns 0.
            if (type == 1 || type == 3) {
                return R.layout.item_selection_txt;
            }
            if (type == 2) {
                return R.layout.item_selection_image;
            }
            return 0;
        }

        /**
         * Unchecks every option and rebinds from selectOptions, so all right and wrong styling is
         * cleared after feedback.
         */
        void clearSelect() {
            for (InteractiveQuestionsEntity.Option option : dataList) {
                option.checked = false;
            }
            bindData(true, selectOptions);
        }
    }

    /**
     * Drives the voice sequence. onPrepared shows the mask for every clip except try-again and
     * starts the matching voice icon; onCompletion stops that icon and chooses the next step from
     * currentVoiceUrl.
     */
    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onPrepared() {
            super.onPrepared();
            if (!currentVoiceUrl.equals(voices.getEn_tryagain()) &&
                    !currentVoiceUrl.equals(voices.getCn_tryagain())) {
                viewMask.setVisibility(View.VISIBLE);
            }
            if (currentVoiceUrl.equals(question.question_voice)) {
                ivVoice.start();
            }
            if (currentVoiceUrl.equals(question.voice_url)) {
                ivVoice2.start();
            }
        }

        @Override
        public void onStateChanged(int playbackState) {
            super.onStateChanged(playbackState);
        }

        @Override
        public int onCompletion() {
            if (currentVoiceUrl.equals(question.question_voice)) {
                ivVoice.stop();
            }
            if (currentVoiceUrl.equals(question.voice_url)) {
                ivVoice2.stop();
            }
            // After the question voice comes voice_url if there is one, otherwise the countdown.
            // Try-again rebuilds the sentence, timeout sets both gates, and good-job or gold sets
            // the voice gate. Excellent plays the gold voice when a user is logged in and
            // otherwise sets the voice gate.
            if (currentVoiceUrl.equals(question.question_voice)) {
                if (!TextUtils.isEmpty(question.voice_url)) {
                    playVoice(question.voice_url);
                } else {
                    if (timeCount != null) {
                        timeCount.start();
                    }
                }
            } else if (currentVoiceUrl.equals(question.voice_url) && timeCount != null) {
                timeCount.start();
            } else if (currentVoiceUrl.equals(voices.getEn_tryagain()) || currentVoiceUrl.equals(voices.getCn_tryagain())) {
                clearAllOption();
            } else if (currentVoiceUrl.equals(voices.getEn_timeout()) || currentVoiceUrl.equals(voices.getCn_timeout())) {
                animCompletion = true;
                voiceCompletion = true;
                next();
            } else if (currentVoiceUrl.equals(voices.getEn_goodjob()) ||
                    currentVoiceUrl.equals(voices.getCn_goodjob()) ||
                    currentVoiceUrl.equals(voices.getGold())) {
                voiceCompletion = true;
                next();
            } else if (currentVoiceUrl.equals(voices.getEn_excellent()) || currentVoiceUrl.equals(voices.getCn_excellent())) {
                if (BaseApplication.getInstance().isLogin()) {
                    playVoice(voices.getGold());
                } else {
                    voiceCompletion = true;
                    next();
                }
            }
            // The mask is hidden after every finished clip, including one that starts the next
            // voice.
            viewMask.setVisibility(View.GONE);
            return super.onCompletion();
        }

        @Override
        public boolean onError(int what, int extra, Exception error) {
            // A failed clip counts as finished, so the question can still move on once the
            // animation ends.
            voiceCompletion = true;
            next();
            return super.onError(what, extra, error);
        }
    }
}
