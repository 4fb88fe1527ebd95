/*
 * Lists list-row view-type codes and requires each implementing bean to report which code it uses.
 */
package com.evbedor.baby.ui.resources.entity;

public interface MainOutsideBaseBean {
    int VIEW_HEAD_GRID_MAIN = 10011;
    int VIEW_LINE_NAME_MORE_WITH_MAIN = 10012;
    int VIEW_GRID_NOT_BOOK = 10013;
    int VIEW_GRID_IS_BOOK_VER = 10014;
    int VIEW_GRID_IS_BOOK_HO = 10015;

    int getPositionType();
}
