/*
 * Callbacks for a word-recite screen: commit a position, play a letter, move to the next word, and
 * fetch option words.
 */
package com.evbedor.baby.ui.book.recite.news;

import com.evbedor.baby.entity.BackWordEntity;

import java.util.ArrayList;

import rx.Subscriber;

public interface ReciteWordEvent {
    void commit(int position);

    void playLetter(char letter);

    void nextWord();

    void getOptionWord(Subscriber<ArrayList<BackWordEntity>> subscriber, int count);
}
