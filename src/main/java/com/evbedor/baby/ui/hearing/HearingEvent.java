package com.evbedor.baby.ui.hearing;

/**
 * Implemented by the hearing exam screen: a question fragment hands the learner's answer to it.
 */
public interface HearingEvent {
    void commit(String choose);
}
