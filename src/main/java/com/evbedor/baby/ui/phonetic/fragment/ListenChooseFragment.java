/*
 * A listening choice question. The page plays an opening clip, then either a single voice clip or
 * each option's clip in turn while the adapter highlights the option that is playing. The user
 * taps an option, which is scored against the first letter of the answer string; a right or wrong
 * sound plays and the attempt made before any replay is saved. A correct answer moves to the next
 * question after one second through a Handler message. Replay resets the choice for another try,
 * and hiding the page after a replay passes the entity to updateSyncTest and redraws the result.
 */
package com.evbedor.baby.ui.phonetic.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodeing.kmedia.Player;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.phonetic.adapter.SoundChooseAdapter;
import com.evbedor.baby.ui.phonetic.entity.PhoneticExamDbManager;
import com.evbedor.baby.ui.phonetic.entity.SoundExamEntity;
import com.evbedor.lib.widget.AnimationImageView;

/**
 * 听画面选择结果
 */

public class ListenChooseFragment extends BaseExamFragment implements BaseRecyclerAdapter.OnItemClickListener {


    Unbinder unbinder;
    @BindView(R.id.exam_desc)
    TextView mExamDesc;
    @BindView(R.id.iv_play)
    AnimationImageView mIvPlay;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.next_btn)
    View mNextBtn;
    @BindView(R.id.error_layout)
    View mErrorLayout;
    /**
     * playId is FIRST_PLAY_ID while the opening clip plays, so that onCompletion follows it with
     * the question audio; otherwise it is 0.
     */
    int playId = 0;
    private SoundChooseAdapter soundChooseAdapter;

    public static ListenChooseFragment getInstance(SoundExamEntity soundExamEntity) {
        ListenChooseFragment fragment = new ListenChooseFragment();
        // 绑定参数
        Bundle args = new Bundle();
        args.putParcelable("soundExamEntity", soundExamEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page cancels a pending auto-advance, so onNext is not sent for a page that is
        // no longer shown.
        if (!isVisibleToUser) {
            removeMessage();
            // After a replay, leaving the page hands the entity to updateSyncTest and redraws the
            // answer state; isReplied is cleared so this happens once per replay.
            if (isReplied) {
                setFirstUserChoose();
                isReplied = false;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listen_choose, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires soundExamEntity from the getInstance arguments.
        mExamDesc.setText(soundExamEntity.questionDesc);
        // getFirstPlayUrl may already have built the adapter during onCreate; initAdapter creates
        // it only once.
        initAdapter();
        mRecyclerView.setAdapter(soundChooseAdapter);
        updateAnswer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeMessage();
        unbinder.unbind();
    }

    /**
     * next_btn1 goes through this class's onViewClicked override, so a pending auto-advance
     * message is removed on that path too.
     */
    @OnClick({R.id.iv_play, R.id.next_btn1, R.id.replay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_btn1:
                onViewClicked();
                break;
            case R.id.replay:
                reExamTest();
                break;
            case R.id.iv_play:
                // Type 13 has a single voiceUrl. Other types start the option clips at index 0,
                // and onCompletion plays the rest in turn.
                if (soundExamEntity.type == 13) {
                    playUrl(soundExamEntity.voiceUrl);
                } else {
                    playUrl(soundExamEntity.optionVoice.get(0));
                    soundChooseAdapter.setCurrentPlayPosition(0);
                }
                break;
        }
    }

    @Override
    public String getFirstPlayUrl() {
        if (soundExamEntity != null) {
            // The opening clip is returned only on the first call with a non-empty enter_mp3;
            // isFirstShow is then cleared, so later visits go straight to the question audio.
            if (isFirstShow && !TextUtils.isEmpty(soundExamEntity.enter_mp3)) {
                playId = FIRST_PLAY_ID;
                isFirstShow = false;
                return soundExamEntity.enter_mp3;
            } else {
                if (soundExamEntity.type == 13) {
                    return soundExamEntity.voiceUrl;
                } else {
                    // This can run from onCreate before the view exists, so the adapter is created
                    // here when it is first needed.
                    initAdapter();
                    soundChooseAdapter.setCurrentPlayPosition(0);
                    return soundExamEntity.optionVoice.get(0);
                }
            }
        }
        return null;
    }

    private void initAdapter() {
        if (soundChooseAdapter == null) {

            soundChooseAdapter = new SoundChooseAdapter(context, soundExamEntity.answer);
            soundChooseAdapter.bindData(true, soundExamEntity.option);
        }
    }

    @Override
    public void onStateChanged(int playbackState, boolean playWhenReady) {
        // Only playbackState 3 changes the play icon: its animation starts when playWhenReady is
        // true and stops when it is false; other states leave the icon as it is.
        if (playbackState == 3) {
            if (playWhenReady) {
                mIvPlay.start();
            } else {
                mIvPlay.stop();
            }
        }
    }

    @Override
    public void onCompletion() {
        // Chains the clips. After the opening clip the question audio follows. For option types
        // each completion plays the next option: with 3 options the positions go 0, 1, 2, then -1,
        // and the icon stops.
        if (FIRST_PLAY_ID == playId) {
            playId = 0;
            playUrl(getFirstPlayUrl());
        } else {
            if (soundExamEntity.type == 13) {
                mIvPlay.stop();
            } else {
                if (soundChooseAdapter.currentPlayPosition < soundChooseAdapter.getCount() - 1) {
                    playUrl(soundExamEntity.optionVoice.get(soundChooseAdapter.currentPlayPosition + 1));
                    soundChooseAdapter.setCurrentPlayPosition(soundChooseAdapter.currentPlayPosition + 1);
                } else {
                    mIvPlay.stop();
                    soundChooseAdapter.setCurrentPlayPosition(-1);
                }
            }
        }
    }

    @Override
    public void stopAllAnimation() {
        if (mIvPlay != null) {
            mIvPlay.stop();
            // Position -1 clears the highlight on the playing option.
            soundChooseAdapter.setCurrentPlayPosition(-1);
        }
    }

    private void updateAnswer() {
        if (soundExamEntity != null) {
            // userSelect -1 means unanswered: the options stay clickable and both result views are
            // hidden. A selection within range locks the list by removing the listener and shows
            // the next button when point is 100, or the error layout otherwise.
            if (soundExamEntity.userSelect == -1) {
                soundChooseAdapter.setCurrentSelectPosition(-1);
                soundChooseAdapter.setOnItemClickListener(this);
                mNextBtn.setVisibility(View.INVISIBLE);
                mErrorLayout.setVisibility(View.GONE);
            } else {
                int position = soundExamEntity.userSelect;
                // A userSelect that is neither -1 nor within range leaves the views unchanged.
                if (position >= 0 && position < soundExamEntity.option.size()) {
                    if (soundExamEntity.point == 100) {
                        mErrorLayout.setVisibility(View.GONE);
                        mNextBtn.setVisibility(View.VISIBLE);
                    } else {
                        mErrorLayout.setVisibility(View.VISIBLE);
                        mNextBtn.setVisibility(View.GONE);
                    }
                    soundChooseAdapter.setCurrentSelectPosition(position);
                    soundChooseAdapter.setOnItemClickListener(null);
                }

            }
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        soundExamEntity.userSelect = position;
        // Maps the tapped index to a character code: position 0 gives 65, the char 'A', and
        // position 1 gives 66, 'B'. The choice is right when this code equals the first character
        // of answer.
        final int code = 64 + position + 1;

        if (soundExamEntity.answer.charAt(0) == code) {
            soundExamEntity.point = 100;
        } else {
            soundExamEntity.point = 0;
        }


        // Runs after userSelect and point are set, so it locks the list and shows the result views
        // that match the score.
        updateAnswer();

        play(soundExamEntity.point);
        // Only the attempt made before any replay is saved; replyExamTest raises replyCount, so
        // retries are not stored here.
        if (soundExamEntity.replyCount == 0) {
            PhoneticExamDbManager.getInstance().saveSyncTestEntity(soundExamEntity);
        }

        // Only a correct answer schedules message 200, which calls onViewClicked after 1000 ms;
        // removeMessage cancels it on hide, on view destruction and on a manual next.
        if (soundExamEntity.point == 100) {
            Message msg = handler.obtainMessage();
            msg.what = 200;
            handler.sendMessageDelayed(msg, 1000);
        }
    }

    /**
     * The Handler takes the Looper of the thread that constructs the fragment, so handleMessage
     * runs on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 200) {
                onViewClicked();
                return true;
            }
            return false;
        }
    });

    private void removeMessage() {
        handler.removeMessages(200);
    }


    @Override
    public void onViewClicked() {
        // Removing the message first stops the delayed message from calling onNext a second time
        // after a manual next.
        removeMessage();
        super.onViewClicked();
    }

    public void play(int point) {
        try {
            String uri;
            if (point == 100) {
                uri = "file:///android_asset/score/exam_right.mp3";
            } else {
                uri = "file:///android_asset/score/exam_error.mp3";
            }

            // The feedback sound uses the application's default player and stops any audio already
            // playing; any exception is printed and otherwise ignored, so scoring carries on.
            Player player = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (player.isPlaying()) {
                player.stop();
            }
            player.play(Uri.parse(uri));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set by reExamTest and checked when the page is hidden.
     */
    private boolean isReplied;

    public final void reExamTest() {
        isReplied = true;
        replyExamTest();
    }

    public void replyExamTest() {


        // Each retry raises replyCount, which keeps onItemClick from saving later attempts, then
        // clears the choice and score before redrawing and replaying the question audio.
        soundExamEntity.replyCount++;
        soundExamEntity.userSelect = -1;
        soundExamEntity.point = 0;
        updateAnswer();
        playUrl(getFirstPlayUrl());
    }

    protected void setFirstUserChoose() {
        // Does nothing when the fragment is not attached to an activity.
        if (getActivity() == null) return;
        PhoneticExamDbManager.getInstance().updateSyncTest(soundExamEntity);
        updateAnswer();
    }
}
