/*
 * Holds a word category; toString shows catname when it is set, otherwise the default Object text.
 */
package com.evbedor.baby.ui.word.entity;

public class NewWordCategory {
    public int id;
    public int wordNum;
    public String catname;
    @Override
    public String toString() {
        if (catname != null) {
            return this.catname;
        } else {
            return super.toString();
        }
    }
}
