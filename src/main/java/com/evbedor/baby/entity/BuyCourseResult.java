/*
 * Wraps one isRefreshData flag, fixed when constructed.
 */
package com.evbedor.baby.entity;

public class BuyCourseResult {
    public boolean isRefreshData;

    public BuyCourseResult(boolean isRefreshData) {
        this.isRefreshData = isRefreshData;
    }
}
