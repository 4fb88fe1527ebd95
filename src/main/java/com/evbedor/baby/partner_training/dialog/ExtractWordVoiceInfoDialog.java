/*
 * Shows a bottom-anchored dialog for one word from an evaluated sentence. It displays the word's
 * meaning, phonetic spelling and pronunciation score, and lets the user play the word, re-record
 * and re-score it, open a detail screen, or add or remove it from the new-word book. builder()
 * must run before show() and the setters, because it creates the dialog and binds the views.
 * show() resets the results to the sentence's list, fills the views, starts an asynchronous
 * dictionary lookup, and registers a broadcast receiver and an EventBus subscriber; dismissing the
 * dialog unregisters both. A recording goes through OralManager with oralCallback, whose onResult
 * saves a record, replaces wordResultList and redraws the score badge and phoneme bars.
 */
package com.evbedor.baby.partner_training.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodeing.kmedia.Player;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.entity.WordPhonemes;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.word.DictManager;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.baby.ui.word.WordDetailActivity;
import com.evbedor.baby.ui.word.db.NewWordDbAdapter;
import com.evbedor.baby.ui.word.dialog.WordDialogMsg;
import com.evbedor.baby.ui.word.entity.NewWordEntity;
import com.evbedor.baby.ui.word.record.WordRecordEntity;
import com.evbedor.baby.ui.word.record.WordRecordManager;
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.baby.widget.VerticalProgressBar;
import com.evbedor.lib.widget.SineWave;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：  评测单词的自定义弹框
 */
public class ExtractWordVoiceInfoDialog implements View.OnClickListener {

    /**
     * The word currently shown. show sets it, and the click handlers, recording, saving and
     * database checks all read it.
     */
    private String word;
    private Context context;

    @BindView(R.id.add_word)
    TextView mAddWord;
    @BindView(R.id.play_word)
    ImageView mPlayWord;
    @BindView(R.id.word_detail)
    TextView mWordDetail;
    @BindView(R.id.tv_word)
    TextView mTvWord;
    @BindView(R.id.tv_meaning)
    TextView mTvMeaning;
    @BindView(R.id.tv_spell)
    TextView mTvSpell;
    @BindView(R.id.sine_wave)
    SineWave mSineWave;
    @BindView(R.id.item_layout)
    LinearLayout mItemLayout;
    @BindView(R.id.record_play)
    AnimationImageView mRecordPlay;
    @BindView(R.id.record_score)
    AppCompatTextView mRecordScore;
    @BindView(R.id.record_btn)
    AppCompatImageView mRecordBtn;
    @BindView(R.id.word_play)
    AnimationImageView mWordPlay;
    @BindView(R.id.rlRecord)
    RelativeLayout rlRecord;   //录音layout

    /**
     * Created in builder and null before it, so setCancelable, setCanceledOnTouchOutside and
     * isShowing need builder to have run; dismiss checks for null itself.
     */
    private Dialog dialog;   //dialog
    private DisplayMetrics displayMetrics;
    /**
     * Created lazily in show and set back to null on dismiss, so each new showing registers a
     * fresh receiver.
     */
    private MusicPlayBroadcast musicplaybroadcast;
    private NewWordDbAdapter dbAdapter;   //生词工厂
    /**
     * The pending dictionary lookup. It is cancelled before each new lookup, so a slow result for
     * an earlier word does not fill the views for a later one.
     */
    private Subscription mSubscription;  //订阅
    /**
     * The dictionary result that addWord saves. It stays null until the first lookup returns, and
     * onClick checks for that before adding.
     */
    private NewWordEntity wordEntity;
    private DialogInterface.OnDismissListener dismissListener;  //Dialog 消失监听
    /**
     * Starts as the sentence's results. saveResult replaces it with a new recording's results, and
     * show sets it back to the sentence list.
     */
    private ArrayList<WordEntity> wordResultList;  //单词评测结果
    private final ArrayList<WordEntity> sentenceResultList;  //句子的单词评测结果
    /**
     * True from the recorder's onStart until onResult or onError.
     */
    private boolean isSpeaking = false;   //是否正在录音
    /**
     * Set when a start or stop request is sent and cleared by the callbacks, so a second press is
     * ignored until the engine answers.
     */
    private boolean isDisableOral = false;    //是否不能开始评测了
    private ColorStateList colorGreen;
    private ColorStateList colorOrange;
    private ColorStateList colorRed;
    private WordEntity wordResult;
    private WordRecordEntity wordRecordEntity;
    /**
     * Assigned on a computation thread by initRecord and handed to the engine through getOralPath,
     * so it is null until that task has run.
     */
    private String wordEvalPath;   //录音路径
    /**
     * Whether the word is in the new-word database. It picks the add button's label and whether a
     * click deletes or adds.
     */
    private boolean wordExist;

