/*
 * Base class for the word-recitation exercise screens. A static factory picks the concrete
 * fragment from the exam type's category and hands it the exam and word through fragment
 * arguments. Answers and next-word requests go to the hosting activity, which onCreate casts to
 * ReciteWordEvent. While resumed, a receiver listens for voice-playback broadcasts and turns play
 * and stop states into either the parse dialog's icon animation or the subclass hooks onPlayStart
 * and onPlayStop. A leftward swipe on the root view also advances to the next word, but only once
 * the exam's score is non-negative.
 */
package com.evbedor.baby.ui.book.recite.news.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jcodeing.kmedia.utils.L;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.ui.book.recite.news.ReciteWordEvent;
import com.evbedor.baby.ui.book.recite.news.entity.ExamEntity;
import com.evbedor.baby.ui.book.recite.word.dialog.ParseWordDialog;

/**
 * 背单词base fragment
 */

public class BaseReciteFragment extends BaseFragment {
    /**
     * GestureDetector reports fling velocity in pixels per second, so a fling must exceed 10 px/s
     * on the x axis. verticalMiniStance is the minimum leftward x travel in pixels.
     */
    private static final int minVelocity = 10;
    private static final int verticalMiniStance = 100;//最小滑动的距离
    private GestureDetector mGestureDetector;
    /**
     * Filled from the fragment arguments in onCreate; it stays null when no arguments were set.
     */
    protected ExamEntity examEntity;
    protected BackWordEntity wordEntity;
    protected static final String EXAM_ENTITY = "examEntity";
    protected static final String WORD_ENTITY = "wordEntity";
    /**
     * The hosting activity, used by commit, nextWord and the swipe listener.
     */
    ReciteWordEvent event;
    protected ParseWordDialog parseWordDialog; // 单词解析

    /**
     * Categories 1, 2 and 3 map to the speak, choose and spell fragments. Any other category
     * yields a plain Fragment with no arguments. examEntity and its examType must be non-null.
     */
    public static Fragment getInstance(ExamEntity examEntity, BackWordEntity wordEntity) {
        switch (examEntity.examType.catType) {
            case 1:
                return SpeakWordFragment.getInstance(examEntity, wordEntity);
            case 2:
                return ChooseWordFragment.getInstance(examEntity, wordEntity);
            case 3:
                return SpellWordFragment.getInstance(examEntity, wordEntity);
            default:
                return new Fragment();
        }
    }

    /**
     * Uses the same keys that onCreate reads back, so subclasses must build their arguments
     * through this method.
     */
    protected static Bundle getPublicBundle(ExamEntity examEntity, BackWordEntity wordEntity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXAM_ENTITY, examEntity);
        bundle.putParcelable(WORD_ENTITY, wordEntity);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            examEntity = bundle.getParcelable(EXAM_ENTITY);
            wordEntity = bundle.getParcelable(WORD_ENTITY);
        }
        // The cast throws ClassCastException if the host activity does not implement
        // ReciteWordEvent.
        event = (ReciteWordEvent) getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new detector is made for each created view. Because onDown returns true, the view
        // keeps receiving the touch stream, so onFling can fire.
        mGestureDetector = new GestureDetector(getActivity(), new LearnGestureListener());
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * 显示单词解析
     */
    protected void showParseDialog() {
        // The dialog is created lazily once and then reused. If the fragment is detached and no
        // dialog exists yet, nothing is shown.
        if (parseWordDialog == null && getActivity() != null)
            parseWordDialog = new ParseWordDialog(getActivity(), wordEntity);
        if (parseWordDialog != null)
            parseWordDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the receiver active only
        // while the fragment is in front. Each resume creates a fresh receiver instance.
        registerMusicBroadcast();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterMusicBroadcast();
        // Stops the subclass animation on pause, since play-state broadcasts will no longer arrive
        // to stop it.
        onPlayStop();
    }

    protected void registerMusicBroadcast() {
        FragmentActivity activity;
        if ((activity = getActivity()) == null) return;
        musicPlayBroadcast = new MusicPlayBroadcast();
        IntentFilter intentFilter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        activity.registerReceiver(musicPlayBroadcast, intentFilter);
    }

    protected void unregisterMusicBroadcast() {
        // Skips when nothing was registered. The field keeps its last receiver after
        // unregistering.
        if (getActivity() == null || musicPlayBroadcast == null) return;
        getActivity().unregisterReceiver(musicPlayBroadcast);
    }

    MusicPlayBroadcast musicPlayBroadcast;


    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!"com.evbedor.baby.media.voice.broadcast".equals(intent.getAction()))
                return;
            AnimationDrawable drawable = null;
            // Id 10 selects the dialog's word play icon and id 30 its sentence icon, but only
            // while the dialog is showing. A failed cast is caught and leaves drawable null.
            int id = intent.getIntExtra("cur_indie_play_id", 0);
            if (id == 10) {
                L.d("word");
                if (parseWordDialog != null && parseWordDialog.isShowing()) {
                    try {
                        drawable = (AnimationDrawable) parseWordDialog.binding.wordPlay.getDrawable();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (id == 30) {
                L.d("sentence");
                if (parseWordDialog != null && parseWordDialog.isShowing()) {
                    try {
                        drawable = (AnimationDrawable) parseWordDialog.binding.sentencePlay.getDrawable();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);
            // A channel bundle that lacks a channel drops the broadcast. With no bundle at all,
            // processing continues.
            Bundle bundle = intent.getBundleExtra("channel");
            if (bundle != null) {
                Channel channel = bundle.getParcelable("channel");
                if (channel == null) return;
            }

            // State 2 starts the animation and states 3 and 6 stop it; other states are ignored.
            // When no dialog icon was selected, the subclass hooks handle it instead.
            switch (playState) {
                case 2:
                    //播放
                    if (drawable != null) {
                        drawable.start();
                    } else {
                        try {
                            onPlayStart();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 3:
                case 6:
                    //暂停   停止
                    if (drawable != null) {
                        drawable.stop();
                    } else {
                        try {
                            onPlayStop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 滑动手势监听类
     */
    public class LearnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The start x minus the end x must exceed 100, which means a leftward move. For
            // example, 500 to 350 gives 150 and passes, while a rightward swipe gives a negative
            // value and fails. The advance also requires examEntity.score to be at least 0.
            if (e1.getX() - e2.getX() > verticalMiniStance && Math.abs(velocityX) > minVelocity) {
                if (examEntity.score >= 0) event.nextWord();
            }
            return false;
        }
    }

    /**
     * These hooks are empty by default. They run on play broadcasts that had no dialog icon to
     * animate, and onPlayStop also runs on pause.
     */
    protected void onPlayStart() {
    }

    protected void onPlayStop() {
    }

    /**
     * commit and nextWord simply forward to the host activity.
     */
    protected void commit(int score) {
        event.commit(score);
    }

    protected void nextWord() {
        event.nextWord();
    }
}
