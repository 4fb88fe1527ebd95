/*
 * Callbacks through which level-two pages read page and playback indexes, reach the player, and
 * report speech results.
 */
package com.evbedor.baby.ui.oral2;

import com.jcodeing.kmedia.Player;

public interface Level2Event {

    int getCurPageIndex();

    int getCurPlayPageIndex();

    Player getPlayer();

    void setCurPlayPageIndex(int position);

    void speechStart();

    void speechEnd(int score, int previewId);

    void nextPager();
}
