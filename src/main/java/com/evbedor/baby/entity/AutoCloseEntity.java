/*
 * A plain holder of a description, a resource id and a close time; the constructor takes desc
 * first.
 */
package com.evbedor.baby.entity;

public class AutoCloseEntity {
    public int resId;
    public String desc;
    public int closeTime;

    public AutoCloseEntity(String desc, int resId, int closeTime) {

        this.desc = desc;
        this.resId = resId;
        this.closeTime = closeTime;
    }
}
