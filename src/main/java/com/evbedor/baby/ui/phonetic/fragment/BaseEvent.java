/*
 * Actions an exam fragment asks its host activity to perform: playback, recording, scoring,
 * stopping and advancing.
 */
package com.evbedor.baby.ui.phonetic.fragment;

public interface BaseEvent {

    void playUrl(String url);

    void playRecord();

    void setPort(boolean isPort);

    void startRecord(String standard);

    void playScore(int score);

    void stop();

    void onNext();
}
