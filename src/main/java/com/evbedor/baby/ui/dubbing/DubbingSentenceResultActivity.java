/*
 * Shows the scoring result for one recorded sentence. It displays the sentence text coloured by
 * per-word detail, four scores with coloured bars, and a row for each word with its phonemes and
 * their pronunciation scores. launch passes the sentence and the path of the recorded audio
 * through the intent; onCreate reads them, sets up a player, fills the sentence views and requests
 * pronunciation data for every detail word. The response is merged with the detail entries by
 * word, phoneme positions inside each spelling are computed, and the word rows are built and
 * appended. Tapping a row's icons plays the word through PlayWordManager or a slice of the
 * recording, and currentPlayView's animation follows player callbacks and a broadcast.
 */
package com.evbedor.baby.ui.dubbing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.SpanBean;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.entity.WordPhonemes;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.ISentence;
import com.evbedor.baby.ui.dubbing.entity.ErrorWordEntity;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.widget.VerticalProgressBar;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.ExtractWordTextView;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for the per-word play icons and as the word-tap callback of the
 * sentence text view.
 */
public class DubbingSentenceResultActivity extends BaseActivity implements View.OnClickListener, ExtractWordTextView.OnClickWordListener {
    @BindView(R.id.text_en)
    ExtractWordTextView mTextEn;
    @BindView(R.id.point)
    TextView mPoint;
    @BindView(R.id.progress_point)
    ProgressBar mProgressPoint;
    @BindView(R.id.point_accuracy)
    TextView mPointAccuracy;
    @BindView(R.id.progress_accuracy)
    ProgressBar mProgressAccuracy;
    @BindView(R.id.point_fluency)
    TextView mPointFluency;
    @BindView(R.id.progress_fluency)
    ProgressBar mProgressFluency;
    @BindView(R.id.point_integrity)
    TextView mPointIntegrity;
    @BindView(R.id.progress_integrity)
    ProgressBar mProgressIntegrity;
    @BindView(R.id.phonemes_layout)
    ViewGroup mPhonesmesLayout;
    private ISentence iSentence;
    /**
     * Pronunciation entries returned by the server, after merging with the sentence detail; null
     * until getWordInfo's response arrives.
     */
    ArrayList<ErrorWordEntity> newWordEntities;

    /**
     * Starts the screen only when the sentence has at least one detail entry; with a null or empty
     * list it returns silently and starts nothing. iSentence itself must be non-null and travels
     * as a Parcelable extra.
     */
    public static void launch(Context context, ISentence iSentence, String sentencePlayPath) {
        Intent intent = new Intent(context, DubbingSentenceResultActivity.class);
        if (iSentence.getDetail() == null || iSentence.getDetail().size() == 0) {
            return;
        }
        intent.putExtra("iSentence", iSentence);
        intent.putExtra("sentencePlayPath", sentencePlayPath);
        context.startActivity(intent);
    }

    private ExtractWordDialog extractWordDialog;
    private String sentencePlayPath;
    /**
     * File for sentencePlayPath, checked for existence before a slice of the recording is played.
     */
    private File fileAudio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before anything else because initPlayer and initSentenceView depend
        // on them.
        iSentence = getIntent().getParcelableExtra("iSentence");
        sentencePlayPath = getIntent().getStringExtra("sentencePlayPath");

