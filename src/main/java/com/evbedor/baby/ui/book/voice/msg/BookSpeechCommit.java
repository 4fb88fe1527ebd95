/*
 * Declares an empty public class with no fields or methods.
 */
package com.evbedor.baby.ui.book.voice.msg;

public class BookSpeechCommit {
}
