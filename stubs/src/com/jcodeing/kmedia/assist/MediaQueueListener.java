// Stand-in for KMedia's MediaQueueListener (com.jcodeing.kmedia, not served by Maven Central): an IMediaQueue.Listener doing nothing, to override in part.
package com.jcodeing.kmedia.assist;

import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.definition.IMediaQueue;

import java.util.List;

public class MediaQueueListener implements IMediaQueue.Listener {

    @Override
    public void onQueueUpdated(List<? extends IMediaItem> newQueue) {
    }

    @Override
    public void onCurrentQueueIndexUpdated(int index) {
    }

    @Override
    public void onItemRemoved(int index) {
    }

    @Override
    public boolean onSkipQueueIndex(int index) {
        return false;
    }
}
