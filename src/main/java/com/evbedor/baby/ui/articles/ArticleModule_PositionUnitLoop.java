/*
 * Declares what an article screen offers for looping over position units: playing an entry picked
 * by list index, setting the loop's on/off state, repeat count, delay and random order, and
 * reaching the player and the index list those indices refer to.
 */
package com.evbedor.baby.ui.articles;

import com.evbedor.media.LocalPlayerBinding;

import java.util.ArrayList;

public interface ArticleModule_PositionUnitLoop {
    /**
     * 通过"随机列表"或跟读提供的某个index播放
     *
     * @see #getPositionUnitLoopIndexList()
     * */
    void playPositionUnitLoopListIndex(int index);
    /**
     * 配置跟读的循环参数
     */
    void setEnabledPositionUnitLoop(boolean aBoolean, int frequency, int delayedTime, boolean randomNext);
    /**
     * 播放器
     * */
    LocalPlayerBinding getPlayer();
    /**
     * 列表参照物
     * */
    ArrayList<Integer> getPositionUnitLoopIndexList();
}
