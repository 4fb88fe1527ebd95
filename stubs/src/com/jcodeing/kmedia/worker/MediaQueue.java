// Stand-in for KMedia's media queue (com.jcodeing.kmedia, not served by Maven Central): the play list behind IPlayer.getMediaQueue().
package com.jcodeing.kmedia.worker;

import android.os.Bundle;

import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.definition.IMediaQueue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaQueue implements IMediaQueue {

    private final IPlayer player;
    private final List<IMediaItem> items = new ArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Random random = new Random();
    private final Bundle bundle = new Bundle();
    private int currentIndex = -1;
    private int autoSkipMode = AUTO_SKIP_MODE_LIST;
    private int itemLoop;
    private int itemLoopedCount;

    public MediaQueue(IPlayer player) {
        this.player = player;
    }

    @Override
    public void update(List<? extends IMediaItem> newQueue) {
        IMediaItem current = getCurrentMediaItem();
        items.clear();
        if (newQueue != null) {
            items.addAll(newQueue);
        }
        currentIndex = current == null ? -1 : indexOf(current.getMediaId());
        for (Listener l : listeners) l.onQueueUpdated(items);
    }

    @Override
    public List<IMediaItem> getMediaItems() {
        return items;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public Bundle bundle() {
        return bundle;
    }

    @Override
    public void clear() {
        update(null);
    }

    @Override
    public IMediaItem getMediaItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public IMediaItem getMediaItem(String mediaId) {
        return getMediaItem(indexOf(mediaId));
    }

    private int indexOf(String mediaId) {
        if (mediaId == null) return -1;
        for (int i = 0; i < items.size(); i++) {
            if (mediaId.equals(items.get(i).getMediaId())) return i;
        }
        return -1;
    }

    @Override
    public IMediaItem getCurrentMediaItem() {
        return getMediaItem(currentIndex);
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public boolean setCurrentIndex(int index) {
        if (index < 0 || index >= items.size()) return false;
        if (index != currentIndex) itemLoopedCount = 0;
        currentIndex = index;
        for (Listener l : listeners) l.onCurrentQueueIndexUpdated(index);
        return true;
    }

    @Override
    public boolean setCurrentIndex(String mediaId) {
        return setCurrentIndex(indexOf(mediaId));
    }

    @Override
    public boolean skipToNext() {
        if (items.isEmpty()) return false;
        if (autoSkipMode == AUTO_SKIP_MODE_RANDOM) return skipToIndex(randomIndex());
        return skipToIndex(currentIndex + 1);
    }

    @Override
    public boolean skipToPrevious() {
        if (items.isEmpty()) return false;
        if (autoSkipMode == AUTO_SKIP_MODE_RANDOM) return skipToIndex(randomIndex());
        return skipToIndex(currentIndex - 1);
    }

    private int randomIndex() {
        if (items.size() == 1) return 0;
        int index;
        do {
            index = random.nextInt(items.size());
        } while (index == currentIndex);
        return index;
    }

    /** A listener may take the skip (and play the item itself); else the player plays it. */
    @Override
    public boolean skipToIndex(int index) {
        if (index < 0 || index >= items.size()) return false;
        for (Listener l : listeners) {
            if (l.onSkipQueueIndex(index)) return true;
        }
        setCurrentIndex(index);
        return player.play(items.get(index));
    }

    @Override
    public int getAutoSkipMode() {
        return autoSkipMode;
    }

    @Override
    public void setAutoSkipMode(int autoSkipMode) {
        this.autoSkipMode = autoSkipMode;
    }

    /** IPlayer.UNCHANGED keeps the loop count and only starts the count of loops played anew. */
    @Override
    public void setItemLoop(int itemLoop) {
        if (itemLoop != IPlayer.UNCHANGED) this.itemLoop = itemLoop;
        itemLoopedCount = 0;
    }

    /**
     * On the end of the current item: plays it again while its loops last, then skips on as the
     * mode says. True when playing goes on.
     */
    public boolean onCompletion() {
        if (currentIndex < 0 || currentIndex >= items.size()) return false;
        if (itemLoop == IPlayer.LOOP_INFINITE || itemLoopedCount < itemLoop) {
            itemLoopedCount++;
            player.seekTo(0, 0);
            return player.start();
        }
        itemLoopedCount = 0;
        switch (autoSkipMode) {
            case AUTO_SKIP_MODE_RANDOM:
                return skipToNext();
            case AUTO_SKIP_MODE_LIST:
                return currentIndex + 1 < items.size() && skipToIndex(currentIndex + 1);
            default:
                return false;
        }
    }

    @Override
    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
