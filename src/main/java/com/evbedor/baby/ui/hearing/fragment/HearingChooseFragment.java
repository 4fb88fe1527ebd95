/*
 * Shows one listening choice question from an ExamEntity passed in the arguments, plays its audio
 * and grades the first option tapped. onCreate reads the arguments, takes the host activity as the
 * HearingEvent sink and creates the player. onViewCreated wires the play button, lays out the view
 * for the question type and starts playback. Audio is either the entity's own file or a start–end
 * segment of the shared mp3 played through the player's AB range. The player listener records the
 * AB state, and the play button uses that state to choose between pausing/resuming and reloading.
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentHearingChooseBinding;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.ui.hearing.HearingEvent;
import com.evbedor.baby.ui.hearing.adapter.ExamChooseAdapter;
import com.evbedor.baby.ui.hearing.entity.ExamEntity;
import com.evbedor.lib.utils.Images;

import java.io.File;
import java.util.Locale;

/**
 * 选择题界面
 */

public class HearingChooseFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    private FragmentHearingChooseBinding binding;

    private ExamEntity examEntity;
    private ExamChooseAdapter examChooseAdapter;
    private int colorGreen, colorRed;
    private HearingEvent event;
    private String mp3Url;
    private Player player;
    private File fileAudio;
    /**
     * Written only by LocalPlayerListener.onABProgress and read by the play-button handler. It
     * starts at 0, so the first tap reloads through play().
     */
    private int playerABState;

    /**
     * The bundle keys "mp3" and "examEntity" must match the ones onCreate reads back.
     */
    public static HearingChooseFragment getInstance(String mp3Url, ExamEntity examEntity) {
        HearingChooseFragment hearingChooseFragment = new HearingChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mp3", mp3Url);
        bundle.putParcelable("examEntity", examEntity);
        hearingChooseFragment.setArguments(bundle);
        return hearingChooseFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, no player is created and examEntity stays null, so onViewCreated also
        // returns early.
        if (getArguments() == null)
            return;
        mp3Url = getArguments().getString("mp3");
        examEntity = getArguments().getParcelable("examEntity");
        // The host activity must implement HearingEvent, or this cast throws.
        event = (HearingEvent) getActivity();
        colorGreen = ContextCompat.getColor(context, R.color.green_light);
        colorRed = ContextCompat.getColor(context, R.color.red_light);
        initPlayer();
    }

    /**
     * Only rebuilds the options and layout and does not change playback. It must be called after
     * onCreateView, because initView uses the binding.
     */
    public void updateExam(ExamEntity examEntity) {
        this.examEntity = examEntity;
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHearingChooseBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no exam, the view is left with no click handler and no playback.
        if (examEntity == null)
            return;

        binding.ivPlay.setOnClickListener(v -> {
            if (v.getId() == R.id.iv_play) {
                // AB state 2: the current segment is loaded, so toggle pause/resume
                if (playerABState == 2 && null != player && player.isPlayable()) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.start();
                    }
                } else {
                    play(examEntity);
                }
            }
        });
        initView();
        // Playback starts on its own as soon as the view is ready.
        play(examEntity);
    }

    private void initView() {
        // Reset on every call; only type 10 shows the picture again.
        binding.wordPic.setVisibility(View.GONE);
        // Type 1 hides the title and uses a list, and types 2 and 4 show the question in a list.
        // Type 5 uses a two-column grid. Types 6 and 11 show the question and keep whatever layout
        // manager the RecyclerView already has. Type 10 hides the title and shows the picture, and
        // other types change nothing here.
        switch (examEntity.type) {
            case 1:
                binding.title.setVisibility(View.GONE);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                break;
            case 4:
            case 2:
                binding.title.setVisibility(View.VISIBLE);
                binding.title.setText(examEntity.question);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                break;
            case 6:
                binding.title.setVisibility(View.VISIBLE);
                binding.title.setText(examEntity.question);
                break;
            case 5:
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                break;
            case 10:
                binding.title.setVisibility(View.GONE);
                binding.wordPic.setVisibility(View.VISIBLE);
                Images.getInstance().display(examEntity.picture, binding.wordPic);
                break;
            case 11:
                binding.title.setVisibility(View.VISIBLE);
                binding.title.setText(examEntity.question);
                break;
        }
        // Hides any result left from a previous question.
        binding.resultLayout.setVisibility(View.GONE);

        // A new adapter on each call clears the old selection and re-enables option clicks.
        examChooseAdapter = new ExamChooseAdapter(context, examEntity.type, examEntity.answer);
        binding.recyclerView.setAdapter(examChooseAdapter);
        examChooseAdapter.setOnItemClickListener(this);
        examChooseAdapter.bindData(true, examEntity.option);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released through AppManager and nulled, so a later play() recreates it
        // through initPlayer.
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
            player = null;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // The listener is removed after the first tap, so the answer cannot be changed until
        // updateExam installs a new adapter.
        examChooseAdapter.setCurrentSelectPosition(position);
        examChooseAdapter.setOnItemClickListener(null);

        // Position plus 65 gives letters: 0 → "A", 1 → "B", 2 → "C". This string is compared with
        // answer, so only an exact match of that letter counts as correct.
        examEntity.userChoose = String.valueOf((char) (position + 65));
        event.commit(examEntity.userChoose);

        binding.resultLayout.setVisibility(View.VISIBLE);
        if (examEntity.userChoose.equals(examEntity.answer)) {
            binding.resultText1.setText("回答正确");
            binding.resultText1.setTextColor(colorGreen);
            binding.resultText2.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>",
                    colorGreen, examEntity.answer)));
        } else {
            binding.resultText1.setText("回答错误");
            binding.resultText1.setTextColor(colorRed);
            binding.resultText2.setText(Html.fromHtml(String.format(Locale.US,
                    "正确答案：<font color='%d'>%s</font>\t\t\t你的答案：<font color='%d'>%s</font>",
                    colorGreen, examEntity.answer, colorRed, examEntity.userChoose)
            ));
        }
        // When analyze is null or empty, the note falls back to the entity's en text.
        if (TextUtils.isEmpty(examEntity.analyze))
            binding.resultDesc.setText(Html.fromHtml("注解：听力原文为 " + examEntity.en));
        else
            binding.resultDesc.setText(Html.fromHtml("注解：" + examEntity.analyze));
    }

    private void initPlayer() {
        // Progress callbacks arrive every 100 ms. The player is registered with AppManager, which
        // onDestroyView later uses to shut it down.
        player = new Player()
                .init(new ExoMediaPlayer(getContext()))
                .setUpdatePlayProgressDelayMs(100)
                .setClearAB(false);
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());

        // Creates the book audio directory if it does not exist.
        fileAudio = new File(FilePathManager.getInstance().getBookAudioPath());
        if (!fileAudio.exists()) {
            fileAudio.mkdirs();
        }
    }

    private void play(ExamEntity examEntity) {
        if (null == player) {
            initPlayer();
        }
        // If media is already loaded, it just plays again instead of reloading the source.
        if (player.isPlayable()) {
            player.play();
        } else {
            // Only types 6, 7, 8, 9 and 11 with a non-empty audio_url use their own file. Every
            // other case, including those types without a URL, plays the segment of the shared
            // mp3.
            if (!TextUtils.isEmpty(examEntity.audio_url) &&
                    (examEntity.type == 6 || examEntity.type == 7 ||
                            examEntity.type == 8 || examEntity.type == 9 ||
                            examEntity.type == 11)) {
                player.play(Uri.parse(examEntity.audio_url));
            } else {
                // The int bounds widen to long for the AB range.
                int start = examEntity.start;
                int end = examEntity.end;
                play(mp3Url, start, end);
            }
        }
    }

    private void play(String mp3Url, long start, long end) {
        // The AB range is set before play, so playback covers only that segment of the file.
        player.setAB(start, end).play(Uri.parse(mp3Url));
    }

    private void updatePlayStatus(boolean playing) {
        // The button's background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivPlay.getBackground();
        if (playing) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
        }
    }

    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int playbackState) {
            //状态改变
            if (playbackState == 3) {
                updatePlayStatus(player.isPlaying());
            }
            super.onStateChanged(playbackState);
        }

        @Override
        public int onCompletion() {
            // The animation stops when playback reaches its end.
            updatePlayStatus(false);
            return super.onCompletion();
        }

        @Override
        public void onABProgress(long playTime, long bufferTime, int playbackState) {
            // Only stores the state for the play-button handler; nothing is drawn here.
            playerABState = playbackState;
        }
    }
}
