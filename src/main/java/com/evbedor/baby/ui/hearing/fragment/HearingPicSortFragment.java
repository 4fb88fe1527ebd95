/*
 * Runs a picture-ordering listening question: it plays an audio clip, shows the pictures of an
 * ExamEntity in a two-column grid and a grid of numbered or lettered labels, and lets the learner
 * attach one label to each picture. onCreate reads the arguments set in getInstance and creates
 * the player, then onViewCreated builds the views and starts playback. A picture click makes that
 * picture the current slot, and a label click fills it and moves to the next empty slot. Filling
 * the last slot scores the reply and reports it to the hosting activity through HearingEvent.
 * updateExam and clearAllResult rebuild views through binding, so they must run after
 * onCreateView.
 */
package com.evbedor.baby.ui.hearing.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentHearingPicSortBinding;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.PicSortAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.SMBaseAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.SentenceSortAdapter;
import com.evbedor.baby.ui.book.entity.BookTrainingManager;
import com.evbedor.baby.ui.hearing.HearingEvent;
import com.evbedor.baby.ui.hearing.entity.ExamEntity;
import com.evbedor.lib.utils.DensityUtil;

import java.io.File;
import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

public class HearingPicSortFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    private FragmentHearingPicSortBinding binding;
    private String mp3Url;
    private ExamEntity examEntity;
    private File fileAudio;
    private Player player;
    private int firstPositionLetter = '1';//正确答案的第一个填空序号
    private PicSortAdapter picSortAdapter;
    private SMBaseAdapter<String> sentenceMatchAdapter;
    /**
     * Split from examEntity.answer on '|' in parseResult; its length sets the number of picture
     * slots and labels, and commitResult compares it slot by slot with the reply.
     */
    private String[] answerArray;
    private HearingEvent event;
    /**
     * Last A/B state reported by the player listener; the play button reads it to choose between
     * toggling and restarting.
     */
    private int playerABState;


    /**
     * Packs the audio path and exam into the arguments so they survive fragment recreation;
     * onCreate reads them back under the same keys.
     */
    public static HearingPicSortFragment getInstance(String mp3, ExamEntity examEntity) {
        HearingPicSortFragment fragment = new HearingPicSortFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mp3", mp3);
        bundle.putParcelable("examEntity", examEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        mp3Url = getArguments().getString("mp3");
        examEntity = getArguments().getParcelable("examEntity");
        // The hosting activity must implement HearingEvent or this cast throws; commitResult
        // reports the score through it.
        event = (HearingEvent) getActivity();
        // The player is created before any view exists, so it is ready for the first play call in
        // onViewCreated.
        initPlayer();
    }

    public void updateExam(ExamEntity examEntity) {
        this.examEntity = examEntity;
        // parseResult adds one answer view per answer to the flow layout, so the old ones are
        // removed first or they would pile up.
        binding.flowLayout.removeAllViews();
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHearingPicSortBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (examEntity == null) {
            return;
        }
        initView();
        play(examEntity);
    }

    private void initView() {
        binding.ivPlay.setOnClickListener(view -> {
            // A/B state 2: the segment is loaded, so toggle pause/resume instead of restarting
            if (playerABState == 2 && player != null && player.isPlayable()) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
            } else {
                play(examEntity);
            }
        });

        binding.questionRecyclerView.setHasFixedSize(true);
        binding.questionRecyclerView.setNestedScrollingEnabled(false);

        binding.resultLayout.setVisibility(View.GONE);
        parseResult();

        // Label columns are screen width divided by 55dp in pixels; e.g. 1080px wide at density 3
        // gives 1080 / 165 = 6 columns.
        int itemHeight = DensityUtil.dip2px(getActivity(), 55.0F);
        int currentColumn = getResources().getDisplayMetrics().widthPixels / itemHeight;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), currentColumn));
        sentenceMatchAdapter = new SentenceSortAdapter(context, false);
        binding.recyclerView.setAdapter(sentenceMatchAdapter);
        sentenceMatchAdapter.setOnItemClickListener(this);
        //模拟选项，根据答案数量计算
        if (answerArray != null && answerArray.length > 0) {
            ArrayList<String> letters = new ArrayList<>();
            for (int i = 0; i < answerArray.length; i++) {
                // Labels count up from firstPositionLetter, so three answers give 1,2,3 or A,B,C;
                // onItemClick turns a label back into its index by subtracting
                // firstPositionLetter.
                letters.add(String.valueOf((char) (firstPositionLetter + i)));
            }
            sentenceMatchAdapter.bindData(true, letters);
        }
    }

    private void parseResult() {
        // Each '|'-separated part is the label expected for the picture at that position.
        answerArray = examEntity.answer.split("\\|");
        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }

        // The first answer picks the label style: an uppercase letter switches to A, B, C...,
        // anything else, including an empty first answer, keeps 1, 2, 3...
        char first = answerArray[0].isEmpty() ? '1' : answerArray[0].charAt(0);
        if (first >= 'A' && first <= 'Z') {
            firstPositionLetter = 'A';
        } else {
            firstPositionLetter = '1';
        }

        binding.questionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        picSortAdapter = new PicSortAdapter(context, 0, firstPositionLetter);
        // Picture height is three quarters of half the screen width minus 45dp; e.g. 1080px at
        // density 3 gives (540 - 135) * 3 / 4 = 303px.
        int itemHeight = getResources().getDisplayMetrics().widthPixels / 2 - DensityUtil.dip2px(this, 45.0F);
        itemHeight = itemHeight * 3 / 4;
        picSortAdapter.itemHeight = itemHeight;
        binding.questionRecyclerView.setAdapter(picSortAdapter);
        picSortAdapter.answerArray = answerArray;

        for (int i = 0; i < answerArray.length; i++) {
            ViewGroup view = inflateAnswerLayout(i, answerArray[i]);
            binding.flowLayout.addView(view);
        }
        //是否已经答题
        if (examEntity.reply != null && examEntity.reply.length == answerArray.length) {
            // A stored reply with one entry per answer is shown as committed with no click
            // handling; a missing or shorter reply leaves the slots open.
            picSortAdapter.setOnItemClickListener(null);
            picSortAdapter.currentSelectPosition = -1;
            picSortAdapter.isCommit = true;
            picSortAdapter.userChoose = examEntity.reply;
        } else {
            picSortAdapter.setOnItemClickListener(this);
        }
        picSortAdapter.bindData(true, examEntity.option);
    }

    private ViewGroup inflateAnswerLayout(int position, String answer) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_answer, null, false);
        TextView positionText = view.findViewById(R.id.position);
        TextView answerText = view.findViewById(R.id.answer);
        positionText.setText(String.valueOf(position + 1));
        answerText.setText(answer);
        positionText.setVisibility(View.GONE);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DensityUtil.dip2px(getContext(), 15.0F), DensityUtil.dip2px(getContext(), 10.0F));
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            // Shuts the player down through AppManager, which registered it in initPlayer, and
            // clears the field so play() builds a new one if the view comes back.
            AppManager.getAppManager().shutdownPlayer(player);
            player = null;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        int picSelect;
        if (adapter instanceof PicSortAdapter) {
            // After commit, picture clicks change nothing.
            if (picSortAdapter.isCommit) {
                return;
            } else {
                // When the picture already holds a label, that label's index (its char minus
                // firstPositionLetter) is passed to the label adapter with -1 as its slot.
                if (!TextUtils.isEmpty(picSortAdapter.userChoose[position])) {
                    picSelect = picSortAdapter.userChoose[position].charAt(0) - firstPositionLetter;
                    sentenceMatchAdapter.setCurrentSelectPosition(picSelect, -1);
                }
            }
            picSortAdapter.itemClick(position);
        } else {
            // A label click needs a current picture slot; a value below zero means none is chosen,
            // so the click is ignored.
            picSelect = picSortAdapter.currentSelectPosition;
            if (picSortAdapter.currentSelectPosition < 0) {
                return;
            }
            int userSelectPosition = sentenceMatchAdapter.getUserSelectPosition(position);
            if (userSelectPosition >= 0) {//已选中，点击取消选中
                // The label leaves the slot it filled before, so each label sits in at most one
                // slot.
                picSortAdapter.userChoose[userSelectPosition] = "";
            }
            picSortAdapter.userChoose[picSortAdapter.currentSelectPosition] = String.valueOf(sentenceMatchAdapter.getItem(position));
            sentenceMatchAdapter.setCurrentSelectPosition(position, picSortAdapter.currentSelectPosition);
            //寻找下一个未选中答案
            int nextSelectIndex = -1;
            // Scans the other slots cyclically, starting after the one just filled; with 4 slots
            // and slot 2 filled it checks 3, 0, 1 and stops at the first empty one.
            for (int i = picSelect + 1; i < picSelect + picSortAdapter.getCount(); i++) {
                int index = i;
                if (i >= picSortAdapter.getCount()) {
                    index = i - picSortAdapter.getCount();
                }

                if (TextUtils.isEmpty(picSortAdapter.userChoose[index])) {
                    nextSelectIndex = index;
                    break;
                }
            }

            if (nextSelectIndex == -1) {//全部选择完毕，自动提交
                // Setting isCommit before commitResult makes later picture clicks return early.
                picSortAdapter.isCommit = true;
                picSortAdapter.clearSelectPosition();
                commitResult();
                return;
            }

            picSortAdapter.itemClick(nextSelectIndex);
        }
    }

    private void commitResult() {
        // The reply is the adapter's userChoose array itself, holding the chosen label per slot.
        examEntity.reply = picSortAdapter.userChoose;

        int score = 0;
        // Each slot whose label equals its answer adds 100, then integer division by the slot
        // count averages it; e.g. 2 of 3 correct gives 200 / 3 = 66, so only a fully correct reply
        // reaches 100.
        for (int i = 0; i < answerArray.length; i++) {
            if (answerArray[i].equals(examEntity.reply[i])) {
                score += 100;
            }
        }

        score = score / answerArray.length;
        examEntity.score = score;
        if (score > 100) {
            examEntity.score = 100;
        }
        //disabled item click
        sentenceMatchAdapter.setOnItemClickListener(null);
        sentenceMatchAdapter.setCommit(true);

        binding.resultLayout.setVisibility(View.VISIBLE);
        // Only a score of 100 counts as correct; any partial score shows the wrong-answer text.
        if (examEntity.score == 100) {
            binding.resultText1.setText("回答正确");
            binding.resultText1.setTextColor(ContextCompat.getColor(context, R.color.green_light));
        } else {
            binding.resultText1.setText("回答错误");
            binding.resultText1.setTextColor(ContextCompat.getColor(context, R.color.red_light));
        }
        //句子来源分析
        if (TextUtils.isEmpty(examEntity.analyze)) {
            // Without an analysis text the note falls back to the English transcript; both are
            // rendered as HTML.
            binding.resultDesc.setText(Html.fromHtml("注解：听力原文为 " + examEntity.en));
        } else {
            binding.resultDesc.setText(Html.fromHtml("注解：" + examEntity.analyze));
        }

        // The score goes to the activity as a string.
        event.commit("" + examEntity.score);
    }

    private void initPlayer() {
        player = new Player().init(
                new ExoMediaPlayer(getContext()))
                .setUpdatePlayProgressDelayMs(100)
                .setClearAB(false);

        // Registered with AppManager, which onDestroyView later asks to shut it down.
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
        // The book audio directory is created when it is missing.
        fileAudio = new File(FilePathManager.getInstance().getBookAudioPath());
        if (!fileAudio.exists()) {
            fileAudio.mkdirs();
        }
    }

    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onStateChanged(int playbackState) {
            // Only playback state 3 syncs the play animation with isPlaying.
            if (playbackState == 3) {
                updatePlayStatus(player.isPlaying());
            }
            super.onStateChanged(playbackState);
        }

        @Override
        public int onCompletion() {
            updatePlayStatus(false);
            return super.onCompletion();
        }

        @Override
        public void onABProgress(long abStartTime, long abEndTime, int state) {
            // Only the state is kept, for the play button; the segment bounds are not used.
            playerABState = state;
        }
    }

    private void play(ExamEntity examEntity) {
        // onDestroyView clears the player, so it is rebuilt here when needed.
        if (player == null) {
            initPlayer();
        }
        // A playable player resumes instead of reloading; otherwise a question with its own
        // audio_url plays that whole file, and one without plays only its start to end range of
        // the shared mp3.
        if (player.isPlayable()) {
            player.play();
        } else {
            if (!TextUtils.isEmpty(examEntity.audio_url)) {
                player.play(Uri.parse(examEntity.audio_url));
            } else {
                long start, end;
                start = examEntity.start;
                end = examEntity.end;
                play(mp3Url, start, end);
            }
        }
    }

    private void play(String mp3, long start, long end) {
        // The A/B range is set before the uri is played so playback covers only start to end.
        player.setAB(start, end).play(Uri.parse(mp3));
    }

    private void updatePlayStatus(boolean isPlay) {
        // The play button background must be an AnimationDrawable or this cast fails.
        AnimationDrawable draw = (AnimationDrawable) binding.ivPlay.getBackground();
        if (isPlay) {
            draw.start();
        } else {
            draw.stop();
        }
    }

    public void clearAllResult() {
        // Deletes the stored result for this voiceId, then resets the exam so parseResult finds no
        // reply and reopens the slots with click handling.
        BookTrainingManager.getInstance().deleteSpellById(examEntity.voiceId);
        //清除当前界面所有练习结果并展示当前题目
        examEntity.clearSpellResult();
        examEntity.reCommit += 1;
        examEntity.score = 0;
        examEntity.userChoose = "";
        examEntity.reply = null;
        // Old answer views are removed before initView rebuilds them, as in updateExam.
        binding.flowLayout.removeAllViews();
        initView();   //重新加载选项
        play(examEntity);
    }
}