        setContentView(R.layout.activity_dubbing_sentence_result);
        StatusBarUtil.StatusBarLightMode(this);
        // Binding must come before the listener and the init calls, which all use @BindView
        // fields.
        ButterKnife.bind(this);
        mTextEn.setOnClickWordListener(this);
        initPlayer();
        initSentenceView();
        // initPlayer must run before any click, since onClick uses fileAudio and player.
        // getWordInfo runs last because its response adds rows to mPhonesmesLayout.
        getWordInfo();
    }

  private MusicPlayBroadcast musicplaybroadcast;

  @Override
    public void onResume() {
        super.onResume();
        // A new receiver is registered on each resume and unregistered in onPause, so it only
        // reacts while the screen is in the foreground.
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, filter);
    }

    /**
     * 播放时的音乐播放状态的广播接收器
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            if ("com.evbedor.baby.media.voice.broadcast".equals(intent.getAction())) {
                int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);//获取播放状态
                // Only broadcasts with id 10, or with no id, which defaults to 10, change the
                // animation. States 3 and 6 stop it, 2 starts it, and other states are ignored.
                int indie_play_id = intent.getIntExtra("cur_indie_play_id", 10);
                if (indie_play_id == 10) {
                    switch (playState) {
                        case 3:
                        case 6:
                            stopAnimation();
                            break;
                        case 2:
                            startAnimation();
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Guarded because unregistering a receiver that is not registered throws
            // IllegalArgumentException.
            unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击单词弹框
     *
     * @param str
     * @param textView
     */
    @Override
    public void onClickWord(String str, ExtractWordTextView textView) {
        // The dialog is built once, on the first tap, and reused for later words.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(this).builder();
        }
        // An empty string means no word was hit: the dialog is closed and the highlight cleared.
        // Otherwise the dialog shows the word and clears the highlight when dismissed.
        if (!"".equals(str)) {
            extractWordDialog.show(str);
            extractWordDialog.setOnDismissListener(dialog -> {
                mTextEn.dismissSelected();
            });
        } else {
            extractWordDialog.dismiss();
            mTextEn.dismissSelected();
        }
    }

    private Player player;

    private void initPlayer() {
        // Progress updates come every 10 ms. The player is registered with AppManager so onDestroy
        // can shut it down through the same manager.
        player = new Player()
          .init(new ExoMediaPlayer(this))
          .setUpdatePlayProgressDelayMs(10);
        AppManager.getAppManager().addPlayer(player);
        LocalPlayerListener mPlayerListener = new LocalPlayerListener();
        player.addListener(mPlayerListener);
        // sentencePlayPath must be non-null here, because the File constructor throws
        // NullPointerException on null.
        fileAudio = new File(sentencePlayPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().shutdownPlayer(player);
        player = null;
    }

    /**
     * 播放语音过程监听器
     */
    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int playbackState) {
            switch (playbackState) {
                case 3: {
                    // For state 3, the animation follows whether playback is actually running.
                    if (player.isPlaying())
                        startAnimation();
                    else stopAnimation();
                }
                break;
            }
            super.onStateChanged(playbackState);
        }

        @Override
        public void onABProgress(long currentPosition, long totalDuration, int isReady) {
            // Only isReady values 1 and 3 change the animation; any other value leaves it as it
            // is.
            switch (isReady) {
                case 1:
                    startAnimation();
                    break;
                case 3:
                    stopAnimation();
                    break;
            }
        }
    }

    private void getWordInfo() {
        // Sends the value of every detail word, in detail order, as one JSON array; a repeated
        // word is sent as many times as it appears.
        JsonArray jsonArray = new JsonArray();
        for (WordEntity entity : iSentence.getDetail()) {
            jsonArray.add(entity.getValue());
        }
        RetrofitMethods.getInstance().getWordPronounce(new ProgressSubscriber<ArrayList<ErrorWordEntity>>() {
            @Override
            public void onNext(ArrayList<ErrorWordEntity> entities) {
                // Each returned entry takes phonemes, span and score from the first detail word
                // that matches it ignoring case, so "Apple" matches detail "apple". Entries with
                // no match keep their own values.
                for (ErrorWordEntity entity : entities) {
                    for (WordEntity wordEntity : iSentence.getDetail()) {
                        if (entity.word.equalsIgnoreCase(wordEntity.getValue())) {
                            entity.wordPhonemes = wordEntity.wordPhonemes;
                            entity.span = wordEntity.span;
                            entity.setScore(wordEntity.getScore());

                            // words without a spelling or phonemes have nothing to locate
                            if (entity.wordPhonemes != null && !TextUtils.isEmpty(entity.spell)) {
                                // Phonemes are found left to right in the spelling, and each
                                // search starts after the previous match so repeated symbols map
                                // to successive places. For spell "abab" and phonemes a, b, a, the
                                // ranges are [0,1), [1,2) and [2,3). A phoneme that is not found
                                // keeps its old start and end and does not move the search
                                // position.
                                int position = 0;
                                for (WordPhonemes phoneme : entity.wordPhonemes) {
                                    int index = entity.spell.indexOf(phoneme.phoneme, position);
                                    if (index > -1) {
                                        phoneme.start = index;
                                        phoneme.end = index + phoneme.phoneme.length();

                                        position = phoneme.end;
                                    }
                                }
                            }
                            // Stops at the first match, so later duplicates in the detail list do
                            // not overwrite the merge.
                            break;
                        }
                    }
                }
                newWordEntities = entities;
                // Rows are built only after the merge so their colours and phoneme bars use the
                // merged data.
                initPhonemesView();
            }
        }, jsonArray);
    }


    private void initPhonemesView() {
        // Each entry is turned into its own row on the computation scheduler. The finished rows
        // are added to mPhonesmesLayout on the main thread, in response order.
        Observable.from(newWordEntities).map(entity -> {
            // The row is not attached to its parent here; it is added later in onNext.
            ViewGroup mViewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.item_phonemes, mPhonesmesLayout, false);
            TextView word = mViewGroup.findViewById(R.id.word);
            TextView point = mViewGroup.findViewById(R.id.point);
            ViewGroup right_spell = mViewGroup.findViewById(R.id.right_spell);
            AnimationImageView play_word = mViewGroup.findViewById(R.id.play_word);
            TextView tv_spell = mViewGroup.findViewById(R.id.tv_spell);
            ViewGroup self_spell = mViewGroup.findViewById(R.id.self_spell);
            AnimationImageView play_word_self = mViewGroup.findViewById(R.id.play_word_self);
            TextView tv_spell_self = mViewGroup.findViewById(R.id.tv_spell_self);
            LinearLayout item_layout = mViewGroup.findViewById(R.id.item_layout);

            word.setText(entity.word);
            point.setText(String.valueOf(entity.getScore()));

            // Without a spelling, both spelling rows are hidden and neither play icon gets a tag
            // or a click listener.
            if (TextUtils.isEmpty(entity.spell)) {
                right_spell.setVisibility(View.GONE);
                self_spell.setVisibility(View.GONE);
            } else {
                right_spell.setVisibility(View.VISIBLE);
                self_spell.setVisibility(View.VISIBLE);
                // The spelling is shown plainly, and also in the self row coloured by the phoneme
                // ranges. Both icons get the entity as tag so onClick can read the word and its
                // span.
                tv_spell.setText(entity.spell);
                tv_spell_self.setText(SpannableUtils.setTextForeground(entity.spell, entity.wordPhonemes));
                // 单词发音
                play_word.setTag(entity);
                play_word_self.setTag(entity);
                play_word.setOnClickListener(this);
                play_word_self.setOnClickListener(this);
            }

            if (entity.wordPhonemes != null && entity.wordPhonemes.size() > 0) {
                // The layout is cleared before one bar per phoneme is added.
                item_layout.removeAllViews();
                for (WordPhonemes phoneme : entity.wordPhonemes) {
                    View mView = getLayoutInflater().inflate(R.layout.item_phonics, item_layout, false);
                    VerticalProgressBar mVerticalProgressBar = mView.findViewById(R.id.progress);
                    TextView mTextView = mView.findViewById(R.id.text);
                    mVerticalProgressBar.setProgressNoRefresh(phoneme.pronunciation);
                    // Bars at 80 or more are green, at 60 to 79 orange, and below 60 red; for
                    // example, 72 is orange.
                    if (phoneme.pronunciation >= 80) {
                        mVerticalProgressBar.setProgressColor(ContextCompat.getColor(getThis(), R.color.green_neutral));
                    } else if (phoneme.pronunciation >= 60) {
                        mVerticalProgressBar.setProgressColor(ContextCompat.getColor(getThis(), R.color.orange_neutral));
                    } else mVerticalProgressBar.setProgressColor(ContextCompat.getColor(getThis(), R.color.red_neutral));

                    // A phoneme with empty text leaves its label unset.
                    if (!TextUtils.isEmpty(phoneme.phoneme))
                        mTextView.setText(MessageFormat.format("/{0}/", phoneme.phoneme));
                    item_layout.addView(mView);
                }
            }

            return mViewGroup;
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ViewGroup>() {
                    @Override
                    public void onNext(ViewGroup viewGroup) {
                        mPhonesmesLayout.addView(viewGroup);
                    }
                });
    }

    private void initSentenceView() {
        // The four score bars use setPointProgress, which applies the same cut-offs as the phoneme
        // bars.
        mTextEn.setText(SpannableUtils.setTextForeground(iSentence.getEn(), iSentence.getDetail()));
        mPoint.setText(MessageFormat.format("{0}分", iSentence.getPoint()));
        mPointAccuracy.setText(MessageFormat.format("{0}分", iSentence.getAccuracy()));
        mPointIntegrity.setText(MessageFormat.format("{0}分", iSentence.getIntegrity()));
        mPointFluency.setText(MessageFormat.format("{0}分", iSentence.getFluency()));
        setPointProgress(mProgressPoint, iSentence.getPoint());
        setPointProgress(mProgressAccuracy, iSentence.getAccuracy());
        setPointProgress(mProgressIntegrity, iSentence.getIntegrity());
        setPointProgress(mProgressFluency, iSentence.getFluency());
    }

    /**
     * Uses the same 80 and 60 cut-offs with drawables. For example, 65 sets progress 65 with the
     * black drawable, and 59 uses the red one.
     */
    private void setPointProgress(ProgressBar progress, int point) {
        progress.setProgress(point);
        if (point >= 80) {
            progress.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_green));
        } else if (point >= 60) {
            progress.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_black));
        } else {
            progress.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_red));
        }
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_word: {
                Object tag = view.getTag();
                if (tag instanceof ErrorWordEntity) {
                    // Reads the stored play type, with 1 when none is stored, and passes it with
                    // the word to PlayWordManager.
                    int type = SPUtil.get("Setting_word_play_type", Integer.valueOf(1)).intValue();
                    // Stopping first resets the icon of any earlier playback before
                    // currentPlayView moves to this view.
                    stopAnimation();
                    currentPlayView = view;
                    PlayWordManager.play(((ErrorWordEntity) tag).word, type);
                }
            }
            break;
            case R.id.play_word_self:
                Object tag = view.getTag();

                if (tag instanceof ErrorWordEntity) {
                    SpanBean bean = ((ErrorWordEntity) tag).span;
                    // A span can be played only when end exceeds start. If it cannot, or the
                    // recording file is missing, a toast is shown and nothing plays.
                    if (bean != null && bean.end > bean.start) {
                        if (!fileAudio.exists()) {
                            showToast("未检测到该单词发音");
                            return;
                        }
                        stopAnimation();
                        currentPlayView = view;
                        // Span bounds are multiplied by ten for the A-B range, so a span of 12 to
                        // 45 plays from 120 to 450 of the recording.
                        player.setAB(bean.start * 10, bean.end * 10)
                                .play(Uri.parse(sentencePlayPath));
                    } else showToast("未检测到该单词发音");
                }
                break;
        }
    }

    /**
     * Icon whose animation the player and broadcast callbacks start and stop. It is null until a
     * play icon is tapped, so earlier callbacks do nothing.
     */
    View currentPlayView;

    private void startAnimation() {
        if (currentPlayView instanceof AnimationImageView)
            ((AnimationImageView) currentPlayView).start();
    }

    private void stopAnimation() {
        if (currentPlayView instanceof AnimationImageView) {
            ((AnimationImageView) currentPlayView).stop();
            ((AnimationImageView) currentPlayView).setImageResource(R.drawable.animation_sound_play);
        }
    }
}
