/*
 * Callback that receives a position to refresh.
 */
package com.evbedor.baby.mingzhu;

public interface RefreshPoint {
    void refreshPoint(int position);
}
