/*
 * Lets book headers and their intro items share one list, with getType returning one of the two
 * constants to tell them apart.
 */
package com.evbedor.baby.ui.book.entity;

public interface SdkBookBase {
    int SDK_BOOK_BASE_HEAD = 10001;
    int SDK_BOOK_BASE_CONTENT = 10002;

    int getType();
}
