/*
 * Shows one word for study, plays it as soon as it is shown, and hides its example sentence behind
 * a cover that lifts on a tap or after two seconds. A button adds the word to the new-word store
 * or removes it, and an animated icon swaps to match. While the fragment is resumed, a broadcast
 * receiver follows the player's state and starts or stops the play icon's frame animation. The
 * entity must be set through newInstance before onActivityCreated, and setData needs initView to
 * have run because it writes to the binding and the adapter.
 */
package com.evbedor.baby.ui.book.study;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.databinding.FragmentWordReviewBookBinding;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.book.play.DbWordPlay;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.baby.ui.word.db.NewWordDbAdapter;
import com.evbedor.baby.ui.word.entity.WordSearchEntity;
import com.evbedor.baby.ui.word.entity.WordSentence;
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WordPlayStudyFragment extends BaseFragment implements View.OnClickListener {

    private FragmentWordReviewBookBinding binding;
    private BackWordEntity entity;
    private AnimationDrawable playDrawable;
    private MusicPlayBroadcast musicplaybroadcast;
    private NewWordDbAdapter dbAdapter;
    /**
     * Cached result of the store lookup, read again after each add or remove rather than flipped.
     */
    private boolean wordExist;
    private AnimatedVectorDrawableCompat wordAdd2Del;
    private AnimatedVectorDrawableCompat wordDel2Add;
    private WordExampleAdapter adapter;

    public static WordPlayStudyFragment newInstance(BackWordEntity entity) {
        WordPlayStudyFragment class_log_fragment = new WordPlayStudyFragment();
        // The entity is kept in a field, not in the arguments bundle.
        class_log_fragment.entity = entity;
        return class_log_fragment;
    }

    public void replay() {
        // The play type comes from the host, so the host must be a WordStudyActivity or the cast
        // throws.
        int playType = ((WordStudyActivity) getActivity()).playType;
        DbWordPlay.getInstance().playWord(entity.word, playType);
    }

    public void setData(BackWordEntity entity) {
        // A null entity means no word is left: the no-data panel shows, its study button asks the
        // activity to start over, and the previous entity stays in place.
        if (entity == null) {
            binding.rlNodata.setVisibility(View.VISIBLE);
            binding.study.setOnClickListener(view -> ((WordStudyActivity) getActivity()).againStudy());
            return;
        }
        this.entity = entity;
        updateView();

        // Each call posts its own reveal, and any reveal posted earlier still runs, reading
        // whatever entity is current by then.
        new Handler().postDelayed(this::showList, 2000);
    }

    /**
     * Gives the adapter at most one sentence, built from the entity's own fields, or null when
     * there is no English sentence so the list and its title disappear; then it lifts the cover.
     */
    private void showList() {
        if (TextUtils.isEmpty(entity.sentence_en)) {
            binding.sentenceTitle.setVisibility(View.GONE);
            adapter.notifyDataSetChanged(null);
        } else {
            binding.sentenceTitle.setVisibility(View.VISIBLE);
            WordSentence wordSentence = new WordSentence();
            wordSentence.en = entity.sentence_en;
            wordSentence.cn = entity.sentence_cn;
            ArrayList<WordSentence> sentences = new ArrayList<WordSentence>();
            sentences.add(wordSentence);
            adapter.notifyDataSetChanged(sentences);
        }
        binding.tvCover.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWordReviewBookBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without an entity, initView never runs, so the adapter and playDrawable stay null.
        if (entity == null) {
            showToast("数据出现异常");
            return;
        }
        initView();
        updateView();
        // The play icon's frame animation is stopped here so that it runs only while the broadcast
        // reports playing.
        playDrawable = ((AnimationDrawable) binding.wordPlay.getDrawable());
        playDrawable.stop();

        new Handler().postDelayed(this::showList, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is registered on every resume and removed again in onPause, so the two
        // calls stay paired.
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        getActivity().registerReceiver(musicplaybroadcast, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The catch absorbs the failure that occurs when playDrawable is null because
        // onActivityCreated returned early.
        try {
            playDrawable.stop();
            getActivity().unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        binding.tvCover.setOnClickListener(this);
        binding.wordAdd.setOnClickListener(this);
        binding.wordPlay.setOnClickListener(this);
        adapter = new WordExampleAdapter(getActivity(), null);
        binding.listView.setAdapter(adapter);
    }

    /**
     * Puts the screen back into its covered state for the current word: it fills in the text,
     * plays the word, empties the list, reads the word's presence in the store again, and builds
     * fresh animated icons.
     */
    private void updateView() {
        binding.rlNodata.setVisibility(View.GONE);
        binding.wordContent.setText(entity.word);
        binding.spell.setText(entity.spell);
        binding.desc.setText(entity.meaning);
        replay();
        binding.tvCover.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
        adapter.notifyDataSetChanged(null);
        dbAdapter = NewWordDbAdapter.getInstance();
        wordExist = dbAdapter.wordExist(entity.word);
        wordAdd2Del =
                AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.animation_word_add2del);
        wordDel2Add =
                AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.animation_word_del2add);
        updateWordExit();
    }

    /**
     * Shows the add-to-delete animation when the word is stored and the reverse animation
     * otherwise; the equals check skips a restart when that drawable is already showing, although
     * new drawables from updateView always replay.
     */
    private void updateWordExit() {
        if (wordExist) {
            if (!wordAdd2Del.equals(binding.wordAdd.getDrawable())) {
                binding.wordAdd.setImageDrawable(wordAdd2Del);
                wordAdd2Del.start();
            }
        } else {
            if (!wordDel2Add.equals(binding.wordAdd.getDrawable())) {
                binding.wordAdd.setImageDrawable(wordDel2Add);
                wordDel2Add.start();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvCover) {
            showList();
            binding.tvCover.setVisibility(View.GONE);
            binding.content.setVisibility(View.VISIBLE);
        } else if (v == binding.wordAdd) {
            // After the sync call, the state is read back from the store, so the icon follows what
            // the store actually holds.
            if (entity != null && entity.word != null) {
                if (wordExist) {
                    NewWordSyncUtils.getInstance().deleteWord(entity.word);
                    showToast("删除生词成功");
                } else {
                    NewWordSyncUtils.getInstance().addWord(entity.toNewWord());
                    showToast("添加生词成功");
                }
                wordExist = dbAdapter.wordExist(entity.word);
                updateWordExit();
            }
        } else if (v == binding.wordPlay) {
            replay();
        }
    }

    /**
     * Asks the server for the word's details; on success the example sentences go to postResult,
     * and on error postResult(null) leaves the list as it is.
     */
    private void search(String search) {
        RetrofitMethods.getInstance().getWordInfo(new ProgressSubscriber<WordSearchEntity>() {
            @Override
            public void onNext(WordSearchEntity wordSentence) {
                postResult(wordSentence);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                postResult(null);
            }
        }, search);
    }

    private void postResult(WordSearchEntity entity) {
        if (entity == null) {
            return;
        }
        adapter.notifyDataSetChanged(entity.example);
    }

    /**
     * getCount is capped at 1, so only the first sentence is ever shown, however long the list is.
     */
    public class WordExampleAdapter extends MyBaseAdapter<WordSentence> {

        WordExampleAdapter(Context context, ArrayList<WordSentence> mData) {
            super(context, mData);
        }

        @Override
        public int getCount() {
            return mData == null || mData.size() == 0 ? 0 : 1;
        }

        @Override
        protected void bindView(View convertView, final WordSentence item, int position) {
            TextView tvZh = ViewHolder.get(convertView, R.id.desc_en);
            TextView tvIndex = ViewHolder.get(convertView, R.id.desc_cn);
            ImageView tvPlay = ViewHolder.get(convertView, R.id.play);
            // The example row has no index column here.
            ViewHolder.get(convertView, R.id.index).setVisibility(View.GONE);

            if (item != null) {
                if (TextUtils.isEmpty(item.en)) {
                    tvPlay.setVisibility(View.GONE);
                } else {
                    tvPlay.setVisibility(View.VISIBLE);
                }
                tvZh.setText(item.en);
                tvIndex.setText(item.cn);

                // Plays the sentence's audio through the application's player with type 1 and
                // pauses the host activity's own playback.
                tvPlay.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(item.en)) {
                        return;
                    }
                    String wordPlayUrl = PlayWordManager.getWordPlayUrl(item.en, 1);
                    BaseApplication.getInstance().player.playByUriIndie(wordPlayUrl);
                    ((WordStudyActivity) getActivity()).pause();
                });
                // The word is compiled as a regular expression, so a null word or one with regex
                // characters throws; the catch keeps the plain text. For example, the word "Cat"
                // and the sentence "The cat sat" are both lower-cased, and the match is found at
                // 4–7.
                try {
                    // highlight the studied word inside the example sentence
                    Pattern compile = Pattern.compile(entity.word.toLowerCase(Locale.ENGLISH));
                    Matcher matcher = compile.matcher(item.en.toLowerCase(Locale.ENGLISH));
                    SpannableString textForeground = SpannableUtils.setTextForeground(Color.RED, item.en, matcher);
                    if (textForeground != null) {
                        tvZh.setText(textForeground);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_word_example;
        }
    }

    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The state comes from PLAY_STATE_NAME, or -1 when it is absent. A broadcast that
            // carries a channel bundle without a channel is ignored. Code 2 starts the animation,
            // 3 and 6 stop it, 1, -2 and 0 show messages, and any other code does nothing.
            if (intent.getAction().equals("com.evbedor.baby.media.voice.broadcast")) {
                int stateName = intent.getIntExtra("PLAY_STATE_NAME", -1);
                Bundle bundle = intent.getBundleExtra("channel");
                if (bundle != null) {
                    Channel channel = bundle.getParcelable("channel");
                    if (channel == null) {
                        return;
                    }
                }
                // playDrawable is still null if onActivityCreated returned early.
                if (playDrawable == null) return;
                switch (stateName) {
                    case 2:
                        playDrawable.start();
                        break;
                    case 3:
                    case 6:
                        playDrawable.stop();
                        break;
                    case 1://准备
                        showToast("Loading...");
                        break;
                    case -2:// 网络失败
                        ToastUtils.showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                        break;
                    case 0:// 播放失败
                        ToastUtils.showTips(R.drawable.tips_cry, "音频出了点小问题\n请重试或跳过");
                        break;
                }
            }
        }
    }
}
