/*
 * Sends each playback update to every registered interaction layer, in the order they were added.
 * A controller can therefore update all layers with one call. The group holds only the list and
 * adds no logic of its own.
 */
package com.media.video.jplayer.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * 交互层的集合，把每次更新分发给所有层
 */
public class InteraGroup {

    private final List<InteraLayer> layers = new ArrayList<>();

    public void addInteraLayer(InteraLayer layer) {
        // Null and already-added layers are skipped, so each layer gets each update once, however
        // often it is registered.
        if (layer != null && !layers.contains(layer)) {
            layers.add(layer);
        }
    }

    public void updatePlayProgress(int progress, int secondaryProgress) {
        for (InteraLayer layer : layers) {
            layer.updatePlayProgress(progress, secondaryProgress);
        }
    }

    public void updatePlayTime(String position, String duration) {
        for (InteraLayer layer : layers) {
            layer.updatePlayTime(position, duration);
        }
    }

    public void showOrHideController(int order) {
        for (InteraLayer layer : layers) {
            layer.showOrHideController(order);
        }
    }

    public void disposePlayState(int playState) {
        for (InteraLayer layer : layers) {
            layer.disposePlayState(playState);
        }
    }

    public void showOrHideCenterView(int showOrHide, int type, String text) {
        for (InteraLayer layer : layers) {
            layer.showOrHideCenterView(showOrHide, type, text);
        }
    }
}
