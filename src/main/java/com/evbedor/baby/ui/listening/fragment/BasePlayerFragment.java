/*
 * Reads a TrainingEntity and showType from the fragment arguments in onCreate and takes the host
 * activity as the TestEvent player. It plays the question's audio when the page becomes visible
 * and calls pause when the page is hidden.
 */
package com.evbedor.baby.ui.listening.fragment;

import android.os.Bundle;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.ui.listening.TestEvent;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;

/**
 * 需要听力播放功能的父类
 */
public abstract class BasePlayerFragment extends BaseFragment {
    protected TrainingEntity trainingEntity;
    protected int showType;
    protected TestEvent event;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // trainingEntity is set only in onCreate, so a visibility hint that arrives earlier
            // skips playback.
            if (trainingEntity != null && trainingEntity.isListen == 1) {
                play();
            }
        } else {
            pause();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        trainingEntity = getArguments().getParcelable("trainingEntity");
        showType = getArguments().getInt("showType", 0);
        // The host activity must implement TestEvent, or this cast throws.
        event = (TestEvent) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void initView() {

    }

    protected void play() {
        if (trainingEntity != null && trainingEntity.isListen != 0) {
            event.play(trainingEntity.voiceUrl);
        }
    }


    protected void pause() {

    }

    protected boolean isOver() {
        return trainingEntity != null && !trainingEntity.replyIsEmpty();
    }
}
