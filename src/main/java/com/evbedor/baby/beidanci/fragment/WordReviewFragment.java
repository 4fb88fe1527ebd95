/*
 * Shows one recite word for review and can auto-play its audio. setData starts a network lookup,
 * search stores the result and calls postResult, which fills in the meaning and one example
 * sentence with the word highlighted, then calls updateView. updateView stops any playback,
 * rebuilds playingQueue from the play settings and starts the first item. After that, each player
 * completion or error calls playNext, which waits the configured interval and then plays the next
 * queued item, or asks the hosting WordAutoPlayActivity for the next word once the queue is empty.
 * The handler and player are created in onViewCreated only when a word was given.
 */
package com.evbedor.baby.beidanci.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.jcodeing.kmedia.PlayerListener;
import com.quaviza.dialog.WordPlayConfigManager;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.beidanci.WordAutoPlayActivity;
import com.evbedor.baby.beidanci.entity.ReciteWord;
import com.evbedor.baby.databinding.FragmentWordReviewBinding;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.baby.ui.word.db.NewWordDbAdapter;
import com.evbedor.baby.ui.word.entity.WordSearchEntity;
import com.evbedor.baby.ui.word.entity.WordSentence;
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayer;

import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 背单词详情页
 *
 */
public class WordReviewFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created in onCreateView; every view access in this class goes through it, so nothing may
     * touch views before inflation.
     */
    private FragmentWordReviewBinding binding;
    /**
     * The word being reviewed, set by newInstance before the view exists or replaced by setData;
     * null puts the page into its no-data state.
     */
    private ReciteWord entity;
    /**
     * Whether the current word is already in the new-word store, per dbAdapter; it decides whether
     * the add button deletes or adds.
     */
    private boolean wordExist;
    /**
     * Obtained only in updateView, so it stays null until the first lookup succeeds, and onClick
     * skips add/remove until then.
     */
    private NewWordDbAdapter dbAdapter;

    /**
     * The word is kept in a plain field rather than in arguments; onViewCreated reads that field
     * to decide between the normal and no-data setup.
     */
    public static WordReviewFragment newInstance(ReciteWord entity) {
        WordReviewFragment fragment = new WordReviewFragment();
        fragment.entity = entity;
        return fragment;
    }

    /**
     * Runs on the main looper; playNext uses it to delay the next item, and onDestroyView clears
     * its pending callbacks.
     */
    private Handler handler;

    /**
     * Its listener is attached at creation, so every completion or error of any item drives the
     * playback queue.
     */
    public LocalPlayer localPlayer;
    /**
     * 播放列表
     */
    private final Queue<String> playingQueue = new LinkedList<>();

    /**
     * Must run before updateView or playNext, which both use localPlayer without a null check.
     */
    private void initPlayer() {
        localPlayer = new LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        localPlayer.addListener(playerListener);
    }

    /**
     * Passes 2 to PlayWordManager when the is_us_play preference is true and 1 otherwise; the
     * preference defaults to false.
     */
    public void playWord(String en) {
        boolean isUs = SPUtil.get("is_us_play", Boolean.valueOf(false)).booleanValue();
        PlayWordManager.play(localPlayer, en, isUs ? 2 : 1);
    }

    /*
     * 跳出无限播放，直接切到下一个单词
     * */
    public boolean breakInfinite;
    private final PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onStateChanged(int state) {
            super.onStateChanged(state);
            if (getActivity() instanceof WordAutoPlayActivity) {
                // State 9161 switches the activity's button to the play icon and state 4 to the
                // pause icon; other states leave the icon unchanged. Hosts other than
                // WordAutoPlayActivity are ignored.
                if (state == 9161) {
                    ((WordAutoPlayActivity) getActivity()).getIvPlay().setImageResource(R.drawable.svg_player_big_play);
                } else if (state == 4) {
                    ((WordAutoPlayActivity) getActivity()).getIvPlay().setImageResource(R.drawable.svg_player_big_pause);
                }
            }
        }

        // Advances the queue before handing the completion to the base listener.
        @Override
        public int onCompletion() {
            WordReviewFragment.this.playNext();
            return super.onCompletion();
        }

        // Errors also advance the queue, so one failed audio item does not stall an auto-play run.
        @Override
        public boolean onError(int what, int extra, Exception cause) {
            WordReviewFragment.this.playNext();
            return super.onError(what, extra, cause);
        }
    };

    /**
     * A null word shows the no-data layout and wires the study button to restart studying in the
     * activity. Otherwise the word is stored and looked up, and its result arrives later through
     * search's callback.
     */
    public void setData(ReciteWord entity) {
        if (entity == null) {
            binding.rlNodata.setVisibility(View.VISIBLE);
            binding.study.setOnClickListener(v -> {
                if (getActivity() instanceof WordAutoPlayActivity) {
                    ((WordAutoPlayActivity) getActivity()).againStudy();
                }
            });
            return;
        }
        this.entity = entity;
        // 搜索单词
        search(entity.getWord());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWordReviewBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a word, no click listeners, handler or player are set up; onDestroyView
        // null-checks both for this case.
        if (entity == null) {
            setData(null);
            return;
        }
        binding.tvCover.setOnClickListener(this);
        binding.content.setOnClickListener(this);
        binding.wordAdd.setOnClickListener(this);
        binding.wordProna.setOnClickListener(this);


        handler = new Handler(Looper.getMainLooper());
        initPlayer();
    }

    private void updateView() {

        // Stops the previous word's audio so it does not overlap the new queue.
        if (localPlayer.isPlaying()) {
            localPlayer.stop();
        }

        binding.rlNodata.setVisibility(View.GONE);
        binding.wordContent.setText(wordSearchEntity.word.word);
        binding.spell.setText(wordSearchEntity.word.spell);

        if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlay()) {

            playingQueue.clear();
            int playCount = WordPlayConfigManager.Instance.INSTANCE.getPlayCount();

            // The infinite setting becomes 100 rounds; breakInfinite is how playNext leaves such a
            // run early.
            if (playCount == WordPlayConfigManager.PlayCount.INFINITE.getCount()) {
                playCount = 100;
            }

            // Each round queues the word and then, depending on the round setting, its Chinese
            // meaning voice, the sentence audio, or both (sentence first). Empty entries are
            // skipped. Example: two rounds of ALL with both present queue word, sentence, meaning,
            // word, sentence, meaning.
            for (int i = 0; i < playCount; i++) {
                playingQueue.offer(wordSearchEntity.word.word);

                if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlayRound() == WordPlayConfigManager.AutoPlayRound.WORD_CN.getRound()) {

                    if (!TextUtils.isEmpty(wordSearchEntity.word.meaning_bdc_voice)) {
                        playingQueue.offer(wordSearchEntity.word.meaning_bdc_voice);
                    }
                } else if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlayRound() == WordPlayConfigManager.AutoPlayRound.WORD_SENTENCE.getRound()) {

                    // playUrl was set by postResult just before this call; it is null when the
                    // lookup had no sentence.
                    if (!TextUtils.isEmpty(playUrl)) {
                        playingQueue.offer(playUrl);
                    }

                } else if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlayRound() == WordPlayConfigManager.AutoPlayRound.ALL.getRound()) {

                    if (!TextUtils.isEmpty(playUrl)) {
                        playingQueue.offer(playUrl);
                    }

                    if (!TextUtils.isEmpty(wordSearchEntity.word.meaning_bdc_voice)) {
                        playingQueue.offer(wordSearchEntity.word.meaning_bdc_voice);
                    }
                }
            }
            // The first item is the word text and goes straight to playWord; playNext handles
            // later items, which may be URLs.
            playWord(playingQueue.poll());
        }

        showCn();

        dbAdapter = NewWordDbAdapter.getInstance();
        // Re-read for every new word so the add/remove button matches the store.
        wordExist = dbAdapter.wordExist(wordSearchEntity.word.word);

        if (wordExist) {
            binding.wordAdd.setImageResource(R.drawable.svg_ic_delete);
        } else {
            binding.wordAdd.setImageResource(R.drawable.svg_ic_add);
        }
    }

    /**
     * With the show-meaning setting on, the meaning is visible at once; otherwise a cover hides it
     * until tapped.
     */
    public void showCn() {
        if (WordPlayConfigManager.Instance.INSTANCE.getWordShowCn()) {
            binding.tvCover.setVisibility(View.GONE);
            binding.content.setVisibility(View.VISIBLE);
        } else {
            binding.tvCover.setVisibility(View.VISIBLE);
            binding.content.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The cover and the content toggle each other, so a tap on either flips which one is
        // shown.
        if (v == binding.tvCover) {
            binding.tvCover.setVisibility(View.GONE);
            binding.content.setVisibility(View.VISIBLE);
        } else if (v == binding.content) {
            binding.tvCover.setVisibility(View.VISIBLE);
            binding.content.setVisibility(View.GONE);
        } else if (v == binding.wordAdd) {
            // Add/remove works only after a lookup result and dbAdapter exist.
            if (wordSearchEntity != null && wordSearchEntity.word != null && dbAdapter != null) {
                if (wordExist) {
                    NewWordSyncUtils.getInstance().deleteWord(wordSearchEntity.word.word);
                    showToast("删除生词成功");
                } else {
                    wordSearchEntity.word.setUpdateTime();
                    wordSearchEntity.word.setFirstChar();
                    NewWordSyncUtils.getInstance().addWord(wordSearchEntity.word);
                    showToast("添加生词成功");
                }
                // The state is read back from the store after the sync call rather than flipped,
                // so the icon shows what was actually stored.
                wordExist = dbAdapter.wordExist(wordSearchEntity.word.word);
                if (wordExist) {
                    binding.wordAdd.setImageResource(R.drawable.word_remove);
                } else {
                    binding.wordAdd.setImageResource(R.drawable.word_add);
                }
            }
        } else if (v == binding.wordProna && wordSearchEntity != null) {
            playWord(wordSearchEntity.word.word);
        }
    }

    /**
     * Last lookup result; null until the first onNext, which is why the click handlers check it.
     */
    private WordSearchEntity wordSearchEntity;

    /**
     * 查词
     */
    private void search(String name) {
        JsonObject json = new JsonObject();
        json.addProperty("word", name);
        // On success the result is stored and rendered. On failure playNext runs, so an auto-play
        // run continues past a word that failed to load.
        RetrofitMethods.getInstance().getWordInfo(new ProgressSubscriber<WordSearchEntity>() {
            @Override
            public void onNext(WordSearchEntity result) {
                wordSearchEntity = result;
                postResult();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                playNext();
            }
        }, name);
    }

    /**
     * Audio URL of the chosen example sentence; it is queued by updateView and played by the play
     * button.
     */
    private String playUrl;

    /**
     * 设置数据显示
     */
    private void postResult() {

        // The bdc meaning is preferred, and the plain meaning is used when it is empty.
        if (wordSearchEntity != null) {
            //设置解释
            if (!TextUtils.isEmpty(wordSearchEntity.word.meaning_bdc)) {
                binding.desc.setText(wordSearchEntity.word.meaning_bdc);
            } else {
                binding.desc.setText(wordSearchEntity.word.meaning);
            }

            //中文
            String cn;
            //英文
            String en;

            //优先用音频例句，其次视频例句，最后是普通例句
            if (wordSearchEntity.sentence_mp3 != null && !TextUtils.isEmpty(wordSearchEntity.sentence_mp3.sentenceVoice)) {
                // This source is taken only when it has a non-empty voice URL; otherwise the mp4
                // sentence and then the plain examples are tried.
                en = wordSearchEntity.sentence_mp3.en;
                cn = wordSearchEntity.sentence_mp3.cn;
                playUrl = wordSearchEntity.sentence_mp3.sentenceVoice;
                binding.tvSource.setText(wordSearchEntity.sentence_mp3.title);
                String sourceStr = String.format("--摘自《%s》", wordSearchEntity.sentence_mp3.title);
                SpannableString span = new SpannableString(sourceStr);
                // Colours only the first four characters, the leading '--摘自', so the title inside
                // the brackets keeps the view's own colour.
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.skin_text_color_common)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvSource.setText(span);
            } else if (wordSearchEntity.sentence_mp4 != null && !TextUtils.isEmpty(wordSearchEntity.sentence_mp4.sentenceVoice)) {
                en = wordSearchEntity.sentence_mp4.en;
                cn = wordSearchEntity.sentence_mp4.cn;
                playUrl = wordSearchEntity.sentence_mp4.sentenceVoice;
                String sourceStr = String.format("--摘自《%s》", wordSearchEntity.sentence_mp4.title);
                SpannableString span = new SpannableString(sourceStr);
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.skin_text_color_common)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvSource.setText(span);

            } else {

                // With no sentence of any kind, the sentence area is cleared and the view is
                // refreshed without sentence audio.
                if (wordSearchEntity.example == null || wordSearchEntity.example.size() == 0) {
                    playUrl = null;
                    binding.descEn.setText("");
                    binding.descCn.setText("");
                    binding.play.setOnClickListener(null);
                    updateView();
                    return;
                }
                // Only the first example is used; its voice may be empty, and then updateView
                // leaves the sentence out of the queue.
                WordSentence sentence = wordSearchEntity.example.get(0);
                en = sentence.en;
                cn = sentence.cn;
                playUrl = sentence.voice;
            }

            //设置英文中文
            binding.descEn.setText(en);
            binding.descCn.setText(cn);
            // The listener reads playUrl when clicked, so it plays whichever sentence was loaded
            // last.
            binding.play.setOnClickListener(v -> localPlayer.play(Uri.parse(playUrl)));

            try {
                //匹配对应的单词进行颜色变化
                Matcher matcher = Pattern.compile(wordSearchEntity.word.word.toLowerCase(Locale.ENGLISH)).matcher(en.toLowerCase(Locale.ENGLISH));
                SpannableString span1 = SpannableUtils.setTextForeground(ContextCompat.getColor(context, R.color.blue_neutral), en, matcher);
                if (span1 != null) {
                    binding.descEn.setText(span1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Called on both the sentence path and the no-sentence path, so auto-play and the add
            // button are refreshed either way.
            updateView();
        }
    }

    /**
     * Releases the player and drops pending delayed plays, so no queued item starts after the view
     * is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 无数据时播放器和handler未初始化
        if (localPlayer != null) {
            localPlayer.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Does nothing unless auto-play is on. If breakInfinite is set, the activity moves to the next
     * word at once, and the flag is cleared only when an activity is attached. Otherwise, after
     * the interval in seconds (2 gives 2000 ms), the next queued item plays: URLs ending in .mp3
     * or .mp4 go to the player and any other item is spoken through playWord. An empty queue asks
     * the activity for the next word.
     */
    private void playNext() {
        if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlay()) {
            if (breakInfinite) {
                if (getActivity() != null) {
                    ((WordAutoPlayActivity) getActivity()).next();
                    breakInfinite = false;
                }
            } else {
                handler.postDelayed(() -> {
                    if (!playingQueue.isEmpty()) {
                        String uri = playingQueue.poll();
                        if (uri == null) return;
                        if (TextUtils.isEmpty(uri)) return;
                        if (uri.endsWith(".mp3") || uri.endsWith(".mp4")) {
                            localPlayer.play(Uri.parse(uri));
                        } else {
                            playWord(uri);
                        }
                    } else {
                        if (getActivity() instanceof WordAutoPlayActivity) {
                            ((WordAutoPlayActivity) getActivity()).next();
                        }
                    }
                }, WordPlayConfigManager.Instance.INSTANCE.getPlayInterval() * 1000L);
            }
        }
    }
}
