package com.altemex.edu.oraleval.sdk.sep15.utils;

/**
 * Where and in what language a text is evaluated: online English (US), online Chinese, or with the
 * offline engine. mode is the name the engine knows the task by.
 */
public enum OralEvalEnum {
    OnlineUS("A", true), OnlineCH("C", true), OfflineUS("A", false);

    public final String mode;
    public final boolean online;

    OralEvalEnum(String mode, boolean online) {
        this.mode = mode;
        this.online = online;
    }
}
