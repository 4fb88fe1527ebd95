/*
 * Event carrying the index of the page now shown. Its field is package-private, so only this
 * package reads it.
 */
package com.evbedor.baby.ui.book.bookSyncTest;

public class PageChangeMsg {
    int currentPage;

    public PageChangeMsg(int currentPage) {
        this.currentPage = currentPage;
    }
}
