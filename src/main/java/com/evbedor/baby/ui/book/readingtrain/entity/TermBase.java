/*
 * Tags term list items: TermListBean returns TERM_TYPE_TITLE (1) and PhaseKindListBean returns
 * TERM_TYPE_CONTENT (2).
 */
package com.evbedor.baby.ui.book.readingtrain.entity;

public interface TermBase {
    int TERM_TYPE_TITLE = 1;
    int TERM_TYPE_CONTENT = 2;

    int getTermType();
}
