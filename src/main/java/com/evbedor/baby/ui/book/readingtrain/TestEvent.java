/*
 * Host callbacks for a test: commit content, show type, score updates, playback, and speech start
 * and exit.
 */
package com.evbedor.baby.ui.book.readingtrain;

import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;

public interface TestEvent {

    void commit(String content);

    int getShowType();

    void updateSyncTestScore(TrainingEntity entity);

    void exitSpeech();

    void play(String path);

    void startSpeech();
}
