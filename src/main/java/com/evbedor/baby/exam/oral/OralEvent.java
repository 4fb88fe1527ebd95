/*
 * Callback contract for the oral test screen: page indexes, paging, access to the media player,
 * and speech start and end.
 */
package com.evbedor.baby.exam.oral;

import com.jcodeing.kmedia.Player;

public interface OralEvent {
    int getCurPlayPageIndex();

    int getCurPageIndex();

    void nextPager();

    void setCurPlayPageIndex(int index);

    Player getPlayer();

    void speechEnd(int status, int point);

    void speechStart();
}
