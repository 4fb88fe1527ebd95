/*
 * Row type for the OPERATION_READ table, holding one homework id that has been recorded as read.
 */
package com.evbedor.baby.ui.class_.entity;

public class OperationRead {
    String hid;

    public OperationRead(String hid) {
        this.hid = hid;
    }

    public OperationRead() {
    }

    public String getHid() {
        return this.hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }
}
