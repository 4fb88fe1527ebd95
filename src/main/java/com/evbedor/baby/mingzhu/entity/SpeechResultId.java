package com.evbedor.baby.mingzhu.entity;

/**
 * The server's answer to an uploaded read-aloud work: the id of the saved record.
 */
public class SpeechResultId {
    public String id;
}
