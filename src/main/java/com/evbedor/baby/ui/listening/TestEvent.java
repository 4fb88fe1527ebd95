/*
 * Declares the calls a listening test view makes on its host: audio playback, speech, answer
 * submission, show type and score updates.
 */
package com.evbedor.baby.ui.listening;

import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;

public interface TestEvent {
    void play(String url);

    void startSpeech();

    void exitSpeech();

    void commit(String write);

    int getShowType();

    void updateSyncTestScore(TrainingEntity trainingEntity);
}