    public ExtractWordVoiceInfoDialog(Context context, ArrayList<WordEntity> wordResultList) {
        this.context = context;
        this.wordResultList = wordResultList;
        // Both fields hold the same list reference; only wordResultList is reassigned later.
        this.sentenceResultList = wordResultList;
        displayMetrics = this.context.getResources().getDisplayMetrics();
        dbAdapter = NewWordDbAdapter.getInstance();

        OralManager.getInstance().initKEngine(this.context);

    }

    /**
     * The minimum width is the screen width minus a 16dp margin on each side. For example, a 1080
     * px screen at density 3 gives 48 px margins and a 984 px minimum. The same margin is used as
     * the window's y offset, which lifts the bottom-anchored dialog off the screen edge. Without a
     * window it returns before the dismiss listener, colors and record folder are set up.
     */
    public ExtractWordVoiceInfoDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_extract_word_voice_info, null);
        int margin_width = DensityUtil.dip2px(context, 16);
        view.setMinimumWidth(displayMetrics.widthPixels - margin_width - margin_width);
        // Binding must come before setListener, which attaches listeners to the bound fields.
        ButterKnife.bind(this, view);
        setListener();

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return this;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = margin_width;
        dialogWindow.setAttributes(lp);

        // Calls the caller's listener first, then removes the receiver and EventBus registration
        // that show added. It clears the receiver field so the next show registers again, and
        // resets the shared dialog player.
        dialog.setOnDismissListener(dialogInterface -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(dialogInterface);
            }
            context.unregisterReceiver(musicplaybroadcast);
            musicplaybroadcast = null;
            EventBus.getDefault().unregister(ExtractWordVoiceInfoDialog.this);
            BaseApplication.getInstance().playerAssistDialog.reset();
        });
        colorGreen = ContextCompat.getColorStateList(context, R.color.skin_text_green);
        colorOrange = ContextCompat.getColorStateList(context, R.color.skin_text_orange);
        colorRed = ContextCompat.getColorStateList(context, R.color.skin_text_red);
        initRecord();
        return this;
    }


    /**
     * Delivered on the main thread only between show and dismiss. It re-reads the database so the
     * add label follows changes made elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordChangeEvent(WordDialogMsg wordDialogMsg) {
        wordExist = dbAdapter.wordExist(word);
        changeAddStatus();
    }

    /**
     * Every clickable view goes to onClick, which dispatches by view identity.
     */
    private void setListener() {
        mPlayWord.setOnClickListener(this);
        mWordDetail.setOnClickListener(this);
        mAddWord.setOnClickListener(this);
        mRecordBtn.setOnClickListener(this);
        mWordPlay.setOnClickListener(this);
        mRecordPlay.setOnClickListener(this);
        mRecordScore.setOnClickListener(this);
        mSineWave.setOnClickListener(this);
    }

    public ExtractWordVoiceInfoDialog setCancelable(boolean iscancel) {
        dialog.setCancelable(iscancel);
        return this;
    }

    public ExtractWordVoiceInfoDialog setCanceledOnTouchOutside(boolean iscancel) {
        dialog.setCanceledOnTouchOutside(iscancel);
        return this;
    }

    /**
     * 设置Dialog的消失监听
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    /**
     * dialog是否显示
     */

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * 找到当前单词的结果详情
     *
     * @param words
     */
    private WordEntity findWordEntity(String words) {
        // The first entry whose value equals the word wins. If nothing matches, this returns null
        // and clears wordResult.
        wordResult = null;
        for (WordEntity mObj : wordResultList) {
            // The match is an exact, case-sensitive equals against the word passed in.
            if (mObj.getValue().equals(words)) {
                wordResult = mObj;
                return mObj;
            }
        }
        return null;
    }


    /**
     * Dialog显示
     */

    public void show(String word) {
        // Order matters. findWordEntity sets wordResult before updateWordScore reads it. The add
        // button stays hidden until postWordResult shows it after the lookup returns. Each word
        // is looked up in the sentence's results, not in a recording made for an earlier word.
        this.word = word;
        wordResultList = sentenceResultList;
        findWordEntity(word);
        initDialog(word);
        dialog.show();
        updateWordScore();
        rlRecord.setVisibility(View.VISIBLE);
        mAddWord.setVisibility(View.GONE);
        findWord(word);

        // 是否在查词时播放
        if (SPUtil.get("setting_autu_play_dict", true)) {
            PlayWordManager.play(word, SPUtil.get("Setting_word_play_type", 1));
        }
        // The receiver is registered once per showing, however often show is called before a
        // dismiss.
        if (musicplaybroadcast == null) {
            musicplaybroadcast = new MusicPlayBroadcast();
            IntentFilter filter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
            context.registerReceiver(musicplaybroadcast, filter);
        }
        // Pauses the app's playback and stops any recording left running before the dialog uses
        // audio.
        AppManager.getAppManager().pause();
        OralManager.getInstance().stopRecord();
        // EventBus throws if the same subscriber registers twice, so repeated show calls are
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Clears the meaning and spelling so the previous word's text does not stay visible while the
     * lookup is pending.
     */
    private void initDialog(String word) {
        mTvWord.setText(word);
        mTvMeaning.setText("");
        mTvSpell.setText("");
        wordExist = dbAdapter.wordExist(word);
        changeAddStatus();
    }

    /**
     * 初始化录音需要用到的文件夹
     */
    private void initRecord() {
        // Resolves the evaluation folder and creates it off the main thread. The source never
        // emits or completes, so the subscription only serves to run this side effect.
        Observable.unsafeCreate(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                wordEvalPath = FilePathManager.getInstance().getWordEvalPath();
                File file = new File(wordEvalPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * 查词
     */
    private void findWord(String word) {
        unSubscribe();
        // Results arrive through postWordResult; errors show their message as a toast.
        mSubscription = DictManager.getInstance().getWordBasic(word, new SimpleSubscriber<NewWordEntity>() {

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage(), 0);
            }

            @Override
            public void onNext(NewWordEntity newWordEntity) {
                postWordResult(newWordEntity);
            }
        });
    }

    /**
     * The field is cleared only when an active subscription was cancelled; a finished one stays
     * referenced until it is replaced.
     */
    private void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    /**
     * 展示查词结果
     *
     * @param newWordEntity 单词结果
     */
    private void postWordResult(NewWordEntity newWordEntity) {
        // A null result closes the dialog and shows a tip instead of leaving empty fields.
        if (newWordEntity == null) {
            try {
                this.dismiss();
                ToastUtils.showTips(R.drawable.tips_cry, "该单词没有记录");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mAddWord.setVisibility(View.VISIBLE);
            wordEntity = newWordEntity;
            // Overwrites the entity's word with the displayed text, so the add, delete and
            // existence checks all use the same string.
            wordEntity.word = word;

            int currentPlayType = SPUtil.get("Setting_word_play_type", 1);

            // Type 1 shows the spell field; any other type shows americanSpell.
            if (currentPlayType != 1) {
                mTvSpell.setText(newWordEntity.americanSpell);
                LogUtil.e("显示美音");
            } else {
                mTvSpell.setText(newWordEntity.spell);
            }
            mTvMeaning.setText(newWordEntity.meaning);
            wordExist = dbAdapter.wordExist(newWordEntity.word);
            boolean setting_word_auto_add = SPUtil.get("setting_word_auto_add", false);    //是否自动添加生词本

            // Auto-add runs only for a word not yet saved and only when the setting is on; it
            // defaults to off. The tip is limited by a counter: 0 shows the tip and stores 1, 1
            // shows it and stores 2, and 2 shows nothing. wordExist is then set true without
            // reading the database again.
            if (!wordExist && setting_word_auto_add) {
                addWord();
                int time = SPUtil.get("add_word_show_num", 0);
                if (time < 2) {
                    ToastUtils.showTipsDefault("当前单词已自动为您加入生词本");
                    SPUtil.put("add_word_show_num", time + 1);
                }
                wordExist = true;
            }
            changeAddStatus();
        }
    }


    /**
     * 更新评测单词的结果
     */
    private void updateWordScore() {
        // Colors the word from the whole current result list; with no results it keeps the plain
        // text that initDialog set.
        if (wordResultList != null && wordResultList.size() > 0) {
            SpannableString spannableString = SpannableUtils.setTextForeground(word, wordResultList);
            mTvWord.setText(spannableString);
        }
        // The score badge is always shown and the recording-playback icon is hidden; the broadcast
        // receiver shows it again during playback.
        mRecordPlay.setVisibility(View.GONE);
        mRecordScore.setVisibility(View.VISIBLE);
        if (wordResult != null) {
            mRecordScore.setText(String.valueOf(wordResult.getScore()));

            // Scores of 80 and up are green, 60 to 79 orange, and below 60 red. For example, 85 is
            // green, 70 orange and 59 red. The phoneme bars and play use the same bands.
            if (wordResult.getScore() >= 80) {
                ViewCompat.setBackgroundTintList(mRecordScore, colorGreen);
            } else if (wordResult.getScore() >= 60) {
                ViewCompat.setBackgroundTintList(mRecordScore, colorOrange);
            } else {
                ViewCompat.setBackgroundTintList(mRecordScore, colorRed);
            }
        } else {
            // With no matching result the badge is blank and untinted, and the phoneme bars are
            // removed.
            mRecordScore.setText("");
            ViewCompat.setBackgroundTintList(mRecordScore, null);
            mItemLayout.removeAllViews();
        }

        if (wordResult != null && wordResult.wordPhonemes != null && wordResult.wordPhonemes.size() > 0) {
            mItemLayout.setVisibility(View.VISIBLE);

            // When AppManager reports no current activity it returns before the old bars are
            // rebuilt.
            Activity currentActivity = AppManager.getAppManager().currentActivity(); //当前Activity
            if (currentActivity == null) {
                return;
            }
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            mItemLayout.removeAllViews();
            // One bar per phoneme, filled to its pronunciation score. A phoneme "x" is labeled
            // "/x/"; an empty phoneme keeps the layout's own text.
            for (WordPhonemes phonemes : wordResult.wordPhonemes) {
                View item_layout = layoutInflater.inflate(R.layout.item_phonics, mItemLayout, false);
                VerticalProgressBar progressBar = item_layout.findViewById(R.id.progress);
                TextView textView = item_layout.findViewById(R.id.text);
                progressBar.setProgress(phonemes.pronunciation);
                if (phonemes.pronunciation >= 80) {
                    progressBar.setProgressColor(ContextCompat.getColor(context, R.color.green_neutral));
                } else if (phonemes.pronunciation >= 60) {
                    progressBar.setProgressColor(ContextCompat.getColor(context, R.color.orange_neutral));
                } else {
                    progressBar.setProgressColor(ContextCompat.getColor(context, R.color.red_neutral));
                }
                if (!TextUtils.isEmpty(phonemes.phoneme)) {
                    String fonts = MessageFormat.format("/{0}/", phonemes.phoneme);
                    textView.setText(fonts);
                }
                mItemLayout.addView(item_layout);
            }
        }
    }

    /**
     * Dialog消失
     */
    public void dismiss() {
        // Does nothing before builder or when the dialog is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        // Both play controls replay the word with the current play-type setting.
        if (v == mPlayWord || v == mWordPlay) {
            int currentPlayType = SPUtil.get("Setting_word_play_type", 1);
            PlayWordManager.play(word, currentPlayType);
        } else if (v == mWordDetail) {
            Intent intent = new Intent(context, WordDetailActivity.class);
            intent.putExtra("word", word);
            context.startActivity(intent);
        } else if (v == mAddWord) {
            // The toggle runs only when loginIfNeed returns false. A saved word is deleted;
            // otherwise it is added once the lookup has returned, or the user is asked to wait.
            // The label is then set from a fresh database read rather than from the branch taken.
            if (!BaseApplication.getInstance().loginIfNeed()) {
                if (wordExist) {
                    NewWordSyncUtils.getInstance().deleteWord(word);
                    ToastUtils.showTips(R.drawable.tips_success, "删除生词成功");
                } else if (wordEntity != null) {
                    addWord();
                    ToastUtils.showTips(R.drawable.tips_success, "添加生词成功");
                } else {
                    ToastUtils.showTips(R.drawable.tips_smile, "正在缓冲别急");
                }
                wordExist = dbAdapter.wordExist(word);
                changeAddStatus();
            }
        } else if (v == mRecordBtn) {  //录音点击事件
            checkPermission();
        } else if (v == mSineWave) {
            //停止录音
            startRecord("");
        }
    }

    /**
     * OralManager calls these methods, and they update the shared flags and the wave view.
     * onResult and onError clear isDisableOral so the record button works again.
     */
    private OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            mSineWave.startAni();
            mSineWave.setVisibility(View.VISIBLE);
        }

        @Override
        public String getOralPath() {
            return wordEvalPath;
        }

        @Override
        public void onVolume(int voiceValue) {
            mSineWave.setValue(voiceValue);
        }

        // Saving runs first so the score and bars are redrawn before the wave is hidden.
        @Override
        public void onResult(ArrayList<WordEntity> wordResultLists, OralScore score, double times) {
            isDisableOral = false;
            isSpeaking = false;
            saveResult(wordResultLists, score);
            ToastUtils.showShortToast("打分成功");
            mSineWave.setVisibility(View.GONE);
            mSineWave.stopAni();
        }

        /***
         * 评测失败
         * @param msg   返回失败的原因
         */
        @Override
        public void onError(String msg) {
            isDisableOral = false;
            isSpeaking = false;
            mSineWave.setVisibility(View.GONE);
            mSineWave.stopAni();
            ToastUtils.showShortToast(msg);
        }
    };

    /***
     * 检查录音权限，如果获得权限，开始录音评测单词
     */
    private void checkPermission() {
        // RxPermissions needs the current activity; without one the press is ignored. When
        // permission is granted, the shown word is evaluated.
        Activity currentActivity = AppManager.getAppManager().currentActivity(); //当前Activity
        if (currentActivity == null) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(currentActivity);
        rxPermissions
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            startRecord(word);
                        } else {// 没有录音权限，则提醒用户
                            ToastUtils.showLongToast("无录音权限！");
                        }
                    }
                });
    }

    /**
     * 开始录音
     *
     * @param wordVale 待评测的单词，为空时停止录音
     */

    public void startRecord(String wordVale) {
        // An empty word always stops the recording and clears both flags, even while a request is
        // pending.
        if (TextUtils.isEmpty(wordVale)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            isDisableOral = false;
            return;
        }
        // A non-empty word is ignored while a request is pending. Otherwise isDisableOral is set
        // and it either stops a running recording or starts one, passing the word as both text
        // arguments. After a stop, isDisableOral stays set until the engine's callback clears it.
        if (isDisableOral) {
            return;
        }
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
        } else {
            LogUtil.e("评测前的数据:" + wordVale);
            OralManager.getInstance().startRecord(wordVale, wordVale, oralCallback);
        }
    }

    /**
     * 保存结果至本地
     *
     * @param oralScore 评测结果的总分
     */
    private void saveResult(ArrayList<WordEntity> wordEntityList, OralScore oralScore) {
        // An empty result list leaves the record, the list and the screen unchanged.
        if (wordEntityList == null || wordEntityList.size() == 0) {
            return;
        }
        // One record entity is created per word and reused while the word stays the same. The word
        // is set only when it is created.
        if (wordRecordEntity == null || !word.equals(wordRecordEntity.word)) {
            wordRecordEntity = new WordRecordEntity();
            wordRecordEntity.word = word;
        }
        // Copies the four scores; repeated recordings of one word overwrite the same entity before
        // each save.
        wordRecordEntity.score = oralScore.point;
        wordRecordEntity.accuracy = oralScore.pronunciation;
        wordRecordEntity.integrity = oralScore.integrity;
        wordRecordEntity.fluency = oralScore.fluency;
        wordRecordEntity.result = wordEntityList;  //单词评测每个音节的得分
        // The badge and word coloring now come from this recording rather than the sentence; the
        // next show restores the sentence results.
        wordResultList = wordEntityList;    //评测结果

        findWordEntity(word);
        WordRecordManager.getInstance().saveWord(wordRecordEntity);  //保存单词评测的结果
        updateWordScore();  //更新评测单词的结果
        // Plays spoken feedback for the total score; for example, 72 falls in the 60 to 79 band
        // and plays goodjob.mp3.
        play(oralScore.point);   //播放打分
    }


    /**
     * 添加单词
     */
    private void addWord() {
        // Callers reach this only after a lookup has set wordEntity. The update time and first
        // character are stamped before it is handed to the sync utility.
        wordEntity.setUpdateTime();
        wordEntity.setFirstChar();
        NewWordSyncUtils.getInstance().addWord(wordEntity);
    }

    /**
     * 切换添加或删除生词本按钮
     */
    private void changeAddStatus() {
        // The same label reflects both add and delete, so it is refreshed after every database
        // change.
        if (wordExist) {
            mAddWord.setText("已加入");
        } else {
            mAddWord.setText("+生词本");
        }
    }


    /**
     * Drives the two play icons from playback broadcasts. A missing play id defaults to 10, which
     * animates the word-play icon; any other id animates the recording-play icon. State 2 starts
     * the matching animation, states 3 and 6 stop it, and other states are ignored.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.evbedor.baby.media.voice.broadcast".equals(intent.getAction())) {
                int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);
                int playId = intent.getIntExtra("cur_indie_play_id", 10);
                switch (playState) {
                    case 2:
                        if (playId == 10) {
                            mWordPlay.start();
                            mRecordPlay.stop();
                            mRecordPlay.setVisibility(View.GONE);
                        } else {
                            mWordPlay.stop();
                            mRecordPlay.setVisibility(View.VISIBLE);
                            mRecordPlay.start();
                        }
                        break;
                    case 3:
                    case 6:
                        if (playId == 10) {
                            mWordPlay.stop();
                        } else {
                            mRecordPlay.stop();
                            mRecordPlay.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }
    }


    /**
     * 播放音频
     *
     * @param score 分数
     */
    public void play(int score) {
        // Picks the feedback asset by score band, stops the shared default player if it is busy,
        // then plays the asset. Any exception is printed and the sound is skipped.
        try {
            String player = "file:///android_asset/score/";
            if (score >= 80) {
                player += "excellent.mp3";
            } else if (score >= 60) {
                player += "goodjob.mp3";
            } else {
                player += "tryagain.mp3";
            }
            Player mSoundPlay = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (mSoundPlay.isPlaying()) {
                mSoundPlay.stop();
            }
            mSoundPlay.play(Uri.parse(player));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
