/*
 * Event carrying a score and the id of the unit it belongs to, both public fields that the sender
 * sets.
 */
package com.evbedor.baby.ui.book.bookSyncTest;

public class ScoreUpdateMsg {
    public int score;
    public int unitId;
}
