/*
 * Callback contract a word-recitation screen uses to advance, report answers and set its title.
 */
package com.evbedor.baby.ui.book.recite.word;

import com.evbedor.baby.entity.AbsWord;

public interface WordEvent {

    void nextWord();

    void errorWord(AbsWord word);

    void setCurrentTitle(int number);

    void correctlyWord(AbsWord word);
}
