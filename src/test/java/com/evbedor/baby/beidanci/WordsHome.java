package com.evbedor.baby.beidanci;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.ui.book.CourseBook;

import org.robolectric.Robolectric;

/**
 * The way into the word-book area in tests: the English tab's 背单词 with word book 5001 chosen
 * (a level-7 book: 背单词 opens its recite home). Sign in first; clear the stand-in's answers after.
 */
final class WordsHome {
    private WordsHome() {
    }

    static ReciteWordsHomeActivity open() {
        CourseBook book = new CourseBook();
        book.course_id = 5001;
        book.course_name = "七年级上册";
        book.level = 7;
        book.term = 1;
        book.is_levelbdc = 1;
        Intent intent = EnglishHome.openServed(book).tapMenu("背单词");
        assertEquals(ReciteWordsHomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ReciteWordsHomeActivity.class, intent).setup().get();
    }
}
