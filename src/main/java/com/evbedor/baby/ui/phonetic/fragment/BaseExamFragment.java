/*
 * Base for exam pages: it reads the exam entity from the arguments, requires the host activity to
 * implement BaseEvent, and forwards play, record and next requests to it. When the page becomes
 * visible, on creation or through setUserVisibleHint, it asks the subclass for an opening audio
 * URL via getFirstPlayUrl and plays it if that URL is non-empty. When the page is hidden it calls
 * stopAllAnimation. The empty hooks let subclasses react to player state, completion, recognition
 * results and volume.
 */
package com.evbedor.baby.ui.phonetic.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.phonetic.entity.SoundExamEntity;
import com.evbedor.baby.utils.RU;

import java.util.ArrayList;

public class BaseExamFragment extends BaseFragment {
    public static final int FIRST_PLAY_ID = 1000;
    BaseEvent baseEvent;
    protected SoundExamEntity soundExamEntity;
    public boolean isFirstShow = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            soundExamEntity = bundle.getParcelable("soundExamEntity");
        }

        FragmentActivity fragmentActivity = getActivity();
        if (!(fragmentActivity instanceof BaseEvent)) {
            // This throws during onCreate when the activity lacks BaseEvent, so every host of
            // these fragments must implement it.
            throw new RuntimeException("实现类");
        }

        baseEvent = (BaseEvent) fragmentActivity;
        if (getUserVisibleHint()) {
            String url = getFirstPlayUrl();
            if (!TextUtils.isEmpty(url))
                playUrl(url);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // baseEvent is null before onCreate, so visibility changes that arrive earlier are
        // ignored; the getUserVisibleHint check in onCreate covers the first display.
        if (baseEvent != null) {
            if (!isVisibleToUser) {
                stopAllAnimation();

            } else {
                String url = getFirstPlayUrl();
                if (!TextUtils.isEmpty(url))
                    playUrl(url);
            }
        }
    }

    public void playUrl(String url) {
        if (baseEvent == null) return;
        baseEvent.playUrl(url);
    }

    public void playRecord() {
        if (baseEvent == null) return;
        baseEvent.playRecord();

    }

    public void startRecord(String standard) {
        if (baseEvent == null) return;
        baseEvent.startRecord(standard);
    }


    public String getSuffix() {
        return "";
    }

    /**
     * Returns null, so a subclass that does not override this plays nothing when shown; overriding
     * it makes the page play audio on show.
     */
    public String getFirstPlayUrl() {
        return null;
    }

    public void onStateChanged(int playbackState, boolean playWhenReady) {
    }

    public void onCompletion() {
    }

    public void onResult(ArrayList<WordEntity> resultEntities, OralScore matchResult, double aveMatch) {
    }

    public void onVolume(int volume) {
    }

    public void setSpeeching(boolean speeching) {
    }

    public void stopAllAnimation() {

    }

    @OnClick(R.id.next_btn)
    public void onViewClicked() {
        if (!RU.allowClick(350L)) {
            return;
        }
        baseEvent.onNext();
    }

}
