/*
 * Reads the question entity and display mode from the fragment arguments, and takes the host
 * activity as the test event callback. It starts the question's audio when the page becomes
 * visible and pauses it when the page is hidden. Audio plays only for entities with isListen set
 * to 1, through the activity, using the entity's voice url. In show type 2, becoming visible also
 * triggers the subclass's first-choice handling.
 */
package com.evbedor.baby.ui.book.readingtrain.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evbedor.baby.ui.book.readingtrain.TestEvent;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;

import java.io.File;

abstract public class BaseTrainPlayerFragment extends BaseTrainTimeFragment {
    protected TrainingEntity trainingEntity;
    protected TestEvent event;

    protected int showType;
    private File fileAudio;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (trainingEntity != null && trainingEntity.isListen == 1) {
                play();
                if (showType == 2) {
                    setFirstUserChoose();
                }
            }
        } else {
            pause();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, trainingEntity stays null, and the visibility and play paths check
        // for that.
        if (getArguments() == null) {
            return;
        }
        this.trainingEntity = getArguments().getParcelable("trainingEntity");
        showType = getArguments().getInt("showType", 0);
        // The cast throws if the host activity does not implement TestEvent.
        event = (TestEvent) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void initView() {
    }


    protected void pause() {
    }

    /**
     * 播放当前题目音频
     */
    protected void play() {
        if (trainingEntity == null || trainingEntity.isListen == 0) {
            return;
        }
        event.play(trainingEntity.voiceUrl);
    }

    @Override
    protected boolean isOver() {
        // Any entity counts as finished here, so startCTime records no start time unless a
        // subclass narrows this rule.
        return trainingEntity != null;
    }

    @Override
    protected void updateTime(int time) {
    }
}
