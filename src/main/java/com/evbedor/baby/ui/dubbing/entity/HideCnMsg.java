/*
 * Carries a single visibility value as a message object.
 */
package com.evbedor.baby.ui.dubbing.entity;

public class HideCnMsg {
    public HideCnMsg(int visibility) {
        this.visibility = visibility;
    }
    public int visibility;
}
