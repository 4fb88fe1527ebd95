/*
 * Declares the callbacks for moving on, recording, playback, scoring, audio side and display type.
 */
package com.evbedor.baby.ui.phonics;

public interface BaseEvent {

    void onNext();

    void startRecord(String outPath);

    void playRecord();

    void setPort(boolean isLeft);

    void stop();

    void playScore(int score);

    void playUrl(String url);

    boolean isPlaying();

    int getShowType();

}
