// Stand-in for KMedia's IMediaQueue (com.jcodeing.kmedia, not served by Maven Central): the play list of a player, with skip modes and item loops.
package com.jcodeing.kmedia.definition;

import android.os.Bundle;

import java.util.List;

public interface IMediaQueue {

    /** Skip modes: through the list (wrapping at the end), random, the same item again. */
    int AUTO_SKIP_MODE_LIST = 1;
    int AUTO_SKIP_MODE_RANDOM = 2;
    int AUTO_SKIP_MODE_SINGLE = 3;

    void update(List<? extends IMediaItem> newQueue);

    List<IMediaItem> getMediaItems();

    int size();

    boolean isEmpty();

    /** Extras the app keeps with the queue (such as its order). */
    Bundle bundle();

    void clear();

    IMediaItem getMediaItem(int index);

    IMediaItem getMediaItem(String mediaId);

    IMediaItem getCurrentMediaItem();

    int getCurrentIndex();

    boolean setCurrentIndex(int index);

    boolean setCurrentIndex(String mediaId);

    boolean skipToNext();

    boolean skipToPrevious();

    boolean skipToIndex(int index);

    int getAutoSkipMode();

    void setAutoSkipMode(int autoSkipMode);

    /** Times an item plays again before the queue skips on: 0 none, -8 without end. */
    void setItemLoop(int itemLoop);

    void addListener(Listener listener);

    void removeListener(Listener listener);

    interface Listener {

        void onQueueUpdated(List<? extends IMediaItem> newQueue);

        void onCurrentQueueIndexUpdated(int index);

        void onItemRemoved(int index);

        /** True when the listener plays the item at this index itself. */
        boolean onSkipQueueIndex(int index);
    }
}
