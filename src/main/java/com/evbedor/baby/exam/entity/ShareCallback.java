/*
 * Wraps one integer status that is given at construction.
 */
package com.evbedor.baby.exam.entity;

public class ShareCallback {

    public int status;

    public ShareCallback(int status) {
        this.status = status;
    }
}
