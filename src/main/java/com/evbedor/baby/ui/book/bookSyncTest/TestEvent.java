/*
 * Declares callbacks for committing a string, starting and stopping speech, reading a show type,
 * and updating a question's score.
 */
package com.evbedor.baby.ui.book.bookSyncTest;

import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity;

public interface TestEvent {
    void commit(String s);

    void exitSpeech();

    void startSpeech();

    int getShowType();

    void updateSyncTestScore(SyncTestEntity syncTestEntity);
}
