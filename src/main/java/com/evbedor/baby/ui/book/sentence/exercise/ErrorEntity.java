/*
 * Holds one sentence's English and Chinese text in public fields.
 */
package com.evbedor.baby.ui.book.sentence.exercise;

public class ErrorEntity {

    public String en;
    public String cn;
}
