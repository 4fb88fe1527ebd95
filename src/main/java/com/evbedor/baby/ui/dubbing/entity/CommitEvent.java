/*
 * Carries a video id and its record id together as one event object.
 */
package com.evbedor.baby.ui.dubbing.entity;

public class CommitEvent {
    public int vid;
    public String recordId;
    public CommitEvent(int vid, String log_id) {
        this.vid = vid;
        recordId = log_id;
    }
}
