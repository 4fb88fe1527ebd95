/*
 * Declares five callbacks. Only updateSyncTestScore takes an argument, and only getShowType
 * returns a value.
 */
package com.evbedor.baby.yuwen.sync;

import com.evbedor.baby.yuwen.sync.entity.CnSyncTestEntity;

public interface CnSyncActivityEvent {
    void stop();

    void updateSyncTestScore(CnSyncTestEntity testEntity);

    void onNext();

    void commit();

    int getShowType();
}
