/*
 * A bottom-anchored dialog that looks up a word, shows its phonetic spelling and meaning, adds it
 * to or removes it from the new-word book, and scores the user's pronunciation of it. builder()
 * must run once before show(word), since it creates the dialog and the dismiss listener. show()
 * resets the texts, restores any saved score, and starts an async dictionary lookup that fills the
 * fields through postWordResult. It also registers a playback receiver and the EventBus
 * subscription, and dismissing the dialog unregisters both. Recording runs through OralManager and
 * oralCallback, with the isSpeaking and isDisableOral flags letting one button start and stop it.
 * A scored result is saved, redrawn by updateWordScore and followed by a spoken verdict clip.
 */
package com.evbedor.baby.ui.word.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.jcodeing.kmedia.Player;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.DialogExtractWordBinding;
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
import com.evbedor.baby.ui.word.entity.NewWordEntity;
import com.evbedor.baby.ui.word.record.WordRecordEntity;
import com.evbedor.baby.ui.word.record.WordRecordManager;
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.widget.VerticalProgressBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExtractWordDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private String word;
    /**
     * Whether the word is in the new-word database; it sets the add button label and decides
     * whether a tap on that button adds or deletes.
     */
    private boolean wordExist;
    /**
     * Directory for recordings, filled in off the main thread by initRecord, so it stays null
     * until that work has run.
     */
    private String wordEvalPath;
    /**
     * The dictionary entry, null until the lookup returns; the add button checks it before adding.
     */
    private NewWordEntity wordEntity;
    /**
     * The saved pronunciation score for the current word, or null if the word was never scored.
     */
    private WordRecordEntity wordRecordEntity;
    private NewWordDbAdapter dbAdapter;
    private MusicPlayBroadcast musicplaybroadcast;
    /**
     * The pending dictionary lookup, kept so a new lookup can cancel the old one.
     */
    private Subscription mSubscription;
    private DialogInterface.OnDismissListener dismissListener;
    private ColorStateList colorGreen;
    private ColorStateList colorOrange;
    private ColorStateList colorRed;
    private DisplayMetrics displayMetrics;
    private DialogExtractWordBinding binding;
    /**
     * True from the engine's onStart until a result, an error or a stop, so the next recording tap
     * stops instead of starting.
     */
    private boolean isSpeaking = false;
    /**
     * True while a start or stop request waits for the engine, so extra taps are ignored.
     */
    private boolean isDisableOral = false;

    public ExtractWordDialog(Context context) {
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
        this.dbAdapter = NewWordDbAdapter.getInstance();
        OralManager.getInstance().initKEngine(BaseApplication.getInstance());
    }

    @SuppressLint("RtlHardcoded")
    public ExtractWordDialog builder() {
        // 获取Dialog布局
        binding = DialogExtractWordBinding.inflate(LayoutInflater.from(context));

        // The minimum width is the screen width less 16dp on each side; for example, a 1080px
        // screen at density 3 gives a margin of 48 and a width of 984.
        int margin = DensityUtil.dip2px(context, 16);
        binding.getRoot().setMinimumWidth(displayMetrics.widthPixels - margin - margin);
        setListener();

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            // Without a window, builder returns here and skips the dismiss listener, the directory
            // setup and the score colours.
            return this;
        }

        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // With bottom gravity, y lifts the dialog by the same margin above the bottom edge.
        lp.y = margin;
        dialogWindow.setAttributes(lp);

        // Undoes what show() registered, so every show must be paired with a dismiss before the
        // next show.
        dialog.setOnDismissListener(dialogInterface -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(dialogInterface);
            }
            context.unregisterReceiver(musicplaybroadcast);
            // An empty string takes startRecord's stop branch, which ends any recording and clears
            // both flags.
            startRecord("");
            EventBus.getDefault().unregister(this);
            BaseApplication.getInstance().playerAssistDialog.reset();
        });
        initRecord();
        colorGreen = ContextCompat.getColorStateList(context, R.color.skin_text_green);
        colorOrange = ContextCompat.getColorStateList(context, R.color.skin_text_orange);
        colorRed = ContextCompat.getColorStateList(context, R.color.skin_text_red);
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordChangeEvent(WordDialogMsg pDialogMsg) {
        // Any posted WordDialogMsg re-reads the database, so the button label follows changes made
        // elsewhere; it runs on the main thread because it touches views.
        wordExist = dbAdapter.wordExist(word);
        changeAddStatus();
    }

    private void setListener() {
        binding.playWord.setOnClickListener(this);
        binding.wordDetail.setOnClickListener(this);
        binding.addWord.setOnClickListener(this);
        binding.recordBtn.setOnClickListener(this);
        binding.wordPlay.setOnClickListener(this);
        binding.recordPlay.setOnClickListener(this);
        binding.recordScore.setOnClickListener(this);
        binding.sineWave.setOnClickListener(this);
    }

    private void initRecord() {
        // The observable emits nothing; it only runs the directory lookup and creation on a
        // computation thread.
        Observable.unsafeCreate((Observable.OnSubscribe<Boolean>) subscriber -> {
            this.wordEvalPath = FilePathManager.getInstance().getWordEvalPath();
            File file = new File(wordEvalPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Valid only after builder(), because the dialog is null until builder creates it.
     */
    public ExtractWordDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ExtractWordDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Order matters. The texts are reset before showing, the phoneme row is hidden before the saved
     * score can show it, and the add button stays hidden until the lookup returns an entry.
     */
    public void show(String word) {
        this.word = word;
        initDialog(word);
        dialog.show();
        this.wordRecordEntity = WordRecordManager.getInstance().getWord(word);
        binding.itemLayout.setVisibility(View.GONE);
        updateWordScore();
        binding.addWord.setVisibility(View.GONE);

        // The lookup is asynchronous, so the spelling, meaning and add button are filled in later
        // by postWordResult.
        findWord(word);
        // Auto-play defaults to on, and the play type defaults to 1.
        boolean autoPlay = SPUtil.get("setting_autu_play_dict", true);
        if (autoPlay) {
            int playType = SPUtil.get("Setting_word_play_type", 1);
            PlayWordManager.play(word, playType);
        }
        // 注册广播
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter filter1 = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        // A new receiver is registered on each show, and the dismiss listener unregisters it.
        context.registerReceiver(musicplaybroadcast, filter1);

        // Pauses the app's other playback while the dialog is open.
        AppManager.getAppManager().pause();

        // Stops any recording left running from an earlier showing.
        OralManager.getInstance().stopRecord();

        // The guard is needed because EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initDialog(String word) {
        binding.tvWord.setText(word);
        binding.tvMeaning.setText("");
        binding.tvSpell.setText("");
        // Sets the label from the database at once, before the lookup returns.
        wordExist = dbAdapter.wordExist(word);
        changeAddStatus();
    }

    private void findWord(String word) {
        // Cancels the previous lookup so a late result for an older word cannot overwrite the
        // fields.
        unSubscribe();
        mSubscription = DictManager.getInstance().getWordBasic(word, new SimpleSubscriber<NewWordEntity>() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(NewWordEntity pWordEntity) {
                postWordResult(pWordEntity);
            }
        });
    }

    private void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    private void postWordResult(NewWordEntity newWordEntity) {
        // A null entry means the dictionary has no record, so the dialog closes and a tip is
        // shown, with any exception only logged.
        if (newWordEntity == null) {
            try {
                dismiss();
                ToastUtils.showTips(R.drawable.tips_cry, "该单词没有记录");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        binding.addWord.setVisibility(View.VISIBLE);
        this.wordEntity = newWordEntity;
        // Overwrites the entry's word with the requested word, so the database check and any saved
        // entry use that exact string.
        wordEntity.word = word;
        int playType = SPUtil.get("Setting_word_play_type", 1);
        // Any play type other than 1 shows the American phonetic spelling; 1, the default, shows
        // the other spelling.
        if (playType != 1) {
            binding.tvSpell.setText(newWordEntity.americanSpell);
            LogUtil.e("显示美音");
        } else {
            binding.tvSpell.setText(newWordEntity.spell);
        }
        binding.tvMeaning.setText(newWordEntity.meaning);
        wordExist = dbAdapter.wordExist(newWordEntity.word);
        boolean autoAdd = SPUtil.get("setting_word_auto_add", false);

        // Auto-add applies only when the preference is on and the word is absent. The tip shows
        // twice at most: a counter of 0 shows it and stores 1, 1 shows it and stores 2, and 2
        // stays silent.
        if (!wordExist && autoAdd) {
            addWord();
            int times = SPUtil.get("add_word_show_num", 0);
            if (times < 2) {
                ToastUtils.showTipsDefault("当前单词已自动为您加入生词本");
                SPUtil.put("add_word_show_num", times + 1);
            }
            // Flips the flag to true directly instead of querying the database again after the
            // add.
            wordExist = !wordExist;
        }
        changeAddStatus();
    }

    private void updateWordScore() {
        if (this.wordRecordEntity != null) {
            // Colours the word's letters from the per-word results when there are any.
            if (wordRecordEntity.result != null && wordRecordEntity.result.size() > 0) {
                SpannableString spannableString = SpannableUtils.setTextForeground(word, wordRecordEntity.result);
                binding.tvWord.setText(spannableString);
            }
            // The score badge takes the place of the recording play button, and tapping the badge
            // plays the recording too.
            binding.recordPlay.setVisibility(View.GONE);
            binding.recordScore.setVisibility(View.VISIBLE);
            binding.recordScore.setText(String.valueOf(wordRecordEntity.score));
            // Thresholds: 85 gives green, 70 gives orange and 59 gives red.
            if (wordRecordEntity.score >= 80) {
                ViewCompat.setBackgroundTintList(binding.recordScore, colorGreen);
            } else if (wordRecordEntity.score >= 60) {
                ViewCompat.setBackgroundTintList(binding.recordScore, colorOrange);
            } else {
                ViewCompat.setBackgroundTintList(binding.recordScore, colorRed);
            }
            //音素评测
            WordEntity w = wordRecordEntity.result.get(0);
            if (w != null && w.wordPhonemes != null && w.wordPhonemes.size() > 0) {
                binding.itemLayout.setVisibility(View.VISIBLE);

                // The rows are built only while a current activity exists.
                if (AppManager.getAppManager().currentActivity() != null) {
                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    // Clears the old rows so scoring again replaces them instead of adding to
                    // them.
                    binding.itemLayout.removeAllViews();

                    for (WordPhonemes phonemes : w.wordPhonemes) {

                        View view = layoutInflater.inflate(R.layout.item_phonics, binding.itemLayout, false);

                        VerticalProgressBar progress = view.findViewById(R.id.progress);
                        TextView textView = view.findViewById(R.id.text);
                        progress.setProgress(phonemes.pronunciation);
                        // Uses the same 80 and 60 thresholds as the score badge.
                        if (phonemes.pronunciation >= 80) {
                            progress.setProgressColor(ContextCompat.getColor(context, R.color.green_neutral));
                        } else if (phonemes.pronunciation >= 60) {
                            progress.setProgressColor(ContextCompat.getColor(context, R.color.orange_neutral));
                        } else {
                            progress.setProgressColor(ContextCompat.getColor(context, R.color.red_neutral));
                        }
                        // An empty phoneme keeps the layout's own text.
                        if (!TextUtils.isEmpty(phonemes.phoneme)) {
                            textView.setText(MessageFormat.format("/{0}/", phonemes.phoneme));
                        }

                        binding.itemLayout.addView(view);
                    }
                }
            }
        } else {
            // INVISIBLE keeps the row's space in the layout, unlike the GONE used by show().
            binding.itemLayout.setVisibility(View.INVISIBLE);
            binding.recordScore.setVisibility(View.GONE);
            binding.recordPlay.setVisibility(View.GONE);
        }
    }

    public void dismiss() {
        if (this.dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons replay the word with the current play type.
        if (view == binding.playWord || view == binding.wordPlay) {
            int playType = SPUtil.get("Setting_word_play_type", 1);
            PlayWordManager.play(word, playType);
        } else if (view == binding.wordDetail) {
            Intent intent = new Intent(context, WordDetailActivity.class);
            intent.putExtra("word", word);
            context.startActivity(intent);
        } else if (view == binding.addWord) {
            // When loginIfNeed returns true, the tap goes no further.
            if (BaseApplication.getInstance().loginIfNeed()) {
                return;
            }
            // The button toggles: an existing word is deleted, an absent one is added.
            if (wordExist) {
                NewWordSyncUtils.getInstance().deleteWord(word);
                ToastUtils.showTips(R.drawable.tips_success, "删除生词成功");
            } else {
                if (wordEntity != null) {
                    addWord();
                    ToastUtils.showTips(R.drawable.tips_success, "添加生词成功");
                } else {
                    // A null entry means the lookup has not returned yet.
                    ToastUtils.showTips(R.drawable.tips_smile, "正在缓冲别急");
                }
            }
            // Re-reads the database after either path so the label matches what was stored.
            wordExist = dbAdapter.wordExist(word);
            changeAddStatus();
        } else if (view == binding.recordBtn) {
            checkPermission();
        } else if (view == binding.recordScore || view == binding.recordPlay) {
            // Plays the saved recording with player id 20; the receiver treats any id other than
            // 10 as recording playback.
            BaseApplication.getInstance().player.playByUriIndie(getWordRecordPath(), 20);
        } else if (view == binding.sineWave) {
            // Tapping the waveform stops the recording through the empty-content branch.
            startRecord("");
        }
    }

    /**
     * Stamps the update time and first character before syncing; callers make sure wordEntity is
     * not null.
     */
    private void addWord() {
        wordEntity.setUpdateTime();
        wordEntity.setFirstChar();
        NewWordSyncUtils.getInstance().addWord(wordEntity);
    }

    @SuppressLint("SetTextI18n")
    private void changeAddStatus() {
        if (wordExist) {
            binding.addWord.setText("已加入");
        } else {
            binding.addWord.setText("+生词本");
        }
    }

    @SuppressLint("CheckResult")
    private void checkPermission() {
        // RxPermissions needs an activity, so without a current activity the tap does nothing.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null) {
            return;
        }
        new RxPermissions(activity)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            startRecord(word);
                        } else {
                            ToastUtils.showLongToast("无录音权限！");
                        }
                    }
                });
    }

    public void play(int score) {
        try {
            String auditionUrl;
            // For example, 72 fails the first check and passes the second, so it plays goodjob.
            if (score >= 80) {
                auditionUrl = "file:///android_asset/score/excellent.mp3";
            } else if (score >= 60) {
                auditionUrl = "file:///android_asset/score/goodjob.mp3";
            } else {
                auditionUrl = "file:///android_asset/score/tryagain.mp3";
            }
            Player player = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            // Stops the current clip first so two verdicts never overlap.
            if (player.isPlaying()) {
                player.stop();
            }
            player.play(Uri.parse(auditionUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startRecord(String content) {
        // Empty content means stop: it stops the engine and clears both flags regardless of state.
        if (TextUtils.isEmpty(content)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            isDisableOral = false;
            return;
        }
        if (isDisableOral) {
            return;
        }
        // Trace: the first tap finds both flags false, sets isDisableOral and asks to start, and
        // onStart then sets isSpeaking and clears isDisableOral. A second tap sets isDisableOral,
        // stops the engine and clears isSpeaking. Further taps are ignored until onResult or
        // onError clears isDisableOral.
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }

        LogUtil.e("评测前的数据:" + content);

        OralManager.getInstance().startRecord(content, content, oralCallback);
    }

    private OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            binding.sineWave.startAni();
            binding.sineWave.setVisibility(View.VISIBLE);
        }

        @Override
        public String getOralPath() {
            // The engine is given the directory prepared by initRecord.
            return wordEvalPath;
        }

        @Override
        public void onVolume(int level) {
            binding.sineWave.setValue(level);
        }

        @Override
        public void onResult(ArrayList<WordEntity> result, OralScore score, double audioLen) {
            isDisableOral = false;
            isSpeaking = false;
            // The result is saved before the waveform hides; saveResult redraws the score and
            // plays the verdict.
            saveResult(result, score);
            ToastUtils.showShortToast("打分成功");
            binding.sineWave.setVisibility(View.GONE);
            binding.sineWave.stopAni();
        }

        @Override
        public void onError(String errorMsg) {
            isDisableOral = false;
            isSpeaking = false;
            binding.sineWave.setVisibility(View.GONE);
            binding.sineWave.stopAni();
            ToastUtils.showShortToast(errorMsg);
        }
    };

    private String getWordRecordPath() {
        // For the word "hello", this gives the recordings directory followed by /hello.mp3.
        return wordEvalPath + File.separator + word + ".mp3";
    }

    private void saveResult(ArrayList<WordEntity> result, OralScore score) {
        // An empty or null result saves nothing and plays no verdict.
        if (result == null || result.size() == 0) {
            return;
        }
        // A record is created only the first time a word is scored; later scores overwrite its
        // fields.
        if (wordRecordEntity == null) {
            wordRecordEntity = new WordRecordEntity();
            wordRecordEntity.word = word;
        }
        // score.point drives both the badge colour and the verdict clip.
        wordRecordEntity.score = score.point;
        wordRecordEntity.accuracy = score.pronunciation;
        wordRecordEntity.integrity = score.integrity;
        wordRecordEntity.fluency = score.fluency;
        wordRecordEntity.result = result;
        WordRecordManager.getInstance().saveWord(wordRecordEntity);
        updateWordScore();
        play(score.point);
    }

    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.evbedor.baby.media.voice.broadcast".equals(intent.getAction())) {
                // A missing state defaults to -1, which matches no case.
                int playingState = intent.getIntExtra("PLAY_STATE_NAME", -1);
                // A missing id defaults to 10, which is treated as word audio.
                int currentIndiePlayId = intent.getIntExtra("cur_indie_play_id", 10);
                switch (playingState) {
                    // State 2 animates either the word button (id 10) or the recording button, and
                    // stops the other one.
                    case 2:
                        //播放器播放
                        if (currentIndiePlayId == 10) {
                            binding.wordPlay.start();
                            binding.recordPlay.stop();
                            binding.recordPlay.setVisibility(View.GONE);
                        } else {
                            binding.wordPlay.stop();
                            binding.recordPlay.setVisibility(View.VISIBLE);
                            binding.recordPlay.start();
                        }
                        break;
                    case 3:
                    // States 3 and 6 stop the animation that matches the id and hide the recording
                    // button.
                    case 6:
                        if (currentIndiePlayId == 10) {
                            binding.wordPlay.stop();
                        } else {
                            binding.recordPlay.stop();
                            binding.recordPlay.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }
    }
}
