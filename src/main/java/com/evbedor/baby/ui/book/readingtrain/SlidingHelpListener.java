/*
 * Callback interface whose single method receives a height value.
 */
package com.evbedor.baby.ui.book.readingtrain;

public interface SlidingHelpListener {
    void scorllheight(int height);
}
