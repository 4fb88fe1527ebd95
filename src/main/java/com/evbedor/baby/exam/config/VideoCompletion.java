package com.evbedor.baby.exam.config;

/**
 * A video watched to its end: one row per video id in VIDEO_COMPLETION.
 */
public class VideoCompletion {

    private String id;

    public VideoCompletion(String id) {
        this.id = id;
    }

    public VideoCompletion() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
