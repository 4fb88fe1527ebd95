/*
 * Callbacks the exercise activity receives to commit an answer or advance.
 */
package com.evbedor.baby.ui.book.sentence.exercise;

public interface SentenceEvent {
    void commitCurrent();
    void onNext();
}
