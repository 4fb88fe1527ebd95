/*
 * Event payload holding a text size, which T12Fragment passes to its list adapter.
 */
package com.evbedor.baby.ui.articles.entity;

public class TextSizeChange {

    public int textSize;

    public TextSizeChange(int textSize) {
        this.textSize = textSize;
    }
}
